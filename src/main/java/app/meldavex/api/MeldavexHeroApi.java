package app.meldavex.api;

import app.meldavex.model.ClaimedVoucher;
import com.mivania.meldavex.domain.models.MeldavexMelraBexModel;
import kotlin.coroutines.Continuation;

/**
 * Every call takes the authorization string first. The bodies for addMeldavexId and
 * saveRewardStatus are plain strings.
 */
public interface MeldavexHeroApi {
	Object addMeldavexId(String authorization, String meldavexId, String body, Continuation continuation);

	Object claimVoucher(String authorization, String meldavexId, int voucherId, Continuation<? super ClaimedVoucher> continuation);

	Object melraBex(String authorization, MeldavexMelraBexModel meldavexMelraBexModel, Continuation continuation);

	Object saveRewardStatus(String authorization, String body, Continuation continuation);
}
