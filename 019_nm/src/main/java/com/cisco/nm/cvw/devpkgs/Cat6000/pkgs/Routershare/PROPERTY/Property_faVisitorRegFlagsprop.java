/*
 * Decodes the first byte of each row's octet value into a comma-separated list of feature names.
 * _$acceptCArgs binds $so0 to an SNMP walk over a fixed column and sets label and alias. m$read(i)
 * fetches row i's bytes and tests six bits, from 0x01 up to 0x20, appending the name of each set
 * bit in that order.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_faVisitorRegFlagsprop extends StringPropertyDD implements GeneratedIf
{

	private static final boolean isADP = false;
	
	/** @clientCardinality 1 
		@clientQualifier _dc 
	*/
	public transient ShadowObject $so0;

	public Property_faVisitorRegFlagsprop(ElementDD parent, ElmtConstrArg elmtConstrArg)
	{
		super( parent, elmtConstrArg );
		_descriptor = Descriptor._Object;
		_isReadonly = true;
	}
	
	public Property_faVisitorRegFlagsprop _$acceptCArgs() throws Exception
	{
			$so0 = _dc.createSO( 
			  Dsg.walk(".1.3.6.1.2.1.44.1.5.3.1.1.6")
			);
			_label = "faVisitorRegFlags";
            if( _alias == null )
                _alias = "Registration Flags";
            if( _label == null )
                _label = "faVisitorRegFlagsprop";
            if( _alias == null )
                _alias = _label;
			return this;
	}
	
	/**
	* Reads the property value of row i from the agent using an SNMP walk 
	*/
	protected void m$read(int i) throws Exception
	{
		// ..Use ShadowObject and Dsg for an SNMP Walk/ Get	
		byte tmp[] = $so0.row(i).octetVal();
		// Starting from an empty string lets each branch decide whether a ", " separator is
		// needed; if no tested bit is set, value stays "". Only tmp[0] is examined, so later bytes
		// are ignored, and an empty array throws ArrayIndexOutOfBoundsException.
		value = "";
		if (( tmp[0] & 0x01 ) == 0x01 )
		{
			value = "VJ compression";
		}
		// For example, a first byte of 0x05 sets bits 0x01 and 0x04, giving "VJ compression,
		// Minimal Encapsulation". Bits 0x40 and 0x80 have no branch and add nothing.
		if (( tmp[0] & 0x02 ) == 0x02 )
		{
			if ( value.equals("") )
			{
				value= "GRE";
			}
			else {value= value + ", " + "GRE";
			}
		}
		if (( tmp[0] & 0x04 ) == 0x04 )
		{
			if ( value.equals("") )
			{
				value = "Minimal Encapsulation";
			}
			else {value = value + ", " + "Minimal Encapsulation";
			}
        }
		if (( tmp[0] & 0x08 ) == 0x08 )
		{
			if (value.equals("") )
			{
				value = "Decapsulation by Mobile Node";
			}
			else {value = value  + ", " + "Decapsulation by Mobile Node";
			}
        }
		if (( tmp[0] & 0x10 ) == 0x10 )
		{
			if (value.equals("") )
			{
				value = "Broadcast Datagram";
			}
			else {value = value  + ", " + "Broadcast Datagram";
			}
        }
		if (( tmp[0] & 0x20 ) == 0x20 )
		{
			if (value.equals("") )
			{
				value = "Simultaneous Bindings";
			}
			else {value = value + ", " + "Simultaneous Bindings";                               
			}
        }
		
	}
}
