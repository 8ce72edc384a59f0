/*
 * Declares an empty public class with no members; unused warnings are suppressed.
 */
package com.jalnozo.app.hackersmp3;

@SuppressWarnings("unused")
public class DataBindingTriggerClass { }
