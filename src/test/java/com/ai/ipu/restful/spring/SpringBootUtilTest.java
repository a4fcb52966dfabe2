/*
 * Checks SpringBootUtil's values from the test classpath configuration, and what it reads when
 * loaded against other configuration directories.
 */
package com.ai.ipu.restful.spring;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import org.junit.Test;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;
import org.yaml.snakeyaml.Yaml;

public class SpringBootUtilTest {
    @Test
    public void readsApplicationProperties() {
        assertEquals("/static/**", SpringBootUtil.getSpringMvcStaticPathPattern());
        assertEquals("/api", SpringBootUtil.getServerServletPath());
        assertEquals("/static/", SpringBootUtil.STATIC_PATH);
    }

    @Test
    public void fallsBackToApplicationYml() throws Exception {
        // Each load defines a fresh copy of the class, so its static fields are initialized again
        // against only the given directory.
        Class<?> util = load(new File("src/test/yml"));
        assertEquals("/res/", util.getField("STATIC_PATH").get(null));
        assertEquals("", util.getMethod("getServerServletPath").invoke(null));
        // With src as the configuration root, STATIC_PATH is expected to stay null.
        assertEquals(null, load(new File("src")).getField("STATIC_PATH").get(null));
    }

    private static Class<?> load(File config) throws Exception {
        // These are the locations of SpringBootUtil and of the libraries it uses, plus the chosen
        // configuration directory.
        URL[] urls = { location(SpringBootUtil.class), location(Environment.class), location(LoggerFactory.class),
                location(Yaml.class), config.toURI().toURL() };
        // A null parent leaves out the test's own class path, so only these URLs are searched.
        return new URLClassLoader(urls, null).loadClass(SpringBootUtil.class.getName());
    }

    private static URL location(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }
}
