/*
 * Audio list built from the emotion-training string arrays. Tapping a row picks a track number and
 * a stream address by position, then starts AudiosPlay with them as the "title" and "address"
 * extras.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;

public class AudioEmotionList extends BaseList{
    @Override
    protected int getArticleArrayResId() {
        return R.array.audiosEmotionTrainingReadArray;
    }

    @Override
    protected int getDefinitionArrayResId() {
        return R.array.audiosEmotionTrainingDefinitionArray;
    }

    @Override
    protected int getTitleArrayResId() {
        return R.array.audiosEmotionTrainingTitleArray;
    }

    @Override
    protected String getRead() {
        return null;
    }

    @Override
    protected void launchArticleActivity(int position) {
        final Intent intent = new Intent(this, AudiosPlay.class);
        int title = 0;
        String url = null;
        // Positions outside 0 to 8 match no case, so the intent carries title 0 and a null
        // address.
        switch (position) {
            case 0:
                // Row 0 depends on the inherited packageName. For one specific package it sends
                // track 29 with no address; for every other package it sends track 10 with its
                // stream.
                if (packageName.equalsIgnoreCase("com.lanmenix.sportpsych")) {
                    title = 29;
                } else {
                    title = 10;
                    // Calling toString on the parsed Uri gives back the string as written, so the
                    // address is passed unchanged.
                    url = Uri.parse("http://mindcoach.example/mp3/rainbow.mp3").toString();
                }
                break;
            case 1:
                title = 12;
                url = Uri.parse("http://mindcoach.example/mp3/lovingkindness.mp3").toString();
                break;
            case 2:
                title = 13;
                url = Uri.parse("http://mindcoach.example/mp3/lovingkindnessmusic.mp3").toString();
                break;
            case 3:
                title = 14;
                url = Uri.parse("http://mindcoach.example/mp3/compassion.mp3").toString();
                break;
            case 4:
                title = 15;
                url = Uri.parse("http://mindcoach.example/mp3/compassionmusic.mp3").toString();
                break;

            case 5:
                title = 16;
                url = Uri.parse("http://mindcoach.example/mp3/mindfulbreathing.mp3").toString();
                break;
            case 6:
                title = 17;
                url = Uri.parse("http://mindcoach.example/mp3/tenseandrelease.mp3").toString();
                break;
            case 7:
                title = 18;
                url = Uri.parse("http://mindcoach.example/mp3/musclescan.mp3").toString();
                break;
            case 8:
                title = 19;
                url = Uri.parse("http://mindcoach.example/mp3/stretching.mp3").toString();
                break;
        }
        intent.putExtra("title", title);
        // The address is null in the package-specific row 0 case, so the receiver gets a track
        // number without a stream.
        intent.putExtra("address", url);
        startActivity(intent);
    }

    @Override
    protected String getListTitle() {
        return getResources().getString(R.string.txtnavaudios).toUpperCase();
    }

    @Override
    protected void getExtras() {

    }

    @Override
    String getWebAddress() {
        return "http://www.mindcoach.example/downloads.htm";
    }
}
