package app.repository

import app.data.DateTimeRepository
import app.data.OpeningHoursRepository
import app.data.RemoteConfig
import app.model.ChatOpenStatus
import app.model.OpeningHoursConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ie.mivania.commonData.dto.chat.OpeningHoursDTO
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class OpeningHoursSource(private val remoteConfig: RemoteConfig,
                         private val dateTimeRepository: DateTimeRepository,
                         private val moshi: Moshi) : OpeningHoursRepository {

    override fun getChatOpenStatus(): ChatOpenStatus {
        val configs = getOpeningHours()
        val isOpenNow = isOpenNow(configs)
        return ChatOpenStatus(
            isOpenNow,
            formatStatus(configs, isOpenNow))
    }

    override fun getOpeningHours(): List<OpeningHoursConfig> {
        // A null parse result gives an empty list; malformed JSON throws from fromJson.
        return moshi.adapter<List<OpeningHoursDTO>>(
            Types.newParameterizedType(
                List::class.java,
                OpeningHoursDTO::class.java
            )
        ).fromJson(remoteConfig.getChatOpeningHours())
            ?.map {
                OpeningHoursConfig(it.days, it.start, it.end)
            }.orEmpty()
    }

    fun formatStatus(dtoList: List<OpeningHoursConfig>, isOpenNow: Boolean): String {
        var output: String? = null
        if (isOpenNow) {
            // First config whose days include today's Joda day of week, 1 = Monday to 7 = Sunday,
            // wins.
            val todayConfig = DateTime.now().dayOfWeek.let { day ->
                dtoList.find { day in it.days }
            }
            if (todayConfig != null) {
                // Moves the Dublin closing hour into device time, truncating fractional offsets;
                // end 20 with the device one hour ahead gives 21, shown as 9PM.
                val end = todayConfig.end + dateTimeRepository.offsetDifferenceHours("Europe/Dublin").toInt()
                output = " until " + formatHour(end) + "."
            }
        } else {
            val nextOpening = findNextOpening(dtoList)
            if(nextOpening != null) {
                val (config, openingDay) = nextOpening
                val start = config.start + dateTimeRepository.offsetDifferenceHours("Europe/Dublin").toInt()
                output = " open " + formatDayName(openingDay) + " " + formatHour(start) + "."
            }
        }

        // Empty when no config covers today or no next opening is found.
        return output.orEmpty()
    }

    /**
     * Checks to see if chat is open by comparing the current date and time against a list of
     * valid opening hours configurations
     *
     * @param dtoList the list of opening hours configurations to compare against
     * @return true if the current date and time is within opening hours, otherwise false.
     */
    fun isOpenNow(dtoList: List<OpeningHoursConfig>): Boolean {
        // Hours are compared in Dublin time whatever the device zone.
        val current = DateTime.now()
            .withZone(DateTimeZone.forID("Europe/Dublin"))

        dtoList.forEach {
            // Check if today's day of the week is defined in the config object
            if (current.dayOfWeek in it.days) {
                // Start is inclusive and end exclusive, in whole hours: start 9, end 17 means open
                // 09:00 to 16:59.
                if (it.start <= current.hourOfDay && current.hourOfDay < it.end) return true
            }
        }

        return false
    }

    /**
     * Find the next date and time that chat is open by looping through an ordered list of
     * opening hours configurations.
     *
     * @param list the list of opening hours configurations to be cycled through
     * @return a [Pair] of the matching configuration and the day of the week it opens on.
     */
    private fun findNextOpening(list: List<OpeningHoursConfig>): Pair<OpeningHoursConfig, Int>? {
        // The last config's end hour counts as today's close; from then until 23:58 the search
        // starts tomorrow. An empty list makes last() throw.
        val now = DateTime.now()
            .withZone(DateTimeZone.forID("Europe/Dublin"))

        // Add a day offset if we are on the final time of the day for today
        val offset = if (now.hourOfDay >= list.last().end && now.minuteOfDay < 23 * 60 + 59) 1 else 0

        return findOpeningOnDay(list, offset)
    }

    /**
     * Recursive function that will loop through the provided list of opening hours configurations,
     * locating an instance where the day has been specified.
     *
     * @param list       the list of opening hours configurations
     * @param dayOffset  The number of days from the current date, used to loop through following days
     * @return a [Pair] of the matching configuration and the day of the week it opens on.
     */
    private fun findOpeningOnDay(list: List<OpeningHoursConfig>, dayOffset: Int): Pair<OpeningHoursConfig, Int>? {
        // Each call looks one day further ahead with no limit, so it returns only if some config
        // lists at least one day.
        val day = DateTime.now().plusDays(dayOffset).dayOfWeek
        list.find { day in it.days }?.let { config ->
            return config to day
        }

        return findOpeningOnDay(list, dayOffset + 1)
    }

    companion object {
        /**
         * Hour 0 to 23 in, 12-hour text out: 21 gives 9PM, 9 gives 9AM.
         */
        fun formatHour(millis: Int): String {
            return formatDate(millis, "HH", "ha")
        }

        /**
         * Day number 1 = Monday to 7 = Sunday in, full day name in the default locale out; 3 gives
         * Wednesday.
         */
        fun formatDayName(millis: Int): String {
            return formatDate(millis, "u", "EEEE")
        }

        /**
         * Any parse or format failure is printed and yields an empty string instead of throwing.
         * AM and PM markers are fixed whatever the locale.
         */
        private fun formatDate(millis: Int, input: String, output: String): String = try {
            SimpleDateFormat(input)
                .parse(millis.toString())!!
                .run {
                    SimpleDateFormat(output).apply {
                        dateFormatSymbols = DateFormatSymbols.getInstance().apply {
                            amPmStrings = arrayOf("AM", "PM")
                        }
                    }.format(this)
                }
        } catch (t: Throwable) {
            t.printStackTrace()
            ""
        }
    }
}
