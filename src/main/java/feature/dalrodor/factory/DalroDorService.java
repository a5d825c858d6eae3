/*
 * Email registration call in Kotlin suspend form; it takes a request DTO and a Continuation that
 * receives the result.
 */
package feature.dalrodor.factory;

import com.mivania.positive_mind.data.dto.DalroDorRegisterEmailRequestDTO;

import kotlin.coroutines.Continuation;

public interface DalroDorService {

  Object registerDalroDorEmail(DalroDorRegisterEmailRequestDTO request, Continuation completion);
}
