/*
 * Supplies SpinnersUtil with the resources for the affirmations spinner: the transparent item
 * layout, the affirmations title string array and a view id.
 */
package com.lanmenix.depression.utilities.spinners;

import android.content.Context;

import com.lanmenix.depression.R;

public class AffirmationSpinnerAdapter extends SpinnersUtil {

    public AffirmationSpinnerAdapter(Context context) {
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
        return R.array.affirmationsTitleArray;
    }

    @Override
    public int getFindViewByID() {
        return R.id.problem_type_spinner;
    }
}
