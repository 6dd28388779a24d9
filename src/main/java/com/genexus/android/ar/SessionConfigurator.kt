/*
 * Sets ARCore options for a session: HDR environmental lighting, horizontal and vertical plane
 * detection, and no instant placement.
 */
package com.genexus.android.ar

import com.google.ar.core.Config
import com.google.ar.core.Session

internal object SessionConfigurator : (Session, Config) -> Unit {
    override fun invoke(session: Session, config: Config) {
        // Automatic depth needs device support, so unsupported devices fall back to depth
        // disabled.
        config.depthMode = if (session.isDepthModeSupported(Config.DepthMode.AUTOMATIC)) {
            Config.DepthMode.AUTOMATIC
        } else {
            Config.DepthMode.DISABLED
        }
        config.instantPlacementMode = Config.InstantPlacementMode.DISABLED
        config.lightEstimationMode = Config.LightEstimationMode.ENVIRONMENTAL_HDR
        config.planeFindingMode = Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL
    }
}
