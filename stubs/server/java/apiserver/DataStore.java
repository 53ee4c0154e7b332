package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the API server stand-in (see ApiServer): its records, one list of JSON objects per
 * collection, seeded from &lt;dir&gt;/&lt;collection&gt;.json (a JSON array) and changed only in
 * memory.
 */
public class DataStore {

    private final Map<String, List<JsonObject>> collections = new HashMap<>();

    static DataStore load(File dir) throws IOException {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) {
            throw new IOException("no data directory " + dir.getAbsolutePath());
        }
        DataStore store = new DataStore();
        for (File file : files) {
            List<JsonObject> records = store.list(file.getName().substring(0, file.getName().length() - 5));
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                for (JsonElement record : new JsonParser().parse(reader).getAsJsonArray()) {
                    records.add(record.getAsJsonObject());
                }
            }
        }
        return store;
    }

    public synchronized List<JsonObject> list(String collection) {
        return collections.computeIfAbsent(collection, name -> new ArrayList<>());
    }

    /**
     * The first record whose field has the given value (compared as text), or null.
     */
    public JsonObject find(String collection, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject record : list(collection)) {
            if (value.equals(text(record, field))) {
                return record;
            }
        }
        return null;
    }

    /**
     * One more than the largest number in the field over the collection (1 for none).
     */
    public int nextId(String collection, String field) {
        int max = 0;
        for (JsonObject record : list(collection)) {
            String value = text(record, field);
            if (value != null && value.matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(value));
            }
        }
        return max + 1;
    }

    /**
     * Adds the record with the next id.
     */
    public JsonObject add(String collection, JsonObject record) {
        record.addProperty("id", nextId(collection, "id"));
        list(collection).add(record);
        return record;
    }

    /**
     * The field as text (numbers as written), or null when absent or null.
     */
    public static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public static boolean flag(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value != null && !value.isJsonNull() && value.getAsBoolean();
    }
}
