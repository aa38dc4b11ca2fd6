package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.CheckboxPropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Checkbox whose state is one bit of the first byte of an octet-string value, picked by alias.
 */
public class Property_supCheckbox extends CheckboxPropertyDD implements GeneratedIf 
{
    private static final boolean isADP = false;
    //inst variables
    public transient ShadowObject $so0;
    public String alias;
    public int severity;

    // constructor
    public Property_supCheckbox(ElementDD parent, ElmtConstrArg elmtConstrArg) 
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
    }

    // acceptCArgs() stores the arguments, sets up the shadow objects and labels,
    // and returns itself
    public Property_supCheckbox _$acceptCArgs(String alias,int severity) throws Exception {
        this.alias = alias;
         this.severity = severity;
        // The severity argument is the table instance, so each severity gets its own shadow
        // object.
        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.183.1.1.3.1.11").inst(severity) );
        _label = alias;
        if (_alias == null) _alias = alias;
        if(_label == null) _label = "supCheckbox";
        if(_alias == null) _alias = _label; 
        return this;
    }

    // define how to read from device
    protected void m$read() throws Exception {// implement physical read of value here.
	// An empty octet string makes val[0] throw ArrayIndexOutOfBoundsException.
	byte[] val=$so0.scalar().octetVal();  
	
	 // Bit masks: "None" is 0x80, "userNameMsisdn" is 0x40, "accSessIdChargingId" is 0x20; any
	 // other alias leaves value unchanged.
	 if(alias.equals("None"))    
		value = (((val[0]) & (0x80)) != 0) ;
	
	if(alias.equals("userNameMsisdn"))
		 value = (((val[0]) & (0x40)) != 0) ;
	 if(alias.equals("accSessIdChargingId"))
		 value = (((val[0]) & (0x20)) != 0) ;

	}

    /**
     * Intentionally empty, so checking or unchecking never reaches the device.
     */
    protected void m$write() throws Exception {
    // nothing is written to the device
    }
}
