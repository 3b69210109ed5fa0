/*
 * Lists the daily summaries in a date range and routes edits from the rows into SummaryViewModel.
 * The range comes from the arguments on the first view, is kept in mStart and mEnd, and is handed
 * to the view model before its summaries are observed; a picked date outside the range moves the
 * range to that day. Rows report save and delete through a LiveData this fragment observes, and
 * the calendar and graph buttons navigate through the activity's NavigationViewModel.
 */
package com.lanmenix.depression.summary.summarylist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.summary.SummaryCommand;
import com.lanmenix.depression.summary.SummaryViewModel;
import com.lanmenix.depression.utilities.DatePickerDialogFragment;
import com.lanmenix.depression.utilities.DateTransform;

import java.util.Calendar;

/**
 * The daily summaries: what pleased me, what I could improve and the day's rating. It lists the
 * summaries between the two dates it is given, or all of them for 0 and 0. A day is added with the
 * date picker.
 */
public class SummaryListFragment extends BaseFragment {
    private static final String START = "start";
    private static final String END = "end";
    private static final String FROM_CALENDAR = "from_calendar";
    /**
     * Passed as the from value when the calendar is opened from this list.
     */
    public static final String FROM = "summary_list";

    private SummaryViewModel mSummaryViewModel;
    private SummaryListAdapter mAdapter;
    private TextView mEmptyView;
    /**
     * The range shown, where 0 and 0 means no range; both live on the instance, so they outlast
     * the view.
     */
    private long mStart;
    private long mEnd;

    public static SummaryListFragment newInstance(final long start, final long end, final boolean fromCalendar) {
        SummaryListFragment fragment = new SummaryListFragment();
        Bundle args = new Bundle();
        args.putLong(START, start);
        args.putLong(END, end);
        args.putBoolean(FROM_CALENDAR, fromCalendar);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.summary_list;
    }

    @Override
    protected void addInitialView(final View rootView) {
        final TextView header = rootView.findViewById(R.id.headerTV);
        // Arguments are read only while both are 0, so a range moved by addSummaryDate survives
        // the view being made again.
        if (mStart == 0 && mEnd == 0 && getArguments() != null) {
            mStart = getArguments().getLong(START);
            mEnd = getArguments().getLong(END);
        }
        // Opened from the calendar, the header names the day shown.
        if (getArguments() != null && getArguments().getBoolean(FROM_CALENDAR) && mStart != 0) {
            DateTransform.setDateDescription(mStart, header);
        } else {
            header.setText(R.string.nav_summary);
        }
        mEmptyView = rootView.findViewById(R.id.empty_view);
        rootView.findViewById(R.id.add).setOnClickListener(v -> {
            if (getActivity() != null) {
                // The picker opens on the current time.
                DatePickerDialogFragment.newInstance(Calendar.getInstance().getTimeInMillis(), this, true)
                        .show(getActivity().getSupportFragmentManager(), "Date Picker");
            }
        });
        rootView.findViewById(R.id.calendar).setOnClickListener(v -> {
            NavigationCommand command = new NavigationCommand(NavigationCommand.FragmentId.SUMMARY_CALENDAR);
            command.from = FROM;
            navigate(command);
        });
        rootView.findViewById(R.id.graph).setOnClickListener(v ->
                navigate(new NavigationCommand(NavigationCommand.FragmentId.SUMMARY_GRAPH)));

        RecyclerView recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows set SummaryCommand values here; observing on the view lifecycle stops handling once
        // the view is destroyed.
        final MutableLiveData<SummaryCommand> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        mAdapter = new SummaryListAdapter(commands);
        recyclerView.setAdapter(mAdapter);

        mSummaryViewModel = new ViewModelProvider(this).get(SummaryViewModel.class);
        // Set on every view creation, so a recreated view asks again for the kept range.
        mSummaryViewModel.setRange(mStart, mEnd);
        mSummaryViewModel.getSummaries().observe(getViewLifecycleOwner(), summaries -> {
            mAdapter.submitList(summaries);
            mEmptyView.setVisibility(summaries.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * A date picked from the date picker: add that day's summary. When a range is shown that
     * leaves the day out, the list moves to that day.
     */
    public void addSummaryDate(final long dateInMillis) {
        mSummaryViewModel.addSummaryDate(dateInMillis);
        // The day is added in any case, and only a real range that misses the picked time is
        // moved: with March 3 shown, picking March 5 resets the range to the start and end of
        // March 5, while a 0 and 0 range keeps listing everything.
        if ((mStart != 0 || mEnd != 0) && (dateInMillis < mStart || dateInMillis > mEnd)) {
            mStart = DateTransform.getStartOfDay(dateInMillis);
            mEnd = DateTransform.getEndOfDay(dateInMillis);
            mSummaryViewModel.setRange(mStart, mEnd);
            // The header names the day only when the screen came from the calendar.
            if (getView() != null && getArguments() != null && getArguments().getBoolean(FROM_CALENDAR)) {
                DateTransform.setDateDescription(mStart, getView().findViewById(R.id.headerTV));
            }
        }
    }

    private void onCommand(final SummaryCommand command) {
        // Only SAVE and DELETE come from the rows; anything else throws.
        switch (command.command) {
            case SAVE:
                mSummaryViewModel.updateSummary(command.summary);
                break;
            case DELETE:
                mSummaryViewModel.deleteSummary(command.summary);
                break;
            default:
                throw new UnsupportedOperationException("Unhandled command " + command.command);
        }
    }

    private void navigate(final NavigationCommand command) {
        // Without an attached activity the tap is ignored.
        if (getActivity() != null) {
            new ViewModelProvider(getActivity()).get(NavigationViewModel.class).updateCurrentFragment(command);
        }
    }
}
