/*
 * Lists the affirmations of one category and turns row actions into repository changes.
 * onCreateView builds the list and creates a per-view command LiveData that the adapter passes to
 * every row. It also observes the ViewModel's query for the category, choosing alphabetic or plain
 * order from the affirmations_alphabetic preference as it stands at that moment. Rows post DELETE
 * or EDIT commands; onCommand either deletes with an undo Snackbar or opens a text dialog that
 * saves the changed wording. The list refreshes through the observed query after each change.
 */
package com.lanmenix.depression.affirmations.editCustomAffirmations;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.data.model.Affirmation;
import com.lanmenix.depression.utilities.Utilities;
import com.lanmenix.depression.views.SimpleDividerItemDecoration;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public class DeleteAffirmationFragment extends Fragment {
    private static final String AFFIRMATION_TITLE = "affirmation_title";
    /**
     * Obtained with this fragment as owner, so it is a different instance from the dialog's
     * activity-scoped one; both reach the repository held by the application.
     */
    private EditAffirmationsViewModel mEditAffirmationsViewModel;
    /**
     * Text shown in place of the list when the category has no entries.
     */
    private TextView emptyView;
    private DeleteAffirmationAdapter deleteAffirmationAdapter;

    public static DeleteAffirmationFragment newInstance(final String affirmationTitle) {
        DeleteAffirmationFragment fragment = new DeleteAffirmationFragment();
        Bundle args = new Bundle();
        args.putString(AFFIRMATION_TITLE, affirmationTitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.list_recyclerview, container, false);

        emptyView = rootView.findViewById(R.id.empty_view);

        // Without an activity nothing is set up, so the adapter stays null and the inflated view
        // is returned unfilled.
        if (getActivity() != null) {

            RecyclerView recyclerView = rootView.findViewById(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false));
            // A fresh LiveData for each view means a new observer never receives a command left
            // over from an earlier view.
            MutableLiveData<DeleteAffirmationCommand> commands = new MutableLiveData<>();
            // This observer is bound to this fragment's view lifecycle.
            commands.observe(getViewLifecycleOwner(), this::onCommand);
            deleteAffirmationAdapter = new DeleteAffirmationAdapter(commands);
            recyclerView.setAdapter(deleteAffirmationAdapter);

            RecyclerView.ItemDecoration itemDecoration = new
                    SimpleDividerItemDecoration(getActivity());
            recyclerView.addItemDecoration(itemDecoration);
            recyclerView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            if (getArguments() != null) {
                String affirmationTitle = getArguments().getString(AFFIRMATION_TITLE);
                // With a null title no query is observed, so the list is never filled.
                if (affirmationTitle != null) {
                    mEditAffirmationsViewModel = new
                            ViewModelProvider(this).get(EditAffirmationsViewModel.class);
                    // Read once here, so a later change to the preference takes effect only when a
                    // new instance of this fragment is created.
                    boolean isAlphabetic = Utilities.getBooleanPrefs("affirmations_alphabetic",
                            getActivity());
                    mEditAffirmationsViewModel.getAllForDelete(affirmationTitle, isAlphabetic)
                            .observe(getViewLifecycleOwner(), this::onLoadList);
                }
            }
        }
        return rootView;
    }

    /**
     * Each new list from the query is diffed into the adapter; an empty list shows emptyView and a
     * non-empty one hides it.
     */
    private void onLoadList(final List<Affirmation> affirmations) {
        deleteAffirmationAdapter.submitList(affirmations);
        if (affirmations.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * ADD is never posted by the rows, and like any value other than DELETE or EDIT it reaches the
     * default branch and throws.
     */
    private void onCommand(DeleteAffirmationCommand deleteAffirmationCommand) {
        switch (deleteAffirmationCommand.command) {
            case DELETE:
                mEditAffirmationsViewModel
                        .deleteCustomAffirmation(deleteAffirmationCommand.affirmation);
                // The delete is issued before the Snackbar, so the row disappears at once and undo
                // works by inserting it again.
                undoDelete(deleteAffirmationCommand.affirmation);
                break;
            case EDIT:
                editTextDialog(deleteAffirmationCommand);
                break;
            default:
                throw new UnsupportedOperationException("Unhandled command " + deleteAffirmationCommand.command);
        }
    }

    /**
     * Without a view no Snackbar appears, but the delete has already happened. UNDO re-inserts the
     * same object with its original id.
     */
    private void undoDelete(final Affirmation affirmation) {
        if (getView() != null) {
            Snackbar snackbar = Snackbar.make(getView(), R.string.txtdeleted,
                    Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(getResources().getColor(R.color.white));

            View snackBarView = snackbar.getView();
            TextView textView = snackBarView.findViewById(
                    com.lanmenix.depression.R.id.snackbar_text);
            textView.setTextColor(getResources().getColor(R.color.white));
            snackBarView.setBackgroundColor(Color.RED);

            snackbar.addCallback(new Snackbar.Callback() {
            });
            snackbar.setAction("UNDO", v -> {
                mEditAffirmationsViewModel.addCustomAffirmation(affirmation);
            });
            snackbar.show();

        }
    }

    /**
     * Pre-fills an input with the current wording. On OK, the text is written into the command's
     * affirmation object itself and inserted again under its existing id, with no check for an
     * empty entry. Cancel leaves the object untouched.
     */
    private void editTextDialog(final DeleteAffirmationCommand deleteAffirmationCommand) {
        if (getActivity() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTheme);
            builder.setTitle(getString(R.string.edit));
            // Set up the input
            final EditText input = new EditText(getContext());
            input.setText(deleteAffirmationCommand.affirmation.affirmation);
            input.setTextColor(Color.WHITE);
            builder.setView(input);

            builder.setPositiveButton(R.string.btnok, (dialog, which) -> {
                deleteAffirmationCommand.affirmation.affirmation = input.getText().toString();
                mEditAffirmationsViewModel.addCustomAffirmation(deleteAffirmationCommand.affirmation);
            });
            builder.setNegativeButton(R.string.btncancel, (dialog, which) -> dialog.cancel());
            builder.show();

        }

    }
}
