/*
 * Extends Resp with data as a nullable MyPage of CallRecord.
 */
package galbedex.lib.entity

class CallRecordResp : Resp() {
    var data: MyPage<CallRecord>? = null
}
