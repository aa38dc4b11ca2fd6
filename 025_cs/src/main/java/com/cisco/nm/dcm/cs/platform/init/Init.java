/*
 * Bootstraps the server in two steps: loadProperties loads property files into PropertyManager in
 * a fixed order and sets the SSL keystore system properties, then loadMBeanServices registers the
 * service controller and core MBeans and loads the configured services. main, init and start all
 * run the same two steps in that order; the MBean step depends on properties loaded by the first.
 * Fatal failures surface as ServiceException, while some optional or non-fatal steps only print or
 * log.
 */
package com.cisco.nm.dcm.cs.platform.init;

import com.cisco.nm.dcm.cs.platform.ha.ng.Admin;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.Logging;
import com.cisco.nm.dcm.cs.platform.service.MBeanHelper;
import com.cisco.nm.dcm.cs.platform.service.ServiceController2;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.sysinfo.SysInfo;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.management.ObjectInstance;

public class Init {

	public static void main(String[] args) throws ServiceException {
		start();	
	}
	
	public static void init() throws ServiceException {
		start();
	}
	
	public static void start() throws ServiceException {
		loadProperties();
		loadMBeanServices();
	}
	
	public static void loadProperties() throws ServiceException {
		
		// system properties: handled by the root PropertyManager
		String SYSTEM_PROPERTIES = "system.properties";
		String BUILD_PROPERTIES;
		
		try {
			// Only system.properties is copied into the JVM System properties; the files loaded
			// later stay in PropertyManager.
			PropertyManager pm = PropertyManager.create(); // root properties
			pm.loadProperties(SYSTEM_PROPERTIES);
	        System.getProperties().putAll(pm.getProperties());
			
			BUILD_PROPERTIES = "build.properties";
		}
		catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
		
		// build properties: a missing file is reported but not fatal
		try {
			// A missing build.properties is reported on stderr and startup continues; any other
			// I/O error is fatal.
			PropertyManager.getInstance().loadProperties(BUILD_PROPERTIES);
		} catch (FileNotFoundException e) {
        	System.err.println("Non-fatal (for now) Error: " + e.getMessage());
		} catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
		
		// pre-CS properties: optional
		String PRE_CS_PROPERTIES = "pre-cs.properties";

		try {
			PropertyManager.getInstance().loadProperties(PRE_CS_PROPERTIES);
		} catch (FileNotFoundException e) { 

		} catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}
		
		// CS config properties: optional
		String CS_CONFIG_PROPERTIES = "cs-config.properties";

		try {
			PropertyManager.getInstance().loadProperties(CS_CONFIG_PROPERTIES);
		} catch (FileNotFoundException e) { 

		} catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}


		// CS properties: principal property file, required
		String CS_PROPERTIES = "cs.properties";
		
		try {
			// Unlike the earlier files, there is no FileNotFoundException branch, so a missing
			// cs.properties aborts startup.
			PropertyManager.getInstance().loadProperties(CS_PROPERTIES);
		} catch (IOException e) {
			throw new ServiceException(e.getMessage(), e);
		}		

        String IME_HOME = PropertyManager.getInstance().getProperty("ime.home");
        // The keystore path is derived from ime.home, which must come from one of the files loaded
        // above.
        String keystore = IME_HOME + "/etc/ime.jks";

        System.setProperty("javax.net.ssl.keyStore", keystore);
        System.setProperty("javax.net.ssl.keyStorePassword", "KEYSTORE_PASSWORD");
        
        OpenTrustProvider.init();
	}	


	public static void loadMBeanServices() throws ServiceException {
		
		MBeanHelper ss = new MBeanHelper();
		ServiceController2 sc = new ServiceController2();
		// The controller is registered and created before the core MBeans and before loadServices
		// is called on it.
		ObjectInstance scoi = ss.register(sc, "com.cisco:service=ServiceController");
		
		ss.create(scoi);
		
		// core MBeans are registered before the configured services
		
		ObjectInstance mbean = ss.register(Logging.getInstance(), "com.cisco:type=Logging");
		mbean = ss.register(PropertyManager.getInstance(), "com.cisco:type=PropertyMananger");
		mbean = ss.register(Admin.getInstance(), "com.cisco:type=HA_Admin");
		mbean = ss.register(new SysInfo(), "com.cisco:type=SysInfo");
	
		String key = "cs.service.conf";
		PropertyManager pm = PropertyManager.getInstance();
		// The property names the file from which ServiceController2 loads the remaining services.
		String mletFile = pm.getProperty(key);
		sc.loadServices(mletFile);

        // stop the JmxHtmlAdaptor unless enabled by property

		boolean enable = Boolean.parseBoolean(pm.getProperty("svc.jmxhtmladaptor.enable", "false"));
		if (!enable) {
			Logger logger = Logger.getLogger(Init.class.getPackage().getName());
			try {
				MBeanHelper mhelper = new MBeanHelper();
				mhelper.invoke("com.cisco:service=JmxHtmlAdaptor", "stop", (Object[]) null, (String[]) null);
				logger.info("Stopped JmxHtmlAdaptor (as directed by property)");
			} catch (Throwable t) {
				logger.warning("Unable to stop JmxHtmlAdaptor - verify it was started: " + t.getMessage());
			}
		}
	}
}
