/*
 * Gives Gson the runtime Type of a list of RefundRequest.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.RefundRequest

class RefundRequestListType: TypeToken<List<RefundRequest?>?>() {
}
