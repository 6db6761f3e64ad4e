package com.alvenor.livewallpaper

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import apiserver.ApiServer
import com.alvenor.livewallpaper.screen.common.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.nio.file.Files

/** Runs the app as Android would, against the API stand-in in stubs/server serving a copy of its data. */
class AppRun(withServer: Boolean = true) {
    val data: File = Files.createTempDirectory("api").toFile().also { File("stubs/server/data").copyRecursively(it) }
    val server = if (withServer) ApiServer(data, 0) else null

    init {
        // Nothing listens on port 1, so without a server every request fails at once. The same
        // port takes the requests the app sends elsewhere, so none leaves.
        System.setProperty("livewallpaper.server", server?.url() ?: "http://127.0.0.1:1/")
        System.setProperty("livewallpaper.images", server?.url() ?: "http://127.0.0.1:1/")
        for (scheme in listOf("http", "https")) {
            System.setProperty("$scheme.proxyHost", "127.0.0.1")
            System.setProperty("$scheme.proxyPort", "1")
        }
        // Retrofit picks its platform from the VM name once: as on a device, it then hands each
        // response to the main thread.
        val vmName = System.getProperty("java.vm.name")
        System.setProperty("java.vm.name", "Dalvik")
        Class.forName("retrofit2.Platform")
        System.setProperty("java.vm.name", vmName)
    }

    lateinit var controller: ActivityController<MainActivity>
    val activity: MainActivity get() = controller.get()

    fun start(): AppRun {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return this
    }

    /** Lets the main looper run until [done] holds, as the app's background work ends on it. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    fun destination(): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container) as NavHostFragment)
            .navController.currentDestination?.id

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun stop() {
        server?.stop()
        for (key in listOf("livewallpaper.server", "livewallpaper.images", "http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort")) {
            System.clearProperty(key)
        }
    }

    companion object {
        /** The texts of the shown views under [view], in layout order. */
        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
