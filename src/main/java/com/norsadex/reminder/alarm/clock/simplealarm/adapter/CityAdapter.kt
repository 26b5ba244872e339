/*
 * Shows city names in a RecyclerView, one row per string inflated from city_item_holder, and
 * passes the tapped name to onClickAddItem. The adapter only reads the list and binds each row by
 * its index.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norsadex.reminder.alarm.clock.simplealarm.R

class CityAdapter(
    private val list: List<String>,
    private val onClickAddItem: (String) -> Unit
) :
    RecyclerView.Adapter<CityAdapter.ViewHolder>() {


    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cityName = list[position]
        holder.tvCityName.text = cityName

        // The divider is hidden only on the final row. The else branch is needed because a
        // recycled holder may still be GONE from an earlier last-row bind.
        if (position == list.size - 1) {
            holder.lineDraw.visibility = View.GONE
        } else {
            holder.lineDraw.visibility = View.VISIBLE
        }

        // The listener captures cityName rather than the position, so a tap reports the name bound
        // here. It is replaced on every bind.
        holder.llCityItem.setOnClickListener {
            onClickAddItem(cityName)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.city_item_holder, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val llCityItem: LinearLayout = itemView.findViewById(R.id.ll_city_item)
        val tvCityName: TextView = itemView.findViewById(R.id.tv_city_name)
        val lineDraw: View = itemView.findViewById(R.id.line_draw)
    }
}
