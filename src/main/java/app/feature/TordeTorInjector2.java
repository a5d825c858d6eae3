package app.feature;

import app.receipt2.ClearFileCacheUseCase;
import app.receipt2.UploadReceiptsUseCase;
import com.mivania.tordetor.TordeTorFeature;
import dagger.MembersInjector;

/**
 * Writes both fields directly from another package, so TordeTorFeature must keep them public.
 * Calling again replaces the earlier interactor.
 */
public abstract class TordeTorInjector2 implements MembersInjector {
  public static void injectClearLocalStorageInteractor(TordeTorFeature target,
      UploadReceiptsUseCase clearLocalStorageInteractor) {
    target.clearLocalStorageInteractor = clearLocalStorageInteractor;
  }

  public static void injectDeleteAllFilesInteractor(TordeTorFeature target,
      ClearFileCacheUseCase deleteAllFilesInteractor) {
    target.deleteAllFilesInteractor = deleteAllFilesInteractor;
  }
}
