package databinding

import android.view.View

/**
 * The root of layout activity_name_peom_main (written by hand, as view binding would generate it).
 */
class NamePoemMainBinding(val root: View) {

    companion object {
        fun bind(root: View) = NamePoemMainBinding(root)
    }
}
