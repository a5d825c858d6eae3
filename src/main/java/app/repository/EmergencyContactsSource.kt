/*
 * Parses the emergency contacts JSON from remote config once, at construction, and hands out its
 * international, AlvaTia, Swiftcare and world sections through plain getters.
 */
package app.repository

import app.data.RemoteConfig
import com.squareup.moshi.Moshi
import ie.mivania.commonData.repository.EmergencyContactsInfo
import ie.mivania.commonData.repository.EmergencyContactsInfoJsonAdapter
import ie.mivania.commonData.repository.InternationalInfo
import ie.mivania.commonData.repository.AlvaTiaInfo
import ie.mivania.commonData.repository.SwiftcareInfo
import ie.mivania.commonData.repository.WorldAssistInfo

class EmergencyContactsSource(
    remoteConfig: RemoteConfig,
    moshi: Moshi) {

    /**
     * Parsed eagerly, so a JSON null throws from the constructor and later remote config changes
     * are not seen by this instance.
     */
    private val emergencyContacts: EmergencyContactsInfo = EmergencyContactsInfoJsonAdapter(moshi)
        .fromJson(remoteConfig.getEmergencyContactsJson())!!

    fun getInternationalInfo(): InternationalInfo = emergencyContacts.international

    fun getAlvaTiaInfo(): AlvaTiaInfo = emergencyContacts.alvaTia

    fun getSwiftcareInfo(): SwiftcareInfo = emergencyContacts.swiftcare

    fun getWorldAssistInfo(): WorldAssistInfo = emergencyContacts.world

}
