/*
 * Shows a vertical list of entries that InfoListViewModel loads from the asset named by
 * R.string.apps_assets, drawn by InfoListAdapter. The adapter reports taps as InfoCommand values
 * posted into a MutableLiveData that this fragment observes. Only the VIEW command is acted on, by
 * opening the entry's url with an ACTION_VIEW intent. The adapter field is set in addInitialView
 * and must exist before the observer in onActivityCreated delivers a list.
 */
package com.lanmenix.depression.apps;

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
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.info.infolist.InfoCommand;
import com.lanmenix.depression.info.infolist.InfoListAdapter;
import com.lanmenix.depression.info.infolist.InfoListViewModel;

/**
 * The publisher's other apps, read from the apps asset. A tap opens the app's store page.
 */
public class AppListFragment extends BaseFragment {

    private InfoListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.app_list;
    }

    @Override
    protected void addInitialView(View view) {
        TextView headerTV = view.findViewById(R.id.headerTV);
        headerTV.setText(R.string.nav_apps);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MutableLiveData<InfoCommand> commands = new MutableLiveData<>();
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so commands from an old adapter do not reach a later view.
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        adapter = new InfoListAdapter(commands);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InfoListViewModel infoListViewModel = new ViewModelProvider(this).get(InfoListViewModel.class);
        infoListViewModel.getVideoList(getResources().getString(R.string.apps_assets)).observe(getViewLifecycleOwner(),
                infoHolders -> adapter.submitList(infoHolders));
    }

    public void onCommand(InfoCommand infoCommand) {
        if (infoCommand.command == InfoCommand.Command.VIEW) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(infoCommand.infoHolder.info.url)));
        }
    }
}
