/*
 * Holds state for a card editor: color, font and gradient lists with matching LiveData, plus
 * resultData for quotes. getData runs getQuotes and then returns resultData, so the caller gets
 * the same object that getQuotes writes into. getQuotes picks one raw resource by the first
 * keyword the category name contains. It passes that resource and the model class to z_2.g, casts
 * the result to the model and takes its quote text. That text goes, with the category name, to
 * RawQuoteLoader.parseQuotes. A name with no known keyword throws IllegalArgumentException.
 */
package viewmodel

import android.content.Context

import androidx.appcompat.app.z_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import util.RawQuoteLoader

import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.jsonmodels.Belated
import com.pritavel.imagesnquotes.jsonmodels.Family
import com.pritavel.imagesnquotes.jsonmodels.Funny
import com.pritavel.imagesnquotes.jsonmodels.Inspirational
import com.pritavel.imagesnquotes.jsonmodels.Religious
import com.pritavel.imagesnquotes.jsonmodels.Top100Messages
import com.pritavel.imagesnquotes.jsonmodels.WarmMessage
import com.pritavel.imagesnquotes.rootmodel.ColorModel
import com.pritavel.imagesnquotes.rootmodel.FontsModel
import com.pritavel.imagesnquotes.rootmodel.GradientModel

import java.util.ArrayList

class CreateCardViewModel : ViewModel() {
    lateinit var quotesData: MutableLiveData<List<String>>
    lateinit var imagesData: MutableLiveData<List<String>>


    val colorList: ArrayList<ColorModel> = ArrayList()
    private val mutableColors: MutableLiveData<ArrayList<ColorModel>> = MutableLiveData()

    /**
     * colors is the very object held by mutableColors and is typed MutableLiveData, so callers can
     * both observe it and set it. The same holds for fonts and gradients.
     */
    val colors: MutableLiveData<ArrayList<ColorModel>> = mutableColors

    val fontList: ArrayList<FontsModel> = ArrayList()
    private val mutableFonts: MutableLiveData<ArrayList<FontsModel>> = MutableLiveData()

    val fonts: MutableLiveData<ArrayList<FontsModel>> = mutableFonts

    val gradientList: ArrayList<GradientModel> = ArrayList()
    private val mutableGradients: MutableLiveData<ArrayList<GradientModel>> = MutableLiveData()

    val gradients: MutableLiveData<ArrayList<GradientModel>> = mutableGradients

    /**
     * The catName parameters of getData and getQuotes shadow this property, so those calls leave
     * it unchanged.
     */
    var catName = ""
    val rootPath = ""


    val resultData = MutableLiveData<List<String>>()

    /**
     * Returns only after getQuotes finishes. For an unknown category, the IllegalArgumentException
     * reaches the caller and resultData is not returned.
     */
    suspend fun getData(context: Context, catName: String): LiveData<List<String>> {
        getQuotes(context, catName)
        return resultData
    }

    // Loads the raw quote source that matches the category name and publishes the parsed quotes
    suspend fun getQuotes(context: Context, catName: String) {
        resultData.i(ArrayList<String>())
        val quoteText: String
        when {
            // Keywords are matched case-sensitively and in this order, so a name containing both
            // top100msg and Inspirational takes this branch.
            catName.contains("top100msg") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.top100msg)
                val allList = z_2.g(Top100Messages::class.java, data) as Top100Messages
                quoteText = allList.getQuotes()
            }
            catName.contains("Inspirational") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.inspirational)
                val allList = z_2.g(Inspirational::class.java, data) as Inspirational
                quoteText = allList.getQuotes()
            }
            catName.contains("Belated") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.belated)
                val allList = z_2.g(Belated::class.java, data) as Belated
                quoteText = allList.getQuotes()
            }
            catName.contains("Funny") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.funny)
                val allList = z_2.g(Funny::class.java, data) as Funny
                quoteText = allList.getQuotes()
            }
            // Religious, WarmMessage and Family receive the full category name in their getQuotes
            // call, while the earlier categories take no argument.
            catName.contains("Religious") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.religious)
                val allList = z_2.g(Religious::class.java, data) as Religious
                quoteText = allList.getQuotes(catName)
            }
            catName.contains("warmmessage") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.warmmessage)
                val allList = z_2.g(WarmMessage::class.java, data) as WarmMessage
                quoteText = allList.getQuotes(catName)
            }
            catName.contains("Family") -> {
                val data = RawQuoteLoader.readRaw(context, R.raw.family)
                val allList = z_2.g(Family::class.java, data) as Family
                quoteText = allList.getQuotes(catName)
            }
            else -> {
                throw IllegalArgumentException("Can't find catName $catName")
            }
        }
        // quoteText is a val assigned in every branch that does not throw, which the compiler
        // requires before it is read here.
        val quotes = RawQuoteLoader.parseQuotes(catName, quoteText)
        resultData.j(quotes)
    }

}
