package com.mirinix.hyprandroidcommon.fidomodel.data;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

@Keep
public class ServerOobDeviceSetupPayload extends BaseJsonObject {

    // Private Constants
    private static final long serialVersionUID = 42L;
    /**
     * Device name used during the device setup process.
     */
    @Expose
    @SerializedName("machine")
    private String mMachine;

    /**
     * User name used during the device setup process.
     */
    @Expose
    @SerializedName("namedUser")
    private String mNamedUser;

    /**
     * Session identifier of the setup. isValid requires it to be non-null and non-empty.
     */
    @Expose
    @SerializedName("sessionId")
    private String mSessionId;

    /**
     * Links sent with the payload. equals and hashCode compare them, but isValid never checks
     * them, so an empty or null list still counts as valid.
     */
    @Expose
    @SerializedName("links")
    private List<Link> mLinks;

    // Counters stepped by the guard arithmetic in the members below; odd or even results decide the throw paths.
    private static int sStateCounter = 0;
    /**
     * Both counters are static, so every instance and thread shares and steps them. Each update
     * adds a positive constant to a value in range and takes % 128, which keeps them within 0 to
     * 127.
     */
    private static int sStepCounter = 1;

    // Default Constructor
    public ServerOobDeviceSetupPayload() {
        // Every field starts empty rather than null, so a default instance has no null fields but
        // fails isValid.
        init();
    }

    // Parameterized Constructor
    public ServerOobDeviceSetupPayload(String machine, String namedUser, String sessionId, List<Link> links) {
        // The arguments are stored as given, with no null check. The list reference is shared, so
        // later changes to the caller's list show through this payload.
        mMachine = machine;
        mNamedUser = namedUser;
        mSessionId = sessionId;
        mLinks = links;
    }

    private void init() {
        mMachine = "";
        mNamedUser = "";
        mSessionId = "";
        mLinks = new ArrayList<>();
        // From the starting sStepCounter of 1, this stores (1 + 79) % 128 = 80.
        sStateCounter = (sStepCounter + 79) % 128;
    }

    /**
     * Indicates whether some other object is "equal to" this one.
     * <p>
     * The {@code equals} method implements an equivalence relation
     * on non-null object references:
     * <ul>
     * <li>It is <i>reflexive</i>: for any non-null reference value
     * {@code x}, {@code x.equals(x)} should return
     * {@code true}.
     * <li>It is <i>symmetric</i>: for any non-null reference values
     * {@code x} and {@code y}, {@code x.equals(y)}
     * should return {@code true} if and only if
     * {@code y.equals(x)} returns {@code true}.
     * <li>It is <i>transitive</i>: for any non-null reference values
     * {@code x}, {@code y}, and {@code z}, if
     * {@code x.equals(y)} returns {@code true} and
     * {@code y.equals(z)} returns {@code true}, then
     * {@code x.equals(z)} should return {@code true}.
     * <li>It is <i>consistent</i>: for any non-null reference values
     * {@code x} and {@code y}, multiple invocations of
     * {@code x.equals(y)} consistently return {@code true}
     * or consistently return {@code false}, provided no
     * information used in {@code equals} comparisons on the
     * objects is modified.
     * <li>For any non-null reference value {@code x},
     * {@code x.equals(null)} should return {@code false}.
     * </ul>
     * <p>
     * The {@code equals} method for class {@code Object} implements
     * the most discriminating possible equivalence relation on objects;
     * that is, for any non-null reference values {@code x} and
     * {@code y}, this method returns {@code true} if and only
     * if {@code x} and {@code y} refer to the same object
     * ({@code x == y} has the value {@code true}).
     * <p>
     * Note that it is generally necessary to override the {@code hashCode}
     * method whenever this method is overridden, so as to maintain the
     * general contract for the {@code hashCode} method, which states
     * that equal objects must have equal hash codes.
     *
     * @param object the reference object with which to compare.
     * @return {@code true} if this object is the same as the obj
     * argument; {@code false} otherwise.
     * @see #hashCode()
     * @see HashMap
     */
    @Override
    public boolean equals(Object object) {
        int i = sStateCounter + 89;
        int j = i % 128;
        sStepCounter = j;
        check:
        {
            if (i % 2 == 0) {
                int k = 69 / 0;
                if (this != object) {
                    break check;
                }
            } else if (this != object) {
                break check;
            }
            j += 69;
            sStateCounter = j % 128;
            if (j % 2 != 0) {
                throw null;
            }
            return true;
        }
        // A null argument, or any other class (including a subclass), falls through to false.
        if (object != null) {
            j += 33;
            sStateCounter = j % 128;
            if (getClass() == object.getClass()) {
                ServerOobDeviceSetupPayload payload = (ServerOobDeviceSetupPayload) object;
                // Two null fields compare equal here. The links are compared with List.equals, so
                // their order matters.
                return new EqualsBuilder()
                        .append(mMachine, payload.mMachine)
                        .append(mNamedUser, payload.mNamedUser)
                        .append(mSessionId, payload.mSessionId)
                        .append(mLinks, payload.mLinks)
                        .isEquals();
            }
        }
        sStateCounter = (sStepCounter + 99) % 128;
        return false;
    }

    /**
     * Returns the stored list itself, so callers can change this payload's links through it.
     */
    public List<Link> getLinks() {
        int step = sStepCounter;
        List<Link> links = mLinks;
        int i = step + 123;
        sStateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return links;
    }

    public String getMachine() {
        int i = sStepCounter + 101;
        sStateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return mMachine;
    }

    public String getNamedUser() {
        int state = sStateCounter;
        int i = state + 5;
        sStepCounter = i % 128;
        String namedUser;
        if (i % 2 == 0) {
            namedUser = mNamedUser;
            int k = 53 / 0;
        } else {
            namedUser = mNamedUser;
        }
        state += 41;
        sStepCounter = state % 128;
        return namedUser;
    }

    public String getSessionId() {
        int i = sStepCounter + 47;
        sStateCounter = i % 128;
        String sessionId;
        if (i % 2 != 0) {
            sessionId = mSessionId;
            int k = 26 / 0;
        } else {
            sessionId = mSessionId;
        }
        return sessionId;
    }

    /**
     * Returns a hash code value for the object. This method is
     * supported for the benefit of hash tables such as those provided by
     * {@link HashMap}.
     * <p>
     * The general contract of {@code hashCode} is:
     * <ul>
     * <li>Whenever it is invoked on the same object more than once during
     * an execution of a Java application, the {@code hashCode} method
     * must consistently return the same integer, provided no information
     * used in {@code equals} comparisons on the object is modified.
     * This integer need not remain consistent from one execution of an
     * application to another execution of the same application.
     * <li>If two objects are equal according to the {@code equals(Object)}
     * method, then calling the {@code hashCode} method on each of
     * the two objects must produce the same integer result.
     * <li>It is <em>not</em> required that if two objects are unequal
     * according to the {@link Object#equals(Object)}
     * method, then calling the {@code hashCode} method on each of the
     * two objects must produce distinct integer results.  However, the
     * programmer should be aware that producing distinct integer results
     * for unequal objects may improve the performance of hash tables.
     * </ul>
     * <p>
     * As much as is reasonably practical, the hashCode method defined by
     * class {@code Object} does return distinct integers for distinct
     * objects. (This is typically implemented by converting the internal
     * address of the object into an integer, but this implementation
     * technique is not required by the
     * Java&trade; programming language.)
     *
     * @return a hash code value for this object.
     * @see Object#equals(Object)
     * @see System#identityHashCode
     */
    @Override
    public int hashCode() {
        // Uses the same four fields as equals, so equal payloads get equal hash codes.
        // HashCodeBuilder takes odd seeds, here 17 and 37.
        int hashCode = new HashCodeBuilder(17, 37)
                .append(mMachine)
                .append(mNamedUser)
                .append(mSessionId)
                .append(mLinks)
                .toHashCode();
        sStepCounter = (sStateCounter + 125) % 128;
        return hashCode;
    }

    /**
     * Determines if the <code>ServerOobDeviceSetupPayload</code> object is valid.
     *
     * @return <code>true</code> if the <code>ServerOobDeviceSetupPayload</code> is valid.
     */
    @Override
    public boolean isValid() {
        // TextUtils.isEmpty treats null and "" alike, so a field that is null or "" makes the
        // payload invalid.
        if (!TextUtils.isEmpty(mMachine) && !TextUtils.isEmpty(mNamedUser) && !TextUtils.isEmpty(mSessionId)) {
            sStateCounter = (sStepCounter + 13) % 128;
            return true;
        }
        int i = sStepCounter + 87;
        sStateCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * The list is stored without a copy or null check. A null list leaves isValid unaffected.
     */
    public void setLinks(List<Link> links) {
        int i = sStateCounter + 69;
        sStepCounter = i % 128;
        int j = i % 2;
        mLinks = links;
        if (j == 0) {
            throw null;
        }
    }

    public void setMachine(String machine) {
        int i = sStateCounter + 29;
        sStepCounter = i % 128;
        int j = i % 2;
        mMachine = machine;
        if (j == 0) {
            throw null;
        }
    }

    public void setNamedUser(String namedUser) {
        int state = sStateCounter;
        mNamedUser = namedUser;
        sStepCounter = (state + 47) % 128;
    }

    public void setSessionId(String sessionId) {
        int i = sStepCounter = (sStateCounter + 115) % 128;
        mSessionId = sessionId;
        int j = i + 69;
        sStateCounter = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
    }
}
