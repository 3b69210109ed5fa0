/*
 * Builds the app's single Room database and, when its file is first created, fills it with seed
 * content and with records carried over from the legacy tables read through Data. getInstance
 * creates the instance once under a class lock and uses a boolean preference to decide whether an
 * existing file finished seeding. The Room onCreate callback runs every loader on the disk
 * executor and passes the resulting lists to insertData, which writes them in one transaction.
 * Loaders read string-array resources, JSON assets, shared preferences and Data. Several loaders
 * share static lists (mQuestions, mScales, mActivities), so they must run in the order onCreate
 * uses, and the end of seeding is published through a LiveData flag.
 */
package com.lanmenix.depression.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.lanmenix.depression.AppExecutors;
import com.lanmenix.depression.R;
import com.lanmenix.depression.data.dao.AffirmationDao;
import com.lanmenix.depression.data.dao.BeliefDao;
import com.lanmenix.depression.data.dao.ChallengeDao;
import com.lanmenix.depression.data.dao.DiaryDao;
import com.lanmenix.depression.data.dao.EmotionDao;
import com.lanmenix.depression.data.dao.InfoDao;
import com.lanmenix.depression.data.dao.SelectedEmotionDao;
import com.lanmenix.depression.data.dao.StatementDao;
import com.lanmenix.depression.data.model.Affirmation;
import com.lanmenix.depression.data.model.Belief;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.data.model.Challenge;
import com.lanmenix.depression.data.model.Emotion;
import com.lanmenix.depression.data.model.SelectedEmotion;
import com.lanmenix.depression.data.model.Statements;
import com.lanmenix.depression.data.olddata.Answer;
import com.lanmenix.depression.data.olddata.OldPoints;
import com.lanmenix.depression.data.olddata.OldQuestion;
import com.lanmenix.depression.diaryentry.DiaryConstants;
import com.lanmenix.depression.goals.GoalDao;
import com.lanmenix.depression.mood.dao.MoodActionDao;
import com.lanmenix.depression.mood.dao.MoodDao;
import com.lanmenix.depression.mood.dao.SelectedMoodActionDao;
import com.lanmenix.depression.mood.model.Mood;
import com.lanmenix.depression.mood.model.MoodAction;
import com.lanmenix.depression.points.PointsDao;
import com.lanmenix.depression.prefs.Pref;
import com.lanmenix.depression.prefs.PreferenceDao;
import com.lanmenix.depression.quiz.dao.QuestionDao;
import com.lanmenix.depression.quiz.dao.QuestionScoreDao;
import com.lanmenix.depression.quiz.dao.QuizDao;
import com.lanmenix.depression.quiz.dao.ResultDao;
import com.lanmenix.depression.quiz.dao.ScaleDao;
import com.lanmenix.depression.quiz.dao.ScaleScoresDao;
import com.lanmenix.depression.quiz.dao.UserDao;
import com.lanmenix.depression.quiz.deserializer.QuestionDeserializer;
import com.lanmenix.depression.quiz.deserializer.ResultsDeserializer;
import com.lanmenix.depression.quiz.deserializer.ScaleDeserializer;
import com.lanmenix.depression.quiz.deserializer.TestDeserializer;
import com.lanmenix.depression.quiz.model.Question;
import com.lanmenix.depression.quiz.model.QuestionScore;
import com.lanmenix.depression.quiz.model.Quiz;
import com.lanmenix.depression.quiz.model.Result;
import com.lanmenix.depression.quiz.model.Scale;
import com.lanmenix.depression.quiz.model.User;
import com.lanmenix.depression.suggestions.Suggestion;
import com.lanmenix.depression.suggestions.SuggestionDao;
import com.lanmenix.depression.suggestions.selectedsuggestions.SelectedSuggestion;
import com.lanmenix.depression.suggestions.selectedsuggestions.SelectedSuggestionDao;
import com.lanmenix.depression.summary.SummaryDao;
import com.lanmenix.depression.tosync.Data;
import com.lanmenix.depression.utilities.JsonConverter;
import com.lanmenix.depression.utilities.Util;
import com.lanmenix.depression.utilities.Utilities;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room generates the DAO getters declared below; callers reach every table through the one
 * instance that getInstance returns.
 */
public abstract class DiaryDatabase extends RoomDatabase {
    /**
     * Volatile so that a thread skipping the lock in getInstance sees a fully built instance, not
     * a partly published one.
     */
    private static volatile DiaryDatabase sInstance;
    /**
     * Schema step from version 1 to 2: it only adds the Pref and Summary tables and leaves
     * existing tables and rows untouched.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(final SupportSQLiteDatabase database) {
            // The NOT NULL DEFAULT clauses let rows inserted without those columns get 0 for the
            // boolean and -1 for the integer and long, which read as unset.
            database.execSQL("CREATE TABLE Pref (" +
                    "id TEXT NOT NULL, type TEXT, prefKey TEXT, prefString TEXT, prefBoolean INTEGER NOT NULL DEFAULT 0, " +
                    "prefInteger INTEGER NOT NULL DEFAULT -1, prefLong INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(id))");
            database.execSQL("CREATE TABLE Summary (" +
                    "dateId TEXT NOT NULL, date_in_millis INTEGER NOT NULL DEFAULT 0, " +
                    "pleased_text TEXT, improve_text TEXT, day_rating INTEGER NOT NULL DEFAULT 0, " +
                    "user_created INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(dateId))");
        }
    };
    public static final String DATABASE_NAME = "diary_database";
    private static final String TAG = "database";
    /**
     * Raised only through setDatabaseCreated, either after seeding commits or when an already
     * seeded file is found; it is never set back to false.
     */
    private final MutableLiveData<Boolean> mIsDatabaseCreated = new MutableLiveData<>();
    /**
     * Static so that onCreate can fill it before getSelectedSuggestionsFromActivitiesList reads
     * it; the same list is also inserted as diary rows.
     */
    private static List<CBTDiaryEntry> mActivities;
    private static List<User> mOldUsersTransformed;
    private static List<QuestionScore> mOldAnswersTransformed;
    /**
     * Filled by loadQuestions in onCreate and searched by getTransformedQuestion; it must be set
     * before any old answers are converted.
     */
    private static List<Question> mQuestions;
    /**
     * Filled by loadScales and searched by getScaleId, with the same ordering need as mQuestions.
     */
    private static List<Scale> mScales;
    /**
     * Total number of belief slots: ids 0 to 30. Only the first 16 have canned definitions and
     * challenges; the rest exist for user-defined beliefs.
     */
    private static final int BELIEF_COUNT = 31;
    /**
     * Problem-type tags stored on Challenge rows, one per family of canned challenge arrays;
     * custom challenges always get GENERAL.
     */
    private static final String ANXIETY = "anxiety";
    private static final String DEPRESSION = "depression";
    private static final String RELATIONSHIPS = "relationships";
    private static final String SELFESTEEM = "self-esteem";
    private static final String PERFORMANCE = "performance";
    private static final String HEALTH = "health";
    private static final String GENERAL = "general";

    /**
     * Double-checked locking: the unsynchronized null test avoids taking the lock on every call,
     * and the second test inside the lock stops two threads from each building an instance.
     */
    public static DiaryDatabase getInstance(final Context context, final AppExecutors executors) {
        if (sInstance == null) {
            synchronized (DiaryDatabase.class) {
                if (sInstance == null) {
                    // The application context is passed so the database never holds a reference to
                    // an Activity or other short-lived context.
                    sInstance = buildDatabase(context.getApplicationContext(), executors);
                    // When the file already exists and the seed flag is set, the database was
                    // seeded on an earlier run, so the created flag can be raised at once instead
                    // of waiting for onCreate.
                    sInstance.updateDatabaseCreated(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }

    private static DiaryDatabase buildDatabase(final Context appContext, final AppExecutors executors) {
        // Registers the seeding callback and the 1-to-2 migration. Building the object does not
        // open the file, so onCreate fires later, on the first query that opens a database with no
        // file yet.
        return Room.databaseBuilder(appContext, DiaryDatabase.class, DATABASE_NAME)
                .addCallback(new Callback() {
                    @Override
                    public void onCreate(@NonNull final SupportSQLiteDatabase db) {
                        super.onCreate(db);
                        // Seeding is moved to the disk executor because onCreate runs on whichever
                        // thread first opened the database, which may be the main thread.
                        executors.diskIO().execute(() -> {
                            // onCreate only fires when a query opens the instance already stored
                            // in sInstance, so this returns that same instance rather than
                            // building a second one.
                            DiaryDatabase database = DiaryDatabase.getInstance(appContext, executors);
                            List<Belief> beliefs = loadBeliefs(appContext);
                            List<Emotion> emotions = loadEmotions(appContext);
                            List<Challenge> oldBeliefArrays = loadChallenges(appContext);
                            List<Statements> statements = loadStatementList(appContext);
                            // Legacy diary records are read twice, here and on the next line, once
                            // for the entries and once for their emotions; the two lists are
                            // linked by the same numeric id string.
                            List<CBTDiaryEntry> diaryEntries = getDiaryEntriesFromOldDataBase(appContext);
                            List<SelectedEmotion> selectedEmotions = getSelectedEmotionsForEachEntryFromOldDatabase(appContext);
                            List<Quiz> quizzes = loadQuizzes(appContext);
                            // Order matters from here on. mQuestions and mScales must be loaded
                            // before getAnswersFromPreviousVersion, because
                            // getTransformedQuestion and getScaleId search these static lists.
                            // mActivities must be set before
                            // getSelectedSuggestionsFromActivitiesList, which reads it.
                            mQuestions = loadQuestions(appContext);
                            mScales = loadScales(appContext);
                            List<Result> results = loadResults(appContext);
                            // Each legacy answer is matched to a seeded question by scale name and
                            // question text, so the answers must be converted after the question
                            // and scale lists above are loaded.
                            mOldAnswersTransformed = getAnswersFromPreviousVersion(appContext);
                            mOldUsersTransformed = getUsersFromPreviousVersion(appContext);
                            mActivities = getActivitiesListFromPreviousVersion(appContext);

                            List<SelectedSuggestion> selectedSuggestions = getSelectedSuggestionsFromActivitiesList(appContext);
                            List<Mood> moods = loadMoodList(appContext);
                            List<Suggestion> suggestions = loadSuggestionList(appContext);
                            List<MoodAction> moodActions = loadMoodActions(appContext);
                            List<Affirmation> affirmations = loadAffirmationList(appContext);
                            // All lists are built before this call, so no insert starts until
                            // every loader has finished; a loader that throws leaves the file
                            // empty and the preference flag unset.
                            insertData(database, beliefs, emotions, oldBeliefArrays, statements,
                                    diaryEntries, selectedEmotions, quizzes, mQuestions, mScales,
                                    results, mOldAnswersTransformed, mOldUsersTransformed,
                                    mActivities, selectedSuggestions, moods, suggestions, moodActions,
                                    affirmations);
                            // Called only after insertData returns, so observers see true only
                            // once the seed transaction has committed. It also writes the
                            // shared-preference flag that updateDatabaseCreated checks on the next
                            // start.
                            database.setDatabaseCreated(appContext);
                            //Sets this flag to mark that the database is set up.
                            Pref pref = new Pref();
                            pref.id = "database_set";
                            pref.prefKey = "database_set";
                            pref.type = "boolean";
                            pref.prefBoolean = true;
                            // This Pref row keeps the same flag inside the database itself; unlike
                            // the seed data, it is written outside the seeding transaction.
                            database.getPreferenceDao().insert(pref);
                        });
                    }

                    @Override
                    public void onOpen(@NonNull final SupportSQLiteDatabase db) {
                        super.onOpen(db);
                    }
                })
                // allow queries on the main thread.
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2)
                .build();
    }

    /**
     * Runs right after the build, before anything has opened the file. With no file, nothing
     * happens here and the flag waits for onCreate to post it.
     */
    private void updateDatabaseCreated(final Context context) {
        if (context.getDatabasePath(DATABASE_NAME).exists()) {
            // Without the flag, an earlier run's seeding never finished (the process was killed or
            // the seed transaction rolled back). The file is removed, so the first open creates
            // and seeds it again.
            if (!Utilities.getBooleanPrefs("database_set", context)) {
                context.deleteDatabase(DATABASE_NAME);
                return;
            }
            // Reached only when the file exists and the preference is set, so observers learn at
            // once that the data is ready.
            setDatabaseCreated(context);
        }
    }

    /**
     * postValue rather than setValue, because this is called from the disk executor during seeding
     * and LiveData's setValue requires the main thread.
     */
    private void setDatabaseCreated(final Context context) {
        mIsDatabaseCreated.postValue(true);
        Utilities.commitBooleanPrefs("database_set", true, context);
    }

    /**
     * Writes every seeded and migrated list inside one runInTransaction, so a failure in any
     * insert rolls back all of them and leaves no partly seeded database. Legacy diary entries and
     * converted activities both go through DiaryDao, so their id strings share one key space:
     * numeric ids for entries and date strings for activities.
     */
    private static void insertData(final DiaryDatabase database, final List<Belief> beliefs,
                                   final List<Emotion> emotions, final List<Challenge> oldBeliefArrays,
                                   final List<Statements> beliefs1,  final List<CBTDiaryEntry> diaryEntries,
                                   List<SelectedEmotion> selectedEmotions, final List<Quiz> quizzes,
                                   final List<Question> questions, final List<Scale> scales,
                                   final List<Result> results, final List<QuestionScore> questionScores,
                                   final List<User> users, final List<CBTDiaryEntry> activities,
                                   final List<SelectedSuggestion> selectedSuggestionList,
                                   final List<Mood> moods, final List<Suggestion> suggestions,
                                   final List<MoodAction> defaultMoodActions,
                                   final List<Affirmation> affirmations) {
        database.runInTransaction(() -> {
            database.getBeliefDao().insertAll(beliefs);
            database.getEmotionDao().insertAll(emotions);
            database.getChallengeDao().insertAll(oldBeliefArrays);
            database.getStatementDao().insertAll(beliefs1);
            database.getDiaryDao().insertAll(diaryEntries);
            database.getSelectedEmotionsDao().insertAll(selectedEmotions);
            database.getQuizDao().insertAll(quizzes);
            database.getQuestionDao().insertAll(questions);
            database.getScaleDao().insertAll(scales);
            database.getResultDao().insertAll(results);
            database.getQuestionScoreDao().insertAll(questionScores);
            database.getUserDao().insertAll(users);
            database.getDiaryDao().insertAll(activities);
            database.getSelectedSuggestionDao().insertAll(selectedSuggestionList);
            database.getMoodDao().insertAll(moods);
            database.getSuggestionDao().insertAll(suggestions);
            database.getMoodActionDao().insertAll(defaultMoodActions);
            database.getAffirmationDao().insertAll(affirmations);
        });
    }

    public LiveData<Boolean> getDatabaseCreated() {
        return mIsDatabaseCreated;
    }
    public abstract QuizDao getQuizDao();
    public abstract ResultDao getResultDao();
    public abstract QuestionDao getQuestionDao();
    public abstract ScaleDao getScaleDao();
    public abstract QuestionScoreDao getQuestionScoreDao();
    public abstract UserDao getUserDao();
    public abstract DiaryDao getDiaryDao();
    public abstract BeliefDao getBeliefDao();
    public abstract ChallengeDao getChallengeDao();
    public abstract StatementDao getStatementDao();
    public abstract EmotionDao getEmotionDao();
    public abstract SelectedEmotionDao getSelectedEmotionsDao();
    public abstract MoodDao getMoodDao();
    public abstract SuggestionDao getSuggestionDao();
    public abstract MoodActionDao getMoodActionDao();
    public abstract SelectedMoodActionDao getSelectedMoodActionDao();
    public abstract AffirmationDao getAffirmationDao();
    public abstract SelectedSuggestionDao getSelectedSuggestionDao();
    public abstract GoalDao getGoalDao();
    public abstract PointsDao getPointsDao();
    public abstract ScaleScoresDao getScaleScoresDao();
    public abstract InfoDao getInfoDao();
    public abstract PreferenceDao getPreferenceDao();
    public abstract SummaryDao getSummaryDao();

    /**
     * Converts each legacy diary record into a CBTDiaryEntry. Every converted entry gets the first
     * problemTypeArray entry as its problem type, whatever the legacy record held.
     */
    private static List<CBTDiaryEntry> getDiaryEntriesFromOldDataBase(final Context context) {
        List<CBTDiaryEntry> newDiaryEntries = new ArrayList<>();

        // otherArray maps a legacy intensity index to its label, so each record's otherInt must be
        // a valid index into intensityArray or the lookup throws.
        String otherArray[] = context.getResources().getStringArray(R.array.intensityArray);
        String notesArray[] = context.getResources().getStringArray(R.array.problemTypeArray);

        Data data = new Data(context);

        List<DiaryEntry> diaryEntries = data.getRecord(1, 0, Long.MAX_VALUE);
        for (int i = 0; i < diaryEntries.size(); i++) {
            DiaryEntry diaryEntryOld = diaryEntries.get(i);
            CBTDiaryEntry activity = diaryEntryToCBTDiaryEntry(diaryEntryOld, otherArray, notesArray[0]);
            newDiaryEntries.add(activity);
        }
        return newDiaryEntries;
    }

    /**
     * Builds one SelectedEmotion row per emotion named in each legacy record; the rows are tied
     * back by diaryId, which matches the id diaryEntryToCBTDiaryEntry gives that record.
     */
    private static List<SelectedEmotion> getSelectedEmotionsForEachEntryFromOldDatabase(final Context context) {
        List<SelectedEmotion> selectedEmotions = new ArrayList<>();

        Data data = new Data(context);

        List<DiaryEntry> diaryEntries = data.getRecord(1, 0, Long.MAX_VALUE);
        for (int i = 0; i < diaryEntries.size(); i++) {
            DiaryEntry diaryEntryOld = diaryEntries.get(i);
            List<SelectedEmotion> emotions = diaryEntryToEmotion(diaryEntryOld.id,
                    diaryEntryOld.emotions);
            selectedEmotions.addAll(emotions);
        }
        return selectedEmotions;
    }

    /**
     * Splits the stored emotion string into names with Util.createArrayFromString and gives each
     * name a fresh random id. A name that appears twice yields two rows with distinct ids, and a
     * string with no names yields an empty list.
     */
    private static List<SelectedEmotion> diaryEntryToEmotion(final long id, final String emotionString) {
        List<SelectedEmotion> selectedEmotions = new ArrayList<>();
        ArrayList<String> emotionsList = Util.createArrayFromString(emotionString);
        for (String emotionStr : emotionsList) {
            SelectedEmotion selectedEmotion = new SelectedEmotion();

            selectedEmotion.id = UUID.randomUUID().toString();
            // String.valueOf(id) matches the CBTDiaryEntry id built from the same legacy record,
            // so the two tables line up: a record with id 7 gives diary id "7" and diaryId "7".
            selectedEmotion.diaryId = String.valueOf(id);
            selectedEmotion.emotion = emotionStr;
            selectedEmotions.add(selectedEmotion);
        }
        return selectedEmotions;
    }


    /**
     * Field-by-field mapping from the legacy record. The three irrational beliefs fill belief1 to
     * belief3 and the three rational beliefs fill belief4 to belief6; notes become the title and
     * otherString becomes the comments.
     */
    private static CBTDiaryEntry diaryEntryToCBTDiaryEntry(final DiaryEntry oldDiaryEntry,
                                                           final String[] otherArray,
                                                           final String problemTypeString) {
        CBTDiaryEntry activity = new CBTDiaryEntry();

        activity.id = String.valueOf(oldDiaryEntry.id);
        activity.date = oldDiaryEntry.date;
        activity.title = oldDiaryEntry.notes;

        activity.event = oldDiaryEntry.event;
        activity.emotionList = oldDiaryEntry.emotions;
        // The starting SUDS value is stored as a label rather than a number: otherInt 2 stores
        // otherArray[2].
        activity.sudsStart = otherArray[oldDiaryEntry.otherInt];
        activity.thoughts = oldDiaryEntry.thoughts;
        activity.irrationalBeliefIntensity = oldDiaryEntry.beliefintensity;

        activity.problemType = problemTypeString;
        activity.belief1 = oldDiaryEntry.irrationalbelief1;
        activity.belief2 = oldDiaryEntry.irrationalbelief2;
        activity.belief3 = oldDiaryEntry.irrationalbelief3;
        activity.belief4 = oldDiaryEntry.rationalbelief1;
        activity.belief5 = oldDiaryEntry.rationalbelief2;
        activity.belief6 = oldDiaryEntry.rationalbelief3;
        activity.challenge = oldDiaryEntry.challenge;
        activity.rationalBeliefIntensity = oldDiaryEntry.rationalbeliefintensity;
        activity.comments = oldDiaryEntry.otherString;
        // The end value is copied straight from the legacy intensity field, unlike sudsStart,
        // which goes through the label lookup.
        activity.sudsEnd = oldDiaryEntry.intensity;

        return activity;
    }


    /**
     * Produces one Emotion per (category, intensity, name): first the canned names from resources,
     * then any custom names the user saved in preferences for that same category and intensity.
     */
    private static List<Emotion> loadEmotions(final Context context) {
        List<Emotion> emotions = new ArrayList<>();
        String[] emotionCategories = context.getResources()
                .getStringArray(R.array.emotionsDataArray);
        // Walks EMOTION_ARRAYIDS as one flat list in category-major order, so that array must hold
        // categories times intensities entries. With three intensities, category 1 and intensity 2
        // read index 5.
        int arrayIndex = 0;
        for (int category = 0; category < emotionCategories.length; category++) {
            String emotionsIntensities[] = context.getResources()
                    .getStringArray(R.array.emotionIntensityDataArray);
            for (int intensity = 0; intensity < emotionsIntensities.length; intensity++) {
                String[] arrayName = context.getResources()
                        .getStringArray(DiaryConstants.EMOTION_ARRAYIDS[arrayIndex]);
                arrayIndex++;
                for (String emotionString : arrayName) { //this is for each emotion within the prepackaged ones in the arrays.xml resource
                    Emotion emotion = new Emotion();
                    emotion.id = UUID.randomUUID().toString();
                    emotion.emotion = emotionString;
                    emotion.intensity = emotionsIntensities[intensity];
                    emotion.category = emotionCategories[category];
                    emotion.custom = false;
                    emotions.add(emotion);
                }
                // The custom-emotion preference key is the 1-based category followed by the
                // 1-based intensity as digits: category 0 and intensity 2 give "13".
                String customEmotionsSharedPrefsTitle = String.valueOf(category + 1)
                        + String.valueOf(intensity + 1);
                Log.d(TAG, "Shared pref title for custom emotions: " + customEmotionsSharedPrefsTitle);
                String customEmotionsString = Utilities.getStringPrefs(
                        customEmotionsSharedPrefsTitle, context);
                Log.d(TAG, "List of custom emotions: " + customEmotionsString);
                // A missing or empty preference adds nothing, so that cell keeps only its canned
                // emotions.
                if (customEmotionsString != null && !customEmotionsString.equalsIgnoreCase("")) {
                    ArrayList<String> emotionsList = Util.createArrayFromString(customEmotionsString);
                    for (int i = 0; i < emotionsList.size(); i++) {
                        Emotion emotion = new Emotion();
                        emotion.id = UUID.randomUUID().toString();
                        emotion.emotion = emotionsList.get(i);
                        emotion.intensity = emotionsIntensities[intensity];
                        emotion.category = emotionCategories[category];
                        emotion.custom = true;
                        emotions.add(emotion);
                    }
                }
            }
        }
        return emotions;
    }

    /**
     * Creates BELIEF_COUNT beliefs whose id is the slot index as a string and whose sequence is
     * that same index. The title comes from getBeliefTitle, so a user-renamed slot keeps its
     * custom text while defaultBelief always holds the resource text.
     */
    private static List<Belief> loadBeliefs(final Context context) {
        List<Belief> beliefs = new ArrayList<>();
        String[] definitionInts = context.getResources().getStringArray(R.array.articlesArray);
        int[] beliefInts = DiaryConstants.DEFAULT_BELIEF_INTS;

        //adds the thinking mistakes' arrays of irrational beliefs.
        List<String> definitions = getDefinitions(context);
        for (int i = 0; i < BELIEF_COUNT; i++) {
            String belief = getBeliefTitle(context, beliefInts, i);
            Belief beliefObj = new Belief();
            beliefObj.id = String.valueOf(i);
            beliefObj.sequence = i;
            beliefObj.belief = belief;
            // Slots 0 to 15 read definitions.get(i) and articlesArray[i], so getDefinitions must
            // return at least 16 entries and articlesArray must have at least 16 items.
            if (i <= 15) { //only the first 16 have definitions - the others can be used to customize beliefs
                beliefObj.definition = definitions.get(i);
                beliefObj.defaultDefinition = definitions.get(i);
                beliefObj.articleTitle = definitionInts[i];
            }
            beliefObj.defaultBelief = context.getResources().getString(beliefInts[i]);
            // A belief is flagged custom exactly when its current title differs from the resource
            // default, for example after the user renamed it in preferences.
            beliefObj.custom = !beliefObj.belief.equals(beliefObj.defaultBelief);
            beliefs.add(beliefObj);
        }
        return beliefs;
    }

    /**
     * Collects every Challenge row: canned challenges for slots 0 to 15 from seven resource
     * families, each tagged with its problem type, plus user-saved challenges for all 31 slots.
     * Each row stores the belief's current title and its slot id as beliefId.
     */
    private static List<Challenge> loadChallenges(final Context context) {
        List<Challenge> beliefs = new ArrayList<>();
        int[] beliefInts = DiaryConstants.DEFAULT_BELIEF_INTS;

        for (int i = 0; i < BELIEF_COUNT; i++) {
            String belief = getBeliefTitle(context, beliefInts, i);
            if (i < 16) { //the last 15 are extra custom beliefs, so no need to add canned statements
                beliefs.addAll(getChallengeArrays(context,
                        DiaryConstants.CHALLENGE_DEPRESSION_ARRAYIDS[i], String.valueOf(i), belief, DEPRESSION));

                beliefs.addAll(getChallengeArrays(context,
                        DiaryConstants.CHALLENGE_ANXIETY_ARRAYIDS[i], String.valueOf(i), belief, ANXIETY));

                beliefs.addAll(getChallengeArrays(context,
                        DiaryConstants.CHALLENGE_RELATIONSHIPS_ARRAYIDS[i], String.valueOf(i), belief, RELATIONSHIPS));

                beliefs.addAll(getChallengeArrays(context,
                        DiaryConstants.CHALLENGE_SELFESTEEM_ARRAYIDS[i], String.valueOf(i), belief, SELFESTEEM));

                beliefs.addAll(getChallengeArrays(context,
                        DiaryConstants.CHALLENGE_PERFORMANCE_ARRAYIDS[i], String.valueOf(i), belief, PERFORMANCE));

                beliefs.addAll(getChallengeArrays(context,
                        DiaryConstants.CHALLENGE_HEALTH_ARRAYIDS[i], String.valueOf(i), belief, HEALTH));

                beliefs.addAll(getChallengeArrays(context,
                        DiaryConstants.CHALLENGE_ARRAYIDS[i], String.valueOf(i), belief, GENERAL));
            }

            //check for custom statements
            String customChallengesSharedPrefsTitle = "challenge" + String.valueOf(i);
            Log.d(TAG, "Shared pref title for custom challenges: " + customChallengesSharedPrefsTitle);
            String customChallengesString = Util.getPrefs(
                    customChallengesSharedPrefsTitle, context);
            Log.d(TAG, "List of custom challenges: " + customChallengesString);
            if (customChallengesString != null && !customChallengesString.equalsIgnoreCase("")) {
                ArrayList<String> challengeList = Util.createArrayFromString(customChallengesString);
                for (String challengeFromList : challengeList) {
                    Challenge challenge = new Challenge();
                    challenge.id = UUID.randomUUID().toString();
                    challenge.belief = belief;
                    challenge.beliefId = String.valueOf(i);
                    challenge.challenge = challengeFromList;
                    challenge.problemType = GENERAL;
                    challenge.custom = true;
                    beliefs.add(challenge);
                }
            }
        }
        return beliefs;
    }

    /**
     * Index 0 of the returned list is the positives definition and the resource definitions
     * follow, so belief 0 gets positives_definition and belief 1 gets the first entry produced
     * from articlesDefinitionArray.
     */
    private static List<String> getDefinitions(final Context context) {
        String thinkingMistake = context.getResources().getString(R.string.positives_definition);
        String[] definition = context.getResources().getStringArray(R.array.articlesDefinitionArray);
        List<String> definitions = new ArrayList<>();
        definitions.add(thinkingMistake);
        for (String defString : Utilities.createArrayFromStringList(definition)) {
            definitions.add(defString);
        }
        return definitions;
    }

    //returns the custom belief if there is one, if not gets it from the standard array.
    private static String getBeliefTitle(final Context context, final int[] beliefInts, final int i) {
        // The preference key is "belief" plus the slot index, e.g. "belief3"; a null or empty
        // value falls back to the resource string for that slot.
        String belief = Util.getPrefs("belief" + i, context);
        if (belief == null || belief.equalsIgnoreCase("")) {
            belief = context.getResources().getString(beliefInts[i]);
        }
        return belief;
    }

    /**
     * Turns one string-array resource into non-custom Challenge rows that all carry the same
     * belief title, beliefId and problem type, each with a fresh random id.
     */
    private static List<Challenge> getChallengeArrays(final Context context, final int challengeArrayid, final String beliefId, final String title, final String problemType) {
        List<Challenge> challenges = new ArrayList<>();
        String[] items = context.getResources().getStringArray(challengeArrayid);
        for (String challengeFromList : items) {
            Challenge challenge = new Challenge();
            challenge.id = UUID.randomUUID().toString();
            challenge.belief = title;
            challenge.beliefId = beliefId;
            challenge.challenge = challengeFromList;
            challenge.problemType = problemType;
            challenge.custom = false;
            challenges.add(challenge);
        }
        return challenges;
    }

    /**
     * Seeds the Statements table from one of two sources. If the user's "challengeList" preference
     * is non-empty, each newline-separated line becomes a general statement with belief and
     * beliefId left unset. Otherwise the canned statements resource is used, with every row
     * attached to belief slot 0.
     */
    private static List<Statements> loadStatementList(final Context context) {
        List<Statements> statements = new ArrayList<>();
        int[] beliefInts = DiaryConstants.DEFAULT_BELIEF_INTS;
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        // The empty-string default means a missing preference takes the same path as an empty one,
        // so customItems is never null here.
        String customItems = preferences.getString("challengeList", "");

        if (!customItems.equalsIgnoreCase("")) {
            String[] challengeList = customItems.split("\n");
            for (String s : challengeList) {
                Statements statement = new Statements();
                statement.id = UUID.randomUUID().toString();
                statement.challenge = s;
                statement.problemType = "general";
                statements.add(statement);
            }
        } else {
            String[] stringsList = context.getResources().getStringArray(R.array.statements);

            for (String stringFromList : stringsList) {
                Statements statement = new Statements();
                statement.id = UUID.randomUUID().toString();
                statement.belief = getBeliefTitle(context, beliefInts, 0);
                statement.beliefId = "0";
                statement.challenge = stringFromList;
                statement.problemType = "general";
                statements.add(statement);
            }
        }
        return statements;
    }

    /**
     * Converts each legacy answer into a QuestionScore, copying the stored answer into both answer
     * and score. Depends on mQuestions and mScales already being loaded, since
     * getTransformedQuestion searches them.
     */
    private static List<QuestionScore> getAnswersFromPreviousVersion(final Context context) {
        List<QuestionScore> questionScores = new ArrayList<>();
        Data data = new Data(context);
        List<Answer> answers = data.getAnswerTable();
        for (int i=0; i < answers.size(); i++) {
            QuestionScore questionScore = new QuestionScore();
            questionScore.id = UUID.randomUUID().toString();

            Answer old = answers.get(i);
            questionScore.user_id = String.valueOf(old.userID);
            Question newQuestion = getTransformedQuestion(old.questionID, data);
            questionScore.question_id = newQuestion.question_id;
            questionScore.keyed = newQuestion.keyed;
            questionScore.answer = old.answer;
            questionScore.score = old.answer;
            questionScore.date_in_millis = old.date_in_millis;
            // When no seeded question matched, newQuestion.s_id is still null and
            // String.valueOf(Object) stores the text "null"; question_id and keyed keep their
            // defaults in that case.
            questionScore.s_id = String.valueOf(newQuestion.s_id);
            questionScores.add(questionScore);
        }
        return questionScores;
    }

    /**
     * Finds the seeded question whose scale id equals the one mapped from the legacy scale name
     * and whose text equals the legacy text, both compared without case; the first match wins.
     * With no match it returns a Question with no fields set.
     */
    private static Question getTransformedQuestion(final int oldQuestionID, final Data data) {
        Question newQuestion = new Question();
        int oldScaleId = data.getScaleIDbyQuestion(oldQuestionID);
        String newScaleId = getScaleId(data, oldScaleId);
        OldQuestion oldQuestion = data.getQuestion(oldQuestionID);
        String oldQuestionText = oldQuestion.question;
        for (Question question : mQuestions) {
            if (newScaleId.equalsIgnoreCase(question.s_id)) {
                if (oldQuestionText.equalsIgnoreCase(question.text)) {
                    newQuestion.question_id = question.question_id;
                    // Legacy keyed is an integer flag: any non-zero value becomes true.
                    newQuestion.keyed = oldQuestion.keyed != 0;
                    newQuestion.s_id = newScaleId;
                    return newQuestion;
                }
            }
        }
        return newQuestion;
    }

    /**
     * Maps a legacy scale to a seeded scale by comparing names without case; returns an empty
     * string when no seeded scale has that name.
     */
    private static String getScaleId(final Data data, final int oldScaleId) {
        String scaleName = data.getScaleNameById(oldScaleId);
        for (Scale scale : mScales) {
            if (scaleName.equalsIgnoreCase(scale.scale_name)) {
                return scale.scale_id;
            }
        }
        return "";
    }

    /**
     * Copies the id and test_date_str of each legacy user. When there are no legacy users, a
     * single default user with id "1" is created, so at least one user row always exists after
     * seeding.
     */
    private static List<User> getUsersFromPreviousVersion(final Context context) {
        List<User> users = new ArrayList<>();
        Data data = new Data(context);
        List<User> oldUsers = data.getUserTable();
        if (!oldUsers.isEmpty()) {
            for (User oldUser : oldUsers) {
                User newUser = new User();
                newUser.id = oldUser.id;
                newUser.test_date_str = oldUser.test_date_str;
                users.add(newUser);
            }
        } else {
            User newUser = new User();
            newUser.id = String.valueOf(1);
            newUser.test_date_str = "user";
            users.add(newUser);
        }
        return users;
    }

    /**
     * Parses the "questions" asset through QuestionDeserializer. If the asset cannot be parsed as
     * JSON, json stays an empty array, "[]" is handed to Gson, and the result is an empty list.
     */
    private static List<Question> loadQuestions(final Context context) {
        List<Question> questions = new ArrayList<>();
        JSONArray json = new JSONArray();
        try {
            json = getJsonArray(context, "questions");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Question.class, new QuestionDeserializer());
        Gson gson = gsonBuilder.create();

        Type listType = new TypeToken<List<Question>>() {}.getType();
        List<Question> questionsGson = gson.fromJson(String.valueOf(json), listType);
        for (Question question : questionsGson) {
            // Each question gets a random id in the range 0 to 19999; different questions can
            // receive the same value.
            question.random_id = new Random().nextInt(20000);
            questions.add(question);
        }
        return questions;
    }

    /**
     * The asset name doubles as the key: the asset's top-level object must hold an array under the
     * same name, e.g. the "scales" asset must contain a "scales" array, or getJSONArray throws
     * JSONException.
     */
    private static JSONArray getJsonArray(final Context context, final String arrayName) throws JSONException {
        String quizDataStr = JsonConverter.loadJSONFromAsset(arrayName, context);
        JSONObject jsonObjectData = new JSONObject(quizDataStr);
        return jsonObjectData.getJSONArray(arrayName);
    }

    /**
     * Parses the "tests" asset into Quiz objects, then derives scale_ids from each quiz's scales
     * string through Utilities.createArrayFromStringList.
     */
    private static List<Quiz> loadQuizzes(final Context context) {
        List<Quiz> tests = new ArrayList<>();
        JSONArray json = new JSONArray();
        try {
            json = getJsonArray(context, "tests");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonBuilder gsonBuilderTests = new GsonBuilder();
        gsonBuilderTests.registerTypeAdapter(Quiz.class, new TestDeserializer());
        Gson gsonTests = gsonBuilderTests.create();

        Type listTypeTests = new TypeToken<List<Quiz>>() {}.getType();
        List<Quiz> quizzesGson = gsonTests.fromJson(String.valueOf(json), listTypeTests);
        for (Quiz quiz : quizzesGson) {
            quiz.scale_ids = Utilities.createArrayFromStringList(quiz.scales);
            tests.add(quiz);
        }
        return tests;
    }

    /**
     * Same parsing path as loadQuestions, for the "scales" asset; each scale's question_ids list
     * is derived from its questions string.
     */
    private static List<Scale> loadScales(final Context context) {
        List<Scale> scales = new ArrayList<>();
        JSONArray json = new JSONArray();
        try {
            json = getJsonArray(context, "scales");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Scale.class, new ScaleDeserializer());
        Gson gson = gsonBuilder.create();

        Type listType = new TypeToken<List<Scale>>() {}.getType();
        List<Scale> scalesGson = gson.fromJson(String.valueOf(json), listType);
        for (Scale scale : scalesGson) {
            scale.question_ids = Utilities.createArrayFromStringList(scale.questions);
            scales.add(scale);
        }
        return scales;
    }


    /**
     * Parses the "results" asset through ResultsDeserializer and keeps the objects as they come,
     * with no fields derived afterwards.
     */
    private static List<Result> loadResults(final Context context) {
        List<Result> results = new ArrayList<>();

        JSONArray json = new JSONArray();
        try {
            json = getJsonArray(context, "results");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Result.class, new ResultsDeserializer());
        Gson gson = gsonBuilder.create();

        Type listType = new TypeToken<List<Result>>() {}.getType();
        List<Result> resultsGson = gson.fromJson(String.valueOf(json), listType);
        results.addAll(resultsGson);
        return results;
    }

    /**
     * One Mood per emotion category, each with the same low and high labels for its two ends.
     */
    private static List<Mood> loadMoodList(final Context context) {
        List<Mood> moodList = new ArrayList<>();

        String[] list = context.getResources().getStringArray(R.array.emotionCategories);
        for (String listItem : list) {
            Mood mood = new Mood();
            mood.id = UUID.randomUUID().toString();
            mood.mood = listItem;
            mood.startLabel = context.getString(R.string.txt_low);
            mood.endLabel = context.getString(R.string.txt_high);
            moodList.add(mood);
        }
        return moodList;
    }

    /**
     * One non-custom Suggestion per suggestions_array entry, each worth 5 points.
     */
    private static List<Suggestion> loadSuggestionList(final Context context) {
        List<Suggestion> suggestions = new ArrayList<>();

        String[] list = context.getResources().getStringArray(R.array.suggestions_array);
        for (String listItem : list) {
            Suggestion suggestion = new Suggestion();
            suggestion.id = UUID.randomUUID().toString();
            suggestion.suggestion = listItem;
            suggestion.points = 5;
            suggestion.custom = false;
            suggestions.add(suggestion);
        }
        return suggestions;
    }

    /**
     * One non-custom MoodAction per mood_action_list entry, each with a fresh random id.
     */
    public static List<MoodAction> loadMoodActions(final Context context) {
        List<MoodAction> moodActions = new ArrayList<>();

        String[] list = context.getResources().getStringArray(R.array.mood_action_list);
        for (String listItem : list) {
            MoodAction moodAction = new MoodAction();
            moodAction.id = UUID.randomUUID().toString();
            moodAction.moodAction = listItem;
            moodAction.custom = false;
            moodActions.add(moodAction);
        }
        return moodActions;
    }

    /**
     * For each affirmation group i, every string in AFFIRMATION_ARRAYIDS[i] becomes an Affirmation
     * carrying that group's title and definition. definitionsText and AFFIRMATION_ARRAYIDS must
     * each hold at least as many entries as the title array, or the lookups throw.
     */
    private static List<Affirmation> loadAffirmationList(final Context context) {
        List<Affirmation> affirmations = new ArrayList<>();

        String[] definitionsTitle = context.getResources().getStringArray(R.array.affirmationsTitleArray);
        String[] definitionsText = context.getResources().getStringArray(R.array.affirmationsDefinitionArray);
        for (int i = 0; i < definitionsTitle.length; i++) {
            String[] arrayName = context.getResources()
                    .getStringArray(DiaryConstants.AFFIRMATION_ARRAYIDS[i]);

            for (String affirmationString : arrayName) { //this is for each affirmation within the prepackaged ones in the arrays.xml resource
                Affirmation affirmation = new Affirmation();
                affirmation.id = UUID.randomUUID().toString();
                affirmation.title = definitionsTitle[i];
                affirmation.definition = definitionsText[i];
                affirmation.affirmation = affirmationString;
                affirmation.custom = false;
                affirmations.add(affirmation);
            }
        }

        return affirmations;
    }

    /**
     * Converts each legacy points row into a diary entry with flagDiary 2 and the
     * healthy-activities title. The legacy date string itself becomes the id, so it matches the
     * diaryId that getSelectedSuggestionsFromActivitiesList gives the suggestions for that row.
     */
    private static List<CBTDiaryEntry> getActivitiesListFromPreviousVersion(final Context context) {
        List<CBTDiaryEntry> diaryEntries = new ArrayList<>();
        Data data = new Data(context);
        List<OldPoints> activities = data.getPointsTable();
        if (!activities.isEmpty()) {
            for (OldPoints oldActivity : activities) {
                CBTDiaryEntry diaryEntry = new CBTDiaryEntry();
                diaryEntry.id = oldActivity.date;
                // An unparseable date string leaves the entry's date at 0, since
                // getMillisFromDateStr returns 0 on failure.
                diaryEntry.date = getMillisFromDateStr(oldActivity.date);
                diaryEntry.title = context.getString(R.string.txt_healthy_activities);
                diaryEntry.flagDiary = 2;
                // pointsText is kept whole here and later split line by line into selected
                // suggestions, so it must not be null.
                diaryEntry.comments = oldActivity.pointsText;
                diaryEntries.add(diaryEntry);
            }
        }
        return diaryEntries;
    }

    /**
     * Reads the static mActivities list, so it must run after getActivitiesListFromPreviousVersion
     * has set that list. Each comment line becomes one SelectedSuggestion linked to its entry:
     * "Walk\nRead" yields two rows.
     */
    private static List<SelectedSuggestion> getSelectedSuggestionsFromActivitiesList(final Context context) {
        List<SelectedSuggestion> selectedSuggestions = new ArrayList<>();

        for (CBTDiaryEntry diaryEntry : mActivities) {
            // split drops trailing empty strings, so "Walk\n" gives one row, while an empty
            // comment still gives one row with an empty suggestion.
            String[] entries = diaryEntry.comments.split("\n");
            List<String> entryList = new ArrayList<>(Arrays.asList(entries));
            for (String entry : entryList) {
                SelectedSuggestion suggestion = new SelectedSuggestion();
                suggestion.id = UUID.randomUUID().toString();
                suggestion.diaryId = diaryEntry.id;
                suggestion.suggestion = entry;
                selectedSuggestions.add(suggestion);
            }
        }
        return selectedSuggestions;
    }

    /**
     * Parses dates written as a full English month name, a two-digit day, a comma and a four-digit
     * year. Locale.US keeps month names in English whatever the device language, and any
     * ParseException leaves the result at 0.
     */
    private static long getMillisFromDateStr(final String dateStr) {
        DateFormat format = new SimpleDateFormat("MMMM dd, yyyy", Locale.US);
        long millis = 0;
        try {
            millis = format.parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millis;
    }
}
