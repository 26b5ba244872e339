package com.norsadex.reminder.alarm.clock.simplealarm.util

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/** Replaces the held value by func applied to it (it is both receiver and argument). */
fun <T : Any> BehaviorSubject<T>.modify(func: T.(T) -> T) {
    val current: T = value!!
    onNext(current.func(current))
}

/** Subscribes and keeps the subscription in scope, so disposing scope ends it. */
fun <T : Any> Observable<T>.subscribeIn(scope: CompositeDisposable, onNext: (T) -> Unit): Disposable =
    subscribe { onNext(it) }.also { scope.add(it) }
