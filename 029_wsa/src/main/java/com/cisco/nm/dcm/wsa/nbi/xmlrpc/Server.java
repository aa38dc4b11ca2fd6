/*
 * Runs the XML-RPC endpoint as a managed service driven through create, start, stop and destroy.
 * The constructor reads ports and enable flags from PropertyManager. Create builds an HTTP or
 * HTTPS web server from them with an empty PropertyHandlerMapping, and start fills that mapping
 * with the facade classes and opens the listener, so create must come before start. The state
 * field tracks these calls: DEAD after construction or destroy, STOPPED after create or stop,
 * RUNNING after start.
 */
package com.cisco.nm.dcm.wsa.nbi.xmlrpc;

import com.cisco.nm.dcm.cs.platform.service.ServiceException;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;

import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.server.PropertyHandlerMapping;
import org.apache.xmlrpc.server.XmlRpcServerConfigImpl;
import org.apache.xmlrpc.server.XmlRpcStreamServer;
import org.apache.xmlrpc.webserver.WebServer;

public class Server implements ServerMBean
{
	private WebServer webServer;
	private PropertyHandlerMapping phm;
	private XmlRpcStreamServer xmlRpcServer;
	private XmlRpcServerConfigImpl serverConfig;
	
	private int httpPort;
	private boolean httpEnable;
	private int httpsPort;
	private boolean httpsEnable;
	
	private State state;
	
	public enum State
	{
		DEAD,
		STOPPED,
		RUNNING
	}

	/**
	 * Web server whose listening socket comes from the JVM's default SSLServerSocketFactory, so
	 * its key material follows the standard javax.net.ssl settings; client certificates are not
	 * requested.
	 */
	static class SecureWebServer extends WebServer
	{
		public SecureWebServer(int port)
		{
			super(port);
		}
		
		public SecureWebServer(int port, InetAddress addr)
		{
			super(port, addr);
		}
		
		protected ServerSocket createServerSocket(int port, int backlog, InetAddress addr)
			throws IOException
		{
	    	SSLServerSocket s = (SSLServerSocket)SSLServerSocketFactory.getDefault().createServerSocket(port, backlog, addr);
	    	s.setWantClientAuth(false);
	    	return s;
		}
	}
	
	public Server()
	{
		PropertyManager pm = PropertyManager.getInstance();
		// Missing properties fall back to port 0 and disabled; a non-numeric port makes parseInt
		// throw NumberFormatException, while parseBoolean reads any text other than true, ignoring
		// case, as false.
		httpPort = Integer.parseInt(pm.getProperty("xmlrpc.http.port", "0"));
		httpEnable = Boolean.parseBoolean(pm.getProperty("xmlrpc.http.enable", "false"));		
		httpsPort = Integer.parseInt(pm.getProperty("xmlrpc.https.port", "0"));
		httpsEnable = Boolean.parseBoolean(pm.getProperty("xmlrpc.https.enable", "false"));
		
		state = State.DEAD;
	}
	
	private int getPort()
	{
		// Example: with httpEnable true and httpsEnable false, httpPort is picked; with both flags
		// false, the secure branch still wins and httpsPort is used.
		return (isSecure())? httpsPort : httpPort; 
	}
	
	// Plain HTTP is used only when HTTPS is disabled and HTTP is enabled
	private boolean isSecure()
	{
		return (httpsEnable || !httpEnable)? true: false;
	}
	
	/**
	 * Any failure, including unchecked ones caught as Throwable, is printed and rewrapped as
	 * ServiceException, and the state keeps its previous value.
	 */
	public void create() throws ServiceException
	{
		try 
		{
			_create();
			state = State.STOPPED;
			return;
			
		}
		catch(java.io.IOException e) 
		{
			e.printStackTrace();
			throw new ServiceException("create failure", e);			
		}
		catch(org.apache.xmlrpc.XmlRpcException e)
		{
			e.printStackTrace();
			throw new ServiceException("create failure", e);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			throw new ServiceException("create failure", e);
		}
		
	}

	
	private void _create() throws IOException, XmlRpcException
	{
		// Protocol and port are fixed here, so later calls to the port and enable setters take
		// effect only when create runs again.
		if(isSecure() == true)
			webServer = new SecureWebServer(getPort());
		else
			webServer = new WebServer(getPort());

		xmlRpcServer = webServer.getXmlRpcServer();
		phm = new PropertyHandlerMapping();
			
		xmlRpcServer.setHandlerMapping(phm);
		serverConfig = (XmlRpcServerConfigImpl)xmlRpcServer.getConfig();
		serverConfig.setContentLengthOptional(false);
	}
	
	/**
	 * If create has not run, the null mapping raises a NullPointerException, which the Throwable
	 * branch turns into a ServiceException, and the state is not set to RUNNING.
	 */
	public void start() throws ServiceException
	{
		
		 try 
		 {
			_start();
			state = State.RUNNING;
			return;
		}
		catch(java.io.IOException e) 
		{
			e.printStackTrace();
			throw new ServiceException("start failure", e);
		}
		catch(org.apache.xmlrpc.XmlRpcException e) 
		{
			e.printStackTrace();
			throw new ServiceException("start failure", e);
		}
		catch (Throwable e)
		{
			e.printStackTrace();
			throw new ServiceException("start failure", e);
		}
	}
	
	private void _start() throws IOException, XmlRpcException
	{
			// Each facade is registered under a lower-case name and again under a CamelCase name,
			// so a client may call either form, for example real_server.get or RealServer.get.
			phm.addHandler("session", Session.class);
			phm.addHandler("chassis", Chassis.class);
			phm.addHandler("module", Module.class);
			phm.addHandler("virtual_server", VirtualServer.class);
			phm.addHandler("derived_virtual_server", DerivedVirtualServer.class);
			phm.addHandler("virtual_context", VirtualContext.class);
			phm.addHandler("sticky", Sticky.class);
			phm.addHandler("server_farm", ServerFarm.class);
			phm.addHandler("real_server", RealServer.class);
			phm.addHandler("global_real_server", GlobalRealServer.class);
			phm.addHandler("rule", Rule.class);
			phm.addHandler("platform", Platform.class);

			phm.addHandler("Session", Session.class);
			phm.addHandler("Chassis", Chassis.class);
			phm.addHandler("Module", Module.class);
			phm.addHandler("VirtualServer", VirtualServer.class);
			phm.addHandler("DerivedVirtualServer", DerivedVirtualServer.class);
			phm.addHandler("VirtualContext", VirtualContext.class);
			phm.addHandler("Sticky", Sticky.class);
			phm.addHandler("ServerFarm", ServerFarm.class);
			phm.addHandler("RealServer", RealServer.class);
			phm.addHandler("GlobalRealServer", GlobalRealServer.class);
			phm.addHandler("Rule", Rule.class);
			phm.addHandler("Platform", Platform.class);
				
			webServer.start();
	}

	
	public void stop()
	{
		// Only the listener is shut down; the handler mapping is kept, so a later start adds the
		// same handlers to it once more.
		webServer.shutdown();
		state = State.STOPPED;
	}
	
	public void destroy() throws ServiceException
	{
		// Only the state changes here; a listener that is still running stays open unless stop was
		// called first.
		state = State.DEAD;
	}

	public boolean isEnabled() throws ServiceException
	{
		return true;
	}
	
	public void setEnabled(boolean flag) throws ServiceException
	{
		return;
	}

	@Override
	public int getHttpPort() 
	{
		return httpPort;
	}

	@Override
	public int getHttpsPort() 
	{
		return httpsPort;
	}

	@Override
	public boolean isHttpEnabled() 
	{
		return httpEnable;
	}

	@Override
	public boolean isHttpRunning() 
	{
		return false;
	}

	@Override
	public boolean isHttpsEnabled() 
	{
		return httpsEnable;
	}

	@Override
	public boolean isHttpsRunning() 
	{
		return false;
	}

	@Override
	public void setHttpEnabled(boolean flag) throws ServiceException 
	{
		httpEnable = flag;		
	}

	@Override
	public void setHttpPort(int port) throws IllegalArgumentException,
			ServiceException 
	{
		httpPort = port;
	}

	@Override
	public void setHttpsEnabled(boolean flag) throws ServiceException 
	{
		httpsEnable = flag;		
	}

	@Override
	public void setHttpsPort(int port) throws IllegalArgumentException,
			ServiceException 
	{
		httpsPort = port;
	}

	@Override
	public State getState() 
	{
		return state;
	}

}
