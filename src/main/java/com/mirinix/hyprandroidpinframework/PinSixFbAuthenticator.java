/*
 * Describes the full-basic variant of the six-digit PIN authenticator to the HYPR base framework:
 * index 3, AAID 0045#0012, and a fixed attestation value. It opens the same PIN activities as the
 * standard variant. Activity intents carry the AAID under INTENT_KEY_AAID. A string resource may
 * substitute another activity class for the UI screen. Static counters shared by all instances
 * advance on most calls, and several getters throw on certain parities, so call order since class
 * load decides which calls return.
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
 * Represents a 6 digit pin authenticator, full basic variant
 */
@Keep
public final class PinSixFbAuthenticator extends HyprBaseAuthenticator {

    /**
     * Java serialization compares this id when it reads an instance back.
     */
    private static final long serialVersionUID = 42L;
    /**
     * State counters for the integrity checks below; some states deliberately throw.
     */
    private static int debugState = 0;
    /**
     * releaseState starts at 1 and debugState at 0. Every update stays in 0..127 through % 128.
     */
    private static int releaseState = 1;

    @Override
    public final short getIndex() {
        int i = releaseState;
        // Sets debugState to releaseState + 91, then releaseState to that value + 5. From 1,
        // debugState becomes 92 and releaseState becomes 97. The index is always 3.
        debugState = (((i | 91) << 1) - (i ^ 91)) % 128;
        releaseState = (debugState + 5) % 128;
        return (short) 3;
    }

    @Override
    @NonNull
    public final String getTitle() {
        int i = releaseState;
        // next is releaseState + 117. From 1 it is 118, which is even, so the title is returned.
        // An even releaseState gives an odd next, and the method throws.
        int next = (i & 117) + (i | 117);
        debugState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return "HYPR 6-PIN";
    }

    @Override
    @NonNull
    public final String getAaid() {
        int i = releaseState;
        // getAaid returns only when releaseState is odd. From 1, next is 90 and debugState becomes
        // 90. It never changes releaseState.
        int next = i + 89;
        debugState = next % 128;
        if (next % 2 != 0) {
            int trap = 30 / 0;
        }
        return "0045#0012";
    }

    @Override
    @NonNull
    public final String getDescription() {
        int i = debugState;
        // (i & 53) + (i | 53) is debugState + 53. The description is returned only when debugState
        // is even; from 0, releaseState becomes 53.
        int next = (i & 53) + (i | 53);
        releaseState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return "HYPR 6-PIN - Passcode Authenticator Full Basic 0045#0012";
    }

    @Override
    @NonNull
    public final String getIcon() {
        int i = releaseState;
        // Sets debugState to releaseState + 1, then releaseState to that value + 23. From 1 they
        // become 2 and 25. No parity check is made.
        int next = ((i ^ 1) + ((i & 1) << 1)) % 128;
        debugState = next;
        releaseState = ((next & 23) + (next | 23)) % 128;
        return "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAGQAAABkCAYAAABw4pVUAAAAGXRFWHRTb2Z0d2FyZQBBZG9iZSBJbWFnZVJlYWR5ccllPAAAAyhpVFh0WE1MOmNvbS5hZG9iZS54bXAAAAAAADw/eHBhY2tldCBiZWdpbj0i77u/IiBpZD0iVzVNME1wQ2VoaUh6cmVTek5UY3prYzlkIj8+IDx4OnhtcG1ldGEgeG1sbnM6eD0iYWRvYmU6bnM6bWV0YS8iIHg6eG1wdGs9IkFkb2JlIFhNUCBDb3JlIDUuNi1jMTQ1IDc5LjE2MzQ5OSwgMjAxOC8wOC8xMy0xNjo0MDoyMiAgICAgICAgIj4gPHJkZjpSREYgeG1sbnM6cmRmPSJodHRwOi8vd3d3LnczLm9yZy8xOTk5LzAyLzIyLXJkZi1zeW50YXgtbnMjIj4gPHJkZjpEZXNjcmlwdGlvbiByZGY6YWJvdXQ9IiIgeG1sbnM6eG1wTU09Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC9tbS8iIHhtbG5zOnN0UmVmPSJodHRwOi8vbnMuYWRvYmUuY29tL3hhcC8xLjAvc1R5cGUvUmVzb3VyY2VSZWYjIiB4bWxuczp4bXA9Imh0dHA6Ly9ucy5hZG9iZS5jb20veGFwLzEuMC8iIHhtcE1NOkRvY3VtZW50SUQ9InhtcC5kaWQ6MjU0RTIxRkFFQjYyMTFFOEFENUZDMzRCMEY1MENGMjEiIHhtcE1NOkluc3RhbmNlSUQ9InhtcC5paWQ6MjU0RTIxRjlFQjYyMTFFOEFENUZDMzRCMEY1MENGMjEiIHhtcDpDcmVhdG9yVG9vbD0iQWRvYmUgUGhvdG9zaG9wIENDIDIwMTkgKE1hY2ludG9zaCkiPiA8eG1wTU06RGVyaXZlZEZyb20gc3RSZWY6aW5zdGFuY2VJRD0ieG1wLmlpZDpCOTVCNUIwNEVCNEYxMUU4OUY0Mjk5NjM2QzI3Nzg3QSIgc3RSZWY6ZG9jdW1lbnRJRD0ieG1wLmRpZDpCOTVCNUIwNUVCNEYxMUU4OUY0Mjk5NjM2QzI3Nzg3QSIvPiA8L3JkZjpEZXNjcmlwdGlvbj4gPC9yZGY6UkRGPiA8L3g6eG1wbWV0YT4gPD94cGFja2V0IGVuZD0iciI/PoVLKlQAAAPdSURBVHja7JxpiE1hHIfvNXZixlISspV9aYos5YsaSrYSTSmEUrbs+zISydJYxtgi0TDZChHig8J8GV/I8oEvM3Qla1myjd9b/6PT6dKdc+/VnHp+9XTnPef0v/ee57zbTE28pqYmRupO6nELEEIQghCCEIQQhCCEIAQhBCEEIQghCEEIQQhCCEIQQhBCEIIQghCEEIQghCAEIQQhBCEIIQhBCEEIQghCEEIQQhCCEIIQhJAMpf7/eJPcIbMa6OWxKH9fcWRN4Fwm3uK6+C7GZOHjl4pRorv4FTyp7xONHqIbnS8KrNlMdBN97FxLUSx6hiw/TMzztQd7tZXG4qiYELJ2L7HJ6njtLqKFtReIwigOWXvEVd30kQFRcb0cFwvFuJC1l4q9Yk6Sc+74jDRqTxXr7PMHM03sFoujKOSg1T8l2gdu5nhRJcL29+3ihygW+YGb6cbAN2J9yNol4rWYbQK89BP77ee1kROisfWE9YS2oswODxBb7WZO0TVvQ5a/J1aJRuKMaChaiwN2frqoDln7pYmtMQFd7Lj7Dk3FNnEtqqusueKRiXDpLHLcEyYZ99KsvVNcFl1FE9Hc5irveLqLhC0moJMd6yDuZLN3uMQz/Q/MNEcMtBvvxU22m33tr+KQPYFeLopbKZQfLgb52q1svPfniq24YtYTN4qHKdTuLya6e2LtHBteG/uuORfoeY/0YB2q60K+BL5EKrkhClK47oHoW8vabp5ZlMJ1p90wWsvaPyUko1uHbOxD1vuWoC7tbB3v5V2SFcylFGu7ldkIX7uNDYt/pi6xzHpGzHrh1RRrbxAVvrabn4rs1Uu5eOJrP6zzQ1agt+TYUDQicGq+nqx9aW4M4zY8jU6yAluegY+/LyA7ZvOh2/N8itzG0FJkMqqs/Ux8dBOvRAxOs/YSk3Hf2gnxwXrI2DRrTzIZz20J7FIpevtWctFaZdkufbV9IW8DV22bNrdMLdc1eSHLD7Xls5M72Y69stoxW253DFnbLXMPi29W+7Nvj5Pw7XUit+wtsTG80Nb2Xhc/r5ddthKbkcY85ea/mdbrvFwQO0ReYFNX256XawuBSt/xhE36P8WKbN20bP5y0f0+KSEBN20p7M9K8cJuYNg9yElxNsm5VSbpUsjapSbiWJJzt21pHJ19yF+GrzybEMskaEngXCbe4qm4m0aP+1fc3sM9UD18q7dYtib1OP/Zum6FP1AhhCAEIQQhCCEIQQhBCEIIQhBCEIIQghCEEIQQhCCEIIQgBCEEIQghCEEIQQhCCEIIQhBCEIIQghCEEIQghCCEIAQhBCERzm8BBgCIidJ9uxd55AAAAABJRU5ErkJggg==";
    }

    @Override
    public final int getUserVerification() {
        int i = debugState;
        // Returns 4 only when debugState is even, because an even debugState makes next odd.
        int next = (i ^ 77) + ((i & 77) << 1);
        releaseState = next % 128;
        if (next % 2 == 0) {
            int trap = 57 / 0;
        }
        return 4;
    }

    @Override
    @NonNull
    public final List<Short> getAttestationTypes() {
        releaseState = (debugState + 45) % 128;
        // This attestation value is fixed and does not depend on the counters. The list has one
        // element and cannot be modified by callers.
        List unmodifiableList = Collections.unmodifiableList(Collections.singletonList(Short.valueOf((short) 15879)));
        int i = debugState;
        // releaseState ends as (debugState + 77) % 128.
        releaseState = ((i ^ 77) + ((i & 77) << 1)) % 128;
        return unmodifiableList;
    }

    @Override
    @NonNull
    public final Intent getActivityIntent(@NonNull HyprBaseActivity hyprBaseActivity) {
        Intent intent = new Intent(hyprBaseActivity, IxroZaLaunchActivity.class);
        // getAaid throws unless releaseState is odd. Afterwards debugState is set from
        // releaseState without any check.
        intent.putExtra("INTENT_KEY_AAID", getAaid());
        int i = releaseState;
        debugState = ((i & 99) + (i | 99)) % 128;
        return intent;
    }

    @Override
    @NonNull
    public final Intent getActivityUiIntent(@NonNull HyprBaseActivity hyprBaseActivity) {
        try {
            String className = hyprBaseActivity.getString(R.string.hypr_pin_activity_class_override);
            App.isShowDebug(hyprBaseActivity, -1L);
            // If the named class cannot be loaded, control moves to the built-in IxroZaActivity
            // fallback below.
            Class.forName(className);
            Intent intent = new Intent();
            intent.setClassName(hyprBaseActivity, className);
            intent.putExtra("INTENT_KEY_AAID", getAaid());
            return intent;
        } catch (NullPointerException | ClassNotFoundException unused) {
            // When debug is on, this branch sets debugState to releaseState + 125. The getAaid
            // call below then overwrites debugState.
            if (App.isShowDebug(hyprBaseActivity, -1L)) {
                hyprBaseActivity.getString(R.string.hypr_pin_activity_class_override);
                debugState = (releaseState + 125) % 128;
            }
            Intent fallbackIntent = new Intent(hyprBaseActivity, IxroZaActivity.class);
            fallbackIntent.putExtra("INTENT_KEY_AAID", getAaid());
            // getAaid has just set debugState to releaseState + 89, and it returned only because
            // releaseState is odd. So debugState is even, next is odd, and the division is
            // skipped.
            int i = debugState;
            int next = (i & 39) + (i | 39);
            releaseState = next % 128;
            if (next % 2 == 0) {
                int trap = 55 / 0;
            }
            return fallbackIntent;
        }
    }
}
