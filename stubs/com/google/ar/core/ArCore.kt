// Stand-in for ARCore on a device that has it installed and no depth sensor.
package com.google.ar.core

import android.content.Context

class ArCoreApk {
    enum class Availability { SUPPORTED_INSTALLED, SUPPORTED_NOT_INSTALLED }

    fun checkAvailability(context: Context) = Availability.SUPPORTED_INSTALLED

    companion object {
        fun getInstance() = ArCoreApk()
    }
}

class Session {
    fun isDepthModeSupported(mode: Config.DepthMode) = mode == Config.DepthMode.DISABLED
}

class Config {
    enum class DepthMode { DISABLED, AUTOMATIC }
    enum class InstantPlacementMode { DISABLED }
    enum class LightEstimationMode { DISABLED, ENVIRONMENTAL_HDR }
    enum class PlaneFindingMode { DISABLED, HORIZONTAL_AND_VERTICAL }

    var depthMode = DepthMode.DISABLED
    var instantPlacementMode = InstantPlacementMode.DISABLED
    var lightEstimationMode = LightEstimationMode.DISABLED
    /**
     * Every mode defaults to DISABLED here. ARCore's Config starts with HORIZONTAL plane finding
     * and AMBIENT_INTENSITY light estimation.
     */
    var planeFindingMode = PlaneFindingMode.DISABLED
}

enum class TrackingFailureReason { INSUFFICIENT_LIGHT }
