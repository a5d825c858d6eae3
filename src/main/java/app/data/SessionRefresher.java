/*
 * Triggers a session refresh through one synchronous void method with no arguments.
 */
package app.data;

public interface SessionRefresher {
    public void refresh();
}
