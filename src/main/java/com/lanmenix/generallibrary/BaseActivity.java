/*
 * Base activity that the app's screens extend. It gives them analytics sessions, ads, common
 * buttons, pick-list dialogs and navigation-drawer routing. onStart reloads the static packageName
 * from resources and starts an analytics session unless the no-data setting is on. For one package
 * it also converts old text-valued preferences. initAll, called by subclasses, places the ad area,
 * builds the spinner menu, routes common buttons to onClick and submits any pending reward. Drawer
 * taps reach onNavItemSelected, which turns a group and child position into a title and passes it
 * to a per-group helper that starts an activity or opens a selection dialog. The lock flag held by
 * the AppLock application object gates most of these taps behind the password screen.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

/**
 * The most basic class used in all apps
 */
abstract public class BaseActivity extends NavAbstractDrawerActivity implements
		View.OnClickListener {

	/**
	 * Starts true for each instance. editBoxClickListener sets it to false when a box already
	 * holds text or its text changes. No method in this class sets it back to true.
	 */
	protected boolean saved=true; //this is for warning message on exit for forms
	/**
	 * Package-name constants. They are compared case-insensitively with packageName to choose
	 * per-app behaviour in the routing and dialog methods below.
	 */
	protected static final String COM_LANMENIX_HAPPINESS="com.lanmenix.happiness";
	protected static final String COM_LANMENIX_JEALOUSY="com.lanmenix.jealousy";
	protected static final String COM_LANMENIX_SELFESTEEM="com.lanmenix.selfesteem";
	protected static final String COM_LANMENIX_STRESS="com.lanmenix.stress";
	protected static final String COM_LANMENIX_WORRYBOX="com.lanmenix.worrybox";
	protected static final String COM_LANMENIX_QIGONG="com.lanmenix.motivation";
	protected static final String COM_LANMENIX_PANIC="com.lanmenix.panic";
	protected static final String COM_LANMENIX_DEPRESSION="com.lanmenix.depression";
	protected static final String COM_LANMENIX_CBTTEST="com.lanmenix.cbttest";
	protected static final String COM_LANMENIX_OCD="com.lanmenix.ocd";
	protected static final String COM_LANMENIX_SPORTPSYCH="com.lanmenix.sportpsych";
	protected ColorSetter colorSetter = new ColorSetter();
	/**
	 * Set to true by onActivityResult when a started activity returns RESULT_OK. Nothing in this
	 * class reads it.
	 */
	protected boolean dontCheckPassword;
	/**
	 * Static, so every instance of every subclass shares it. It is null until onStart or initAll
	 * first assigns it. Methods that call packageName.equalsIgnoreCase therefore depend on one of
	 * those having run.
	 */
	protected static String packageName;
	/**
	 * Each new instance starts with this true. onStart turns it off for that instance when
	 * Settings.nodata reports true, and no method here turns it back on.
	 */
	public boolean USE_FLURRY=true; // don't use if don't have network access
	/**
	 * Built during field initialisation, before onCreate has run. The manager receives the
	 * activity reference at this point, not a ready context.
	 */
	protected BackupManager backupManager = new BackupManager(this);
	protected SpinnerMenu spinnerMenu = new SpinnerMenu(this);
	/**
	 * Created by loadAd and released in onDestroy. It stays null when no ad was loaded.
	 */
	private MoPubView moPubView;

	@Override
	protected void onStart() 
	{
		super.onStart();
		// Reloaded on every start so the shared static matches this app's resources before
		// anything below compares against it.
		packageName=getResources().getString(Constants.PACKAGE);

		// The no-data setting is checked before the session code, so a user who disabled data use
		// never gets an analytics session for this instance.
		if (Settings.nodata(getBaseContext())) {
			USE_FLURRY=false;
		}

		if (USE_FLURRY) {
		// The agent is built with the key string from resources before onStartSession is called.
		// The session start relies on that initialisation happening first.
		new FlurryAgent.Builder().build(this, getResources().getString(Constants.FLURRY));
		FlurryAgent.onStartSession(this);
		}
		
		// Runs on every start for that package. setWorryBoxCustomPrefs only converts when the
		// stored color is still one of the old text values, so after the first conversion this
		// call changes nothing.
		if (packageName.equalsIgnoreCase(COM_LANMENIX_WORRYBOX)) {
			setWorryBoxCustomPrefs(); //if just updating to this app, transfer old custom prefs to new
		}
	}

	@Override
	protected void onStop() 
	{
		super.onStop();
		// Ends the analytics session that onStart opens, so a session covers the span from start
		// to stop of this activity.
		FlurryAgent.onEndSession(this);
	}

	/**
	 * Thin delegate to the SpinnerMenu helper, which was built with this activity in its
	 * constructor.
	 */
	protected void spinnerMenu() 
	{
		spinnerMenu.spinnerMenu();
	}

	/**
	 * Compile-time market switch read by goToMarket and both remove-ads branches. 0 selects the
	 * GOOGLE_MARKET case and 1 the AMAZON_MARKET case. Any other value matches no case, so those
	 * switches do nothing.
	 */
	static final int USE_AMAZON_MARKET = 0; //set to 1 to use amazon as your market, 0 = use google play store
	/**
	 * Web search address opened by the Google case of goToMarket. It is a plain http address, so
	 * it opens in whatever app handles web links.
	 */
	static final String WEB_SEARCH = "http://market.android.com/search?q=pub:\"Excel At Life\"";
	private static final int GOOGLE_MARKET=0;
	private static final int AMAZON_MARKET=1;

	/**
	 * Both cases check connectivity first. When offline they show the no-internet text as an
	 * upper-cased toast and start nothing. The Amazon case puts packageName into its address, so
	 * it needs packageName to be set.
	 */
	protected void goToMarket() {
		switch (USE_AMAZON_MARKET) {
		case GOOGLE_MARKET:
			if (isOnline()) {
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse(WEB_SEARCH));
				startActivity(intentWebLaunch);
			} else
			{
				Utilities.showToastText(this, getResources().getString(R.string.txtnointernetaccess).toUpperCase());
			}
			break;

		case AMAZON_MARKET:
			if (isOnline()) {
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://www.amazon.com/gp/mas/dl/android?p="+packageName+"&showAll=1"));
				startActivity(intentWebLaunch);
			} else
			{
				Utilities.showToastText(this, getResources().getString(R.string.txtnointernetaccess).toUpperCase());
			}
			break;
		}
	}

	/**
	 * checks if device connected to network
	 */
	public boolean isOnline() {
		ConnectivityManager cm = 
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, so the null test must come
		// before isConnected. A network that exists but is still connecting also yields false.
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}	

	protected Spinner setupSpinner(ArrayAdapter<CharSequence> spinnerAdapter, 
			Spinner spinner, int spinnerId, int arrayId) 
	{
		// The drop-down layout is set and the adapter attached before any items are added. Items
		// added afterwards show up through the adapter's change notification.
		spinnerAdapter.setDropDownViewResource(R.layout.spinner_text_dropdown);		
		spinner.setAdapter(spinnerAdapter);

		// spinnerId is not read. Entries come only from the string array named by arrayId.
		String [] stringArray = getResources().getStringArray(arrayId);
		ArrayList<String> fromResources = Utilities.createArrayFromStringList(stringArray);

		// Each converted entry is appended in order. ArrayAdapter.add needs an adapter over a
		// modifiable list; one created with createFromResource rejects add with
		// UnsupportedOperationException. Entries are appended after any the adapter already held,
		// so calling this twice on the same adapter duplicates them.
		int count = fromResources.size();
		for (int i=0; i<count; i++) 
		{
			spinnerAdapter.add(fromResources.get(i));
		}

		return spinner;
	}

	/**
	 * lock app so disallow further entry without going through password screen
	 */
	public void lockApp() {
		((AppLock)getApplicationContext()).setLocked(true);
	}

	/**
	 * fills the edit box with the given text and marks the form as unsaved
	 * when it has text or gets edited
	 */
	protected void editBoxClickListener(final EditText editBox, String text)
	{				
		// The key listener returns false for every event, so the EditText still handles all keys
		// normally. Because it uses setOnKeyListener, it replaces any key listener set earlier on
		// this box.
		editBox.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if(event.getAction() == KeyEvent.ACTION_DOWN) {
				}
				return false;
			}
		});


		// Text is copied in only when the box can take focus and the given text is non-null and
		// non-empty. Otherwise whatever the box already shows is kept.
		if ((editBox.hasFocusable()) && (text != null) && !text.equalsIgnoreCase("")) {
			editBox.setText(text);
		}
		// setText above runs before the watcher is attached, so it does not fire afterTextChanged.
		// This check marks the form unsaved for any text now present, whether it was just copied
		// in or was already there.
		if (!(editBox.getText().toString().equalsIgnoreCase("")))
		{ //previous text, ok
			Log.d( "LOG", "triggered false" );
			saved=false;
		}
		// Attached after the initial fill, so only later edits go through it. Each call to this
		// method adds one more watcher to the same box, and all of them clear saved.
		editBox.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {		
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				Log.d( "LOG", "triggered afterTextChanged" );
				saved=false;
			}
		});
	}

	/**
	 * Delegates to the BackupManager built with this activity. The activity argument is passed
	 * through, so the caller chooses which activity is backed up.
	 */
	protected void saveToBackup(Activity activity) 
	{
		backupManager.saveToBackup(activity);
	}

	/**
	 * Shows a plain item list built from R.array.delete. Only the item at index 1 finishes the
	 * activity; choosing any other item just dismisses the list and leaves the form open.
	 */
	protected void saveDialog() {
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.txtleavewithoutsaving))
		.setItems(R.array.delete, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which==1) {
					finish();
				}	
			}
		}).show();
	}

	/**
	 * Places the ad container and the optional table. When both exist, the table is repositioned
	 * with new params. When only the ad container exists, it is filled or hidden. When the ad
	 * container is absent, nothing changes.
	 */
	public void removeAds() 
	{
		LinearLayout ll = findViewById(R.id.adspace);
		TableLayout tl = findViewById(R.id.table);	
		// Fresh wrap_content params replace the table's existing layout params entirely, including
		// any margins or rules from the layout file. The rules only take effect when the table's
		// parent is a RelativeLayout.
		RelativeLayout.LayoutParams params = 
				new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		if ((ll != null) && (tl != null)) { 
			if (isUseAdSpace()) {
				// The container gets a fixed id so the ABOVE rule can point at it. This replaces
				// R.id.adspace, so a later call to this method finds no ad container and takes
				// neither branch.
				ll.setId(1);
				params.addRule(RelativeLayout.ABOVE, ll.getId());
				loadAd();
			}
			else {
				// Without ads, the container is removed from layout (GONE) and the table is pinned
				// to the parent's bottom edge instead of sitting above the ads.
				ll.setVisibility(View.GONE);
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			}
			// Added in both branches, so the table is always centred horizontally when it is
			// repositioned.
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			tl.setLayoutParams(params);
		}
		else if ((tl == null) && (ll != null)) { 
			// Layouts with only an ad container are filled or hidden without touching any other
			// view's position.
			if (isUseAdSpace()) {
				loadAd();
			}
			else {
				ll.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Builds a new ad view on each call and stores it in moPubView, where it replaces any earlier
	 * reference. The ad unit id comes from resources, loadAd starts the request, and the view is
	 * then added to the R.id.adView container.
	 */
	private void loadAd() {
		LinearLayout ads = findViewById(R.id.adView);

	    // Instantiate an MoPubView object
	    moPubView = new MoPubView(this);
	    moPubView.setAdUnitId(getResources().getString(Constants.MOPUB_ID));
	    moPubView.loadAd();


	    // Add the MoPubView to the view hierarchy
	    ads.addView(moPubView);
	}

	
	@Override
	protected void onDestroy() {
	  // Only an ad view created by loadAd needs releasing. It is destroyed before super.onDestroy
	  // so the view is torn down while the activity is still valid.
	  if (moPubView != null) {
		  moPubView.destroy();
	  }
	  super.onDestroy();
	}
	
	private boolean isUseAdSpace() 
	{
		// The cast assumes the application class is AppLock, and a different application class
		// would throw ClassCastException. The ads flag comes from that object's AppConfig, so it
		// is the same for every activity.
		AppLock app = (AppLock) getApplication();
		AppConfig config = app.getConfig();
		boolean useAds=config.isUseAds();
		return useAds;
	}

	protected void openDialog(int messageId, String buttonText, String prefConstant, Activity activity) {
		// The dialog body is inflated with no parent; AlertDialog supplies the container when it
		// shows the view.
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_terms, null);

		TextView text = layout.findViewById(R.id.terms);
		text.setText(getString(messageId));  

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setView(layout);
		// buttonText becomes the dialog title, not a button label.
		builder.setTitle(buttonText);
		builder.setPositiveButton(getResources().getString(R.string.btnok), new DialogInterface.OnClickListener()
		{

			// OK only dismisses the dialog and stores nothing, so the message can appear again.
			@Override
			public void onClick(DialogInterface dialog, int id) {
			}
		}).setNegativeButton(getResources().getString(R.string.txtdontremind),new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int id) 
			{
				// "Don't remind" writes true under the caller's preference key through the given
				// activity. Deciding whether to open this dialog again is left to the caller.
				Utilities.commitPrefs(prefConstant, true, activity);
			}
		}).show();			
	}

	/**
	 * Subclasses call this after setting their layout. removeAds runs first because it looks views
	 * up by id. packageName is refreshed before the spinner menu and reward code may rely on it.
	 */
	protected void initAll() {	
		removeAds();

		packageName=getResources().getString(Constants.PACKAGE);

		spinnerMenu();  		


		// Each common button id is registered with this activity as its click listener. Only
		// btnWeb, btnBack and btnHomeBar are acted on in onClick here, so the other ids need a
		// subclass onClick to do anything.
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnRead,this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnWeb,this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnBack,this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnEval,this, this);

		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnHomeBar,this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnDeleteBar,this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnEditBar,this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnSendBar,this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnSaveBar,this, this);
		UtilitiesSetGet.nullCheckAndSetButton(R.id.btnEmail,this, this);	
		UtilitiesSetGet.nullCheckAndSetButton(R.id.reset,this, this);

		//submit any pending reward stored in prefs
		String reward = Utilities.getPrefs("rewards", this);
		// A null or empty reward means nothing is pending.
		if ((reward!= null) && !reward.equals("")) {
			// The stored reward is cleared before it is submitted. A second initAll, even one
			// started from within the submission, then finds an empty value and cannot submit the
			// same reward twice.
			Utilities.commitPrefs("rewards", "", this); //to make sure doesn't submit twice
			checkAchieveMint(reward);
		}
	}

	/**
	 * The reward has already been cleared by initAll, so any path here that does not submit it
	 * drops it. Signed-up users get it submitted. Others only get a one-time sign-up prompt while
	 * the reminder flag is still true.
	 */
	protected void checkAchieveMint(String reward) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		boolean isSignedUp = preferences.getBoolean("user_signed_up", false);
		preferences.getBoolean("show_reminder", true);
		boolean showExcelReminder = Utilities.getBooleanPrefsDefaultTrue("show_excel_reminder", this); 

		if (isSignedUp) {
			AchievemintRewards.getAchievemintRewards().submitAction(this, reward, true);
		} 
		else if (showExcelReminder){
			// The reminder flag is cleared before the sign-up screen opens, so the prompt appears
			// at most once unless that preference is set to true again.
			Utilities.commitPrefs("show_excel_reminder", false, this);
			AchievemintRewards.signupAchieveMint(this);
		}
	}


	/**
	 * only manages the cursor below Android 3.0
	 */
	@Override
	public void startManagingCursor(Cursor c) {
		// Build.VERSION.SDK is the API level as a string, so it is parsed first. On API 11 and
		// above the base call is skipped, which leaves the cursor for the caller to manage and
		// close.
		if (Integer.parseInt(Build.VERSION.SDK) < 11) { // ONLY CALL IF 2.3 or lower -- 11 is Honeycomb
			super.startManagingCursor(c);
		}	
	}

	/**
	 * to be overriden
	 * @return arrayid of the title article array
	 */
	protected int getTitleArrayResId() {
		// Default title array. getCategoryResId reads it through this method, so a subclass
		// changes category lookup by overriding it.
		return R.array.examplesTitleArray;
	}

	/**
	 * get category id from title arrays
	 */
	protected int getCategoryResId(int titleNum) {

		// The title at titleNum is compared case-insensitively with fixed names. For example,
		// "Competence" matches COMPETENCE and gives 2. A title that matches nothing keeps the
		// initial 0, the same result as HAPPINESS.
		String[] titleArray = getResources().getStringArray(getTitleArrayResId());

		int categoryInt = 0;

		// For the worry-box package the result is always 11, and this test returns before the
		// array is indexed. Only the other packages throw ArrayIndexOutOfBoundsException for an
		// out-of-range titleNum.
		if (packageName.equalsIgnoreCase(COM_LANMENIX_WORRYBOX)) {
			categoryInt = 11;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("HAPPINESS")) {
			categoryInt  = 0;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("GENERAL SELF-ESTEEM")) {
			categoryInt  =  1;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("COMPETENCE")) {
			categoryInt = 2;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("RELATIONSHIPS")) {
			categoryInt = 3;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("SOCIAL")) {
			categoryInt = 4;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("APPEARANCE")) {
			categoryInt = 5;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("COMPETITIVE")) {
			categoryInt = 6;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("SPIRITUAL")) {
			categoryInt = 7;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("CREATIVE")) {
			categoryInt = 8;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("MOTIVATIONAL")) {
			categoryInt = 9;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("SENSE OF PURPOSE")) {
			categoryInt = 10;
		}	
		else if (titleArray[titleNum].equalsIgnoreCase("GENERAL MOTIVATION")) {
			categoryInt = 12;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("OVER-INTENSITY PROBLEMS")) {
			categoryInt = 13;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("UNDER-INTENSITY PROBLEMS")) {
			// Numbers do not follow list order. UNDER-INTENSITY PROBLEMS is 16 while the next
			// entry, CHALLENGE NEGATIVITY, is 14, so callers must use the returned value rather
			// than a position.
			categoryInt = 16;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("CHALLENGE NEGATIVITY")) {
			categoryInt = 14;
		}	
		else if (titleArray[titleNum].equalsIgnoreCase("CHALLENGE DEMANDS")) {
			categoryInt = 15;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("CHALLENGE GENERALIZING")) {
			categoryInt = 17;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("CHALLENGE FEAR OF FAILURE")) {
			categoryInt = 18;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("CHALLENGE BELIEF IN LUCK")) {
			categoryInt = 19;
		}
		else if (titleArray[titleNum].equalsIgnoreCase("CHALLENGE SOCIAL COMPARISON")) {
			categoryInt = 20;
		}	
		return categoryInt;
	}

	@Override
	protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
		// This single empty item array is given both to the configuration and to the adapter.
		// Group and child entries come from the label arrays set below, not from this array.
		NavDrawerItem[] menu = new NavDrawerItem[]{};

		NavDrawerActivityConfiguration navDrawerActivityConfiguration = new NavDrawerActivityConfiguration();
		// Each group's child labels come from a string array. onNavItemSelected later reads labels
		// through the matching getters on navConf and compares them with the Constants titles, so
		// array text and order must match those titles.
		navDrawerActivityConfiguration.setNavChildLabel(getResources().getStringArray(R.array.nav_titles));
		navDrawerActivityConfiguration.setCustomChildLabel(getResources().getStringArray(R.array.customize_titles));
		navDrawerActivityConfiguration.setInfoChildLabel(getResources().getStringArray(R.array.info_titles));
		navDrawerActivityConfiguration.setSettingsChildLabel(getResources().getStringArray(R.array.settings_titles));
		navDrawerActivityConfiguration.setTrainingChildLabel(getResources().getStringArray(R.array.training_titles));
		navDrawerActivityConfiguration.setPlanChildLabel(getResources().getStringArray(R.array.plan_titles));
		navDrawerActivityConfiguration.setCopingChildLabel(getResources().getStringArray(R.array.coping_titles));
		navDrawerActivityConfiguration.setExposuresChildLabel(getResources().getStringArray(R.array.exposures_titles));
		navDrawerActivityConfiguration.setDrawerLayoutId(R.id.drawer_layout);
		navDrawerActivityConfiguration.setLeftDrawerId(R.id.left_drawer);
		navDrawerActivityConfiguration.setNavItems(menu);
		navDrawerActivityConfiguration.setDrawerOpenDesc(R.string.drawer_open);
		navDrawerActivityConfiguration.setDrawerCloseDesc(R.string.drawer_close);
		navDrawerActivityConfiguration.setExpandableBaseAdapter(new NavDrawerAdapter(BaseActivity.this, R.layout.navdrawer_item, menu));

		return navDrawerActivityConfiguration;
	}

	@Override   
	/**
	 * based on ocd or non - used for text/nav of divider heading and then int to specify which of subparts
	 */
	protected void onNavItemSelected(long id, int groupPosition, int childPosition) {
		// Group 0 goes straight to setTaskForTitle, which applies its own password check to
		// everything except log out.
		if (groupPosition==0) { //nav group
			String[] childArray = navConf.getNavChildLabel();
			String childTitle = getTitle(childPosition,childArray);
			setTaskForTitle(childTitle);
		}
		else {
			String password = Utilities.getPrefs("password", this);

			// The lock is enforced only when a stored password has at least 6 characters. A
			// shorter or missing password lets every group through even when the app is locked.
			if ((isLocked()) && (password != null) && (password.length() >= 6)) {
				passwordActivity();
			}
			else {
				// The OCD package has eight groups, with training, plan, coping and exposures
				// before settings and customize. Other packages have four. For example, group 2 is
				// training for OCD and settings for the others. Positions beyond the known groups
				// do nothing.
				if (packageName.equalsIgnoreCase(COM_LANMENIX_OCD)) {
					if (groupPosition==1) { //info group 
						String[] childArray = navConf.getInfoChildLabel();
						String childTitle = getTitle(childPosition,childArray);
						setInfoTaskForTitle(childTitle);
					}
					else if (groupPosition==2) { //training
						String[] childArray = navConf.getTrainingChildLabel();
						String childTitle = getTitle(childPosition,childArray);
						setTrainingTaskForTitle(childTitle);
					}
					else if (groupPosition==3) { //plan
						String[] childArray = navConf.getPlanChildLabel();
						String childTitle = getTitle(childPosition,childArray);
						setPlanTaskForTitle(childTitle);
					}
					else if (groupPosition==4) { //coping
						String[] childArray = navConf.getCopingChildLabel();
						String childTitle = getTitle(childPosition,childArray);
						setCopingTaskForTitle(childTitle);
					}
					else if (groupPosition==5) { //exposures
						String[] childArray = navConf.getExposuresChildLabel();
						String childTitle = getTitle(childPosition,childArray);
						setExposuresTaskForTitle(childTitle);
					}
					else if (groupPosition==6) { //settings
						String[] childArray = navConf.getSettingsChildLabel();
						String childTitle = getTitle(childPosition,childArray);
						setSettingsTaskForTitle(childTitle);
					}
					else if (groupPosition==7) { //customize lists
						String[] childArray = navConf.getCustomChildLabel();
						String childTitle = getTitle(childPosition,childArray);
						setCustomizeTaskForTitle(childTitle);
					}
				}
				else {
					if (groupPosition==1) { //info group
						String[] childArray = navConf.getInfoChildLabel();
						String childTitle = getTitle(childPosition,childArray);
						setInfoTaskForTitle(childTitle);
					}
					else if (groupPosition==2) { //settings
						String[] childArray = navConf.getSettingsChildLabel();
						String childTitle = getTitle(childPosition,childArray);
						setSettingsTaskForTitle(childTitle);
					}
					else if (groupPosition==3) { //customize lists
						String[] childArray = navConf.getCustomChildLabel();
						String childTitle = getTitle(childPosition,childArray);
						setCustomizeTaskForTitle(childTitle);
					}
				}
			}
		}
	}
	/**
	 * EXPOSURE TO FEARED SITUATIONS
	 */
	private void setExposuresTaskForTitle(String childTitle) {
		// Titles are matched case-insensitively against resource strings. A title that matches
		// none starts nothing. The history and graph entries both open DesignCustomize.
		if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_HIERARCHY))) {
			Intent intent = new Intent(this, HierarchySwipe.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_HISTORY_EXPOSURES))) {
			Intent intent = new Intent(this, DesignCustomize.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_GRAPH_EXPOSURES))) {
			Intent intent = new Intent(this, DesignCustomize.class);
			startActivity(intent);
		}
	}

	/**
	 * CBT Coping Plan
	 */
	private void setCopingTaskForTitle(String childTitle) {
		// Audio assistance starts a list activity directly. The two statement entries open
		// selection dialogs that start their own activities from the chosen item.
		if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_AUDIO_ASSISTANCE))) {
			Intent intent = new Intent(this,AudioEducationList.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_COPING_STATEMENTS))) {
			openSelectCopingDialog();
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_MY_COPING))) {
			openSelectMyCopingDialog();
		}
	}

	/**
	 * CBT Plan
	 */
	private void setPlanTaskForTitle(String childTitle) {
		// Review and implement both open DesignCustomize, and analyze opens AddEmotions. A title
		// that matches none of the four starts nothing.
		if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_CREATE_PLAN))) {
			Intent intent = new Intent(this, PlanDiarySwipe.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_REVIEW_PLAN))) {
			Intent intent = new Intent(this, DesignCustomize.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_IMPLEMENT_PLAN))) {
			Intent intent = new Intent(this, DesignCustomize.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_ANALYZE_PLAN))) {
			Intent intent = new Intent(this, AddEmotions.class);
			startActivity(intent);
		}		
	}

	private void setTrainingTaskForTitle(String childTitle) {
		// The title is ignored, so every training child opens TrainingActivity.
		Intent intent = new Intent(this, TrainingActivity.class);
		startActivity(intent);			
	}

	private String getTitle(int intForTitle,
			String[] navArray) {
		String title;
		// Positions 0 to 9 return navArray at that index; for example, child 3 returns
		// navArray[3]. Any other position returns the first entry. An array shorter than the
		// position throws ArrayIndexOutOfBoundsException.
		if (intForTitle == 0)
		{
			title=navArray[0];
		}
		else if (intForTitle==1)
		{
			title=navArray[1];
		}
		else if (intForTitle==2)
		{
			title=navArray[2];
		}
		else if (intForTitle==3)
		{
			title=navArray[3];
		}
		else if (intForTitle==4)
		{
			title=navArray[4];
		}
		else if (intForTitle==5)
		{
			title=navArray[5];
		}
		else if (intForTitle==6)
		{
			title=navArray[6];
		}
		else if (intForTitle == 7)
		{
			title=navArray[7];
		}
		else if (intForTitle == 8)
		{
			title=navArray[8];
		}
		else if (intForTitle == 9)
		{
			title=navArray[9];
		}
		else
		{//should never get here!
			title=navArray[0];		
		}
		return title;
	}

	private void setSettingsTaskForTitle(String childTitle) {
		if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_ALL_SETTINGS))) {
			Intent intent = new Intent(this, Settings.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_PASSWORD))) {
			// With no stored password (null or empty) the user is sent to set one. Otherwise the
			// reset screen opens, where an existing password is changed.
			String password = Utilities.getPrefs("password", this);
			if ((password==null) || password.equals("")) {
				Intent intent = new Intent(this, Password.class);
				startActivity(intent);
			}
			else {
				Intent intent = new Intent(this, PasswordReset.class);
				startActivity(intent);
			}
		}
		else if ((childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_REMOVE_ADS)))) {
			if (isOnline()) {
				// There is no default case, so a market setting other than 0 or 1 starts nothing
				// even when online.
				switch (USE_AMAZON_MARKET) {
				case GOOGLE_MARKET: //GOOGLE CASE
					Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,
							Uri
							.parse("market://details?id=com.lanmenix.support"));
					startActivity(intentWebLaunch);
					break;
				case AMAZON_MARKET: //AMAZON CASE
					Intent intentAmazonLaunch = new Intent(Intent.ACTION_VIEW,
							Uri
							.parse("http://www.amazon.com/gp/mas/dl/android?p=com.lanmenix.support&showAll=1"));
					startActivity(intentAmazonLaunch);
				}
			} else {

				Utilities.showToastText(this, getResources().getString(R.string.txtnointernetaccess).toUpperCase());
			}
		}
	}

	private void setInfoTaskForTitle(String childTitle) {
		if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_USING_THIS_APP))) {
			// For the sport-psychology package the About screen is reached by class name, using
			// the package and class strings from resources. Every other package opens the About
			// class directly.
			if (packageName.equalsIgnoreCase(COM_LANMENIX_SPORTPSYCH)) {
				Intent intent = new Intent();
		        intent.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.APPABOUT));
				startActivity(intent);				
			}
			else {
			Intent intent = new Intent(this, About.class);
			startActivity(intent);
			}
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_TERMS_OF_USE))) {			
			Intent intent = new Intent(this, TermsOfUse.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_FAQS))) {			
			Intent intent = new Intent();
	        // The FAQ screen is started by class name from resources, so the class to start is
	        // chosen by resource values rather than a compile-time reference.
	        intent.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.ABOUTLIST));
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_REFERRALS))) {			
			Intent intent = new Intent(this, Referrals.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_ACHIEVEMINT_FAQS))) {			
			Intent intent = new Intent(this, AchieveMintFAQs.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_ABOUT_APP))) {			
			Intent intent = new Intent(this, AboutUpdates.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_MORE_APPS))) {			
			goToMarket();
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_SHARE_APP))) {	
			
			// Plain-text share with the app name as subject and both store links from resources in
			// the body. createChooser makes the system show a picker every time instead of using a
			// default app.
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
             //  set content title
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(Constants.APP_NAME));
           //  set description of content to describe what is in app
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "Google Play Store:\n"+getResources().getString(Constants.GOOGLELINK)+"\n\nAmazon Appstore:\n"+getResources().getString(Constants.AMAZONLINK));
           // start standard share dialog to open share methods and set text for share method
            startActivity(Intent.createChooser(sharingIntent, "Send using:"));
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_HELP_TRANSLATE))) {			
			Intent intent = new Intent(this, Translate.class);
			startActivity(intent);
		}
		else if ((childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_REMOVE_ADS)))) {
			// Same remove-ads handling as in setSettingsTaskForTitle, so the entry works from
			// either group.
			if (isOnline()) {
				switch (USE_AMAZON_MARKET) {
				case GOOGLE_MARKET: //GOOGLE CASE
					Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW,
							Uri
							.parse("market://details?id=com.lanmenix.support"));
					startActivity(intentWebLaunch);
					break;
				case AMAZON_MARKET: //AMAZON CASE
					Intent intentAmazonLaunch = new Intent(Intent.ACTION_VIEW,
							Uri
							.parse("http://www.amazon.com/gp/mas/dl/android?p=com.lanmenix.support&showAll=1"));
					startActivity(intentAmazonLaunch);
				}
			} else {

				Utilities.showToastText(this, getResources().getString(R.string.txtnointernetaccess).toUpperCase());
			}
		}
	}

	private void setCustomizeTaskForTitle(String childTitle) {
		// Written before any title is matched, so the stored design position is reset to 0 even
		// when the title starts nothing.
		Utilities.commitPrefs("fragmentpositiondesign", 0, this); //to always go back to design
		if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_DESIGN))) {
			// Design opens DesignCustomize without extras. The colors and history-design entries
			// open the same screen and set colorSelect or themeSelect to true to choose what it
			// shows.
			Intent intent = new Intent(this, DesignCustomize.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_COLORS))) {
			Intent intent = new Intent(this, DesignCustomize.class);
			intent.putExtra("colorSelect", true);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_HISTORY_DESIGN))) {
			Intent intent = new Intent(this, DesignCustomize.class);
			intent.putExtra("themeSelect", true);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_EMOTION_LIST))) {
			Intent intent = new Intent(this, AddEmotions.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_IRRATIONAL_BELIEFS))) {
			Intent intent = new Intent(this, AddCustomBeliefs.class);
			startActivity(intent);
		}
		else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_CHALLENGE_LIST))  || 
				(childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_AFFIRMATION_LIST)))) {
			Intent intent = new Intent(this, AddChallenges.class);
			startActivity(intent);
		}		
		else if ((childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_STATEMENTS)))           ||
				(childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_AFFIRMATIONS)))) {
			Intent intent = new Intent(this, AddStatements.class);
			startActivity(intent);
		}
		else if ((childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_POINTS_LIST)))           ||
				(childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_SUGGESTIONS_LIST)))) {
			Intent intent = new Intent(this, AddCustomPoints.class);
			startActivity(intent);
		}
	}
	
	private void setTaskForTitle(String childTitle) {

		// Log out is checked before the password check, so it works while the app is locked.
		if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_LOG_OUT))) {
			// The backup is saved before the lock is set. The home screen is then started by class
			// name and the task moved to the background, so returning to the app lands on home
			// with the lock already set.
			backupManager.saveToBackup(this);
			lockApp();
			Intent intent = new Intent();
			intent.setClassName(packageName, getResources().getString(Constants.HOME));
			startActivity(intent);
			moveTaskToBack(true);
		}
		else {	
			String password = Utilities.getPrefs("password", this);

			// Same gate as onNavItemSelected. The app must be locked and the stored password at
			// least 6 characters long before the password screen is required.
			if ((isLocked()) && (password != null) && (password.length() >= 6)) {
				passwordActivity();
			}
			else  {
				if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_HOME))) {
					Intent intent = new Intent(this, HomeActivity.class);
					startActivity(intent);
				}
				else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_AUDIOS))) {
					openSelectAudiosDialog();
				}
				else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_ARTICLES))) {
					Intent intent = new Intent();
			        intent.setClassName(packageName, getResources().getString(Constants.INFOARTICLELIST));
					startActivity(intent);
				}
				else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_TEST))) {
					openSelectTestDialog();
				}
				else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_DIARY))) {
					openSelectDialog();
				}
				else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_JOURNAL))) {
					openSelectDialog();
				}
				else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_WORRY_BOX))) {
					openSelectDialog();
				}
				else if (childTitle.equalsIgnoreCase(getResources().getString(Constants.NAV_SUGGESTIONS))) {
					// Stress goes straight to the suggestions list, while other packages choose
					// from the points dialog.
					if (packageName.equalsIgnoreCase(COM_LANMENIX_STRESS)) {
						Intent intent = new Intent(this, SuggestionsList.class);
						startActivity(intent);
					}
					else {
						openSelectPointsDialog();
					}
				}
				else {				
					// Any title not matched above, including an empty label, falls back to the
					// home screen rather than doing nothing.
					Intent intent = new Intent(this, HomeActivity.class);
					startActivity(intent);
				}
			}
		}	
	}

	/**
	 * Select WorryBox Diary, History or Resolved
	 */

	protected void openSelectDialog() {
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.txtselect))
		.setItems(R.array.journal_titles, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The item indexes follow R.array.journal_titles order. Index 0 opens the entry
				// form: by class name from resources for sport psychology, otherwise DiarySwipe.
				if (which==0) { 
					if (packageName.equalsIgnoreCase(COM_LANMENIX_SPORTPSYCH)) {
						Intent intent = new Intent();
		        		intent.setClassName(getResources().getString(Constants.PACKAGE), getResources().getString(Constants.APPDIARYFORM));
						startActivity(intent);
					}
					else {
					Intent intent = new Intent(BaseActivity.this, DiarySwipe.class);
					startActivity(intent);
					}
				}
				if (which == 1)
				{
					Intent intent = new Intent(BaseActivity.this, HistoryList.class);
					// currentworries is written before the history list starts, so that list can
					// read true here and false on the worry-box index 2 path.
					Utilities.commitPrefs("currentworries", true, BaseActivity.this);
					startActivity(intent);
				}
				if (which == 2)
				{
					// Index 2 reuses HistoryList with currentworries set to false for the
					// worry-box package. Other packages get HistoryExample instead.
					if (packageName.equalsIgnoreCase(COM_LANMENIX_WORRYBOX)) {
					Intent intent = new Intent(BaseActivity.this, HistoryList.class);
					Utilities.commitPrefs("currentworries", false, BaseActivity.this);
					startActivity(intent);
					}
					else {
						Intent intent = new Intent(BaseActivity.this, HistoryExample.class);
						startActivity(intent);
					}
				}		
			}

		}).show();
	}


	protected void openSelectMyCopingDialog() {
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.txtselect))
		.setItems(R.array.mycoping_select, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Index 0 starts a new coping diary entry and index 1 its history. The order must
				// match R.array.mycoping_select.
				if (which==0) { 
					Intent intent = new Intent(BaseActivity.this, CopingDiarySwipe.class);
					startActivity(intent);
				}
				if (which == 1)
				{
					Intent intent = new Intent(BaseActivity.this, CopingHistoryList.class);
					startActivity(intent);
				}		
			}

		}).show();
	}


	protected void openSelectCopingDialog() {
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.txtselect))
		.setItems(R.array.coping_select, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Indexes 0 to 2 map to create, use and history in R.array.coping_select order.
				// Any other index starts nothing.
				if (which==0) { 
					Intent intent = new Intent(BaseActivity.this, CopingPlanCreate.class);
					startActivity(intent);
				}
				if (which==1) { 
					Intent intent = new Intent(BaseActivity.this, CopingPlanUse.class);
					startActivity(intent);
				}
				if (which == 2)
				{
					Intent intent = new Intent(BaseActivity.this, CopingPlanHistory.class);
					startActivity(intent);
				}		
			}

		}).show();
	}


	protected void openSelectPointsDialog() {
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.txtselect))
		.setItems(R.array.points_titles, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Indexes 0 to 3 follow R.array.points_titles: list, form, graph and customize.
				// Reordering the array changes which screen each item opens.
				if (which==0) { 
					Intent intent = new Intent(BaseActivity.this, SuggestionsList.class);
					startActivity(intent);
				}
				if (which==1) { 
					Intent intent = new Intent(BaseActivity.this, PointsForm.class);
					startActivity(intent);
				}
				if (which == 2)
				{
					Intent intent = new Intent(BaseActivity.this, GraphViewPointsData.class);
					startActivity(intent);
				}
				if (which == 3)
				{
					Intent intent = new Intent(BaseActivity.this, AddCustomPoints.class);
					startActivity(intent);
				}		
			}

		}).show();

	}


	protected void openSelectTestDialog() {
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.txtselect))
		.setItems(R.array.test_titles, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {

				if (which==0) { 
					Intent intent = new Intent(BaseActivity.this, Article.class);
					// The article screen is opened with titleArticle set to 18.
					intent.putExtra("titleArticle", 18);
					startActivity(intent);
				}
				if (which==1) { 
					// The jealousy and happiness packages use the name-keyed test form, and every
					// other package uses the date-keyed form.
					if (packageName.equalsIgnoreCase(COM_LANMENIX_JEALOUSY)|| (packageName.equalsIgnoreCase(COM_LANMENIX_HAPPINESS))){
						Intent intent = new Intent(BaseActivity.this, TestFormName.class);
						startActivity(intent);
					}
					else {
						Intent intent = new Intent(BaseActivity.this, TestFormDate.class);
						startActivity(intent);
					}
				}
				if (which == 2)
				{
					Intent intent = new Intent(BaseActivity.this, GraphViewTests.class);
					startActivity(intent);
				}		
			}

		}).show();

	}

	protected void openSelectAudiosDialog() {
		new AlertDialog.Builder(this)
		.setTitle(getResources().getString(R.string.txtselect))
		.setItems(R.array.audio_titles, new DialogInterface.OnClickListener() {			
			@Override
			public void onClick(DialogInterface dialog, int which) {

				if (which==0) { 
					// For sport psychology this intent plays the audio with title 28. For other
					// packages it is replaced below by the education list, so the AudiosPlay
					// intent built first is dropped.
					Intent intent = new Intent(BaseActivity.this, AudiosPlay.class);
					//one or the other, determined by package
					if (packageName.equalsIgnoreCase(COM_LANMENIX_SPORTPSYCH)) {
						intent.putExtra("title", 28);
					}
					else {
						intent = new Intent(BaseActivity.this, AudioEducationList.class);
					}
					startActivity(intent);

				}
				// Indexes 1 to 3 open the general, emotion and mindfulness audio lists in
				// R.array.audio_titles order.
				if (which==1) { 
					Intent intent = new Intent(BaseActivity.this, AudioList.class);
					startActivity(intent);
				}
				if (which==2) { 
					Intent intent = new Intent(BaseActivity.this, AudioEmotionList.class);
					startActivity(intent);
				}
				if (which==3) { 
					Intent intent = new Intent(BaseActivity.this, AudioMindfulnessList.class);
					startActivity(intent);
				}
			}

		}).show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Any RESULT_OK clears the app-wide lock and sets dontCheckPassword, whatever the request
		// code. passwordActivity starts its screen with request code 1.
		if (resultCode == RESULT_OK) {
			setLocked(false);
			dontCheckPassword = true;
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * The lock flag lives on the AppLock application object, not the activity. Locking or
	 * unlocking here affects every activity in the process.
	 */
	public void setLocked(boolean locked) {
		((AppLock)getApplicationContext()).setLocked(locked);
	}

	public boolean isLocked() {
		return ((AppLock)getApplicationContext()).isLocked();
	}

	protected void passwordActivity() {
		Intent intent = new Intent(this, PasswordValidation.class);
		// Started for a result, so a successful validation comes back through onActivityResult,
		// which unlocks the app.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onClick(View v) {
		int i = v.getId();
		// btnWeb opens the address from getWebAddress when online and shows the no-internet toast
		// otherwise. btnBack finishes this activity. btnHomeBar opens the drawer using the
		// superclass fields. Any other id does nothing here.
		if (i == R.id.btnWeb) {
			if (isOnline()) {
				Intent intentWebLaunch = new Intent(Intent.ACTION_VIEW, Uri
						.parse(getWebAddress()));
				startActivity(intentWebLaunch);
			} else {

				Utilities.showToastText(this, getResources().getString(R.string.txtnointernetaccess).toUpperCase());
			}
		}
		else if (i == R.id.btnBack) {
			finish();			
		}
		else if (i == R.id.btnHomeBar) {
			mDrawerLayout.openDrawer(mDrawerList);
		}
	}

	/**
	 * Package-private, so only subclasses in this package can override the address that btnWeb
	 * opens.
	 */
	String getWebAddress() 
	{
		return "http://www.lanmenix.com/articles_all.htm";
	}	

	protected void setWorryBoxCustomPrefs() 
	{
		// Only the color preference decides whether to convert. Once converted it holds a number
		// from "1" to "5", no longer matches these names, and the block is skipped from then on.
		String initialPref=Utilities.getPrefs("color", BaseActivity.this);

		if ((initialPref!=null) && ((initialPref.equalsIgnoreCase("Light Green")) || 
				(initialPref.equalsIgnoreCase("Light Brown")) ||   
				(initialPref.equalsIgnoreCase("Pale Purple")) ||
				(initialPref.equalsIgnoreCase("Light Blue")) ||
				(initialPref.equalsIgnoreCase("Yellow")))) { //old text-valued prefs found, convert them to numbered values
			
				// The challenge1 value is copied under the category-statements key, and challenge1
				// is written back with its own value.
				String categoryWorry = Utilities.getPrefs("challenge1", BaseActivity.this);
				Utilities.commitPrefs("WORRY CHALLENGEScategoryStatements", categoryWorry, BaseActivity.this); 
				Utilities.commitPrefs("challenge1", categoryWorry, BaseActivity.this);

			initialPref=Utilities.getPrefs("color", BaseActivity.this);
			// Each old name maps to a number string in order; for example, "Light Blue" becomes
			// "4". A value that matches no name is written back unchanged.
			if (initialPref.equalsIgnoreCase("Light Green")) {
				initialPref = "1";
			}  
			else if (initialPref.equalsIgnoreCase("Light Brown")) {
				initialPref = "2";
			}  
			else if (initialPref.equalsIgnoreCase("Pale Purple")) {
				initialPref = "3";
			}  
			else if (initialPref.equalsIgnoreCase("Light Blue")) {
				initialPref = "4";
			} 
			else if (initialPref.equalsIgnoreCase("Yellow")) {
				initialPref = "5";
			} 
			Utilities.commitPrefs("color", initialPref, BaseActivity.this); 

			// frame, size, background and order are converted the same way, each with its own
			// name-to-number table. For example, "Oldest to Newest" becomes "2".
			initialPref=Utilities.getPrefs("frame", BaseActivity.this);
			if (initialPref.equalsIgnoreCase("Standard")) {
				initialPref = "1";
			} 
			else if (initialPref.equalsIgnoreCase("Frame")) {
				initialPref = "2";
			} 
			else if (initialPref.equalsIgnoreCase("Flowers")) {
				initialPref = "3";
			}
			else if (initialPref.equalsIgnoreCase("Paper")) {
				initialPref = "4";
			}
			Utilities.commitPrefs("frame", initialPref, BaseActivity.this); 

			initialPref=Utilities.getPrefs("size", BaseActivity.this);
			if (initialPref.equalsIgnoreCase("Small")) {
				initialPref = "1";
			}
			else if (initialPref.equalsIgnoreCase("Medium")) {
				initialPref = "2";
			}
			else if (initialPref.equalsIgnoreCase("Large")) {
				initialPref = "3";
			}
			Utilities.commitPrefs("size", initialPref, BaseActivity.this); 

			initialPref=Utilities.getPrefs("background", BaseActivity.this);
			if (initialPref.equalsIgnoreCase("Path")) {
				initialPref = "1";
			} 
			else if (initialPref.equalsIgnoreCase("Leaves")) {
				initialPref = "2";
			} 
			else if (initialPref.equalsIgnoreCase("Trees")) {
				initialPref = "3";
			}
			Utilities.commitPrefs("background", initialPref, BaseActivity.this); 

			initialPref=Utilities.getPrefs("order", BaseActivity.this);
			if (initialPref.equalsIgnoreCase("Newest to Oldest")) {
				initialPref = "1";
			}  
			else if (initialPref.equalsIgnoreCase("Oldest to Newest")) {
				initialPref = "2";
			} 
			Utilities.commitPrefs("order", initialPref, BaseActivity.this);
		
		}
	}

    public int getOrientation() {
        // Only ORIENTATION_LANDSCAPE yields LANDSCAPE. Portrait, square and undefined orientations
        // all return PORTRAIT.
        return  (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE )?  
        		LANDSCAPE : PORTRAIT;
  
    }

	public int getDeviceSize() {
		// The size is computed on the first call and cached in the static field, so every activity
		// shares it. An undefined screen size matches no branch, leaves 0, and is checked again on
		// each call.
		if (deviceSize==0) { 		//assign size category from the screen layout
			if ((getResources().getConfiguration().screenLayout
					&Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_XLARGE) {
				setDeviceSize(XLARGE);
			}
			else if  ((getResources().getConfiguration().screenLayout
					&Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_LARGE) {
				setDeviceSize(LARGE);
			}  
			else if  ((getResources().getConfiguration().screenLayout
					&Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_SMALL) {					
				setDeviceSize(SMALL);
			}
			else if  ((getResources().getConfiguration().screenLayout
					&Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_NORMAL) {					
				setDeviceSize(MEDIUM);
			}
		}
		return deviceSize;
	}

	/**
	 * The only other way to change the cached size. Once set to non-zero, getDeviceSize returns
	 * this value without reading the configuration again.
	 */
	protected void setDeviceSize(int size) 
	{
		deviceSize = size;
	}
	
	/**
	 * 0 means "not yet computed". The SMALL to XLARGE constants below start at 1, so 0 never
	 * clashes with a real size.
	 */
	public static int deviceSize;

	/**
	 * Size categories run from 1 to 4 in increasing order. LANDSCAPE and PORTRAIT reuse the values
	 * 1 and 2, so a stored int only makes sense alongside the method that returned it.
	 */
	public static final int SMALL = 1;
	public static final int MEDIUM = 2;
	public static final int LARGE = 3;
	public static final int XLARGE = 4;
	public static final int LANDSCAPE = 1;
	public static final int PORTRAIT = 2;
}
