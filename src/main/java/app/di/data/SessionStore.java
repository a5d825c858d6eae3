/*
 * Keeps partner data in memory behind the PartnerApi suspend interface: each save method stores a
 * reference in one field, the matching getter returns that field, and reset() clears all three.
 */
package app.di.data;

import app.meldavex.api.PartnerApi;
import app.meldavex.model.MeldavexUserModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SessionStore implements PartnerApi {
   public MeldavexUserModel current;
   public List recent;
   public List items;

   @Override
   public Object savePartners(List ids, Continuation $completion) {
      this.items = ids;
      return Unit.INSTANCE;
   }

   @Override
   public Object getPartnerIds(Continuation $completion) {
      // Returns null until savePartners has run, and again after reset().
      return this.items;
   }

   @Override
   public Object getPartnerSummary(Continuation $completion) {
      return this.current;
   }

   @Override
   public void reset() {
      this.current = null;
      this.recent = null;
      this.items = null;
   }

   @Override
   public Object updatePartners(List partners, Continuation $completion) {
      this.recent = partners;
      return Unit.INSTANCE;
   }

   @Override
   public Object fetchPartnerDetails(Continuation $completion) {
      return this.recent;
   }

   @Override
   public Object addPartner(MeldavexUserModel model, Continuation $completion) {
      this.current = model;
      return Unit.INSTANCE;
   }
}
