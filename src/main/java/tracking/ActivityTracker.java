/*
 * Lifecycle callbacks that keep the application's currentActivity pointing at the last resumed
 * screen, and set initialized on the first resume. Pausing does not clear the record, so it lasts
 * until that screen is destroyed.
 */
package tracking;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alvemex.androidapp.naroutts.MyApplication;

/**
 * Keeps the application's record of the activity in front (kind 1). Once a screen of the app has
 * been up, the application counts as initialized.
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;
    public final int kind;

    public ActivityTracker(MyApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        application.currentActivity = activity;
        // initialized is never reset here, so it stays true once set.
        application.initialized = true;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Compared by identity, so destroying an older screen leaves the newer record in place: A
        // resumed, then B resumed, then A destroyed keeps B.
        if (application.currentActivity == activity) {
            application.currentActivity = null;
        }
    }
}
