// Stand-in for com.daimajia.swipe.adapters (not served by any registry): a RecyclerView adapter whose item
// manager tracks the rows bound to it and can close every open SwipeLayout row.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getSwipeLayoutResourceId(int position);

    protected final ItemManager mItemManger = new ItemManager();

    public class ItemManager {
        final Set<SwipeLayout> rows = Collections.newSetFromMap(new WeakHashMap<>());

        /** Tracks the row's swipe layout so that closeAllItems reaches it. */
        public void bindView(View view, int position) {
            View v = view.findViewById(getSwipeLayoutResourceId(position));
            if (v instanceof SwipeLayout) {
                rows.add((SwipeLayout) v);
            }
        }

        public void closeAllItems() {
            for (SwipeLayout row : rows) {
                row.close();
            }
        }
    }
}
