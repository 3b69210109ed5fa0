/*
 * Screen for the help-now audio list. addAdapter creates the command LiveData that card buttons
 * post to, and onCommand turns PLAY and PLAY_MUSIC into playAudio calls. The list data arrives
 * from the view model in onActivityCreated, which relies on onViewCreated having already built the
 * adapter and set mAssets.
 */
package com.lanmenix.depression.audios.helpnow;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.lanmenix.depression.Constants;
import com.lanmenix.depression.R;
import com.lanmenix.depression.audios.BaseAudioFragment;
import com.lanmenix.depression.info.infolist.InfoCommand;

public class AudioHelpNowListFragment extends BaseAudioFragment {

    private AudioHelpNowListAdapter adapter;

    @Override
    protected String getNameOfAssetsFile(){
        return getResources().getString(R.string.audios_help_assets);
    }
    @Override
    protected void addAdapter() {
        mAssets = getResources().getString(R.string.audios_help_assets);
        MutableLiveData<InfoCommand> commands = new MutableLiveData<>();
        // Observed with the view lifecycle, so commands stop arriving once the view is destroyed;
        // holders use postValue, so delivery happens on the main thread.
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        adapter = new AudioHelpNowListAdapter(commands);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each list the view model emits replaces the adapter contents through submitList.
        mInfoListViewModel.getVideoList(mAssets).observe(getViewLifecycleOwner(), infoHolders -> adapter.submitList(infoHolders));
    }

    public void onCommand(InfoCommand infoCommand) {
        switch (infoCommand.command) {
            case PLAY:
                // The drawables array is non-null, so playAudio plays the item's url field here.
                playAudio(infoCommand.infoHolder.info, false, Constants.AUDIO_HELP_NOW_DRAWABLES);
                break;
            case PLAY_MUSIC:
                playAudio(infoCommand.infoHolder.info, true, Constants.AUDIO_HELP_NOW_DRAWABLES);
                break;
            default:
                // Holders in this list only post PLAY and PLAY_MUSIC.
                throw new UnsupportedOperationException("Unhandled command " + infoCommand.command);
        }
    }

    @Override
    protected int getHeaderString() {
        return R.string.audios;
    }

    @Override
    public void onVisibilityChanged(int visibility) {

    }

    @Override
    public String getUrlForLogo(){
        return "https://www.audioapp.example/downloads.htm";
    }


}
