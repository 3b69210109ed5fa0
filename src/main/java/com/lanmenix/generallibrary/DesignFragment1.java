/*
 * First page of the design picker, showing one option whose look and click effect depend on the
 * color and theme flags. newInstance stores the layout id and both flags in the arguments.
 * onCreateView inflates that layout and copies the flags into fields, which setScreen and onClick
 * then read. A click writes "1" to the "background", "color" or "frame" preference, depending on
 * the mode, and opens HomeActivity, or HistoryList in theme mode. setScreen finds views through
 * getActivity().findViewById, so it only finds them once this fragment's view is part of the
 * activity's hierarchy.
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

/**
 * A Fragment that views pages.
 */

public class DesignFragment1 extends BaseFragment implements View.OnClickListener{
    /**
     * Copied from the arguments in onCreateView; false until then.
     */
    private boolean colorSelect;
    private boolean themeSelect;
    public static final String LAYOUT = "LAYOUT";
    public static final String COLOR = "COLOR";
    public static final String THEME = "THEME";
    
    /**
     * The values travel as arguments rather than constructor fields, so they are restored with the
     * fragment when the system recreates it.
     */
    public static final DesignFragment1 newInstance(int layout, boolean colorSelect, boolean themeSelect) {
        DesignFragment1 f = new DesignFragment1();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        bdl.putBoolean(COLOR, colorSelect);
        bdl.putBoolean(THEME, themeSelect);
        f.setArguments(bdl);
        return f;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        View v = inflater.inflate(layout, container, false);
        colorSelect = getArguments().getBoolean(COLOR);
        themeSelect = getArguments().getBoolean(THEME);
        return v;
    }

    @Override
    public void onClick(View v){
        int id = v.getId();
        // Plain mode needs both flags false; if both were true, the colorSelect branch would win
        // because it is checked first.
        if(id == R.id.btnDesign1 && !colorSelect && !themeSelect){
            Utilities.commitPrefs("background", "1", getActivity());
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            startActivity(intent);
        }else if(id == R.id.btnDesign1 && colorSelect){
            Utilities.commitPrefs("color", "1", getActivity());
            Intent intent = new Intent(getActivity(), HomeActivity.class);
            startActivity(intent);
        }else if(id == R.id.btnDesign1 && themeSelect) {
            Utilities.commitPrefs("frame", "1", getActivity());
            Intent intent = new Intent(getActivity(), HistoryList.class);
            startActivity(intent);
        }
    }

    @Override
    protected void setOnClickListeners(){
        nullCheckAndSetButton(R.id.btnDesign1, this);
    }

    @Override
    void setScreen(){
        ImageView backgroundDesign;
        Button btnDesign;
        LinearLayout[] frame1Layout = new LinearLayout[1];
        backgroundDesign = getActivity().findViewById(R.id.backgroundDesign1);
        btnDesign = getActivity().findViewById(R.id.btnDesign1);
        frame1Layout[0] = getActivity().findViewById(R.id.frame1);
        // Color mode uses the fixed Constants palette, theme mode takes the current colors from
        // colorSetter and adds padding, and plain mode shows the graphic1 drawable.
        if(colorSelect) {
            btnDesign.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB1DARK));
            backgroundDesign.setBackgroundColor(getActivity().getResources().getColor(Constants.RGB1));
            frame1Layout[0].setBackgroundColor(getActivity().getResources().getColor(Constants.RGB1LIGHT));
            btnDesign.setTextColor(getActivity().getResources().getColor(Constants.RGB1TEXTSTANDARD));
            btnDesign.setText(R.string.choosecolorfragment);
        }else if(themeSelect) {
            backgroundDesign.setBackgroundColor(getActivity().getResources().getColor(colorSetter.fetchVeryLightColor(getActivity())));
            btnDesign.setText(R.string.choosethemefragment1);
            frame1Layout[0].setBackgroundColor(getActivity().getResources().getColor(colorSetter.fetchDarkColor(getActivity())));
            btnDesign.setTextColor(getActivity().getResources().getColor(colorSetter.fetchDarkColor(getActivity())));
            btnDesign.setBackgroundColor(getActivity().getResources().getColor(colorSetter.fetchLightColor(getActivity())));
            // Raw pixel values, since setPadding takes pixels.
            frame1Layout[0].setPadding(30,80,30,30);
        }else{
            backgroundDesign.setBackgroundResource(R.drawable.graphic1);
            btnDesign.setText(R.string.choosedesignfragment);
        }

        // Checked last so that it overrides the text color set by any mode above.
        boolean visuallyImpaired = Settings.visuallyimpaired(getActivity().getBaseContext());
        if(visuallyImpaired){
            btnDesign.setTextColor(getActivity().getResources().getColor(Constants.RGB_IMPAIRED_WHITE));
        }
    }
}
