package galbedex.lib.entity

class QueryVersionOnMarketParams {
    var detailUrl: String? = null

    var notifyServerRequired: Boolean? = null
}
