package com.velvefen.area.ui.businessType

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSON
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

object BusinessTypeFragmentHelper {
    fun getFragmentPagerCreator(context: Context, businessAuth: String?) = FragmentPagerItems.with(context).apply {
        JSON.parseArray(businessAuth, Int::class.java).forEach { add(it.toString(), Fragment::class.java) }
    }
}
