/*
 * Stand-in for the ahzy permission helper: asks for runtime permissions through the activity's result
 * registry, then runs onGranted when all were granted, else onDenied.
 */
package com.ahzy.permission

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment

object PermissionHelper {
    fun requestPermissions(fragment: Fragment, permissions: List<String>, onDenied: () -> Unit, onGranted: () -> Unit) {
        val activity = fragment.requireActivity()
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        activity.activityResultRegistry.register("PermissionHelper", ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.all { it }) onGranted() else onDenied()
        }.launch(permissions.toTypedArray())
    }
}
