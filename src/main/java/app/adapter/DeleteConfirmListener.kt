/*
 * Shows a cancelable, titleless confirmation dialog with a transparent background before a
 * downloaded item is removed. The cancel button gets DialogClickListener kind 2, and the delete
 * button gets a DeleteClickListener that carries the activity, position, adapter, path list and
 * dialog. The removal itself is done there. show() does not block, so the adapter refresh below
 * runs before the user picks a button.
 */
package app.adapter

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView

import app.dialog.DialogClickListener
import app.util.DeleteClickListener
import com.pritavel.imagesnquotes.R

import kotlin.jvm.internal.Ref

class DeleteConfirmListener(
    private val owner: DownloadedListAdapter,
    private val position: Int,
    private val imageName: Ref.ObjectRef<String>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val btnclck: String = imageName.element
        val activity = owner.activity
        val list = owner.paths
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(0))
        // requestWindowFeature must come before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.ask_remove_dialog)
        dialog.findViewById<TextView>(R.id.query)
        btnclck.equals("Downloaded")
        dialog.findViewById<View>(R.id.cancel).setOnClickListener(DialogClickListener(dialog, 2))
        dialog.findViewById<View>(R.id.delete)
            .setOnClickListener(DeleteClickListener(activity, position, owner, list, dialog))
        dialog.show()
        owner.notifyDataSetChanged()
    }
}
