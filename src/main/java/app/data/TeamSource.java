package app.data;

import app.contact2.MyTeamResponseModel;
import kotlin.coroutines.Continuation;

/**
 * Represents a source capable of returning the user's team.
 */
public interface TeamSource {
    /**
     * Suspend function; from Java it returns the team or the suspension marker.
     */
    public Object getMyTeam(Continuation<? super MyTeamResponseModel> continuation);
}
