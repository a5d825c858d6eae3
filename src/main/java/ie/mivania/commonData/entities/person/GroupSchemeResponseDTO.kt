/*
 * Holds a group scheme as decoded from JSON, with a Moshi-generated adapter, and maps it to the
 * app's GroupSchemeModel through transform.
 */
package ie.mivania.commonData.entities.person

import app.transform.Transformer

import com.squareup.moshi.JsonClass

import app.groupscheme.ContactModel
import app.groupscheme.GroupSchemeModel

import org.joda.time.LocalDate

@JsonClass(generateAdapter = true)
data class GroupSchemeResponseDTO(
  val schemeId: Int,
  val reference: String,
  val name: String,
  val schemeDate: LocalDate,
  val schemeRenewalDate: LocalDate,
  val offProductServices: Boolean?,
  val onlineDoctor: Boolean?,
  val webVhiContact: WebVhiContact?
) : Transformer<GroupSchemeModel> {
  /**
   * Null flags become false, a contact model holding only the mobile is built when webVhiContact
   * is present, and neither scheme date is passed on.
   */
  override fun transform() =
      GroupSchemeModel(
          schemeId = schemeId,
          reference = reference,
          name = name,
          offProductServices = offProductServices ?: false,
          onlineDoctor = onlineDoctor ?: false,
          contactModel = webVhiContact?.run { ContactModel(mobile) })
}
