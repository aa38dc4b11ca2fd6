/*
 * Static helpers for the lifeline server: attribute and package-folder lookups, install properties
 * with fallback values, and logging. The logging goes to the RMO lifeline only when it is not
 * running as "Standalone Lifeline".
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.platform.lifeline.LifelineUtil;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.net.InetAddress;
import java.util.Vector;

public class LlUtil extends LifelineUtil{
protected static final String FACILITY = "LL";

protected static LlAttributes getAttr()
{
	return LlAttributes.getInstance();
}

protected static String getPkgDir(){
	return getAttr().getPkgPath();
}

/**
 * Reads install.version from the shared properties and falls back to a fixed text when it is
 * unset.
 */
public static String getInstallVersion()
{
	return PropertyManager.getInstance().getProperties().
              getProperty("install.version","06.20.2005");
}

public static String getInstallDir()
{
	return PropertyManager.getInstance().getProperties().
              getProperty("install.directory", "/tmp/rh");
}

protected static void info(String msg)
{
  if (!"Standalone Lifeline".equals(RMOLifeline.getRmoLifeline().getLifelineType()))
    RMOLifeline.getRmoLifeline().info(msg);
}

protected static void warning(String msg)
{
  if (!"Standalone Lifeline".equals(RMOLifeline.getRmoLifeline().getLifelineType()))
    RMOLifeline.getRmoLifeline().warning(msg);
}

protected static void error(String msg)
{
  if (!"Standalone Lifeline".equals(RMOLifeline.getRmoLifeline().getLifelineType()))
    RMOLifeline.getRmoLifeline().error(msg);
}

/**
 * Writes a customer log entry under facility "LL" with code 10001, then the same text to the info
 * log; both writes are skipped in standalone mode. custWarning and custError do the same with
 * codes 10002 and 10003.
 */
protected static void custInfo(String msg)
{
  if (!"Standalone Lifeline".equals(RMOLifeline.getRmoLifeline().getLifelineType()))
    RMOLifeline.getRmoLifeline().custLog(Level.Info, FACILITY, (short)10001, msg);

  info(msg);
}

protected static void custWarning(String msg)
{
  if (!"Standalone Lifeline".equals(RMOLifeline.getRmoLifeline().getLifelineType()))
    RMOLifeline.getRmoLifeline().custLog(Level.Warning, FACILITY, (short)10002, msg);

  warning(msg);
}

protected static void custError(String msg)
{
  if (!"Standalone Lifeline".equals(RMOLifeline.getRmoLifeline().getLifelineType()))
    RMOLifeline.getRmoLifeline().custLog(Level.Error, FACILITY, (short)10003, msg);

  error(msg);
}

/**
 * Lists each address of the local host name as "name(addr)", or as the bare text when the name
 * equals the address. Any failure prints a stack trace and returns what was gathered so far, which
 * may be an empty vector.
 */
public static Vector<String> getHostIpAddresses()
{
	Vector<String> vecIps= new Vector<String>();;
	try{
		InetAddress imeHost = InetAddress.getLocalHost();;
		InetAddress[] locals = InetAddress.getAllByName(imeHost.getHostName());;
		String name, addr;
		for(int i=0; i<locals.length; i++ ){
			name = locals[i].getHostName();;
			addr = locals[i].getHostAddress();;
			if(!name.equals(addr))
				name += "("+addr+")";
			vecIps.add(name);
		};
	}catch(Throwable ex){ex.printStackTrace();};
	return vecIps;
}
}
