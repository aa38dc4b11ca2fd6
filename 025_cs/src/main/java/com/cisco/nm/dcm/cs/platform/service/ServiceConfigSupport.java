/*
 * Holds a service's configuration as Properties and persists single changes. Values come either
 * from a file read through the shared PropertyManager, which also records that file as the write
 * target, or from a Properties object merged in memory. setProperty rewrites the recorded file
 * when one exists, and otherwise passes the pair to a static saveProperty method of an HA class
 * loaded by name.
 */
package com.cisco.nm.dcm.cs.platform.service;

import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Properties;

public abstract class ServiceConfigSupport
{
  protected Properties properties;
  private String propertyFile;
  
  protected ServiceConfigSupport()
  {
    properties = new Properties();
  }
  
  protected void loadProperties(String filename) throws FileNotFoundException, IOException
  {
    PropertyManager pm = PropertyManager.getInstance();
    pm.loadProperties(filename);
    properties.putAll(pm.getProperties());
    propertyFile = filename;
  }
  
  protected void loadProperties(Properties props)
  {
    // Only the object's own keys are walked, each cast to String; entries with the same name
    // overwrite existing ones.
    for (Enumeration<?> e = props.keys(); e.hasMoreElements(); )
    {
      String name = (String) e.nextElement();
      String value = props.getProperty(name);
      properties.put(name, value);
    }   
  }
  
  protected String getPropertyFile()
  {
    return propertyFile;
  }
  
  protected void setProperty(String name, String value) throws ServiceException
  {
    if (propertyFile != null)
    {
      properties.setProperty(name, value);
      save(propertyFile);
    }
    else
    {
      // no property file loaded, save through the HA class
      save(name, value);
      // Memory is updated only after the external save succeeds, so a failed save leaves the old
      // value in place.
      properties.setProperty(name, value);
    }
  }
  
  private void save(String filename) throws ServiceException
  {
    FileOutputStream file = null;
    try
    {
      file = new FileOutputStream(filename);
      properties.store(file, null);
    }
    catch (IOException ex)
    {
      throw new ServiceException("Failed to update " + filename + ", " + ex.getMessage(), ex);
    }
    finally
    {
      if (file != null)
      {
        try { file.close(); } catch (IOException ex) {}
        file = null;
      }
    }
  }
 
  private void save(String name, String value) throws ServiceException
  {
    Class[] signature = new Class[3];
    signature[0] = String.class;
    signature[1] = String.class;
    signature[2] = Integer.TYPE;
    
    try
    {
      Class clazz = Class.forName("com.inkra.mgmt.ha.HA");
      Method method = clazz.getMethod("saveProperty", signature);
      
      Object[] args = new Object[3];
      args[0] = name;
      args[1] = value;
      
      // Boolean.getBoolean is true only when the system property chassis.virtual equals "true"
      // ignoring case, which gives 0; anything else, including absence, gives 1.
      if (Boolean.getBoolean("chassis.virtual"))
        args[2] = new Integer(0);
      else
        args[2] = new Integer(1);
    
      // The null target calls saveProperty as a static method; a missing class or method, or a
      // failure inside it, ends as ServiceException.
      method.invoke(null, args);
    }
    catch (Exception ex)
    {
      throw new ServiceException("HA.saveProperty() failed, " + ex.getMessage(), ex);
    }
  }
}
