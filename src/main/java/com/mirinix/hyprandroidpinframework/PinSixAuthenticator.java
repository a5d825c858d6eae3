/*
 * Describes a six-digit PIN authenticator to the HYPR base framework through fixed values: title,
 * AAID, description, icon data URI, user-verification value, attestation type and index. It also
 * builds the intents that open the PIN screens. Both activity intents carry the AAID under the
 * INTENT_KEY_AAID extra. Most methods also advance two static counters that all instances share.
 * Several methods throw on certain counter parities, so whether a call returns depends on which
 * methods ran before it since the class was loaded. getActivityUiIntent lets a string resource
 * name a replacement activity class.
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
 * Represents a built in 6 digit pin based authenticator
 */
@Keep
public final class PinSixAuthenticator extends HyprBaseAuthenticator {

    /**
     * Java serialization compares this id when it reads an instance back, so changing it breaks
     * reading stored instances.
     */
    private static final long serialVersionUID = 42L;
    /**
     * State counters for the integrity checks below; some states deliberately throw.
     */
    private static int debugState;
    /**
     * Both counters are static, so every instance and every method reads and writes the same pair.
     * Each update is reduced modulo 128, which keeps the values in 0..127, and the sums below
     * cannot overflow.
     */
    private static int releaseState = 1;

    @Override
    public final short getIndex() {
        int i = debugState;
        // ((i | k) << 1) - (i ^ k) equals i + k, so this sets releaseState to (debugState + 45) %
        // 128. From the initial 0 it becomes 45. The index returned is always 0.
        releaseState = (((i | 45) << 1) - (i ^ 45)) % 128;
        return (short) 0;
    }

    @Override
    @NonNull
    public final String getTitle() {
        int i = releaseState;
        // next is releaseState + 21. From the initial 1 it is 22, which is even, so the division
        // is skipped.
        int next = ((i | 21) << 1) - (i ^ 21);
        debugState = next % 128;
        // An odd next makes the division by zero throw ArithmeticException. Because 21 and 55 are
        // both odd, getTitle returns only when releaseState is odd.
        if (next % 2 != 0) {
            int trap = 72 / 0;
        }
        // The code reuses the original i, not the updated debugState. With i = 1 this gives 56, so
        // the title is returned.
        int later = ((i | 55) << 1) - (i ^ 55);
        debugState = later % 128;
        if (later % 2 != 0) {
            throw null;
        }
        return "HYPR 6-PIN";
    }

    @Override
    @NonNull
    public final String getAaid() {
        int i = debugState;
        // (i & k) + (i | k) equals i + k. The method therefore returns only when debugState is
        // even. From 0, next is 29 and releaseState becomes 29.
        int next = (i & 29) + (i | 29);
        releaseState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return "0045#0001";
    }

    @Override
    @NonNull
    public final String getDescription() {
        int i = releaseState;
        // next and later both add an odd constant to the same releaseState, so they share a
        // parity. The description is returned only when releaseState is odd.
        int next = (i ^ 123) + ((i & 123) << 1);
        debugState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        String description = "HYPR 6-PIN - Passcode Authenticator 0045#0001";
        int later = (i & 51) + (i | 51);
        debugState = later % 128;
        if (later % 2 != 0) {
            int trap = 82 / 0;
        }
        return description;
    }

    @Override
    @NonNull
    public final String getIcon() {
        int i = releaseState;
        // Sets debugState to (releaseState + 99) % 128 and never throws. The returned PNG data URI
        // is a fixed string.
        debugState = ((i ^ 99) + ((i & 99) << 1)) % 128;
        return "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGQAAABkCAYAAABw4pVUAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyhpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNi1jMTQ1IDc5LjE2MzQ5OSwgMjAxOC8wOC8xMy0xNjo0MDoyMiAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6MjU0RTIxRkFFQjYyMTFFOEFENUZDMzRCMEY1MENGMjEiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6MjU0RTIxRjlFQjYyMTFFOEFENUZDMzRCMEY1MENGMjEiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIDIwMTkgKE1hY2ludG9zaCkiPiA8eG1wTU06RGVyaXZlZEZyb20gc3RSZWY6aW5zdGFuY2VJRD0ieG1wLmlpZDpCOTVCNUIwNEVCNEYxMUU4OUY0Mjk5NjM2QzI3Nzg3QSIgc3RSZWY6ZG9jdW1lbnRJRD0ieG1wLmRpZDpCOTVCNUIwNUVCNEYxMUU4OUY0Mjk5NjM2QzI3Nzg3QSIvPiA8L3JkZjpEZXNjcmlwdGlvbj4gPC9yZGY6UkRGPiA8L3g6eG1wbWV0YT4gPD94cGFja2V0IGVuZD0iciI/PoVLKlQAAAPdSURBVHja7JxpiE1hHIfvNXZixlISspV9aYos5YsaSrYSTSmEUrbs+zISydJYxtgi0TDZChHig8J8GV/I8oEvM3Qla1myjd9b/6PT6dKdc+/VnHp+9XTnPef0v/ee57zbTE28pqYmRupO6nELEEIQghCCEIQQhCCEIAQhBCEEIQghCEEIQQhCCEIQQhBCEIIQghCEEIQghCAEIQQhBCEIIQhBCEEIQghCEEIQQhCCEIIQhJAMpf7/eJPcIbMa6OWxKH9fcWRN4Fwm3uK6+C7GZOHjl4pRorv4FTyp7xONHqIbnS8KrNlMdBN97FxLUSx6hiw/TMzztQd7tZXG4qiYELJ2L7HJ6njtLqKFtReIwigOWXvEVd30kQFRcb0cFwvFuJC1l4q9Yk6Sc+74jDRqTxXr7PMHM03sFoujKOSg1T8l2gdu5nhRJcL29+3ihygW+YGb6cbAN2J9yNol4rWYbQK89BP77ee1kROisfWE9YS2oswODxBb7WZO0TVvQ5a/J1aJRuKMaChaiwN2frqoDln7pYmtMQFd7Lj7Dk3FNnEtqqusueKRiXDpLHLcEyYZ99KsvVNcFl1FE9Hc5irveLqLhC0moJMd6yDuZLN3uMQz/Q/MNEcMtBvvxU22m33tr+KQPYFeLopbKZQfLgb52q1svPfniq24YtYTN4qHKdTuLya6e2LtHBteG/uuORfoeY/0YB2q60K+BL5EKrkhClK47oHoW8vabp5ZlMJ1p90wWsvaPyUko1uHbOxD1vuWoC7tbB3v5V2SFcylFGu7ldkIX7uNDYt/pi6xzHpGzHrh1RRrbxAVvrabn4rs1Uu5eOJrP6zzQ1agt+TYUDQicGq+nqx9aW4M4zY8jU6yAluegY+/LyA7ZvOh2/N8itzG0FJkMqqs/Ux8dBOvRAxOs/YSk3Hf2gnxwXrI2DRrTzIZz20J7FIpevtWctFaZdkufbV9IW8DV22bNrdMLdc1eSHLD7Xls5M72Y69stoxW253DFnbLXMPi29W+7Nvj5Pw7XUit+wtsTG80Nb2Xhc/r5ddthKbkcY85ea/mdbrvFwQO0ReYFNX256XawuBSt/xhE36P8WKbN20bP5y0f0+KSEBN20p7M9K8cJuYNg9yElxNsm5VSbpUsjapSbiWJJzt21pHJ19yF+GrzybEMskaEngXCbe4qm4m0aP+1fc3sM9UD18q7dYtib1OP/Zum6FP1AhhCAEIQQhCCEIQQhBCEIIQhBCEIIQghCEEIQQhCCEIIQgBCEEIQghCEEIQQhCCEIIQhBCEIIQghCEEIQghCCEIAQhBCERzm8BBgCIidJ9uxd55AAAAABJRU5ErkJggg==";
    }

    @Override
    public final int getUserVerification() {
        int i = releaseState;
        debugState = (((i | 59) << 1) - (i ^ 59)) % 128;
        int current = debugState;
        // next works out to releaseState + 59 + 57. From releaseState 1: debugState becomes 60,
        // next becomes 117, which is odd, so the method returns 4 and releaseState becomes 117. An
        // even releaseState throws instead.
        int next = (current ^ 57) + ((current & 57) << 1);
        releaseState = next % 128;
        if (next % 2 == 0) {
            int trap = 70 / 0;
        }
        return 4;
    }

    @Override
    @NonNull
    public final List<Short> getAttestationTypes() {
        int i = debugState;
        int next = ((i | 15) << 1) - (i ^ 15);
        releaseState = next % 128;
        // The value depends on the parity of debugState + 15. From debugState 0, next is 15, which
        // is odd, so the list holds 15880. An odd debugState gives 12720. The single-element list
        // cannot be modified by callers.
        List unmodifiableList = Collections.unmodifiableList(Collections.singletonList(Short.valueOf(next % 2 == 0 ? (short) 12720 : (short) 15880)));
        return unmodifiableList;
    }

    @Override
    @NonNull
    public final Intent getActivityIntent(@NonNull HyprBaseActivity hyprBaseActivity) {
        Intent intent = new Intent(hyprBaseActivity, IxroZaLaunchActivity.class);
        // getAaid throws unless debugState is even, and it changes only releaseState.
        intent.putExtra("INTENT_KEY_AAID", getAaid());
        int i = debugState;
        int next = (i ^ 77) + ((i & 77) << 1);
        releaseState = next % 128;
        // Reaching this line means debugState is even, so next is odd and the throw is not taken.
        if (next % 2 == 0) {
            throw null;
        }
        return intent;
    }

    @Override
    @NonNull
    public final Intent getActivityUiIntent(@NonNull HyprBaseActivity hyprBaseActivity) {
        try {
            // The class name comes from a string resource, so an app can point the UI intent at
            // its own activity.
            String className = hyprBaseActivity.getString(R.string.hypr_pin_activity_class_override);
            App.isShowDebug(hyprBaseActivity, -1L);
            // Class.forName throws ClassNotFoundException when the override names no loadable
            // class, and NullPointerException when the name is null. Either one falls through to
            // the built-in IxroZaActivity below. The isShowDebug result is not used on this path.
            Class.forName(className);
            // The intent is explicit by class name within the calling activity's package. A
            // NullPointerException thrown by getAaid here is also caught below and leads to the
            // fallback path.
            Intent intent = new Intent();
            intent.setClassName(hyprBaseActivity, className);
            intent.putExtra("INTENT_KEY_AAID", getAaid());
            int current = releaseState;
            debugState = ((current ^ 7) + ((current & 7) << 1)) % 128;
            return intent;
        } catch (NullPointerException | ClassNotFoundException unused) {
            // When debug is on, this branch only advances debugState to releaseState + 21.
            if (App.isShowDebug(hyprBaseActivity, -1L)) {
                hyprBaseActivity.getString(R.string.hypr_pin_activity_class_override);
                int i = releaseState;
                debugState = (((i | 21) << 1) - (i ^ 21)) % 128;
            }
            // The fallback opens the framework's own PIN activity and carries the same AAID extra.
            // It then sets releaseState to debugState + 77.
            Intent fallbackIntent = new Intent(hyprBaseActivity, IxroZaActivity.class);
            fallbackIntent.putExtra("INTENT_KEY_AAID", getAaid());
            int current = debugState;
            releaseState = ((current & 77) + (current | 77)) % 128;
            return fallbackIntent;
        }
    }
}
