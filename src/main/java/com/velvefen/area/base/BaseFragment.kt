package com.velvefen.area.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    val mActivity get() = requireActivity()
    val composite = CompositeDisposable()

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initVariables()

    abstract fun fetchData()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        getViewBinding(inflater, container).also {
            binding = it
            initVariables()
            fetchData()
        }.root

    override fun onDestroy() {
        composite.dispose()
        super.onDestroy()
    }
}
