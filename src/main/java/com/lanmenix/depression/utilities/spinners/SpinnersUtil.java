/*
 * Base for spinner helpers: a subclass supplies resource ids, and setSpinner fills an ArrayAdapter
 * from the subclass's string array, attaches it and can preselect an item by its text. The last
 * spinner and adapter are kept in fields, which getSelectedTextByPosition and notifyDataChanged
 * then use.
 */
package com.lanmenix.depression.utilities.spinners;

import android.app.Activity;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.lanmenix.depression.R;
import com.lanmenix.depression.utilities.Utilities;

import java.util.ArrayList;

public abstract class SpinnersUtil {

    private Spinner mSpinner;

    protected abstract int getSpinnerArray();
    protected abstract int getLayoutId();
    protected abstract int getFindViewByID();
    private ArrayAdapter<String> mAdapter;

    public SpinnersUtil(Context context) {
    }

    private ArrayAdapter<String> getAdapter(Activity activity) {
        // Each row inflates the subclass layout and writes its string into the spinnerTV TextView
        // inside it, so each such layout needs that id.
        return new ArrayAdapter<>(activity, getLayoutId(), R.id.spinnerTV);
    }


    public void setSpinner(Spinner spinner, String selectedText, Activity activity) {
        mSpinner = spinner;
        // A null activity builds no adapter, so calling notifyDataChanged on a fresh instance then
        // throws NullPointerException.
        if (activity != null) {
            ArrayList<String> spinnerArrayList = Utilities.createArrayFromStringList(
                    activity.getResources().getStringArray(getSpinnerArray()));
            setSpinnerAdapter(spinner, activity);
            // The selection must come after this step, because getPosition searches the adapter's
            // current items and returns -1 for text not among them.
            addItemListToAdapter(spinnerArrayList);
            // selectedText is matched by an item's text, not by its index.
            if (!(selectedText == null))
                spinner.setSelection(mAdapter.getPosition(selectedText));
        }
    }

    private void addItemListToAdapter(ArrayList<String> spinnerArrayList) {
        int listSize = spinnerArrayList.size();
        for (int i = 0; i < listSize; i++) {
            // With notify-on-change left at its default, each add refreshes the attached spinner.
            mAdapter.add(spinnerArrayList.get(i));
        }
    }

    private void setSpinnerAdapter(Spinner spinner, Activity activity) {
        mAdapter = getAdapter(activity);
        mAdapter.setDropDownViewResource(R.layout.spinner_textview_dropdown);
        spinner.setAdapter(mAdapter);
    }

    /**
     * method to get the position of the selected spinner item
     *
     * @return the selected item position, or 0 if no spinner is set
     */
    public int getSelectedTextByPosition() {
        if (mSpinner == null)
            return 0;
        else
            return mSpinner.getSelectedItemPosition();
    }

    public void notifyDataChanged() {
        mAdapter.notifyDataSetChanged();
    }
}
