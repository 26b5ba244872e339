/*
 * Keeps an in-memory list of world clocks mirrored into LiveData and changes the list only after
 * the repository reports success. After each change the same ArrayList instance is set again as
 * the LiveData value, so observers receive the mutated list itself rather than a copy. Adding
 * skips a city already in the list, removing deletes by city in storage but by index in memory,
 * and updateTimeValue moves every clock's time forward through Mapper.plusTime.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTimeResult
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.WorldClock
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.repository.WorldClockRepository
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.util.Mapper

class WorldClockViewModel(
    private val worldClockRepository: WorldClockRepository
) : ViewModel() {
    private var _worldClocks = arrayListOf<WorldClock>()
    private var _worldClocksLiveData = MutableLiveData<List<WorldClock>>()
    val worldClocks: LiveData<List<WorldClock>> = _worldClocksLiveData
    val allCities = arrayListOf<String>()

    init {
        _worldClocksLiveData.value = _worldClocks
    }

    fun addWorldClock(worldClock: WorldClock) {
        when (val result = worldClockRepository.addWorldClock(worldClock)) {
            is AlarmBedTimeResult.Error -> {
                Log.e("ChangeBedTimeActivity", "createAlarmBedTime: AlarmBedTimeResult.Error")

            }
            is AlarmBedTimeResult.Success -> {
                // Entries are deduplicated by city: adding a second "Tokyo" succeeds in the
                // repository but leaves the list and the LiveData unchanged.
                if(_worldClocks.firstOrNull { clock -> clock.city == worldClock.city }==null){
                    _worldClocks.add(worldClock)
                    _worldClocksLiveData.value = _worldClocks
                }

            }
        }
    }

    fun getAllWorldClock() {
        when (val result = worldClockRepository.getAllClock()) {
            is AlarmBedTimeResult.Success -> {
                Log.e(
                    "ChangeBedTimeActivity",
                    "createAlarmBedTime: ${result.data}  ${_worldClocks}"
                )
                // Appends to the current list without clearing it first; null data leaves the list
                // as it is, but observers are still notified.
                result.data?.let { _worldClocks.addAll(it) }
                _worldClocksLiveData.value = _worldClocks

            }
            is AlarmBedTimeResult.Error -> {
                Log.e("ChangeBedTimeActivity", "createAlarmBedTime: AlarmBedTimeResult.Error")

            }
        }
    }

    /**
     * position must be the index where city sits in the list, because storage is deleted by city
     * while the list is trimmed by index.
     */
    fun removeWorldClock(position: Int, city: String) {
        when (val result = worldClockRepository.deleteWorldClock(city)) {
            is AlarmBedTimeResult.Error -> {
                Log.e("ChangeBedTimeActivity", "createAlarmBedTime: AlarmBedTimeResult.Error")

            }
            is AlarmBedTimeResult.Success -> {
                _worldClocks.removeAt(position)
                _worldClocksLiveData.value = _worldClocks
            }
        }
    }

    fun updateTimeValue() {
        // Each WorldClock's time field is replaced in place, so every holder of these objects sees
        // the new times.
        _worldClocks.forEach { worldClock ->
            worldClock.time = Mapper.plusTime(worldClock.time)
        }
        _worldClocksLiveData.value = _worldClocks
    }
}
