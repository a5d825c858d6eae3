/*
 * Lists the signals a screen can emit as variants of one marker interface with no methods. Events
 * without arguments are singletons reached through INSTANCE. They do not override equals, so they
 * compare by identity, and a handler that checks equality must use the shared INSTANCE. Each event
 * that carries a value holds a single boolean, either a checkbox's new state or a dialog's confirm
 * flag. These events compare, hash and print by that boolean, so two events built with the same
 * flag are equal.
 */
package com.mivania.tordetor.subfeature.valrevan;

public interface ValreVanEvent {

    /**
     * Has no fields and no equals override, so an object created with new would not equal INSTANCE
     * under equals.
     */
    public static final class BackClicked implements ValreVanEvent {
        public static final BackClicked INSTANCE = new BackClicked();
    }

    public static final class CloseClicked implements ValreVanEvent {
        public static final CloseClicked INSTANCE = new CloseClicked();
    }

    /**
     * Like the other argument-free events, a handler can match this one by its type or by identity
     * with INSTANCE.
     */
    public static final class ContinueClicked implements ValreVanEvent {
        public static final ContinueClicked INSTANCE = new ContinueClicked();
    }

    public static final class NavigateUp implements ValreVanEvent {
        public static final NavigateUp INSTANCE = new NavigateUp();
    }

    public static final class RetryClicked implements ValreVanEvent {
        public static final RetryClicked INSTANCE = new RetryClicked();
    }

    /**
     * A singleton with no payload; any data needed to submit has to come from the handler's own
     * state, not from the event.
     */
    public static final class SubmitClicked implements ValreVanEvent {
        public static final SubmitClicked INSTANCE = new SubmitClicked();
    }

    public static final class TermsLinkClicked implements ValreVanEvent {
        public static final TermsLinkClicked INSTANCE = new TermsLinkClicked();
    }

    public static final class UploadClicked implements ValreVanEvent {
        public static final UploadClicked INSTANCE = new UploadClicked();
    }

    /**
     * Carries no data, the same as the click events above it.
     */
    public static final class ViewCreated implements ValreVanEvent {
        public static final ViewCreated INSTANCE = new ViewCreated();
    }

    /**
     * Holds the new state of the advisory checkbox, so a handler gets the value directly instead
     * of toggling its own copy.
     */
    public static final class AdvisoryCheckedChanged implements ValreVanEvent {
        public final boolean checked;

        public AdvisoryCheckedChanged(boolean checked) {
            this.checked = checked;
        }

        public final boolean getChecked() {
            return this.checked;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AdvisoryCheckedChanged)) {
                return false;
            }
            AdvisoryCheckedChanged that = (AdvisoryCheckedChanged) other;
            // Equality rests only on checked; for example, new AdvisoryCheckedChanged(true) equals
            // another new AdvisoryCheckedChanged(true) but not one built with false.
            return this.checked == that.checked;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so equal events always hash
            // alike.
            return Boolean.hashCode(this.checked);
        }

        @Override
        public String toString() {
            return "AdvisoryCheckedChanged(checked=" + this.checked + ")";
        }
    }

    /**
     * Carries the dialog's boolean outcome, which handlers read through getConfirmAction.
     */
    public static final class CancelDialogAction implements ValreVanEvent {
        public final boolean confirmAction;

        public CancelDialogAction(boolean confirmAction) {
            this.confirmAction = confirmAction;
        }

        public final boolean getConfirmAction() {
            return this.confirmAction;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CancelDialogAction)) {
                return false;
            }
            CancelDialogAction that = (CancelDialogAction) other;
            // Two CancelDialogAction objects are equal exactly when their confirmAction flags
            // match.
            return this.confirmAction == that.confirmAction;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.confirmAction);
        }

        @Override
        public String toString() {
            // The printed label reads isConfirmAction while the field is named confirmAction, so
            // log output uses the label form.
            return "CancelDialogAction(isConfirmAction=" + this.confirmAction + ")";
        }
    }

    /**
     * Holds the new state of the marketing checkbox; it follows the same value-equality pattern as
     * AdvisoryCheckedChanged.
     */
    public static final class MarketingCheckedChanged implements ValreVanEvent {
        public final boolean checked;

        public MarketingCheckedChanged(boolean checked) {
            this.checked = checked;
        }

        public final boolean getChecked() {
            return this.checked;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof MarketingCheckedChanged)) {
                return false;
            }
            MarketingCheckedChanged that = (MarketingCheckedChanged) other;
            // Only checked is compared, so repeated events with the same state are equal to one
            // another.
            return this.checked == that.checked;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.checked);
        }

        @Override
        public String toString() {
            return "MarketingCheckedChanged(checked=" + this.checked + ")";
        }
    }

    /**
     * Holds the new state of the surveys checkbox; equality, hash and text all depend only on
     * checked.
     */
    public static final class SurveysCheckedChanged implements ValreVanEvent {
        public final boolean checked;

        public SurveysCheckedChanged(boolean checked) {
            this.checked = checked;
        }

        public final boolean getChecked() {
            return this.checked;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SurveysCheckedChanged)) {
                return false;
            }
            SurveysCheckedChanged that = (SurveysCheckedChanged) other;
            return this.checked == that.checked;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.checked);
        }

        @Override
        public String toString() {
            return "SurveysCheckedChanged(checked=" + this.checked + ")";
        }
    }

    /**
     * Holds the new state of the terms checkbox and follows the same boolean-value pattern as the
     * other checkbox events.
     */
    public static final class TermsCheckedChanged implements ValreVanEvent {
        public final boolean checked;

        public TermsCheckedChanged(boolean checked) {
            this.checked = checked;
        }

        public final boolean getChecked() {
            return this.checked;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TermsCheckedChanged)) {
                return false;
            }
            TermsCheckedChanged that = (TermsCheckedChanged) other;
            // Equal exactly when both objects carry the same checked value.
            return this.checked == that.checked;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.checked);
        }

        @Override
        public String toString() {
            return "TermsCheckedChanged(checked=" + this.checked + ")";
        }
    }

    /**
     * Carries the boolean choice made after an upload failure and is shaped like
     * CancelDialogAction.
     */
    public static final class UploadFailedAction implements ValreVanEvent {
        public final boolean confirmAction;

        public UploadFailedAction(boolean confirmAction) {
            this.confirmAction = confirmAction;
        }

        public final boolean getConfirmAction() {
            return this.confirmAction;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UploadFailedAction)) {
                return false;
            }
            UploadFailedAction that = (UploadFailedAction) other;
            // Only confirmAction is compared, so UploadFailedAction(true) and
            // UploadFailedAction(false) are distinct values.
            return this.confirmAction == that.confirmAction;
        }

        @Override
        public int hashCode() {
            return Boolean.hashCode(this.confirmAction);
        }

        @Override
        public String toString() {
            // Uses the same isConfirmAction label as CancelDialogAction, not the field name.
            return "UploadFailedAction(isConfirmAction=" + this.confirmAction + ")";
        }
    }
}
