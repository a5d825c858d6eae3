package di.network

import com.mivania.tordetor.data.net.SubmitClaimRequestDTO

/** Sends a finished claim to the backend. */
interface ClaimSubmitter {
    suspend fun submitClaim(dto: SubmitClaimRequestDTO)
}
