/*
 * Draws a port of kind "ds3" that reads its status during m$evalCAttrs and hands it on to
 * sub-components. Its two shadow objects come from createImmediateSO rather than createSO.
 * m$passCArgs passes status to $sc0 and places two Component_rporth_28 instances at (1, 2) and
 * (35, 2). Each of these receives this port's card type, port number, parent slot, slot, common
 * and module values as its construction arguments. m$passPArgs forwards the matching _$acceptPArgs
 * calls by offset from $scBaseIdx.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rporth_29 extends Component_port implements GeneratedIf {

    private static final boolean isADP = false;

    public int $scBaseIdx;

    public Component_rporth_29() {
	super();
	this._descriptor = Descriptor._Object;
    }

    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    protected void m$initConsts() {
	super.m$initConsts();

	this._kind = "ds3";
    }

    public void _$acceptCArgs(int ct,int pt,int sl,int bs,procs c, String vt) throws Exception {
	super._$acceptCArgs(ct,pt,sl,bs,c,vt);

	this.$so0 =  _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.inst));

	this.$so1 =  _dc.createImmediateSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.inst));

    }

    public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
    }
    protected void m$evalCAttrs() throws Exception {

	super.m$evalCAttrs();
	this._image = "bnc-ds3-h.gif";

	// $sc0 receives whatever this field holds when offset 0 is passed, so this evaluation must
	// come first for it to get a real value.
	this.status=readStatus();

}

    public int status;
    // combines the two status values as ($so0 << 2) | $so1, or -1 if unavailable
    private int readStatus() {
	try {
	    // Example: values 1 and 1 give (1 << 2) | 1 = 5. Any exception, such as a null field
	    // before _$acceptCArgs, returns -1.
	    return (this.$so0.scalar().intVal() << 2 | this.$so1.scalar().intVal());
	} catch (Exception e) {
	    return -1;
	}

    }

public Component_ExecuteProc $sc0;

public Component_rporth_28 $sc1;
public Component_rporth_28 $sc2;

    protected void m$passCArgs(int scIdx) throws Exception {
	switch (scIdx-this.$scBaseIdx) {
	    case 0: {
		this.h$initSub(this.$sc0);
		this.$sc0._$acceptCArgs(this.status);
		break;
	    }

	    case 1: {
		this.h$initSub(this.$sc1,1,2 );
		// The six values line up, in order, with the parameters ct, pt, sl, bs, c and vt of
		// Component_rporth_28._$acceptCArgs.
		this.$sc1._$acceptCArgs(this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType);

		break;
	    }

	    case 2: {
		this.h$initSub(this.$sc2,35,2 );
		this.$sc2._$acceptCArgs(this.cardType, this.portNo, this.parentSlot, this.slot, this.common, this.sModuleVendorType);

		break;
	    }




	    // Offsets other than 0, 1 and 2 go to the superclass.
	    default:
		super.m$passCArgs(scIdx);
		break;
	}
    }
    protected void m$passPArgs(int scIdx) throws Exception {
	switch (scIdx-this.$scBaseIdx) {
	    case 0: {
		this.$sc0._$acceptPArgs();
		break;
	    }

	    case 1: {
		this.$sc1._$acceptPArgs();
		break;
	    }

	    case 2: {
		this.$sc2._$acceptPArgs();
		break;
	    }


	    default:
		super.m$passPArgs(scIdx);
	}
    }

}
