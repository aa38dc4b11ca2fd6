package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Blade;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ServiceType;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.ColumnGroupBD;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.engine.topo.GraphUtil;

/**
 * Topology node representing a MSFC. This class provides the methods to extract data about MSFC service
 * module and to display it in the UI that are not generic and that is specific to MSFC.
 */
public class MSFCNode extends ServiceModuleNode{

    /**
     * MSFC Module for which this node was created
     */
    C6KMSFC _msfc;

    /**
     * Constructor
     * @param slot Slot number of the MSFC service module
     * @param device Device on which this is seated
     */
    public MSFCNode(int slot, Device device){
        // call to set the slot and the device variables
        _slotNumber = slot;
        // The slot must be set before setLabel(getName()) below, because getName reads it.
        _device     = device;

        Services _svc = (Services) _device.lookupModel(Services.class);
        _msfc = (C6KMSFC)_svc.getSvcBlade(slot, ServiceType.MSFC);
        setLabel(getName());

        // The node image reflects whether the blade is up when the node is built.
        if(_msfc.isUp()){
            setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/msfc32x21.gif"));
        }
        else{
            setImage(GraphUtil.loadImageFromFile("/com/cisco/nm/dice/pkgs/c6kmgr/images/module/msfc32x21down.gif"));
        }

        setToolTip("Multilayer Switch Feature Card");

        // This node has no menu; setMenu is empty.
        setMenu();
    }

    /**
     * Method to return the instance of blade model that this node represents
     * @return Instance of blade
     */
    public Blade getModule(){
        return _msfc;
    }

    /**
     * Method to get the name of the Service Module
     * @return String that has the name
     */
    public String getName(){
        return "MSFC: Slot " + Integer.toString(_slotNumber);
    }

    /**
     * Method to get the type of the Service Module
     * @return String that has the type
     */
    public String getType(){
        return "MSFC";
    }


    /**
     * Sets the menu for this service module item; this node has no menu
     */
    private void setMenu() {
    }



    /**
     * Methods that will be overridden by each of the derived classes. Each corresponds to the specific type of the
     * service module and provides the specific details for that module that is not generic for all service modules
     */

    public GroupBD getDetails(){
        // The VLAN table is titled with this node's name, for example "MSFC: Slot 5".
        return new MSFCVlanTable(_slotNumber, _device, getName());
    }



    /**
     * Returns a Dialog representing the Details of the given Service Module.It should be called only for service modules
     * which support the Dialog format of information
     * @return DialogBD containing the detailed information
     */
    public DialogBD getDetailsDlg(){
        DialogBD detailsDlg = new MSFCDetailDlg(_slotNumber, _device);
        return detailsDlg;
    }

    /**
     * Method to get a Column group with vlan configuration details
     * @param vlans Common Vlans between two nodes
     * @return Column group with details
     */
    public GroupBD getLinkDetails(int[] vlans){
        // This module contributes no link details.
        return null;
    }

    /**
     * Method that returns the vlans that are assigned to the interfaces of this service module. This will be called to
     * get the common vlans for a particular link.
     */
    public int[] getVLANs(){
        // These VLANs are the ones compared with another node to find the VLANs common to a link.
        return _msfc.getAssignedVlans();
    }


    /**
     * Method to get if this service module is at an "Ahead" position than the service module passed as parameter.
     * This is very specific to a service module type.
     */
    public boolean isAhead(ServiceModuleNode sourceNode){

        // An MSFC is never ahead of any other service module.
        return false;
    }


    /**
     * Method that returns the vlan details that is specific for this service module
     */
    public ColumnGroupBD getVLANDetails(int[] vlans){
        // The group has one column, aliased with this node's name.
        ColumnGroupBD msfcGroup = new ColumnGroupBD();

        //Table to display the Network/Mask information
        msfcGroup.setAlias(this.getName());

        StringColumnBD networkCol = new StringColumnBD();
        networkCol.setLabel("IP Address/Mask");
        msfcGroup.add(networkCol);

        //Content of table: SVI networks for VLANs
        if(vlans != null){
            for(int i=0; i < vlans.length; i++){
                // A VLAN with no SVI on this MSFC adds no row.
                SVI thisSvi = _msfc.getSVI(vlans[i]);
                if(thisSvi != null){
                    String ip = thisSvi.getPrimIpAddrAsStr();
                    int mask = thisSvi.getPrimMaskLength();
                    StringBuffer ipStr = new StringBuffer();
                    ipStr.append(thisSvi.getPrimIpAddrAsStr())
                         .append("/").append(Integer.toString(thisSvi.getPrimMaskLength()));
                    // An SVI with no address, or with a zero mask length, adds an empty row
                    // instead of the address and mask.
                    if(ip != null && mask != 0)
                        networkCol.appVal(ipStr.toString());
                    else
                        networkCol.appVal("");
                }
            }
        }
        // end table

        return msfcGroup;
    }


    /**
     * Method that will return the MVC panel which is responsible for displaying the configuration information
     * of the service module. It will get the data from the model and has the listeners attached to it to handle
     * events when the dialog is created
     */
    public ModuleConfigPanel getConfigPanel(){
        ModuleConfigPanel configPanel = new MSFCConfigPanel(_msfc, _device);
        return configPanel;
    }

    /**
     * Returns a read-only configuration panel of this module laid out horizontally
     */
    public ModuleConfigPanel getHorizDetailsPanel(){
         // The anonymous subclass gives the panel zero vertical weight, so it does not take extra
         // height.
         MSFCConfigPanel configPanel = new MSFCConfigPanel(_msfc, _device){
                                             public void adjustConstraints(){
                                                 _layoutConstraints = _layoutConstraints.setWeighty(0);
                                             } // end adjustConstraints
         }; // end annonymous

         // Arrangement and label are set before constructUI, which builds the panel with them.
         // Fields are made read-only only after they exist.
         configPanel.setArrangement(2);
         configPanel.setLabel(getName());
         configPanel.constructUI();
         configPanel.makeFieldsRO();

         return configPanel;
    }

}
