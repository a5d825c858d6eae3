/*
 * Sets a ContactUsView's router field to the given ContactUsLauncher; the class is abstract and
 * offers only this static setter.
 */
package app.fragments.factory;

import com.mivania.emergency.subfeature.contactUs.ContactUsView;

import dagger.MembersInjector;

public abstract class ContactUsViewMembersInjector implements MembersInjector<ContactUsView> {


  public static void injectPresenter(ContactUsView instance, ContactUsLauncher presenter) {
        instance.router = presenter;
  }
}
