/*
 * Dialog that creates a new SVI on an MSFC from the VLAN, IP address, mask and admin status
 * entered in an SVIPanel in ADD mode. The constructor builds the panel and the OK, Cancel and Help
 * buttons. save first checks that a VLAN was entered. It then warns when that VLAN would add
 * another VLAN between the MSFC and the firewall module, and asks the user to allow it. Finally it
 * builds the SVI, validates and sets its address, and hands the SVI to the MSFC. DiceExceptions
 * from that last step reach the caller wrapped in a UIDException.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.MultipleVlanException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.ClientType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.dapi.UIDException;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class SVICreateDlg extends DialogBD
{
    // UI
    SVIPanel _sviPanel;

    // State
    C6KMSFC _msfc;
    
    Device _device;
    
         
    /**
     * The panel and buttons are built in the constructor, so _sviPanel exists before getVLAN or
     * save is called.
     */
    public SVICreateDlg(C6KMSFC msfc,Device device)
    {
        _title="Add SVI";
        _msfc=msfc;
        _device=device;         
        constructUI();
        setSize(ClientType.SOL,250, 220);
        setHelpTag("svi_add");
    }
   
    /**
     * Returns the selected VLAN as an int, or 0 when nothing is selected; a non-numeric entry
     * makes the Integer constructor throw NumberFormatException.
     */
    public int getVLAN()
    {
        int vlan=0; 
        String vlanID=_sviPanel.getVLAN();
        if(vlanID==null || vlanID.length()==0)
        {
            if(Descr.debugTopo)        
                Log.println("Error- Empty VLAN is retuened");
            
        } else 
        {        	        
        	vlan=(new Integer(vlanID)).intValue();
        }
     
        
        
        return vlan;
    }
    
     

    private void constructUI()
    {
        _sviPanel=new SVIPanel(_msfc,SVIPanel.ADD);
        
        _sviPanel.constructUI();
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
    
    
   
   public void save() throws Exception
   {
       int vlan=0; 
       String vlanID=_sviPanel.getVLAN();
       
       
       // An empty or missing VLAN stops the save with a DiceException before any model call is
       // made.
       if(vlanID==null || vlanID.length()==0)
       {
           throw new DiceException("Please specify a VLAN.");
                   
       }
       else 
       {        	        
    	          
         vlan=(new Integer(vlanID)).intValue();  
         
         
         // The check throws MultipleVlanException itself, so the handler below drives the warning;
         // for VLAN 100 the question reads "Configuring VLAN 100 will result in multiple
         // VLANs...".
         try{                
             
             // warn if this VLAN adds another one between MSFC and Firewall
             		 VLANConnInfo vc=new VLANConnInfo(_msfc.getServices());
		             if(vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_msfc,vlan,false))
		             {
		                 throw new MultipleVlanException();
		             }
         } catch(MultipleVlanException mex){
                 Object[] errArgs=new Object[1];
                 errArgs[0]= Integer.toString(vlan);
                 String message=MessageFormat.format("Configuring VLAN {0} will result in multiple VLANs between" +
                 		" MSFC and Firewall. Enabling multiple VLAN interfaces may result in traffic bypassing the Firewall module." +
                 		" Use with caution.\nDo you want to allow multiple VLANs betwen MSFC and " +
                 		"Firewall?",
                          errArgs);
                 
                 int returnVal = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,getEngineIf().getMainFrame(), "Multiple VLANs Warning",message.toString());
                 // Any answer other than Yes aborts with a DiceException; Yes records on the
                 // shared Services model that multiple MSFC–firewall VLANs are allowed, and the
                 // save continues.
                 if(returnVal!=UIDMessageDialog.YES_CLICKED) 
                 {
                     throw new DiceException("Configuration cannot be performed unless multiple VLANs are allowed between MSFC and Firewall modules.");
                 }
                 else
                 {
                     
                     Services servicesDM=_msfc.getServices();
                     servicesDM.setMultipleC6KMSFCFWSMAllowed(true);
                                                                                
                 }
                 
        }
        
        try{    
            // Registers the entered VLAN ID with the selection panel as newly created, before the
            // SVI object is built.
            _sviPanel._vlanSelPanel.addNewCreatedVLAN(vlanID,true);    
            SVI svi = new SVI(vlan, _device);
            
            if(Descr.debugTopo)
            {
	            Log.println(new StringBuffer().append("User entered IP ").append(_sviPanel.getIPAddr()).toString());
	            Log.println(new StringBuffer().append("User entered Mask ").append(_sviPanel.getMask()).toString());
	            Log.println(new StringBuffer().append("User entered Admin ").append(_sviPanel.getAdminStatus()).toString());
            }
            
            // The address and mask are validated before they are set, so invalid input can stop
            // the save before the SVI takes the values.
            svi.validateSetPrimIpAddrAndMask(_sviPanel.getIPAddr(), 
                    _sviPanel.getMask());

            svi.setPrimIpAddrAndMask(_sviPanel.getIPAddr(), 
                    _sviPanel.getMask());

            svi.setAdminStatus(_sviPanel.getAdminStatus());            
            // The SVI is added to the MSFC only after every field is set; any DiceException in
            // this block is rethrown as a UIDException titled "SVI Creation Error".
            _msfc.addSVI(svi);
            
            
        }catch(DiceException ex){   
                       
            throw new UIDException("SVI Creation Error",ex);
        } 
        
       }               
                   
    }
}
