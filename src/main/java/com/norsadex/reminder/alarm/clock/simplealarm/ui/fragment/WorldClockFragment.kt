/*
 * Shows the user's world clocks from a WorldClockViewModel scoped to the activity, keeps their
 * times current through system time broadcasts, and offers add and delete actions. onCreateView
 * inflates the binding, then setupViewModel loads the clocks and starts observing them, then
 * setUpRecyclerView hands the loaded list to WorldClockAdapter; each later change to the list
 * triggers a full adapter refresh. A receiver registered once the list is non-empty asks the view
 * model to recompute times, and onDestroy unregisters it. Deleting goes through a confirmation
 * dialog, and adding opens WorldClockBottomSheet.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.ui.fragment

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
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.DialogDeleteWorldClockBinding
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.FragmentWorldClockBinding
import com.norsadex.reminder.alarm.clock.simplealarm.ui.bottomsheet.WorldClockBottomSheet
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.ViewModelFactory
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.WorldClockViewModel

class WorldClockFragment : Fragment() {
    companion object {
        /**
         * Both fields sit in the companion object, so every instance of this fragment shares them.
         */
        var isReloadAd: Boolean = true
        var isReloadAdLiveData: MutableLiveData<Boolean> = MutableLiveData(true)
    }

    /**
     * Assigned in setupViewModel; the receiver and the delete dialog read it, so neither may run
     * before onCreateView.
     */
    private lateinit var worldClockViewModel: WorldClockViewModel
    /**
     * Stays null until setUpRecyclerView runs, and the observer is attached before that, which is
     * why the observer checks it for null.
     */
    private var worldClockAdapter: WorldClockAdapter? = null
    lateinit var binding: FragmentWorldClockBinding

    private fun registerBroadcastReceiverClock() {
        // The flag is set before registering so that onDestroy knows to try unregistering; when
        // the fragment has no context, registration is skipped but the flag is still true.
        isRegister = true
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_TIME_TICK)
        filter.addAction(Intent.ACTION_TIME_CHANGED)
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED)
        context?.registerReceiver(worldClockBroadcastReceiver, filter)
    }

    /**
     * Read only by onDestroy to decide whether to unregister.
     */
    private var isRegister = false
    private val worldClockBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            // Minute ticks, clock changes and time-zone changes refresh the displayed times.
            if ((intent.action == Intent.ACTION_TIME_TICK) or (intent.action == Intent.ACTION_TIME_CHANGED) or (intent.action == Intent.ACTION_TIMEZONE_CHANGED)) {
                Log.e("ClockBroadcastReceiver", "onReceive: " + intent.action)
                worldClockViewModel.updateTimeValue()
            }
        }
    }

    private fun setUpRecyclerView() {
        if (context != null) {
            // The `!!` requires getAllWorldClock to have already set a non-null list, which
            // setupViewModel does just before this call. The lambda is the adapter's delete
            // callback, passing the row position and its zone id.
            worldClockAdapter = WorldClockAdapter(
                requireContext(),
                worldClockViewModel.worldClocks.value!!
            ) { position: Int, clockZoneId: String ->
                showDeleteWorldClickDialog(
                    position, clockZoneId
                )
            }
            binding.recyclerView.adapter = worldClockAdapter
            binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        }
    }

    /**
     * The suppression covers the full-list refresh in the observer below.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setupViewModel() {
        val viewModelFactory = ViewModelFactory(context)
        // Because the provider is keyed to the activity, the same view model instance outlives
        // this fragment's view and is returned to anything else that requests it from that
        // activity.
        worldClockViewModel = ViewModelProvider(
            requireActivity(), viewModelFactory
        )[WorldClockViewModel::class.java]
        worldClockViewModel.getAllWorldClock()
        worldClockViewModel.worldClocks.observe(viewLifecycleOwner) { worldClocks ->
            if (worldClockAdapter != null) {
                worldClockAdapter?.notifyDataSetChanged()
            }
            // An empty list swaps the recycler for the empty placeholder.
            if (worldClocks.isEmpty()) {
                binding.llEmpty.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                // This runs on every non-empty emission, not only the first.
                registerBroadcastReceiverClock()
                binding.llEmpty.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
    }


    private fun showDeleteWorldClickDialog(position: Int, clockZoneId: String) {
        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val bindingDelete = DialogDeleteWorldClockBinding.inflate(layoutInflater)
        dialog.setContentView(bindingDelete.root)
        bindingDelete.tvCancel.isSelected = true
        bindingDelete.tvDelete.isSelected = true
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog takes 80% of the screen width, so a 1080-pixel-wide screen gives 864 pixels.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window!!.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        val mtvCancel = dialog.findViewById<View>(R.id.tvCancel)
        val mtvDelete = dialog.findViewById<View>(R.id.tvDelete)
        mtvCancel.setOnClickListener { view: View? -> dialog.dismiss() }
        mtvDelete.setOnClickListener { view: View? ->
            if (position < worldClockViewModel.worldClocks.value!!.size) worldClockViewModel.removeWorldClock(
                position, clockZoneId
            )
            dialog.dismiss()
            LogEventManager.logEvent(context, "city_clock_delete_click")
        }
        dialog.show()
    }

    private fun showWorldClockBottomSheet() {
        val worldClockBottomSheet = WorldClockBottomSheet()
        // The sheet is attached to the activity's fragment manager, not this fragment's child
        // manager.
        worldClockBottomSheet.show(
            requireActivity().supportFragmentManager, worldClockBottomSheet.tag
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged on each creation of the fragment, before any view exists.
        LogEventManager.logEvent(context, "world_view")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentWorldClockBinding.inflate(layoutInflater)
        setupViewModel()
        setUpRecyclerView() // world clock manager
        binding.ivAdd.setOnClickListener {
            showWorldClockBottomSheet() // open Dialog add world clock
            LogEventManager.logEvent(context, "world_add_click")
        }
        return binding.root
    }

    override fun onDestroy() {
        Log.e("onViewCreated", "onDestroy: ")
        // unregisterReceiver throws when the receiver is not registered, so the exception is
        // caught and only printed.
        try {
            if (isRegister) {
                context?.unregisterReceiver(worldClockBroadcastReceiver)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        Log.e("onViewCreated", "onStop: ")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e("onViewCreated", "onViewCreated: ")
        isReloadAdLiveData.observe(viewLifecycleOwner) { }

    }


}
