package com.cisco.nm.lib.snmp.lib.traps;

import com.cisco.nm.lib.snmp.lib.SnmpParameters;

import java.net.InetAddress;

/**
 * <p> 
 * Class for target of a Snmp Request.
 * 
 * This class helps the user to specify the host to 
 * send a request, port and Snmp parameters.
 * </P>
 */
public class SnmpTrapTarget {
    
    InetAddress host;

    int port;

    SnmpParameters params;

    /**
     * Standard SNMP trap port, used by the two-argument constructor.
     */
    static final int DEFAULT_SNMP_TRAP_PORT = 162;



    /**
     * <p> Create a new Target with default port 162.
     *
     *  @param host The InetAddress of the SNMP agent.
     *  @param params Snmp parameters for this host.
     */

    public SnmpTrapTarget( InetAddress host, SnmpParameters params ) {
        this( host, SnmpTrapTarget.DEFAULT_SNMP_TRAP_PORT, params );
    }

    /**
     * <p>Create a new Target with port and snmp parameters.
     * <P>
     * <p> A new instance of SnmpTrapTarget is created using the
     * passed <code> InetAddress host</code>, <code> int port</code> and
     * <code> SnmpParameters params </code> parameters.
     * </P>
     *
     *  @param host The InetAddress of the SNMP agent.
     *  @param port The port of this target.
     *  @param params Snmp parameters for this host.
     */

    public SnmpTrapTarget( InetAddress host, int port, SnmpParameters params ) {
        this.host = host;
        this.port = port;
        this.params = params;
    }

    /**
     * <p>Get Snmp parameters for this object.
     * <P>
     *  @return Snmp parameters as an object.
     */

    public SnmpParameters getParams() {
        return params;
    }

    /**
     * <p>Get port for this object.
     * <P>
     *  @return Port
     */

    public int getPort() {
        return port;
    }

    /**
     * <p>Get InetAddress for the target.
     * <P>
     *  @return InetAddress of the SNMP agent.
     */

    public InetAddress getHost() {
        return host;
    }
    
    /**
     * <p>Compare two Trap target's. 
     * <P>
     * @return true if ipAddress, port and SnmpParameters are equal 
     * otherwise return false.
     */
    public boolean equals( SnmpTrapTarget trapTarget )
	{
		  // Host and params are compared by value, so two equal InetAddress instances from
		  // separate lookups match. equals(Object) below delegates here for collections.
		  if ((host == null ? trapTarget.getHost() == null : host.equals(trapTarget.getHost()))  &&
		      (params == null ? trapTarget.getParams() == null : params.equals(trapTarget.getParams())) &&
		      (port == trapTarget.getPort()) )
		    return true;

		  return false;
		}

    public boolean equals( Object obj )
	{
		  return (obj instanceof SnmpTrapTarget) && equals( (SnmpTrapTarget) obj );
		}

    public int hashCode()
	{
		  return (host == null ? 0 : host.hashCode()) * 31 + port;
		}
    
  public String toString()
	{
	  // Port and params text are joined with no separator, e.g. "... Port No is 162" followed
	  // directly by the params string.
	  return getHost().toString()+" Port No is "+getPort()+getParams().toString();
	}


}
