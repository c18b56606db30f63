package com.bytedance.jedi.arch

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * A view model that holds one immutable [ViewState]: reducers replace it, and views subscribe to
 * it or to its properties.
 */
abstract class JediViewModel<S : ViewState> : ViewModel() {
    private val lock = Any()
    private val subject: BehaviorSubject<S> by lazy { BehaviorSubject.createDefault(defaultState()) }
    private val disposables = CompositeDisposable()
    private var started = false

    /** The state the view model starts with. */
    protected abstract fun defaultState(): S

    /** Called once, when the first view subscribes. */
    protected open fun onStart() {}

    val state: S
        get() = subject.value!!

    /** Replaces the state with what the reducer makes of it. */
    fun setState(reducer: S.() -> S) {
        synchronized(lock) {
            val old = subject.value!!
            val new = old.reducer()
            if (new != old) subject.onNext(new)
        }
    }

    fun <R> withState(block: (S) -> R): R = block(state)

    /** The states from now on, the current one first. */
    fun stateObservable(): Observable<S> {
        synchronized(lock) {
            if (!started) {
                started = true
                onStart()
            }
        }
        return subject.hide()
    }

    /** Runs the load, putting Loading and then its Success or Fail into the state. */
    fun <T> Single<T>.execute(reducer: (S, Async<T>) -> S): Disposable {
        setState { reducer(this, Loading()) }
        return subscribe({ value -> setState { reducer(this, Success(value)) } },
            { error -> setState { reducer(this, Fail(error)) } }).also { disposables.add(it) }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

/** The view model base that the editor's Java-friendly models extend. */
abstract class BaseJediViewModel<S : ViewState> : JediViewModel<S>()
