/*
 * Shows the alarm list in a RecyclerView, with the row at position 1 given over to a native ad
 * instead of an alarm. setData replaces the backing list and redraws everything. onBindViewHolder
 * then either fills the ad slot or paints one alarm row, choosing colors and mission icons through
 * alarmChecked or alarmDefault depending on whether the alarm is enabled. The loaded ad is kept in
 * nativeAdItem and reused on later binds, and isOnLoadingAds stops a second request from starting
 * while one is in flight. User actions on a row (switch, delete icon, tap) go out through
 * ClickListener.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.ads.AdsManager
import com.norsadex.reminder.alarm.clock.simplealarm.ads.SharePrefRemote
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.RvItemAlarmBinding
import com.norsadex.reminder.alarm.clock.simplealarm.main.fragment.AlarmFragment
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import com.amazic.ads.callback.NativeCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class RvAlarmAdapter(private val activity: Activity, val listener: ClickListener) :
    RecyclerView.Adapter<RvAlarmAdapter.ViewHolder>() {
    /**
     * Set when an ad request starts and cleared in both load callbacks. While it is true and no ad
     * is cached, binding position 1 leaves the ad container as it is.
     */
    var isOnLoadingAds: Boolean = false
    /**
     * Written only by setData, so every outside change must go through setData to reach the
     * screen.
     */
    private val list = ArrayList<AlarmValue>()

    class ViewHolder(val binding: RvItemAlarmBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The last loaded native ad. Rebinding position 1, for example after scrolling, wraps this ad
     * in a freshly inflated view instead of requesting another.
     */
    var nativeAdItem: NativeAd? = null
    fun reLoadAd() {

        // Clearing the cached ad makes the next bind of position 1 request a new one, as long as
        // isOnLoadingAds is false.
        nativeAdItem = null
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<AlarmValue>) {
        // The whole list is replaced rather than diffed, so every visible row is rebound,
        // including the ad slot.
        try {
            this.list.clear()
            this.list.addAll(data)
            notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("SuspiciousIndentation")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 1 is reserved for the native ad slot
        if (position == 1) {
            // root1 holds the alarm content and frAds holds the ad. Each branch sets both
            // visibilities so a recycled holder never shows both.
            holder.binding.root1.visibility = View.GONE
            holder.binding.frAds.visibility = View.VISIBLE

            try {

                // There are three cases. With nothing cached and nothing loading, a request
                // starts. With a cached ad, it is shown again. Otherwise a load is running and the
                // container is left untouched.
                if (nativeAdItem == null && isOnLoadingAds == false) {
                    isOnLoadingAds = true
                    // A shimmer placeholder fills the container until a load callback replaces or
                    // clears it.
                    holder.binding.frAds.removeAllViews()

                    val adShimmer =
                        LayoutInflater.from(activity).inflate(R.layout.ads_native_shimer_2, null)

                    holder.binding.frAds.addView(adShimmer)
                    var adsManager = AdsManager()
                    // Ad unit IDs come from the list registered under native_home, and the
                    // native_home remote config value is passed along with the target container.
                    adsManager.loadAdsNativeFlow(
                        activity,
                        AdmobApi.getInstance().getListIDByName("native_home"),
                        holder.binding.frAds,
                        SharePrefRemote.get_config(activity, SharePrefRemote.native_home),
                        object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                // Clearing the flag and caching the ad lets later binds reuse it
                                // without a new request.
                                isOnLoadingAds = false
                                nativeAdItem = nativeAd

                                // Resets the shared reload flag on AlarmFragment once an ad has
                                // arrived.
                                AlarmFragment.isReloadAd = false

                                val adView = LayoutInflater.from(activity)
                                    .inflate(
                                        R.layout.ads_native2,
                                        null
                                    ) as NativeAdView
                                // Removing the shimmer first leaves the real ad view as the
                                // container's only child.
                                holder.binding.frAds.removeAllViews()
                                holder.binding.frAds.addView(adView)

                                Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)

                            }

                            override fun onAdFailedToLoad() {
                                isOnLoadingAds = false

                                // The slot is collapsed. Because nativeAdItem stays null and the
                                // flag is cleared, the next bind of position 1 shows the slot
                                // again and makes a new request.
                                holder.binding.frAds.visibility = View.GONE
                                holder.binding.frAds.removeAllViews()
                            }

                        })


                } else if (nativeAdItem != null) {
                    val adView = LayoutInflater.from(activity)
                        .inflate(
                            R.layout.ads_native2,
                            null
                        ) as NativeAdView

                    holder.binding.frAds.removeAllViews()
                    holder.binding.frAds.addView(adView)

                    Admob.getInstance().pushAdsToViewCustom(nativeAdItem, adView)
                }

            } catch (e: Exception) {
                // Any exception while setting up the ad collapses the slot the same way a failed
                // load does.
                holder.binding.frAds.visibility = View.GONE
                holder.binding.frAds.removeAllViews()
            }
        } else {
            holder.binding.root1.visibility = View.VISIBLE
            holder.binding.frAds.visibility = View.GONE

            // From hour 18 onward the moon icon is shown, and the sun is shown before that. For
            // example, hour 17 gets the sun and hour 18 gets the moon.
            if (list[position].hour >= 18) holder.binding.ivDayNight.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_moon
                )
            )
            else holder.binding.ivDayNight.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.ic_sun
                )
            )

            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // Follows the device's 12/24-hour setting. For example, 18:30 shows "18:30" or "06:30
            // PM", 9:05 shows "09:05" or "09:05 AM", noon "12:15 PM" and midnight "12:15 AM".
            val time = if (DateFormat.is24HourFormat(activity)) {
                String.format("%02d:%02d", list[position].hour, list[position].minutes)
            } else {
                // Subtracting 12 separates PM from AM. Hour 18 gives 6, which is PM. Hour 9 gives
                // -3, so the original 9 is restored and AM is used.
                var hour = list[position].hour - 12
                val ap_pm =
                    if (hour >= 0) {
                        " PM"
                    } else {
                        hour = list[position].hour
                        " AM"
                    }
                // Zero covers both noon (12 - 12 in the PM branch) and midnight (hour 0 in the AM
                // branch), and the 12-hour clock shows each as 12.
                if (hour == 0) hour = 12
                String.format("%02d:%02d", hour, list[position].minutes) + ap_pm
            }
            holder.binding.tvTime.text = time
            // An empty day string hides the text but keeps its space, because INVISIBLE is used
            // rather than GONE.
            holder.binding.tvDate.text=list[position].daysOfWeek.toString(activity, true)
            holder.binding.tvDate.apply {
                visibility = if (text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }

            holder.binding.tvLabel.apply {
                // Type 0 is a regular alarm with its own label and mission views. Any other type
                // is shown as a quick alarm, with the date text overwritten by the "once" string
                // and the mission views removed.
                if (list[position].type == 0) {
                    text = list[position].label
                    holder.binding.imgMission.visibility = View.VISIBLE
                    holder.binding.tvMission.visibility = View.VISIBLE
                    holder.binding.lineMission.visibility = View.VISIBLE
                } else {
                    text = activity.getString(R.string.quick_alarm)
                    holder.binding.tvDate.text = activity.getString(R.string.once)
                    holder.binding.imgMission.visibility = View.GONE
                    holder.binding.tvMission.visibility = View.GONE
                    holder.binding.lineMission.visibility = View.GONE
                }
                // This check runs after the branch, so an empty label on a regular alarm hides the
                // label view.
                visibility = if (text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
            // The old listener is detached first, so setting isChecked on a recycled row does not
            // fire a callback bound to another alarm.
            holder.binding.onOffSwitch.setOnCheckedChangeListener(null)
            holder.binding.onOffSwitch.isChecked = list[position].isEnabled
            if (holder.binding.onOffSwitch.isChecked) {
                alarmChecked(holder, position)
            } else {
                alarmDefault(holder, position)
            }
            // A regular alarm repaints and reports its new state. For other types the switch is
            // forced back on and the alarm is passed to onDelete instead.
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

            holder.binding.root.setOnClickListener {
                // Only regular alarms react to a row tap, and quick alarms ignore it.
                if (list[position].type == 0) {
                    listener.onClick(list[position])
                }
            }
        }

    }

    /**
     * Every row, including the ad slot, uses this one layout, which carries both the alarm content
     * and the ad container.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.rv_item_alarm, parent, false)
        return ViewHolder(RvItemAlarmBinding.bind(v))
    }

    /**
     * Sets the enabled look: the "on" background, white text and the second mission icon set.
     */
    private fun alarmChecked(holder: ViewHolder, position: Int) {
        holder.binding.bg.setBackgroundResource(R.drawable.bg_item_on)
        holder.binding.tvTime.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.white
            )
        )
        holder.binding.tvDate.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.white
            )
        )
        holder.binding.tvMission.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.white
            )
        )
        // styleOff picks the icon by exact string match: "Math", "Shake", and anything else falls
        // back to the notification icon. alarmDefault uses the same rule.
        if (list[position].styleOff == "Math") {
            holder.binding.imgMission.setBackgroundResource(R.drawable.ic_math_mission2)
        } else if (list[position].styleOff == "Shake") {
            holder.binding.imgMission.setBackgroundResource(R.drawable.ic_slider_horizontal_mission2)
        } else {
            holder.binding.imgMission.setBackgroundResource(R.drawable.ic_notification_mission2)
        }
        holder.binding.tvLabel.setTextColor(Color.WHITE)
    }

    /**
     * Sets the disabled look, the counterpart of alarmChecked: the "off" background, black text
     * and the first mission icon set. Both functions set the same views, so a recycled row never
     * keeps colors or icons from its earlier state.
     */
    private fun alarmDefault(holder: ViewHolder, position: Int) {
        holder.binding.bg.setBackgroundResource(R.drawable.bg_item_off)
        holder.binding.tvTime.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.black
            )
        )
        holder.binding.tvLabel.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.black
            )
        )
        holder.binding.tvDate.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.black
            )
        )
        holder.binding.tvMission.setTextColor(
            ContextCompat.getColor(
                activity,
                R.color.black
            )
        )
        if (list[position].styleOff == "Math") {
            holder.binding.imgMission.setBackgroundResource(R.drawable.ic_math_mission)
        } else if (list[position].styleOff == "Shake") {
            holder.binding.imgMission.setBackgroundResource(R.drawable.ic_slider_horizontal_mission)
        } else {
            holder.binding.imgMission.setBackgroundResource(R.drawable.ic_notification_mission)
        }
    }

    /**
     * Adds " (skipping)" after the short day text when the alarm's skipping flag is set.
     */
    private fun daysOfWeekStringWithSkip(alarm: AlarmValue): String {
        return if (alarm.skipping) {
            "${alarm.daysOfWeek.toString(activity, false)} (skipping)"
        } else {
            alarm.daysOfWeek.toString(activity, false)
        }
    }

    /**
     * Implemented by the host. onAlarmSelector receives the switch's new state, onDelete is called
     * from the delete icon and from the switch of non-regular alarms, and onClick is called only
     * for regular alarms.
     */
    interface ClickListener {
        fun onAlarmSelector(alarm: AlarmValue, onOff: Boolean)
        fun onDelete(alarm: AlarmValue)
        fun onClick(alarm: AlarmValue)
    }

}
