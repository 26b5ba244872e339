/*
 * Shows alarms in a RecyclerView, with native ad slots mixed in among the alarm rows. The screen
 * passes the whole list through setData and the loaded ad through setNativeAd, and both calls
 * rebind every visible row. getItemViewType picks a row type from each entry, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder either fills an alarm row or lets the ad holder
 * show a shimmer and then the ad. User actions on alarm rows reach the screen only through
 * ClickListener, and the adapter never edits the list itself.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.ItemAdsNativeHomeBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.RvItemAlarmBinding
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.amazic.library.Utils.RemoteConfigHelper
import com.amazic.library.ads.admob.Admob
import com.amazic.library.ump.AdsConsentManager
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class RvAlarmAdapter(private val activity: Activity, val listener: ClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type for alarm rows. onCreateViewHolder builds an alarm holder only when the type
     * equals this value.
     */
    private val ITEM_TYPE = 1
    /**
     * View type for ad slots. Any viewType other than ITEM_TYPE gets an ad holder, so this value
     * is only compared by getItemViewType.
     */
    private var ADS_TYPE = 0
    /**
     * Ad shown in every ad slot. It stays null until setNativeAd gives one, and while it is null
     * no slot can show an ad.
     */
    private var nativeHome: NativeAd? = null
    /**
     * When true, an ad slot that has nothing to show clears its shimmer. That happens when the
     * remote config is off, consent is missing or the ad is null. When false, the shimmer stays in
     * place.
     */
    private var isGoneShimmerWhenLoadFail: Boolean = false
    class ViewHolder(val binding: RvItemAlarmBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Declared inner so that bindData can read the adapter's activity, nativeHome and
     * isGoneShimmerWhenLoadFail.
     */
    inner class ViewHolderAds(private var binding: ItemAdsNativeHomeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Shows a shimmer at once, then after 250 ms decides what to show from the adapter state
         * at that moment. A setNativeAd call made during that delay is therefore seen here. The ad
         * appears only if the config flag, consent and a non-null ad all hold.
         */
        fun bindData() {
            // Holders are recycled, so the frame may still hold a shimmer or ad view from an
            // earlier bind and must be emptied first.
            binding.frAds.removeAllViews()
            val adView = LayoutInflater.from(activity)
                .inflate(R.layout.native_small_ads_with_button_above, null) as NativeAdView
            val adShimmer = LayoutInflater.from(activity)
                .inflate(R.layout.shimmer_native_small_with_button_above, null)
            binding.frAds.addView(adShimmer)
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                if (RemoteConfigHelper.getInstance()
                        .get_config(activity, "native_home")
                    && AdsConsentManager.getConsentResult(activity) && nativeHome != null) {
                    binding.frAds.removeAllViews()
                    binding.frAds.addView(adView)
                    Admob.getInstance().populateNativeAdView(nativeHome, adView)
                } else if (isGoneShimmerWhenLoadFail) {
                    binding.frAds.removeAllViews()
                }
            }, 250)

        }
    }

    /**
     * Backing list for every row, alarms and ad slots alike. Adapter positions index it directly,
     * and only setData replaces its contents.
     */
    private val list: ArrayList<AlarmValue> = ArrayList()

    /**
     * Paints a row in the enabled look: the on background, white text and the filled mission icon
     * chosen by styleOff. "Math" and "Shake" get their own icons, and any other value gets the
     * notification icon.
     */
    private fun alarmChecked(holder: ViewHolder, position: Int) {

        holder.binding.bg.setBackgroundResource(R.drawable.bg_item_on)
        holder.binding.tvTime.setTextColor(ContextCompat.getColor(activity, R.color.white))
        holder.binding.tvDate.setTextColor(ContextCompat.getColor(activity, R.color.white))
        holder.binding.tvMission.setTextColor(ContextCompat.getColor(activity, R.color.white))
        if (list[position].styleOff == "Math") holder.binding.imgMission.setBackgroundResource(R.drawable.ic_math_mission2)
        else if (list[position].styleOff == "Shake") holder.binding.imgMission.setBackgroundResource(R.drawable.ic_slider_horizontal_mission2)
        else holder.binding.imgMission.setBackgroundResource(R.drawable.ic_notification_mission2)
        holder.binding.tvLabel.setTextColor(Color.WHITE)
    }

    /**
     * Paints a row in the disabled look: the off background, black time and label, and the outline
     * mission icon picked by the same styleOff rule as alarmChecked.
     */
    private fun alarmDefault(holder: ViewHolder, position: Int) {

        holder.binding.bg.setBackgroundResource(R.drawable.bg_item_off)
        holder.binding.tvTime.setTextColor(ContextCompat.getColor(activity, R.color.black))
        holder.binding.tvLabel.setTextColor(ContextCompat.getColor(activity, R.color.black))
        if (list[position].styleOff == "Math") holder.binding.imgMission.setBackgroundResource(R.drawable.ic_math_mission)
        else if (list[position].styleOff == "Shake") holder.binding.imgMission.setBackgroundResource(R.drawable.ic_slider_horizontal_mission)
        else holder.binding.imgMission.setBackgroundResource(R.drawable.ic_notification_mission)
    }

    private fun daysOfWeekStringWithSkip(value: AlarmValue): String {
        var result = value.daysOfWeek.toString(activity, false)
        if (value.skipping) {
            result += " (skipping)"
        }
        return result
    }

    /**
     * Callbacks to the owning screen. onAlarmSelector reports the enable switch of a normal alarm,
     * onClick reports a tap on a normal alarm row, and onDelete reports the delete icon and the
     * switch of a quick alarm.
     */
    interface ClickListener {
        fun onAlarmSelector(alarm: AlarmValue, check: Boolean)
        fun onClick(alarm: AlarmValue)
        fun onDelete(alarm: AlarmValue)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * An entry whose hour and minutes are both 555 is an ad slot, and every other entry is an
     * alarm row. For example, hour 555 with minutes 0 is still an alarm row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (list[position].hour == 555 && list[position].minutes == 555) ADS_TYPE else ITEM_TYPE
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every part of an alarm row is set on each bind, listeners included, because a recycled
        // holder still carries the state of the row it showed before.
        if (holder is RvAlarmAdapter.ViewHolder) {

            // Type 1 hides the switch with INVISIBLE, which keeps its space in the layout. Any
            // other type shows it.
            holder.binding.onOffSwitch.visibility =
                if (list[position].type == 1) View.INVISIBLE else View.VISIBLE
            Log.d("hieunt123",list[position].hour.toString())
            var stringTime = ""
            val is24HourFormat = DateFormat.is24HourFormat(activity)
            // The sun icon covers hours 4 through 17. The moon covers hours 18 through 23 and 0
            // through 3.
            if (list[position].hour < 18 && list[position].hour >= 4){
                holder.binding.ivDayNight.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_sun))
            }else{
                holder.binding.ivDayNight.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_moon))
            }
            // 12-hour examples: hour 0, minute 5 gives 12:05 AM, hour 15, minute 30 gives 03:30
            // PM, and hour 9, minute 7 gives 09:07 AM.
            stringTime = if (is24HourFormat) {
                String.format("%02d:%02d", list[position].hour, list[position].minutes)
            } else {
                // Hour on the 12-hour clock, used for every hour except 0 and 12
                val hour = if (list[position].hour - 12 < 0) list[position].hour else list[position].hour - 12
                when (list[position].hour) {
                    0 -> String.format("%02d:%02d", 12, list[position].minutes) + " AM"
                    12 -> String.format("%02d:%02d", 12, list[position].minutes) + " PM"
                    else -> when (list[position].hour - 12 > 0) {
                        true -> String.format(
                            "%02d:%02d", hour,
                            list[position].minutes
                        ) + " PM"
                        false -> String.format(
                            "%02d:%02d", hour,
                            list[position].minutes
                        ) + " AM"
                    }
                }

            }

            holder.binding.tvTime.text = stringTime

            // The text comes from the repeat days. When it is empty the view goes INVISIBLE rather
            // than GONE, so the row keeps its height.
            holder.binding.tvDate.apply {
                this.text = list[position].daysOfWeek.toString(activity, true)
                this.visibility = if (this.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }

            holder.binding.tvLabel.apply {
                // Type 0 is a normal alarm with its label and mission views. Any other type is
                // shown as a quick alarm: its date text is replaced with the "once" string and its
                // mission views are removed from the layout.
                if (list[position].type == 0) {
                    this.text = list[position].label
                    holder.binding.imgMission.visibility = View.VISIBLE
                    holder.binding.tvMission.visibility = View.VISIBLE
                    holder.binding.lineMission.visibility = View.VISIBLE
                } else {
                    this.text = activity.getString(R.string.quick_alarm)
                    holder.binding.tvDate.text = activity.getString(R.string.once)
                    holder.binding.tvDate.visibility = View.VISIBLE
                    holder.binding.imgMission.visibility = View.GONE
                    holder.binding.tvMission.visibility = View.GONE
                    holder.binding.lineMission.visibility = View.GONE
                }
                // This runs after both branches, so for a quick alarm it tests the quick alarm
                // string rather than the entry's label.
                this.visibility = if (this.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
            // The old listener has to be cleared before isChecked is set. Otherwise the listener
            // left from a previous bind would fire and report a change the user never made.
            holder.binding.onOffSwitch.setOnCheckedChangeListener(null)
            holder.binding.onOffSwitch.isChecked = list[position].isEnabled
            if (holder.binding.onOffSwitch.isChecked) {
                alarmChecked(holder, position)
            } else {
                alarmDefault(holder, position)
            }
            // For a normal alarm, the switch repaints the row and reports the new state. For any
            // other type, the switch is forced back on and the change is sent as a delete request.
            holder.binding.onOffSwitch.setOnCheckedChangeListener { _, isChecked ->
                if (list[position].type == 0) {
                    if (isChecked) {
                        alarmChecked(holder, position)
                        listener.onAlarmSelector(list[position], isChecked)
                    } else {
                        alarmDefault(holder, position)
                        listener.onAlarmSelector(list[position], isChecked)
                    }
                } else {
                    holder.binding.onOffSwitch.isChecked = true
                    listener.onDelete(list[position])
                }
            }

            holder.binding.ivDelete.setOnClickListener {
                listener.onDelete(list[position])
            }

            // Taps open only normal alarms, so quick alarm rows ignore them.
            holder.binding.root.setOnClickListener {
                if (list[position].type == 0) {
                    listener.onClick(list[position])
                }
            }
        } else {
            (holder as ViewHolderAds).bindData()
        }
    }

    /**
     * Returns an alarm holder for ITEM_TYPE and an ad holder for any other type. The ad holder
     * inflates its own binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: RecyclerView.ViewHolder
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.rv_item_alarm, parent, false)
        viewHolder = if (viewType == ITEM_TYPE) {

            val binding = RvItemAlarmBinding.bind(view)
            ViewHolder(binding)
        } else {
            val binding = ItemAdsNativeHomeBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ViewHolderAds(binding)
        }
        return viewHolder
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not show until setData runs again. Any exception is printed and not rethrown.
     */
    fun setData(data: List<AlarmValue>) {
        try {
            this.list.clear()
            list.addAll(data)
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stores the ad and the blank-on-failure choice, then rebinds all rows so that every ad slot
     * reruns bindData with the new state.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setNativeAd(nativeHome: NativeAd?, isGoneShimmerWhenLoadFail: Boolean) {
        this.nativeHome = nativeHome
        this.isGoneShimmerWhenLoadFail = isGoneShimmerWhenLoadFail
        notifyDataSetChanged()
    }
}
