package galbedex.lib.net.callback

/**
 * @Description: Provides the dynamic url
 */
interface UrlProvider {
    /**
     * Get the dynamic url
     * @return the dynamic url
     */
    val url: String
}
