/*
 * Loads referrals from the bundled JSON asset once, at construction, and publishes the visible
 * rows through LiveData. Loading parses the "referrals" array with Gson, orders it by category and
 * puts a header holder before each category's first referral. referralList keeps every holder;
 * filterList derives the shown rows from it, with one category open at a time.
 */
package com.lanmenix.depression.info.referrals;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenix.depression.utilities.JsonConverter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReferralListViewModel extends AndroidViewModel {
    private final MutableLiveData<List<ReferralHolder>> referralHolderLiveData =
            new MutableLiveData<>();
    private final List<ReferralHolder> referralList = new ArrayList<>();

    public ReferralListViewModel(@NonNull Application application) {
        super(application);
        loadReferralList();
    }

    private void loadReferralList(){
        JSONObject referralJSON;
        JSONArray referralArray;
        try {
            referralJSON = new JSONObject(JsonConverter.loadJSONFromAsset("referrals", getApplication()));
            referralArray = referralJSON.getJSONArray("referrals");

            Gson gson = new Gson();
            Type listType = new TypeToken<List<Referral>>() {}.getType();
            // The array is turned back into its JSON text for Gson to parse into Referral objects.
            List<Referral> referralList = gson.fromJson(referralArray + "", listType);

            referralList = sortArticles(referralList);

            this.referralList.addAll(mapToReferralHolder(referralList));

            //initialize view with headers only as closed
            ReferralHolder referralHolder = new ReferralHolder();
            // A fresh Referral has a null category and the dummy holder is not expanded, so
            // filterList matches no category and collapses every row: the first list shows headers
            // only.
            referralHolder.referral = new Referral();
            ReferralCommand referralCommand =
                    new ReferralCommand(referralHolder, 0, ReferralCommand.Command.HEADER_CLICK);
            referralHolderLiveData.postValue(filterList(this.referralList, referralCommand));

        } catch (JSONException e) {
            // A JSONException leaves referralList empty and the LiveData never set, so the screen
            // lists nothing.
            e.printStackTrace();
        }
    }

    /**
     * Returns the first holder whose id matches ignoring case, or null; for a category's first
     * referral, the header holder, which shares that Referral, comes first.
     */
    ReferralHolder getSelectedReferral(String id){
        for(ReferralHolder referralHolder:referralList){
            if(referralHolder.referral.id.equalsIgnoreCase(id)){
                return referralHolder;
            }
        }
        return null;
    }

    /**
     * Orders referrals by category name, ignoring case, and Collections.sort's stability keeps
     * JSON order inside each category. Categories first seen as "b", "A", "c" come out as A, b, c.
     */
    private List<Referral> sortArticles(List<Referral> referralList){
        List<String> categoryNames = new ArrayList<>();
        for (Referral referral : referralList){
            String category = referral.category;
            if (!categoryNames.contains(category)) {
                categoryNames.add(category);
            }
        }

        Collections.sort(categoryNames, String.CASE_INSENSITIVE_ORDER);

        Collections.sort(referralList, (a1, a2) ->
                Integer.compare(categoryNames.indexOf(a1.category), categoryNames.indexOf(a2.category)));

        return referralList;
    }

    private List<ReferralHolder> mapToReferralHolder(List<Referral> referralList){
        List<ReferralHolder> referralHolderList = new ArrayList<>();
        // Starting from "" means a referral with an empty category gets no header of its own.
        String lastCategory = "";
        for (Referral referral : referralList) {
            if (!lastCategory.equals(referral.category)) {
                lastCategory = referral.category;
                // [A1, A2, B1] becomes [header A, A1, A2, header B, B1]; the header holds its
                // category's first Referral so filterList can read the category from it.
                ReferralHolder referralHolder = new ReferralHolder();
                referralHolder.isExpanded = false;
                referralHolder.isHeader = true;
                referralHolder.headerText = lastCategory;
                referralHolder.referral = referral;
                referralHolderList.add(referralHolder);
            }

            ReferralHolder referralHolder = new ReferralHolder();
            referralHolderList.add(referralHolder);
            referralHolder.referral = referral;
            referralHolder.isHeader = false;
        }
        return referralHolderList;
    }

    void headerClicked(ReferralCommand referralCommand){
        switch (referralCommand.command){
            case HEADER_CLICK:
                referralHolderLiveData.postValue(filterList(this.referralList, referralCommand));
                break;
            default:
                break;
        }
    }

    private List<ReferralHolder> filterList(final List<ReferralHolder> referralList,
                                            ReferralCommand referralCommand){
        String selectedCategory;
        // Tapping an open header selects "", closing every named category; tapping a closed one
        // selects its category. Flags are written onto the shared holders, and only headers plus
        // expanded rows are returned. Tapping closed header A gives [header A, A1, A2, header B];
        // tapping it again gives [header A, header B].
        if(referralCommand.referralHolder.isExpanded){
            selectedCategory = "";
        } else {
            selectedCategory = referralCommand.referralHolder.referral.category;
        }

        List<ReferralHolder> filteredReferralList = new ArrayList<>();
        for (ReferralHolder referralHolder: referralList) {
            String currentCategory = referralHolder.referral.category;
            if (currentCategory.equals(selectedCategory)){
                referralHolder.isExpanded = true;
            } else {
                referralHolder.isExpanded = false;
            }
            if(referralHolder.isHeader || referralHolder.isExpanded){
                filteredReferralList.add(referralHolder);
            }
        }
        return filteredReferralList;
    }

    LiveData<List<ReferralHolder>> getReferralList(){
        return referralHolderLiveData;
    }
}
