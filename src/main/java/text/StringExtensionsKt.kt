package text

fun CharSequence.digitsOnly(): String {
  // Keeps digits only, for example "+1 (55) 7" becomes "1557".
  return this.toString().replace("[^\\d]".toRegex(), "")
}

fun String?.isNotNullOrBlank(): Boolean {
  // False for null, empty and whitespace-only text.
  return !(this == null || this.isBlank())
}

fun Long.parseLongOrDefault(default: Long): Long {
  // A stored 0 means nothing was stored, so the default stands in for it.
  return if (this == 0L) default else this
}
