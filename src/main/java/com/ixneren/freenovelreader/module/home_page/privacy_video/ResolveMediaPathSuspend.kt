/*
 * Turns a media URI string into a file path. It first queries the content resolver and returns the
 * DATA column of the first row; otherwise it falls back to returning the URI string itself.
 */
package com.ixneren.freenovelreader.module.home_page.privacy_video

import android.content.Context
import android.content.ContentUris
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

suspend fun resolveMediaPath(context: Context, mediaUrl: String): String? {
    val contentResolver = context.getContentResolver()
    val imgUri = Uri.parse(mediaUrl)
    var path: String? = null
    val cursor = contentResolver.query(imgUri, null, null, null, null)
    if (cursor != null) {
        cursor.use {
            // Both the _ID and DATA columns must exist, since getColumnIndex returns -1 for a
            // missing column; an empty cursor also falls through.
            if (cursor.moveToFirst() && cursor.getColumnIndex(MediaStore.MediaColumns._ID) >= 0 && cursor.getColumnIndex(MediaStore.MediaColumns.DATA) >= 0) {
                val imgId: Long = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID))
                val imgCoreUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imgId)
                val idx: Int = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                path = cursor.getString(idx)
                return path
            }
        }
    }

    // Whether the descriptor opens, is null or throws, the result from here on is the URI string.
    try {
        val fileDescriptor = contentResolver.openFileDescriptor(imgUri, "r")
        if (fileDescriptor == null) {
            path = imgUri.toString()
            return path
        }
        fileDescriptor.use {
            val bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor.fileDescriptor)
        }
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
    path = imgUri.toString()
    return path
}
