/*
 * Parses a classpath YAML resource once, in the constructor, into nested maps, and then reads
 * single values by dotted keys.
 */
package com.ai.ipu.common.yml;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlHelper {
    private Object data;

    public YamlHelper(String fileName) throws IOException {
        try (InputStream in = YamlHelper.class.getClassLoader().getResourceAsStream(fileName)) {
            if (in == null) {
                throw new FileNotFoundException(fileName);
            }
            data = new Yaml().load(in);
        }
    }

    public String getString(String key) {
        Object value = data;
        // Each dot-separated part descends one map level, so "a.b" reads entry "b" of the map
        // under "a". Any non-map step ends the walk with null, including an empty document, where
        // data is null.
        for (String part : key.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        // Numbers and booleans are returned as their text.
        return value == null ? null : value.toString();
    }

    public String getString(String key, String defaultValue) {
        String value = getString(key);
        return value == null ? defaultValue : value;
    }
}
