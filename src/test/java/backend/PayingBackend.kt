package backend

import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Function

/**
 * Test-only: the stand-in answers every order as paid and gives its buyer 30 days of VIP, as a paying backend
 * would, until the returned undo runs (which also gives the buyers back the VIP expiry they had).
 */
fun BackendServer.payEveryOrder(): () -> Unit {
    val unpaid = orderStatus
    val expiresBefore = HashMap<BackendServer.Account, Long?>()
    orderStatus = Function { order ->
        synchronized(expiresBefore) {
            if (!expiresBefore.containsKey(order.account)) {
                expiresBefore[order.account] = order.account.vipExpires
            }
        }
        order.account.vipExpires = System.currentTimeMillis() + 30L * 24 * 3600_000
        "success"
    }
    return {
        orderStatus = unpaid
        synchronized(expiresBefore) {
            expiresBefore.forEach { (account, expires) -> account.vipExpires = expires }
        }
    }
}

/** Test-only: counts the order-status queries the stand-in answers, until the returned undo runs. */
fun BackendServer.countStatusQueries(count: AtomicInteger): () -> Unit {
    val answer = orderStatus
    orderStatus = Function { order ->
        count.incrementAndGet()
        answer.apply(order)
    }
    return { orderStatus = answer }
}
