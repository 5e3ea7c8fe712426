package com.ixneren.freenovelreader.module.base

/**
 * Wraps a lambda in a named class; invoking it only forwards to action.
 */
class ActionRelay(private val action: () -> Unit) : () -> Unit {

    override fun invoke() { // invoke 操作符是一种约定，任何实现了 invoke 函数的类，其实例都可以像函数一样被调用。
        // 直接将调用转发给持有的 action 对象
        action()
    }
}
