/*
 * Defines public constants for use across the app: ids of string resources, a compile-time logging
 * switch, keys for stored flags and settings, and names used for data and database files.
 */
package com.lanmenix.depression;

public interface PrefsConstants {
    int GOOGLESTR = R.string.app_title_google;
    int GOOGLELINK = R.string.googlelink;
    int DATADIR = com.lanmenix.depression.R.string.data_file;
    /**
     * As a compile-time false constant, any if (LOGGING) block is dropped by the Java compiler, so
     * turning logging on needs a rebuild of the classes that read it.
     */
    boolean LOGGING = false;

    String MOOD_ACTIONS_ALPHABETIC = "mood_actions_alphabetic";
    String LANGUAGE = "language";
    String PREFS_SAVED_TO_DATABASE_REFORMAT = "prefs_save_to_database_reformat";
    String MOOD_ACTION_LIST_CREATED_2 = "mood_action_list_created_2";
    String DATABASE_SET = "database_set";
    String CHALLENGES_ALPHABETIC = "challenges_alphabetic";
    String EMOTIONS_ALPHABETIC = "emotions_alphabetic";
    String AFFIRMATIONS_ALPHABETIC = "affirmations_alphabetic";
    String HEALTHY_ACTIVITIES_ALPHABETIC = "healthy_activities_alphabetic";
    String CHALLENGE_PREF = "challenge";
    String CHALLENGE_LIST_PREF = "challengeList";
    String THOUGHTS_PREF = "thoughts";
    /**
     * Matches OldPrefs.EVENT_PREF in name and value, so both constants reach one stored slot.
     */
    String EVENT_PREF = "event";
    String TITLE_PREF = "title";
    String TEMP_GRAPH_SELECTED_MOODS = "temp_graph_selected_moods";
    String TIME_SELECTED = "time_selected";
    String GRAPH_TYPE = "graph_type";
    String DIALOG_TUTORIAL = "dialog_tutorial";
    String NEW_FEATURE = "new_feature";
    String NEW_FEATURE_ON_UPDATE = "new_feature_on_update";
    String AGREE_TERMS = "agree_terms";
    String DATA_RESTORE_FILE = "com.lanmenix.depression_data";
    String DATANAME = "data.db";
    String COLOR_THEME = "color_theme";
    String DIARY_POINTS_TO_SAVE = "points_to_save";
    String DELETED_ENTRY = "deleted_entry";
    String OPEN_COUNT = "open_count";
    String SHOWED_NEW_FEATURE = "showed_new_feature_5_3";
    String SHOWED_NEW_FEATURE_2_1 = "showed_new_feature_2_1";
    String RESTORE_DATA_COMPLETE = "restore_data_complete";
    String BACKUP_SAVED = "backup_saved";
    String SEARCH = "search";

    String ADFREE_DATE = "adfree_date";
    String USE_ADS = "use_ads";
    /**
     * DATANAME and ROOM_DATA_NAME hold different file names and so refer to separate files.
     */
    String ROOM_DATA_NAME = "diary_database";
}
