/*
 * Captures List<Contact?> as a full generic Type for Gson deserialisation.
 */
package galbedex.lib.net.impl

import com.google.gson.reflect.TypeToken
import galbedex.lib.entity.Contact

class CallContactListType internal constructor() : TypeToken<List<Contact?>>()
