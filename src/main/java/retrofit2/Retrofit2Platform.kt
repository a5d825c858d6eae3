package retrofit2

import java.util.concurrent.Executor

/**
 * Declared in package retrofit2 so it can reach the package-private Platform.
 */
object Retrofit2Platform {
  private fun defaultCallbackExecutor(): Executor? = Platform.callbackExecutor

  /**
   * Returns the first of Retrofit's built-in default [CallAdapter.Factory] instances, using the
   * platform callback executor when [executor] is null.
   */
  fun defaultCallAdapterFactory(executor: Executor?): CallAdapter.Factory  {
    // A null executor falls back to the platform callback executor, which may itself be null.
    return if(executor==null) {
      Platform.builtInFactories.createDefaultCallAdapterFactories(defaultCallbackExecutor()).get(0)!!
    }else{
      Platform.builtInFactories.createDefaultCallAdapterFactories(executor).get(0)!!
    }
  }
}
