package com.lanmenix.depression.info.infolist;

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

/**
 * A titled list read from a JSON asset (FAQs, diary examples, articles). A tap on a row calls
 * launchViewFragment with the row's id, stored rating and title.
 */
public abstract class BaseInfoListFragment extends BaseFragment {
    protected InfoListViewModel mInfoListViewModel;
    /**
     * The asset name, the text of getJsonFileName(); set in onActivityCreated.
     */
    protected String mAssetsFile;
    protected InfoListAdapter adapter;

    public abstract void launchViewFragment(String id, float rating, String title);

    /**
     * A string resource whose text is the asset name.
     */
    public abstract int getJsonFileName();

    public abstract int getTitleResourceId();

    public abstract String getUrlForLogo();

    @Override
    protected int getLayoutId() {
        return R.layout.info_list_recyclerview;
    }

    @Override
    protected void addInitialView(View rootView) {
        TextView headerTV = rootView.findViewById(R.id.headerTV);
        headerTV.setText(getTitleResourceId());
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setLogoUrl(getUrlForLogo());
        }
        RecyclerView recyclerView = rootView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        MutableLiveData<InfoCommand> commands = new MutableLiveData<>();
        // Observed on the view lifecycle, so commands stop when the view is destroyed.
        commands.observe(getViewLifecycleOwner(), this::onCommand);
        adapter = new InfoListAdapter(commands);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Shows the list without ratings; a subclass that has ratings asks for the list again with
     * them after calling this.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAssetsFile = getString(getJsonFileName());
        mInfoListViewModel = new ViewModelProvider(this).get(InfoListViewModel.class);
        mInfoListViewModel.getInfoList(mAssetsFile, null, null).observe(getViewLifecycleOwner(),
                infoHolders -> adapter.submitList(infoHolders));
    }

    private void onCommand(final InfoCommand infoCommand) {
        switch (infoCommand.command) {
            case VIEW:
                launchViewFragment(infoCommand.infoHolder.info.id, infoCommand.infoHolder.rating,
                        infoCommand.infoHolder.info.title);
                break;
            default:
                throw new UnsupportedOperationException("Unhandled command " + infoCommand.command);
        }
    }
}
