/*
 * Holds one address pool record: a numeric id, a start and end address, a netmask and a flag that
 * defaults to false. Identity is the text that getInstanceTypeName builds from the id, start and
 * end. eqaulsByIdentifier compares only that text, and equals also compares the netmask and the
 * flag. hashCode hashes the same text, so objects that are equal under equals always share a hash
 * code. toString and print render all five fields for diagnostics.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.interfaces;

import com.cisco.nm.dice.pkgs.features.model.DataModelIntf;
import com.cisco.nm.dice.pkgs.features.model.ModelUtil;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Netmask;

import java.io.Serializable;

public class Natpool
    implements Serializable, DataModelIntf
{

    public int                    _natId;
    public IPAddress              _startIpAddress;
    public IPAddress              _endIpAddress;
    public Netmask                _netmask;
    public boolean                _isPat = false;
    
    
    public String toString()
    {
        StringBuffer buf = new StringBuffer("\nNatpool:");
        buf.append(new StringBuffer().append("\n\tNatId:").append(_natId).toString());
        buf.append(new StringBuffer().append("\n\tstartIpAddress:").append(_startIpAddress).toString());
        buf.append(new StringBuffer().append("\n\tendIpAddress:").append(_endIpAddress).toString());
        buf.append(new StringBuffer().append("\n\tnetmask:").append(_netmask).toString());
        buf.append(new StringBuffer().append("\n\tisPat:").append(_isPat).toString());
        
        return new String(buf);
    }
    
    public String getInstanceTypeName()
    {
        // Joins id, start and end with hyphens; a null address appends as the text null, so id 3
        // with both ends unset yields "3-null-null".
        return (new StringBuffer()).append("").append(_natId).append("-").append(_startIpAddress).append("-").append(_endIpAddress).toString();
    }

	public boolean eqaulsByIdentifier(Object obj) 
	{
		if (obj == null)
		{
			return false;
		}		
		if (!(obj instanceof Natpool))
		{
			return false;
		}
		Natpool input = (Natpool)obj;
		return ModelUtil.objectEqual(this.getInstanceTypeName(), input.getInstanceTypeName());
	}

	public boolean equals(Object obj) 
	{
		if (!this.eqaulsByIdentifier(obj))
		{
			return false;
		}
			
		Natpool input = (Natpool)obj;		
		
		// Reached only when the identifiers match, so two pools with the same id and range but a
		// different netmask or flag are equal by identifier yet not equal here.
		if (!ModelUtil.objectEqual(_netmask, input._netmask))
		{
			return false;
		}
		if(_isPat != input._isPat)
		{
		    return false;
		}
		return true;
	}

	public int hashCode()
	{
		return getInstanceTypeName().hashCode();
	}
	
	/** print us out */     
	public void print()     
	{         
		Log.println("*********NatPool ************************");         
		Log.println("NatId: " + _natId);          
		Log.println("StartIpAddress: " + _startIpAddress);    
		Log.println("EndIpAddress: " + _endIpAddress);     
		Log.println("Netmask: " + _netmask);        
		Log.println("IsPat: " + _isPat);             
		Log.println("*********************************");     
	}

}
