/*
 * Holds a rel/href pair of strings, with value equality over both.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PolicyLinkDTO(
  val rel: String,
  val href: String
) {
  override fun equals(other: Any?): Boolean {
    return when {
      this === other -> true
      other !is PolicyLinkDTO -> false
      rel != other.rel -> false
      href != other.href -> false
      else -> true
    }
  }

  /**
   * Combines rel, then href, with multiplier 31 and wraps on overflow. For rel "a" (97) and href
   * "b" (98) the result is 31*97+98 = 3105.
   */
  override fun hashCode(): Int = 31 * rel.hashCode() + href.hashCode()

  override fun toString(): String = "PolicyLinkDTO(rel=$rel, href=$href)"
}
