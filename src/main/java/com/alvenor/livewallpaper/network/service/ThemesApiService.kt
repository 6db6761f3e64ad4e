/*
 * Retrofit definitions for fetching the theme list and downloading one theme; each returns a Call
 * that the caller must execute or enqueue.
 */
package com.alvenor.livewallpaper.network.service

import com.alvenor.livewallpaper.network.model.response.ThemeListResponse

import okhttp3.ResponseBody

import retrofit2.Call

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Streaming

interface ThemesApiService {

    @GET("VLW/themes.php")
    fun getThemeList(@Query("debug") debug: Boolean): Call<ThemeListResponse>

    /**
     * Streaming leaves the body unbuffered, so the caller reads and closes the ResponseBody
     * itself.
     */
    @GET("VLW/download.php")
    @Streaming
    fun downloadTheme(
        @Query("theme") theme: String,
        @Query("low_res") lowRes: Boolean,
        @Query("app_ver") appVer: Int
    ): Call<ResponseBody>
}
