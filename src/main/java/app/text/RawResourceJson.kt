package app.text

import android.content.Context
import app.util.readText
import com.squareup.moshi.JsonAdapter

abstract class RawResourceJson {
    companion object {

        fun readRawText(context: Context, id: Int): String {
            return context.resources.openRawResource(id).let {
                it.readText()
            }
        }

        /**
         * Returns [field] when it is already set, otherwise parses the raw resource [id] with [adapter].
         */
        fun <T> getOrParseRawJson(context: Context, id: Int, field: T?, adapter: JsonAdapter<T>) = field ?: readRawText(context, id).let {
            adapter.fromJson(it)
        }
    }
}
