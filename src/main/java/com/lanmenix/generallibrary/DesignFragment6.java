/*
 * Shows the sixth option of the design picker in either background or color mode; the theme flag
 * is stored but not used. onCreateView copies the flags from the arguments, setScreen styles the
 * views ending in 6, and onClick saves "6" under "background" or "color". Every click then returns
 * to HomeActivity.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DesignFragment6 extends BaseFragment implements View.OnClickListener{
	
	public static final String LAYOUT = "LAYOUT";
    public static final String COLOR = "COLOR";
    public static final String THEME = "THEME";
    
	/**
	 * The fields stay at false until onCreateView runs.
	 */
	private boolean colorSelect;
	private boolean themeSelect;
	
	public static final DesignFragment6 newInstance(int id, boolean colorSelect, boolean themeSelect)
	{
		DesignFragment6 f = new DesignFragment6();
		Bundle bdl = new Bundle(1);
		bdl.putInt(LAYOUT, id);
		bdl.putBoolean(COLOR, colorSelect);
		bdl.putBoolean(THEME, themeSelect);
		f.setArguments(bdl);
		return f;
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout resource id comes from newInstance's arguments; this throws if no arguments
        // were set.
        int layout = getArguments().getInt(LAYOUT);
        View v = inflater.inflate(layout, container, false);
        colorSelect =getArguments().getBoolean(COLOR);
        themeSelect = getArguments().getBoolean(THEME);
        return v;
    }
    
    @Override
	public void onClick(View v) {
		int id = v.getId();
		// Only a click on btnDesign6 writes a preference, under "background" or "color" depending
		// on the mode.
		if (id == R.id.btnDesign6 && !colorSelect) {
			Utilities.commitPrefs("background", "6", getActivity());
		} else if(id == R.id.btnDesign6 && colorSelect) {
			Utilities.commitPrefs("color", "6", getActivity());
		}
		// This sits outside the if, so HomeActivity starts on every click this listener receives,
		// even one that saved nothing.
		Intent intent = new Intent(getActivity(), HomeActivity.class);
		startActivity(intent);			
	}
    
    @Override
    protected void setOnClickListeners() {
    	nullCheckAndSetButton(R.id.btnDesign6, this);
    }

	@Override
	void setScreen() {

		// The lookups go through the activity, so the fragment's layout must be attached before
		// this runs.
		ImageView backgroundDesign = getActivity().findViewById(R.id.backgroundDesign6);
		Button btnDesign = getActivity().findViewById(R.id.btnDesign6);
		LinearLayout frame = getActivity().findViewById(R.id.frame6);
			
		if (!colorSelect) {
			// Background mode shows the graphic1 drawable as this option's preview.
			backgroundDesign.setBackgroundResource(R.drawable.graphic1);
			btnDesign.setText(R.string.choosedesignfragment);
		} else {	
			// Color mode uses the dark, base and light shades of color set 6 for the button,
			// background and frame.
			btnDesign.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB6DARK));
			backgroundDesign.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB6));
			frame.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB6LIGHT));
			btnDesign.setTextColor(getActivity().getResources().getColor(Constants.RGB6TEXTSTANDARD));
			btnDesign.setText(R.string.choosecolorfragment);
		}
				
		// The visually impaired setting overrides the text color chosen above.
		boolean visuallyImpaired = Settings.visuallyimpaired(getActivity().getBaseContext());
		if (visuallyImpaired) {btnDesign.setTextColor(getActivity().getResources().getColor(Constants.RGB_IMPAIRED_WHITE));}
	}
}
