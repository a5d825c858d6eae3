package text

fun CharSequence.digitsOnly(): String {
  // Keeps digits only, for example "+1 (55) 7" becomes "1557".
  return this.toString().replace("[^\\d]".toRegex(), "")
}

fun String?.isNotNullOrBlank(): Boolean {
  // False for null, empty and whitespace-only text.
  return !(this == null || this.isBlank())
}
