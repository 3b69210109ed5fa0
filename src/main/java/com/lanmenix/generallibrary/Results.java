/*
 * Shows the results of one stored test instance, one scale per screen, with special layouts for
 * the PHQ-9 screener and the stress test, and shares results through a send intent. onCreate reads
 * the instance id and scale position from the intent, moves to the scale at that position, loads
 * its score from stored answers, then fills the view through initPHQ9, initStress or initTests.
 * Going forward starts a new Results activity carrying next and stop, while going back finishes
 * the current one, so the activity back stack holds the scales already viewed. The fields
 * scaleName, score, next and stop are shared state that the score, bar and email helpers both read
 * and rewrite, so the order of calls matters.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Acts as its own click listener: onClick dispatches on view id for the bar buttons, the
 * navigation buttons and the emergency link.
 */
public class Results extends ResultsActivity implements View.OnClickListener{

	/**
	 * Scale currently shown; it is the lookup key for stored answers, bar drawables and result
	 * texts.
	 */
	private String scaleName;
	private String testName;
	/**
	 * Key of the stored test instance; used to fetch answers and scores, shown in score labels,
	 * dialog titles and emails, and handed on to the next screen.
	 */
	private String testInstanceID;
	/**
	 * Position in the scale array. It arrives from the intent as the index of the scale to show,
	 * and nextChar then increments it, so while the screen is up it is the 1-based position of the
	 * current scale: index 0 is shown as result 1.
	 */
	private int next;
	/**
	 * Number of scales; nextChar and getCharacteristic reset it from an array length, so the value
	 * from the intent is only a starting value.
	 */
	private int stop;
	private int score;
	/**
	 * Severity level that the link helpers compare by reference (==) against the constants below;
	 * only those exact constant objects match, and its initial value matches none of them.
	 */
	private String scoreIs = "";
	private Scale scale;
	private static final String PHQ_9 = "PHQ-9 Depression Screener";
	private static final String STRESS_IMPACT_TEST = "Stress Impact Test";
	/**
	 * Set in initPHQ9 from the stored answers; it controls the warning views on screen and the
	 * extra text in the PHQ-9 email.
	 */
	private boolean suicide;
	/**
	 * Filled with the depression note only when PHQ-9 is shown without the suicide flag and a
	 * score of 5 to 9; otherwise it adds nothing to the email.
	 */
	private String note = "";
	private static final String NONE = "none";
	private static final String MILD = "mild";
	private static final String MODERATE = "moderate";
	private static final String HIGH = "high";
	private static final String SEVERE = "severe";

    protected void onResume() {
        super.onResume();
        initAll();
    }

    public void onCreate(Bundle savedInstanceState) {

        // Extras must be read before setNamesAndScore, because nextChar uses next from the intent;
        // with no extras next stays 0 and the first scale is shown.
        if (getIntent().getExtras() != null) {
            testInstanceID = getIntent().getExtras().getString("testInstanceID");
            scaleName = getIntent().getExtras().getString("scaleName");
            testName = getIntent().getExtras().getString("testName");
            next = getIntent().getExtras().getInt("next", next);
            stop = getIntent().getExtras().getInt("stop");
        }
        // Overwrites testName from resources, replacing any intent value, takes the scale at
        // position next (advancing next for non-PHQ-9 tests) and loads its score; the init methods
        // below display these fields.
        setNamesAndScore();

        super.onCreate(savedInstanceState);

        // Only on first creation; after a recreation the fragment manager restores its own
        // fragment, so replacing it again is skipped.
        if (savedInstanceState == null) {

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, new Fragment())
                    .commit();
        }

        // The test name selects the layout filler; any unmatched name falls through to the
        // per-scale layout.
        if (testName != null && testName.equalsIgnoreCase(PHQ_9))
        {
            initPHQ9();
        }
        else if (testName != null && testName.equalsIgnoreCase(STRESS_IMPACT_TEST))
        {
            initStress();
        }
        else
        {
            initTests();
        }

        // The title view is filled for every app except the stress package.
        if (!packageName.equalsIgnoreCase("com.lanmenix.stress")) {
            TextView title = findViewById(R.id.toptable);
            title.setText(testName);
        }

        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnPreviousScore, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnNextScore, this, this);
        UtilitiesSetGet.nullCheckAndSetButton(R.id.btnMore, this, this);

    }

    /**
     * Reuses the parent's drawer configuration and only swaps in the results layout as the main
     * layout.
     */
    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.results);
        return navDrawerActivityConfiguration;
    }

    /**
     * Fills the shared definition, bar, description and link views from scaleName and score, so it
     * runs last in initTests and initPHQ9, after those fields are set. For PHQ-9 the scale title
     * and position line are skipped, since initPHQ9 writes its own title.
     */
    private void setDescriptions() {

        if (!testName.equalsIgnoreCase(PHQ_9)) {

            TextView txtScaleTitle = findViewById(R.id.txtScaleTitle);
            txtScaleTitle.setText(getScaleTitle( scaleName));

            TextView resultNumber = findViewById(R.id.resultNumber);
            resultNumber.setVisibility(View.VISIBLE);
            // Reads as result next of stop; for example next 2 and stop 5 shows result 2 of 5.
            resultNumber.setText(getResources().getString(R.string.txtresultis) + " " + next + " "
                    + getResources().getString(R.string.txtof) + " " + stop);
        }

        TextView txtResults = findViewById(R.id.txtDefinition);
        txtResults.setText(getResultsDefinition(scaleName));

        ImageView Bar = findViewById(R.id.Bar);
        // The bar uses a score fetched again through getMainScore, while the description below
        // uses the score field; both come from the same scale here.
        Bar.setBackgroundResource(getBar(scaleName, getMainScore()));

        TextView txtResults2 = findViewById(R.id.txtYourScoreDescrip);
        txtResults2.setText(getResultsStringRes(score, scaleName));

            // The link view is only made visible when a string resource is returned; its click
            // listener is attached either way.
            if (getResultsLink() != 0) {
                TextView txtLink = findViewById(R.id.txtLink);
                txtLink.setVisibility(View.VISIBLE);
                txtLink.setText(getResultsLink());
            }

            TextView linkView = findViewById(R.id.txtLink);
            linkView.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                    // getWebLaunch opens the page itself and returns null, so this null check
                    // keeps the browser from being started a second time.
                    Intent intentWebLaunch = getWebLaunch();
                    if (intentWebLaunch != null) {
                        startActivity(intentWebLaunch);
                    }
                }
            });

            if(getArticleLink() != 0) {
                TextView txtLink2 = findViewById(R.id.txtArticleLink);
                txtLink2.setVisibility(View.VISIBLE);
                txtLink2.setText(getArticleLink());
            }

        TextView articleLinkView = findViewById(R.id.txtArticleLink);
        articleLinkView.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Same pattern as the result link: getWebLaunchArticle starts the browser and
                // returns null.
                Intent intentWebLaunch = getWebLaunchArticle();
                if (intentWebLaunch != null) {
                    startActivity(intentWebLaunch);
                }
            }
        });
    }

    /**
     * Order matters: testName must be set before getScaleName reads it, and scaleName before
     * getMainScore looks up answers for it.
     */
    private void setNamesAndScore() {
        testName = getResources().getString(Constants.TEST_NAME);
        scaleName = getScaleName();
        score = getMainScore();
    }

    /**
     * Per-scale layout: shows the score label and the shared descriptions, then toggles More and
     * Previous by position. INVISIBLE keeps their space in the layout, unlike the GONE used in
     * initPHQ9.
     */
    private void initTests() {

        TextView txtYourScore = findViewById(R.id.txtYourScore);
        txtYourScore.setOnClickListener(this);

        if (txtYourScore != null) {
            txtYourScore.setText(testInstanceID + "\n"
                    + getResources().getString(R.string.txtscore).toUpperCase() + " = " + score);
        }

        setDescriptions();

        TableLayout nextScore = findViewById(R.id.tabletwo);

        nextScore.setVisibility(View.VISIBLE);

        // next equals stop on the last scale, for example 5 of 5, so there is no further scale to
        // show.
        if (next == stop) {
            Button btnMore = findViewById(R.id.btnMore);
            btnMore.setVisibility(View.INVISIBLE);
            LinearLayout outerLine3 = findViewById(R.id.outerLine3);
            if (outerLine3 != null){
                outerLine3.setVisibility(View.INVISIBLE);
            }
        } else {
            Button btnMore = findViewById(R.id.btnMore);
            btnMore.setVisibility(View.VISIBLE);
            LinearLayout outerLine3 = findViewById(R.id.outerLine3);
            if (outerLine3 != null){
                outerLine3.setVisibility(View.VISIBLE);
            }
        }
        // next is 1 on the first scale, which has no earlier Results screen to go back to.
        if (next == 1) {
            Button previousScore = findViewById(R.id.btnPreviousScore);
            previousScore.setVisibility(View.INVISIBLE);
        } else {
            Button previousScore = findViewById(R.id.btnPreviousScore);
            previousScore.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stress layout: three sub-scores are read from the database by scale name and each is shown
     * as a label out of 50 with its own bar; the main score field is not displayed here.
     */
    private void initStress() {
        DataInterface dataBase = DataBase.getDataBase();
        int stressScore = dataBase.fetchScore(testInstanceID, "Stressors");
        int copingScore = dataBase.fetchScore(testInstanceID, "Coping");
        int reactionScore = dataBase.fetchScore(testInstanceID, "Reaction");

        TextView txtStressScore = findViewById(R.id.txtStressScore);
        txtStressScore.setOnClickListener(this);
        if (txtStressScore != null) {
            txtStressScore.setText(testInstanceID + "\n\n" + "\n" + getResources().getString(R.string.txtstressexperienced).toUpperCase() + " =\n" + stressScore + " of 50 total");
        }
        TextView txtReactionScore = findViewById(R.id.txtReactionScore);
        txtReactionScore.setOnClickListener(this);
        if (txtReactionScore != null) {
            txtReactionScore.setText("\n" + getResources().getString(R.string.txtsymptomreaction).toUpperCase() + " =\n" + reactionScore + " of 50 total" );
        }
        TextView txtCopingScore = findViewById(R.id.txtCopingScore);
        txtCopingScore.setOnClickListener(this);
        if (txtCopingScore != null) {
            txtCopingScore.setText("\n" + getResources().getString(R.string.txtcopingpractices).toUpperCase() + " =\n" + copingScore + " of 50 total");
        }

        ImageView stressBar = findViewById(R.id.stressBar);
        // These scale names go through the banded branch of getBar, so getNumberQuestions has to
        // know each of them.
        stressBar.setBackgroundResource(getBar("Stressors", stressScore));
        ImageView reactionBar = findViewById(R.id.reactionBar);
        reactionBar.setBackgroundResource(getBar("Reaction", reactionScore));
        ImageView copingBar = findViewById(R.id.copingBar);
        copingBar.setBackgroundResource(getBar("Coping", copingScore));

        TextView txtPersonalized = findViewById(R.id.txtPersonalized);
        txtPersonalized.setText(getResultsPersonalized(testInstanceID));
    }

    /**
     * Hides every navigation control with GONE, since PHQ-9 is shown as a single result, then
     * shows the score out of 27 and warning text chosen from the suicide flag and the score.
     */
    private void initPHQ9()
    {
        TableLayout nextScore = findViewById(R.id.tabletwo);
        nextScore.setVisibility(View.GONE);
        Button btnMore = findViewById(R.id.btnMore);
        btnMore.setVisibility(View.GONE);
        LinearLayout outerLine3 = findViewById(R.id.outerLine3);
        if (outerLine3 != null){
            outerLine3.setVisibility(View.GONE);
        }
        Button previousScore = findViewById(R.id.btnPreviousScore);
        previousScore.setVisibility(View.GONE);

        TextView txtScaleTitle = findViewById(R.id.txtScaleTitle);
        txtScaleTitle.setPadding(0, 0, 0, 0);
        txtScaleTitle.setTextSize(14);
        txtScaleTitle.setText("Scroll to View");

        TextView scroll = findViewById(R.id.scrollToView);
        scroll.setVisibility(View.GONE);

        // Repeated here; for PHQ-9 getScaleName only sets PHQ9 and does not move next, so the
        // second call just reloads the score.
        setNamesAndScore();
        // Must follow setNamesAndScore, because the answers are looked up for the current
        // scaleName.
        suicide = getSuicideString();

        TextView txtYourScore = findViewById(R.id.txtYourScore);
        txtYourScore.setOnClickListener(this);
        if (txtYourScore != null) {
            txtYourScore.setText(testInstanceID + "\n" + getResources().getString(R.string.txtstressexperienced).toUpperCase() + " = " + score + " " + getResources().getString(R.string.txtof) + " 27");
        }

        // The suicide flag takes priority over the note. The note band is 5 to 9 inclusive: a
        // score of 7 without the flag shows the note, while 12 without the flag leaves both views
        // as the layout has them.
        if (suicide)
        {
            TextView txtSuicide = findViewById(R.id.txtSuicide);
            txtSuicide.setVisibility(View.VISIBLE);
            TextView txtEmergencyLink = findViewById(R.id.txtEmergencyLink);
            txtEmergencyLink.setVisibility(View.VISIBLE);
        }
        else if (!suicide && score >= 5 && score < 10)
        {
            TextView txtSuicide = findViewById(R.id.txtSuicide);
            txtSuicide.setVisibility(View.VISIBLE);
            note = getResources().getString(R.string.txtdepressionnote);
            txtSuicide.setText(note);
        }
        // The listener is set in every case, while the view is made visible only when the flag is
        // set.
        TextView txtEmergencyLink = findViewById(R.id.txtEmergencyLink);
        txtEmergencyLink.setOnClickListener(this);
        setDescriptions();
    }

    /**
     * PHQ-9 uses the fixed scale name PHQ9; other tests take the scale at position next from the
     * testscales array, which also advances next and resets stop.
     */
    public String getScaleName() {
        if (testName.equalsIgnoreCase(PHQ_9)){
            scaleName = "PHQ9";
        }
        else
        {
            String[] scaleNames = getResources ().getStringArray (R.array.testscales);
            scaleName = nextChar (scaleNames);
        }
        return scaleName;
    }

    /**
     * Returns scaleArray[next] and advances next: with three scales and next 0 it returns the
     * first name and leaves next at 1 and stop at 3. When next already equals the length it starts
     * the test activity named in resources and returns scaleName unchanged; a larger next does
     * neither.
     */
    public String nextChar(String[] scaleArray){

        stop = scaleArray.length;
        if (next < scaleArray.length )
        {
            scaleName = scaleArray[next];
            next = next + 1;

        } else if (next == scaleArray.length)
        {
            Intent intent = new Intent();
            intent.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.TEST));
            startActivity(intent);
        }
        return scaleName;
    }

    /**
     * Starts a fresh Results activity instead of reusing this one, passing the already advanced
     * next so the new screen shows the following scale; this screen stays on the back stack for
     * Previous.
     */
    private void nextScreen() {
        Intent nextIntent = new Intent(this, Results.class);
        nextIntent.putExtra("testInstanceID", testInstanceID);
        nextIntent.putExtra("scaleName", scaleName);
        nextIntent.putExtra("next", next);
        nextIntent.putExtra("stop", stop);
        startActivity(nextIntent);
    }

    /**
     * Reads the flag from a new Answers built for the current instance and scaleName.
     */
    private boolean getSuicideString() {
        DataInterface dataBase = DataBase.getDataBase();
        Answers answers = new Answers (dataBase, testInstanceID, scaleName);
        return answers.getSuicideScore();
    }

    /**
     * Loaded from the database on every call, not cached, so the result follows whatever scaleName
     * holds at that moment.
     */
    private int getScaleScore() {
        DataInterface dataBase = DataBase.getDataBase();
        Answers answers = new Answers(dataBase, testInstanceID, scaleName);
        return answers.getScore();
    }

    // Score of the current scale for the current test instance
    public int getMainScore() {
        int score;
        score = getScaleScore();
        return score;
    }

    /**
     * Dispatches on view id; a view whose id matches no branch does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDelete) {
            openDeleteDialog();
        } else if (v.getId() == R.id.btnSendBar) {
            // PHQ-9 shares its single result; other tests share every scale at once.
            if (scaleName.equalsIgnoreCase("PHQ9"))
            {emailResultsPHQ9();}
            else{
                emailResults();}
        } else if (v.getId() == R.id.btnDeleteBar) {
            openDeleteDialog();
        }
        else if (v.getId() == R.id.btnHomeBar)
        {
            Intent homeIntent = new Intent(this, HomeActivity.class);
            startActivity(homeIntent);
        }
        else if (v.getId() == R.id.btnWeb)
        {
            // Opens the article index in a browser without the online check used by the result
            // links.
            Intent intentWebLaunch = new Intent("android.intent.action.VIEW", Uri.parse("http://www.wellbeing-articles.example/articles_all.htm"));
            startActivity(intentWebLaunch);
        }
        else if (v.getId() == R.id.btnBack)
        {
            finish();
        }
        else if (v.getId() == R.id.txtEmergencyLink){
            Intent emergencyIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.suicidepreventionlifeline.org"));
            startActivity(emergencyIntent);
        }
        else if (v.getId() == R.id.btnNextScore) {
            // Next and More behave the same: they advance while scales remain and otherwise show a
            // toast.
            if (next < stop) {
                nextScreen();
            } else {
                Utilities.showToastText(this, getResources().getString(R.string.txtlastresulttest));
            }
        }
        else if (v.getId() == R.id.btnPreviousScore) {
            // Finishing returns to the earlier Results screen that started this one through
            // nextScreen.
            finish();
        }
        else if (v.getId() == R.id.btnMore) {
            if (next < stop) {
                nextScreen();
            } else {
                Utilities.showToastText(this, getResources().getString(R.string.txtlastresulttest));
            }
        }
    }


    /**
     * Builds a plain-text share intent from the score, the suicide text when the flag is set, the
     * note, the scale definition and the score description, then lets the user pick an app through
     * a chooser.
     */
    private void emailResultsPHQ9() {
        CharSequence suicideString = "";
        if (suicide){
            suicideString = getString(R.string.suicide);
            }
        CharSequence definition = getString(getResultsDefinition(scaleName));
        CharSequence description = getString(getResultsStringRes(score, scaleName));
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.txtphq) + ": " + testInstanceID);
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                getResources().getString(R.string.txtyourscore) + " " + score + " "
                        + "of 27 total for " + testInstanceID + ".\n\n"
                        + suicideString + note + "\n\n" + definition + "\n\n"
                        + description + "\n\n");
        startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.txtsendusing)));
    }

    /**
     * Builds one block per scale with definition, score, band label, description and link text. It
     * overwrites the scaleName and score fields for each scale, so afterwards they hold the last
     * scale's values, not the ones on screen; the loop's next and stop are locals that shadow the
     * fields.
     */
    public String scoreList(String[] scaleNames) {

        String scoreList = "";
        int stop = scaleNames.length;
        for (int next = 0; next < stop; next++)
        {
            String scoreDes;
            scaleName = scaleNames[next];
            // score must be set before scoreDescription and getResultsStringRes, both of which
            // read it for this scale.
            score = getMainScore();
            scoreDes = scoreDescription();
            String scoreDescription = scoreDes;
            String resultsLink = "";
            String webLaunch = "";


            CharSequence resultsDefinition = getString(getResultsDefinition(scaleName));
            CharSequence resultsDescription = getString(getResultsStringRes(score, scaleName));

            // The result link text is added only when a string resource is returned.
            if (getResultsLink() == 0) {
                resultsLink = "";
            } else if (getResultsLink() != 0) {
                resultsLink = getString(getResultsLink());
            }

            scoreList = scoreList + "\n\n**************************\n\n" +
                    resultsDefinition +
                    "\n\nScore is " + score +
                    " = " + scoreDescription +
                    "\n\n" + resultsDescription +
                    "\n"  + resultsLink +
                    "\n" + webLaunch;
        }
        return scoreList;
    }

    /**
     * Maps score to one of thirteen band labels: convertedScore is score minus the item count, and
     * each band is items/3 wide, with Very Low covering the first two widths. Example: 6 items
     * gives a width of 2.0; score 15 gives 9, which falls in [8, 10) and reads Very Low Average. A
     * negative value, or one at or above 13 widths, returns an empty string; with zero items only
     * a score of 0 gets a label.
     */
    public String scoreDescription() {

        int items = getNumberQuestions (scaleName);

        // A float width avoids truncation: 7 items gives 2.333 rather than 2.
        float scoreScale = items * 4f / 12f;
        int convertedScore = score - items;

        String scoreDescription = "";

        if (convertedScore == 0) {
            scoreDescription = "Extremely Low";
        } else if (convertedScore > 0 && convertedScore < 2 * scoreScale) {
            scoreDescription = "Very Low";
        } else if (convertedScore >= 2 * scoreScale && convertedScore < 3 * scoreScale) {
            scoreDescription = "Low";
        }  else if (convertedScore >= 3 * scoreScale && convertedScore < 4 * scoreScale) {
            scoreDescription = "Below Average";
        }  else if (convertedScore >= 4 * scoreScale && convertedScore < 5 * scoreScale) {
            scoreDescription = "Very Low Average";
        }  else if (convertedScore >= 5 * scoreScale && convertedScore < 6 * scoreScale) {
            scoreDescription = "Low Average";
        }  else if (convertedScore >= 6 * scoreScale && convertedScore < 7 * scoreScale) {
            scoreDescription = "Average";
        }  else if (convertedScore >= 7 * scoreScale && convertedScore < 8 * scoreScale) {
            scoreDescription = "High Average";
        }  else if (convertedScore >= 8 * scoreScale && convertedScore < 9 * scoreScale) {
            scoreDescription = "Very High Average";
        }  else if (convertedScore >= 9 * scoreScale && convertedScore < 10 * scoreScale) {
            scoreDescription = "Above Average";
        }  else if (convertedScore >= 10 * scoreScale && convertedScore < 11 * scoreScale) {
            scoreDescription = "High";
        }  else if (convertedScore >= 11 * scoreScale && convertedScore < 12 * scoreScale) {
            scoreDescription = "Very High";
        }  else if (convertedScore >= 12 * scoreScale && convertedScore < 13 * scoreScale) {
            scoreDescription = "Extremely High";
        }

        return scoreDescription;
    }

    /**
     * Besides returning the scale names, this resets stop to the number of scales.
     */
    public String[] getCharacteristic() {
        // The list comes from TestFactory for this activity, not from the testscales array that
        // getScaleName uses.
        String[] scaleNames = TestFactory.getScaleArray(this);
        stop = scaleNames.length;
        return scaleNames;
    }

    /**
     * Collects every scale's results through scoreList and shares them with an intro, an install
     * link, the band list and the terms of use. Because scoreList rewrites scaleName and score,
     * those fields no longer match the screen once this has run.
     */
    private void emailResults() {
        String[] scaleNameList = getCharacteristic();
        String scoreRange = "\nSCORE RANGE FOR SCALES:\n\n***Extremely Low\n***Very Low\n***Low\n***Below Average" +
                "\n***Very Low Average\n***Low Average\n***Average\n***High Average\n***Very High Average" +
                "\n***Above Average\n***High\n***Very High\n***Extremely High\n\n\n";
        CharSequence addTerms = getString(R.string.terms);
        CharSequence addInfo = getString(R.string.aboutemail);
        String addBody = scoreList(scaleNameList);
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, testName + " Test Scores");
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, testName + "\n\n" + addInfo +
                "\n\n\n" + "Install " + getResources().getString(Constants.APP_TITLE) +
                " from Android Market:\n" +
                "https://market.android.com/details?id=" + getResources().getString(Constants.PACKAGE) +
                "\n\n\n" + scoreRange +
                "\n" + testInstanceID + "'S SCORES FOR TEST: " + testName + addBody + "\n\n**************************\n" +
                "\n" + "TERMS OF USE" + "\n" + addTerms);
        // The chooser lets the user pick any app that accepts plain text.
        startActivity(Intent.createChooser(sharingIntent, "Send using:"));
    }

    /**
     * Chooses the bar drawable. For PHQ9 it indexes Constants.TEST_RESULTS_BAR directly by score,
     * so the score must be a valid index; other scales use the same thirteen bands as
     * scoreDescription. Example: 6 items and score 6 give 0 and bar1low. Outside all bands it
     * returns 0, and setBackgroundResource(0) removes the background.
     */
    public int getBar  (String scaleName, int score) {

        int i = 0;
        if (scaleName.equalsIgnoreCase("PHQ9"))
        {
            i = Constants.TEST_RESULTS_BAR[score];
        }
        else {
            int items = getNumberQuestions (scaleName);
            float scoreScale;
            scoreScale = items * 4f / 12f;
            int convertedScore = score - items;
            if (convertedScore == 0) {
                i = R.drawable.bar1low;
            } else if (convertedScore > 0 && convertedScore < 2 * scoreScale) {
                i = R.drawable.bar2low;
            } else if (convertedScore >= 2 * scoreScale && convertedScore < 3 * scoreScale) {
                i = R.drawable.bar3low;
            } else if (convertedScore >= 3 * scoreScale && convertedScore < 4 * scoreScale) {
                i = R.drawable.bar4low;
            } else if (convertedScore >= 4 * scoreScale && convertedScore < 5 * scoreScale) {
                i = R.drawable.bar5average;
            } else if (convertedScore >= 5 * scoreScale && convertedScore < 6 * scoreScale) {
                i = R.drawable.bar6average;
            } else if (convertedScore >= 6 * scoreScale && convertedScore < 7 * scoreScale) {
                i = R.drawable.bar7average;
            } else if (convertedScore >= 7 * scoreScale && convertedScore < 8 * scoreScale) {
                i = R.drawable.bar8average;
            } else if (convertedScore >= 8 * scoreScale && convertedScore < 9 * scoreScale) {
                i = R.drawable.bar9high;
            } else if (convertedScore >= 9 * scoreScale && convertedScore < 10 * scoreScale) {
                i = R.drawable.bar10high;
            } else if (convertedScore >= 10 * scoreScale && convertedScore < 11 * scoreScale) {
                i = R.drawable.bar11high;
            } else if (convertedScore >= 11 * scoreScale && convertedScore < 12 * scoreScale) {
                i = R.drawable.bar12high;
            } else if (convertedScore >= 12 * scoreScale && convertedScore < 13 * scoreScale) {
                i = R.drawable.bar13high;
            }
        }
        return i;
    }

    public void setScale(Scale scale) {
        this.scale = scale;
    }

    public Scale getScale() {
        return scale;
    }

    /**
     * Returns the same string resource for each of the four levels and 0 for anything else, NONE
     * included; callers treat 0 as no link and keep the view hidden.
     */
    protected int getResultsLink()  {

        int i = 0;

        if (scoreIs != NONE){
            if (scoreIs == MILD){
                i = R.string.cbttestapp;
            }
            else if (scoreIs == MODERATE){
                i = R.string.cbttestapp;
            }
            else if (scoreIs == HIGH){
                i = R.string.cbttestapp;
            }
            else if (scoreIs == SEVERE){
                i = R.string.cbttestapp;
            }
        }
        return i;
    }

    /**
     * For any of the four levels it opens the page itself through appLink; it always returns null.
     * Offline it only shows a toast.
     */
    protected Intent getWebLaunch() {

             if (isOnline()) {

            if (scoreIs != NONE){
                if (scoreIs == MILD){
                    appLink();
                }
                else if (scoreIs == MODERATE){
                    appLink();
                }
                else if (scoreIs == HIGH){
                    appLink();
                }
                else if (scoreIs == SEVERE){
                    appLink();
                }
            }
        } else {
            Toast toast = Toast.makeText(Results.this, "INTERNET ACCESS NOT AVAILABLE", Toast.LENGTH_LONG);
            toast.show();
        }
        return null;
    }

    /**
     * With location 0 it opens the link from Constants.GOOGLEEXCELLINK when online, and otherwise
     * shows the no-internet toast.
     */
    private void appLink (){
        int location = 0;
        switch (location) {
            case 0:{
                // Online is checked again here, so appLink does not depend on its caller having
                // checked.
                if (isOnline()) {
                    Intent intentWebLaunch = new Intent("android.intent.action.VIEW", Uri
                            .parse(getResources().getString(Constants.GOOGLEEXCELLINK)));
                    startActivity(intentWebLaunch);
                } else {
                    Utilities.showToastText(this, getResources().getString(R.string.txtnointernetaccess));
                }
                break;
            }
            case 1:
            {
                if (isOnline())
                {
                    Intent intentWebLaunch = new Intent("android.intent.action.VIEW", Uri.
                            parse(getResources().getString(Constants.AMAZONLINK)));
                    startActivity(intentWebLaunch);
                } else {
                    Utilities.showToastText(this, getResources().getString(R.string.txtnointernetaccess));
                }
                break;
            }
        }
    }

    /**
     * Mild maps to the sadness article string, and the three higher levels map to the general
     * depression article; 0 means no article link.
     */
    protected int getArticleLink(){

        int i = 0;

        if (scoreIs != NONE){
            if (scoreIs == MILD){
                i = R.string.depressionsadnesslink;
            }
            else if (scoreIs == MODERATE){
                i = R.string.depressionlink;
            }
            else if (scoreIs == HIGH){
                i = R.string.depressionlink;
            }
            else if (scoreIs == SEVERE){
                i = R.string.depressionlink;
            }
        }
        return i;

    }

    /**
     * Starts the browser directly for the matched level and always returns null; mild opens a
     * different article from moderate, high and severe, which share one.
     */
    protected Intent getWebLaunchArticle() {
        if (isOnline()) {

            if (scoreIs != NONE){
                if (scoreIs == MILD){
                    Intent intentWebLaunch = new Intent("android.intent.action.VIEW", Uri.parse("http://mobile.wellbeing-articles.example/articles/depression1.htm"));
                    startActivity(intentWebLaunch);

                }
                else if (scoreIs == MODERATE){
                    Intent intentWebLaunch = new Intent("android.intent.action.VIEW", Uri.parse("http://mobile.wellbeing-articles.example/articles/whatisdepression.htm"));
                    startActivity(intentWebLaunch);

                }
                else if (scoreIs == HIGH){
                    Intent intentWebLaunch = new Intent("android.intent.action.VIEW", Uri.parse("http://mobile.wellbeing-articles.example/articles/whatisdepression.htm"));
                    startActivity(intentWebLaunch);

                }
                else if (scoreIs == SEVERE){
                    Intent intentWebLaunch = new Intent("android.intent.action.VIEW", Uri.parse("http://mobile.wellbeing-articles.example/articles/whatisdepression.htm"));
                    startActivity(intentWebLaunch);

                }
            }
        } else {
            Toast toast = Toast.makeText(Results.this, "INTERNET ACCESS NOT AVAILABLE", Toast.LENGTH_LONG);
            toast.show();
        }
        return null;
    }

    /**
     * Sets the field that initTests, setDescriptions and the email builders read; scoreList also
     * rewrites it for each scale.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public int getScore() {
        return score;
    }

    /**
     * First of two confirmation lists: only the second item (index 1) moves on to the final
     * dialog, and any other item just closes it.
     */
    private void openDeleteDialog() {
    new AlertDialog.Builder(this)
            .setTitle("DELETE TEST: " + testInstanceID)
            .setItems(R.array.delete, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialoginterface, int i) {
                    if (i == 1) {
                        openDeleteDialog2();
                    }
                }
            }).show();
}

    /**
     * Final confirmation: only the first item (index 0) deletes the test.
     */
    private void openDeleteDialog2() {
    new AlertDialog.Builder(this)
            .setTitle("DELETE TEST: " + testInstanceID)
            .setItems(R.array.delete2, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialoginterface, int i) {
                    if (i == 0) {
                        deleteTest();
                    }
                }
            }).show();
}

 	/**
 	 * The record is deleted before saveToBackup runs; then the test activity from resources is
 	 * started and this screen finished, so Back does not return to it.
 	 */
 	private void deleteTest() {
     DataInterface dataBase = DataBase.getDataBase();
     dataBase.deleteTest(testInstanceID);
     saveToBackup(this);
     Intent intent=new Intent();
     intent.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.TEST));
     startActivity(intent);
     finish();
}

}
