/*
 * Lets the user add and remove their own activities in a full-screen dialog. Text typed in the
 * edit box becomes a new custom Suggestion that is handed to SuggestionViewModel. The view model's
 * suggestion list is observed and cut down to the custom ones for the RecyclerView. Delete taps
 * from the adapter arrive through a MutableLiveData observed here, which deletes the row and
 * offers an undo that re-adds the same object. The alphabetize button flips a stored boolean
 * preference and passes the new value to the view model.
 */
package com.lanmenix.depression.suggestions.editcustomsuggestions;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.suggestions.Suggestion;
import com.lanmenix.depression.suggestions.SuggestionViewModel;
import com.lanmenix.depression.utilities.Util;
import com.lanmenix.depression.utilities.Utilities;
import com.lanmenix.depression.views.SimpleDividerItemDecoration;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Full-screen dialog for adding custom healthy activities, with the list of custom activities
 * below, each with a delete button.
 */
public class AddSuggestionsDialogFragment extends BaseDialogFragment {
    /**
     * The points a new activity earns, as for the bundled ones.
     */
    private static final int POINTS = 5;

    /**
     * Assigned at the end of addViews; the click handlers that use it are created earlier but can
     * only run after addViews has returned.
     */
    private SuggestionViewModel mSuggestionViewModel;
    private EditText mEditSuggestion;
    private TextView mEmptyView;
    private DiaryListAdapter<Suggestion> mAdapter;

    public static AddSuggestionsDialogFragment newInstance() {
        return new AddSuggestionsDialogFragment();
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.lbl_customize_activities;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return false;
    }

    @Override
    public boolean hasNestedScrollView() {
        return false;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.suggestion_edit_dialog;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View view) {
        mEditSuggestion = view.findViewById(R.id.edit);
        mEmptyView = view.findViewById(R.id.empty_view);
        view.findViewById(R.id.add).setOnClickListener(v -> {
            // The keyboard is hidden first so the snackbar an empty entry raises is not covered by
            // it.
            hideKeyboard(v);
            addSuggestion(v);
        });
        view.findViewById(R.id.help).setOnClickListener(v ->
                Util.openOKDialog(R.string.customizingsuggestions, R.string.txt_help_custom_activities, getActivity()));
        view.findViewById(R.id.alphabetize).setOnClickListener(v -> {
            // The stored value is read and negated on each tap, so false becomes true (written and
            // sent to the view model) and the next tap writes false again.
            final boolean alphabetic = !Utilities.getBooleanPrefs(SuggestionViewModel.ALPHABETIC_PREF, getContext());
            Utilities.commitBooleanPrefs(SuggestionViewModel.ALPHABETIC_PREF, alphabetic, getContext());
            mSuggestionViewModel.setAlphabetic(alphabetic);
        });

        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        // Observed with the view's lifecycle owner, so delete commands are only handled while this
        // dialog's view exists.
        final MutableLiveData<Suggestion> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::deleteSuggestion);
        // DELETE mode shows each row with a delete control, and the row label is taken from the
        // activity's text.
        mAdapter = new DiaryListAdapter<>(DiaryListAdapter.Mode.DELETE, suggestion -> suggestion.suggestion, commands);
        recyclerView.setAdapter(mAdapter);

        // Scoped to this dialog fragment through ViewModelProvider(this), so it lives as long as
        // the dialog does.
        mSuggestionViewModel = new ViewModelProvider(this).get(SuggestionViewModel.class);
        mSuggestionViewModel.getSuggestions().observe(getViewLifecycleOwner(), this::onLoadList);
    }

    /**
     * Only the custom activities are listed.
     */
    private void onLoadList(final List<Suggestion> suggestions) {
        // For example, a list of three bundled activities and one custom one gives a one-row list
        // here.
        List<Suggestion> custom = new ArrayList<>();
        for (Suggestion suggestion : suggestions) {
            if (suggestion.custom) {
                custom.add(suggestion);
            }
        }
        mAdapter.submitList(custom);
        // The empty view is visible only while the filtered list has no rows.
        mEmptyView.setVisibility(custom.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void addSuggestion(final View v) {
        // Trimming means an entry of only spaces counts as empty and is refused with the snackbar.
        final String text = mEditSuggestion.getText().toString().trim();
        if (text.isEmpty()) {
            Snackbar.make(v, R.string.txtnoentrytosave, Snackbar.LENGTH_LONG).show();
            return;
        }
        Suggestion suggestion = new Suggestion();
        // A random UUID is used, so two activities with the same text still get different ids.
        suggestion.id = UUID.randomUUID().toString();
        suggestion.suggestion = text;
        suggestion.points = POINTS;
        suggestion.custom = true;
        mSuggestionViewModel.addCustomSuggestion(suggestion);
        // The box is cleared only after the suggestion has been handed to the view model, ready
        // for the next entry.
        mEditSuggestion.setText("");
    }

    /**
     * A deleted activity can be put back with the snackbar's undo.
     */
    private void deleteSuggestion(final Suggestion suggestion) {
        // The delete runs before the snackbar is shown; undo re-adds the very same object, with
        // its original id and points.
        mSuggestionViewModel.deleteCustomSuggestion(suggestion);
        // The view can already be gone when the command arrives, and in that case the row is still
        // deleted but no undo is offered.
        if (getView() != null) {
            Snackbar.make(getView(), R.string.txtdeleted, Snackbar.LENGTH_LONG)
                    .setAction("UNDO", v -> mSuggestionViewModel.addCustomSuggestion(suggestion))
                    .show();
        }
    }
}
