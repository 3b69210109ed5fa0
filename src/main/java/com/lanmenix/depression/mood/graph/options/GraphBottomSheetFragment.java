/*
 * Graph options sheet with three buttons and a spinner of mood names. The spinner adapter starts
 * empty and is refilled whenever the view model's mood list emits. A click builds a
 * NavigationCommand for one of three targets: the mood list, the action list with the graph's
 * month and a fromGraph flag, or the daily graph of the spinner's mood. The command is handed to
 * the activity-scoped NavigationViewModel and the sheet dismisses; the daily button does nothing
 * while no mood is selected.
 */
package com.lanmenix.depression.mood.graph.options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanmenix.depression.R;
import com.lanmenix.depression.mood.MoodViewModel;
import com.lanmenix.depression.mood.model.Mood;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.DateTransform;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Graph options: choose the moods to plot, filter by actions, or open the day graph of one mood
 * (today, or the first day of the month shown).
 */
public class GraphBottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    private MoodViewModel mMoodViewModel;
    private Spinner mMoodSpinner;
    private ArrayAdapter<String> mMoodAdapter;

    public static GraphBottomSheetFragment newInstance() {
        return new GraphBottomSheetFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.mood_graph_options, container, false);
        view.findViewById(R.id.btn_moods).setOnClickListener(this);
        view.findViewById(R.id.btn_actions).setOnClickListener(this);
        view.findViewById(R.id.btn_daily).setOnClickListener(this);
        mMoodSpinner = view.findViewById(R.id.spinner_mood);
        // The adapter is backed by a growable ArrayList, so clear and add can change its contents.
        mMoodAdapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_spinner_dropdown_item, new ArrayList<>());
        mMoodSpinner.setAdapter(mMoodAdapter);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMoodViewModel = new ViewModelProvider(requireActivity()).get(MoodViewModel.class);
        mMoodViewModel.getMoodList().observe(getViewLifecycleOwner(), this::onMoodsLoaded);
    }

    private void onMoodsLoaded(final List<Mood> moods) {
        // The adapter is cleared before refilling, so renamed or deleted moods drop out of the
        // spinner.
        mMoodAdapter.clear();
        for (Mood mood : moods) {
            mMoodAdapter.add(mood.mood);
        }
    }

    @Override
    public void onClick(final View view) {
        final int id = view.getId();
        final Calendar month = mMoodViewModel.getGraphCalendarDate().getValue();
        // If no month has been published yet, the start of today is used instead.
        final long monthStart = month == null ? DateTransform.getStartOfDay(System.currentTimeMillis()) : month.getTimeInMillis();
        NavigationCommand command = null;
        if (id == R.id.btn_moods) {
            command = new NavigationCommand(NavigationCommand.FragmentId.MOOD_LIST);
        } else if (id == R.id.btn_actions) {
            command = new NavigationCommand(NavigationCommand.FragmentId.MOOD_ACTION_LIST);
            command.dateInMillis = monthStart;
            command.fromGraph = true;
        } else if (id == R.id.btn_daily && mMoodSpinner.getSelectedItem() != null) {
            command = new NavigationCommand(NavigationCommand.FragmentId.MOOD_GRAPH_DAILY);
            command.mood = mMoodSpinner.getSelectedItem().toString();
            final Calendar today = Calendar.getInstance();
            // A missing month counts as the current month. For the current month the daily graph
            // opens on today. For any other month, such as January while today is in March, it
            // opens on the published month time.
            final boolean thisMonth = month == null || (month.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && month.get(Calendar.MONTH) == today.get(Calendar.MONTH));
            command.dateInMillisStart = thisMonth ? DateTransform.getStartOfDay(today.getTimeInMillis()) : monthStart;
        }
        // A null command means nothing matched, so the sheet stays open.
        if (command != null) {
            new ViewModelProvider(requireActivity()).get(NavigationViewModel.class).updateCurrentFragment(command);
            dismiss();
        }
    }
}
