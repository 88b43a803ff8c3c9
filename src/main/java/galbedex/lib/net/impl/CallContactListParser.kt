/*
 * Turns the decrypted JSON array into a contact list with the call API's Gson, using
 * CallContactListType so element types survive generic erasure.
 */
package galbedex.lib.net.impl

import callback.JsonRespCallback
import galbedex.lib.entity.Contact
import galbedex.lib.net.callback.RespDataCallback

class CallContactListParser internal constructor(
    callback: RespDataCallback<List<Contact>>,
    private val callApi: CallApiImpl
) : JsonRespCallback<List<Contact>>(callback) {
    override fun parseJson(json: String): List<Contact>? {
        return callApi.gson().fromJson(json, CallContactListType().getType())
    }
}
