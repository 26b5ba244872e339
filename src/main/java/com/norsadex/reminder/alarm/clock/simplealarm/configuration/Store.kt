package com.norsadex.reminder.alarm.clock.simplealarm.configuration

import com.norsadex.reminder.alarm.clock.simplealarm.background.Event
import com.norsadex.reminder.alarm.clock.simplealarm.model.AlarmValue
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * The app's shared streams: whether a main screen is visible, the alarm events, and the list of
 * alarms (published by the alarms engine after every change).
 */
class Store(
    val uiVisible: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false),
    val events: Subject<Event> = PublishSubject.create<Event>().toSerialized(),
    val alarmsSubject: BehaviorSubject<List<AlarmValue>> = BehaviorSubject.createDefault(emptyList()),
) {
    /** Replays the current list to each subscriber, then every changed list. */
    fun alarms(): Observable<List<AlarmValue>> = alarmsSubject
}
