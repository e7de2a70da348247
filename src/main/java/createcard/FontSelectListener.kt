/*
 * Applies the tapped font to the first two text stickers. The third sticker is left unchanged.
 */
package createcard

import com.pritavel.imagesnquotes.rootmodel.FontsModel
import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG
import util.OnItemClickListener

class FontSelectListener(private val fragment: CreateCardFG, private val fonts: ArrayList<FontsModel>) :
    OnItemClickListener {
    override fun onOptionSelected(position: Int) {
        // The style value is converted to an int and passed on with the activity. If the model has
        // no style, typeFont is null, and that null is set on both stickers.
        val typeFont = fonts[position].getFontstyle()?.toInt()?.let {
            d0.g_2.a(
                fragment.requireActivity(),
                it
            )
        }
        fragment.textSticker1.textView.setTypeface(typeFont)
        fragment.textSticker2().textView.setTypeface(typeFont)
    }
}
