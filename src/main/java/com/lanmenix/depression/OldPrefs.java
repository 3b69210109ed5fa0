/*
 * Gathers two kinds of constants for code in this package: String names under which diary, graph,
 * worry, sports and form state are stored and read back, and int ids of string resources,
 * including a block of navigation-menu entries. Many keys come in pairs, a plain key and a
 * matching DiaryForm key, and each pair names two separate stored slots, so writing one leaves the
 * other unchanged. As interface fields, every member is implicitly public, static and final. The
 * String literals are compile-time constants that Java copies into each class that reads them, so
 * a changed value takes effect only once those classes are recompiled.
 */
package com.lanmenix.depression;

/**
 * Preference keys and string resource ids used within this package. The interface is
 * package-private, so code outside com.lanmenix.depression cannot see it. Each String value is
 * a stored key: changing its spelling, case or spacing leaves data already saved under the old key
 * unread.
 */
interface OldPrefs {
    String HISTORY_PREF = "history";
    String DATE_IN_MILLIS_PREF = "dateInMillis";
    String ENTRY_ID_PREF = "entryId";
    String NO_HISTORY_PREF = "nohistory";
    String SAVED_PREF = "saved";
    String EDIT_PREF = "edit";
    String DO_NOT_SAVE_INSTANCE = "donotsaveinstance";
    /**
     * Holds the same text as HIERARCHY_FRAGMENT_POSITION_PREF further down, so both constants
     * address one stored slot, and a value saved through either is read back through the other.
     */
    String FRAGMENT_POSITION_HISTORY_PREF = "fragmentposition";

    String GRAPH_SPORT = "graphSport";
    String GRAPH_EVENT_TYPE = "graphEventType";
    String DATE_IN_MILLIS_POINTS_PREF = "DateInMillis Points Pref";
    String DATE_IN_MILLIS_TEMP = "DateInMillis Temp";

    String STATEMENT_PREFS ="statementPrefs";
    String CURRENT_WORRIES_PREF = "currentworries";
    String DATE_IN_MILLIS_FOR_EMAIL = "Dateinmillis for email";
    String SAVED_ENTRY_PREF  ="saved entry";
    String ENTRYCHOICE_PREF = "entrychoice";
    String DIARY_FRAGMENT_4 = "diaryfragment4";
    String DIARY_ARTICLE_LIST = "diaryarticlelist";
    String DATE_IN_MILLIS_HISTORY_LIST_PREF = "dateInMillisHistoryList";
    String AFFIRMATION_PREF = "affirmation";
    /**
     * Unlike the String keys, the int members are ids into the generated R class rather than text.
     * The string they stand for has to be fetched through Resources or Context getString, and it
     * can differ by locale or build configuration.
     */
    int BACKUPPREFS = com.lanmenix.depression.R.string.prefs;
    String CHOICE_PREF = "choice";
    String COPING_PREF = "coping";
    String COUNT_PREF = "count";
    String COUNT2_PREF = "count2";
    String CUSTOM_POINTS_LIST_PREF = "pointsList";
    /**
     * Points at the same data_file resource as PrefsConstants.DATADIR, so both resolve to
     * identical text.
     */
    int DATAFILE = com.lanmenix.depression.R.string.data_file;
    String DONE_LIST_PREF = "doneList";
    String EMOTION_PREF = "emotion";
    String EMOTION_INDEX_PREF = "emotionIndex";
    /**
     * Same name and value as PrefsConstants.EVENT_PREF. A class implementing both interfaces must
     * write OldPrefs.EVENT_PREF or PrefsConstants.EVENT_PREF, because an unqualified EVENT_PREF is
     * ambiguous there and does not compile.
     */
    String EVENT_PREF = "event";
    String EXAMPLES_PREF = "examples";
    String FEEL_PREF ="feel";
    String IMPORTANT_PREF ="important";
    String LIST_STEPS_PREF = "liststeps";
    int APP_TITLE = com.lanmenix.depression.R.string.app_title;
    int APP_NAME = com.lanmenix.depression.R.string.app_name;
    int NOTIFICATIONAUDIOKEY = com.lanmenix.depression.R.string.notification_audio_key;
    int PACKAGE = com.lanmenix.depression.R.string.packagename;
    int PREFSFILE = com.lanmenix.depression.R.string.prefs_file;
    int PREFSNAME = com.lanmenix.depression.R.string.prefs_name;
    String INTENSITY_INDEX_PREF = "intensityIndex";
    String EMOTION_INTENSITY_PREF = "emotionIntensity";
    String POSITIVES_PREF = "positives";
    int REMINDERKEY = com.lanmenix.depression.R.string.reminder_key;
    String BELIEF_INTENSITY_PREF = "beliefIntensity";
    String CONTROLLABLE_PREF = "controllable";

    String TITLE_DIARY_FORM_PREF = "titleDiaryForm";
    String NO_HISTORY_DIARY_FORM_PREF = "noHIstoryDiaryForm";
    String SUDS_DIARY_FORM_PREF = "sudsDiaryForm";
    String SUDS2_DIARY_FORM_PREF = "suds2DiaryForm";
    String DATE_IN_MILLIS_DIARY_FORM_PREF = "dateInMillisDiaryForm";
    String ENTRY_ID_DIARY_FORM_PREF = "entryIdDiaryForm";
    String PROBLEM_TYPE_DIARY_FORM_PREF = "problemTypeDiaryFormPref";

    String EVENT_DIARY_FORM_PREF = "eventDiaryForm";
    String CHALLENGE_DIARY_FORM_PREF = "challengeDiaryForm";
    String FEEL_DIARY_FORM_PREF = "feelDiaryForm";
    String BELIEF_INTENSITY_DIARY_FORM_PREF = "beliefIntensityDiaryForm";
    String COPING_DIARY_FORM_PREF = "copingDiaryForm";
    String POSITIVES_DIARY_FORM_PREF = "positivesDiaryForm";
    String IMPORTANT_DIARY_FORM_PREF = "imporrtantDiaryForm";
    String CONTROLLABLE_DIARY_FORM_PREF = "controllableDiaryForm";

    String WORRY_DIARY_FORM_PREF = "worryDiaryForm";
    String WORRY_COPING_DIARY_FORM_PREF = "worryCopingDiaryForm";
    String TODO_LIST_DIARY_FORM_PREF = "todoListDiaryForm";

    String WORRY_PREF = "worry";
    String WORRY_COPING_PREF = "worrycoping";
    String TODO_TEMP_PREF = "todoTemp";
    String TODO_LIST_PREF = "todoList";

    String FRAGMENT_POSITION_DESIGN_PREF = "fragmentpositiondesign";
    /**
     * Shares its stored value with FRAGMENT_POSITION_HISTORY_PREF. Giving either constant its own
     * string would split this one slot into two and leave data saved under the shared key unread
     * through the changed one.
     */
    String HIERARCHY_FRAGMENT_POSITION_PREF = "fragmentposition";
    String SITUATION_PREF = "situation";
    String SITUATION_DIARY_FORM_PREF = "situationDiaryForm";
    String SUDS2STR_DIARY_FORM_PREF = "suds2StrDiaryForm";

    /**
     * suds2Str and suds2 are distinct keys, so updating one does not update the other.
     */
    String SUDS2STR_PREF = "suds2Str";
    String SUDS_PREF = "suds";
    String SUDS2_PREF = "suds2";

    /**
     * The three belief groups share one layout: an irrational and a rational key, each with a
     * DiaryForm twin, numbered 1 to 3. Only the first group also has rational-belief intensity
     * keys.
     */
    String IRRATIONAL_BELIEF1_PREF = "irrationalBelief1";
    String IRRATIONAL_BELIEF1_DIARY_FORM_PREF = "irrationalBelief1DiaryForm";
    String RATIONAL_BELIEF1_PREF = "rationalBelief1";
    String RATIONAL_BELIEF1_DIARY_FORM_PREF = "rationalBelief1DiaryForm";
    String RATIONAL_BELIEF_INTENSITY_PREF = "rationalBeliefIntensity";
    String RATIONAL_BELIEF_INTENSITY_DIARY_FORM_PREF = "rationalBeliefIntensityDiaryForm";

    String IRRATIONAL_BELIEF2_PREF = "irrationalBelief2";
    String IRRATIONAL_BELIEF2_DIARY_FORM_PREF = "irrationalBelief2DiaryForm";
    String RATIONAL_BELIEF2_PREF = "rationalBelief2";
    String RATIONAL_BELIEF2_DIARY_FORM_PREF = "rationalBelief2DiaryForm";

    String IRRATIONAL_BELIEF3_PREF = "irrationalBelief3";
    String IRRATIONAL_BELIEF3_DIARY_FORM_PREF = "irrationalBelief3DiaryForm";
    String RATIONAL_BELIEF3_PREF = "rationalBelief3";
    String RATIONAL_BELIEF3_DIARY_FORM_PREF = "rationalBelief3DiaryForm";

    String LIST_STEPS_DIARY_FORM_PREF = "listStepsDiaryForm";
    String DONE_LIST_DIARY_FORM_PREF = "doneListDiaryForm";
    String POINTS_PREF = "points";
    String THOUGHTS_DIARY_FORM_PREF = "thoughtsDiaryForm";
    String SELECTED_EMOTIONS_LIST_DIARY_FORM_PREF = "emotionListDiaryForm";
    String SELECTED_EMOTIONS_LIST_PREF = "emotionList";
    String SEARCH_SPINNER ="searchSpinner";
    String POINTS_LIST_TEMP_PREF = "pointsListTemp";

    //sports diary form prefs
    String SPORTS_SPORT_DIARY_FORM_PREF = "sportsSportDiaryForm";
    String SPORTS_EVENTTYPE_DIARY_FORM_PREF = "sportsEventTypeDiaryForm";
    String SPORTS_INTENSITY_DIARY_FORM_PREF = "sportsIntensityDiaryForm";
    String SPORTS_FOCUS_DIARY_FORM_PREF = "sportsFocusDiaryForm";
    String SPORTS_SATISFIED_DIARY_FORM_PREF = "sportsSatisfiedDiaryForm";

    /**
     * These short sports keys are separate from the DiaryForm sports keys above. The value
     * "intensity" differs from intensityIndex and beliefIntensity, so no sports value shares those
     * slots.
     */
    String SPORTS_SPORT = "sport";
    String SPORTS_EVENTTYPE = "eventtype";
    String SPORTS_INTENSITY = "intensity";
    String SPORTS_FOCUS = "focus";
    String SPORTS_SATISFIED = "satisfied";

    String AFFIRMATION_DIARY_FORM_PREF = "affirmationDiaryForm";

    String LOG_OUT = "logout";
    String STATEMENTS_PREF_LISTVIEW = "statementsListView";
    String STATEMENTS_PREF = "statements";

    String P_AGREE = "pAgree";

    //nav menu
    int NAV_DIARY = R.string.txtnavcognitivediary;
    /**
     * The bare R names the same generated class as the fully qualified references above, because
     * this interface sits in the package that R belongs to.
     */
    int NAV_POINTS_LIST = R.string.txtnavpointslist;
    int NAV_ALL_SETTINGS = R.string.txtnavallsettings;
    int NAV_AFFIRMATION_LIST = R.string.txtnavaffirmationlist;
    int NAV_SHARE_APP = R.string.txtnavshareapp;
    int NAV_DESIGN = R.string.txtnavdesign;
    int NAV_PASSWORD = R.string.txtnavpassword;
    int NAV_ABOUT_APP = R.string.txtnavaboutapp;
    int NAV_HISTORY_DESIGN = R.string.txtnavhistorylistdesign;
    int NAV_AFFIRMATIONS = R.string.txtnavdisplayedaffirmations;
    int NAV_STATEMENTS = R.string.txtnavdisplayedstatements;
    int NAV_CHALLENGE_LIST = R.string.txtnavchallengelist;
    int NAV_IRRATIONAL_BELIEFS = R.string.txtnavirrationalbeliefslist;
    int NAV_LOG_OUT = R.string.txtnavlogout;
    int NAV_TEST = R.string.txtnavtest;
    int NAV_AUDIOS = R.string.txtnavaudios;
    int NAV_WORRY_BOX = R.string.txtnavworrybox;
    int NAV_ARTICLES = R.string.txtnavarticles;
    int NAV_COLORS = R.string.txtnavcolors;
    int NAV_REFERRALS = R.string.txtnavreferrals;
    int NAV_FAQS = R.string.txtnavfaqs;
    int NAV_USING_THIS_APP = R.string.txtnavusingthisapp;
    int NAV_TERMS_OF_USE = R.string.txtnavtermsofuse;
    int NAV_EMOTION_LIST = R.string.txtnavemotionlist;
    int NAV_JOURNAL = R.string.txtnavjournal;
    int NAV_REMOVE_ADS = R.string.txtnavremoveads;
    int NAV_SUGGESTIONS_LIST = R.string.txtnavsuggestionslist;
    int NAV_SUGGESTIONS = R.string.txtnavsuggestions;
    int NAV_BOOKS = R.string.txtnavbooks;
    int NAV_HOME = R.string.txtnavhome;
    int NAV_MORE_APPS = R.string.txtnavmoreapps;
    int NAV_HELP_TRANSLATE = R.string.txtnavtranslate;
}
