/*
 * Edits one affirmation diary entry. On view creation it settles which entry id to show, builds an
 * AffirmationViewModel for that id, and fills the affirmation and comment fields when the entry's
 * LiveData delivers a value. Typed text goes back through the view model's setters on pause, on
 * focus change and on most button clicks, and each save also tells BackupManager that data
 * changed. Moves to the affirmation list, the diary history and the affirmation screen go through
 * the activity-scoped NavigationViewModel. Click listeners are set only after an entry has loaded.
 */
package com.lanmenix.depression.affirmations;

import android.app.backup.BackupManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.data.model.CBTDiaryEntry;
import com.lanmenix.depression.diaryentry.EntryViewModel;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;
import com.lanmenix.depression.utilities.DateTransform;
import com.lanmenix.depression.utilities.Util;
import com.google.android.material.snackbar.Snackbar;

import java.util.Calendar;
import java.util.Date;

/**
 * Diary fragment for affirmations.
 * Use the {@link AffirmationDiaryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class AffirmationDiaryFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The same key is used for the arguments bundle written by newInstance and for the saved-state
     * bundle written in onSaveInstanceState, so the id can be read back the same way from either
     * source.
     */
    private static final String DIARY_ID = "diary_id";
    /**
     * Id of the entry being edited. Once it is set, onViewCreated does not look it up again, and
     * it is what gets written to saved state.
     */
    private String mAffirmationId;
    private EditText affirmationEdit;
    private EditText commentsEdit;
    private TextView dateDisplay;
    /**
     * The last entry the view model delivered. The delete button passes it on, so it stays null
     * until the first load.
     */
    private CBTDiaryEntry mDiaryEntry;
    private AffirmationViewModel mAffirmationViewModel;
    /**
     * Date of the loaded entry in millis, used as the starting value of the date picker.
     */
    private long mDate;

    // mandatory empty constructor
    public AffirmationDiaryFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment AffirmationDiaryFragment.
     */
    public static AffirmationDiaryFragment newInstance(final String diaryId) {
        final AffirmationDiaryFragment fragment = new AffirmationDiaryFragment();
        // Only the id goes into the bundle. A null id is stored as given, and onViewCreated then
        // falls through to creating a new entry.
        final Bundle bundle = new Bundle(1);
        bundle.putString(DIARY_ID,diaryId);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.affirmation_diary;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saving on pause writes the current field text through the view model whenever the
        // fragment leaves the foreground.
        save();
    }

    @Override
    protected void addInitialView(final View view) {
        // The layout is shared with other diary types, so its header, its challenge field and its
        // comments field are relabelled here for affirmations and a positive event.
        final TextView titleTV = view.findViewById(R.id.headerTV);
        titleTV.setText(R.string.txt_inspire_diary);

        dateDisplay = view.findViewById(R.id.date_display);

        affirmationEdit = view.findViewById(R.id.challenge);
        affirmationEdit.setHint(getString(R.string.txt_hint_select_affirmation));
        final TextView statementPrompt = view.findViewById(R.id.personalize_statements);
        statementPrompt.setText(getString(R.string.txt_create_affirmation));

        commentsEdit = view.findViewById(R.id.comments);
        commentsEdit.setHint(getString(R.string.txt_hint_positive_event));
        final TextView whatWentWell = view.findViewById(R.id.positive_comments);
        whatWentWell.setText(getString(R.string.txt_positive_event));
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // The id is chosen in this order: an id already held, then saved state, then the
            // arguments, then a newly created entry. An empty string counts the same as null at
            // each step.
            if (mAffirmationId == null || mAffirmationId.equalsIgnoreCase("")) {
                if (mSavedInstanceState != null && mSavedInstanceState.getString(DIARY_ID) != null && !mSavedInstanceState.getString(DIARY_ID).equalsIgnoreCase("")) {
                    mAffirmationId = mSavedInstanceState.getString(DIARY_ID);
                }
                else if (getArguments() != null && getArguments().getString(DIARY_ID) != null && !getArguments().getString(DIARY_ID).equalsIgnoreCase("")) {
                    mAffirmationId = getArguments().getString(DIARY_ID);
                }
                else {
                    //create new entry
                    final EntryViewModel mEntryViewModel =
                            new ViewModelProvider(this).get(EntryViewModel.class);
                    // The new entry is created through EntryViewModel only to get its id. The
                    // entry itself is then loaded through AffirmationViewModel using that id.
                    final CBTDiaryEntry newEntry = mEntryViewModel.createDiaryEntry();
                    mAffirmationId = newEntry.id;
                }
            }

            final AffirmationViewModel.Factory factory =
                    new AffirmationViewModel.Factory(activity.getApplication(), mAffirmationId);

            // The view model is scoped to this fragment, so the factory's id only takes effect
            // when the instance is first created. Later calls return the existing instance.
            mAffirmationViewModel =
                    new ViewModelProvider(this, factory).get(AffirmationViewModel.class);

            // Observing with the view lifecycle owner ties delivery to the current view, so a
            // recreated view subscribes again.
            mAffirmationViewModel.getDiaryEntry().observe(getViewLifecycleOwner(), this::onDiaryEntryLoaded);
        }
    }

    private void onDiaryEntryLoaded(final CBTDiaryEntry diaryEntry) {
        // A delivered entry wires the buttons, fills in a missing date and is shown. A null value,
        // meaning nothing is stored for this id, sends navigation to the AFFIRMATION screen
        // instead.
        if (diaryEntry != null) {
            setOnClickListeners();
            setupDate(diaryEntry);
            updateView(diaryEntry);
        } else {
            //brand new entry; clear forms.
            if (getActivity() != null) {
                final NavigationViewModel navigationViewModel =
                        new ViewModelProvider(getActivity()).get(NavigationViewModel.class);
                navigationViewModel.updateCurrentFragment(new NavigationCommand(NavigationCommand.FragmentId.AFFIRMATION));
            }
        }
    }

    private void setupDate(final CBTDiaryEntry diaryEntry) {
        // A date of 0 counts as unset and becomes the current time. The change is made on the
        // delivered object only and is not written to the repository here.
        if (diaryEntry.date == 0) {
            diaryEntry.date = new Date(System.currentTimeMillis()).getTime();
        }
    }

    protected void updateView(final CBTDiaryEntry diaryEntry) {
        mDiaryEntry = diaryEntry;
        affirmationEdit.setText(diaryEntry.challenge);
        // The listener is set again on every delivery. It saves whenever the affirmation field
        // gains or loses focus.
        affirmationEdit.setOnFocusChangeListener((view, b) -> save());
        commentsEdit.setText(diaryEntry.comments);
        // The date label is set only here. setDateDisplay writes to the view model and does not
        // touch the label.
        DateTransform.setDateDescription(diaryEntry.date, dateDisplay);
        mDate = diaryEntry.date;
    }

    private void setOnClickListeners() {
        // After the view is destroyed getView returns null, and no listeners are set.
        final View view = getView();
        if (view != null) {
            view.findViewById(R.id.calendar).setOnClickListener(this);
            view.findViewById(R.id.help_challenge).setOnClickListener(this);
            view.findViewById(R.id.select_statements).setOnClickListener(this);
            view.findViewById(R.id.help_comments).setOnClickListener(this);
            view.findViewById(R.id.btn_save).setOnClickListener(this);
            view.findViewById(R.id.btn_delete).setOnClickListener(this);
            view.findViewById(R.id.add).setOnClickListener(this);
            view.findViewById(R.id.add1).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(final View v) {
        final int id = v.getId();
        // Typed text is saved before the date picker opens so it is not lost. The picker receives
        // the current date and this fragment.
        if (id == R.id.calendar) {//create calendar dialog
            save();
            if (getActivity() != null) {
                final DatePickerDialogFragment picker =
                        DatePickerDialogFragment.newInstance(mDate,
                                this, true);

                picker.show(getActivity().getSupportFragmentManager(), "Date Picker");
            }
        } else if (id == R.id.help_challenge) {
            Util.openOKDialog(R.string.txt_title_creating_affirmations,R.string.txt_help_creating_affirmations,getActivity());
        } else if (id == R.id.select_statements) {
            // The list screen changes the stored challenge text, so the fields are saved first to
            // keep the stored entry in step with what was typed.
            save();
            if (getActivity() != null) {
                Util.hideKeyboard(getActivity(), v);
                final NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.AFFIRMATION_LIST);
                // The list screen receives this entry's id so that added or removed affirmations
                // go to the same entry.
                navigationCommand.diaryId = mAffirmationId;
                final NavigationViewModel navigationViewModel =
                        new ViewModelProvider(getActivity()).get(NavigationViewModel.class);
                navigationViewModel.updateCurrentFragment(navigationCommand);
            }
        } else if (id == R.id.help_comments) {
            Util.openOKDialog(R.string.txt_title_positive_event,R.string.txt_help_positive_event,getActivity());
        } else if (id == R.id.btn_save){
            save();
            if (getActivity() != null) {
                final NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.DIARY_HISTORY_LIST);
                //setting start date to 0 lets the user start from the beginning of the diary.
                navigationCommand.dateInMillisStart = DateTransform.getStartOfDay(0);
                // The history range runs from the start of the day containing time 0 to the end of
                // today.
                navigationCommand.dateInMillisEnd = DateTransform.getEndOfDay(Calendar.getInstance().getTimeInMillis());
                navigationCommand.typeOfView = -1;
                final NavigationViewModel navigationViewModel =
                        new ViewModelProvider(getActivity()).get(NavigationViewModel.class);
                navigationViewModel.updateCurrentFragment(navigationCommand);
            }
        }else if (id == R.id.btn_delete) {
            // Nothing is deleted at this point. clearEntry only shows a snackbar, and the clearing
            // happens when that snackbar is dismissed.
            clearEntry(mDiaryEntry);
        }  else if(id == R.id.add){
            // Hides the keyboard and saves, then returns focus to the affirmation field. add1 does
            // the same without moving focus.
            if (getActivity() != null) {
                Util.hideKeyboard(getActivity(),v);
            }
            save();
            affirmationEdit.requestFocus();
        }else if(id == R.id.add1){
            if (getActivity() != null) {
                Util.hideKeyboard(getActivity(),v);
            }
            save();
        }
    }

    /**
     * The title is set only when at least one field has text, so saving an empty form leaves the
     * title unchanged. Each of the four setters inserts the whole entry, so one save can write the
     * entry up to four times.
     */
    private void onSave() {
        if (!affirmationEdit.getText().toString().equalsIgnoreCase("") ||
                !commentsEdit.getText().toString().equalsIgnoreCase("")) {
            mAffirmationViewModel.setTitle(getString(R.string.txt_inspire_diary));
        }
        mAffirmationViewModel.setChallenge(affirmationEdit.getText().toString());
        mAffirmationViewModel.setComments(commentsEdit.getText().toString());
        mAffirmationViewModel.setDiaryFlag(1);
     }

    protected void save() {
        onSave();

        // Asks the Android backup service to schedule a backup after every save.
        BackupManager bm = new BackupManager(getActivity());
        bm.dataChanged();
    }


    /**
     * Stores the chosen date on the entry through the view model, which inserts it into the
     * repository.
     */
    public void setDateDisplay(long dateInMillis) {
        mAffirmationViewModel.setDate(dateInMillis);
    }

    /**
     * The entry is cleared only when the snackbar times out or is swiped away. Pressing UNDO
     * dismisses it with DISMISS_EVENT_ACTION and leaves the entry as it was. Any other dismiss
     * event does nothing. The UNDO listener is empty; it only makes the action button appear.
     */
    private void clearEntry(final CBTDiaryEntry diaryEntry) {
        if (getView() != null && getActivity() != null) {
            Util.hideKeyboard(getActivity(), getView());
            Snackbar snackbar = Snackbar
                    .make(getView(), R.string.txtClearEntry, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(getResources().getColor(R.color.white));
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.white));
            // Opaque red background, with white message text and white action text.
            sbView.setBackgroundColor(0xffff0000);
            snackbar.addCallback(new Snackbar.Callback() {

                @Override
                public void onDismissed(Snackbar snackbar, int event) {
                    switch (event) {
                        case Snackbar.Callback.DISMISS_EVENT_TIMEOUT:
                            deleteDiaryEntryData();
                            break;
                        case Snackbar.Callback.DISMISS_EVENT_ACTION:
                            break;
                        case Snackbar.Callback.DISMISS_EVENT_SWIPE:
                            deleteDiaryEntryData();
                            break;
                    }
                }

                // Clears the entry captured when the snackbar was shown, not whatever entry is
                // current at the time it is dismissed.
                private void deleteDiaryEntryData() {
                    mAffirmationViewModel.clearAffirmationEntry(diaryEntry);
                }

            }).setAction("UNDO", v -> {

            }).show();
        }
    }

    // save diary id before fragment is destroyed
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //needed in case the app stops/memory wiped between saving and leaving the edit view.
        outState.putString(DIARY_ID,mAffirmationId);
    }
}
