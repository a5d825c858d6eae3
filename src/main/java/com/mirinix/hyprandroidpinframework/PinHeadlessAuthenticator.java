/*
 * Reports fixed metadata for a headless PIN passcode authenticator: a user-verification value, one
 * attestation type, an icon data URI, a title, a description, an identifier from getAaid and the
 * index 2. It also builds the intents for its screens. getActivityIntent always targets
 * IxroZaLaunchActivity. getActivityUiIntent uses a resource-configured class when it loads, and
 * otherwise IxroZaActivity, passing getAaid's value under "INTENT_KEY_AAID" either way. The
 * methods also update two static counters, and getUserVerification's result depends on them, so it
 * can change with the order of earlier calls on any instance.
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
 * Headless PIN authenticator
 */
@Keep
public final class PinHeadlessAuthenticator extends HyprBaseAuthenticator {

    // Counters that drive the obfuscation's control-flow checks
    private static int controlState = 0;
    /**
     * Shared by all instances with controlState. Every update adds a positive constant and takes %
     * 128, so both stay in 0..127.
     */
    private static int controlSeed = 1;
    private static final long serialVersionUID = 42L;

    @Override
    public final int getUserVerification() {
        int i = controlState;
        // i2 is controlState + 13. The verification value is 3 when that sum is even and 4 when it
        // is odd; from the initial controlState 0 the sum is 13, giving 4.
        int i2 = (i & 13) + (i | 13);
        controlSeed = i2 % 128;
        char c = i2 % 2 == 0 ? (char) 3 : 4;
        // Uses the original i, so controlSeed ends as (controlState + 23) % 128 and the value
        // stored two lines above does not survive the call.
        controlSeed = ((i ^ 23) + ((i & 23) << 1)) % 128;
        return c;
    }

    @NonNull
    @Override
    public final String getIcon() {
        // controlState becomes (controlSeed + 121) % 128; from the initial controlSeed 1 that is
        // 122.
        int i = controlSeed + 121;
        controlState = i % 128;
        if (i % 2 != 0) {
            int i2 = 28 / 0;
        }
        int i3 = controlState;
        // (i3 & 55) + (i3 | 55) equals controlState + 55. For example, 122 gives 177 and
        // controlSeed 177 % 128 = 49.
        int i4 = (i3 & 55) + (i3 | 55);
        controlSeed = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 17 / 0;
        }
        return "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGQAAABkCAYAAABw4pVUAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyhpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNi1jMTQ1IDc5LjE2MzQ5OSwgMjAxOC8wOC8xMy0xNjo0MDoyMiAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6MjU0RTIxRkFFQjYyMTFFOEFENUZDMzRCMEY1MENGMjEiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6MjU0RTIxRjlFQjYyMTFFOEFENUZDMzRCMEY1MENGMjEiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIDIwMTkgKE1hY2ludG9zaCkiPiA8eG1wTU06RGVyaXZlZEZyb20gc3RSZWY6aW5zdGFuY2VJRD0ieG1wLmlpZDpCOTVCNUIwNEVCNEYxMUU4OUY0Mjk5NjM2QzI3Nzg3QSIgc3RSZWY6ZG9jdW1lbnRJRD0ieG1wLmRpZDpCOTVCNUIwNUVCNEYxMUU4OUY0Mjk5NjM2QzI3Nzg3QSIvPiA8L3JkZjpEZXNjcmlwdGlvbj4gPC9yZGY6UkRGPiA8L3g6eG1wbWV0YT4gPD94cGFja2V0IGVuZD0iciI/PoVLKlQAAAPdSURBVHja7JxpiE1hHIfvNXZixlISspV9aYos5YsaSrYSTSmEUrbs+zISydJYxtgi0TDZChHig8J8GV/I8oEvM3Qla1myjd9b/6PT6dKdc+/VnHp+9XTnPef0v/ee57zbTE28pqYmRupO6nELEEIQghCCEIQQhCCEIAQhBCEEIQghCEEIQQhCCEIQQhBCEIIQghCEEIQghCAEIQQhBCEIIQhBCEEIQghCEEIQQhCCEIIQhJAMpf7/eJPcIbMa6OWxKH9fcWRN4Fwm3uK6+C7GZOHjl4pRorv4FTyp7xONHqIbnS8KrNlMdBN97FxLUSx6hiw/TMzztQd7tZXG4qiYELJ2L7HJ6njtLqKFtReIwigOWXvEVd30kQFRcb0cFwvFuJC1l4q9Yk6Sc+74jDRqTxXr7PMHM03sFoujKOSg1T8l2gdu5nhRJcL29+3ihygW+YGb6cbAN2J9yNol4rWYbQK89BP77ee1kROisfWE9YS2oswODxBb7WZO0TVvQ5a/J1aJRuKMaChaiwN2frqoDln7pYmtMQFd7Lj7Dk3FNnEtqqusueKRiXDpLHLcEyYZ99KsvVNcFl1FE9Hc5irveLqLhC0moJMd6yDuZLN3uMQz/Q/MNEcMtBvvxU22m33tr+KQPYFeLopbKZQfLgb52q1svPfniq24YtYTN4qHKdTuLya6e2LtHBteG/uuORfoeY/0YB2q60K+BL5EKrkhClK47oHoW8vabp5ZlMJ1p90wWsvaPyUko1uHbOxD1vuWoC7tbB3v5V2SFcylFGu7ldkIX7uNDYt/pi6xzHpGzHrh1RRrbxAVvrabn4rs1Uu5eOJrP6zzQ1agt+TYUDQicGq+nqx9aW4M4zY8jU6yAluegY+/LyA7ZvOh2/N8itzG0FJkMqqs/Ux8dBOvRAxOs/YSk3Hf2gnxwXrI2DRrTzIZz20J7FIpevtWctFaZdkufbV9IW8DV22bNrdMLdc1eSHLD7Xls5M72Y69stoxW253DFnbLXMPi29W+7Nvj5Pw7XUit+wtsTG80Nb2Xhc/r5ddthKbkcY85ea/mdbrvFwQO0ReYFNX256XawuBSt/xhE36P8WKbN20bP5y0f0+KSEBN20p7M9K8cJuYNg9yElxNsm5VSbpUsjapSbiWJJzt21pHJ19yF+GrzybEMskaEngXCbe4qm4m0aP+1fc3sM9UD18q7dYtib1OP/Zum6FP1AhhCAEIQQhCCEIQQhBCEIIQghCEEIQghCCEIQQhCCEIIQgBCEEIQghCEEIQQhCCEIIQhBCEIIQghCEEIQghCCEIAQhBCERzm8BBgCIidJ9uxd55AAAAABJRU5ErkJggg==";
    }

    @Override
    public final short getIndex() {
        int i = controlState;
        // XOR plus shifted AND is controlState + 19, kept mod 128 in controlSeed. The returned
        // index 2 ignores the counters.
        controlSeed = ((i ^ 19) + ((i & 19) << 1)) % 128;
        return (short) 2;
    }

    @Override
    @NonNull
    public final List<Short> getAttestationTypes() {
        controlState = (controlSeed + 47) % 128;
        // A one-element list that callers cannot modify; adding to it throws
        // UnsupportedOperationException.
        List<Short> shorts = Collections.unmodifiableList(Collections.singletonList((short) 15880));
        int i = controlState;
        // i2 is the new controlState + 89 by the AND/OR identity, stored mod 128 in controlSeed.
        int i2 = (i & 89) + (i | 89);
        controlSeed = i2 % 128;
        if (i2 % 2 != 0) {
            return shorts;
        }
        throw null;
    }

    @Override
    @NonNull
    public final String getTitle() {
        // controlSeed takes (controlState + 103) % 128; the title itself is a constant.
        int i = controlState + 103;
        controlSeed = i % 128;
        if (i % 2 == 0) {
            int i1 = 69 / 0;
        }
        return "HYPR Headless PIN";
    }

    @NonNull
    @Override
    public final String getDescription() {
        int i = controlSeed;
        // i2 is controlSeed + 113, stored mod 128 in controlState.
        int i2 = (i & 113) + (i | 113);
        controlState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return "HYPR Headless PIN - Passcode Authenticator 0045#0011";
    }

    @NonNull
    @Override
    public final Intent getActivityIntent(@NonNull HyprBaseActivity hyprBaseActivity) {
        // getAaid() runs before controlSeed is updated here. This intent always targets
        // IxroZaLaunchActivity; the resource override only affects getActivityUiIntent.
        Intent putExtra = new Intent(hyprBaseActivity, IxroZaLaunchActivity.class).putExtra("INTENT_KEY_AAID", getAaid());
        // getAaid writes only controlSeed, so this line replaces its result with (controlState +
        // 21) % 128.
        controlSeed = (controlState + 21) % 128;
        return putExtra;
    }

    @NonNull
    @Override
    public final String getAaid() {
        int i2 = controlState;
        // controlSeed first gets (controlState + 91) % 128, then on the return path (controlState
        // + 89) % 128 from the original value. From controlState 0, 91 is odd and controlSeed ends
        // at 89.
        int i = i2 + 91;
        controlSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        i2 += 89;
        controlSeed = i2 % 128;
        return "0045#0011";
    }

    @NonNull
    @Override
    public final Intent getActivityUiIntent(@NonNull HyprBaseActivity hyprBaseActivity) {
        Intent intent;
        try {
            // An optional activity class configured in resources replaces the default PIN screen
            String className = hyprBaseActivity.getString(R.string.hypr_pin_activity_class_override);
            App.isShowDebug(hyprBaseActivity, -1L);
            // Only a loadable class name gets past this line. A missing class, or a null value,
            // falls back to IxroZaActivity.
            Class.forName(className);
            intent = new Intent();
            intent.setClassName(hyprBaseActivity, className);
            // Same extra key as the fallback and getActivityIntent, so the target screen reads the
            // identifier the same way.
            intent.putExtra("INTENT_KEY_AAID", getAaid());
        } catch (NullPointerException | ClassNotFoundException unused) {
            if (App.isShowDebug(hyprBaseActivity, -1L)) {
                hyprBaseActivity.getString(R.string.hypr_pin_activity_class_override);
                // controlState moves to (controlSeed + 91) % 128 only when isShowDebug returns
                // true.
                controlState = (controlSeed + 91) % 128;
            }
            // This return skips the counter update that the override path performs below.
            return new Intent(hyprBaseActivity, IxroZaActivity.class).putExtra("INTENT_KEY_AAID", getAaid());
        }
        int i = controlSeed;
        // (i & 93) + (i | 93) is controlSeed + 93, stored mod 128 in controlState.
        int i2 = (i & 93) + (i | 93);
        controlState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return intent;
    }
}
