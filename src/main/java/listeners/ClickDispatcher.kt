/*
 * Runs one of several unrelated click actions from a single View.OnClickListener, chosen by the
 * actionId fixed at construction. Each branch casts target to the type it expects, so target and
 * actionId must be paired correctly when the dispatcher is built, or the click throws
 * ClassCastException. Branches edit or save a card, open a premium offer, hand work to a
 * CreateCardTask or PurchaseTask, or forward the click to a callback, toggle or other object.
 */
package listeners

import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.pritavel.imagesnquotes.R
import com.pritavel.imagesnquotes.fragment.FrameEditFragment
import com.pritavel.imagesnquotes.fragment.MainFragment
import com.pritavel.imagesnquotes.ui.createCard.CreateCardFG
import com.pritavel.imagesnquotes.ui.createCard.CreateCardPreviewFragment
import com.google.android.material.textview.MaterialTextView
import com.google.android.play.core.appupdate.d_2
import com.vungle.ads.l0_2
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import com.telriro.premiumhelper.e_2
import com.telriro.premiumhelper.ui.relaunch.RelaunchPremiumActivity
import com.telriro.premiumhelper.util.g_2
import com.telriro.premiumhelper.util.o_2
import createcard.CreateCardTask
import createcard.DialogActionListener
import gif.AnimatedImage
import premium.PremiumOffering
import premium.PurchaseTask
import tuple.Triplet
import utils.CardImageUtils
import utils.DialogButtonListener
import utils.ScaleTouchListener
import views.CallbackView
import views.ToggleView

/**
 * Click listener that runs one of several actions on the given target.
 * @param target The object the action works on.
 * @param actionId Selects the action to run when the view is clicked.
 */

class ClickDispatcher(val target: Any, val actionId: Int) : View.OnClickListener {

    /**
     * The clicked view is only passed on by branches 6 and 9; every other branch ignores it.
     */
    override fun onClick(view: View) {
        when (actionId) {

            0 -> {

                val fragment = (target as FrameEditFragment)
                // The !! throws NullPointerException if textBinding is null, so this branch needs
                // the text binding to be set when the click arrives.
                val text: String = fragment.textBinding!!.editText.text.toString()
                // A null color is not replaced with a default; it goes into the Triplet as null.
                val color: Int? = fragment.textColor
                val font: Typeface = fragment.fontdata
                val textData = Triplet(text, color, font)

                // Apply the entered text, color and font to the card
                CardImageUtils.applyText(fragment.b.card, fragment.requireContext(), textData)
                // The dialog is dismissed only after the text has been applied, and the ?. makes
                // this a no-op when no dialog is set.
                fragment.dialog?.dismiss()
            }

            1 -> {

                val baseFragment = target as MainFragment
                val currentActivity = baseFragment.requireActivity()
                e_2.a_2.a()
                PremiumOffering.show(currentActivity, "main", -1)
            }

            2 -> {
                val baseFragment = target as CreateCardFG

                // Set an OnTouchListener for the card layout
                val touchListener = ScaleTouchListener()
                // The scale factor is set before the listener is attached, so the listener already
                // holds 0.1 when it is attached to the card layout.
                touchListener.scaleFactor = 0.1f
                baseFragment.requireBinding().cardLayout.setOnTouchListener(touchListener)

                // Initiate a coroutine for handling the operation
                val scope = o_2.p(baseFragment)
                // The task gets this fragment and a null second argument; the dialog below is
                // dismissed right after it is handed off.
                val task = CreateCardTask(baseFragment, null)
                g_2.u(scope, null, null, androidx.lifecycle.n_2(scope, task, null), 3)
                baseFragment.dialog?.dismiss()
            }

            3 -> {
                val baseFragment = target as CreateCardPreviewFragment
                // The cast throws ClassCastException if cardimgid is not an ImageView.
                val v = baseFragment.requireBinding().cardimgid as ImageView
                val b = CardImageUtils.getBitmap(v)
                val context = baseFragment.requireContext()
                // The bitmap is saved before the dialog is built, so the card is still written to
                // "Cards" even if a view lookup later ends in the exception below.
                CardImageUtils.saveBitmap(b, "Cards", context)
                val currentActivity: Activity = baseFragment.requireActivity()
                val builder = Dialog(currentActivity, R.style.Download_Theme_Dialog)

                // Inflate the alert layout and look up each required view
                val root = currentActivity.layoutInflater.inflate(R.layout.alert_dialog_layout, null, false)
                // missingId is moved to each ID just before that ID is checked, so a failed check
                // leaves it naming the culprit: if adContainer and bg_id are found but go is null,
                // it stays R.id.go and the exception names that resource.
                var missingId = R.id.adContainer
                // adContainer and lotti are only checked for presence and are not used again
                // afterwards.
                if ((d_2.E(R.id.adContainer, root) as LinearLayout?) != null) {
                    missingId = R.id.bg_id
                    val bgId = d_2.E(R.id.bg_id, root) as ImageView?
                    if (bgId != null) {
                        missingId = R.id.go
                        val okID = d_2.E(R.id.go, root) as TextView?
                        if (okID != null) {
                            missingId = R.id.lotti
                            if ((d_2.E(R.id.lotti, root) as LottieAnimationView?) != null) {
                                missingId = R.id.msg
                                val positiveMsgId = d_2.E(R.id.msg, root) as MaterialTextView?
                                if (positiveMsgId != null) {
                                    missingId = R.id.ok
                                    val cloudText = d_2.E(R.id.ok, root) as TextView?
                                    if (cloudText != null) {
                                        missingId = R.id.tv_msg
                                        val textMsg = d_2.E(R.id.tv_msg, root) as TextView?
                                        if (textMsg != null) {
                                            // The content is set only after all seven lookups
                                            // returned non-null, and root must be a
                                            // ConstraintLayout or the cast throws.
                                            builder.setContentView(root as ConstraintLayout)
                                            builder.show()

                                            // Loading the GIF animation for the "celebrate" content
                                            com.bumptech.glide.b_2.b(currentActivity).e(currentActivity)
                                                .c(AnimatedImage::class.java).u(com.bumptech.glide.o_2.n)
                                                .B(R.raw.celebrate).x(bgId)

                                            okID.setOnClickListener(DialogActionListener(builder, 1))

                                            // Set the OnClickListener for the "OK" button
                                            cloudText.setOnClickListener(DialogButtonListener(builder, 0))

                                            // Set text values for the UI elements
                                            textMsg.text = "Download"
                                            positiveMsgId.text = "Saved Successfully!!"
                                            // Returning here on success means the throw below is
                                            // reached only when a lookup returned null.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The message is built from getResourceName of the last ID that was checked.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(root.resources.getResourceName(missingId))
                )
            }

            5 -> (target as com.google.android.material.textfield.j_2).u()
            6 -> {
                l0_2.e(target as l0_2, view)
            }

            // onAction is invoked with no arguments, so the CallbackView decides what the click
            // does.
            7 -> (target as CallbackView).onAction.invoke()
            8 -> {
                val controller = (target as ToggleView).controller
                // copy changes only active and carries every other state field over; a second
                // click passes an equal state again.
                controller.setState(controller.state.copy(active = true))
            }
            9 -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, view)
            else -> {
                // Any actionId not matched above, including negative ones, lands here and requires
                // target to be a RelaunchPremiumActivity.
                val baseFragment = target as RelaunchPremiumActivity
                // If k is null the let block is skipped and the click does nothing.
                baseFragment.k?.let { product ->
                    val premiumHelper = baseFragment.j
                    val source = baseFragment.l
                    // The sku and source are passed to m before the PurchaseTask is created and
                    // handed to g_2.u.
                    premiumHelper.j.m(source, product.sku)
                    g_2.u(o_2.p(baseFragment), null, null, PurchaseTask(baseFragment, null), 3)
                }
            }
        }
    }
}
