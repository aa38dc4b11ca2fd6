/*
 * Marks in pink the ports that the selected VLAN's membership summary lists, and reports their
 * count. It reads one octet string for the VLAN, using the 2k object on a Delray chassis, turns it
 * into a bit string and then a list of bit ranges through DUtil, and maps each range to card and
 * port numbers. The chassis looks up components by those numbers, and only components whose kind
 * is outside an exclusion list are colored and counted.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.VLAN;

import com.cisco.nm.cvw.cddbase.dlg.ButtonDD;
import com.cisco.nm.cvw.cddbase.dlg.ElementDD;
import com.cisco.nm.cvw.cddbase.dlg.ElmtConstrArg;
import com.cisco.nm.cvw.devapi.ComponentIf;
import com.cisco.nm.cvw.devapi.DevApiException;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devapi.Prompt;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.UTIL.DUtil;
import com.cisco.nm.lib.snmp.lib.SnmpDebug;
import com.cisco.nm.lib.snmp.lib.SnmpException;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.util.Vector;

//Show Non Trunk Members
 class GroupConfigurationClosure7 extends ButtonDD {
    private final Group_Configuration owner;  
    
    GroupConfigurationClosure7(Group_Configuration owner, ElementDD elmtDD, 
                          ElmtConstrArg elmtCA) 
        throws SnmpException, DevApiException {
        super(elmtDD, elmtCA);
        this.owner = owner;
    }
    
    protected void m$action() throws Exception {
        Object[] Val;
           
        // Val[0] is the VLAN number from the selected row and becomes the index of the membership
        // object.
        if ((owner.pkg_type != 0)&&(owner.pkg_type != 2)) {
            Val = Device.getDialog().getTable(owner.VlanTable).getSelectedRowValue();
        }
        else {
            if (owner.isPanama()) {
                Val = Device.getDialog().getTable(owner.VlanTablePan).getSelectedRowValue();
            }
            else if (owner.isKeyWest()) {
        	    Val = Device.getDialog().getTable(owner.VlanTableKey).getSelectedRowValue();
            }
            else {
        	    Val = Device.getDialog().getTable(owner.VlanTable).getSelectedRowValue();
            }
        }
        
        if (Val == null) {   	    
            Prompt.showMessageBox( "CiscoView", "No VLAN selected.",
                                      2 );
            return; 
        }   
	
        String mibstring;
        // The object instance is the VLAN, so VLAN 10 reads vmMembershipSummaryMemberPorts.10
        // unless the chassis is a Delray.
        if (owner.isDelray()) {
            mibstring = "vmMembershipSummaryMember2kPorts." + Val[0].toString();
        }
        else {
             mibstring = "vmMembershipSummaryMemberPorts." + Val[0].toString();
        }

        SnmpResult result;
        try {
            result = snmpGet(mibstring);
            int status = result.errStatus();
            // A nonzero error status is turned into a DevApiException carrying the status as text,
            // with presentation 2 like the other errors here.
            if (status != 0 ) {
                String msg = "Get failed! Status=" +
                    SnmpDebug.snmpErrorToString(status); 
                DevApiException ex = new DevApiException(msg);
                ex.setPresentation((byte) 2);
                throw(ex);
            }
        }       
        catch (SnmpException snmpEx) {
            // An SnmpException from the get is rethrown as a DevApiException whose text names the
            // object that could not be read.
            String msg;
            if (owner.isDelray()) {
                msg = "Cannot get vmMembershipSummaryMember2kPorts " + snmpEx.getMessage();
            }
            else {
                msg = "Cannot get vmMembershipSummaryMemberPorts " + snmpEx.getMessage();
            }
            DevApiException ex = new DevApiException(msg);
            ex.setPresentation((byte) 2);
            throw(ex);
        }

        byte[] NVlanPort = result.octetVal();
        ByteArrayInputStream AllByte = new ByteArrayInputStream(NVlanPort);
        // available() on a fresh ByteArrayInputStream equals the byte count, so DUtil is sized to
        // the returned octet string.
        DUtil util = new DUtil(AllByte.available());
        String val = new String();

        val = util.OctetVal2bitString(NVlanPort, val);

        // rangelist has 2050 slots, but the loop below starts reading at index 999.
        Integer rangelist[] = new Integer[2050];
        rangelist = util.BitString2RangeList(val, rangelist);
        int no_port = 0;
    
        Vector cardNo = new Vector();
        Vector portNo = new Vector();
        int j = 999;
        int card;
        int port;
        int lower;
        int upper;
        // rangelist holds upper/lower bit position pairs; turn each range into card and port numbers
        while (j > 0) {
            // Walking down from 999, empty slots are skipped one at a time; each filled slot is
            // read as an upper bound and the slot below it as the matching lower bound, and j ends
            // past both.
            if (rangelist[j] == null) {
                j--;
                continue;
            }

            upper = rangelist[j--];
            lower = rangelist[j--];;

            // A bit position is turned into card and port by adding 64, taking card as the result
            // divided by 64 and port as the remainder plus one. For example, bit 0 becomes card 1,
            // port 1, and bit 64 becomes card 2, port 1.
            lower += 64;
            card = lower/64;
            lower = lower % 64 + 1;
            // Card comes from the lower bound only, so a range of bits 66 to 70 yields card 2,
            // ports 3 through 7.
            upper += 64;
            upper = upper % 64 + 1;

            // Each port in the range is stored as one card and port pair at the same position in
            // the two vectors.
            for (port = lower; port <= upper; port++) {
                cardNo.addElement(new Integer(card));
                portNo.addElement(new Integer(port));
            }             
        }

        int NVCard[] = new int[cardNo.size()];
        int NVPort[] = new int[portNo.size()];

        for (int i = 0; i < cardNo.size(); i++) {
            NVCard[i] = ((Integer) cardNo.elementAt(i)).intValue();
            NVPort[i] = ((Integer) portNo.elementAt(i)).intValue();
        }

        Device.getChassis().resetAllComponentsBorderColor();
        // The count below runs over the components returned here, not over the card and port
        // pairs.
        Vector compifVec = Device.getChassis().getComponentsByIndex(NVCard, NVPort);
        int NTM = 0;
        for (int i=0; i < compifVec.size(); i++) {
            ComponentIf compif = (ComponentIf) compifVec.elementAt(i);
            // Components whose kind starts with console, pcmcia, rsm, Repeater, wsxu, MsmPort or
            // Aux, or equals posport, are left uncolored and are not counted.
            if(!((compif.getComponentKind().regionMatches(0,"console",0,7))   || 
                 (compif.getComponentKind().regionMatches(0,"pcmcia",0,6))    ||
                 (compif.getComponentKind().regionMatches(0,"rsm",0,3))       ||
                 (compif.getComponentKind().regionMatches(0,"Repeater",0,8))  ||
                 (compif.getComponentKind().regionMatches(0,"wsxu",0,4))      ||
                 (compif.getComponentKind().regionMatches(0,"MsmPort",0,7))   ||
                 (compif.getComponentKind().regionMatches(0,"Aux",0,3))       ||
                 (compif.getComponentKind().compareTo("posport") == 0))) {
                 
                 compif.setBorderColor(Color.pink);
                 NTM++;
            }
        }

        String msg = NTM + " Non Trunk Member(s)";
        Prompt.showMessageBox("CiscoView" , msg , 1);
    }
}
