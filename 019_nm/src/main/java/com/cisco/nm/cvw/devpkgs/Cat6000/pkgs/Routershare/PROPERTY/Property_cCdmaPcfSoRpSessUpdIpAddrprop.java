/*
 * Builds a dotted address string for one row of a walked table, as a read-only string property.
 * _$acceptCArgs walks a column instead of fetching one instance, so m$read takes a row number and
 * derives the value from that row's index rather than from its content.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.StringPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cCdmaPcfSoRpSessUpdIpAddrprop
  extends StringPropertyDD
  implements GeneratedIf {

    private static final boolean isADP = false;
    public transient ShadowObject $so0;

    public Property_cCdmaPcfSoRpSessUpdIpAddrprop(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        
		super(
        parent, 
        elmtConstrArg );
        
		_descriptor = Descriptor._Object;
        _isReadonly = true;
        
    }

    public  Property_cCdmaPcfSoRpSessUpdIpAddrprop _$acceptCArgs () throws Exception  {
		        
		// walk is given no instance; the row is picked later by the argument of m$read.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.14.1.1.4"));
        
		_label="cCdmaPcfSoRpSessUpdIpAddr";
		if (_alias == null) 
			_alias="Pcf IP Address";
		if (_label == null) 
			_label = "cCdmaPcfSoRpSessUpdIpAddrprop";
		if (_alias == null) 
			_alias = _label;
		
                
        return this; 
    }

    protected  void m$read(int  pRow) throws Exception {
        
		// the address octets are taken from index positions 2 to 5 of the row
		int i[] = $so0.row(pRow).intIndex();
        value =  "" + i[2] + "." + i[3]+ "." +i[4]+ "." +i[5];
    }


}
