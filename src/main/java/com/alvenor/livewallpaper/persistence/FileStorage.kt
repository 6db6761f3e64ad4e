package com.alvenor.livewallpaper.persistence

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvenor.livewallpaper.LiveWallpaperApplication
import com.alvenor.livewallpaper.R
import com.alvenor.livewallpaper.network.callback.ThemeDownloadCallback
import com.alvenor.livewallpaper.notification.NotificationManager
import com.alvenor.livewallpaper.persistence.entities.Theme
import com.alvenor.livewallpaper.util.MD5
import com.alvenor.livewallpaper.util.logDownload
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

class FileStorage(
    private val context: Context,
    private val preferences: Preferences,
    private val notificationManager: NotificationManager
) {
    // The file hash is cached in the preferences so it is only computed once
    private fun matchingMD5(md5: String?, file: File): Boolean {
        // The cache key uses only the file name, so a stored hash is reused until
        // deletePrivateFile or saveTheme removes that key.
        val fileHash = if (preferences.contains("HASH_${file.name}")) {
            preferences.getString("HASH_${file.name}")
        } else {
            MD5.calculateMD5(file).also {
                preferences.putString("HASH_${file.name}", it)
            }
        }
        // A null expected hash counts as a match, so a theme without a hash passes whenever its
        // file exists.
        return md5 == null || fileHash == md5
    }

    fun isThemeCorrupt(theme: Theme?, isHQ: Boolean): Boolean {
        // With the debug switch on, this reports false even for a null theme.
        return if (preferences.getBoolean("PREF_SETTING_DEBUG_HASH_CHECK", false)) {
            false
        } else {
            if (theme == null) {
                true
            } else {
                val checkFile = File(context.filesDir, theme.codeName)
                // isHQ chooses which expected hash the file must match. For example, a low-quality
                // download is compared to lqHash.
                val hash = if (isHQ) theme.hash else theme.lqHash
                !checkFile.exists() || !matchingMD5(hash, checkFile)
            }
        }
    }

    fun getPrivateFile(fileName: String) = File(context.filesDir, fileName)

    fun existsPrivateFile(fileName: String) = File(context.filesDir, fileName).exists()

    fun deletePrivateFile(fileName: String) {
        File(context.filesDir, fileName).delete()
        preferences.remove("HASH_$fileName")
    }

    fun existsTheme(theme: Theme, isHQ: Boolean): Boolean {
        val file = File(context.filesDir, theme.codeName)
        val hash = if (isHQ) theme.hash else theme.lqHash
        // Without the debug switch, this also computes and caches the file's hash when it is not
        // cached yet.
        return if (preferences.getBoolean("PREF_SETTING_DEBUG_HASH_CHECK", false)) {
            file.exists()
        } else {
            file.exists() && matchingMD5(hash, file)
        }
    }

    fun deleteAllThemes() {
        // Every entry in filesDir goes through deletePrivateFile, so the cached hashes are cleared
        // too. A null listing deletes nothing.
        context.filesDir.listFiles()?.forEach { deletePrivateFile(it.name) }
    }

    fun deleteLegacyThemes() {
        context.filesDir.listFiles()?.forEach {
            // Only ".themedata" files are removed here, by a direct delete that leaves any "HASH_"
            // key in place.
            if (it.extension == "themedata") {
                File(context.filesDir, it.name).delete()
            }
        }
    }

    /**
     * This overwrites any file with the same output name. An IOException is reported to
     * Crashlytics and not rethrown, so the caller never sees a failure; the partly written file is
     * deleted.
     */
    fun saveFileFromContentProvider(fileUri: Uri, outputFileName: String) {
        val inputStream = context.contentResolver.openInputStream(fileUri)
        // Creating the stream truncates or creates the output file before any byte is copied.
        val outputStream = FileOutputStream(File(context.filesDir, outputFileName))
        try {
            val buffer = ByteArray(4 * 1024)
            var read: Int
            while (inputStream!!.read(buffer).also { read = it } != -1) {
                outputStream.write(buffer, 0, read)
            }
            outputStream.flush()
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance()
                .setCustomKey("file", "'${getFileNameFromUri(fileUri)}' as '$outputFileName'")
            FirebaseCrashlytics.getInstance().recordException(e)
            deletePrivateFile(outputFileName)
        } finally {
            inputStream?.close()
            outputStream.close()
        }
    }

    fun getFileNameFromUri(fileUri: Uri): String? {
        var result: String? = null
        if (fileUri.toString().startsWith("content://")) {
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(fileUri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                }
            } finally {
                cursor?.close()
            }
        } else if (fileUri.toString().startsWith("file://")) {
            result = File(fileUri.toString()).name
        }
        return result
    }

    fun saveTheme(theme: Theme, isHQ: Boolean, responseBody: ResponseBody?, callback: ThemeDownloadCallback) {
        // A missing body fails at once as a network error, without starting a coroutine or
        // touching the existing file.
        if (responseBody == null) {
            callback.onDownloadFailed(ThemeDownloadCallback.FailedReason.NETWORK_ERROR)
        } else {
            val outputFile = File(context.filesDir, theme.codeName)
            // The old file and its cached hash are cleared before the download starts.
            deletePrivateFile(theme.codeName)

            GlobalScope.launch(Dispatchers.IO) {
                LiveWallpaperApplication.analytics.logDownload("${theme.getGroupAndName()} - Start")
                var inputStream: InputStream? = null
                var outputStream: FileOutputStream? = null
                try {
                    inputStream = responseBody.byteStream()
                    outputStream = FileOutputStream(outputFile)
                    val buffer = ByteArray(4096)
                    // OkHttp returns -1 when the length is unknown, and the progress formula
                    // guards against that.
                    val fileSize = responseBody.contentLength()
                    notificationManager.initDownloadNotification(theme)
                    var fileSizeDownloaded = 0
                    while (true) {
                        val read = inputStream.read(buffer)
                        // The flag is checked before each write, so a stop takes effect at the
                        // next 4096-byte chunk, and the partial data stays in the file until the
                        // stop branch deletes it.
                        if (read == -1 || stopFlag) break
                        outputStream.write(buffer, 0, read)
                        fileSizeDownloaded += read
                        // For example, 50_000_000 of 200_000_000 bytes gives 25. The sizes passed
                        // on are in decimal megabytes. An unknown size (-1) keeps the progress at 0.
                        val progress = if (fileSize > 0) (fileSizeDownloaded * 100.0f / fileSize).roundToInt() else 0
                        // The trailing lambda is how the caller stops the download. It sets the
                        // shared stopFlag, which the next loop check reads.
                        callback.onDownloadProgress(
                            progress,
                            fileSizeDownloaded / 1_000_000.0,
                            fileSize / 1_000_000.0
                        ) {
                            stopFlag = true
                        }
                        notificationManager.updateDownloadProgress(progress)
                    }
                    outputStream.flush()
                    notificationManager.dismissDownloadProgress()
                    // A hash cached from the partial file meanwhile (existsTheme) is dropped, so the
                    // check below hashes the whole new file.
                    preferences.remove("HASH_${theme.codeName}")
                    // The check runs even after a stop, but the branches below give the stop
                    // priority over corruption.
                    val isCorruptAndError: Boolean = isThemeCorrupt(theme, isHQ)
                    // Success requires both no stop and a matching hash. For example, a stopped
                    // download that also fails the hash is reported only as stopped.
                    if (!stopFlag && !isCorruptAndError) {
                        notificationManager.showDownloadResult(
                            context.getString(R.string.notification_download_completed),
                            context.getString(R.string.notification_download_completed_desc).replace(
                                "{themeName}",
                                theme.getGroupAndName()
                            )
                        )
                        callback.onDownloadSucceed()
                        LiveWallpaperApplication.analytics.logDownload("${theme.getGroupAndName()} - Completed")
                    } else if (stopFlag) {
                        deletePrivateFile(theme.codeName)
                        callback.onDownloadStopped()
                        LiveWallpaperApplication.analytics.logDownload("${theme.getGroupAndName()} - Stopped")
                    } else if (isCorruptAndError) {
                        deletePrivateFile(theme.codeName)
                        notificationManager.showDownloadResult(
                            context.getString(R.string.notification_download_error_corrupt),
                            reason = ThemeDownloadCallback.FailedReason.CORRUPT_DOWNLOAD
                        )
                        callback.onDownloadFailed(ThemeDownloadCallback.FailedReason.CORRUPT_DOWNLOAD)
                        LiveWallpaperApplication.analytics.logDownload("${theme.getGroupAndName()} - Corrupt")
                    }
                } catch (ignore: IOException) {
                    notificationManager.dismissDownloadProgress()
                    notificationManager.showDownloadResult(
                        context.getString(R.string.notification_download_error_network),
                        reason = ThemeDownloadCallback.FailedReason.NETWORK_ERROR
                    )
                    callback.onDownloadFailed(ThemeDownloadCallback.FailedReason.NETWORK_ERROR)
                    LiveWallpaperApplication.analytics.logDownload("${theme.getGroupAndName()} - Error")
                } finally {
                    inputStream?.close()
                    outputStream?.close()
                    // This runs on every outcome, including exceptions, so the application-wide
                    // in-progress marker is always cleared once the coroutine ends.
                    LiveWallpaperApplication.downloadInProgress = null
                }
            }
        }
    }

    companion object {
        /**
         * The flag lives in the companion, so every FileStorage instance shares it. The stop
         * lambda sets it and the IO coroutine reads it.
         */
        var stopFlag = false
    }
}
