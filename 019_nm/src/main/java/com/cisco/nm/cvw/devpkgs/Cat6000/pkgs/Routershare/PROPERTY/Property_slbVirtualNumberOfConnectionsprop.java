/*
 * Reads the current connection count of one virtual server as a read-only long property measured
 * in connections. The constructor fixes the units and the read-only flag. _$acceptCArgs stores the
 * three index parts, builds a single-get shadow object on the column identifier with those parts
 * appended, and sets the label and alias. m$read copies the fetched scalar into value. Unlike the
 * 64-bit total, this property keeps the data context it was given.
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
 * Current number of connections opened to Virtual Server from any Client.
 * dependencies: none
 */ 


public class Property_slbVirtualNumberOfConnectionsprop extends LongPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;
	public    transient ShadowObject   $so0;
	/**
	 * The index parts are appended in the order inst, inst0, inst1, and changing them after
	 * _$acceptCArgs does not rebuild $so0.
	 */
	public int inst;
	public int inst0;
	public String inst1;

	public Property_slbVirtualNumberOfConnectionsprop( ElementDD parent, ElmtConstrArg elmtConstrArg)  {
        super(parent,elmtConstrArg);
        _descriptor		   	= Descriptor._Object;
        _units    = "connections";


        _isReadonly   = true;
        
    }
    public Property_slbVirtualNumberOfConnectionsprop _$acceptCArgs(int param1, int param2, String param3) throws Exception      {
	inst = param1;
	inst0 = param2;
	inst1 = param3;

        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.161.1.4.1.1.17")
                                .inst(inst)
                                .inst(inst0)
                                .inst(inst1)
                );

	_label = "slbVirtualNumberOfConnections";
	if (_alias == null)
		_alias = "Current connections";


        if (_label == null)
                _label = "slbVirtualNumberOfConnectionsprop";
        if (_alias == null)
                _alias = _label;
        
        return this;
    }

    protected void m$read() throws Exception     
    {
        
        value = $so0.scalar().longVal();
    }
}
