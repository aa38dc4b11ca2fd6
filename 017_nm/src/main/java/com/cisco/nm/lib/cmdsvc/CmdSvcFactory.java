package com.cisco.nm.lib.cmdsvc;

import com.cisco.nm.lib.cmdsvc.common.LogWrapper;

import java.net.InetAddress;

/**
 * Disco API Client authors use this class to creae a Disco API.
 * After a CmdSvc is created using this class refer to its class documentation
 * for client interface methods
 */
public class CmdSvcFactory 
{
   /**
    * LogWrapper.instance() takes an object, so a throwaway factory instance is built for the
    * static logger.
    */
   private static LogWrapper log = LogWrapper.instance(new CmdSvcFactory());

   /**
    * Create a CmdSy for the given protocol and target Comamnd-Line-Interface
    *
    * @param protocol <i>(string)</i> name of the access protocol used
    *    to interface with the device.
    * @param ip <i>(InetAddress)</i> IP address of the device
    * @param platform <i>(string)</i> hardware instance type and configuration
    */
   public static CmdSvc create(String protocol, InetAddress ip, String platform)
            throws CmdSvcException {
      // A port of 0 selects the default port.
      return create(protocol, ip, 0, Platform.getPlatform(platform));
   }

   public static CmdSvc create(Protocol protocol, InetAddress ip, Platform platform)
            throws CmdSvcException {
      return create(protocol.name, ip, 0, platform);
   }

   public static CmdSvc create(Protocol protocol, InetAddress ip, int port, Platform platform)
            throws CmdSvcException {
      return create(protocol.name, ip, port, platform);
   }

   /**
    * Create a CmdSy for the given protocol and target Comamnd-Line-Interface
    *
    * @param protocol <i>(string)</i> name of the access protocol used
    *    to interface with the device.
    * @param ip <i>(InetAddress)</i> IP address of the device
    * @param platform <i>(Platform)</i> hardware instance type and configuration
    */
   public static CmdSvc create(String protocol, InetAddress ip, Platform platform)
            throws CmdSvcException {
      return create(protocol, ip, 0, platform);
   }
   /**
    * Create a CmdSy for the given protocol and target Comamnd-Line-Interface
    *
    * @param protocol <i>(string)</i> name of the access protocol used
    *    to interface with the device.
    * @param ip <i>(InetAddress)</i> IP address of the device
    */
   public static CmdSvc create(String protocol, InetAddress ip)
            throws CmdSvcException {
      // The cast selects the Platform overload. verifyInitData() turns the null into
      // Platform.UNKNOWN.
      return create(protocol, ip, 0, (Platform)null);
   }

   /**
    * Create a CmdSy for the given protocol and target Comamnd-Line-Interface
    *
    * @param protocol <i>(string)</i> name of the access protocol used
    *    to interface with the device.
    * @param ip <i>(InetAddress)</i> IP address of the device
    * @param port <i>(integer)</i> defines the TCP port or serial port to use
    *    where zero (0) means to use the default port.
    * @param platform <i>(string)</i> hardware instance type and configuration
    */
   public static CmdSvc create(String protocol, InetAddress ip, int port,
            String platform)
            throws CmdSvcException {
      return create(protocol, ip, port, Platform.getPlatform(platform));
   }

   /**
    * Create a CmdSy for the given protocol and target Comamnd-Line-Interface
    *
    * @param protocol <i>(string)</i> name of the access protocol used
    *    to interface with the device.
    * @param ip <i>(InetAddress)</i> IP address of the device
    * @param port <i>(integer)</i> defines the TCP port or serial port to use
    *    where zero (0) means to use the default port.
    * @param platform <i>(Platform)</i> hardware instance type and configuration
    */
   public static CmdSvc create(String protocol, InetAddress ip, int port,
            Platform platform)
            throws CmdSvcException 
   {
      InitData idata = verifyInitData(protocol, ip, port, platform);

      // Runs after argument validation, so bad arguments are reported before a record-mode setup
      // problem.
      if (Env._Record && Env._CliImage == null) 
      {
         throw new CmdSvcException("CmdSvc called in playback/record mode " +
                  "without setting image directory");
      }

      return new CmdSvc(idata);
   }
   
   /**
    * All problems are gathered into one message. A null protocol and a null ip give two lines in
    * one exception. An unknown platform and any port value are accepted.
    */
   private static InitData verifyInitData(String protocol, 
                                         InetAddress ip, 
                                         int port,
                                         Platform platform)
                                 throws CmdSvcException 
   {
      // Instances with equal InitData share one Session in the Engine, so every field set here
      // affects that matching.
      InitData idata = new InitData();
      String msg = new String();
      if (protocol == null) 
      {
         msg = msg.concat("\n\tprotocol is null");
      }
      else 
      {
         idata._protocol = Protocol.getProtocol(protocol);
         // A protocol name that Protocol does not recognise comes back as UNKNOWN and is reported
         // below.
         if (idata._protocol == Protocol.UNKNOWN)
         {
          msg = msg.concat("\n\tprotocol '"+protocol+"' is invalid.");
         }
      }
      if (ip == null) {
         msg = msg.concat("\n\tIP address is null");
      }
      else {
         idata._ip = ip;
      }
      if (platform == null) {
         platform = Platform.UNKNOWN;
      }
      idata._port = port;
      idata._platform = platform;
  
      if (msg.length() > 0) {
         throw new CmdSvcException("Unable to initialize CommandService:"+msg);
      }
      return idata;
   }
}
