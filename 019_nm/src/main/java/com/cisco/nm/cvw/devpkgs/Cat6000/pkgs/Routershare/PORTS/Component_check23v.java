package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.ct.SlotDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

/**
 * Vertical counterpart of the horizontal checker: connector type 3 or 4 picks one of two vertical
 * port sub-components, and other types discover nothing.
 */
public class Component_check23v extends SlotDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    public Component_check23v() {
        _descriptor = Descriptor._Object;
    }
    
    
    /**
     * Regular component constructor
     * @param connectorType connector type
     * @param cardType card type
     * @param portNo port number
     * @param parentSlot parent slot number
     * @param slot slot number
     * @param common shared procedures
     * @param sModuleVendorType module vendor type
     * @throws Exception
     */
    public void _$acceptCArgs(int connectorType, int cardType, int portNo, int parentSlot, int slot, procs common, String sModuleVendorType) throws Exception
    {
        this.connectorType = connectorType;
        this.cardType = cardType;
        this.portNo = portNo;
        this.parentSlot = parentSlot;
        this.slot = slot;
        this.common = common;
        this.sModuleVendorType = sModuleVendorType;
    }
    public int connectorType;
    public int cardType;
    public int portNo;
    public int parentSlot;
    public int slot;
    public procs common;
    public String sModuleVendorType;
    
    /**
     * Regular component constructor
     * @throws Exception
     */
    public void _$acceptPArgs() throws Exception
    {
    }
    
    /**
     * Discover sub-components
     * @throws Exception
     * @return discovered component
     */
    protected ComponentDD m$discover() throws Exception
    {
        if(connectorType==3){
        // The sub-component is registered before its construction arguments are passed.
        h$initSub($sc0 = new Component_rportv_26());
        $sc0._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
        // The offset recorded here decides which sub-component m$passPArgs updates later.
        $discoveredIdx = $scBaseIdx+0;
        return $sc0;
        }
        
        if(connectorType==4){
        h$initSub($sc1 = new Component_rportv_25());
        $sc1._$acceptCArgs(cardType, portNo, parentSlot, slot, common, sModuleVendorType);
        $discoveredIdx = $scBaseIdx+1;
        return $sc1;
        }
        // Other connector types produce no sub-component.
        return null;
    }
    public Component_rportv_26 $sc0;
    public Component_rportv_25 $sc1;
    
    /**
     * Method passes proxy arguments to the discovered component
     * @throws Exception
     */
    protected void m$passPArgs(int $from) throws Exception
    {
        // Offsets 0 and 1 match the two discovery branches; any other offset does nothing.
        switch ($discoveredIdx - $scBaseIdx) {
                     case 0:
                         $sc0._$acceptPArgs();
                         break;
                     case 1:
                         $sc1._$acceptPArgs();
                         break;
                     
        }
    }
}
