/*
 * Lazily loads one properties file from the system class path and caches it in a static field, so
 * getProperty reads the file only on its first successful call; loadPropertiesFromFile resolves
 * the resource to a URL and loadProperties parses it.
 */
package com.cisco.nm.dcm.cs.ems.erl.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class PropertyManager {
    private static String propFile = null;
    private static Properties localProperties = null;

    static {
    	propFile = "com/cisco/nm/dcm/cs/ems/data/event.properties";
    }
    
    private synchronized static Properties loadPropertiesFromFile() 
    	throws FileNotFoundException, IOException{

        // A null URL means the resource is not on the system class path; it becomes a
        // FileNotFoundException so getProperty can report it.
        URL url = ClassLoader.getSystemResource(propFile);
        if (url == null) {
            throw new FileNotFoundException(propFile);
        }
		return loadProperties(url);
    }

    /**
     * Loads the properties at url; the stream is closed whether or not loading succeeds.
     */
    public static Properties loadProperties(URL url) throws IOException {
        Properties prop = new Properties();  
		try (InputStream in = url.openStream()) {
			prop.load(in);
		}
		return prop;
    }
    
    public static String getProperty(String propertyName) {
    	if (localProperties == null) {
    		try {
    			localProperties = loadPropertiesFromFile();
    		} catch (FileNotFoundException ex) {
    			System.out.println("Unable to find the syslog properties file.");
    			// The cache stays null after a failed load, so the next call tries the load again.
    			return null;
    		} catch (IOException ex) {
    			System.out.println("Unable to open the syslog properties file.");
    			return null;
    		}
    	}
    	return localProperties.getProperty(propertyName);
    }
}
