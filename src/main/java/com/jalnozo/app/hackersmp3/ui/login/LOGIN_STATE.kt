/*
 * Lists the states a login attempt can be in.
 */
package com.jalnozo.app.hackersmp3.ui.login

enum class LOGIN_STATE {
    IDLE,
    REQUEST_LOGIN,
    SUCCESS,
    FAIL,
    ERROR,
    CANCEL
}
