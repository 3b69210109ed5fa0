/*
 * Feeds ChallengeHolder rows into a RecyclerView and diffs each new list against the last, so only
 * changed rows are rebound. The caller's command LiveData goes to every bound row, so row clicks
 * reach whoever observes it. The same adapter serves both challenge and affirmation lists. The
 * boolean given at construction reaches only the view holders it creates. After each submitted
 * list has been applied, it shows or hides the optional empty view.
 */
package com.lanmenix.depression.challenge.challengelist;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

/**
 * Headers with their challenges or affirmations. Ticking a row posts ADD, unticking DELETE, and a
 * header's button EDIT.
 */
public class ChallengeListAdapter extends ListAdapter<ChallengeHolder, ChallengeListViewHolder> {

    private static final DiffUtil.ItemCallback<ChallengeHolder> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<ChallengeHolder>() {
                @Override
                public boolean areItemsTheSame(@NonNull ChallengeHolder oldItem, @NonNull ChallengeHolder newItem) {
                    // Item rows are matched by model id. A row whose text changes therefore still
                    // counts as the same row and is rebound, not removed and inserted.
                    if (oldItem.challenge != null && newItem.challenge != null) {
                        return oldItem.challenge.id.equals(newItem.challenge.id);
                    }
                    if (oldItem.affirmation != null && newItem.affirmation != null) {
                        return oldItem.affirmation.id.equals(newItem.affirmation.id);
                    }
                    // Headers carry no id, so they match on header text. A header is never the
                    // same item as an item row, and neither is a challenge row compared with an
                    // affirmation row.
                    return oldItem.isHeader() && newItem.isHeader()
                            && TextUtils.equals(oldItem.headerText, newItem.headerText);
                }

                @Override
                public boolean areContentsTheSame(@NonNull ChallengeHolder oldItem, @NonNull ChallengeHolder newItem) {
                    // A row is rebound when its shown text, definition or tick differs. For
                    // example, a challenge whose isChecked goes from false to true in the new list
                    // is rebound with its box checked.
                    return TextUtils.equals(oldItem.getText(), newItem.getText())
                            && TextUtils.equals(oldItem.definition, newItem.definition)
                            && oldItem.isChecked == newItem.isChecked;
                }
            };

    private final MutableLiveData<ChallengeCommand> mCommands;
    private final View mEmptyView;
    private final boolean mIsChallengeList;

    /**
     * @param emptyView shown while the list is empty; may be null
     * @param isChallengeList true for challenges, false for affirmations (header button label)
     */
    public ChallengeListAdapter(final MutableLiveData<ChallengeCommand> commands, final View emptyView,
                                final boolean isChallengeList) {
        super(DIFF_CALLBACK);
        mCommands = commands;
        mEmptyView = emptyView;
        mIsChallengeList = isChallengeList;
    }

    @NonNull
    @Override
    public ChallengeListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ChallengeListViewHolder.create(parent, mIsChallengeList);
    }

    @Override
    public void onBindViewHolder(@NonNull ChallengeListViewHolder holder, int position) {
        // Every row gets the same LiveData, so one observer in the owning screen receives the
        // commands of all rows.
        holder.bind(getItem(position), mCommands);
    }

    @Override
    public void onCurrentListChanged(@NonNull List<ChallengeHolder> previousList,
                                     @NonNull List<ChallengeHolder> currentList) {
        // onCurrentListChanged runs once a submitted list has been applied, so the empty view
        // follows the list on screen, not one still being diffed.
        if (mEmptyView != null) {
            mEmptyView.setVisibility(currentList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
