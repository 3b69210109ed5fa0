/*
 * Lists videos and opens one in another app when its play button is pressed. addInitialView sets
 * the header, the logo address and a RecyclerView whose adapter posts commands into a LiveData
 * observed here; onActivityCreated then gets the video list from InfoListViewModel and submits
 * each emitted list to that adapter.
 */
package com.lanmenix.depression.videos;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.info.Info;
import com.lanmenix.depression.info.infolist.InfoCommand;
import com.lanmenix.depression.info.infolist.InfoListViewModel;

public class VideoListFragment extends BaseFragment {

    private VideoListAdapter adapter;
    private InfoListViewModel mInfoListViewModel;

    @Override
    protected void addInitialView(View view) {
        TextView headerTV = view.findViewById(R.id.headerTV);
        headerTV.setText(R.string.txt_videos);
        // Without a host activity, the logo, list and adapter are not set up; the cast needs the
        // host to be MainActivity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setLogoUrl(getUrlForLogo());
            RecyclerView recyclerView = view.findViewById(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            MutableLiveData<InfoCommand> commands = new MutableLiveData<>();
            // Observed with the view lifecycle, so commands reach onCommand only while the view is
            // started; holders use postValue, so when several posts arrive before dispatch only
            // the last is delivered.
            commands.observe(getViewLifecycleOwner(), this::onCommand);
            adapter = new VideoListAdapter(commands);
            recyclerView.setAdapter(adapter);
        }
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mInfoListViewModel = new ViewModelProvider(this).get(InfoListViewModel.class);
        // The observer relies on adapter, which exists only if addInitialView ran with an activity
        // attached.
        mInfoListViewModel.getVideoList(getResources().getString(R.string.videos_assets)).observe(getViewLifecycleOwner(),
                infoHolders -> adapter.submitList(infoHolders));
    }
    public void onCommand(InfoCommand infoCommand) {
        switch (infoCommand.command) {
            case PLAY:
                playVideo(infoCommand.infoHolder.info);
                break;
            default:
                throw new UnsupportedOperationException("Unhandled command " + infoCommand.command);
        }
    }
    private void playVideo(final Info info) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.url));
        // Throws ActivityNotFoundException when no installed app can view the URI.
        startActivity(browserIntent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.audio_recyclerview;
    }
    public String getUrlForLogo() {

        return "https://www.selfhelp-app.example/downloads.htm";
    }

}
