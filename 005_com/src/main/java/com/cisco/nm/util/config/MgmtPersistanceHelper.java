package com.cisco.nm.util.config;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.management.AttributeChangeNotification;
import javax.management.JMException;
import javax.management.MBeanAttributeInfo;
import javax.management.MBeanInfo;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

/**
 * Helper class to assist MBeans being managed by a JmxMgmt instance with persistance.
 * Upon MBean registration a call to addObjectInstance() will provide persisted values to the MBean.
 * Upon MBean unregistration a call to removeObjectInstance() stops listening to its attribute changes.
 * <p>
 * While an MBean is registered, this class listens to its attribute change notifications and
 * routes them to persistance via persistValue.
 * <p>
 * Concrete subclasses of this class implement persistence methods.
 */
public abstract class MgmtPersistanceHelper implements NotificationListener {
	
	/**
	 * Package-private so classes in this package can toggle it directly.
	 */
	boolean persistanceEnabled = true;
	
	/**
	 * Listens to all object instances and will persist on attribute change if persistanceEnabled is true
	 * @param objectInstance actual MBean representing this bean
	 */
	public void addObjectInstance(ObjectInstance objectInstance) {
		// Order matters: defaults are written first so persisted values can override them, and the
		// listener is added last.
		configureDefault(objectInstance.getObjectName().getKeyProperty("type"));
		configureMBeanFromPersisted(objectInstance);
		registerForAttributeChanges(objectInstance);
	}
	
	public void removeObjectInstance(ObjectInstance objectInstance) {
		unregisterForAttributeChanges(objectInstance);
	}

	/**
	 * The listeners through which the changes of registered (non JMX) beans are persisted.
	 */
	private Map<MgmtBean, MgmtBeanNotificationListener> mgmtBeanListeners = new HashMap<MgmtBean, MgmtBeanNotificationListener>();

	/**
	 * Does for a bean of the MgmtServer what addObjectInstance does for an MBean: writes the
	 * defaults, sets each read-write attribute of a persistable type from its persisted value,
	 * then persists the bean's attribute changes.
	 */
	public synchronized void addMgmtBean(MgmtBean mgmtBean) {
		final String type = mgmtBean.getName();
		configureDefault(type);
		for (Method setter : mgmtBean.getClass().getMethods()) {
			if (!setter.getName().startsWith("set") || setter.getParameterTypes().length != 1)
				continue;
			String attributeName = setter.getName().substring(3);
			String attributeType = setter.getParameterTypes()[0].getName();
			String persistName = getPersistName(type, attributeName);
			if (!MgmtUtils.persistableType(attributeType) || !containsValue(persistName))
				continue;
			Object persistedValue = MgmtUtils.parseValue(attributeType, unpersistValue(persistName));
			if (persistedValue == null)
				continue;
			try {
				setter.invoke(mgmtBean, persistedValue);
			} catch (Exception e) {
				throw new RuntimeException("Unable to set attribute " + attributeName + " of " + type, e);
			}
		}
		MgmtBeanNotificationListener listener = new MgmtBeanNotificationListener() {
			public void handleNotification(MgmtBeanNotification notification) {
				synchronized (MgmtPersistanceHelper.this) {
					if (persistanceEnabled && notification.getNewValue() != null)
						persistValue(getPersistName(type, notification.getAttributeName()), notification.getNewValue().toString());
				}
			}
		};
		mgmtBeanListeners.put(mgmtBean, listener);
		mgmtBean.addNotificationListener(listener);
	}

	public synchronized void removeMgmtBean(MgmtBean mgmtBean) {
		MgmtBeanNotificationListener listener = mgmtBeanListeners.remove(mgmtBean);
		if (listener != null)
			mgmtBean.removeNotificationListener(listener);
	}
	
	/**
	 * Adds this helper as a notification listener on the MBean.
	 * @param objectInstance the registered MBean
	 */
	private void registerForAttributeChanges(ObjectInstance objectInstance) {
		try {
			// Listens with no filter; handleNotification ignores all but attribute changes.
			MBeanServerFactory.getMBeanServer().addNotificationListener(objectInstance.getObjectName(), this, null, null);
		} catch (JMException jme) {
			throw new RuntimeException("Unable to register as notification listener on " + objectInstance.getObjectName().getKeyProperty("type"));
		}
	}
	
	private void unregisterForAttributeChanges(ObjectInstance objectInstance) {
		try {
			MBeanServerFactory.getMBeanServer().removeNotificationListener(objectInstance.getObjectName(), this, null, null);
		} catch (JMException jme) {
			// only occurs when objectInstance has not been registered
		}
	}
	
	/**
	 * Will attempt to set mBean attributes from persisted values.
	 * @param objectInstance the registered MBean
	 */
	private void configureMBeanFromPersisted(ObjectInstance objectInstance) {
		MBeanInfo mBeanInfo;
		try {
		    mBeanInfo = MBeanServerFactory.getMBeanServer().getMBeanInfo(objectInstance.getObjectName());
		} catch (JMException mone) {
			throw new RuntimeException(mone);
		}
		for (MBeanAttributeInfo mBeanAttributeInfo : mBeanInfo.getAttributes()) {
			// Only readable, writable, simple-typed attributes are restored.
			if (MgmtUtils.persistableMBeanAttribute(mBeanAttributeInfo)) {
				Object persistedValue = unpersistMBeanAttribute(objectInstance, mBeanAttributeInfo);
				// Setting the attribute fires a change notification, but the listener is not
				// registered yet, so this does not re-persist.
				if (persistedValue != null)
					MgmtUtils.setMBeanAttribute(objectInstance.getObjectName(), mBeanAttributeInfo.getName(), persistedValue);
			} 
		}
	}

	/**
	 * Save attribute change to persisted storage
	 */
	@Override
	public synchronized void handleNotification(Notification notification, Object handback) {
		if (persistanceEnabled && notification instanceof AttributeChangeNotification) {
			AttributeChangeNotification attrNotification = (AttributeChangeNotification) notification; 
			String persistName = getPersistName((((ObjectName) attrNotification.getSource()).getKeyProperty("type")), attrNotification.getAttributeName());
			// The persisted string is what parseValue reads back; a null new value is not
			// persisted.
			if (attrNotification.getNewValue() != null)
				persistValue(persistName, attrNotification.getNewValue().toString());
		}
	}
	
	/**
	 * Persist the attribute to storage.
	 * If the type of attribute is not persistable an IllegalArgumentException is thrown.
	 * @param objectInstance the registered MBean
	 * @param mBeanAttributeInfo the attribute
	 * @param value the value to persist
	 */
	public synchronized void persistMBeanAttribute(ObjectInstance objectInstance, MBeanAttributeInfo mBeanAttributeInfo, Object value) {
		if (persistanceEnabled) {
			String preferenceName = getPersistNameFromBeanInfos(objectInstance, mBeanAttributeInfo);
			String attributeType = mBeanAttributeInfo.getType();
			// Unsupported types throw instead of being silently skipped.
			if (MgmtUtils.persistableType(attributeType))
				persistValue(preferenceName, value.toString());
			else
				throw new IllegalArgumentException("Type \"" + attributeType + "\" is not persistable as an Eclipse preference");
		}
	}

	/**
	 * Unpersists a value
	 * @param objectInstance the registered MBean
	 * @param mBeanAttributeInfo the attribute
	 * @return the persisted value or null if it was not found.
	 */
	public synchronized Object unpersistMBeanAttribute(ObjectInstance objectInstance, MBeanAttributeInfo mBeanAttributeInfo) {
		String persistName = getPersistNameFromBeanInfos(objectInstance, mBeanAttributeInfo);
		String attributeType = mBeanAttributeInfo.getType();
		if (MgmtUtils.persistableType(attributeType)) {
			// check if is in prefs 
			if (!containsValue(persistName)) {
				return null;
			} else {
				// Returns null when the stored text does not parse, for example "abc" for an int.
				return MgmtUtils.parseValue(attributeType, unpersistValue(persistName));
			}
		} else {
			throw new IllegalArgumentException("Type \"" + attributeType + "\" is not persistable as an Eclipse preference");
		}
		
	}
		
	private String getPersistNameFromBeanInfos(ObjectInstance objectInstance, MBeanAttributeInfo mBeanAttributeInfo) {
		return getPersistName(objectInstance.getObjectName().getKeyProperty("type"), mBeanAttributeInfo.getName());
	}
	
	private String getPersistName(String type, String attributeName) {
		// Example: type "a.B", attribute "MaxRunningSize" gives "a.B?MaxRunningSize".
		return type + "?" + attributeName;
	}
	
	public void setPersistenceEnabled(boolean persistanceEnabled) {
		// When disabled, changes are not saved, but persisted values are still restored.
		this.persistanceEnabled = persistanceEnabled;
	}
		
	/**
	 * Will be called by addObjectInstance() upon MBean registration to insure any default values
	 * are written immediately before an attempt to override them from persisted values.
	 * @param type mBean type
	 */
	public abstract void configureDefault(String type);
	
	/**
	 * Save to storage.
	 * @param persistName name combining mBean type and attribute name
	 * @param newValue in String format
	 */
	protected abstract void persistValue(String persistName, String newValue);

	/**
	 * Retrieve from storage.
	 * @param persistName name combining mBean type and attribute name
	 * @return the persisted value in String format
	 */	
	protected abstract String unpersistValue(String persistName);
	
	/**
	 * Test if value exists by this name.
	 * @return true if persist name is found
	 */
	protected abstract boolean containsValue(String persistName);
	
	/**
	 * @return Properties from the resource 
	 */
	public abstract Properties getProperties();
}
