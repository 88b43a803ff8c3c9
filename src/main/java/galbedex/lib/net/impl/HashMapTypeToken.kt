/*
 * Gives Gson the HashMap<String, Any> type, so JSON objects parse into string-keyed maps.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken

import java.util.HashMap

internal class HashMapTypeToken : TypeToken<HashMap<String, Any>>()
