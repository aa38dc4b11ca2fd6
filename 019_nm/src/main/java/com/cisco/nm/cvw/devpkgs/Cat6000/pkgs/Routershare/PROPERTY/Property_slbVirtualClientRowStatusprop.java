/*
 * Exposes a virtual client row's status as a read-only choice property. The constructor sets the
 * six status labels and the read-only flag. _$acceptCArgs records the three-part row index, builds
 * a shadow object that walks the table column, and sets the label and alias. m$read must run only
 * after _$acceptCArgs, because it reads through $so0, which stays null until then.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ChoicePropertyDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/*
 * Status of the Virtual Client row.
 * active (1), notInService (2), notReady (3), createAndGo (4), createAndWait (5), destroy (6).
 * dependencies: none
 */ 


public class Property_slbVirtualClientRowStatusprop extends ChoicePropertyDD implements GeneratedIf{

	private static final boolean isADP = false;
	public    transient ShadowObject   $so0;
	/**
	 * These three index parts are appended to the object identifier in the order inst, inst0,
	 * inst1, and each read uses that same order.
	 */
	public int inst;
	public int inst0;
	public String inst1;

	public Property_slbVirtualClientRowStatusprop( ElementDD parent, ElmtConstrArg elmtConstrArg)  
	{
        super(parent,elmtConstrArg);

        _descriptor                        = Descriptor._Object;
        _labels = new String[] {
		"active",
		"notInService",
		"notReady",
		"createAndGo",
		"createAndWait",
		"destroy",

        };

        _isReadonly   = true;
        
    }
    public Property_slbVirtualClientRowStatusprop _$acceptCArgs(int param1, int param2, String param3) throws Exception     
    {
	inst = param1;
	inst0 = param2;
	inst1 = param3;

        $so0 = _dc.createSO( Dsg.walk(".1.3.6.1.4.1.9.9.161.1.6.1.1.4")
                                .inst(inst)
                                .inst(inst0)
                                .inst(inst1)
                );

	_label = "slbVirtualClientRowStatus";
	// An alias that is already set is kept, and only a null alias gets this display name.
	if (_alias == null)
		_alias = "VirtualClient Row status";

        if (_label == null)
                _label = "slbVirtualClientRowStatusprop";
        if (_alias == null)
                _alias = _label;
        
        return this;
    }

    protected void m$read(int p0) throws Exception 
    {
	// device values are 1-based, labels are indexed from 0
	int tmp = $so0.row(p0).intVal();
	// For example, a device value of 2 gives 1, which selects "notInService" in _labels, and a
	// device value of 6 gives 5, which selects "destroy".
	value = tmp-1;
    }
}
