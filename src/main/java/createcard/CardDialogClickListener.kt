/*
 * Handles the two buttons of a card dialog. Action 0 closes the fragment's dialog. Any other code
 * builds a bottom sheet with two lists: background colours, observed through DialogListObserver in
 * mode 1, and gradients, observed through QuotesListObserver in mode 0. It then shows the sheet
 * and closes the options dialog.
 */
package createcard

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.Ref

class CardDialogClickListener(private val fragment: CreateCardFG, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                fragment.dialog?.dismiss()
            }
            else -> {
                // Each click inflates a new layout and stores a new sheet in fragment.colorSheet.
                // The colour and gradient listeners dismiss the sheet through that field, so it
                // must point at the sheet being shown.
                val view = fragment.layoutInflater.inflate(R.layout.addbg_colorlayout, null)
                fragment.colorSheet = BottomSheetDialog(fragment.requireActivity())
                fragment.colorSheet?.setContentView(view)
                fragment.colorSheet?.setCancelable(true)
                fragment.colorSheet?.window?.setBackgroundDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    )
                )
                fragment.colorSheet?.window?.setGravity(Gravity.BOTTOM)
                // The colour list is wrapped in a holder because DialogListObserver, outside mode
                // 0, casts its target to Ref.ObjectRef<View> and takes the RecyclerView from its
                // element.
                val dilogRecycler = Ref.ObjectRef<View>()
                dilogRecycler.element = view
                    .findViewById(R.id.onecolorrecyView)

                val recyclerview: RecyclerView = dilogRecycler.element as RecyclerView
                val pickAnimation =
                    AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_ups)
                recyclerview.startAnimation(pickAnimation)
                // Observer lifetime follows the activity's lifecycle, not the sheet's, so the
                // observers of an earlier sheet are removed first.
                fragment.createCardViewModel.colors.removeObservers(fragment.requireActivity())
                fragment.createCardViewModel.colors.observe(fragment.requireActivity(),
                    DialogListObserver(fragment, dilogRecycler, 1)
                )

                // The gradient list is passed directly as a RecyclerView, which QuotesListObserver
                // expects in mode 0.
                val roundColorRecycler = view
                    .findViewById<RecyclerView>(R.id.gridentrecycView)
                roundColorRecycler.startAnimation(pickAnimation)
                // Same reason as for the colours: observers from an earlier sheet are removed
                // before the new one is attached.
                fragment.createCardViewModel.gradients.removeObservers(fragment.requireActivity())
                fragment.createCardViewModel.gradients.observe(
                    fragment.requireActivity(),
                    QuotesListObserver(fragment, roundColorRecycler, 0)
                )

                // The sheet is shown before the options dialog is dismissed. If the options dialog
                // is null, nothing else is closed.
                fragment.colorSheet?.show()
                fragment.optionsDialog?.dismiss()
            }
        }
    }

}
