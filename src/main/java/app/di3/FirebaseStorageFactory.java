/*
 * Hands out the FirebaseStorage object returned by the held AppModule, which is stored in the
 * field named componentProvider.
 */
package app.di3;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

public final class FirebaseStorageFactory implements Factory<FirebaseStorage> {
  public final AppModule componentProvider;

  public FirebaseStorageFactory(AppModule componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FirebaseStorage get() {
    return provideFirebaseStorage(componentProvider);
  }

  public static FirebaseStorageFactory create(AppModule componentProvider) {
    return new FirebaseStorageFactory(componentProvider);
  }

  /**
   * Every get call goes through here, so each call asks the module again; a null return raises
   * NullPointerException.
   */
  public static FirebaseStorage provideFirebaseStorage(AppModule componentProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(componentProvider.provideFirebaseStorage());
  }
}
