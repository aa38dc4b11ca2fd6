/*
 * Reads one read-only integer counter addressed by two indices: _$acceptCArgs stores them, builds
 * the shadow object and names the property, and m$read copies that object's integer into value.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.IntegerPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_dsx1IntervalBESsprop extends IntegerPropertyDD implements GeneratedIf
{
    //
    // Properties
    //

    private static final boolean isADP = false;
    public transient ShadowObject $so0;


    public int index1;
    public int index2;

    //
    // Access Function(s)
    //

    public Property_dsx1IntervalBESsprop(ElementDD parent, ElmtConstrArg cargs)
    {
	super(parent, cargs);
	
        	_descriptor = Descriptor._Object;
        _units = "Nos";
        _isReadonly = true;

    }

    public Property_dsx1IntervalBESsprop _$acceptCArgs(int $x, int $y) throws Exception
    {
 	index1 = $x;
	index2 = $y;
        // index1 is appended before index2, so swapping the two arguments builds a different
        // identifier.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.10.18.8.1.10").inst(index1).inst(index2));
                	_label = "dsx1IntervalBESs";
                		
				if(_alias == null) _alias = "Bursty Errored Seconds";
        
        
        
	
        // No range or alert levels are assigned in this method, so those fields keep whatever the
        // constructor chain left.
        if (_label == null) _label = "dsx1IntervalBESsprop";
        if (_alias == null) _alias = _label;
        return this;
    }

    protected void m$read() throws Exception
    {
 	// This needs $so0 from _$acceptCArgs; otherwise it throws a NullPointerException.
 	value = $so0.scalar().intVal();

    }


}
