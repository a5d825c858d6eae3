/*
 * Enum of policy fields, each carrying a string key; PolicyNumber holds "policyNumber", which
 * getValue returns.
 */
package app.dynamic.mapper;

import org.jetbrains.annotations.NotNull;

public enum PolicyField {
   PolicyNumber("policyNumber");

   private static final kotlin.enums.EnumEntries $ENTRIES;
   @NotNull
   private final String value;

   static {
      PolicyField[] values = values();
      // $ENTRIES is built once from values() during class initialization, so getEntries returns
      // the same list every time.
      $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values);
   }

   private PolicyField(String value) {
      this.value = value;
   }

   @NotNull
   public static kotlin.enums.EnumEntries getEntries() {
      return $ENTRIES;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }
}
