/*
 * Reads two counters for one instance through shadow objects and reports the first as a whole
 * percentage of the second, as a read-only integer property in "%". The constructor fixes the
 * metadata, _$acceptCArgs binds both shadow objects to the instance and sets the display names,
 * and m$read, which depends on those bindings, computes the value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class  Property_cCdmaPcfRatioprop extends IntegerPropertyDD implements GeneratedIf {

	
	private static final boolean isADP = false;
	
    /**
     * Numerator source; transient, so it is dropped on serialization and stays null until
     * _$acceptCArgs binds it again.
     */
    public transient ShadowObject $so0;

    public transient ShadowObject $so1;

	public int inst;
    
    
    public Property_cCdmaPcfRatioprop(
        ElementDD parent,
        ElmtConstrArg elmtConstrArg) {
        
		super(
        parent, 
        elmtConstrArg );
        
		_descriptor = Descriptor._Object;
        _units = "%";
		_isReadonly = true;
        
    }

    public  Property_cCdmaPcfRatioprop _$acceptCArgs(int instP) throws Exception  { 
	 	
		inst  = instP;
		        
		$so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.3").inst(inst));
        
		// Both shadow objects use the same instance, so numerator and denominator are read for the
		// same entity.
		$so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.9.157.1.1.4").inst(inst));
        
                
                
		_label="Current PCF Ratio";
		if (_alias == null)
		{
			_alias="Current PCF Ratio";
		}
		if (_label == null) 
		{
			_label = "cCdmaPcfRatioprop";
		}
		if (_alias == null) 
		{
		  _alias = _label;
		}
		                
        return this; 
    }

    protected  void m$read() throws Exception {
    	
        long num = 0;

        long deno = 0;

        num = $so0.scalar().longVal();

        deno = $so1.scalar().longVal();
		// percentage of num over deno; zero when the denominator is zero
		if( deno != 0 ){
		// For num 3 and deno 8 this gives 300.0 / 8.0 = 37.5, which the int cast truncates to 37.
		value = (int)((((float)num*100.0)/(float)deno));				
		}else {
		value = 0;
		}
			    	
    }
}
