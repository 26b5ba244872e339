/*
 * Shows stopwatch lap times in a RecyclerView from the list passed in, or later assigned to list.
 * Each row shows a lap label numbered down from the list size, so the first entry gets the highest
 * number, together with the time text of its Stop. The adapter never notifies on its own, so
 * whoever changes the list must do so.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ItemStopBinding
import com.norsadex.reminder.alarm.clock.simplealarm.model.Stop

class StopWatchAdapter (var context: Context, var list: List<Stop>) : RecyclerView.Adapter<StopWatchAdapter.StopWatchViewHolder>(){
    class StopWatchViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once in init and reused every time the holder is recycled.
         */
        var binding: ItemStopBinding

        init {
            binding= ItemStopBinding.bind(itemView)
        }
        fun bind(stop: Stop, position: Int, context: Context,size: Int) {
            // The lap number is size minus position. With 3 laps, position 0 shows lap 3 and
            // position 2 shows lap 1, which fits a list ordered newest first.
            binding.tvNumber.text= context.getString(R.string.lap)+ " " + (size - position)
            binding.tvTime.text= stop.time
            }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: StopWatchViewHolder, position: Int) {
        holder.bind(list[position], position,context,list.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StopWatchViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_stop, parent, false)
        return StopWatchViewHolder(view)
    }


}
