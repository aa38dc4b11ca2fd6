/*
 * Watches one port for a hardware change by comparing values captured at construction with values
 * read on each poll. Construction stores its arguments and walks two interface columns twice: once
 * immediately, filling Connect_Type and iPortSpeed as a snapshot, and once through deferred shadow
 * objects. m$evalPAttrs copies the deferred reads into Connect_Type1 and iPortSpeed1. m$passPArgs
 * then hands the null subcomponent the result of checkConnect_Type, which compares the second row
 * of each pair and starts rediscovery on a difference. The slot subcomponent gets the same six
 * construction arguments.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.xms.xdi.transport.shadob.Dsg;
import com.cisco.nm.cvw.devapi.Device;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;
import com.cisco.nm.xms.xdi.transport.shadob.ShadowObject;

public class
Component_rporth_44 extends ComponentDD
implements GeneratedIf
{
    private static final boolean isADP = false;

    public
    Component_rporth_44() {
        _descriptor = Descriptor._Object;
    }

    public int $scBaseIdx;
    public Component_NullComp $sc0;
    public Component_rporth_44_slot $sc1;

    public void
    _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, String sModuleVendorType)
    throws Exception
    {
        this.cardType = cardType;
        this.portNo = portNo;
        this.parentSlot = parentSlot;
        this.slot = slot;
        this.common = common;
        this.sModuleVendorType = sModuleVendorType;
        // $so0 and $so1 are deferred and re-read on each poll, while $so2 and $so3 walk the same
        // two columns at once, so Connect_Type and iPortSpeed keep the values seen at
        // construction.
        $so0	= _dc.createSO(Dsg.walk(".1.3.6.1.4.1.9.3.6.13.1.5"));
	$so1	= _dc.createSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.5"));
        $so2= _dc.createImmediateSO(Dsg.walk(".1.3.6.1.4.1.9.3.6.13.1.5"));
        Connect_Type= $so2.rows().intVal();
        $so3	= _dc.createImmediateSO(Dsg.walk(".1.3.6.1.2.1.2.2.1.5"));
        iPortSpeed	= $so3.rows().intVal();
    }


    public void
    _$acceptPArgs()
    throws Exception
    {
    }


    protected void
    m$evalPAttrs()
    throws Exception
    {
        Connect_Type1= $so0.rows().intVal();
        iPortSpeed1	= $so1.rows().intVal();
    }


    protected void
    m$passCArgs(int scIdx)
    throws Exception
    {
        // Offsets are relative to $scBaseIdx: 0 is the null component, 1 the slot, and any other
        // offset does nothing.
        switch (scIdx - $scBaseIdx) {
          case 0:
            h$initSub($sc0);
            $sc0._$acceptCArgs();
            break;
          case 1:
            h$initSub($sc1);
            $sc1._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
            break;
        }
    }


    protected void
    m$passPArgs(int scIdx)
    throws Exception
    {
        switch (scIdx - $scBaseIdx) {
          case 0:
                // m$evalPAttrs must have run first, and each current array needs at least two
                // rows; otherwise indexing throws here, outside the catch in checkConnect_Type.
                $sc0._$acceptPArgs(checkConnect_Type(Connect_Type1[1],iPortSpeed1[1]));
            break;
          case 1:
            $sc1._$acceptPArgs();
            break;
        }
    }

    // Rediscovers the device when the connector type or port speed changed since construction.
    int checkConnect_Type(int ctype,int pSpeed)
    {
        	try
	{
           // If the snapshot arrays have fewer than two rows, the index error is caught and
           // printed and no rediscovery happens. The method returns 1 whether or not anything
           // changed or failed.
           if(Connect_Type[1]!=ctype||iPortSpeed[1]!=pSpeed)
           {
              Device.rediscoverDevice(_dc,"Hotswap detected");  
            }
            
        } 
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 1;
    }

    
    public int cardType;
    public int portNo;
    public int parentSlot;
    public int slot;
    public procs common;
    public String sModuleVendorType;
    public int[] Connect_Type;
    public int[] Connect_Type1;
	public int[] iPortSpeed;
	public int[] iPortSpeed1;
	public transient ShadowObject $so0;
        public transient ShadowObject $so1;
        public transient ShadowObject $so2;
        public transient ShadowObject $so3;
}
