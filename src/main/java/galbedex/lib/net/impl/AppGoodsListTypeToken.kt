/*
 * Keeps the List<AppGoods> element type at runtime so Gson builds AppGoods items.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken

import galbedex.lib.entity.AppGoods

internal class AppGoodsListTypeToken : TypeToken<List<AppGoods>>()
