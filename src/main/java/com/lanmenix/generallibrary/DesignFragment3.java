/*
 * Shows the third option of the design picker, in background, color or theme mode as picked by the
 * flags passed to newInstance. onCreateView inflates the given layout and copies the flags from
 * the argument Bundle into fields. setScreen uses those fields to style the views ending in 3, and
 * onClick uses them to decide which preference key gets "3" and which activity starts next. Color
 * mode takes priority over theme mode whenever both flags are true.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DesignFragment3 extends BaseFragment implements View.OnClickListener{
	
	public static final String LAYOUT = "LAYOUT";
	public static final String COLOR = "COLOR";
	public static final String THEME = "THEME";
	/**
	 * These hold the mode and are read by onClick and setScreen. They get their values only in
	 * onCreateView.
	 */
	private boolean colorSelect;
	private boolean themeSelect;
	
	/**
	 * Puts the layout id and both flags into the arguments so they survive fragment recreation.
	 * The Bundle grows past the initial size hint of 1 as needed.
	 */
	public static final DesignFragment3 newInstance(int id, boolean colorSelect, boolean themeSelect)
	{
		DesignFragment3 f = new DesignFragment3();
		Bundle bdl = new Bundle(1);
		bdl.putInt(LAYOUT, id);
		bdl.putBoolean(COLOR, colorSelect);
		bdl.putBoolean(THEME, themeSelect);
		f.setArguments(bdl);
		return f;
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View v = inflater.inflate(layout, container, false);
        colorSelect =getArguments().getBoolean(COLOR);
        themeSelect = getArguments().getBoolean(THEME);
        return v;
    }
    
    @Override
	public void onClick(View v) {
		int id = v.getId();
		// The id check limits each branch to btnDesign3, so a click from any other view saves
		// nothing.
		if (id == R.id.btnDesign3 && !colorSelect && !themeSelect) {
			Utilities.commitPrefs("background", "3", getActivity());
			   Intent intent = new Intent(getActivity(), HomeActivity.class);
			   startActivity(intent);
		} else if(id == R.id.btnDesign3 && colorSelect) {
			Utilities.commitPrefs("color", "3", getActivity());
			Intent intent = new Intent(getActivity(), HomeActivity.class);
			startActivity(intent);
		} else if(id == R.id.btnDesign3 && themeSelect) {
			// A theme choice is stored under "frame" and leads to HistoryList, unlike the other
			// two modes.
			Utilities.commitPrefs("frame", "3", getActivity());
			Intent intent = new Intent(getActivity(), HistoryList.class);
			startActivity(intent);
		}
		
	}
    
    @Override
    protected void setOnClickListeners() {
    	nullCheckAndSetButton(R.id.btnDesign3, this);
    	
    }
    
    @Override
	void setScreen() {
		// Views come from the activity's hierarchy, so this must run once the fragment's layout is
		// attached and after onCreateView has set the flags.
		ImageView backgroundDesign = getActivity().findViewById(R.id.backgroundDesign3);
		Button btnDesign = getActivity().findViewById(R.id.btnDesign3);
		LinearLayout frame = getActivity().findViewById(R.id.frame3);
		if (colorSelect) {
			
			// In color mode, the button, background and frame take the dark, base and light shades
			// of color set 3.
			btnDesign.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB3DARK));
			backgroundDesign.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB3));
			frame.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB3LIGHT));
			btnDesign.setTextColor(getActivity().getResources().getColor(Constants.RGB3TEXTSTANDARD));
			btnDesign.setText(R.string.choosecolorfragment);
			
		} else if (themeSelect) {
				backgroundDesign.setBackgroundColor(getActivity().getResources().getColor(colorSetter.fetchVeryLightColor(getActivity())));
				btnDesign.setText(R.string.choosethemefragment);
				frame.setBackgroundResource(R.drawable.frame3);
				btnDesign.setTextColor(getActivity().getResources().getColor(colorSetter.fetchDarkColor(getActivity())));
				btnDesign.setBackgroundColor(Color.TRANSPARENT);
				// MATCH_PARENT in both directions, padded 50 px on each side, makes the
				// transparent button cover the frame drawable.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				        LinearLayout.LayoutParams.MATCH_PARENT,
				        LinearLayout.LayoutParams.MATCH_PARENT);
				btnDesign.setLayoutParams(lp);
				btnDesign.setPadding(50, 0, 50, 0);
		} else { 
			// Background mode shows the preview graphic for this option.
			backgroundDesign.setBackgroundResource(R.drawable.graphic3);
			btnDesign.setText(R.string.choosedesignfragment);
		} 
		// The visually impaired setting is applied after every branch so it always decides the
		// final text color.
		boolean visuallyImpaired = Settings.visuallyimpaired(getActivity().getBaseContext());
		if (visuallyImpaired) {btnDesign.setTextColor(getActivity().getResources().getColor(Constants.RGB_IMPAIRED_WHITE));}
	}



}
