/*
 * Wizard step that wraps a WLSMPanel for the optional wireless network settings on the supervisor.
 * load takes the WLSM module from the wizard and builds the panel only while _page is null. save
 * runs the panel's network validation, commit calls its getData, and getSummary reads the panel's
 * fields directly, so load must run before any of them.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.WLSMPanel;

public class ConfigMobileNetworkPage extends AbstractWLSMWizardPage
{

    /**
     * Only sets the title and help tag and keeps the device; the panel needs the WLSM module,
     * which load fetches from the wizard.
     */
    public ConfigMobileNetworkPage(Device device)
    {
        
        _stepNumber = 1;
        _stepTitle = "Configure Wireless Network on the Supervisor (Optional)";
       
        _device = device;
        setHelpTag("wlsm_wizard_2mobility");
    }

    public void  load()
    {
        _wlsm = ((WLSMSetupWizard)getWizard()).getWLSMModule();
        if(_page == null) {
            constructUI();
        }
    }

    public void constructUI()
    {
        if(getStepTitle() == null)
            setStepTitle(_stepTitle);
        // The panel is created for this page's WLSM module with the arguments -1 and 3, and builds
        // its own widgets before being placed on the page.
        _page = new WLSMPanel(_wlsm,-1, 3);
        _page. constructUI();
         performLayout();
    }

 
    public int getStepNumber()
    {
        return _stepNumber;
    }

    public void setStepNumber(int stepNumber)
    {
        _stepNumber = stepNumber;
    }

    public void performLayout()
    {
       
        constructPage(_page);
       

    }

    
    public void save()
        throws Exception
    {
        //validate the user input and/or throw an exception
        
        _page.validateNetworkData();
    }

    public void commit()
        throws Exception
    {
        
        _page.getData();
    }
   
 

    /**
     * Fills a 15-entry array: entries 0, 1 and 3 to 10 are set, and entries 2 and 11 to 14 stay
     * null. Each of the three flags yields an Allowed or Not Allowed entry. Each value entry falls
     * back to a not-provided text when its field is null; an MTU of 1500 shows as IP MTU : 1500.
     */
    public PageSummary getSummary()
    {
        PageSummary pageSummary = new PageSummary();
        String summ[] = new String[15];
        summ[0] =" ";
        String header = "Wireless Network Configuration on the Supervisor: ";
        summ[1] = header;
        if(_page._allowBroadcast.getVal())
          summ[3] =  "Broadcast Allowed";
        else summ[3] =  "Broadcast Not Allowed";
        if(_page._allowStaticIp.getVal())
          summ[4] =  "Trust Allowed";
        else summ[4] =  "Trust Not Allowed";
        if(_page._snoopDhcp.getVal()) 
             summ[5] = "DHCP Snooping Allowed";
        else summ[5] = "DHCP Snooping Not Allowed";
        if(_page._tunnelIntfNum._interface.getVal() != null)
            summ[6] = "Tunnel Interface ID : " + _page._tunnelIntfNum._interface.getVal();
        else summ[6] = "No Tunnel Interface ID provided";
        if(_page._intMTU.getVal() != null)
            summ[7] = "IP MTU : " + _page._intMTU.getVal().intValue();
        else summ[7] = "No IP MTU Value provided";
        if(_page._tunnelIpAddr.getStringVal() != null)
            summ[8] = "Tunnel IP Address :" + _page._tunnelIpAddr.getStringVal();
        else summ[8] = "No Tunnel IP Address provided";
        if(_page._mask.getStringVal() != null)
            summ[9] = "IP Mask : " + _page._mask.getStringVal();
        else summ[9] = "No IP Mask provided";
        if(_page._desc.getVal() != null)
            summ[10] = "Description : "+_page._desc.getVal();
         else summ[10] = "No Desciption provided";
 
        pageSummary._summary = summ;

        return pageSummary;
    }


    
    
    int _stepNumber;
    String _stepTitle;
    
    public  static int WIZ = 3;
 
    
    Device _device;
    
    C6KWLSM  _wlsm;
    /**
     * Panel holding all of this page's widgets; null until the first load.
     */
    WLSMPanel  _page;
   
}
