package com.cisco.nm.dcm.cs.platform.service;

import com.cisco.nm.dcm.cs.platform.init.DOEService;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.net.telnetserver.cli.CliTelnetService;
import com.cisco.nm.dcm.cs.platform.system.JVM;
import com.cisco.nm.dcm.cs.platform.system.JmxHtmlAdaptor;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.FileNotFoundException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import javax.management.InstanceAlreadyExistsException;
import javax.management.MBeanException;
import javax.management.MBeanRegistration;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeErrorException;
import javax.management.RuntimeMBeanException;
import javax.management.RuntimeOperationsException;
import javax.management.ServiceNotFoundException;
import javax.management.loading.MLet;

/**
 *  The ServiceController controls the lifecycle of MBeans.
 *
 * 	Each MBean to be managed must be registered via its ServiceController.
 *
 *
 */
public class ServiceController implements ServiceControllerMBean, MBeanRegistration {

	/**
	 * Each construction overwrites the static reference, so getInstance returns the most recently
	 * constructed controller, not necessarily the registered one.
	 */
	public ServiceController() {	
		if (logger.isLogEnabled(Level.Debug))
			logger.debug(this.getClass().getName() + " constructed");
		controller = this;
	}
	
	/**
	 * Registers a fixed set of MBeans instead of reading the M-Let file; mbeanServer must already
	 * be set by preRegister or the first line throws NullPointerException.
	 */
	public void XXXloadServices() throws ServiceException {
		if (logger.isLogEnabled(Level.Debug)) logger.debug("Invoking loadServices on MBean ServiceController");
		
		// Record start time to track how long it takes to load the MBeans
		long start = System.currentTimeMillis();
		
		// Create M-Let object name
		ObjectName name = null;
		try {
			name = new ObjectName(mbeanServer.getDefaultDomain(), "type", "MLet");
		} catch (MalformedObjectNameException ex) {
			throw new ServiceException("Failed to create M-Let object name", ex);
		}


		// Load service MBeans
		logger.info("Loading MBeans from M-Let file " + mletFile);	
		// Holds ObjectInstances for successful registrations and at most one Exception, mirroring
		// the mixed result set M-Let loading returns.
		Set services = new HashSet();

		//
		// Register a fixed set of service MBeans directly instead of using the M-Let file
		//
		MBeanServer mbs = mbeanServer;
		// The first failing registration aborts the rest; later MBeans are skipped, not retried,
		// and only the one exception is reported.
		try {

			// The HTML adaptor is bound to port 8082 here; a port already in use surfaces as the
			// single recorded failure.
			Object mbean = new JmxHtmlAdaptor(8082);
			name = new ObjectName("com.cisco:service=JmxHtmlAdaptor");
			ObjectInstance instance = mbs.registerMBean(mbean, name);
			services.add(instance);

			mbean = new JVM();
			name = new ObjectName("com.cisco:service=JVM");
			instance = mbs.registerMBean(mbean, name);
			services.add(instance);

			mbean = new DOEService();
			name = new ObjectName("com.cisco:service=DOE");
			instance = mbs.registerMBean(mbean, name);
			services.add(instance);
  
			mbean = new CliTelnetService();
			name = new ObjectName("com.cisco:service=TelnetCli");
			instance = mbs.registerMBean(mbean, name);
			services.add(instance);
		}
		catch (Exception e) { services.add(e); }
		
		//
		// Output any mbeans that failed loading. An MBean might fail to load
		// for a number of reasons: it depends on other MBeans that are not loaded
		// yet, it has a bug, system resource exhausted, etc. 
		//
		Iterator iterator = services.iterator();
		Object obj = null;
		while (iterator.hasNext()) {
	
			obj = iterator.next();
			if (obj instanceof ObjectInstance) {
				if (logger.isLogEnabled(Level.Info))
					logger.info(((ObjectInstance)obj).getObjectName() + " loaded successfully");
			} else {

				// The cause of the error is logged through its stack trace
				// instead of logging the object itself.
				Throwable t = null;
				if (obj instanceof MBeanException) 
					t = ((MBeanException)obj).getCause();
				else if (obj instanceof ReflectionException) 
					t = ((ReflectionException)obj).getCause();
				else if (obj instanceof RuntimeOperationsException) 
					t = ((RuntimeOperationsException)obj).getCause();
				else if (obj instanceof RuntimeMBeanException) 
					t = ((RuntimeMBeanException)obj).getCause();
				else if (obj instanceof RuntimeErrorException) 
					t = ((RuntimeErrorException)obj).getCause();
				else 
					t = (Throwable)obj;
				logger.warning("MBean failed to load due to " + StackTrace.asString(t));
			}
		}
		
		// Record end time to capture duration it took to load the MBeans
		StringBuffer s = new StringBuffer("MBeans loaded in ");
		s.append(System.currentTimeMillis() - start);
		s.append(" msec");
		logger.info(s.toString());
	}
	
	//
	// ServiceControllerMBean implementation
	//

	/**
	 *  Loads the MBeans.
	 *
	 * 	Locates the MLet MBean file and loads MBeans
	 * 	using this facility.
	 *
	 * @exception ServiceException Loading failed.
	 */	
	public void loadServices() throws ServiceException {
		if (logger.isLogEnabled(Level.Debug)) logger.debug("Invoking loadServices on MBean ServiceController");
		
		// Record start time to track how long it takes to load the MBeans
		long start = System.currentTimeMillis();
		
		// Create M-Let object name
		ObjectName name = null;
		try {
			// The M-Let name lives in the server's default domain; a second call finds it already
			// registered and fails with ServiceException.
			name = new ObjectName(mbeanServer.getDefaultDomain(), "type", "MLet");
		} catch (MalformedObjectNameException ex) {
			throw new ServiceException("Failed to create M-Let object name", ex);
		}
		
		// Register M-Let MBean
		MLet mlet = new MLet();
		try {
			mbeanServer.registerMBean((Object)mlet, name);
			logger.debug("M-Let MBean registered with MBean Server");
		} catch (InstanceAlreadyExistsException ex) {
			throw new ServiceException("M-Let MBean already registered", ex);
		} catch (MBeanRegistrationException ex) {
			// The cause is unwrapped so the ServiceException carries the exception thrown by MLet
			// itself rather than the JMX wrapper.
			throw new ServiceException("M-Let preRegister method failed", ex.getCause());
		} catch (NotCompliantMBeanException ex) {
			throw new ServiceException("M-Let is not JMX compliant", ex);
		} catch (RuntimeOperationsException ex) {
			throw new ServiceException("M-Let object name is invalid", ex.getCause());
		}

		// Locate the M-Let file
		String key = "cs.service.conf"; // Key to M-Let file resides in system property file
		URL url = null;
		PropertyManager pm = PropertyManager.getInstance();
		// If the property is missing, mletFile is null and what happens depends on
		// PropertyManager.getResource.
		mletFile = pm.getProperty(key);
		try {
			url = pm.getResource(mletFile);	
		} catch (FileNotFoundException e) {
			throw new ServiceException("Cannot find M-Let file", e);
		}

		// Load service MBeans
		logger.info("Loading MBeans from M-Let file " + mletFile);	
		Set services;
		try {
			// The returned set mixes ObjectInstance entries for loaded MBeans with Throwable
			// entries for failures; one bad entry does not stop the others.
			services = mlet.getMBeansFromURL(url);
			logger.debug("M-Let loading complete");
		} catch (ServiceNotFoundException ex) {
			throw new ServiceException("M-Let loader failed to load MBeans, " + ex.getMessage(), ex);
		}

		// Output any mbeans that failed loading. An MBean might fail to load
		// for a number of reasons: it depends on other MBeans that are not loaded
		// yet, it has a bug, system resource exhausted, etc. 
		//
		Object obj = null;
		// Failures are only logged, so loadServices returns normally even if every MBean failed.
		for (Iterator iterator = services.iterator(); iterator.hasNext(); ) {
			obj = iterator.next();
			if (obj instanceof ObjectInstance) {
				if (logger.isLogEnabled(Level.Debug))
					logger.debug(((ObjectInstance)obj).getObjectName() + " loaded successfully");
			} else {

				// The cause of the error is logged through its stack trace
				// instead of logging the object itself.
				Throwable t = null;
				// JMX wrapper exceptions are unwrapped to their cause so the logged stack trace
				// shows the real failure; anything else is logged as is.
				if (obj instanceof MBeanException) 
					t = ((MBeanException)obj).getCause();
				else if (obj instanceof ReflectionException) 
					t = ((ReflectionException)obj).getCause();
				else if (obj instanceof RuntimeOperationsException) 
					t = ((RuntimeOperationsException)obj).getCause();
				else if (obj instanceof RuntimeMBeanException) 
					t = ((RuntimeMBeanException)obj).getCause();
				else if (obj instanceof RuntimeErrorException) 
					t = ((RuntimeErrorException)obj).getCause();
				else 
					t = (Throwable)obj;
				logger.warning("MBean failed to load due to " + StackTrace.asString(t));
			}
		}
		
		// Record end time to capture duration it took to load the MBeans
		StringBuffer s = new StringBuffer("MBeans loaded in ");
		s.append(System.currentTimeMillis() - start);
		s.append(" msec");
		logger.info(s.toString());
	}

	/**
	 *  Registers an MBean.
	 *
	 * 	Adds the MBean's name to a list allowing the controller
	 * 	to manage the lifecycle of all the MBeans it controls.
	 *
	 * @param service The MBean's service name.
	 */
	public void register(ObjectName service) {
		// List order is registration order; create runs forward through it and stop and destroy
		// run in reverse. Duplicates are not filtered, so a name registered twice is driven twice.
		mbeans.add(service);
		if (logger.isLogEnabled(Level.Debug)) 
			logger.debug(service + " MBean registered with ServiceController");
	}

	/**
	 *  Unregisters an MBean.
	 *
	 * 	Removes the MBean's name from the list of MBeans
	 * 	whose lifecycle the controller manages.
	 *
	 * @param service The MBean's service name.
	 */
	public void unregister(ObjectName service) {
		// Removes only the first occurrence of a duplicated name.
		mbeans.remove(service);
		logger.debug("Unregistered MBean " + service);
	}
	
	/**
	 *  Returns the contents of this object as a string.
	 *  
	 * @return	The contents of this object as a string.
	 */	
	public String toString() {
	
		StringBuffer s = new StringBuffer("[ServiceController: ");
		s.append("mbeans={ ");
		Iterator iter = mbeans.iterator();
		while (iter.hasNext()) {
			ObjectName service = (ObjectName)iter.next();
			s.append(service);
			s.append(" ");
		}
		s.append("}");
		return s.toString();
	}
	
	//
	// MBeanRegistration implementation
	//
	/**
	 *  Allows the MBean to perform any operations it needs before being
	 *	registered in the MBean server.
	 *
	 *  Stores the MBeanServer and ServiceControllers own name as attributes
	 *  for later access.
	 *
	 * @param server	The MBean server this MBean is be registered with.
	 * @param name		The candidate name for this MBean.
	 * @return			The object name the MBean will be registered under.
	 */
	public ObjectName preRegister(MBeanServer server, ObjectName name) {
		if (logger.isLogEnabled(Level.Debug)) 
			logger.debug(name + " entered preRegister");
		// These fields must be set before loadServices or any lifecycle method runs, since all of
		// them use mbeanServer.
		mbeanServer = server;
		serviceName = name;
		return name;
	}
	
	/**
	 *  Allows the MBean to perform any operations after it has been 
	 *	registered in the MBean server.
	 *
	 * @param registrationDone	Indicates whether or not the registration 
	 *							was successful.
	 */
	public void postRegister(Boolean registrationDone) {
		if (logger.isLogEnabled(Level.Debug)) 
			logger.debug(serviceName + " entered postRegister, registration " + (registrationDone.booleanValue() ? "succeeded" : "failed") );
			if (!registrationDone.booleanValue()) {
		}
	}
	
	/**
	 *  Allows the MBean to perform any operations needed before being unregistered.
	 */
	public void preDeregister() {
		if (logger.isLogEnabled(Level.Debug)) 
			logger.debug(serviceName + " entered preDeregister");
	}
	
	/**
	 *  Allows the MBean to perform any operations needed after being unregistered.
	 */
	public void postDeregister() {
		if (logger.isLogEnabled(Level.Debug)) 
			logger.debug(serviceName + " entered postDeregister");
		// After deregistration mbeans is null, so any later lifecycle call or toString throws
		// NullPointerException.
		mbeans = null;
		mbeanServer = null;
		serviceName = null;
	}

	//
	// Lifecycle methods
	//
	public void create() {
	
		logger.info("Creating " + mbeans.size() + " services");
		// Iterates over a copy so services that register or unregister during create do not
		// disturb the loop.
		List mbeansCopy = new ArrayList(mbeans);
		ListIterator iterator = mbeansCopy.listIterator();
		while (iterator.hasNext()) {
			ObjectName service = (ObjectName)iterator.next();
			MBeanProxy mbean = new MBeanProxy(service, mbeanServer);
			try {
				logger.info("creating: " + service);
				// A failing service is logged and skipped; the remaining services are still
				// created.
				mbean.invoke("create", null, null);
			} catch (Throwable t) {
				logger.error("Could not create " + service + ", " + StackTrace.asString(t));
			}
		}
		logger.info("Services created");
	}
	
	public void stop() {

		logger.info("Stopping " + mbeans.size() + " services");
		List mbeansCopy = new ArrayList(mbeans);
		ListIterator iterator = mbeansCopy.listIterator();
		// Moves to the end of the list so the loop below walks backward, stopping services in the
		// reverse of registration order.
		while (iterator.hasNext())
			iterator.next();

		while (iterator.hasPrevious()) {
			ObjectName service = (ObjectName)iterator.previous();
			MBeanProxy mbean = new MBeanProxy(service, mbeanServer);
			try {
				mbean.invoke("stop", null, null);
			} catch (Throwable t) {
				logger.error("Could not stop " + service + ", " + StackTrace.asString(t));
			}
		}
		logger.info("Services stopped");
	}
	
	public void destroy() {
		logger.info("Destroying " + mbeans.size() + " services");
		List mbeansCopy = new ArrayList(mbeans);
		ListIterator iterator = mbeansCopy.listIterator();
		// Reverse order, as in stop, so later services are destroyed before the ones registered
		// earlier.
		while (iterator.hasNext())
			iterator.next();

		while (iterator.hasPrevious()) {
			ObjectName service = (ObjectName)iterator.previous();
			MBeanProxy mbean = new MBeanProxy(service, mbeanServer);
			try {
				mbean.invoke("destroy", null, null);
			} catch (Throwable t) {
				logger.error("Could not destroy " + service + ", " + StackTrace.asString(t));
			}
		}
		logger.info("Services destroyed");
	}
	
	//
	// Helper accessor to get a static reference of the ServiceController instance.
	//
	public static ServiceController getInstance() {
		// Null until the first ServiceController is constructed.
		return controller;
	}
	
	//
	// Instance variables.
	//
	private static ServiceController controller = null;
	private String mletFile;
	private List mbeans = new ArrayList();
	private MBeanServer mbeanServer;
	private ObjectName serviceName;
	private LoggingService logger = Logger.getLogger(getClass().getPackage().getName());
}
