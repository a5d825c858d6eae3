/*
 * Holds a single int identifier, ss_db_claim_receipt, as a non-final static field.
 */
package app.feature;

public abstract class ReceiptIds {
  public static int ss_db_claim_receipt = -1996357632;
}
