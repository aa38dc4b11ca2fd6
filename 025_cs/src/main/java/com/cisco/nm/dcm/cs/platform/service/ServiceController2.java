package com.cisco.nm.dcm.cs.platform.service;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

/**
 *  The ServiceController2 controls the lifecycle of MBeans.
 *
 * 	The MBeans are registered from an MBean file, then created, started
 * 	and stopped by this controller.
 *
 *
 */
public class ServiceController2 implements ServiceController2MBean, MBeanRegistration {

	//
	// ServiceController2MBean implementation
	//

	/**
	 *  Obsolete; always fails.
	 */	
	public void loadServices() throws ServiceException {
		throw new ServiceException("Obsolete method");
	}
	
	/**
	 * Registers every MBean in the resource, creates them and starts them, in that order; a
	 * failure in registration or create aborts before start.
	 */
	public void loadServices(String resource) throws ServiceException {
		// reg/create/start	
		services = ss.registerMBeanFile(resource);
		ss.create(services);
		start();
	}

	/**
	 *  Does nothing.
	 *
	 * @param service The Service2's service name.
	 */
	public void register(ObjectName service) {
	}

	/**
	 *  Does nothing.
	 *
	 * @param service The Service2's service name.
	 */
	public void unregister(ObjectName service) {
	}
	
	//
	// MBeanRegistration implementation
	//

	public ObjectName preRegister(MBeanServer server, ObjectName name) throws Exception {
		// Returning null leaves the name chosen by the caller in effect.
		return null;
	}
	
	/**
	 *  Allows the Service2 to perform any operations after it has been 
	 *	registered in the MBean server.
	 *
	 * @param registrationDone	Indicates whether or not the registration 
	 *							was successful.
	 */
	public void postRegister(Boolean registrationDone) {}
	
	/**
	 *  Allows the Service2 to perform any operations needed before being unregistered.
	 */
	public void preDeregister() throws Exception {
	}
	
	/**
	 *  Allows the Service2 to perform any operations needed after being unregistered.
	 */
	public void postDeregister() {
	}

	//
	// Lifecycle methods
	//
	public void create() throws ServiceException {
		ss.create(services);
	}
	
	public void start() throws ServiceException {
		// A service whose start fails is logged and followed by a five-second pause; the remaining
		// services are still started.
		for (ObjectInstance oi : services) {
			try {
				ss.invoke(oi, "start", null, null);
			} catch (ServiceException ex) {
				System.err.println(ex.getMessage());
				ex.printStackTrace(System.err);
				try { Thread.sleep(5000); } catch (InterruptedException e) { } 
			}
		}
	}
	
	public void stop() throws ServiceException {
		// Stops in reverse start order. A failing stop throws at once, leaving that service and
		// all earlier ones in the list.
		List<ObjectInstance> list = new ArrayList(services);
		Collections.reverse(list);
		
		for (ObjectInstance oi : list) {
			ss.invoke(oi, "stop", null, null);
			services.remove(oi);
		}
		services.clear();
	}
	
	public void destroy() throws ServiceException {
	}
	
	public List<ObjectName> listDeployedServiceNames() {
		// Snapshot; later changes to services are not reflected.
		List<ObjectName> s = new ArrayList(services.size());
		for (ObjectInstance svc : services)
			s.add(svc.getObjectName());
		return s;
	}
	
	public List<ObjectInstance> listDeployedServices() {
		List<ObjectInstance> s = new ArrayList(services);
		return s;
	}

	private MBeanHelper ss = new MBeanHelper();
	private List<ObjectInstance> services = new ArrayList<ObjectInstance>();
	
	public String toString() {
		return "[ServiceController: mbeans={" + services + "}]";
	}
}
