package com.velvefen.area

import android.Manifest.permission.*
import android.os.Looper
import com.velvefen.area.global.GlobalVariables
import com.velvefen.area.network.RetrofitWrap
import com.velvefen.area.ui.business.BusinessFragment
import com.velvefen.area.ui.imageOrder.ImageOrderActivity
import com.velvefen.area.ui.notice.NoticeActivity
import okhttp3.mockwebserver.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun idle() = repeat(30) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun journey() {
        RetrofitWrap.baseUrl = MockWebServer().apply {
            // Both calls, then the count again.
            listOf("4", "4", "0").forEach { enqueue(MockResponse().setBody("""{"count":"$it","business_auth":"[1,3]","notice_config":[]}""")) }
        }.url("/").toString()
        val app = shadowOf(RuntimeEnvironment.getApplication()).apply { grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION) }
        GlobalVariables.user.is_customer = "0"
        with((Robolectric.setupActivity(MainActivity::class.java).supportFragmentManager.fragments[0] as BusinessFragment).binding) {
            idle()
            assertEquals(2, tabLayout.tabCount)
            assertEquals(R.drawable.notice, shadowOf(btnNotice.drawable).createdFromResId)
            assertTrue(btnImageOrder.isShown)
            btnImageOrder.performClick()
            assertEquals(ImageOrderActivity::class.java, shadowOf(app.nextStartedActivity).intentClass)
            btnNotice.performClick()
            assertEquals(NoticeActivity::class.java, shadowOf(app.nextStartedActivity).intentClass)
            Robolectric.buildActivity(NoticeActivity::class.java).setup().destroy()
            idle()
            assertEquals(R.drawable.no_notice, shadowOf(btnNotice.drawable).createdFromResId)
        }
    }
}
