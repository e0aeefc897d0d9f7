/*
 * Builds the list once, when the class is first loaded, and wraps it so that any add or remove on
 * ALL throws UnsupportedOperationException, while every reader shares the same City objects.
 */
package app.data;

import app.gamedata.DrugData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every city of the game, in DrugData's order, for the screens that list all cities (cities and
 * vaults). Only the names are read; cityPrice stays 0 here.
 */
public final class Cities {
    public static final List<City> ALL;

    static {
        List<City> cities = new ArrayList<>();
        for (String name : DrugData.cities) {
            cities.add(new City(name, 0));
        }
        ALL = Collections.unmodifiableList(cities);
    }

    private Cities() {
    }
}
