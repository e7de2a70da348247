/*
 * Reacts to a tap in the text-colour list. Entry 0 opens a custom colour-picker dialog, and any
 * other entry colours all three text stickers directly. In the picker, ColorPickListener writes
 * each picked value into a shared holder, and DispatchClickListener reads that holder when OK is
 * pressed. The dialog is stored on the fragment, so CardActionClickListener's fallback branch can
 * close it from the cancel button.
 */
package createcard

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.rootmodel.ColorModel
import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG
import com.skydoves.colorpickerview.ColorPickerView
import com.skydoves.colorpickerview.sliders.AlphaSlideBar
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar
import app.adapter.DispatchClickListener
import kotlin.jvm.internal.Ref
import util.OnItemClickListener

class ColorOptionListener(
    private val fragment: CreateCardFG,
    private val colors: ArrayList<ColorModel>
) :
    OnItemClickListener {

    override fun onOptionSelected(position: Int) {
        if (position == 0) {
            val view =
                fragment.layoutInflater.inflate(R.layout.colorpicklayout, null)
            fragment.colorPickDialog = Dialog(fragment.requireContext(), R.style.WideDialog)
            fragment.colorPickDialog?.setContentView(view)
            fragment.colorPickDialog?.setCancelable(true)
            fragment.colorPickDialog?.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            fragment.colorPickDialog?.window?.setGravity(Gravity.CENTER_HORIZONTAL)
            val cancel =
                view.findViewById<ImageView>(R.id.cancelbtnid)
            val colorPickerView: ColorPickerView =
                view.findViewById(R.id.colorPickerView)
            val alphaSlideView: AlphaSlideBar =
                view.findViewById(R.id.alphaSlideBar)
            val brightnessSlider: BrightnessSlideBar =
                view.findViewById(R.id.brightnessSlide)
            // Stored on the fragment rather than locally because ColorPickListener paints this
            // tile on every colour change.
            fragment.alphaTileView = view
                .findViewById(R.id.alphatileView)
            val okId = view.findViewById<TextView>(R.id.okid)
            val seekinto = view.findViewById<SeekBar>(R.id.seekbar)
            // Starts empty and is filled by ColorPickListener. If OK is pressed before any colour
            // event, the element is still null.
            val colorenvelop = Ref.ObjectRef<g9.b_2>()
            // Action 2 falls into CardActionClickListener's else branch, which only dismisses
            // colorPickDialog.
            cancel.setOnClickListener(CardActionClickListener(fragment, 2))
            val flagView =
                h9.a_2(fragment.requireContext())
            flagView.setFlagMode(h9.b_2.ALWAYS)
            colorPickerView.setFlagView(flagView)
            colorPickerView.setColorListener(
                ColorPickListener(
                    colorenvelop,
                    fragment
                )
            )

            colorPickerView.k = alphaSlideView
            alphaSlideView.c = colorPickerView
            alphaSlideView.d()
            // The preference name is copied to the slider only when the picker has one, and the
            // same rule applies to the brightness slider below.
            if (colorPickerView.getPreferenceName() != null) {
                alphaSlideView.setPreferenceName(colorPickerView.getPreferenceName())
            }

            colorPickerView.l = brightnessSlider
            brightnessSlider.c = colorPickerView
            brightnessSlider.d()
            if (colorPickerView.getPreferenceName() != null) {
                brightnessSlider.setPreferenceName(colorPickerView.getPreferenceName())
            }

            // Ties the picker to the fragment's lifecycle rather than the dialog's.
            colorPickerView.setLifecycleOwner(fragment)
            okId.setOnClickListener(DispatchClickListener(2, fragment, colorenvelop))
            // The seek bar is hidden but still gets a listener, so it stays wired if it is made
            // visible later.
            seekinto.visibility = View.GONE
            seekinto.setOnSeekBarChangeListener(SeekBarListener())
            fragment.colorPickDialog?.show()
        } else {
            // Every position other than 0 uses the colour at that same index, so the list must
            // hold at least position + 1 entries.
            fragment.textSticker1.setColor(colors[position].getColor())
            fragment.textSticker2().setColor(colors[position].getColor())
            fragment.textSticker3.setColor(colors[position].getColor())
        }
    }

}
