package app.data;

/**
 * Stores basic user info like email and phone number.
 */
public interface UserDetailsStore {
    /**
     * Plain synchronous getters and setters. userId has a setter but no getter here.
     */
    public String getEmail();

    public void setEmail(String email);

    public String getPhoneNumber();

    public void setPhoneNumber(String phone);

    public void setUserId(String userId);
}
