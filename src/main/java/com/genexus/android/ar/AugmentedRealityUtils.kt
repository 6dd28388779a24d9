/*
 * Decides whether the device can run augmented reality by checking the OpenGL ES version first and
 * then ARCore availability, logging the reason whenever it answers false.
 */
package com.genexus.android.ar

import android.app.ActivityManager
import android.content.Context

import com.genexus.android.core.base.services.Services
import com.google.ar.core.ArCoreApk

object AugmentedRealityUtils {

    private const val MIN_OPENGL_VERSION = 3.0 //SceneView requires OpenGL ES 3.0 or later

    /**
     * Returns true only when ARCore reports SUPPORTED_INSTALLED; if the service is not an
     * ActivityManager, the OpenGL check is skipped.
     */
    fun checkIsSupportedDevice(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
        if (activityManager is ActivityManager) {
            val openGlVersionString = activityManager.deviceConfigurationInfo.glEsVersion
            // The version string is parsed as a number, so "3.2" passes, while "2.0" gives 2.0 <
            // 3.0 and fails before ARCore is queried.
            if (openGlVersionString.toDouble() < MIN_OPENGL_VERSION) {
                Services.Log.error("GxAugmentedReality", "SceneView requires OpenGL ES 3.0 or later")
                return false
            }
        }

        // Exceptions from the ARCore query are logged and reported as unsupported.
        return try {
            val availability = ArCoreApk.getInstance().checkAvailability(context)
            when (availability) {
                ArCoreApk.Availability.SUPPORTED_INSTALLED -> true
                ArCoreApk.Availability.SUPPORTED_NOT_INSTALLED -> {
                    Services.Log.error("GxAugmentedReality", "ARCore is supported but needs to be installed or updated")
                    false
                }
                else -> {
                    Services.Log.error("GxAugmentedReality", "ARCore is not supported on this device")
                    false
                }
            }
        }
        catch (e: Exception) {
            Services.Log.error("GxAugmentedReality", "Error checking ARCore availability", e)
            false
        }
    }
}
