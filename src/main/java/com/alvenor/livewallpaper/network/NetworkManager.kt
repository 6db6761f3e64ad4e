/*
 * Wraps the config and theme Retrofit services behind callback methods: each method enqueues an
 * asynchronous call and reports the outcome through the caller's callback. A theme download passes
 * the raw body and the same callback to FileStorage.saveTheme, which then reports the rest of the
 * download itself. The static FileStorage.stopFlag is the shared switch used to stop a download.
 * Config and theme-list responses count as successful only with a 2xx code and a non-null body.
 */
package com.alvenor.livewallpaper.network

import com.alvenor.livewallpaper.BuildConfig
import com.alvenor.livewallpaper.network.callback.ConfigCallback
import com.alvenor.livewallpaper.network.callback.ThemeDownloadCallback
import com.alvenor.livewallpaper.network.callback.ThemeListCallback
import com.alvenor.livewallpaper.network.model.response.ConfigResponse
import com.alvenor.livewallpaper.network.model.response.ErrorResponse
import com.alvenor.livewallpaper.network.model.response.ThemeListResponse
import com.alvenor.livewallpaper.network.service.ConfigApiService
import com.alvenor.livewallpaper.network.service.ThemesApiService
import com.alvenor.livewallpaper.persistence.FileStorage
import com.alvenor.livewallpaper.persistence.entities.Theme

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkManager(
    private val fileStorage: FileStorage,
    private val configApiService: ConfigApiService,
    private val themesApiService: ThemesApiService
) {

    /**
     * A missing body becomes "{}" and so gets the fallback (-1, "Response error");
     * {"code":3,"error":"x"} gives (3, "x"), and text that is not a JSON object makes JSONObject
     * throw JSONException.
     */
    private fun getErrorResponse(responseBody: ResponseBody?): ErrorResponse {
        val json = JSONObject(responseBody?.string() ?: "{}")
        return if (json.has("code") && json.has("error")) {
            val code = json.getInt("code")
            val errorMessage = json.getString("error")

            ErrorResponse(
                code,
                errorMessage
            )
        } else {
            ErrorResponse(
                -1,
                "Response error"
            )
        }
    }

    /**
     * Checking the body as well lets callers use !! on response.body() without risking a
     * NullPointerException.
     */
    private fun isSuccessful(response: Response<*>): Boolean {
        return response.isSuccessful && response.body() != null
    }

    fun downloadTheme(theme: Theme, hqEnabled: Boolean, callback: ThemeDownloadCallback) {
        // Progress 0 with both sizes -1.0 is reported before the request is sent, and the lambda
        // passed here is how the listener asks for a stop.
        callback.onDownloadProgress(0, -1.0, -1.0) {
            //on stop download
            FileStorage.stopFlag = true
        }

        // Clears any stop flag left by an earlier download so the new one is not cancelled at
        // once.
        FileStorage.stopFlag = false

        // The service receives the negation of hqEnabled, while saveTheme receives hqEnabled
        // unchanged.
        themesApiService.downloadTheme(theme.codeName, !hqEnabled, BuildConfig.VERSION_CODE).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Only the status code is checked here, so a null body is passed on to saveTheme
                // as it is.
                if (response.isSuccessful) {
                    fileStorage.saveTheme(theme, hqEnabled, response.body(), callback)
                } else {
                    // A 406 maps to UNSUPPORTED_VERSION; any other non-2xx code, such as 500, is
                    // reported as NETWORK_ERROR.
                    if(response.code() == 406) {
                        callback.onDownloadFailed(ThemeDownloadCallback.FailedReason.UNSUPPORTED_VERSION)
                    } else {
                        callback.onDownloadFailed(ThemeDownloadCallback.FailedReason.NETWORK_ERROR)
                    }
                }
            }

            // Transport failures such as a timeout or no connection end here rather than in
            // onResponse.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                callback.onDownloadFailed(ThemeDownloadCallback.FailedReason.NETWORK_ERROR)
            }
        })
    }

    fun getConfig(serviceId: String, callback: ConfigCallback) {
        configApiService.getConfig(serviceId).enqueue(object : Callback<ConfigResponse?> {
            override fun onFailure(call: Call<ConfigResponse?>, t: Throwable) {
                callback.onConfigRetrieveFailed()
            }

            override fun onResponse(call: Call<ConfigResponse?>, response: Response<ConfigResponse?>) {
                if (isSuccessful(response)) {
                    // The !! here cannot fail because isSuccessful has already checked that the
                    // body is not null.
                    callback.onConfigRetrieved(response.body()!!)
                } else {
                    callback.onConfigRetrieveFailed()
                }
            }
        })
    }

    fun getThemeList(debug: Boolean, callback: ThemeListCallback) {
        themesApiService.getThemeList(debug).enqueue(object : Callback<ThemeListResponse?> {
            override fun onFailure(call: Call<ThemeListResponse?>, t: Throwable) {
                callback.onThemesRetrieveFailed()
            }

            override fun onResponse(call: Call<ThemeListResponse?>, response: Response<ThemeListResponse?>) {
                if (isSuccessful(response)) {
                    callback.onThemesRetrieved(response.body()!!)
                } else {
                    callback.onThemesRetrieveFailed()
                }
            }
        })
    }
}
