/*
 * Contract for storing, reading and clearing a PIN and reporting remaining attempts.
 */
package app.auth2;

public interface PinController {
    int getRemainingAttempts();

    void setPin(String pin);

    void reset();

    String getPin();
}
