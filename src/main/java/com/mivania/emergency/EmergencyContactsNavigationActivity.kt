/*
 * Hosts the emergency contacts navigation layout in an ECFeatureActivity subclass, and callers
 * open it with the Intent from createIntent.
 */
package com.mivania.emergency

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.assistance.AssistanceActivityIds
import com.mivania.emergency.di.feature.ECFeatureActivity

class EmergencyContactsNavigationActivity : ECFeatureActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(
            AssistanceActivityIds.activity_emergency_contacts_navigation
        )
    }

    companion object {

        /**
         * The explicit Intent carries no extras, so the screen needs no input to start.
         */
        fun createIntent(context: Context) :
                Intent = Intent(context,EmergencyContactsNavigationActivity::class.java)
    }

}
