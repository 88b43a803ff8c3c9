/*
 * Captures List<PayMethodCtrl> as a runtime Type for Gson's fromJson.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.PayMethodCtrl

class PayMethodCtrlListType : TypeToken<List<PayMethodCtrl>>() {
}
