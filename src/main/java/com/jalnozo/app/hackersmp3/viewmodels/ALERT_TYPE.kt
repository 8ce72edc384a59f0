package com.jalnozo.app.hackersmp3.viewmodels

/**
 * TYPE_CONFIRM shows both buttons; TYPE_ALERT shows only the positive one.
 */
enum class ALERT_TYPE {
    TYPE_CONFIRM,
    TYPE_ALERT
}
