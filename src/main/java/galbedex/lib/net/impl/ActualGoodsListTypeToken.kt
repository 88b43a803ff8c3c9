/*
 * Keeps the List<ActualGoods> element type at runtime so Gson builds ActualGoods items.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken

import galbedex.lib.entity.ActualGoods

internal class ActualGoodsListTypeToken : TypeToken<List<ActualGoods>>()
