package com.velvefen.area.network

import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory
import io.reactivex.Observable
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface Api {
    @GET("business/open")
    fun getOpenBusiness(@Query("tag") tag: String?): Observable<JSONObject?>

    @GET("notice/noReadCount")
    fun getNoReadNoticeCount(): Observable<JSONObject?>
}

class RetrofitWrap private constructor() {
    val api = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(Retrofit2ConverterFactory())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build().create(Api::class.java)

    companion object {
        // Read when the instance is made.
        var baseUrl = "http://localhost:8080/"
        private val wrap by lazy { RetrofitWrap() }

        fun getInstance() = wrap
    }
}
