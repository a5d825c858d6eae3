/*
 * Supplies a new HereIsYourVoucherMapper for each get(), wrapping the FirebaseStorage that
 * firebaseStorageProvider returns on that call.
 */
package app.factory.view;

import com.google.firebase.storage.FirebaseStorage;
import com.mivania.meldavex.hereisyourvoucher.HereIsYourVoucherMapper;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class StorageFactory implements Factory {

    public final Provider<FirebaseStorage> firebaseStorageProvider;

    public StorageFactory(Provider<FirebaseStorage> firebaseStorageProvider) {
        this.firebaseStorageProvider = firebaseStorageProvider;
    }

    public static StorageFactory create(Provider<FirebaseStorage> firebaseStorageProvider) {
        return new StorageFactory(firebaseStorageProvider);
    }

    /**
     * This is static, so a mapper can be made from a FirebaseStorage already at hand. The storage
     * goes to the constructor with no null check.
     */
    public static HereIsYourVoucherMapper wrap(FirebaseStorage firebaseStorage) {
        return new HereIsYourVoucherMapper(firebaseStorage);
    }

    @Override
    public HereIsYourVoucherMapper get() {
        return wrap(firebaseStorageProvider.get());
    }
}
