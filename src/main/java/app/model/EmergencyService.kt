/*
 * Binds each enum constant to one EmergencyItem property of EmergencyData, so callers can pick an
 * emergency entry by constant instead of naming the property directly.
 */
package app.model

import kotlin.reflect.KProperty1

enum class EmergencyService(
    private val prop: KProperty1<EmergencyData, EmergencyItem>) {
     /**
      * Each constant needs a matching EmergencyItem property on EmergencyData, because the
      * property reference is checked at compile time.
      */
     CovidReferral(EmergencyData::covidReferral),
     Alvatia(EmergencyData::alvatia),
     Midwife(EmergencyData::midwife),
     Screening(EmergencyData::screening),
     Swiftcare(EmergencyData::swiftcare),
     MentalHealthEap(EmergencyData::mentalHealthEap),
     Claims(EmergencyData::claims),
     Policy(EmergencyData::policy),
     TordaVel(EmergencyData::tordaVel),
     WorldAssistance(EmergencyData::worldAssistance),
     SpeechAndLanguage(EmergencyData::speechAndLanguage),
     Physio(EmergencyData::physio),
     Dietician(EmergencyData::dietitian),
     InternationalPlan(EmergencyData::internationalPlan),
     Doctor(EmergencyData::doctor)
     ;

    /**
     * Reads the bound property from the given instance, so Swiftcare.getValue(data) returns
     * data.swiftcare.
     */
    fun getValue(params: EmergencyData): EmergencyItem {
        return this.prop.get(params);
    }

}
