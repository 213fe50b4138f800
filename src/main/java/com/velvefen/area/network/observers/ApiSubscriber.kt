package com.velvefen.area.network.observers

import com.velvefen.area.network.exception.NetErrorException
import io.reactivex.observers.DisposableObserver

abstract class ApiSubscriber<T> : DisposableObserver<T>() {
    protected abstract fun onSuccess(data: T)

    protected open fun onFail(error: NetErrorException?) { error?.printStackTrace() }

    override fun onNext(t: T & Any) = onSuccess(t)

    override fun onError(e: Throwable) = onFail(NetErrorException(e))

    override fun onComplete() {}
}
