package com.lanmenix.depression.audios;

import com.lanmenix.depression.R;
import com.lanmenix.depression.audios.helpnow.AudioHelpNowListFragment;

/**
 * The audio library: every audio of the asset, in the help-now screen's rows and with its play
 * commands (playAudio reads only that a drawable table is given).
 */
public class AudioListFragment extends AudioHelpNowListFragment {

    @Override
    protected String getNameOfAssetsFile() {
        return getResources().getString(R.string.audios_assets);
    }

    @Override
    protected void addAdapter() {
        super.addAdapter();
        // The help-now screen sets its own asset name there.
        mAssets = getNameOfAssetsFile();
    }

    @Override
    protected int getHeaderString() {
        return R.string.menu_audios;
    }
}
