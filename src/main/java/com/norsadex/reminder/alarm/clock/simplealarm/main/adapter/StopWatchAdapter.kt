/*
 * Lists stopwatch laps in a RecyclerView from a list given at construction. Each row shows a lap
 * label and that lap's stored time text.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ItemStopBinding
import com.norsadex.reminder.alarm.clock.simplealarm.model.Stop

/**
 * list is a public var. Replacing it does not redraw anything by itself, so the caller must also
 * notify the adapter.
 */
class StopWatchAdapter(var context: Context, var list: List<Stop>) :
    RecyclerView.Adapter<StopWatchAdapter.StopWatchViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: StopWatchViewHolder, position: Int) {
        holder.bind(list[position], position, context, list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopWatchViewHolder {
        return StopWatchViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stop, parent, false))
    }

    class StopWatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemStopBinding = ItemStopBinding.bind(itemView)

        // Laps are numbered in reverse, the newest lap being at the top
        fun bind(stop: Stop, position: Int, context: Context, count: Int) {
            // With 5 laps, position 0 is labeled lap 5 and position 4 is labeled lap 1.
            binding.tvNumber.setText(context.getString(R.string.lap) + " " + (count - position))
            binding.tvTime.setText(stop.time)
        }
    }
}
