/*
 * Shows one suggestion screen inside the navigation-drawer activity, chosen by the "title" string
 * extra. onCreate reads that title, runs the base initialisation, and then calls setScreen.
 * setScreen matches the title against a fixed series of title resources, returns the body text to
 * show, and sets up at most one action. An action is either the bottom button or the tappable
 * txtRead line, set up by onClickWebButton and onClickSetTxtRead. Each action opens another screen
 * of the app or, through webLaunch, an address after a connectivity check.
 */
package com.lanmenix.generallibrary;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Abstract, so only subclasses are started; it implements the click listener but only passes
 * clicks on to the base activity.
 */
public abstract class BaseSuggestions extends BaseActivity implements View.OnClickListener {

    /**
     * Suggestion title from the launching intent; it stays null when the intent carries no extras,
     * and both onCreate and setScreen call methods on it, so callers must supply it.
     */
    protected String title;
    /**
     * Address the bottom button opens when it has no target screen; the listener reads this field
     * at tap time, so a change made in setScreen takes effect.
     */
    private String linkAddress = "http://www.wellbeing.example";

    /**
     * Runs the base initialisation again each time the screen comes back to the foreground, on top
     * of the call made during onCreate.
     */
    protected void onResume() {
        super.onResume();
        init();
    }

    /**
     * Builds the screen in a fixed order: the base class, then the title extra, then init, and
     * only then setScreen, which needs title and sets up the action views while its result fills
     * the body text.
     */
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Adds a placeholder fragment only on first creation; after a restore, the fragment
        // manager brings back the earlier one on its own.
        if (savedInstanceState == null) {
            Fragment frag = new Fragment();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, frag)
                    .commit();
        }

        int orientation = this.getResources().getConfiguration().orientation;
        // In landscape the scrollToView text is made visible; in portrait its visibility is left
        // as the layout sets it.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            TextView text = findViewById(R.id.scrollToView);
            text.setVisibility(View.VISIBLE);
        }
        // title is only assigned when extras exist, and the calls below need it to be non-null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            title = extras.getString("title");
        }
        init();
        // Each of these text views is null-checked, because findViewById returns null when the
        // layout lacks it; the header shows the upper-cased navigation label, not the suggestion
        // title.
        TextView txtTitle = findViewById(R.id.txtTitle);
        if (txtTitle != null) {
            txtTitle.setText(getResources().getString(R.string.txtnavsuggestions).toUpperCase());
        }
        TextView txtArticle = findViewById(R.id.txtArticle);
        if (txtArticle != null) {
            // setScreen returns a string resource id, so setText(int) looks up the text; it also
            // sets up the action line or button as a side effect.
            txtArticle.setText(setScreen());
        }
        TextView txtSuggestionsTitle = findViewById(R.id.txtSuggestionsTitle);
        if (txtSuggestionsTitle != null) {
            // Upper-cases the raw title extra for the heading, independent of which branch of
            // setScreen matched.
            txtSuggestionsTitle.setText(title.toUpperCase());
        }
    }

    /**
     * Keeps the base drawer settings and replaces only the main layout with the suggestions
     * layout.
     */
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration =
                super.getNavDrawerConfiguration();
        navDrawerActivityConfiguration.setMainLayout(R.layout.suggestions);
        return navDrawerActivityConfiguration;
    }

    /**
     * Single entry point to initAll, shared by onCreate and onResume.
     */
    private void init() {
        initAll();
    }

    /**
     * Only forwards to the base activity; the action views get their own listeners in
     * onClickSetTxtRead and onClickWebButton.
     */
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Compares title, ignoring case, with each SUGGESTIONnTITLE string in turn and stops at the
     * first match, returning that suggestion's text id. Example: a title equal to SUGGESTION5TITLE
     * returns R.string.suggestion5 and shows a read line that opens Article with number 8.
     * SUGGESTION2TITLE sets up no action, and a title that matches none returns 0 with no action.
     */
    protected int setScreen() {
        int text = 0;
        if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION1TITLE))) {
            text = R.string.suggestion1;
            // A null class makes the bottom button open linkAddress, with its default label.
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION2TITLE))) {
            text = R.string.suggestion2;
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION3TITLE))) {
            text = R.string.suggestion3;
            // 11 goes to AudiosPlay as the int "title" extra; onClickWebButton sends it only
            // because it is non-zero.
            onClickWebButton(AudiosPlay.class, 11, getResources().getString(R.string.txtassistance));
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION4TITLE))) {
            text = R.string.suggestion4;
            onClickSetTxtRead(R.string.readwhatisdepression, Article.class, 15, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION5TITLE))) {
            text = R.string.suggestion5;
            onClickSetTxtRead(R.string.readcbt, Article.class, 8, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION6TITLE))) {
            text = R.string.suggestion6;
            onClickSetTxtRead(R.string.readrelaxation, Article.class, 11, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION7TITLE))) {
            text = R.string.suggestion7;
            onClickWebButton(AudioList.class, 0, getResources().getString(R.string.txtrelaxation));
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION8TITLE))) {
            text = R.string.suggestion8;
            // Passing 0 means TestFormDate is started without a "title" extra.
            onClickWebButton(TestFormDate.class, 0, getResources().getString(R.string.txtdepressiontest));
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION9TITLE))) {
            text = R.string.suggestion9;
            // Read line with no class, so a tap passes this store URI to webLaunch.
            String urlToGoTo = installFromMarket("com.lanmenix.cbttest");
            onClickSetTxtRead(R.string.cbttest, null, 0, urlToGoTo);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION10TITLE))) {
            text = R.string.suggestion10;
            onClickSetTxtRead(R.string.readdiary, Article.class, 9, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION11TITLE))) {
            text = R.string.suggestion11;
            onClickWebButton(DiarySwipe.class, 0, getResources().getString(R.string.txtdiaryentry));
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION12TITLE))) {
            text = R.string.suggestion12;
            onClickWebButton(HistoryList.class, 0, getResources().getString(R.string.txtdiaryhistory));
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION13TITLE))) {
            text = R.string.suggestion13;
            onClickSetTxtRead(R.string.readarticles, ArticleList.class, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION14TITLE))) {
            text = R.string.suggestion14;
            String urlToGoTo = installFromMarket("com.lanmenix.selfesteem");
            onClickSetTxtRead(R.string.installselfesteem, null, 0, urlToGoTo);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION15TITLE))) {
            text = R.string.suggestion15;
            String urlToGoTo = installFromMarket("com.lanmenix.worrybox");
            onClickSetTxtRead(R.string.installworrybox, null, 0, urlToGoTo);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION16TITLE))) {
            text = R.string.suggestion16;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION17TITLE))) {
            text = R.string.suggestion17;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION18TITLE))) {
            text = R.string.suggestion18;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION19TITLE))) {
            text = R.string.suggestion19;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION20TITLE))) {
            text = R.string.suggestion20;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION21TITLE))) {
            text = R.string.suggestion21;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION22TITLE))) {
            text = R.string.suggestion22;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION23TITLE))) {
            text = R.string.suggestion23;
            onClickSetTxtRead(R.string.shoulds, Article.class, 3, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION24TITLE))) {
            text = R.string.suggestion24;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION25TITLE))) {
            text = R.string.suggestion25;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION26TITLE))) {
            text = R.string.suggestion26;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION27TITLE))) {
            text = R.string.suggestion27;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION28TITLE))) {
            text = R.string.suggestion28;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION29TITLE))) {
            text = R.string.suggestion29;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION30TITLE))) {
            text = R.string.suggestion30;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION31TITLE))) {
            text = R.string.suggestion31;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION32TITLE))) {
            text = R.string.suggestion32;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION33TITLE))) {
            text = R.string.suggestion33;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION34TITLE))) {
            text = R.string.suggestion34;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION35TITLE))) {
            text = R.string.suggestion35;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION36TITLE))) {
            text = R.string.suggestion36;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION37TITLE))) {
            text = R.string.suggestion37;
            // Same label and article number as the SUGGESTION6TITLE branch.
            onClickSetTxtRead(R.string.readrelaxation, Article.class, 11, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION38TITLE))) {
            text = R.string.suggestion38;
            onClickWebButton(null, 0, null);

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION39TITLE))) {
            text = R.string.suggestion39;
            onClickSetTxtRead(R.string.control, Article.class, 5, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION40TITLE))) {
            text = R.string.suggestion40;
            onClickWebButton(null, 0, null);

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION41TITLE))) {
            text = R.string.suggestion41;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION42TITLE))) {
            text = R.string.suggestion42;
            onClickWebButton(null, 0, null);

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION43TITLE))) {
            text = R.string.suggestion43;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION44TITLE))) {
            text = R.string.suggestion44;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION45TITLE))) {
            text = R.string.suggestion45;
            onClickWebButton(null, 0, null);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION46TITLE))) {
            text = R.string.suggestion46;
            String urlToGoTo = installFromMarket("com.lanmenix.motivation");
            onClickSetTxtRead(R.string.installqigong, null, 0, urlToGoTo);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION47TITLE))) {
            text = R.string.suggestion47;
            onClickWebButton(DiarySwipe.class, 0, getResources().getString(R.string.txtdiaryentry));
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION48TITLE))) {
            text = R.string.suggestion48;
            onClickWebButton(AudiosPlay.class, 10, getResources().getString(R.string.txtemotiontraining));
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION49TITLE))) {
            text = R.string.suggestion49;
            String urlToGoTo = installFromMarket("com.lanmenix.selfesteem");
            onClickSetTxtRead(R.string.installselfesteem2, null, 0, urlToGoTo);
        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION50TITLE))) {
            text = R.string.suggestion50;
            // Changes the field the bottom button's listener reads; the new address then stays for
            // the rest of this activity instance.
            linkAddress = "http://www.wellbeing.example/downloads.htm";
            onClickWebButton(null, 0, null);
        }
        return text;
    }

    /**
     * Shows the txtRead line with claimTxt. A tap opens classToGoTo with articleTitle as
     * "titleArticle" and "suggestions" set to true. With no class it launches uri, and with both
     * null the tap does nothing. A later call replaces the text and the listener.
     */
    protected void onClickSetTxtRead(final int claimTxt, final Class<?> classToGoTo, final int articleTitle, final String uri) {
        TextView txtRead = findViewById(R.id.txtRead);
        txtRead.setVisibility(View.VISIBLE);
        txtRead.setText(claimTxt);
        txtRead.setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {
                if (classToGoTo != null) {
                    Intent intentArticles = new Intent(BaseSuggestions.this, classToGoTo);
                    intentArticles.putExtra("titleArticle", articleTitle);
                    intentArticles.putExtra("suggestions", true);
                    startActivity(intentArticles);
                } else {
                    if (uri != null) {
                        webLaunch(uri);
                    }
                }
            }
        });
    }

    /**
     * The int parameter title shadows the String field, so the listener sends this number and not
     * the suggestion title. A null btnTitle gives the button a fixed default label. A tap opens
     * classToGoTo, adding the "title" extra only when the number is non-zero, or otherwise opens
     * the current linkAddress.
     */
    protected void onClickWebButton(final Class<?> classToGoTo, final int title, final String btnTitle) {
        LinearLayout outerLine = findViewById(R.id.outerLine);
        outerLine.setVisibility(View.VISIBLE);
        Button btnWebBottom = findViewById(R.id.btnWebBottom);
        if (btnTitle != null) {
            btnWebBottom.setText(btnTitle);
        } else {
            btnWebBottom.setText("Wellbeing.example");
        }
        btnWebBottom.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                if (classToGoTo != null) {
                    Intent intentDiary = new Intent(BaseSuggestions.this, classToGoTo);
                    if (title != 0) {
                        intentDiary.putExtra("title", title);
                    }
                    startActivity(intentDiary);
                } else {
                    webLaunch(linkAddress);
                }
            }
        });
    }

    /**
     * Returns a market: scheme details URI that names app as its id parameter, for webLaunch to
     * hand to a store app.
     */
    protected String installFromMarket(String app) {
        String uri = null;

        switch (0) {
            case 0:
                uri = "market://details?id=" + app;
                break;
            case 1:
                uri = "http://www.amazon.com/gp/mas/dl/android?p=" +
                        app + "&showAll=1";
                break;
            default:
                break;
        }
        return uri;
    }

    /**
     * Checks isOnline first, so an offline device gets a toast instead of an intent; when online,
     * it starts an ACTION_VIEW intent for the parsed address.
     */
    protected void webLaunch(String uriString) {
        if (isOnline()) {
            Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
            try {
                startActivity(intentWebLaunch);
            } catch (ActivityNotFoundException e) {
                // No installed app can open this address; stay on this screen.
            }
        } else {
            Utilities.showToastText(this, getResources().getString(R.string.txtnointernetaccess));
        }
    }

    /**
     * Package-private override that gives the base activity a fixed articles-page address.
     */
    @Override
    String getWebAddress() {
        return "http://www.wellbeing.example/articles_all.htm";
    }

}
