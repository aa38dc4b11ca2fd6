/*
 * Reports whether a port supports portfast as a read-only choice of two labels, using the raw
 * integer of one shadow object bound to the slot and port in _$acceptCArgs.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K_PORT_CONFIG;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Property_portCpbPortfastProp extends ChoicePropertyDD implements GeneratedIf
{
    private static final boolean        isADP        = false;
    // properties
    public transient ShadowObject				$so0;
	
	// Containment specific
	public int slot;
	public int port;
    
    // constructor (from ElementDD)
    public Property_portCpbPortfastProp(ElementDD parent, ElmtConstrArg elmtConstrArg)
    {
        super(parent, elmtConstrArg);
        _descriptor = Descriptor._Object;
        // Index 0 answers raw 1 and index 1 answers raw 2, matching the subtraction in m$read.
        _labels = new String[]{"Supported", "UnSupported"};
        _isReadonly = true;
    }
    
    public Property_portCpbPortfastProp _$acceptCArgs(int p$slot , int p$port) throws Exception
    {
    	slot = p$slot;
    	port = p$port;
    	
        // $so0 is null until this runs, so m$read must follow it.
        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.19.1.1.12").inst(slot).inst(port));
        
        _label = "portCpbPortfast";
        if (_alias == null) _alias = "Portfast";
        if (_label == null) _label = "portCpbPortfastProp";
        if (_alias == null) _alias = _label;

        return this;
    }
    
    protected void m$read() throws Exception
    {
        // the enumeration starts at 1, the label index at 0
        value = $so0.scalar().intVal() - 1;

    }
    
}
