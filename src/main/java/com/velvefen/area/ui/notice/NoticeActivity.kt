package com.velvefen.area.ui.notice

import android.app.Activity
import com.velvefen.area.global.EventAction
import com.velvefen.area.model.MessageEvent
import org.greenrobot.eventbus.EventBus

class NoticeActivity : Activity() {
    override fun onDestroy() {
        EventBus.getDefault().post(MessageEvent<Any?>(EventAction.NOTICE_UPDATE))
        super.onDestroy()
    }
}
