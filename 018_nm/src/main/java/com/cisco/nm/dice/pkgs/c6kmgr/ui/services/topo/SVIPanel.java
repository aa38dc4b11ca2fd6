/*
 * Form panel shared by the SVI add and edit dialogs, with a VLAN selector, an IP address field, a
 * netmask combo and an admin status field. The dialog type fixed in the constructor decides how
 * the VLAN selector is built and whether selections are checked. The panel registers itself as the
 * selector's listener in both modes, but preventVLAN checks only in ADD mode. There it rejects a
 * VLAN that would add a further MSFC–firewall VLAN when the switch disallows it, and a VLAN that
 * already has an SVI. In EDIT mode, setVLAN and then populateData load the existing SVI into the
 * fields.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.topo;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.VLANConnInfo;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.vlan.VLANSelectionPanel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatus;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.AdminStatusField;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.dapi.NetmaskComboField;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.text.MessageFormat;

public class SVIPanel extends GroupBD implements VLANSelListener
{

    
    //UI
    VLANSelectionPanel _vlanSelPanel;
    IPAddressFieldBD _ipAddr;
    NetmaskComboField _mask;   
    AdminStatusField _status;
    
    
    //sample strings used for sizing the fields
    public static final String IpAddress_Sample_String="255.255.255.255";
    public static final String Status_Sample_String="xdownx";
    
    //Dialog Type 
    public static final int ADD=1;
    /**
     * constructUI treats every type value other than ADD like EDIT.
     */
    public static final int EDIT=2;
    
    private int _dlgType;
    
    //State
    private int _vlan;
    private C6KMSFC _msfc;
    
    Device _device;
    
         
    public SVIPanel(C6KMSFC msfc,int type)
    {
        _dlgType=type;
        _msfc=msfc;
        // Reads the device from the MSFC's Services model at construction, so msfc must not be
        // null.
        _device=_msfc.getServices()._device;
    }
   
    /**
     * Returns the selected VLAN trimmed, or null when nothing is selected; for example " 12 "
     * becomes "12".
     */
    public String getVLAN()
    {
        String vlan=null; 
        if(_vlanSelPanel.getSelectedVLAN()!=null)
            vlan=_vlanSelPanel.getSelectedVLAN().trim();       
        
        return vlan;
    }
    
    /**
     * Like getVLAN, returns the trimmed field text or null; getMask below follows the same rule.
     */
    public String getIPAddr()
    {
        String ipAddr=null; 
        if(_ipAddr.getStringVal()!=null)
            ipAddr=_ipAddr.getStringVal().trim();       
        
        return ipAddr;
    }

    public String getMask()
    {
        String mask=null; 
        if(_mask.getStringVal()!=null)
            mask=_mask.getStringVal().trim();       
        
        return mask;
    }
    

    /**
     * True only when the status field holds AdminStatus.up, compared by identity; any other value
     * gives false.
     */
    public boolean getAdminStatus()
    {
      
      if(Descr.debugTopo)
          Log.println(new StringBuffer().append("Admin status from enumfield ").append(_status.getVal().getDescr()).toString());
      if (_status.getVal() == AdminStatus.up)
          return true;
      
      return false;
        
    }
    
    public void setVLAN(int vlan)
    {
        _vlan=vlan;
        
    }




    public void constructUI()
    {
        
        if(_dlgType==ADD)
        {
            // The flag passed to VLANSelectionPanel is true only in ADD mode.
            _vlanSelPanel=new VLANSelectionPanel(true,_device);
        } else 
        {
                _vlanSelPanel=new VLANSelectionPanel(false,_device); 
        }
        
        if(_vlanSelPanel!=null)
        {
            _vlanSelPanel.setVlanSelListener(this);
        }
        
        _ipAddr=new IPAddressFieldBD();
        _ipAddr.setAlias("IP Address");
        _ipAddr.setWidth(IpAddress_Sample_String);
        
        
        // Only these three masks are offered in the list.
        _mask=new NetmaskComboField(new String[]{"255.0.0.0","255.255.0.0","255.255.255.0"});
                
        _status= AdminStatusField.create("Admin Status",AdminStatus.up);
            
        _status.setWidth(Status_Sample_String);             
         
        
        // Fields are added in display order: VLAN, address, mask, status.
        add(_vlanSelPanel);
        add(_ipAddr);
        add(_mask);
        add(_status);
    
  
    }
    
    /**
     * Requires setVLAN and constructUI first; copies the SVI's VLAN, address, mask and admin
     * status for _vlan into the fields, and leaves the address field unset when the SVI has no
     * primary address.
     */
    public void populateData()
    {
        SVI svi=_msfc.getSVI(_vlan);
        
        if(svi==null) 
        {
            if(Descr.debugTopo)
                Log.println("Got null SVI from datamodel");
         
        }
        
        String vlanID=Integer.toString(_vlan);
    
        _vlanSelPanel.setSelectedVLAN(vlanID);
        
        
       
        if(svi.getPrimIpAddrAsStr()!=null && ! (svi.getPrimIpAddrAsStr().length()==0) )
        {
            _ipAddr.setVal(new IPAddress(svi.getPrimIpAddrAsStr()));
        }
        
        _mask.setVal(svi.getPrimIpMaskAsStr());
        
        // Any admin status other than up is shown as down.
        if(svi._adminStatus==AdminStatus.up)
            _status.setVal(AdminStatus.up);
        else
            _status.setVal(AdminStatus.down);        
    }
    
    
    /**
     * A selection needs no handling here; the checks run in preventVLAN.
     */
    public void vlanSelected(int[] vlan, String panelId)
    {
    }
    
   
    public void preventVLAN(int[] vlans, String id) throws DiceException
    {
               
        
        // Only the first array entry is examined, and a first entry of -1 skips all checks.
        if(vlans[0]==-1)
        	return;
        
        
        if(_dlgType==ADD)
        {
                        
	            VLANConnInfo vc=new VLANConnInfo(_msfc.getServices());
	            // The warning applies only when the VLAN would add another MSFC–firewall VLAN and
	            // the Services model does not allow the multiple-VLAN command.
	            if(vc.shouldWarnForMultipleC6KMSFCFwsmVLANs(_msfc,vlans[0],false) && !_msfc.getServices().isMultipleVlanCommandAllowed())
	            {
	                
	                  Object[] errArgs=new Object[2];
			          errArgs[0]= vc.getMSFCAndFWSMVlans(_msfc);
			          errArgs[1]=Integer.toString(vlans[0]);
			          // A null common-VLAN list returns with no error; one common VLAN uses the
			          // singular text, so existing VLAN 10 and chosen VLAN 20 gives "VLAN 10 is
			          // already configured... Selecting VLAN 20...".
			          int [] commonVlans=vc.getCommVlansBetnMSFCAndFwsm(_msfc);
			          if(commonVlans==null)return;
			        
			          String message="";
			          if(commonVlans.length==1)
			          {
			              message= MessageFormat.format("VLAN {0} is already configured between MSFC and Firewall."+
			                                                " Selecting VLAN {1} will result in multiple VLANs between MSFC and Firewall."+
			                                                " Enabling multiple VLANs is not supported in the Cisco IOS version running on the switch.\nYou may select already configured VLANs for further configuration.",
			                                             	errArgs);
			          } else
			          {
			              message= MessageFormat.format("VLANs {0} are already configured between MSFC and Firewall." +
			              		" Selecting VLAN {1} will result in multiple VLANs between MSFC and Firewall."+
			              		" Enabling multiple VLANs is not supported in the Cisco IOS version running on the Switch.\nYou may select" +
			              		" already configured VLANs for further configuration.",                                              
			                              errArgs);
			              
			             
			              
			          }
			          
			          throw new DiceException(message);
	            }
	              
	              // Even when the firewall check passes, a VLAN that already has an SVI on the
	              // MSFC is rejected with a DiceException.
	              SVI svi=_msfc.getSVI(vlans[0]);
	              
		          if(svi!=null)
		          {		    	    
				           Object[] errArgs=new Object[1];
				       	   errArgs[0]=Integer.toString(vlans[0]);
					  
					       String message=MessageFormat.format("VLAN {0} has an SVI configured on MSFC. Please select another VLAN.",
					                                   errArgs);
					       
					       throw new DiceException(message);
		          }
            
        
        }        
     }
}
