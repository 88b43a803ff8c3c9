/*
 * Extends Resp with data as a nullable list of Goods.
 */
package galbedex.lib.entity

class GoodsResp : Resp() {
    var data: List<Goods>? = null
}
