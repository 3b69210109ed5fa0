// Stand-in for the AchieveMint rewards client (the AchieveMint SDK is not served by the registries
// reached here): the members the older version's AchievemintRewards calls and overrides. It sends
// nothing and shows nothing; no callback is ever raised.
package com.achievemint.sdk;

import android.content.Context;

import java.util.Map;

public class AchieveMint {
    public void init(Context context, String clientId) {
    }

    public void getUserID(Context context) {
    }

    public void submitAction(Context context, String actionName) {
    }

    public void onActionDidSubmit(Context context, int pointsEarned, int pointsAccumulated,
                                  String message, String sponsorIconUrl, boolean showNotification) {
    }

    public void onGetUserID(Context context, String email, Map<String, String> userInfo,
                            boolean isReminder) {
    }

    public void onReminder(Context context, Action action, Map<String, String> extra) {
    }

    public void onGetUserIDDidSucceed(Context context, String email, Map<String, String> userInfo,
                                      boolean isReminder, Map<String, String> extra) {
    }
}
