package app.errordialog;

import com.mivania.app.features.errordialog.ErrorDialogView;

import uo.b_2;

public abstract class ErrorDialogViewInjector implements b_2 {

  public static void injectPresenter(ErrorDialogView errorDialogView,
      FragmentWrapper fragmentWrapper) {
    // Overwrites whatever router the view already holds, so the last call wins.
    errorDialogView.router = fragmentWrapper;
  }
}
