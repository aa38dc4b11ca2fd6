/*
 * Computes a single display status for a BRI port from up to three interfaces: the port's own inst
 * plus two channel indexes. m$evalPAttrs asks common.briLedInstProc for the two channel indexes.
 * m$passPArgs then calls findPortStatus, which issues the SNMP gets at pass time and folds the
 * results into one packed oper/admin number for the visual built from
 * Visual_rportv_12_Visual.descr. An index of -1 means that interface is not queried.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_rportv_49 extends Component_briPort implements GeneratedIf {
    private static final boolean isADP = false;
    public int ch_Index1;
    public int ch_Index2;
    public int $scBaseIdx;

    public Component_rportv_49() {
	this._descriptor= Descriptor._Object;
    }

	protected void m$initConsts() {
	super.m$initConsts();
	}

	public void _$acceptCArgs(int p$cardType, int p$portNo, int p$parentSlot, int p$slot, procs p$common, String p$sModuleVendorType) throws Exception {
	super._$acceptCArgs(p$cardType, p$portNo, p$parentSlot, p$slot, p$common, p$sModuleVendorType);
    }

    private int readLedInst1(){
        try{
            // The last argument selects which channel index to return; a thrown exception becomes
            // -1, which makes findPortStatus skip that channel.
            return common.briLedInstProc(parentSlot, slot, portNo, 1);
        }
        catch(Exception e){
            return -1;
        }
    };
    private int readLedInst2(){
        try{
            return common.briLedInstProc(parentSlot, slot, portNo, 2);
        }
        catch(Exception e){
            return -1;
        }
    };

	public void _$acceptPArgs() throws Exception {
	super._$acceptPArgs();
	}

	protected void m$evalPAttrs() throws Exception {
	super.m$evalPAttrs();
    // Both indexes are read here and used later in m$passPArgs, so until this runs they hold the
    // int default 0 rather than -1.
    ch_Index1 = readLedInst1();
    ch_Index2 = readLedInst2();
	}

	protected void m$passPArgs() throws Exception {
		// The SNMP queries run inside this call on every persistent pass, using the inherited inst
		// and the indexes stored by m$evalPAttrs.
		_visual.m$acceptPArgs(findPortStatus(inst, ch_Index1, ch_Index2));
	}

    public void m$constructVisual() {
	_visual= new VisualDD(this,Visual_rportv_12_Visual.descr);
    }
/**
 * Returns oper << 2 | admin for whichever interface the rules below choose, or 5 when channel one
 * or two reports oper status 1. Failing or skipped queries leave their values at 0.
 */
int findPortStatus(int iInst, int ich_Index1, int ich_Index2){
    int b0OrSignalOperStatus = 0;       //B0orSignal channel operational Status
    int b0OrSignalAdminStatus = 0;       //B0orSignal channel Admin Status

    int b1OperStatus = 0;       //B1 channel Operational status
    int b1AdminStatus = 0;      //B1 channel admin status

    int b2OperStatus = 0;       //B2 channel Operational Status

    int briPortStatus = 0;

    int b0OrSignalIfType =0;

    String oidSignalorB0Channel[] = {
        "ifOperStatus." + iInst,
        "ifAdminStatus." + iInst,
        "ifType." + iInst
    };

    String oidB1Channel[] = {
        "ifOperStatus." + ich_Index1,
        "ifAdminStatus." + ich_Index1
    };

    String oidB2Channel = "ifOperStatus." + ich_Index2;

    SnmpResult b0ChannelResult = null;
    SnmpResult b1ChannelResult = null;
    SnmpResult b2ChannelResult = null;

    boolean noLeasedLineConfigured = false;

    try{
        /* Get the results */

        if(iInst != -1){    //ISDN signaling Channel
                // One get fetches all three values for the port's own index; with iInst equal to
                // -1 nothing is fetched and the ifType test below cannot fire.
                b0ChannelResult = Snmp.snmpGet(dc(),oidSignalorB0Channel);
        }

        if(ich_Index1 != -1)    //B1 ISDN channel
                b1ChannelResult = Snmp.snmpGet(dc(),oidB1Channel);

        if(ich_Index2 != -1)    //B2 ISDN channel
                b2ChannelResult = Snmp.snmpGet(dc(),oidB2Channel);

        /* Operational status and Admin status for the Signal or
        B0Channel */
        if((b0ChannelResult != null) && (b0ChannelResult.errStatus() == 0)){

                // Scalars are read by position, so they follow the order of oidSignalorB0Channel:
                // oper, admin, type.
                b0OrSignalOperStatus = b0ChannelResult.scalar(0).intVal();
                b0OrSignalAdminStatus = b0ChannelResult.scalar(1).intVal();

                /* If the IfType is ISDN, no leased line is configured */
                b0OrSignalIfType = b0ChannelResult.scalar(2).intVal();

                // ifType 77 on the port's own interface switches to the channel-based rule below
                // even when a second channel index exists.
                if(b0OrSignalIfType == 77)    // IfType: ISDN
                        noLeasedLineConfigured = true;

        }

        /* Operational status and Admin status for B1 Channel */
        if((b1ChannelResult != null) && (b1ChannelResult.errStatus() == 0)){
                b1OperStatus = b1ChannelResult.scalar(0).intVal();
                b1AdminStatus = b1ChannelResult.scalar(1).intVal();
        }

        /* Operational status for B2 Channel */
        if((b2ChannelResult != null) && (b2ChannelResult.errStatus() == 0)){
                b2OperStatus = b2ChannelResult.scalar(0).intVal();
        }

           // Example: with ifType 77 and channel two oper 1, the result is 5. With neither channel
           // up, port oper 2 and admin 1 give (2 << 2) | 1 = 9.
           if(noLeasedLineConfigured || (ich_Index2 == -1)){
              if((b1OperStatus == 1) || (b2OperStatus == 1)){   //B1 or B2 operationally up
                   briPortStatus = 5;
              } else{       //Use B0Channel Status
                   briPortStatus = (b0OrSignalOperStatus << 2) | b0OrSignalAdminStatus;
              }
           } else{   //Use B1 channel status
              // Reached only when a second channel index exists and the ifType is not 77; channel
              // one oper 1 and admin 1 give 5.
              briPortStatus = ((b1OperStatus << 2) | (b1AdminStatus));
          }
    }
    catch(Exception xx){
               // The assignments to briPortStatus come last, so an exception before them leaves it
               // at 0 and 0 is returned.
               xx.printStackTrace();
        }
        return briPortStatus;
  }
}
