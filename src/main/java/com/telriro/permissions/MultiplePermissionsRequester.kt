/*
 * Requests a fixed set of runtime permissions for one host activity and reports the outcome
 * through optional callbacks. request() does one of three things: it reports an all-granted state
 * directly, it stops once for onShowRationale, or it launches the system dialog for the missing
 * permissions, whose answer arrives in the launcher lambda. A lifecycle callback set up in init
 * unregisters itself and the launcher on destroy, after which request() does nothing.
 */
package com.telriro.permissions

import activitycompat.ActivityPermissionCompat
import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.telriro.premiumhelper.util.ActivityLifecycleCallbacksAdapter
import com.telriro.premiumhelper.util.FilteredActivityLifecycleCallbacks
import contract.RequestMultiplePermissions
import logging.Logger

class MultiplePermissionsRequester(
    activity: AppCompatActivity,
    val permissions: Array<String>
) : BasePermissionRequester(activity) {

    var onShowRationale: ((requester: MultiplePermissionsRequester, permissions: List<String>) -> Unit)? =
        null
    var onAllGranted: ((requester: MultiplePermissionsRequester) -> Unit)? = null
    var onResult: ((requester: MultiplePermissionsRequester, result: Map<String, Boolean>) -> Unit)? =
        null
    var onPermissionResult: ((
        requester: MultiplePermissionsRequester,
        permissions: Map<String, Boolean>,
        fromSystem: Boolean) -> Unit)? =
        null

    @JvmField
    val launcher: ActivityResultLauncher<Array<String>> = activity.registerForActivityResult(
        RequestMultiplePermissions()
    ) { result ->
        onPermissionResult?.invoke(this, result, true)
        onResult?.invoke(this, result)
        // This re-checks every entry in permissions rather than reading the result map, because
        // the launch only asked for the ones still missing. With CAMERA already granted and only
        // RECORD_AUDIO requested, result holds one entry, yet both permissions count here.
        if (areAllGranted()) {
            onAllGranted?.invoke(this)
        }
    }

    val lifecycleCallbacks: FilteredActivityLifecycleCallbacks?
    var isDestroyed = false

    /**
     * The activity must already have its application attached. Otherwise nothing is registered,
     * only a log line is written, and the destroy cleanup never runs.
     */
    init {
        val callbacks = FilteredActivityLifecycleCallbacks(
            activity::class.java,
            object : ActivityLifecycleCallbacksAdapter {
                override fun onActivityDestroyed(activity: Activity) {
                    // Stop listening and release the launcher once the host activity is gone
                    lifecycleCallbacks?.let { callbacks ->
                        isDestroyed = true
                        activity.application?.unregisterActivityLifecycleCallbacks(callbacks)
                        launcher.unregister()
                    }
                }
            }
        )
        // lifecycleCallbacks is assigned before registration, so the destroy handler, which reads
        // it, finds a non-null value.
        lifecycleCallbacks = callbacks
        activity.application?.registerActivityLifecycleCallbacks(callbacks)
            ?: Logger.log("Initialization of MultiplePermissionsRequester should be done when host activity had already created")
    }

    override fun request() {
        if (isDestroyed || activity.isFinishing) {
            return
        }

        if (areAllGranted()) {
            onAllGranted?.invoke(this)
            return
        }

        // The rationale path is taken at most once per requester, through rationaleShown. If
        // onShowRationale is null, the code falls through and launches the request anyway.
        if (PermissionUtils.shouldShowRationale(activity, permissions) && !rationaleShown) {
            onShowRationale?.let {
                rationaleShown = true
                it.invoke(this, permissions.filter { permission ->
                    ActivityPermissionCompat.shouldShowRationale(activity, permission)
                })
                return
            }
        }

        launcher.launch(permissions.filterNot { permission ->
            PermissionUtils.isGranted(activity, permission)
        }.toTypedArray())
    }

    fun areAllGranted(): Boolean {
        return permissions.all { permission ->
            PermissionUtils.isGranted(activity, permission)
        }
    }

    override fun getLauncher(): ActivityResultLauncher<*> {
        return launcher
    }
}
