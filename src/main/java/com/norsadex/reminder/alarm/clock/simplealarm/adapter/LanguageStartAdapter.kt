/*
 * Binds the first-run language rows, each with a radio button that is checked when the row's code
 * equals the selected code. A tap on the row or on the radio button runs the same select action.
 * That action stores the code, rebinds all rows and then notifies the listener, so the check moves
 * without help from the caller.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ItemLanguageStartBinding
import com.norsadex.reminder.alarm.clock.simplealarm.model.LanguageItem
import com.norsadex.reminder.alarm.clock.simplealarm.util.IClickItemLanguage

/**
 * The first-run language list. One row is checked; tapping a row checks it and passes its code
 * to the listener.
 */
class LanguageStartAdapter(
    private val list: List<LanguageItem>,
    private val listener: IClickItemLanguage,
    private val context: Context
) : RecyclerView.Adapter<LanguageStartAdapter.ViewHolder>() {

    /**
     * Null until set, so no radio button is checked.
     */
    private var selectedLanguage: String? = null

    fun setSelectedLanguage(code: String) {
        selectedLanguage = code
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLanguageStartBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.binding.tvLang.text = item.name
        // Set on every bind, because a recycled holder still carries the previous row's checked
        // state.
        holder.binding.rdbCheck.isChecked = item.code == selectedLanguage
        // The selection is stored before the listener runs. The rebind from setSelectedLanguage
        // then sets every radio button from selectedLanguage, which overrides the button's own
        // toggle on click.
        val select = {
            setSelectedLanguage(item.code)
            listener.onClickItemLanguage(item.code)
        }
        holder.binding.layoutItem.setOnClickListener { select() }
        holder.binding.rdbCheck.setOnClickListener { select() }
    }

    class ViewHolder(val binding: ItemLanguageStartBinding) : RecyclerView.ViewHolder(binding.root)
}
