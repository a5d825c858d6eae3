/*
 * Adapts DalroDorService to SuspendingRequestHandler: each DalroDorRegisterEmailContent is wrapped
 * in a DalroDorRegisterEmailRequestDTO and passed to registerDalroDorEmail.
 */
package feature.dalrodor.factory

import com.mivania.positive_mind.data.dto.DalroDorRegisterEmailRequestDTO
import domain.contract.SuspendingRequestHandler
import mimerio.DalroDorRegisterEmailContent

class DalroDorEmailRepository(private val dalroDorClient: DalroDorService) : SuspendingRequestHandler {
  override suspend fun handle(request: DalroDorRegisterEmailContent) =
    dalroDorClient.registerDalroDorEmail(
      DalroDorRegisterEmailRequestDTO(
        request
      )
    )
}
