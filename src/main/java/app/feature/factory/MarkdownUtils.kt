/*
 * Markdown line helpers for StringBuilder: each writes a marker, a space, the text and a newline,
 * so appendHeading("Title") adds "# Title".
 */
package app.feature.factory

fun StringBuilder.appendHeading(text: String) {
    appendMarkdownLine(syntax = "#", text = text)
}

fun StringBuilder.appendSubheading(text: String) {
    appendMarkdownLine(syntax = "##", text = text)
}

fun StringBuilder.appendBullet(text: String) {
    appendMarkdownLine(syntax = "*", text = text)
}

fun StringBuilder.appendMarkdownLine(syntax: String, text: String) {
    append("$syntax $text")
    appendLine()
}
