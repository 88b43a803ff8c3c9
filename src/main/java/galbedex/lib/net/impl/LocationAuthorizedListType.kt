/*
 * Captures List<LocationAuthorized> so Gson keeps the element type despite erasure.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.LocationAuthorized

internal class LocationAuthorizedListType : TypeToken<List<LocationAuthorized>>()
