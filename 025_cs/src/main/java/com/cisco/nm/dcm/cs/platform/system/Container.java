/*
 * Boots and tears down the services container. start() gets an MBean server, registers a service
 * controller MBean and an HA MBean, and installs a JVM shutdown hook. It then asks the controller
 * to load and create services, starts HA, and parks a LifeSupport thread. The constructor
 * publishes the instance through a static field. shutdown() runs doShutdown, which the shared
 * exiting flag limits to one run, and then calls System.exit. An exit that did not pass through
 * doShutdown reaches the hook with exiting still false and ends in halt(), which notifies the HA
 * manager and halts the VM with status 1.
 */
package com.cisco.nm.dcm.cs.platform.system;

import com.cisco.nm.dcm.cs.platform.ha.HaService;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManager;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManagerFactory;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.service.MBeanProxy;
import com.cisco.nm.dcm.cs.platform.service.ServiceController;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;

/**
 * Container for Common Services.
 */
public class Container implements ContainerMBean {

	/**
	 * Holds the most recently constructed Container; getInstance returns null until a constructor
	 * has run.
	 */
	private static Container container = null;

	private ShutdownHook shutdownHook;
	private MBeanServer mbeanServer;
	private MBeanProxy controller;
	/**
	 * started is set only at the very end of start(), so a start() that throws partway leaves it
	 * false and start() can be called again; exiting stops shutdown from running twice and tells
	 * the shutdown hook that the exit was orderly.
	 */
	private boolean started = false;
	private boolean exiting = false;
	private LifeSupport lifeSupport;
	private LoggingService logger = Logger
	.getLogger("com.cisco.nm.dcm.platform.system");

	public Container() throws ServiceException {
		// JMX tracing (com.sun.jmx.trace) is gone from the JDK; JMX logs through java.util.logging.
		if (logger.isLogEnabled(Level.Debug)) {
			logger.debug("Container constructed");
		}
		// Replaces any earlier instance, so getInstance reflects the last Container built.
		container = this;
	}

	public static Container getInstance() {
		return container;
	}

	/**
	 * Initialize the container. It creates the MBean server, creates the
	 * service controller and HA service, and creates the platform services.
	 */
	public void start() throws IllegalStateException, ServiceException {
		if (started) {
			throw new IllegalStateException("container already started");
		} else {
			logger.info("Starting container");
		}

		// We need to make sure the core stuff is created before we continue.
		this.mbeanServer = createMBeanServer();
		// The controller proxy is built on mbeanServer, so the server must be assigned first.
		this.controller = createServiceController();
		// The hook is registered before any service is loaded, so an exit during loading still
		// ends in halt().
		shutdownHook = new ShutdownHook();
		shutdownHook.setDaemon(true);
		try {
			Runtime.getRuntime().addShutdownHook(shutdownHook);
		} catch (IllegalArgumentException ex) {
			logger.warning("Failed to add shutdown hook, "
					+ StackTrace.asString(ex));
		} catch (IllegalStateException ex) {
			// VM already shutting down
		}

		// The HA MBean is created and its create operation run before services load; its start
		// waits until the services have been created.
		MBeanProxy ha = createHaService();

		// create the services in the container
		controller.invoke("loadServices", (Object[])null, (String[])null);
		// loadServices and then create run on the controller through JMX invoke, with no arguments
		// or signature.
		controller.invoke("create", (Object[])null, (String[])null);
		ha.invoke("start", (Object[])null, (String[])null);

		// start life support
		lifeSupport = new LifeSupport();
		// LifeSupport keeps a thread blocked after start() returns until doShutdown interrupts it.
		lifeSupport.start();
		started = true;
		logger.info("Container startup complete");
	}

	public boolean isStarted() {
		return started;
	}

	/**
	 * Shutdown the platform.
	 */
	public void shutdown(String cause) {
		// If a shutdown is already in progress doShutdown returns at once, but exit(0) still runs.
		doShutdown(cause);
		exit(0);
	}

	/**
	 * Halt the platform. No clean shutdown of services is attempted.
	 */
	public void halt(String cause) {
		// A null or empty cause is replaced by a stack trace of the caller, so the panic record
		// shows who triggered it.
		if (cause == null || cause.length() == 0) {
			cause = StackTrace.asString(new Exception(
			"Panic cause unknown, triggered by"));
		}
		HaManager ha = HaManagerFactory.getManager();
		if (ha != null) {
			ha.panic(cause);
		}

		// Runtime.halt ends the VM with status 1 without running shutdown hooks, so no service
		// receives a destroy call.
		Runtime.getRuntime().halt(1);
	}

	private void printUsage() {
		StringBuffer use = new StringBuffer();
		use.append("usage: Main [-p <url>] [-h]\r\n\r\n");
		use.append("options:\r\n");
		use
		.append("  -p url   load system properties from the given url\r\n");
		use.append("  -h       display this help message\r\n\r\n");
		System.out.println(use);
	}

	/**
	 * ManagementFactory is looked up by reflection to get the platform MBean server; any failure,
	 * including a missing class, falls back to a new server from MBeanServerFactory.
	 */
	private MBeanServer createMBeanServer() {
		MBeanServer server;

		try {
			// use the platform MBean server if available
			Class factory = Class
			.forName("java.lang.management.ManagementFactory");
			Method method = factory.getMethod("getPlatformMBeanServer", null);
			server = (MBeanServer)method.invoke(null, null);
		} catch (Throwable t) {
			server = MBeanServerFactory.createMBeanServer();
		}

		if (logger.isLogEnabled(Level.Debug)) {
			logger.debug("Created MBeanServer " + server);
		}

		return server;
	}

	public static final String SERVICES_JMX_DOMAIN = "com.cisco";
	public static final String SERVICE_JMX_KEY_PROPERTY = "service";

	private MBeanProxy createHaService() throws ServiceException {
		// Registered under SERVICES_JMX_DOMAIN with name=HA, instantiated from HaService, and
		// created at once.
		MBeanProxy mbean = new MBeanProxy(SERVICES_JMX_DOMAIN, "name", "HA", mbeanServer);
		mbean.create(HaService.class.getName());
		mbean.invoke("create", (Object[])null, (String[])null);
		return mbean;
	}
	private MBeanProxy createServiceController() throws ServiceException {
		// Only instantiates and registers the controller; loading and creating services happen
		// later in start().
		MBeanProxy mbean = new MBeanProxy(SERVICES_JMX_DOMAIN, "name", "ServiceController",
				mbeanServer);
		// instantiate the service controller MBean
		mbean.create(ServiceController.class.getName());
		return mbean;
	}

	/**
	 * Nothing ever notifies lock, so the wait ends only by interrupt or by a spurious wake-up.
	 */
	private class LifeSupport extends Thread {
		private Object lock = new Object();

		public LifeSupport() {
			super("LifeSupport");
		}

		public void run() {
			synchronized (lock) {
				try {
					lock.wait();
				} catch (InterruptedException ex) {
					// interrupted on shutdown
				}
			}
			logger.info("LifeSupport thread exiting");
		}
	}

	private class ShutdownHook extends Thread {

		public ShutdownHook() {
			super("ShutdownHook");
		}

		public void run() {
			// The hook runs while the VM exits. If doShutdown already set exiting, it does
			// nothing; otherwise services were never destroyed and the container halts instead.
			if (exiting)
				return;

			Container.this.halt("System exit triggered by kill event or System.exit()"); // force halt
		}

	}

	private void doShutdown(String cause) {

		if (exiting)
			return;

		// Set before any other work, so a second caller, including the shutdown hook, returns at
		// once.
		exiting = true;

		logger.info("Shutting down: " + cause);

		if (lifeSupport != null) {
			lifeSupport.interrupt();
		}

		if (cause == null || cause.length() == 0) {
			cause = StackTrace.asString(new Exception(
			"Shutdown cause unknown, triggered by"));
		}

		MBeanProxy proxy = null;
		if (controller != null) {
			// A new proxy is built from the controller's object name on the same server; it is
			// used for destroy after HA has shut down.
			proxy = new MBeanProxy(controller.getName(), mbeanServer);
		}
		// Now do HA shutdown
		HaManager ha = HaManagerFactory.getManager();
		// HA is told first; without an HA manager the cause goes to standard output instead.
		if (ha != null) {
			ha.shutdown(cause);
		} else {
			System.out.println("Shutting down: " + cause);
		}

		// A destroy failure is only logged, so the shutdown messages still print and shutdown()
		// still reaches exit.
		try {
			if (proxy != null) {
				proxy.invoke("destroy", (Object[])null, (String[])null);
			}
		} catch (ServiceException ex) {
			logger.error("Failed to destroy services, "
					+ StackTrace.asString(ex));
		}
		System.out.println("Shutdown complete");
		logger.info("Shutdown complete");
	}

	private void exit(int exitcode) {
		System.exit(exitcode);
	}

}
