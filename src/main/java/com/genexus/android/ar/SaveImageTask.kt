/*
 * Writes a bitmap to the activity's folder as a callable task. One notification id ties the
 * saving, saved and error states together.
 */
package com.genexus.android.ar

import android.graphics.Bitmap
import com.genexus.android.core.base.services.Services
import java.io.IOException

internal class SaveImageTask(
    private val activity: PreviewActivity,
    private val bitmap: Bitmap,
) : () -> Unit {
    override fun invoke() {
        val id = activity.addSavingNotification()

        try {
            val uri = ImageHelper.saveImage(bitmap, activity, activity.folderName)

            activity.setSavedNotification(id, uri)
        } catch (e: IOException) {
            Services.Log.error(TAG, "Error saving image", e)
            activity.setErrorNotification(id)
        }
    }

    companion object {
        private const val TAG: String = "GxAugmentedReality"
    }
}
