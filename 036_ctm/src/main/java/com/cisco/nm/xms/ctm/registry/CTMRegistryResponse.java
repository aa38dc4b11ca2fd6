/*
 * Serializable reply that a registry request gets back over the socket. It carries a status code,
 * a port, the registry and, when needed, URN server properties or the exception that caused a
 * failure.
 */
package com.cisco.nm.xms.ctm.registry;

import com.cisco.nm.xms.ctm.common.CTMException;
import com.cisco.nm.xms.ctm.common.CTMUrnServerProperties;

import java.io.Serializable;

public class CTMRegistryResponse implements Serializable {

    //Enumeration for status
    public static final int SUCCESS = 0;
    public static final int FAIL = -1;

    private int              status;

    private IRegistry        registry;
    private int              port;
    
    private CTMUrnServerProperties ctmurnserverproperties;
    
    private CTMException     ctmException;

    /**
     * The status field starts at 0, so a response built this way reads as SUCCESS until something
     * changes it.
     */
    public CTMRegistryResponse() {}
    public CTMRegistryResponse( int status, int port, IRegistry registry ) {
        this.status    = status;
        this.port      = port;
        this.registry = registry;
    }

    public void setStatus( int status ) { this.status = status; }
    public int getStatus() { return status; }
    public void setPort( int port ) { this.port = port; }
    public int getPort() { return port; }
    public void setRegistry( IRegistry registry ) { this.registry = registry; }
    public IRegistry getRegistry() { return registry; }

    public CTMUrnServerProperties getCTMUrnServerProperties() { 
    	return ctmurnserverproperties; 
    } 
    
    public void setCTMUrnServerProperties(CTMUrnServerProperties ctmurnserverproperties) { 
    	this.ctmurnserverproperties =  ctmurnserverproperties; 
    } 
    
    public void setCTMException( CTMException ctmException ) { 
    	// Recording an exception always sets the status to -1, the FAIL value, so getStatus
    	// reports failure even if SUCCESS was set earlier.
    	status = -1;
    	this.ctmException = ctmException; 
    } 
    

    public CTMException getCTMException( ) { return ctmException; }
}
