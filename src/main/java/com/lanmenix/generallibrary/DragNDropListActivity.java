/*
 * Lets the user reorder suggestions by dragging rows in a DragNDropListView. onCreate inflates the
 * layout, then loadList builds a DragNDropAdapter over populateSuggestionsOrder. A help dialog
 * appears unless "don't remind" was stored earlier. Then the three listeners are attached and init
 * runs. Drop and remove events go to the adapter and redraw the rows. Drag start and stop hide and
 * restore the dragged row and change its background colour.
 */
package com.lanmenix.generallibrary;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmenix.generallibrary.views.DragNDropListView;

import java.util.ArrayList;

public class DragNDropListActivity extends BaseListView {

    /**
     * Acts only when the adapter is a DragNDropAdapter; invalidateViews makes the visible rows
     * rebind after the adapter reorders its data.
     */
    private DropListener mDropListener =
            new DropListener() {
                public void onDrop(int from, int to) {
                    ListAdapter adapter = getListAdapter();
                    if (adapter instanceof DragNDropAdapter) {
                        ((DragNDropAdapter) adapter).onDrop(from, to);
                        getListView().invalidateViews();
                    }
                }
            };

    /**
     * Removes the row at the given position through the adapter, then redraws; other adapter types
     * are ignored.
     */
    private DragNDropRemoveListener mRemoveListener =
            new DragNDropRemoveListener() {
                public void onRemove(int which) {
                    ListAdapter adapter = getListAdapter();
                    if (adapter instanceof DragNDropAdapter) {
                        ((DragNDropAdapter) adapter).onRemove(which);
                        getListView().invalidateViews();
                    }
                }
            };

    private DragListener mDragListener =
            new DragListener() {

                // This class does nothing per move; only the start and end of a drag are handled.
                public void onDrag(int x, int y, ListView listView) {
                }

                // Hides the dragged row and gives it the theme's medium colour. The image is
                // null-checked because the row may not contain ImageView01.
                public void onStartDrag(View itemView) {
                    itemView.setVisibility(View.INVISIBLE);
                    itemView.setBackgroundColor(getResources().getColor(ColorSetter.fetchMediumColor(getBaseContext())));
                    ImageView iv = itemView.findViewById(R.id.ImageView01);
                    if (iv != null) {
                        iv.setVisibility(View.INVISIBLE);
                    }
                }

                // Reverses onStartDrag: the row and its image become visible again, with the light
                // colour as background.
                public void onStopDrag(View itemView) {
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setBackgroundColor(getResources().getColor(ColorSetter.fetchLightColor(getBaseContext())));
                    ImageView iv = itemView.findViewById(R.id.ImageView01);
                    if (iv != null) {
                        iv.setVisibility(View.VISIBLE);
                    }
                }

            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.draglistview);
        // loadList must run before the listeners are attached, because it is what assigns lv.
        loadList();
        boolean reminder = Utilities.getBooleanPrefs("orderPointsReminder", this);
        if (!reminder) {
            openDialog();
        }
        // The instanceof check skips wiring when the layout supplies a plain ListView, so such a
        // list just has no drag handling.
        if (lv instanceof DragNDropListView) {
            ((DragNDropListView) lv).setDropListener(mDropListener);
            ((DragNDropListView) lv).setRemoveListener(mRemoveListener);
            ((DragNDropListView) lv).setDragListener(mDragListener);
        }
        // init runs last, once the adapter and listeners are in place.
        init();
    }

    /**
     * Copies the suggestions into a new ArrayList, which becomes the list handed to the adapter.
     */
    protected ArrayList<String> arrayList() {
        ArrayList<String> suggestionsList = new ArrayList<String>();
        suggestionsList.addAll(populateSuggestionsOrder());
        return suggestionsList;
    }

    protected void loadList() {
        lv = getListView();
        arrayList = arrayList();
        // Every row uses the dragitem layout, with its text bound to TextView01.
        setListAdapter(new DragNDropAdapter(this, new int[]{R.layout.dragitem}, new int[]{R.id.TextView01}, arrayList));
    }

    protected boolean exampleListView() {
        return false;
    }

    protected boolean pointsListView() {
        return false;
    }

    protected void getExtras() {
    }

    protected void putExtras(Intent intent) {
    }

    /**
     * A help dialog about ordering. OK just closes it; "don't remind" stores true under
     * orderPointsReminder, so onCreate skips the dialog on later visits.
     */
    protected void openDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout1 = inflater.inflate(R.layout.dialog_terms, null);
        TextView text = layout1.findViewById(R.id.terms);
        text.setText(getString(R.string.orderpointshelp));
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(layout1);
        builder.setTitle(getResources().getString(R.string.txtcustomizingsuggestions).toUpperCase());
        builder.setPositiveButton(getResources().getString(R.string.btnok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        return;
                    }
                }).setNegativeButton(getResources().getString(R.string.txtdontremind),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Utilities.commitPrefs("orderPointsReminder", true, DragNDropListActivity.this);
                    }
                }).show();

    }

    protected Class<?> classToReturn() {
        return AddCustomPoints.class;
    }

    protected boolean dragListView() {
        return true;
    }

    protected String text() {
        return getResources().getString(R.string.txtdraganddroptoreorder);
    }

    protected String prefFromConstants() {
        return null;
    }

    /**
     * Unlike the other labels, the two button labels are literal strings rather than resources.
     */
    protected String button() {
        return "Save";
    }

    /**
     * Always returns true on this screen.
     */
    protected boolean saveAndValidate(ListView lv) {
        return true;
    }

    protected String button2() {
        return "Reset";
    }

    public void onClick(View v) {
        super.onClick(v);

    }

}
