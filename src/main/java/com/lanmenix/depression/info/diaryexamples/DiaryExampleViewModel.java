/*
 * Gives the diary example screens access to example content and to user ratings. Each lookup reads
 * the content straight from the examples JSON asset. Ratings are read and written through the
 * application's InfoRepository, and its ratings LiveData is fetched once in the constructor and
 * then reused.
 */
package com.lanmenix.depression.info.diaryexamples;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.lanmenix.depression.CBTAppLock;
import com.lanmenix.depression.R;
import com.lanmenix.depression.data.repository.InfoRepository;
import com.lanmenix.depression.utilities.JsonConverter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiaryExampleViewModel extends AndroidViewModel {
    private final InfoRepository mRepository;
    private LiveData<List<DiaryExample>> mObservableExampleRatings;

    public DiaryExampleViewModel(Application application) {
        super(application);
        // The Application must be a CBTAppLock, or this cast throws ClassCastException.
        mRepository = ((CBTAppLock) application).getInfoRepository();
        mObservableExampleRatings = mRepository.getExampleRatings();
    }

    DiaryExample getSelectedExample(final String id) {
        DiaryExample example = null;
        String assetName = getApplication().getString(R.string.examples_assets);
        try {
            JSONObject obj = new JSONObject(JsonConverter.loadJSONFromAsset(assetName,
                    getApplication()));
            // The asset's name also serves as the key of the JSON array inside it.
            JSONArray examplesJson = obj.getJSONArray(assetName);

            Gson gson = new Gson();
            Type listType = new TypeToken<List<DiaryExample>>() {
            }.getType();
            List<DiaryExample> examples = gson.fromJson(String.valueOf(examplesJson), listType);
            // The first match ignoring case wins. If nothing matches, or parsing throws
            // JSONException, the method returns null.
            for (DiaryExample ex : examples) {
                if (ex.id.equalsIgnoreCase(id)) {
                    example = ex;
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return example;
    }

    void saveExampleRating(final String exampleId, final float ratingValue) {
        // Only the id and rating are set, so every other field of the saved object stays null.
        DiaryExample example = new DiaryExample();
        example.id = exampleId;
        example.rating = ratingValue;
        mRepository.insertExampleRating(example);
    }

    LiveData<List<DiaryExample>> getExampleRatings() {
        return mObservableExampleRatings;
    }
}
