/*
 * Audio list built from the mindfulness-training string arrays. Tapping a row turns its position
 * into a track number, sent to AudiosPlay as the "title" extra. The method never assigns an
 * address, so the "address" extra is always null.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;

public class AudioMindfulnessList extends BaseList{
    @Override
    protected int getArticleArrayResId() {
        return R.array.audiosMindfulnessTrainingReadArray;
    }

    @Override
    protected int getDefinitionArrayResId() {
        return R.array.audiosMindfulnessTrainingDefinitionArray;
    }

    @Override
    protected int getTitleArrayResId() {
        return R.array.audiosMindfulnessTrainingTitleArray;
    }

    @Override
    protected String getRead() {
        return null;
    }

    @Override
    protected void launchArticleActivity(int position) {
        final Intent intent = new Intent(this, AudiosPlay.class);
        int title = 0;
        // Never assigned below, so the address extra sent is always null.
        String url = null;
        // The mapping runs in blocks. Rows 0 to 2 give 83 to 85, rows 3 and 4 give 95 and 96, rows
        // 5 to 25 add 35 (row 5 gives 40), and rows 26 to 41 add 41. For example, row 30 gives 71.
        switch (position) {
            case 0:
                title = 83;
                break;
            case 1:
                title = 84;
                break;
            case 2:
                title = 85;
                break;
            case 3:
                title = 95;
                break;
            case 4:
                title = 96;
                break;
            // Start of the block that adds 35: row 12 gives 47 and row 25 gives 60.
            case 5:
                title = 40;
                break;
            case 6:
                title = 41;
                break;
            case 7:
                title = 42;
                break;
            case 8:
                title = 43;
                break;
            case 9:
                title = 44;
                break;
            case 10:
                title = 45;
                break;
            case 11:
                title = 46;
                break;
            case 12:
                title = 47;
                break;
            case 13:
                title = 48;
                break;
            case 14:
                title = 49;
                break;
            case 15:
                title = 50;
                break;
            case 16:
                title = 51;
                break;
            case 17:
                title = 52;
                break;
            case 18:
                title = 53;
                break;
            case 19:
                title = 54;
                break;
            case 20:
                title = 55;
                break;
            case 21:
                title = 56;
                break;
            case 22:
                title = 57;
                break;
            case 23:
                title = 58;
                break;
            case 24:
                title = 59;
                break;
            case 25:
                title = 60;
                break;
            // Start of the block that adds 41. It resumes at 67 and skips 61 to 66, numbers that
            // the education and general audio lists use.
            case 26:
                title = 67;
                break;
            case 27:
                title = 68;
                break;
            case 28:
                title = 69;
                break;
            case 29:
                title = 70;
                break;
            case 30:
                title = 71;
                break;
            case 31:
                title = 72;
                break;
            case 32:
                title = 73;
                break;
            case 33:
                title = 74;
                break;
            case 34:
                title = 75;
                break;
            case 35:
                title = 76;
                break;
            case 36:
                title = 77;
                break;
            case 37:
                title = 78;
                break;
            case 38:
                title = 79;
                break;
            case 39:
                title = 80;
                break;
            case 40:
                title = 81;
                break;
            case 41:
                title = 82;
                break;
            // Any other position, including a negative one, falls back to track 40, the same track
            // row 5 opens.
            default:
                title = 40;
                break;
        }
        intent.putExtra("title", title);
        intent.putExtra("address", url);
        startActivity(intent);

    }

    @Override
    protected String getListTitle() {
        // Heading shared with the other audio lists; only the arrays and the track mapping differ
        // between them.
        return getResources().getString(R.string.txtnavaudios).toUpperCase();
    }

    @Override
    protected void getExtras() {

    }

    @Override
    String getWebAddress() {
        return "http://www.mindcoach.example/downloads/mindfulness/1.htm";
    }
}
