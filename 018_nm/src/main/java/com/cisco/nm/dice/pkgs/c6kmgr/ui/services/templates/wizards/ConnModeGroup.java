package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.wizards;

import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.PortSelectorGrp;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.uid.base.GroupBD;

/**
 * Holds the VLAN selection panel and port selector group used for one connection mode.
 */
public class ConnModeGroup extends GroupBD{
   VLANSelectionPanel _vsp;
   PortSelectorGrp _psg; 

   /**
    * Mode codes: access is 0, trunk 1, routed 2.
    */
   public static int ACCESS_CONNECTION_MODE = 0;
   public static int TRUNK_CONNECTION_MODE = 1;
   public static int ROUTED_CONNECTION_MODE = 2;

   /**
    * Constructor for object.
    * @param vsp vlan selection panel
    * @param psg port selector group
    */   
   
   public ConnModeGroup(VLANSelectionPanel vsp, PortSelectorGrp psg){
   	_vsp = vsp;
   	_psg = psg;
   }
   
   /**
    * Leaves both references null until setVSP and setPSG are called.
    */
   public ConnModeGroup(){
   	super();
   }
   
   /**
    * Sets vlan selection panel reference.
    * @param vsp vlan selection panel
    */  
      
   public void setVSP(VLANSelectionPanel vsp){
   	_vsp = vsp;
   }
   
   /**
    * Returns vlan selection panel reference.
    * @return vlan selection panel
    */     
   
   public VLANSelectionPanel getVSP(){
   	return _vsp;
   }
   
   /**
    * Sets port selection group reference.
    * @param psg port selector group
    */     
   
   public void setPSG(PortSelectorGrp psg){
   	_psg = psg;
   }
   
   /**
    * Returns port selection group reference.
    * @return port selection group reference
    */        
   
   public PortSelectorGrp getPSG(){
   	return _psg;
   }
}
