/*
 * Selectable port component with a menu, a configuration dialog and a monitor dialog.
 * _$acceptCArgs stores the card, slot and port identifiers and the shared procs object, then asks
 * procs for the interface instance and its type. m$evalCAttrs recomputes those two values and
 * fetches two channel indexes. The menu and both dialogs are built from these derived fields, so
 * m$evalCAttrs must run before m$getDialog or m$getMonitor for the channel indexes to be set.
 */
package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PORTS;

import com.cisco.nm.cvw.cddbase.GeneratedIf;
import com.cisco.nm.cvw.cddbase.ct.ComponentDD;
import com.cisco.nm.cvw.cddbase.dlg.DialogDD;
import com.cisco.nm.cvw.cddbase.dlg.MenuDD;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_briPortConfig;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.DIALOG.Dialog_briPortMonitor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.Descriptor;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.Routershare.PROCS_COMMON.procs;

public class Component_briPort extends ComponentDD implements GeneratedIf {
    private static final boolean isADP = false;
    public int $scBaseIdx;
    
    public Component_briPort() {
        _descriptor = Descriptor._Object;
    }
    
    
    /**
     * Homebrew initialization
     */
    protected void m$initConsts()
    {
        _kind = "port";
        _isSelectable = true;
        _hasMenu = true;
        _hasDialog = true;
        _hasMonitor = true;
    }
    
    /**
     * Regular component constructor
     * @param cardType card type
     * @param portNo port number
     * @param parentSlot parent slot number
     * @param slot slot number
     * @param common shared procedures
     * @param sModuleVendorType module vendor type
     * @throws Exception
     */
    public void _$acceptCArgs(int cardType, int portNo, int parentSlot, int slot, procs common, String sModuleVendorType) throws Exception
    {
        this.cardType = cardType;
        this.portNo = portNo;
        this.parentSlot = parentSlot;
        this.slot = slot;
        this.common = common;
        this.sModuleVendorType = sModuleVendorType;
        // Iftype is looked up from inst, so InstProc must run before findtypeIf.
        inst=common.InstProc(parentSlot, slot, portNo);
        Iftype=common.findtypeIf(inst,parentSlot,slot,portNo);
        xx=x(inst,Iftype);       
    }
    public int cardType;
    public int portNo;
    public int parentSlot;
    public int slot;
    public procs common;
    public String sModuleVendorType;
    
    /**
     * Constant attributes evaluation
     * @throws Exception
     */
    protected void m$evalCAttrs() throws Exception
    {
	// Refreshes inst and Iftype from the stored identifiers before the channel indexes are read.
	inst=common.InstProc(parentSlot, slot, portNo);
	Iftype=common.findtypeIf(inst,parentSlot,slot,portNo);        
	chIndex1=readChIndex1();
	chIndex2=readChIndex2();
    }
    
    /**
     * Get a cached value
     * @return value
     */
    private int readChIndex1()
    {
        try
        {
         // Asks procs for the index of channel 1 of this port; any exception becomes -1, which is
         // passed into both dialogs unchanged.
         return  common.briLedInstProc(parentSlot,slot,portNo, 1);
        }
        catch (Exception e)
        {
            return -1;
        }
    }
    
    /**
     * Get a cached value
     * @return value
     */
    private int readChIndex2()
    {
        try
        {
          // Same lookup for channel 2, also falling back to -1 on any exception.
          return  common.briLedInstProc(parentSlot,slot,portNo, 2);

        }
        catch (Exception e)
        {
            return -1;
        }
    }
    
    /**
     * Menu
     * @return MenuDD
     * @throws Exception
     */
    protected MenuDD m$getMenu() throws Exception
    {
        // The menu receives only the instance number derived from the slot and port identifiers.
        return new Menu_PortMenu(_dc, inst);
    }
    
    /**
     * Dialog
     * @return DialogDD
     * @throws Exception
     */
    protected DialogDD m$getDialog() throws Exception
    {
      
        // Passes inst, Iftype and both channel indexes as they stand; chIndex1 and chIndex2 are 0
        // if m$evalCAttrs has not run, and -1 if their lookup failed.
        return (new Dialog_briPortConfig(_dc, inst, Iftype, cardType, parentSlot, slot, portNo,common,sModuleVendorType,chIndex1,chIndex2)).i$construct();
    }
    
    /**
     * Monitor
     * @return DialogDD
     * @throws Exception
     */
    protected DialogDD m$getMonitor() throws Exception
    {
        // Same inputs as the configuration dialog, in a different order: slot and portNo come
        // before common, and parentSlot comes after it.
        return (new Dialog_briPortMonitor(_dc, inst, Iftype, cardType, slot, portNo, common,parentSlot, sModuleVendorType,chIndex1,chIndex2)).i$construct();
    }
    
    /**
     * Regular component constructor
     * @throws Exception
     */
    public void _$acceptPArgs() throws Exception
    {
    }
    public int inst,Iftype,chIndex1,chIndex2,xx;
    int x(int inst,int Iftype){return 1;}
   
    
    
    
    
}
