/*
 * Reads Spring Boot settings once, at class initialization, from application.properties, or from
 * application.yml if the properties file fails to load, and exposes selected keys through static
 * getters. It also holds the server port and Spring Environment handed in by callers; their
 * getters return null until the matching record method runs.
 */
package com.ai.ipu.restful.spring;

import com.ai.ipu.basic.file.PropertiesHelper;
import com.ai.ipu.common.yml.YamlHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.core.env.Environment;

public class SpringBootUtil {
	protected static transient Logger log = LoggerFactory.getLogger(SpringBootUtil.class);

    private static PropertiesHelper proHelper = null;
    private static YamlHelper yamlHelper = null;

    // Falls back to application.yml when application.properties cannot be loaded
    static {
        try {
            proHelper = new PropertiesHelper("application.properties");
        } catch (Exception e) {
            try {
                yamlHelper = new YamlHelper("application.yml");
            } catch (Exception e1) {
                // When both files fail, the yml error is attached to the properties error, and
                // both helpers stay null, so every config getter returns null.
                e.addSuppressed(e1);
                log.debug(e.getMessage(), e);
            }
        }
    }

    private static String SPRING_MVC_STATIC_PATH_PATTERN = "spring.mvc.static-path-pattern";
    private static String SERVER_SERVLET_PATH = "server.servlet-path";

    public static String getSpringMvcStaticPathPattern() {
        if (proHelper != null) {
            return proHelper.getProperty(SPRING_MVC_STATIC_PATH_PATTERN);
        } else if (yamlHelper != null) {
            return yamlHelper.getString(SPRING_MVC_STATIC_PATH_PATTERN);
        }
        return null;
    }

    public static String getServerServletPath() {
        if (proHelper != null) {
            // Both config branches default to an empty string.
            return proHelper.getProperty(SERVER_SERVLET_PATH, "");
        } else if (yamlHelper != null) {
            return yamlHelper.getString(SERVER_SERVLET_PATH, "");
        }
        return null;
    }

    public static final String STATIC_PATH = getSpringMvcStaticPathPattern() == null ? null : getSpringMvcStaticPathPattern().replace("/**", "/");
    
    private static String serverPort = null;

    public static void recordServerPort(String port) {
    	// A later call replaces the earlier value without any check.
    	SpringBootUtil.serverPort = port;
    }

    public static String getServerPort() {
    	return SpringBootUtil.serverPort;
    }
    
    private static Environment env;

    public static void recordEnvironment(Environment env) {
        SpringBootUtil.env = env;
    }

    public static Environment getEnvironment() {
        return env;
    }
}
