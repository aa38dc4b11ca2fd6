/*
 * A wizard page that asks for the WLSE server IP address and embeds a group for the WLSM's SNMP
 * settings. load takes the module from the wizard, builds the widgets once and then calls
 * populateUI. save refuses to go on without an IP address. commit writes the address onto the
 * module, or onto the settings group's clone of the module when that group reports changes.
 * getSummary reports the address and whether the SNMP settings changed.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.Constants;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IPAddressFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.util.IPAddress;

public class ConfigWLSESNMPSettingsPage extends AbstractWLSMWizardPage {

	Device             _device;
	int                _stepNumber = 1;
	String             _stepTitle = "Configure the WLSE and SNMP Settings (Optional)";
   public static final String IpAddress_Sample_String = "255.255.255.255";
   String             _pageDescription = "Specify the IP address of the WLSE server to which the WDS " + 
                                         "will communicate for the purposes of Radio Management";
   GroupBD            grp;
   IPAddressFieldBD   _wlseIpAddr;
   C6KWLSM            _wlsm;
   WLSMSNMPSettingsGrp _wlsmsnmp;
	IPAddress          _wlseIp;
	
	public ConfigWLSESNMPSettingsPage(Device device) {
		_device = device;
      setHelpTag("wlsm_wizard_4wlse");
	}

    public void load () {

       _wlsm = ((WLSMSetupWizard)getWizard()).getWLSMModule();

       // The grp check means the page is built only on the first load, so the starting IP is read
       // from the module only once.
       if (grp == null) {
         constructUI();
       }
       populateUI();
    }

   public void constructUI() {
      
      // Title and description are set only when none is set yet, so values given from outside are
      // kept.
      if (getStepTitle() == null)
         setStepTitle(_stepTitle);
         
      if (getDescription() == null) 
         setDescription(_pageDescription, Constants.Wizard_Descr_sampleString);
      
      _wlseIpAddr = new IPAddressFieldBD();
      _wlseIpAddr.setAlias("WLSE IP Address");
      _wlseIpAddr.setWidth (IpAddress_Sample_String);
      
      GroupBD wlseGrp = new GroupBD();
      wlseGrp.setLabel("Configure WLSE for WDS");
      wlseGrp.add(_wlseIpAddr);

      grp = new GroupBD();
      grp._layoutMode = Orientation.VERTICAL;
      grp.add(wlseGrp, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0)
              .setAnchor(AnchorType.NORTHWEST).setFill(FillType.HORIZONTAL).setInsets(30,5,5,5));


      // The settings group gets the module here, and its _dataChanged flag and _clonewlsm are read
      // at commit time.
      _wlsmsnmp = new WLSMSNMPSettingsGrp(_wlsm);
      grp.add(_wlsmsnmp, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(1.0)
              .setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(5,5,30,80));

      _wlseIp = _wlsm.getWlseIpAddress();

      performLayout();
   }

   /**
    * Shows _wlseIp and reads it back from the field; because save updates _wlseIp, a revisited
    * page shows the last saved address rather than the module's.
    */
   public void populateUI() {
      _wlseIpAddr.setVal(_wlseIp);
      _wlseIp = _wlseIpAddr.getVal();
   }


   public int getStepNumber() {
      return _stepNumber;
   }

   public void setStepNumber(int stepNumber) {
      _stepNumber = stepNumber;
   }

   public void performLayout(){
           constructPage(grp);
   }

   /**
    * A blank address throws before _wlseIp is touched, so the last good value stays in place.
    */
   public void save() throws Exception {
      if (_wlseIpAddr.getVal() == null) {
        throw new DiceException("Please specify a valid WLSE IP Address");
      }
      _wlseIp = _wlseIpAddr.getVal();
   }

   /**
    * When the SNMP group has changed, the page's _wlsm is swapped for the group's clone, so the
    * address goes onto that clone and any later use of _wlsm here refers to it. The address is
    * read straight from the field, not from _wlseIp.
    */
   public void commit() throws DiceException {
      if (_wlsmsnmp._dataChanged) {
         _wlsm = _wlsmsnmp._clonewlsm;
      }
      _wlsm.setWlseIpAddress(_wlseIpAddr.getVal());
   }

   /**
    * Four lines: a blank spacer, a heading, the address as the field shows it, and one SNMP status
    * line chosen by the group's change flag.
    */
   public PageSummary getSummary() {
      PageSummary pageSummary = new PageSummary();
      String[] summ = new String[4];
      summ[0] = " ";
      summ[1] = "WLSE and SNMP Settings configuration changes :";
      summ[2] = "WLSE IP Address :"+_wlseIpAddr.getStringVal();
      if (_wlsmsnmp._dataChanged){
     summ[3] = "SNMP Settings changed";
      } else {
      summ[3] = "No change in SNMP settings";
      }
      pageSummary._summary = summ;
      return pageSummary;
   }
	
}
