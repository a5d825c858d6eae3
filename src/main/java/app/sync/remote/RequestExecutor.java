package app.sync.remote;

import app.auth2.HyprResult;

import kotlin.coroutines.Continuation;

public interface RequestExecutor {
   /**
    * Kotlin suspend shape: continuation last, and the Object return may signal suspension.
    */
   Object execute(String first, String second, HyprResult result, Continuation continuation);
}
