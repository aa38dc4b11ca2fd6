package com.cisco.nm.dice.pkgs.cssmgr.ui.redundancy;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.IfTable;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.InterfaceController;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.L2Interface;
import com.cisco.nm.dice.pkgs.cssmgr.dm.interfaces.OperStatus;
import com.cisco.nm.dice.pkgs.cssmgr.ui.Util;
import com.cisco.nm.uid.base.ImgTxtColumnBD;
import com.cisco.nm.uid.base.StringColumnBD;
import com.cisco.nm.uid.base.TableBD;

/**
 *	This class represents a tab in the redundancy dialog that displays the
 *	layer 2 interfaces, either those set as physical redundant or the others.
 *
 */
public class RedundantPhyLinks extends TableBD {
	/* instance variables */

	Device device; //stored the device info
	StringColumnBD IfName;
	StringColumnBD ifType;
	StringColumnBD cktName;
        InterfaceController ifdm;
        ImgTxtColumnBD status;
        /**
         * Index 0 is the down image and index 1 the up image. Every oper status other than Up
         * shows the down image.
         */
        String[] statusImages = {"down.gif", "up.gif","down.gif"};

        public RedundantPhyLinks(Device deviceInfo){
		this.device = deviceInfo;
                // The interface controller is awaited until CONSTRUCTED, since the update methods
                // read its interface table.
                ifdm = (InterfaceController)device.getModel(InterfaceController.class);

                try{
                  ifdm.waitForState(ModelState.CONSTRUCTED);
                } catch (Exception e){

                }
		construct();
	}/*constructor*/

	/**
	 *	Constructs this object as required.
	 */
	private void construct() {
            // add the columns
            IfName = new StringColumnBD();
            IfName.setLabel("Name");

            ifType = new StringColumnBD();
            ifType.setLabel("Type");

            cktName = new StringColumnBD();
		cktName.setLabel("Circuit");

                status = new ImgTxtColumnBD();
                // Unlike the circuit table, this column has no IMAGE_LEADING option set.
                status.setLabel("Status");

            add(IfName);
            add(ifType);
            add(cktName);
            add(status);
	}//construct

  /**
   * clears the table
   */
  void clearTable(){
    IfName.clear();
    ifType.clear();
    cktName.clear();
    status.clear();
  }

  /**
   * fills the table with the interfaces set as physical redundant
   */
  void updateRedundantInterfaces(){
    // Cleared before the null check, so a missing interface list leaves the table with no rows.
    clearTable();
    IfTable ifTab = ifdm.getIfTable();
    L2Interface[] l2Interfaces = ifTab.getAllL2Interface();
    // A null list returns here, after the columns have already been cleared.
    if(l2Interfaces == null) return;
    int size = l2Interfaces.length;
    for(int i = 0; i < size; i++){
      L2Interface ifInt = l2Interfaces[i];
      if(ifInt.isPhyRedundantSet()){
        // All four columns receive exactly one value for each matching interface, so rows stay
        // aligned even though the appends happen in a different order from the column order.
        IfName.appVal(ifInt.getName());
        // The status text is empty; only the up or down image is shown.
        if(ifInt.getOperaStatus() == OperStatus.Up)
            status.appVal(Util.getImageTxt("", statusImages[1]));
        else
            status.appVal(Util.getImageTxt("", statusImages[0]));
        ifType.appVal(ifInt.getType().getDescr());
        cktName.appVal(ifInt.getVlanName());
      }//if
    }//for

    refresh();
  }//update

  /**
   * fills the table with the interfaces not set as physical redundant
   */
  void updateNonRedundantInterfaces(){
    // Mirror of updateRedundantInterfaces for the interfaces that are not set as physical
    // redundant.
    clearTable();
    IfTable ifTab = ifdm.getIfTable();
    L2Interface[] l2Interfaces = ifTab.getAllL2Interface();
    if(l2Interfaces == null) return;
    int size = l2Interfaces.length;
    for(int i = 0; i < size; i++){
      L2Interface ifInt = l2Interfaces[i];
      if(!ifInt.isPhyRedundantSet()){
        IfName.appVal(ifInt.getName());
        if(ifInt.getOperaStatus() == OperStatus.Up)
          status.appVal(Util.getImageTxt("", statusImages[1]));
        else
          status.appVal(Util.getImageTxt("", statusImages[0]));
        ifType.appVal(ifInt.getType().getDescr());
        cktName.appVal(ifInt.getVlanName());
      }//if
    }//for

    refresh();
  }//update

}//RedundantPhyLinks
