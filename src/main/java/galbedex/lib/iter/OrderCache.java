package galbedex.lib.iter;

import java.util.Set;

/**
 * 待支付订单缓存
 */
public interface OrderCache {
    Set<String> getPayingOrderIds();

    void cachePayingOrderId(String orderId);

    void deletePayingOrderId(String orderId);

    void clearPayingOrderIds();
}
