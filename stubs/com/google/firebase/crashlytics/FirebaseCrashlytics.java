/*
 * Stand-in for Firebase Crashlytics, which Maven Central does not serve: crash reporting is an
 * outside service. It keeps and logs what is recorded and sends nothing anywhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();
    private final List<Throwable> recorded = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.e("FirebaseCrashlytics", "recorded", throwable);
    }

    public List<Throwable> getRecorded() {
        return recorded;
    }
}
