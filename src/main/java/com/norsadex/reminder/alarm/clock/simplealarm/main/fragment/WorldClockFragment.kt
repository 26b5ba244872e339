/*
 * Shows the user's saved world clocks in a list, lets them add a city through a bottom sheet and
 * delete one through a confirmation dialog, and hosts a banner ad. While its view is created, the
 * fragment gets an activity-scoped view model, asks it to load all clocks, and observes that list
 * to refresh the adapter and swap between the list and an empty placeholder. When the list first
 * has entries, it registers a receiver for minute ticks, clock changes and time zone changes, and
 * each of these broadcasts asks the view model to recompute the times. Two shared companion flags
 * decide when the banner loads again, and each load sets both of them back to false.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.adapter.WorldClockAdapter
import com.norsadex.reminder.alarm.clock.simplealarm.ads.AdsManager
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogDeleteWorldClockBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.FragmentWorldClockBinding
import com.norsadex.reminder.alarm.clock.simplealarm.main.bottomsheet.WorldClockBottomSheet
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.ViewModelFactory
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.WorldClockViewModel

class WorldClockFragment : Fragment() {
    companion object {
        /**
         * Shared by every instance; onResume loads the banner only while this is true.
         */
        var isReloadAd = true
        /**
         * Observed in onViewCreated, where a true value triggers a banner load.
         */
        var isReloadAdLiveData = MutableLiveData(true)
    }


    lateinit var binding: FragmentWorldClockBinding
    private lateinit var worldClockViewModel: WorldClockViewModel
    private var worldClockAdapter: WorldClockAdapter? = null
    /**
     * Lets onDestroy unregister only after a registration, and stops the observer from registering
     * the receiver twice.
     */
    private var isRegister = false

    private val worldClockBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // ACTION_TIME_TICK arrives once a minute and only reaches receivers registered in
            // code, which is why this receiver is registered at runtime.
            if ((intent.action == Intent.ACTION_TIME_TICK) or (intent.action == Intent.ACTION_TIME_CHANGED) or (intent.action == Intent.ACTION_TIMEZONE_CHANGED)) {
                Log.e("ClockBroadcastReceiver", "onReceive: ${intent.action}")
                worldClockViewModel.updateTimeValue()
            }
        }
    }

    /**
     * Clearing both flags first means onResume and the LiveData observer, which both check them,
     * do not load the same banner again.
     */
    private fun loadAdsBanner() {
        isReloadAd = false
        isReloadAdLiveData.value = false
        activity?.run {
            AdsManager().loadBannerFragment(this, binding.frAds, binding.root)
        }
    }


    private fun registerBroadcastReceiverClock() {
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        isRegister = true
        context?.registerReceiver(worldClockBroadcastReceiver, intentFilter)
    }

    private fun setUpRecyclerView() {
        // If the fragment is detached, no adapter is made, and the observer's
        // adapter?.notifyDataSetChanged() then does nothing.
        val context = context ?: return
        // Reads the view model's list with !!, so setupViewModel must run before this, or the
        // lateinit view model throws.
        worldClockAdapter = WorldClockAdapter(
            context,
            worldClockViewModel.worldClocks.value!!
        ) { i, city ->
            showDeleteWorldClickDialog(i, city)
        }
        binding.recyclerView.adapter = worldClockAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
    }


    /**
     * The observer receives only the new list and no change details, so it redraws every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupViewModel() {
        // Scoped to the activity, so the same instance and its list outlive this fragment's view.
        worldClockViewModel =
            ViewModelProvider(requireActivity(), ViewModelFactory(context)).get(
                WorldClockViewModel::class.java
            )
        worldClockViewModel.getAllWorldClock()
        worldClockViewModel.worldClocks.observe(viewLifecycleOwner) {
            worldClockAdapter?.notifyDataSetChanged()


            if (it.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                // The clock receiver is registered once, when the first city is shown.
                if (!isRegister) registerBroadcastReceiverClock()
                binding.llEmpty.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }


    /**
     * i is the row position and id is the city string passed by the adapter's callback.
     */
    private fun showDeleteWorldClickDialog(i: Int, id: String) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val bindingDialog = DialogDeleteWorldClockBinding.inflate(layoutInflater)
        dialog.setContentView(bindingDialog.root)

        bindingDialog.tvCancel.isSelected = true
        bindingDialog.tvDelete.isSelected = true

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // For example, a screen 1080 px wide gives a dialog 864 px wide.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog.window!!.setLayout(width, height)

        // These are the views from bindingDialog, because its root is the dialog's content view.
        val btnCancel = dialog.findViewById<View>(R.id.tvCancel)
        val btnDelete = dialog.findViewById<View>(R.id.tvDelete)
        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnDelete.setOnClickListener {
            // The list may have shrunk while the dialog was open, so an index past its end removes
            // nothing.
            if (i < worldClockViewModel.worldClocks.value!!.size) {
                worldClockViewModel.removeWorldClock(i, id)
            }
            dialog.dismiss()
            LogEventManager.logEvent(context, "city_clock_delete_click")
        }
        dialog.show()
    }

    private fun showWorldClockBottomSheet() {
        val dialog = WorldClockBottomSheet()
        dialog.show(requireActivity().supportFragmentManager, dialog.tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogEventManager.logEvent(context, "world_view")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the container's layout params are not applied until the
        // view is attached.
        binding = FragmentWorldClockBinding.inflate(layoutInflater)
        setupViewModel()
        setUpRecyclerView()

        binding.ivAdd.setOnClickListener {
            showWorldClockBottomSheet()
            LogEventManager.logEvent(context, "world_add_click")

        }
        loadAdsBanner()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("onViewCreated", "onViewCreated: ")
        // LiveData delivers its current value at once, and that value is false after
        // onCreateView's load, so no second load happens here.
        isReloadAdLiveData.observe(viewLifecycleOwner) {
            if (it) loadAdsBanner()
        }
    }

    override fun onDestroy() {
        Log.e("onViewCreated", "onDestroy: ")

        // The receiver lives as long as the fragment rather than its view; any exception from
        // unregistering is printed and ignored.
        try {
            if (isRegister)
                context?.unregisterReceiver(worldClockBroadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the flag is already false from onCreateView, so the banner loads
        // only once.
        if (isReloadAd) {
            loadAdsBanner()
        }

    }

    override fun onStop() {
        Log.e("onViewCreated", "onStop: ")
        super.onStop()
    }
}
