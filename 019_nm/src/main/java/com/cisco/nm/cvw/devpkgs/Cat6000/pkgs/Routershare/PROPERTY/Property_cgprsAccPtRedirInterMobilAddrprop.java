package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Address column 8, shown as dotted decimal text; the string is written back as four octets.
 */
public class Property_cgprsAccPtRedirInterMobilAddrprop extends StringPropertyDD implements GeneratedIf 
{

    //---------------------------------------------------------------------------- 
    // Private Members
    //---------------------------------------------------------------------------- 

    private static final boolean isADP = false;

    //---------------------------------------------------------------------------- 
    // Public Data Members
    //---------------------------------------------------------------------------- 

    public transient ShadowObject $so0;
    /**
     * Write handle on the same column 8 as $so0.
     */
    public transient ShadowObject $so1;

    //---------------------------------------------------------------------------- 
    // Constructors
    //---------------------------------------------------------------------------- 

    public Property_cgprsAccPtRedirInterMobilAddrprop(ElementDD parent, ElmtConstrArg elmtConstrArg) { 

        super(parent, elmtConstrArg);
        
        //_descriptor values for "indexed" specifies the descriptor that this MO uses as its "index", 
        //and if it has a related MO. 
        _descriptor = Descriptor._Object; 
    }
    
    //---------------------------------------------------------------------------- 
    // Public Methods
    //---------------------------------------------------------------------------- 
    public Property_cgprsAccPtRedirInterMobilAddrprop _$acceptCArgs () throws Exception
    { 
        //read obj
        $so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.8"));
        //write obj
        $so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.3.1.8"));
        //label
        _label = "cgprsAccPtRedirInterMobilAddr";
        //alias
        if (_alias == null)
        {
             _alias = "Inter Mobile Address";
        }
        //second stage init of object
        if (_label == null) 
        	_label = "cgprsAccPtRedirInterMobilAddrprop";
        if (_alias == null) 
        	_alias = _label;
        return this; 
    }
    
    /**
     * Four octets are shown as IPv4, sixteen as IPv6, and any other length as a host name.
     */
    @Override
    protected void m$read(int index) throws Exception 
    {
		//get
		byte[] tmp=$so0.row(index).octetVal();

		//octet array 2 string
		value = Property_cgprsCgGatewayAddrprop.addressText(tmp);
    }
    /**
     * Turns the dotted string back into four octets, mirroring m$read, and sets them.
     */
    @Override
    protected void m$write(int index)  throws Exception
    {
		//string 2 octet array
		String[] parts = value.split("\\.");
		byte[] tmp = new byte[4];
		for (int i = 0; i < 4; i++)
			tmp[i] = (byte) Integer.parseInt(parts[i].trim());
		//set
        $so1.row(index).set(tmp);
	}
}
