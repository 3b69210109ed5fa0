package com.lanmenix.depression.info.infolist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lanmenix.depression.Constants;
import com.lanmenix.depression.R;
import com.lanmenix.depression.info.Info;
import com.lanmenix.depression.info.article.Article;
import com.lanmenix.depression.info.diaryexamples.DiaryExample;
import com.lanmenix.depression.utilities.JsonConverter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the info list assets (videos, audios, FAQs, diary examples, articles) into rows. Each asset
 * is an object whose array sits under the asset's own name; each element is read into an Info by
 * field name, and an element with a bitmap_id gets that picture from the drawable table of its
 * list. An asset is read once per view model.
 */
public class InfoListViewModel extends AndroidViewModel {
    private final Map<String, List<Info>> mInfoLists = new HashMap<>();

    public InfoListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The rows of a video or audio list, in asset order.
     */
    public LiveData<List<InfoHolder>> getVideoList(final String assetName) {
        MutableLiveData<List<InfoHolder>> infoHolders = new MutableLiveData<>();
        infoHolders.setValue(createInfoHolders(getInfos(assetName), null, null));
        return infoHolders;
    }

    /**
     * The rows of an info list, each with the stored rating of the article or example of the same
     * id. Either list of ratings may be null.
     */
    public LiveData<List<InfoHolder>> getInfoList(final String assetsFile, final List<Article> articleRatings,
                                                  final List<DiaryExample> exampleRatings) {
        MutableLiveData<List<InfoHolder>> infoHolders = new MutableLiveData<>();
        infoHolders.setValue(createInfoHolders(getInfos(assetsFile), articleRatings, exampleRatings));
        return infoHolders;
    }

    private List<InfoHolder> createInfoHolders(final List<Info> infos, final List<Article> articleRatings,
                                               final List<DiaryExample> exampleRatings) {
        List<InfoHolder> infoHolders = new ArrayList<>();
        for (Info info : infos) {
            InfoHolder infoHolder = new InfoHolder();
            infoHolder.info = info;
            if (articleRatings != null) {
                for (Article article : articleRatings) {
                    if (article.id != null && article.id.equals(info.id)) {
                        infoHolder.rating = article.rating;
                        break;
                    }
                }
            }
            if (exampleRatings != null) {
                for (DiaryExample example : exampleRatings) {
                    if (example.id != null && example.id.equals(info.id)) {
                        infoHolder.rating = example.rating;
                        break;
                    }
                }
            }
            infoHolders.add(infoHolder);
        }
        return infoHolders;
    }

    private List<Info> getInfos(final String assetName) {
        List<Info> infos = mInfoLists.get(assetName);
        if (infos == null) {
            infos = loadInfos(assetName);
            mInfoLists.put(assetName, infos);
        }
        return infos;
    }

    /**
     * A malformed asset gives an empty list.
     */
    private List<Info> loadInfos(final String assetName) {
        List<Info> infos = new ArrayList<>();
        int[] drawables = getDrawables(assetName);
        Gson gson = new Gson();
        try {
            JSONArray array = new JSONObject(JsonConverter.loadJSONFromAsset(assetName, getApplication()))
                    .getJSONArray(assetName);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                Info info = gson.fromJson(item.toString(), Info.class);
                if (item.has("bitmap_id")) {
                    info.bitmap = ContextCompat.getDrawable(getApplication(), drawables[info.bitmap_id]);
                }
                infos.add(info);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return infos;
    }

    /**
     * The drawable table bitmap_id indexes: the video and help-now lists have their own, every
     * other list uses the audio table. The player reads the same tables.
     */
    private int[] getDrawables(final String assetName) {
        if (assetName.equals(getApplication().getString(R.string.videos_assets))) {
            return Constants.VIDEO_DRAWABLES;
        } else if (assetName.equals(getApplication().getString(R.string.audios_help_assets))) {
            return Constants.AUDIO_HELP_NOW_DRAWABLES;
        }
        return Constants.AUDIO_DRAWABLES;
    }
}
