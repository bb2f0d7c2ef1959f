/*
 * Stand-in for Crashlytics Answers (com.crashlytics.sdk.android:answers, which no registry serves): an analytics
 * service is not rebuilt here, so events are taken and dropped. Only the members the app calls.
 */
package com.crashlytics.android.answers;

public class Answers {

    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logCustom(CustomEvent event) {
    }
}
