/*
 * Implements Feature so launching an activity always throws, while clearing user data does
 * nothing.
 */
package com.mivania.myteam

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep
import app.navigation.Feature

@Keep
class MyTeamFeatureImpl : Feature {

	override fun startActivity(activity: Activity, bundle: Bundle?) {
		throw UnsupportedOperationException()
	}

	override suspend fun clearUserData() { }
}
