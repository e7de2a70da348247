package viewmodel

import android.content.Context

import androidx.appcompat.app.z_2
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
     * Reads and parses a raw resource on the calling thread on every call; an unmatched path
     * throws IllegalArgumentException.
     */
    fun loadCards(context: Context, rootPath: String): List<String> {

        // Category names are matched without spaces
        val path = rootPath.replace(" ","")
        // Branches are tried in order with case-sensitive contains. "Happy Birthday Gif" becomes
        // "HappyPritaVel", which contains "PritaVel" and never reaches the HappyBirthday
        // branch.
        return when{
            path.contains("PritaVel")->{
                // These resources are a plain JSON string array. Gson returns null for empty
                // input, so the !! then throws NullPointerException.
                Gson().fromJson<List<String>>(RawQuoteLoader.readRaw(context, R.raw.pritavel), object : TypeToken<List<String>>() {}.type)!!
            }
            path.contains("Inspirational")->{
                val allList = z_2.g(Inspirational::class.java, RawQuoteLoader.readRaw(context, R.raw.inspirational)) as Inspirational
                allList.getCards()
            }
            path.contains("Belated")->{
                val allList = z_2.g(Belated::class.java, RawQuoteLoader.readRaw(context, R.raw.belated)) as Belated
                allList.getCards()
            }
            path.contains("HappyBirthday")->{
                Gson().fromJson<List<String>>(RawQuoteLoader.readRaw(context, R.raw.happybirthday), object : TypeToken<List<String>>() {}.type)!!
            }
            path.contains("Funny")->{
                val all = z_2.g(Funny::class.java, RawQuoteLoader.readRaw(context, R.raw.funny))  as Funny
                all.getCards()
            }
            path.contains("Friends")->{
                Gson().fromJson<List<String>>(RawQuoteLoader.readRaw(context, R.raw.friends), object : TypeToken<List<String>>() {}.type)!!
            }
            path.contains("Love")->{
                Gson().fromJson<List<String>>(RawQuoteLoader.readRaw(context, R.raw.love), object : TypeToken<List<String>>() {}.type)!!
            }
            path.contains("Religious")->{
                val all = z_2.g(Religious::class.java, RawQuoteLoader.readRaw(context, R.raw.religious)) as Religious
                // Religious, WarmMessage, AgeSpecific and Family receive the space-stripped path;
                // Inspirational, Belated and Funny are called without it.
                all.getImagesList(path)
            }
            path.contains("warmmessage")->{
                val all = z_2.g(WarmMessage::class.java, RawQuoteLoader.readRaw(context, R.raw.warmmessage)) as WarmMessage
                all.getImagesList(path)
            }
            path.contains("NameOnBirthdayCake")->{
                Gson().fromJson<List<String>>(RawQuoteLoader.readRaw(context, R.raw.name_on_birthday_cake), object : TypeToken<List<String>>() {}.type)!!
            }
            path.contains("agespecific")->{
                val all = z_2.g(AgeSpecific::class.java, RawQuoteLoader.readRaw(context, R.raw.agespecific)) as AgeSpecific
                all.getImagesList(path)
            }
            path.contains("Family")->{
                val all = z_2.g(Family::class.java, RawQuoteLoader.readRaw(context, R.raw.family)) as Family
                all.getImagesList(path)
            }
            else->{
                // The message carries the stripped path, not the rootPath that was passed in.
                throw IllegalArgumentException("Can't find path " + path)
            }
        }
    }
}
