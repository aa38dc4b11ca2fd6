/*
 * Turns one table row's flag octet into a readable list of names, shown as a read-only string
 * property. _$acceptCArgs binds $so0 to a walked table column and sets the label and a default
 * alias. m$read then takes a row index, reads that row's octet string and tests six bits of its
 * first byte. m$read has to be called after _$acceptCArgs, because $so0 stays null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_haMobilityBindingRegFlagsprop extends StringPropertyDD implements GeneratedIf
{
    private static final boolean isADP = false;
    /**
     * Shadow object for the flag column; as a transient field it is skipped by Java serialization
     * and is set only by _$acceptCArgs.
     */
    public transient ShadowObject $so0;
    
    /**
     * Constructor     
     */
    
    public Property_haMobilityBindingRegFlagsprop(ElementDD parent_, ElmtConstrArg ec)
    {
        super(parent_,ec);
        _descriptor = Descriptor._Object;
        _isReadonly= true;
    }
    public Property_haMobilityBindingRegFlagsprop _$acceptCArgs() throws Exception
    {
    	$so0=_dc.createSO(Dsg.walk(".1.3.6.1.2.1.44.1.6.3.1.1.4"));
		_label = "haMobilityBindingRegFlags";		   
        // The fixed alias is used only when no alias was set before this call, so an alias
        // supplied earlier is kept.
        if (_alias == null) _alias = "Registration Flags";        
        if (_label == null) _label = "haMobilityBindingRegFlagsprop";		    
        if (_alias == null) _alias = _label;
        return this;                        
    }

    // Lists the names of the flag bits set in the first octet, comma separated
    protected void m$read(int index_) throws Exception
	{
    
        // Only byte 0 of the array is examined, and an empty octet string makes that index throw
        // ArrayIndexOutOfBoundsException.
        byte[] dataBytes2=$so0.row(index_).octetVal();
        

        // Cleared first so that names from an earlier row cannot carry over, and so the empty
        // checks below can tell whether a separator is needed.
        value="";
        

        
        // Bits are tested from lowest to highest, so names appear in that order; for example, a
        // first byte of 0x05 sets bits 1 and 4 and gives "VJ compression, Minimal Encapsulation".
        if ((dataBytes2[0]&1)==1)
        {
        
        value="VJ compression";
        
        }
        
        if ((dataBytes2[0]&2)==2)
        {
        
        // A name is preceded by ", " only when some name is already in value.
        if( value.equals("")) 
        		{
        			
        				value="GRE";
        		}
		else
		{
			value=value+", "+"GRE";

				}
        
        }
        
        if ((dataBytes2[0]&4)==4)
        {
        
        if( value.equals("")) 
        		{
        			
        				value="Minimal Encapsulation";
        		}
		else
		{
			value=value+", "+"Minimal Encapsulation";

				}
        
        }
        
        if ((dataBytes2[0]&8)==8)
        {
        
        if( value.equals("")) 
        		{
        			
        				value="Decapsulation by Mobile Node";
        		}
		else
		{
			value=value+", "+"Decapsulation by Mobile Node";

				}
        
        }
        if ((dataBytes2[0]&16)==16)
        {
        
        if( value.equals("")) 
        		{
        			
        				value="Broadcast Datagram";
        		}
		else
		{
			value=value+", "+"Broadcast Datagram";

				}
        
        }
        // Bits 64 and 128 are never tested, so they add no name, and a byte with none of the six
        // tested bits set leaves value empty.
        if ((dataBytes2[0]&32)==32)
        {
        
        if( value.equals("")) 
        		{
        			
        				value="Simultaneous Bindings";
        		}
		else
		{
			value=value+", "+"Simultaneous Bindings";

				}
        
        }
        
	}
}
