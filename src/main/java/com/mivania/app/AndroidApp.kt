/*
 * Builds the Dagger app component in onCreate and exposes it, its feature registry and one shared
 * auth state holder, which is fed by an activity lifecycle tracker. Feature injectors are created
 * by reflection the first time they are asked for and cached per feature. Their activity and
 * fragment injectors join the ones the application dispatches to.
 */
package com.mivania.app

import android.content.Context
import app.biometric.FeatureRegistry
import app.di2.AppComponent
import app.di2.DaggerAppComponent
import app.di3.AppModule
import app.feature.registry.FeatureRegistry as FeatureType
import app.navigation.FeatureCacheProvider
import app.scheduling.factory.ActionCallback
import app.scheduling.factory.ApplicationStateHolder
import app.scheduling.factory.CurrentActivityTracker
import app.session.AuthStateHolder
import com.mivania.app.dagger.DaggerSplitApplication
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import injection.FeatureInjector
import timber.log.Timber

/**
 * The application: builds the app component, follows the current activity for the auth state and
 * loads each feature's injector the first time the feature is asked for.
 */
open class AndroidApp : DaggerSplitApplication(), FeatureCacheProvider {

    private val activityTracker = CurrentActivityTracker()

    val actionCallback: ActionCallback = activityTracker

    /**
     * Built from the activity tracker, so authStateProvider, authManager and applicationLifeCycle
     * all return this one holder.
     */
    val applicationLifeCycle: AuthStateHolder = ApplicationStateHolder(actionCallback)

    val authStateProvider: AuthStateHolder get() = applicationLifeCycle

    lateinit var appComponent: AppComponent
        private set

    val featureRegistry: FeatureRegistry get() = appComponent.featureRegistry

    fun appComponent(): AppComponent = appComponent

    fun featureRegistry(): FeatureRegistry = featureRegistry

    override fun featureCache(): FeatureRegistry = featureRegistry

    fun authManager(): AuthStateHolder = applicationLifeCycle

    override fun onCreate() {
        // Registering first lets the tracker see every activity created from here on.
        registerActivityLifecycleCallbacks(activityTracker)
        // Assigned before super.onCreate because applicationInjector and featureRegistry read this
        // lateinit property, and they throw UninitializedPropertyAccessException while it is
        // unset.
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
        super.onCreate()
    }

    override fun applicationInjector(): AndroidInjector<out DaggerSplitApplication> {
        @Suppress("UNCHECKED_CAST")
        return appComponent as AndroidInjector<AndroidApp>
    }

    /**
     * Loads the injector named for the feature once, injects it against the app component and
     * adds its activity and fragment injectors to the ones the application dispatches to.
     */
    @Suppress("UNCHECKED_CAST")
    fun featureInjector(feature: FeatureType): FeatureInjector? {
        // A cached injector returns at once. A missing class caches nothing, so each later call
        // retries the lookup.
        injectorMap[feature]?.let { return it as FeatureInjector }
        val injector = try {
            // Only ClassNotFoundException turns into null; a missing no-arg constructor or a class
            // that is not a FeatureInjector throws to the caller.
            Class.forName(feature.injectorClassName).getDeclaredConstructor().newInstance() as FeatureInjector
        } catch (e: ClassNotFoundException) {
            Timber.e("====Feature: ${feature.name} injector not present====")
            return null
        }
        injector.inject(this)
        activityInjectors.add(injector.activityInjector() as DispatchingAndroidInjector<Any>)
        fragmentInjectors.add(injector.fragmentInjector() as DispatchingAndroidInjector<Any>)
        injectorMap[feature] = injector
        return injector
    }

    companion object {
        /**
         * Throws ClassCastException when the application is not an AndroidApp.
         */
        fun from(context: Context): AndroidApp = context.applicationContext as AndroidApp

        fun appGraph(context: Context): AndroidApp = from(context)
    }
}
