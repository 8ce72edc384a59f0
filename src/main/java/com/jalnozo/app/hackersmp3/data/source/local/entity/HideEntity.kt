/*
 * Wraps a single mpCode string in a data class with value equality.
 */
package com.jalnozo.app.hackersmp3.data.source.local.entity

data class HideEntity(val mpCode: String)
