package com.lanmenix.generallibrary;

import android.view.View;

import java.util.ArrayList;

public class ResultsActivity extends BaseActivity 
{
    /**
     * These three constants are compared by reference (==) in getResultsStringRes, getLink and
     * link. Those checks only match the exact instances that getDescrip returns. An equal string
     * built elsewhere falls through to the 0 or null result.
     */
    private static final String LOW = "low";
	private static final String AVERAGE = "average";
	private static final String HIGH = "high";
	
	/**
	 * Band labels used only for the PHQ9 scale. The fourth PHQ9 band reuses HIGH rather than a
	 * label of its own.
	 */
	private static final String NONE = "none";
	private static final String MILD = "mild";
	private static final String MODERATE = "moderate";
	private static final String SEVERE = "severe";

	
   /**
    * Gets the number of questions from the QuestionList object
    * @param scaleName String containing the scale name
    * @return Number of questions in instance
    */
   public int getNumberQuestions(String scaleName)
   {
		// Each call reads the list size again, so the count follows whatever question list is held
		// for that scale name.
		return DataBase.getDataBase().getQuestionList(scaleName).size();
   }
   
   /**
    * Gets the scale title to use for showing results
    * @param scaleName String containing the scale name
    * @return String for the long name of the scale
    */
	protected String getScaleTitle(String scaleName)
	{
		// The two arrays are read as parallel lists. The title for a scale is the entry in
		// testscalesnames at the position its short name has in testscales.
		String[] testScales = getResources().getStringArray(R.array.testscales);
		String[] testScalesNames =
			getResources().getStringArray(R.array.testscalesnames);
		ArrayList<String> testScalesArray = 
			Utilities.createArrayFromStringList(testScales);
		ArrayList<String> testScalesNamesArray = 
			Utilities.createArrayFromStringList(testScalesNames);
		// indexOf is case-sensitive and gives -1 for an unknown name. In that case get(-1) throws
		// IndexOutOfBoundsException instead of returning a title.
		int index = testScalesArray.indexOf(scaleName);
		String title = testScalesNamesArray.get(index);
		return title;
	}
	
	
	/**
	 * Calculates which results definition to use based on scale name
	 * @param scaleName String containing the scale name
	 * @return ResourceID of the results description string
	 */
	protected int getResultsDefinition(String scaleName)
	{
		// PHQ9 is tested first and by literal name, before the configurable scale names. All tests
		// ignore case. A name matching none of them yields 0, which is not a valid resource id.
		return 
				scaleName.equalsIgnoreCase("PHQ9")?
						R.string.depressiontest:
 	    scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME1))?
			R.string.scale1definition:
		scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME2))?
			R.string.scale2definition:
		scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME3))?
			R.string.scale3definition:
		scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME4))?
			R.string.scale4definition:
		scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME5))?
			R.string.scale5definition:
		scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME6))?
			R.string.scale6definition:
		scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME7))?
			R.string.scale7definition:
		scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME8))?
			R.string.scale8definition:
		scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME9))?
			R.string.scale9definition:
				scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME10))?
					R.string.scale10definition:
		scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME11))?
			R.string.scale11definition:
		scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME12))?
			R.string.scale12definition:
		scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME13))?
			R.string.scale13definition:
		scaleName.equalsIgnoreCase(getResources().getString(Constants.SCALENAME14))?
			R.string.scale14definition:
					0;
    }
	
	
	/**
	 * Gets the description "low, average, high" depending on
	 * the total score and the scale
	 * @param score Total score
	 * @param scaleName String containing the scale name
	 * @return Description string
	 */
	protected String getDescrip(int score, String scaleName)
	{
		// Starts empty, but every int score falls into one of the bands below, so the result is
		// never empty.
		String scoreIs = "";
		int items = getNumberQuestions(scaleName);
		// Scales the 0..12 band grid to the length of the scale. With 12 items, scoreScale is 4.0,
		// so the cut points 4 and 8 become 16 and 32.
		float scoreScale = (items*4.0f)/12.0f;
		// Subtracting one point per item treats each answer as if it started at 1. With 12 items,
		// a raw score of 40 becomes 28.
		int convertedScore = score-items;
		// PHQ9 uses fixed raw-score bands and ignores the scaled conversion above.
		if (scaleName.equalsIgnoreCase("PHQ9"))
		{
			// 0-4 none, 5-9 mild, 10-14 moderate, 15-19 HIGH, 20 and up severe.
			if (score<5) scoreIs = NONE;
			else if (score>=5 && score<10) scoreIs = MILD;
			else if (score>=10 && score<15) scoreIs = MODERATE;
			else if (score>=15 && score<20) scoreIs = HIGH;
			else if (score>=20) scoreIs = SEVERE;
		}
		//Below 4 scaled points the score is low.
		else if (convertedScore < 4*scoreScale)
		{
			// With 12 items this is a raw score below 28 (converted below 16).
			scoreIs = LOW;
		}
		//From 4 to 8 scaled points the score is average.
		else if (convertedScore >= 4*scoreScale && convertedScore <= 8*scoreScale)
		{
			// Both ends are inclusive. With 12 items, raw 28 through 44 is average (converted 16
			// to 32).
			scoreIs = AVERAGE;
		}
		//Above 8 scaled points the score is high.
		else if (convertedScore > 8*scoreScale)
		{
			// With 12 items this is a raw score above 44 (converted above 32).
			scoreIs = HIGH;
		}
		return scoreIs;
	}
	/**
	 * Picks the correct description string for score
	 * @param scoreIs String containing low/average/high
	 * @param low String resource for low
	 * @param average String resource for average
	 * @param high String resource for high
	 * @return Resource for description string to show
	 */
	protected int setDescription(
			String scoreIs, int low, int average, int high)
	{
		int resource = 0;
		// Matching here ignores case and uses equals, unlike the identity checks elsewhere. Any
		// other label, such as a PHQ9 band, gives 0.
		if (scoreIs.equalsIgnoreCase(LOW)) resource = low;
		else if (scoreIs.equalsIgnoreCase(AVERAGE)) resource = average;
		else if (scoreIs.equalsIgnoreCase(HIGH)) resource = high;
		return resource;
	}
	
	/**
	 * Gets the resource id of the results description
	 * @param score Test score
	 * @param scaleName String containing the scale name
	 * @return resource id of results description
	 */
	protected int getResultsStringRes(int score, String scaleName)
	{
		int resource = 0;
		// The label is computed once and then routed by scale name. Only the PHQ9 branch can use
		// the none/mild/moderate/severe labels.
		String scoreIs = getDescrip(score, scaleName);
		if (scaleName.equalsIgnoreCase("PHQ9"))
		{
			// Identity comparison works here only because getDescrip assigns these same constant
			// instances.
			if (scoreIs == NONE) resource = R.string.none;
			else if (scoreIs == MILD) resource = R.string.mild;
			else if (scoreIs == MODERATE) resource = R.string.moderate;
			else if (scoreIs == HIGH) resource = R.string.high;
			else if (scoreIs == SEVERE) resource = R.string.severe;
		}
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME1)))
	   {
			// The remaining branches map low/average/high to the per-scale strings. A scale name
			// that matches no branch returns 0.
			resource = setDescription(
					scoreIs, R.string.scale1low, R.string.scale1average, R.string.scale1high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME2)))
	   {
			resource = setDescription(
					scoreIs, R.string.scale2low, R.string.scale2average, R.string.scale2high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME3)))
	   {
			resource = setDescription(
					scoreIs, R.string.scale3low, R.string.scale3average, R.string.scale3high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME4)))
	   {
			resource = setDescription(
					scoreIs, R.string.scale4low, R.string.scale4average, R.string.scale4high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME5)))
	   {
			resource = setDescription(
					scoreIs, R.string.scale5low, R.string.scale5average, R.string.scale5high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME6)))
	   {
			resource = setDescription(
					scoreIs, R.string.scale6low, R.string.scale6average, R.string.scale6high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME7)))
	   {
			resource = setDescription(
					scoreIs, R.string.scale7low, R.string.scale7average, R.string.scale7high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME8)))
	   {
			resource = setDescription(
					scoreIs, R.string.scale8low, R.string.scale8average, R.string.scale8high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME9)))
	   {
			resource = setDescription(
					scoreIs, R.string.scale9low, R.string.scale9average, R.string.scale9high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME10)))
	   {
		   resource = setDescription(
				   scoreIs, R.string.scale10low, R.string.scale10average, R.string.scale10high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME11)))
	   {
			resource = setDescription(
					scoreIs, R.string.scale11low, R.string.scale11average, R.string.scale11high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME12)))
	   {
			resource = setDescription(
					scoreIs, R.string.scale12low, R.string.scale12average, R.string.scale12high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME13)))
	   {
			resource = setDescription(
					scoreIs, R.string.scale13low, R.string.scale13average, R.string.scale13high);
	   }
	   else if (scaleName.equalsIgnoreCase(
				getResources().getString(Constants.SCALENAME14)))
	   {
			resource = setDescription(
					scoreIs, R.string.scale14low, R.string.scale14average, R.string.scale14high);
	   }
		return resource;
	}
	
	/**
	 * Supplies the article index address for this activity in place of the BaseActivity one.
	 */
	@Override
	String getWebAddress()
	{
		return "http://www.articles-site.example/articles_all.htm";
	}
	
	/**
	 * To be used with getResultsLink by the appropriate app, to get the 
	 * correct address button for the desired link.
	 * @param scoreIs Low Average or High
	 * @param low Link address to display if the score is low
	 * @param average Link address to display if the score is average
	 * @param high Link address to display if the score is high
	 * @return Resource of the link, or 0 if there is none
	 */
	protected int getLink(
			String scoreIs, int low, int average, int high)
	{
		// 0 means no link button. It stays 0 when the label is not one of LOW, AVERAGE or HIGH.
		int link = 0;
		if (scoreIs == LOW && low != 0)
		{
			// A nonzero id for the matching band is passed to getString, so it must name an existing
			// string resource whenever that band is reached. Only the matching band's id is ever
			// looked up.
			String address = getResources().getString(low);
			// An empty resource string also counts as no link, so a link can be switched off in
			// the strings alone.
			if (address!=null && !address.equalsIgnoreCase(""))
					link = low;
		}
		else
		{
			if (scoreIs == AVERAGE && average != 0)
			{
				String address = getResources().getString(average);
				if (address!=null && !address.equalsIgnoreCase(""))
					link = average;
			}
			else
			{
				if (scoreIs == HIGH && high != 0)
				{
					String address = getResources().getString(high);
					if (address!=null && !address.equalsIgnoreCase(""))
						link = high;
				}
			}
		}
		return link;
	}
	
	/**
	 * Gets the results link resource for the scale and score.
	 * @param scoreIs Low Average or High
	 * @param scaleName String containing the scale name
	 * @return Resource of the link, or 0 if there is none
	 */
	protected int getResultsLink(
			String scoreIs, String scaleName)
	{
		// Only the third configured scale has link buttons. Low and average both point at the same
		// link string, and high has none.
		int link = 0;
	   if (scaleName == (getResources().getString(Constants.SCALENAME1)))
	   {
			link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME2))
	   {
			link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME3))
	   {
			// Low and average share one link string.
			link = getLink(scoreIs, R.string.assertivenesslowlink, R.string.assertivenesslowlink, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME4))
	   {
			link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME5))
	   {
			link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME6))
	   {
			link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME7))
	   {
			link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME8))
	   {
			link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME9))
	   {
			link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME10))
	   {
		   	link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME11))
	   {
			link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME12))
	   {
			link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME13))
	   {
			link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME14))
	   {
			link = getLink(scoreIs, 0, 0, 0);
	   }
	   return link;
	}
	
	/**
	 * Gets the web article address to show for the scale and score.
	 * @param scaleName String containing the scale name
	 * @param scoreIs Low Average or High
	 * @return Article address, or null if there is none
	 */
	protected String getWebLaunch(String scaleName, String scoreIs)
	{
		// null means no article. Only the third configured scale has one.
		String link = null;
	   if (scaleName == getResources().getString(Constants.SCALENAME1))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME2))
	   {
			link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME3))
	   {
			String crazymakersArticle = "http://m.articles-site.example/articles/" +
					"crazy-makers.htm";
			// The same article is offered for low and average scores. High gets none.
			link = link(scoreIs, crazymakersArticle, crazymakersArticle, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME4))
	   {
			link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME5))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME6))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME7))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME8))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME9))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME10))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME11))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME12))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME13))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME14))
	   {
		   link = link(scoreIs, null, null, null);
	   }
    return link;
	}
	
	/**
	 * To be used with getAppLaunch by the appropriate app, to get the 
	 * correct app button for the desired link.
	 * @param scaleName String containing the scale name
	 * @param scoreIs Low Average or High
	 * @return Resource of the app link, or 0 if there is none
	 */
	protected int getLinkApp(String scaleName, String scoreIs)
	{
		// Only a low score on the third configured scale gets an app button.
		int link=0;
	   if (scaleName == getResources().getString(Constants.SCALENAME1))
	   {
			   link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME2))
	   {
			   link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME3))
	   {
		   link = getLink(scoreIs, R.string.diaryapp, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME4))
	   {
		   link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME5))
	   {
		   link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME6))
	   {
		   link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME7))
	   {
		   link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME8))
	   {
		   link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME9))
	   {
		   link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME10))
	   {
		   link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME11))
	   {
		   link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME12))
	   {
		   link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME13))
	   {
		   link = getLink(scoreIs, 0, 0, 0);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME14))
	   {
		   link = getLink(scoreIs, 0, 0, 0);
	   }
	   return link;
	}
	
	/**
	 * When an app completion is reached, the link should point to the proper
	 * market for the app the user is running.  This function will gather
	 * the market address of each app to point to based on it being run by
	 * Android (this version).
	 * @param scaleName String containing the scale name
	 * @param scoreIs For low, average and high test scores
	 * @return Market address, or null if there is none
	 */
	protected String getAppLaunch(String scaleName, String scoreIs)
	{
		// Must stay in step with getLinkApp. The button that getLinkApp offers for a low score on
		// the third scale opens the address produced here.
		String link=null;
	   if (scaleName == getResources().getString(Constants.SCALENAME1))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME2))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME3))
	   {
		   // Only the low band gets the store address of the diary app.
		   link = link(scoreIs, diaryLink(), null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME4))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME5))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME6))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME7))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME8))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME9))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME10))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME11))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME12))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME13))
	   {
		   link = link(scoreIs, null, null, null);
	   }
	   else if (scaleName == getResources().getString(Constants.SCALENAME14))
	   {
		   link = link(scoreIs, null, null, null);
	   }
    return link;
	}


	/**
	 * Returns a stress link
	 */
	private String stressLink()
	{
		// Every *Link helper below follows the same pattern. The store value selects the source,
		// and it is fixed at 0, so the Android market address is always used. Setting it to 1
		// returns the general Amazon listing.
		String stressLink = null;
		// 0 = Android market, 1 = Amazon
		int store = 0;
		switch (store)
		{
		case 0:
			stressLink = stressLinkAndroid();
			break;
		// This is the last case, so the missing break has no effect.
		case 1:
			stressLink = linkAmazon();
		}
		return stressLink;
	}
	
	
	/**
	 * Returns a panic link
	 */
	private String panicLink()
	{
		String panicLink = null;
		// 0 = Android market, 1 = Amazon
		int store = 0;
		switch (store)
		{
		case 0:
			panicLink = panicLinkAndroid();
			break;
		case 1:
			panicLink = linkAmazon();
		}
		return panicLink;
	}
	
	/**
	 * Returns a depression link
	 */
	private String depressionLink()
	{
		String depressionLink = null;
		// 0 = Android market, 1 = Amazon
		int store = 0;
		switch (store)
		{
		case 0:
			depressionLink = depressionLinkAndroid();
			break;
		case 1:
			depressionLink = linkAmazon();
		}
		return depressionLink;
	}
	
	
	/**
	 * Returns a worry box link
	 */
	private String worryboxLink()
	{
		String worryboxLink = null;
		// 0 = Android market, 1 = Amazon
		int store = 0;
		switch (store)
		{
		case 0:
			worryboxLink = worryboxLinkAndroid();
			break;
		case 1:
			worryboxLink = linkAmazon();
		}
		return worryboxLink;
	}
	
	
	/**
	 * Returns a qi gong link
	 */
	private String qigongLink()
	{
		String qigongLink = null;
		// 0 = Android market, 1 = Amazon
		int store = 0;
		switch (store)
		{
		case 0:
			qigongLink = qigongLinkAndroid();
			break;
		case 1:
			qigongLink = linkAmazon();
		}
		return qigongLink;
	}
	
	/**
	 * Returns a diary link
	 */
	private String diaryLink()
	{
		String diaryLink = null;
		// 0 = Android market, 1 = Amazon
		int store = 0;
		switch (store)
		{
		case 0:
			diaryLink = diaryLinkAndroid();
			break;
		case 1:
			diaryLink = linkAmazon();
		}
		return diaryLink;
	}
	
	/**
	 * Returns a cbttestLink
	 */
	private String cbttestLink()
	{
		String cbttestLink = null;
		// 0 = Android market, 1 = Amazon
		int store = 0;
		switch (store)
		{
		case 0:
			cbttestLink = cbtTestLinkAndroid();
			break;
		case 1:
			cbttestLink = linkAmazon();
		}
		return cbttestLink;
	}
	
	/**
	 * Returns a selfesteemLink
	 */
	private String selfesteemLink()
	{
		String selfesteemLink = null;
		// 0 = Android market, 1 = Amazon
		int store = 0;
		switch (store)
		{
		case 0:
			selfesteemLink = selfesteemLinkAndroid();
			break;
		case 1:
			selfesteemLink = linkAmazon();
		}
		return selfesteemLink;
	}
	

	/**
	 * Cbt Test Link (android)
	 */
	private String cbtTestLinkAndroid()
	{
		return "market://details?id=com.lanmenix.cbttest";
	}

	/**
	 * Selfesteem Test Link (android)
	 */
	private String selfesteemLinkAndroid()
	{
		return "market://details?id=com.lanmenix.selfesteem";
	}

	/**
	 * Stress App Link (android)
	 */
	private String stressLinkAndroid()
	{
		return "market://details?id=com.lanmenix.stress";
	}

	/**
	 * Qi Gong App Link (android)
	 */
	private String qigongLinkAndroid()
	{
		return "market://details?id=com.lanmenix.motivation";
	}

	/**
	 * Worry Box Link (android)
	 */
	private String worryboxLinkAndroid()
	{
		return "market://details?id=com.lanmenix.worrybox";
	}

	/**
	 * Panic App Link (android)
	 */
	private String panicLinkAndroid()
	{
		return "market://details?id=com.lanmenix.panic";
	}

	/**
	 * Diary link (android)
	 */
	private String diaryLinkAndroid()
	{
		return "market://details?id=com.lanmenix.cbtdiary";
	}
	
	/**
	 * Depression link (android)
	 */
	private String depressionLinkAndroid()
	{
		return "market://details?id=com.lanmenix.depression";
	}
	
	
	
	
	/**
	 * On Amazon there is no link to specific apps, so instead, everything shows
	 * the general app listing.
	 */
	private String linkAmazon()
	{
		// The same listing is returned for every app, whatever the caller asked for.
		return "http://www.amazon.com/gp/mas/dl/android?p=" +
	"com.lanmenix.knowyourself&showAll=1";
	}
	
	/**
	 * Picks the correct link address for score
	 * @param scoreIs String containing low/average/high
	 * @param low Address for low
	 * @param average Address for average
	 * @param high Address for high
	 * @return Address to use, or null if the score is none of these
	 */
	protected String link(
			String scoreIs, String low, String average, String high)
	{
		// Identity checks like getLink: only the class constants match. Any other label, including
		// the PHQ9 bands, gives null.
		String link = null;
		if (scoreIs == LOW) link = low;
		else if (scoreIs == AVERAGE) link = average;
		else if (scoreIs == HIGH) link = high;
		return link;
	}
	
	/**
	 * Combines the Stressors, Coping and Reaction subscale levels of one saved test into one of 27
	 * descriptions.
	 */
	protected int getResultsPersonalized(String testInstanceId)
	{
		DataInterface dataBase = DataBase.getDataBase();
		// Each subscale is banded with getDescrip using its own question count. The subscale names
		// must therefore match the names used for the question lists.
		int stressors = 
			dataBase.fetchScore(testInstanceId, "Stressors");
		int coping = dataBase.fetchScore(testInstanceId, "Coping");
		int reactions = dataBase.fetchScore(testInstanceId, "Reaction");
		String stressorsLevel = getDescrip(stressors, "Stressors");
		String copingLevel = getDescrip(coping, "Coping");
		String reactionsLevel = getDescrip(reactions, "Reaction");
		// The 27 combinations are listed in the order stressors, coping, reactions, with HIGH,
		// AVERAGE and LOW for each, and every combination is covered. The scaleNdefinition ids are
		// shared with getResultsDefinition, so those strings serve both uses. 0 is reached only if
		// a level is none of the three labels.
		return
		 stressorsLevel.equalsIgnoreCase(HIGH) && 
 	  copingLevel.equalsIgnoreCase(HIGH) &&
	  reactionsLevel.equalsIgnoreCase(HIGH)?
		R.string.scale1definition:
     stressorsLevel.equalsIgnoreCase(HIGH) && 
	copingLevel.equalsIgnoreCase(HIGH) &&
	reactionsLevel.equalsIgnoreCase(AVERAGE)?
	 R.string.scale2definition:
    stressorsLevel.equalsIgnoreCase(HIGH) && 
	copingLevel.equalsIgnoreCase(HIGH) &&
	reactionsLevel.equalsIgnoreCase(LOW)?
	 R.string.scale3definition:
    stressorsLevel.equalsIgnoreCase(HIGH) && 
	copingLevel.equalsIgnoreCase(AVERAGE) &&
	reactionsLevel.equalsIgnoreCase(HIGH)?
  R.string.scale4definition:
  	stressorsLevel.equalsIgnoreCase(HIGH) &&
	copingLevel.equalsIgnoreCase(LOW) &&
	reactionsLevel.equalsIgnoreCase(HIGH)?
  R.string.scale5definition:
  	stressorsLevel.equalsIgnoreCase(HIGH) &&
	copingLevel.equalsIgnoreCase(AVERAGE) &&
	reactionsLevel.equalsIgnoreCase(AVERAGE)?
  R.string.scale6definition:
  	stressorsLevel.equalsIgnoreCase(HIGH) &&
	copingLevel.equalsIgnoreCase(AVERAGE) &&
	reactionsLevel.equalsIgnoreCase(LOW)?
  R.string.scale7definition:
  	stressorsLevel.equalsIgnoreCase(HIGH) &&
	copingLevel.equalsIgnoreCase(LOW) &&
	reactionsLevel.equalsIgnoreCase(AVERAGE)?
 R.string.scale8definition:
 	stressorsLevel.equalsIgnoreCase(HIGH) &&
	copingLevel.equalsIgnoreCase(LOW) &&
	reactionsLevel.equalsIgnoreCase(LOW)?
 R.string.scale9definition:
 stressorsLevel.equalsIgnoreCase(AVERAGE) &&
	copingLevel.equalsIgnoreCase(HIGH) &&
	reactionsLevel.equalsIgnoreCase(HIGH)?
 R.string.scale10definition:
 	 stressorsLevel.equalsIgnoreCase(AVERAGE) &&
 	copingLevel.equalsIgnoreCase(HIGH) &&
	reactionsLevel.equalsIgnoreCase(AVERAGE)?
  R.string.scale11definition:
  	stressorsLevel.equalsIgnoreCase(AVERAGE) &&
 	copingLevel.equalsIgnoreCase(HIGH) &&
	reactionsLevel.equalsIgnoreCase(LOW)?
  R.string.scale12definition:
  	stressorsLevel.equalsIgnoreCase(AVERAGE) &&
 	copingLevel.equalsIgnoreCase(AVERAGE) &&
	reactionsLevel.equalsIgnoreCase(HIGH)?
  R.string.scale13definition:
  	stressorsLevel.equalsIgnoreCase(AVERAGE) &&
 	copingLevel.equalsIgnoreCase(LOW) &&
	reactionsLevel.equalsIgnoreCase(HIGH)?
  R.string.scale14definition:
  	stressorsLevel.equalsIgnoreCase(AVERAGE) &&
 	copingLevel.equalsIgnoreCase(AVERAGE) &&
	reactionsLevel.equalsIgnoreCase(AVERAGE)?
  R.string.scale15definition:
  	stressorsLevel.equalsIgnoreCase(AVERAGE) &&
 	copingLevel.equalsIgnoreCase(AVERAGE) &&
	reactionsLevel.equalsIgnoreCase(LOW)?
  R.string.scale16definition:
  	stressorsLevel.equalsIgnoreCase(AVERAGE) &&
 	copingLevel.equalsIgnoreCase(LOW) &&
	reactionsLevel.equalsIgnoreCase(AVERAGE)?
  R.string.scale17definition:
  	stressorsLevel.equalsIgnoreCase(AVERAGE) &&
 	copingLevel.equalsIgnoreCase(LOW) &&
	reactionsLevel.equalsIgnoreCase(LOW)?
  R.string.scale18definition:
  	stressorsLevel.equalsIgnoreCase(LOW) &&
 	copingLevel.equalsIgnoreCase(HIGH) &&
	reactionsLevel.equalsIgnoreCase(HIGH)?
 R.string.scale19definition:
 	stressorsLevel.equalsIgnoreCase(LOW) &&
 copingLevel.equalsIgnoreCase(HIGH) &&
	reactionsLevel.equalsIgnoreCase(AVERAGE)?
  R.string.scale20definition:
  	stressorsLevel.equalsIgnoreCase(LOW) &&
 copingLevel.equalsIgnoreCase(HIGH) &&
	reactionsLevel.equalsIgnoreCase(LOW)?
   R.string.scale21definition:
    stressorsLevel.equalsIgnoreCase(LOW) &&
 copingLevel.equalsIgnoreCase(AVERAGE) &&
	reactionsLevel.equalsIgnoreCase(HIGH)?
  R.string.scale22definition:
  	stressorsLevel.equalsIgnoreCase(LOW) &&
 copingLevel.equalsIgnoreCase(LOW) &&
	reactionsLevel.equalsIgnoreCase(HIGH)?
  R.string.scale23definition:
  	stressorsLevel.equalsIgnoreCase(LOW) &&
 copingLevel.equalsIgnoreCase(AVERAGE) &&
	reactionsLevel.equalsIgnoreCase(AVERAGE)?
  R.string.scale24definition:
  	stressorsLevel.equalsIgnoreCase(LOW) &&
 copingLevel.equalsIgnoreCase(AVERAGE) &&
	reactionsLevel.equalsIgnoreCase(LOW)?
  R.string.scale25definition:
  	stressorsLevel.equalsIgnoreCase(LOW) &&
 copingLevel.equalsIgnoreCase(LOW) &&
	reactionsLevel.equalsIgnoreCase(AVERAGE)?
  R.string.scale26definition:
    stressorsLevel.equalsIgnoreCase(LOW) &&
 copingLevel.equalsIgnoreCase(LOW) &&
	reactionsLevel.equalsIgnoreCase(LOW)?
   R.string.scale27definition:
		0;
	}


	@Override
	public void onClick(View v)
	{
		super.onClick(v);
	}


}
