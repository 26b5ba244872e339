package com.norsadex.reminder.alarm.clock.simplealarm.presenter

import com.norsadex.reminder.alarm.clock.simplealarm.configuration.EditedAlarm
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * State of the alarm list and details screens. Koin holds one (main.UiStoreIR) for the app, so
 * every injector shares the same editing subject. Members other than editing() have plain
 * defaults for the screens' own small implementations.
 */
interface UiStore {
    fun editing(): BehaviorSubject<EditedAlarm>

    fun transitioningToNewAlarmDetails(): Subject<Boolean> = BehaviorSubject.createDefault(false)

    var openDrawerOnCreate: Boolean
        get() = false
        set(value) {}

    fun createNewAlarm() {}

    fun edit(alarmId: Int, holder: RowHolder?) {}

    fun hideDetails(holder: RowHolder?) {}

    fun onBackPressed(): PublishSubject<String> = PublishSubject.create()
}
