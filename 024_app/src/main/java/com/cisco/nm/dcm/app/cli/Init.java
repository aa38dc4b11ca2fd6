package com.cisco.nm.dcm.app.cli;

import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.model.RMONode;
import com.cisco.nm.dcm.cs.platform.net.telnetserver.cli.CliTelnetServer;
import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.ObjectUtil;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.rmo.server.admin.RMOAdmin;
import com.cisco.nm.dcm.rmo.server.services.RMOSw;

import java.util.Properties;

/** Initialization code for standalone CLI system for testing
    purposes */

public class Init 
{

  /** Main program entry point */

  public static void main (String args[]) throws ServiceException
  {
    // Perform common service initialization
    com.cisco.nm.dcm.cs.platform.init.Init.init();

    // Perform client-specific initialization
    init ();
  }


  /** Create and initialize a local RMO object of the given class. */

  static void init (String className, String nodeId, Object res) 
                                                        throws Exception
  {
    // Each object is built from its class name and node id; the res argument is never passed on,
    // so local objects are created with a null resource.
    System.out.println ("Create RMO object for class " + className);

    RMOBase rmo = (RMOBase)ObjectUtil.createLocalObject (className, 
                                                         nodeId, null);
    rmo.init ((Long)null, null);
  }



  /**
   * Parents are created before children, "/" before "/dcm" before "/dcm/device" and so on, so each
   * node id's prefix already exists when it is created.
   */
  static void initDummies () throws Exception
  {
    init (RMONode.class.getName(), "/", null);
    init (RMONode.class.getName(), "/dcm", null);

    init (RMOSw.class.getName(), "/dcm/sw", null);
    init (RMOAdmin.class.getName(), "/dcm/admin", null);
    init (RMODummyVC.class.getName(), "/dcm/device", null);
    init (RMODummyVC.class.getName(), "/dcm/device/vc", null);
  }

  public static void start()
  {
      // Same factory setup as init() below; start() installs the factory without creating the
      // dummy objects.
      String sessionName = "CLI (fixme)";

      Properties props = System.getProperties();
        
      // Install session factory for future sessions
      CliTelnetSessionFactory factory = 
        new CliTelnetSessionFactory (sessionName, props);

      String val = PropertyManager.getInstance().getProperty ("cs.telnet.port");
      // Throws NumberFormatException if cs.telnet.port is unset or not numeric; nothing here
      // catches it.
      int port = Integer.parseInt (val);

      // We only install a factory object for the configured port.
      
      CliTelnetServer.setSessionFactory (port, factory);      
  }
  
  /** Create the dummy RMO objects and install the telnet session factory. */

  public static void init () throws ServiceException
  {

    // Any failure while creating the dummy objects is wrapped in a ServiceException, so main
    // reports it through its own throws clause.
    try
    {
      initDummies ();
    }
    catch (Exception e)
    {
      throw new ServiceException ("Cannot init dummies: " + e.getMessage() + 
                                  ": " + e);
    }

    String sessionName = "CLI (fixme)";
    Properties props = System.getProperties();
        
    // Install session factory for future sessions
    CliTelnetSessionFactory factory = new CliTelnetSessionFactory (sessionName,
                                                                   props);
    System.out.println ("setting telnet session factory");

    // The port comes from PropertyManager, while the factory gets the JVM system properties; the
    // two sources are read separately.
    String val = PropertyManager.getInstance().getProperty ("cs.telnet.port");
    int port = Integer.parseInt (val);

    // We only install a factory object for the configured port.
      
    CliTelnetServer.setSessionFactory (port, factory);
  }
}
