/*
 * Holds a switch's VLAN table and VTP settings, fills them from device command output, checks
 * requested edits and turns the difference from a backup copy into configuration commands. init
 * queues five show commands, waits for all of them and for the interface model, marks protected
 * VLANs read-only and moves the model to CONSTRUCTED. The two accept methods are the response
 * handlers for the running-config and VTP password output. Edits go through the validate and set
 * methods, which throw DiceException, often one that bundles several sub-exceptions.
 * generateDelivery then compares this model with _backup and writes VTP and VLAN commands into the
 * delivery context. Whether a VLAN is layer 3 is taken from the interface model, not from the
 * table.
 */
package com.cisco.nm.dice.pkgs.features.vlan.dm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.ModelState;
import com.cisco.nm.dice.base.Status;
import com.cisco.nm.dice.pkgs.base.dm.abstractversion.AbstractVersionModel;
import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.c6kmgr.dm.system.SystemModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.InterfaceModel;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Access;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.L2Trunk;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.SVI;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.ServicesConnectorIf;
import com.cisco.nm.dice.pkgs.features.stp.dm.StpModel;
import com.cisco.nm.dice.transport.CliRequest;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.dice.transport.CmdValuesStream;
import com.cisco.nm.dice.transport.ExtendedCmdValues;
import com.cisco.nm.dice.transport.Request;
import com.cisco.nm.dice.transport.ShowRunRequest;
import com.cisco.nm.dice.transport.ShowRunResponseHandlerIf;
import com.cisco.nm.util.Cloner;
import com.cisco.nm.util.Helper;
import com.cisco.nm.util.IntSet;
import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Instances are copied with Cloner.deepClone in cloneModel, so the transient fields below must be
 * set again on each copy through reinitializeTransients or the setters.
 */
public class VlanModel
extends ModelController
implements ShowRunResponseHandlerIf, CliResponseHandlerIf, Serializable {

  /**
   * Bounds used by the range checks: 1 to 1005 is the normal range and 1006 to 4094 is the
   * extended range.
   */
  public static final int MIN_VLAN_NUMBER = 1;
  public static final int MAX_NORMAL_RANGE_VLAN = 1005;
  public static final int MAX_EXT_RANGE_VLAN = 4094;

  /**
   * Also used as the maximum length of a VLAN name in validateVlanName.
   */
  public static final int MAX_VTP_DOMAIN_STR_LEN = 32;
  /**
   * Appears only in the text of the password-length error; validateSetVTPPassword does not enforce
   * it.
   */
  public static final int MIN_VTP_PSWD_LEN = 8;
  public static final int MAX_VTP_PSWD_LEN = 64;

  public static final String IOS_VERSION_12_1_13_E = "12.1(13)E";
  public static final String IOS_VERSION_12_2_SX = "12.2(14)SX";
  public static final String IOS_VERSION_12_2_SY = "12.2(14)SY";


  /**
   * Maps an Integer VLAN number to its Vlan; enumeration order is not sorted, so callers that need
   * order use getSortedVlanNoArray.
   */
  public Hashtable _vlanTbl = new Hashtable();

  /**
   * Set when the instance is built to the range 1002-1005, four VLANs that can never be edited as
   * ordinary VLANs.
   */
  private IntSet _defaultVlans = getDefaultVlans();
  /**
   * Filled by the "show vlan internal usage" handler during init; postProcess and the validators
   * read it.
   */
  private IntSet _internalVlans = new IntSet();
  /**
   * Private VLAN numbers; they make a VLAN read-only and block a change to VTP client or server
   * mode.
   */
  protected IntSet _pVlans = new IntSet();

  /**
   * Optional link to service modules, used for service-blade VLANs and delete checks; every use
   * checks it for null first.
   */
  public transient ServicesConnectorIf _servicesConnector;

  // Transients
  private transient ConfigValues _cli;
  /**
   * Copy of the model before the user's edits; every generate method reads it, so it must be set
   * before generateDelivery or generateVTPClientModeCmds runs.
   */
  public transient VlanModel _backup;
  protected transient InterfaceModel _im;
  protected transient StpModel _spm;
  protected transient SystemModel _systemModel;
  /**
   * Read only in init, to give the CLI parser the device software version before any request is
   * queued.
   */
  protected transient AbstractVersionModel _versionModel;

  /**
   * VTP mode; most checks compare it by reference with the VTPModeType constants.
   */
  public VTPModeType _mode;
  public String _domainName;
  public String _pswd;
  public Status _v2Mode;
  public Status _pruningMode;

  /**
   * Equals the number of requests that init queues.
   */
  protected int nofInitialRequests() {
    return 5;
  }

  public void init() throws Exception {
    if (Env.verbose && Descr.traceVlansDM) Log.println("VlanModel: init: START");

    // Registers a delivery callback on the interface model before any request is sent.
    _im.registerVlanDeliveryCallback(new VlanDeliveryCallback(this));

    if (Env.verbose) Log.println("VlanModel is waiting version model to be complete..");
    // Sets the parser version first, so the responses to the requests queued below are parsed
    // against it.
    _device._dc.getCliContext().setCliParserInfo(_versionModel.getIosVersion());

    // The handler is this object, so the parsed running config arrives in accept(CmdValuesStream).
    ShowRunRequest showRunRequest = new ShowRunRequest(this, 300, this);
    Request rr = _device._dc.enqRequest(showRunRequest);
    if (Env.verbose && Descr.traceVlansDM)
      Log.println("init(): Enqueue request for show run cmd");

    Request rq3 =
    _device._dc.enqRequest(new CliRequest(this, "show vtp status", 300).
                           setHandler(new VtpStatus(this)));
    // Handled by this object through accept(InputStream), which reads the VTP password.
    Request rq4 =
    _device._dc.enqRequest(new CliRequest(this, "show vtp password", 300).
                           setHandler(this));
    // The show vlan handler also receives the show run request handle rr.
    Request rq5 =
    _device._dc.enqRequest(new CliRequest(this, "show vlan", 300).
                           setHandler(new ShVlanHandler(this, rr)));
    // This handler writes straight into _internalVlans.
    Request rq6 =
    _device._dc.enqRequest(new CliRequest(this, "show vlan internal usage", 300).
                           setHandler(new ShVlanInternalHandler(_internalVlans)));

    if (Env.verbose && Descr.traceVlansDM)
      Log.println("Placed request for show vlan cmd ");

    // All five requests run on the device queue; init blocks here until each one has finished.
    rr.waitForCompletion();
    rq3.waitForCompletion();
    rq4.waitForCompletion();
    rq5.waitForCompletion();
    rq6.waitForCompletion();

    // Waits for the interface model as well, because methods such as getVlanType and removeVlan
    // rely on it once this model is CONSTRUCTED.
    if (_im.getState() != ModelState.CONSTRUCTED) {
      if (Env.verbose)
        Log.println("VlanModel is waiting for interface model to be complete..");
      _im.waitForState(ModelState.CONSTRUCTED);
      if (Env.verbose) Log.println("InterfaceModel is complete...");
    }

    // Runs again after accept has already run it, because only now has the internal VLAN response
    // surely arrived, so internal VLANs get their read-only flag.
    postProcess();
    changeState(ModelState.CONSTRUCTED);
    if (Env.verbose) Log.println("VlanModel is CONSTRUCTED");

    if (Env.verbose && Descr.traceVlansDM) {
      Log.println("VlanModel: init: END");
      print();
    }
  }


  /**
   * Deep-copies the model and then fixes the transient links on the copy by pointing them at the
   * original's device models.
   */
  public VlanModel cloneModel() throws Exception {
    VlanModel vmCloned = (VlanModel)Cloner.deepClone(this);
    vmCloned.reinitializeTransients(this);
    return vmCloned;
  }

  /**
   * Only _im, _spm, _systemModel and _servicesConnector are set here; _backup, _cli and
   * _versionModel are not touched.
   */
  protected void reinitializeTransients(ModelController original) {
    _im = (InterfaceModel)((VlanModel)original)._device.getModel(InterfaceModel.class);
    _spm = (StpModel)((VlanModel)original)._device.getModel(StpModel.class);
    _systemModel = (SystemModel)(Object)((VlanModel)original)._device.getModel(SystemModel.class);
    _servicesConnector = ((VlanModel)original)._servicesConnector;
  }

  public void setInterfaceModel(InterfaceModel im) {
    _im = im;
  }

  /**
   * Reads commands from the stream until read returns null, and builds a Vlan for each VLAN number
   * named in a "vlan" command.
   */
  public void accept(CmdValuesStream cvs) throws Exception {

    if (Env.verbose && Descr.traceVlansDM)
      Log.println(".....accept(): response arrived for show run cmd");

    while (true) {
      CmdValues cv = cvs.read();
      if (cv == null) break;
      // Only "vlan" commands that carry a vlanRange value are used; every other running-config
      // command is skipped.
      if (cv.getCmdName().equals("vlan") &&
        cv.containsKey("vlanRange")) {
        if (Env.verbose && Descr.traceVlansDM)  Log.println("Found a vlan cmd in show run: " +
                    cv.getValue("vlanRange"));
        // Expands the range text into single numbers, so a range such as "10-12" gives three Vlan
        // objects, each filled from the same command values.
        IntSet set = new IntSet();
        set.add(cv.getValue("vlanRange"));
        int [] vlans = set.toArray();
        for (int i=0; i < vlans.length; i++) {
          int n = vlans[i];
          Vlan v = new Vlan(n);
          if (Env.verbose && Descr.traceVlansDM)  Log.println("Found vlan "+n);
          v.populate(cv,this);
          // A number seen again replaces the earlier entry.
          _vlanTbl.put(new Integer(n), v);
          if (Env.verbose && Descr.traceVlansDM)  Log.println("Added "+n+" to the vlan model");
        }
      }
    }
    if (Env.verbose && Descr.traceVlansDM)  Log.println("Parsing show run is DONE");
    postProcess();
  }


  /**
   * Reads only the first line of the response; if there is no line, _pswd keeps its old value.
   */
  public void accept(InputStream in) throws Exception {
    BufferedReader br = new BufferedReader(new InputStreamReader(in));
    String s = br.readLine();
    if (s == null) return;
    // The prefix "VTP Password:" is 13 characters long, so substring(13) keeps everything after
    // the colon, including any leading space.
    if (s.indexOf("VTP Password:") == 0) {
        this._pswd = s.substring(13);
    }

    if (Env.verbose && Descr.shVtpCmdTrace) {
        Log.println("Response arrived for show vtp password");
        Log.println("VTP password " + (_pswd != null ? "received" : "not received"));
    }
  }


  /**
   * Sets _readOnlyFlag on every default, private or internal VLAN; it never clears a flag, so
   * running it more than once is harmless.
   */
  private void postProcess() {
    Enumeration e = _vlanTbl.elements();

    while (e.hasMoreElements()) {
      Vlan v = (Vlan) e.nextElement();
      int n = v._number;
      if (isDefaultVlan(n) || isPrivateVlan(n) || isInternalVlan(n))
        v._readOnlyFlag = true;
    }
  }

  public void print() {
    Log.println("VLAN MODEL");
    Log.println("----------");
    Enumeration e = _vlanTbl.elements();

    while (e.hasMoreElements()) {
      Vlan v = (Vlan) e.nextElement();
      v.print();
    }
    Log.println("----------");
  }

  //-----------------------------------------------------------------
  // Delivery methods
  //-----------------------------------------------------------------

  protected void generateDelivery() {

    // VTP commands are written before any VLAN commands. In client mode nothing VTP-related is
    // written here; generateVTPClientModeCmds handles that case.
    if (Env.verbose && Descr.traceVlansDelta)
         Log.println("VLANs generateDelivery START :");
    //
    // VTP configuration commands are generated here only in SERVER or TRANSPARENT mode;
    // VLAN create/modify/delete commands are generated afterwards.
    //
    _cli = _device._dc.getConfTCliContext().getDelivery();

    // The _cli line just above must run first, because every generate helper writes into _cli.
    if (_mode == VTPModeType.server) {
      generateCmdForVtpMode();
      generateCmdForVtpVersion();
      generateCmdForVtpPruning();
      generateCmdsForVtpDomainAndPswd();
    }

    // if current mode is "TRANSPARENT", we need to disable pruning mode if previous mode was "SERVER"
    if (_mode == VTPModeType.transparent) {
      // Pruning is handled before the mode change when leaving server mode. Example: backup is
      // server with pruning enabled and the new state is transparent with pruning disabled, so the
      // pruning command comes first and the mode command follows.
      if (_backup._mode == VTPModeType.server)
        generateCmdForVtpPruning();
      generateCmdForVtpMode();
      generateCmdForVtpVersion();
      generateCmdsForVtpDomainAndPswd();
    }


    generateNewVlanCmd();
    generateNewAndModifiedVlanCmds();
    generateDeletedVlanCmds();

    if (Env.verbose && Descr.traceVlansDelta)
         Log.println("VlanModel generateDelivery END :");
 }

  /**
   * Uses _cli as set by the last generateDelivery, so it must not run before a generateDelivery
   * call.
   */
  public void generateVTPClientModeCmds(){

    // The helpers called here each write a command only when their value differs from _backup.
    if (_mode == VTPModeType.client ) {
      // if old mode is "SERVER" , we need to disable pruning mode
      if (_backup._mode == VTPModeType.server)
        generateCmdForVtpPruning();

      // if old mode is "TRANSPARENT" or "SERVER", we need to set vtp version
      if ((_backup._mode == VTPModeType.server) ||
          (_backup._mode == VTPModeType.transparent) )
        generateCmdForVtpVersion();

      generateCmdForVtpMode();
      generateCmdsForVtpDomainAndPswd();
    }
  }


  /**
   * VLANs missing from the backup table are new and get their creation commands; VLANs found in
   * both get only the commands that generateModifyCmds derives from the backup copy, and nothing
   * when it returns null.
   */
  private void generateNewAndModifiedVlanCmds() {
    Enumeration e = _vlanTbl.elements();

    while (e.hasMoreElements()) {
      Vlan v = (Vlan)e.nextElement();
      Vlan bv = (Vlan)_backup._vlanTbl.get(new Integer(v._number));
      if (bv == null) {
        if (Env.verbose && Descr.traceVlansDelta) {
          Log.println("VLAN "+ v._number + " is a new VLAN created");
          v.print();
        }

        // generateNewCmds may return null, and then nothing is added for that VLAN.
        CmdValues newVlanCmds = v.generateNewCmds();
        if (newVlanCmds != null)
          _cli.addCmdValues(v.generateNewCmds());
        continue;
      }
      CmdValues modifyCmds = v.generateModifyCmds(bv);
      if (modifyCmds != null) {
        if (Env.verbose && Descr.traceVlansDelta)
          Log.println("VLAN " + v._number + " is modified");
        _cli.addCmdValues(modifyCmds);
      }
    }
  }

  /**
   * Gathers every VLAN missing from the backup table into one "vlan" range command with action 1,
   * followed by an "exit" whose timeout depends on how many VLANs are created.
   */
  private void generateNewVlanCmd() {
    IntSet newVlans = new IntSet();

    Enumeration e = _vlanTbl.elements();

    while (e.hasMoreElements()) {
      Vlan v = (Vlan)e.nextElement();
      Vlan bv = (Vlan)_backup._vlanTbl.get(new Integer(v._number));
      // A VLAN is new when its number has no entry in the backup table.
      if (bv == null) newVlans.add(v._number);
    }

    if (newVlans.size() > 0) {
    if (Env.verbose && Descr.traceVlansDelta)
        Log.println("New VLAN(s) " + newVlans.toString(", "));
      // One command covers all new VLANs, so creating many VLANs costs a single device command.
      CmdValues cmd = new CmdValues("vlan");
      cmd.addValue("vlanRange", String.valueOf(newVlans.toString()));
      cmd.setAction(1);
      _cli.addCmdValues(cmd);

      // Integer division grows the timeout in steps of 5000 for each full 500 VLANs. Example: 1200
      // new VLANs gives 1200 / 500 = 2, then 2 * 5000 + 10000 = 20000, while 499 VLANs gives
      // 10000.
      int timeout = newVlans.size() / 500 * 5000 + 10000; // timeout grows with every 500 new vlans

      if (Env.verbose && Descr.traceVlansDelta)
        Log.println(" Number of NEW vlans = " + newVlans.size() + "  ----  cmd timeout = " + timeout );

      // The exit command carries the computed timeout, so the long wait falls on the step that
      // finishes creating the VLANs.
      ExtendedCmdValues exitcmd = new ExtendedCmdValues("exit", timeout);
      _cli.addCmdValues(exitcmd);
    }
  }


  /**
   * Walks the backup table and gathers the VLANs no longer in the current table into one "vlan"
   * range command with action 2.
   */
  public void generateDeletedVlanCmds() {
    IntSet deletedVlans = new IntSet();

    Enumeration e = _backup._vlanTbl.elements();

    while (e.hasMoreElements()) {
      Vlan bv = (Vlan)e.nextElement();
      Vlan nv = (Vlan)_vlanTbl.get(new Integer(bv._number));
      // A VLAN is deleted when its number is in the backup table but not in the current one.
      if ( nv == null) deletedVlans.add(bv._number);
    }

    if (deletedVlans.size() > 0) {
      if (Env.verbose && Descr.traceVlansDelta)
          Log.println("removed VLAN(s) " + deletedVlans.toString(", "));
      // A fixed timeout of 10800 is used no matter how many VLANs are deleted.
      ExtendedCmdValues cmd = new ExtendedCmdValues("vlan", 10800L);
      cmd.addValue("vlanRange", String.valueOf(deletedVlans.toString()));
      cmd.setAction(2);
      _cli.addCmdValues(cmd);
    }
  }


  /**
   * No command is written when the mode is unchanged or null.
   */
  void generateCmdForVtpMode() {
    if (_mode != _backup._mode && _mode != null) {
      CmdValues modeCmd = new CmdValues("vtp");
      modeCmd.addValue("mode", "mode");
      modeCmd.addValue("vtpMode", _mode.getLabel());
      _cli.addCmdValues(modeCmd);
    }
  }

  /**
   * Assumes _v2Mode is not null whenever it differs from the backup value.
   */
  void generateCmdForVtpVersion() {
    if (_v2Mode != _backup._v2Mode) {
      CmdValues verCmd = new CmdValues("vtp");
      verCmd.addValue("version", "version");
      // A status labelled "Enabled" (any case) gives version "2"; any other label gives "1".
      if (_v2Mode.getLabel().equalsIgnoreCase("Enabled"))
        verCmd.addValue("vtpVer", new String("2"));
      else
        verCmd.addValue("vtpVer", new String("1"));
      _cli.addCmdValues(verCmd);
    }
  }

  /**
   * Writes a pruning command only on change; a "Disabled" status sets action 2, the same action
   * used here for deleted VLANs and for clearing the password.
   */
  void generateCmdForVtpPruning() {
    if (_pruningMode != _backup._pruningMode) {
      CmdValues pruneCmd = new CmdValues("vtp");
      pruneCmd.addValue("pruning", "pruning");
      if (_pruningMode.getLabel().equalsIgnoreCase("Disabled"))
          pruneCmd.setAction(2);
      _cli.addCmdValues(pruneCmd);
    }
  }

  /**
   * The domain command is written only for a non-null domain that differs from the backup domain.
   */
  public void generateCmdsForVtpDomainAndPswd() {
    if (_domainName != null && !_domainName.equals(_backup._domainName)) {
      if (Env.verbose && Descr.traceVlansDelta)
         Log.println("VTP domain modified. Old domain name="
                     + _backup._domainName + " New domain name=" + _domainName);
      CmdValues domainCmd = new CmdValues("vtp");
      domainCmd.addValue("domain", "domain");
      domainCmd.addValue("vtpDomain", _domainName);
      _cli.addCmdValues(domainCmd);
    }

    // A null password never produces a command, so a password cannot be cleared by setting it to
    // null.
    if (_pswd != null && !_pswd.equals(_backup._pswd)) {
      CmdValues pswdCmd = new CmdValues("vtp");
      pswdCmd.addValue("password", "password");
      // An empty password writes the password command with action 2 and no value; a non-empty one
      // sends the value.
      if (_pswd != null && _pswd.length() > 0)
        pswdCmd.addValue("vtpPswd", _pswd);
      else
        pswdCmd.setAction(2);
      _cli.addCmdValues(pswdCmd);
    }
  }


  //-----------------------------------------------------------------
  // Get general info
  //-----------------------------------------------------------------

  public int getTotalNumberOfVlans() {
    // Counts every entry, including default, internal and private VLANs.
    return _vlanTbl.size();
  }

  /**
   * Counts the VLANs numbered 1 to 1005.
   */
  public int getNumberOfVtpVlans() {
    int count = 0;

    Enumeration e = _vlanTbl.elements();

    while (e.hasMoreElements()) {
      Vlan v = (Vlan) e.nextElement();
      if (v._number >= MIN_VLAN_NUMBER && v._number <= MAX_NORMAL_RANGE_VLAN)
        count++;
    }

    return count;
  }


  /**
   * Counts the VLANs numbered 1006 to 4094; any number above 4094 is left out of both counts.
   */
  public int getNumberOfExtVlans() {
    int count = 0;

    Enumeration e = _vlanTbl.elements();

    while (e.hasMoreElements()) {
      Vlan v = (Vlan) e.nextElement();
      if (v._number > MAX_NORMAL_RANGE_VLAN && v._number <= MAX_EXT_RANGE_VLAN)
        count++;
    }

    return count;
  }

  /**
   * Copies the numbers in table order and then sorts them ascending, because Hashtable enumeration
   * order is not defined.
   */
  public int[] getSortedVlanNoArray() {
    int[] vlanArray = new int[_vlanTbl.size()];
    int i = 0;
    Enumeration e = _vlanTbl.elements();
    while (e.hasMoreElements()) {
      vlanArray[i] = ((Vlan) e.nextElement())._number;
      i++;
    }
    Arrays.sort(vlanArray);
    return vlanArray;
  }


  //-----------------------------------------------------------------
  // VLAN interface
  //-----------------------------------------------------------------

  public Vlan[] getVlans() {
    // The array follows table enumeration order and holds the model's own Vlan objects.
    Vector vec = new Vector();

    Enumeration e = _vlanTbl.elements();

    while (e.hasMoreElements())
      vec.addElement(e.nextElement());

    Vlan[] vlansArray = new Vlan[vec.size()];
    vec.copyInto(vlansArray);
    return vlansArray;
  }


  /**
   * This method and the port methods below all pass the question on to the interface model.
   */
  public L2Interface[] getSwitchPorts(int vlanNo) {
    return _im.getSwitchPorts(vlanNo);
  }

  public String getPortsAsStr(int vlanId) {
    return _im.getSwitchPortsAsStr(vlanId);
  }

  /**
   * A null array from the interface model counts as zero ports.
   */
  public int getNumberOfAccessPorts(int vlanId) {
    L2Access[] accessPorts = _im.getAccessPorts(vlanId);
    return accessPorts != null ? accessPorts.length : 0;
  }

  public String getAccessPortsAsStr(int vlanId) {
    return _im.getAccessPortsAsStr(vlanId);
  }

  public int getNumberOfTrunkPorts(int vlanId) {
    L2Trunk[] trunkPorts = _im.getTrunkPorts(vlanId);
    return trunkPorts != null ? trunkPorts.length : 0;
  }

  public String getTrunkPortsAsStr(int vlanId) {
    return _im.getTrunkPortsAsStr(vlanId);
  }


  /**
   * Returns null when the number is not in the table.
   */
  public Vlan getVlan(int vlanNo) {
    Object o =_vlanTbl.get(new Integer(vlanNo));
    return o != null ? (Vlan) o : null;
  }


  /**
   * Read-only VLANs are left out; each of the rest counts as layer 2 when the interface model has
   * no matching "Vlan" interface.
   */
  public int getTotalNumberOfLayer2Vlans() {
     int totalLayer2Vlans = 0;

     Enumeration e = _vlanTbl.elements();

     while (e.hasMoreElements()) {
         Vlan v = (Vlan)e.nextElement();
         // getVlanType is called for each VLAN, so the result depends on the interface model's
         // current state.
         if ((!v.isReadOnly()) && (getVlanType(v._number) == VlanType.layer2))
           totalLayer2Vlans++;
      }

      return totalLayer2Vlans;
  }


  public int getTotalNumberOfLayer3Vlans() {
     int totalLayer3Vlans = 0;

     Enumeration e = _vlanTbl.elements();

     while (e.hasMoreElements()) {
         Vlan v = (Vlan)e.nextElement();
         if ((!v.isReadOnly()) && (getVlanType(v._number) == VlanType.layer3))
           totalLayer3Vlans++;
      }

      return totalLayer3Vlans;
  }


  /**
   * Builds a new set from the flags that postProcess set, so the caller may change it without
   * affecting the model.
   */
  public IntSet getReadOnlyVlans() {
    IntSet s = new IntSet();
    Enumeration e = _vlanTbl.elements();

    while (e.hasMoreElements()) {
      Vlan v = (Vlan) e.nextElement();
      if (v._readOnlyFlag)
        s.add(v._number);
    }
    return s;
  }


  /**
   * Layer 3 exactly when the interface model has an interface named "Vlan" plus the number, for
   * example "Vlan10" for VLAN 10.
   */
  public VlanType getVlanType(int vlanId) {
   return _im.getIntf("Vlan"+vlanId) != null ? VlanType.layer3 : VlanType.layer2;
  }

  public String getVlanTypeAsStr(int vlanId) {
    return _im.getIntf("Vlan"+vlanId) != null ? VlanType.layer3.getDescr() :
                                                VlanType.layer2.getDescr();
  }

  /**
   * True when the interface model finds an interface that carries this crypto VLAN id.
   */
  public boolean isCryptoVlan(int vlanId) {
    return _im.getIntfWithCryptoVlanId(vlanId) != null;
  }


  /**
   * Returns null when there is no connector or it reports no VLANs; otherwise the array is aligned
   * with the connector's ids and holds null for any id missing from the table.
   */
  public Vlan[] getServiceVlans() {
    if (_servicesConnector != null) {
      int[] sVlans = _servicesConnector.getAllExistingSvcBladeVlans();
      if (sVlans != null && sVlans.length > 0) {
        if (Env.verbose) {
          IntSet svcVlanSet2 = new IntSet();
          svcVlanSet2.add(sVlans);
        }

        // A slot stays null when the connector names a VLAN that the table does not hold.
        Vlan[] svcVlans = new Vlan[sVlans.length];
        for (int i=0, n = sVlans.length; i < n; i++)
            svcVlans[i] = (Vlan)_vlanTbl.get(new Integer(sVlans[i]));
        return svcVlans;
      }
    }
    return null;
  }


  /**
   * Unlike getServiceVlans, this always returns a set, which is empty when there is no connector
   * or no VLANs.
   */
  public IntSet getServiceVlanIds() {
    IntSet serviceVlans = new IntSet();
    if (_servicesConnector != null) {
      int[] sVlans = _servicesConnector.getAllExistingSvcBladeVlans();
      if (sVlans != null)
        serviceVlans.add(sVlans);
    }
    return serviceVlans;
  }


  /**
   * Returns an empty string when there is no connector.
   */
  public String getBladeNames(int svcVlanId) {
    if (_servicesConnector != null)
        return _servicesConnector.getBladeNames(svcVlanId);
    return "";
  }

  public boolean checkVlan(int vlanNo) {
    return  isVlanExists(vlanNo);
  }

  /**
   * checkVlan gives the same answer; both check only for a key in the table.
   */
  public boolean isVlanExists(int vlanNo) {
    return _vlanTbl.get(new Integer(vlanNo)) != null;
  }

  /**
   * Uses the literal 1, which matches MIN_VLAN_NUMBER.
   */
  public boolean isNormalRangeVlan(int vlanId) {
    return (vlanId >= 1 && vlanId <= MAX_NORMAL_RANGE_VLAN);
  }

  public boolean isExtRangeVlan(int vlanId) {
    return (vlanId > MAX_NORMAL_RANGE_VLAN && vlanId <= MAX_EXT_RANGE_VLAN);
  }

  /**
   * Runs from a field initializer, once for each new instance.
   */
  private IntSet getDefaultVlans() {
    IntSet s= new IntSet();
    s.add(new String("1002-1005"));
    return s;
  }

  /**
   * VLAN 1 is not in this set; validateRemoveVlan checks it on its own.
   */
  public boolean isDefaultVlan(int vlanId) {
    return _defaultVlans.contains(vlanId);
  }

  public boolean isInternalVlan(int vlanId) {
    return _internalVlans.contains(vlanId);
  }

  public boolean isPrivateVlansExist() {
    return getNumberOfPrivateVlans() > 0;
  }

  public int getNumberOfPrivateVlans() {
    return _pVlans.size();
  }

  public IntSet getPrivateVlans() {
    return _pVlans;
  }

  public boolean isPrivateVlan(int vlanId) {
    return _pVlans.contains(vlanId);
  }

  /**
   * False for a VLAN that is not in the table, so callers of this check also reject numbers that
   * do not exist.
   */
  public boolean isEthernetVlan(int vlanId) {
    Object o = _vlanTbl.get(new Integer(vlanId));
    return (o != null) && ((Vlan)o)._mediaType == VlanMediaType.ethernet;
  }


  /**
   * Stops at the first VLAN above 1005; numbers above 4094 also count.
   */
  public boolean isExtVlansExist() {
    Enumeration e = _vlanTbl.elements();

    while (e.hasMoreElements()) {
      Vlan v = (Vlan) e.nextElement();
      int vlanId = v._number;
      if (vlanId > MAX_NORMAL_RANGE_VLAN)
        return true;
    }
    return false;
  }


  //-----------------------------------------------------------------
  // VTP
  //-----------------------------------------------------------------

  public VTPModeType getVTPMode() {
    return _mode;
  }

  public String getVTPModeAsStr() {
    return _mode != null ? _mode.getDescr() : null;
  }

  public String getVTPDomain() {
    return _domainName;
  }

  public String getVTPPassword() {
    return _pswd;
  }

  public Status getVTPV2Mode() {
    return _v2Mode;
  }

  public Status getVTPPruning() {
    return _pruningMode;
  }


  //-----------------------------------------------------------------
  //  Validation
  //-----------------------------------------------------------------


  public void validateCreateVlan(int vlanId) throws DiceException {
    //Can only create vlan if VTP is in server or transparent mode
    if (_mode != VTPModeType.server && _mode != VTPModeType.transparent)
      throw new DiceException("Cannot create new VLAN while VTP is in {0} mode.",
                         _mode.getLabel());

    // The VTP mode check above runs first; the batch version relies on that order to rethrow the
    // mode error before it groups anything else.
    if (isVlanExists(vlanId))
      throw new DiceException("VLAN {0} already exists. Please choose a different number.",
                         String.valueOf(vlanId));

    if (isInternalVlan(vlanId))
      throw new DiceException("Cannot create VLAN {0}. This is an internal VLAN used by the device.",
                         String.valueOf(vlanId));

    // A number outside both ranges fails here; an extended-range number passes only when the
    // system model has extended system ID enabled.
    if (!isNormalRangeVlan(vlanId)) {
      if (!isExtRangeVlan(vlanId))
        throw new DiceException("Invalid VLAN {0}. Valid VLAN range is {1} - {2}.",
                            String.valueOf(vlanId), String.valueOf(MIN_VLAN_NUMBER),
                            String.valueOf(MAX_EXT_RANGE_VLAN));
      // Reads _systemModel, so it must be set before an extended-range VLAN is checked.
      if (!_systemModel._extSysIDEnabled)
        throw new DiceException("Extended System ID is disabled. Please enable it " +
                           "from Switch > Global Settings > Spanning Tree, to " +
                           "create a new extended-range VLAN. ");

    }
  }


  /**
   * Runs the single-VLAN check on each id and groups the failures into one composite exception; a
   * VTP mode failure is rethrown at once instead.
   */
  public void validateCreateVlan(IntSet vlans) throws DiceException {
    if (vlans != null && vlans.size() > 0) {
      int[] vlansArray = vlans.toArray();
      IntSet existingVlans = new IntSet();
      IntSet internalVlans = new IntSet();
      IntSet extRangeVlans = new IntSet();
      IntSet outOfRangeVlans = new IntSet();
      boolean exFlag = false;
      // Example: for {5, 5000} with VLAN 5 present, 5 goes to existingVlans and 5000 to
      // outOfRangeVlans, and the composite holds two sub-exceptions.
      for (int i=0, n = vlans.size(); i < n; i++) {
        try {
          validateCreateVlan(vlansArray[i]);
        } catch (DiceException ex) {
          exFlag = true;

          // Failures are told apart by comparing the base message with the exact text thrown in
          // validateCreateVlan(int), so any change to that text must be made in both places.
          if ((ex.getBaseMessage()).equals("Cannot create new VLAN while VTP " +
                                            "is in {0} mode.")) {
            throw ex;
          } else if ((ex.getBaseMessage()).equals("VLAN {0} already exists. " +
                                                  "Please choose a different number.")) {
            existingVlans.add(vlansArray[i]);
          } else if ((ex.getBaseMessage()).equals("Cannot create VLAN {0}. " +
                                                "This is an internal VLAN used by the device.")) {
            internalVlans.add(vlansArray[i]);
          } else if ((ex.getBaseMessage()).equals("Extended System ID is disabled. Please enable it " +
                                                  "from Switch > Global Settings > Spanning Tree, to " +
                                                  "create a new extended-range VLAN. ")) {
              extRangeVlans.add(vlansArray[i]);
          } else {
            // Any message not matched above, in practice the invalid-range message, falls into the
            // out-of-range group.
            outOfRangeVlans.add(vlansArray[i]);
          }
        }
      }

      if (exFlag) {
        DiceException comEx = new DiceException();

        if (existingVlans.size() > 0)
          comEx.add(new DiceException("VLAN(s) {0} already exist(s).",
                                       existingVlans.toString(", ")));

        if (internalVlans.size() > 0)
          comEx.add(new DiceException("VLAN(s) {0} are used by the device as internal VLAN(s).",
                                       internalVlans.toString(", ")));

        if (extRangeVlans.size() > 0)
          comEx.add(new DiceException("Cannot create VLANs {0} while Extended System ID is disabled. " +
                                      "Please enable it from Switch > Global Settings > Spanning Tree, " +
                                      "to create extended-range VLANs.", extRangeVlans.toString(", ")));

        if (outOfRangeVlans.size() > 0) {
          // A single out-of-range VLAN uses the singular wording and several use the plural.
          comEx.add(outOfRangeVlans.size() == 1 ?
                    new DiceException("Invalid VLAN {0}. Valid VLAN range is {1} - {2}.",
                                      outOfRangeVlans.toString(", "),
                                      String.valueOf(MIN_VLAN_NUMBER),
                                      String.valueOf(MAX_EXT_RANGE_VLAN)):
                    new DiceException("Invalid VLANs {0}. Valid VLAN range is {1} - {2}.",
                                      outOfRangeVlans.toString(", "),
                                      String.valueOf(MIN_VLAN_NUMBER),
                                      String.valueOf(MAX_EXT_RANGE_VLAN)));
        }

        throw comEx;
      }
    }
  }

  /**
   * Any failure of the single-VLAN check puts the id in the result, so in client mode every id
   * given is returned.
   */
  public IntSet getInvalidVlans(IntSet vlans) {
    IntSet retVal = new IntSet();
    if (vlans != null && vlans.size() > 0) {
      int[] vlansArray = vlans.toArray();
      for (int i=0, n = vlans.size(); i < n; i++) {
        try {
          validateCreateVlan(vlansArray[i]);
        } catch (Exception ex) {
          retVal.add(vlansArray[i]);
        }
      }
    }

    return retVal;
  }

  /**
   * Never returns false: it returns true for a valid number and otherwise throws.
   */
  public boolean isVlanRangeValid(int vlanId) throws DiceException {

    if (isNormalRangeVlan(vlanId)) {
      return true;
    } else if (isExtRangeVlan(vlanId)) {
      if (!_systemModel._extSysIDEnabled)
        throw new DiceException("Extended System ID is disabled. Please enable it " +
                           "from Switch > Global Settings > Spanning Tree, to " +
                           "create a new extended-range VLAN. ");
      return true;
    }

    // Reached for 0, negative numbers and anything above 4094.
    throw new DiceException("Invalid VLAN {0}. Valid VLAN range is {1} - {2}.",
                            String.valueOf(vlanId), String.valueOf(MIN_VLAN_NUMBER),
                            String.valueOf(MAX_EXT_RANGE_VLAN));
  }


  /**
   * Returns false for a null or empty set, true when every id passes, and otherwise throws one
   * composite exception.
   */
  public boolean isVlanRangeValid(IntSet vlanIds) throws DiceException {
    if (vlanIds != null && vlanIds.size() > 0) {
      int[] vlansArray = vlanIds.toArray();
      IntSet outOfRangeVlans = new IntSet();
      IntSet extRangeVlans = new IntSet();
      boolean exFlag = false;
      for (int i=0, n = vlanIds.size(); i < n; i++) {
        try {
          isVlanRangeValid(vlansArray[i]);
        } catch (DiceException ex) {
          exFlag = true;
          Log.println(ex.getMessage());
          // Grouping again depends on the exact message text used in isVlanRangeValid(int).
          if ((ex.getBaseMessage()).equals("Extended System ID is disabled. Please enable it " +
                                                "from Switch > Global Settings > Spanning Tree, to " +
                                                "create a new extended-range VLAN. ")) {
            Log.println("found error with vlan - " + vlansArray[i]);
            extRangeVlans.add(vlansArray[i]);
          } else if ((ex.getBaseMessage()).equals("Invalid VLAN {0}. Valid VLAN range is {1} - {2}.")) {
            outOfRangeVlans.add(vlansArray[i]);
          }
        }
      }

      if (exFlag) {
        DiceException comEx = new DiceException();

        if (extRangeVlans.size() > 0) {
          Log.println("Adding ext r vlan error to com ex");
          comEx.add(new DiceException("Cannot create VLANs {0} while Extended System ID is disabled. " +
                                      "Please enable it from Switch > Global Settings > Spanning Tree, " +
                                      "to create extended-range VLANs.", extRangeVlans.toString(", ")));
        }

        if (outOfRangeVlans.size() > 0) {
          comEx.add(outOfRangeVlans.size() == 1 ?
                    new DiceException("Invalid VLAN {0}. Valid VLAN range is {1} - {2}.",
                                      outOfRangeVlans.toString(", "),
                                      String.valueOf(MIN_VLAN_NUMBER),
                                      String.valueOf(MAX_EXT_RANGE_VLAN)):
                    new DiceException("Invalid VLANs {0}. Valid VLAN range is {1} - {2}.",
                                      outOfRangeVlans.toString(", "),
                                      String.valueOf(MIN_VLAN_NUMBER),
                                      String.valueOf(MAX_EXT_RANGE_VLAN)));
        }

        throw comEx;

      }
      return true;
    }

    return false;
  }

  /**
   * Checks creation first, so a bad VLAN number is reported before a bad name.
   */
  public void validateCreateVlan(int vlanId, String vlanName) throws DiceException {
    validateCreateVlan(vlanId);
    validateVlanName(vlanName, vlanId);
  }

  /**
   * The name is trimmed first, so leading and trailing spaces are allowed but any whitespace
   * inside the name is rejected.
   */
  public void validateVlanName(String vlanName, int vlanId) throws DiceException {
    if (vlanName != null) {
      vlanName = vlanName.trim();

      if (vlanName.length() > 0) {
        for (int j = 0; j < vlanName.length(); j++) {
          if (Character.isWhitespace(vlanName.charAt(j)))
            throw new DiceException("VLAN name for VLAN {0} cannot contain a space",
                               String.valueOf(vlanId));
          if (vlanName.charAt(j) == '?')
            throw new DiceException("VLAN name for VLAN {0} cannot contain a question mark (?).",
                               String.valueOf(vlanId));
        }

        // The limit is the 32 characters of MAX_VTP_DOMAIN_STR_LEN, counted after trimming.
        if (vlanName.length() > MAX_VTP_DOMAIN_STR_LEN)
          throw new DiceException("VLAN Name \"{0}\" is too long. Maximum number of characters allowed " +
                             "for name is {1,number,integer}.", vlanName,
                             new Integer(MAX_VTP_DOMAIN_STR_LEN));

        // The name must not match, case-sensitively, the name of any other VLAN in the table; the
        // VLAN's own current name is skipped.
        Enumeration e = _vlanTbl.elements();
        while (e.hasMoreElements()) {
          Vlan v = (Vlan)e.nextElement();
          if (v._number != vlanId) {
            String n = v._name;
            if (vlanName.equals(n))
              throw new DiceException("Cannot assign the name \"{0}\" for VLAN {1}." +
                                 " This name matches the name of VLAN {2}.",
                                 vlanName, String.valueOf(vlanId),
                                 String.valueOf(v._number));
          }
        }
      }
    }

    // If VTP mode the this device is not server or transparent, can't change VlanName
    Vlan v = getVlan(vlanId);
    // Runs even for a null name: renaming an existing VLAN is refused unless VTP is in server or
    // transparent mode.
    if (v != null)
      if (!Helper.areEqual(v._name, vlanName) &&
        _mode != VTPModeType.server &&
        _mode != VTPModeType.transparent)
        throw new DiceException("Cannot edit name of VLAN {0} while VTP is in {1} mode.",
                           String.valueOf(vlanId), _mode.getLabel());
  }

  /**
   * Does nothing for null or empty names; otherwise the two arrays must have the same length,
   * matched by index.
   */
  public void validateVlanName(String vlanNames[], int vlanNos[]) throws DiceException {
    if (vlanNames==null || vlanNames.length==0)
      return;

    // A null id array, or one whose length differs from the name array, is rejected before any
    // name is checked.
    if (vlanNos == null || vlanNames.length != vlanNos.length) {
      throw new DiceException("VLAN name validation was unsuccessful.");
    }

    for (int i = 0, n = vlanNames.length; i < n; i++) {

      String vlanName = vlanNames[i];
      if (vlanName != null && vlanName.length() > 0) {
        validateVlanName(vlanName, vlanNos[i]);
        // Also catches duplicates within the batch. Example: names {"a","b","a"} for VLANs
        // {10,20,30} fails with "VLAN 10 has same name as VLAN 30". This comparison uses the
        // untrimmed names.
        for (int j = i + 1; j < n; j++) {
          if (vlanName.equals(vlanNames[j])) {
            throw new DiceException("VLAN {0} has same name as VLAN {1}.",
                               String.valueOf(vlanNos[i]),
                               String.valueOf(vlanNos[j]));
          }
        }
      }
    }
  }

  /**
   * Refuses a status change on an existing VLAN outside server or transparent mode, and refuses
   * suspend for any extended-range VLAN.
   */
  public void validateVlanState(VlanState state, int vlanId)
                          throws DiceException {
    // If VTP mode the this device is not server or transparent, can't change Vlan state
    Vlan v = getVlan(vlanId);
    if (v != null) {
      // The requested state is turned into a VlanStatus through its label before it is compared
      // with the stored status.
      VlanStatus status = VlanStatus.lookupEnum(state.getLabel());
      if (v._status != status &&
           _mode != VTPModeType.server &&
           _mode != VTPModeType.transparent) {
        throw new DiceException("Cannot edit status of VLAN {0} while VTP is in " +
                           "{1} mode.", String.valueOf(vlanId), _mode.getLabel());
      }
    }

    // State suspended is not valid for vlans > 1005
    if (isExtRangeVlan(vlanId)) {
      // Applies even when the VLAN does not exist yet.
      if (VlanState.suspend == state) {
        throw new DiceException("Extended-range VLAN(s) cannot be in 'suspend' status.");
      }
    }
  }

  /**
   * Checks only the suspend rule for extended-range VLANs; it does not check the VTP mode.
   */
  public void validateVlanState(VlanState state, IntSet vlanIds)
                          throws DiceException {
    if (vlanIds != null) {
      int n = vlanIds.size();
      int[] vlansArray = vlanIds.toArray();
      for (int i=0; i < n; i++) {
        if (isExtRangeVlan(vlansArray[i])) {
          if (VlanState.suspend == state)
            throw new DiceException("Extended-range VLAN(s) cannot be in 'suspend' status.");
        }
      }
    }
  }


  /**
   * VLANs that are not in the table pass; it either returns true or throws at the first rule
   * broken.
   */
  public boolean isVlanSelectable(int vlanId) throws DiceException {
    if (isVlanExists(vlanId)) {
      if (isDefaultVlan(vlanId))
        throw new DiceException("Cannot select default VLAN {0}.", String.valueOf(vlanId));
      if (isPrivateVlan(vlanId))
        throw new DiceException("Cannot select private VLAN {0}.", String.valueOf(vlanId));
      if (isInternalVlan(vlanId))
        throw new DiceException("Cannot select internal VLAN {0}.", String.valueOf(vlanId));
      if (!isEthernetVlan(vlanId))
        throw new DiceException("Cannot select non-Ethernet VLAN {0}.", String.valueOf(vlanId));
    }

    return true;
  }


  /**
   * Each existing id goes into only the first group it matches, in the order default, private,
   * internal, non-Ethernet.
   */
  public boolean isVlanSelectable(IntSet vlanIds) throws DiceException {
    if (vlanIds != null && vlanIds.size() > 0) {
      int[] vlans = vlanIds.toArray();
      IntSet defVlans = new IntSet();
      IntSet priVlans = new IntSet();
      IntSet internalVlans = new IntSet();
      IntSet nonEthVlans = new IntSet();

      for(int i = 0, n = vlans.length; i < n; i ++) {
        int vlanId = vlans[i];
         if (isVlanExists(vlanId)) {
           if (isDefaultVlan(vlanId))
             defVlans.add(vlanId);
           else if (isPrivateVlan(vlanId))
             priVlans.add(vlanId);
           else if (isInternalVlan(vlanId))
             internalVlans.add(vlanId);
           else if (!isEthernetVlan(vlanId))
             nonEthVlans.add(vlanId);
        }
      }

      DiceException compEx = new DiceException();

      if (defVlans.size() > 0)
        compEx.add(new DiceException("Cannot select default VLAN(s) {0}.", defVlans.toString(", ")));
      if (priVlans.size() > 0)
        compEx.add(new DiceException("Cannot select private VLAN(s) {0}.", priVlans.toString(", ")));
      if (internalVlans.size() > 0)
        compEx.add(new DiceException("Cannot select internal VLAN(s) {0}.", internalVlans.toString(", ")));
      if (nonEthVlans.size() > 0)
        compEx.add(new DiceException("Cannot select non-Ethernet VLAN(s) {0}.", nonEthVlans.toString(", ")));

      // Throws only when at least one group was added; otherwise it returns true.
      Exception[] eArr = compEx.getSubExceptions();

      if (eArr != null && eArr.length != 0)
        throw compEx;
    }

    return true;
  }


  /**
   * VLANs that are not in the table pass; default and internal VLANs are not checked here.
   */
  public boolean isVlanEditable(int vlanId) throws DiceException {
    if (isVlanExists(vlanId)) {
      if (isPrivateVlan(vlanId))
        throw new DiceException("Cannot edit private VLAN {0}.", String.valueOf(vlanId));
      if (!isEthernetVlan(vlanId))
        throw new DiceException("Cannot edit non-Ethernet VLAN {0}.", String.valueOf(vlanId));
    }

    return true;
  }


  /**
   * Checks only the VTP mode, for callers that delete VLANs without naming them.
   */
  public void checkVlanDeleteAllowed()
  throws DiceException {
    // If VTP mode the this device is not server or transparent, can't delete VLAN
    if (_mode != VTPModeType.server && _mode != VTPModeType.transparent) {
      throw new DiceException("Cannot delete VLAN(s) while VTP is in {0} mode.",
                       _mode.getLabel());
    }
  }


  /**
   * Checks are made in a fixed order: VTP mode, VLAN 1, default VLANs, media type, private,
   * internal, then the service module and the SVI.
   */
  public void validateRemoveVlan(int vlanId)
                          throws DiceException {

    // If VTP mode the this device is not server or transparent, can't delete VLAN
    if (_mode != VTPModeType.server && _mode != VTPModeType.transparent) {
      throw new DiceException("Cannot delete VLAN {0} while VTP is in {1} mode.",
                           String.valueOf(vlanId), _mode.getLabel());
    }

    // If the vlan is one of default vlans, can't delete it
    if (vlanId == 1) {
      throw new DiceException("Cannot delete VLAN 1. VLAN 1 is a default VLAN.");
    }
    if (isDefaultVlan(vlanId)) {
      throw new DiceException("Cannot delete default VLAN {0}.", String.valueOf(vlanId));
    }

    // Can't delete the vlan if its media type is not ethernet
    if (!isEthernetVlan(vlanId)) {
      // isEthernetVlan is false for a missing VLAN, so removing a number that is not in the table
      // fails here.
      throw new DiceException("Cannot delete non-Ethernet VLAN {0}.", String.valueOf(vlanId));
    }

    // Can't delete the vlan if it's a private vlan
    if (isPrivateVlan(vlanId)) {
      throw new DiceException("Cannot delete private VLAN {0}.", String.valueOf(vlanId));
    }

    if (isInternalVlan(vlanId)) {
      throw new DiceException("Cannot delete internal VLAN {0}.", String.valueOf(vlanId));
    }

    // Let the service module check whether the vlan may be deleted
    if (_servicesConnector != null) {
      // Any exception from the connector's check reaches the caller.
      _servicesConnector.isVlanDeletable(vlanId);
    }

    // For a L3 vlan, its SVI must be deletable too
    if (getVlanType(vlanId) == VlanType.layer3) {
      // For a layer-3 VLAN the interface model must also allow its SVI to be deleted.
      _im.validateDeleteSVI(_im.getSVI(vlanId));
    }
  }


  //-----------------------------------------------------------------
  // Misc
  //-----------------------------------------------------------------

  public void setServicesConnector(ServicesConnectorIf svcConnector) {
    // A null argument is ignored, so a connector once set cannot be cleared through this method.
    if (svcConnector != null)
        _servicesConnector = svcConnector;
  }


  /**
   * Skips notification when the model is not attached to a device.
   */
  public void notifyChange() {
    if (_device != null) super.notifyChange();
  }

  //-----------------------------------------------------------------
  // Modify methods
  //-----------------------------------------------------------------

  public  void createVlan(int vlanId) throws DiceException {
    // Does no validation and replaces any existing entry with a fresh Vlan, so callers run
    // validateCreateVlan first.
    _vlanTbl.put(new Integer(vlanId), new Vlan(vlanId));
    if (Env.verbose && Descr.traceVlansDM)  Log.println("Added vlan "+vlanId+" to the Vlan Model");
    notifyChange();
  }

  /**
   * Notifies once for the whole set instead of once for each VLAN.
   */
  public  void createVlan(IntSet vlans) throws DiceException {
    if (vlans != null && vlans.size() > 0) {
      if (Env.verbose && Descr.traceVlansDM)  Log.println("Addng vlans "+vlans.toString()+" to the Vlan Model");
      int[] vlansArray = vlans.toArray();
      for(int i=0, n = vlansArray.length; i < n; i++) {
        int vlanId = vlansArray[i];
        _vlanTbl.put(new Integer(vlanId), new Vlan(vlanId));
      }
      notifyChange();
    }
  }

  /**
   * Stores the given Vlan objects themselves, keyed by their own numbers.
   */
  public  void createVlan(Vlan[] vlans) throws DiceException {
    if (vlans != null && vlans.length > 0) {
      for(int i=0, n = vlans.length; i < n; i++) {
        Vlan v = vlans[i];
        int vlanId = v._number;
        if (Env.verbose && Descr.traceVlansDM) Log.println("Adding vlan "+vlanId+" to the Vlan Model");
        _vlanTbl.put(new Integer(vlanId), v);
      }
      notifyChange();
    }
  }

  /**
   * Same as createVlan(int), but the new Vlan is built with a name.
   */
  public  void createVlan(int vlanId, String vlanName)
                 throws DiceException {
    _vlanTbl.put(new Integer(vlanId), new Vlan(vlanId, vlanName));
    if (Env.verbose && Descr.traceVlansDM)  Log.println("Added vlan "+vlanId+" to the Vlan Model");
    notifyChange();
  }

  /**
   * Removes the table entry first and then the SVI; getVlanType asks the interface model, so it
   * still sees the SVI after the entry is gone.
   */
  public void removeVlan(int vlanId) throws DiceException {
    _vlanTbl.remove(new Integer(vlanId));
    if (Descr.traceVlansDM)  Log.println("removed vlan "+vlanId+" from the Interface Model");

    if (getVlanType(vlanId) == VlanType.layer3) {
      _im.deleteSVI(vlanId);
      if (Descr.traceVlansDM)  Log.println("removed SVI for vlan "+vlanId+" from the Interface Model");
    }
    notifyChange();
  }

  /**
   * Unlike removeVlan(int), this removes only the table entries and leaves any SVIs in the
   * interface model.
   */
  public  void removeVlan(IntSet vlans) throws DiceException {
    if (vlans != null && vlans.size() > 0) {
      int[] vlansArray = vlans.toArray();
        for(int i=0, n = vlansArray.length; i < n; i++) {
          int vlanId = vlansArray[i];
          _vlanTbl.remove(new Integer(vlanId));
        }
        if (Env.verbose && Descr.traceVlansDM)  Log.println("removed vlan "+vlans.toString(", ")+" from the Interface Model");
        notifyChange();
    }
  }

  /**
   * Asks the interface model whether the SVI it would add or delete is allowed; a null type, or
   * one that matches the current state, checks nothing.
   */
  public void validateSetVlanType(int vlanId, VlanType type) throws DiceException {
    if (type != null) {
      if ((type == VlanType.layer3) && (_im.getIntf("Vlan"+vlanId) == null))
        _im.validateAddSVI(new SVI(vlanId, _im));
      else if ((type == VlanType.layer2) && (_im.getIntf("Vlan"+vlanId) != null))
        _im.validateDeleteSVI(_im.getSVI(vlanId));
    }
  }

  /**
   * Mirrors validateSetVlanType: adds an SVI for layer 3 when none exists and deletes it for layer
   * 2 when one exists.
   */
  public void setVlanType(int vlanId, VlanType type) throws DiceException {
    if (type != null) {
      if ((type == VlanType.layer3) && (_im.getIntf("Vlan"+vlanId) == null))
      _im.addSVI(new SVI(vlanId, _im));
      else if ((type == VlanType.layer2) && (_im.getIntf("Vlan"+vlanId) != null))
      _im.deleteSVI(_im.getSVI(vlanId));
    }
  }

  /**
   * Transparent mode is always allowed; client and server are refused while any private VLAN
   * exists.
   */
  public void validateSetVTPMode(VTPModeType mode) throws DiceException {
    if (mode == null)
      throw new DiceException("Specify VTP mode.");
    else if ((mode == VTPModeType.client || mode == VTPModeType.server) && isPrivateVlansExist())
      throw new DiceException("Private VLANs exist on device. VTP mode " +
      "cannot be changed to {0}.", mode.getLabel());
  }

  /**
   * The domain must be 1 to 32 characters.
   */
  public void validateSetVTPDomain(String domain) throws DiceException {
    if (domain == null || domain.length() == 0)
      throw new DiceException("Specify VTP domain.");
    if (domain.length() > MAX_VTP_DOMAIN_STR_LEN)
      throw new DiceException("VTP domain name is too long. Domain name cannot " +
      "exceed {0,number,integer} characters.", new Integer(MAX_VTP_DOMAIN_STR_LEN));
  }

  /**
   * Null is accepted and only the upper limit is enforced.
   */
  public void validateSetVTPPassword(String pswd) throws DiceException {
    if (pswd != null && pswd.length() > MAX_VTP_PSWD_LEN)
      throw new DiceException("VTP password is too long. VTP password length " +
      "should be between {0,number,integer} and {1,number,integer} characters.",
      new Integer(MIN_VTP_PSWD_LEN), new Integer(MAX_VTP_PSWD_LEN));
  }

  /**
   * Compares the requested status with the current one by reference; any change is refused unless
   * the requested mode is server.
   */
  public void validateSetVTPPruning(Status pruningStatus, VTPModeType mode) throws DiceException {
    if (_pruningMode != pruningStatus && mode != VTPModeType.server)
      throw new DiceException("VTP pruning cannot be modified when VTP mode is " +
      "not Server mode.");
  }

  /**
   * Each setter that validates does so before assigning, so a rejected value leaves the field
   * unchanged.
   */
  public void setVTPMode(VTPModeType mode) throws DiceException {
    validateSetVTPMode(mode);
    _mode = mode;
  }

  public void setVTPDomain(String domain) throws DiceException {
    validateSetVTPDomain(domain);
    _domainName = domain;
  }

  public void setVTPPassword(String pswd) throws DiceException {
    validateSetVTPPassword(pswd);
    _pswd = pswd;
  }

  /**
   * Assigns without calling validateSetVTPPruning; callers check first.
   */
  public void setVTPPruning(Status pruningStatus) throws DiceException {
    _pruningMode = pruningStatus;
  }

  public void setVTPV2Mode(Status v2Status)  {
    _v2Mode = v2Status;
  }

  /**
   * Scans 1 to 1004 and returns the first number that is not in the table, not a default VLAN and
   * not the excluded one. Example: with VLANs 1, 2 and 3 present and 4 excluded, it returns 5.
   */
  public int getNextUnusedVlan(int excludeVlan) throws DiceException {
    // The bound is exclusive, so 1005 is never returned, and internal and private sets are not
    // checked.
    for (int i = 1; i < MAX_NORMAL_RANGE_VLAN; i++) {
      if (!isVlanExists(i) && !isDefaultVlan(i) && i != excludeVlan)
          return i;
        }

    throw new DiceException("No unused VLAN available.");
  }

  /**
   * Passes 0, which lies outside the scanned range, so no number is excluded.
   */
  public int getNextUnusedVlan() throws DiceException {
    return getNextUnusedVlan(0);
  }
}
