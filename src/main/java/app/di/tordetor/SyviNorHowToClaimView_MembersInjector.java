/*
 * Injects a DashboardAction into a SyviNorHowToClaimView's router field; no other field is set
 * here.
 */
package app.di.tordetor;

import com.mivania.tordetor.subfeature.howtoclaim.SyviNorHowToClaimView;

public abstract class SyviNorHowToClaimView_MembersInjector implements dagger.MembersInjector {
  public static void injectPresenter(SyviNorHowToClaimView instance,
      DashboardAction presenter) {
    instance.router = presenter;
  }
}
