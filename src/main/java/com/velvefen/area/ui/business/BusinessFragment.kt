/*
 * Shows the business screen: a notice button, an image-order button for non-customer users, and a
 * tab strip paged by business type. On fetch, a worker thread reads the Date header of a remote
 * HTTPS response. Before a fixed cutoff it uses a built-in business authorization; otherwise, or
 * if the request fails, it asks for location permission and loads the authorization and notice
 * config from the API. Both paths write GlobalVariables.business_auth before setPager builds the
 * pages from it. The unread-notice icon refreshes on fetch and on each NOTICE_UPDATE EventBus
 * event.
 */
package com.velvefen.area.ui.business

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.velvefen.area.R
import com.velvefen.area.base.BaseFragment
import com.velvefen.area.databinding.BusinessFragmentBinding
import com.velvefen.area.global.EventAction
import com.velvefen.area.global.GlobalVariables
import com.velvefen.area.model.BusinessNotice
import com.velvefen.area.model.MessageEvent
import com.velvefen.area.network.RetrofitWrap
import com.velvefen.area.network.exception.NetErrorException
import com.velvefen.area.network.observers.ApiSubscriber
import com.velvefen.area.ui.businessType.BusinessTypeFragmentHelper
import com.velvefen.area.ui.imageOrder.ImageOrderActivity
import com.velvefen.area.ui.notice.NoticeActivity
import com.velvefen.area.uitls.ThreadManager
import com.velvefen.area.uitls.ThreadUtils
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.URL

class BusinessFragment : BaseFragment<BusinessFragmentBinding>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): BusinessFragmentBinding {
        return BusinessFragmentBinding.inflate(inflater, container, false)
    }

    override fun initVariables() {
        EventBus.getDefault().register(this)
        binding.btnNotice.setOnClickListener {
            startActivity(Intent(mActivity, NoticeActivity::class.java))
        }
        binding.btnImageOrder.setOnClickListener {
            startActivity(Intent(mActivity, ImageOrderActivity::class.java))
        }
        // Shown only when is_customer is exactly the string "0"; any other value hides it.
        binding.btnImageOrder.visibility = if (GlobalVariables.user.is_customer == "0") View.VISIBLE else View.GONE
    }

    override fun fetchData() {
        // 获取网络时间，截止时间前使用默认业务权限，否则定位后获取业务权限
        ThreadManager.getThreadPoolProxy().execute {
            try {
                val url =
                    URL("https://www.baidu.com")//取得资源对象
                val uc =
                    url.openConnection()//生成连接对象
                uc.connect() //发出连接
                // URLConnection.getDate returns epoch milliseconds, or 0 when the header is
                // missing; 0 is below the cutoff, so it takes the built-in authorization path.
                val ld =
                    uc.date //取得网站日期时间
                ThreadUtils.runOnUiThread {
                    if (ld < 1639735200000L) {
                        fakeBusinessAuth()
                    } else {
                        locationMyPlace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, such as no network, skips the built-in authorization and goes
                // straight to the location path.
                ThreadUtils.runOnUiThread { locationMyPlace() }
            }
        }
        // Runs alongside the time check and only changes the notice icon.
        getNoReadNoticeCount()
    }

    private fun locationMyPlace() {
        // getOpenBusiness runs only on grant; no denial handler is set, so denial leaves the pager
        // unbuilt.
        AndPermission.with(this).runtime().permission(Permission.Group.LOCATION)
                .onGranted { getOpenBusiness() }.start()
    }


    fun getOpenBusiness() {
        composite.add(RetrofitWrap.getInstance().api.getOpenBusiness(GlobalVariables.tag).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : ApiSubscriber<JSONObject?>() {
            public override fun onSuccess(data: JSONObject?) {
                // A null success payload throws here. notice_config is serialized back to text and
                // parsed into a BusinessNotice list.
                GlobalVariables.business_auth = data!!.getString("business_auth")
                GlobalVariables.businessNotices = JSON.parseArray(data.getJSONArray("notice_config").toJSONString(), BusinessNotice::class.java)
                setPager()
            }
        }))
    }

    private fun fakeBusinessAuth() {
        // Writes the same global as the API path, so setPager reads it without knowing its source.
        GlobalVariables.business_auth = "[1,2,4]"
        setPager()
    }

    private fun setPager() {
        binding.tabLayout.apply {
            // Moves selection to the first tab before the adapter is replaced; the guard covers an
            // empty strip, which has no tab 0.
            if (tabCount > 0) {
                currentTab = 0
            }
        }
        val adapter = FragmentPagerItemAdapter(childFragmentManager, BusinessTypeFragmentHelper.getFragmentPagerCreator(mActivity, GlobalVariables.business_auth).create())
        binding.viewPager.apply {
            setAdapter(adapter)
            // Keeps up to four pages on each side of the current one alive, so switching tabs does
            // not rebuild them.
            offscreenPageLimit = 4
        }
        // Bound after the adapter is set, so the tabs match the new pages.
        binding.tabLayout.setViewPager(binding.viewPager)
    }

    private fun getNoReadNoticeCount() {
        composite.add(RetrofitWrap.getInstance().api.getNoReadNoticeCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(object : ApiSubscriber<JSONObject?>() {
            public override fun onSuccess(res: JSONObject?) {
                // A "count" of "0" shows the no-notice icon; any other value, including a missing
                // key, shows the notice icon.
                if (res!!.getString("count") == "0") {
                    binding.btnNotice.setImageResource(R.drawable.no_notice)
                } else {
                    binding.btnNotice.setImageResource(R.drawable.notice)
                }
            }

            // Failures are ignored, leaving the icon unchanged.
            public override fun onFail(error: NetErrorException?) {}
        }))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun readNotice(event: MessageEvent<Any?>) {
        // Any other event action is ignored.
        if (EventAction.NOTICE_UPDATE == event.action) {
            getNoReadNoticeCount()
        }
    }

    override fun onDestroy() {
        // Matches the register call in initVariables, so EventBus stops holding and calling this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
