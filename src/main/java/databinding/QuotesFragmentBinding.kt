package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.pritavel.imagesnquotes.R

/**
 * The views of layout quotes_fragment that QuotesFragment uses (written by hand, as view binding
 * would generate it).
 */
class QuotesFragmentBinding(val root: View, val shimmerLayout: ShimmerFrameLayout, val recyclerView: RecyclerView) {

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): QuotesFragmentBinding {
            val root = inflater.inflate(R.layout.quotes_fragment, container, false)
            return QuotesFragmentBinding(root, root.findViewById(R.id.shimmerLayout)!!, root.findViewById(R.id.recyclerView)!!)
        }
    }
}
