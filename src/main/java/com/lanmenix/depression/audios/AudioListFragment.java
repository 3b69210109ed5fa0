package com.lanmenix.depression.audios;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.lanmenix.depression.Constants;
import com.lanmenix.depression.R;
import com.lanmenix.depression.info.infolist.InfoCommand;

/**
 * The audio library: every audio of the asset, played (or its music track) with the audio
 * drawable table.
 */
public class AudioListFragment extends BaseAudioFragment {

    private AudioListAdapter adapter;

    @Override
    protected String getNameOfAssetsFile() {
        return getResources().getString(R.string.audios_assets);
    }

    @Override
    protected void addAdapter() {
        MutableLiveData<InfoCommand> commands = new MutableLiveData<>();
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        adapter = new AudioListAdapter(commands);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mInfoListViewModel.getVideoList(mAssets).observe(getViewLifecycleOwner(), infoHolders -> adapter.submitList(infoHolders));
    }

    public void onCommand(InfoCommand infoCommand) {
        switch (infoCommand.command) {
            case PLAY:
                playAudio(infoCommand.infoHolder.info, false, Constants.AUDIO_DRAWABLES);
                break;
            case PLAY_MUSIC:
                playAudio(infoCommand.infoHolder.info, true, Constants.AUDIO_DRAWABLES);
                break;
            default:
                throw new UnsupportedOperationException("Unhandled command " + infoCommand.command);
        }
    }

    @Override
    protected int getHeaderString() {
        return R.string.menu_audios;
    }

    @Override
    public void onVisibilityChanged(int visibility) {

    }

    @Override
    public String getUrlForLogo() {
        return "https://www.audioapp.example/downloads.htm";
    }
}
