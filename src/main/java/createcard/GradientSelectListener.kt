/*
 * Replaces the card background with a top-to-bottom gradient built from the tapped entry's colour
 * list, then closes the colour sheet.
 */
package createcard

import android.graphics.drawable.GradientDrawable
import com.pritavel.imagesnquotes.rootmodel.GradientModel
import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG
import util.OnItemClickListener

class GradientSelectListener(private val fragment: CreateCardFG, private val gradients: ArrayList<GradientModel>) :  OnItemClickListener{
    override fun onOptionSelected(position: Int) {
        // The image drawable is removed so the gradient background is not hidden behind a picked
        // picture.
        fragment.binding().cardContainer.setImageDrawable(null)
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM, gradients[position].getGradlist()
        )
        // Zero radius keeps the gradient square at the corners.
        gradientDrawable.cornerRadius = 0f
        fragment.binding().cardContainer.setBackgroundDrawable(gradientDrawable)
        fragment.colorSheet?.dismiss()
    }

}
