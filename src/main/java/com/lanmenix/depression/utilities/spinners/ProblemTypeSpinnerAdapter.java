/*
 * Supplies SpinnersUtil with the resources for the problem type spinner: the transparent item
 * layout, the problem type string array and a view id.
 */
package com.lanmenix.depression.utilities.spinners;

import android.content.Context;

import com.lanmenix.depression.R;

public class ProblemTypeSpinnerAdapter extends SpinnersUtil {
    public ProblemTypeSpinnerAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.spinner_textview_transparent;
    }

    /**
     * SpinnersUtil.setSpinner reads the strings of this array to fill the dropdown.
     */
    @Override
    public int getSpinnerArray() {
        return R.array.problemTypeArray;
    }

    @Override
    public int getFindViewByID() {
        return R.id.problem_type_spinner;
    }
}
