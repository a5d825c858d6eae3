package app.data;

import kotlin.coroutines.Continuation;

/**
 * Interface providing Stripe-related configuration such as keys,
 * encrypted payment data and amounts.
 */
public interface StripeConfig {
    String getPublishableKey();

    String getCustomerId();

    void setCustomerId(String value);

    /**
     * The getter returns a boxed Long while setAmount takes a primitive, so unboxing a null result
     * throws NullPointerException.
     */
    Long getAmount();

    void setAmount(long value);

    void setCardDetails(String last4, String exp);

    String getMerchantId();

    String getEncryptedKey();

    String getReference();

    void setReference(String ref);

    void setTimestamp(long ms);

    void setExpiry(long ms);

    byte[] getInitializationVector();

    String getKeyAlias();

    String getClientSecret();

    void setClientSecret(String secret);

    String getCurrency();

    /**
     * The only suspending member here; every other accessor is synchronous.
     */
    Object publicKey(Continuation continuation);

    boolean isReady();

    boolean isSaveCardEnabled();

    void setPaymentEnabled(boolean enabled);

    void clear();
}
