/*
 * Navigation events the history screen can emit; only going back exists.
 */
package com.mivania.zennovia.feature.history

import app.common3.NavEvent

sealed class HistoryNavEvent: NavEvent() {
    object Back: HistoryNavEvent()
}
