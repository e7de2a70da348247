/*
 * Dispatches view clicks on an integer kind, casting its two untyped constructor arguments to
 * whatever that branch needs. Kinds 0, 3 and 4 pass a list row's adapter position to an
 * OnItemClickListener. Kind 1 starts a Glide download of a previewed image. Kind 2 opens a
 * FrameEditFragment's image launcher and closes a dialog, and any other kind runs the offer flow
 * of StartLikeProActivity. Callers must pair each kind with the matching argument types, or the
 * cast fails with ClassCastException when the view is tapped.
 */
package app.adapter

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.pritavel.imagesnquotes.fragment.FrameEditFragment
import com.telriro.premiumhelper.ui.startlikepro.StartLikeProActivity
import java.io.File
import kotlin.jvm.internal.Ref
import app.download.DownloadFutureTarget
import app.executor.TaskExecutors
import app.list.CategoryAdapter
import app.list.TemplateAdapter
import app.helper.ImageTarget
import app.helper.ImageCallback
import app.helper.OnItemClickListener

/**
 * The first and second arguments have no fixed type: each kind branch in onClick decides what they
 * must be.
 */
class ActionClickListener(
    val kind: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The position is read at click time, so it follows moves in the list. If the row is
            // no longer in the adapter, RecyclerView gives NO_POSITION (-1).
            0 -> {
                (first as OnItemClickListener).onItemClick(
                    (second as ColorAdapter.ColorViewHolder).adapterPosition
                )
            }

            // Here first is the Ref.ObjectRef whose element feeds the request, and second is the
            // ContentPreviewAdapter of the row.
            1 -> {
                val image = (first as Ref.ObjectRef<*>).element
                val activity: Activity = (second as ContentPreviewAdapter).activity
                val imageTarget = ImageTarget(activity)
                val requestBuilder = com.bumptech.glide.b_2.b(activity)
                    .f(activity)
                    .c(File::class.java)
                    .u(com.bumptech.glide.o_2.o)
                    .C(image)
                    .z(ImageCallback(imageTarget))
                // The future target also serves as the request listener
                val futureTarget = DownloadFutureTarget<File>()
                // The request builder is passed along with the future target, and
                // TaskExecutors.DIRECT is the executor argument.
                requestBuilder.y(futureTarget, futureTarget, requestBuilder, TaskExecutors.DIRECT)
            }

            2 -> {
                val fragment = first as FrameEditFragment
                val dialog = second as AlertDialog
                // The launcher gets the fragment's stored imageUri. The dialog is dismissed only
                // after launch returns.
                fragment.imageLauncher.launch(fragment.imageUri)
                dialog.dismiss()
            }

            3 -> {
                (first as OnItemClickListener).onItemClick(
                    (second as CategoryAdapter.ViewHolder).adapterPosition
                )
            }

            4 -> {
                (first as OnItemClickListener).onItemClick(
                    (second as TemplateAdapter.ViewHolder).adapterPosition
                )
            }

            else -> {
                val activity = first as StartLikeProActivity
                val premiumHelper = second as com.telriro.premiumhelper.e_2
                val offer = activity.c
                // With no offer set on the activity, the tap does nothing.
                if (offer != null) {
                    // Only in debug mode with an empty offer string does the tap call activity.h()
                    // and skip the onboarding call below.
                    if (premiumHelper.i.b.isDebugMode() && offer.a().length == 0) {
                        activity.h()
                    } else {
                        val string = offer.a()
                        // The offer string is recorded under "onboarding" before the purchase flow
                        // starts.
                        premiumHelper.j.m("onboarding", string)
                        com.telriro.premiumhelper.util.g_2.u(
                            com.telriro.premiumhelper.util.o_2.p(activity),
                            null,
                            null,
                            StartLikeProActivity.a(
                                premiumHelper,
                                activity,
                                offer,
                                null
                            ),
                            3
                        )
                    }
                }
            }
        }
    }

}
