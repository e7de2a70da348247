/*
 * Builds an openable-content picker intent whose MIME type is the input string and never answers
 * synchronously. It yields the chosen item's data URI only when the result code is RESULT_OK, and
 * null otherwise.
 */
package contract

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import contract.ActivityResultContract.SynchronousResult

class GetContent : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: ComponentActivity, input: String): Intent {
        return Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType(input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: String
    ): SynchronousResult<Uri?>? = null

    override fun parseResult(resultCode: Int, intent: Intent?) =
        intent.takeIf { resultCode == Activity.RESULT_OK }?.data
}
