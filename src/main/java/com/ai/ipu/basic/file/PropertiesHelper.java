/*
 * Loads a classpath properties resource once, in the constructor, and then answers key lookups
 * from that table, with an optional fallback value.
 */
package com.ai.ipu.basic.file;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesHelper {
    private Properties properties = new Properties();

    public PropertiesHelper(String fileName) throws IOException {
        try (InputStream in = PropertiesHelper.class.getClassLoader().getResourceAsStream(fileName)) {
            // A missing resource gives a null stream, so it is reported here under its name
            // instead of failing inside load.
            if (in == null) {
                throw new FileNotFoundException(fileName);
            }
            properties.load(in);
        }
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
