/*
 * Binds a list of language rows, shows a check icon on the row whose code equals the selected
 * code, and reports each tap to the listener by code. Tapping does not move the check. It moves
 * only when the caller passes the new code to setSelectedLanguage.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ItemLanguageBinding
import com.norsadex.reminder.alarm.clock.simplealarm.model.LanguageItem
import com.norsadex.reminder.alarm.clock.simplealarm.util.IClickItemLanguage

/**
 * The in-app language list. The saved language shows its check mark; tapping a row passes its code
 * to the listener.
 */
class LanguageAdapter(
    private val list: List<LanguageItem>,
    private val listener: IClickItemLanguage,
    private val context: Context
) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    /**
     * Null until set, so no row is checked; a code that matches no item also checks none.
     */
    private var selectedLanguage: String? = null

    fun setSelectedLanguage(code: String) {
        selectedLanguage = code
        // Rebinds every row because the position of the previously checked row is not tracked.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.txtName.text = item.name
        // INVISIBLE rather than GONE, so the icon keeps its space and unchecked rows keep the same
        // layout.
        holder.binding.imgCheck.visibility = if (item.code == selectedLanguage) View.VISIBLE else View.INVISIBLE
        holder.binding.layoutItem.setOnClickListener { listener.onClickItemLanguage(item.code) }
    }

    class ViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)
}
