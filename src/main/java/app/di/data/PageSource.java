/*
 * Declares three Kotlin suspend operations in their Java form: fetch and store take a key and a
 * value, remove takes a key, and each returns its result or a suspension marker as Object.
 */
package app.di.data;

import com.mivania.meldavex.data.dto.MeldavexActivityFeedResponseDTO;
import com.mivania.meldavex.data.dto.MeldavexPartnersResponseDTO;
import com.mivania.meldavex.data.dto.MeldavexUserRequestDTO;
import kotlin.coroutines.Continuation;

public interface PageSource {
   Object fetch(String key, String value, Continuation<? super MeldavexUserRequestDTO> continuation);

   Object store(String key, String value, Continuation<? super MeldavexActivityFeedResponseDTO> continuation);

   Object remove(String key, Continuation<? super MeldavexPartnersResponseDTO> continuation);
}
