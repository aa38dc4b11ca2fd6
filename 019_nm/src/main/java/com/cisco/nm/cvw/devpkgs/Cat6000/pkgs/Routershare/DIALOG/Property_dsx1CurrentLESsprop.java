/*
 * Reads one read-only integer counter per instance: _$acceptCArgs binds the instance number to a
 * shadow object and sets the label, alias and thresholds, and m$read then copies that object's
 * integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1CurrentLESsprop extends IntegerPropertyDD implements GeneratedIf
{
    //
    // Properties
    //

    private static final boolean isADP = false;
    public transient ShadowObject $so0;


    //
    // Scalar. Index=1
    //

    public int inst;

    //
    // Access Function(s)
    //

    public Property_dsx1CurrentLESsprop(ElementDD parent, ElmtConstrArg cargs)
    {
	super(parent, cargs);
	
        	_descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;

    }

    public Property_dsx1CurrentLESsprop _$acceptCArgs(int $x) throws Exception
    {
 	inst = $x;
        // Appending the instance number to the fixed identifier gives each instance its own shadow
        // object, created through _dc.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.7.1.8").inst(inst));
                	_label = "dsx1CurrentLESs";
                		
				if(_alias == null) _alias = "Line Errored Seconds";
        _min = 0;
        _max = 900;
        // This copies _max, so it must come after it; alert and warning both end at 900 here.
        _alert = _max;
        _warning= _alert;
        _hasClassifier = true;
        
        
	
        if (_label == null) _label = "dsx1CurrentLESsprop";
        if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception
    {
 	// This needs $so0 from _$acceptCArgs first; otherwise it throws a NullPointerException.
 	value = $so0.scalar().intVal();

    }


}
