/*
 * Shows a single stored example drawn from string-array resources at index 2. newInstance records
 * the layout resource id in the arguments, and onCreateView inflates it. setScreen, which init
 * invokes, sets six uppercased headings through nullCheckAndSetText before setHistoryVariables
 * writes fifteen text views from the same position in fifteen parallel arrays. Both steps reach
 * resources and views through getActivity(), so they need the fragment attached with its view in
 * the activity.
 */
package com.lanmenix.generallibrary;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HistoryFragment3 extends BaseFragment
        implements View.OnClickListener {

    /**
     * Key for the layout id. newInstance writes it and onCreateView reads it, so the two must
     * agree.
     */
    public static final String LAYOUT = "LAYOUT";

    /**
     * Kept public and argument-free because Android rebuilds fragments with it. State such as the
     * layout id must therefore live in the arguments bundle, which survives that rebuild.
     */
    public HistoryFragment3() {
        //Empty Constructur

    }

    /**
     * This is the only path here that sets arguments. A fragment made with the plain constructor
     * has null getArguments() and crashes in onCreateView.
     */
    public static final HistoryFragment3 newInstance(int layout) {
        HistoryFragment3 f = new HistoryFragment3();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        // Passing false leaves attaching to the fragment manager; the container just supplies
        // layout parameters.
        View v = inflater.inflate(layout, container, false);
        return v;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();


    }

    @Override
    protected void init() {
        setScreen();
    }

    @Override
    void setOnClickListeners() {


    }

    @Override
    protected void setScreen() {
        // Arrays are zero-based, so 2 selects the third entry of each.
        int exampleNum = 2;

        Resources res = getActivity().getResources();

        nullCheckAndSetText(R.id.yourEvent3, res.getString(R.string.txtyourevent).toUpperCase());
        nullCheckAndSetText(R.id.youremotion3, res.getString(R.string.txtyouremotions).toUpperCase());
        nullCheckAndSetText(R.id.yourThoughts3, res.getString(R.string.txtyourthoughts).toUpperCase());
        nullCheckAndSetText(R.id.beliefsSelectedTitle3, res.getString(R.string.txtirrationalbeliefsselected).toUpperCase());
        nullCheckAndSetText(R.id.yourChallenge3, res.getString(R.string.txtyourchallenge).toUpperCase());
        nullCheckAndSetText(R.id.yourPositives3, res.getString(R.string.txtyourcomments).toUpperCase());

        setHistoryVariables(exampleNum);
    }

    /**
     * Each of the fifteen arrays must have more than exampleNum entries, at least three for index
     * 2, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    protected void setHistoryVariables(int exampleNum) {

        Resources res = getActivity().getResources();


        // findViewById on the activity searches its entire view tree, so every id ending in 3 must
        // exist there once the layout is attached. A missing one returns null, and the following
        // setText throws. The suffix keeps these ids apart from those the sibling history
        // fragments write.
        TextView title = getActivity().findViewById(R.id.eventTitle3);
        title.setText(res.getStringArray(R.array.title_history_array)[exampleNum]);
        TextView txtEvent = getActivity().findViewById(R.id.txtEvent3);
        txtEvent.setText(res.getStringArray(R.array.situation_history_array)[exampleNum]);
        TextView txtThoughts = getActivity().findViewById(R.id.txtThoughts3);
        txtThoughts.setText(res.getStringArray(R.array.thoughts_history_array)[exampleNum]);
        TextView txtEmotions = getActivity().findViewById(R.id.txtEmotions3);
        txtEmotions.setText(res.getStringArray(R.array.emotions_history_array)[exampleNum]);
        TextView yourIntensity = getActivity().findViewById(R.id.yourintensity3);
        yourIntensity.setText(res.getStringArray(R.array.belief_intensity_history_array)[exampleNum]);
        TextView yourChallengeIntensity = getActivity().findViewById(R.id.yourchallengeintensity3);
        yourChallengeIntensity.setText(res.getStringArray(R.array.rational_belief_intensity_history_array)[exampleNum]);
        TextView yourEmotionIntensity = getActivity().findViewById(R.id.youremotionintensity3);
        yourEmotionIntensity.setText(res.getStringArray(R.array.suds_history_array)[exampleNum]);
        TextView yourPositivesIntensity = getActivity().findViewById(R.id.yourpositivesintensity3);
        yourPositivesIntensity.setText(res.getStringArray(R.array.suds2_history_array)[exampleNum]);
        TextView txtChallenge = getActivity().findViewById(R.id.txtChallenge3);
        txtChallenge.setText(res.getStringArray(R.array.challenge_history_array)[exampleNum]);
        TextView txtPositives = getActivity().findViewById(R.id.txtPositives3);
        txtPositives.setText(res.getStringArray(R.array.positives_history_array)[exampleNum]);
        TextView txtBeliefs1 = getActivity().findViewById(R.id.txtBelief13);
        txtBeliefs1.setText(res.getStringArray(R.array.irrationalbelief1_history_array)[exampleNum]);
        TextView txtBeliefs2 = getActivity().findViewById(R.id.txtBelief23);
        txtBeliefs2.setText(res.getStringArray(R.array.irrationalbelief2_history_array)[exampleNum]);
        TextView txtBeliefs3 = getActivity().findViewById(R.id.txtBelief33);
        txtBeliefs3.setText(res.getStringArray(R.array.irrationalbelief3_history_array)[exampleNum]);
        TextView txtDate = getActivity().findViewById(R.id.txtDate3);
        txtDate.setText(res.getStringArray(R.array.date_history_array)[exampleNum]);
        TextView explanation = getActivity().findViewById(R.id.explanation3);
        explanation.setText(res.getStringArray(R.array.explanation_history_array)[exampleNum]);


    }


}
