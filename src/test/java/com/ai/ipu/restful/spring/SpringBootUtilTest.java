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
        URL[] urls = { location(SpringBootUtil.class), location(Environment.class), location(LoggerFactory.class),
                location(Yaml.class), new File("src/test/yml").toURI().toURL() };
        try (URLClassLoader loader = new URLClassLoader(urls, null)) {
            Class<?> util = loader.loadClass(SpringBootUtil.class.getName());
            assertEquals("/res/", util.getField("STATIC_PATH").get(null));
            assertEquals("", util.getMethod("getServerServletPath").invoke(null));
        }
    }

    private static URL location(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }
}
