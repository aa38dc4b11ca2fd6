/*
 * Finds live CMFService instances through Jini lookup. The constructor installs an RMI security
 * manager and builds one ServiceDiscoveryManager over group discovery plus optional unicast
 * locators, and addLocator can add more locators later. getAllServices and getService both query
 * that manager with a template that matches the CMFService type, optionally also requiring a
 * SystemMenuAttribute entry. They wait up to TIMEOUT for at least one match and call isAlive on
 * each match to drop registrations whose service no longer answers. main runs one discovery from
 * the command line and prints each service's host info.
 */
package com.cisco.nm.cmf.jini.client;

import com.cisco.nm.cmf.jini.service.CMFService;
import com.cisco.nm.cmf.jini.service.HostInfo;
import com.cisco.nm.cmf.jini.service.SystemMenuAttribute;

import java.rmi.RMISecurityManager;
import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.Vector;

import net.jini.config.AbstractConfiguration;
import net.jini.config.Configuration;
import net.jini.config.ConfigurationException;
import net.jini.config.NoSuchEntryException;
import net.jini.core.discovery.LookupLocator;
import net.jini.core.entry.Entry;
import net.jini.core.lookup.ServiceItem;
import net.jini.core.lookup.ServiceTemplate;
import net.jini.discovery.LookupDiscoveryManager;
import net.jini.jrmp.JrmpExporter;
import net.jini.lookup.ServiceDiscoveryManager;

public class CMFClient {

	/**
	 * Public and mutable; when true, each lookup prints how many services were discovered.
	 */
	public static boolean _debug = true;
	
	/**
	 * Longest wait for a lookup, in milliseconds: 10*1000 = 10,000 ms.
	 */
	static long TIMEOUT = 10*1000;

    /**
     * Standard Jini lookup discovery port, used whenever a locator port is zero or not given.
     */
    static int DEFAULT_REGISTRAR_PORT = 4160;

	/**
	 * Set once by the constructor and shared by every lookup and addLocator call; a failed
	 * construction throws, so a built client always has it.
	 */
	ServiceDiscoveryManager _sdm;

    /**
     * Type list for lookup templates; it takes the class from the static cache, loading it on the
     * first instance and reusing it after that.
     */
    Class[] _serviceDef = { (cmfServiceClass != null) 
                            ? cmfServiceClass 
                            : (cmfServiceClass = loadClass(
                                                "com.cisco.nm.cmf.jini.service.CMFService")) };

    static Class cmfServiceClass;

    // The lookup cache exports its event listener over RMI (JRMP): jsk's default exporter needs
    // RMI activation, which Java 17 no longer has.
    static final Configuration JRMP_EXPORT = new AbstractConfiguration() {
        // Answers only the "eventListenerExporter" entry, for any component, with a fresh
        // JrmpExporter. Every other name throws NoSuchEntryException, which Jini's configuration
        // API treats as an absent entry, so lookups that give a default fall back to it.
        protected Object getEntryInternal(String component, String name, Class type, Object data)
            throws ConfigurationException {
            if (name.equals("eventListenerExporter")) {
                return new JrmpExporter();
            }
            throw new NoSuchEntryException(component + "." + name);
        }
    };
	
    /**
     * Passes no locators, so discovery relies on the groups alone.
     */
    public CMFClient(String[] groups) {
        this(groups, null, null);
    }

	/**
	 * groups must be non-null and non-empty: groups[0] is read in the log line before the try, so
	 * a bad argument throws from there unwrapped.
	 */
	public CMFClient(String[] groups, String[] locatorHosts, int[] locatorPorts) {

        // Replaces the JVM-wide security manager, and does so again each time a client is
        // constructed.
        System.setSecurityManager(new RMISecurityManager());
		
        System.out.println("!!! CMFClient: group=" + groups[0] + " locators=" + locatorHosts);

		try {
            LookupLocator[] locators = null;
            if (locatorHosts != null) {
                locators = new LookupLocator[locatorHosts.length];
                for (int i=0; i<locatorHosts.length; i++) {
                    // Port choice per host, e.g. two hosts with locatorPorts {0, 4200} give host 0
                    // port 4160 and host 1 port 4200; a null or shorter ports array also leaves
                    // the default.
                    int port = DEFAULT_REGISTRAR_PORT;
                    if ((locatorPorts != null) && 
                        (locatorPorts.length > i) &&
                        (locatorPorts[i] != 0))
                    {
                        port = locatorPorts[i];
                    }
                    locators[i] = new LookupLocator(locatorHosts[i], port);
                }
            }
            // With null locators only group discovery runs; no discovery listener is registered.
            LookupDiscoveryManager mgr = new LookupDiscoveryManager(groups, locators, null);
			// The JRMP configuration is what makes the lookup cache export its listener without
			// RMI activation.
			_sdm = new ServiceDiscoveryManager(mgr, null, JRMP_EXPORT);
		} catch (Exception e) {
			e.printStackTrace();
			// Wraps any discovery setup failure as unchecked, so callers get no half-built client.
			throw new RuntimeException(e);
		}
	}

    /**
     * Adds a unicast locator to the running discovery; port 0 becomes 4160. The cast holds because
     * the constructor always builds the manager over a LookupDiscoveryManager.
     */
    public void addLocator(String host, int port) {
        if (port == 0) {
            port = DEFAULT_REGISTRAR_PORT;
        }
        LookupLocator[] locators = { new LookupLocator(host, port) };
        ((LookupDiscoveryManager)_sdm.getDiscoveryManager()).addLocators(locators);
    }

    /**
     * Turns a missing class into NoClassDefFoundError, so a failure surfaces while _serviceDef is
     * initialised.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

	/**
	 * Returns every match that answers isAlive, in lookup order, possibly empty. The lookup blocks
	 * until at least one match or TIMEOUT, and an interrupt during that wait propagates.
	 */
	public Vector getAllServices(boolean isSystemMenu) throws InterruptedException, RemoteException {

        Entry[] attrs = null;
        if (isSystemMenu) {
            // The entry has no fields, so under Jini template matching it selects any service
            // registered with a SystemMenuAttribute.
            attrs = new Entry[] { new SystemMenuAttribute() };
        }

        // A null service ID matches any ID.
        ServiceTemplate tmpl = new ServiceTemplate(null, _serviceDef, attrs);
        Vector result = new Vector();

        // Minimum one match, no upper bound, no filter.
        ServiceItem[] matches = _sdm.lookup(tmpl, 1, Integer.MAX_VALUE, null, TIMEOUT);

        if (_debug) {
            System.out.println("CMFClient: discovered " + matches.length + " service(s)");
        }
        if (matches != null) {
            for (int i=0; i<matches.length; i++) {
                CMFService s = (CMFService) matches[i].service;
                try {
                    // verify service is alive - discovery may return svc that is not there anymore
                    s.isAlive();
                    result.addElement(s);
                }catch(Exception e) {
                    System.out.println("service " + matches[i].serviceID + " is down");
                }
            }
            return result;
        }

        return result;
    }

	/**
	 * Same query as getAllServices, but returns the first match that answers isAlive, or null if
	 * none was found within TIMEOUT or every match failed.
	 */
	public CMFService getService(boolean isSystemMenu) throws InterruptedException, RemoteException {

        Entry[] attrs = null;
        if (isSystemMenu) {
            attrs = new Entry[] { new SystemMenuAttribute() };
        }

        ServiceTemplate tmpl = new ServiceTemplate(null, _serviceDef, attrs);

        ServiceItem[] matches = _sdm.lookup(tmpl, 1, Integer.MAX_VALUE, null, TIMEOUT);

        if (_debug) {
            System.out.println("CMFClient: discovered " + matches.length + " service(s)");
        }
        if (matches != null) {
            for (int i=0; i<matches.length; i++) {
                CMFService s = (CMFService) matches[i].service;
                try {
                    // verify service is alive - discovery may return svc that is not there anymore
                    s.isAlive();
                    return s;
                }catch(Exception e) {
                    System.out.println("service " + matches[i].serviceID + " is down");
                }
            }
        }

		return null;
    }

	/**
	 * args[0] is the group and is required. An optional args[1] names one locator host on the
	 * default port, and any third argument turns on the system-menu filter, which only happens
	 * when a host is given; e.g. "cmf hostA x" queries hostA:4160 for system-menu services.
	 */
	public static void main(String args[]) {

        String[] groups = { args[0] };
        boolean isSystemMenu = false;

        String[] locators = null;
        int[] ports = null;

        if (args.length > 1) {
            locators = new String[] { args[1] };

            if (args.length > 2) {
                isSystemMenu = true;
            }
        }

		CMFClient c = new CMFClient(groups, locators, ports);
		try {
			Vector v = c.getAllServices(isSystemMenu);
			Enumeration e = v.elements();
			while(e.hasMoreElements()) {
				CMFService s = (CMFService)e.nextElement();
                // A remote failure here ends the whole loop in the catch below, which prints "No
                // CMF Service found" even if some hosts were already printed.
                HostInfo hostInfo = s.getHostInfo();
				System.out.println("\nhost: " + hostInfo.host + " port: " + hostInfo.port + " ip: " + hostInfo.ipAddress);
			}
		}catch(Exception e) {
			System.out.println("No CMF Service found");
            e.printStackTrace();
		}
	}
}
