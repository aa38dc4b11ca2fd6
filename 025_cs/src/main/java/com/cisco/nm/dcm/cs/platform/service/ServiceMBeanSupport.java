package com.cisco.nm.dcm.cs.platform.service;

import com.cisco.nm.dcm.cs.platform.ha.HaReadinessState;
import com.cisco.nm.dcm.cs.platform.ha.HaState;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import javax.management.AttributeChangeNotification;
import javax.management.MBeanRegistration;
import javax.management.MBeanServer;
import javax.management.MBeanServerNotification;
import javax.management.Notification;
import javax.management.NotificationBroadcasterSupport;
import javax.management.ObjectName;

/**
 * Provides common behavior for ServiceMBeans.  Derived classes must
 * provide implementations for the abstract methods.  Service-specific
 * work for each stage of the MBean lifecycle is done in those
 * abstract methods, which the lifecycle methods of this class invoke.
 */
public abstract class ServiceMBeanSupport 
    extends NotificationBroadcasterSupport
    implements ServiceMBean, MBeanRegistration
{
    /**
     * Constructs a new ServiceMBeanSupport object using the default
     * logger.
     */
    public ServiceMBeanSupport()
    {
        logger = Logger.getLogger(getClass().getName());
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug(getClass().getName() + " constructed");
        } 
    }

    /**
     * Constructs a new ServiceMBeanSupport object with the specified
     * logger.  The specified logger argument must not be null.
     */
    public ServiceMBeanSupport(Logger logger)
    {
        this.logger = logger;
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug(getClass().getName() + " constructed");
        } 
    }

    /**
     * Returns the ObjectName for this service.
     *
     * @return the ObjectName of the service this MBean represents.
     */
    public ObjectName getServiceName()
    {
        return serviceName;
    }

    /**
     * {@inheritDoc}
     *
     * @throws ServiceException if the initialization of the service
     * under management fails.
     */
    public synchronized void create() throws ServiceException
    {
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug("Invoking create on MBean " + serviceName);
        } 

        // invoke HA transition
        lastHaState = haState;
        // Any earlier HA state is saved as the last state, so a service created again after use
        // starts from UNASSIGNED while the old state stays readable through getLastHaState().
        haState = HaState.UNASSIGNED;

        // set initial MBean readiness state
        readinessState = HaReadinessState.STOPPED;

        // allow service to create
        createService();

        // register the HA proxy for this MBean
        haProxy = new ProxyHaManageable(serviceName, mbeanServer);
        // The proxy is built only after createService() returns; if that throws, no proxy is
        // registered and no create notification is sent.
        haProxy.register();

        // serviceName is set in preRegister, so create() throws NullPointerException here if it is
        // called before registration or after postDeregister.
        StringBuffer s = new StringBuffer(serviceName.toString());
        s.append(" MBean created");
        String msg = s.toString();

        // send JMX notification
        sendNotification("com.inkra.mgmt.service.ServiceMBean.create", msg);

        // send log message
        logger.info(msg);
    }

    /**
     * {@inheritDoc}
     */
    public HaState getHaState()
    {
        return haState;
    }

    /**
     * {@inheritDoc}
     *
     * Subclasses change the default behavior by overriding the
     * following methods:
     *
     * <ul>
     *   <li>setServiceHaState</li>
     * </ul>
     *
     * @throws ServiceException if the HA transition fails.
     */
    public synchronized void setHaState(HaState state)
        throws IllegalArgumentException, ServiceException
    {
        // No change, do nothing
        if (state == haState) {
            return;
        }

        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug("Setting HA state to " + state + " for MBean " + 
                         serviceName);
        } 

        // invoke HA transition
        lastHaState = haState;
        // The new state is stored before the enabled check, so a disabled service still records it
        // and setEnabled(true) later applies it through setServiceHaState(haState).
        haState = state;

        // invoke any disabled actions and exit if disabled
        setHaReadinessState(HaReadinessState.STARTING);

        // Readiness is set to STARTING first, so listeners always see STARTING and then the final
        // state, even when the service is disabled.
        if (!isEnabled()) {
            logger.debug(serviceName + " is disabled, state change ignored");
            // A disabled service never runs setServiceHaState; it reports STOPPED for UNASSIGNED
            // and RUNNING for any other state, so HA management does not treat it as failed.
            if (state == HaState.UNASSIGNED) {
                setHaReadinessState(HaReadinessState.STOPPED);
            } else {
                // any assigned state is reported as running
                setHaReadinessState(HaReadinessState.RUNNING);
            }
            return;
        }

        // allow service to handle state transition
        setServiceHaState(state);

        // The readiness state is left as STARTING here; setServiceHaState is expected to move it
        // on by calling setHaReadinessState.
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug(serviceName + " MBean HA state set to " +
                         getHaStateString());
        } 
    }

    /**
     * {@inheritDoc}
     */
    public String getHaStateString()
    {
        return haState.name();
    }

    /**
     * {@inheritDoc}
     */
    public HaReadinessState getHaReadinessState()
    {
        return readinessState;
    }

    /**
     * {@inheritDoc}
     *
     * Subclasses may change the default behavior by overriding the
     * following methods:
     *
     * <ul>
     *   <li>serviceHealthCheck</li>
     * </ul>
     *
     * A failing health check sets the readiness state to FAILED and
     * is logged.
     */
    public void healthCheck(int checkType) throws ServiceException
    {
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug("Invoking health check on MBean " + serviceName);
        } 

        // invoke any disabled health checkactions and exit if disabled
        if (!isEnabled()) {
            logger.debug(serviceName + " is disabled, health check ignored");
            return;
        }

        // let the service do it's health check stuff
        try {
            // Any Throwable, including a ServiceException, is caught, so this method never throws
            // from the check itself; failure shows only as FAILED readiness and an error log.
            serviceHealthCheck(checkType);
            if (logger.isLogEnabled(Level.Debug)) {
                logger.debug(serviceName + " health check succeeded");
            } 
        } catch (Throwable t) {
            setHaReadinessState(HaReadinessState.FAILED);
            logger.error(serviceName + 
                         " health check failed: " + StackTrace.asString(t));
        }
    }

    /**
     * {@inheritDoc}
     *
     * This operation sets the readiness state to STOPPING at the
     * start of processing.  Subclasses must override the following
     * method:
     *
     *    stopService
     *
     * @throws ServiceException if an unrecoverable error occurs while
     * attempting to stop the service.
     */
    public synchronized void stop() throws ServiceException
    {
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug("Stopping MBean " + serviceName);
        } 

        // Readiness becomes STOPPING before stopService runs; stopService is expected to set the
        // final state.
        setHaReadinessState(HaReadinessState.STOPPING);
        stopService();

        logger.info(serviceName + " MBean stopped");
    }

    /**
     * {@inheritDoc}
     *
     * Subclasses must override the following method:
     *
     *    destroyService
     *
     * @throws ServiceException if an unrecoverable error occurs
     * during destruction.
     */
    public synchronized void destroy() throws ServiceException
    {
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug("Destroying MBean " + serviceName);
        } 

        // let the service do it's destroy stuff
        destroyService();

        StringBuffer s = new StringBuffer(serviceName.toString());
        s.append(" MBean destroyed");
        String msg = s.toString();

        // send the JMX notification
        sendNotification("com.inkra.mgmt.service.ServiceMBean.destroy", msg);

        // send the log message
        logger.info(msg);
    }

    /**
     * {@inheritDoc}
     *
     * Subclasses may override the following methods to specify
     * service-specific enabled/disabled semantics:
     *
     * <ul>
     *  <li>isServiceEnabled</li>
     * </ul>
     *
     * @throws ServiceException if there are problems determining
     * whether the service is enabled or not.
     */
    public boolean isEnabled() throws ServiceException
    {
        return isServiceEnabled();
    }

    /**
     * {@inheritDoc}
     *
     * Subclasses may override the following method(s) to specify
     * service-specific enable/disable actions:
     *
     *    setServiceEnabled
     *
     * @throws ServiceException if there are problems enabling or
     * disabling the service.
     */
    public synchronized void setEnabled(boolean flag) throws ServiceException
    {
        // isEnabled() is checked first, so a repeated request with the same flag does nothing and
        // setServiceEnabled is not called twice.
        boolean enabled = isEnabled();

        // if enabled flag is the same as the previous state, noop
        if (flag == enabled) {
            return;
        }

        // log the action
        logger.info((flag ? "Enabling" : "Disabling") + " MBean " + 
                    serviceName);

        // perform enable/disable actions
        setServiceEnabled(flag);

        // if enabled, bring the service to the current HA state
        if (flag) {
            // When the service is enabled again, it is brought back to the HA state it was given
            // while disabled.
            setServiceHaState(haState);
        }
        // otherwise, if disabled, make sure the service is down
        else {
            // stop() runs here under this object's lock; it is synchronized on the same object, so
            // the call does not deadlock.
            stop();
        }
    }

    // ---- ENTER implementation of MBeanRegistration

    /**
     * {@inheritDoc}
     */
    public ObjectName preRegister(MBeanServer server, ObjectName name)
    {
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug(name + " entered preRegister");
        } 
        // The server and name are kept so that create() can build the HA proxy and name its
        // notifications.
        mbeanServer = server;
        serviceName = name;
        return name;
    }

    /**
     * {@inheritDoc}
     */
    public void postRegister(Boolean registrationDone) 
    {
        // A false value means the MBean server refused the registration, so register() is skipped.
        if (registrationDone) {
            if (logger.isLogEnabled(Level.Debug)) {
                logger.debug(serviceName + " entered postRegister, " +                             "registration succeeded");
            } 
            register();
        } else {
            logger.warning(serviceName + 
                           " registration failed with MBean Server");
        }
    }

    /**
     * {@inheritDoc}
     */
    public void preDeregister()
    {
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug(serviceName + " entered preDeregister");
        } 
    }

    /**
     * Clears the server and name references and resets the HA and
     * readiness states once the MBean has been deregistered.
     */
    public void postDeregister()
    {
        if (logger.isLogEnabled(Level.Debug)) {
            logger.debug(serviceName + " entered postDeregister");
        } 

        mbeanServer = null;
        serviceName = null;
        // The HA and readiness states are reset so that a later registration and create() start
        // from the same values as a new object.
        lastHaState = haState;
        haState = HaState.UNASSIGNED;
        readinessState = HaReadinessState.STOPPED;
    }

    // ---- LEAVE implementation of MBeanRegistration

    /**
     * Returns the HaState held before the last HA state change.
     */
    protected HaState getLastHaState()
    {
        return lastHaState;
    }

    /**
     * Called by create() to perform actual creation.  Subclasses
     * should do anything at this point to prepare the service for
     * the other lifecycle actions.  It is not necessary to change the
     * HA readiness state.
     *
     * @throws ServiceException if an unrecoverable error occurs while
     * attempting to create the service.
     */
    protected abstract void createService() throws ServiceException;

    /**
     * Called to move the service to the given HA state.
     */
    protected abstract void setServiceHaState(HaState state) 
        throws ServiceException;

    /**
     * Called by healthCheck() to perform the service-specific check.
     */
    protected abstract void serviceHealthCheck(int checkType)
        throws ServiceException;

    /**
     * Called by stop() to perform actual stopping.
     *
     * @throws ServiceException if an unrecoverable error occurs
     * while attempting to stop the service.
     */
    protected abstract void stopService() throws ServiceException;

    /**
     * Called by destroy() to perform service destruction.
     *
     * @throws ServiceException if an unrecoverable error occurs
     * during destruction.
     */
    protected abstract void destroyService() throws ServiceException;

    /**
     * Subclasses implement this method to return the enabled state of
     * the service during a call to isEnabled().
     */
    protected boolean isServiceEnabled() throws ServiceException
    {
        return true;
    }

    protected void setServiceEnabled(boolean flag) throws ServiceException
    {}

    /**
     * Set the HA readiness state of this MBean.  Nothing is done if
     * the state to set equals the current state.
     *
     * @param state HA readiness state to set.
     */
    protected void setHaReadinessState(HaReadinessState state)
    {
        // Equal states return early, so no notification is sent when nothing changed.
        if (readinessState == state) {
            return;
        }

        HaReadinessState oldState = readinessState;
        readinessState = state;

        // getServiceName() returns null after postDeregister, so the message then reads "null
        // readiness state changed to ...".
        sendAttributeChangeNotification(getServiceName() + 
                                        " readiness state changed to " +
                                        state,
                                        "HaReadinessState",
                                        HaReadinessState.class.getName(),
                                        oldState,
                                        readinessState);
    }

    /**
     * Sends an MBeanServerNotification using sendNotification and the
     * specified MBeanServerNotification type.
     *
     * @param type the MBeanServerNotification event type for this
     * event.  Use one of the standard values defined in the
     * javax.management.MBeanServerNotification interface.
     *
     * @param objectName the ObjectName associated with this event
     * notification.
     */
    protected void sendMBeanServerNotification(String type,
                                               ObjectName objectName)
    {
        MBeanServerNotification event = new 
            MBeanServerNotification(type, 
                                    this,
                                    getNextNotificationNumber(),
                                    objectName);

        sendNotification(event);

        logger.info("Sent MBeanServerNotification: " + type + " " + 
                    objectName);
    }

    /**
     * Sends an AttributeChangeNotification using sendNotification and
     * the specified values.
     *
     * @param msg the content of the message in the resulting
     * AttributeChangeNotification.
     *
     * @param attributeName a String indicating the attribute name
     * associated with the resulting AttributeChangeNotification.
     *
     * @param attributeType a String indicating the attribute type of
     * the attribute whose value is changing.
     *
     * @param oldValue an Object giving the old value of the
     * attribute associated with this AttributeChangeNotification.  If
     * the attribute is a non-Object type, then a typed object should
     * be passed (e.g. Integer, Float, etc.) rather than a primitive
     * data type.
     *
     * @param newValue an Object giving the new value of the attribute
     * associated with this AttributeChangeNotification.  If the
     * attribute is a non-Object type, then a typed object should be
     * passed (e.g. Integer, Float, etc.) rather than a primitive data
     * type.
     */
    protected void sendAttributeChangeNotification(String msg, 
                                                   String attributeName,
                                                   String attributeType,
                                                   Object oldValue, 
                                                   Object newValue)
    {
        AttributeChangeNotification event = new 
            AttributeChangeNotification(this,
                                        getNextNotificationNumber(),
                                        System.currentTimeMillis(),
                                        msg,
                                        attributeName,
                                        attributeType,
                                        oldValue,
                                        newValue);
        sendNotification(event);
        
        if (logger.isLogEnabled(Level.Debug)) {
            StringBuffer s = new StringBuffer("Sent AttributeChangeNotification ");
            s.append(event.getSequenceNumber());
            s.append(": msg=");
            s.append(event.getMessage());
            s.append(", attr=");
            s.append(event.getAttributeName());
            s.append(", oldValue=");
            s.append(event.getOldValue());
            s.append(", newValue=");
            s.append(event.getNewValue());
            logger.debug(s.toString());
        } 
    }

    /**
     * Sends a Notification using sendNotification and the
     * specified values.
     *
     * @param type a String specifying the notification type.  See
     * NotificationBroadcastSupport and the ServiceMBean interface for
     * more information.
     *
     * @param msg the content of the message in the resulting
     * Notification.
     */
    protected void sendNotification(String type, String msg)
    {
        Notification event = new Notification(type,
                                              this,
                                              getNextNotificationNumber(),
                                              msg);
        sendNotification(event);

        if (logger.isLogEnabled(Level.Debug)) {
            StringBuffer s = new StringBuffer("Sent Notification ");
            s.append(event.getSequenceNumber());
            s.append(": type=");
            s.append(event.getType());
            s.append(", msg=");
            s.append(event.getMessage());
            logger.debug(s.toString());
        } 
    }

    protected long getNextNotificationNumber()
    {
        // The counter is updated under the object lock because health checks and notifications may
        // run outside the synchronized lifecycle methods; numbers start at 1.
        synchronized(this) {
            return ++notificationNumber;
        }
    }

    //
    // private methods
    //

    /**
     * Performs domain registration.  Registration is the final step
     * of the MBean creation process.  If the MBean is not in the
     * necessary domain for service controller registration, nothing
     * happens (other than very boring debugging log messages).
     */
    private void register()
    {
        // Service Controller registration is not in place yet; for the
        // com.cisco domain, just print a message and send out a
        // notification.
        if (serviceName.getDomain().equals("com.cisco")) {
            // Only names in the exact domain "com.cisco" get the registration notification;
            // subdomains such as "com.cisco.x" do not match.
            System.out.println("would normally register with Service Controller " + 
                               "here for service \"" + serviceName + "\"");

            // fake a registration notification
            sendMBeanServerNotification(MBeanServerNotification.REGISTRATION_NOTIFICATION,
                                        serviceName);
        }
        // otherwise, do nothing
        else {
            if (logger.isLogEnabled(Level.Debug)) {
                logger.debug(serviceName + " not registered, not in domain " + 
                             "com.cisco");
            } 
        }
    }

    //
    // fields
    //

    /**
     * The logger object for all log messages produced by this
     * MBean.
     */
    protected LoggingService logger;

    /**
     * The MBeanServer to use for JMX related operations.
     */
    protected MBeanServer mbeanServer;

    /**
     * The ObjectName used to identify this service.
     */
    private ObjectName serviceName;

    /**
     * The HaState of the MBean.  Default value is UNASSIGNED.
     */
    private HaState haState = HaState.UNASSIGNED;

    /**
     * The HaState of the MBean before the last invocation of
     * setHaState.  Default value is UNASSIGNED.
     */
    private HaState lastHaState = HaState.UNASSIGNED;

    /**
     * The state of this MBean.  Default value is STOPPED.
     */
    private HaReadinessState readinessState = HaReadinessState.STOPPED;

    /**
     * The HA registered proxy for this MBean.
     */
    private ProxyHaManageable haProxy;

    /**
     * The last JMX notification number handed out.
     */
    private long notificationNumber = 0;
}
