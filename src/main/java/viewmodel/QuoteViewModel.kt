/*
 * Loads quotes for a category into the quotes LiveData. getQuotes first sets quotes to an empty
 * list and then picks one raw resource by the first case-sensitive keyword in the category name.
 * It parses that resource with Gson into the category's model, takes its quote text, passes it
 * through RawQuoteLoader.parseQuotes and posts the result. An unknown name throws
 * IllegalArgumentException after the list has already been emptied.
 */
package viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.jsonmodels.Belated
import com.pritavel.imagesnquotes.jsonmodels.Family
import com.pritavel.imagesnquotes.jsonmodels.Funny
import com.pritavel.imagesnquotes.jsonmodels.Inspirational
import com.pritavel.imagesnquotes.jsonmodels.Religious
import com.pritavel.imagesnquotes.jsonmodels.Top100Messages
import com.pritavel.imagesnquotes.jsonmodels.WarmMessage
import com.google.gson.Gson

import util.RawQuoteLoader

import java.util.ArrayList

class QuoteViewModel : ViewModel() {
    val quotes = MutableLiveData<List<String>>()

    // Loads the raw quote source that matches the category name and publishes the parsed quotes
    suspend fun getQuotes(context: Context, catName: String) {
        // Setting value directly must happen on the main thread, so getQuotes must start there.
        // Observers see an empty list until the parsed quotes are posted.
        quotes.value = ArrayList<String>()
        // Declared nullable, so whatever the model yields, null included, reaches parseQuotes
        // unchecked.
        val quoteText: String?
        when {
            catName.contains("top100msg") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.top100msg)
                val all = Gson().fromJson(data, Top100Messages::class.java)
                // The first four branches read the quotes property, while the last three call
                // getQuotes(catName) with the full name.
                quoteText = all.quotes
            }
            catName.contains("Inspirational") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.inspirational)
                val all = Gson().fromJson(data, Inspirational::class.java)
                quoteText = all.quotes
            }
            catName.contains("Belated") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.belated)
                val all = Gson().fromJson(data, Belated::class.java)
                quoteText = all.quotes
            }
            catName.contains("Funny") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.funny)
                val all = Gson().fromJson(data, Funny::class.java)
                quoteText = all.quotes
            }
            catName.contains("Religious") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.religious)
                val all = Gson().fromJson(data, Religious::class.java)
                quoteText = all.getQuotes(catName)
            }
            catName.contains("warmmessage") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.warmmessage)
                val all = Gson().fromJson(data, WarmMessage::class.java)
                quoteText = all.getQuotes(catName)
            }
            catName.contains("Family") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.family)
                val all = Gson().fromJson(data, Family::class.java)
                quoteText = all.getQuotes(catName)
            }
            else -> {
                throw IllegalArgumentException("Can't find catName $catName")
            }
        }
        // This local shadows the property, hence this.quotes below. postValue works from any
        // thread, and if several posts arrive before the main thread runs, only the last one is
        // delivered.
        val quotes = RawQuoteLoader.parseQuotes(catName, quoteText)
        this.quotes.postValue(quotes)
    }
}
