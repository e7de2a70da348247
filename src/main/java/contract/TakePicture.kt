/*
 * Launches the image-capture intent with the input URI as the output location. The result is only
 * whether RESULT_OK came back, because the returned intent is ignored and nothing is answered
 * synchronously.
 */
package contract

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import contract.ActivityResultContract.SynchronousResult

class TakePicture : ActivityResultContract<Uri, Boolean>() {
    override fun createIntent(context: ComponentActivity, input: Uri): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Uri
    ): SynchronousResult<Boolean>? = null

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        return resultCode == Activity.RESULT_OK
    }
}
