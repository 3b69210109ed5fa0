/*
 * Manages the statements shown on the home screen. A written statement is saved with a random id
 * and the problem type selected in the spinner. The list below, fed by StatementViewModel, offers
 * delete with an undo that reinserts the same object. Another button hands the selected problem
 * type to the navigation view model to open the statement picker. The view model is
 * fragment-scoped, so it lives only as long as this screen.
 */
package com.lanmenix.depression.challenge.editstatementlist;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.data.model.Statements;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.Util;
import com.lanmenix.depression.utilities.spinners.ProblemTypeSpinnerAdapter;
import com.google.android.material.snackbar.Snackbar;

import java.util.UUID;

/**
 * The statements shown on the home screen: write one, delete one (with undo), or open the
 * challenges of a problem type to pick some.
 */
public class AddStatementsFragment extends BaseFragment {
    private StatementViewModel mStatementViewModel;
    private EditText mEditStatement;
    private Spinner mProblemTypeSpinner;

    public static AddStatementsFragment newInstance() {
        return new AddStatementsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.statements_edit;
    }

    @Override
    protected void addInitialView(final View rootView) {
        mStatementViewModel = new ViewModelProvider(this).get(StatementViewModel.class);
        mEditStatement = rootView.findViewById(R.id.edit);
        mProblemTypeSpinner = rootView.findViewById(R.id.problem_type_spinner);
        // No current problem type is passed, so the spinner starts on whatever default setSpinner
        // gives it.
        new ProblemTypeSpinnerAdapter(getContext()).setSpinner(mProblemTypeSpinner, null, getActivity());

        final RecyclerView recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        final MutableLiveData<Statements> deletes = new MutableLiveData<>();
        // Delete taps in the adapter arrive here, one value each, and are handled by
        // deleteStatement.
        deletes.observe(getViewLifecycleOwner(), this::deleteStatement);
        final DiaryListAdapter<Statements> adapter = new DiaryListAdapter<>(
                DiaryListAdapter.Mode.DELETE, statement -> statement.challenge, deletes);
        recyclerView.setAdapter(adapter);
        final View emptyView = rootView.findViewById(R.id.empty_view);
        mStatementViewModel.getAllStatements().observe(getViewLifecycleOwner(), statements -> {
            adapter.submitList(statements);
            // The empty view shows only when the emitted list is empty.
            emptyView.setVisibility(statements.isEmpty() ? View.VISIBLE : View.GONE);
        });

        rootView.findViewById(R.id.add).setOnClickListener(this::addStatement);
        rootView.findViewById(R.id.help).setOnClickListener(v -> Util.openOKDialog(
                R.string.txtaddstatements, R.string.txt_help_statements, getActivity()));
        rootView.findViewById(R.id.select_statements).setOnClickListener(v -> {
            final NavigationCommand navigationCommand =
                    new NavigationCommand(NavigationCommand.FragmentId.STATEMENT_LIST);
            // The picker receives the problem type selected at the moment of the tap.
            navigationCommand.problemType = mProblemTypeSpinner.getSelectedItem().toString();
            new ViewModelProvider(requireActivity()).get(NavigationViewModel.class)
                    .updateCurrentFragment(navigationCommand);
        });
    }

    private void addStatement(final View v) {
        final String text = mEditStatement.getText().toString().trim();
        // The keyboard is hidden before the text is checked, so it closes even when nothing is
        // saved.
        if (getActivity() != null) {
            Util.hideKeyboard(getActivity(), v);
        }
        // The text was trimmed above, so whitespace-only input counts as empty and only the
        // no-entry message is shown.
        if (!text.equals("")) {
            final Statements statement = new Statements();
            // Every add gets a new random id, so the same text saved twice gives two statements.
            statement.id = UUID.randomUUID().toString();
            statement.challenge = text;
            statement.problemType = mProblemTypeSpinner.getSelectedItem().toString();
            mStatementViewModel.insertStatement(statement);
            mEditStatement.setText("");
            Snackbar.make(v, R.string.txtadded, Snackbar.LENGTH_LONG).show();
        } else {
            Snackbar.make(v, R.string.txtnoentrytosave, Snackbar.LENGTH_LONG).show();
        }
    }

    private void deleteStatement(final Statements statement) {
        mStatementViewModel.deleteStatement(statement);
        // Without a view there is no snackbar and no undo, although the delete has already
        // happened.
        if (getView() != null) {
            final Snackbar snackbar = Snackbar.make(getView(), R.string.txtdeleted, Snackbar.LENGTH_LONG);
            snackbar.getView().setBackgroundColor(Color.RED);
            snackbar.setActionTextColor(Color.WHITE);
            // Undo inserts the same object again, with its original id and problem type.
            snackbar.setAction("UNDO", view -> mStatementViewModel.insertStatement(statement));
            snackbar.show();
        }
    }
}
