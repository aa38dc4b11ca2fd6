/*
 * Resolves address or host-name strings to InetAddress objects and narrows them to IPv4.
 * getInetAddress wraps InetAddress.getByName and turns any exception into null plus a debug log.
 * The other lookups build on it and likewise signal failure with null rather than exceptions. An
 * IPv6 result is turned into IPv4 by taking its canonical host name and resolving that again.
 */
package com.cisco.nm.discovery.util;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InetAddressUtils {
  
    private static Log _log = LogFactory.getLog(InetAddressUtils.class.getName());

    public static boolean isIpv4Address(InetAddress addr ){
        if(addr==null ) return false;
        if(addr instanceof Inet4Address) return true;
        else return false;
    }
    public static boolean isIpv6Address(InetAddress addr )
    {
        if(addr==null ) return false;
        if(addr instanceof Inet6Address) return true;
        else return false;
    }
    /**
     * Resolves ip and returns an IPv4 result directly. For any other result it returns null unless
     * nsLookUp is true. In that case the canonical host name is resolved a second time, and the
     * result is kept only if it is IPv4. A string that does not resolve at all gives null.
     */
    public static Inet4Address getIpv4Address(String ip,boolean nsLookUp)
    {
        if(ip==null)  return null;
        InetAddress result = getInetAddress(ip);
        if(result==null){
            String emsg = "Inetaddress is null for  ipaddress/hostname  \"" + ip + "\"";
            if( _log.isDebugEnabled())
                _log.debug(emsg);
            return null;
        }
        if(isIpv4Address(result))
           return (Inet4Address)result;
        else{
            String emsg = "Could not create Ipv4 address for ipaddress/hostname  \"" + ip + "\"";
            if(nsLookUp){
             // getCanonicalHostName may perform a reverse DNS lookup, so this path can block on
             // the network.
             String canoicalHostName=result.getCanonicalHostName();
             if(canoicalHostName!=null){
               InetAddress addr = getInetAddress(canoicalHostName);
                if(addr==null){
                    emsg = "Finally Inetaddress is null for  ipaddress/hostname  \"" + ip + "\"";
                    if(_log.isDebugEnabled())
                          _log.debug(emsg);
                    return null;
                }else{
                  return isIpv4Address(addr) ? (Inet4Address)addr : null;
                 }
            }else{
            if(_log.isDebugEnabled())
              _log.debug(emsg);
             return null;
            }
        }else if(_log.isDebugEnabled())
            _log.debug("NSLookup not selected and "+emsg);
        
            return null;
        }
    }

  public static InetAddress getInetAddress(String host) {
      if(host==null)  return null;
       InetAddress sendAddr = null;
      try {
          // A literal address is parsed without a lookup, while a host name may trigger a DNS
          // query.
          sendAddr = InetAddress.getByName(host);
      } catch (UnknownHostException uhe) {
          String emsg = "Unknown host exception for ipaddress/hostname \"" + host + "\" , exception" +uhe;
          if(_log.isDebugEnabled())
              _log.debug( emsg );
          return null;
      } catch( SecurityException se ){
          String emsg = "Security exception for ipaddress/hostname  \"" + host + "\" , exception" +se;
          if(_log.isDebugEnabled())
              _log.debug( emsg);
          return null;
      } catch( Exception e )
      {
          String emsg = "Exception for ipaddress/hostname  \"" + host + "\" , exception" +e;
          if(_log.isDebugEnabled())
              _log.debug(  emsg  );
          return null;
      }
      return sendAddr;

  }
  /**
   * Passes false, so the canonical name is resolved only once and a non-IPv4 result gives null.
   */
  public static Inet4Address getIpv4AddressFromv6(Inet6Address addr){
        return getIpv4Address(addr.getCanonicalHostName(),false);
    }

  /**
   * Null input, or an address that is neither Inet4Address nor Inet6Address, gives null.
   */
  public static Inet4Address getIpv4Address(InetAddress addr) {
      if(addr==null) return null;
      if(isIpv4Address(addr))
          return (Inet4Address)addr;
      else if(addr instanceof Inet6Address){
          return getIpv4AddressFromv6((Inet6Address)addr);
      }
      return null;
  }

    /**
     * For diagnostics only: writes the address's type to standard output rather than to the log.
     */
    public static void printInet(InetAddress addr ){
        if(addr instanceof Inet6Address)
            System.out.println("Instance of Inet6Address");
        else
            System.out.println("Not a instance of Inet6Address ");
        if(addr instanceof Inet4Address)
            System.out.println("Instance of Inet4Address");
        else
            System.out.println("Not a instance of Inet4Address ");

        if(!(addr instanceof Inet6Address) && !(addr instanceof Inet4Address))
             System.out.println("ERROR : not instance of any see above");
    }
}
