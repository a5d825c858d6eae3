// Stand-in for CameraX's process camera provider (the device's back camera) under Robolectric: the provider is ready at once.
package stubs.camera;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

@Implements(className = "androidx.camera.lifecycle.ProcessCameraProvider$Companion")
public class CameraProviderStandIn {
    @Implementation
    protected ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        ProcessCameraProvider provider = Shadow.newInstanceOf(ProcessCameraProvider.class);
        // The future is already done when returned, unlike CameraX's, which completes after camera
        // start-up, and a listener is handed to its executor at once.
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return provider;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return provider;
            }
        };
    }
}
