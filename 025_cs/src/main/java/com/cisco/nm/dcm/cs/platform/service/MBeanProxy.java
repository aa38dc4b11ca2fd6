/*
 * Wraps one ObjectName and one MBeanServer so callers can query, invoke, read or write attributes
 * of, create, register and unregister that single MBean without handling checked JMX exceptions.
 * Each operation forwards to the server with the stored name and translates any failure. A missing
 * MBean, or for register one already present, becomes IllegalStateException. A bad attribute name
 * or value becomes IllegalArgumentException. Everything else becomes ServiceException carrying the
 * underlying cause. Name and server are fixed at construction: create or register puts an MBean
 * under that name, and the other calls expect it to be there.
 */
package com.cisco.nm.dcm.cs.platform.service;

import javax.management.Attribute;
import javax.management.AttributeNotFoundException;
import javax.management.InstanceAlreadyExistsException;
import javax.management.InstanceNotFoundException;
import javax.management.InvalidAttributeValueException;
import javax.management.MBeanException;
import javax.management.MBeanRegistrationException;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.MalformedObjectNameException;
import javax.management.NotCompliantMBeanException;
import javax.management.ObjectInstance;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.RuntimeErrorException;
import javax.management.RuntimeMBeanException;
import javax.management.RuntimeOperationsException;

// Proxy for an MBean registered in an MBean server.

public class MBeanProxy
{
  /**
   * Target of every call, and also the name under which create and register place a new MBean.
   */
  ObjectName name;
  /**
   * Server that every call is forwarded to; it is set once in the constructor.
   */
  MBeanServer mbeanServer;
  
  public MBeanProxy(ObjectName serverName, MBeanServer server)
  {
    name = serverName;
    mbeanServer = server;
  }

  /**
   * Builds the name from a domain and a single key property whose key is the name parameter and
   * whose value is service, so ("d", "service", "Foo") gives d:service=Foo; a malformed part
   * becomes IllegalArgumentException carrying only the JMX message.
   */
  public MBeanProxy(String domain, String name, String service, MBeanServer server)
    throws IllegalArgumentException, NullPointerException
  {
    try
    {
      this.name = new ObjectName(domain, name, service);
    }
    catch (MalformedObjectNameException ex)
    {
      throw new IllegalArgumentException(ex.getMessage());
    }
    
    mbeanServer = server;
  }

  // uses the first MBean server found
  public MBeanProxy(String serviceName) throws IllegalArgumentException, NullPointerException
  {
    // Looks up all MBean servers (a null agent id matches any) and takes the first one the
    // iterator returns; if none exists, next() throws NoSuchElementException. The name gets the
    // fixed domain with key service, so serviceName Foo gives service=Foo.
    this("com.cisco", "service", serviceName, MBeanServerFactory.findMBeanServer(null).iterator().next());
  }
  
  public ObjectName getName()
  {
    return name;
  }
  
  public boolean isRegistered()
  {
    return mbeanServer.isRegistered(name);
  }
  
  public Object invoke(String method, Object[] params, String[] sig)
    throws IllegalStateException, ServiceException
  {
    try
    {
      // JMX wrapper exceptions are unwrapped so the ServiceException cause is what the MBean
      // itself threw; for name d:service=Foo and method stop the message starts
      // "d:service=Foo.stop got".
      return mbeanServer.invoke(name, method, params, sig);
    }
    catch (InstanceNotFoundException ex)
    {
      // Only this case becomes an unchecked state error, which tells the caller the MBean is
      // absent rather than that the operation failed.
      throw new IllegalStateException(name + " not registered in MBean server");
    }
    catch (MBeanException ex)
    {
      throw new ServiceException(name + "." + method + " got " + ex.getMessage(), ex.getCause());
    }
    catch (ReflectionException ex)
    {
      throw new ServiceException(name + "." + method + " got " + ex.getMessage(), ex.getCause());
    }
    catch (RuntimeOperationsException ex)
    {
      throw new ServiceException(name + "." + method + " got " + ex.getMessage(), ex.getCause());
    }
    catch (RuntimeMBeanException ex)
    {
      throw new ServiceException(name + "." + method + " got " + ex.getMessage(), ex.getCause());
    }
    catch (RuntimeErrorException ex)
    {
      throw new ServiceException(name + "." + method + " got " + ex.getMessage(), ex.getCause());
    }
    catch (Throwable t)
    {
      // Any other throwable is kept whole as the cause instead of being unwrapped, since it need
      // not carry a cause of its own.
      throw new ServiceException(name + "." + method + " got " + t.getMessage(), t);
    }
  }
  
  public Object getAttribute(String attr)
    throws IllegalStateException, IllegalArgumentException, ServiceException
  {
    try
    {
      // Failures get a getter-style prefix: attribute HaState gives messages starting "getHaState
      // got".
      return mbeanServer.getAttribute(name, attr);
    }
    catch (InstanceNotFoundException ex)
    {
      throw new IllegalStateException(name + " not registered in MBean server");
    }
    catch (AttributeNotFoundException ex)
    {
      // A missing or unreadable attribute is treated as a caller mistake, not a service failure.
      throw new IllegalArgumentException(attr + " attribute not accessible");
    }
    catch (MBeanException ex)
    {
      throw new ServiceException("get" + attr + " got " + ex.getMessage(), ex.getCause());
    }
    catch (ReflectionException ex)
    {
      throw new ServiceException("get" + attr + " got " + ex.getMessage(), ex.getCause());
    }
    catch (RuntimeOperationsException ex)
    {
      throw new ServiceException("get" + attr + " got " + ex.getMessage(), ex.getCause());
    }
    catch (RuntimeMBeanException ex)
    {
      throw new ServiceException("get" + attr + " got " + ex.getMessage(), ex.getCause());
    }
    catch (RuntimeErrorException ex)
    {
      throw new ServiceException("get" + attr + " got " + ex.getMessage(), ex.getCause());
    }
    catch (Throwable t)
    {
      throw new ServiceException("get" + attr + " got " + t.getMessage(), t);
    }
  }
  
  public void setAttribute(String attr, Object value)
    throws IllegalStateException, IllegalArgumentException, ServiceException
  {
    // Pairs name and value in a JMX Attribute; the value is checked only by the server or the
    // MBean, and failures get a setter-style prefix such as "setHaState got".
    Attribute attribute = new Attribute(attr, value);
    try
    {
      mbeanServer.setAttribute(name, attribute);
    }
    catch (InstanceNotFoundException ex)
    {
      throw new IllegalStateException(name + " not registered in MBean server");
    }
    catch (AttributeNotFoundException ex)
    {
      throw new IllegalArgumentException(attr + " attribute not accessible");
    }
    catch (InvalidAttributeValueException ex)
    {
      // The rejected value is appended by string concatenation, so a null value prints as null.
      throw new IllegalArgumentException(attr + " MBean attribute value invalid: " + value);
    }
    catch (MBeanException ex)
    {
      throw new ServiceException("set" + attr + " got " + ex.getMessage(), ex.getCause());
    }
    catch (ReflectionException ex)
    {
      throw new ServiceException("set" + attr + " got " + ex.getMessage(), ex.getCause());
    }
    catch (RuntimeOperationsException ex)
    {
      throw new ServiceException("set" + attr + " got " + ex.getMessage(), ex.getCause());
    }
    catch (RuntimeMBeanException ex)
    {
      throw new ServiceException("set" + attr + " got " + ex.getMessage(), ex.getCause());
    }
    catch (RuntimeErrorException ex)
    {
      throw new ServiceException("set" + attr + " got " + ex.getMessage(), ex.getCause());
    }
    catch (Throwable t)
    {
      throw new ServiceException("set" + attr + " got " + t.getMessage(), t);
    }
  }
  
  public ObjectInstance create(String className) throws ServiceException
  {
    // Null params and signature select the plain createMBean overload below.
    return create(className, null, null);
  }
  
  public ObjectInstance create(String className, Object[] params, String[] signature)
    throws ServiceException
  {
    if (className == null || className.length() == 0)
      throw new IllegalArgumentException("className must be specified");
    
    // No catch-all follows, so runtime exceptions other than RuntimeOperationsException reach the
    // caller unwrapped.
    try
    {
      ObjectInstance mbean;
    
      // Only signature picks the overload: with a null signature params is ignored, otherwise the
      // constructor matching those type names is used.
      if (signature == null)
        mbean = mbeanServer.createMBean(className, name);
      else
        mbean = mbeanServer.createMBean(className, name, params, signature);
      return mbean;
    }
    catch (InstanceAlreadyExistsException ex)
    {
      // Unlike register, a name clash here is a ServiceException, not IllegalStateException.
      throw new ServiceException(className + " already exists", ex);
    }
    catch (MBeanRegistrationException ex)
    {
      throw new ServiceException(className + " preRegister failed", ex.getCause());
    }
    catch (NotCompliantMBeanException ex)
    {
      throw new ServiceException(className + " not JMX compliant", ex);
    }
    catch (ReflectionException ex)
    {
      throw new ServiceException(className + " reflection exception", ex.getCause());
    }
    catch (MBeanException ex)
    {
      throw new ServiceException(className + " ctor failed", ex.getCause());
    }
    catch (RuntimeOperationsException ex)
    {
      throw new ServiceException(name + " object name is invalid", ex.getCause());
    }
  }
  
  public ObjectInstance register(Object object) throws ServiceException 
  {
    try
    {
      // The object is registered under the stored name; the returned ObjectInstance carries the
      // name and class the server recorded.
      ObjectInstance mbean = mbeanServer.registerMBean(object, name);
      return mbean;
    }
    catch (InstanceAlreadyExistsException ex)
    {
      // A second registration under the same name is reported as a state error to the caller.
      throw new IllegalStateException(name + " already registered in MBean server");
    }
    catch (MBeanRegistrationException ex)
    {
      throw new ServiceException(name + " preRegister failed", ex.getCause());
    }
    catch (NotCompliantMBeanException ex)
    {
      throw new ServiceException(name + " not JMX compliant", ex);
    }
    catch (RuntimeOperationsException ex)
    {
      throw new ServiceException(name + " register got " + ex.getMessage(), ex.getCause());
    }
    catch (Throwable t)
    {
      throw new ServiceException(name + " register got " + t.getMessage(), t);
    }
  }
  
  public void unregister() throws ServiceException  
  {
    try
    {
      // Checking first makes unregister a no-op when nothing is registered; the catch below still
      // covers the MBean vanishing between the check and the call.
      if (isRegistered())
        mbeanServer.unregisterMBean(name);
    }
    catch (InstanceNotFoundException ex)
    {
      throw new IllegalStateException(name + " not registered in MBean server");
    }
    catch (MBeanRegistrationException ex)
    {
      throw new ServiceException(name + " preDeregister failed", ex.getCause());
    }
    catch (RuntimeOperationsException ex)
    {
      throw new ServiceException(name + " unregister got " + ex.getMessage(), ex.getCause());
    }
    catch (Throwable t)
    {
      throw new ServiceException(name + " unregister got " + t.getMessage(), t);
    }
  }
}
