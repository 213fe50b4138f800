package com.velvefen.area.model

class User(var is_customer: String? = null)

class BusinessNotice

class MessageEvent<T>(val action: String)
