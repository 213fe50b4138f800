package com.velvefen.area

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.velvefen.area.ui.business.BusinessFragment

class MainActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, BusinessFragment()).commit()
    }
}
