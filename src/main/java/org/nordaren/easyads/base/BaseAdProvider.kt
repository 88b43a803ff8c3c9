/*
 * Tracks SDK setup as one of three states: isInitialized is true after success or failure, and
 * isInitSuccess only after success.
 */
package org.nordaren.easyads.base

import java.util.concurrent.ConcurrentHashMap

abstract class BaseAdProvider : AdnAdapter {

    /**
     * SDK初始化状态
     */
    companion object {
        const val INIT_STATE_SUCCESS = 1
        const val INIT_STATE_FAILED = 0
        const val INIT_STATE_UNDONE = -1
    }

    protected var initState = INIT_STATE_UNDONE

    /**
     * Concurrent map kept apart from initState, which is a plain field.
     */
    val initStates = ConcurrentHashMap<String, Int>()

    override fun isInitSuccess(): Boolean {
        return initState == INIT_STATE_SUCCESS
    }

    override fun isInitialized(): Boolean {
        return initState != INIT_STATE_UNDONE
    }

}
