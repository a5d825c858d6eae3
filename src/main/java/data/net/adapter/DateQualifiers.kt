package data.net.adapter

import com.squareup.moshi.JsonQualifier

/**
 * Marks a date sent as text, read and written by JodaDateTimeAdapter.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class DateString

/**
 * Marks a date sent as epoch milliseconds, read and written by JodaTimestampAdapter.
 */
@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class DateTimestamp
