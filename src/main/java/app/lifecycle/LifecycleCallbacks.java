/*
 * Three hooks a component implements to hear start, stop and destroy events.
 */
package app.lifecycle;

public interface LifecycleCallbacks {
	void onStart();

	void onStop();

	void onDestroy();
}
