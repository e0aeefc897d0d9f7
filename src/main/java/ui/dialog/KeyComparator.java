package ui.dialog;

import kotlin.comparisons.ComparisonsKt;

import app.data.City;
import java.util.Comparator;

/* Orders cities by their name */
public final class KeyComparator<T> implements Comparator {
    /**
     * Both arguments must be City instances, or the casts throw ClassCastException.
     */
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((City) a).cityName, ((City) b).cityName);
    }
}
