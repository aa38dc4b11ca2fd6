package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Port component that reads ifOperStatus and ifAdminStatus for its interface and passes one
 * combined status value to its visual.
 */
public class Component_rporth_3 extends Component_port implements GeneratedIf {
	// ADP runtime class variables:
	private static final boolean isADP = false;

	// ADP runtime instance variables:
	public int $scBaseIdx;	// subcomponent base index

	// ADP runtime storage:
	public transient ShadowObject $so0;	// ifOperStatus
	public transient ShadowObject $so1;	// ifAdminStatus

	public int status;

	/**
	 * Constructor
	 */
	public Component_rporth_3() {
		// Every instance shares the package-wide descriptor object.
		_descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
		super.m$initConsts();
	}

	// API C-arg setter method.
	public void _$acceptCArgs(
			int cardType,
			int portNo,
			int parentSlot,
			int slot,
			procs common,
			String sModuleVendorType)	// implementation method for 'acceptCArgs' abstract function
			throws Exception {
		super._$acceptCArgs( cardType, portNo, parentSlot, slot, common, sModuleVendorType);
		// init own objects:
		$so0 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst( inst));
		// Both shadow objects are indexed by the interface instance set up in the super call
		// above, so they must be created after it.
		$so1 = _dc.createSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst( inst));
	}

	// oper status in the upper bits, admin status in the lower two; -1 if unavailable
	private int readCombinedStatus() {
		try {
			// Oper status goes in the bits above admin status. For example, oper up (1) and admin
			// up (1) give 5, and oper down (2) with admin up (1) gives 9. Any exception, such as
			// an unset shadow object, yields -1.
			return ($so0.scalar().intVal() << 2) | $so1.scalar().intVal();
		} catch (Exception e) {
			return -1;
		}
	}

	// API P-arg setter method.
	public void _$acceptPArgs()	// implementation method for 'acceptPArgs' abstract function
			throws Exception {
		super._$acceptPArgs();		
	}

	protected void m$evalPAttrs() throws Exception {
		super.m$evalPAttrs();
		
		// The status is recomputed on every P-attribute pass, so the visual sees current values.
		status = readCombinedStatus();
	}

	// API P-arg processing: passes the computed status to the visual
	protected void m$passPArgs() throws Exception {
		_visual.m$acceptPArgs(status); // 'status' destination is via vis-acceptPArgs
	}

	public void m$constructVisual() {
		// The visual's descriptor decides how the status code is rendered.
		_visual = new VisualDD( this, Visual_rporth_3_Visual.descr);
	}

}
