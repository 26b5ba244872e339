/*
 * Shows a searchable list of cities from a fixed city-to-timezone map and adds the picked city as
 * a world clock. onCreate loads the map before any view exists, and onCreateView fills the shared
 * citiesList, hands it to the adapter and wires the search box. Each search edit rebuilds that
 * same list in place and then notifies the adapter. Tapping a city looks up its timezone, passes
 * the built clock to an activity-scoped view model and closes the sheet, which is sized to the
 * screen height when shown.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.main.bottomsheet

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsadex.reminder.alarm.clock.simplealarm.R
import com.norsadex.reminder.alarm.clock.simplealarm.adapter.CityAdapter
import com.norsadex.reminder.alarm.clock.simplealarm.databinding.WorldClockBottomSheetBinding
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource.WorldClockData
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.LogEventManager
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel.WorldClockViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class WorldClockBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: WorldClockBottomSheetBinding
    private lateinit var mapWorldClock: Map<String, String>
    private lateinit var worldClockViewModel: WorldClockViewModel
    /**
     * The adapter keeps this exact list object, so filtering must clear and refill it rather than
     * assign a new list, or the adapter would keep showing stale rows.
     */
    private val citiesList: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loaded here because setupRecycleView, called from onCreateView, reads this lateinit map,
        // and onCreate runs before onCreateView.
        mapWorldClock = WorldClockData.getListWorldClock()
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialogInterface ->
            val sheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
            if (sheet != null) {
                val behavior = BottomSheetBehavior.from(sheet)
                // On a 2000 px tall screen this gives a 1400 px peek, while setupHeight makes the
                // sheet 1800 px, and the expanded state then shows all 1800 px.
                behavior.peekHeight = (resources.displayMetrics.heightPixels * 0.7).toInt()
                setupHeight(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WorldClockBottomSheetBinding.inflate(inflater, container, false)
        // Scoped to the activity, so the same view model instance is returned to other owners of
        // that activity and they see clocks added here.
        worldClockViewModel = ViewModelProvider(requireActivity())[WorldClockViewModel::class.java]
        setupRecycleView()
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                filterCitiesList()
                // The filter can change any row or the row count, so the whole list is refreshed.
                binding.recyclerView.adapter?.notifyDataSetChanged()
                // Text made only of whitespace counts as empty, so the search icon stays and the
                // filter shows every city.
                if (binding.edtSearch.text.trim().length > 0) {
                    binding.ivSearchAction.setImageResource(R.drawable.ic_delete_all)
                } else {
                    binding.ivSearchAction.setImageResource(R.drawable.ic_search)
                }
            }
        })
        binding.ivSearchAction.setOnClickListener {
            // Clearing the text fires afterTextChanged, which restores the full list and the
            // search icon.
            if (binding.edtSearch.text.trim().length > 0) {
                binding.edtSearch.setText("")
            }
        }
        binding.ivClose.setOnClickListener { this.dismiss() }
        return binding.root
    }

    // Case-insensitive match of city names against the trimmed search text
    private fun filterCitiesList() {
        val query = binding.edtSearch.text.trim()
        citiesList.clear()
        if (query.isEmpty()) {
            citiesList.addAll(mapWorldClock.keys)
        } else {
            // Matches anywhere in the name, so a query of "an" keeps every city containing those
            // letters in any case, in the map's key order.
            citiesList.addAll(mapWorldClock.keys.filter { it.contains(query, true) })
        }
    }

    private fun setupRecycleView() {
        // Fills the list with every city up front, so all cities show before the user types
        // anything.
        citiesList.addAll(mapWorldClock.keys)
        binding.recyclerView.adapter = CityAdapter(citiesList) { city -> addWorldClock(city) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
    }


    private fun addWorldClock(cityName: String) {
        // If the name has no entry, or getWorldClock returns null, nothing is added or logged, but
        // the sheet still closes.
        val cityTimezone = mapWorldClock[cityName]
        if (cityTimezone != null) {
            WorldClockData.getWorldClock(cityName, cityTimezone)?.let {
                worldClockViewModel.addWorldClock(it)
                LogEventManager.logEvent(context, "add_city_clock_success")
            }

        }
        dismiss()
    }

    private fun setupHeight(sheet: View) {
        // Overrides the layout height of the design_bottom_sheet container so the expanded sheet
        // fills 90 percent of the screen.
        val height: Int = (resources.displayMetrics.heightPixels * 0.9).toInt()
        val layoutParams: ViewGroup.LayoutParams = sheet.layoutParams
        layoutParams.height = height
        sheet.setLayoutParams(layoutParams)
    }
}
