package app.data;

/**
 * Stores basic user info like email and phone number.
 */
public interface UserDetailsStore {
    /**
     * Plain synchronous getters and setters.
     */
    public String getGroupId();

    public void setGroupId(String groupId);

    public String getPartnerId();

    public void setPartnerId(String partnerId);

    public void setGroupSchemeId(String groupSchemeId);

    public String getGroupSchemeId();
}
