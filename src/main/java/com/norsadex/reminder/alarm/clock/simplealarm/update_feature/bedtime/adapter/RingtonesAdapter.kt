/*
 * Shows ringtones as a single-choice list with a check mark on the chosen row. The adapter keeps
 * the chosen index in positionPer and changes the isSelect flags on the shared models when a row
 * is tapped, redrawing only the old and new rows. Every tap, including one on the row that is
 * already chosen, is passed on to onItemClick.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.LayoutItemRingtonesBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.RingtoneModel

class RingtonesAdapter(
    private val listRingtones: List<RingtoneModel> = emptyList(),
    private val onItemClick: (ringtone: RingtoneModel) -> Unit
) :
    RecyclerView.Adapter<RingtonesAdapter.ViewHolder>() {

    // Index of the currently selected ringtone
    private var positionPer: Int = 0

    override fun getItemCount(): Int {
        return listRingtones.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each bind rescans the whole list and sets positionPer to the last item flagged isSelect,
        // so it matches flags set before the adapter was built; if no item is flagged, the index
        // keeps its previous value, which starts at 0.
        for (i in listRingtones.indices){
            if (listRingtones[i].isSelect){
                positionPer = i
                Log.e("onBindViewHolder", "onBindViewHolder: $positionPer")
            }
        }
        holder.bindingData(listRingtones[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            LayoutItemRingtonesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding) {
            // Example: with row 2 selected, tapping row 5 clears row 2, marks row 5, rebinds both
            // rows and stores 5; tapping row 5 again skips this block but still fires onItemClick.
            if (it != positionPer) {
                listRingtones[positionPer].isSelect = false
                listRingtones[it].isSelect = true
                notifyItemChanged(positionPer)
                notifyItemChanged(it)
                positionPer = it
            }
            onItemClick(listRingtones[it])
        }
    }

    class ViewHolder(
        private val binding: LayoutItemRingtonesBinding,
        private val onItemClick: (position: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindingData(ringtone: RingtoneModel) {
            binding.apply {
                txtTitle.text = ringtone.title
                // Both visibility pairs are set in every bind, so a recycled row never keeps a
                // check mark or divider from its previous item.
                if (ringtone.isSelect) {
                    ivDone.visibility = View.VISIBLE
                } else {
                    ivDone.visibility = View.GONE
                }
                if (ringtone.displayLine) {
                    viewLine.visibility = View.VISIBLE
                } else {
                    viewLine.visibility = View.GONE
                }
                root.setOnClickListener {
                    onItemClick.invoke(adapterPosition)
                }
            }
        }
    }
}
