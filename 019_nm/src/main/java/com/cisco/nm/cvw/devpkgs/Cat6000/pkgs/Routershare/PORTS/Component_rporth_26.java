/*
 * Draws a non-selectable port whose status value is rebuilt from two shadow objects on each
 * property evaluation. The order is _$acceptCArgs to create the shadow objects, m$evalPAttrs to
 * compute status, and m$passPArgs to hand it to the visual from m$constructVisual. Since _visual
 * is used without a check, construction must come before passing.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rporth_26 extends Component_port implements GeneratedIf {

    public int $scBaseIdx;

    private static final boolean isADP = false;

    public Component_rporth_26() {
	super();
	this._descriptor = Descriptor._Object;
    }


    public transient ShadowObject $so0;
    public transient ShadowObject $so1;

    protected void m$initConsts() {
	super.m$initConsts();
	// Comes after the superclass call, so this class's value is the one left in place.
	this._isSelectable=false;
    }
    public void _$acceptCArgs(int ct,int pt,int sl,int bs,procs c, String vt) throws Exception {
	super._$acceptCArgs(ct,pt,sl,bs,c,vt);

	this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.inst));

	this.$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.inst));


    }

    public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
    }

    public int status;
    // combines the two status values as ($so0 << 2) | $so1, or -1 if unavailable
    private int readStatus() {
	try {
	    // << binds tighter than |, so values 3 and 0 give 12. Any exception, such as a null field
	    // before _$acceptCArgs, returns -1.
	    return (this.$so0.scalar().intVal() << 2 | this.$so1.scalar().intVal());
	} catch (Exception e) {
	    return -1;
	}

    }

    protected void m$evalPAttrs() throws Exception {
	super.m$evalPAttrs();
	this.status=readStatus();
    }

    protected void m$passPArgs() throws Exception {

	// The value sent is the one computed by the most recent m$evalPAttrs, or 0 if that has not
	// run.
	this._visual.m$acceptPArgs(this.status);
    }

    public void m$constructVisual() {
	this._visual=new VisualDD(this,Visual_rporth_26_Visual.descr);
    }

}
