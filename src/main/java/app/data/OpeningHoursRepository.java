package app.data;

import app.model.ChatOpenStatus;
import app.model.OpeningHoursConfig;

import java.util.List;

/**
 * Repository interface for retrieving opening hours and chat status information.
 */
public interface OpeningHoursRepository {
    public ChatOpenStatus getChatOpenStatus();

    /**
     * Raw List; callers must cast its elements themselves.
     */
    public List<OpeningHoursConfig> getOpeningHours();
}
