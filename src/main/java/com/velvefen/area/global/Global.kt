package com.velvefen.area.global

import com.velvefen.area.model.BusinessNotice
import com.velvefen.area.model.User

object EventAction {
    const val NOTICE_UPDATE = "NOTICE_UPDATE"
}

object GlobalVariables {
    var user = User()
    var tag: String? = null
    var business_auth: String? = null
    var businessNotices: List<BusinessNotice> = listOf()
}
