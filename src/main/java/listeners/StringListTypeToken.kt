package listeners

import com.google.gson.reflect.TypeToken

/**
 * Type token describing a list of strings.
 */

class StringListTypeToken : TypeToken<List<String>>()
