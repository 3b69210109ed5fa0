package com.lanmenix.depression.calendar;

import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseDialogFragment;
import com.lanmenix.depression.utilities.ColorSetter;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * A dialog with a month grid: the month and year, previous, next and today buttons, the weekday
 * names and one cell per day. Subclasses fill the grid in refreshCalendar, which runs whenever the
 * shown month changes, and handle taps on days in onCommand.
 */
public abstract class BaseCalendarDialogFragment extends BaseDialogFragment {
    protected CalendarAdapter calendarAdapter;
    /**
     * The first day of the shown month.
     */
    protected Calendar calendarDate;
    private TextView mDateText;

    public abstract void refreshCalendar();

    public abstract void onCommand(CalendarCommand command);

    @Override
    public int getContentLayoutResourceId() {
        return R.layout.calendar_view;
    }

    @Override
    public void addViews(final View view) {
        // A subclass may set the month to open on before the view is built; otherwise it is now.
        if (calendarDate == null) {
            calendarDate = Calendar.getInstance();
        }
        calendarDate.set(Calendar.DAY_OF_MONTH, 1);

        mDateText = view.findViewById(R.id.date_text);
        view.findViewById(R.id.previous).setOnClickListener(v -> changeMonth(-1));
        view.findViewById(R.id.next).setOnClickListener(v -> changeMonth(1));
        View today = view.findViewById(R.id.today);
        today.setBackgroundResource(ColorSetter.setTodayButton(view.getContext()));
        today.setOnClickListener(v -> {
            calendarDate = Calendar.getInstance();
            calendarDate.set(Calendar.DAY_OF_MONTH, 1);
            showMonth();
        });
        addWeekdayNames(view.findViewById(R.id.weekdays));

        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 7));
        MutableLiveData<CalendarCommand> commands = new MutableLiveData<>();
        // Observed on the view lifecycle, so taps stop arriving once the view is destroyed.
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        calendarAdapter = new CalendarAdapter(commands);
        recyclerView.setAdapter(calendarAdapter);

        showMonth();
    }

    /**
     * Short weekday names in grid order, starting on the locale's first day of the week.
     */
    private void addWeekdayNames(final LinearLayout weekdays) {
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        int firstDay = calendarDate.getFirstDayOfWeek();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(weekdays.getContext());
            name.setGravity(Gravity.CENTER);
            name.setText(names[(firstDay - 1 + i) % 7 + 1]);
            weekdays.addView(name, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void changeMonth(final int monthChange) {
        calendarDate.set(Calendar.DAY_OF_MONTH, 1);
        calendarDate.add(Calendar.MONTH, monthChange);
        showMonth();
    }

    /**
     * Shows the month of calendarDate: its title, then refreshCalendar.
     */
    protected void showMonth() {
        mDateText.setText(DateFormat.format("MMMM yyyy", calendarDate));
        refreshCalendar();
    }
}
