/*
 * Sets an ErrorDialogView's router field to the given FragmentWrapper once the view exists.
 */
package app.errordialog;

import com.mivania.app.features.errordialog.ErrorDialogView;

import dagger.MembersInjector;

public abstract class ErrorDialogViewInjector implements MembersInjector {

  public static void injectPresenter(ErrorDialogView errorDialogView,
      FragmentWrapper fragmentWrapper) {
    errorDialogView.router = fragmentWrapper;
  }
}
