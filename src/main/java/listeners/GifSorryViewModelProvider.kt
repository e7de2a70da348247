package listeners

import androidx.lifecycle.ViewModelProvider
import com.pritavel.imagesnquotes.fragment.GifSorryFragment
import viewmodel.CardsViewModel

/**
 * Provides the ViewModel for a GifSorryFragment.
 * This class creates a ViewModelProvider for the given fragment and
 * returns its instance of CardsViewModel.
 */

class GifSorryViewModelProvider(val fragment: GifSorryFragment) : Function0<CardsViewModel> {
    override fun invoke(): CardsViewModel {
        // ViewModelProvider scoped to the fragment returns the same instance on each call while
        // the fragment's store lives.
        return ViewModelProvider(fragment).get(CardsViewModel::class.java)
    }
}
