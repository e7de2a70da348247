/*
 * Observes a colour list and installs the matching adapter on a RecyclerView. The mode code
 * decides both the adapter type and how the target object is unpacked.
 */
package createcard

import adapters.ColorBackgroundAdapter
import adapters.ColorOptionAdapter
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pritavel.imagesnquotes.rootmodel.ColorModel
import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG
import kotlin.jvm.internal.Ref

class DialogListObserver(
    private val fragment: CreateCardFG,
    private val target: Any,
    private val action: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (action) {
            // Mode 0: the target is the RecyclerView itself, and taps go to ColorOptionListener,
            // which colours the text stickers or opens the picker.
            0 -> {
                val recyclerView = target as RecyclerView
                val colequotelist: java.util.ArrayList<ColorModel> =
                    value as java.util.ArrayList<ColorModel>
                recyclerView.adapter = ColorOptionAdapter(
                    colequotelist, fragment.requireActivity(),
                    ColorOptionListener(fragment, colequotelist)
                )
            }
            else -> {
                // Any other mode: the target is a holder whose element must be a RecyclerView, as
                // CardDialogClickListener builds it. Taps go to ColorBackgroundListener, which
                // changes the card background.
                val recyclerView =
                    target as Ref.ObjectRef<View>
                val colorlist: java.util.ArrayList<ColorModel> =
                    value as java.util.ArrayList<ColorModel>
                (recyclerView.element as RecyclerView).adapter = ColorBackgroundAdapter(
                    colorlist,
                    fragment.requireContext(), ColorBackgroundListener(fragment, colorlist)
                )
            }
        }
    }
}
