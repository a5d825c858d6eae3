package com.mirinix.hyprandroidpinframework.ui.screens.pinentry

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps the secret typed into a PIN field. A new line typed into the field completes the entry.
 */
class SecretWatcher(private val editText: EditText, private val onComplete: () -> Unit) : TextWatcher {

    init {
        editText.addTextChangedListener(this)
    }

    val message: String
        get() = editText.text?.toString() ?: ""

    /** Removes the character before the cursor, or the selected characters. */
    fun onDelete() {
        val text = editText.text ?: return
        val start = editText.selectionStart
        val end = editText.selectionEnd
        if (start != end && start >= 0) {
            text.delete(minOf(start, end), maxOf(start, end))
        } else if (start > 0) {
            text.delete(start - 1, start)
        } else if (start < 0 && text.isNotEmpty()) {
            text.delete(text.length - 1, text.length)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val newLine = s?.indexOf('\n') ?: -1
        if (newLine >= 0) {
            s!!.delete(newLine, newLine + 1)
            onComplete()
        }
    }
}
