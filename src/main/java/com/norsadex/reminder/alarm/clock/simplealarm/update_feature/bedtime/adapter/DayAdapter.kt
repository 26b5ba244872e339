/*
 * Shows days as toggle chips, any number of which can be selected at once. A tap in the ViewHolder
 * reports only its adapter position. The adapter flips isSelect on that DayModel in place, rebinds
 * that row and passes the updated model to onClickItem, so the caller sees the new state.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.bedtime.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.LayoutItemDayBedTimeBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.DayModel

class DayAdapter(
    private val listDay: List<DayModel> = emptyList(),
    private val onClickItem: (day: DayModel) -> Unit
) :
    RecyclerView.Adapter<DayAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return listDay.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindingData(listDay[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            LayoutItemDayBedTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(itemBinding) {
            // The shared model is changed directly, so the caller's list changes too; for example,
            // tapping a selected day unselects it and the row is redrawn in the gray style.
            listDay[it].isSelect = !listDay[it].isSelect
            notifyItemChanged(it)
            onClickItem.invoke(listDay[it])
        }
    }

    class ViewHolder(
        private val binding: LayoutItemDayBedTimeBinding,
        private val onClickItem: (position: Int) -> Unit
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindingData(dayModel: DayModel) {
            binding.apply {
                txtDay.text = dayModel.title
                root.setOnClickListener {
                    // The position is read when the click happens, not when the row is bound, so
                    // it still points at the right item after rows move.
                    onClickItem.invoke(adapterPosition)
                }
                // Selected days get the bordered background with blue text, others get the plain
                // background with dark gray text; both branches set every style, so a recycled
                // view keeps no stale look.
                if (dayModel.isSelect) {
                    txtDay.setBackgroundResource(R.drawable.border_day_selected)
                    txtDay.setTextColor(Color.parseColor("#0A84FF"))
                } else {
                    txtDay.setBackgroundResource(R.drawable.bg_non_select_day)
                    txtDay.setTextColor(Color.parseColor("#48484A"))
                }
            }
        }
    }
}
