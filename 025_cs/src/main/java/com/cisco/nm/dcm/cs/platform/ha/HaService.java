/*
 * Exposes the HA manager as a JMX-managed service. create picks and stores a manager, start starts
 * it, and the getters report its role, administrative state, sync state, readiness and
 * manageables. The manager is kept in HaManagerFactory rather than in this object, so start and
 * every getter reach the one stored by create and depend on create having run first. A host type
 * system property chooses the implementation: the value "vss" loads an agent class by name and
 * calls its static no-argument create method, and any other value, or no value at all, builds
 * HaManagerImpl. The JMX registration callbacks only record the object name, which is used solely
 * in log messages.
 */
package com.cisco.nm.dcm.cs.platform.ha;

import com.cisco.nm.dcm.cs.platform.ha.cluster.ClusterException;
import com.cisco.nm.dcm.cs.platform.ha.cluster.HaManagerImpl;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManager;
import com.cisco.nm.dcm.cs.platform.ha.manager.HaManagerFactory;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;

import java.lang.reflect.Method;

import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.ObjectName;

/**
 *
 * MBean implementation for DCM HA service.
 *
 */
public class HaService implements HaServiceMBean, MBeanRegistration {

    public static final String OBJECT_NAME = "HA";

    /**
     * Set in preRegister and cleared in postDeregister, so log lines written before registration
     * or after deregistration show null.
     */
    private ObjectName serviceName;
    private LoggingService logger = Logger.getLogger(getClass().getName());

    /**
     * <p>
     * Construct an HA service instance.
     * </p>
     *
     */
    public HaService() {
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug(getClass().getName() + " constructed");
        }
    }

    /**
     * Create HA manager
     *
     * @throws ServiceException If unable to create HA manager instance.
     */
    public void create() throws ServiceException {

        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug("Creating MBean " + serviceName);
        }

        HaManager agent;

		// This is null when the property is unset; comparing from the literal side avoids a
		// NullPointerException and sends that case to the else branch.
		String type = System.getProperty("inkra.host.type");

		if ("vss".equals(type)) {
            try {

                // The agent class is named only as a string, so it is not a compile-time
                // dependency; the null parameter and argument arrays select and call its public
                // static no-argument create.
                Class agentClass = Class.forName("com.inkra.mgmt.ha.manager.HaAgent");

                Method method = agentClass.getMethod("create", (Class[])null);
                agent = (HaManager)method.invoke(null, (Object[])null);

            } catch (Exception ex) {
                // Any failure, such as a missing class or method or a create that throws, reaches
                // the caller as a single ServiceException with the cause attached.
                throw new ServiceException("HaAgent.create failed", ex);
            }

            // A null result is treated as fatal, so a null manager is never stored in the factory.
            if (agent == null) {
                throw new ServiceException("Fatal error initializing HA");
            }

		} else {

	        try {
	            agent = new HaManagerImpl();
	        } catch (ClusterException e) {
	            throw new ServiceException("Fatal error initializing HA", e);
	        }
		}

        // The manager is stored globally because start and the getters fetch it from the factory
        // rather than from this object.
        HaManagerFactory.setManager(agent);
        logger.info(serviceName + " MBean created");

    }

    /**
     * This should start the HA manager.
     *
     * @throws ServiceException If starting services fails.
     */
    public void start() throws ServiceException {
        System.out.print("Starting HA Services ... ");
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug("Starting MBean " + serviceName);
        }

        // This must be the manager stored by create, so create has to run before start.
        HaManager agent = HaManagerFactory.getManager();

        System.out.println("Done");

        try {
            agent.start();
        } catch (Exception ex) {
            throw new ServiceException("Failed to start HA services", ex);
        }

        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug(serviceName + " MBean started");
        }

    }


    /**
     * This should handle graceful shutdown of the DCM HA service.
     *
     */
    public void stop() {

    }


    /**
     * Like the getters below, this reads the manager from the factory on each call, so it reports
     * on whichever manager create last stored.
     */
    public String getRole() {
        HaManager agent = HaManagerFactory.getManager();
        return agent.getRole().name();
    }

    public String getAdministrativeState() {
        HaManager agent = HaManagerFactory.getManager();
        return agent.getAdministrativeState().toString();
    }

    /**
     * Is this node synced.
     */
    public boolean isSynced() {
        HaManager agent = HaManagerFactory.getManager();
        return agent.isSynced();
    }

    /**
     * Is this node ready to receive traffic.
     */
    public boolean isReady() {
        HaManager agent = HaManagerFactory.getManager();
        return agent.isReady();
    }

    public String getHaManageables() {
        HaManager agent = HaManagerFactory.getManager();
        return agent.getHaManageables();
    }


    public ObjectName preRegister(MBeanServer server, ObjectName name) {
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug(name + " entered preRegister");
        }

        // The proposed name is returned unchanged, so the server registers this bean under it; the
        // field copy is used only for logging.
        serviceName = name;
        return name;

    }

    public void postRegister(Boolean registrationDone) {
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug(serviceName + " entered postRegister, registration " +
                    (registrationDone ? "succeeded" : "failed"));
        }
        if (!registrationDone) {
        }
    }

    public void preDeregister() {
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug(serviceName + " entered preDeregister");
        }
    }

    public void postDeregister() {
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug(serviceName + " entered postDeregister");
        }
        // Cleared so that any later log line no longer shows the deregistered name.
        serviceName = null;
    }
    
}// end of class HaService
