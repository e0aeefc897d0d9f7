/*
 * Holds a fixed, read-only list of seventeen DrugList entries, one per drug name, in a single
 * static field that callers read without creating an instance.
 */
package app.data;

import java.util.List;

public final class DrugCatalog {
   /**
    * Because DrugList compares by name alone, contains() or indexOf() on this list match any
    * DrugList built with the same name.
    */
   public static final List<DrugList> drugs = kotlin.collections.CollectionsKt.listOf(
      new DrugList[]{
        new DrugList("Cocaine"),
        new DrugList("Crack"),
        new DrugList("Ecstasy"),
        new DrugList("Hashish"),
        new DrugList("Heroine"),
        new DrugList("Ice"),
        new DrugList("Kat"),
        new DrugList("LSD"),
        new DrugList("MDA"),
        new DrugList("Morphine"),
        new DrugList("Mushroom"),
        new DrugList("Opium"),
        new DrugList("PCP"),
        new DrugList("Peyote"),
        new DrugList("SpecialK"),
        new DrugList("Speed"),
        new DrugList("Weed"),
                              }
   );
}
