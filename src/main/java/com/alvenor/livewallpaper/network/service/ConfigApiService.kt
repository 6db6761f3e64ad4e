/*
 * Retrofit definition of one GET to config.php that sends the id as a query parameter and returns
 * a ConfigResponse call.
 */
package com.alvenor.livewallpaper.network.service

import com.alvenor.livewallpaper.network.model.response.ConfigResponse

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigApiService {

    @GET("config.php")
    fun getConfig(@Query("id") id: String): Call<ConfigResponse>

}
