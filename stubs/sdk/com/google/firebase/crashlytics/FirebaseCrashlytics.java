// Stand-in for the outside Firebase Crashlytics SDK, for running under Robolectric: what it is given
// goes to android.util.Log (tag "Crashlytics") and stays readable in getRecords().
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private final List<String> records = Collections.synchronizedList(new ArrayList<>());

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        add("log: " + message);
    }

    public void setCustomKey(String key, String value) {
        add("key: " + key + " = " + value);
    }

    public void recordException(Throwable throwable) {
        add("exception: " + throwable);
        Log.w(TAG, throwable);
    }

    /** Everything logged so far, oldest first, as "log: ..", "key: k = v" or "exception: ..". */
    public List<String> getRecords() {
        synchronized (records) {
            return new ArrayList<>(records);
        }
    }

    private void add(String record) {
        records.add(record);
        Log.i(TAG, record);
    }
}
