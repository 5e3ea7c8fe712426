/*
 * Handles a cover image pick: on RESULT_OK with a URI it decodes the image, writes it as PNG to a
 * millisecond-timestamp file at the external storage root, shows the bitmap in the add-cover view,
 * then updates the view model's image index and cover path.
 */
package com.ixneren.freenovelreader.module.reader.home_page.tab2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.ixneren.freenovelreader.databinding.FragmentReaderInputBinding

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * 【封面图片选择回调】
 */
class CoverImagePickCallback(private val fragment: ReaderInputFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val uri = data?.data
            if (uri != null) {
                var path: String? = null
                val imageStream: InputStream? =
                    fragment.context?.contentResolver?.openInputStream(uri)
                // use closes the stream after decoding; data that is not an image gives a null
                // bitmap, so compress below is skipped and null is shown.
                val bitmap = imageStream.use { BitmapFactory.decodeStream(it) }
                // 生成唯一的文件名
                val fileName: String = System.currentTimeMillis().toString() + ".png"
                // 构造文件的完整路径
                val filePath = Environment.getExternalStorageDirectory().absolutePath + File.separator + fileName
                val pngFile = File(filePath)
                try {
                    FileOutputStream(pngFile).use { fileOutputStream ->
                        bitmap?.compress(
                            Bitmap.CompressFormat.PNG,
                            100,
                            fileOutputStream
                        )
                    }
                    // 保存成功后才记录路径
                    path = filePath
                } catch (e: IOException) {
                    // On failure path stays null, so bookCoverPath is set to null while the bitmap
                    // is still displayed.
                    e.printStackTrace()
                    // 处理异常
                    System.err.println("保存PNG图片时发生错误: " + e.message)
                }
                (fragment.binding as FragmentReaderInputBinding).ivAddCover.setImageBitmap(bitmap)
                // Both view model values are set on every OK result with a URI, whether or not
                // saving worked.
                fragment.viewModel.imgIndex.value = 0
                fragment.viewModel.bookCoverPath.value = path
            }
        }
    }
}
