/*
 * Wraps the rewards SDK behind RewardsManager as one static instance. init builds that instance
 * together with an SDK subclass whose callbacks forward to an optional registered listener, and
 * getAchievemintRewards returns it afterwards. submitAction submits at once, asks in a dialog, or
 * offers signup, depending on the static AppConfig and a stored always-submit preference. Shared
 * preferences hold the signed-up flag, the always-submit choice and a one-shot reminder flag.
 * setConfig must run before any submit or callback, and init before getAchievemintRewards or the
 * signup dialog's submit button.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.achievemint.sdk.AchieveMint;
import com.achievemint.sdk.Action;
import com.flurry.android.FlurryAgent;

import java.util.Map;

public class AchievemintRewards implements RewardsManager {
    // Action types submitted to AchieveMint.
    public static final String READ = "health_read", WRITE = "health_write",
            TEST = "taken_stress_test", TRACK = "goal_track", LISTEN = "health_audio";

    /**
     * Static and set only by setConfig; submitAction and every callback except the reminder and
     * success ones read it, so it must be set first.
     */
    private static AppConfig appConfig;
    /**
     * Static, though the constructor assigns it; init calls its init right after building the
     * instance.
     */
    private static AchieveMint achieveMint;
    private static AchievemintRewards achievemintRewards;
    /**
     * Holds one listener at a time; registering replaces the previous one, and unregistering
     * returns callbacks to the SDK's default handling.
     */
    private RewardsListener rewardsListeners;

    private static final String ALWAYS_SUBMIT_PREF = "always_submit";
    public static final String USER_SIGNED_UP = "user_signed_up";

    /**
     * Private, so init is the only way to create the instance.
     */
    private AchievemintRewards(Context context) {

        // The SDK callbacks below check appConfig.isUseRewards(). When that is false
        // onActionDidSubmit is dropped, and onGetUserID falls back to the default handling.
        this.achieveMint = new AchieveMint() {

            @Override
            public void onActionDidSubmit(Context context,
                                          int points_earned,
                                          int points_accumulated,
                                          String message,
                                          String sponsor_icon_url,
                                          boolean show_notification) {

                if (appConfig.isUseRewards()) {
                    if (rewardsListeners != null) {
                        rewardsListeners.onSubmitAction(context, points_earned, points_accumulated, message, sponsor_icon_url, show_notification);
                    } else {
                        super.onActionDidSubmit(context, points_earned, points_accumulated,message, sponsor_icon_url, show_notification);
                    }
                }
            }

            @Override
            public void onGetUserID(Context context,
                                    String email,
                                    Map<String, String> user_info,
                                    boolean is_reminder) {
                if (appConfig.isUseRewards()) {
                    // A registered listener replaces the default user-id handling; without one,
                    // the SDK's own handling runs.
                    if (rewardsListeners !=null){
                        rewardsListeners.onGetUserId(context, email, user_info, is_reminder);
                    } else {
                        super.onGetUserID(context, email, user_info, is_reminder);
                    }
                } else {
                    super.onGetUserID(context, email, user_info, is_reminder);
                }
            }


            @Override
            public void onReminder(Context context,
                                   Action action,
                                   Map<String, String> extra) {
                // Only show the reminder once.
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // Reads with a default of true, then always writes false before deciding. The
                // reminder therefore shows on the very first call and on the first call after
                // something sets the flag true again, such as AchieveMintFAQs before signup.
                boolean show_reminder = preferences.getBoolean("show_reminder", true);
                preferences.edit().putBoolean("show_reminder", false).commit();
                if (show_reminder)
                    super.onReminder(context, action, extra);
            }

            @Override
            public void onGetUserIDDidSucceed(Context context,
                                              String email,
                                              Map<String, String> user_info,
                                              boolean is_reminder,
                                              Map<String, String> extra) {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                // Stores the signup before the default handling runs; AchieveMintFAQs reads this
                // flag to skip the signup dialog.
                preferences.edit().putBoolean(USER_SIGNED_UP, true).commit();
                super.onGetUserIDDidSucceed(context, email, user_info, is_reminder, extra);
            }
        };
    }


    public static final AchievemintRewards getAchievemintRewards() {
        // Calling before init throws instead of returning null.
        if (achievemintRewards == null) {
            throw new UnsupportedOperationException("Must call init() first");
        }
        return achievemintRewards;
    }

    public static final void init(Context context, String clientId) {
        // A second init throws, so the SDK's init runs only once.
        if (achievemintRewards != null) {
            throw new UnsupportedOperationException("Error already initialized");
        }
        achievemintRewards = new AchievemintRewards(context);
        // Must come after construction, because the constructor is what assigns the static
        // achieveMint.
        achieveMint.init(context, clientId);
    }

    @Override
    public void getUserID(Context context) {
        achieveMint.getUserID(context);
    }

    @Override
    public void submitActionSignup(Context context, String... actionsNames) {
        FlurryAgent.logEvent("Signed up");
        achieveMint.submitAction(context, actionsNames[0]);
    }

    @Override
    public void submitAction(Context context, String... actionsNames) {
        // Action names after the first are dropped.
        String action = actionsNames[0];
        submitAction(context, action, false);
    }

    public void submitAction(Context context, String action, boolean signUp) {

        // With rewards off, every submit becomes the signup offer instead.
        if (appConfig.isUseRewards()) {
            boolean alwaysSubmit = Utilities.getBooleanPrefs(ALWAYS_SUBMIT_PREF,
                    context);
            // Once the user picks "Always submit." in the dialog, this preference is true and
            // later actions go straight to the SDK.
            if (alwaysSubmit) {
                achieveMint.submitAction(context, action);
                FlurryAgent.logEvent(action);
            } else {
                submitDialog(context, action);
            }
        } else {
            signupAchieveMint(context);
        }
    }

    public void registerRewardListener(RewardsListener rewardsListener) {
        this.rewardsListeners = rewardsListener;
    }

    public void unRegisterRewardsListener() {
        this.rewardsListeners = null;
    }

    public static void setConfig(AppConfig appConfig) {
        AchievemintRewards.appConfig = appConfig;
    }

    private void submitDialog(final Context context, final String type) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_terms, null);
        String action = "";

        // Maps the action type to the label quoted in the dialog; for example, "taken_stress_test"
        // shows "Completed test.", and an unknown type leaves the label empty, so only two quote
        // marks appear.
        if (type.equalsIgnoreCase(READ)) {
            action = "Read information.";
        } else if (type.equalsIgnoreCase(WRITE)) {
            action = "Recorded information.";
        } else if (type.equalsIgnoreCase(TEST)) {
            action = "Completed test.";
        } else if (type.equalsIgnoreCase(TRACK)) {
            action = "Recorded points.";
        } else if (type.equalsIgnoreCase(LISTEN)) {
            action = "Listened to an audio.";
        }



        TextView textview = layout.findViewById(R.id.terms);
        String text = context.getResources().getString(R.string.dialogsubmitachievemint);

        // The message is a blank line, the prompt, a blank line, then the quoted label.
        textview.setText("\n" + text + "\n\n" + "\"" + action + "\"");

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        builder.setTitle(R.string.dialogtitlesubmit);

        builder.setPositiveButton("Submit.",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        achieveMint.submitAction(context, type);
                        FlurryAgent.logEvent(type);
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("Don't submit.",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });

        builder.setNeutralButton("Always submit.",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores the choice before submitting, so the next submitAction skips this
                        // dialog.
                        Utilities.commitPrefs(ALWAYS_SUBMIT_PREF, true, context);
                        achieveMint.submitAction(context, type);
                        FlurryAgent.logEvent(type);
                        dialog.dismiss();
                    }
                });

        builder.show();

    }

    // shows the dialog
    protected static void signupAchieveMint(final Context mContext) {
        // Static, so AchieveMintFAQs and submitAction can show it without the instance; only the
        // "Sign me up!" button needs the instance.
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_terms, null);
        TextView textview = layout.findViewById(R.id.terms);
        textview.setText(mContext.getString(R.string.dialogtermsachievemint));

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setView(layout); // put the view inside the alert
        builder.setTitle(R.string.dialogtitleachievemint);

        builder.setPositiveButton("Sign me up!",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Goes through the singleton, so init must have run; READ is submitted as
                        // the signup action.
                        getAchievemintRewards().submitActionSignup(mContext, READ);
                    }
                });


        builder.setNegativeButton("Not now.",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder.setNeutralButton("Tell me more.",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the rewards FAQ list, whose first entry leads back to this signup
                        // dialog.
                        Intent intent = new Intent(mContext,
                                AchieveMintFAQs.class);
                        mContext.startActivity(intent);
                        dialog.cancel();
                    }
                });

        builder.show();
    }

}
