/*
 * Shows the fourth option of the design picker, switching among background, color and theme modes
 * with the flags from newInstance. onCreateView restores those flags from the arguments, setScreen
 * styles the views ending in 4 to match, and onClick saves "4" under the key for the active mode
 * before leaving. In background mode this option previews a plain very light color instead of a
 * graphic. Color mode is checked before theme mode everywhere.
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

public class DesignFragment4 extends BaseFragment implements View.OnClickListener {
	
	public static final String LAYOUT = "LAYOUT";
    public static final String COLOR = "COLOR";
    public static final String THEME = "THEME";
    
	/**
	 * The mode flags are filled from the arguments in onCreateView and default to false before
	 * that.
	 */
	private boolean colorSelect;
	private boolean themeSelect;
	
	/**
	 * The returned fragment carries its layout id and mode in its arguments; onCreateView expects
	 * all three keys to be present.
	 */
	public static final DesignFragment4 newInstance(int id, boolean colorSelect, boolean themeSelect)
	{
		DesignFragment4 f = new DesignFragment4();
		Bundle bdl = new Bundle(1);
		bdl.putInt(LAYOUT, id);
		bdl.putBoolean(COLOR, colorSelect);
		bdl.putBoolean(THEME, themeSelect);
		f.setArguments(bdl);
		return f;
	}
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	// If LAYOUT is missing, getInt returns 0, which is not a valid layout id for inflate.
    	int layout = getArguments().getInt(LAYOUT);
        View v = inflater.inflate(layout, container, false);
        colorSelect =getArguments().getBoolean(COLOR);
        themeSelect = getArguments().getBoolean(THEME);
        
        return v;
    }
    
    @Override
	public void onClick(View v) {
		int id = v.getId();
		// Background mode needs both flags false. For example, theme=true and color=false skips
		// this branch and the color branch and reaches the frame branch.
		if (id == R.id.btnDesign4 && !colorSelect && !themeSelect) {
			Utilities.commitPrefs("background", "4", getActivity());
			   Intent intent = new Intent(getActivity(), HomeActivity.class);
			   startActivity(intent);	
		} else if(id == R.id.btnDesign4 && colorSelect) {
			Utilities.commitPrefs("color", "4", getActivity());
			Intent intent = new Intent(getActivity(), HomeActivity.class);
			startActivity(intent);		
		} else if(id == R.id.btnDesign4 && themeSelect) {
			Utilities.commitPrefs("frame", "4", getActivity());
			Intent intent = new Intent(getActivity(), HistoryList.class);
			startActivity(intent);
		}
		
	}
    
    @Override
    protected void setOnClickListeners() {
    	nullCheckAndSetButton(R.id.btnDesign4, this);       
    }

	@Override
	void setScreen() {
		// The views are looked up in the activity, which holds the inflated layout once the
		// fragment is attached.
		ImageView backgroundDesign = getActivity().findViewById(R.id.backgroundDesign4);
		Button btnDesign = getActivity().findViewById(R.id.btnDesign4);
		LinearLayout frame = getActivity().findViewById(R.id.frame4);
		if (colorSelect) {
			btnDesign.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB4DARK));
			backgroundDesign.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB4));
			frame.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB4LIGHT));
			btnDesign.setTextColor(getActivity().getResources().getColor(Constants.RGB4TEXTSTANDARD));
			btnDesign.setText(R.string.choosecolorfragment);
			
		} else if (themeSelect) {
				// The background takes the very light color from colorSetter, which getColor
				// treats as a color resource id.
				backgroundDesign.setBackgroundColor(getActivity().getResources().getColor(colorSetter.fetchVeryLightColor(getActivity())));
				btnDesign.setText(R.string.choosethemefragment);
				frame.setBackgroundResource(R.drawable.frame1);
				btnDesign.setTextColor(getActivity().getResources().getColor(colorSetter.fetchDarkColor(getActivity())));
				// In theme mode the button keeps its layout params, so only its background becomes
				// transparent over the frame1 drawable.
				btnDesign.setBackgroundColor(Color.TRANSPARENT);
		} else { 
				backgroundDesign.setBackgroundColor(getActivity().getResources().getColor(colorSetter.fetchVeryLightColor(getActivity())));
				btnDesign.setText(R.string.choosedesignfragment4);
		} 
		boolean visuallyImpaired = Settings.visuallyimpaired(getActivity().getBaseContext());
		// For visually impaired users this option switches the text to the black accessibility
		// color, after the mode branch has run.
		if (visuallyImpaired) {btnDesign.setTextColor(getActivity().getResources().getColor(Constants.RGB_IMPAIRED_BLACK));}
	}
}
