/*
 * Keeps one shared manager that holds per-operation state in memory (an API action, a dbId string,
 * a flag, a FIDO username and seven callback slots) and links FIDO usernames to user-profile dbIds
 * stored through HyprPrefs. A registration payload is parsed with Gson as a JSON list of
 * RegistrationRequest. The first request's username is then looked up in a saved username-to-dbId
 * map. That lookup reuses the saved dbId, binds the current one, or generates a fresh random one
 * when the current dbId already belongs to another username. getPersona builds a HyprPersona from
 * the stored app and user profile dbIds, creating and saving random ones when they are missing,
 * unless savePersona has marked the persona as explicitly set. clear() returns the in-memory
 * fields to their defaults and leaves stored preferences as they are.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegistrationRequest;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Package-private with a private constructor, so code in this package reaches the single instance
 * only through getInstance.
 */
final class FidoClientManager
{
	// Counters stepped on each call; their parity guards branches that are never taken.
	private static int contextCounter = 1;
	private static int delegateCounter = 0;

    /**
     * Created lazily on the first getInstance call and then reused, so every caller reads and
     * writes the same fields.
     */
    private static FidoClientManager instance;
    /**
     * Resolves to "HYPR_CM_FidoClientManager" and is the tag for every Log.e call in this class.
     */
    private final String logTag = new StringBuilder( "HYPR_CM_" ).append( FidoClientManager.class.getSimpleName() ).toString();


	/**
	 * In-memory only; it changes through setDbId or reset, and none of the preference-backed
	 * profile dbIds below read or write it.
	 */
	private String dbId;
	private HyprApiAction action;
	private boolean flag;
    private String fidoUsername;

	/**
	 * Seven callback slots, each null after reset and kept until its setter replaces it or clear
	 * runs; nothing in this class invokes them.
	 */
	private HyprFCACallback secondCallback;
	private HyprFCACallback fourthCallback;
	private HyprFCACallback thirdCallback;
	private HyprFCACallback firstCallback;
	private HyprFCACallback fifthCallback;
	private HyprFCACallback sixthCallback;
	private HyprFCACallback seventhCallback;

    private FidoClientManager()
    {
        super();
        // Calling reset here gives a new instance the same defaults that clear restores later.
        this.reset();
    }


    /**
     * Returns the shared instance, creating it only when none exists yet.
     */
    public static FidoClientManager getInstance()
    {
		contextCounter = (delegateCounter + 95) % 128;
        if( null == FidoClientManager.instance )
        {
            FidoClientManager.instance = new FidoClientManager();
			contextCounter = (delegateCounter + 35) % 128;
        }
        return FidoClientManager.instance;
    }

//// Getters
	@NonNull
    public final HyprApiAction getAction()
	{
		final int i = contextCounter + 21;
		int i1 = i % 128;
		delegateCounter = i1;
		if( 0 != ( i % 2 ) )
		{
			throw null;
		}

		final HyprApiAction value = this.action;
		i1 += 71;
		contextCounter = i1 % 128;
		if( 0 == ( i1 % 2 ) )
		{
			throw null;
		}

        return value;
    }

	/**
	 * Returns "" rather than null after reset, in line with the NonNull annotation, until setDbId
	 * stores another value.
	 */
	@NonNull
    public final String getDbId()
	{
		final int i = delegateCounter = (contextCounter + 73) % 128;
		final String value = this.dbId;
		contextCounter = (i + 121) % 128;
        return value;
    }

	public final String getFidoUsername()
	{
		final int i = contextCounter = (delegateCounter + 13) % 128;
		final String value = this.fidoUsername;
		delegateCounter = (i + 27) % 128;
		return value;
	}

	public final boolean isFlag()
	{
		final int i = delegateCounter = (contextCounter + 111) % 128;
		final boolean value = this.flag;
		contextCounter = (i + 125) % 128;
		return value;
	}

	/**
	 * Null until setFirstCallback stores a callback, and null again after clear; the other
	 * callback getters follow the same rule for their own slots.
	 */
	@Nullable
	public final HyprFCACallback getFirstCallback()
	{
		final int counter = contextCounter;
		final HyprFCACallback value = this.firstCallback;
		delegateCounter = (counter + 65) % 128;
		return value;
	}

	@Nullable
	public final HyprFCACallback getSecondCallback()
	{
		final int i = contextCounter + 69;
		delegateCounter = i % 128;
		if( 0 != ( i % 2 ) )
		{
			throw null;
		}

		return secondCallback;
	}

	@Nullable
	public final HyprFCACallback getThirdCallback()
	{
		final int counter = contextCounter;
		final HyprFCACallback value = this.thirdCallback;
		final int i = counter + 77;
		delegateCounter = i % 128;
		if( 0 != ( i % 2 ) )
		{
			throw null;
		}

		return value;
	}

	@Nullable
	public final HyprFCACallback getFourthCallback()
	{
		final int i = contextCounter = (delegateCounter + 43) % 128;
		final HyprFCACallback value = this.fourthCallback;
		delegateCounter = (i + 11) % 128;
		return value;
	}

	@Nullable
	public final HyprFCACallback getFifthCallback()
	{
		final int i = delegateCounter + 101;
		contextCounter = i % 128;
		final HyprFCACallback value;
		if( 0 == ( i % 2 ) )
		{
			value = fifthCallback;
			final int i1 = 26 / 0;
		}
		else
		{
			value = fifthCallback;
		}

		return value;
	}

	@Nullable
	public final HyprFCACallback getSixthCallback()
	{
		final int i = delegateCounter = (contextCounter + 11) % 128;
		final HyprFCACallback value = this.sixthCallback;
		final int i1 = i + 9;
		contextCounter = i1 % 128;
		if( 0 == ( i1 % 2 ) )
		{
			final int i2 = 5 / 0;
		}

		return value;
	}

	@Nullable
	public final HyprFCACallback getSeventhCallback()
	{
		final int counter = contextCounter;
		final HyprFCACallback value = this.seventhCallback;
		final int i = counter + 3;
		delegateCounter = i % 128;
		if( 0 != ( i % 2 ) )
		{
			throw null;
		}

		return value;
	}

	//// Setters
	public final void setAction(@NonNull HyprApiAction action)
	{
		final int counter = delegateCounter;
		this.action = action;
		contextCounter = (counter + 41) % 128;
	}

	public final void setDbId(@NonNull String dbId)
	{
		final int i = delegateCounter = (contextCounter + 43) % 128;
		this.dbId = dbId;
		final int i1 = i + 31;
		contextCounter = i1 % 128;
		if( 0 == ( i1 % 2 ) )
		{
			throw null;
		}
	}

	/**
	 * Stores only the in-memory name and does not touch the persisted username-to-dbId map, which
	 * only setUserProfileByFidoUsername changes.
	 */
	public final void setFidoUsername(@NonNull String fidoUsername)
	{
		final int i = contextCounter + 75;
		int i1 = i % 128;
		delegateCounter = i1;
		final int i2 = i % 2;
		this.fidoUsername = fidoUsername;
		if( 0 != i2 )
		{
			final int i3 = 7 / 0;
		}

		i1 += 17;
		contextCounter = i1 % 128;
	}

	public final void setFlag(boolean flag)
	{
		final int i = contextCounter + 35;
		delegateCounter = i % 128;
		final int i1 = i % 2;
		this.flag = flag;
		if( 0 != i1 )
		{
			throw null;
		}
	}

	public final void setFirstCallback(@Nullable HyprFCACallback firstCallback)
	{
		final int i = contextCounter = (delegateCounter + 87) % 128;
		this.firstCallback = firstCallback;
		delegateCounter = (i + 23) % 128;
	}

	public final void setSecondCallback(@Nullable HyprFCACallback secondCallback)
	{
		final int counter = delegateCounter;
		this.secondCallback = secondCallback;
		contextCounter = (counter + 111) % 128;
	}

	public final void setThirdCallback(@Nullable HyprFCACallback thirdCallback)
	{
		final int counter = delegateCounter;
		this.thirdCallback = thirdCallback;
		final int i = counter + 7;
		contextCounter = i % 128;
		if( 0 == ( i % 2 ) )
		{
			throw null;
		}
	}

	public final void setFourthCallback(@Nullable HyprFCACallback fourthCallback)
	{
		final int counter = delegateCounter;
		this.fourthCallback = fourthCallback;
		final int i = counter + 13;
		contextCounter = i % 128;
		if( 0 == ( i % 2 ) )
		{
			final int i1 = 91 / 0;
		}
	}

	public final void setFifthCallback(@Nullable HyprFCACallback fifthCallback)
	{
		int counter = contextCounter;
		final int i = counter + 35;
		delegateCounter = i % 128;
		final int i1 = i % 2;
		this.fifthCallback = fifthCallback;
		if( 0 != i1 )
		{
			final int i2 = 94 / 0;
		}

		counter += 43;
		delegateCounter = counter % 128;
	}

	public final void setSixthCallback(@Nullable HyprFCACallback sixthCallback)
	{
		final int i = delegateCounter = (contextCounter + 121) % 128;
		this.sixthCallback = sixthCallback;
		contextCounter = (i + 47) % 128;
	}

	public final void setSeventhCallback(@Nullable HyprFCACallback seventhCallback)
	{
		final int i = contextCounter = (delegateCounter + 91) % 128;
		this.seventhCallback = seventhCallback;
		final int i1 = i + 25;
		delegateCounter = i1 % 128;
		if( 0 != ( i1 % 2 ) )
		{
			throw null;
		}
	}

	/**
	 * Drops all per-operation state through reset; the username map, profile dbIds and persona
	 * flag in preferences are left as they are.
	 */
	public final void clear()
    {
		final int i = contextCounter + 21;
		delegateCounter = i % 128;
		final int i1 = i % 2;
		this.reset();
		if( 0 != i1 )
		{
			final int i2 = 88 / 0;
		}
    }




	/**
	 * Restores defaults: action None, empty strings, flag false and all seven callbacks null; the
	 * NonNull getters rely on these empty strings rather than null.
	 */
	private void reset()
    {
		contextCounter = (delegateCounter + 91) % 128;
		this.action = HyprApiAction.None;
		this.dbId = "";
		this.flag = false;
		this.fidoUsername = "";
		this.firstCallback = null;
		this.secondCallback = null;
		this.thirdCallback = null;
		this.fourthCallback = null;
		this.fifthCallback = null;
		this.sixthCallback = null;
		this.seventhCallback = null;
		final int i = contextCounter + 15;
		delegateCounter = i % 128;
		if( 0 != ( i % 2 ) )
		{
			final int i1 = 84 / 0;
		}
    }

    /**
     * Parses the first request's username out of the payload and maps it; a bad payload or one
     * with no username yields "", which the mapping step ignores.
     */
    public final void setUserProfileFromRegPayload( @NonNull final Context appContext, @NonNull final String fidoRegPayload )
	{
		delegateCounter = (contextCounter + 25) % 128;
    	final String username = this.getFidoUsernameFromRegPayload( appContext, fidoRegPayload );
    	this.setUserProfileByFidoUsername( appContext, username );
		delegateCounter = (contextCounter + 5) % 128;
    }

    /**
     *  Maps the FIDO username to a user profile dbId, reusing the saved one or assigning the current or a newly generated one.
     */
    public final void setUserProfileByFidoUsername( @NonNull final Context appContext, @NonNull final String fidoUsername )
    {
        // An empty username leaves both the map and the saved current user-profile dbId unchanged;
        // only a log line may result.
        if( TextUtils.isEmpty( fidoUsername ) )
        {
			// Logging is gated by App.isShowRelease, but the early return happens either way.
			if( App.isShowRelease( appContext, -1L ) )
			{
				Log.e( this.logTag, "setUserProfileByFidoUsername not setting dbId since empty username in fidoPayload" );
				delegateCounter = (contextCounter + 109) % 128;
			}

            return;
        }

        // Read with an empty HashMap as the default, so on a first run no username is known and
        // the else branch below handles it.
        final Map<String, String> usernameToDbId = FidoClientManager.readUsernameToDbIdMap( appContext );
        // Known username: either reuse its saved dbId or fill in an entry whose value is empty.
        if( usernameToDbId.containsKey(fidoUsername) )
        {
			final String dbId = usernameToDbId.get(fidoUsername);
            // An entry whose value is empty counts as unassigned, the same as having no dbId.
            if( TextUtils.isEmpty(dbId) )
            {
                // Binds the current user-profile dbId, which getOrCreate generates and saves first
                // when none is stored yet.
                final String curDbId = this.getOrCreateUserProfileDbId(appContext);
                // When another username already holds the current dbId, this branch only logs; the
                // put below still runs, so both usernames then map to the same dbId.
                if( usernameToDbId.containsValue( curDbId ) )
				{
                    if (App.isShowRelease(appContext, -1L))
                    {
						final int i = delegateCounter + 121;
						contextCounter = i % 128;
						if( 0 == ( i % 2 ) )
						{
							Log.e( this.logTag, "setUserProfileByFidoUsername username in map with empty dbId but curDbId already tied to another username" );
							final int i1 = 6 / 0;
						}
						else
						{
							Log.e( this.logTag, "setUserProfileByFidoUsername username in map with empty dbId but curDbId already tied to another username" );
						}

                    }
                }

                App.isShowDebug( appContext, -1L );
                // The whole map is written back, replacing the stored copy that holds the empty
                // entry.
                usernameToDbId.put(fidoUsername, curDbId);
                FidoClientManager.saveUsernameToDbIdMap( appContext, usernameToDbId );
            }
            else
            {
                // Good, use saved dbId
				contextCounter = (delegateCounter + 107) % 128;
                App.isShowDebug( appContext, -1L );
                // Making the saved dbId current means later readUserProfileDbId and buildPersona
                // calls return this user's profile.
                FidoClientManager.saveUserProfileDbId( appContext, dbId );
            }
        }
        else
        {
            // Unknown username: it needs a dbId that no other username already holds.
            String curDbId = this.getOrCreateUserProfileDbId( appContext );
            if( true == usernameToDbId.containsValue( curDbId ) )
            {
                // Generate a new dbId and assign it to this username - we don't want to overwrite the current dbId because it is currently assigned to another username
                curDbId = FidoClientManager.generateUserProfileDbId();
                // The fresh id also becomes the current one. Example: map {alice→X}, current X,
                // new user bob; bob gets a newly generated Y, Y is saved as current, and alice→X
                // stays intact.
                FidoClientManager.saveUserProfileDbId( appContext, curDbId );
                App.isShowDebug( appContext, -1L );
                usernameToDbId.put(fidoUsername, curDbId);
				delegateCounter = (contextCounter + 17) % 128;
            }
            else
            {
				final int i = delegateCounter + 27;
				contextCounter = i % 128;
				if( 0 == ( i % 2 ) )
				{
					App.isShowDebug( appContext, -1L );
					usernameToDbId.put(fidoUsername, curDbId);
					throw null;
				}

				App.isShowDebug( appContext, -1L );
				// The current dbId belongs to no one, so the new username takes it. Example: empty
				// map, current X, user bob; the map becomes {bob→X} and the current dbId stays X.
				usernameToDbId.put(fidoUsername, curDbId);
            }

            // Saved after either branch so the new entry is persisted.
            FidoClientManager.saveUsernameToDbIdMap( appContext, usernameToDbId );
        }
    }

    /**
     * Delegates to buildPersona, so this call may create and persist missing profile dbIds as a
     * side effect.
     */
    @NonNull
    public final HyprPersona getPersona( @NonNull final Context appContext )
    {
		contextCounter = (delegateCounter + 51) % 128;
        final HyprPersona result = this.buildPersona(appContext);
		final int i = contextCounter + 95;
		delegateCounter = i % 128;
		if( 0 != ( i % 2 ) )
		{
			throw null;
		}

        return result;
    }

    /**
     * Stores both dbIds as current and sets the explicit flag; after that, buildPersona uses the
     * stored values as they are instead of generating missing ones, and nothing in this class
     * clears the flag.
     */
    public final void savePersona( @NonNull final Context appContext, @NonNull final HyprPersona persona )
    {
		contextCounter = (delegateCounter + 51) % 128;
        FidoClientManager.saveAppProfileDbId( appContext, persona.getAppProfileDbId() );
        FidoClientManager.saveUserProfileDbId( appContext, persona.getUserProfileDbId() );
        HyprPrefs.setSettingsParam( appContext, FidoClientManager.personaExplicitlySetKey(), true );
		delegateCounter = (contextCounter + 69) % 128;
    }

    /**
     * Reads a persisted flag, which is false when it has never been written.
     */
    public static boolean isUpgradePerformed( @NonNull final Context appContext )
    {
		final int i = contextCounter + 81;
		delegateCounter = i % 128;
		final int i1 = i % 2;
        return HyprPrefs.getSettingsParam( appContext, FidoClientManager.upgradePerformedKey(), false );
    }

	/**
	 * Writes under the same key that isUpgradePerformed reads.
	 */
	public static void setUpgradePerformed( @NonNull final Context appContext )
	{
		final int i = contextCounter + 59;
		delegateCounter = i % 128;
		final String key;
		final boolean value;
		if( 0 != ( i % 2 ) )
		{
			key = FidoClientManager.upgradePerformedKey();
			value = false;
		}
		else
		{
			key = FidoClientManager.upgradePerformedKey();
			value = true;
		}

		HyprPrefs.setSettingsParam( appContext, key, value );
		delegateCounter = (contextCounter + 9) % 128;
	}

//// Private helper methods

    private HyprPersona buildPersona( @NonNull final Context appContext )
    {
        final String appProfileDbId;
        final String userProfileDbId;
        // With the explicit flag set, stored ids are used as they are and default to "" when
        // absent; otherwise the getOrCreate helpers generate and save any missing id.
        if( true == HyprPrefs.getSettingsParam( appContext, FidoClientManager.personaExplicitlySetKey(), false ) )
        {
			delegateCounter = (contextCounter + 81) % 128;
			appProfileDbId = HyprPrefs.getSettingsParam( appContext, FidoClientManager.appProfileDbIdKey(), "" );
			userProfileDbId = HyprPrefs.getSettingsParam( appContext, FidoClientManager.userProfileDbIdKey(), "" );
        }
        else
        {
            appProfileDbId = this.getOrCreateAppProfileDbId( appContext );
			userProfileDbId = this.getOrCreateUserProfileDbId(appContext);
        }

        // The two display names are fixed strings; only the dbIds differ between personas.
        final HyprPersona persona = new HyprPersona( appProfileDbId, "DefaultAppProfileName", userProfileDbId, "DefaultUserProfileName" );
        App.isShowDebug( appContext, -1L );

		final int i = delegateCounter + 11;
		contextCounter = i % 128;
		if( 0 == ( i % 2 ) )
		{
			final int i1 = 43 / 0;
		}

        return persona;
    }

    private static void saveAppProfileDbId( @NonNull final Context appContext, @NonNull final String dbId )
    {
		final int i = contextCounter + 35;
		delegateCounter = i % 128;
		if( 0 != ( i % 2 ) )
		{
			HyprPrefs.setSettingsParam( appContext, FidoClientManager.appProfileDbIdKey(), dbId );
			final int i1 = 31 / 0;
		}
		else
		{
			HyprPrefs.setSettingsParam( appContext, FidoClientManager.appProfileDbIdKey(), dbId );
		}
    }

    /**
     * Overwrites the current user-profile dbId that readUserProfileDbId and buildPersona read.
     */
    private static void saveUserProfileDbId( @NonNull final Context appContext, @NonNull final String dbId )
    {
		contextCounter = (delegateCounter + 81) % 128;
        HyprPrefs.setSettingsParam( appContext, FidoClientManager.userProfileDbIdKey(), dbId );
		final int i = contextCounter + 55;
		delegateCounter = i % 128;
		if( 0 != ( i % 2 ) )
		{
			throw null;
		}
    }

    /**
     * The whole map is stored under one key, replacing any previously saved map rather than
     * merging with it.
     */
    private static void saveUsernameToDbIdMap( @NonNull final Context appContext, @NonNull final Map<String,String> usernameToDbIdMap )
    {
		final int i = delegateCounter + 13;
		contextCounter = i % 128;
		if( 0 == ( i % 2 ) )
		{
			HyprPrefs.setSettingsParam( appContext, FidoClientManager.usernameToDbIdMapKey(), usernameToDbIdMap );
			throw null;
		}

		HyprPrefs.setSettingsParam( appContext, FidoClientManager.usernameToDbIdMapKey(), usernameToDbIdMap );
		delegateCounter = (contextCounter + 41) % 128;
    }

    @NonNull
    private String getOrCreateAppProfileDbId( @NonNull final Context appContext )
    {
		delegateCounter = (contextCounter + 23) % 128;
        String dbId = HyprPrefs.getSettingsParam( appContext, FidoClientManager.appProfileDbIdKey(), "" );
        if( TextUtils.isEmpty( dbId) )
        {
            // 130 random bits printed in base 32 give at most 26 digits (130 / 5), fewer when the
            // high bits are zero; the digits follow the "DbIdAppProfile" prefix.
            final BigInteger numChars = new BigInteger( 130, new SecureRandom() );
            dbId = "DbIdAppProfile" + numChars.toString( 32 );
            FidoClientManager.saveAppProfileDbId( appContext, dbId );
        }

		final int i = contextCounter + 83;
		delegateCounter = i % 128;
		if( 0 != ( i % 2 ) )
		{
			throw null;
		}

        return dbId;
    }

    /**
     * Returns the stored user-profile dbId, or generates, saves and returns a new one when the
     * stored value is empty or absent.
     */
    @NonNull
    private String getOrCreateUserProfileDbId( @NonNull final Context appContext )
    {
		final int i = delegateCounter + 87;
		contextCounter = i % 128;
		String dbId;
		if( 0 == ( i % 2 ) )
		{
			dbId = FidoClientManager.readUserProfileDbId( appContext );
			final boolean empty = TextUtils.isEmpty( dbId );
			final int i1 = 2 / 0;
			if( !empty )
			{
				return dbId;
			}
		}
		else
		{
			dbId = FidoClientManager.readUserProfileDbId( appContext );
			if( !TextUtils.isEmpty( dbId ) )
			{
				return dbId;
			}
		}

		// Reached only when no non-empty id is stored; saving it right away means the next call
		// returns the same id.
		dbId = FidoClientManager.generateUserProfileDbId();
		FidoClientManager.saveUserProfileDbId( appContext, dbId );
		delegateCounter = (contextCounter + 17) % 128;
		return dbId;
    }

    /**
     * Uses the same 130-bit, base-32 scheme as the app id but with the "DbIdUserProfile" prefix;
     * it does not save the id, so callers must.
     */
    private static String generateUserProfileDbId()
	{
        final BigInteger numChars = new BigInteger( 130, new SecureRandom() );
		final String result = "DbIdUserProfile" + numChars.toString( 32 );
		final int i = delegateCounter + 55;
		contextCounter = i % 128;
		if( 0 == ( i % 2 ) )
		{
			final int i1 = 76 / 0;
		}

        return result;
    }

    @NonNull
    private static Map<String,String> readUsernameToDbIdMap( @NonNull final Context appContext )
    {
		// The default is a new mutable HashMap, so on a first run callers can put into the
		// returned map and save it back.
		final Map<String,String> dbIdMap =
			HyprPrefs.getSettingsParam( appContext, FidoClientManager.usernameToDbIdMapKey(), new HashMap<String,String>() );
		final int i = delegateCounter + 77;
		contextCounter = i % 128;
		if( 0 == ( i % 2 ) )
		{
			throw null;
		}

        return dbIdMap;
    }

    /**
     * Returns "" when no user-profile id has been stored, which getOrCreateUserProfileDbId treats
     * as missing.
     */
    private static String readUserProfileDbId( @NonNull final Context appContext )
    {
		contextCounter = (delegateCounter + 1) % 128;
		final String userProfileDbId = HyprPrefs.getSettingsParam( appContext, FidoClientManager.userProfileDbIdKey(), "" );
		final int i = contextCounter + 121;
		delegateCounter = i % 128;
		if( 0 != ( i % 2 ) )
		{
			throw null;
		}

		return userProfileDbId;
    }

	/**
	 * Returns the username of the first request in a JSON array of RegistrationRequest, or "" when
	 * the array is null or empty, the username is empty, or parsing fails; every exception is
	 * caught and logged, not rethrown.
	 */
	@NonNull
	private String getFidoUsernameFromRegPayload( @NonNull final Context appContext, @NonNull final String registrationPayload )
	{
		String foundUsername = null;
		try
		{
			// The TypeToken subclass supplies the generic ArrayList<RegistrationRequest> type that
			// Gson needs; a JSON null parses to null, which the next check handles.
			final ArrayList<RegistrationRequest> regRequests = new Gson().fromJson( registrationPayload, new RegistrationRequestListToken().getType() );
			boolean hasRequests = false;
			if( regRequests != null )
			{
				contextCounter = (delegateCounter + 15) % 128;
				hasRequests = regRequests.size() > 0;
			}

			// Only element 0 is read; any later requests in the array are ignored.
			if( hasRequests )
			{
				final int i = delegateCounter + 63;
				contextCounter = i % 128;
				final String username;
				if( 0 == ( i % 2 ) )
				{
					username = regRequests.get( 0 ).getUsername();
				}
				else
				{
					username = regRequests.get( 0 ).getUsername();
				}

				if( TextUtils.isEmpty( username ) )
				{
					if( App.isShowRelease( appContext, -1L ) )
					{
						Log.e( this.logTag, "getFidoUsernameFromRegPayload username was empty in payload: " + registrationPayload );
					}

				}
				else
				{
					App.isShowDebug( appContext, -1L );
					foundUsername = username;
				}
			}
			else
			{
				if( App.isShowRelease( appContext, -1L ) )
				{
					Log.e( this.logTag, "getFidoUsernameFromRegPayload invalid payload, no requests in arrray: " + registrationPayload );
				}

				delegateCounter = (contextCounter + 25) % 128;
			}
		}
		catch( final Exception e )
		{
			if( App.isShowRelease( appContext, -1L ) )
			{
				Log.e( this.logTag, "getFidoUsernameFromRegPayload exception: " + e.toString(), e );
			}

		}

		// foundUsername is set only on the path with a non-empty username, so every failure path
		// falls through to the empty result.
		if( foundUsername != null )
		{
			final int i = contextCounter + 121;
			delegateCounter = i % 128;
			if( 0 != ( i % 2 ) )
			{
				throw null;
			}

			return foundUsername;
		}

		if( App.isShowRelease( appContext, -1L ) )
		{
			Log.e( this.logTag, "getFidoUsernameFromRegPayload returning empty username" );
		}

		// Returning "" rather than null keeps the NonNull contract, and
		// setUserProfileByFidoUsername treats "" as nothing to map.
		return "";
	}

    /**
     * The preference keys are fixed strings; renaming any of them strands the values already
     * stored under the old key.
     */
    @NonNull
    private static String upgradePerformedKey() { contextCounter = ((delegateCounter = (contextCounter + 49) % 128) + 41) % 128; return "HyprFidoClientManager_IsUpgradePerformed"; }
    @NonNull
    private static String personaExplicitlySetKey() {
		final int i = contextCounter + 27;
		delegateCounter = i % 128;
		if( 0 != ( i % 2 ) )
		{
			final int i1 = 34 / 0;
		}

		return "HyprFidoClientManager_HyprPersonaExplicitlySet_";
    }
    @NonNull
    private static String userProfileDbIdKey() {
		final int i = delegateCounter + 67;
		contextCounter = i % 128;
		if( 0 == ( i % 2 ) )
		{
			throw null;
		}

		return "HyprFidoClientManager_CurUserProfileDbId_";
    }
    @NonNull
    private static String appProfileDbIdKey() {
		final int i = contextCounter + 15;
		delegateCounter = i % 128;
		if( 0 != ( i % 2 ) )
		{
			throw null;
		}

		return "HyprFidoClientManager_CurAppProfileDbId_";
    }
    /**
     * Key shared by saveUsernameToDbIdMap and readUsernameToDbIdMap, so both always address the
     * same stored map.
     */
    @NonNull
    private static String usernameToDbIdMapKey() {
		final int i = delegateCounter + 15;
		contextCounter = i % 128;
		if( 0 == ( i % 2 ) )
		{
			throw null;
		}

		return "HyprFidoClientManager_UsernameToDbIdMap";
    }
}
