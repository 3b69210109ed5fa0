/*
 * Lists the saved diary entries in a date range, of one kind or of every kind; newInstance passes
 * the range and kind as arguments. addInitialView builds the header, the empty-list text and the
 * list with its command LiveData. The observer set in onViewCreated uses the adapter and empty
 * view that addInitialView sets. Row taps come back through the command LiveData and, like the
 * calendar button, become navigation commands sent to the activity-scoped NavigationViewModel.
 */
package com.lanmenix.depression.history.historylist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.history.HistoryViewModel;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.DateTransform;
import com.lanmenix.depression.views.SimpleDividerItemDecoration;

/**
 * The saved diary entries dated in a range, newest first. A row opens the entry; the calendar
 * button opens the calendar of the days with entries.
 */
public class HistoryListFragment extends BaseFragment {
    /**
     * Argument keys for the range bounds, in epoch milliseconds, and for the flagDiary filter.
     */
    private static final String DATE_START = "date_in_millis_start";
    private static final String DATE_END = "date_in_millis_end";
    private static final String TYPE_OF_VIEW = "type_of_view";

    private HistoryListAdapter mHistoryListAdapter;
    private TextView mEmptyView;

    /**
     * @param typeOfView the flagDiary of the entries to show, or -1 for every kind
     */
    public static HistoryListFragment newInstance(final long dateInMillisStart, final long dateInMillisEnd, final int typeOfView) {
        final HistoryListFragment fragment = new HistoryListFragment();
        final Bundle bundle = new Bundle();
        bundle.putLong(DATE_START, dateInMillisStart);
        bundle.putLong(DATE_END, dateInMillisEnd);
        bundle.putInt(TYPE_OF_VIEW, typeOfView);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_list;
    }

    @Override
    protected void addInitialView(final View view) {
        final TextView titleTV = view.findViewById(R.id.headerTV);
        titleTV.setText(R.string.txtdiaryhistory);

        // A range within one day shows that day; a longer range is the whole history.
        final TextView dateDisplay = view.findViewById(R.id.date_display);
        final long start = requireArguments().getLong(DATE_START);
        // Compares the start of day of each bound. Bounds on the same calendar day, such as 00:00
        // and 23:59:59.999, show that date; bounds on different days show the all-history text.
        if (DateTransform.getStartOfDay(start) == DateTransform.getStartOfDay(requireArguments().getLong(DATE_END))) {
            DateTransform.setDateDescription(start, dateDisplay);
        } else {
            dateDisplay.setText(R.string.txtallhistory);
        }
        view.findViewById(R.id.calendar).setOnClickListener(v -> openCalendar());

        mEmptyView = view.findViewById(R.id.empty_view);
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Rows post taps into this LiveData, which is observed for the view's lifetime, so taps
        // reach onCommand on the main thread.
        final MutableLiveData<HistoryCommand> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        mHistoryListAdapter = new HistoryListAdapter(commands);
        recyclerView.setAdapter(mHistoryListAdapter);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Bundle args = requireArguments();
        final HistoryViewModel historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        historyViewModel.getDiaryEntries(args.getLong(DATE_START), args.getLong(DATE_END), args.getInt(TYPE_OF_VIEW))
                .observe(getViewLifecycleOwner(), entries -> {
                    // submitList matches rows by id; the adapter's content check always reports a
                    // change, so every row that stays is redrawn.
                    mHistoryListAdapter.submitList(entries);
                    // The empty text shows only when no entry in the range passes the filter.
                    mEmptyView.setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
                });
    }

    private void onCommand(final HistoryCommand historyCommand) {
        switch (historyCommand.command) {
            case VIEW:
                final NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.ENTRY_HISTORY);
                // Only the entry's id goes to the entry screen, which loads the entry itself.
                navigationCommand.diaryId = historyCommand.diaryEntry.id;
                navigate(navigationCommand);
                break;
            default:
                throw new UnsupportedOperationException("Unhandled command " + historyCommand.command);
        }
    }

    private void openCalendar() {
        final NavigationCommand navigationCommand = new NavigationCommand(NavigationCommand.FragmentId.CALENDAR);
        // Records this screen as the calendar's origin.
        navigationCommand.from = HistoryListFragment.class.getSimpleName();
        navigate(navigationCommand);
    }

    private void navigate(final NavigationCommand navigationCommand) {
        // With no attached activity there is no NavigationViewModel to reach, so the navigation is
        // dropped.
        if (getActivity() != null) {
            new ViewModelProvider(getActivity()).get(NavigationViewModel.class).updateCurrentFragment(navigationCommand);
        }
    }
}
