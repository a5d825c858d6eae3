package injection

import android.content.Context
import androidx.fragment.app.DialogFragment

/** A dialog fragment whose members are injected when it is attached, before it is created. */
abstract class BaseDialogFragment : DialogFragment() {
    override fun onAttach(context: Context) {
        FragmentInjector.inject(this)
        super.onAttach(context)
    }
}
