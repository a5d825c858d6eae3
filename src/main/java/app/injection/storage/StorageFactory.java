/*
 * Dagger factory that creates a new VoucherUiMapper around the FirebaseStorage instance its
 * provider returns at each get(). newInstance builds one directly from a given FirebaseStorage.
 */
package app.injection.storage;

import com.google.firebase.storage.FirebaseStorage;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StorageFactory implements Factory {
    public final Provider storageProvider;

    public StorageFactory(Provider storageProvider) {
        this.storageProvider = storageProvider;
    }

    @Override
    public VoucherUiMapper get() {
        // The cast throws a ClassCastException if the provider returns something other than
        // FirebaseStorage.
        return newInstance((FirebaseStorage) this.storageProvider.get());
    }

    public static VoucherUiMapper newInstance(FirebaseStorage firebaseStorage) {
       return new VoucherUiMapper(firebaseStorage);
    }

    public static StorageFactory create(Provider storageProvider) {
        return new StorageFactory(storageProvider);
    }
}
