/*
 * Watches chassis state on a timer and starts a device rediscovery when a slot, power supply,
 * flash or supervisor change appears. _$acceptCArgs opens a new polling session and creates five
 * shadow objects on it, then records the active supervisor. m$evalPAttrs refreshes the five state
 * fields from those objects and from getActiveSup. m$passPArgs then calls checkHotSwap and hands
 * its result to the null subcomponent, so the comparison runs on each parameter pass. The old*
 * fields hold the last snapshot. The first check only records it; later checks compare against it,
 * replace it on a difference and call Device.rediscoverDevice with the message in msg.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.C6K;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.Descriptor;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;
import com.cisco.nm.lib.snmp.lib.SnmpException;

/**
 * IMPORTANT NOTICE: GENERATED CODE -- DO NOT MAKE CHANGES HERE
 */
public class Component_HotSwap extends ComponentDD implements GeneratedIf {

    private static final boolean isADP = false;

    // PROPERTIES

    public int slotConfig;

    public int ps1Type;

    public int ps2Type;

    public int pcmciaStatus;

    public int activeSup;

    // DEPENDENCIES
    // slot configuration
    public transient ShadowObject $so0;

    // power supply 1 type
    public transient ShadowObject $so1;

    // power supply 2 type
    public transient ShadowObject $so2;

    // flash init time
    public transient ShadowObject $so3;

    // flash device
    public transient ShadowObject $so4;

    // GENERATED VARS

    public int $scBaseIdx;

    public Component_NullComp $sc0;

    public Component_HotSwap() {

        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs() throws Exception {

        // Replaces _dc with a new session that polls at interval 15, and the shadow objects below
        // are created on that session.
        _dc = _dc.newSession().setPollInterval(15);

        $so0 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.2.15.0")); //$NON-NLS-1$
        $so1 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.2.3.0")); //$NON-NLS-1$
        $so2 = _dc.createSO(Dsg.get(".1.3.6.1.4.1.9.5.1.2.6.0")); //$NON-NLS-1$
        // Both flash objects use .inst(1), so only row 1 of those table columns is watched.
        $so3 = _dc.createSO(Dsg
                .get(".1.3.6.1.4.1.9.9.10.1.1.2.1.12").inst(1)); //$NON-NLS-1$
        $so4 = _dc.createSO(Dsg
                .get(".1.3.6.1.4.1.9.9.10.1.1.2.1.5").inst(1)); //$NON-NLS-1$

        // Read once here at setup and refreshed in m$evalPAttrs, so a later supervisor
        // change is seen by isFrontCardsDiff.
        activeSup = this.getActiveSup();
    }

    public void _$acceptPArgs() throws Exception {

    }

    protected void m$evalPAttrs() throws Exception {

        // These fields, not the arguments passed along, are what isFrontCardsDiff compares against
        // the old* snapshot.
        slotConfig = $so0.scalar().intVal();
        ps1Type = $so1.scalar().intVal();
        ps2Type = $so2.scalar().intVal();
        // The two flash reads are merged into one number so that a single field comparison catches
        // a change in either of them.
        pcmciaStatus = computePcmciaStatus($so3.scalar().intVal(),
                $so4.scalar().intVal());
        activeSup = this.getActiveSup();
    }

    protected void m$passCArgs(int subIdx) throws Exception {

        // Subcomponent indices are relative to $scBaseIdx, and only offset 0 (the null component)
        // exists; any other offset falls through and is ignored.
        switch (subIdx - $scBaseIdx) {

        case 0: // null component
            h$initSub($sc0);
            $sc0._$acceptCArgs();
            break;
        }
    }

    protected void m$passPArgs(int subIdx) throws Exception {

        switch (subIdx - $scBaseIdx) {

        case 0: // null component
            // checkHotSwap returns 1 on every path, so the null component always receives 1. The
            // call is made for its change detection and rediscovery side effects.
            $sc0._$acceptPArgs(checkHotSwap(slotConfig, ps1Type, ps2Type, pcmciaStatus));
            break;  
        }
    }
    
    // state management vars
    int oldSlotConfig = -1;
    /**
     * The old* fields hold the snapshot from the last recorded poll. oldSlotConfig starts at -1,
     * which checkHotSwap treats as "no snapshot yet".
     */
    int oldPs1Type;
    int oldPs2Type;
    int oldPcmciaStatus;
    int oldActiveSup;
    /**
     * Set by isFrontCardsDiff just before it returns true, and then passed to
     * Device.rediscoverDevice.
     */
    String msg;	     /* Used in order to provide the message in the case of Rediscovery */
   
   
    /**
     * Tries module 1, then module 2, and returns the first that counts as active, or -1 if neither
     * does. Because isModActiveSup returns true on an SnmpException, an unreadable module 1 yields
     * 1.
     */
    int getActiveSup() {
        if (this.isModActiveSup(1)) return 1;
        if (this.isModActiveSup(2)) return 2;
        return -1;
        
     }
    boolean isModActiveSup(int  moduleNo){
        String mibstring = "moduleStandbyStatus." + moduleNo;
    	int mibValue = 0;
    	// mibValue stays 0 when the get reports a nonzero error status, so such a module counts as
    	// not active; only a value of 2 returns true.
    	try {
    	    SnmpResult result = snmpGet(mibstring);
            int status = result.errStatus();
            if (status == 0) {    	    
            	mibValue = result.intVal();
            }
    	} catch (SnmpException ex) {
    	    // object not available: treat the module as the active one
    	    return true;
    	} 
    	if (mibValue == 2) {
            return true;
        } else {
            return false;
        }
    	
    }
    // tens digit: flash initialized, units digit: flash device present
    int computePcmciaStatus(int initTime, int flashDevice){
    	// For example, initTime 120 with flashDevice 0 gives 10, both positive gives 11, and
    	// neither positive gives 0.
    	return (initTime > 0 ? 10 : 0) + (flashDevice > 0 ? 1 : 0);
    }
    boolean isFrontCardsDiff(){
    	// The checks run in a fixed order: power supplies, then slots, then flash, then
    	// supervisor. The first difference found sets msg and returns, so only one cause is
    	// reported per poll.
    	if( oldPs1Type != ps1Type || oldPs2Type != ps2Type ){
    		msg = "Hotswap detected on power supply. Re-discovering device...";
    		return true;
    	}
    	if( oldSlotConfig != slotConfig){
    	    // The XOR sets a bit for each slot whose state changed, and the loop reports the
    	    // lowest one. For example, old 5 (0101) and new 7 (0111) give mask 2, so slot 2 is
    	    // reported.
    	    int mask = oldSlotConfig ^ slotConfig;
    	    int slotNum = 1;
    	    while( mask != 0 ){
    	    	if( (mask&1) == 1 ){
    	    	    msg = "Hotswap detected on slot " + slotNum + ". Re-discovering device...";
    		    return true;
                }
            mask >>= 1;
            slotNum++;
    	    }
    	}
    	if ( oldPcmciaStatus != pcmciaStatus ){
            msg = "HotSwap detected on Flash status. Rediscovering device...";
            return true;
        }
    	if ( oldActiveSup != activeSup ){
            msg = "HotSwap detected on change in Active Supervisor. Rediscovering device...";
            return true;
        }
    	return false;  
    }
    void updateOldModuleInfo(){
    	// Copies the current polled values over the snapshot so the same change is not reported
    	// again.
    	oldSlotConfig = slotConfig;
    	oldPs1Type = ps1Type;
    	oldPs2Type = ps2Type;
    	oldPcmciaStatus = pcmciaStatus;
    	oldActiveSup = activeSup;
    	return;
    }
    int checkHotSwap(int slotConfig, int ps1Type, int ps2Type, int pcmciaStatus){
	    // The first call only takes the snapshot and never triggers a rediscovery. If the polled
	    // slotConfig is itself -1, the snapshot stays at -1 and each call takes this branch.
	    if( oldSlotConfig == -1){
    		updateOldModuleInfo();
    		return 1;
    	}
    	try{
    		// The snapshot is replaced before rediscovery starts. Any exception from the
    		// comparison or from rediscoverDevice is printed and swallowed, so a failed
    		// rediscovery is not retried for the same change.
    		if( isFrontCardsDiff() ){
        		updateOldModuleInfo();
        		//if even slot configuration or power supply changes, a complete re-discovery
        		//would be carried out.
        		Device.rediscoverDevice(_dc, msg);
        	}
    	}catch(Exception ex){
            ex.printStackTrace();
    	}
    	return 1;

	} 	
}
