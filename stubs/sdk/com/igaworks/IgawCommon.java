// Stand-in for the outside IGAWorks analytics SDK, for running under Robolectric: session tracking
// counts started activities and logs (tag "IgawCommon") when a session starts and ends; nothing is sent.
package com.igaworks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

public final class IgawCommon {
    private IgawCommon() {}

    public static void autoSessionTracking(Application application) {
        final int[] started = {0};
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity activity) {
                if (started[0]++ == 0) Log.i("IgawCommon", "session start");
            }
            @Override public void onActivityStopped(Activity activity) {
                if (--started[0] == 0) Log.i("IgawCommon", "session end");
            }
            @Override public void onActivityCreated(Activity activity, Bundle state) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) {}
        });
    }
}
