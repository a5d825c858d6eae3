package app.share

import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

class FragmentFileSharer(private val fragment: Fragment) : FileSharer {
    override fun shareFile(file: File, authority: String, mimeType: String) {
        // If the file lies outside the provider's configured paths, getUriForFile throws and
        // the error is passed on to the caller.
        val uriForFile = runCatching {
            FileProvider.getUriForFile(
                fragment.requireContext().applicationContext,
                authority,
                file
            )
        }.getOrThrow()

        Intent(Intent.ACTION_SEND).apply {
            type = mimeType
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, uriForFile)
        }.also {
            // A fragment not attached to an activity starts nothing.
            fragment.activity?.startActivity(it)
        }
    }
}
