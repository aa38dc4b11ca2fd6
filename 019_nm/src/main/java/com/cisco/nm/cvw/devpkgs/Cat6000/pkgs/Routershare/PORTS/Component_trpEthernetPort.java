/*
 * Chooses, for one slot, which of two Ethernet port components to show, and finds the interface
 * index that child will watch. _$acceptCArgs stores the slot arguments and walks a table once into
 * $so0, keeping its rows as ints in ifcardIndex. m$evalCAttrs then runs nativeproc to turn the
 * slot into index. m$discover builds the horizontal or vertical child from orientation and records
 * which one in $discoveredIdx, so m$passPArgs can later forward to that same child.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Snmp;
import com.cisco.nm.cvw.devapi.SnmpResult;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class Component_trpEthernetPort extends SlotDD implements GeneratedIf
{
    /**
     * Added to 0 or 1 to form $discoveredIdx; m$passPArgs subtracts it to recover which child
     * exists.
     */
    public int $scBaseIdx;

    /**
     * 1 selects the horizontal child and 2 the vertical; any other value makes m$discover return
     * null.
     */
    public int orientation;
    public int cardType;
    public int parentSlot;
    public int slot;
    public int portNo;
    public procs common;
    public String sModuleVendorType;

    public int index;

    public transient ShadowObject $so0;
    /**
     * nativeproc reads this array at the position where common.ifcardindexC matches, so the two
     * are treated as parallel arrays.
     */
    public int[] ifcardIndex;
    
    private static final boolean isADP = false;

    public Component_trpEthernetPort()
    {
        _descriptor = Descriptor._Object;
    }

    public void _$acceptCArgs(final int orientation, 
                              final int cardType,
                              final int parentSlot,
                              final int slot, 
                              final int portNo,
                              final procs common, 
                              final String sModuleVendorType) throws Exception
    {
                              
        this.orientation = orientation;
        this.cardType    = cardType;
        this.parentSlot = parentSlot; 
        this.slot        = slot;
        this.portNo      = portNo;
        this.common      = common;
        this.sModuleVendorType = sModuleVendorType;

        $so0 = _dc.createImmediateSO(
	            Dsg.walk(".1.3.6.1.4.1.9.3.6.13.1.1"));
	
        // The walk result is read here, so nativeproc works from this snapshot.
        ifcardIndex = $so0.rows().intVal();      	
    }

    protected void m$evalCAttrs() throws Exception
    {
        // Must follow _$acceptCArgs, since nativeproc needs common and ifcardIndex set there.
        index = nativeproc(common, slot);
    }

    public void _$acceptPArgs() throws Exception
    {
      	
    }

    // orientation 1 builds the horizontal port, 2 the vertical one
    protected ComponentDD m$discover() throws Exception
    {
        switch (orientation)
        {
            case 1:
                h$initSub($sc0 = new Component_trpEthernet_Porth());
                $sc0._$acceptCArgs(index,cardType,parentSlot,slot,portNo,
                                       common,sModuleVendorType);
                $discoveredIdx = this.$scBaseIdx + 0;
                return $sc0;
            case 2:
                h$initSub($sc1 = new Component_trpEthernet_Portv());
                $sc1._$acceptCArgs(index,cardType,parentSlot,slot,portNo,
                                       common,sModuleVendorType);
                $discoveredIdx = this.$scBaseIdx + 1;
                return $sc1;
        }
	return null;
    }

    protected void m$passPArgs(int scIdx) throws Exception
    {
        switch ($discoveredIdx - this.$scBaseIdx)
        {
            case 0:
                $sc0._$acceptPArgs();
                break;
            case 1:
                $sc1._$acceptPArgs();
                break;
        }
    }

    public Component_trpEthernet_Portv $sc1;

    public Component_trpEthernet_Porth $sc0;

    /**
     * Example: if SlotToIndex gives 3 and ifcardindexC[2] is 3, ifIndex becomes ifcardIndex[2],
     * say 5. Then ifDescr.5 is fetched, and 5 is returned only when that text, trimmed, is
     * Ethernet0.
     */
    int nativeproc(procs common, int slot)
    {
      	int ifIndex = 0;
      	String ifDescr = null;
      	//support  only Ethernet0

      	int index = common.SlotToIndex(slot);

     	// Only the first match counts; with no match ifIndex stays 0.
     	for (int i = 0; i < common.ifcardindexC.length; i++)
     	{
        		if (index == common.ifcardindexC[i])
        		{
          		  ifIndex = ifcardIndex[i];
		      break;
        		}
	 }

	 try
	 {
	    String[] objName = new String[]
	        {
	                "ifDescr." + ifIndex
	        };

            // An ifIndex of 0 means no match, so no request is sent and ifDescr stays null.
            if ( ifIndex != 0 )
            {
		SnmpResult resp = Snmp.snmpGet(dc(),objName);
		ifDescr = resp.scalar(0).stringVal();
	    }
	 }
	 catch(Exception e)
	 {
		// A failed get leaves ifDescr null, so the method falls through to -1.
		e.printStackTrace();
	 }

	 //support ethernet0
	 if (ifDescr != null && ifDescr.trim().equals("Ethernet0"))
	     return ifIndex;

        // This value becomes the child's inst.
        return -1;
    }
}
