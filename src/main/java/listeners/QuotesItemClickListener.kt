package listeners

import android.os.Bundle
import app.adapter.QuotesAdapter
import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.fragment.QuotesFragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Custom OnItemClickListener implementation for handling click events in the QuotesFragment.
 * The listener takes a QuotesFragment instance and a list of quotes as parameters.
 * It navigates to the quotes preview when an item is clicked,
 * passing the category, the clicked position and the list as arguments.
 */

class QuotesItemClickListener(val fragment: QuotesFragment, val quotes: ArrayList<String>) :
    QuotesAdapter.OnItemClickListener {
    override fun onItemClick(i: Int) {
        val bundle = Bundle()
        bundle.putString("catName", fragment.category)
        bundle.putInt("pos", i)
        // pos is stored unchecked as an index into this list, so the two must come from the same
        // adapter data.
        bundle.putStringArrayList("ArrayList", quotes)
        val nav = NavHostFragment.findNavController(fragment)
        // The result is unused. requireActivity throws when the fragment is detached, so no
        // navigation happens then.
        fragment.requireActivity()
        nav.navigate(R.id.action_quotesfrag_to_quotes_previewfrag, bundle)
    }
}
