/*
 * Immutable value pairing an integer id with an integer amount. Equality, hashing and the text
 * form all use both fields, so two vouchers are equal exactly when id and amount both match.
 */
package app.domain.meldavex;

public final class Voucher {

    public final int id;

    public final int amount;

    public Voucher(int id, int amount) {
        this.id = id;
        this.amount = amount;
    }

    public final int getAmount() {
        return this.amount;
    }

    public final int getId() {
        return this.id;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Voucher)) {
            return false;
        }
        Voucher voucher = (Voucher) obj;
        return this.id == voucher.id && this.amount == voucher.amount;
    }

    public int hashCode() {
        // Integer.hashCode returns the value itself, so id 2 and amount 5 give 2*31+5 = 67,
        // consistent with equals comparing the same two fields.
        return (Integer.hashCode(this.id) * 31) + Integer.hashCode(this.amount);
    }

    public String toString() {
        // Yields text such as Voucher(id=2, amount=5).
        StringBuilder sb = new StringBuilder("Voucher(id=");
        sb.append(this.id);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(")");
        return sb.toString();
    }
}
