/*
 * Supplies the device location and distance calculations for clinic lookups through the
 * app.data.LocationRepository interface. fetchCurrentLocation first checks fine-location
 * permission with hasLocationPermission. It then turns a one-shot FusedLocationProviderClient
 * request into a suspending call, which resumes with a ClinicLocation or fails with a
 * LocationNotFoundException. distanceBetween is pure arithmetic on two ClinicLocation values and
 * needs no permission.
 */
package app.repository

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import app.model.ClinicLocation
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import ie.mivania.commonDomain.exceptions.LocationNotFoundException
import ie.mivania.commonDomain.exceptions.NoPermissionsForLocationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import timber.log.Timber

class LocationRepository(
    private val context: Context,
    private val fusedLocationClient: FusedLocationProviderClient
) : app.data.LocationRepository {
    /**
     * Wraps each point in a throwaway Location only so it can use Location.distanceTo, which
     * returns metres. The provider string plays no part in the calculation.
     */
    override fun distanceBetween(first: ClinicLocation, second: ClinicLocation): Float {
        val locationMap = Location("gps").apply {
            latitude = first.latitude
            longitude = first.longitude
        }
        val locationUser = Location("gps").apply {
            latitude = second.latitude
            longitude = second.longitude
        }

        return locationMap.distanceTo(locationUser)
    }

    /**
     * The lint check is suppressed because hasLocationPermission verifies the permission at
     * runtime, and that guard must stay before the location request.
     */
    @SuppressLint("MissingPermission")
    override suspend fun fetchCurrentLocation(): ClinicLocation {
        if (!hasLocationPermission()) {
            throw NoPermissionsForLocationException(null)
        }

        return suspendCancellableCoroutine { continuation ->
            val cancellationTokenSource = CancellationTokenSource()

            fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token
            )
                .addOnCompleteListener { task ->
                    if (task.isSuccessful && task.result != null) {
                        // This branch runs only when the result is non-null. A successful task
                        // whose location is null goes to the failure branch instead.
                        val location = task.result!!
                        continuation.resume(
                            ClinicLocation(
                                latitude = location.latitude,
                                longitude = location.longitude
                            )
                        )
                        Timber.d(location.toString())
                    } else {
                        // task.exception can be null here when the task succeeded but gave no
                        // location; in that case LocationNotFoundException wraps null.
                        val exception = task.exception
                        continuation.resumeWithException(LocationNotFoundException(exception))
                        Timber.d(exception.toString())
                    }
                }

            // Stop the pending location request when the caller is cancelled
            continuation.invokeOnCancellation {
                cancellationTokenSource.cancel()
            }
        }
    }

    /**
     * Checks only ACCESS_FINE_LOCATION. If only coarse location is granted, this returns false and
     * fetchCurrentLocation throws NoPermissionsForLocationException.
     */
    override fun hasLocationPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }
}
