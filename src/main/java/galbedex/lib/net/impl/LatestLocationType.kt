/*
 * Gson type token for a nullable LatestLocation, used by FriendLocationCallback.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.LatestLocation

internal class LatestLocationType : TypeToken<LatestLocation?>()
