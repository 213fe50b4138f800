package com.velvefen.area.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.velvefen.area.R

class BusinessFragmentBinding(private val root: View) : ViewBinding {
    val btnNotice = root.findViewById<ImageView>(R.id.btnNotice)!!
    val btnImageOrder = root.findViewById<View>(R.id.btnImageOrder)!!
    val tabLayout = root.findViewById<SlidingTabLayout>(R.id.tabLayout)!!
    val viewPager = root.findViewById<ViewPager>(R.id.viewPager)!!

    override fun getRoot() = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            BusinessFragmentBinding(inflater.inflate(R.layout.business_fragment, parent, attachToParent))
    }
}
