/*
 * Reads a running connection total for one virtual server as a read-only long property measured in
 * connections. The constructor sets the units and the read-only flag. _$acceptCArgs stores the
 * three index parts, builds a single-get shadow object on the column identifier with those parts
 * appended, and sets the label and alias. m$read then copies the fetched scalar into value, so
 * _$acceptCArgs has to be called first or $so0 is still null.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROPERTY;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.cddbase.dlg.LongPropertyDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/*
 * Total number of connections opened to Virtual Server to any RServer.
 * dependencies: none
 */ 


public class Property_slbVirtualTotalConnectionsprop extends LongPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;
	public    transient ShadowObject   $so0;
	/**
	 * The index parts are appended in the order inst, inst0, inst1, and changing them afterwards
	 * does not rebuild $so0.
	 */
	public int inst;
	public int inst0;
	public String inst1;

	public Property_slbVirtualTotalConnectionsprop( ElementDD parent, ElmtConstrArg elmtConstrArg)  {
        super(parent,elmtConstrArg);
        _descriptor		   	= Descriptor._Object;
        _units    = "connections";


        _isReadonly   = true;
        
    }
    public Property_slbVirtualTotalConnectionsprop _$acceptCArgs(int param1, int param2, String param3) throws Exception      {
	inst = param1;
	inst0 = param2;
	inst1 = param3;

        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.161.1.4.1.1.18")
                                .inst(inst)
                                .inst(inst0)
                                .inst(inst1)
                );

	_label = "slbVirtualTotalConnections";
	// An alias that is already set is kept, and only a null alias gets this display name.
	if (_alias == null)
		_alias = "Total Connections";


        if (_label == null)
                _label = "slbVirtualTotalConnectionsprop";
        if (_alias == null)
               _alias = _label;
        
        return this;
    }

    protected void m$read() throws Exception     
    {
        
        value = $so0.scalar().longVal();
    }
}
