package com.cisco.nm.util.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

import org.apache.log4j.Logger;

/**
 * Instantiate this class to initialize JMX management, exposing
 * MBeans in the namespace "com.cisco.nm.xde:type=class-name".
 * 
 */
public abstract class JmxMgmt
{
    /**
     * Single global instance, set by the constructor and cleared by dispose().
     */
    protected static JmxMgmt instance = null;
    
    static public JmxMgmt instance() {
        if (instance == null)
            throw new RuntimeException("JmxMgmt has not been initialized");
        return instance;
    }
    
    static public boolean isInitialized() {
    	return instance != null;
    }
    
    static public void dispose() {
        if (instance != null) {
            // The null check is repeated inside the lock so two concurrent disposals unregister
            // only once.
            synchronized(JmxMgmt.class) {
                if (instance != null) {
                    instance.unregisterAll();
                    instance = null;
                }
            }
        }
    }
    
    /** Logger */
    public final static Logger logger = Logger.getLogger("XDE.JmxMgmt");
    
    public final static String MBEAN_OBJNAME_DOMAIN =   "com.cisco.nm.xde";
    
    /** classToBean maps a mgmt type that uniquely identifies the bean to the actual bean */
    private Map<String, JmxMgmtBean> classToBean = new HashMap<String, JmxMgmtBean>();
    /**
     * Fields initialize before the constructor body runs, so the factory must be set before
     * construction or an AssertionError is thrown.
     */
    private MgmtPersistanceHelper persistanceHelper = MgmtPersistanceHelperFactory.getInstance();
    private MBeanServer mBeanServer = MBeanServerFactory.getMBeanServer();
    
    /**
     * Instances should be constructed only once
     */
    public JmxMgmt() {
    	// Enforces one live instance; call dispose() before constructing another.
    	if (instance != null) 
    		throw new RuntimeException("JmxMgmt has already been initialized"); 
    	instance = this;
    }
    /**
     * Registers the MBean under an object name built from the bean's mgmt type name,
     * replacing any MBean already registered under that name.
     * 
     * @param mgmtBean the JmxMgmtBean to register
     * @return the MBeanName represented as an ObjectName
     * @throws JmxMgmtException if there was a problem registering it
     */
    public ObjectName register(JmxMgmtBean mgmtBean) throws JmxMgmtException {
        
        // By default this is the bean's canonical class name, which also keys classToBean.
        String type = mgmtBean.getName();
        try {
            logger.debug("Registering bean of type " + type);
            ObjectName mBeanName = createMBeanName(type);
            // unregister any with the same object name
            ensureUnregistered(mBeanName);
            ObjectInstance objectInstance = mBeanServer.registerMBean(mgmtBean, mBeanName);
            classToBean.put(type, mgmtBean);
            // configure persistance
            persistanceHelper.addObjectInstance(objectInstance);
            logger.debug("Registered bean of type " + type);

            return mBeanName;
        } catch (JMException jme) {
            throw new JmxMgmtException("Failed to register mBean of type " + type + ": " + jme.getMessage(), jme);
        }
    }
    
    private void ensureUnregistered(ObjectName objectName) {
        if (mBeanServer.isRegistered(objectName)) {
            logger.debug("Bean of type " + objectName + " was already registered, unregistering it");
            unregister(objectName);
        }
    }
    
    public void unregister(ObjectName objectName) {
        // The type key doubles as the classToBean key.
        String type = objectName.getKeyProperty("type");
        try {
            ObjectInstance objectInstance = mBeanServer.getObjectInstance(objectName);
            // detach persistance
            persistanceHelper.removeObjectInstance(objectInstance);
            mBeanServer.unregisterMBean(objectName);
            classToBean.remove(type);
        } catch (JMException jme) {
            throw new JmxMgmtException("Failed to unregister mBean of type " + type + ": " + jme.getMessage(), jme);
        }
        logger.debug("Bean of type " + type + " unregistered");
    }
    
    public void unregisterAll() {
        // Copies the keys because unregister removes them from the map during the loop.
        List<String> types = new ArrayList<String>(classToBean.keySet());
        for (String type : types) {
            ObjectName objName = null;
            try {
                objName = createMBeanName(type);
            } catch (MalformedObjectNameException mone) {
                // we are not going to encounter this error since the object name was created
                // with createMBeanName
            }
            if (mBeanServer.isRegistered(objName)) {
                unregister(objName);  
            }
        }
    }
        
    public static ObjectName createMBeanName(String type) throws MalformedObjectNameException {
        // Example: type "a.B" gives "com.cisco.nm.xde:type=a.B".
        return new ObjectName(MBEAN_OBJNAME_DOMAIN + ":type=" + type);
    }
    
    
    /**
     * @param type bean name
     * @return JMX MBean if found
     */
    static public JmxMgmtBean getBeanByName (String type) {
        // Throws if JmxMgmt is not initialized; returns null for an unknown type.
        return JmxMgmt.instance().classToBean.get(type);
    }
        
    /**
     * @return MgmtPersistanceHelper that the instance of this class is using
     */
    public MgmtPersistanceHelper getPersistanceHelper() {
        return persistanceHelper;
    }
    
}
