/*
 * Writes a bitmap into the shared MediaStore image collection as a quality-100 JPEG under
 * Pictures/<folderName>. The file is named from the current time in milliseconds. The new item's
 * content Uri is returned so callers can open or show the image.
 */
package com.genexus.android.ar

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import java.io.IOException

object ImageHelper {
    @Throws(IOException::class)
    fun saveImage(bitmap: Bitmap, context: Context, folderName: String): Uri {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/$folderName")
        }
        val resolver = context.contentResolver
        // A null from insert or openOutputStream is turned into IOException, so callers handle
        // every failure through the one declared exception.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("Failed to create image")
        (resolver.openOutputStream(uri) ?: throw IOException("Failed to open image")).use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        return uri
    }
}
