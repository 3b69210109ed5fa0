/*
 * Lists every belief slot, built-in and custom alike, and edits one when its row is tapped. Tapped
 * rows arrive through a LiveData that the adapter posts to. editBelief opens a dialog whose
 * buttons change the tapped Belief object in place and hand it to EntryViewModel.saveBelief. The
 * list itself is redrawn only from the getBeliefs observer.
 */
package com.lanmenix.depression.belief.editcustombeliefs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.data.model.Belief;
import com.lanmenix.depression.diaryentry.DiaryListAdapter;
import com.lanmenix.depression.diaryentry.EntryViewModel;
import com.lanmenix.depression.views.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All belief slots, in slot order. Tapping one renames it and edits its definition, or restores
 * its default; the free "custom belief" slots become the user's own beliefs this way.
 */
public class AddBeliefsDialogFragment extends BaseDialogFragment {
    private EntryViewModel mEntryViewModel;

    public static AddBeliefsDialogFragment newInstance() {
        return new AddBeliefsDialogFragment();
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.txtcustomizeirrationalbeliefs;
    }

    @Override
    public boolean hasDoneOptionInToolbar() {
        return true;
    }

    @Override
    public boolean hasNestedScrollView() {
        return false;
    }

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.list_recyclerview;
    }

    @Override
    public int getDialogStyle() {
        return R.style.FullScreenDialogStyle;
    }

    @Override
    public void addViews(final View view) {
        view.findViewById(R.id.empty_view).setVisibility(View.GONE);
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        final MutableLiveData<Belief> commands = new MutableLiveData<>();
        // Bound to the view lifecycle, so a tap is not handled once the view is destroyed.
        commands.observe(getViewLifecycleOwner(), this::editBelief);
        final DiaryListAdapter<Belief> adapter = new DiaryListAdapter<>(DiaryListAdapter.Mode.EDIT,
                new DiaryListAdapter.Binder<Belief>() {
                    @Override
                    public String getText(Belief item) {
                        return item.belief;
                    }

                    @Override
                    public boolean isChecked(Belief item) {
                        // Edit mode shows no ticks, so every row reports unchecked.
                        return false;
                    }
                }, commands);
        recyclerView.setAdapter(adapter);

        mEntryViewModel = new ViewModelProvider(this).get(EntryViewModel.class);
        mEntryViewModel.getBeliefs().observe(getViewLifecycleOwner(), beliefs -> {
            // Copied before reversing, so the list the LiveData delivered is not reordered in
            // place by Collections.reverse.
            final List<Belief> inSlotOrder = new ArrayList<>(beliefs);
            Collections.reverse(inSlotOrder);
            adapter.submitList(inSlotOrder);
        });
    }

    /**
     * Builds the two fields in code, prefilled with the belief's current name and definition, and
     * shows them in a dialog with save, restore-default and cancel buttons; cancel only closes it.
     */
    private void editBelief(final Belief belief) {
        final LinearLayout fields = new LinearLayout(requireContext());
        fields.setOrientation(LinearLayout.VERTICAL);
        final EditText name = new EditText(requireContext());
        name.setHint(R.string.lbl_belief);
        name.setText(belief.belief);
        fields.addView(name);
        final EditText definition = new EditText(requireContext());
        definition.setHint(R.string.txt_belief_definition);
        definition.setText(belief.definition);
        fields.addView(definition);

        new AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
                .setTitle(R.string.edit)
                .setView(fields)
                .setPositiveButton(R.string.btnsave, (dialog, which) -> {
                    // A name of only spaces counts as empty: nothing is changed or saved, and a
                    // Snackbar is shown instead.
                    if (!name.getText().toString().trim().isEmpty()) {
                        // The name is stored trimmed and the definition as typed, so the
                        // definition may be empty.
                        belief.belief = name.getText().toString().trim();
                        belief.definition = definition.getText().toString();
                        // A name equal to the default text is not custom; for example renaming
                        // slot 17 back to its default clears the flag, and the tick list of
                        // BeliefsListDialogFragment hides that slot again.
                        belief.custom = !belief.belief.equals(belief.defaultBelief);
                        mEntryViewModel.saveBelief(belief);
                    } else {
                        Snackbar.make(requireView(), R.string.txtnoentrytosave, Snackbar.LENGTH_LONG).show();
                    }
                })
                .setNeutralButton(R.string.txt_restore_default, (dialog, which) -> {
                    // Restoring ignores whatever was typed in the fields and always clears the
                    // custom flag.
                    belief.belief = belief.defaultBelief;
                    belief.definition = belief.defaultDefinition;
                    belief.custom = false;
                    mEntryViewModel.saveBelief(belief);
                })
                .setNegativeButton(R.string.btncancel, null)
                .show();
    }
}
