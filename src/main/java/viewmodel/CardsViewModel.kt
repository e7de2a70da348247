/*
 * Maps a category path to one bundled raw JSON resource and returns its card strings. Spaces are
 * stripped from the path, and a when chain picks the first category keyword it contains. Some
 * resources parse straight into a list of strings; others parse into a category model whose cards
 * field or getImagesList(path) supplies the list. No state is kept, so each call reads and parses
 * its resource again.
 */
package viewmodel

import android.content.Context

import androidx.lifecycle.ViewModel

import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.jsonmodels.AgeSpecific
import com.pritavel.imagesnquotes.jsonmodels.Belated
import com.pritavel.imagesnquotes.jsonmodels.Family
import com.pritavel.imagesnquotes.jsonmodels.Funny
import com.pritavel.imagesnquotes.jsonmodels.Inspirational
import com.pritavel.imagesnquotes.jsonmodels.Religious
import com.pritavel.imagesnquotes.jsonmodels.WarmMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import util.RawQuoteLoader

class CardsViewModel : ViewModel() {

    /**
     * Runs on the calling thread. A path with no known keyword throws IllegalArgumentException
     * rather than returning an empty list.
     */
    fun loadCards(context: Context, rootPath: String): List<String> {

        // Category names are matched without spaces
        val path = rootPath.replace(" ","")
        // Branches are tried in order with case-sensitive contains. "Happy Birthday Gif" becomes
        // "HappyPritaVel", which contains "PritaVel" and never reaches the HappyBirthday
        // branch.
        return when{
            path.contains("PritaVel")->{
                // The anonymous TypeToken subclass keeps the generic List<String> type at runtime
                // so Gson builds a list of strings. The !! turns a resource that parses to JSON
                // null into a NullPointerException.
                Gson().fromJson<List<String>>(RawQuoteLoader.readRaw(context, R.raw.pritavel), object : TypeToken<List<String>>() {}.type)!!
            }
            path.contains("Inspirational")->{
                val allList = Gson().fromJson(RawQuoteLoader.readRaw(context, R.raw.inspirational), Inspirational::class.java)
                allList.cards
            }
            path.contains("Belated")->{
                val allList = Gson().fromJson(RawQuoteLoader.readRaw(context, R.raw.belated), Belated::class.java)
                allList.cards
            }
            path.contains("HappyBirthday")->{
                Gson().fromJson<List<String>>(RawQuoteLoader.readRaw(context, R.raw.happybirthday), object : TypeToken<List<String>>() {}.type)!!
            }
            path.contains("Funny")->{
                val all = Gson().fromJson(RawQuoteLoader.readRaw(context, R.raw.funny), Funny::class.java)
                all.cards
            }
            path.contains("Friends")->{
                Gson().fromJson<List<String>>(RawQuoteLoader.readRaw(context, R.raw.friends), object : TypeToken<List<String>>() {}.type)!!
            }
            path.contains("Love")->{
                Gson().fromJson<List<String>>(RawQuoteLoader.readRaw(context, R.raw.love), object : TypeToken<List<String>>() {}.type)!!
            }
            path.contains("Religious")->{
                val all = Gson().fromJson(RawQuoteLoader.readRaw(context, R.raw.religious), Religious::class.java)
                // The space-stripped path, not rootPath, is passed on, so getImagesList receives
                // names without spaces.
                all.getImagesList(path)
            }
            // Lower-case keywords here and at agespecific match only a path written in that case.
            path.contains("warmmessage")->{
                val all = Gson().fromJson(RawQuoteLoader.readRaw(context, R.raw.warmmessage), WarmMessage::class.java)
                all.getImagesList(path)
            }
            path.contains("NameOnBirthdayCake")->{
                Gson().fromJson<List<String>>(RawQuoteLoader.readRaw(context, R.raw.name_on_birthday_cake), object : TypeToken<List<String>>() {}.type)!!
            }
            path.contains("agespecific")->{
                val all = Gson().fromJson(RawQuoteLoader.readRaw(context, R.raw.agespecific), AgeSpecific::class.java)
                all.getImagesList(path)
            }
            // Family is checked last, so "Funny Family" becomes "FunnyFamily" and takes the Funny
            // branch instead.
            path.contains("Family")->{
                val all = Gson().fromJson(RawQuoteLoader.readRaw(context, R.raw.family), Family::class.java)
                all.getImagesList(path)
            }
            else->{
                throw IllegalArgumentException("Can't find path " + path)
            }
        }
    }
}
