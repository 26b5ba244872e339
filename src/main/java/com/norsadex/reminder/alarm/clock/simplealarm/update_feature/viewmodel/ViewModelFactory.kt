/*
 * Builds the two view models by hand, each over a repository that wraps the DAO from
 * AlarmBedTimeDatabase. The requested class is matched with isAssignableFrom. If the context or
 * the database instance is null, the let chain builds no repository and yields null before the
 * cast to T.
 */
package com.norsadex.reminder.alarm.clock.simplealarm.update_feature.viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.datasource.AlarmBedTimeDatabase
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.repository.AlarmBedTimeRepositoryImpl
import com.norsadex.reminder.alarm.clock.simplealarm.update_feature.data.repository.WorldClockRepositoryImpl

import kotlinx.coroutines.Dispatchers

class ViewModelFactory(private val context: Context? = null) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(AlarmBedTimeViewModel::class.java)) {
            // Both branches take the same DAO; the bedtime repository also gets Dispatchers.IO,
            // while the world-clock repository gets the DAO alone.
            val repository = context?.let { AlarmBedTimeDatabase.getInstance(it)?.alarmBedTimeDao() }
                ?.let { AlarmBedTimeRepositoryImpl(it, Dispatchers.IO) }
            repository?.let { AlarmBedTimeViewModel(it) } as T
        } else if (modelClass.isAssignableFrom(WorldClockViewModel::class.java)) {
            val repository = context?.let { AlarmBedTimeDatabase.getInstance(it)?.alarmBedTimeDao() }
                ?.let { WorldClockRepositoryImpl(it) }
            repository?.let { WorldClockViewModel(it) } as T
        } else {
            // Any other class is rejected, so each new view model needs its own branch here.
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
