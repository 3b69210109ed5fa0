/*
 * A plain holder with public mutable fields; nothing here checks that the fields a screen needs
 * are set.
 */
package com.lanmenix.depression.navigation;

import java.util.ArrayList;

/**
 * One request to show a screen. The sender sets the fields the target screen needs and posts the
 * command through NavigationViewModel; MainActivity reads them when it builds the screen.
 */
public class NavigationCommand {

    /**
     * Every screen a command can target; the constructor takes one of these.
     */
    public enum FragmentId {
        MAIN, AUDIOS, AUDIO_HELP_NOW, APPS, VIDEOS, DIARY_EXAMPLE, DIARY_EXAMPLE_LIST, DIARY_ENTRY,
        DIARY_HISTORY_LIST, EMOTIONS_SELECTOR, SELECTED_EMOTIONS, BELIEFS_LIST, CHALLENGE_LIST,
        ARTICLE_LIST, ARTICLE, ENTRY_HISTORY, DIARY_EDIT, ADD_CUSTOM_CHALLENGES, ADD_CUSTOM_BELIEFS,
        ADD_STATEMENTS, STATEMENT_LIST, ADD_CUSTOM_EMOTIONS, FAQS, SETTINGS, PASSWORD_CREATE,
        PASSWORD_VALIDATION, PASSWORD_RESET, PASSWORD_CHANGE, ABOUT, PHQ, QUIZ_LIST, QUIZ,
        RESULT_LIST, CALENDAR, TUTORIAL, TUTORIAL_EMOTIONS_SELECTOR, ADD_MOODS, MOOD_ACTION_LIST,
        MOOD_LIST, ADD_CUSTOM_MOOD_ACTIONS, MOOD_PAGER, MOOD_GRAPH_DAILY, GRAPH_BOTTOM_SHEET, INFO,
        SUGGESTIONS_INFO, SUGGESTION_LIST, SUGGESTION_LIST_EDIT, ADD_CUSTOM_SUGGESTIONS, REMOVE_ADS,
        GOALS, GOAL_LIST, CALENDAR_ACTIVITY_POINTS, COLOR_THEME, PHQ_GRAPH, AFFIRMATION,
        AFFIRMATION_LIST, ADD_CUSTOM_AFFIRMATIONS, MANAGE_DATA, SUMMARY, SUMMARY_CALENDAR,
        SUMMARY_GRAPH, FINISH, NONE, REFERRAL
    }

    public FragmentId fragmentId;

    /**
     * Fields from here on are optional and depend on the target; unset ones keep Java defaults:
     * null, 0, 0f or false.
     */
    public String id;
    public float rating;
    public String title;
    public String diaryId;
    public String emotionCategory;
    public String emotionIntensity;
    public String beliefId;
    public String belief;
    public String problemType;
    public long dateInMillisStart;
    public long dateInMillisEnd;
    /**
     * A single moment; MoodLogFragment sends its chosen time here with MOOD_ACTION_LIST.
     */
    public long dateInMillis;
    public int typeOfView;
    public String quizId;
    public String quizName;
    public ArrayList<String> scaleIds;
    /**
     * Names the screen that opened a calendar dialog.
     */
    public String from;
    /**
     * Set false by MoodLogFragment when it asks for MOOD_ACTION_LIST from the log.
     */
    public boolean fromGraph;
    public boolean fromCalendar;
    public String mood;
    public boolean all_audios;
    public String affirmationTitle;

    /**
     * Sets only the target; callers fill other fields afterwards, as MoodLogFragment does with
     * dateInMillis and fromGraph.
     */
    public NavigationCommand(final FragmentId fragmentId) {
        this.fragmentId = fragmentId;
    }
}
