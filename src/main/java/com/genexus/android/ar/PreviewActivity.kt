/*
 * Runs an AR camera preview with a plane-visibility toggle and a shutter. The shutter copies the
 * scene view's pixels into a bitmap and hands it to SaveImageTask on a new thread. Progress shows
 * as notifications on one low-importance channel created in onCreate. addSavingNotification hands
 * out an id from a synchronized counter. setSavedNotification or setErrorNotification then reuse
 * that id, replacing the same notification.
 */
package com.genexus.android.ar

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.PixelCopy
import com.genexus.android.ar.databinding.PreviewActivityBinding
import kotlin.concurrent.thread

class PreviewActivity : Activity() {
    private lateinit var binding: PreviewActivityBinding
    private var notificationId = 0
    private val notificationManager get() = getSystemService(NotificationManager::class.java)!!

    /**
     * The app's display label, used here as the notification channel's visible name.
     */
    val folderName: String get() = applicationInfo.loadLabel(packageManager).toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PreviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The channel must exist before notify posts to it. Recreating it with the same id only
        // updates its name, so each onCreate leaves a single channel.
        notificationManager.createNotificationChannel(NotificationChannel(CHANNEL_ID, folderName, NotificationManager.IMPORTANCE_LOW))
        setupARSceneView()
        subscribeForCaptureScreen()
    }

    private fun setupARSceneView() {
        val sceneView = binding.arSceneView
        sceneView.sessionConfiguration = SessionConfigurator
        sceneView.onTrackingFailureChanged = TrackingFailureLogger
        binding.togglePlanes.setOnClickListener {
            sceneView.planeRenderer.isVisible = !sceneView.planeRenderer.isVisible
        }
    }

    private fun subscribeForCaptureScreen() {
        binding.shutter.setOnClickListener {
            // Sets the flash overlay fully opaque, then fades it to transparent as capture
            // feedback.
            binding.flash.apply { alpha = 1f }.animate().alpha(0f)
            val view = binding.arSceneView
            // The bitmap matches the view's current size, e.g. a 1080x1920 view gives a 1080x1920
            // ARGB_8888 bitmap of 4 bytes per pixel. PixelCopy fills it from the view's surface
            // and calls back on the main looper.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            PixelCopy.request(view, bitmap, { result ->
                if (result == PixelCopy.SUCCESS) {
                    // Only a successful copy is saved; any other result drops the bitmap with no
                    // notification. Saving runs on a new thread to keep file I/O off the main
                    // thread.
                    thread(block = SaveImageTask(this, bitmap))
                }
            }, Handler(mainLooper))
        }
    }

    /**
     * Synchronized on the activity so concurrent save threads never receive the same id. Ids start
     * at 1 and keep rising for the activity's lifetime.
     */
    @Synchronized
    fun addSavingNotification(): Int = (++notificationId).also { notify(it, "Saving image") }

    fun setSavedNotification(id: Int, uri: Uri) {
        val intent = PendingIntent.getActivity(this, id, Intent(Intent.ACTION_VIEW, uri), PendingIntent.FLAG_IMMUTABLE)
        notify(id, "Image saved", intent)
    }

    fun setErrorNotification(id: Int) = notify(id, "Error saving image")

    /**
     * Posting with an id already shown replaces that notification.
     */
    private fun notify(id: Int, title: String, contentIntent: PendingIntent? = null) = notificationManager.notify(
        id,
        Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_camera)
            .setContentTitle(title)
            .setContentIntent(contentIntent)
            .build()
    )

    companion object {
        private const val CHANNEL_ID = "GxAugmentedReality"
    }
}
