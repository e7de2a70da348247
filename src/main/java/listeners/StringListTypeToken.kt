package listeners

import json.TypeReference

/**
 * Type token describing a list of strings.
 */

class StringListTypeToken : TypeReference<List<String>>()
