/*
 * Drives a multiple-choice list screen whose content, title, button labels, preference key and
 * save rules come from subclasses through abstract hooks. On creation, init reads extras, builds
 * the list from arrayList(), and re-checks rows whose text is stored in the preference named by
 * prefFromConstants(). The save button, the back button and the hardware back key all call
 * classToReturn(), then saveAndValidate(), then SaveSelections, which folds the chosen rows into
 * the statements field, writes them to preferences and starts the next activity. In drag mode
 * every row is kept, not just the checked ones, and helpers merge custom items from shared
 * preferences with resource arrays for challenges, emotions and suggestions.
 */
package com.lanmenix.generallibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class BaseListView  extends ListActivity implements View.OnClickListener {
	protected ArrayList<String> arrayList;
	protected ListView lv = null;
	private BeliefMap beliefMap;
	private EmotionsMap emotionsMap;
	protected boolean edit;
	/**
	 * When true, SaveSelections goes to DiarySwipe instead of the class from classToReturn().
	 */
	protected boolean diaryForm;
	/**
	 * Accumulates saved items across saves in this instance, because statementMethod appends each
	 * new selection after a space.
	 */
	protected String statements;
	/**
	 * Both helpers are built during field initialisation with this activity, before onCreate runs.
	 */
	protected BackupManager backupManager = new BackupManager(this);
	protected SpinnerMenu spinnerMenu = new SpinnerMenu(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.simple);
		init();
	}
	
    /**
     * getExtras runs before the other hooks, so text(), arrayList() and the rest see any values it
     * sets. arrayList must be filled before setListView, which builds the adapter and re-checks
     * rows from it. The beliefsSharedPreference result is discarded, so here the call only creates
     * the belief map. The back, home and web buttons are optional in the layout.
     */
    protected void init()  {
    	getExtras();
    	spinnerMenu.spinnerMenu();
    	String text = text();
        txtTitle(text);
        String button = button();
        String button2 = button2();
        txtButton(button,button2);
        setupSaveClearOnClickListeners();
        beliefsSharedPreference();
   	    arrayList = arrayList();
    	setListView();  
    	nullCheckAndSetButton(R.id.btnBack,this);
    	nullCheckAndSetButton(R.id.btnHomeBar,this);
    	nullCheckAndSetButton(R.id.btnWeb,this);
    }

    //**
    //* These package methods return either true or false, can be used to 
    //* vary output
    //**
    protected boolean worrybox(){
  	  // Each of these checks compares the PACKAGE string resource, ignoring case, with one fixed
  	  // package name, so at most one of them is true for a given build.
  	  boolean worrybox = false;
    	if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.worrybox")){
    		worrybox=true;
    	}
    	return worrybox;
    }
    
    protected boolean stress(){
    	boolean stress = false;
    	if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.stress")){
    		stress=true;
    	}
    	return stress;
    }
 
    protected boolean ocd() {
		boolean ocd = false;
		if (getResources().getString(Constants.PACKAGE)
				.equalsIgnoreCase("com.lanmenix.ocd")) {
			ocd = true;
		}
		return ocd;
	}

    protected boolean depression(){
      boolean depression = false;
      if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.depression")){
    	depression=true;
      }
      return depression;
    }
    
    protected boolean sportpsych(){
      boolean sportpsych = false;
      if (getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.sportpsych")){
    	  sportpsych=true;
      }
      return sportpsych;
    }

	/**
	 * The web button opens a fixed article page in the browser. Back runs the same
	 * validate-then-save path as the save button, so a failed validation leaves the screen open.
	 * Home starts HomeActivity without finishing this one.
	 */
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnWeb) {
			Intent intentWebLaunch = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse("http://www.site.example/articles_all.htm"));
			startActivity(intentWebLaunch);
		} else if (id == R.id.btnBack) {
			Class<?> mClass = classToReturn();
			if(saveAndValidate(lv))  {
				SaveSelections(mClass);
			}
		} else if (id == R.id.btnHomeBar) {
			Intent intent = new Intent(this, HomeActivity.class);
			startActivity(intent);
		}
	 }
	

	//***
	//* Sets the listener only if the button exists in the current layout
	//***
	protected void nullCheckAndSetButton(int buttonCode, View.OnClickListener listener){
		Button button = findViewById(buttonCode);
		if(button != null){
			button.setOnClickListener(listener);
		}
	}
    
    private void txtTitle(String message){		
	    TextView txtTitle = findViewById(R.id.txtTitle);
		txtTitle.setText(message);		
	}
    
    private void txtButton(String button, String button2) {
		Button btnSave = findViewById(R.id.btnSave);
		btnSave.setText(button);
		Button btnClear = findViewById(R.id.btnClear);
		btnClear.setText(button2);
	}
    
    /**
     * statementMethod runs first, so preferences are written before the next screen starts. The
     * else has no braces, so only the DiarySwipe intent belongs to it; putExtras, startActivity
     * and finish run on both branches. Diary forms and example lists go to DiarySwipe, and all
     * other lists go to mClass.
     */
    protected void SaveSelections(Class<?> mClass) {
    	statements = statementMethod();
	    Intent i = new Intent();	
		if (!diaryForm && !exampleListView() ) {				
	      i = new Intent(this, mClass);
		}
		else 
	      i = new Intent(this, DiarySwipe.class);	    
		    putExtras(i);
			startActivity(i);
			finish();
	}

    

    //**
    //* Implemented in all classes
    //**
    abstract protected void putExtras(Intent i);
    abstract protected void getExtras();
    
	//**
	//* Implements onClick to save
	//**
	protected void setupSaveClearOnClickListeners(){
      // Save follows the same path as back: if saveAndValidate returns false, nothing is written
      // and the screen stays open.
      Button btnSave = findViewById(R.id.btnSave);
      btnSave.setOnClickListener(new OnClickListener()
    {
      public void onClick(View v){
    	  Class<?> mClass = classToReturn();
    	if(saveAndValidate(lv)) {
    	SaveSelections(mClass);
    	}
      }  
    });  
      Button btnClear = findViewById(R.id.btnClear);
      btnClear.setOnClickListener(new OnClickListener()
     {
    	 public void onClick(View v){
    		 // The clear label is shown uppercased as a toast before the selections are cleared.
    		 Utilities.showToastText(BaseListView.this, getResources().getString(R.string.btnclear).toUpperCase());
    		 ClearSelections();
    	 }
     });
    }
  
    
    //**
    //* These methods are used to set up Clear
    //**
  
    protected void ClearSelections() {    	
    	// In drag mode nothing is unchecked; instead a dialog offers to reset the saved order.
    	// Otherwise every row is unchecked, and nothing reaches preferences until the next save.
    	if (dragListView()) {
    		openDeleteDialog();
    	}
    	else {
    		int count = lv.getAdapter().getCount();
  		  for (int i=0; i<count; i++) {
  			lv.setItemChecked(i, false);
  		  }
    	}
	}

    
    /*****
     * Loads the list and checks the items saved in the preferences.
     */
    protected void setListView() {
    	loadList();
    	// Rows whose text appears in the list parsed from the preference come back checked. For
    	// example, arrayList [A, B, C] with a parsed list containing A and C checks rows 0 and 2.
    	String constantName = prefFromConstants();
    	String list = Utilities.getPrefs(constantName,this);
    	checkListItems(lv,list);
    }

    protected void loadList(){
    	// Rebuilds the adapter from the arrayList field on each call, so a reload shows that
    	// field's current contents. Multiple-choice mode is what lets setItemChecked and
    	// isItemChecked track rows.
    	lv = getListView();
    	setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice,arrayList));
        lv.setDividerHeight(5);
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }
    
    /**
     * Positions come from the arrayList field, not from the adapter, so both must hold the same
     * items in the same order. The lv parameter shadows the field. Matching uses List.contains, so
     * it is exact and case-sensitive.
     */
    protected void checkListItems(ListView lv, String listPref){
    	ArrayList<String> list = Utilities.createArrayFromString(listPref);
    	int size = arrayList.size();
        for (int i=0; i < size; i++){
    	  String compare = arrayList.get(i);
		  if(list.contains(compare)){
				lv.setItemChecked(i, true);
		  }
    	}
    }
     
    /**
     * Returns the checked rows (every row in drag mode), in display order, joined by newlines, or
     * null when no row qualifies. For example, rows [A, B, C] with A and C checked give "A\nC".
     */
    protected String getSavedItems() {
    	 String savedItems = null;
    	 int count = lv.getAdapter().getCount();
         for (int i=0; i<count; i++) {
        	if(dragListView()){
        		savedItems = savedItemsConcat(savedItems,i);
        	}
        	else if (lv.isItemChecked(i)) { 
                savedItems = savedItemsConcat(savedItems,i);
            }
       }
        return savedItems;
    }
	 
	 protected String savedItemsConcat(String savedItems, int i){
		 	// An empty accumulator is treated like null, so the first item never gets a leading
		 	// newline.
		 	if(savedItems!=null && !savedItems.equalsIgnoreCase("")){
    			 savedItems = savedItems + "\n" + lv.getItemAtPosition(i);
    		 }
    		 else {
    			savedItems = (String)lv.getItemAtPosition(i);
    		 }
		 return savedItems;
	 }

	  //**
	  //** Implemented in all classes
	  //**
	  abstract protected boolean exampleListView();

	  abstract protected boolean dragListView();
	  
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Only the first key-down of a back press saves. Returning true consumes it even when
	    // validation fails, so the activity stays open. Other keys and repeats go to the default
	    // handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
	    	Class<?> mClass = classToReturn();
			if (saveAndValidate(lv)) {
				SaveSelections(mClass);
			}
	      return true;
	    }
	    return super.onKeyDown(keyCode, event);
	}
	  
	abstract protected Class<?> classToReturn();
	
	abstract protected String text();
	
	abstract protected String button();
		
	abstract protected String button2();
	
	abstract protected String prefFromConstants();

	abstract protected ArrayList<String> arrayList();

	abstract protected boolean saveAndValidate(ListView lv);
	
	  /**
	   * Beliefs above 15 get only the custom challenges stored in preferences, because array 0
	   * skips the resource lookup. Beliefs 0 to 15 get those followed by the built-in array at
	   * that index, so CHALLENGE_ARRAYIDS must cover indices 0 to 15.
	   */
	  protected ArrayList<String>  addChallengesToList (int belief) {
			ArrayList<String> challengeArray = new ArrayList<>();
			if(belief>15) {
				challengeArray = getChallengeList(belief,0);
			}
			else {
				challengeArray = getChallengeList(belief,Constants.CHALLENGE_ARRAYIDS[belief]);
				
			}
			return challengeArray;
	  }
	  
	  /**
	   * Concatenates the challenges for belief ids 0 to 30 in id order; items shared by several
	   * beliefs appear more than once.
	   */
	  public ArrayList<String> getChallenges() {
		    ArrayList<String> challengeListArray = new ArrayList<>();
			ArrayList<String> challengeArray = new ArrayList<>();
			for(int i = 0; i < 31; i++) {	
				challengeArray = addChallengesToList(i);
				challengeListArray.addAll(challengeArray);
			}
			return challengeListArray;
	  }  
	  
	  /**
	   * Custom challenges come first and resource items follow. The resource array is read only
	   * when the id is non-zero.
	   */
	  protected ArrayList<String> getChallengeList(int belief, int array) {
		String challengeString = getChallengeListName(belief);
		String challengeList = Utilities.getPrefs(challengeString,this);
		List<String> challengeArray = Utilities.createArrayFromString(challengeList);
		ArrayList<String> arrayList  = new ArrayList<>();
	    arrayList.addAll(challengeArray);	
	    if(array!= 0) {
		String[] stringArray = getResources().getStringArray(array);
        Collections.addAll(arrayList, stringArray);
	    }
	return arrayList;
	  }
	  
	  public List<String> getStatementPref() {
			// Reads the single "challengeList" key, not the per-belief "challengeN" keys.
			String statementList = Utilities.getPrefs("challengeList",this);
			return  Utilities.createArrayFromString(statementList);
	  }
	
	/**
	 * Uses only the custom challenges stored for the belief, never the resource array, and shows a
	 * toast when there are none.
	 */
	protected ArrayList<String> getChallengesToDelete(int belief) {  
		ArrayList<String> challenges = new ArrayList<>();
		String challengeName = getChallengeListName(belief);
		challenges.addAll(challengeList(challengeName));		
		if(challenges.size()==0) {
			Utilities.showToastText(this, getResources().getString(R.string.txtnoitemstodelete));
		}
	return challenges;
	}
	
	protected ArrayList<String> challengeList(String preference){
		String challenge = Utilities.getPrefs(preference, this);
		List<String> challengeArray = getCustomChallenges(challenge);
		ArrayList<String> customArray  = new ArrayList<>();
		customArray.addAll(challengeArray);
	return customArray;
	}

	/**
	 * For example, id 7 gives "challenge7"; ids of 31 or more give null.
	 */
	public String getChallengeListName(int beliefId) {
	  String challengeString = null;
	  if(beliefId<31){
		  challengeString= "challenge" + Integer.toString(beliefId);
	  }
	  return challengeString;
	}

	public ArrayList<String> createCustomArrayList(String customChallenges) {
		return Utilities.createArrayFromString(customChallenges);
	}
	
	
	
	/**
	 * Stress and depression builds keep custom entries under "suggestion1", and all other builds
	 * under "pointsList". The stored text is split on newlines, and a null or empty value yields
	 * an empty list.
	 */
	protected ArrayList<String> getCustomSuggestions() {
		String suggestionsList;
		
		if(stress() || depression()) {	
			suggestionsList = Utilities.getPrefs("suggestion1", this);
		} else {
			suggestionsList = Utilities.getPrefs("pointsList", this);
		}
		ArrayList<String> customSuggestionsArray = new ArrayList<>();
		if(suggestionsList != null && !suggestionsList.equalsIgnoreCase("")) {
			String[] suggestionsSplit = suggestionsList.split("\n");
			Collections.addAll(customSuggestionsArray, suggestionsSplit);
		}	
		return customSuggestionsArray;
	}
	

	
	/**
	 * ArrayList.remove(Object) drops only the first equal entry, so duplicates stay. The list is
	 * then reformatted, committed and copied to backup.
	 */
	protected void saveCustomPrefs(String itemToDelete, String preference) {
		String stringList = Utilities.getPrefs(preference, this);
		ArrayList<String> customArray = Utilities.createArrayFromString(stringList);
		customArray.remove(itemToDelete);
		stringList = Utilities.formatList(customArray);
		Utilities.commitPrefs(preference,stringList,this);
		saveToBackup(this);
	}
	
	protected void saveToBackup(Activity mActivity) {
	    backupManager.saveToBackup(mActivity);
	}

	

	/**
	 * Looks up keys 0 to 30; any key missing from the map adds a null entry.
	 */
	protected ArrayList<String> beliefsSharedPreference() {
	    ArrayList<String> bList = new ArrayList<>();
		for(int i = 0 ; i<31; i++) {	 
			 	bList.add(getBeliefMap().get(i));
		 } 
	  return bList;
	}
	

	
	 /**
	  * The BeliefMap is built once per activity from the default shared preferences. Later calls
	  * reuse that object but fetch its hash map again.
	  */
	 public HashMap<Integer, String> getBeliefMap() {  
	    	if(beliefMap==null) {
	    	  beliefMap = new BeliefMap(PreferenceManager.getDefaultSharedPreferences(this),this);
	    	}
	        return beliefMap.getBeliefHashMap();
	    }

	

	
	/**
	 * New items are appended to any earlier statements after a space. Drag mode also writes the
	 * result to "suggestionsorder", and example lists to "examples". The else pairs only with
	 * pointsListView, so point lists write "points" and every other list, including drag and
	 * example lists, writes "statementsListView". Stress builds outside drag mode first store the
	 * unchecked rows through deleteSelections.
	 */
	protected String statementMethod() {
	 
		     String savedItems = getSavedItems();
		     if (statements != null && !statements.equalsIgnoreCase("")) {
			 statements = statements + " " + savedItems;
		     }
		     else {
			 statements = savedItems;
		     }
		 
	 if (stress() && !dragListView()) {
      deleteSelections();
	 }
	 
	 
	 if (dragListView()) {
		 Utilities.commitPrefs("suggestionsorder", statements, this);
     }
	
	 if (exampleListView()) {
		
		 Utilities.commitPrefs("examples", statements, this);
     }
		
	 if(pointsListView()) {
		 
		 Utilities.commitPrefs("points", statements, this);
	 }
	
	 else {
		 Utilities.commitPrefs("statementsListView", statements, this);			    
	 }

		 
	
	return statements;	  
	}
	 
	 abstract protected boolean pointsListView();


	/**
	 * Returns the text of the last qualifying row (the last row in drag mode, otherwise the last
	 * checked row), or null when none qualifies; each match overwrites the one before.
	 */
	protected String savedItem() {
	    	 String savedItem = null;
	    	 int count = lv.getAdapter().getCount();
	         for (int i=0; i<count; i++) {      
	        	if(dragListView()){
	        		savedItem = (String)lv.getItemAtPosition(i);
	        	}
	        	else if (lv.isItemChecked(i)) { 
	                savedItem = (String)lv.getItemAtPosition(i);
	            }
	       }  
	        return savedItem;
	    }
	
	

        /**
         * Custom emotions come first and the built-in array follows. An unknown title falls back
         * to the array for emotion id 0.
         */
        protected ArrayList<String> getEmotionsArray(String emotionListTitle) {
			ArrayList<String> arrayList = new ArrayList<>();
			String[] emotionList = getResources().getStringArray(Constants.EMOTIONS_ARRAYIDS[getEmotionId(emotionListTitle)]);
            List<String> emotionArray = getCustomEmotions(emotionListTitle);
            if(!emotionArray.isEmpty()) {
	        	   arrayList.addAll(emotionArray);
	           }
            Collections.addAll(arrayList, emotionList);
            return arrayList;
		}
		
        public  List<String> getCustomEmotions(String emotionListTitle) {
			String emotionList = Utilities.getPrefs(emotionListTitle, this);
			List<String> emotionArray =new ArrayList<>();
			if(emotionList != null && !emotionList.equalsIgnoreCase("")) {
				String[] emotionSplit = emotionList.split("\n");
				Collections.addAll(emotionArray, emotionSplit);
			}
			return emotionArray;
		}

        /**
         * Compares the title, ignoring case, with emotion map keys 0 to 17 and stops at the first
         * match. No match returns 0, the same result as a match on key 0.
         */
        protected int getEmotionId(String emotionList) {
            int id = 0;
            for (int i=0; i < 18; i++) {
                if(emotionList.equalsIgnoreCase(getEmotionsMap().get(i))){
                    id = i;
                    break;
                }
            }
            return id;
        }
        
        public HashMap<Integer, String> getEmotionsMap() {  
	    	// Built once per activity from the default shared preferences; unlike BeliefMap, it is
	    	// not given the activity.
	    	if(emotionsMap==null) {
		    	emotionsMap = new EmotionsMap(PreferenceManager.getDefaultSharedPreferences(this));
	    	}
	        return emotionsMap.getEmotionsHashMap();
	    }
        

	  public static ArrayList<String> getCustomChallenges(String challenge) {
		  return Utilities.createArrayFromString(challenge); 
	   }
	  
	  public boolean isOnline() {
		    ConnectivityManager cm =
		        (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		    NetworkInfo netInfo = cm.getActiveNetworkInfo();
		    // True only when an active network exists and reports itself connected.
		    return netInfo != null && netInfo.isConnected();
		  }

	  /**
	   * The spinner argument is replaced by the view found under viewId, so only the return value
	   * matters. Each string from the resource array is added to the adapter, so the adapter must
	   * accept add.
	   */
	  protected Spinner setupSpinner(ArrayAdapter<CharSequence> adapter, Spinner spinner, int viewId, int arrayId) {
		    spinner = findViewById(viewId);
		    adapter.setDropDownViewResource(R.layout.spinner_text_dropdown);
		    spinner.setAdapter(adapter);
		    
		    String[] stringList = getResources().getStringArray(arrayId);
		    ArrayList<String> arrayList  = Utilities.createArrayFromStringList(stringList);
		    int count = arrayList.size();
		    for (int i=0; i<count; i++) {      
		    	adapter.add(arrayList.get(i));
		    }
		    return spinner;
	  }    
	  
	  protected boolean happiness(){
		  boolean happiness = false;
		  if(getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.happiness")){
			  happiness = true;
		  }
		  return happiness;
	  }

	  
	  protected boolean selfesteem(){
		  boolean selfesteem = false;
		  if(getResources().getString(Constants.PACKAGE).equalsIgnoreCase("com.lanmenix.selfesteem")){
			  selfesteem = true;
		  }
		  return selfesteem;
	  }

	  protected void openDeleteDialog() {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle(getResources().getString(R.string.txtresetlist)) 
					.setItems(R.array.delete, new DialogInterface.OnClickListener(){
								public void onClick(DialogInterface dialog, int which) {
									// Only the entry at index 1 of the delete array does anything:
									// it rewrites the stored order and rebuilds the adapter. Any
									// other choice just closes the dialog.
									if (which == 1) {
										resetSuggestionsOrder(); 
										loadList();
									}	
								}
							}).show();
		}

	  private void deleteSelections() {
		  String doneList = getSavedItems();
		  String todoList = todoItems();
		  Utilities.commitPrefs("todoListDiaryForm", todoList, this);
		  if(!pointsListView()&&!stress()) {
		  Utilities.commitPrefs("doneListDiaryForm", doneList, this);
		  }

	  }
	  
	  /**
	   * Joins the unchecked rows with newlines in display order. Returns null when every row is
	   * checked or the list is empty.
	   */
	  private String todoItems() {
		  String todoItems = null;
    	  int count = lv.getAdapter().getCount();
         for (int i=0; i<count; i++) {
        	if (lv.isItemChecked(i)==false){
        		if (todoItems != null) {
    				todoItems = todoItems + "\n" + lv.getItemAtPosition(i).toString();	
    			}
    			else {
    				todoItems = lv.getItemAtPosition(i).toString();
    			}
        	}
         }
        
       return todoItems;
	  }
	  
	  /**
	   * If no order is stored yet, the built-in suggestion titles are committed as the order and
	   * start the result. Custom suggestions missing from the stored order are added next,
	   * followed by the stored order itself. For example, stored [A, B] with customs [B, C] gives
	   * [C, A, B]; on a first run with titles [T1, T2] and custom [C], the result is [T1, T2, C].
	   */
	  protected ArrayList<String> populateSuggestionsOrder() {
		  ArrayList<String> suggestionsList  = new ArrayList<>();
		  String suggestionsOrder  = Utilities.getPrefs("suggestionsorder", this);
		  ArrayList<String> list  = Utilities.createArrayFromString(suggestionsOrder);
		  String[] suggestions = getResources().getStringArray(R.array.suggestionsTitleArray);
		  if (list.isEmpty()) {
			   ArrayList<String> suggestionsArrayList = Utilities.createArrayFromStringList(suggestions);
			   String listPref = Utilities.formatList(suggestionsArrayList);
			   Utilities.commitPrefs("suggestionsorder",listPref,this);
			   suggestionsList  = new ArrayList<>();
			   suggestionsList.addAll(suggestionsArrayList); 
		  }
		    
		  ArrayList<String> suggestionsCustomArray = getCustomSuggestions();
		      if (suggestionsCustomArray!=null && !suggestionsCustomArray.isEmpty()) {
		      	int count = suggestionsCustomArray.size();
		       	for (int i=0; i<count; i++) {      
		       		String item = suggestionsCustomArray.get(i);
		       		if(!list.contains(item)) {
		       			suggestionsList.add(item);
		       		}
		       	}
		      }
		       	suggestionsList.addAll(list);
		       	return suggestionsList;		      
			}

	  /**
	   * Rewrites the stored order as the custom suggestions followed by the built-in titles,
	   * replacing any previous order.
	   */
	  protected void resetSuggestionsOrder() {
		  ArrayList<String> suggestionsList  = new ArrayList<>();
		  ArrayList<String> suggestionsCustomArray = getCustomSuggestions();
		  suggestionsList.addAll(suggestionsCustomArray); 
		  String[] suggestions = getResources().getStringArray(R.array.suggestionsTitleArray);
		  ArrayList<String> suggestionsArrayList = Utilities.createArrayFromStringList(suggestions);
		  suggestionsList.addAll(suggestionsArrayList); 
		  String listPref = Utilities.formatList(suggestionsList);
	      Utilities.commitPrefs("suggestionsorder",listPref,this);

	  }

	

}
