/*
 * Answers runtime permission questions for one fragment through the AndroidX compatibility checks.
 * Each query reads the current grant state from the fragment's context. checkPermission then calls
 * exactly one callback: granted, rationale needed, or otherwise not asked with the permission
 * string. The fragment must be attached, since the require calls throw when it is not.
 */
package permissions

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import kotlin.reflect.KProperty

class FragmentPermissionRequester(
    private val fragment: Fragment
) : PermissionRequester {

    /**
     * Builds a fresh requester bound to the fragment passed in, not to this instance's fragment.
     */
    fun provideDelegate(
        fragment: Fragment,
        property: KProperty<*>
    ): PermissionRequester = FragmentPermissionRequester(
        fragment
    )

    /**
     * Returns true if the permission is granted, otherwise false.
     */
    private fun isGranted(permission: String): Boolean {
        val fragmentContext = fragment.requireContext()

        val permissionResult = ContextCompat.checkSelfPermission(fragmentContext, permission)

        // Any result other than PERMISSION_GRANTED, such as PERMISSION_DENIED, counts as not
        // granted.
        return when (permissionResult) {
            PackageManager.PERMISSION_GRANTED -> true
            else -> false
        }
    }

    override fun isCameraGranted(): Boolean {
        return isGranted(Manifest.permission.CAMERA)
    }

    override fun isMicrophoneGranted(): Boolean {
        return isGranted(Manifest.permission.RECORD_AUDIO)
    }

    override fun checkPermission(
        permission: String,
        onIsGranted: () -> Unit,
        onShouldShowRationale: () -> Unit,
        onRationaleResult: (Boolean) -> Unit,
        onNotAsked: (String) -> Unit
    ) {
        val permissionIsGranted = isGranted(permission)

        if (permissionIsGranted) {
            onIsGranted()
        } else {
            // This is reached only after a denial. The rationale flag comes from the host
            // activity, and a false value leads to onNotAsked with the same permission string.
            val shouldShowRationale = ActivityCompat
                    .shouldShowRequestPermissionRationale(
                            fragment.requireActivity(),
                            permission
                    )

            when {
                shouldShowRationale -> onShouldShowRationale()
                else -> onNotAsked(permission)
            }
        }
    }
}
