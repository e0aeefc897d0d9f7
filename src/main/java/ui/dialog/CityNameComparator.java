/*
 * Compares two City objects by cityName using Kotlin's compareValues, which puts a null name
 * before any non-null one and otherwise uses natural string order.
 */
package ui.dialog;

import kotlin.comparisons.ComparisonsKt;

import app.data.City;
import java.util.Comparator;

/* Orders cities by their name */
public final class CityNameComparator<T> implements Comparator {
    /**
     * Both arguments must be City instances, or the casts throw ClassCastException.
     */
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((City) first).cityName, ((City) second).cityName);
    }
}
