/*
 * Models one phone contact row as resource ids for its icon, title and test tag, plus a phone
 * string. The sealed subtypes mark which region the row is for.
 */
package app.zalratix

sealed class ContactItem(
  open val icon: Int,
  open val title: Int,
  open val phone: String,
  open val testTag: Int,
) {
  data class Ireland(
    override val icon: Int,
    override val title: Int,
    override val phone: String,
    override val testTag: Int,
  ) : ContactItem(icon, title, phone, testTag)

  data class World(
    override val icon: Int,
    override val title: Int,
    override val phone: String,
    override val testTag: Int,
  ) : ContactItem(icon, title, phone, testTag)
}
