package app.di3;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;

/**
 * Supplies FirebaseStorage from the held AppComponent. No Provider lookup precedes the component
 * call.
 */
public final class FirebaseStorageFactory implements Factory<FirebaseStorage> {
  public final AppComponent componentProvider;

  public FirebaseStorageFactory(AppComponent componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public FirebaseStorage get() {
    return provideFirebaseStorage(componentProvider);
  }

  public static FirebaseStorageFactory create(AppComponent componentProvider) {
    return new FirebaseStorageFactory(componentProvider);
  }

  /**
   * Can be called directly by code that has the component but no factory.
   */
  public static FirebaseStorage provideFirebaseStorage(AppComponent componentProvider) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(componentProvider.provideFirebaseStorage());
  }
}
