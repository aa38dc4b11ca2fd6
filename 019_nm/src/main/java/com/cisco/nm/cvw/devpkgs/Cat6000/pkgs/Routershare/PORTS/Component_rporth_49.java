/*
 * Computes one status for a BRI port from several interface entries rather than a single one.
 * m$evalPAttrs asks the shared procs object for two channel interface indexes, keeping -1 when a
 * call throws. m$passPArgs passes the port's own inst and those indexes to findPortStatus and
 * sends the result to the visual. findPortStatus issues up to three SNMP gets and chooses which
 * entry's oper and admin values to encode.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.VisualDD;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class
Component_rporth_49 extends Component_briPort
implements GeneratedIf
{
    private static final boolean isADP = false;

    protected void
    m$initConsts()
    {
        super.m$initConsts();
    }


    public Component_rporth_49() {
        _descriptor = Descriptor._Object;
    }

    public int $scBaseIdx;	// the absolute index of my first contained component

    public int ch_Index1;
    public int ch_Index2;


    public void
    _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, String sModuleVendorType)
    throws Exception
    {
        super._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
	
    }

    private int readChIndex1()
    {
        try{
            // The last argument picks the channel: 1 here and 2 in readChIndex2. An exception
            // leaves -1, which findPortStatus treats as no such channel.
            return common.briLedInstProc(parentSlot,slot,portNo,1);
        }catch(Exception xx){
            return -1;
        }
    }

    private int readChIndex2()
    {
        try{
            return common.briLedInstProc(parentSlot,slot,portNo,2);
        }catch(Exception xx){
            return -1;
        }
    }

    public void
    _$acceptPArgs()
    throws Exception
    {
        super._$acceptPArgs();
    }


    public void m$constructVisual() {
        _visual = new VisualDD(this, Visual_rporth_12_Visual.descr);
    }


    protected void
    m$evalPAttrs()
    throws Exception
    {
        super.m$evalPAttrs();
        ch_Index1=readChIndex1();
        ch_Index2=readChIndex2();
        
    }


    protected void
    m$passPArgs()
    throws Exception
    {
      _visual.m$acceptPArgs(findPortStatus(inst,ch_Index1,ch_Index2));
    }


    // Combines the signalling/B0 and B channel interface states into one BRI port status.
    int findPortStatus(int inst,int  ch_Index1,int  ch_Index2)
    {

        int b0OrSignalOperStatus=0;
        int b0OrSignalAdminStatus=0;
        int b1OperStatus=0;
        int b1AdminStatus=0;
        int b2OperStatus=0;
        int briPortStatus=0;
        int b0OrSignalIfType=0;
        String[] oidSignalorB0Channel = new String[3];
        String[] oidB1Channel = new String [2];
        String oidB2Channel;
        SnmpResult mySnpG1=null;
        SnmpResult b1SnpG2=null;
        SnmpResult b2SnpG3=null;
        boolean noLeasedLineConfigured=false;



        try
        {
            oidSignalorB0Channel[0] = "ifOperStatus."+inst;
            oidSignalorB0Channel[1] = "ifAdminStatus."+inst;
            oidSignalorB0Channel[2] = "ifType."+inst;
            oidB1Channel[0]="ifOperStatus."+ch_Index1;
            oidB1Channel[1]="ifAdminStatus."+ch_Index1;

            oidB2Channel="ifOperStatus."+ch_Index2;

            // Each get is skipped when its index is -1. A skipped get, or one with a non-zero
            // error status, leaves the matching values at 0.
            if (inst != -1){
                mySnpG1 = Snmp.snmpGet(dc(),oidSignalorB0Channel);
            }
            if (ch_Index1 != -1){
                b1SnpG2 = Snmp.snmpGet(dc(),oidB1Channel);
            }
            if (ch_Index2 != -1){
                b2SnpG3 = Snmp.snmpGet(dc(),oidB2Channel);
            }
            if (mySnpG1 != null && mySnpG1.errStatus() == 0)
            {
                b0OrSignalOperStatus = mySnpG1.scalar(0).intVal();
                b0OrSignalAdminStatus = mySnpG1.scalar(1).intVal();
                b0OrSignalIfType = mySnpG1.scalar(2).intVal();
                // An ifType of 77 on the port's own entry selects the first branch below, just as
                // a missing second channel does.
                if(b0OrSignalIfType == 77)
                {
                    noLeasedLineConfigured=true;
                }
            }

            if (b1SnpG2 != null && b1SnpG2.errStatus() == 0)
            {
                b1OperStatus = b1SnpG2.scalar(0).intVal();
                b1AdminStatus = b1SnpG2.scalar(1).intVal();
            }

            if (b2SnpG3 != null && b2SnpG3.errStatus() == 0)
            {
                b2OperStatus = b2SnpG3.scalar(0).intVal();
            }


            // In this branch, either channel with oper status 1 gives 5, the same value 1<<2|1
            // would give; otherwise the port's own entry is encoded, so oper 2 and admin 1 give 9.
            // In every other case only the first channel is encoded, so oper 1 and admin 2 give 6.
            if (noLeasedLineConfigured || ch_Index2 == -1)
            {
                if (b1OperStatus == 1 || b2OperStatus == 1)
                {
                    briPortStatus = 5;
                }
                else
                {
                    briPortStatus = b0OrSignalOperStatus<<2|b0OrSignalAdminStatus;
                }
            }

            else
            {
                briPortStatus = b1OperStatus<<2|b1AdminStatus;
            }
        }
        catch (Exception xx)
        {xx.printStackTrace();
            // Any exception during the gets or reads is printed and gives 0. That is the same
            // value returned when every get was skipped and the first branch encodes two zeros.
            briPortStatus = 0;

        }

        return briPortStatus;
     }
}
