/*
 * Lists ringtones, shows a check mark on the selected row, and plays the tapped ringtone. The
 * selection lives in currentPosition. A tap sets it, and its setter notifies both the new row and
 * the old row, so only those two rebind and the check moves. Playback goes through RingtoneUtils:
 * an entry with a uri is played, and an entry without one stops whatever is playing.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.model.Ringtone
import com.norsadex.reminder.alarm.clock.simplealarm.util.RingtoneUtils

class RingtoneAdapter(
    private val context: Context,
    private val ringtonesList: List<Ringtone>
) : RecyclerView.Adapter<RingtoneAdapter.ViewHolder>() {
    /**
     * Holds the previous selection just long enough for the setter to refresh that row.
     */
    private var oldPosition = 0

    // Redraws both the newly selected row and the previously selected one
    var currentPosition = 0
        set(value) {
            // This is saved before field is overwritten. If value equals the old selection, the
            // same row is simply notified twice.
            oldPosition = field
            field = value
            notifyItemChanged(value)
            notifyItemChanged(oldPosition)
        }

    override fun getItemCount(): Int {
        return ringtonesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ringtone = ringtonesList[position]

        holder.ringtoneName.text = ringtone.name

        // For example, with currentPosition 2 only row 2 shows the check. Every other row,
        // recycled ones included, is set to GONE.
        if (currentPosition == position) {
            holder.ivCheck.visibility = View.VISIBLE
        } else {
            holder.ivCheck.visibility = View.GONE
        }
        // The divider is hidden only on the last row, and it is reset to VISIBLE elsewhere for
        // recycled holders.
        if (position == ringtonesList.size - 1) {
            holder.viewLine.visibility = View.GONE
        } else {
            holder.viewLine.visibility = View.VISIBLE
        }

        // The selection is updated before playback, so the check moves whether the entry plays or
        // stops. An entry with a null uri acts as a silent choice.
        holder.itemView.setOnClickListener {
            currentPosition = position
            if (ringtone.uri != null) {
                RingtoneUtils.playRingtone(context, ringtone.uri)
            } else {
                RingtoneUtils.stopRingtone()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.ringtone_item, parent, false)
        return ViewHolder(itemView)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val ringtoneName: TextView = itemView.findViewById(R.id.ringtone_name)
        val ivCheck: ImageView = itemView.findViewById(R.id.iv_check)
        val viewLine: View = itemView.findViewById(R.id.viewLine)
    }

}
