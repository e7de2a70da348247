/*
 * A single Runnable that dispatches by kind to one of twelve actions, casting first and second to
 * the types that branch expects. Any kind outside 0 to 10 falls to the last branch. A value of the
 * wrong type fails with ClassCastException when the runnable runs.
 */
package task

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.r0_2
import androidx.profileinstaller.ProfileInstallerInitializer
import com.vungle.ads.internal.load.`c_2$c`
import com.vungle.ads.k1_2
import com.vungle.ads.l0_2
import com.vungle.ads.`l0_2$b`
import com.vungle.ads.`l0_2$c`
import listener.StateListener
import tracker.StateTracker
import java.util.Random

class DispatchRunnable(val kind: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (first as FontResources.FontLoadCallback).onTypefaceLoaded(second as Typeface)
            1 -> r0_2.a(first as r0_2, second as r0_2.a_2)
            2 -> {
                // This branch ignores first and uses only second, as a Context.
                val context = second as Context
                // Run the profile installer work on the main thread after a randomized delay
                val handler = if (Build.VERSION.SDK_INT >= 28) {
                    ProfileInstallerInitializer.b_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                // nextInt(1000) gives 0 to 999, so the post is delayed by between 5000 and 5999
                // milliseconds.
                val nextInt = Random().nextInt(Math.max(1000, 1))
                handler.postDelayed(androidx.activity.e_2(context, 7), (nextInt + 5000).toLong())
            }
            3 -> {
                // currentState is read again for each listener, so every listener receives the
                // tracker's state at the moment it is notified.
                for (target in first as List<StateListener>) {
                    target.onStateChanged((second as StateTracker).currentState)
                }
            }
            4 -> com.applovin.exoplayer2.b.g_2.a_2.b(
                first as com.applovin.exoplayer2.b.g_2.a_2,
                second as com.applovin.exoplayer2.c.e_2
            )
            5 -> com.applovin.exoplayer2.b.g_2.a_2.d(
                first as com.applovin.exoplayer2.b.g_2.a_2,
                second as Exception
            )
            6 -> com.monetization.ads.exo.drm.f_2.a_2.a(
                first as com.monetization.ads.exo.drm.f_2.a_2,
                second as com.monetization.ads.exo.drm.f_2
            )
            7 -> `l0_2$b`.b(first as l0_2, second as k1_2)
            // Kind 8 passes the ImageView and Bitmap straight through, with no receiver object.
            8 -> `l0_2$c`.a(first as ImageView, second as Bitmap)
            9 -> com.vungle.ads.internal.k_2.a(first as com.vungle.ads.internal.k_2, second as k1_2)
            10 -> `c_2$c`.b(
                first as com.vungle.ads.internal.load.c_2,
                second as com.vungle.ads.internal.downloader.c_2
            )
            else -> com.vungle.ads.internal.network.e_2.b(
                first as com.vungle.ads.internal.network.e_2,
                second as String
            )
        }
    }
}
