/*
 * Handles clicks for the card-creation screen, picking one of three behaviours by the integer
 * action code passed in when the listener is created. Every branch works only on state held by the
 * fragment.
 */
package createcard

import android.view.View
import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG
import util.CardSaver
import util.DragTouchListener

class CardActionClickListener(private val fragment: CreateCardFG, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Save: reads the text input, colour value and font data from the fragment and hands
            // the result to CardSaver along with the card view. The textBinding!! fails if the
            // text binding is null.
            0 -> {
                val tripletext = ie.o_2(
                    fragment.textBinding!!.input.text.toString(),
                    fragment.colorValue, fragment.fontdata
                )
                CardSaver.save(
                    fragment.binding().cardsharesaveid,
                    fragment.requireContext(), tripletext
                )
                // the card has been saved
                fragment.cardSaved = true
                fragment.binding().cardOverlay.visibility = View.GONE
                fragment.dialog?.dismiss()
            }
            // Picks a background image: each click attaches a new DragTouchListener to the card
            // container, then launches the picker for any image MIME type.
            1 -> {
                fragment.binding().cardOverlay.visibility = View.GONE
                fragment.binding().cardContainer.setOnTouchListener(DragTouchListener())
                fragment.imagePicker.launch("image/*")
                fragment.optionsDialog?.dismiss()
            }
            else -> {
                fragment.colorPickDialog?.dismiss()
            }
        }

    }

}
