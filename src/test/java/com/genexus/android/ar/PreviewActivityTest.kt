/*
 * Robolectric tests that drive PreviewActivity through its views and callbacks. They invoke the
 * session configurator and tracking-failure logger the activity installed on the scene view, and
 * click the shutter. They then wait for the background save to report through a notification and
 * toggle plane visibility. They also check that the device support check follows the reported
 * OpenGL ES version.
 */
package com.genexus.android.ar

import android.app.ActivityManager
import android.app.NotificationManager
import android.content.pm.ConfigurationInfo
import android.graphics.BitmapFactory
import android.view.View
import com.google.ar.core.Config
import com.google.ar.core.Session
import com.google.ar.core.TrackingFailureReason
import io.github.sceneview.ar.ARSceneView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PreviewActivityTest {
    /**
     * JUnit builds a new test instance per method, so each test gets a fresh activity driven
     * through create, start and resume.
     */
    private val activity = Robolectric.setupActivity(PreviewActivity::class.java)
    private val sceneView = activity.findViewById<ARSceneView>(R.id.ar_scene_view)!!

    @Test
    fun opensPreview() {
        val config = Config()
        sceneView.sessionConfiguration!!(Session(), config)
        assertEquals(Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL, config.planeFindingMode)
        sceneView.onTrackingFailureChanged!!(TrackingFailureReason.INSUFFICIENT_LIGHT)
        // single() fails if zero or several entries were logged under the tag.
        assertEquals("Tracking failure: INSUFFICIENT_LIGHT", ShadowLog.getLogsForTag("GxAugmentedReality").single().msg)
    }

    @Test
    fun shutterSavesImage() {
        activity.findViewById<View>(R.id.shutter)!!.performClick()
        // Runs the PixelCopy callback queued on the main looper, which starts the save thread.
        ShadowLooper.idleMainLooper()
        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // Polls up to 99 times at 50 ms, roughly 5 seconds, for the saved notification. Once it
        // appears the loop still runs but stops sleeping.
        repeat(99) {
            if (manager.allNotifications.none { shadowOf(it).contentTitle == "Image saved" }) Thread.sleep(50)
        }
        // single() holds only because the saved notification replaced the saving one under the
        // same id.
        val uri = shadowOf(manager.allNotifications.single().contentIntent).savedIntent.data!!
        // The stored JPEG must decode to the scene view's width, showing the whole view was
        // captured.
        assertEquals(sceneView.width, BitmapFactory.decodeStream(activity.contentResolver.openInputStream(uri)).width)
    }

    @Test
    fun togglePlanesHidesPlanes() {
        activity.findViewById<View>(R.id.toggle_planes)!!.performClick()
        // Planes start visible, so one click must hide them.
        assertFalse(sceneView.planeRenderer.isVisible)
    }

    @Test
    fun supportCheckNeedsOpenGlEs3() {
        assertFalse(AugmentedRealityUtils.checkIsSupportedDevice(activity))
        shadowOf(activity.getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x30000 })
        assertTrue(AugmentedRealityUtils.checkIsSupportedDevice(activity))
    }
}
