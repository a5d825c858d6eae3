package app.activity

import app.meldavex.model.MeldavexActivityItem

/** The member's activity entries, as fetched or filtered. */
data class ActivityFeed(val activities: List<MeldavexActivityItem>)
