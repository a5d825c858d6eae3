/*
 * Turns LiveData into a one-shot event. setValue raises a pending flag, and the wrapping observer
 * delivers only if it can clear that flag. A re-attached observer therefore does not receive the
 * last value again.
 */
package app.common3

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] with a single observer that receives each set value only once.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(
        owner: LifecycleOwner,
        observer: Observer<in T>,
    ) {

        // Only active observers count, so this check allows an observe call while the existing
        // observer is inactive.
        if (hasActiveObservers()) {
            throw IllegalArgumentException("SingleLiveEvent already has registered an observer")
        }

        super.observe(
            owner,
            Observer { data ->
                if (pending.compareAndSet(true, false)) {
                    // compareAndSet lets only one delivery consume each set.
                    observer.onChanged(data)
                }
            }
        )
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
