package com.cisco.nm.util.config;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Set;

import javax.management.Attribute;
import javax.management.JMException;
import javax.management.MBeanAttributeInfo;
import javax.management.ObjectInstance;
import javax.management.ObjectName;

public class MgmtUtils
{
    /**
     * Dynamically set an attribute of a a particular mBean type.
     * @param type the type of mBean
     * @param attributeName name of attribute
     * @param value the value to set to
     */
	public static void setMBeanAttribute(String type, String attributeName, Object value) {
        ObjectName objectName;
        try {
            // Builds the same name as JmxMgmt.createMBeanName.
            objectName = new ObjectName(JmxMgmt.MBEAN_OBJNAME_DOMAIN + ":type=" + type);
        } catch (JMException jme) {
            throw new RuntimeException("Unable to set attribute", jme);
        }
        setMBeanAttribute(objectName, attributeName, value);
    }
	
	/**
	 * Dynamically set an attribute of a particular mBean type.
	 * @param objectName ObjectName of registered MBean 
	 * @param attributeName name of attribute
	 * @param value the value to set to
	 */
	public static void setMBeanAttribute(ObjectName objectName, String attributeName, Object value) {
        try {
            // Goes through the server, so the setter's change notification is sent and the value
            // persisted.
            MBeanServerFactory.getMBeanServer().setAttribute(objectName, new Attribute(attributeName, value));
        } catch (JMException jme) {
            throw new RuntimeException("Unable to set attribute " + attributeName + " in mBean " + objectName.getKeyProperty("type"), jme);
        }
	}
	
    /**
     * Get an attribute from a registered MBean
     * @param objectInstance of mBean
     * @param mBeanAttributeInfo of mBean
     * @return the attribute value
     */
    public static Object getMBeanAttribute(ObjectInstance objectInstance, MBeanAttributeInfo mBeanAttributeInfo) {
    	String attributeName = mBeanAttributeInfo.getName();
    	ObjectName objectName = objectInstance.getObjectName();

        try {
            return MBeanServerFactory.getMBeanServer().getAttribute(objectName, attributeName);
        } catch (JMException jme) {
            throw new RuntimeException("Unable to get attribute " + attributeName + " in mBean " + objectName.getKeyProperty("type"), jme);
        }
    }
    
    /**
     * Checks that the attribute can be written, read, and is persistable.
     * @param mBeanAttributeInfo 
     * @return true if persistable and changing it (via the setter) will call a Persistance's handleNotification()
     */
	public static boolean persistableMBeanAttribute(MBeanAttributeInfo mBeanAttributeInfo) {
		// Both accessors are required; restoring needs the setter and a notification-driven save
		// needs a change to come through it.
		return persistableType(mBeanAttributeInfo.getType()) && mBeanAttributeInfo.isWritable() && mBeanAttributeInfo.isReadable();
	}

	/**
	 * Checks if the type of attribute is persistable.
	 * @param type of attribute
	 * @return true if persistable
	 */
	public static boolean persistableType(String type) {
        // Primitive names as JMX reports them; boxed types such as java.lang.Integer are not
        // accepted.
        return (type.equals("int") ||
        		type.equals("float") ||
        		type.equals("long") ||
        		type.equals("double") ||
        		type.equals("boolean") ||
        		type.equals("java.lang.String"));
	}
    
    /**
     * Attempts to match the string to a type and parse it.
     * @param type
     * @param valueString
     * @return parsed value or null if it could not be parsed.
     */
    public static Object parseValue(String type, String valueString) {
        try {
            if (type.equals("int"))
                return Integer.parseInt(valueString);
            else if (type.equals("float"))
                return Float.parseFloat(valueString);
            else if (type.equals("double"))
            	return Double.parseDouble(valueString);
            else if (type.equals("long"))
                    return Long.parseLong(valueString);
            else if (type.equals("boolean"))
                    return Boolean.parseBoolean(valueString);
            else if (type.equals("java.lang.String") || type.equals("String"))
                return valueString;
            else return null;
        } 
        catch (Exception e) {
            // Any parse failure becomes null, which callers treat as not persisted.
            return null;
        }
    }
    
    /**
     * @return ObjectInstances of XDE mBeans
     */
	public static ObjectInstance[] getXDEMBeanObjectInstances() {
        try {
            // Matches every MBean in this domain, including those registered outside JmxMgmt.
            Set<ObjectInstance> mBeans = MBeanServerFactory.getMBeanServer().queryMBeans(new ObjectName(JmxMgmt.MBEAN_OBJNAME_DOMAIN + ":*"), null);
            ObjectInstance[] mBeansCopy = mBeans.toArray(new ObjectInstance[0]);
            return mBeansCopy;
        }
        catch (JMException mone) {
        	throw new RuntimeException(mone);
        }
	}
	
	/**
	 * Convenience method to get a String attribute of the object bean.
	 * @param bean 
	 * @param attributeName "AttributeName" when getter is "getAttributeName"
	 * @return the attribute in string format
	 */
	public static String getBeanAttribute(Object bean, String attributeName) {
        try {
        	Method method = bean.getClass().getMethod("get" + attributeName);
        	Object result = method.invoke(bean);
        	// Throws ClassCastException when the getter does not return a String.
        	String strResult = (String) result;
        	return strResult;
        } catch (NoSuchMethodException e) {
        	throw new RuntimeException("Unable to get attribute " + attributeName, e);
        } catch (InvocationTargetException e2) {
        	throw new RuntimeException("Unable to get attribute " + attributeName, e2);
		} catch (IllegalAccessException e3) {
        	throw new RuntimeException("Unable to get attribute " + attributeName, e3);
		}		
		
	}
}
