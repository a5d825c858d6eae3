/*
 * A Moshi adapter that writes a SupportService as its integer id and rebuilds it on read through
 * SupportService.fromId.
 */
package data.net.adapter

import androidx.annotation.Keep
import app.model.SupportService
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

@Keep
object ServiceAdapter {
  @ToJson
  fun idToJson(service: SupportService): Int {
    return service.id
  }

  @FromJson
  fun jsonToService(serviceId: Int): SupportService? {
    return SupportService.fromId(serviceId)
  }
}
