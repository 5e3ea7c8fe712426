/*
 * Stand-in for the ahzy common library's account holder. Sign-in services are not rebuilt here: no
 * account is ever signed in.
 */
package com.ahzy.common

import android.content.Context

object AhzyAccount {
    fun isLogin(context: Context): Boolean = false
}
