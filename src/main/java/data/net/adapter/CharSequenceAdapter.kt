/*
 * A Moshi adapter that writes any CharSequence as its String form and reads JSON strings back as
 * CharSequence.
 */
package data.net.adapter

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Keep
object CharSequenceAdapter {
  @ToJson
  fun charToJson(charSequence: CharSequence): String {
    return charSequence.toString()
  }

  @FromJson
  fun jsonToChar(json: String): CharSequence {
    return json
  }
}
