/*
 * Callbacks that report rewards-backend results, one for a user ID lookup and one for an action
 * submission, each with a success flag.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

import java.util.Map;

public interface RewardsListener
{
    void onGetUserId(Context context, String uuid, Map<String, String> map, boolean success);

    void onSubmitAction(Context context, int count, int points, String title, String message, boolean success);
}
