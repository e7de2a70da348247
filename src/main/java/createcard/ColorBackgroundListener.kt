/*
 * Reacts to a tap in the background-colour list by marking the fragment's background as changed
 * and closing the colour sheet.
 */
package createcard

import com.pritavel.imagesnquotes.rootmodel.ColorModel
import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG
import util.OnItemClickListener

class ColorBackgroundListener(
    private val fragment: CreateCardFG,
    private val colors: ArrayList<ColorModel>
) :
    OnItemClickListener {

    override fun onOptionSelected(position: Int) {
        // Set before the position check, so tapping entry 0 also counts as a change even though it
        // only closes the sheet.
        fragment.backgroundChanged = true
        if (position == 0) {
            fragment.colorSheet?.dismiss()
        } else {
            // The image is cleared first so the card container shows the plain colour instead of a
            // picked image.
            fragment.binding().cardContainer.setImageDrawable(null)
            fragment.binding().cardContainer.setBackgroundColor(colors[position].getColor())
            fragment.colorSheet?.dismiss()
        }
    }
}
