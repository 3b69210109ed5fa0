package com.lanmenix.depression.fab;

import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the last row of a list extra space below it, so the floating button over the list does not
 * cover it. Every other row gets no bottom margin, which also resets a recycled last row.
 */
public class FabMargin {
    /**
     * Room for a standard 56dp button with its 16dp margin.
     */
    private static final int DEFAULT_BOTTOM_DP = 72;

    public static void fabBottomMargin(final RecyclerView.ViewHolder holder, final int position,
                                       final int itemCount) {
        fabBottomMargin(holder, position, itemCount, DEFAULT_BOTTOM_DP);
    }

    public static void fabBottomMargin(final RecyclerView.ViewHolder holder, final int position,
                                       final int itemCount, final int bottomDp) {
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
        if (position + 1 == itemCount) {
            params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomDp,
                    holder.itemView.getResources().getDisplayMetrics());
        } else {
            params.bottomMargin = 0;
        }
        holder.itemView.setLayoutParams(params);
    }
}
