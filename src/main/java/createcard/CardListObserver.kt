/*
 * Observes a font list. On each change it installs a new CardAdapter on the given RecyclerView,
 * and item clicks go to a FontSelectListener bound to that same list.
 */
package createcard

import adapters.CardAdapter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pritavel.imagesnquotes.rootmodel.FontsModel
import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG

class CardListObserver(
    private val fragment: CreateCardFG,
    private val recyclerView: RecyclerView
) : Observer<Any?> {

    override fun onChanged(value: Any?) {

        // Unchecked cast: fails at runtime if the emitted value is null or not an ArrayList.
        val fntlist: java.util.ArrayList<FontsModel> =
            value as java.util.ArrayList<FontsModel>
        recyclerView.adapter =
            CardAdapter(
                fntlist, fragment.requireActivity(), FontSelectListener(fragment, fntlist)
            )
    }

}
