package listeners

import androidx.lifecycle.ViewModelProvider
import com.pritavel.imagesnquotes.fragment.NamePoemMainFragment
import viewmodel.CardsViewModel

/**
 * This class is responsible for providing the [CardsViewModel]
 * for a [NamePoemMainFragment].
 *
 * @property namePoemMainFragment The [NamePoemMainFragment] for which
 *   the [CardsViewModel] is being provided.
 */

class NamePoemViewModelProvider(val namePoemMainFragment: NamePoemMainFragment) : Function0<CardsViewModel> {
    override fun invoke(): CardsViewModel {
        // Scoped to this fragment, so repeated calls share one CardsViewModel until its store is
        // cleared.
        return ViewModelProvider(namePoemMainFragment).get(CardsViewModel::class.java)
    }
}
