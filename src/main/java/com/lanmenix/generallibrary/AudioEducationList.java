/*
 * Audio list built from the education string arrays. Tapping a row reads that row's displayed
 * title, compares it with a chain of string resources, and passes the matching track number to
 * AudiosPlay as the "title" extra. No address extra is sent from this list.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;

public class AudioEducationList extends BaseList{
    @Override
    protected int getArticleArrayResId() {
        return R.array.audiosEducationReadArray;
    }

    @Override
    protected int getDefinitionArrayResId() {
        return R.array.audiosEducationDefinitionArray;
    }

    @Override
    protected int getTitleArrayResId() {
        return R.array.audiosEducationTitleArray;
    }

    @Override
    protected String getRead() {
        return null;
    }

    @Override
    protected void launchArticleActivity(int position) {
        final Intent intent = new Intent(this, AudiosPlay.class);
        // The starting value and the final else both give 11, so a title that matches nothing
        // opens the same track as the first branch.
        int title = 11;
        String[] titlesArray = getResources().getStringArray(R.array.audiosEducationTitleArray);
        // Reads the same array that getTitleArrayResId gives the list, so position must lie within
        // its length.
        String name = titlesArray[position]; //note selected track name
        // Matching is done on displayed text, ignoring case, rather than on position, so
        // reordering the array resource keeps each row's track. Each branch fetches its comparison
        // string again, so a late match costs one resource lookup for every branch tested. When
        // two resource strings hold the same text, only the earlier branch can be reached.
        if (name.equalsIgnoreCase(getResources().getString(R.string.assistance_title))) {
            title = 11;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.changeyourselftitle))) {
            title = 62;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.balloonmotivationtitle))) {
            title = 63;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.rationalthinkingtitle))) {
            title = 61;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.secretofhappinesstitle))) {
            title = 64;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.selfesteemtrain_link))) {
            title = 24;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.relaxationtitle))) {
            title = 36;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.selfesteemfullmusictitle))) {
            title = 25;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.cbttitle))) {
            title = 37;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.blackboardtitle))) {
            title = 22;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.cognitivediarytitle))) {
            title = 38;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.selfesteemfulltitle))) {
            title = 26;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.cbterrorstitle))) {
            title = 39;
        } else if (name.equalsIgnoreCase(getResources().getString(R.string.selfesteemfullmusictitle))) {
            title = 27;
        } else if  (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title))) {
            title = 86;
        } else if  (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title1))) {
            title = 87;
        } else if  (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title2))) {
            title = 88;
        } else if  (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title3))) {
            title = 89;
        } else if  (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title4))) {
            title = 90;
        } else if  (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title5))) {
            title = 91;
        } else if  (name.equalsIgnoreCase(getResources().getString(R.string.suggestions50title6))) {
            title = 92;
        } else if  (name.equalsIgnoreCase(getResources().getString(R.string.stressprimertitle))) {
            title = 93;
        } else if  (name.equalsIgnoreCase(getResources().getString(R.string.resourcestitle))) {
            title = 94;
        } else {
            title = 11;
        }

        // Only the track number is sent, which differs from the emotion and general audio lists,
        // which also send an address.
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    protected String getListTitle() {
        // Uses the shared audio navigation string, upper-cased with the default locale, so every
        // audio list shows the same heading.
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
