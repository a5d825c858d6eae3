/*
 * Supplies the host Activity of a DialogFragment to Dagger. On each call, get takes the fragment
 * from the provider and passes it to provideActivity, which looks up the host through
 * DialogActivityUtils and throws rather than provide null if that lookup returns null.
 */
package app.dialog.di;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DialogActivityFactory implements Factory<Activity> {
   public final Provider<DialogFragment> provider;

   public DialogActivityFactory(Provider<DialogFragment> provider) {
      this.provider = provider;
   }

   public static DialogActivityFactory create(Provider<DialogFragment> provider) {
      return new DialogActivityFactory(provider);
   }

   public static Activity provideActivity(DialogFragment dialogFragment) {
      return Preconditions.checkNotNullFromProvides(DialogActivityUtils.Companion.getHostActivity(dialogFragment));
   }

   @Override
   public Activity get() {
      return provideActivity(this.provider.get());
   }
}
