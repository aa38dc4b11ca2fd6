/*
 * String property for a per-row replacement value that may contain only digits, 'a', 'b', 'c', '#'
 * and '*'. _$acceptCArgs binds three shadow objects: $so0 and $so2 to the same column for reading
 * and writing the text, and $so1 to a neighbouring flag column. m$write checks the characters,
 * then reads that row's flag and writes only when it equals 1; otherwise it throws. Reads turn the
 * row's octets into a String with the platform default charset.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_cgprsAccPtMsIsdnSuppressedValueprop extends StringPropertyDD implements GeneratedIf {
    
	transient public ShadowObject $so0;
	transient public ShadowObject $so1;
	transient public ShadowObject $so2;

	final private static boolean isADP = false;

	public Property_cgprsAccPtMsIsdnSuppressedValueprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	}

    public Property_cgprsAccPtMsIsdnSuppressedValueprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.25"));
		// $so1 reads the same column that the ISDN-suppressed choice property writes, where a
		// stored 1 means that property's index 0, "true".
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.24"));
		$so2 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.25"));
        _label = "cgprsAccPtMsIsdnSuppressedValue";
        if(_alias == null)
            _alias = "mobile stations ISDN id Replacement";
        if(_label == null)
            _label = "cgprsAccPtMsIsdnSuppressedValueprop";
        if(_alias == null)
            _alias = _label;
        return this;
	}
    
    protected void m$read(int i) throws Exception {
	    byte[] val = $so0.row(i).octetVal();
	    this.value = new String(val);
	}
    
    protected void m$write(int i) throws Exception {
	    // A null value throws from toCharArray before any device access, while an empty string
	    // passes the check.
	    int flag = validateString(this.value);
	    if(flag == 0)
	        throw new DevApiException("Mobile Statioins ISDN id Replacement contains Invalid Characters");
		// the replacement value may only be written while suppression is enabled
		int x = $so1.row(i).intVal();
		if(x == 1)		
	        $so2.row(i).set(this.value);
		else throw new DevApiException("To set Maximum Tolerance Time ,enable GGSN must be set to True ",3);
	}    
    
    /**
     * Returns 1 when every character is allowed and 0 at the first one that is not; for example
     * "12*#" gives 1, and "12d" stops at 'd' with 0.
     */
    public int validateString(String val) {
	    int flag = 1;
	    char[] arr = val.toCharArray();
	    for(int loc = 0; loc < val.length(); loc++) {
	        char c = arr[loc];
	        if((c >= '0' && c <= '9')||(c == 'a')||(c == 'b')||(c == 'c')||(c == '#')||(c == '*')) {
	        }
	        else {
	            flag = 0;
	            break;
	        }
	    }
	    return flag;
	}

}
