// Stand-in for com.daimajia.swipe.adapters (not served by any registry): a RecyclerView adapter whose item
// manager can close every open SwipeLayout row.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);

    protected final ItemManager mItemManger = new ItemManager();

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            View v = holder.itemView.findViewById(getSwipeLayoutResourceId(position));
            if (v instanceof SwipeLayout) {
                mItemManger.rows.add((SwipeLayout) v);
            }
        }
    }

    public static class ItemManager {
        final Set<SwipeLayout> rows = Collections.newSetFromMap(new WeakHashMap<>());

        public void closeAllItems() {
            for (SwipeLayout row : rows) {
                row.close();
            }
        }
    }
}
