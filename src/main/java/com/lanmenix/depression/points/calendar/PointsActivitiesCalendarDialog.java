/*
 * Points calendar dialog built with no arguments; it differs from its base only in its toolbar
 * title resource.
 */
package com.lanmenix.depression.points.calendar;

import com.lanmenix.depression.R;

public class PointsActivitiesCalendarDialog extends BasePointsCalendarDialogFragment {
    public static PointsActivitiesCalendarDialog newInstance() {
        PointsActivitiesCalendarDialog dialog = new PointsActivitiesCalendarDialog();
        return dialog;
    }

    @Override
    public int getToolbarTitleResourceId() {
        return R.string.activities_points_log;
    }
}
