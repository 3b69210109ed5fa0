/*
 * Shows one worked history example on a pager page. setScreen fills the section headings with
 * upper-cased string resources, then setHistoryVariables fills each field from string arrays.
 * Every array is indexed by the same example number, here 0. The inflated layout comes from the
 * LAYOUT argument set in newInstance, as in the other page fragments.
 */
package com.lanmenix.generallibrary;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class HistoryFragment1 extends BaseFragment implements View.OnClickListener {
    /**
     * Distinct from the "LAYOUT1" key of the hierarchy fragments; only this class's own
     * newInstance and onCreateView must agree on it.
     */
    public static final String LAYOUT = "LAYOUT";

    /**
     * The only shown entry point into setScreen, so the fields are filled only when this is
     * called.
     */
    protected void init()
    {
        setScreen();
    }

    /**
     * Stores the layout resource id in the arguments; onCreateView depends on it being present.
     */
    public static final HistoryFragment1 newInstance(int layout) {
        HistoryFragment1 f = new HistoryFragment1();
        Bundle bdl = new Bundle(1);
        bdl.putInt(LAYOUT, layout);
        f.setArguments(bdl);
        return f;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layout = getArguments().getInt(LAYOUT);
        View v = inflater.inflate(layout, container, false);
        return v;
    }

    protected void setScreen()
    {
        // Index into every history string array; 0 selects the first example.
        int exampleNum = 0;

        // Requires the fragment to be attached, since getActivity() is dereferenced directly.
        Resources res = getActivity().getResources();

        nullCheckAndSetText(R.id.yourEvent,
                res.getString(R.string.txtyourevent).toUpperCase());

        nullCheckAndSetText(R.id.youremotion,
                res.getString(R.string.txtyouremotions).toUpperCase());

        nullCheckAndSetText(R.id.yourThoughts,
               res.getString(R.string.txtyourthoughts).toUpperCase());

        nullCheckAndSetText(R.id.beliefsSelectedTitle,
                res.getString(R.string.txtirrationalbeliefsselected).toUpperCase());

        nullCheckAndSetText(R.id.yourChallenge,
                res.getString(R.string.txtyourchallenge).toUpperCase());

        nullCheckAndSetText(R.id.yourPositives,
                res.getString(R.string.txtyourcomments).toUpperCase());

        // Runs after the headings, filling the example content for the same example number.
        setHistoryVariables(exampleNum);

    }

    /**
     * Each field reads element exampleNum of its own array, so all arrays must have at least
     * exampleNum+1 entries or an ArrayIndexOutOfBoundsException is thrown. For example, exampleNum
     * 0 reads the first title, situation, thoughts and so on.
     */
    protected void setHistoryVariables(int exampleNum) {
        Resources res = getActivity().getResources();

        // Lookups go through the activity's view tree rather than this fragment's view, so the
        // layout must already be attached. Each result is used without a null check, so every id
        // must be present.
        TextView title = getActivity().findViewById(R.id.eventTitle);
        title.setText(res.getStringArray(R.array.title_history_array)[exampleNum]);

        TextView txtEvent = getActivity().findViewById(R.id.txtEvent);
        txtEvent.setText(res.getStringArray(R.array.situation_history_array)[exampleNum]);

        TextView txtThoughts = getActivity().findViewById(R.id.txtThoughts);
        txtThoughts.setText(res.getStringArray(R.array.thoughts_history_array)[exampleNum]);

        TextView txtEmotions = getActivity().findViewById(R.id.txtEmotions);
        txtEmotions.setText(res.getStringArray(R.array.emotions_history_array)[exampleNum]);

        TextView yourIntensity = getActivity().findViewById(R.id.yourintensity);
        yourIntensity.setText(res.getStringArray(R.array.belief_intensity_history_array)[exampleNum]);

        TextView yourChallengeIntensity = getActivity().findViewById(R.id.yourchallengeintensity);
        yourChallengeIntensity.setText(res.getStringArray(R.array.rational_belief_intensity_history_array)[exampleNum]);

        TextView yourEmotionIntensity = getActivity().findViewById(R.id.youremotionintensity);
        yourEmotionIntensity.setText(res.getStringArray(R.array.suds_history_array)[exampleNum]);

        TextView yourPositivesIntensity = getActivity().findViewById(R.id.yourpositivesintensity);
        yourPositivesIntensity.setText(res.getStringArray(R.array.suds2_history_array)[exampleNum]);

        TextView txtChallenge = getActivity().findViewById(R.id.txtChallenge);
        txtChallenge.setText(res.getStringArray(R.array.challenge_history_array)[exampleNum]);

        TextView txtPositives = getActivity().findViewById(R.id.txtPositives);
        txtPositives.setText(res.getStringArray(R.array.positives_history_array)[exampleNum]);

        TextView txtBeliefs1 = getActivity().findViewById(R.id.txtBelief1);
        txtBeliefs1.setText(res.getStringArray(R.array.irrationalbelief1_history_array)[exampleNum]);

        TextView txtBeliefs2 = getActivity().findViewById(R.id.txtBelief2);
        txtBeliefs2.setText(res.getStringArray(R.array.irrationalbelief2_history_array)[exampleNum]);

        TextView txtBeliefs3 = getActivity().findViewById(R.id.txtBelief3);
        txtBeliefs3.setText(res.getStringArray(R.array.irrationalbelief3_history_array)[exampleNum]);

        // The date is taken as stored text from the array, not computed.
        TextView txtDate = getActivity().findViewById(R.id.txtDate);
        txtDate.setText(res.getStringArray(R.array.date_history_array)[exampleNum]);

        TextView explanation = getActivity().findViewById(R.id.explanation);
        explanation.setText(res.getStringArray(R.array.explanation_history_array)[exampleNum]);


    }




    /**
     * Required by View.OnClickListener; clicks on this page have no effect here.
     */
    public void onClick(View v) {


    }

    @Override
    void setOnClickListeners(){}
}
