/*
 * Holds an order id, payment body, pay id and pay method code, all nullable.
 */
package galbedex.lib.entity

class OrderData {
    /**
     * 订单id
     */
    var orderId: String? = null

    var paymentBody: String? = null

    var payId: String? = null

    var payMethod: Int? = null
}
