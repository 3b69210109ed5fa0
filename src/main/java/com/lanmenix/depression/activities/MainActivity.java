/*
 * Hosts every screen of the app in one activity: each screen is either swapped into the
 * fragment_holder area or shown as a dialog, chosen by NavigationCommand objects that pass through
 * the shared NavigationViewModel. onCreate applies the theme and posts a start command, which is
 * the password prompt when the app is locked and the main screen otherwise. It then observes the
 * view model, so drawer taps, fragments and this class all navigate by posting a command, which
 * updateCurrentFragment turns into a fragment transaction. It also builds the toolbar and drawer,
 * shows the terms, backup and review prompts, and keeps the daily reminder in step with
 * preferences. Date and time picker results are routed back to the fragment that asked for them by
 * checking its type.
 */
package com.lanmenix.depression.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.Analytics;
import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.ads.AdsViewModel;
import com.lanmenix.depression.affirmations.AffirmationDiaryFragment;
import com.lanmenix.depression.affirmations.AffirmationListDialogFragment;
import com.lanmenix.depression.affirmations.editCustomAffirmations.AddAffirmationsDialogFragment;
import com.lanmenix.depression.alarm.AlarmReceiver;
import com.lanmenix.depression.alarm.NotificationScheduler;
import com.lanmenix.depression.apps.AppListFragment;
import com.lanmenix.depression.audios.AudioListFragment;
import com.lanmenix.depression.audios.helpnow.AudioHelpNowListFragment;
import com.lanmenix.depression.backup.ManageDataDialogFragment;
import com.lanmenix.depression.belief.belieflist.BeliefsListDialogFragment;
import com.lanmenix.depression.belief.editcustombeliefs.AddBeliefsDialogFragment;
import com.lanmenix.depression.challenge.challengelist.ChallengeListDialogFragment;
import com.lanmenix.depression.challenge.editcustomchallenges.AddChallengesDialogFragment;
import com.lanmenix.depression.challenge.editstatementlist.AddStatementsFragment;
import com.lanmenix.depression.challenge.editstatementlist.StatementListFragment;
import com.lanmenix.depression.diaryentry.diarypager.DiaryEntryFragment1;
import com.lanmenix.depression.diaryentry.diarypager.DiaryEntryPagerFragment;
import com.lanmenix.depression.emotions.EmotionFragment;
import com.lanmenix.depression.emotions.editcustomemotions.AddEmotionsDialogFragment;
import com.lanmenix.depression.emotions.selectedemotions.SelectedEmotionFragment;
import com.lanmenix.depression.goals.goallist.GoalListDialogFragment;
import com.lanmenix.depression.goals.goals.GoalsEditDateDialogFragment;
import com.lanmenix.depression.goals.goals.GoalsFragment;
import com.lanmenix.depression.history.HistoryEntryViewDialogFragment;
import com.lanmenix.depression.history.historylist.HistoryListFragment;
import com.lanmenix.depression.history.search.HistoryCalendarDialogFragment;
import com.lanmenix.depression.info.AboutDialogFragment;
import com.lanmenix.depression.info.RemoveAdsDialogFragment;
import com.lanmenix.depression.info.article.ArticleDialogFragment;
import com.lanmenix.depression.info.article.ArticleListFragment;
import com.lanmenix.depression.info.diaryexamples.DiaryExampleDialogFragment;
import com.lanmenix.depression.info.diaryexamples.DiaryExampleListFragment;
import com.lanmenix.depression.info.faqs.FaqsListFragment;
import com.lanmenix.depression.listeners.OnBackPressedListener;
import com.lanmenix.depression.mood.editmoods.AddMoodsDialogFragment;
import com.lanmenix.depression.mood.graph.GraphCalendarFragment;
import com.lanmenix.depression.mood.graph.graphdaily.GraphViewDailyDialogFragment;
import com.lanmenix.depression.mood.graph.options.GraphBottomSheetFragment;
import com.lanmenix.depression.mood.graph.options.graphmoodlist.GraphMoodListDialogFragment;
import com.lanmenix.depression.mood.moodaction.editcustommoodactions.AddMoodActionDialogFragment;
import com.lanmenix.depression.mood.moodaction.moodactionlist.MoodActionListDialogFragment;
import com.lanmenix.depression.mood.moodpager.MoodPagerFragment;
import com.lanmenix.depression.mood.moodpager.moodlog.MoodLogFragment;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.password.PasswordChangeDialogFragment;
import com.lanmenix.depression.password.PasswordCreateDialogFragment;
import com.lanmenix.depression.password.PasswordResetDialogFragment;
import com.lanmenix.depression.password.PasswordValidationDialogFragment;
import com.lanmenix.depression.points.calendar.PointsActivitiesCalendarDialog;
import com.lanmenix.depression.quiz.phq.PHQQuestionListFragment;
import com.lanmenix.depression.quiz.phq.graph.GraphPHQCalendarFragment;
import com.lanmenix.depression.quiz.questionList.QuestionListFragment;
import com.lanmenix.depression.quiz.quizlist.QuizListFragment;
import com.lanmenix.depression.quiz.results.ResultListFragment;
import com.lanmenix.depression.settings.ColorThemeDialogFragment;
import com.lanmenix.depression.settings.Settings;
import com.lanmenix.depression.suggestions.editcustomsuggestions.AddSuggestionsDialogFragment;
import com.lanmenix.depression.suggestions.suggestionlist.SuggestionListFragment;
import com.lanmenix.depression.suggestions.suggestionsinfo.SuggestionInfoListFragment;
import com.lanmenix.depression.summary.graph.SummaryGraphCalendarFragment;
import com.lanmenix.depression.summary.search.SummaryCalendarDialogFragment;
import com.lanmenix.depression.summary.summarylist.SummaryListFragment;
import com.lanmenix.depression.tutorial.TutorialPagerFragment;
import com.lanmenix.depression.utilities.ActionBarTitleSetter;
import com.lanmenix.depression.utilities.ColorSetter;
import com.lanmenix.depression.utilities.CustomTimePickerDialog;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;
import com.lanmenix.depression.utilities.DateTransform;
import com.lanmenix.depression.utilities.PrefUtil;
import com.lanmenix.depression.utilities.Util;
import com.lanmenix.depression.utilities.Utilities;
import com.lanmenix.depression.videos.VideoListFragment;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;

/**
 * Implements the picker callbacks so that dialog results arrive here and can be handed on to the
 * fragment that opened the picker.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        DatePickerDialogFragment.DatePickedListener,
        CustomTimePickerDialog.TimePickedListener,
        GoalsEditDateDialogFragment.DatePickedListener,
        ActionBarTitleSetter {

    /**
     * Created at the start of onCreate; every command handled in updateCurrentFragment, except
     * FINISH and NONE, is logged through it, so it must be set before the first command is
     * delivered.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Wrapper used for logging; each call passes the command's enum name and the string
     * navigation_selected.
     */
    private final Analytics analytics = new Analytics();
    /**
     * Activity-scoped view model holding the current NavigationCommand; it outlives configuration
     * changes, which is why onCreate has to avoid replaying its last value.
     */
    private NavigationViewModel mNavigationViewModel;
    /**
     * Told to hide ads while the drawer is open and to show them again once it closes.
     */
    private AdsViewModel mAdsViewModel;

    /**
     * Address opened by the toolbar logo button; it stays null until setLogoUrl is called, and
     * getLogoUrl then supplies a fixed default.
     */
    private String mLogoUrl;

    /**
     * Closes the drawer whenever the activity comes back to the foreground, so a screen opened
     * from the drawer is not left hidden behind it on return.
     */
    @Override
    protected void onResume(){
        super.onResume();
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)){
            drawerLayout.closeDrawer(GravityCompat.START);
        }
    }

    /**
     * Order matters here: the view models are fetched first because passwordValidation posts to
     * one of them, and setTheme plus setColorTheme run before super.onCreate and setContentView so
     * the inflated views pick up the chosen toolbar style.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mNavigationViewModel = new ViewModelProvider(this).get(NavigationViewModel.class);
        mAdsViewModel = new ViewModelProvider(this).get(AdsViewModel.class);

        // setColorTheme then applies its overlay to the theme set here, forcing its values over
        // those of AppTheme.
        setTheme(R.style.AppTheme);
        setColorTheme();
        // Posts the first command, chosen by the application-wide lock flag; the screen only
        // appears once the observer at the end of onCreate is attached and receives it.
        passwordValidation();

        super.onCreate(savedInstanceState);

        // Starts the Google Mobile Ads SDK; the completion callback is empty, so nothing here
        // waits for initialisation to finish.
        MobileAds.initialize(this,
                initializationStatus -> {});
        setContentView(R.layout.activity_main);

        // The toolbar and drawer are looked up in the layout inflated by setContentView, so this
        // call must follow it.
        setActionBarLayout();
        // Schedules or cancels the reminder on every creation, keeping the alarm in step with the
        // saved setting.
        setReminderNotification();

        // The terms dialog appears on every start until the user taps the agree button, which
        // stores agree_terms as true.
        if(!Utilities.getBooleanPrefs("agree_terms",this)) {

            openTermsDialog();
        }

        // Reports a backup or restore that finished earlier, using flags left in preferences.
        backupAndRestoreConfirmations();

        // Counts every onCreate, including recreations after a rotation, not only cold starts.
        Utilities.commitIntPrefs("open_count", Utilities.getIntPrefs("open_count", this) + 1, this);

        // this is to display a request for a Play Store rating after 20 app opens
        if (Utilities.getIntPrefs("open_count", this) >= 20) {
            // Once the count reaches 20 this runs on every later onCreate, because nothing in this
            // class resets the counter; the review library itself decides whether a prompt
            // actually appears.
            ReviewManager manager = ReviewManagerFactory.create(this);
            Task<ReviewInfo> request = manager.requestReviewFlow();
            request.addOnCompleteListener(task -> {
                // A failed request is ignored, so no review prompt is shown for this launch.
                if (task.isSuccessful()) {
                    // We can get the ReviewInfo object
                    ReviewInfo reviewInfo = task.getResult();
                    openReview(manager, reviewInfo);
                }
            });
        }

        // After a configuration change the fragment manager restores the previous fragments
        // itself, so re-running a command would stack a second copy of the screen: the command
        // posted by passwordValidation is replaced by NONE, and the last command kept in the
        // ViewModel, already carried out, is skipped when it is first delivered.
        final NavigationCommand alreadyShown = savedInstanceState != null
                ? mNavigationViewModel.getCurrentFragmentLiveData().getValue() : null;
        if (savedInstanceState != null) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.NONE));
        }
        // The comparison is by object identity: only the exact command captured above is skipped,
        // and any command posted afterwards, even with the same fragmentId, is a new object and
        // gets through.
        mNavigationViewModel.getCurrentFragmentLiveData().observe(this, command -> {
            if (command != alreadyShown) {
                updateCurrentFragment(command);
            }
        });
    }

    /**
     * Launches the in-app review sheet with the ReviewInfo obtained in onCreate; the outcome is
     * not checked, so the app carries on the same whether or not the user rated.
     */
    private void openReview(ReviewManager manager, ReviewInfo reviewInfo){
        Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
        flow.addOnCompleteListener(task -> {
            // Nothing to do once the review flow has finished
        });
    }

    /**
     * Shows a one-time OK dialog after a backup or restore has completed, then clears the flag so
     * the dialog does not return on the next start. The checks are exclusive: if both flags are
     * set, only the backup message is shown and only its flag is cleared, leaving the restore
     * message for the next onCreate.
     */
    private void backupAndRestoreConfirmations(){
        boolean backupDataComplete = PrefUtil.getBooleanPrefs("backup_saved", this);
        boolean restoreDataComplete = PrefUtil.getBooleanPrefs("restore_data_complete", this);

        if (backupDataComplete) {
            Util.openOKDialog(R.string.backup_data,R.string.backup_complete, this);
            PrefUtil.commitBooleanPrefs("backup_saved", false, this);
        } else if (restoreDataComplete){
            Util.openOKDialog(R.string.restore_data,R.string.restore_complete, this);
            PrefUtil.commitBooleanPrefs("restore_data_complete", false, this);
        }
    }

    private void setColorTheme(){
        // Falls back to default_accent when no colour has been saved; ColorSetter maps the name to
        // a toolbar style resource.
        String color = Utilities.getStringPrefsDefault("color_theme", "default_accent", this);
        int toolbarStyleResourceId = ColorSetter.setToolbarStyleId(color);

        // The true argument forces the style's values to replace any that the theme already holds.
        getTheme().applyStyle(toolbarStyleResourceId, true);
    }

    /**
     * The terms dialog cannot be dismissed with back or an outside tap: the user must either
     * agree, which stores agree_terms, or choose exit, which finishes the activity.
     */
    protected void openTermsDialog(){

        String terms = getString(R.string.txt_terms_of_use);
        String privacyPolicy = getString(R.string.txt_privacy_policy);
        String driving = getString(R.string.txt_driving);
        // The two newline pairs in this string are why the span offsets below add 2.
        SpannableString s = new SpannableString(terms + "\n\n" + privacyPolicy + "\n\n" + driving);
        s.setSpan(new URLSpan("https://www.publisher.example/termsofuse_2017.htm"), 0, terms.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Worked example: with a 12-character terms string and a 14-character privacy string,
        // terms occupies indices 0 to 11, the newlines 12 and 13, and the privacy text 14 to 27;
        // this link then covers 12 up to the exclusive end 28, separator included.
        s.setSpan(new URLSpan("https://www.publisher.example/privacy_policy_2017.htm"), terms.length(), terms.length()  + privacyPolicy.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold covers the terms, the separator and the privacy text, ending at the same offset as
        // the second link, so the driving text stays plain.
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, terms.length()  + privacyPolicy.length() + 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        AlertDialog dialog = new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setPositiveButton(getString(R.string.btnyesiagree), (dialog1, id) -> Utilities.commitBooleanPrefs("agree_terms", true, this))
                .setNegativeButton(getString(R.string.btnnoexit), (dialog12, id) -> this.finish())
                .setCancelable(false)
                .setIcon(R.drawable.excelicon)
                .setMessage(s)
                .setTitle(R.string.dialogterms)
                .create();
        // The message TextView exists only once the dialog is shown, so the link movement method
        // is set after show(); without it the URL spans would be drawn but would not respond to
        // taps.
        dialog.show();
        ((TextView)dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Posts the starting screen for the current lock state: the password prompt while the
     * application-level lock is set, otherwise the main screen. It is also called on log-out,
     * before the process is stopped.
     */
    private void passwordValidation(){
        if(isLocked())
        {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.PASSWORD_VALIDATION));
        } else {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.MAIN));
        }
    }

    /**
     * Turns a command into a screen. Whole screens replace the content of fragment_holder and,
     * except MAIN, are added to the back stack so back returns to the previous one; MAIN is the
     * root and is not stacked. Lists, pickers and editors are shown as dialogs on top. Each case
     * reads only the command fields its fragment's factory needs, so whoever posts a command must
     * fill those fields first.
     */
    private void updateCurrentFragment(NavigationCommand navigationCommand) {
        switch (navigationCommand.fragmentId) {
            // Every case except FINISH and NONE logs the command's enum name before showing its
            // screen.
            case MAIN:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new MainFragment(), R.id.fragment_holder, false);
                break;
            case AUDIOS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new AudioListFragment(), R.id.fragment_holder, true);
                break;
            case AUDIO_HELP_NOW:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new AudioHelpNowListFragment(), R.id.fragment_holder, true);
                break;
            case APPS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new AppListFragment(), R.id.fragment_holder, true);
                break;
            case VIDEOS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new VideoListFragment(), R.id.fragment_holder, true);
                break;
            case DIARY_EXAMPLE:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(DiaryExampleDialogFragment.newInstance(navigationCommand.id, navigationCommand.rating));
                break;
            case DIARY_EXAMPLE_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new DiaryExampleListFragment(), R.id.fragment_holder, true);
                break;
            case DIARY_ENTRY:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new DiaryEntryPagerFragment(), R.id.fragment_holder, true);
                break;
            case DIARY_HISTORY_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                // Uses the start, end and view type set by the poster, as onNavigationItemSelected
                // does for the drawer entry.
                onReplaceFragment(HistoryListFragment.newInstance(navigationCommand.dateInMillisStart, navigationCommand.dateInMillisEnd, navigationCommand.typeOfView), R.id.fragment_holder, true);
                break;
            case EMOTIONS_SELECTOR:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(EmotionFragment.newInstance(navigationCommand.diaryId,
                        navigationCommand.emotionCategory, navigationCommand.emotionIntensity));
                break;
            case SELECTED_EMOTIONS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                // Selected emotions go into their own container inside the current layout rather
                // than into fragment_holder, and they are not stacked, so back does not step
                // through earlier selections; that container must exist in the visible layout when
                // this command arrives.
                onReplaceFragment(SelectedEmotionFragment.newInstance(navigationCommand.diaryId),
                        R.id.selected_emotions_list_fragment_holder, false);
                break;
            case BELIEFS_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(BeliefsListDialogFragment.newInstance(navigationCommand.diaryId));
                break;
            case CHALLENGE_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(ChallengeListDialogFragment.newInstance(navigationCommand.diaryId));
                break;
            case ARTICLE_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new ArticleListFragment(), R.id.fragment_holder, true);
                break;
            case ARTICLE:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(ArticleDialogFragment.newInstance(navigationCommand.id, navigationCommand.rating, navigationCommand.title));
                break;
            case ENTRY_HISTORY:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(HistoryEntryViewDialogFragment.newInstance(navigationCommand.diaryId));
                break;
            case DIARY_EDIT:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                // DIARY_EDIT opens the same pager as DIARY_ENTRY, but built for the given diaryId.
                onReplaceFragment((DiaryEntryPagerFragment) DiaryEntryPagerFragment.createPagerFragment(navigationCommand.diaryId), R.id.fragment_holder, true);
                break;
            case ADD_CUSTOM_CHALLENGES:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(AddChallengesDialogFragment.newInstance(navigationCommand.beliefId, navigationCommand.belief, navigationCommand.problemType));
                break;
            case ADD_CUSTOM_BELIEFS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(AddBeliefsDialogFragment.newInstance());
                break;
            case ADD_STATEMENTS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(AddStatementsFragment.newInstance(), R.id.fragment_holder, true);
                break;
            case STATEMENT_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(StatementListFragment.newInstance(navigationCommand.problemType), R.id.fragment_holder, true);
                break;
            case ADD_CUSTOM_EMOTIONS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(AddEmotionsDialogFragment.newInstance(navigationCommand.emotionCategory, navigationCommand.emotionIntensity));
                break;
            case FAQS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new FaqsListFragment(), R.id.fragment_holder, true);
                break;
            case SETTINGS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new Settings(), R.id.fragment_holder, true);
                break;
            case PASSWORD_CREATE:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(new PasswordCreateDialogFragment());
                break;
            case PASSWORD_VALIDATION:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(new PasswordValidationDialogFragment());
                break;
            case PASSWORD_RESET:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(new PasswordResetDialogFragment());
                break;
            case PASSWORD_CHANGE:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(new PasswordChangeDialogFragment());
                break;
            case ABOUT:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(new AboutDialogFragment());
                break;
            case PHQ:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new PHQQuestionListFragment(), R.id.fragment_holder, true);
                break;
            case QUIZ_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new QuizListFragment(), R.id.fragment_holder, true);
                break;
            case QUIZ:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(QuestionListFragment.newInstance(navigationCommand.quizId, navigationCommand.quizName, navigationCommand.scaleIds), R.id.fragment_holder, true);
                break;
            case RESULT_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(ResultListFragment.newInstance(navigationCommand.quizName, navigationCommand.scaleIds, navigationCommand.quizId, navigationCommand.dateInMillis), R.id.fragment_holder, true);
                break;
            case CALENDAR:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(HistoryCalendarDialogFragment.newInstance(navigationCommand.from));
                break;
            case TUTORIAL:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment((TutorialPagerFragment) TutorialPagerFragment.createPagerFragment(), R.id.fragment_holder, true);
                break;
            case TUTORIAL_EMOTIONS_SELECTOR:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                // Shows the same emotion picker as EMOTIONS_SELECTOR; only the logged enum name
                // differs.
                onShowDialogFragment(EmotionFragment.newInstance(navigationCommand.diaryId,
                        navigationCommand.emotionCategory, navigationCommand.emotionIntensity));
                break;
            case ADD_MOODS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(AddMoodsDialogFragment.newInstance());
                break;
            case MOOD_ACTION_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(MoodActionListDialogFragment.newInstance(navigationCommand.dateInMillis, navigationCommand.fromGraph));
                break;
            case MOOD_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(GraphMoodListDialogFragment.newInstance());
                break;
            case ADD_CUSTOM_MOOD_ACTIONS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(AddMoodActionDialogFragment.newInstance());
                break;
            case MOOD_PAGER:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(MoodPagerFragment.newInstance(), R.id.fragment_holder, true);
                break;
            case MOOD_GRAPH_DAILY:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(GraphViewDailyDialogFragment.newInstance(navigationCommand.mood, navigationCommand.dateInMillisStart));
                break;
            case GRAPH_BOTTOM_SHEET:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(GraphBottomSheetFragment.newInstance());
                break;
            case INFO:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new InfoMainFragment(), R.id.fragment_holder, true);
                break;
            case SUGGESTIONS_INFO:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new SuggestionInfoListFragment(), R.id.fragment_holder, true);
                break;
            case SUGGESTION_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(new SuggestionListFragment(), R.id.fragment_holder, true);
                break;
            case SUGGESTION_LIST_EDIT:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(SuggestionListFragment.newInstance(navigationCommand.diaryId), R.id.fragment_holder, true);
                break;
            case ADD_CUSTOM_SUGGESTIONS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(AddSuggestionsDialogFragment.newInstance());
                break;
            case REMOVE_ADS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(new RemoveAdsDialogFragment());
                break;
            case GOALS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(GoalsFragment.newInstance(navigationCommand.dateInMillis), R.id.fragment_holder, true);
                break;
            case GOAL_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(GoalListDialogFragment.newInstance(navigationCommand.dateInMillis));
                break;
            case CALENDAR_ACTIVITY_POINTS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(PointsActivitiesCalendarDialog.newInstance());
                break;
            case COLOR_THEME:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(new ColorThemeDialogFragment());
                break;
            case PHQ_GRAPH:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(GraphPHQCalendarFragment.newInstance(), R.id.fragment_holder, true);
                break;
            case AFFIRMATION:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(AffirmationDiaryFragment.newInstance(navigationCommand.diaryId), R.id.fragment_holder, true);
                break;
            case AFFIRMATION_LIST:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(AffirmationListDialogFragment.newInstance(navigationCommand.diaryId));
                break;
            case ADD_CUSTOM_AFFIRMATIONS:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(AddAffirmationsDialogFragment.newInstance(navigationCommand.affirmationTitle));
                break;
            case MANAGE_DATA:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(new ManageDataDialogFragment());
                break;
            case SUMMARY:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(SummaryListFragment.newInstance(navigationCommand.dateInMillisStart, navigationCommand.dateInMillisEnd, navigationCommand.fromCalendar), R.id.fragment_holder, true);
                break;
            case SUMMARY_CALENDAR:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onShowDialogFragment(SummaryCalendarDialogFragment.newInstance(navigationCommand.from));
                break;
            case SUMMARY_GRAPH:
                analytics.logEvent(mFirebaseAnalytics, navigationCommand.fragmentId.name(), "navigation_selected");
                onReplaceFragment(SummaryGraphCalendarFragment.newInstance(), R.id.fragment_holder, true);
                break;
            case FINISH:
                // Pops the top back stack entry, returning to the previous screen, and logs no
                // event.
                getSupportFragmentManager().popBackStack();
                break;
            case NONE:
                // Nothing to do
                break;
            // Reached for any enum value not listed above, so posting a FragmentId that has no
            // case here ends in this exception.
            default:
                throw new UnsupportedOperationException("Unhandled command " + navigationCommand.fragmentId);
        }
    }

    /**
     * Empties the app bar and inflates a fresh toolbar, so repeated calls leave a single toolbar,
     * then wires the logo button, the drawer toggle, the header link and the menu group styles
     * around it.
     */
    public void setActionBarLayout(){

        final AppBarLayout appBarLayout = findViewById(R.id.toolbar_container);
        appBarLayout.removeAllViews();
        appBarLayout.addView(LayoutInflater.from(this).inflate(R.layout.toolbar, appBarLayout, false));
        // Looked up after the inflation above; setSupportActionBar makes the options menu and the
        // drawer toggle work through this toolbar.
        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ImageButton imageButton = findViewById(R.id.excel_button);
        imageButton.setOnClickListener(v -> {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getLogoUrl()));
                // resolveActivity returns null when no app can open the address, and the tap then
                // does nothing; the catch covers the start still failing after that check has
                // passed.
                if (browserIntent.resolveActivity(getPackageManager()) != null) {
                    try {
                        startActivity(browserIntent);
                    } catch (ActivityNotFoundException e){
                        // ignore as we do not want to show the dialog
                    }
                }

        });

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
        };
        // Ads are hidden while the drawer covers the screen and allowed again when it closes.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);
                mAdsViewModel.updateShowAd(false);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                super.onDrawerClosed(drawerView);
                mAdsViewModel.updateShowAd(true);
            }
        });
        // The toggle is a drawer listener too, so its toolbar icon follows the drawer; syncState
        // sets the icon to match whether the drawer is open right now.
        drawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);

        View header = navigationView.getHeaderView(0);
        TextView headerText = header.findViewById(R.id.lanmeNix_header);
        String headerTitle=headerText.getText().toString();
        SpannableString  headerSpan=new SpannableString(headerTitle);
        // The link starts at index 3, so the first three characters of the header stay plain; for
        // a 20-character header it covers indices 3 to 19. The header text needs at least 3
        // characters, since setSpan rejects an end before its start.
        headerSpan.setSpan(new URLSpan("https://www.publisher.example"), 3, headerSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        headerText.setText(headerSpan);

        // This is the same view as headerText; the link movement method is what makes the header
        // span respond to taps.
        TextView headerTextView = header.findViewById(R.id.lanmeNix_header);
        headerTextView.setMovementMethod(LinkMovementMethod.getInstance());


        Menu menu = navigationView.getMenu();

        // Restyles the four section titles of the drawer menu with GroupTitleAppearance.
        setSizeOfMenuGroupTitle(menu, R.id.tools);
        setSizeOfMenuGroupTitle(menu, R.id.info);
        setSizeOfMenuGroupTitle(menu, R.id.training);
        setSizeOfMenuGroupTitle(menu, R.id.audios);
        navigationView.setNavigationItemSelectedListener(this);
    }

    /**
     * Wraps the item's current title in a TextAppearanceSpan over its whole length and sets it
     * back, changing its look but not its text; the id must exist in the menu, since findItem
     * returns null otherwise.
     */
    private void setSizeOfMenuGroupTitle(final @NonNull Menu menu, final int menuId){

        MenuItem item = menu.findItem(menuId);
        SpannableString s = new SpannableString(item.getTitle());
        s.setSpan(new TextAppearanceSpan(this, R.style.GroupTitleAppearance), 0, s.length(), 0);
        item.setTitle(s);
    }

    /**
     * A ResultListFragment in fragment_holder is told about back first, and the normal handling
     * below still runs after it: an open drawer is closed, and otherwise the default back
     * behaviour pops the stack or finishes. That fragment must implement OnBackPressedListener for
     * the cast to hold.
     */
    @Override
    public void onBackPressed() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
        if (f instanceof ResultListFragment) {
            ((OnBackPressedListener)f).onBackPressed();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Hides the soft keyboard for the window holding the given view; only its window token is
     * used, so any attached view in that window will do.
     */
    public void hideKeyboard(View view) {
        InputMethodManager inputMethodManager =(InputMethodManager)
                getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Clearing first leaves the menu holding only the items from R.menu.main even if it already
     * had some; returning true shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens settings directly rather than through the view model, so no analytics event is
        // logged and the navigation LiveData is left unchanged.
        if (id == R.id.action_settings) {
            onReplaceFragment(new Settings(), R.id.fragment_holder, true);
            return true;
        }

        // Log out: posts the start command for the lock state, removes the task from recents and
        // ends the process with System.exit, so the return below is never reached for this item.
        if (id == R.id.log_out){
            passwordValidation();
            finishAndRemoveTask();
            System.exit(0);
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Maps each drawer item to a command posted to the view model; updateCurrentFragment does
        // the work once the observer receives it. An unmatched id posts nothing, but the drawer
        // still closes.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.MAIN));
        } else if (id == R.id.nav_dep_screening) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.PHQ));
        } else if (id == R.id.nav_diary_entry) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.DIARY_ENTRY));
        } else if (id == R.id.nav_diary_history) {
            NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.DIARY_HISTORY_LIST);
            // The range runs from the day start computed for time 0 to the end of the current day,
            // so it reaches back over all past dates up to today; typeOfView -1 is passed on
            // unchanged.
            navigationCommand.dateInMillisStart = DateTransform.getStartOfDay(0);
            navigationCommand.dateInMillisEnd = DateTransform.getEndOfDay(Calendar.getInstance().getTimeInMillis());
            navigationCommand.typeOfView = -1;
            mNavigationViewModel.updateCurrentFragment(navigationCommand);
        } else if (id == R.id.nav_examples) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.DIARY_EXAMPLE_LIST));
        } else if (id == R.id.nav_articles) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.ARTICLE_LIST));
        } else if (id == R.id.nav_tests) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.QUIZ_LIST));
        } else if (id == R.id.nav_faqs) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.FAQS));
        }  else if (id == R.id.nav_about) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.ABOUT));
        } else if (id == R.id.nav_tutorial) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.TUTORIAL));
        } else if (id == R.id.nav_mood) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.MOOD_PAGER));
        } else if (id == R.id.nav_activities) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.SUGGESTION_LIST));
        } else if (id == R.id.nav_healthy_activities) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.SUGGESTIONS_INFO));
        } else if (id == R.id.nav_remove_ads) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.REMOVE_ADS));
        } else if (id == R.id.nav_goals) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.GOALS));
        } else if (id == R.id.nav_audios) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.AUDIOS));
        } else if (id == R.id.nav_help_now) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.AUDIO_HELP_NOW));
        } else if (id == R.id.nav_videos) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.VIDEOS));
        } else if (id == R.id.nav_apps) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.APPS));
        } else if (id == R.id.nav_inspire) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.AFFIRMATION));
        } else if (id == R.id.nav_summary) {
            mNavigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.SUMMARY));
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);

        // Returning true marks the tapped item as the selected one in the drawer.
        drawer.closeDrawer(GravityCompat.START);
        return true;

    }

    /**
     * Kept empty, so calls through ActionBarTitleSetter leave the toolbar title unchanged.
     */
    @Override
    public void setTitle(String title) {
    }

    /**
     * Replaces whatever is in containerId with the fragment, using fragment.toString() both as its
     * tag and as the name of any back stack entry; removeAllFragments reads those names back.
     * commit is asynchronous, so the new fragment is only in place once the transaction runs, and
     * as with any commit it must happen before the activity saves its state or the fragment
     * manager throws.
     */
    public void onReplaceFragment(final Fragment fragment, final int containerId, boolean addToBackstack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(containerId, fragment, fragment.toString());
        // Without this entry, back cannot restore what was replaced; MAIN and SELECTED_EMOTIONS
        // pass false.
        if (addToBackstack) {
            transaction.addToBackStack(fragment.toString());
        }
        transaction.commit();
    }

    /**
     * DialogFragment.show with a transaction adds the dialog and commits the transaction itself,
     * so no commit is needed here, and the dialog is not put on the back stack.
     */
    private void onShowDialogFragment(final DialogFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragment.show(transaction, fragment.toString());
    }

    /**
     * Any result returning RESULT_OK clears the application lock, whatever its request code; other
     * results leave the lock as it was.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // allow access to app since we are authenticated
            setLocked(false);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The lock state lives on the application object, so every activity shares it and it survives
     * recreation of this one; the application class must be CBTAppLock or the cast fails.
     */
    public void setLocked(boolean locked) {
        ((CBTAppLock)getApplicationContext()).setLocked(locked);
    }

    public boolean isLocked() {
        return((CBTAppLock)getApplicationContext()).isLocked();
    }

    /**
     * When the reminder is enabled, any old-format time is migrated before the hour and minute are
     * read and scheduled; when it is disabled, any pending reminder alarm is cancelled.
     */
    private void setReminderNotification() {
        if(Settings.reminder(this)) {

            transformOldReminder();
            NotificationScheduler.setReminder(this, AlarmReceiver.class,
                    Settings.reminderTimeHour(this), Settings.reminderTimeMinutes(this));
        } else {
            NotificationScheduler.cancelReminder(this, AlarmReceiver.class);
        }
    }

    /**
     * Runs before every scheduling; once the old field has been emptied by the first migration,
     * the method does nothing.
     */
    private void transformOldReminder() {
        // Moves a reminder time stored in the old single "remindertime" field
        // into the separate hour field and clears the old one
        String timeString = Settings.remindertime(this);

        // Only a non-empty old value is migrated: an old value of 7 becomes reminder_time_hour 7,
        // and the minutes field is left as it was.
        if (!timeString.equals("")) {
            Utilities.commitStringPrefs("remindertime", "", this);
            Utilities.commitIntPrefs("reminder_time_hour", Integer.parseInt(timeString), this);
        }
        
    }

    /**
     * The date picker hands back the fragment that opened it, and the date is forwarded according
     * to that fragment's runtime type; a listener that matches none of the types is ignored.
     * SummaryListFragment adds the date to its list, while the other fragments display it.
     */
    @Override
    public void onDatePicked(long dateSelectedInMillis, final Fragment listener) {

        if (listener instanceof DiaryEntryFragment1) {
            ((DiaryEntryFragment1)listener).saveDateSelectedFromDatePicker(dateSelectedInMillis);
        } else if (listener instanceof HistoryCalendarDialogFragment) {
            ((HistoryCalendarDialogFragment)listener).setDateDisplay(dateSelectedInMillis);
        } else if (listener instanceof MoodLogFragment) {
            ((MoodLogFragment)listener).setDateDisplay(dateSelectedInMillis);
        } else if (listener instanceof GraphCalendarFragment) {
            ((GraphCalendarFragment)listener).setDateDisplay(dateSelectedInMillis);
        } else if (listener instanceof SuggestionListFragment) {
            ((SuggestionListFragment)listener).setDateDisplay(dateSelectedInMillis);
        } else if (listener instanceof GoalsFragment) {
            ((GoalsFragment)listener).setDateDisplay(dateSelectedInMillis);
        } else if (listener instanceof PHQQuestionListFragment) {
            ((PHQQuestionListFragment)listener).setDateDisplay(dateSelectedInMillis);
        } else if (listener instanceof GraphPHQCalendarFragment) {
            ((GraphPHQCalendarFragment)listener).setDateDisplay(dateSelectedInMillis);
        } else if (listener instanceof AffirmationDiaryFragment) {
            ((AffirmationDiaryFragment)listener).setDateDisplay(dateSelectedInMillis);
        } else if (listener instanceof SummaryListFragment) {
            ((SummaryListFragment)listener).addSummaryDate(dateSelectedInMillis);
        } else if (listener instanceof SummaryGraphCalendarFragment) {
            ((SummaryGraphCalendarFragment)listener).setDateDisplay(dateSelectedInMillis);
        }
    }

    @Override
    public void onTimePicked(long selectedTimeInMillis, int hour, int minute, final Fragment listener) {
        // The mood log receives the picked time for display. For Settings, the hour and minute are
        // saved and the reminder is rescheduled at once, so the new time applies without a
        // restart. Other listeners are ignored.
        if (listener instanceof MoodLogFragment) {
            ((MoodLogFragment)listener).setTimeDisplay(selectedTimeInMillis, hour, minute);
        } else if (listener instanceof Settings) {
            // Stored under the same hour key that transformOldReminder fills, so the hour and
            // minute are kept in separate fields.
            Utilities.commitIntPrefs("reminder_time_hour", hour, this);
            Utilities.commitIntPrefs("reminder_time_minutes", minute, this);
            NotificationScheduler.setReminder(this, AlarmReceiver.class, hour, minute);
        }
    }

    /**
     * Sets the address opened by the toolbar logo; passing null brings back the default.
     */
    public void setLogoUrl(final String logoUrl) {
        mLogoUrl = logoUrl;
    }

    private String getLogoUrl() {
        return mLogoUrl == null ? "https://www.publisher.example" : mLogoUrl;
    }

    /**
     * Pops back stack entries not named ColorThemeDialogFragment, then restarts the activity with
     * its own intent, so onCreate runs again and setColorTheme reapplies the saved colour theme.
     */
    public void removeAllFragments() {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Walks from the top entry down to index 1; index 0 is never examined, and with one entry
        // or none the loop does not run. popBackStack pops whatever is on top and only runs later,
        // so each pass reads the stack as it was before any pop.
        for(int i = fragmentManager.getBackStackEntryCount() - 1; i > 0; i--){
            final String name =fragmentManager.getBackStackEntryAt(i).getName();

            // Entries added without a name have a null name here and are skipped.
            if (null == name)
                continue;

            if (!name.equalsIgnoreCase("ColorThemeDialogFragment")) {
                fragmentManager.popBackStack();
            }
        }
        // Restart the activity
        Intent intent = getIntent();
        // finish followed by startActivity with the same intent replaces this instance with a
        // fresh one.
        finish();
        startActivity(intent);
    }

    /**
     * Separate callback for the goal date dialog; only a GoalsFragment listener is handled, and it
     * sets the goal's date rather than the displayed date.
     */
    @Override
    public void onGoalsDatePicked(final long dateSelectedInMillis, final Fragment listener) {
        if (listener instanceof GoalsFragment) {
            ((GoalsFragment)listener).setGoalDate(dateSelectedInMillis);
        }
    }
}
