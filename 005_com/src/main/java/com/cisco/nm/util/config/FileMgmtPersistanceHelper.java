package com.cisco.nm.util.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * MgmtPersistanceHelper over a properties file: each key is "bean type?AttributeName", e.g.
 * "com.cisco.nm.util.config.ThreadMgmt?CorePoolSize=10". A relative file name is resolved against
 * the configuration home. A missing file holds no values; it is written on the first change.
 */
public class FileMgmtPersistanceHelper extends MgmtPersistanceHelper {

    private final File file;
    private final Properties properties = new Properties();

    public FileMgmtPersistanceHelper(String configFile) {
        file = new File(RuntimeSettings.getConfigPath(configFile));
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                properties.load(in);
            } catch (IOException e) {
                throw new RuntimeException("Unable to read configuration file " + file + ": " + e.getMessage(), e);
            }
        }
    }

    /**
     * The file holds no defaults of its own.
     */
    @Override
    public void configureDefault(String type) {
    }

    @Override
    protected synchronized void persistValue(String persistName, String newValue) {
        if (newValue.equals(properties.getProperty(persistName)))
            return;
        properties.setProperty(persistName, newValue);
        try (OutputStream out = new FileOutputStream(file)) {
            properties.store(out, "XDE engine settings");
        } catch (IOException e) {
            MgmtServer.logger.warn("Unable to write configuration file " + file + ": " + e.getMessage());
        }
    }

    @Override
    protected synchronized String unpersistValue(String persistName) {
        return properties.getProperty(persistName);
    }

    @Override
    protected synchronized boolean containsValue(String persistName) {
        return properties.containsKey(persistName);
    }

    @Override
    public Properties getProperties() {
        return properties;
    }
}
