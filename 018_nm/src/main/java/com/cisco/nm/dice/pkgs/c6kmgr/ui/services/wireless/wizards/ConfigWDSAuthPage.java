/*
 * A wizard page that collects a RADIUS server's address, key, ports and timeout, plus the names of
 * the client and infrastructure authentication lists, and writes them into the WLSM module's AAA
 * model. load takes the module and its AAA model from the wizard, builds the widgets only on the
 * first call, and then fills them through populateUI. save copies the timeout and key into the to
 * and ke fields. commit pushes those into the global settings, adds a new AAAServer with the port
 * fields or their defaults, and sets both list names on the module. Choosing an IP in the server
 * selector calls back serverIPSelected, which fills the fields from a matching known server or
 * clears them.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.wizards;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.ServerIPSelListener;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.interfaces.ServerIPSelector;
import com.cisco.nm.dice.pkgs.c6kmgr.ui.services.wireless.AuthenListSelector;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServer;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.AAAServerCollection;
import com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm.GlobalSettings;
import com.cisco.nm.uid.base.AnchorType;
import com.cisco.nm.uid.base.BooleanFieldBD;
import com.cisco.nm.uid.base.FieldOption;
import com.cisco.nm.uid.base.FillType;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.IntegerFieldBD;
import com.cisco.nm.uid.base.LayoutConstraints;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.util.IPAddress;
import com.cisco.nm.util.Log;

import java.util.Enumeration;

public class ConfigWDSAuthPage extends AbstractWLSMWizardPage implements ServerIPSelListener {

	Device           	 _device;
	int                  _stepNumber = 1;
	String               _stepTitle = "Configure Authentication on the WLSM";
    public static final String  IpAddress_Sample_String = "255.255.255.255";
    /**
     * Default ports: populateUI writes them into the port fields on every load, and commit falls
     * back to them when a port field is empty.
     */
    public static int AUTH_PORT = 1645;
    public static int ACCT_PORT = 1646;

    StringFieldBD        _serverType;
    StringFieldBD        _key;
    IntegerFieldBD       _authPort;
    IntegerFieldBD       _acctPort;
    IntegerFieldBD       _timeOut;
    BooleanFieldBD       _clientAuth;

    ServerIPSelector     _serverIpAddrSel;
    AuthenListSelector   _clientAuthListSel;
    AuthenListSelector   _infraAuthListSel;

    GroupBD infraAuth;
    GroupBD bufferGrp;

    /**
     * Working copies of the timeout and key. performLayout seeds them from the global settings,
     * save overwrites them from the fields, and commit and populateUI read them.
     */
    int    to;
    String ke;
    IPAddress     serverIpAddress;
    C6KWLSM        _wlsm;

    AAAModel             _aaaModel;
    AAAServerCollection  _aaaServers;

    public ConfigWDSAuthPage(Device device) {
       _device = device;
       setHelpTag("wlsm_wizard_3wds");
    }

    public void load () {
       _wlsm = ((WLSMSetupWizard)getWizard()).getWLSMModule();
       _aaaModel = _wlsm.getAAAModel();
       _aaaServers = _aaaModel.getAAAServerCollection();

       // The null check on infraAuth keeps the same widgets and their selector state when the page
       // is loaded again; only _wlsm and the AAA references are fetched anew.
       if (infraAuth == null) {
         constructUI();
       }
       populateUI();
    }

    /**
     * Needs _wlsm and _aaaModel set first: the selectors are built with _wlsm, and the closing
     * performLayout call reads _aaaModel.
     */
    public void constructUI() {

       if (getStepTitle() == null) {
          setStepTitle(_stepTitle);
       }

       _serverType = new StringFieldBD();
       _serverType.setAlias("Server Type");
       _serverType.setWidth (IpAddress_Sample_String);

       _key = new StringFieldBD();
       _key.setAlias("Key");
       _key.setWidth(IpAddress_Sample_String);

       _serverIpAddrSel = new ServerIPSelector(_wlsm);
       // Registers this page so that a pick in the selector reaches serverIPSelected.
       _serverIpAddrSel._listener = this;

       _authPort = new IntegerFieldBD();
       _authPort.setAlias("Authorization Port");
       _authPort.setWidth (IpAddress_Sample_String);

       _acctPort = new IntegerFieldBD();
       _acctPort.setAlias("Accounting Port");
       _acctPort.setWidth (IpAddress_Sample_String);

       _timeOut = new IntegerFieldBD();
       _timeOut.setAlias("Timeout(secs)");
       _timeOut.setWidth (IpAddress_Sample_String);

       _clientAuth = new BooleanFieldBD();
       _clientAuth.setAlias("Use same server IP as above for client Authentication");
       _clientAuth.setVal(true);

       _clientAuthListSel = new AuthenListSelector(_device, _wlsm, "Client Authentication");

       _infraAuthListSel = new AuthenListSelector(_device, _wlsm, "Infrastructure Authentication");

       GroupBD infra = new GroupBD();
       // The gridy values stack the rows 0 to 5 in one column: IP selector, server type, key, auth
       // port, accounting port, timeout.
       infra.add(_serverType, new LayoutConstraints().setGridx(0).setGridy(1).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 5, 0 ,0));
       infra.add(_serverIpAddrSel, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 5, 0 ,0));
       infra.add(_key, new LayoutConstraints().setGridx(0).setGridy(2).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 5, 0 ,0));
       infra.add(_authPort, new LayoutConstraints().setGridx(0).setGridy(3).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 5, 0 ,0));
       infra.add(_acctPort, new LayoutConstraints().setGridx(0).setGridy(4).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 5, 0 ,0));
       infra.add(_timeOut, new LayoutConstraints().setGridx(0).setGridy(5).setWeightx(1.0).setWeighty(0.0).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(0, 5, 0 ,0));

       infra._layoutMode = Orientation.VERTICAL;
       infra.setLabel("Configure Radius Server");

       infraAuth = new GroupBD();
       infraAuth.setLabel("AAA");
       infraAuth.add(infra);

       GroupBD authListGrp = new GroupBD();
       authListGrp.setLabel("Configure Authentication Lists");
       authListGrp.add(_clientAuthListSel);
       authListGrp.add(_infraAuthListSel);

       infraAuth.add(authListGrp);

       // Runs last so that infraAuth already holds both subgroups when it is wrapped and handed to
       // constructPage.
       performLayout();

   }

   public int getStepNumber() {
      return _stepNumber;
   }

   public void setStepNumber(int stepNumber) {
      _stepNumber = stepNumber;
   }

   /**
    * Because constructUI runs only once, to and ke are seeded from the global settings only on the
    * first load; later loads keep whatever save stored.
    */
   public void performLayout(){
       bufferGrp = new GroupBD();
       bufferGrp.add(infraAuth, new LayoutConstraints().setGridx(0).setGridy(0).setWeightx(1.0).setWeighty(0.5).setAnchor(AnchorType.NORTHWEST).setFill(FillType.BOTH).setInsets(20, 5, 60, 5));
       constructPage(bufferGrp);
   
       GlobalSettings gblSet = _aaaModel.getGlobalSettings();
       to = gblSet.getTimeout();
       ke = gblSet.getKey();
   }

   /**
    * Empty fields are turned into values commit can use: a blank timeout becomes 0 and a blank key
    * becomes the empty string, so clearing the timeout field commits a timeout of 0.
    */
   public void save() throws Exception {
       if (_timeOut.getVal() != null) {
          to = _timeOut.getVal().intValue();
       } else {
          to = 0;
       }
       if (_key.getStringVal() != null) {
          ke = _key.getStringVal();
          Log.println("key value set");
       } else {
          ke = "";
       }
   }

   /**
    * Commit writes the key and timeout on the GlobalSettings object it read and then stores that
    * object back. Each port falls back separately, so an empty auth field with an accounting value
    * of 1813 gives ports 1645 and 1813.
    */
   public void commit() throws DiceException {
       GlobalSettings gblSet = _aaaModel.getGlobalSettings();
       gblSet.setKey(ke);
       gblSet.setTimeout(to);
       _aaaModel.setGlobalSettings(gblSet);

       int auport;
       if (_authPort.getVal() != null) {
          auport = _authPort.getVal().intValue();
       } else {
          auport = AUTH_PORT;
       }
       int acport;
       if (_acctPort.getVal() != null) {
          acport = _acctPort.getVal().intValue();

       } else {
          acport = ACCT_PORT;
       }
       // The server address comes from the selector's serverIp field, not from serverIpAddress,
       // and the server type is whatever the read-only field holds.
       AAAServer newServer = new AAAServer(_serverIpAddrSel.serverIp, auport, acport, ke, 0, to, _serverType.getVal());
       _aaaServers.addAAAServer(newServer);

       _wlsm.setClientAuthenticationList(_clientAuthListSel.authListName);
       _wlsm.setInfrastructureAuthenticationList(_infraAuthListSel.authListName);
   }


   /**
    * Runs on every load. It shows to and ke again, resets the server type to RADIUS as read-only,
    * and puts the default ports back, replacing any port values set by populateData or typed on an
    * earlier visit.
    */
   public void populateUI() {

       _aaaModel = _wlsm.getAAAModel();

       _aaaModel.getGlobalSettings();

       _key.setVal(ke);
       _timeOut.setVal(to);

         _clientAuthListSel.setAuthenListName(_wlsm.getClientAuthenticationList());
         _infraAuthListSel.setAuthenListName(_wlsm.getInfrastructureAuthenticationList());
         _serverType.setVal("RADIUS");
         _serverType._options.incl(FieldOption.READONLY);
         _authPort.setVal(AUTH_PORT);
         _acctPort.setVal(ACCT_PORT);
   }

   /**
    * Builds ten lines for the wizard summary. Slot 0 is a blank spacer and slot 1 a heading; each
    * later slot shows "label : value", or a "No ..." line when that value is null.
    */
   public PageSummary getSummary() {

      PageSummary pageSummary = new PageSummary();
      String[] summ = new String[10];
      summ[0] = " ";
      summ[1] = "Infrastructure Authentication Configuration on the WLSM :";
      if (_serverType.getStringVal() != null) {
         summ[2] = "Server Type : "+_serverType.getStringVal();
      } else {
         summ[2] = "No Server Type provided";
      }
      if (_key.getStringVal() != null) {
         summ[3] = "Key : "+_key.getStringVal();
      } else {
         summ[3] = "No Key provided ";
      }
      if (_serverIpAddrSel.serverIp != null) {
         summ[4] = "Server Name : "+_serverIpAddrSel.serverIp;
      } else {
         summ[4] = " No Server Name";
      }
      if (_authPort.getVal() != null) {
         summ[5] = "Authorization Port :"+_authPort.getVal();
      } else {
         summ[5] = "No Authorization Port provided";
      }
      if (_acctPort.getVal() != null) {
         summ[6] = "Accounting Port :"+_acctPort.getVal();
      } else {
         summ[6] = "No Accounting Port provided";
      }
      if (_timeOut.getVal() != null) {
         summ[7] = "Time Out : "+_timeOut.getVal();
      } else {
         summ[7] = "No Timeout value provided";
      }
      if (_clientAuthListSel.authListName != null) {
         summ[8] = "Client Authentication List :"+_clientAuthListSel.authListName;
      } else {
         summ[8] = "No Client Authtentication List provided";
      }
      if (_infraAuthListSel.authListName != null) {
         summ[9] = "Infrastructure Authentication List :"+_infraAuthListSel.authListName;
      } else {
         summ[9] = "no Infrastructure Authentication List provided";
      }

      pageSummary._summary = summ;

      return pageSummary;
   }

   /**
    * A non-null pick is parsed into serverIpAddress and used to look up stored settings; a null
    * pick clears the fields.
    */
   public void serverIPSelected(String serverip) 
   {
      Log.println("In serverIPSelected ...");
      if( serverip != null )
      {
         serverIpAddress = new IPAddress(serverip);
         populateData(serverip);
      } else {
         clear();
      }
   }

   /**
    * Leaves the server type and both list selectors as they are. The nulls set here become timeout
    * 0, an empty key and the default ports once save and commit run.
    */
   public void clear() {
      _authPort.setVal(null);
      _acctPort.setVal(null);
      _timeOut.setVal(null);
      _key.setVal(null);
   }

   /**
    * Does a linear scan comparing the picked string with each server's name. Every match
    * overwrites the fields, so the last match wins; with no match, or no collection at all, the
    * fields keep their current values.
    */
   public void populateData(String serverip)
   {
      if( _aaaServers.getAAAServers() != null )
      {
         Enumeration e = _aaaServers.getAAAServers().elements();
         while (e.hasMoreElements()) {
		  AAAServer baaaServer = (AAAServer)e.nextElement();
          if (serverip.equals(baaaServer.getServerName()) ) {
		 	 _authPort.setVal(baaaServer.getAuthPort());
		 	 _acctPort.setVal(baaaServer.getAcctPort());
	 	 	 _timeOut.setVal(baaaServer.getTimeout());
	 	 	 _key.setVal(baaaServer.getKey());
          }
         }
      }
   }

}
