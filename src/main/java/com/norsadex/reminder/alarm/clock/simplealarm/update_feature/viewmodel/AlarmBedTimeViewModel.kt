/*
 * Keeps the bedtime-alarm screen state in one LiveData and updates it from synchronous repository
 * calls. Each add, delete or get call reads the current state, copies it with a success or error
 * string (and for get, the loaded item), and dispatches the copy. Views subscribe through
 * observer, which maps the state with a selector and drops repeated values, so a view is notified
 * only when its chosen part of the state changes. The init block seeds the state, and getState
 * relies on that having happened.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel

import android.os.Looper
import android.util.Log

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTime
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTimeResult
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.model.AlarmBedTimeState
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.repository.AlarmBedTimeRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class AlarmBedTimeViewModel(
    private val alarmBedTimeRepository: AlarmBedTimeRepository
) : ViewModel() {

    private val _uiState = MutableLiveData<AlarmBedTimeState>()

    /**
     * Cancelled in onCleared; the repository calls below run on the caller's thread, not inside
     * this scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private fun getState(): AlarmBedTimeState {
        // Non-null because init assigns a value before any other method can run. A state queued by
        // postValue from another thread is not seen here until the main thread applies it, so two
        // quick calls from other threads can copy the same older state.
        return _uiState.value!!
    }

    private fun dispatchState(state: AlarmBedTimeState) {
        // On the main thread the state is set at once; other threads use postValue, and if several
        // posts arrive before the main thread runs, only the last one is delivered.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            _uiState.value = state
        } else {
            _uiState.postValue(state)
        }
    }

    /**
     * Runs during construction and uses setValue, which LiveData only allows on the main thread,
     * so the view model must be created there.
     */
    init {
        _uiState.value = initState()
    }


    private fun initState(): AlarmBedTimeState {
        return AlarmBedTimeState()
    }

    fun addAlarmBedTime(alarmBedTime: AlarmBedTime) {
        when (val result = alarmBedTimeRepository.addAlarmBedTime(alarmBedTime)) {
            is AlarmBedTimeResult.Error -> {
                Log.e("ChangeBedTimeActivity", "createAlarmBedTime: AlarmBedTimeResult.Error")
                // copy keeps every other field, so a success string set earlier stays in the state
                // next to the new error.
                dispatchState(getState().copy(error = "Error"))
            }
            is AlarmBedTimeResult.Success -> {
                Log.e("ChangeBedTimeActivity", "createAlarmBedTime: AlarmBedTimeResult.Success")
                // Success is signalled by a fixed string, for example "ADD_SUCCESS", which
                // observers compare against to tell the operations apart.
                dispatchState(getState().copy(success = "ADD_SUCCESS"))
            }
        }
    }

    fun deleteAlarmBedTime(id: Int) {
        when (val result = alarmBedTimeRepository.deleteAlarmBedTime(id)) {
            is AlarmBedTimeResult.Error -> {
                Log.e("ChangeBedTimeActivity", "createAlarmBedTime: AlarmBedTimeResult.Error")
                dispatchState(getState().copy(error = "Error"))
            }
            is AlarmBedTimeResult.Success -> {
                Log.e("ChangeBedTimeActivity", "createAlarmBedTime: AlarmBedTimeResult.Success")
                dispatchState(getState().copy(success = "DELETE_SUCCESS"))
            }
        }
    }


    /**
     * result.data is cast to a nullable AlarmBedTime, so a null payload sets alarmBedTimes to null
     * instead of throwing.
     */
    fun getAlarmBedTime(id: Int) {
        when (val result = alarmBedTimeRepository.getAlarmBedTime(id)) {
            is AlarmBedTimeResult.Success -> {
                dispatchState(
                    getState().copy(
                        alarmBedTimes = result.data as AlarmBedTime?,
                        success = "GET_SUCCESS"
                    )
                )
            }
            is AlarmBedTimeResult.Error -> {
                Log.e("getAlarmBedTime", "getAlarmBedTime: ${result.exception}")
                dispatchState(
                    getState().copy(
                        error = "Error get list"
                    )
                )
            }
            else -> {
            }
        }

    }

    /**
     * Each call builds a new mapped LiveData. For example, a selector { it.success } that sees
     * "ADD_SUCCESS" twice in a row notifies only once, because distinctUntilChanged compares
     * values with equals.
     */
    fun <S> observer(
        owner: LifecycleOwner,
        selector: (AlarmBedTimeState) -> S,
        observer: Observer<in S>
    ) {
        _uiState.map(selector).distinctUntilChanged().observe(owner, observer)
    }

    override fun onCleared() {
        // Cancelling the SupervisorJob stops any child coroutines of this scope once the view
        // model is discarded.
        coroutineScope.cancel()
        super.onCleared()
    }

}
