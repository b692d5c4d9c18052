// Stand-in for the platform's data row: the values of one row of an entity, by property name.
package kd.bos.dataentity.entity;

import java.util.Map;

public class DynamicObject {

    private final String entityName;
    private final Map<String, Object> values;

    public DynamicObject(String entityName, Map<String, Object> values) {
        this.entityName = entityName;
        this.values = values;
    }

    public String getEntityName() {
        return entityName;
    }

    public Object get(String property) {
        return values.get(property);
    }

    public void set(String property, Object value) {
        values.put(property, value);
    }

    public long getLong(String property) {
        Object value = values.get(property);
        return value == null ? 0L : Long.parseLong(value.toString());
    }

    public String getString(String property) {
        Object value = values.get(property);
        return value == null ? null : value.toString();
    }

    @Override
    public String toString() {
        return entityName + values;
    }
}
