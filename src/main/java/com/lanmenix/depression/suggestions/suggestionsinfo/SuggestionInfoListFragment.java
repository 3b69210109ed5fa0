package com.lanmenix.depression.suggestions.suggestionsinfo;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.suggestions.SuggestionViewModel;
import com.lanmenix.depression.utilities.ActionBarTitleSetter;

//this class creates the fragment listing suggestions information
public class SuggestionInfoListFragment extends BaseFragment {

    @Override
    protected void addInitialView(View rootView) {
        TextView headerTV;
        headerTV = rootView.findViewById(R.id.headerTV);
        headerTV.setText(R.string.txt_healthy_activities);
        //make the adapter and set it to the recycler view
        if(getActivity()!=null) {
            // Set up the list.
            RecyclerView recyclerView = rootView.findViewById(R.id.list);
            recyclerView.setLayoutManager(
                    new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // This channel exists only inside this method. It is observed with the view
            // lifecycle as owner, so it is removed when this fragment's view is destroyed.
            final MutableLiveData<SuggestionsInfoCommand> mCommands = new MutableLiveData<>();
            mCommands.observe(getViewLifecycleOwner(), this::onCommand);

            final SuggestionInfoListAdapter mAdapter =
                    new SuggestionInfoListAdapter(mCommands);
            recyclerView.setAdapter(mAdapter);

            // Set the list of data to display using the adapter.
            //get the values from string array
            String[] strTitle = getActivity().getResources().getStringArray(R.array.suggestions_title_array);
            String[] strDef = getActivity().getResources().getStringArray(R.array.suggestions_definitions_array);
            String[] strDesc = getActivity().getResources().getStringArray(R.array.suggestions_description_array);

            String[] strLink = getActivity().getResources().getStringArray(R.array.suggestions_link_array);
            String[] strLinkTitle = getActivity().getResources().getStringArray(R.array.suggestions_link_title_array);

            // Scoped to this fragment, so the view model outlives configuration changes but not
            // removal of the fragment.
            SuggestionViewModel suggestionViewModel =
                    new ViewModelProvider(this).get(SuggestionViewModel.class);

            // Observed with the view lifecycle, so updates stop when the view is destroyed and a
            // recreated view registers again. Each emitted list is diffed by the adapter.
            suggestionViewModel.getSuggestionInfoList(
                    strTitle, strDef, strDesc, strLink, strLinkTitle)
                        .observe(getViewLifecycleOwner(), mAdapter::submitList);
        }
    }

    @Override
    public void onAttach(final Activity activity) {
        // The host activity must implement ActionBarTitleSetter, otherwise this cast throws
        // ClassCastException.
        super.onAttach(activity);
        ((ActionBarTitleSetter) activity).setTitle(getString(R.string.txt_healthy_activities));
    }


    private void onCommand(SuggestionsInfoCommand suggestionsInfoCommand) {
        switch (suggestionsInfoCommand.command) {
            case DESCRIPTION_CLICK:

                break;
            default:
                // Every command other than DESCRIPTION_CLICK, including VIEW, throws here.
                throw new UnsupportedOperationException(
                        "Unhandled command " + suggestionsInfoCommand.command);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.suggestions_info_recyclerview;
    }
}
