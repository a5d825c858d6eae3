/*
 * Fetches the Netcetera and Stripe keys through two suspend-style calls that return Object.
 */
package app.data;

import kotlin.coroutines.Continuation;

/**
 * Provides the Stripe key.
 */
public interface StripeKeyProvider {

    public Object getNetceteraKey(Continuation continuation);

    public Object getStripeKey(Continuation continuation);

}
