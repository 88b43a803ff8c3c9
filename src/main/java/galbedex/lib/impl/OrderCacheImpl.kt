/*
 * Persists the IDs of orders awaiting payment as one string set in MMKV under a single key. Every
 * add or delete reads the whole set, copies it to a mutable set, changes it and writes it all
 * back.
 */
package galbedex.lib.impl

import cn.wandersnail.commons.util.Logger
import com.tencent.mmkv.MMKV
import galbedex.lib.iter.OrderCache

class OrderCacheImpl(val mmkv: MMKV) : OrderCache {
    companion object {
        // 待支付订单缓存键名
        private const val PAYING_ORDER_CACHE_KEY = "paying_order_cache"
    }
    
    override fun getPayingOrderIds(): Set<String> {
        return mmkv.decodeStringSet(PAYING_ORDER_CACHE_KEY) ?: emptySet()
    }

    override fun cachePayingOrderId(orderId: String) {
        val cache = getPayingOrderIds().toMutableSet()
        cache.add(orderId)
        mmkv.encode(PAYING_ORDER_CACHE_KEY, cache)
        Logger.d("MKMP", "缓存未支付订单: $orderId")
    }

    override fun clearPayingOrderIds() {
        mmkv.removeValueForKey(PAYING_ORDER_CACHE_KEY)
    }

    /**
     * Nothing happens when no set is stored, but an ID absent from the set still causes the
     * unchanged set to be rewritten.
     */
    override fun deletePayingOrderId(orderId: String) {
        // 缓存删除操作
        mmkv.decodeStringSet(PAYING_ORDER_CACHE_KEY)?.let {
            it.toMutableSet().apply {
                remove(orderId)
                mmkv.encode(PAYING_ORDER_CACHE_KEY, this)
                Logger.d("MKMP", "删除未支付订单缓存: $orderId")
            }
        }
    }
}
