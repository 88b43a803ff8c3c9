/*
 * Captures MyPage<CallRecord?> as a full generic Type so Gson builds the records.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.CallRecord
import galbedex.lib.entity.MyPage

class CallRecordPageType internal constructor() : TypeToken<MyPage<CallRecord?>>()
