package common

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import u86e4.u36ac

/**
 * The work runs on an io thread, and its results arrive on the main thread.
 */
fun <T> u36ac<T>.applySchedulers(): u36ac<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
