/*
 * Declares six partner operations that deliver results through a Kotlin Continuation, and reset,
 * which takes no Continuation and returns nothing.
 */
package app.meldavex.api;

import app.meldavex.model.MeldavexUserModel;
import java.util.List;
import kotlin.coroutines.Continuation;

public interface PartnerApi {
	Object addPartner(MeldavexUserModel meldavexUserModel, Continuation continuation);

	Object fetchPartnerDetails(Continuation continuation);

	Object getPartnerIds(Continuation continuation);

	Object getPartnerSummary(Continuation continuation);

	void reset();

	Object savePartners(List partners, Continuation continuation);

	Object updatePartners(List partners, Continuation continuation);
}
