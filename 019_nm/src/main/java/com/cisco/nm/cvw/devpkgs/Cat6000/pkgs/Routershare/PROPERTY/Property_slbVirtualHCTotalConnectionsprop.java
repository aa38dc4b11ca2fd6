/*
 * Reads a 64-bit total connection count for one virtual server as a read-only long property
 * measured in connections. The constructor sets the units and the read-only flag. _$acceptCArgs
 * stores the three-part index, switches the data context to SNMP v2c, builds a single-get shadow
 * object on the indexed identifier, and sets the label and alias. m$read then copies the fetched
 * scalar into value, so it must not be called before _$acceptCArgs.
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
 *Total number of connections opened to Virtual Server to any RServer--64-bit, V2C only
 * dependencies: none
 */
 


public class Property_slbVirtualHCTotalConnectionsprop extends LongPropertyDD implements GeneratedIf{

	private static final boolean isADP = false;
	public    transient ShadowObject   $so0;
	public int inst;
	public int inst0;
	public String inst1;

	public Property_slbVirtualHCTotalConnectionsprop( ElementDD parent, ElmtConstrArg elmtConstrArg)  {
        super(parent,elmtConstrArg);
        _descriptor		   	= Descriptor._Object;
        _units    = "connections";


        _isReadonly   = true;
        
    }
    public Property_slbVirtualHCTotalConnectionsprop _$acceptCArgs(int param1, int param2, String param3) throws Exception      {
	inst = param1;
	inst0 = param2;
	inst1 = param3;

        // The switch must come before createSO so the shadow object is built on the v2c context,
        // and the reassigned _dc stays in this field for any later use by this object.
        _dc = dc().setSnmpVersionV2c();

        $so0 = _dc.createSO( Dsg.get(".1.3.6.1.4.1.9.9.161.1.4.1.1.19")
                                .inst(inst)
                                .inst(inst0)
                                .inst(inst1)
                );

	_label = "slbVirtualHCTotalConnections";
	if (_alias == null)
		_alias = "Total Connections-64bit";



        if (_label == null)
                _label = "slbVirtualHCTotalConnectionsprop";
        if (_alias == null)
                _alias = _label;
        
        return this;
    }

    protected void m$read() throws Exception     
    {
        
        // The whole 64-bit count goes into a long, which holds every value that fits in 64 bits
        // when the counter is taken as signed.
        value = $so0.scalar().longVal();
    }
}
