/*
 * Dialog that edits the IP address, mask and admin status of the SVI already on a given VLAN of an
 * MSFC. The constructor fills an SVIPanel in EDIT mode from the current SVI. save copies the SVI
 * with a deep clone and applies the entered values to that copy. It then passes the copy, not the
 * stored object, to the MSFC's editSVI. DiceExceptions from this step become UIDExceptions.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Log;

public class SVIEditDlg extends DialogBD
{
    
    //Model
    private C6KMSFC _msfc;
    
    // UI
    private SVIPanel _sviPanel;
    
    //State
    private  int _vlan;

    //constructor
    public SVIEditDlg(C6KMSFC msfc,int vlan)
    {
        
        _title="Edit SVI";
        _msfc=msfc;
        _vlan=vlan;
       
        
        constructUI();
        setSize(ClientType.SOL,250, 220);
        setHelpTag("svi_edit");
    }


    private void constructUI()
    {
        _sviPanel=new SVIPanel(_msfc,SVIPanel.EDIT);
        // The VLAN must be set before populateData, which looks up the SVI by that VLAN.
        _sviPanel.setVLAN(_vlan);
        _sviPanel.constructUI();
        _sviPanel.populateData();
        add(_sviPanel);
    
        constructDialogButtons();
    }

    private void constructDialogButtons() {
        _buttons=new ButtonBD[]{
        new StdButtonBD(ButtonType.OK),
        new StdButtonBD(ButtonType.CANCEL),   
        new StdButtonBD(ButtonType.HELP)
        };
    }   
    
   
   
   public int getVLAN()
   {
       return _vlan;       
   }
   
     
   public void save() throws Exception
   {
      
      SVI svi=_msfc.getSVI(_vlan);
      
      if(svi==null) 
      {
          if(Descr.debugTopo)
              Log.println("Got null SVI from datamodel");
      }
      
      if(Descr.debugTopo)
          Log.println("Calling save method");
                           
      SVI clonedSVI; 
    
      try{
          // If cloning fails, the stack trace is logged and save returns normally, with no change
          // made and no error passed to the caller.
          clonedSVI=(SVI)Cloner.deepClone(svi);
      }catch(Exception ex){
          Log.printStackTrace(ex);
          return;
      }
      
      
      try{
    
          // Gives the clone the device taken from the MSFC's Services model before its address is
          // validated and set.
          clonedSVI.setDevice(_msfc.getServices()._device);
          clonedSVI.validateSetPrimIpAddrAndMask(_sviPanel.getIPAddr(), 
                  _sviPanel.getMask());
          clonedSVI.setPrimIpAddrAndMask(_sviPanel.getIPAddr(), 
                  _sviPanel.getMask());
          clonedSVI.setAdminStatus(_sviPanel.getAdminStatus());         
          
          if(Descr.debugTopo)
              Log.println("Calling editSVI");
          _msfc.editSVI(clonedSVI);
        
      }catch(DiceException ex){      
          throw new UIDException("SVI Edit Operation Error",ex);
      }       
   
      
   }
    
    
   
    
}
