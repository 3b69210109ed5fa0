/*
 * Requests sent to a rewards backend: fetch a user ID, and submit ordinary or signup actions.
 */
package com.lanmenix.generallibrary;

import android.content.Context;

public interface RewardsManager
{
    void getUserID(Context context);

    void submitAction(Context context, String... params);

    void submitActionSignup(Context context, String... params);
}
