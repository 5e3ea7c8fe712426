/*
 * Click listener that passes the fragment's activity and the key unlock_function_reward_ad to e.a,
 * running action only when its callback reports true.
 */
package com.ixneren.freenovelreader.module.base

import android.view.View
import com.ahzy.common.topon.e

class UnlockAdClickListener(
    private val fragment: MYBaseFragment<*, *>,
    private val action: () -> Unit, // 2. 通过构造函数持有 action
) : View.OnClickListener {
    override fun onClick(v: View) {
        // 3. 在 onClick 方法中调用
        e.a(
            fragment.requireActivity(),
            "unlock_function_reward_ad",
        ) {
            if (!it) return@a
            action()
        }
    }
}
