/*
 * Logs ARCore tracking failure reasons under the augmented reality tag, and a null reason writes
 * nothing.
 */
package com.genexus.android.ar

import com.genexus.android.core.base.services.Services
import com.google.ar.core.TrackingFailureReason

internal object TrackingFailureLogger : (TrackingFailureReason?) -> Unit {
    override fun invoke(reason: TrackingFailureReason?) {
        reason?.let { Services.Log.error("GxAugmentedReality", "Tracking failure: $it") }
    }
}
