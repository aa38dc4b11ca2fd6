/*
 * Reads a service option number from one row of a walked table, as a read-only integer property.
 * It walks the same column as the address property, and m$read takes the row number and pulls the
 * value out of that row's index, not its content.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cCdmaPcfSoRpSessUpdServiceOptionprop
  extends IntegerPropertyDD
  implements GeneratedIf {
  	
	private static final boolean isADP = false;
	
    public transient ShadowObject $so0;

    public Property_cCdmaPcfSoRpSessUpdServiceOptionprop(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        
		super(
        parent, 
        elmtConstrArg );
        
		_descriptor = Descriptor._Object;
        _isReadonly = true;
        
    }

    public  Property_cCdmaPcfSoRpSessUpdServiceOptionprop _$acceptCArgs() throws Exception  {
	 	
		        
		// No instance here; the row is chosen on each read through the argument of m$read.
		$so0 = _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.9.157.1.7.14.1.1.4"));
        
		_label="cCdmaPcfSoRpSessUpdServiceOption";
		if (_alias == null) 
			_alias="Packet Data Service option";
		if (_label == null) 
			_label = "cCdmaPcfSoRpSessUpdServiceOptionprop";
		if (_alias == null) 
			_alias = _label;
		
		
                
        return this; 
    }

    protected  void m$read(int  row) throws Exception {
    	
        // The index needs at least seven entries, otherwise reading position 6 throws
        // ArrayIndexOutOfBoundsException.
        int i[] = $so0.row(row).intIndex();
        
		// the service option is index position 6 of the row
		value =  i[6];
    }
}
