/*
 * Presents one port as a packed status value on its visual. After Component_port takes the
 * constructor arguments, two shadow objects are bound at inst to the interface-table operational
 * and administrative status columns. m$evalPAttrs combines their scalars into status, and
 * m$passPArgs sends it to the visual created from Visual_rportv_6_Visual.descr. The visual
 * therefore shows 0 until the first evaluation.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rportv_6 extends Component_port implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    public int status;

	public Component_rportv_6() {
	this._descriptor= Descriptor._Object;
    }

	protected void m$initConsts() {
	super.m$initConsts();
    }

	public void _$acceptCArgs(int p$cardType, int p$portNo, 
				  int p$parentSlot, int p$slot, 
				  procs p$common, 
				  String p$sModuleVendorType) throws Exception {
	super._$acceptCArgs(p$cardType, p$portNo, p$parentSlot, p$slot, 
				p$common, p$sModuleVendorType);
	// Must follow the superclass call, because inst is read only at this point.
	$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(inst));
	$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(inst));
    }

    // ifOperStatus in the upper bits, ifAdminStatus in the lower two bits
    private int readStatus(){
	try{
	    // Example: oper 1 and admin 1 give (1 << 2) | 1 = 5, and oper 2 with admin 1 gives 9. Any
	    // exception from either read returns -1, which the visual receives as its status.
	    return (($so0.scalar().intVal() << 2) | ($so1.scalar().intVal()));
	}
	catch(Exception e){
	    return -1;
	}
    };

/* evaluates persistent datamember on server side.
 * overrides the superclass method
 */
	protected void m$evalPAttrs() throws Exception {
	super.m$evalPAttrs();
	status = readStatus();
	}

/* sets persistent attributes on the corresponding visual objects on 
 * the client side.
 */
	protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs(status);
	}

/* overrides Component_port._$acceptPArgs.
 */
	public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
	}

    public void m$constructVisual() {
	_visual= new VisualDD(this,Visual_rportv_6_Visual.descr);
    }
}
