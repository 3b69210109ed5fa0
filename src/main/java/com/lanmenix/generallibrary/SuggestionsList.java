/*
 * Shows a fixed, scrollable list of suggestions inside the base activity's navigation-drawer
 * layout and opens a detail screen when a row is tapped. onCreate installs an empty fragment on
 * first creation and then calls init, which runs initAll, sets the upper-cased title and builds
 * the list; onResume runs initAll again on every resume. listView fills the list field with one
 * map per suggestion, each holding a title, a definition and a shared tap prompt, and binds it
 * through a SimpleAdapter. The click handler matches the tapped position against getSuggestions
 * and the title resource array in Constants to choose the extra it sends.
 */
package com.lanmenix.generallibrary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Plugs into BaseActivity by overriding getNavDrawerConfiguration to choose its layout and
 * getWebAddress to give its page address; onClick is routed straight to the base class.
 */
public class SuggestionsList extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onResume() {
        // Runs initAll on every return to the foreground, so on a first start it runs twice: once
        // from init during onCreate and once here.
        super.onResume();
        initAll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set up fragment
        if (savedInstanceState == null){
            // The empty fragment is added only when there is no saved state, because after a
            // recreation the fragment manager restores its fragments itself.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new Fragment()).commit();}

        // init runs after super.onCreate because it looks up listTitle and list with findViewById,
        // which finds views only once the content layout is in place.
        init();
    }

    @Override
    protected NavDrawerActivityConfiguration getNavDrawerConfiguration() {
        NavDrawerActivityConfiguration navDrawerActivityConfiguration = super.getNavDrawerConfiguration();
        // The base configuration is reused and only its main layout is swapped; articlelistview
        // must contain the listTitle and list views, or the lookups in init and listView return
        // null and setText or setAdapter throws.
        navDrawerActivityConfiguration.setMainLayout(R.layout.articlelistview);
        return navDrawerActivityConfiguration;
    }

    private void init(){
            initAll();
            TextView listTitle = findViewById(R.id.listTitle);
            // The title is the suggestions string upper-cased in the default locale, so a resource
            // text of "Suggestions" shows as "SUGGESTIONS".
            listTitle.setText(getResources().getString(R.string.txtsuggestions).toUpperCase());

            // Builds the rows and wires the click handler; init is called only from onCreate, so
            // this runs once per activity creation.
            listView();


    }



    /**
     * Backing data for the adapter, with one map per row under the keys title, definition and
     * read; listView replaces it with a new list on each run, so rows never pile up across calls.
     */
    private ArrayList<HashMap<String, Object>> list;

    private void listView(){

        // The tap prompt is resolved once, and the same String is stored in every row, so all rows
        // show identical prompt text.
        String TAP_TO_READ_MORE = getResources().getString(R.string.txttaptoreadmore).toUpperCase();
        TextView listTitle = findViewById(R.id.listTitle);
        listTitle.setText(getResources().getString(R.string.txtsuggestions).toUpperCase());

        ListView lv = findViewById(R.id.list);

        // A fresh list for this build; the adapter created below keeps a reference to it.
        list= new ArrayList<HashMap<String,Object>>();

        // These keys are both the map keys in each row and the from array of the SimpleAdapter, so
        // a key changed in one place must also be changed in the other; TITLE is also reused as
        // the extra name in the click Intent.
        final String TITLE = "title";
        final String DEFINITION = "definition";
        final String READ = "read";
        // ARTICLE appears only in the adapter's from array; no row map puts a value under it.
        final String ARTICLE = "article";

        // Each row map follows one pattern: map hmN carries SUGGESTION(N+1)TITLE and
        // SUGGESTION(N+1)DEFINITION and is added Nth, so list index N is the ListView position N
        // the click handler later receives; for example, hm0 is row 0 built from SUGGESTION1, and
        // hm49 is row 49 built from SUGGESTION50.
        HashMap<String, Object> hm = new HashMap<>();
        hm.put(TITLE, getResources().getString(Constants.SUGGESTION1TITLE));
        hm.put(DEFINITION, getResources().getString(Constants.SUGGESTION1DEFINITION));
        hm.put(READ, TAP_TO_READ_MORE);
        list.add(hm);
        HashMap<String, Object> hm1 = new HashMap<>();
        hm1.put(TITLE, getResources().getString(Constants.SUGGESTION2TITLE));
        hm1.put(DEFINITION, getResources().getString(Constants.SUGGESTION2DEFINITION));
        hm1.put(READ, TAP_TO_READ_MORE);
        list.add(hm1);
        HashMap<String, Object> hm2 = new HashMap<>();
        hm2.put(TITLE, getResources().getString(Constants.SUGGESTION3TITLE));
        hm2.put(DEFINITION, getResources().getString(Constants.SUGGESTION3DEFINITION));
        hm2.put(READ, TAP_TO_READ_MORE);
        list.add(hm2);
        HashMap<String, Object> hm3 = new HashMap<>();
        hm3.put(TITLE, getResources().getString(Constants.SUGGESTION4TITLE));
        hm3.put(DEFINITION, getResources().getString(Constants.SUGGESTION4DEFINITION));
        hm3.put(READ, TAP_TO_READ_MORE);
        list.add(hm3);
        HashMap<String, Object> hm4 = new HashMap<>();
        hm4.put(TITLE, getResources().getString(Constants.SUGGESTION5TITLE));
        hm4.put(DEFINITION, getResources().getString(Constants.SUGGESTION5DEFINITION));
        hm4.put(READ, TAP_TO_READ_MORE);
        list.add(hm4);
        HashMap<String, Object> hm5 = new HashMap<>();
        hm5.put(TITLE, getResources().getString(Constants.SUGGESTION6TITLE));
        hm5.put(DEFINITION, getResources().getString(Constants.SUGGESTION6DEFINITION));
        hm5.put(READ, TAP_TO_READ_MORE);
        list.add(hm5);
        HashMap<String, Object> hm6 = new HashMap<>();
        hm6.put(TITLE, getResources().getString(Constants.SUGGESTION7TITLE));
        hm6.put(DEFINITION, getResources().getString(Constants.SUGGESTION7DEFINITION));
        hm6.put(READ, TAP_TO_READ_MORE);
        list.add(hm6);
        HashMap<String, Object> hm7 = new HashMap<>();
        hm7.put(TITLE, getResources().getString(Constants.SUGGESTION8TITLE));
        hm7.put(DEFINITION, getResources().getString(Constants.SUGGESTION8DEFINITION));
        hm7.put(READ, TAP_TO_READ_MORE);
        list.add(hm7);
        HashMap<String, Object> hm8 = new HashMap<>();
        hm8.put(TITLE, getResources().getString(Constants.SUGGESTION9TITLE));
        hm8.put(DEFINITION, getResources().getString(Constants.SUGGESTION9DEFINITION));
        hm8.put(READ, TAP_TO_READ_MORE);
        list.add(hm8);
        HashMap<String, Object> hm9 = new HashMap<>();
        hm9.put(TITLE, getResources().getString(Constants.SUGGESTION10TITLE));
        hm9.put(DEFINITION, getResources().getString(Constants.SUGGESTION10DEFINITION));
        hm9.put(READ, TAP_TO_READ_MORE);
        list.add(hm9);
        HashMap<String, Object> hm10 = new HashMap<>();
        hm10.put(TITLE, getResources().getString(Constants.SUGGESTION11TITLE));
        hm10.put(DEFINITION, getResources().getString(Constants.SUGGESTION11DEFINITION));
        hm10.put(READ, TAP_TO_READ_MORE);
        list.add(hm10);
        HashMap<String, Object> hm11 = new HashMap<>();
        hm11.put(TITLE, getResources().getString(Constants.SUGGESTION12TITLE));
        hm11.put(DEFINITION, getResources().getString(Constants.SUGGESTION12DEFINITION));
        hm11.put(READ, TAP_TO_READ_MORE);
        list.add(hm11);
        HashMap<String, Object> hm12 = new HashMap<>();
        hm12.put(TITLE, getResources().getString(Constants.SUGGESTION13TITLE));
        hm12.put(DEFINITION, getResources().getString(Constants.SUGGESTION13DEFINITION));
        hm12.put(READ, TAP_TO_READ_MORE);
        list.add(hm12);
        HashMap<String, Object> hm13 = new HashMap<>();
        hm13.put(TITLE, getResources().getString(Constants.SUGGESTION14TITLE));
        hm13.put(DEFINITION, getResources().getString(Constants.SUGGESTION14DEFINITION));
        hm13.put(READ, TAP_TO_READ_MORE);
        list.add(hm13);
        HashMap<String, Object> hm14 = new HashMap<>();
        hm14.put(TITLE, getResources().getString(Constants.SUGGESTION15TITLE));
        hm14.put(DEFINITION, getResources().getString(Constants.SUGGESTION15DEFINITION));
        hm14.put(READ, TAP_TO_READ_MORE);
        list.add(hm14);
        HashMap<String, Object> hm15 = new HashMap<>();
        hm15.put(TITLE, getResources().getString(Constants.SUGGESTION16TITLE));
        hm15.put(DEFINITION, getResources().getString(Constants.SUGGESTION16DEFINITION));
        hm15.put(READ, TAP_TO_READ_MORE);
        list.add(hm15);
        HashMap<String, Object> hm16 = new HashMap<>();
        hm16.put(TITLE, getResources().getString(Constants.SUGGESTION17TITLE));
        hm16.put(DEFINITION, getResources().getString(Constants.SUGGESTION17DEFINITION));
        hm16.put(READ, TAP_TO_READ_MORE);
        list.add(hm16);
        HashMap<String, Object> hm17 = new HashMap<>();
        hm17.put(TITLE, getResources().getString(Constants.SUGGESTION18TITLE));
        hm17.put(DEFINITION, getResources().getString(Constants.SUGGESTION18DEFINITION));
        hm17.put(READ, TAP_TO_READ_MORE);
        list.add(hm17);
        HashMap<String, Object> hm18 = new HashMap<>();
        hm18.put(TITLE, getResources().getString(Constants.SUGGESTION19TITLE));
        hm18.put(DEFINITION, getResources().getString(Constants.SUGGESTION19DEFINITION));
        hm18.put(READ, TAP_TO_READ_MORE);
        list.add(hm18);
        HashMap<String, Object> hm19 = new HashMap<>();
        hm19.put(TITLE, getResources().getString(Constants.SUGGESTION20TITLE));
        hm19.put(DEFINITION, getResources().getString(Constants.SUGGESTION20DEFINITION));
        hm19.put(READ, TAP_TO_READ_MORE);
        list.add(hm19);
        HashMap<String, Object> hm20 = new HashMap<>();
        hm20.put(TITLE, getResources().getString(Constants.SUGGESTION21TITLE));
        hm20.put(DEFINITION, getResources().getString(Constants.SUGGESTION21DEFINITION));
        hm20.put(READ, TAP_TO_READ_MORE);
        list.add(hm20);
        HashMap<String, Object> hm21 = new HashMap<>();
        hm21.put(TITLE, getResources().getString(Constants.SUGGESTION22TITLE));
        hm21.put(DEFINITION, getResources().getString(Constants.SUGGESTION22DEFINITION));
        hm21.put(READ, TAP_TO_READ_MORE);
        list.add(hm21);
        HashMap<String, Object> hm22 = new HashMap<>();
        hm22.put(TITLE, getResources().getString(Constants.SUGGESTION23TITLE));
        hm22.put(DEFINITION, getResources().getString(Constants.SUGGESTION23DEFINITION));
        hm22.put(READ, TAP_TO_READ_MORE);
        list.add(hm22);
        HashMap<String, Object> hm23 = new HashMap<>();
        hm23.put(TITLE, getResources().getString(Constants.SUGGESTION24TITLE));
        hm23.put(DEFINITION, getResources().getString(Constants.SUGGESTION24DEFINITION));
        hm23.put(READ, TAP_TO_READ_MORE);
        list.add(hm23);
        HashMap<String, Object> hm24 = new HashMap<>();
        hm24.put(TITLE, getResources().getString(Constants.SUGGESTION25TITLE));
        hm24.put(DEFINITION, getResources().getString(Constants.SUGGESTION25DEFINITION));
        hm24.put(READ, TAP_TO_READ_MORE);
        // this.list and list name the same field, so these adds go to the same list as the ones
        // above.
        this.list.add(hm24);
        HashMap<String, Object> hm25 = new HashMap<>();
        hm25.put(TITLE, getResources().getString(Constants.SUGGESTION26TITLE));
        hm25.put(DEFINITION, getResources().getString(Constants.SUGGESTION26DEFINITION));
        hm25.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm25);
        HashMap<String, Object> hm26 = new HashMap<>();
        hm26.put(TITLE, getResources().getString(Constants.SUGGESTION27TITLE));
        hm26.put(DEFINITION, getResources().getString(Constants.SUGGESTION27DEFINITION));
        hm26.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm26);
        HashMap<String, Object> hm27 = new HashMap<>();
        hm27.put(TITLE, getResources().getString(Constants.SUGGESTION28TITLE));
        hm27.put(DEFINITION, getResources().getString(Constants.SUGGESTION28DEFINITION));
        hm27.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm27);
        HashMap<String, Object> hm28 = new HashMap<>();
        hm28.put(TITLE, getResources().getString(Constants.SUGGESTION29TITLE));
        hm28.put(DEFINITION, getResources().getString(Constants.SUGGESTION29DEFINITION));
        hm28.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm28);
        HashMap<String, Object> hm29 = new HashMap<>();
        hm29.put(TITLE, getResources().getString(Constants.SUGGESTION30TITLE));
        hm29.put(DEFINITION, getResources().getString(Constants.SUGGESTION30DEFINITION));
        hm29.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm29);
        HashMap<String, Object> hm30 = new HashMap<>();
        hm30.put(TITLE, getResources().getString(Constants.SUGGESTION31TITLE));
        hm30.put(DEFINITION, getResources().getString(Constants.SUGGESTION31DEFINITION));
        hm30.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm30);
        HashMap<String, Object> hm31 = new HashMap<>();
        hm31.put(TITLE, getResources().getString(Constants.SUGGESTION32TITLE));
        hm31.put(DEFINITION, getResources().getString(Constants.SUGGESTION32DEFINITION));
        hm31.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm31);
        HashMap<String, Object> hm32 = new HashMap<>();
        hm32.put(TITLE, getResources().getString(Constants.SUGGESTION33TITLE));
        hm32.put(DEFINITION, getResources().getString(Constants.SUGGESTION33DEFINITION));
        hm32.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm32);
        HashMap<String, Object> hm33 = new HashMap<>();
        hm33.put(TITLE, getResources().getString(Constants.SUGGESTION34TITLE));
        hm33.put(DEFINITION, getResources().getString(Constants.SUGGESTION34DEFINITION));
        hm33.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm33);
        HashMap<String, Object> hm34 = new HashMap<>();
        hm34.put(TITLE, getResources().getString(Constants.SUGGESTION35TITLE));
        hm34.put(DEFINITION, getResources().getString(Constants.SUGGESTION35DEFINITION));
        hm34.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm34);
        HashMap<String, Object> hm35 = new HashMap<>();
        hm35.put(TITLE, getResources().getString(Constants.SUGGESTION36TITLE));
        hm35.put(DEFINITION, getResources().getString(Constants.SUGGESTION36DEFINITION));
        hm35.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm35);
        HashMap<String, Object> hm36 = new HashMap<>();
        hm36.put(TITLE, getResources().getString(Constants.SUGGESTION37TITLE));
        hm36.put(DEFINITION, getResources().getString(Constants.SUGGESTION37DEFINITION));
        hm36.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm36);
        HashMap<String, Object> hm37 = new HashMap<>();
        hm37.put(TITLE, getResources().getString(Constants.SUGGESTION38TITLE));
        hm37.put(DEFINITION, getResources().getString(Constants.SUGGESTION38DEFINITION));
        hm37.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm37);
        HashMap<String, Object> hm38 = new HashMap<>();
        hm38.put(TITLE, getResources().getString(Constants.SUGGESTION39TITLE));
        hm38.put(DEFINITION, getResources().getString(Constants.SUGGESTION39DEFINITION));
        hm38.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm38);
        HashMap<String, Object> hm39 = new HashMap<>();
        hm39.put(TITLE, getResources().getString(Constants.SUGGESTION40TITLE));
        hm39.put(DEFINITION, getResources().getString(Constants.SUGGESTION40DEFINITION));
        hm39.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm39);
        HashMap<String, Object> hm40 = new HashMap<>();
        hm40.put(TITLE, getResources().getString(Constants.SUGGESTION41TITLE));
        hm40.put(DEFINITION, getResources().getString(Constants.SUGGESTION41DEFINITION));
        hm40.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm40);
        HashMap<String, Object> hm41 = new HashMap<>();
        hm41.put(TITLE, getResources().getString(Constants.SUGGESTION42TITLE));
        hm41.put(DEFINITION, getResources().getString(Constants.SUGGESTION42DEFINITION));
        hm41.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm41);
        HashMap<String, Object> hm42 = new HashMap<>();
        hm42.put(TITLE, getResources().getString(Constants.SUGGESTION43TITLE));
        hm42.put(DEFINITION, getResources().getString(Constants.SUGGESTION43DEFINITION));
        hm42.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm42);
        HashMap<String, Object> hm43 = new HashMap<>();
        hm43.put(TITLE, getResources().getString(Constants.SUGGESTION44TITLE));
        hm43.put(DEFINITION, getResources().getString(Constants.SUGGESTION44DEFINITION));
        hm43.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm43);
        HashMap<String, Object> hm44 = new HashMap<>();
        hm44.put(TITLE, getResources().getString(Constants.SUGGESTION45TITLE));
        hm44.put(DEFINITION, getResources().getString(Constants.SUGGESTION45DEFINITION));
        hm44.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm44);
        HashMap<String, Object> hm45 = new HashMap<>();
        hm45.put(TITLE, getResources().getString(Constants.SUGGESTION46TITLE));
        hm45.put(DEFINITION, getResources().getString(Constants.SUGGESTION46DEFINITION));
        hm45.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm45);
        HashMap<String, Object> hm46 = new HashMap<>();
        hm46.put(TITLE, getResources().getString(Constants.SUGGESTION47TITLE));
        hm46.put(DEFINITION, getResources().getString(Constants.SUGGESTION47DEFINITION));
        hm46.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm46);
        HashMap<String, Object> hm47 = new HashMap<>();
        hm47.put(TITLE, getResources().getString(Constants.SUGGESTION48TITLE));
        hm47.put(DEFINITION, getResources().getString(Constants.SUGGESTION48DEFINITION));
        hm47.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm47);
        HashMap<String, Object> hm48 = new HashMap<>();
        hm48.put(TITLE, getResources().getString(Constants.SUGGESTION49TITLE));
        hm48.put(DEFINITION, getResources().getString(Constants.SUGGESTION49DEFINITION));
        hm48.put(READ, TAP_TO_READ_MORE);
        this.list.add(hm48);
        HashMap<String, Object> hm49 = new HashMap<>();
        hm49.put(TITLE, getResources().getString(Constants.SUGGESTION50TITLE));
        hm49.put(DEFINITION, getResources().getString(Constants.SUGGESTION50DEFINITION));
        hm49.put(READ, TAP_TO_READ_MORE);
        // After this add the list holds 50 rows, at positions 0 to 49.
        this.list.add(hm49);


        // the panic and OCD apps show six extra suggestions
        if (packageName.equalsIgnoreCase("com.lanmenix.panic") ||
                packageName.equalsIgnoreCase("com.lanmenix.ocd")) {
            // The package check ignores case; rows 50 to 55, from SUGGESTION51 to SUGGESTION56, go
            // after the common 50, so the list grows to 56 rows and the common rows keep their
            // positions.
            HashMap<String, Object> hm50 = new HashMap<>();
            hm50.put(TITLE, getResources().getString(Constants.SUGGESTION51TITLE));
            hm50.put(DEFINITION, getResources().getString(Constants.SUGGESTION51DEFINITION));
            hm50.put(READ, TAP_TO_READ_MORE);
            list.add(hm50);
            HashMap<String, Object> hm51 = new HashMap<>();
            hm51.put(TITLE, getResources().getString(Constants.SUGGESTION52TITLE));
            hm51.put(DEFINITION, getResources().getString(Constants.SUGGESTION52DEFINITION));
            hm51.put(READ, TAP_TO_READ_MORE);
            list.add(hm51);
            HashMap<String, Object> hm52 = new HashMap<>();
            hm52.put(TITLE, getResources().getString(Constants.SUGGESTION53TITLE));
            hm52.put(DEFINITION, getResources().getString(Constants.SUGGESTION53DEFINITION));
            hm52.put(READ, TAP_TO_READ_MORE);
            list.add(hm52);
            HashMap<String, Object> hm53 = new HashMap<>();
            hm53.put(TITLE, getResources().getString(Constants.SUGGESTION54TITLE));
            hm53.put(DEFINITION, getResources().getString(Constants.SUGGESTION54DEFINITION));
            hm53.put(READ, TAP_TO_READ_MORE);
            list.add(hm53);
            HashMap<String, Object> hm54 = new HashMap<>();
            hm54.put(TITLE, getResources().getString(Constants.SUGGESTION55TITLE));
            hm54.put(DEFINITION, getResources().getString(Constants.SUGGESTION55DEFINITION));
            hm54.put(READ, TAP_TO_READ_MORE);
            list.add(hm54);
            HashMap<String, Object> hm55 = new HashMap<>();
            hm55.put(TITLE, getResources().getString(Constants.SUGGESTION56TITLE));
            hm55.put(DEFINITION, getResources().getString(Constants.SUGGESTION56DEFINITION));
            hm55.put(READ, TAP_TO_READ_MORE);
            list.add(hm55);
        }

        // SimpleAdapter pairs the from keys with the to IDs by index: title to topLine, definition
        // to middleLine, read to middleLine2 and article to bottomLine, so listlinelayout must
        // contain all four views.
        SimpleAdapter adapter= new SimpleAdapter(this, list, R.layout.listlinelayout,
                new String[]{TITLE, DEFINITION, READ, ARTICLE},
                new int[] {R.id.topLine, R.id.middleLine, R.id.middleLine2, R.id.bottomLine}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The override returns the default view unchanged, so rows appear exactly as
                // SimpleAdapter binds them.
                final View v = super.getView(position, convertView, parent);
                return v;}
        };
        lv.setAdapter(adapter);
        // With the scrolling cache off, the list does not draw its children into a cached bitmap
        // while scrolling.
        lv.setScrollingCacheEnabled(false);
        // Divider height is given in pixels, so rows are 15 px apart whatever the screen density.
        lv.setDividerHeight(15);


        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The target activity is named by two string resources, package and class, so the
                // component is looked up by name when the activity starts.
                Intent intent = new Intent();
                intent.setClassName(getResources().getString(Constants.PACKAGE),
                        getResources().getString(Constants.SUGGESTIONS));
                // list positions follow the order of Constants.SUGGESTIONS_TITLE_STRINGS
                List<String> suggestions = getSuggestions();
                // The loop bound comes from SUGGESTIONS_STRINGS, but the index is used on
                // SUGGESTIONS_TITLE_STRINGS, so that array needs at least as many entries as
                // SUGGESTIONS_STRINGS to keep i in range.
                int size = suggestions.size();
                for (int i = 0; i < size; i++){
                    // Only the pass where i equals the tapped position starts the activity, so one
                    // tap starts at most one; a tap on position 2, for example, sends the text of
                    // SUGGESTIONS_TITLE_STRINGS[2] under the extra "title", and a position at or
                    // beyond size starts nothing.
                    if (position == i){
                        intent.putExtra(TITLE, getResources().getString(Constants.SUGGESTIONS_TITLE_STRINGS[i]));
                        startActivity(intent);

                    }
                }

            }

        });

    }

    /**
     * Turns each resource ID in Constants.SUGGESTIONS_STRINGS into its text, in array order,
     * building a new list on every call; inside this class only its size is used, to bound the
     * click loop.
     */
    public List<String> getSuggestions(){
        List<String> suggestionsArray = new ArrayList<>();
        int count = Constants.SUGGESTIONS_STRINGS.length;

        for (int i = 0; i < count; i++) {
            suggestionsArray.add(getResources().getString(Constants.SUGGESTIONS_STRINGS[i]));
        }

        return suggestionsArray;
    }

    @Override
    public void onClick(View v) {
        // Hands every click straight to BaseActivity, with no handling of its own.
        super.onClick(v);

    }

    @Override
    String getWebAddress(){
        return "http://www.selfhelp-library.example/articles_all.htm";
    }


}
