/*
 * Displays saved world clocks as swipeable rows through the swipe library's RecyclerSwipeAdapter.
 * Swiping a row pulls out a trash area from the right edge, and tapping it hands the row index and
 * city to onClickDeleteItem. The adapter never removes items itself: the caller owns the list.
 * After a deletion the caller can use notifyDeleteItem to close every open row. The base class's
 * mItemManger tracks which rows are open, so each bind registers its row with it.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.WorldClock
import com.daimajia.swipe.SwipeLayout
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter

class WorldClockAdapter(
    private val context: Context,
    private val worldClocksList: List<WorldClock>,
    private val onClickDeleteItem: (deletePosition: Int, cityName: String) -> Unit

) : RecyclerSwipeAdapter<WorldClockAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return worldClocksList.size
    }

    /**
     * Closes all open rows through the base item manager. It sends no change notification to
     * RecyclerView itself.
     */
    fun notifyDeleteItem() {
        mItemManger.closeAllItems()
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val worldClock = worldClocksList[position]

        holder.tvTime.text = worldClock.time
        // state is passed to getString as a string resource id. The text reads "<state text>,
        // <timeZone>".
        holder.tvTimeZone.text = context.getString(worldClock.state) + ", " + worldClock.timeZone
        holder.tvCity.text = worldClock.city

        // Set on every bind so that PullOut mode applies to recycled layouts as well.
        holder.swipeLayout.showMode = SwipeLayout.ShowMode.PullOut
        // Registers the row with the item manager so its open or closed swipe state follows this
        // position.
        mItemManger.bindView(holder.itemView, position)

        holder.rlTrash.setOnClickListener {
            // Passes the bound position together with the city read from the list at that index.
            onClickDeleteItem.invoke(position, worldClocksList[position].city)
        }

        // Tapping the content closes the row, so an open trash area can be dismissed without
        // swiping back.
        holder.contentLayout.setOnClickListener {
            holder.swipeLayout.close()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.world_clock_holder, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * Every row uses the same SwipeLayout id, which the base adapter uses to find the swipe layout
     * in each item.
     */
    override fun getSwipeLayoutResourceId(position: Int): Int {
        return R.id.swipe
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val contentLayout: LinearLayout = itemView.findViewById(R.id.content_layout)
        val swipeLayout: SwipeLayout = itemView.findViewById(R.id.swipe)
        val rlTrash: RelativeLayout = itemView.findViewById(R.id.rl_trash)
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val tvTimeZone: TextView = itemView.findViewById(R.id.tv_time_zone)
        val tvCity: TextView = itemView.findViewById(R.id.tv_city)

        init {
            // The right drag edge is tied to the bottom_right view once per holder, so recycled
            // holders keep it.
            swipeLayout.addDrag(
                SwipeLayout.DragEdge.Right,
                itemView.findViewById(R.id.bottom_right)
            )
        }
    }

}
