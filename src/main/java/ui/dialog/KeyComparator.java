package ui.dialog;

import androidx.appcompat.widget.o_2;

import app.data.City;
import java.util.Comparator;

/* Orders cities by their name */
public final class KeyComparator<T> implements Comparator {
    /**
     * Both arguments must be City instances, or the casts throw ClassCastException.
     */
    @Override
    public final int compare(Object a, Object b) {
        return o_2.b(((City) a).cityName, ((City) b).cityName);
    }
}
