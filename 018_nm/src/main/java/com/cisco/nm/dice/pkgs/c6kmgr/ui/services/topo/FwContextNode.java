/*
 * Builds a topology graph node for one named firewall context on the FWSM blade in a given slot,
 * finding the blade and context through the device's Services model. The constructor runs the
 * shared-VLAN check first, which fills _sharedVlans. It then builds the pop-up menu, so the menu
 * offers a shared-VLAN entry only when that check found some. The icon depends on whether the
 * module is up, whether shared VLANs were found, and whether the mode is ROUTER or TRANSPARENT.
 * The detail and VLAN-detail views look the context up again by name, while the menu actions and
 * config panel read the cached field.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FWSMMode;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwContext;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.FwInterface;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.Util;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.ContextDlg;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.firewall.FwVlanTable;
import com.cisco.nm.uid.base.ActionMenuItemBD;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.MenuBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.engine.topo.GraphUtil;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;

/**
    handles configuration of the firewall context running on a 
    firewall services module.
 */
public class FwContextNode extends ServiceModuleNode
{
    public static final int GRAPH_WIDTH = 400;
    public static final int GRAPH_HEIGHT = 400;
    public static final int BASE_NODES = 10;


    /**
     * Firewall module for this node's slot, set once in the constructor; every menu action and
     * view goes through it.
     */
    C6KFWSM    _fwModule;
    
     /**
      * Context for _name. getDetails and getVLANDetails overwrite it with a fresh lookup, and the
      * menu actions and config panel use whatever value it last held.
      */
     FwContext _fwContext;
     
     String    _name;

     /**
      * VLANs that doesContextHasSharedVLAN found to be shared; only filled during construction and
      * read by setMenu and the shared-VLAN dialog action.
      */
     IntSet _sharedVlans;

     /**
      * Table from the latest getDetails call, kept so it can be removed as a module change
      * listener before a new table replaces it.
      */
     FwVlanTable _fwInt;

    public FwContextNode(int slotNumber, Device device, String name)
    {
        _slotNumber = slotNumber;
        _device = device;
        _name = name;
        _sharedVlans = new IntSet();
        // The slot plus ServiceType.FWSM selects the blade; the cast requires that blade to be a
        // C6KFWSM.
        Services services = (Services)
                _device.lookupModel(Services.class);
        _fwModule = (C6KFWSM)services.getSvcBlade(slotNumber, 
                ServiceType.FWSM);
        _fwContext = _fwModule.getFwContext(name);
        // Label is the long name, for example "Firewall: Slot 3: admin" for slot 3 and context
        // admin.
        setLabel(getName());
        // When the module is down, the plain firewall image is used whatever the mode or VLANs.
        if(_fwModule.isUp()) 
        {
            // Besides choosing the icon, this call fills _sharedVlans, which setMenu at the end of
            // the constructor depends on.
            if(doesContextHasSharedVLAN()) 
            {
                //Context contains shared vlan
                if(_fwModule.getMode() == FWSMMode.ROUTER)
                {
                    setImage(GraphUtil.loadImageFromFile(
                            "/com/cisco/nm/dice/pkgs/" +
                            "c6kmgr/images/module/fw-shared-vlan32x21.gif"));
                }
                else if(_fwModule.getMode() == FWSMMode.TRANSPARENT)
                {
                     setImage(GraphUtil.loadImageFromFile(
                        "/com/cisco/nm/dice/pkgs/" +
                        "c6kmgr/images/module/transp-fw-shared-vlan32x21.gif"));
                }
            }
            else
            {
                if(_fwModule.getMode() == FWSMMode.ROUTER)
                {
                    setImage(GraphUtil.loadImageFromFile(
                        "/com/cisco/nm/dice/pkgs/" +
                        "c6kmgr/images/module/firewall32x21.gif"));                
                }
                else if(_fwModule.getMode() == FWSMMode.TRANSPARENT)
                {
                    setImage(GraphUtil.loadImageFromFile(
                        "/com/cisco/nm/dice/pkgs/" +
                         "c6kmgr/images/module/transparent_firewall32x21.gif"));
                }
            }
        }
        else
        {
            setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs" +
                "/c6kmgr/images/module/firewall32x21.gif"));
        }

        // Tooltip depends on mode alone; for any other mode no tooltip is set here.
        if(_fwModule.getMode() == FWSMMode.ROUTER)
        {
            setToolTip("Firewall Context");
        }
        else  if(_fwModule.getMode() == FWSMMode.TRANSPARENT)
        {
            setToolTip("Transparent Firewall Context");
        }
        // Must come after the shared-VLAN check because the menu size is taken from _sharedVlans;
        // when the module is down that set stays empty and only two items appear.
        setMenu();
    }

    public String getType()
    {
        return "Firewall";
    }

    public Blade getModule()
    {
        return (Blade)_fwModule;
    }

    /**
     * Slot 3 and name "admin" give "Firewall: Slot 3: admin"; getShortName gives the same text
     * without the trailing context name.
     */
    public String getName()
    {
        StringBuffer GFHName = new StringBuffer();
        GFHName.append("Firewall: ");
        GFHName.append("Slot ");
        GFHName.append(Integer.toString(_slotNumber));
        GFHName.append(": ");
        GFHName.append(_name);
        return GFHName.toString();
    }

    public String getShortName()
    {
       StringBuffer GFHName = new StringBuffer();
        GFHName.append("Firewall: ");
        GFHName.append("Slot ");
        GFHName.append(Integer.toString(_slotNumber));
        return GFHName.toString();        
    }
    
    private void setMenu()
    {
        // The shared-VLAN count fixes the array size: two items (Edit Context, Launch PDM) when
        // none were found, three when a Shared VLANs item is added at index 2.
        int[] shareContextVlans = _sharedVlans.toArray();
        MenuBD menuBD = new MenuBD();
        ActionMenuItemBD[] menuItems = null;       
        if((shareContextVlans == null) || (shareContextVlans.length == 0))
        {
            menuItems = new ActionMenuItemBD[2];
        }
        else
        {   
            menuItems = new ActionMenuItemBD[3];
        }
        ActionMenuItemBD editMenu =
                    new ActionMenuItemBD() {
            // Reads _fwModule and _fwContext at click time, so it sees a context that a later
            // getDetails call looked up again.
            public void m$action() {
                ContextDlg contextDlg = new ContextDlg(_fwModule,
                                                       _fwContext, true);
                contextDlg.open();
            }
        };
  
        editMenu.setAlias("Edit Context...");
        editMenu.setLabel("Edit Context...");       
        
        ActionMenuItemBD pdmMenu= new ActionMenuItemBD() {
            public void m$action() {
                if(Descr.debugTopo) {
                    Log.println("Launch PDM handler called.");
                }
                // A DiceException from the launch is shown in an error dialog instead of escaping
                // the menu action.
                try {
                    Util.launchDeviceManager(_fwContext);
                } catch (DiceException dex) {
                    UIDMessageDialog.showErrorDialog(
                           0, null,"Launch Pix Device Manager Error",
                           dex.getMessage());
                }
            }
        };

        pdmMenu.setAlias("Launch PDM...");
        pdmMenu.setLabel("Launch PDM...");        
        menuItems[0] = editMenu;
        menuItems[1] = pdmMenu;
        if((shareContextVlans == null) || (shareContextVlans.length == 0))
        {
            //Do nothing
        }
        else
        {
            ActionMenuItemBD sharedVlanMenu = new ActionMenuItemBD() 
            {
            public void m$action() 
            {
                // Gets a fresh array of the VLANs collected during construction.
                ShareVLANDetailDlg dlg = new ShareVLANDetailDlg(
                _fwContext,_fwModule, _sharedVlans.toArray());
                dlg.open();
            }
            };
            sharedVlanMenu.setAlias("Shared VLANs...");
            sharedVlanMenu.setLabel("Shared VLANs...");
            menuItems[2] = sharedVlanMenu;
        }
        
        menuBD._items = menuItems;  
        this.setPopUpMenu(menuBD);
    }

    public GroupBD getDetails()
    {
        // Looks the context up again by name so the table shows its current state; returning null
        // tells the caller that no context with this name is found now.
        _fwContext = _fwModule.getFwContext(_name);
        if(_fwContext == null) 
        {
            return null;
        }
        // Removes the previous table as a change listener on the module before it is replaced, so
        // the old table stops getting module change events.
        if(_fwInt != null) 
        {
            _fwModule.removeChangeListener(_fwInt);
        }
        _fwInt = new FwVlanTable(_fwContext, _device);
        GroupBD firewallTable = _fwInt.construct(false);
        _fwInt.setTableTitle("Interfaces on " + getName());
        return firewallTable;    
    }

    public int[] getVLANs()
    {
        // Reads the cached context without a new lookup.
        return _fwContext.getAssignedVlans();
    }

    public DialogBD getDetailsDlg()
    {
        DialogBD detailsDlg =
            new FwContextDetailDlg(_slotNumber, _device,_name);
        return detailsDlg;
    }

     public boolean isAhead(ServiceModuleNode otherNode)
    {
        int[] commonVLANs = VLANConnGraphBuilder.getCommonVLANs(this, 
                otherNode);
        if(commonVLANs != null && commonVLANs.length > 0) 
        {
            int count = 0;
            if(count < commonVLANs.length) 
            {
                //Common VLANs exist between the two modules
                return false;
            }
        }
        return false;
    }

    /**
     * Builds one row per entry of commVLANs, in order. Each row holds the interface name, then the
     * IP/mask column only when the context allows IP addresses on interfaces, then the security
     * level. The same check guards every append to the IP column, so all columns stay the same
     * length.
     */
    public ColumnGroupBD getVLANDetails(int[] commVLANs)
    {
        int count;
        _fwContext = _fwModule.getFwContext(_name);

        ColumnGroupBD fwGroup = new ColumnGroupBD();
        fwGroup.setAlias("Context: "+ getName());
        StringColumnBD ifCol = new StringColumnBD();
        ifCol.setLabel("Interface");
        fwGroup.add(ifCol);

        StringColumnBD networkCol = new StringColumnBD();
        if(_fwContext.isIPAddressAllowedOnInt())
        {
             networkCol.setLabel("IP Address/Mask");
             fwGroup.add(networkCol);
        }
        
        StringColumnBD secLevelCol = new StringColumnBD();
        secLevelCol.setLabel("Security Level");
        fwGroup.add(secLevelCol);
        // A null array returns the column headers with no rows.
        if(commVLANs != null)
        {
            FwInterface fwInterface = null;
            for(count = 0; count < commVLANs.length; ++count) 
            {
                fwInterface = _fwContext.getFwInterface(commVLANs[count]);  
                if(fwInterface != null)
                {
                    ifCol.appVal(fwInterface.getName());
                    if(_fwContext.isIPAddressAllowedOnInt())
                    {
                        StringBuffer network = new StringBuffer();
                        network.append(fwInterface.getIPAddress());
                        network.append("/");
                        network.append(fwInterface.getintIPMask());
                        networkCol.appVal(network.toString());
                    }                    
                    secLevelCol.appVal(Integer.
                            toString(fwInterface.getSecLevel()));
                }
                else
                {
                    // A VLAN with no interface in this context gets blank cells, so rows stay
                    // aligned with commVLANs. For example, VLANs {10, 20} with only 20 configured
                    // give a blank first row.
                    ifCol.appVal(" ");
                    if(_fwContext.isIPAddressAllowedOnInt())
                    {
                        networkCol.appVal(" ");
                    }                    
                    secLevelCol.appVal(" ");
                }
            }
        }
        return fwGroup;
    }

    public ModuleConfigPanel getConfigPanel() {
        // Uses the cached context without looking it up again, unlike the detail views.
        FwIfPanel fwPanel = new FwIfPanel(_fwModule);
        fwPanel.setFwContext(_fwContext);
        return fwPanel;
    }
    
    /**
     * A VLAN counts as shared when it is not assigned to the MSFC and more than two contexts on
     * this module have it allocated. Each such VLAN is added to _sharedVlans, and the result is
     * true if any VLAN matched. For example, VLAN 100, absent from the MSFC and allocated to three
     * contexts, is shared; allocated to two contexts, it is not.
     */
    private boolean doesContextHasSharedVLAN()
    {
        boolean retval = false;
        int[] contextVlans = _fwContext.getAssignedVlans();
        // With no assigned VLANs nothing can be shared, so the MSFC lookup is skipped.
        if((contextVlans == null) || (contextVlans.length == 0))
        {
            return false;
        }
         
        Blade[] msfcModules = _fwModule.getServices().
            getSvcBlades(ServiceType.MSFC);
        // Only the first MSFC blade is consulted.
        C6KMSFC msfcModule = (C6KMSFC)msfcModules[0];
        
        for(int count = 0; count < contextVlans.length; count++)
        {
            //Check if vlan is assigned to SVI Interface in MSFC
            //if not we check the number of contexts, if the
            //vlan is allocated to more than two contexts then
            //the context containing the vlan is a shared context
            if(!VLANConnInfo.isVlanPresent(contextVlans[count], 
                                        msfcModule.getAssignedVlans()))
            {
                FwContext[] contexts = _fwModule.getAllocatedContexts(
                    contextVlans[count]);
                if((contexts != null) && (contexts.length > 2))
                {
                    retval = true;
                    _sharedVlans.add(contextVlans[count]);
                }
            }
        }
        return retval;
    }
}
