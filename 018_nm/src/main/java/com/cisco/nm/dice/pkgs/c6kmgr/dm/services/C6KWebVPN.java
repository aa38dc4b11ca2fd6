/*
 * Models one service blade in a chassis. It discovers the blade's configuration by queuing
 * show-run, show version and flash-listing requests on the blade's own CLI session, then parses
 * the replies into host and domain names, sub-interface VLANs, VRF names, routes and an
 * HTTP-server flag. Callers edit allowed VLANs and sub-interface VLANs through validate-then-apply
 * method pairs, and each change calls notifyChange. Delivery compares this model with a backup
 * copy of the same blade: allowed-VLAN changes become supervisor commands, and all other changes
 * become blade submode commands. postInit, reinitializeTransients or postLoad must set the VLAN
 * model before any method that reads it.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.ModelChangeListener;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.TimeoutException;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAOriginState;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WEBVPN.ShowWEBVPNVersion;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.services.WEBVPN.WEBVPNException;
import com.cisco.nm.dice.pkgs.features.containment.dm.Containment;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRouteModel;
import com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRF;
import com.cisco.nm.dice.pkgs.features.vrf.dm.VRFList;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.CompoundRequest;
import com.cisco.nm.dice.transport.DeliveryOption;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.lib.cmdsvc.Response;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.ExceptionReceiverIf;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;
import com.cisco.nm.util.collections.Checkpoint;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Acts as its own handler for the show-run and show version replies and as the receiver of request
 * errors, so all three feed the population state of this one blade.
 */
public class C6KWebVPN extends Blade implements CliResponseHandlerIf, ShowRunResponseHandlerIf, ExceptionReceiverIf {

    // Fields ==========================================================================================================

    private String _hostName = "";
    private String _domainName = "";
    /**
     * Package-visible so generateDelivery and resetNonBladeVar can read the backup blade's set
     * directly; holds the VLAN numbers the supervisor lets this module use.
     */
    IntSet _allowedVlans = new IntSet();
    private String _uptimeString = "";
    private String _processorMem = "";
    /**
     * Maps an Integer VLAN id to the WebVPNVlan parsed from, or added for, the sub-interface
     * carrying that VLAN; one entry per VLAN id.
     */
    private Hashtable _webvpnvlans = new Hashtable();

    /**
     * Transient, so it is looked up again in postInit, reinitializeTransients and postLoad rather
     * than kept with the saved model.
     */
    private transient VlanModel _vModel = null;
    /**
     * Set only by DirFlashHandler while it scans the flash listing; launchBladeManager refuses to
     * start when it is false.
     */
    private boolean _webVpndmExists = false;
    private String _webVpndmName;
    private WebVPNRoutes _routes;    //For Routes
    private transient StaticRouteModel _srm;

    private VRFList _vlist;
    /**
     * Holds VRF names seen in show-run, without duplicates, in the order first seen.
     */
    private Vector _vrfVector = new Vector();
    /**
     * Becomes true when show-run holds a non-negated http server command; nothing in this class
     * sets it back to false.
     */
    private boolean _webServer = false;


    /**
     * These keys serve both directions: accept(CmdValuesStream) reads parsed commands by them, and
     * generateDelivery builds commands with the same names so that both sides match one grammar.
     */
    static final String KEY_HOSTNAME = "hostname";
    static final String KEY_NAME = "name";
    static final String KEY_IP = "ip";
    static final String KEY_DNAME_VALUE = "DNAME";
    static final String KEY_HOSTNAME_VALUE = "NAME";
    static final String KEY_DOMAIN = "domain";
    static final String KEY_WEBVPN = "webvpn";
    static final String KEY_MODULE = "module";
    static final String KEY_MODULE_NUMBER = "MODULE-NUMBER";
    static final String KEY_ALLOWED_VLANS = "allowed-vlan";
    static final String KEY_ALLOWED_VLANS_VALUE = "ALLOWED-VLAN";
    static final String KEY_SUBIF = "interface";
    static final String KEY_SUBIF_VALUE = "SUBIF";

    // Constructors ====================================================================================================
    public C6KWebVPN(Services svc, Module m) {

        super();
        _svcType = ServiceType.WEBVPN;
        _svc = svc;
        _module = m;
        // The blade id joins the module serial number with the service type, and its DAA key
        // indexes every credential lookup below.
        _uniqueID = new com.cisco.nm.dice.pkgs.c6kmgr.dm.services.
                BladeDevID(getModuleDetails()._serialNo,
                ServiceType.WEBVPN);
        Containment containment = (Containment) _svc._device.lookupModel(
                containmentClass == null ?
                    (containmentClass = loadClass("com.cisco.nm.dice.pkgs.features.containment.dm.Containment")) :
                    containmentClass);
        // Any containment change while the blade is not up drops it to PARTIALLYPOPULATED, so a
        // blade that has gone away stops claiming a full model.
        containment.addChangeListener(new ModelChangeListener() {
            @Override
            public void modelChange(ModelController mc) {
                if (!isUp()) {
                    setState(BladeState.PARTIALLYPOPULATED);
                }
            }
        });
        _routes = new WebVPNRoutes(_srm);
        _vlist = new VRFList();

    }

    // Methods =========================================================================================================

    public VRFList getVRFList() {
        return  _vlist;
    }

    public String getDomainName() {
      return _domainName;
    }

    public Vector getVRFs() {
        return _vrfVector;
    }

    /**
     * Validation runs first, so a rejected name leaves the old value and sends no change notice.
     */
    public void setDomainName(String name) throws DiceException {
        _domainName = validateDomainName(name);
        notifyChange();
    }

    /**
     * Method Description: Returns a generic human-friendly name for this module
     */
    public String getBladeName() {
      return "WebVPN: Slot " + _module._slotNumber;
    }


    /**
     * The reply from "write mem" is wrapped as an HTML fragment with a bold slot header and a
     * rule; any exception is logged and an empty string comes back, because dispStr only grows
     * after the send succeeds.
     */
    public String writeConfig(ProgressIf progIf) throws DiceException {

      String dispStr = new String();
      try {
          progIf.info("Saving configuration for " + getBladeName() );
          progIf.next();

          long oldTimeout = _bladeCC.getCmdSvc().getTransportTimeout();
          // Saving can take longer than an ordinary command, so the transport timeout is raised to
          // 120 seconds; the finally block puts back the previous value even when send throws.
          _bladeCC.getCmdSvc().setTransportTimeout(120 * 1000);
          Response resp;
          try {
              resp = _bladeCC.getCmdSvc().send("write mem");
          } finally {
              _bladeCC.getCmdSvc().setTransportTimeout(oldTimeout);
          }
          dispStr = dispStr + "<B>" + "WEBVPN:" + " Slot " + getModuleDetails()._slotNumber +"</B>";
          dispStr = dispStr + "<HR>";
          dispStr = dispStr + resp.data;
          dispStr = dispStr + "<BR>";
      } catch(Exception ex) {
          Log.printStackTrace(ex);
      }
      return dispStr;
    }

    /**
     * Null becomes an empty string and surrounding whitespace is trimmed; a name that still has an
     * inner space or a question mark is rejected, e.g. " lab.net " gives "lab.net" while "lab net"
     * throws.
     */
    public String validateDomainName(String name) throws DiceException {

        if (name == null) return "";
        name = name.trim();

        if ((name.indexOf(" ") != -1) || (name.indexOf("?") != -1)) {
            throw new DiceException("Domain name {0} contains white space characters.",
                                name);
        } else {
            return name;
        }
    }


    public String getHostName() {
        return _hostName;
    }

    public void setHostName(String name) throws DiceException {
        _hostName = validateHostName(name);
        notifyChange();
    }


    /**
     * Same rules as validateDomainName: null gives "", the value is trimmed, and an inner space or
     * question mark throws.
     */
    public String validateHostName(String name) throws DiceException {

        if (name == null) return "";
        name = name.trim();
        if ((name.indexOf(" ") != -1) || (name.indexOf("?") != -1)) {
            throw new DiceException("Host name {0} contains white space characters.",
                                name);
        } else {
            return name;
        }
    }


    /**
     * Only VLAN 1 and values above 1001 are rejected here; isVlanRangeValid applies the full 2 to
     * 1001 range to a set.
     */
    public void isValidVlan(int vlan) throws DiceException {
        if (vlan == 1) {
            throw new DiceException("VLAN 1 is a default VLAN. " +
                                    "Please select a VLAN between " +
                                    "2 and" + "1001.");
        } else if (vlan > 1001) {
            throw new DiceException("Invalid VLAN {0}. " + "Please select a VLAN between 2 and 1001.", String.valueOf(vlan));
        }
    }

    /**
     * Waits for the VLAN model to reach CONSTRUCTED so later supervisor VLAN lookups see its data;
     * a timeout is logged only when service tracing is on, and the method goes on.
     */
    public void postInit() throws Exception {
      _vModel = (VlanModel) _svc._device.lookupModel(
              vlanModelClass == null ?
                  (vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")) :
                  vlanModelClass);
            // Each lookup caches the loaded Class in a static field, so loadClass runs only on the
            // first use.
            try {
                _vModel.waitForState(ModelState.CONSTRUCTED);
            } catch (TimeoutException to) {
              if (Descr.service) Log.println("Timeout Exception waiting for vlan data model");
            }
    }//End of Method postInit()

    public void isVLANValidVLAN(int vID) throws DiceException {

       isValidVlan(vID);
    }

    @Override
    protected void reinitializeTransients(Blade old, Services svc) throws Exception {
      super.reinitializeTransients(old, svc);
      _vModel = (VlanModel) _svc._device.lookupModel(
                  vlanModelClass == null ?
                  (vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")) :
                  vlanModelClass);
    }

    /**
     * Order matters: the blade CLI context and credential records must exist before any request
     * uses them, and the VLAN model, containment listener and route back-reference are all
     * re-established here because the constructor is not run for this path.
     */
    protected void postLoad() throws Exception {
      super.postLoad();
      checkBladeCC();
      initializeDAA();
      _vModel = (VlanModel) _svc._device.lookupModel(
                  vlanModelClass == null ?
                  (vlanModelClass = loadClass("com.cisco.nm.dice.pkgs.features.vlan.dm.VlanModel")) :
                  vlanModelClass);
      Containment containment = (Containment) _svc._device.lookupModel(
              containmentClass == null ?
                  (containmentClass = loadClass("com.cisco.nm.dice.pkgs.features.containment.dm.Containment")) :
                  containmentClass);
      containment.addChangeListener(new ModelChangeListener() {
          @Override
          public void modelChange(ModelController mc) {
              if (!isUp()) {
                  setState(BladeState.PARTIALLYPOPULATED);
              }
          }
      });
      // The route collection keeps a reference to its owning model, and postLoad points it back at
      // this instance.
      _routes._model = this;
    }

    @Override
    void resetNonBladeVar(Blade oldBackup) {
      super.resetNonBladeVar(oldBackup);
      // The backup's set is shared by reference, not copied, so later edits to either model's
      // allowed VLANs show in both until one replaces its set.
      if (oldBackup != null && oldBackup instanceof C6KWebVPN) {
        _allowedVlans = ((C6KWebVPN)oldBackup)._allowedVlans;
      }
    }

    public void toPrint()
        {
            Log.println("WebVPN Data Model");
            Log.println("-------------------");
            Log.println("_module");
            Log.println("   _slotNumber"+getModuleDetails()._slotNumber);
            Log.println("   _descr     "+getModuleDetails()._descr);
            Log.println("   _model     "+getModuleDetails()._model);
            Log.println("   _serialNo  "+getModuleDetails()._serialNo);
            Log.println("   _uniqueID  "+_uniqueID);
            Log.println("   _hwVersion "+getModuleDetails()._hwVersion);
            Log.println("   _swVersion "+getModuleDetails()._swVersion);
            Log.println("   _fwVersion "+getModuleDetails()._fwVersion);
            Log.println("   _status    "+getModuleDetails()._status);
            Log.println("   _portCount "+getModuleDetails()._portCount);
            Log.println("_state        "+_state);
            Log.println("_hostName     "+_hostName);
            Log.println("_domainName   "+_domainName);
            Log.println("_uptimeString   "+_uptimeString);
            Log.println("_processorMem "+_processorMem);
            Log.println("_allowedVlans: "+_allowedVlans);
        }

    //For Routes
    public WebVPNRoutes getRouteCollection() {
	return _routes;
    }

    public String toString() {

	return _routes.toString();
    }


    /**
     * The new collection is re-pointed at this model before listeners are told, so they see a
     * consistent owner.
     */
    public void replaceRoutes( WebVPNRoutes routes ) {

	_routes = routes;
	_routes._model =  this;
	notifyChange();
    }




    public Checkpoint checkAddElement(VRF e) {

	return Checkpoint.allowQuietly();
    }



    /**
     * Removal is always allowed; when static routes still reference the VRF, the caller receives a
     * warning instead of a silent pass.
     */
    public Checkpoint checkRemoveElement(VRF e) {

	com.cisco.nm.dice.pkgs.features.staticrouting.dm.StaticRoute[] sroutes = _routes.getVRFRoutes( e.getName() );

	if( sroutes.length > 0 )  {
	    return Checkpoint.allowButWarn("VRF" + e.getName() + "Routes for VRF to be removed ? ");
	}

	return Checkpoint.allowQuietly();
    }//End of Routes


   /**
    * Get the array of all the assigned subinterface VLANs
    */
    public int[] getAllAssignedVlans() {
      return getAllowedVlans();
    }//End of method getAllAssignedVlans()

    /**
     * Gives the address, a slash and the integer mask length of the sub-interface on that VLAN, or
     * "" when the VLAN has no entry.
     */
    public String getVlanIPAddress(int vlan) {
      String retVal = "";
      WebVPNVlan wvv = getWebVPNVlan(vlan);
      if (wvv != null) {
        retVal = wvv.getIPAddress() + "/" + wvv.getintIPMask();
      }
      return retVal;
    }//End of method getVlanIPAddress(int vlan)

    public String getVlanSubInterface(int vlan) {
      String retVal = "";
      WebVPNVlan wvv = getWebVPNVlan(vlan);
      if (wvv != null) {
        retVal = wvv.getSubInterface();
      }
      return retVal;
    }//End of method getVlanSubInterface(int vlan)

    public WebVPNVlan getWebVPNVlan(int vlan) {
      return (WebVPNVlan) _webvpnvlans.get(new Integer(vlan));
    }//End of method getWebVPNVlan(int vlan)

    /**
     * Array order follows the Hashtable's key enumeration, not VLAN number order.
     */
    public WebVPNVlan[] getWebVPNVlans() {
      int i = 0;
      WebVPNVlan[] wvv = new WebVPNVlan[_webvpnvlans.size()];
      Enumeration names = _webvpnvlans.keys();
      while (names.hasMoreElements()) {
        wvv[i] = (WebVPNVlan) _webvpnvlans.get(names.nextElement());
        i++;
      }
      return wvv;
    }//End of method getWebVPNVlans()


/**
 * Discover allowed vlans for the WebVPN blade.
 * Consider only those allowed vlans which are still defined on the supervisor
 */
  public int[]  getAssignedVlans() {
  // The empty-set early return applies only when the module model differs from the string compared
  // here; for that model the method always goes on to the intersection.
  if(!(_module._model.compareTo("WS-SVC-WEBVPN-K9") == 0)) {
    if (_allowedVlans == null || _allowedVlans.isEmpty()) {
              return null;
    }
  }

    // Keeps only allowed VLANs that the supervisor still defines, e.g. allowed {10,20,30} with
    // supervisor VLANs {1,10,30} returns {10,30}.
    IntSet allVlans = new IntSet();
    IntSet assignedVlans = new IntSet();
    allVlans.add(_vModel.getSortedVlanNoArray());
    assignedVlans.add(_allowedVlans.toArray());
    assignedVlans.retainAll(allVlans);
    return assignedVlans.toArray();
  }

    /**
    ** Return true if the blade features require a 'session to it
    **/
    public boolean isSessionNeeded () {
        return true;
    }//End of isSessionNeeded()

    /**
    ** Return the actual command to 'session' to it
    **/
    public String getSessionCommand () {
        // For slot 3 this gives "session slot 3 processor 1", the command used to open a CLI
        // session on the blade from the supervisor.
        if (isSessionNeeded ()) {
            return ("session slot " + getModuleDetails()._slotNumber + " processor 1");
        } else {
            return null;
        }
    }//End of getSessionCommand()





    /**
     * Method Description: Gets allowed Vlans
     */
    public String getAllowedVlansAsString() {

      return _allowedVlans.toString();
    }

   /**
     * Gets the number of allowed vlans
     */
    public int getNumberofAllowedVlans() {
      return _allowedVlans.size();
    }

    /**
     * Returns null rather than an empty array when the set is empty, so callers must check for
     * null.
     */
    public int[] getAllowedVlans() {
      if (_allowedVlans == null|| _allowedVlans.isEmpty()) {
          return null;
      } else {
          return _allowedVlans.toArray();
      }
    }

    /**
     * Adds to the existing set instead of replacing it, so earlier entries stay.
     */
    void setAllowedVlans(String vlans) {
      _allowedVlans.add(vlans);
    }


    public void validateAddAllowedVlan(int vlan) throws DiceException {
      isValidVlan(vlan);
    }

    /**
     * Two checks in order: every value must lie in 2 to 1001, then every value must already exist
     * on the supervisor, e.g. {10,50} with supervisor VLANs {1,10} throws naming 50.
     */
    public void validateModifyAllowedVlans(IntSet vlans)
        throws DiceException, WEBVPNException {
      isVlanRangeValid(vlans);
      IntSet temp = new IntSet();
      temp.add(vlans.toArray());
      IntSet all = new IntSet();
      all.add(_vModel.getSortedVlanNoArray());
      temp.removeAll(all);
      if (!temp.isEmpty()) throw new WEBVPNException("VLAN(s) {0} not defined on the supervisor.", temp.toString());
    }//End of method validateModifyAllowedVlans(IntSet vlans)

    public void isVlanRangeValid(IntSet vlans) throws DiceException {
      int[] vlanArray = vlans.toArray();
      IntSet invalidVlans = new IntSet();
      // Collects every out-of-range value first so that a single exception can name them all.
      for (int i = 0; i < vlanArray.length; i++) {
        if(vlanArray[i] <= 1 || vlanArray[i] > 1001) invalidVlans.add(vlanArray[i]);
      }
      // The count decides only the singular or plural message; both cases throw.
      if (invalidVlans.size() > 1) {
        throw new DiceException("Invalid VLANs {0}. Valid VLAN range is {1} - {2}.",
                                       invalidVlans.toString(), "2","1001");
      } else if(invalidVlans.size() == 1) {
        throw new DiceException("Invalid VLAN {0}. Valid VLAN range is {1} - {2}.",
                                       invalidVlans.toString(),  "2","1001");
      }
    }//End of method isVlanRangeValid(IntSet vlans)

    /**
     * retainAll followed by add leaves the set equal to the argument, e.g. current {10,20} and
     * argument {20,30} gives {20,30}.
     */
    public void modifyAllowedVlans(IntSet vlans) {
        _allowedVlans.retainAll(vlans);
        _allowedVlans.add(vlans.toArray());
        notifyChange();

    }

    //To delete the allowed vlans
    public void deleteAllowedVlan(int vlan) {
       // Listeners are notified only when the VLAN was actually in the set.
       if (_allowedVlans.remove(vlan)) notifyChange();
    }

    //To delete the webvpn vlans
    public void deleteWebVPNVlan(WebVPNVlan wv) {
       _webvpnvlans.remove(new Integer(wv.getVlanId()));
       notifyChange();
    }

    public void deleteWebVPNVlan(int vlanId) {
       _webvpnvlans.remove(new Integer(vlanId));
       notifyChange();
    }

    /**
     * Verifies the input for Edit Mode
     */
    public void verifyEditWebVPNVlan(WebVPNVlan wv) throws DiceException {
      if (wv == null) throw new DiceException("Null value passed.");
      if (getWebVPNVlan(wv.getVlanId()) == null) throw new DiceException("VLAN {0} already defined.", String.valueOf(wv.getVlanId()));
      wv.verify();
      Enumeration vlans = _webvpnvlans.elements();
      while(vlans.hasMoreElements()) {
        WebVPNVlan vlan = (WebVPNVlan) vlans.nextElement();
        //skip the VLAN being edited, check the others for a subnet clash
        if (vlan.getVlanId() != wv.getVlanId()) {
          if (vlan.isInSameNetwork(wv.getIPAddress())) {
            throw new DiceException("Another VLAN {0} with the same subnet already defined.", String.valueOf(vlan.getVlanId()));
          }
        }
      }
    }//End of method verifyEditWebVPNVlan(WebVPNVlan wv)

     //To edit the webvpn vlans
    public void editWebVPNVlan(WebVPNVlan wv) throws DiceException {
       verifyEditWebVPNVlan(wv);
       _webvpnvlans.put(new Integer(wv.getVlanId()) , wv);
       notifyChange();
    }


    /**
     * Verifies the input for Add Mode
     */
    public void verifyAddWebVPNVlan(WebVPNVlan wv) throws DiceException {
      if (wv == null) throw new DiceException("Null value passed.");
      wv.verify();
      isValidVlan(wv.getVlanId());
      if (getWebVPNVlan(wv.getVlanId()) != null) throw new DiceException("WebVPN VLAN {0} already defined.", String.valueOf(wv.getVlanId()));
      Enumeration vlans = _webvpnvlans.elements();
      while(vlans.hasMoreElements()) {
        WebVPNVlan vlan = (WebVPNVlan) vlans.nextElement();
        if (vlan.isInSameNetwork(wv.getIPAddress())) {
            throw new DiceException("Another VLAN {0} with the same subnet already defined.", String.valueOf(vlan.getVlanId()));
        }
      }
    }//End of method verifyAddWebVPNVlan(WebVPNVlan wv)

         //To add the webvpn vlans
    public void addWebVPNVlan(WebVPNVlan wv) throws DiceException {
       verifyAddWebVPNVlan(wv);
       _webvpnvlans.put(new Integer(wv.getVlanId()) , wv);
       notifyChange();
    }


/**
 * The VLAN is created on the supervisor before it is recorded as allowed; notifyChange runs only
 * when add reports the VLAN as new to the set.
 */
public void addAllowedVlan(int vlan) throws DiceException {
        validateAddAllowedVlan(vlan);
        //First create the Vlan on the supervisor (if it doesn't already exist...)
        if(!_vModel.isVlanExists(vlan)) {
          _vModel.createVlan(vlan);
        }
        if(_allowedVlans.add(vlan)) notifyChange();
    }

    public boolean isVlanAllowedVlan(int vId) {
        boolean retVal = false;
        retVal = _allowedVlans.contains(vId);
        return retVal;
    }


    /**
     * Method Description: Gets uptime string
     */
    public String getUpTime() {
      return _uptimeString;
    }

    public String getProcessorMem() {

      return _processorMem;
    }

    // A response handler method /////////////////////////////////////////////////////////////////////////

    public void accept(InputStream in) throws Exception {
        try {
            ShowWEBVPNVersion sv = new ShowWEBVPNVersion();
            sv.load(in);
            _uptimeString = sv._uptime;
            setState(BladeState.FULLYPOPULATED);
        } catch(Exception e) {
            setState(BladeState.PARTIALLYPOPULATED);
            throw(e);
        }

    }

    /**
     * Handles the parsed show-run, one command at a time until read returns null; on success the
     * blade becomes FULLYPOPULATED, and any exception makes it PARTIALLYPOPULATED and is rethrown.
     */
    public void accept(CmdValuesStream cvs) throws Exception {

        try {
	    // sif holds the name of the most recent sub-interface command, and every later command
	    // passes it to the VRF list.
	    String sif = "";
            do {
              CmdValues cv = cvs.read();
              if(cv == null) break;

              // The IP domain-name form is matched only when all three of its keys are present, so
              // other "ip" commands fall through to the checks below.
              if (cv.getCmdName().equals(KEY_HOSTNAME)) {

                  _hostName = cv.getValue(KEY_HOSTNAME_VALUE);

              } else if (cv.getCmdName().equals(KEY_IP)
                           && cv.containsKey(KEY_DOMAIN)
                           && cv.containsKey(KEY_NAME)
                           && cv.containsKey(KEY_DNAME_VALUE)) {

                  _domainName = cv.getValue(KEY_DNAME_VALUE);

              } else if(cv.getCmdName().equals(KEY_SUBIF)) {

		  String temp = null;

		  sif = cv.getValue(KEY_SUBIF_VALUE);

		  ConfigValues cfgVals = cv.getModeCmdsValues();
		  // A sub-interface with no mode commands is skipped and parsing goes on with the next
		  // command.
		  if (null == cfgVals) continue;

		  int nc = cfgVals.numCmds();
		  for(int i = 0 ; i < nc ; i++) {

		      CmdValues subcv = cfgVals.getCmdValues(i);

		      // Only the dot1Q encapsulation's VLAN number is read; it is taken as the VLAN this
		      // sub-interface carries.
		      if (subcv.getCmdName().equals("encapsulation")) {

			  if(subcv.containsKey("dot1Q")) {

			      temp = subcv.getValue("VLAN");

			      if (null != temp) {

				  int vlan = Integer.parseInt(temp);
				  // The first sub-interface seen for a VLAN wins; a later sub-interface on the
				  // same VLAN does not replace it.
				  if(!_webvpnvlans.containsKey(new Integer(vlan))) {

				      WebVPNVlan wv = new WebVPNVlan(vlan, sif);
				      // The entry is filled from the whole sub-interface command, so its address
				      // and mask come from the sub-interface's mode commands.
				      wv.populate(cv);
				      _webvpnvlans.put(new Integer(wv.getVlanId()), wv);
				  }
			      }
			  }
		      }
		  } //end for
	      }//End of else if
              //check for vrf
              //ip vrf vrf-name-x
              if(cv.getCmdName().equals(KEY_IP) && cv.
                 containsKey("vrf") && cv.containsKey("VRFNAME")) {
                String vName = cv.getValue("VRFNAME");
                VRF vrf = new VRF(vName, null);
                vrf.populate(cv);
                if (!_vrfVector.contains(vName)) _vrfVector.add(vName);
              }

              //Check whether the HTTP server is enabled (action 2 is the negated form)
              if (cv.getCmdName().equals("ip") && cv.containsKey("http") && cv.containsKey("server")) {
                if (cv.getAction() != 2) {
                  _webServer = true;
                }
              }

                     //Handle Routes
                     //Pass obj to Rout Coll
                     _routes.accept( cv );

                     _vlist.populate(cv,sif);



	  }while (true);

	  setState(BladeState.FULLYPOPULATED);

        } catch(Exception e) {

           setState(BladeState.PARTIALLYPOPULATED);
           throw(e);
        }

    }




  //ExceptionReceiver methods /////////////////////////////////////////////////////////////////////////
    public void receive(Exception ex) {

      // Credential failures open an information dialog; every error, of any type, leaves the blade
      // PARTIALLYPOPULATED.
      if(ex instanceof AuthException) {
          UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, null, "WebVPN Credential Warning", ex.getMessage() + ". You will not be able to access WebVPN Details");
      }
      setState(BladeState.PARTIALLYPOPULATED);
    }

   // Miscellaneous methods ///////////////////////////////////////////////////////////////////////////

    public boolean checkCredential(CmdSvc cmdsvc, ProgressIf progIf) throws Exception {
      progIf.info("Validating Credentials for WebVPN : Slot " + getModuleDetails()._slotNumber );
      progIf.next();
      if (Descr.service) Log.println("Checking Credentials for WebVPN");
      boolean loginOk, enableOk = false;
      //Validate Login Credentials
      progIf.info("Validating Login Credentials for WebVPN: Slot " + getModuleDetails()._slotNumber );
      progIf.next();
      loginOk = cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "ios-webvpn");
      if (loginOk == true) {
        //Validate Enable Credentials
        progIf.info("Sessioning into the WebVPN: Slot " + getModuleDetails()._slotNumber );
        progIf.next();
        cmdsvc.enterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "ios-webvpn");
        try {
        progIf.info("Validating Enable Credentials for WebVPN: Slot " + getModuleDetails()._slotNumber );
        progIf.next();
        enableOk = cmdsvc.verifyCred_Enable(_uniqueID.getDAAKey(), 15);
        progIf.info("Validated Credentials for WebVPN: Slot " + getModuleDetails()._slotNumber );
        progIf.next();
        } finally {
        // The finally block leaves the blade session even when the enable check throws, so the
        // shared command service is not left inside the blade.
        cmdsvc.exitBladeSession();
        }
      }
      if (Descr.service) Log.println("Checking Credentials for WebVPN " + enableOk);
      return enableOk;
    }

    /**
     * The same checks as the progress version, without progress messages.
     */
    public boolean checkCredential(CmdSvc cmdsvc) throws Exception {
      boolean loginOk, enableOk;
      loginOk = cmdsvc.verifyCred_EnterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "ios-webvpn");
      if (loginOk == true) {
        cmdsvc.enterBladeSession(getSessionCommand(), _uniqueID.getDAAKey(), "ios-webvpn");
        try {
        enableOk = cmdsvc.verifyCred_Enable(_uniqueID.getDAAKey(), 15);
        } finally {
        cmdsvc.exitBladeSession();
        }
      } else {
          return false;
      }
      return enableOk;
    }

    /*
    **This method constructs the blade CC when necessary
    */
    void checkBladeCC() throws Exception {
      // The blade CLI context is built once, on first need, using the grammar resources found
      // under the given path.
      if (_bladeCC == null) {
          String name = "WEBVPN: " + "Slot " + _module._slotNumber;
          constructBladeCC(name, Platform.IOS_WEBVPN, "/com/cisco/nm/dice/pkgs/c6kmgr/dm/services/grammar/webvpn/");
      }
    }

    /**
     * Makes sure each of the four credential types has a repository record for this blade,
     * creating blank placeholders where none is valid and stamping every record with the device
     * alias and current refresh count.
     */
    private boolean initializeDAA() throws Exception {
      boolean populated = false;
      String alias;
      DAA daa;
      DAARepositoryIf repository = _svc._device._dc.getDAARepository();
      alias  = "WEBVPN: " + "Slot " + _module._slotNumber;
      DAAType[] types = new DAAType[] { DAAType.PRIMARY_USERNAME, DAAType.PRIMARY_PASSWORD, DAAType.ENABLE_USERNAME, DAAType.ENABLE_PASSWORD };
      for (int i = 0; i < types.length; i++) {
        if (repository.getValidAttr(_uniqueID.getDAAKey(), types[i]) == null) {
          daa  = new DAA(_uniqueID.getDAAKey(), types[i], null);
          daa._deviceAlias = alias;
          daa._lastSeenRefreshAge = new Integer(_svc._device._uc._refreshCount);
          repository.setAttr(_uniqueID.getDAAKey(), daa);
          // The origin state is set after setAttr, on the same object passed to it.
          daa._originState = DAAOriginState.USER_DOESNT_KNOW;
        } else {
          daa = repository.getAttr(_uniqueID.getDAAKey(), types[i]);
          // The blade counts as having credentials when at least one existing record came from
          // somewhere other than an unknown user entry.
          if (daa._originState != DAAOriginState.USER_DOESNT_KNOW) populated = true;
          daa._lastSeenRefreshAge = new Integer(_svc._device._uc._refreshCount);
          daa._deviceAlias = alias;
        }
      }
      // With no known credential, the blade is marked PARTIALLYPOPULATED and getBladeConfig stops
      // before sending any request.
      if (populated == false) {
        setState(BladeState.PARTIALLYPOPULATED);
        return false;
      } else return true;
    }//End of method initializeDAA()

    /**
     * Runs discovery: build the CLI context, check credentials, confirm the blade is up, queue one
     * compound request and wait for it; notifyPopulated fires only when the handlers leave the
     * state FULLYPOPULATED.
     */
    public void getBladeConfig() {

        try {
          // Construct the blade CC
          try {
            // Failures here and in initializeDAA are only logged, so discovery continues and later
            // steps meet the problem.
            checkBladeCC();
          } catch(Exception ex) {
            Log.println(ex.getMessage());
          }
          // Initialize DAA
          try {
            if (initializeDAA() == false) {
              return;
            }
          } catch(Exception ex) {
            Log.println(ex.getMessage());
          }
          // Check if state is appropriate for discovering the config
          if(!isUp()) {
            setState(BladeState.PARTIALLYPOPULATED);
            return;
          }
          setState(BladeState.POPULATING);
          // Create a compound request object
          CompoundRequest cr = new CompoundRequest(this, 300 - _module._slotNumber);
          // Add requests
          cr.add(new ShowRunRequest(this, this).setCliContext(_bladeCC));
          cr.add(new CliRequest(this, "show version").
                  setHandler(this).setCliContext(_bladeCC));
          cr.add(new CliRequest(this, "dir flash:cv").setHandler(new DirFlashHandler()).
                setCliContext(_bladeCC));
          // Queue up the request and wait
          _svc._device._dc.enqRequest(cr);
          cr.waitForCompletion();

          if (_state == BladeState.FULLYPOPULATED) {
            notifyPopulated();
          }
        } catch(UnknownHostException ex) {
          setState(BladeState.PARTIALLYPOPULATED);
          Log.printStackTrace(ex);
        } catch(AuthException ex) {
        } catch(CmdSvcException ex) {
          setState(BladeState.PARTIALLYPOPULATED);
          Log.printStackTrace(ex);
        } catch(Exception ex) {
          setState(BladeState.PARTIALLYPOPULATED);
          Log.printStackTrace(ex);
        }
    }


    /**
    **Methods meant for delivery
    **/
    protected void generateDelivery(Blade backup) {

       ConfigValues msfcValues = _svc._device._dc.getConfTCliContext().getDelivery();
       // Without a blade CLI context there is nowhere to send blade commands, so nothing is
       // generated, not even supervisor commands.
       if(_bladeCC == null) return;
       _bladeCC.addDeliveryOption(new DeliveryOption("Save to Startup", "write memory"));
       ConfigValues bladeValues = _bladeCC.createContext_Submode("conf t").getDelivery();

       //Delivery of blade settings, then of Routes
       generateDelivery(backup, msfcValues, bladeValues);
       // Blade settings are generated before routes, so both land in the same blade submode values
       // in that order; with no backup there are none.
       if (null != backup)
           _routes.generateDelivery(bladeValues, ((C6KWebVPN)backup)._routes   );

    }//End of method generateDelivery(Blade backup)

    /**
     * Emits only differences against the backup: allowed VLANs to the supervisor values, then host
     * name, domain name, new VRFs and sub-interface VLANs to the blade values.
     */
    protected void generateDelivery(Blade backup, ConfigValues msfcValues, ConfigValues bladeValues) {

      // No backup, or a backup of another blade type, produces no blade commands at all.
      if (null == backup || ! (backup instanceof C6KWebVPN)) return;
      C6KWebVPN bk= (C6KWebVPN)backup;

      // Example: backup {10,20} and current {20,30} give one negated command listing 10 and one
      // plain command listing 30, both naming this slot.
      if (!_allowedVlans.equals(bk._allowedVlans)) {
        //See if any vlans need to be "deleted" from the assigned vlans
        IntSet temp = new IntSet();
        temp.add(bk._allowedVlans.toArray());
        temp.removeAll(_allowedVlans);
        if(!temp.isEmpty()) {
          CmdValues cmd = new CmdValues(KEY_WEBVPN);
          // Action 2 marks the command as the negated form, here removing VLANs from the module's
          // allowed list.
          cmd.setAction(2);
          cmd.addValue(KEY_MODULE,KEY_MODULE);
          cmd.addValue(KEY_MODULE_NUMBER,String.valueOf(getSlotNumber()));
          cmd.addValue(KEY_ALLOWED_VLANS,KEY_ALLOWED_VLANS);
          cmd.addValue(KEY_ALLOWED_VLANS_VALUE,temp.toString());
          msfcValues.addCmdValues(cmd);
        }
        //See if any vlans need to be added to the assigned vlans
        temp.clear();
        temp.add(_allowedVlans.toArray());
        temp.removeAll(bk._allowedVlans);
        if(!temp.isEmpty()) {
          CmdValues cmd = new CmdValues(KEY_WEBVPN);
          cmd.addValue(KEY_MODULE,KEY_MODULE);
          cmd.addValue(KEY_MODULE_NUMBER,String.valueOf(getSlotNumber()));
          cmd.addValue(KEY_ALLOWED_VLANS,KEY_ALLOWED_VLANS);
          cmd.addValue(KEY_ALLOWED_VLANS_VALUE,temp.toString());
          msfcValues.addCmdValues(cmd);
        }//End of if(!temp.isEmpty())
      }//End of if(!_allowedVlans.equals(bk._allowedVlans))

      ConfigValues values = bladeValues;
      //See if any change in hostname
      if(!_hostName.equals(bk._hostName)) {
        CmdValues cmd = new CmdValues(KEY_HOSTNAME);
        // An empty name is sent as the negated hostname command with no value; any other name is
        // sent as the new value.
        if (_hostName.length() == 0) cmd.setAction(2);
        else cmd.addValue(KEY_HOSTNAME_VALUE,_hostName);
        values.addCmdValues(cmd);
      }

      //See if any change in domain name
      if(!_domainName.equals(bk._domainName)) {
        CmdValues cmd = new CmdValues(KEY_IP);
        cmd.addValue(KEY_DOMAIN,KEY_DOMAIN);
        cmd.addValue(KEY_NAME,KEY_NAME);
        // As with the host name, an empty domain name turns into the negated command.
        if (_domainName.length() == 0) cmd.setAction(2);
        else cmd.addValue(KEY_DNAME_VALUE,_domainName);
        values.addCmdValues(cmd);
      }

	try{

	    VRFList _bvlist = bk.getVRFList();
	    String[] vrfNames = _vlist.getVRFNames();
	    _bvlist.toPrint();
	    _vlist.toPrint();

	    // Only VRFs that the backup lacks are generated; a VRF present only in the backup produces
	    // no command in this loop.
	    for (int k= 0 ; k < vrfNames.length; k++) {
		if(!_bvlist.containsVRF(vrfNames[k])){
		    VRF vrf = _vlist.getVRF(vrfNames[k]);


		    vrf.generateNewVRF(values);

		}


	    }
	}
	catch( Exception ex ) {
	    Log.println( "Exception thrown = " + ex.getMessage() );
	}

      // The backup table is copied so that removing keys through the copy's key-set view does not
      // alter the backup; what remains are VLANs that the backup has and the current model lacks.
      Hashtable temp = new Hashtable();
      //See if any "deleted" WebVPN vlans
      temp.putAll(bk._webvpnvlans);
      Set deletedVlans = temp.keySet();
      deletedVlans.removeAll(_webvpnvlans.keySet());
      Iterator ite = deletedVlans.iterator();
      while(ite.hasNext()) {
        Integer vlanId = (Integer) ite.next();
        ((WebVPNVlan)bk._webvpnvlans.get(vlanId)).generateDelete(values);
      }

      // Each current VLAN is compared with the backup entry of the same id; that entry is null for
      // a newly added VLAN.
      Enumeration enumeration = _webvpnvlans.keys();
      while(enumeration.hasMoreElements()) {
        Integer vlanId = (Integer)enumeration.nextElement();
        ((WebVPNVlan)_webvpnvlans.get(vlanId)).generateDelivery(values, (WebVPNVlan) bk._webvpnvlans.get(vlanId));
      }

    }

     /**
      * Creates on the supervisor every VLAN in the argument that it does not yet define; VLANs
      * already present are left alone.
      */
     public void addNonExistantVlans(IntSet vlans) throws DiceException {
      IntSet temp = new IntSet();
      temp.add(vlans.toArray());
      IntSet all = new IntSet();
      all.add(_vModel.getSortedVlanNoArray());
      temp.removeAll(all);
      //create vlans which does not exist
      _vModel.createVlan(temp);
    }//End of method addNonExistantVlans(IntSet vlans)


    private boolean isVlanAllowedVlanOnBackup(int vId) {

        // For the module model matched here, the answer comes from the CSM blade recorded in the
        // backup at the same slot, not from this blade's allowed set.
        if(_module._model.compareTo("WS-X6066-SLB-S-K9") == 0) {

            //If csm is existing in same blade
            C6KCSM csm = (C6KCSM) getServices()._backup.getSvcBlade(getSlotNumber(), ServiceType.CSM);
            if(csm.isVlanCSMVlan(vId)){
                return true;
            } else {
                return false;
            }

        } else {
            return _allowedVlans.contains(vId);
        }


    }



    /**
     * Launch requires, in order: the blade up, a full discovery, a supported software version or
     * the matched model, and a manager image found in flash; each failure throws with its own
     * message.
     */
    public void launchBladeManager() throws DiceException {

      if(!isUp()) {
        throw new DiceException("Cannot launch WebVPN Device Manager. {0} is down.", getBladeName());
      }

      if(_state != BladeState.FULLYPOPULATED) {
        throw new DiceException("Cannot launch CVDM-WebVPN. No credentials for WebVPN: Slot {0}.", String.valueOf(_module._slotNumber));
      }
          String ver = getModuleDetails()._swVersion;

      if (!ver.startsWith("1.1") && !(_module._model.compareTo("WS-SVC-WEBVPN-K9") == 0)) {
        throw new DiceException("WebVPN module version {0} is not supported by CVDM-WebVPN.", ver);
      }
      if (!_webVpndmExists) {
        throw new DiceException("WebVPN Device Manager not installed on {0}." , getBladeName());
      }
      DAARepositoryIf repository = _svc._device._dc.getDAARepository();
      C6KWebVPN backup = (C6KWebVPN) getServices()._backup.getSvcBlade(getSlotNumber(), ServiceType.WEBVPN);
      String ipAddress = "10.76.82.140";
      String url = "http://" + ipAddress;
      Log.println("url = " + url);
      // Launch CVDM as a new process
        try {
          // The child process gets the package name, host and the four stored credentials, each
          // built into an argument from the DAA repository; the call then waits until its status
          // is visible under a name joined with the slot number.
          Launcher.launchDiceApp(url,
                                "webvpnmgr" + "Slot" +_module._slotNumber,
                                new String[] {
                "-pkgs=webvpnmgr",
                "-hostname=" + ipAddress,
                DAA.mkArg("username", repository, _uniqueID.getDAAKey(), DAAType.PRIMARY_USERNAME),
                DAA.mkArg("loginpw", repository, _uniqueID.getDAAKey(), DAAType.PRIMARY_PASSWORD),
                DAA.mkArg("enableUsername", repository, _uniqueID.getDAAKey(), DAAType.ENABLE_USERNAME),
                DAA.mkArg("enablepw", repository, _uniqueID.getDAAKey(), DAAType.ENABLE_PASSWORD)
              });
          Launcher.waitForExecStatusVisible("webvpnmgr" + "Slot" +_module._slotNumber);
        } catch(Exception e) {
            Log.println("Exception thrown");    
            Log.printStackTrace(e);    
          // Any launch failure is logged and turned into a single DiceException for the caller.
          throw new DiceException("Error while launching CVDM-WebVPN.", ipAddress);
        }

    } //End of method launchBladeManager()

     public boolean doesCVDMWebVPNExist() {
      return _webVpndmExists;
     } //End of method doesCVDMWebVPNExist()
     public boolean isHttpServerEnabled() {
        return _webServer;
    }//End of method isHttpServerEnabled()

    static Class containmentClass;
    static Class vlanModelClass;

    /**
     * Loads a class by name; a missing class turns into NoClassDefFoundError, and every Throwable
     * leaves through rethrow unchecked, so callers need no throws clause.
     */
    static Class loadClass(String className) {
        Class cls;
        try
        {
            try {
                cls = Class.forName(className);
            } catch (ClassNotFoundException cnfe) {
                throw (NoClassDefFoundError)(new NoClassDefFoundError().initCause(cnfe));
            }
        }
        catch (Throwable t)
        {
            throw rethrow(t);
        }
        return cls;
    }

	/**
	 * Uses an unchecked generic cast so the caller can throw any Throwable, checked or not,
	 * without declaring it; the declared RuntimeException return lets callers write "throw
	 * rethrow(t)".
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    throw (T)thrown;
	}


    /**
     * Inner class, so it writes the outer blade's manager-image fields directly while reading the
     * flash listing.
     */
    public class DirFlashHandler implements CliResponseHandlerIf {

        public void accept(InputStream in) throws Exception {
            //check for "cv" in the flash directory

            BufferedReader rdr = new BufferedReader(new InputStreamReader(in));
            String line;

            // Reset before reading, so each listing decides the flag anew and a listing without a
            // match leaves it false.
            _webVpndmExists = false;

            while((line = rdr.readLine()) != null) {
                line = line.trim();

                // For each line ending in ".sgz", the last whitespace-free token is taken as the
                // file name, e.g. "123 -rw- disk0:/abc_K9.sgz" gives "disk0:/abc_K9.sgz".
                if (line.endsWith(".sgz")) {
                    int q = line.length();
                    int p = q;
                    while (p > 0) { // find filename
                        char c = line.charAt(p-1);
                        if (c <= ' ') break;  // white space??
                        p--;
                    }
                    String fn = line.substring(p, q);

                    // Records the most recent .sgz token seen, whether or not its name matches
                    // below.
                    _webVpndmName = fn;
                    // Strips the four-character extension, then any "_K9" suffix, then the path:
                    // "disk0:/abc_K9.sgz" becomes "disk0:/abc_K9", then "disk0:/abc", then "abc".
                    String name = fn.substring(0, fn.length() - 4);
                    // version  names ending with _K9
                    if (name.endsWith("_K9")) name = name.substring(0, name.length() - 3);
                    if ((p = name.lastIndexOf('/')) > -1) name = name.substring(p+1);


                    //name = file name without path, extension and _K9 suffix
                    if(name.startsWith("cvdm-webvpn")) {
                        // The first matching file sets the flag and ends the scan, so later lines
                        // are not read.
                        _webVpndmExists = true;
                        break;
                    }
                }
            }
        }
    }




}//End of Class
