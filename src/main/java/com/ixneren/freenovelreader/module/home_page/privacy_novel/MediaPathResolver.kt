package com.ixneren.freenovelreader.module.home_page.privacy_novel

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore

object MediaPathResolver {

    /**
     * Yields the first row's DATA column when the query returns a row with that column; every other path yields
     * mediaUrl re-serialised as a Uri string.
     */
    suspend fun resolve(context: Context, mediaUrl: String): String? {
        val contentResolver: ContentResolver = context.contentResolver
        val uri = Uri.parse(mediaUrl) // 将字符串转换为Uri对象

        // A null projection asks for every column the provider exposes, so _ID and DATA are read
        // by name.
        val cursor = contentResolver.query(uri, null, null, null, null)
        cursor?.use { cursor ->
            if (cursor.moveToFirst()) {
                val mediaIdIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID)
                if (mediaIdIndex >= 0) {
                    val mediaId = cursor.getLong(mediaIdIndex)
                    val mediaUri = ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        mediaId
                    )
                }

                val dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                if (dataIndex >= 0) return cursor.getString(dataIndex) // 返回真实本地路径
            }
        }
        // 如果没有找到真实路径，尝试使用 openFileDescriptor 打开
        try {
            // Reached only when the query gives no cursor, no row or no DATA column; the Uri string is returned
            // whether opening succeeds, returns null or throws.
            contentResolver.openFileDescriptor(uri, "r")?.use { parcelFileDescriptor ->
                val bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.fileDescriptor)
                return uri.toString() // 返回 Uri 的字符串表示
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return uri.toString() // 返回 Uri 的字符串表示
        }
        return uri.toString() // 返回 Uri 的字符串表示
    }
}
