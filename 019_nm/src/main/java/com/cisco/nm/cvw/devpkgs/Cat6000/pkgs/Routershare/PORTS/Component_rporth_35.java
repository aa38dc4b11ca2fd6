package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

/**
 * Port of kind "ds3" with no visual of its own. Its status goes to subcomponent $sc0 as a
 * C-argument, and two Component_rporth_28 subcomponents are built alongside it.
 */
public class Component_rporth_35 extends Component_port implements GeneratedIf {
	// ADP runtime class variables:
	private static final boolean isADP = false;

	// ADP runtime instance variables:
	public int $scBaseIdx;	// subcomponent base index

	// ADP runtime storage:
	public transient ShadowObject $so0;	// ifOperStatus
	public transient ShadowObject $so1;	// ifAdminStatus

	public int status;

// subcomponent references:
	public Component_ExecuteProc $sc0;
	public Component_rporth_28 $sc1;
	public Component_rporth_28 $sc2;
    
	/**
	 * Constructor
	 */
	public Component_rporth_35() {
        _descriptor = Descriptor._Object;
	}

	protected void m$initConsts() {
        super.m$initConsts();
        // This is set after the super call so the inherited default cannot overwrite it.
        _kind = "ds3";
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
		$so0 = _dc.createImmediateSO( Dsg.get(".1.3.6.1.2.1.2.2.1.8").inst( inst));
		// Immediate shadow objects are used because the status is read during C-attribute
		// evaluation, right after they are created.
		$so1 = _dc.createImmediateSO( Dsg.get(".1.3.6.1.2.1.2.2.1.7").inst( inst));
	}

    protected void m$evalCAttrs() throws Exception {
        super.m$evalCAttrs();

		_image = "bnc-d-ds3-h.gif";
        // The status is computed once here, not on each P pass. It must be set before m$passCArgs
        // hands it to $sc0. Oper up (1) with admin up (1) gives 5, and a failed read gives -1.
        status = readCombinedStatus();
    }

	// oper status in the upper bits, admin status in the lower two; -1 if unavailable
	private int readCombinedStatus() {
		try {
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

    protected void m$passCArgs(int scIdx) throws Exception {
		// Subcomponent indexes are relative to $scBaseIdx. Any index outside 0 to 2 goes to the
		// superclass.
		switch (scIdx - $scBaseIdx) {
		case 0:
			h$initSub( $sc0);
			$sc0._$acceptCArgs( status);
			break;
		case 1:
			// The two Component_rporth_28 children get the same port arguments but different init
			// values (1 and 35).
			h$initSub( $sc1, 1, 2);
			$sc1._$acceptCArgs( cardType, portNo, parentSlot, slot, common, sModuleVendorType);
			break;
		case 2:
			h$initSub( $sc2, 35, 2);
			$sc2._$acceptCArgs( cardType, portNo, parentSlot, slot, common, sModuleVendorType);
			break;
		default:
			super.m$passCArgs( scIdx);
		}
	}

	/**
	 * This dispatches on the same relative indexes as m$passCArgs, so both switches must stay in
	 * step.
	 */
	protected void m$passPArgs(int scIdx) throws Exception {
		switch (scIdx - $scBaseIdx) {
		case 0:
			$sc0._$acceptPArgs();
			break;
		case 1:
			$sc1._$acceptPArgs();
			break;
		case 2:
			$sc2._$acceptPArgs();
			break;
		default:
			super.m$passPArgs( scIdx);
		}
	}

}
