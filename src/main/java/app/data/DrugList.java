/*
 * Wraps a single drug name as a value object whose equality, hash and text form all come from that
 * one name.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class DrugList {

   public final String drugName;

   public DrugList(String drugName) {
      this.drugName = drugName;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(!(other instanceof DrugList)) {
         return false;
      }
      DrugList that = (DrugList) other;
      // Intrinsics.areEqual treats two null names as equal, so equals itself tolerates a null
      // name.
      return Intrinsics.areEqual(this.drugName, that.drugName);
   }

   @Override
   public int hashCode() {
      return this.drugName.hashCode();
   }

   @Override
   public String toString() {
      // For example the name Weed prints as DrugList(drugName=Weed).
      return "DrugList(drugName=" + this.drugName + ")";
   }
}
