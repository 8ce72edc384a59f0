package com.jalnozo.app.hackersmp3;

/**
 * Declares no members; the suppression covers the class never being referenced.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass { }
