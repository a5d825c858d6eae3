/*
 * Maps each PersonFilter to the ConsultationType of the same name; the when expression must cover
 * every filter.
 */
package app.gender

import app.person3.PersonFilter

class GenderMapper {

    fun convert(from: PersonFilter) =
        when (from) {
            PersonFilter.SyviNor -> ConsultationType.SyviNor
            PersonFilter.OnlineDoctor -> ConsultationType.OnlineDoctor
        }


}
