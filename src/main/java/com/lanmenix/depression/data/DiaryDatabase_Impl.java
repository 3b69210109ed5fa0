/*
 * Creates, checks and empties the SQLite schema behind the app's Room database, and hands out one
 * lazily built DAO per data area. createOpenHelper installs a RoomOpenHelper delegate. The
 * delegate creates 29 tables on a file with no schema and drops them on destructive migration. Its
 * onValidateSchema compares each table's real shape with the expected columns and stops at the
 * first difference. The invalidation tracker lists the same 29 tables, so observers hear about
 * writes to any of them. Each DAO getter builds its DAO once from this database object and caches
 * it. clearAllTables deletes every row in one transaction, then checkpoints and vacuums the file.
 */
package com.lanmenix.depression.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanmenix.depression.data.dao.AffirmationDao;
import com.lanmenix.depression.data.dao.AffirmationDao_Impl;
import com.lanmenix.depression.data.dao.BeliefDao;
import com.lanmenix.depression.data.dao.BeliefDao_Impl;
import com.lanmenix.depression.data.dao.ChallengeDao;
import com.lanmenix.depression.data.dao.ChallengeDao_Impl;
import com.lanmenix.depression.data.dao.DiaryDao;
import com.lanmenix.depression.data.dao.DiaryDao_Impl;
import com.lanmenix.depression.data.dao.EmotionDao;
import com.lanmenix.depression.data.dao.EmotionDao_Impl;
import com.lanmenix.depression.data.dao.InfoDao;
import com.lanmenix.depression.data.dao.InfoDao_Impl;
import com.lanmenix.depression.data.dao.SelectedEmotionDao;
import com.lanmenix.depression.data.dao.SelectedEmotionDao_Impl;
import com.lanmenix.depression.data.dao.StatementDao;
import com.lanmenix.depression.data.dao.StatementDao_Impl;
import com.lanmenix.depression.goals.GoalDao;
import com.lanmenix.depression.goals.GoalDao_Impl;
import com.lanmenix.depression.mood.dao.MoodActionDao;
import com.lanmenix.depression.mood.dao.MoodActionDao_Impl;
import com.lanmenix.depression.mood.dao.MoodDao;
import com.lanmenix.depression.mood.dao.MoodDao_Impl;
import com.lanmenix.depression.mood.dao.SelectedMoodActionDao;
import com.lanmenix.depression.mood.dao.SelectedMoodActionDao_Impl;
import com.lanmenix.depression.points.PointsDao;
import com.lanmenix.depression.points.PointsDao_Impl;
import com.lanmenix.depression.prefs.PreferenceDao;
import com.lanmenix.depression.prefs.PreferenceDao_Impl;
import com.lanmenix.depression.quiz.dao.QuestionDao;
import com.lanmenix.depression.quiz.dao.QuestionDao_Impl;
import com.lanmenix.depression.quiz.dao.QuestionScoreDao;
import com.lanmenix.depression.quiz.dao.QuestionScoreDao_Impl;
import com.lanmenix.depression.quiz.dao.QuizDao;
import com.lanmenix.depression.quiz.dao.QuizDao_Impl;
import com.lanmenix.depression.quiz.dao.ResultDao;
import com.lanmenix.depression.quiz.dao.ResultDao_Impl;
import com.lanmenix.depression.quiz.dao.ScaleDao;
import com.lanmenix.depression.quiz.dao.ScaleDao_Impl;
import com.lanmenix.depression.quiz.dao.ScaleScoresDao;
import com.lanmenix.depression.quiz.dao.ScaleScoresDao_Impl;
import com.lanmenix.depression.quiz.dao.UserDao;
import com.lanmenix.depression.quiz.dao.UserDao_Impl;
import com.lanmenix.depression.suggestions.SuggestionDao;
import com.lanmenix.depression.suggestions.SuggestionDao_Impl;
import com.lanmenix.depression.suggestions.selectedsuggestions.SelectedSuggestionDao;
import com.lanmenix.depression.suggestions.selectedsuggestions.SelectedSuggestionDao_Impl;
import com.lanmenix.depression.summary.SummaryDao;
import com.lanmenix.depression.summary.SummaryDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps unchecked generic warnings and deprecated-API warnings from being reported anywhere in
 * this class. Removing the annotation changes only compiler diagnostics, not behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DiaryDatabase_Impl extends DiaryDatabase {
  // Cached DAO, null until getQuizDao first runs. It is volatile so that a value written inside
  // the getter's synchronized block is seen by threads that read it on the unlocked fast path.
  // Each DAO field below follows the same rule with its own getter.
  private volatile QuizDao _quizDao;

  private volatile ScaleDao _scaleDao;

  private volatile QuestionDao _questionDao;

  private volatile DiaryDao _diaryDao;

  private volatile BeliefDao _beliefDao;

  private volatile ChallengeDao _challengeDao;

  private volatile EmotionDao _emotionDao;

  // Filled by getSelectedEmotionsDao; note the plural in the getter name against the singular
  // field and DAO type.
  private volatile SelectedEmotionDao _selectedEmotionDao;

  private volatile ResultDao _resultDao;

  private volatile StatementDao _statementDao;

  private volatile MoodDao _moodDao;

  private volatile ScaleScoresDao _scaleScoresDao;

  private volatile SuggestionDao _suggestionDao;

  private volatile SelectedSuggestionDao _selectedSuggestionDao;

  private volatile QuestionScoreDao _questionScoreDao;

  private volatile MoodActionDao _moodActionDao;

  private volatile SelectedMoodActionDao _selectedMoodActionDao;

  private volatile GoalDao _goalDao;

  // Filled by getInfoDao. Its type name matches none of the table names created below.
  private volatile InfoDao _infoDao;

  private volatile UserDao _userDao;

  private volatile PointsDao _pointsDao;

  private volatile AffirmationDao _affirmationDao;

  private volatile PreferenceDao _preferenceDao;

  private volatile SummaryDao _summaryDao;

  // The Room base class calls this with the builder's configuration and keeps the returned helper
  // as the owner of the database file. The callbacks built here run only when that helper opens
  // the file. Creating, dropping, migrating and validating are all decided by RoomOpenHelper from
  // the delegate given to it.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries schema version 2 together with the create, drop, open and validation
    // steps. RoomOpenHelper compares that version with the file's stored version to choose a fresh
    // create, the migrations supplied in the configuration, or destructive recreation.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs on a file with no schema, and again after dropAllTables during destructive
      // recreation. Every statement uses IF NOT EXISTS, so running it over tables that already
      // exist leaves them and their rows untouched. Each CREATE must stay in step with the
      // matching expected TableInfo in onValidateSchema. A column changed in one place only makes
      // validation fail on the next check.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Diary entries keyed by a text id, 28 columns in all, matching the map sized 28 in
        // onValidateSchema. Up to six belief slots are stored flat as belief1 to belief6, each
        // beside its beliefId, rather than in a child table. The INTEGER NOT NULL columns (date,
        // sudsStartPosition, sudsEndPosition, flagDiary) reject NULL, so every insert must supply
        // them. Every TEXT column except the key accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CBTDiaryEntry` (`id` TEXT NOT NULL, `date` INTEGER NOT NULL, `title` TEXT, `event` TEXT, `emotionList` TEXT, `sudsStart` TEXT, `sudsStartPosition` INTEGER NOT NULL, `thoughts` TEXT, `irrationalBeliefIntensity` TEXT, `problemType` TEXT, `belief1` TEXT, `beliefId1` TEXT, `belief2` TEXT, `beliefId2` TEXT, `belief3` TEXT, `beliefId3` TEXT, `belief4` TEXT, `beliefId4` TEXT, `belief5` TEXT, `beliefId5` TEXT, `belief6` TEXT, `beliefId6` TEXT, `challenge` TEXT, `rationalBeliefIntensity` TEXT, `comments` TEXT, `sudsEnd` TEXT, `sudsEndPosition` INTEGER NOT NULL, `flagDiary` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only custom and sequence are NOT NULL here. language is nullable text, and nothing in
        // the schema limits its values or links it to any other table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Belief` (`id` TEXT NOT NULL, `belief` TEXT, `defaultBelief` TEXT, `custom` INTEGER NOT NULL, `sequence` INTEGER NOT NULL, `defaultDefinition` TEXT, `definition` TEXT, `articleTitle` TEXT, `language` TEXT, PRIMARY KEY(`id`))");
        // beliefId is plain TEXT with no foreign key. The schema therefore accepts a value that
        // matches no Belief row, and deleting a Belief leaves rows here in place.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Challenge` (`id` TEXT NOT NULL, `challenge` TEXT, `belief` TEXT, `beliefId` TEXT, `problemType` TEXT, `custom` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Emotion` (`id` TEXT NOT NULL, `emotion` TEXT, `category` TEXT, `intensity` TEXT, `custom` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))");
        // diaryId ties a selected emotion to a diary entry by value only. Deleting a CBTDiaryEntry
        // row does not remove its rows here, because no foreign key or cascade is declared.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedEmotion` (`id` TEXT NOT NULL, `diaryId` TEXT, `emotion` TEXT, PRIMARY KEY(`id`))");
        // scale_ids sits in a single TEXT column, so the database holds no per-scale link rows for
        // a quiz. scale_count and question_count are NOT NULL integers stored beside that text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Quiz` (`id` TEXT NOT NULL, `test_name` TEXT, `scale_count` INTEGER NOT NULL, `question_count` INTEGER NOT NULL, `info` TEXT, `scale_ids` TEXT, `language` TEXT, PRIMARY KEY(`id`))");
        // Scale's key column is scale_id, not id, so the expected column map and any query must
        // use that name. question_ids is again one TEXT value rather than a link table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Scale` (`scale_id` TEXT NOT NULL, `scale_name` TEXT, `scale_question_count` INTEGER NOT NULL, `trait_title` TEXT, `question_ids` TEXT, `language` TEXT, PRIMARY KEY(`scale_id`))");
        // Keyed by question_id. s_id is nullable text with no foreign key. keyed, answer, score,
        // answer_count and random_id are all NOT NULL integers, so an inserted question needs a
        // value for each.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Question` (`question_id` TEXT NOT NULL, `s_id` TEXT, `text` TEXT, `keyed` INTEGER NOT NULL, `answer` INTEGER NOT NULL, `score` INTEGER NOT NULL, `answer_count` INTEGER NOT NULL, `random_id` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`question_id`))");
        // The widest quiz table at 24 columns. score_low, score_high, score, question_count and
        // the three app_link_* flags are NOT NULL integers. All the descriptive texts and links
        // may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Result` (`id` TEXT NOT NULL, `scale_id` TEXT, `description` TEXT, `high_text` TEXT, `low_text` TEXT, `average_text` TEXT, `score_low` INTEGER NOT NULL, `score_high` INTEGER NOT NULL, `score` INTEGER NOT NULL, `scale_name` TEXT, `trait_title` TEXT, `question_count` INTEGER NOT NULL, `article_title_high` TEXT, `article_link_high` TEXT, `article_title_low` TEXT, `article_link_low` TEXT, `app_title` TEXT, `app_link` TEXT, `app_link_high` INTEGER NOT NULL, `app_link_low` INTEGER NOT NULL, `app_link_average` INTEGER NOT NULL, `language` TEXT, `none_text` TEXT, `severe_text` TEXT, PRIMARY KEY(`id`))");
        // Has the same columns as Challenge minus custom and language. Both tables use a text
        // beliefId with no foreign key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Statements` (`id` TEXT NOT NULL, `challenge` TEXT, `belief` TEXT, `beliefId` TEXT, `problemType` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Mood` (`id` TEXT NOT NULL, `mood` TEXT, `startLabel` TEXT, `endLabel` TEXT, `language` TEXT, PRIMARY KEY(`id`))");
        // One row per dateId: a second insert with the same dateId hits the primary key. The date
        // is kept twice, as nullable TEXT in date and as a NOT NULL integer in dateInMillis.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MoodLog` (`dateId` TEXT NOT NULL, `date` TEXT, `dateInMillis` INTEGER NOT NULL, `time` TEXT, `comment` TEXT, `mood` TEXT, `moodDx` INTEGER NOT NULL, PRIMARY KEY(`dateId`))");
        // The date is kept as text in date_id and as a NOT NULL integer in date_in_millis. score,
        // accuracy and suicidal are NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ScaleScore` (`id` TEXT NOT NULL, `date_id` TEXT, `scale_id` TEXT, `score` INTEGER NOT NULL, `accuracy` INTEGER NOT NULL, `date_in_millis` INTEGER NOT NULL, `suicidal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Affirmation` (`id` TEXT NOT NULL, `title` TEXT, `definition` TEXT, `affirmation` TEXT, `custom` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))");
        // points is NOT NULL, so every suggestion row carries an integer point value alongside its
        // nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Suggestion` (`id` TEXT NOT NULL, `suggestion` TEXT, `points` INTEGER NOT NULL, `custom` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))");
        // Same three-column shape as SelectedEmotion. diaryId is a plain text reference with no
        // cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedSuggestion` (`id` TEXT NOT NULL, `diaryId` TEXT, `suggestion` TEXT, PRIMARY KEY(`id`))");
        // Per-answer rows with user_id, question_id and s_id as nullable text, none of them
        // enforced as foreign keys. The five integer columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuestionScore` (`id` TEXT NOT NULL, `user_id` TEXT, `question_id` TEXT, `s_id` TEXT, `answer` INTEGER NOT NULL, `score` INTEGER NOT NULL, `keyed` INTEGER NOT NULL, `date_in_millis` INTEGER NOT NULL, `suicidal` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only two columns: a text id and a NOT NULL integer completed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `QuizCompleted` (`id` TEXT NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MoodAction` (`id` TEXT NOT NULL, `moodAction` TEXT, `custom` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))");
        // Stores both a nullable text date and a NOT NULL dateInMillis, like MoodLog, but is keyed
        // by its own id, so one date can have many rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SelectedMoodAction` (`id` TEXT NOT NULL, `date` TEXT, `dateInMillis` INTEGER NOT NULL, `moodAction` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MoodComment` (`id` TEXT NOT NULL, `dateInMillis` INTEGER NOT NULL, `comment` TEXT, PRIMARY KEY(`id`))");
        // isCompleted is a NOT NULL INTEGER column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Goal` (`id` TEXT NOT NULL, `goal` TEXT, `dateInMillis` INTEGER NOT NULL, `isCompleted` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Article, DiaryExample and AudioStatus each store rating as REAL NOT NULL, so every row
        // needs a numeric rating.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Article` (`id` TEXT NOT NULL, `rating` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DiaryExample` (`id` TEXT NOT NULL, `rating` REAL NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioStatus` (`id` TEXT NOT NULL, `previouslyDownloaded` INTEGER NOT NULL, `rating` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Holds a text id and a nullable test_date_str only.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `test_date_str` TEXT, PRIMARY KEY(`id`))");
        // Keyed by dateId, so only one row per dateId can exist. Unlike MoodLog, date here is a
        // NOT NULL INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Points` (`dateId` TEXT NOT NULL, `date` INTEGER NOT NULL, `activityPoints` INTEGER NOT NULL, PRIMARY KEY(`dateId`))");
        // Holds key-value preferences with one column per value type. prefBoolean, prefInteger and
        // prefLong are NOT NULL, so a row always stores integers in those columns, whichever type
        // it uses.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Pref` (`id` TEXT NOT NULL, `type` TEXT, `prefKey` TEXT, `prefString` TEXT, `prefBoolean` INTEGER NOT NULL, `prefInteger` INTEGER NOT NULL, `prefLong` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by dateId like MoodLog and Points. day_rating and user_created are NOT NULL
        // integers, and both text columns are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Summary` (`dateId` TEXT NOT NULL, `date_in_millis` INTEGER NOT NULL, `pleased_text` TEXT, `improve_text` TEXT, `day_rating` INTEGER NOT NULL, `user_created` INTEGER NOT NULL, PRIMARY KEY(`dateId`))");
        // room_master_table holds the identity row that RoomOpenHelper reads on open. It is never
        // dropped in dropAllTables or cleared in clearAllTables, so it survives both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE lets a rerun of createAllTables overwrite the row with the same id
        // instead of failing on the primary key. The literal must equal the first hash passed to
        // RoomOpenHelper below. If they differ, RoomOpenHelper's identity check refuses to open
        // the file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f443a43a1ddee4af5828975505789567')");
      }

      // RoomOpenHelper calls this when no migration path exists and destructive fallback is
      // allowed, and then runs createAllTables. Every user row in these 29 tables is lost. The
      // list must name every table created above, or a stale table would survive recreation with
      // its old shape and fail validation.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CBTDiaryEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `Belief`");
        _db.execSQL("DROP TABLE IF EXISTS `Challenge`");
        _db.execSQL("DROP TABLE IF EXISTS `Emotion`");
        _db.execSQL("DROP TABLE IF EXISTS `SelectedEmotion`");
        _db.execSQL("DROP TABLE IF EXISTS `Quiz`");
        _db.execSQL("DROP TABLE IF EXISTS `Scale`");
        _db.execSQL("DROP TABLE IF EXISTS `Question`");
        _db.execSQL("DROP TABLE IF EXISTS `Result`");
        _db.execSQL("DROP TABLE IF EXISTS `Statements`");
        _db.execSQL("DROP TABLE IF EXISTS `Mood`");
        _db.execSQL("DROP TABLE IF EXISTS `MoodLog`");
        _db.execSQL("DROP TABLE IF EXISTS `ScaleScore`");
        _db.execSQL("DROP TABLE IF EXISTS `Affirmation`");
        _db.execSQL("DROP TABLE IF EXISTS `Suggestion`");
        _db.execSQL("DROP TABLE IF EXISTS `SelectedSuggestion`");
        _db.execSQL("DROP TABLE IF EXISTS `QuestionScore`");
        _db.execSQL("DROP TABLE IF EXISTS `QuizCompleted`");
        _db.execSQL("DROP TABLE IF EXISTS `MoodAction`");
        _db.execSQL("DROP TABLE IF EXISTS `SelectedMoodAction`");
        _db.execSQL("DROP TABLE IF EXISTS `MoodComment`");
        _db.execSQL("DROP TABLE IF EXISTS `Goal`");
        _db.execSQL("DROP TABLE IF EXISTS `Article`");
        _db.execSQL("DROP TABLE IF EXISTS `DiaryExample`");
        _db.execSQL("DROP TABLE IF EXISTS `AudioStatus`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `Points`");
        _db.execSQL("DROP TABLE IF EXISTS `Pref`");
        _db.execSQL("DROP TABLE IF EXISTS `Summary`");
        // mCallbacks is the base class list of callbacks registered on the builder. It is null
        // when none were added, hence the guard. Callbacks hear onDestructiveMigration only after
        // every DROP above has run, so they see the emptied database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, after createAllTables, on a file that had no schema. This class inserts no rows
      // itself, so at this point only the registered callbacks can add any.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is assigned before the invalidation tracker is initialised and before callbacks
      // run. Both therefore work against this open connection, and reordering these steps would
      // hand them a database the base class has not yet recorded.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the migration steps. DBUtil.dropFtsSyncTriggers removes Room's FTS
      // content-sync triggers so that migrations can alter tables. None of the CREATE statements
      // above declares an FTS table.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to restore after migration, since no FTS tables or views are declared that would
      // need triggers rebuilt.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table in the same order as createAllTables and
      // compares it with what TableInfo.read finds in the file. It returns invalid at the first
      // difference, with a message naming the table, its entity class and both shapes. It returns
      // valid only when all 29 match. RoomOpenHelper turns an invalid result into an exception, so
      // a mismatched file is not used.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns for CBTDiaryEntry, with capacity 28 for its 28 columns. Each Column
        // takes name, type affinity, NOT NULL flag, primary-key position, default value and
        // origin. For example, id is ("TEXT", true, 1), the sole key column, while title is
        // ("TEXT", false, 0), nullable and not in the key. The default is null because the CREATE
        // statement declares none.
        final HashMap<String, TableInfo.Column> _columnsCBTDiaryEntry = new HashMap<String, TableInfo.Column>(28);
        _columnsCBTDiaryEntry.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("event", new TableInfo.Column("event", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("emotionList", new TableInfo.Column("emotionList", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("sudsStart", new TableInfo.Column("sudsStart", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("sudsStartPosition", new TableInfo.Column("sudsStartPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("thoughts", new TableInfo.Column("thoughts", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("irrationalBeliefIntensity", new TableInfo.Column("irrationalBeliefIntensity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("problemType", new TableInfo.Column("problemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("belief1", new TableInfo.Column("belief1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("beliefId1", new TableInfo.Column("beliefId1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("belief2", new TableInfo.Column("belief2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("beliefId2", new TableInfo.Column("beliefId2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("belief3", new TableInfo.Column("belief3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("beliefId3", new TableInfo.Column("beliefId3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("belief4", new TableInfo.Column("belief4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("beliefId4", new TableInfo.Column("beliefId4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("belief5", new TableInfo.Column("belief5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("beliefId5", new TableInfo.Column("beliefId5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("belief6", new TableInfo.Column("belief6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("beliefId6", new TableInfo.Column("beliefId6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("challenge", new TableInfo.Column("challenge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("rationalBeliefIntensity", new TableInfo.Column("rationalBeliefIntensity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("comments", new TableInfo.Column("comments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("sudsEnd", new TableInfo.Column("sudsEnd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("sudsEndPosition", new TableInfo.Column("sudsEndPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCBTDiaryEntry.put("flagDiary", new TableInfo.Column("flagDiary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: no foreign keys or indices are expected, matching a CREATE that declares
        // neither. Each later table uses empty sets the same way.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCBTDiaryEntry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCBTDiaryEntry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCBTDiaryEntry = new TableInfo("CBTDiaryEntry", _columnsCBTDiaryEntry, _foreignKeysCBTDiaryEntry, _indicesCBTDiaryEntry);
        // Reads the live shape of CBTDiaryEntry from the file. A table that does not exist reads
        // back with no columns, so the comparison below fails instead of passing.
        final TableInfo _existingCBTDiaryEntry = TableInfo.read(_db, "CBTDiaryEntry");
        // On a mismatch the method returns immediately, so later tables are not checked and the
        // message reports only this first difference.
        if (!_infoCBTDiaryEntry.equals(_existingCBTDiaryEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "CBTDiaryEntry(com.lanmenix.depression.data.model.CBTDiaryEntry).\n"
                  + " Expected:\n" + _infoCBTDiaryEntry + "\n"
                  + " Found:\n" + _existingCBTDiaryEntry);
        }
        // Belief expects nine columns. custom and sequence are NOT NULL to match INTEGER NOT NULL
        // in its CREATE statement. A nullable INTEGER in the file would read back with notNull
        // false and fail here.
        final HashMap<String, TableInfo.Column> _columnsBelief = new HashMap<String, TableInfo.Column>(9);
        _columnsBelief.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("belief", new TableInfo.Column("belief", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("defaultBelief", new TableInfo.Column("defaultBelief", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("defaultDefinition", new TableInfo.Column("defaultDefinition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("definition", new TableInfo.Column("definition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("articleTitle", new TableInfo.Column("articleTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelief.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBelief = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBelief = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBelief = new TableInfo("Belief", _columnsBelief, _foreignKeysBelief, _indicesBelief);
        final TableInfo _existingBelief = TableInfo.read(_db, "Belief");
        if (!_infoBelief.equals(_existingBelief)) {
          return new RoomOpenHelper.ValidationResult(false, "Belief(com.lanmenix.depression.data.model.Belief).\n"
                  + " Expected:\n" + _infoBelief + "\n"
                  + " Found:\n" + _existingBelief);
        }
        // Challenge expects seven columns with id as the only key column (position 1). custom is
        // the only NOT NULL column besides the key.
        final HashMap<String, TableInfo.Column> _columnsChallenge = new HashMap<String, TableInfo.Column>(7);
        _columnsChallenge.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("challenge", new TableInfo.Column("challenge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("belief", new TableInfo.Column("belief", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("beliefId", new TableInfo.Column("beliefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("problemType", new TableInfo.Column("problemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChallenge.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChallenge = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChallenge = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChallenge = new TableInfo("Challenge", _columnsChallenge, _foreignKeysChallenge, _indicesChallenge);
        final TableInfo _existingChallenge = TableInfo.read(_db, "Challenge");
        if (!_infoChallenge.equals(_existingChallenge)) {
          return new RoomOpenHelper.ValidationResult(false, "Challenge(com.lanmenix.depression.data.model.Challenge).\n"
                  + " Expected:\n" + _infoChallenge + "\n"
                  + " Found:\n" + _existingChallenge);
        }
        // Emotion expects six columns. Its intensity is TEXT, not INTEGER, so a file storing it as
        // an integer column would fail this check.
        final HashMap<String, TableInfo.Column> _columnsEmotion = new HashMap<String, TableInfo.Column>(6);
        _columnsEmotion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("emotion", new TableInfo.Column("emotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("intensity", new TableInfo.Column("intensity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmotion.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmotion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmotion = new TableInfo("Emotion", _columnsEmotion, _foreignKeysEmotion, _indicesEmotion);
        final TableInfo _existingEmotion = TableInfo.read(_db, "Emotion");
        if (!_infoEmotion.equals(_existingEmotion)) {
          return new RoomOpenHelper.ValidationResult(false, "Emotion(com.lanmenix.depression.data.model.Emotion).\n"
                  + " Expected:\n" + _infoEmotion + "\n"
                  + " Found:\n" + _existingEmotion);
        }
        // SelectedEmotion expects three columns. diaryId carries no foreign key in either the
        // CREATE statement or these empty sets, and both must agree for the check to pass.
        final HashMap<String, TableInfo.Column> _columnsSelectedEmotion = new HashMap<String, TableInfo.Column>(3);
        _columnsSelectedEmotion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedEmotion.put("diaryId", new TableInfo.Column("diaryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedEmotion.put("emotion", new TableInfo.Column("emotion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedEmotion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedEmotion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedEmotion = new TableInfo("SelectedEmotion", _columnsSelectedEmotion, _foreignKeysSelectedEmotion, _indicesSelectedEmotion);
        final TableInfo _existingSelectedEmotion = TableInfo.read(_db, "SelectedEmotion");
        if (!_infoSelectedEmotion.equals(_existingSelectedEmotion)) {
          return new RoomOpenHelper.ValidationResult(false, "SelectedEmotion(com.lanmenix.depression.data.model.SelectedEmotion).\n"
                  + " Expected:\n" + _infoSelectedEmotion + "\n"
                  + " Found:\n" + _existingSelectedEmotion);
        }
        // Quiz expects seven columns. scale_count and question_count are NOT NULL integers, and
        // scale_ids is nullable text.
        final HashMap<String, TableInfo.Column> _columnsQuiz = new HashMap<String, TableInfo.Column>(7);
        _columnsQuiz.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("test_name", new TableInfo.Column("test_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("scale_count", new TableInfo.Column("scale_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("question_count", new TableInfo.Column("question_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("info", new TableInfo.Column("info", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("scale_ids", new TableInfo.Column("scale_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuiz.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuiz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuiz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuiz = new TableInfo("Quiz", _columnsQuiz, _foreignKeysQuiz, _indicesQuiz);
        final TableInfo _existingQuiz = TableInfo.read(_db, "Quiz");
        if (!_infoQuiz.equals(_existingQuiz)) {
          return new RoomOpenHelper.ValidationResult(false, "Quiz(com.lanmenix.depression.quiz.model.Quiz).\n"
                  + " Expected:\n" + _infoQuiz + "\n"
                  + " Found:\n" + _existingQuiz);
        }
        // Scale expects six columns and its key is scale_id at position 1. Renaming the key column
        // means changing the CREATE, this map and its read name together.
        final HashMap<String, TableInfo.Column> _columnsScale = new HashMap<String, TableInfo.Column>(6);
        _columnsScale.put("scale_id", new TableInfo.Column("scale_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("scale_name", new TableInfo.Column("scale_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("scale_question_count", new TableInfo.Column("scale_question_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("trait_title", new TableInfo.Column("trait_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("question_ids", new TableInfo.Column("question_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScale.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScale = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScale = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScale = new TableInfo("Scale", _columnsScale, _foreignKeysScale, _indicesScale);
        final TableInfo _existingScale = TableInfo.read(_db, "Scale");
        if (!_infoScale.equals(_existingScale)) {
          return new RoomOpenHelper.ValidationResult(false, "Scale(com.lanmenix.depression.quiz.model.Scale).\n"
                  + " Expected:\n" + _infoScale + "\n"
                  + " Found:\n" + _existingScale);
        }
        // Question expects nine columns. The key is question_id, and five integer columns are NOT
        // NULL. Each pairing of affinity and nullability must match its CREATE exactly, or the
        // check fails.
        final HashMap<String, TableInfo.Column> _columnsQuestion = new HashMap<String, TableInfo.Column>(9);
        _columnsQuestion.put("question_id", new TableInfo.Column("question_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("s_id", new TableInfo.Column("s_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("keyed", new TableInfo.Column("keyed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("answer", new TableInfo.Column("answer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("answer_count", new TableInfo.Column("answer_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("random_id", new TableInfo.Column("random_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestion.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestion = new TableInfo("Question", _columnsQuestion, _foreignKeysQuestion, _indicesQuestion);
        final TableInfo _existingQuestion = TableInfo.read(_db, "Question");
        if (!_infoQuestion.equals(_existingQuestion)) {
          return new RoomOpenHelper.ValidationResult(false, "Question(com.lanmenix.depression.quiz.model.Question).\n"
                  + " Expected:\n" + _infoQuestion + "\n"
                  + " Found:\n" + _existingQuestion);
        }
        // Result expects 24 columns, with the map sized to match. The eight integer columns (three
        // scores, question_count and three app_link flags among them) are NOT NULL, and the rest
        // are nullable text.
        final HashMap<String, TableInfo.Column> _columnsResult = new HashMap<String, TableInfo.Column>(24);
        _columnsResult.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("scale_id", new TableInfo.Column("scale_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("high_text", new TableInfo.Column("high_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("low_text", new TableInfo.Column("low_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("average_text", new TableInfo.Column("average_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("score_low", new TableInfo.Column("score_low", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("score_high", new TableInfo.Column("score_high", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("scale_name", new TableInfo.Column("scale_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("trait_title", new TableInfo.Column("trait_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("question_count", new TableInfo.Column("question_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("article_title_high", new TableInfo.Column("article_title_high", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("article_link_high", new TableInfo.Column("article_link_high", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("article_title_low", new TableInfo.Column("article_title_low", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("article_link_low", new TableInfo.Column("article_link_low", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("app_title", new TableInfo.Column("app_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("app_link", new TableInfo.Column("app_link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("app_link_high", new TableInfo.Column("app_link_high", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("app_link_low", new TableInfo.Column("app_link_low", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("app_link_average", new TableInfo.Column("app_link_average", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("none_text", new TableInfo.Column("none_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResult.put("severe_text", new TableInfo.Column("severe_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResult = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResult = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResult = new TableInfo("Result", _columnsResult, _foreignKeysResult, _indicesResult);
        final TableInfo _existingResult = TableInfo.read(_db, "Result");
        if (!_infoResult.equals(_existingResult)) {
          return new RoomOpenHelper.ValidationResult(false, "Result(com.lanmenix.depression.quiz.model.Result).\n"
                  + " Expected:\n" + _infoResult + "\n"
                  + " Found:\n" + _existingResult);
        }
        // Statements expects five columns, all nullable text except the key id.
        final HashMap<String, TableInfo.Column> _columnsStatements = new HashMap<String, TableInfo.Column>(5);
        _columnsStatements.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("challenge", new TableInfo.Column("challenge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("belief", new TableInfo.Column("belief", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("beliefId", new TableInfo.Column("beliefId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatements.put("problemType", new TableInfo.Column("problemType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatements = new TableInfo("Statements", _columnsStatements, _foreignKeysStatements, _indicesStatements);
        final TableInfo _existingStatements = TableInfo.read(_db, "Statements");
        if (!_infoStatements.equals(_existingStatements)) {
          return new RoomOpenHelper.ValidationResult(false, "Statements(com.lanmenix.depression.data.model.Statements).\n"
                  + " Expected:\n" + _infoStatements + "\n"
                  + " Found:\n" + _existingStatements);
        }
        // Mood expects five columns: a key id plus four nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsMood = new HashMap<String, TableInfo.Column>(5);
        _columnsMood.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMood.put("mood", new TableInfo.Column("mood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMood.put("startLabel", new TableInfo.Column("startLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMood.put("endLabel", new TableInfo.Column("endLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMood.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMood = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMood = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMood = new TableInfo("Mood", _columnsMood, _foreignKeysMood, _indicesMood);
        final TableInfo _existingMood = TableInfo.read(_db, "Mood");
        if (!_infoMood.equals(_existingMood)) {
          return new RoomOpenHelper.ValidationResult(false, "Mood(com.lanmenix.depression.mood.model.Mood).\n"
                  + " Expected:\n" + _infoMood + "\n"
                  + " Found:\n" + _existingMood);
        }
        // MoodLog's key is dateId, not id. dateInMillis and moodDx are the NOT NULL integers, and
        // date is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsMoodLog = new HashMap<String, TableInfo.Column>(7);
        _columnsMoodLog.put("dateId", new TableInfo.Column("dateId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLog.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLog.put("dateInMillis", new TableInfo.Column("dateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLog.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLog.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLog.put("mood", new TableInfo.Column("mood", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodLog.put("moodDx", new TableInfo.Column("moodDx", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoodLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoodLog = new TableInfo("MoodLog", _columnsMoodLog, _foreignKeysMoodLog, _indicesMoodLog);
        final TableInfo _existingMoodLog = TableInfo.read(_db, "MoodLog");
        if (!_infoMoodLog.equals(_existingMoodLog)) {
          return new RoomOpenHelper.ValidationResult(false, "MoodLog(com.lanmenix.depression.mood.model.MoodLog).\n"
                  + " Expected:\n" + _infoMoodLog + "\n"
                  + " Found:\n" + _existingMoodLog);
        }
        // ScaleScore expects seven columns, and four of them are NOT NULL integers: score,
        // accuracy, date_in_millis and suicidal.
        final HashMap<String, TableInfo.Column> _columnsScaleScore = new HashMap<String, TableInfo.Column>(7);
        _columnsScaleScore.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleScore.put("date_id", new TableInfo.Column("date_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleScore.put("scale_id", new TableInfo.Column("scale_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleScore.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleScore.put("accuracy", new TableInfo.Column("accuracy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleScore.put("date_in_millis", new TableInfo.Column("date_in_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScaleScore.put("suicidal", new TableInfo.Column("suicidal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScaleScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScaleScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScaleScore = new TableInfo("ScaleScore", _columnsScaleScore, _foreignKeysScaleScore, _indicesScaleScore);
        final TableInfo _existingScaleScore = TableInfo.read(_db, "ScaleScore");
        if (!_infoScaleScore.equals(_existingScaleScore)) {
          return new RoomOpenHelper.ValidationResult(false, "ScaleScore(com.lanmenix.depression.quiz.model.ScaleScore).\n"
                  + " Expected:\n" + _infoScaleScore + "\n"
                  + " Found:\n" + _existingScaleScore);
        }
        // Affirmation expects six columns. custom is the only NOT NULL column besides the key.
        final HashMap<String, TableInfo.Column> _columnsAffirmation = new HashMap<String, TableInfo.Column>(6);
        _columnsAffirmation.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffirmation.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffirmation.put("definition", new TableInfo.Column("definition", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffirmation.put("affirmation", new TableInfo.Column("affirmation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffirmation.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAffirmation.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAffirmation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAffirmation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAffirmation = new TableInfo("Affirmation", _columnsAffirmation, _foreignKeysAffirmation, _indicesAffirmation);
        final TableInfo _existingAffirmation = TableInfo.read(_db, "Affirmation");
        if (!_infoAffirmation.equals(_existingAffirmation)) {
          return new RoomOpenHelper.ValidationResult(false, "Affirmation(com.lanmenix.depression.data.model.Affirmation).\n"
                  + " Expected:\n" + _infoAffirmation + "\n"
                  + " Found:\n" + _existingAffirmation);
        }
        // Suggestion expects five columns, with points and custom as NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsSuggestion = new HashMap<String, TableInfo.Column>(5);
        _columnsSuggestion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("suggestion", new TableInfo.Column("suggestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSuggestion.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSuggestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSuggestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSuggestion = new TableInfo("Suggestion", _columnsSuggestion, _foreignKeysSuggestion, _indicesSuggestion);
        final TableInfo _existingSuggestion = TableInfo.read(_db, "Suggestion");
        if (!_infoSuggestion.equals(_existingSuggestion)) {
          return new RoomOpenHelper.ValidationResult(false, "Suggestion(com.lanmenix.depression.suggestions.Suggestion).\n"
                  + " Expected:\n" + _infoSuggestion + "\n"
                  + " Found:\n" + _existingSuggestion);
        }
        // SelectedSuggestion expects the same three-column layout as SelectedEmotion, with
        // suggestion in place of emotion.
        final HashMap<String, TableInfo.Column> _columnsSelectedSuggestion = new HashMap<String, TableInfo.Column>(3);
        _columnsSelectedSuggestion.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedSuggestion.put("diaryId", new TableInfo.Column("diaryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedSuggestion.put("suggestion", new TableInfo.Column("suggestion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedSuggestion = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedSuggestion = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedSuggestion = new TableInfo("SelectedSuggestion", _columnsSelectedSuggestion, _foreignKeysSelectedSuggestion, _indicesSelectedSuggestion);
        final TableInfo _existingSelectedSuggestion = TableInfo.read(_db, "SelectedSuggestion");
        if (!_infoSelectedSuggestion.equals(_existingSelectedSuggestion)) {
          return new RoomOpenHelper.ValidationResult(false, "SelectedSuggestion(com.lanmenix.depression.suggestions.selectedsuggestions.SelectedSuggestion).\n"
                  + " Expected:\n" + _infoSelectedSuggestion + "\n"
                  + " Found:\n" + _existingSelectedSuggestion);
        }
        // QuestionScore expects nine columns, and five of them are NOT NULL integers. The text
        // references user_id, question_id and s_id are nullable.
        final HashMap<String, TableInfo.Column> _columnsQuestionScore = new HashMap<String, TableInfo.Column>(9);
        _columnsQuestionScore.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("user_id", new TableInfo.Column("user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("question_id", new TableInfo.Column("question_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("s_id", new TableInfo.Column("s_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("answer", new TableInfo.Column("answer", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("keyed", new TableInfo.Column("keyed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("date_in_millis", new TableInfo.Column("date_in_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuestionScore.put("suicidal", new TableInfo.Column("suicidal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionScore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionScore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionScore = new TableInfo("QuestionScore", _columnsQuestionScore, _foreignKeysQuestionScore, _indicesQuestionScore);
        final TableInfo _existingQuestionScore = TableInfo.read(_db, "QuestionScore");
        if (!_infoQuestionScore.equals(_existingQuestionScore)) {
          return new RoomOpenHelper.ValidationResult(false, "QuestionScore(com.lanmenix.depression.quiz.model.QuestionScore).\n"
                  + " Expected:\n" + _infoQuestionScore + "\n"
                  + " Found:\n" + _existingQuestionScore);
        }
        // QuizCompleted expects two columns, with the capacity set to 2 to match.
        final HashMap<String, TableInfo.Column> _columnsQuizCompleted = new HashMap<String, TableInfo.Column>(2);
        _columnsQuizCompleted.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuizCompleted.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuizCompleted = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuizCompleted = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuizCompleted = new TableInfo("QuizCompleted", _columnsQuizCompleted, _foreignKeysQuizCompleted, _indicesQuizCompleted);
        final TableInfo _existingQuizCompleted = TableInfo.read(_db, "QuizCompleted");
        if (!_infoQuizCompleted.equals(_existingQuizCompleted)) {
          return new RoomOpenHelper.ValidationResult(false, "QuizCompleted(com.lanmenix.depression.quiz.model.QuizCompleted).\n"
                  + " Expected:\n" + _infoQuizCompleted + "\n"
                  + " Found:\n" + _existingQuizCompleted);
        }
        // MoodAction expects four columns, with custom as the only NOT NULL column besides the
        // key.
        final HashMap<String, TableInfo.Column> _columnsMoodAction = new HashMap<String, TableInfo.Column>(4);
        _columnsMoodAction.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodAction.put("moodAction", new TableInfo.Column("moodAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodAction.put("custom", new TableInfo.Column("custom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodAction.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoodAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoodAction = new TableInfo("MoodAction", _columnsMoodAction, _foreignKeysMoodAction, _indicesMoodAction);
        final TableInfo _existingMoodAction = TableInfo.read(_db, "MoodAction");
        if (!_infoMoodAction.equals(_existingMoodAction)) {
          return new RoomOpenHelper.ValidationResult(false, "MoodAction(com.lanmenix.depression.mood.model.MoodAction).\n"
                  + " Expected:\n" + _infoMoodAction + "\n"
                  + " Found:\n" + _existingMoodAction);
        }
        // SelectedMoodAction expects four columns. dateInMillis is the only NOT NULL integer, and
        // date and moodAction are nullable text.
        final HashMap<String, TableInfo.Column> _columnsSelectedMoodAction = new HashMap<String, TableInfo.Column>(4);
        _columnsSelectedMoodAction.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMoodAction.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMoodAction.put("dateInMillis", new TableInfo.Column("dateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelectedMoodAction.put("moodAction", new TableInfo.Column("moodAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelectedMoodAction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelectedMoodAction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelectedMoodAction = new TableInfo("SelectedMoodAction", _columnsSelectedMoodAction, _foreignKeysSelectedMoodAction, _indicesSelectedMoodAction);
        final TableInfo _existingSelectedMoodAction = TableInfo.read(_db, "SelectedMoodAction");
        if (!_infoSelectedMoodAction.equals(_existingSelectedMoodAction)) {
          return new RoomOpenHelper.ValidationResult(false, "SelectedMoodAction(com.lanmenix.depression.mood.model.SelectedMoodAction).\n"
                  + " Expected:\n" + _infoSelectedMoodAction + "\n"
                  + " Found:\n" + _existingSelectedMoodAction);
        }
        // MoodComment expects three columns, with dateInMillis NOT NULL and comment nullable.
        final HashMap<String, TableInfo.Column> _columnsMoodComment = new HashMap<String, TableInfo.Column>(3);
        _columnsMoodComment.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodComment.put("dateInMillis", new TableInfo.Column("dateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoodComment.put("comment", new TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoodComment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMoodComment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMoodComment = new TableInfo("MoodComment", _columnsMoodComment, _foreignKeysMoodComment, _indicesMoodComment);
        final TableInfo _existingMoodComment = TableInfo.read(_db, "MoodComment");
        if (!_infoMoodComment.equals(_existingMoodComment)) {
          return new RoomOpenHelper.ValidationResult(false, "MoodComment(com.lanmenix.depression.mood.model.MoodComment).\n"
                  + " Expected:\n" + _infoMoodComment + "\n"
                  + " Found:\n" + _existingMoodComment);
        }
        // Goal expects four columns. isCompleted is checked as INTEGER NOT NULL, matching its
        // CREATE.
        final HashMap<String, TableInfo.Column> _columnsGoal = new HashMap<String, TableInfo.Column>(4);
        _columnsGoal.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("goal", new TableInfo.Column("goal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("dateInMillis", new TableInfo.Column("dateInMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoal.put("isCompleted", new TableInfo.Column("isCompleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoal = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoal = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoal = new TableInfo("Goal", _columnsGoal, _foreignKeysGoal, _indicesGoal);
        final TableInfo _existingGoal = TableInfo.read(_db, "Goal");
        if (!_infoGoal.equals(_existingGoal)) {
          return new RoomOpenHelper.ValidationResult(false, "Goal(com.lanmenix.depression.goals.Goal).\n"
                  + " Expected:\n" + _infoGoal + "\n"
                  + " Found:\n" + _existingGoal);
        }
        // Article expects two columns. rating has REAL affinity and NOT NULL, so a file storing it
        // as INTEGER would fail this comparison.
        final HashMap<String, TableInfo.Column> _columnsArticle = new HashMap<String, TableInfo.Column>(2);
        _columnsArticle.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticle.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticle = new TableInfo("Article", _columnsArticle, _foreignKeysArticle, _indicesArticle);
        final TableInfo _existingArticle = TableInfo.read(_db, "Article");
        if (!_infoArticle.equals(_existingArticle)) {
          return new RoomOpenHelper.ValidationResult(false, "Article(com.lanmenix.depression.info.article.Article).\n"
                  + " Expected:\n" + _infoArticle + "\n"
                  + " Found:\n" + _existingArticle);
        }
        // DiaryExample has exactly the same two-column shape as Article, but it is checked as a
        // separate table with its own entity name in the message.
        final HashMap<String, TableInfo.Column> _columnsDiaryExample = new HashMap<String, TableInfo.Column>(2);
        _columnsDiaryExample.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiaryExample.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiaryExample = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiaryExample = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiaryExample = new TableInfo("DiaryExample", _columnsDiaryExample, _foreignKeysDiaryExample, _indicesDiaryExample);
        final TableInfo _existingDiaryExample = TableInfo.read(_db, "DiaryExample");
        if (!_infoDiaryExample.equals(_existingDiaryExample)) {
          return new RoomOpenHelper.ValidationResult(false, "DiaryExample(com.lanmenix.depression.info.diaryexamples.DiaryExample).\n"
                  + " Expected:\n" + _infoDiaryExample + "\n"
                  + " Found:\n" + _existingDiaryExample);
        }
        // AudioStatus expects three columns: the key, a NOT NULL integer previouslyDownloaded and
        // a NOT NULL REAL rating.
        final HashMap<String, TableInfo.Column> _columnsAudioStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsAudioStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioStatus.put("previouslyDownloaded", new TableInfo.Column("previouslyDownloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioStatus.put("rating", new TableInfo.Column("rating", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioStatus = new TableInfo("AudioStatus", _columnsAudioStatus, _foreignKeysAudioStatus, _indicesAudioStatus);
        final TableInfo _existingAudioStatus = TableInfo.read(_db, "AudioStatus");
        if (!_infoAudioStatus.equals(_existingAudioStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "AudioStatus(com.lanmenix.depression.audios.download.AudioStatus).\n"
                  + " Expected:\n" + _infoAudioStatus + "\n"
                  + " Found:\n" + _existingAudioStatus);
        }
        // User expects two columns, and test_date_str is nullable.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(2);
        _columnsUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("test_date_str", new TableInfo.Column("test_date_str", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.lanmenix.depression.quiz.model.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Points' key is dateId. date and activityPoints are both NOT NULL integers here, unlike
        // the text date column in MoodLog.
        final HashMap<String, TableInfo.Column> _columnsPoints = new HashMap<String, TableInfo.Column>(3);
        _columnsPoints.put("dateId", new TableInfo.Column("dateId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoints.put("activityPoints", new TableInfo.Column("activityPoints", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoints = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoints = new TableInfo("Points", _columnsPoints, _foreignKeysPoints, _indicesPoints);
        final TableInfo _existingPoints = TableInfo.read(_db, "Points");
        if (!_infoPoints.equals(_existingPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "Points(com.lanmenix.depression.points.Points).\n"
                  + " Expected:\n" + _infoPoints + "\n"
                  + " Found:\n" + _existingPoints);
        }
        // Pref expects seven columns. The three typed value columns prefBoolean, prefInteger and
        // prefLong are NOT NULL, while prefString, type and prefKey may be NULL.
        final HashMap<String, TableInfo.Column> _columnsPref = new HashMap<String, TableInfo.Column>(7);
        _columnsPref.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPref.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPref.put("prefKey", new TableInfo.Column("prefKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPref.put("prefString", new TableInfo.Column("prefString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPref.put("prefBoolean", new TableInfo.Column("prefBoolean", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPref.put("prefInteger", new TableInfo.Column("prefInteger", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPref.put("prefLong", new TableInfo.Column("prefLong", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPref = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPref = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPref = new TableInfo("Pref", _columnsPref, _foreignKeysPref, _indicesPref);
        final TableInfo _existingPref = TableInfo.read(_db, "Pref");
        if (!_infoPref.equals(_existingPref)) {
          return new RoomOpenHelper.ValidationResult(false, "Pref(com.lanmenix.depression.prefs.Pref).\n"
                  + " Expected:\n" + _infoPref + "\n"
                  + " Found:\n" + _existingPref);
        }
        // Summary, the last table checked, keys on dateId. date_in_millis, day_rating and
        // user_created are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsSummary = new HashMap<String, TableInfo.Column>(6);
        _columnsSummary.put("dateId", new TableInfo.Column("dateId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("date_in_millis", new TableInfo.Column("date_in_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("pleased_text", new TableInfo.Column("pleased_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("improve_text", new TableInfo.Column("improve_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("day_rating", new TableInfo.Column("day_rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSummary.put("user_created", new TableInfo.Column("user_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSummary = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSummary = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSummary = new TableInfo("Summary", _columnsSummary, _foreignKeysSummary, _indicesSummary);
        final TableInfo _existingSummary = TableInfo.read(_db, "Summary");
        if (!_infoSummary.equals(_existingSummary)) {
          return new RoomOpenHelper.ValidationResult(false, "Summary(com.lanmenix.depression.summary.Summary).\n"
                  + " Expected:\n" + _infoSummary + "\n"
                  + " Found:\n" + _existingSummary);
        }
        // Reached only when all 29 tables matched. null is passed because a valid result carries
        // no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f443a43a1ddee4af5828975505789567", "e11a24aa489e12342f8a98d088e988d7");
    // Combines the context and database name from the builder configuration with the
    // RoomOpenHelper callback. With a null name, SupportSQLiteOpenHelper opens an in-memory
    // database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the builder configuration, so the SQLite implementation behind the
    // helper is chosen there, not in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker watches writes to the tables named here and notifies observers whose queries read
  // them. The shadow-table and view maps are empty because no FTS tables or views are declared.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Must name the same 29 tables as createAllTables. A table missing from this list would still
    // work for queries, but writes to it would not notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CBTDiaryEntry","Belief","Challenge","Emotion","SelectedEmotion","Quiz","Scale","Question","Result","Statements","Mood","MoodLog","ScaleScore","Affirmation","Suggestion","SelectedSuggestion","QuestionScore","QuizCompleted","MoodAction","SelectedMoodAction","MoodComment","Goal","Article","DiaryExample","AudioStatus","User","Points","Pref","Summary");
  }

  // Deletes every row from every user table while keeping the schema and room_master_table. The
  // database stays valid for the next open without recreation.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries. The
    // deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    // Opens or reuses the writable connection. The DELETE statements and the checkpoint after the
    // transaction run on it.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All 29 deletes commit together or not at all. If any statement throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back every delete already
      // run.
      super.beginTransaction();
      // No foreign keys are declared, so the order of these deletes has no effect on the result.
      _db.execSQL("DELETE FROM `CBTDiaryEntry`");
      _db.execSQL("DELETE FROM `Belief`");
      _db.execSQL("DELETE FROM `Challenge`");
      _db.execSQL("DELETE FROM `Emotion`");
      _db.execSQL("DELETE FROM `SelectedEmotion`");
      _db.execSQL("DELETE FROM `Quiz`");
      _db.execSQL("DELETE FROM `Scale`");
      _db.execSQL("DELETE FROM `Question`");
      _db.execSQL("DELETE FROM `Result`");
      _db.execSQL("DELETE FROM `Statements`");
      _db.execSQL("DELETE FROM `Mood`");
      _db.execSQL("DELETE FROM `MoodLog`");
      _db.execSQL("DELETE FROM `ScaleScore`");
      _db.execSQL("DELETE FROM `Affirmation`");
      _db.execSQL("DELETE FROM `Suggestion`");
      _db.execSQL("DELETE FROM `SelectedSuggestion`");
      _db.execSQL("DELETE FROM `QuestionScore`");
      _db.execSQL("DELETE FROM `QuizCompleted`");
      _db.execSQL("DELETE FROM `MoodAction`");
      _db.execSQL("DELETE FROM `SelectedMoodAction`");
      _db.execSQL("DELETE FROM `MoodComment`");
      _db.execSQL("DELETE FROM `Goal`");
      _db.execSQL("DELETE FROM `Article`");
      _db.execSQL("DELETE FROM `DiaryExample`");
      _db.execSQL("DELETE FROM `AudioStatus`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `Points`");
      _db.execSQL("DELETE FROM `Pref`");
      _db.execSQL("DELETE FROM `Summary`");
      // Marks the transaction for commit. It is reached only when all 29 deletes ran without
      // throwing.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether setTransactionSuccessful ran. It is in finally
      // so the transaction is closed even when a delete throws.
      super.endTransaction();
      // A FULL write-ahead-log checkpoint copies logged changes into the main file. The returned
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction,
      // the vacuum is skipped, and the rows stay deleted while the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares it needs. The
  // Room base class checks these against the converters supplied on the builder. Each of the 24
  // DAO types appears exactly once.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuizDao.class, QuizDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaleDao.class, ScaleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionDao.class, QuestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DiaryDao.class, DiaryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BeliefDao.class, BeliefDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChallengeDao.class, ChallengeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmotionDao.class, EmotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectedEmotionDao.class, SelectedEmotionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResultDao.class, ResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatementDao.class, StatementDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoodDao.class, MoodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ScaleScoresDao.class, ScaleScoresDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SuggestionDao.class, SuggestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectedSuggestionDao.class, SelectedSuggestionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuestionScoreDao.class, QuestionScoreDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoodActionDao.class, MoodActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelectedMoodActionDao.class, SelectedMoodActionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoalDao.class, GoalDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(InfoDao.class, InfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PointsDao.class, PointsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AffirmationDao.class, AffirmationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PreferenceDao.class, PreferenceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SummaryDao.class, SummaryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set: this database declares no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared, so only migrations supplied on the builder or destructive
  // fallback can move an older file to version 2. Arrays.asList with no arguments gives an empty
  // fixed-size list.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unlocked read returns a DAO that already exists without
  // locking. Otherwise the check is repeated inside synchronized(this), so two threads racing here
  // still build only one QuizDao_Impl. Without volatile on the field, a thread could see a
  // reference to a DAO whose construction it has not yet observed. Every getter below uses this
  // pattern with its own field, and all of them lock on this database object.
  @Override
  public QuizDao getQuizDao() {
    if (_quizDao != null) {
      return _quizDao;
    } else {
      synchronized(this) {
        if(_quizDao == null) {
          _quizDao = new QuizDao_Impl(this);
        }
        return _quizDao;
      }
    }
  }

  // Same lazy pattern, caching one ScaleDao_Impl built around this database.
  @Override
  public ScaleDao getScaleDao() {
    if (_scaleDao != null) {
      return _scaleDao;
    } else {
      synchronized(this) {
        if(_scaleDao == null) {
          _scaleDao = new ScaleDao_Impl(this);
        }
        return _scaleDao;
      }
    }
  }

  // Builds and caches one QuestionDao_Impl on first call, and later calls skip the lock.
  @Override
  public QuestionDao getQuestionDao() {
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuestionDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }

  // Returns the single cached DiaryDao_Impl, created under the database lock on first use.
  @Override
  public DiaryDao getDiaryDao() {
    if (_diaryDao != null) {
      return _diaryDao;
    } else {
      synchronized(this) {
        if(_diaryDao == null) {
          _diaryDao = new DiaryDao_Impl(this);
        }
        return _diaryDao;
      }
    }
  }

  // Same double-checked creation for the belief DAO, held in _beliefDao.
  @Override
  public BeliefDao getBeliefDao() {
    if (_beliefDao != null) {
      return _beliefDao;
    } else {
      synchronized(this) {
        if(_beliefDao == null) {
          _beliefDao = new BeliefDao_Impl(this);
        }
        return _beliefDao;
      }
    }
  }

  // Lazily builds the challenge DAO once and then returns the cached instance without locking.
  @Override
  public ChallengeDao getChallengeDao() {
    if (_challengeDao != null) {
      return _challengeDao;
    } else {
      synchronized(this) {
        if(_challengeDao == null) {
          _challengeDao = new ChallengeDao_Impl(this);
        }
        return _challengeDao;
      }
    }
  }

  // Caches one EmotionDao_Impl using the same locked recheck as the other getters.
  @Override
  public EmotionDao getEmotionDao() {
    if (_emotionDao != null) {
      return _emotionDao;
    } else {
      synchronized(this) {
        if(_emotionDao == null) {
          _emotionDao = new EmotionDao_Impl(this);
        }
        return _emotionDao;
      }
    }
  }

  // The getter name is plural, but it fills and returns the singular _selectedEmotionDao field
  // with one SelectedEmotionDao_Impl.
  @Override
  public SelectedEmotionDao getSelectedEmotionsDao() {
    if (_selectedEmotionDao != null) {
      return _selectedEmotionDao;
    } else {
      synchronized(this) {
        if(_selectedEmotionDao == null) {
          _selectedEmotionDao = new SelectedEmotionDao_Impl(this);
        }
        return _selectedEmotionDao;
      }
    }
  }

  // Builds the result DAO on first use under the lock, then returns the cached instance.
  @Override
  public ResultDao getResultDao() {
    if (_resultDao != null) {
      return _resultDao;
    } else {
      synchronized(this) {
        if(_resultDao == null) {
          _resultDao = new ResultDao_Impl(this);
        }
        return _resultDao;
      }
    }
  }

  // Returns the cached StatementDao_Impl, created once under the lock.
  @Override
  public StatementDao getStatementDao() {
    if (_statementDao != null) {
      return _statementDao;
    } else {
      synchronized(this) {
        if(_statementDao == null) {
          _statementDao = new StatementDao_Impl(this);
        }
        return _statementDao;
      }
    }
  }

  // Same lazy, locked creation for the mood DAO.
  @Override
  public MoodDao getMoodDao() {
    if (_moodDao != null) {
      return _moodDao;
    } else {
      synchronized(this) {
        if(_moodDao == null) {
          _moodDao = new MoodDao_Impl(this);
        }
        return _moodDao;
      }
    }
  }

  // Caches a single ScaleScoresDao_Impl. The plural DAO name sits beside a table named ScaleScore
  // in the schema above.
  @Override
  public ScaleScoresDao getScaleScoresDao() {
    if (_scaleScoresDao != null) {
      return _scaleScoresDao;
    } else {
      synchronized(this) {
        if(_scaleScoresDao == null) {
          _scaleScoresDao = new ScaleScoresDao_Impl(this);
        }
        return _scaleScoresDao;
      }
    }
  }

  // Builds the suggestion DAO once, under the shared lock on this database object.
  @Override
  public SuggestionDao getSuggestionDao() {
    if (_suggestionDao != null) {
      return _suggestionDao;
    } else {
      synchronized(this) {
        if(_suggestionDao == null) {
          _suggestionDao = new SuggestionDao_Impl(this);
        }
        return _suggestionDao;
      }
    }
  }

  // Lazily creates and caches the SelectedSuggestionDao_Impl.
  @Override
  public SelectedSuggestionDao getSelectedSuggestionDao() {
    if (_selectedSuggestionDao != null) {
      return _selectedSuggestionDao;
    } else {
      synchronized(this) {
        if(_selectedSuggestionDao == null) {
          _selectedSuggestionDao = new SelectedSuggestionDao_Impl(this);
        }
        return _selectedSuggestionDao;
      }
    }
  }

  // Returns the single QuestionScoreDao_Impl, built on first call.
  @Override
  public QuestionScoreDao getQuestionScoreDao() {
    if (_questionScoreDao != null) {
      return _questionScoreDao;
    } else {
      synchronized(this) {
        if(_questionScoreDao == null) {
          _questionScoreDao = new QuestionScoreDao_Impl(this);
        }
        return _questionScoreDao;
      }
    }
  }

  // Same double-checked creation for the mood-action DAO.
  @Override
  public MoodActionDao getMoodActionDao() {
    if (_moodActionDao != null) {
      return _moodActionDao;
    } else {
      synchronized(this) {
        if(_moodActionDao == null) {
          _moodActionDao = new MoodActionDao_Impl(this);
        }
        return _moodActionDao;
      }
    }
  }

  // Caches one SelectedMoodActionDao_Impl and skips the lock after the first call.
  @Override
  public SelectedMoodActionDao getSelectedMoodActionDao() {
    if (_selectedMoodActionDao != null) {
      return _selectedMoodActionDao;
    } else {
      synchronized(this) {
        if(_selectedMoodActionDao == null) {
          _selectedMoodActionDao = new SelectedMoodActionDao_Impl(this);
        }
        return _selectedMoodActionDao;
      }
    }
  }

  // Builds the goal DAO once. GoalDao lives in a different package from most DAOs here but is
  // created the same way.
  @Override
  public GoalDao getGoalDao() {
    if (_goalDao != null) {
      return _goalDao;
    } else {
      synchronized(this) {
        if(_goalDao == null) {
          _goalDao = new GoalDao_Impl(this);
        }
        return _goalDao;
      }
    }
  }

  // Lazily builds and caches the InfoDao_Impl in _infoDao.
  @Override
  public InfoDao getInfoDao() {
    if (_infoDao != null) {
      return _infoDao;
    } else {
      synchronized(this) {
        if(_infoDao == null) {
          _infoDao = new InfoDao_Impl(this);
        }
        return _infoDao;
      }
    }
  }

  // Returns the single UserDao_Impl, created under the lock on first use.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same lazy creation for the points DAO, held in _pointsDao.
  @Override
  public PointsDao getPointsDao() {
    if (_pointsDao != null) {
      return _pointsDao;
    } else {
      synchronized(this) {
        if(_pointsDao == null) {
          _pointsDao = new PointsDao_Impl(this);
        }
        return _pointsDao;
      }
    }
  }

  // Builds and caches one AffirmationDao_Impl on first call.
  @Override
  public AffirmationDao getAffirmationDao() {
    if (_affirmationDao != null) {
      return _affirmationDao;
    } else {
      synchronized(this) {
        if(_affirmationDao == null) {
          _affirmationDao = new AffirmationDao_Impl(this);
        }
        return _affirmationDao;
      }
    }
  }

  // Lazily creates the preference DAO and caches it in _preferenceDao.
  @Override
  public PreferenceDao getPreferenceDao() {
    if (_preferenceDao != null) {
      return _preferenceDao;
    } else {
      synchronized(this) {
        if(_preferenceDao == null) {
          _preferenceDao = new PreferenceDao_Impl(this);
        }
        return _preferenceDao;
      }
    }
  }

  // Last of the 24 getters. It builds the summary DAO once, and concurrent first calls are
  // serialised by the lock on this database object.
  @Override
  public SummaryDao getSummaryDao() {
    if (_summaryDao != null) {
      return _summaryDao;
    } else {
      synchronized(this) {
        if(_summaryDao == null) {
          _summaryDao = new SummaryDao_Impl(this);
        }
        return _summaryDao;
      }
    }
  }
}
