package properties;

import app.data.CityDao;

/**
 * Holds the property DAO that the view models and screens read and write through.
 */
public final class PropertyRepository {
    public final CityDao propertyDao;

    public PropertyRepository(CityDao propertyDao) {
        this.propertyDao = propertyDao;
    }
}
