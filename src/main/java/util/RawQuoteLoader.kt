package util

import android.content.Context

/**
 * Reads the bundled raw JSON files, and splits a quotes text into its quotes.
 */
object RawQuoteLoader {

    /** The text of the raw resource id, read as UTF-8. */
    fun readRaw(context: Context, id: Int): String =
        context.resources.openRawResource(id).bufferedReader(Charsets.UTF_8).use { it.readText() }

    /** The quotes of text, one per non-empty line; none when there is no text. */
    fun parseQuotes(catName: String, text: String?): ArrayList<String> =
        ArrayList(text.orEmpty().lines().map { it.trim() }.filter { it.isNotEmpty() })
}
