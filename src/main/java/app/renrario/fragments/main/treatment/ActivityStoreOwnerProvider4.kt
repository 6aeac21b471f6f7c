package app.renrario.fragments.main.treatment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Provides the parent activity of this Fragment as a [ViewModelStoreOwner].
 * Throws IllegalStateException if the fragment has no parent activity.
 */
class ActivityStoreOwnerProvider4(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    /**
     * The activity is read on each call, so detaching after construction fails here, not earlier.
     */
    override fun invoke(): ViewModelStoreOwner =
        fragment.activity ?: throw IllegalStateException("Parent activity should not be null")
}
