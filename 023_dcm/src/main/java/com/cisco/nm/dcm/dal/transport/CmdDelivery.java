/*
 * Sends CLI command batches to network devices, choosing between a session-based command service
 * (ssh/telnet) and an HTTPS service by the protocol string. The constructor resolves the address,
 * stores the login, password and enable credentials in the shared DAA repository under the device
 * id, and builds exactly one of cmdsvc or httpsvc. The send methods later look those credentials
 * up by the same id. Each ssh/telnet send opens a connection, optionally enables, enters a blade
 * session, config mode and a context, sends each command, and always closes the connection
 * afterwards. Separate CSM and CSS paths drive raw Telnet/SSH2 sessions directly and read each
 * reply through readUntil.
 */
package com.cisco.nm.dcm.dal.transport;

import com.cisco.nm.dcm.cs.platform.util.PropertyManager;
import com.cisco.nm.dcm.dal.common.DALErrorCode;
import com.cisco.nm.dcm.dal.common.DALException;
import com.cisco.nm.dcm.dal.common.DeviceType;
import com.cisco.nm.dcm.dal.common.DiceAccessCredential;
import com.cisco.nm.dcm.dal.common.ErrorResponseHandler;
import com.cisco.nm.dcm.dal.common.ProtocolType;
import com.cisco.nm.dcm.dal.server.DiceServer;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.pkgs.itascamgr.dm.ItascaHttpPersonality;
import com.cisco.nm.dice.pkgs.itascamgr.dm.UserAccount;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.CmdSvcFactory;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.PromptHandlerIf;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.lib.cmdsvc.SSH2Session;
import com.cisco.nm.lib.cmdsvc.Session;
import com.cisco.nm.lib.cmdsvc.SessionWriter;
import com.cisco.nm.lib.cmdsvc.TelnetSession;
import com.cisco.nm.lib.cmdsvc.common.DiceLog;
import com.cisco.nm.lib.cmdsvc.common.LogWrapper;
import com.cisco.nm.lib.httpsvc.HttpParams;
import com.cisco.nm.lib.httpsvc.HttpSvc;
import com.cisco.nm.lib.httpsvc.HttpSvcFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URL;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.log4j.Logger;

public class CmdDelivery {

	/**
	 * Shared credential store taken from DiceServer._rep in the constructor; it stays null when
	 * the constructor got a null address, and addCredential and setBlade both need it set.
	 */
	SimpleRepository repository=null;
	CmdSvc  cmdsvc = null;
	HttpSvc httpsvc = null;
	// what fixHTTPCert makes, for httpsvc's connections only
	SSLSocketFactory sslSocketFactory = null;
	HostnameVerifier hostnameVerifier = null;
	ItascaHttpPersonality httpPersonality=null;
	
	
	/**
	 * Defaults used when the constructor gets a null protocol, a port that is not positive, or a
	 * null platform.
	 */
	String protocol = "ssh2";
	int port = 22;
        /**
         * In milliseconds; the constructor may replace it with dal.discovery.timeout (given in
         * seconds) times 1000, so a property of 30 gives 30000.
         */
        int DEFAULT_TIME_OUT = 120000;
	int timeout = DEFAULT_TIME_OUT;
	String platform = "ios";

	/**
	 * Key under which this device's credentials sit in the repository; the constructor sets it to
	 * the raw address string.
	 */
	String deviceId = null;
	String bladeDeviceId = null;
	String bladePlatform = "ItascaPlatform";
	/**
	 * A value of 0 or less means no blade, so send skips the "session slot" step.
	 */
	int bladeInSlot = -1;
	/**
	 * True means the session send enters "config t", and httpSend wraps the batch in config
	 * terminal / end.
	 */
	boolean configMode = true;
	/**
	 * The session send issues "changeto" with this name; the HTTP path puts it into the user
	 * account's current context.
	 */
	String contextName = "Admin";
	
	static Logger logger = Logger.getLogger(CmdDelivery.class);
	static String DEFAULT_ADMIN_CONTEXT_NAME="Admin";	
	
        static int SSH_PORT = 22;
        static int TELNET_PORT = 23; 

        /**
         * Passes -1 as the port and null for platform, protocol and context, so the defaults
         * apply: ssh2 on port 22, platform ios, context Admin.
         */
        public CmdDelivery(String ipAddress, String username, String password, String enablePassword) throws DALException{
            this(ipAddress,-1,null,null,username,password, enablePassword,null);
        }
      
	/**
	 * Maps the credential's device and protocol enums to the strings the main constructor expects;
	 * a null protocol type becomes "https".
	 */
	public CmdDelivery(DiceAccessCredential ac) throws DALException {
       		this( ac.getIPAddress(), ac.getPort(),
			convertToDicePlatformName(ac.getDeviceType()),
                      convertToDiceProtocolName( ac.getProtocolType()),
                      ac.getUsername(), 
	              ac.getPassword(),
		      ac.getEnablePassword(),ac.getContextName());  
	}

	/**
	 * Only the two Trinity types map to ItascaPlatform; every other value, null included, gives
	 * "ios", which later makes send run enable level 15.
	 */
	public static String convertToDicePlatformName(DeviceType deviceType) {
		if (deviceType == DeviceType.TRINITY_BLADE ||
		    deviceType == DeviceType.TRINITY_VIRTUAL_CONTEXT) {
			return "ItascaPlatform";
		}
		else if (deviceType == DeviceType.CAT6K) {
			return "ios";
		}
		else
    			return "ios";
	}

	/**
	 * Folds "ssh" and "ssh1" into "ssh2", so a later check with equals("ssh2") in connect also
	 * matches them; any other value is returned unchanged.
	 */
	public static String normalizeProtocolName(String protocol) {
		if (protocol == null)
			return null;
		if (protocol.equals("ssh"))
			return "ssh2";
		if (protocol.equals("ssh1"))
			return "ssh2";
		return protocol;
	}
	
	/**
	 * Unknown or null types fall through to "https", which sends the instance down the HTTP path
	 * in the constructor and in send.
	 */
	public static String convertToDiceProtocolName(ProtocolType protocolType) {
		if (protocolType == null)
			return "https";

		if (protocolType == ProtocolType.SSH) {
			return "ssh2";
		}
		if (protocolType == ProtocolType.TELNET) {
			return "telnet";
		}
		if (protocolType == ProtocolType.HTTP ||
			protocolType == ProtocolType.HTTPS) {
			return "https";
		}
		return "https";
	}

        /**
         * Used only when no positive port was given; a protocol containing "ssh" gets 22 and one
         * containing "telnet" gets 23, while https keeps whatever port is already set.
         */
        public void fixProtocolPortMatching() {

            if (protocol != null) {
                if (protocol.indexOf("ssh") != -1) {
                    port = SSH_PORT;
                } else if (protocol.indexOf("telnet") != -1) {
                    port = TELNET_PORT;
                }    
            }

        }
	
	/**
	 * Any failure inside the main try, such as an unresolvable host, a malformed URL or a factory
	 * error, is wrapped in a DALException; a null address returns early with neither service
	 * built.
	 */
	public CmdDelivery(String ipaddress, int port, String platform, String prot, String username, 
                        String password, String enablePassword,String contextName)
	throws DALException {
      	    
	     Env.createUI = false;

            PropertyManager pm = PropertyManager.getInstance();
            // A missing property keeps the default; a non-integer value is logged and also falls
            // back to the default.
            String timeoutStr = pm.getProperty("dal.discovery.timeout");
            try {
            	if(timeoutStr != null)
                    this.timeout = Integer.valueOf(timeoutStr).intValue()*1000;
            } catch (Exception e) {
            	this.timeout = DEFAULT_TIME_OUT;
                logger.error("the value of dal.discovery.timout in dal.properties " +
        			"should be an integer");
            }
		
	    try {

		// This early return also leaves repository null, so later calls that touch credentials or
		// a service fail.
		if (ipaddress == null)
			return;
		
		if (prot != null)
                	this.protocol = normalizeProtocolName(prot);
		
		// Example: prot "ssh" with port -1 becomes "ssh2" and then port 22 through
		// fixProtocolPortMatching.
		if (port > 0)
			this.port = port;
                
		else
                	fixProtocolPortMatching();
		
		if (platform != null)
                	this.platform = platform;
		
			if (contextName !=null)
			this.contextName = contextName;
		
                // Resolving the address here makes a bad host fail at construction instead of at
                // the first send.
                InetAddress inetAddress  = InetAddress.getByName(ipaddress);

                deviceId = ipaddress;
                repository = DiceServer._rep;

	        // This must run after repository is assigned, because addCredential writes into it.
	        addCredential(deviceId, username,password,enablePassword);
                
		// Any protocol that contains neither "ssh" nor "telnet" is treated as HTTPS; the same test
		// routes the send methods.
		if ((this.protocol.indexOf("ssh") == -1) && (this.protocol.indexOf("telnet") == -1)) {
			httpPersonality = new ItascaHttpPersonality();
	                UserAccount userAccount = new UserAccount();
        	        userAccount._username = username;
                	userAccount._roles = new String[] { DEFAULT_ADMIN_CONTEXT_NAME };
                	userAccount._domains = new String[] { "default-domain" };
			if(contextName != null) 
                       		 userAccount._currentContext = contextName;
			else
                       		 userAccount._currentContext = DEFAULT_ADMIN_CONTEXT_NAME;
			userAccount._launchedContext=DEFAULT_ADMIN_CONTEXT_NAME;
	                httpPersonality._userAccount = userAccount;
			
			fixHTTPCert();
			
			// This uses the constructor's port argument, not this.port, so with -1 the URL carries
			// no port and the HTTPS default applies, even though this.port still reads 22.
			httpsvc = HttpSvcFactory.create(
                                new HttpParams().setBaseURL(new URL("https",ipaddress,(port > 0) ? port : -1,"/")).
                                setPersonality(httpPersonality).setSSL(sslSocketFactory, hostnameVerifier),repository);

		}
		else {
                	// Only this branch sets cmdsvc; connect, setTransportTimeout and the session
                	// send need it and would get null on the HTTP path.
                	cmdsvc  = CmdSvcFactory.create(this.protocol, inetAddress,this.port,this.platform);     
		
			cmdsvc.setDAARepository(repository);
		}
	    } catch (Exception e) {
		throw new DALException("CmdDelivery construction problem",e);
	    }
	}
	
	public CmdDelivery(String deviceId, String ruser, String rpwd, String renable,
			int rinslot,String rblusername,String rblpassword,String rblenable) throws DALException {
		this(deviceId,ruser,rpwd,renable);
		setBlade(rinslot, rblusername, rblpassword, rblenable);
	}
	
	/**
	 * Uses the current bladePlatform field, "ItascaPlatform" unless an earlier call changed it.
	 */
	public void setBlade(int rinslot, String blusername, 
		String blpassword, String blenable) {
		setBlade(rinslot, bladePlatform ,blusername, blpassword, blenable);
	}
		
	public void setBlade(int rinslot, String rpaltform,String blusername, 
		String blpassword, String blenable) {
		
		bladeInSlot = rinslot;
		bladePlatform = rpaltform;
		// Depends on deviceId already being set by the constructor; the slot number becomes part
		// of the repository key.
		bladeDeviceId = deviceId+":"+rinslot;
		addCredential(bladeDeviceId, blusername, blpassword, blenable);

	}
		
	public boolean isConfigMode() {
		return configMode;
	}
	public void setConfigMode(boolean configMode) {
		this.configMode = configMode;
	}
	public String getProtocol() {
		return protocol;
	}
	/**
	 * Changes only the routing tests in the send methods and connect; the service object built by
	 * the constructor is not rebuilt.
	 */
	public void setProtocol(String protocol) {
		this.protocol = protocol;
	}
	public int getPort() {
		return port;
	}
	public void setPort(int port) {
		this.port = port;
	}
	public String getPlatform() {
		return platform;
	}
	public void setPlatform(String platform) {
		this.platform = platform;
	}

        public CmdSvc getCmdSvc() {
		return cmdsvc;
	}
	/**
	 * Stores each non-null value as its own DAA entry under the given id; null values leave any
	 * earlier entry as it was, and a null id does nothing.
	 */
	public void addCredential(String deviceId, String username,String password,String enablePassword) {
			DAA daa = null;
		    if (deviceId == null)
				return;
		    if(username != null) {
		        daa = new DAA(deviceId, DAAType.PRIMARY_USERNAME, username);
		        repository.setAttr(deviceId, daa);
		    }
		    if(password != null) {
		        daa = new DAA(deviceId, DAAType.PRIMARY_PASSWORD, password);
		        repository.setAttr(deviceId, daa);
		    }
		    if(enablePassword != null) {
		        daa = new DAA(deviceId, DAAType.ENABLE_PASSWORD, enablePassword);
		        repository.setAttr(deviceId, daa);
		    }
		
	}
 	  public void connect() throws DALException {
		    connect(deviceId);
		  }
	/**
	 * ssh2 sessions get the Block session writer after connecting. Authentication failures and
	 * unreachable devices are logged and rethrown as DALException with distinct error codes.
	 */
	public void connect(String deviceId) throws DALException {
		try {
		    cmdsvc.connect(deviceId);
		  if(protocol.equals("ssh2"))
			cmdsvc.setSessionWriter(SessionWriter.Block);
		} catch (AuthException ae) {
                    logger.error(DALErrorCode.DEVICE_AUTHENTICATION_ERROR.getMessage()+ " for device:"+deviceId);
				throw new DALException(
					DALErrorCode.DEVICE_AUTHENTICATION_ERROR.getMessage() + " for device:"+deviceId,
		                     DALErrorCode.DEVICE_AUTHENTICATION_ERROR,ae);
		} catch (CmdSvcException e) {	
                    logger.error(DALErrorCode.DEVICE_NOT_REACHABLE.getMessage()+ " for device:"+deviceId+" with reason:"+e.getMessage());
                    // The command service's "Please enable ssh" text gets its own message telling
                    // the user to enable ssh on the device.
                    if ((e.getMessage() != null) && (e.getMessage().indexOf("Please enable ssh") != -1)) {                                   
                        throw new DALException(
                            "Device is not reachable through ssh, please enable ssh on the device " + deviceId,
                                                     DALErrorCode.DEVICE_NOT_REACHABLE,e);
                    } else {
    			throw new DALException(
    					DALErrorCode.DEVICE_NOT_REACHABLE.getMessage()+ " for device:"+deviceId + (protocol != null? " thru "+protocol: ""),
    					DALErrorCode.DEVICE_NOT_REACHABLE,e);
                    }
		}
		
	}

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

	/**
	 * Applies to the live cmdsvc connection, so send calls it after connect.
	 */
	public void setTransportTimeout(int timeout) throws DALException {
		try {
		    cmdsvc.setTransportTimeout(timeout); 
		} catch (CmdSvcException e)
		{
             
		   logger.error("cannot set transport timeout");
                   e.printStackTrace();
		   throw new DALException("set timeout problem",e);
		}
	}
	
  
	public void setRawLogStream(OutputStream stream) throws Exception {
		cmdsvc.setRawLogStream(stream);
                
	}
	
	/**
	 * Session path uses the configMode flag, the instance's default timeout and no prompt handler.
	 */
	public String[] send(String[] cmds) throws DALException {
			            
            if ((protocol.indexOf("ssh") == -1) && (protocol.indexOf("telnet") == -1)) {
            		return httpSend(cmds);
		} else
		    return send(cmds,isConfigMode(),-1,null);
	}
        
      /**
       * For ssh/telnet this does not use cmdsvc; it opens its own raw session through
       * sendForCSMDevice.
       */
      public String[] sendForLegacyDevice(String[] cmds) throws DALException {

            //Legacy devices not reached over HTTP go through the CSM session path.
            if ((protocol.indexOf("ssh") == -1) && (protocol.indexOf("telnet") == -1)) {
                    return httpSend(cmds);
            } else {
                    return sendForCSMDevice(cmds);
            }
      }
    
      /**
       * Drives an IOS-style CLI by hand: enable with the stored enable password, config t, each
       * command, then exit. Every step waits in readUntil for the "#" prompt and checks for "%"
       * errors.
       */
      public String[] sendForCSMDevice(String[] cmds) throws DALException {
              Session ts = null;
              if(protocol.indexOf("telnet") != -1) {
                      ts = new TelnetSession();
              } else {
                      ts = new SSH2Session();
              }

              try {
                      String host = deviceId;
                      String platform_tmp = "IOS";
                      int PROTOCOL = TELNET_PORT;
                      DAA daa = null;
                      if (host == null)
                          return null;

                      // The port comes only from the protocol, 22 or 23; this.port is not used
                      // here.
                      if(protocol.indexOf("ssh") != -1)
                        PROTOCOL = SSH_PORT;

                      String username = "";
                      daa  = repository.getAttr(host,DAAType.PRIMARY_USERNAME);
                      if (daa != null)
                          username = daa._value;

                      String password = "";
                      daa = repository.getAttr(host,DAAType.PRIMARY_PASSWORD);
                      if (daa != null)
                          password = daa._value;

                      String enpassword = "";
                      daa = repository.getAttr(host,DAAType.ENABLE_PASSWORD);
                      if (daa != null)
                          enpassword = daa._value;

                      InetAddress ip = null;
                      // Credentials missing from the repository become empty strings rather than
                      // stopping the login.
                      if (host.equals("localhost")) {
                        ip = InetAddress.getLocalHost();
                      } else {
                          ip = InetAddress.getByName(host);
                      }

                      ts.connect(ip, PROTOCOL, username, password, Platform.getPlatform(platform_tmp));
                      if(protocol.indexOf("ssh")!=-1) {
                          ((SSH2Session)ts).requestShell();
                      }

                      // The ":" waited for here is the end of the enable password prompt.
                      ts.rawWrite("en\r");
                      readUntil(ts, ":", "en", true);
                      ts.rawWrite(enpassword + "\r");

                      // the password itself must not end up in error messages or logs
                      readUntil(ts, "#", "<enable password>", true);

                      // Each write is followed by readUntil, so commands are sent one at a time
                      // only after the previous prompt came back clean.
                      ts.rawWrite("config t\r");
                      readUntil(ts, "#", "config t", true);

                      for (int i = 0; i < cmds.length; i++) {
                          String cmd = cmds[i].trim();

                          logger.debug("Sending: '" + cmd + "'");
                          ts.rawWrite(cmd + "\r\n");

                          readUntil(ts, "#", cmd, true);

                      }

                      // The finally block closes the session after this, and also after any
                      // failure, swallowing errors from close.
                      ts.rawWrite("exit\r\n");

              } catch(DALException de) {
                      logger.error("send problem:" + de.getMessage());
                      throw de;
              } catch(CmdSvcException cmdsvce) {
                      logger.error("Caught command service exception" + cmdsvce.getMessage());
                      throw new DALException(cmdsvce.getMessage(),DALErrorCode.CONFIGURATION_ERROR_FROM_DEVICE);
              } catch (Exception e) {
                      e.printStackTrace();
                      logger.error("send problem:" + e.getMessage());
                      throw new DALException("send problem due to " + e.getMessage(),
                      DALErrorCode.CONFIGURATION_ERROR_FROM_DEVICE);
              } finally {
                      try {
                              ts.close();
                      } catch(Exception ce) {
                      }
              }

            // Nothing read from the device is returned; success shows only as the absence of a
            // DALException.
            return null;
    }
	 
	/**
	 * Like the CSM path, but telnet only, no enable step, "\n" line endings, and readUntil with
	 * isCsm false, so only "%%" counts as an error.
	 */
	public String[] sendForCSSDevice(String[] cmds) throws DALException {
		TelnetSession ts =  new TelnetSession();
                try {
                        String host = deviceId;
                        String platform_tmp = "WebNS";
                        DAA daa = null;

                        if (host == null)
                            return null;

                        String username  = "";
                        daa      = repository.getAttr(host,DAAType.PRIMARY_USERNAME);
                        if (daa != null)
                            username = daa._value;

                        String password  = "";
                        daa  = repository.getAttr(host,DAAType.PRIMARY_PASSWORD);
                        if (daa != null)
                            password = daa._value;

                        InetAddress ip = null;
                        if (host.equals("localhost"))
                          ip = InetAddress.getLocalHost();
                        else
                          ip = InetAddress.getByName(host);

			
                        ts.connect(ip, TELNET_PORT, username, password, Platform.getPlatform(platform_tmp));
                        // Waits for "#" after entering config mode before sending the first
                        // command.
                        ts.rawWrite("config t\n");
                        readUntil(ts,"#", "config t", false);

                        // Sending commands
                        for (int i=0; i<cmds.length; i++)
                        {
                                String cmd = cmds[i].trim();

                                logger.debug("Sending: '" + cmd + "'");

                                ts.rawWrite(cmd + "\n");
				
                                readUntil(ts,"#", cmd, false);
                        }
                        ts.rawWrite("exit\n");
			
             		} catch(DALException de) {	
				logger.error("send problem:"+de.getMessage());
				throw de;
		     } catch(CmdSvcException cmdsvce) {
               		     logger.error("Caught command service exception"+cmdsvce.getMessage());
               		     throw new DALException(cmdsvce.getMessage(),DALErrorCode.CONFIGURATION_ERROR_FROM_DEVICE);       
		     } 
	   	     catch (Exception e) {
                	  logger.error("send problem:"+e.getMessage());
		  	throw new DALException("send problem due to "+e.getMessage(),
				DALErrorCode.CONFIGURATION_ERROR_FROM_DEVICE);
		    } finally {
                	try {
                	    ts.close();
                	}catch(Exception ce) {
              	  	}
	       		}
          
         return null;
         }

    /**
     * Appends rawRead output until the trimmed text ends with expectStr and no more bytes are
     * pending. Only then does it scan for error markers, so errors are judged on the whole reply
     * up to the prompt.
     */
    synchronized String readUntil(Session ts, String expectStr, String cmd,  boolean isCsm) throws IOException,
            CmdSvcException,DALException {
        boolean loop = true;
        String out = "";
        while (loop) {
            out += ts.rawRead();

            // A yes/no question is answered "n" and treated as a failure of the command just sent.
            if (out.trim().endsWith("[y/n]:")) {
                ts.rawWrite("n");
                throw new DALException("\nOffending command:"+cmd+"\nReason:" + out.trim());
            } else if (out.trim().endsWith("[y/n/q]:")) {
                ts.rawWrite("n");
                logger.error("Sending y to [y/n/q]:\n"+cmd + "Reason:" + out.trim());
                continue;
            } else if (out.trim().endsWith(expectStr) && (ts.available() == 0)) {
                loop = false;
            } else{
                continue;
            }
            // "%%" always marks an error, while a single "%" counts only when isCsm is true; when
            // both occur, the "%%" position is used.
            int cssindex = out.indexOf("%%");
            int csmindex = out.indexOf("%");

            if (cssindex != -1 ||  (isCsm && (csmindex != -1)) ) {
                int startindex = (cssindex!=-1)?cssindex:csmindex;
                int endindex = out.indexOf("\n", startindex);
                String errorstr = "";
                if (endindex < 0)
                    errorstr = out.substring(startindex);
                else
                    errorstr = out.substring(startindex, endindex - 1);

                throw new DALException("\nOffending command:"+cmd+"\nReason:" + errorstr.trim());
            }
        }

        return out;
    }

	
    /**
     * The prompt handler is passed to cmdsvc only on the session path; httpSend ignores it.
     */
    public String[] send(String[] cmds, PromptHandlerIf handler) throws DALException {
		if ((protocol.indexOf("ssh") == -1) && (protocol.indexOf("telnet") == -1)) {
			return httpSend(cmds);
		} 
		return send(cmds,isConfigMode(),-1,handler);
    }

 	/**
 	 * True only for a batch of exactly one command that contains "write mem"; such a batch is sent
 	 * without config terminal / end wrapping.
 	 */
 	private boolean isWriteMemExplicit(String[] cmds) {
		if((cmds != null) && (cmds.length == 1) && (cmds[0].indexOf("write mem") != -1)) {
			return true;
		} else {
			return false;
		}

	}
	/**
	 * Joins the commands into one newline-separated body and posts it through httpsvc. Failures
	 * are not always thrown: unmatched exception messages come back as the single response string.
	 */
	public String[] httpSend(String[] cmds) throws DALException {

		try {
			String cmd = "";
			// Example in config mode: {"interface vlan 10","no shut"} becomes "config
			// terminal\ninterface vlan 10\nno shut\nend\n"; a first command that contains "config
			// t" suppresses the prefix.
			if(isConfigMode() && (cmds != null) && (cmds[0].indexOf("config t") == -1) && !isWriteMemExplicit(cmds))
				cmd = "config terminal\n";	
                   	
		  	for (int i=0; i<cmds.length; i++)
                        {
                              	cmd += cmds[i] + "\n";
                        }
			//Close config mode with "end" unless it is already there
			if((cmds.length > 0) && (cmds[cmds.length-1] != null) && !cmds[cmds.length-1].trim().equals("end") && isConfigMode() && !isWriteMemExplicit(cmds))
				cmd += "end\n";

			logger.debug("the sent cmd is:\n"+cmd);

  			ByteArrayOutputStream outStream = new ByteArrayOutputStream();

			// The reply is collected in memory before being turned into a string.
			httpsvc.send(cmd, outStream);
			
			String[] rep= new String[1];
			// In config mode the raw reply goes through ErrorResponseHandler and only its full
			// error message is returned; otherwise the reply text is returned as is.
			if(isConfigMode()) {
				ErrorResponseHandler responseHandler = new ErrorResponseHandler(outStream.toByteArray());
				rep[0]=responseHandler.getFullErrorMessage();
			} else {
				rep[0] = new String(outStream.toByteArray());
			}
			return rep;
		} catch(Exception ex) {
			logger.error("Exception in httpsend:"+ex.getMessage());
			ex.printStackTrace();
			String[] rep= new String[1];
			rep[0]= ex.getMessage();
			// Only these three message patterns become DALExceptions; any other error, or a null
			// message, is returned as the single response element.
			if(rep[0] != null) {
                                if(rep[0].indexOf("timed out") != -1) {
                                        throw new DALException("Connection timed out");
                                } else if(rep[0].indexOf("refused") != - 1) {
                                        throw new DALException("Cannot connect to the device through HTTPS ,please make sure that the IP address matches the ACE device/module");
                                } else if(rep[0].indexOf("Server redirected too many") != - 1) {
                                        throw new DALException("Authentication error");

				}
			}	
			return rep;
		}
	}


	/**
	 * Fills sslSocketFactory and hostnameVerifier for the constructor to pass to
	 * HttpParams.setSSL; if the SSLContext cannot be set up, the exception is dropped and
	 * sslSocketFactory stays null.
	 */
	public void fixHTTPCert() {
		
		hostnameVerifier = 
			new HostnameVerifier() {
				public boolean verify(String s, SSLSession sslSession) {
				sslSession.getPeerHost();
				return true;
				}
			};

			TrustManager[] trustAllCerts = new TrustManager[]{
		   	new X509TrustManager() {
				public X509Certificate[] getAcceptedIssuers() {
					return new X509Certificate[0];
				}
				public void checkClientTrusted(
					X509Certificate[] certs, String authType) throws CertificateException {
				}
				public void checkServerTrusted(
					X509Certificate[] certs, String authType) throws CertificateException {
				}
			}
			};

			 // Keep the all-trusting trust manager for httpsvc's connections
			 try {
				 SSLContext sc = SSLContext.getInstance("SSL");
				 sc.init(null, trustAllCerts, new SecureRandom());
				 sslSocketFactory = sc.getSocketFactory();
			 } catch (Exception e) {
			 }
	}
	

	/**
	 * deliveryFlag false means plain cmdsvc.send and an unconditional changeto step.
	 */
	public String[] send(String[] cmds, boolean write, int timeout, PromptHandlerIf handler) throws DALException {
		return send(cmds, write, timeout, handler, false);
	}

	/**
	 * Returns the data of every non-null Response in command order, or null when there were none.
	 * Any CmdSvcException or other error becomes a DALException with
	 * CONFIGURATION_ERROR_FROM_DEVICE.
	 */
	public String[] send(String[] cmds, boolean write, int timeout, 
			PromptHandlerIf handler,boolean deliveryFlag) throws DALException {

		String[] responses = null;
		ArrayList res = new ArrayList();
	
	   try
	   {
		// Every call opens a new connection, and the finally block closes it, so no session
		// survives between sends.
		connect();

		// A positive timeout argument overrides the instance timeout for this call only.
		if(timeout > 0)
			setTransportTimeout(timeout);
		else
			setTransportTimeout(this.timeout);
		//For ios platforms, need to enable after connecting
		if(platform!=null && platform.indexOf("ios") != -1) {
                            // A failed enable on an ios platform is reported as an enable-password
                            // problem, whatever its real cause.
                            try {
                                    cmdsvc.enable(deviceId, 15);
                            } catch(Exception e) {
                                throw new DALException("Authentication error on enable password");
                            }
		}
		// Enters the blade with the credentials stored under bladeDeviceId, so setBlade must have
		// run first.
		if (bladeInSlot > 0) {
			String iosSessionCmd = "session slot " + bladeInSlot + " processor 0";
			cmdsvc.enterBladeSession( iosSessionCmd, bladeDeviceId, bladePlatform);
		}

		// Config mode is entered before the context change, so changeto runs inside config mode.
		if(write)
			cmdsvc.enterSubmode("config t");
	
		// When deliveryFlag is false the changeto runs even for Admin; when it is true it runs
		// only for a non-Admin context. The second string is passed to enterSubmode along with the
		// changeto command.
		if((contextName != null && !(contextName.equals("Admin"))) || deliveryFlag==false)
		{
			logger.debug("sending changeto "+contextName+" command"); 
			cmdsvc.enterSubmode("changeto "+contextName,"changeto Admin");
		}

		// Sending commands
		for (int i=0; i<cmds.length; i++)
		{
			String cmd = cmds[i].trim();
			
			logger.debug("Sending: '" + cmd + "'");
					
			Response r = null;
			// A caller's handler wins; otherwise delivery sends use a CssCsmPromptHandler built
			// for each command.
			if (handler != null)
				r = cmdsvc.send(cmd, handler);
			else
			     {
                if(deliveryFlag==false)
                {
				    r = cmdsvc.send(cmd);
                }
                else
                {
                    logger.debug("CSM/CSS commands for activate/suspend are :" + cmd); 
                    r = cmdsvc.send(cmd,new CssCsmPromptHandler(cmd));
                }
			 }
			
			logger.debug("############ Response ###############");
				
			if (r != null) {
				logger.debug(r.data);
				res.add(r.data);
			}
			
		}
		// An empty result leaves responses null rather than an empty array.
		if (res.size() > 0)
		{
			responses = new String[res.size()];
			responses = (String[]) res.toArray(responses);
		}
	    } catch(DALException de) {
	logger.error("send problem:"+de.getMessage());
		throw de;
	    } catch(CmdSvcException cmdsvce) {
               logger.error("Caught command service exception"+cmdsvce.getMessage());
               throw new DALException(cmdsvce.getMessage(),DALErrorCode.CONFIGURATION_ERROR_FROM_DEVICE);       
	     }
	    catch (Exception e) {
	logger.error("send problem:"+e.getMessage());
		throw new DALException("send problem due to "+e.getMessage(),
			DALErrorCode.CONFIGURATION_ERROR_FROM_DEVICE);
	    } finally {
		// Errors from close are ignored so they cannot hide the outcome of the send.
		try {
		    cmdsvc.close();
		}catch(Exception ce) {
		}
	    
		}
		
		return responses;

	}
	
	/**
	 * Command-line test driver: eight fixed arguments, an optional slot with blade username and
	 * password, the word write or read, then the commands. "-sep-" splits the commands into blocks
	 * that are each sent over their own connection.
	 */
	public static void main(String[] args) throws Exception {
		try {
			if (args.length < 8) {
				logger.debug("Usage: java CmdDelivery [ip] [port] [telnet|ssh1|ssh2] [ios|ItascaPlatform] [username] [login pass] [enable pass] [contextname] [slot#] [slot-username] [slot-password] [write|read] [command1] <command2> ...");
				return;
			}
			LogWrapper.setLogType(new DiceLog());
	
			long time1 = System.currentTimeMillis();
	
			int pos = 0;
			String ip = args[pos++];
			int port = Integer.parseInt(args[pos++]);
			String protocol = args[pos++];
			String platform = args[pos++];
			String loginUser= args[pos++];
			String loginPass= args[pos++];
			String enablePass=args[pos++];
			String contextName=args[pos++];
			
			String bladeUsername = null;
			String bladePassword = null;

			// If the next argument is not a number, slot stays 0 and pos is not advanced, so that
			// argument is read as the write/read word.
			int slot = 0; 
			try {
				slot = Integer.parseInt(args[pos]);
				pos++;
			} catch(Exception e) {
				slot = 0;
			}
			if(slot > 0) {
				bladeUsername=args[pos++];
				bladePassword=args[pos++];
			}	
			String configModeStr=args[pos++];
			
			int numCmds = args.length - pos;
			String[] cmds = new String[numCmds];
			for (int i=0; i<numCmds; i++)
				cmds[i] = args[pos++];
	    
			ArrayList cmdBlocks = new ArrayList();
			Vector cmdblk =  new Vector();
			// Example: "show ver -sep- show run" gives the blocks [show ver] and [show run]; a
			// trailing "-sep-" adds no empty block, but two in a row add an empty one.
			for (int j=0; j<cmds.length; j++)
			{
				if ((cmds[j]).indexOf("-sep-") != -1)
				{
					cmdBlocks.add((String[])cmdblk.toArray(new String[0]));
					cmdblk = new Vector();
					
				}
				else
				
					cmdblk.add(cmds[j]);
			}
			if (cmdblk.size()>0)
				cmdBlocks.add((String[]) cmdblk.toArray(new String[0]));

			System.out.println( "cmdblocks:"+ cmdBlocks);
			// Argument order differs from the command line: the constructor takes platform before
			// protocol.
			CmdDelivery cmdDelivery = new CmdDelivery(ip,port,platform,protocol,loginUser,loginPass,enablePass,contextName);

			if(slot > 0)
				cmdDelivery.setBlade(slot,bladeUsername,bladePassword,bladePassword);

			com.cisco.nm.lib.cmdsvc.Env._dbg = true;
			com.cisco.nm.lib.cmdsvc.Env._trace=true;
			com.cisco.nm.lib.cmdsvc.Env._err=true;

	        // Any word other than "read" (case ignored) leaves config mode on.
	        if (configModeStr.equalsIgnoreCase("read"))
	    	    		cmdDelivery.setConfigMode(false);
			

		      Iterator itor =  cmdBlocks.iterator();
		      while(itor.hasNext()) {
			String[] cmdChunk=(String[])itor.next();
			//Need Prompt handler for better response
			PingPromptHandler promptHandler = new PingPromptHandler();
			// On a non-Itasca platform the handler's extractResponse filters the raw replies
			// before they are logged.
			String[]  response = cmdDelivery.send(cmdChunk, promptHandler);
			if(!platform.equalsIgnoreCase("ItascaPlatform")) {
				response = promptHandler.extractResponse(response);	
			}
			
			logger.debug("##### filtered response ############");
                    	for (int i = 0;  i < response.length; i++) {
                        	logger.debug(response[i]);
                    	}
                    	logger.debug("####################################");
		    }
		    long time2 = System.currentTimeMillis();
	    	logger.debug("Total time taken by CmdDelivery: "+(time2-time1)+" ms.");
        } 
		catch (Exception e) {
			System.out.println("%%%%%%%%%%%%%%%%%%%%%%%");
			logger.error("problem:"+e.getMessage());
			e.printStackTrace();
			System.out.println("%%%%%%%%%%%%%%%%%%%%%%%");
		}
	}

};
