/*
 * Reports fixed metadata for a PIN passcode authenticator: a user-verification value, one
 * attestation type, an icon data URI, a title, a description, an identifier string from getAaid
 * and an index. It also builds intents that open the PIN screens. getActivityIntent always targets
 * IxroZaLaunchActivity. getActivityUiIntent targets a class named in string resources when that
 * class can be loaded, and otherwise IxroZaActivity. Both intents carry getAaid's value under
 * "INTENT_KEY_AAID". Alongside their results, the getters update two static counters, so the
 * counter values depend on the order of calls across all instances.
 */
package com.mirinix.hyprandroidpinframework;

import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprBaseAuthenticator;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivity;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaLaunchActivity;

import java.util.Collections;
import java.util.List;

/**
 * Four digit PIN authenticator
 */
@Keep
public final class PinFourAuthenticator extends HyprBaseAuthenticator {

    // Counters that drive the obfuscation's control-flow checks
    private static int controlSeed = 1;
    /**
     * Static, so shared by every instance together with controlSeed. Both start non-negative, and
     * each update adds a positive constant before taking % 128, so they stay in 0..127.
     */
    private static int controlState = 0;
    private static final long serialVersionUID = 42L;

    @Override
    public final int getUserVerification() {
        // From the initial controlSeed 1 and controlState 0, a first call sets controlSeed to (0 +
        // 19) % 128 = 19 and controlState to (19 + 63) % 128 = 82. The returned 4 depends on
        // neither.
        controlState = ((controlSeed = (controlState + 19) % 128) + 63) % 128;
        return 4;
    }

    @Override
    @NonNull
    public final List<Short> getAttestationTypes() {
        controlState = (controlSeed + 51) % 128;
        // The list holds one element and cannot be modified; adding to it throws
        // UnsupportedOperationException.
        List<Short> shorts = Collections.unmodifiableList(Collections.singletonList((short) 15880));
        int i = controlSeed;
        // (i & 45) + (i | 45) equals i + 45, because the AND counts shared bits once more than the
        // OR leaves out. With controlSeed 19 this gives 64.
        int i3 = (i & 45) + (i | 45);
        controlState = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 71 / 0;
        }
        return shorts;
    }

    @NonNull
    @Override
    public final String getIcon() {
        int i = controlState;
        // By the same identity, controlSeed becomes (controlState + 83) % 128 and controlState
        // becomes that plus 95, mod 128. For example, controlState 82 gives controlSeed 165 % 128
        // = 37 and controlState 132 % 128 = 4.
        controlState = ((controlSeed = ((i & 83) + (i | 83)) % 128) + 95) % 128;
        return "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGQAAABkCAYAAABw4pVUAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyhpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNi1jMTQ1IDc5LjE2MzQ5OSwgMjAxOC8wOC8xMy0xNjo0MDoyMiAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6MjU0RTIxRkFFQjYyMTFFOEFENUZDMzRCMEY1MENGMjEiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6MjU0RTIxRjlFQjYyMTFFOEFENUZDMzRCMEY1MENGMjEiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIDIwMTkgKE1hY2ludG9zaCkiPiA8eG1wTU06RGVyaXZlZEZyb20gc3RSZWY6aW5zdGFuY2VJRD0ieG1wLmlpZDpCOTVCNUIwNEVCNEYxMUU4OUY0Mjk5NjM2QzI3Nzg3QSIgc3RSZWY6ZG9jdW1lbnRJRD0ieG1wLmRpZDpCOTVCNUIwNUVCNEYxMUU4OUY0Mjk5NjM2QzI3Nzg3QSIvPiA8L3JkZjpEZXNjcmlwdGlvbj4gPC9yZGY6UkRGPiA8L3g6eG1wbWV0YT4gPD94cGFja2V0IGVuZD0iciI/PoVLKlQAAAPdSURBVHja7JxpiE1hHIfvNXZixlISspV9aYos5YsaSrYSTSmEUrbs+zISydJYxtgi0TDZChHig8J8GV/I8oEvM3Qla1myjd9b/6PT6dKdc+/VnHp+9XTnPef0v/ee57zbTE28pqYmRupO6nELEEIQghCCEIQQhCCEIAQhBCEEIQghCEEIQQhCCEIQQhBCEIIQghCEEIQghCAEIQQhBCEIIQhBCEEIQghCEEIQQhCCEIIQhJAMpf7/eJPcIbMa6OWxKH9fcWRN4Fwm3uK6+C7GZOHjl4pRorv4FTyp7xONHqIbnS8KrNlMdBN97FxLUSx6hiw/TMzztQd7tZXG4qiYELJ2L7HJ6njtLqKFtReIwigOWXvEVd30kQFRcb0cFwvFuJC1l4q9Yk6Sc+74jDRqTxXr7PMHM03sFoujKOSg1T8l2gdu5nhRJcL29+3ihygW+YGb6cbAN2J9yNol4rWYbQK89BP77ee1kROisfWE9YS2oswODxBb7WZO0TVvQ5a/J1aJRuKMaChaiwN2frqoDln7pYmtMQFd7Lj7Dk3FNnEtqqusueKRiXDpLHLcEyYZ99KsvVNcFl1FE9Hc5irveLqLhC0moJMd6yDuZLN3uMQz/Q/MNEcMtBvvxU22m33tr+KQPYFeLopbKZQfLgb52q1svPfniq24YtYTN4qHKdTuLya6e2LtHBteG/uuORfoeY/0YB2q60K+BL5EKrkhClK47oHoW8vabp5ZlMJ1p90wWsvaPyUko1uHbOxD1vuWoC7tbB3v5V2SFcylFGu7ldkIX7uNDYt/pi6xzHpGzHrh1RRrbxAVvrabn4rs1Uu5eOJrP6zzQ1agt+TYUDQicGq+nqx9aW4M4zY8jU6yAluegY+/LyA7ZvOh2/N8itzG0FJkMqqs/Ux8dBOvRAxOs/YSk3Hf2gnxwXrI2DRrTzIZz20J7FIpevtWctFaZdkufbV9IW8DV22bNrdMLdc1eSHLD7Xls5M72Y69stoxW253DFnbLXMPi29W+7Nvj5Pw7XUit+wtsTG80Nb2Xhc/r5ddthKbkcY85ea/mdbrvFwQO0ReYFNX256XawuBSt/xhE36P8WKbN20bP5y0f0+KSEBN20p7M9K8cJuYNg9yElxNsm5VSbpUsjapSbiWJJzt21pHJ19yF+GrzybEMskaEngXCbe4qm4m0aP+1fc3sM9UD18q7dYtib1OP/Zum6FP1AhhCAEIQQhCCEIQQhBCEIIQghCEEIQghCCEIQQhCCEIIQgBCEEIQghCEEIQQhCCEIIQhBCEIIQghCEEIQghCCEIAQhBCERzm8BBgCIidJ9uxd55AAAAABJRU5ErkJggg==";
    }

    @NonNull
    @Override
    public final String getDescription() {
        int i = controlState;
        // i2 equals controlState + 21 and is stored mod 128 in controlSeed. The parity of that sum
        // picks the branch below.
        int i2 = (i & 21) + (i | 21);
        controlSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return "HYPR 4-PIN - Passcode Authenticator 0045#0010";
        }
        throw null;
    }

    @NonNull
    @Override
    public final Intent getActivityIntent(@NonNull HyprBaseActivity hyprBaseActivity) {
        // getAaid() runs before the counters below are read, so its own counter updates are
        // already applied. This intent always targets IxroZaLaunchActivity; the resource override
        // only affects getActivityUiIntent.
        Intent putExtra = new Intent(hyprBaseActivity, IxroZaLaunchActivity.class).putExtra("INTENT_KEY_AAID", getAaid());
        int i = controlSeed;
        // (i & 17) + (i | 17) is controlSeed + 17, kept mod 128 in controlState.
        int i2 = (i & 17) + (i | 17);
        controlState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 94 / 0;
        }
        return putExtra;
    }

    @Override
    @NonNull
    public final String getTitle() {
        int i = controlState;
        // controlSeed becomes (controlState + 33) % 128 and i2 adds 123 to it. For example,
        // controlState 4 gives controlSeed 37, i2 160, and then controlState 32.
        int i2 = (controlSeed = ((i & 33) + (i | 33)) % 128) + 123;
        controlState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return "HYPR 4-PIN";
    }

    @NonNull
    @Override
    public final String getAaid() {
        int i = controlSeed;
        // (i ^ 89) + ((i & 89) << 1) is i + 89, because XOR adds without carries and the shifted
        // AND supplies them. With controlSeed 37 this gives 126, which is even, so the identifier
        // is returned.
        int i2 = (i ^ 89) + ((i & 89) << 1);
        controlState = i2 % 128;
        if (i2 % 2 == 0) {
            return "0045#0010";
        }
        throw null;
    }

    @NonNull
    @Override
    public final Intent getActivityUiIntent(@NonNull HyprBaseActivity hyprBaseActivity) {
        Intent intent;
        try {
            // An optional activity class configured in resources replaces the default PIN screen
            String className = hyprBaseActivity.getString(R.string.hypr_pin_activity_class_override);
            App.isShowDebug(hyprBaseActivity, -1L);
            // Used only to check that the name loads. A null name throws NullPointerException and
            // an unknown one throws ClassNotFoundException, and both go to the fallback below.
            Class.forName(className);
            intent = new Intent();
            // With a Context argument, setClassName builds an explicit intent for that class
            // inside the calling app's own package.
            intent.setClassName(hyprBaseActivity, className);
            intent.putExtra("INTENT_KEY_AAID", getAaid());
        } catch (NullPointerException | ClassNotFoundException unused) {
            if (App.isShowDebug(hyprBaseActivity, -1L)) {
                hyprBaseActivity.getString(R.string.hypr_pin_activity_class_override);
                int i3 = controlState;
                // ((i3 | 93) << 1) - (i3 ^ 93) equals i3 + 93, since twice the OR minus the XOR
                // leaves the sum. So controlSeed becomes (controlState + 93) % 128.
                controlSeed = (((i3 | 93) << 1) - (i3 ^ 93)) % 128;
            }
            // On the fallback path the same AAID extra goes to the built-in IxroZaActivity.
            Intent putExtra = new Intent(hyprBaseActivity, IxroZaActivity.class).putExtra("INTENT_KEY_AAID", getAaid());
            int i7 = controlState;
            // Same identity with 11: for example, controlState 32 gives controlSeed 43.
            controlSeed = (((i7 | 11) << 1) - (i7 ^ 11)) % 128;
            return putExtra;
        }
        int i = controlState;
        // On the override path, controlSeed becomes (controlState + 5) % 128 before the explicit
        // intent is returned.
        controlSeed = (((i | 5) << 1) - (i ^ 5)) % 128;
        return intent;
    }

    @Override
    public final short getIndex() {
        int state = controlState;
        int i = state + 35;
        controlSeed = i % 128;
        // The index is 0 when controlState + 35 is even and 1 when it is odd, so the result varies
        // with earlier calls. From the initial controlState 0, 35 is odd, giving 1.
        int index = i % 2 == 0 ? 0 : 1;
        // controlSeed is then set to (controlState + 11) % 128, replacing the value set above.
        state += 11;
        controlSeed = state % 128;
        return (short) index;
    }
}
