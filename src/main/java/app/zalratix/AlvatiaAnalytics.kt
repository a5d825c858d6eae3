/*
 * Logs clicks on the two Alvatia contact options through Analytics. Each is sent as a button/click
 * event with its own label.
 */
package app.zalratix

import app.analytics.Analytics

class AlvatiaAnalytics(
  private val analytics: Analytics,
) {
  fun logIrelandClick() = analytics.logEvent(BUTTON, CLICK, UA_ALVATIA_IRELAND,)

  fun logRestOfWorldClick() = analytics.logEvent(BUTTON, CLICK, UA_NURSE_LINE_REST_OF_WORD,)

  companion object {
    private const val BUTTON = "button"
    private const val CLICK = "click"
    private const val UA_ALVATIA_IRELAND = "UA_isLoggedOut_Alvatia_Ireland"
    private const val UA_NURSE_LINE_REST_OF_WORD = "UA_isLoggedOut_Alvatia_RestOfWord"
  }
}
