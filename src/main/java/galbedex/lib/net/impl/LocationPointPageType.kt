/*
 * Type token for MyPage of LocationPoint, used by LocationPathCallback.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.LocationPoint
import galbedex.lib.entity.MyPage

internal class LocationPointPageType : TypeToken<MyPage<LocationPoint>>()
