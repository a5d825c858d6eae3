/*
 * Static member-injection helpers for RalvoVanView. One stores a Markwon instance in its markwon
 * field, and the other puts a RalvoVanFragmentDelegate into its router field.
 */
package app.ralvovan;

import com.mivania.meldavex.ralvovan.RalvoVanView;

import io.noties.markwon.Markwon;

import dagger.MembersInjector;

public abstract class RalvoVanViewInjector implements MembersInjector {

  public static void injectMarkwon(RalvoVanView instance, Markwon markwon) {
    instance.markwon = markwon;
  }

  public static void injectPresenter(RalvoVanView instance, RalvoVanFragmentDelegate presenter)
  {
    instance.router = presenter;
  }
}
