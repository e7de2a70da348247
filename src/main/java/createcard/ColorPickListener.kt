/*
 * Receives each colour event from the picker: it keeps the latest envelope in the holder shared
 * with the OK button and paints the fragment's alpha tile, if one is set, with the envelope's a
 * value.
 */
package createcard

import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG
import kotlin.jvm.internal.Ref

class ColorPickListener(private val alphaColor: Ref.ObjectRef<g9.b_2>,  private val fragment: CreateCardFG) : i9.a_2 {
    override fun a(envelope: g9.b_2) {
        alphaColor.element = envelope
        fragment.alphaTileView?.setPaintColor(envelope.a)
        wg.a_2.a("color: %s", envelope.b)
    }
}
