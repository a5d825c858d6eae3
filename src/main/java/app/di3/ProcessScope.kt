package app.di3

import javax.inject.Scope

/**
 * One instance for the life of the app process.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ProcessScope
