package databinding

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.facebook.shimmer.ShimmerFrameLayout
import com.pritavel.imagesnquotes.R

/**
 * The views of layout fragment_quotes_preview (written by hand, as view binding would generate it).
 */
class QuotesPreviewBinding(
    val root: View,
    val copy: View,
    val shareText: View,
    val shimmerLay: ShimmerFrameLayout,
    val vp: ViewPager2
) {

    companion object {
        fun bind(root: View) = QuotesPreviewBinding(
            root,
            root.findViewById(R.id.copy)!!,
            root.findViewById(R.id.shareText)!!,
            root.findViewById(R.id.shimmerLay)!!,
            root.findViewById(R.id.vp)!!
        )
    }
}
