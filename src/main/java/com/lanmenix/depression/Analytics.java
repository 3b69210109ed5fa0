/*
 * Logs one Firebase Analytics event per call: the item string becomes both the event name and the
 * ITEM_ID parameter, and the content type goes in as ITEM_NAME.
 */
package com.lanmenix.depression;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Analytics {
    public static final String EMAIL_RESULTS = "email_results";
    public static final String LAUNCH_QUIZ = "launch_quiz";
    public static final String LAUNCH_RESULTS = "launch_results";
    public static final String NAVIGATION_SELECTED = "navigation_selected";

    /**
     * The caller supplies the FirebaseAnalytics instance, and this class keeps no state of its
     * own, so any instance of it behaves the same.
     */
    public void logEvent(FirebaseAnalytics mFirebaseAnalytics, String contentType, String contentItem) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, contentItem);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, contentType);
        mFirebaseAnalytics.logEvent(contentItem, bundle);
    }
}
