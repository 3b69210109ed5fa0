/*
 * Audio list built from the general audio string arrays. Tapping a row picks a track number and,
 * for most rows, a stream address by position, then starts AudiosPlay with them as the "title" and
 * "address" extras.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.net.Uri;

public class AudioList extends BaseList{
    @Override
    protected int getArticleArrayResId() {
        return R.array.audiosReadArray;
    }

    @Override
    protected int getDefinitionArrayResId() {
        return R.array.audiosDefinitionArray;
    }

    @Override
    protected int getTitleArrayResId() {
        return R.array.audiosTitleArray;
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
        // Rows 0 to 9 map straight to tracks 0 to 9, and row 10 jumps to 32. Rows 11 to 14 send
        // the same tracks, 12 to 15, and the same addresses as rows 1 to 4 of the emotion list.
        switch (position) {
            case 0:
                title = 0;
                url = Uri.parse("http://mindcoach.example/mp3/meadow.mp3").toString();
                break;
            case 1:
                title = 1;
                url = Uri.parse("http://mindcoach.example/mp3/meadowmusic.mp3").toString();
                break;
            case 2:
                title = 2;
                url = Uri.parse("http://mindcoach.example/mp3/cabin.mp3").toString();
                break;
            case 3:
                title = 3;
                url = Uri.parse("http://mindcoach.example/mp3/cabinmusic.mp3").toString();
                break;

            case 4:
                title = 4;
                url = Uri.parse("http://mindcoach.example/mp3/farm.mp3").toString();
                break;
            case 5:
                title = 5;
                url = Uri.parse("http://mindcoach.example/mp3/farmmusic.mp3").toString();
                break;
            case 6:
                title = 6;
                url = Uri.parse("http://mindcoach.example/mp3/beach.mp3").toString();
                break;
            case 7:
                title = 7;
                url = Uri.parse("http://mindcoach.example/mp3/beachmusic.mp3").toString();
                break;
            case 8:
                title = 8;
                url = Uri.parse("http://mindcoach.example/mp3/forest.mp3").toString();
                break;
            case 9:
                title = 9;
                url = Uri.parse("http://mindcoach.example/mp3/forestmusic.mp3").toString();
                break;
            case 10:
                title = 32;
                url = Uri.parse("http://mindcoach.example/mp3/fishing.mp3").toString();
                break;
            case 11:
                title = 12;
                url = Uri.parse("http://mindcoach.example/mp3/lovingkindness.mp3").toString();
                break;
            case 12:
                title = 13;
                url = Uri.parse("http://mindcoach.example/mp3/lovingkindnessmusic.mp3").toString();
                break;
            case 13:
                title = 14;
                url = Uri.parse("http://mindcoach.example/mp3/compassion.mp3").toString();
                break;
            case 14:
                title = 15;
                url = Uri.parse("http://mindcoach.example/mp3/compassionmusic.mp3").toString();
                break;
            // Rows 15 and 16 continue with tracks 20 and 21, skipping 16 to 19, which are used
            // only by the emotion list.
            case 15:
                title = 20;
                url = Uri.parse("http://mindcoach.example/mp3/lotus.mp3").toString();
                break;
            case 16:
                title = 21;
                url = Uri.parse("http://mindcoach.example/mp3/lotusmusic.mp3").toString();
                break;
            // Rows 17 and 18 set only a track number, so their address extra stays null.
            case 17:
                title = 65;
                break;
            case 18:
                title = 66;
                break;
        }
        // A position above 18 matches no case and sends title 0 with a null address. No listed row
        // uses that pairing, because row 0 sends track 0 together with its stream.
        intent.putExtra("title", title);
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
