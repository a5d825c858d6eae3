/*
 * Application base that joins split install support with dagger.android injection. onCreate
 * injects the application through the subclass's applicationInjector. Every later request goes
 * through dispatchInjection, which tries androidInjector first and then the registered fragment or
 * activity injectors, in insertion order.
 */
package com.mivania.app.dagger

import android.app.Activity
import androidx.fragment.app.Fragment
import com.google.android.play.core.splitcompat.SplitCompatApplication
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

abstract class DaggerSplitApplication : SplitCompatApplication(), HasAndroidInjector {

    /**
     * Must be set before any dispatch, or reading it throws.
     */
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    val activityInjectors: MutableList<DispatchingAndroidInjector<Any>> = ArrayList()
    val fragmentInjectors: MutableList<DispatchingAndroidInjector<Any>> = ArrayList()
    val injectorMap: MutableMap<Any, Any> = LinkedHashMap()

    override fun androidInjector(): AndroidInjector<Any> {
        return AndroidInjector {
            dispatchInjection(this, it)
        }
    }

    /**
     * The unchecked cast removes the out projection so that this can be passed to inject.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreate() {
        super.onCreate()
        (applicationInjector() as AndroidInjector<DaggerSplitApplication>).inject(this)
    }

    abstract fun applicationInjector(): AndroidInjector<out DaggerSplitApplication>

    companion object {
        // Tries the application injector first, then the registered fragment or activity injectors
        fun dispatchInjection(application: DaggerSplitApplication, value: Any): Boolean {

            if (application.androidInjector.maybeInject(value)) return true
            // Returns true or throws, never false. Other types throw
            // UnsupportedOperationException, and an unaccepted Fragment or Activity reaches error,
            // which throws IllegalStateException. any stops at the first injector that accepts.
            return when (value) {
                is Fragment -> {
                    application.fragmentInjectors.any {
                        it.maybeInject(value)
                    }
                }
                is Activity -> {
                    application.activityInjectors.any {
                        it.maybeInject(value)
                    }
                }
                else -> throw UnsupportedOperationException("Only Fragments and Activities are supported")
            } || error("Injector not found for $value")
        }
    }

}
