/*
 * Routes a click to one of three actions chosen by kind: 0 shares a downloaded item's image, 1
 * forwards the row position to a WarmMessageAdapter listener, and any other value updates a
 * RateBarDialog.e_2 adapter. The owner is cast to the type that matches kind, so a mismatched pair
 * throws ClassCastException on click. Position is captured when the listener is built, so it is
 * the position from bind time, not the current adapter position.
 */
package app.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.util.FileReadyListener
import app.util.PackageShareCallback
import com.bumptech.glide.Glide
import com.telriro.premiumhelper.ui.rate.RateBarDialog

class ActionClickListener2(
    private val owner: RecyclerView.Adapter<*>,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {


        when (kind) {
            0 -> (owner as DownloadedListAdapter).apply {
                val path = paths.get(position)
                val ctx = activity
                // Download the image as a file and hand it to WhatsApp once it is ready.
                val shareCallback = PackageShareCallback(ctx, "com.whatsapp")
                // submit() runs the download asynchronously, so onClick returns before the share
                // happens.
                Glide.with(ctx).download(path).listener(FileReadyListener(shareCallback)).submit()
            }

            1 -> (owner as WarmMessageAdapter).apply {
                listener.onItemClick(position)
            }
            else -> (owner as RateBarDialog.e_2).apply {
                val premiumHelper = com.telriro.premiumhelper.e_2.a_2.a()
                val mode = premiumHelper.i.h(od.b_2.o0) as od.b_2.e_2
                // SMILES selects a_2 and every other mode selects b_2; the chosen object then
                // computes each item's d from that item's index and the clicked position.
                val dialogFeatures: RateBarDialog.b_2 = when (mode) {
                    od.b_2.e_2.SMILES -> com.telriro.premiumhelper.ui.rate.a_2()
                    else -> com.telriro.premiumhelper.ui.rate.b_2()
                }
                val size = k.size
                for (index in 0 until size) {
                    (k[index] as RateBarDialog.d_2).d = dialogFeatures.a(index, position)
                }
                // l and every item's d are set before notifyDataSetChanged, so the rebind sees the
                // new values; j.a then receives the clicked item's a.
                l = position
                notifyDataSetChanged()
                j.a((k[position] as RateBarDialog.d_2).a)
            }

        }

    }
}
