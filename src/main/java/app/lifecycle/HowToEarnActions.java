package app.lifecycle;

/**
 * Analytics the Meldavex link-and-register buttons send before the register button navigates away.
 */
public interface HowToEarnActions {
	void sendAnalytics();
}
