/*
 * Screen listing referrals grouped under collapsible category headers, with three fixed web links
 * above and a button that offers to email for provider information. addInitialView wires the
 * links, builds the RecyclerView with a ReferralListAdapter and a command LiveData, and submits
 * every list the fragment-scoped ReferralListViewModel publishes. Rows post commands. onCommand
 * sends a header click back to the view model, which republishes the filtered list, and turns a
 * view request into a navigation command holding the referral id.
 */
package com.lanmenix.depression.info.referrals;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmenix.depression.R;
import com.lanmenix.depression.activities.MainActivity;
import com.lanmenix.depression.basefragments.BaseFragment;
import com.lanmenix.depression.navigation.NavigationCommand;
import com.lanmenix.depression.navigation.NavigationViewModel;
import com.lanmenix.depression.utilities.ActionBarTitleSetter;
import com.lanmenix.depression.views.ButtonAccentMain;

public class ReferralListFragment extends BaseFragment {
    private ReferralListViewModel mReferralListViewModel;
    private ReferralListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.referral_list_recyclerview;
    }

    @Override
    protected void addInitialView(@NonNull final View view) {
        // Setup is skipped entirely while no activity is attached; the host is then cast to
        // MainActivity, so it must be one.
        if (getLifecycleActivity() != null) {
            setABCTLink(view);
            setSuicideLink(view);
            setDrFrankLink(view);
            setProviderInfo(view);

            ((MainActivity)getLifecycleActivity()).setLogoUrl(getUrlForLogo());

            final TextView headerTextView = view.findViewById(R.id.headerTV);
            headerTextView.setText(getTitleResourceId());

            RecyclerView recyclerView = view.findViewById(R.id.list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));

            // Rows post into this LiveData, and postValue delivers on the main thread, so
            // onCommand runs there; if several posts arrive before delivery, only the last is
            // delivered.
            MutableLiveData<ReferralCommand> commands = new MutableLiveData<>();
            // Observing with the view lifecycle owner removes the observer when the view is
            // destroyed, so a re-created view does not stack observers.
            commands.observe(getViewLifecycleOwner(), this::onCommand);
            adapter = new ReferralListAdapter(commands);
            recyclerView.setAdapter(adapter);

            // Scoped to this fragment, so the loaded list and the open category survive
            // configuration changes.
            mReferralListViewModel = new ViewModelProvider(this).get(ReferralListViewModel.class);
            mReferralListViewModel.getReferralList().observe(getViewLifecycleOwner(),
                    referralHolders -> adapter.submitList(referralHolders));
        }
    }

    private void setABCTLink(View view){
        SpannableString ss = new SpannableString("Association for Behavioral and Cognitive Therapies");
        // The span end equals the label length, 50; changing the label means changing this index,
        // and an end past the length throws.
        ss.setSpan(new URLSpan("https://www.findcbt.org/FAT/"), 0, 50, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final TextView infoTV =  view.findViewById(R.id.txt_referral_link);
        infoTV.setText(ss);
        Linkify.addLinks(infoTV, Linkify.WEB_URLS);
        // LinkMovementMethod makes the URLSpan respond to taps.
        infoTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setSuicideLink(View view){
        SpannableString ss = new SpannableString("National Suicide Prevention Lifeline");
        // 36 is the label length, so the whole label is the link.
        ss.setSpan(new URLSpan("https://suicidepreventionlifeline.org/"), 0, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final TextView infoTV =  view.findViewById(R.id.txt_suicide_link);
        infoTV.setText(ss);
        Linkify.addLinks(infoTV, Linkify.WEB_URLS);
        infoTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setDrFrankLink(View view){
        SpannableString ss = new SpannableString("Telehealth Services with Dr. Jordan Smith");
        // 41 is the label length, so the whole label is the link.
        ss.setSpan(new URLSpan("https://www.app-maker.example/contact_info.htm"), 0, 41, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        final TextView infoTV =  view.findViewById(R.id.txt_drfrank_link);
        infoTV.setText(ss);
        Linkify.addLinks(infoTV, Linkify.WEB_URLS);
        infoTV.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void setProviderInfo(View view){
        ButtonAccentMain button = view.findViewById(R.id.btn_info_for_providers);
        button.setOnClickListener(v ->{
            openProviderInfoDialog();
        });
    }
    
    /**
     * Does nothing without a context. The positive button opens a chooser for a plain-text send
     * intent with recipient, subject and body filled in, while the negative button and cancel both
     * just dismiss.
     */
    private void openProviderInfoDialog(){
        if (getContext()!=null){
            new AlertDialog.Builder(getContext(), R.style.AlertDialogTheme)
                    .setPositiveButton(getString(R.string.email_button),
                            (dialog, which) -> {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("text/plain");
                        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"provider-info@app-maker.example"});
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.provider_info));
                        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.provider_info_email));
                        Intent chooserIntent = Intent.createChooser(sendIntent, getResources().getString(R.string.txtsendusing));
                        startActivity(chooserIntent);

                    })
                    .setNegativeButton(getString(R.string.txtnotnow), (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .setOnCancelListener(DialogInterface::dismiss)
                    .setIcon(R.drawable.excelicon)
                    .setMessage(R.string.txt_provider_message)
                    .setTitle(R.string.provider_info)
                    .create().show();
        }
    }

    private int getTitleResourceId() {
        return R.string.txtreferrallist;
    }

    private String getUrlForLogo(){
        return "https://www.app-maker.example/referrals.htm";
    }

    /**
     * The host activity must implement ActionBarTitleSetter, or this cast throws during attach.
     */
    @Override
    public void onAttach(@NonNull Activity context) {
        super.onAttach(context);
        ((ActionBarTitleSetter)context).setTitle(getString(R.string.txtnavreferrals));
    }

    /**
     * VIEW opens the detail screen by referral id, and HEADER_CLICK toggles a category; the
     * default case is reached only if Command gains a value not handled here.
     */
    private void onCommand(ReferralCommand referralCommand){
        switch (referralCommand.command){
            case VIEW:
                launchViewFragment(referralCommand.referralHolder.referral.id);
                break;
            case HEADER_CLICK:
                mReferralListViewModel.headerClicked(referralCommand);
                break;
            default:
                throw new UnsupportedOperationException("Unhandled command " + referralCommand.command);
        }
    }

    private void launchViewFragment(String id) {
        if(getLifecycleActivity() != null) {
            NavigationCommand navigationCommand = new NavigationCommand(
                    NavigationCommand.FragmentId.REFERRAL);
            navigationCommand.id = id;
            // The navigation model comes from the activity, so the host's shared instance receives
            // the command rather than one scoped to this fragment.
            NavigationViewModel navigationViewModel = new ViewModelProvider(getLifecycleActivity()).get(NavigationViewModel.class);
            navigationViewModel.updateCurrentFragment(navigationCommand);
        }
    }
}
