/*
 * Chooses the text and the linked action for one suggestion screen from its title. setScreen
 * compares the inherited title, ignoring case, against fifty title strings resolved through
 * Constants, in order. The first match decides which inherited helper is called and with what
 * arguments, and which suggestion text resource is returned. onClickWebButton takes a target
 * class, a number and a label. onClickSetTxtRead takes a prompt text resource, a target class, a
 * number and an address, the address coming from installFromMarket.
 */
package com.lanmenix.depression;

import com.lanmenix.generallibrary.Article;
import com.lanmenix.generallibrary.ArticleList;
import com.lanmenix.generallibrary.AudioList;
import com.lanmenix.generallibrary.AudiosPlay;
import com.lanmenix.generallibrary.BaseSuggestions;
import com.lanmenix.generallibrary.Constants;
import com.lanmenix.generallibrary.DiarySwipe;
import com.lanmenix.generallibrary.HistoryList;
import com.lanmenix.generallibrary.TestFormDate;

public class AppSuggestions extends BaseSuggestions {

    /**
     * title must be non-null, since the first equalsIgnoreCase call on it would throw. Each branch
     * loads its string from resources again, so a title matching only the last entry costs fifty
     * lookups.
     */
    @Override
    protected int setScreen(){
        // Stays 0 when no title matches; in that case no helper is called either.
        int mainId = 0;
        // Order matters: if two of these resource strings were equal ignoring case, only the
        // earlier branch could ever run.
        if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION1TITLE))) {
            // Branches without a linked screen pass a null class, 0 and a null label. The same
            // call repeats for suggestions 16 to 22, 24 to 36, 38 and 40 to 45.
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion1;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION2TITLE))) {
            // No helper is called for this title; only its text resource is returned.
            mainId = R.string.suggestion2;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION3TITLE))) {
            // The number travels with the target class: AudiosPlay gets 11 here, while suggestion
            // 48 passes it 10.
            onClickWebButton(AudiosPlay.class, 11, "Assistance Audio");
            mainId = R.string.suggestion3;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION4TITLE))) {
            // Article numbers line up with the list screens: 15 is what AppInfoArticleList sends
            // for position 0. The 8 below is also its position 2 and AppAboutList's position 1.
            onClickSetTxtRead(R.string.readwhatisdepression, Article.class, 15, null);
            mainId = R.string.suggestion4;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION5TITLE))) {
            onClickSetTxtRead(R.string.readcbt, Article.class, 8, null);
            mainId = R.string.suggestion5;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION6TITLE))) {
            // Suggestion 37 repeats this exact call, so both show the same prompt and article 11.
            onClickSetTxtRead(R.string.readrelaxation, Article.class, 11, null);
            mainId = R.string.suggestion6;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION7TITLE))) {
            onClickWebButton(AudioList.class, 0, "Relaxation");
            mainId = R.string.suggestion7;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION8TITLE))) {
            onClickWebButton(TestFormDate.class, 0, "Depression Test");
            mainId = R.string.suggestion8;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION9TITLE))) {
            // Store-install branches pass no target class and 0, and hand the address built by
            // installFromMarket to onClickSetTxtRead instead.
            String url = installFromMarket("com.lanmenix.cbttest");
            onClickSetTxtRead(R.string.cbttest,null,0,url);
            mainId = R.string.suggestion9;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION10TITLE))) {
            // Article 9 is also AppInfoArticleList position 5 and AppAboutList position 7.
            onClickSetTxtRead(R.string.readdiary, Article.class, 9, null);
            mainId = R.string.suggestion10;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION11TITLE))) {
            // Suggestion 47 makes the same DiarySwipe call with the same label.
            onClickWebButton(DiarySwipe.class, 0, "Diary Entry");
            mainId = R.string.suggestion11;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION12TITLE))) {
            onClickWebButton(HistoryList.class, 0, "Diary History");
            mainId = R.string.suggestion12;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION13TITLE))) {
            onClickSetTxtRead(R.string.readarticles, ArticleList.class, 0, null);
            mainId = R.string.suggestion13;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION14TITLE))) {
            // Suggestion 49 builds the same store address but uses installselfesteem2 as its
            // prompt text.
            String url = installFromMarket("com.lanmenix.selfesteem");
            onClickSetTxtRead(R.string.installselfesteem,null,0,url);
            mainId = R.string.suggestion14;

        }  else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION15TITLE))) {
            String url = installFromMarket("com.lanmenix.worrybox");
            onClickSetTxtRead(R.string.installworrybox,null,0,url);
            mainId = R.string.suggestion15;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION16TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion16;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION17TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion17;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION18TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion18;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION19TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion19;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION20TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion20;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION21TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion21;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION22TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion22;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION23TITLE))) {
            onClickSetTxtRead(R.string.shoulds, Article.class, 3, null);
            mainId = R.string.suggestion23;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION24TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion24;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION25TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion25;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION26TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion26;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION27TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion27;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION28TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion28;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION29TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion29;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION30TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion30;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION31TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion31;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION32TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion32;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION33TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion33;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION34TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion34;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION35TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion35;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION36TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion36;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION37TITLE))) {
            onClickSetTxtRead(R.string.readrelaxation, Article.class, 11, null);
            mainId = R.string.suggestion37;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION38TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion38;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION39TITLE))) {
            onClickSetTxtRead(R.string.control, Article.class, 5, null);
            mainId = R.string.suggestion39;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION40TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion40;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION41TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion41;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION42TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion42;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION43TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion43;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION44TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion44;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION45TITLE))) {
            onClickWebButton(null, 0, null);
            mainId = R.string.suggestion45;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION46TITLE))) {
            // The prompt resource here is installqigong, independent of the package name given to
            // installFromMarket.
            String url = installFromMarket("com.lanmenix.motivation");
            onClickSetTxtRead(R.string.installqigong,null,0,url);
            mainId = R.string.suggestion46;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION47TITLE))) {
            onClickWebButton(DiarySwipe.class, 0, "Diary Entry");
            mainId = R.string.suggestion47;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION48TITLE))) {
            onClickWebButton(AudiosPlay.class, 10, "Emotion Training");
            mainId = R.string.suggestion48;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION49TITLE))) {
            String url = installFromMarket("com.lanmenix.selfesteem");
            onClickSetTxtRead(R.string.installselfesteem2,null,0,url);
            mainId = R.string.suggestion49;

        } else if (title.equalsIgnoreCase(getResources().getString(Constants.SUGGESTION50TITLE))) {
            // This call passes a label with no class and 0, unlike the other no-target branches,
            // which pass a null label.
            onClickWebButton(null, 0, "Downloads");
            mainId = R.string.suggestion50;
        }

        return mainId;
    }
}
