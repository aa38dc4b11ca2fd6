/*
 * String property for the name of each row in a table. _$acceptCArgs binds $so0 to the name column
 * for reading and $so1 to another column used only to learn a row's index. m$read decodes the
 * row's octets with the platform default charset. m$write instead takes the first integer index of
 * the row from $so1 and sends an SNMP set on "cgprsAccPtName.<index>", so the write is addressed
 * by name plus index rather than through a shadow object.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpOctet;

public class Property_cgprsAccPtNameprop extends StringPropertyDD implements GeneratedIf {
    
	transient public ShadowObject $so0;
	transient public ShadowObject $so1;

	final private static boolean isADP = false;

	public Property_cgprsAccPtNameprop(ElementDD parent, ElmtConstrArg elmtConstrArg) {
		super(parent, elmtConstrArg);
		_descriptor = Descriptor._Object;
	}

    public Property_cgprsAccPtNameprop _$acceptCArgs() throws Exception {
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.3"));
		$so1 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.183.1.1.1.1.2"));
        _label = "cgprsAccPtName";
        if(_alias == null)
            _alias = "Access Point Name";
        if(_label == null)
            _label = "cgprsAccPtNameprop";
        if(_alias == null)
            _alias = _label;
        return this;
	}
    
    protected void m$read(int i) throws Exception {
	    byte[] val = $so0.row(i).octetVal();
	    this.value = new String(val);
	}
    
    protected void m$write(int i) throws Exception {
	    int[] Indices = $so1.row(i).intIndex();
	    // Only the first index component is used; for example, a row indexed [7] is set through
	    // "cgprsAccPtName.7".
	    int wvalue=Indices[0];
	    System.out.println("Index of APN is Writela:"+wvalue);
	    // an empty name is written as a single zero byte
	    if(value==null || value.equals("")){
	    System.out.println("value is : "+value+"AM HERE");
	    byte[] val=new byte[1];
	    snmpSet("cgprsAccPtName."+wvalue, new SnmpOctet(val));
	    }
	    else
	    snmpSet("cgprsAccPtName."+wvalue, new SnmpOctet(value));   	    
	}
    
}
