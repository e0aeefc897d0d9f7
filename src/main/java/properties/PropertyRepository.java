/*
 * Wraps a PropertyDao in a final field that the constructor sets once; it adds no logic of its
 * own.
 */
package properties;

import app.data.PropertyDao;

/**
 * Holds the property DAO that the view models and screens read and write through.
 */
public final class PropertyRepository {
    public final PropertyDao propertyDao;

    public PropertyRepository(PropertyDao propertyDao) {
        this.propertyDao = propertyDao;
    }
}
