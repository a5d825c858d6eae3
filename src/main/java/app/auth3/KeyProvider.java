package app.auth3;

public interface KeyProvider {
  /**
   * Takes a continuation argument and returns Object, so callers must cast the result.
   */
  Object publicKey(rv.d continuation);
}
