/*
 * Passes the mood screens' reads and writes to MoodRepository: moods, their timed ratings as
 * MoodLog, daily comments, mood actions and the actions selected at a time. It also holds graph
 * state: the month shown, the plotted moods and the actions used as a filter. getGraphMoods is a
 * mediator built from the stored mood list and the selection and recomputed when either changes,
 * so it emits only after the mood list has loaded. The selection and the action sort order are
 * read from preferences in the constructor and written back when set.
 */
package com.lanmenix.depression.mood;

import android.app.Application;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.PrefsConstants;
import com.lanmenix.depression.data.repository.MoodRepository;
import com.lanmenix.depression.mood.model.Mood;
import com.lanmenix.depression.mood.model.MoodAction;
import com.lanmenix.depression.mood.model.MoodComment;
import com.lanmenix.depression.mood.model.MoodLog;
import com.lanmenix.depression.mood.model.SelectedMoodAction;
import com.lanmenix.depression.utilities.Util;
import com.lanmenix.depression.utilities.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Activity-scoped view model of the mood screens over MoodRepository. It also carries the graph
 * settings shared by the graph, its options and the lists they open: the month shown, the moods
 * plotted (pref "temp_graph_selected_moods"; unset means all moods) and the actions filtering it.
 */
public class MoodViewModel extends AndroidViewModel {
    public static final int MAX_RATING = 10;

    private final MoodRepository mRepository;
    /**
     * Holds no value until setGraphCalendarDate is called.
     */
    private final MutableLiveData<Calendar> mGraphCalendarDate = new MutableLiveData<>();
    /**
     * null selects every mood; a list selects only the names in it.
     */
    private final MutableLiveData<List<String>> mSelectedGraphMoods = new MutableLiveData<>();
    /**
     * Starts as an empty list, which getGraphMoodActions callers that pass it on to
     * getGraphMoodLogs get as no action filter.
     */
    private final MutableLiveData<List<String>> mGraphMoodActions = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> mActionsAlphabetic = new MutableLiveData<>();
    private final MediatorLiveData<List<String>> mGraphMoods = new MediatorLiveData<>();
    /**
     * The last mood list from the repository; null until it first arrives.
     */
    private List<Mood> mMoods;

    public MoodViewModel(final Application application) {
        super(application);
        mRepository = ((CBTAppLock) application).getMoodRepository();
        final String saved = Utilities.getStringPrefs(PrefsConstants.TEMP_GRAPH_SELECTED_MOODS, application);
        // A missing pref leaves the selection null, so all moods are plotted.
        mSelectedGraphMoods.setValue(saved == null ? null : Util.createArrayFromString(saved));
        mActionsAlphabetic.setValue(Utilities.getBooleanPrefs(PrefsConstants.MOOD_ACTIONS_ALPHABETIC, application));
        // Both sources recompute the plotted names, so a change of the moods or of the selection
        // reaches getGraphMoods observers. As with any MediatorLiveData, the sources are followed
        // only while mGraphMoods itself has active observers.
        mGraphMoods.addSource(mRepository.getMoodList(), moods -> {
            mMoods = moods;
            updateGraphMoods();
        });
        mGraphMoods.addSource(mSelectedGraphMoods, selected -> updateGraphMoods());
    }

    /**
     * Filters in mood-list order, not selection order. For example, moods Sad, Angry, Calm with
     * the selection [Calm, Sad] give [Sad, Calm]. A selected name no longer in the list is
     * dropped, and nothing is emitted before the first mood list arrives.
     */
    private void updateGraphMoods() {
        if (mMoods == null) {
            return;
        }
        final List<String> selected = mSelectedGraphMoods.getValue();
        final List<String> names = new ArrayList<>();
        for (Mood mood : mMoods) {
            if (selected == null || selected.contains(mood.mood)) {
                names.add(mood.mood);
            }
        }
        mGraphMoods.setValue(names);
    }

    /**
     * Day key in local time in yyyy-MM-dd form, used for the date fields of logs and selected
     * actions and for the day query.
     */
    public static String getDayText(final long dateInMillis) {
        return DateFormat.format("yyyy-MM-dd", dateInMillis).toString();
    }

    public LiveData<List<Mood>> getMoodList() {
        return mRepository.getMoodList();
    }

    public void insertMood(final Mood mood) {
        mRepository.insert(mood);
    }

    public void deleteMood(final Mood mood) {
        mRepository.deleteMood(mood);
    }

    /**
     * Saves the mood under its new name and moves its logs to that name.
     */
    public void renameMood(final Mood mood, final String newName) {
        // The mood object itself is renamed and saved before its logs are moved.
        final String oldName = mood.mood;
        mood.mood = newName;
        mRepository.insert(mood);
        final LiveData<List<MoodLog>> oldLogs = mRepository.getMoodLogsForOldMood(oldName);
        // A one-shot observer that removes itself on the first value, so the later insert and
        // delete do not run it again. observeForever needs no lifecycle owner, so the move runs
        // even if no screen is observing.
        oldLogs.observeForever(new Observer<List<MoodLog>>() {
            @Override
            public void onChanged(final List<MoodLog> moodLogs) {
                oldLogs.removeObserver(this);
                // The logs keep their dateId; only the name field changes before they are written
                // back.
                for (MoodLog moodLog : moodLogs) {
                    moodLog.mood = newName;
                }
                mRepository.insertAllMoodLogs(moodLogs);
                mRepository.deleteAllMoodLogs(oldName);
            }
        });
    }

    public LiveData<List<MoodLog>> getMoodLogListForDate(final long dateInMillis) {
        return mRepository.getMoodLogListForDate(dateInMillis);
    }

    public LiveData<List<MoodLog>> getMoodLogForTimes(final long start, final long end) {
        return mRepository.getMoodLogForTimes(start, end);
    }

    /**
     * Stores the rating of a mood at the given time, or removes the log when the rating is 0.
     */
    public void rateMood(final Mood mood, final int rating, final long dateInMillis, final MoodLog existing) {
        // A rating of 0 means no rating: an existing log is removed, and with none there is
        // nothing to do.
        if (rating == 0) {
            if (existing != null) {
                mRepository.deleteMoodLog(existing);
            }
            return;
        }
        // An existing log is updated in place and keeps its dateId. A new log gets the time joined
        // to the mood id, for example 5000 and id 7 give "5000_7".
        final MoodLog moodLog = existing != null ? existing : new MoodLog();
        if (existing == null) {
            moodLog.dateId = dateInMillis + "_" + mood.id;
        }
        moodLog.mood = mood.mood;
        moodLog.moodDx = rating;
        moodLog.dateInMillis = dateInMillis;
        // The day text and the HH:mm time both come from the same instant.
        moodLog.date = getDayText(dateInMillis);
        moodLog.time = DateFormat.format("HH:mm", dateInMillis).toString();
        mRepository.updateMoodLog(moodLog);
    }

    public LiveData<MoodComment> getCommentForDate(final long dayStartInMillis) {
        return mRepository.getCommentForDate(dayStartInMillis);
    }

    public void saveComment(final MoodComment existing, final long dayStartInMillis, final String comment) {
        // A comment that is empty after trimming deletes the day's comment, and comment must not
        // be null. A new comment takes the day start as its id, so each day has one key.
        if (comment.trim().isEmpty()) {
            mRepository.deleteComment(dayStartInMillis);
            return;
        }
        final MoodComment moodComment = existing != null ? existing : new MoodComment();
        if (existing == null) {
            moodComment.id = String.valueOf(dayStartInMillis);
        }
        moodComment.dateInMillis = dayStartInMillis;
        moodComment.comment = comment;
        mRepository.updateMoodComment(moodComment);
    }

    public LiveData<List<MoodAction>> getMoodActions(final boolean alphabetic) {
        return alphabetic ? mRepository.getMoodActionsAlphabeticOrder() : mRepository.getMoodActionList();
    }

    public LiveData<Boolean> getActionsAlphabetic() {
        return mActionsAlphabetic;
    }

    public void setActionsAlphabetic(final boolean alphabetic) {
        // The choice is saved to preferences before the LiveData changes, so a new view model
        // reads the same choice in its constructor.
        Utilities.commitBooleanPrefs(PrefsConstants.MOOD_ACTIONS_ALPHABETIC, alphabetic, getApplication());
        mActionsAlphabetic.setValue(alphabetic);
    }

    public LiveData<List<MoodAction>> getAllCustomMoodActions() {
        return mRepository.getAllCustomMoodActions();
    }

    public void insertMoodAction(final MoodAction moodAction) {
        mRepository.insertMoodAction(moodAction);
    }

    public void deleteMoodAction(final MoodAction moodAction) {
        mRepository.deleteMoodAction(moodAction);
    }

    public LiveData<List<SelectedMoodAction>> getSelectedMoodActionList(final long dateInMillis) {
        return mRepository.getSelectedMoodActionList(dateInMillis);
    }

    /**
     * Selecting always inserts a row with a fresh random id. Deselecting removes by action name
     * and time rather than by id.
     */
    public void selectMoodAction(final String moodAction, final long dateInMillis, final boolean selected) {
        if (selected) {
            final SelectedMoodAction selectedMoodAction = new SelectedMoodAction();
            selectedMoodAction.id = UUID.randomUUID().toString();
            selectedMoodAction.date = getDayText(dateInMillis);
            selectedMoodAction.dateInMillis = dateInMillis;
            selectedMoodAction.moodAction = moodAction;
            mRepository.insertSelectedMoodAction(selectedMoodAction);
        } else {
            mRepository.deleteSelectedMoodAction(moodAction, dateInMillis);
        }
    }

    public void setGraphCalendarDate(final Calendar calendar) {
        mGraphCalendarDate.setValue(calendar);
    }

    public LiveData<Calendar> getGraphCalendarDate() {
        return mGraphCalendarDate;
    }

    /**
     * The names of the moods to plot, in the order of the mood list.
     */
    public LiveData<List<String>> getGraphMoods() {
        return mGraphMoods;
    }

    public void setGraphMoods(final List<String> moods) {
        // The selection is stored joined by newlines and read back through
        // Util.createArrayFromString in the constructor, so moods must not be null. Setting it
        // makes the mediator recompute the plotted names.
        Utilities.commitStringPrefs(PrefsConstants.TEMP_GRAPH_SELECTED_MOODS, TextUtils.join("\n", moods), getApplication());
        mSelectedGraphMoods.setValue(moods);
    }

    public LiveData<List<String>> getGraphMoodActions() {
        return mGraphMoodActions;
    }

    public void setGraphMoodActions(final List<String> moodActions) {
        mGraphMoodActions.setValue(moodActions);
    }

    /**
     * Logs of the moods in the range; with actions given, only the logs at the times those actions
     * were selected.
     */
    public LiveData<List<MoodLog>> getGraphMoodLogs(final List<String> moods, final List<String> moodActions,
                                                   final long start, final long end) {
        // With no actions, this is a plain range query over the given moods.
        if (moodActions == null || moodActions.isEmpty()) {
            return mRepository.getMoodLogForDates(moods, start, end);
        }
        // switchMap reruns the log query each time the selected actions in the range change,
        // passing the dateInMillis of each selection. For example, selections at 1000 and 2000
        // give the times [1000, 2000].
        return Transformations.switchMap(mRepository.getSelectedMoodActionForDates(moodActions, start, end), selected -> {
            final List<Long> dates = new ArrayList<>();
            for (SelectedMoodAction selectedMoodAction : selected) {
                dates.add(selectedMoodAction.dateInMillis);
            }
            return mRepository.getMoodLogsForMoodActions(moods, dates);
        });
    }

    public LiveData<Mood> getLabelsForMood(final String mood) {
        return mRepository.getLabelsForMood(mood);
    }

    public LiveData<List<MoodLog>> getMoodLogForDay(final long dayStartInMillis, final long dayEndInMillis) {
        // Passes both the day's text key and its millisecond bounds to the query.
        return mRepository.getMoodLogForDay(getDayText(dayStartInMillis), dayStartInMillis, dayEndInMillis);
    }
}
