/*
 * Syslog host entry with a required IP address plus a UDP flag, an emblem and a protocol/port text
 * that defaults to "udp/514". equals compares all four fields. equalsByName and eqaulsByIdentifier
 * compare only the address, the latter through the getInstanceTypeName string. The four-argument
 * constructor applies no defaults.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.syslog;

import com.cisco.nm.dice.pkgs.features.model.DataModelIntf;
import com.cisco.nm.dice.pkgs.itascamgr.dm.util.MyUtil;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.io.Serializable;

public class LogHost implements Serializable,DataModelIntf {

	  //mandatory params
	  public IPAddress _ipAddress;

	  //optional params
	  public boolean _defaultUDP = false;
	  public String _emblem = null;
	  public String _protocolPort = "udp/514";

    public String toString(){
    	  StringBuffer buf = new StringBuffer("--------LogHost----");
        buf.append("\n\tIPAddress:"+_ipAddress);
        buf.append("\n\tDefaultUDP:"+_defaultUDP);
        buf.append("\n\tEmblem:"+_emblem);
        buf.append("\n\tProtocol Port:"+_protocolPort);
        return new String(buf);
    }

    public LogHost() {
    }

	public String getInstanceTypeName() {
		// Identity string built from the address; two hosts with null addresses both give
		// "LogHost::null" and so match each other.
		return "LogHost::" + _ipAddress;
	}

	public boolean eqaulsByIdentifier(Object obj) {
		if (obj == null) return false;
		if (!(obj instanceof LogHost)) return false;
		LogHost input = (LogHost)obj;
		return getInstanceTypeName().equals(input.getInstanceTypeName()) ? true : false;
	}



	public void print() {
		Log.println("----------------------LogHost-------------------------");
		Log.println("...... Ip Address: "+ _ipAddress);
		Log.println("...... Default UDP: "+ _defaultUDP);
		Log.println("...... Emblem:"+_emblem);
		Log.println("...... ProtocolPort:"+_protocolPort);
	}


    /**
     * Compares through MyUtil helpers for the address, emblem and port, and directly for the
     * boolean.
     */
    public boolean equals(Object obj){

      if(obj==null)
	   return false;

      if( !(obj instanceof LogHost) )
	   return false;

	  LogHost other = (LogHost) obj;

	  if(!MyUtil.objectCompare(_ipAddress,other._ipAddress))
		return false;

	  if(_defaultUDP!=other._defaultUDP)
		return false;

	   if(!MyUtil.stringCompare(_emblem,other._emblem))
		 return false;

	  if(!MyUtil.stringCompare(_protocolPort,other._protocolPort))
		return false;
     return true;
    }


    /**
     * Hosts that differ only in port, emblem or UDP flag still match here.
     */
    public boolean equalsByName(Object obj){

       if(obj==null)
	   return false;

      if( !(obj instanceof LogHost) )
	   return false;

	  LogHost other = (LogHost) obj;

	  if( !MyUtil.objectCompare(_ipAddress,other._ipAddress) )
		return false;

	  return true;

    }

    /**
     * Stores arguments as given, so a null protocolPort replaces the "udp/514" default with null.
     */
    public LogHost(IPAddress ip,boolean defaultUDP,String emblem,String protocolPort){
      _ipAddress = ip;
      _defaultUDP = defaultUDP;
      _emblem = emblem;
      _protocolPort = protocolPort;
    }


}
