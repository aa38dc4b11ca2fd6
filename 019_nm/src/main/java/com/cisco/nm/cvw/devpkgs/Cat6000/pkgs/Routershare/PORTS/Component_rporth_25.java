/*
 * Shows a port that cannot be selected and whose drawn state follows two shadow objects for its
 * instance. _$acceptCArgs creates them, and m$evalPAttrs combines their values into status.
 * m$passPArgs then sends status to the VisualDD built by m$constructVisual, so the visual has to
 * be built first.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_rporth_25 extends Component_port implements GeneratedIf {
    private static final boolean isADP = false;

    public int $scBaseIdx;



    public transient ShadowObject $so0;
    public transient ShadowObject $so1;




    public Component_rporth_25() {
	super();
	this._descriptor = Descriptor._Object;
    }


    protected void m$initConsts() {
	super.m$initConsts();
	// Assigned after the superclass call, so it overrides whatever value that call leaves.
	this._isSelectable=false;
    }

    public void _$acceptCArgs(int ct,int pt,int sl,int bs,procs c,String vt) throws Exception {

	super._$acceptCArgs(ct,pt,sl,bs,c,vt);

	this.$so0 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst(this.inst));

	this.$so1 = _dc.createSO(Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst(this.inst));


    }

    public void m$constructVisual() {
       this._visual = new VisualDD(this, Visual_rporth_25_Visual.descr );
    }

    public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
    }

    public int status;			// ($so0 << 2) | $so1, or -1 if unavailable


    private int readStatus() {
	try {
	    // Example: values 1 and 2 give (1 << 2) | 2 = 6. A null $so0 before _$acceptCArgs throws
	    // and lands in the catch.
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
	// status holds whatever the last m$evalPAttrs computed, or 0 if none has run yet.
	this._visual.m$acceptPArgs(this.status);
    }
}
