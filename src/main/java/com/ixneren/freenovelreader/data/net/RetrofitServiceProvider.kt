package com.ixneren.freenovelreader.data.net

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's API on Retrofit. The server's address is the setting fnr.api.base_url (this
 * machine unless set).
 */
class RetrofitServiceProvider {
    fun getMyApi(): MyApi = Retrofit.Builder()
        .baseUrl(System.getProperty("fnr.api.base_url", "http://localhost/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MyApi::class.java)
}
