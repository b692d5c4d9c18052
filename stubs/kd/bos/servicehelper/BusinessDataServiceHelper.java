// Stand-in for the platform's data service: an in-memory store of rows by entity name, filled from
// stubs/data.json (the host's tables) and changed by SaveServiceHelper.
package kd.bos.servicehelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;

public class BusinessDataServiceHelper {

    private static final Map<String, List<DynamicObject>> STORE = new HashMap<>();

    static {
        try (InputStream in = BusinessDataServiceHelper.class.getResourceAsStream("/data.json")) {
            JSONObject tables = JSON.parseObject(in, JSONObject.class);
            for (String entityName : tables.keySet()) {
                for (Object row : tables.getJSONArray(entityName)) {
                    put(new DynamicObject(entityName, new LinkedHashMap<>((JSONObject) row)));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<DynamicObject> rows(String entityName) {
        return STORE.computeIfAbsent(entityName, k -> new ArrayList<>());
    }

    /**
     * Adds a row to the store unless it is there already, giving it the next id when it has none.
     */
    public static void put(DynamicObject row) {
        List<DynamicObject> rows = rows(row.getEntityName());
        if (rows.contains(row)) {
            return;
        }
        if (row.get("id") == null) {
            row.set("id", rows.stream().mapToLong(r -> r.getLong("id")).max().orElse(0L) + 1);
        }
        rows.add(row);
    }

    /**
     * Unlike the platform's database-backed load, this stub ignores selectProperties, matches only
     * "=" filters compared as strings, and returns the stored rows themselves. As a result, set()
     * on a returned row changes the store even without a save.
     */
    public static DynamicObject[] load(String entityName, String selectProperties, QFilter[] filters) {
        return rows(entityName).stream()
                .filter(row -> Arrays.stream(filters).allMatch(f -> "=".equals(f.getCP())
                        && Objects.equals(String.valueOf(row.get(f.getProperty())), String.valueOf(f.getValue()))))
                .toArray(DynamicObject[]::new);
    }

    public static DynamicObject loadSingleFromCache(String entityName, String selectProperties, QFilter[] filters) {
        DynamicObject[] rows = load(entityName, selectProperties, filters);
        return rows.length == 0 ? null : rows[0];
    }

    public static DynamicObject loadSingle(Object pk, String entityName) {
        return loadSingleFromCache(entityName, "id", new QFilter[]{new QFilter("id", "=", pk)});
    }

    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(entityName, new LinkedHashMap<>());
    }
}
