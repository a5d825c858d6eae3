/*
 * One callback, onRefresh, with no arguments and no return value.
 */
package app.meldavex.api;

public interface RefreshListener {
	void onRefresh();
}
