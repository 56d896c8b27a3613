package com.tormerio.connect.connect.extensions

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * A value with an observable of its changes. A subscriber gets the current value first, then
 * every value set after it.
 */
open class Variable<T : Any>(initial: T) {
    private val subject: BehaviorSubject<T> = BehaviorSubject.createDefault(initial)

    var value: T
        get() = subject.value!!
        set(value) = subject.onNext(value)

    val observable: Observable<T>
        get() = subject
}

/**
 * A Variable that starts empty: value is null and the observable emits nothing until a value is
 * set. Setting null empties it again without emitting.
 */
open class VariableWithoutInit<T : Any> {
    private val subject: BehaviorSubject<T> = BehaviorSubject.create()

    var value: T? = null
        set(value) {
            field = value
            if (value != null) subject.onNext(value)
        }

    val observable: Observable<T>
        get() = subject.filter { value != null }
}
