/*
 * Holds one string in memory only; setValue stores its argument as the value, and hasValue is true
 * once a non-null string is set.
 */
package app.di.preferences

import app.data.Caches

class StringCache : PreferenceStore, Caches {
    private var value: String? = null

    override fun setValue(key: String) {
        this.value = key
    }

    override fun getValue(): String? {
        return this.value
    }

    override fun hasValue(): Boolean {
        return this.value != null
    }

    override fun clear() {
    }
}
