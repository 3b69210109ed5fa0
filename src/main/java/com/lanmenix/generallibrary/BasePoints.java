/*
 * Provides an activity base that, on every start, makes sure a suggestion order is stored, seeding
 * it from the built-in titles when the preference is empty. Custom points are read from
 * "suggestion1" in stress and depression builds and from "pointsList" in all others, then split on
 * newlines. populateSuggestionsOrder places those custom points ahead of the stored order. The web
 * address is a fixed string.
 */
package com.lanmenix.generallibrary;

import java.util.ArrayList;
import java.util.Collections;

public class BasePoints extends BaseActivity {
	     
        @Override
        public void onStart() {
          super.onStart();
          // The returned list is discarded; the call matters for its side effect of committing a
          // default order on the first start.
          populateSuggestionsOrder();         
        }    

		/**
		 * Returns a copy of the custom points: the appended array is empty, and the additions to
		 * pointsArray stay local.
		 */
		protected ArrayList<String> getPointsArray() {
			ArrayList<String> arrayList = new ArrayList<>();
		    ArrayList<String> pointsArray = getCustomPoints();
			arrayList.addAll(pointsArray);
			String[] pointsStringArray = { };
			Collections.addAll(arrayList, pointsStringArray);
	        pointsArray.addAll(arrayList);
			return arrayList;
		}
		
		public ArrayList<String> getCustomPoints() {
			String pointsList;
			if(packageName.equalsIgnoreCase("com.lanmenix.stress") ||
				packageName.equalsIgnoreCase("com.lanmenix.depression")) {	
		      pointsList = Utilities.getPrefs("suggestion1", this);
			}
			else {
			   pointsList = Utilities.getPrefs("pointsList", this);
			}
			ArrayList<String> pointsArray = new ArrayList<>();
			if(pointsList != null && !pointsList.equalsIgnoreCase("")) {
				String[] pointsSplit = pointsList.split("\n");
				Collections.addAll(pointsArray, pointsSplit);
			}
		return pointsArray;
		}

		/**
		 * Works like the list screen's merge but uses custom points. The early return covers the
		 * case of no custom points: the result is the stored order alone, or the built-in titles
		 * on a first run.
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
			    
			  ArrayList<String> suggestionsCustomArray = getCustomPoints();
			      if (suggestionsCustomArray==null || suggestionsCustomArray.isEmpty()) {
			       	suggestionsList.addAll(list);
			       	return suggestionsList; 
			      }
			      	int count = suggestionsCustomArray.size();
			       	for (int i=0; i<count; i++) {      
			       		String item = suggestionsCustomArray.get(i);
			       		if(!list.contains(item)) {
			       			suggestionsList.add(item);
			       		}
			       	}
			       	suggestionsList.addAll(list);
			       	return suggestionsList;		      
				}

		
	    @Override
	    String getWebAddress() {
	    String webAddress = "http://www.site.example/articles_all.htm";    	
	    return webAddress;
	    }

	    
}
