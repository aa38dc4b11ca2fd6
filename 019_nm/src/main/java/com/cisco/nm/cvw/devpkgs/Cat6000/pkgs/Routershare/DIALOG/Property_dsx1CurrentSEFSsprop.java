/*
 * Wraps one read-only integer counter for a single instance: _$acceptCArgs ties the instance to a
 * shadow object and sets the label, alias and 0 to 900 range, and m$read copies the object's
 * scalar into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1CurrentSEFSsprop extends IntegerPropertyDD implements GeneratedIf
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

    public Property_dsx1CurrentSEFSsprop(ElementDD parent, ElmtConstrArg cargs)
    {
	super(parent, cargs);
	
        	_descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;

    }

    public Property_dsx1CurrentSEFSsprop _$acceptCArgs(int $x) throws Exception
    {
 	inst = $x;
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.7.1.4").inst(inst));
                	_label = "dsx1CurrentSEFSs";
                		
				// An alias that is already non-null is kept; only a null alias gets this readable
				// name.
				if(_alias == null) _alias = "Severely Errored Framing Seconds";
        _min = 0;
        _max = 900;
        // _warning is taken from _alert on the next line, so this order matters; both become 900.
        _alert = _max;
        _warning= _alert;
        _hasClassifier = true;
        
        
	
        if (_label == null) _label = "dsx1CurrentSEFSsprop";
        if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception
    {
 	// This fails with a NullPointerException unless _$acceptCArgs has run first.
 	value = $so0.scalar().intVal();

    }


}
