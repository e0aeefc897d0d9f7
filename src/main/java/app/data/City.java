/*
 * Holds a city's name and price as an immutable value, with equality, hash code and text form all
 * built from both fields.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;

public final class City {
   public final String cityName;
   public final int cityPrice;

   public City(String cityName, int cityPrice) {
      this.cityName = cityName;
      this.cityPrice = cityPrice;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof City)) {
         return false;
      } else {
         City city = (City)other;
         if(!Intrinsics.areEqual(this.cityName, city.cityName)) {
            return false;
         } else {
            return this.cityPrice == city.cityPrice;
         }
      }
   }

   @Override
   public final int hashCode() {
      // For cityName "A" (hash 65) and cityPrice 10, the result is 10 + 65 * 31 = 2025. Equal
      // cities get equal hashes because both fields feed in.
      return Integer.hashCode(this.cityPrice) + this.cityName.hashCode() * 31;
   }

   @Override
   public final String toString() {
      // City("A", 10) prints as City(cityName=A, cityPrice=10).
      StringBuilder builder = new StringBuilder("City(cityName=");
      builder.append(this.cityName);
      builder.append(", cityPrice=");
      return builder.append(this.cityPrice).append(')').toString();
   }
}
