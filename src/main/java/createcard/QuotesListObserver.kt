/*
 * Observes a list and fills the given RecyclerView, choosing by mode code. Mode 0 treats the value
 * as gradients, with taps applying a card background. Any other mode treats it as quotes, with
 * taps going to QuotesClickListener, and then hides the quotes loading indicator.
 */
package createcard

import adapters.GradientAdapter
import adapters.QuotesAdapter
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pritavel.imagesnquotes.rootmodel.GradientModel
import com.pritavel.imagesnquotes.rootmodel.Quotes
import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG

class QuotesListObserver(private val fragment: CreateCardFG, private val recyclerView: RecyclerView, private val action: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {

        when(action){
            0 ->
            {
                // Gradients must arrive as an ArrayList, because GradientSelectListener takes an
                // ArrayList.
                val gradalist: java.util.ArrayList<GradientModel> =
                    value as java.util.ArrayList<GradientModel>
                recyclerView.adapter =
                    GradientAdapter(
                        gradalist,
                        fragment.requireContext(), GradientSelectListener(fragment, gradalist)
                    )

            }
            else->{
                // Quotes only need to be a List, and the cast fails at runtime for null or other
                // types.
                val qtlist: List<Quotes> = value as List<Quotes>
                recyclerView.adapter =
                    QuotesAdapter(
                        qtlist,
                        fragment.requireContext(), QuotesClickListener(fragment, qtlist)
                    )
                // The progress bar is hidden only after the adapter is set, and only in quotes
                // mode.
                fragment.quotesbinding.loading.progressBar.visibility = View.GONE
            }
        }
    }
}
