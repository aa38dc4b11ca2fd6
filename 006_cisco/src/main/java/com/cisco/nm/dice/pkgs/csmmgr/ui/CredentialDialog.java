/*
 * Collects login and enable credentials for the SSL service module in a dialog and stores them in
 * the device's attribute repository under "csm-s". It then either checks them over a command
 * session or launches the module's device manager. showCredential picks the path from flags on the
 * SSL model. If credentials were already entered, it fills the disabled fields or launches
 * directly. Otherwise it opens the dialog and, when getAction() then reports 0, runs
 * verifyCredential on a new thread. That thread checks login and enable credentials, reads the
 * admin VLAN configuration and may call launchBladeManager.
 */
package com.cisco.nm.dice.pkgs.csmmgr.ui;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAOriginState;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.dice.pkgs.csmmgr.Descr;
import com.cisco.nm.dice.pkgs.csmmgr.FrameCreator;
import com.cisco.nm.dice.pkgs.csmmgr.dm.features.ssl.SSLModel;
import com.cisco.nm.lib.cmdsvc.AuthException;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.CmdSvcException;
import com.cisco.nm.lib.cmdsvc.DeliverProgressIf;
import com.cisco.nm.uid.base.ButtonBD;
import com.cisco.nm.uid.base.ButtonType;
import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.base.EngineIf;
import com.cisco.nm.uid.base.FrameBD;
import com.cisco.nm.uid.base.GroupBD;
import com.cisco.nm.uid.base.Orientation;
import com.cisco.nm.uid.base.PasswordFieldBD;
import com.cisco.nm.uid.base.StdButtonBD;
import com.cisco.nm.uid.base.StringFieldBD;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.ProgressIf;

/**
 * Takes user input of the login and enable credentials for the SSL module.
 */
public class CredentialDialog extends DialogBD {
    /**
     * SSL model taken from the device in the constructor; its credential, populated and launch
     * flags steer init and showCredential.
     */
    SSLModel _sslMod;
    StdButtonBD _okBtn, _cancelBtn, _helpBtn;
    Device _device;
    /**
     * Index 0 holds the login username and index 1 the enable username, and _passwords uses the
     * same indices; populate and doOK depend on this pairing with their DAAType order.
     */
    StringFieldBD _userNames[];
    PasswordFieldBD _passwords[];
    GroupBD _groups;
    GroupBD _upgroup, _downgroup;
    SimpleRepository _repository = null;
    /**
     * When true, a successful check or an already populated model leads to launchBladeManager
     * rather than only showing the fields.
     */
    boolean _launch;

    //Construction

    public CredentialDialog(Device device, FrameBD frame, boolean launch) {
        super();
        _device = device;
        _frame = frame;
        _sslMod = (SSLModel)_device.getModel(SSLModel.class);
        _launch = launch;
        setHelpTag("edit_ssl_cred");
        // init reads _sslMod, so the model must be assigned before this call.
        init();
    }

    /*
    * This method decides whether to popup the credential dialog or not. 
    *   
    */
    public void showCredential()    {
        // Credentials already stored: no verification thread runs, and the dialog is either
        // skipped for a launch or shown with stored values.
        if(_sslMod.is_enteredCredential()) {
            try {
                if(_sslMod.is_isPopulated()) {
                    // A requested launch skips the dialog and uses the model's cached admin
                    // address.
                    if(_launch)
                        launchBladeManager(_sslMod.is_ssldmExists(), _sslMod.get_adminIPAddress());
                    else {
                        populate();
                        open();
                    }
                } else {
                    // When the model is not populated, a launch is refused with an information
                    // dialog instead of being attempted.
                    if(_launch)
                        UIDMessageDialog.showErrorDialog(UIDMessageDialog.INFORMATION, getEngineIf().getMainFrame(),
                                "SSL Device Manager Launch Error", 
                                "Cannot launch CVDM-SSLSM.\nThis problem could be due to one of the following:\n" +
                                      "- No free vty sessions are available in the SSL daughter card.\n" +
                                      "- The SSL daughter card is down.\n" +
                                      "Before launching CVDM-SSLSM, free at least one vty session in the " + 
                                      "SSL daughter card and refresh the CVDM-CSM application.");
                    else {
                        populate();
                        open();
                    }
                }
            }
            catch(Exception ex) {
                // Failures from populate or launchBladeManager, such as a DiceException for a
                // missing admin VLAN, show as a warning with the exception message.
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING,
                        getEngineIf().getMainFrame(), "SSL Device Manager Launch Error", ex.getMessage());
            }
        } else {
            // First entry: the editable fields are shown, and verification runs on its own thread,
            // so this method returns while the remote session proceeds.
            open();
            if(getAction() == 0) {
                Thread thrd = new Thread(new verifyCredential());
                thrd.start();
            }
        }
    }

    void init() {
        // The title wording and whether the fields can be edited both follow is_enteredCredential,
        // so one dialog serves as the entry form and as a read-only view.
        if(_sslMod.is_enteredCredential())
            _title = "Edit Credentials - SSL: Slot "+Descr.slotNo;
        else
            _title = "Enter Credentials - SSL: Slot "+Descr.slotNo;
        _groups = new GroupBD();
        _upgroup = new GroupBD();
        _upgroup._layoutMode = Orientation.HORIZONTAL;
        _downgroup = new GroupBD();
        _downgroup._layoutMode = Orientation.HORIZONTAL;
        // Each row group lays a username beside its password horizontally; the login pair is on
        // top and the enable pair below.
        _userNames = new StringFieldBD[2];
        _userNames[0] = new StringFieldBD();
        _userNames[0].setAlias("Username");
        _userNames[0].setWidth("Username-Login");
        // Top-row label widths are taken from the longer enable-row labels so the top labels get
        // the same width as the bottom ones.
        _userNames[0].setLabelWidth("Enable Username ");
        _passwords = new PasswordFieldBD[2];
        _passwords[0] = new PasswordFieldBD();
        _passwords[0].setAlias("Password");
        _passwords[0].setWidth("Username-Login");
        _passwords[0].setLabelWidth("Enable Password");
        _userNames[1] = new StringFieldBD();
        _userNames[1].setAlias("Enable Username");
        _userNames[1].setWidth("Username-Login");
        _passwords[1] = new PasswordFieldBD();
        _passwords[1].setAlias("Enable Password");
        _passwords[1].setWidth("Username-Login");
        _upgroup.add(_userNames[0]);
        _upgroup.add(_passwords[0]);
        _downgroup.add(_userNames[1]);
        _downgroup.add(_passwords[1]);
        _groups.add(_upgroup);
        _groups.add(_downgroup);
        add(_groups);
        if(_sslMod.is_enteredCredential()) {
            _userNames[0].setEnabled(false);
            _passwords[0].setEnabled(false);
            _userNames[1].setEnabled(false);
            _passwords[1].setEnabled(false);
        }
        // Keeping the button references in fields as well as in the inherited _buttons array lets
        // them be reached by name.
        _buttons = new ButtonBD[] {
            _okBtn = new StdButtonBD(ButtonType.OK),
            _cancelBtn = new StdButtonBD(ButtonType.CANCEL),
            _helpBtn = new StdButtonBD(ButtonType.HELP),
        };
    }

    /**
     * Copies each stored "csm-s" attribute into its field in the order login user, login password,
     * enable user, enable password. A missing attribute leaves its field unchanged. Repository
     * errors propagate to the catch in showCredential.
     */
    void populate() throws Exception {
        DAARepositoryIf repository = _device._dc.getDAARepository();
        DAAType types[] = new DAAType[] {
            DAAType.PRIMARY_USERNAME,
            DAAType.PRIMARY_PASSWORD,
            DAAType.ENABLE_USERNAME,
            DAAType.ENABLE_PASSWORD,
        };
        String temp = "";
        temp = repository.getValidAttr("csm-s", types[0]) == null ? null : repository.getValidAttr("csm-s", types[0])._value;
        if(temp != null)    _userNames[0].setVal(temp);
        temp = repository.getValidAttr("csm-s", types[1]) == null ? null : repository.getValidAttr("csm-s", types[1])._value;
        if(temp != null)    _passwords[0].setVal(temp);
        temp = repository.getValidAttr("csm-s", types[2]) == null ? null : repository.getValidAttr("csm-s", types[2])._value;
        if(temp != null)    _userNames[1].setVal(temp);
        temp = repository.getValidAttr("csm-s", types[3]) == null ? null : repository.getValidAttr("csm-s", types[3])._value;
        if(temp != null)    _passwords[1].setVal(temp);
    }

    /**
     * For each of the four credential types, a missing attribute is created from the matching
     * field, while an existing one only gets its alias and refresh age updated. Any exception is
     * printed, and super.doOK still runs.
     */
    public void doOK() {
        try {
            DAARepositoryIf repository = _device._dc.getDAARepository();
            String alias = "SSL: Slot "+Descr.slotNo;
            DAAType types[] = new DAAType[] {
                DAAType.PRIMARY_USERNAME,
                DAAType.PRIMARY_PASSWORD,
                DAAType.ENABLE_USERNAME,
                DAAType.ENABLE_PASSWORD,
            };
            String un, ps, eun, eps;
            for(int i=0; i<types.length; i++) {
                if(repository.getValidAttr("csm-s", types[i]) == null) {
                    DAA daa = new DAA("csm-s", types[i], null);
                    // Stamps the new attribute with the slot-based alias and the device's current
                    // refresh count.
                    daa._deviceAlias = alias;
                    daa._lastSeenRefreshAge = new Integer(_device._uc._refreshCount);
                    repository.setAttr("csm-s", daa);
                    // Case i follows the types array: 0 login username, 1 login password, 2 enable
                    // username, 3 enable password. A null field value becomes the empty string,
                    // and each value is marked as given by the user.
                    switch(i) {
                    case 0:
                        un = (_userNames[0].getStringVal());
                        if(un != null)
                            daa._value = _userNames[0].getStringVal(); // Username
                        else
                            daa._value = "";
                        daa._originState = DAAOriginState.GIVEN_BY_USER;
                        break;
                    case 1:
                        ps = (_passwords[0].getStringVal());
                        if(ps != null)
                            daa._value = _passwords[0].getStringVal(); // Password
                        else
                            daa._value = "";
                        daa._originState = DAAOriginState.GIVEN_BY_USER;
                        break;
                    case 2:
                        eun = (_userNames[1].getStringVal());
                        if(eun != null)
                            daa._value = _userNames[1].getStringVal(); // Enable Username
                        else
                            daa._value = "";
                        daa._originState = DAAOriginState.GIVEN_BY_USER;
                        break;
                    case 3:
                        eps = (_passwords[1].getStringVal());
                        if(eps != null)
                            daa._value = _passwords[1].getStringVal(); // Enable Password
                        else
                            daa._value = "";
                        daa._originState = DAAOriginState.GIVEN_BY_USER;
                        break;
                    default:
                        break;
                    }//switch
                } else {
                    // Existing attribute: its value is left alone, so text in the fields is not
                    // written over a credential that is already stored.
                    DAA daa = repository.getValidAttr("csm-s", types[i]);
                    repository.setAttr("csm-s", daa);
                    daa._lastSeenRefreshAge = new Integer(_device._uc._refreshCount);
                    daa._deviceAlias = alias;
                }
            }//for
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        super.doOK();
    }

    public void doCancel() {
        super.doCancel();
    }

    /**
     * Builds the session command for processor 1 on the module's slot; for example, slot 4 gives
     * "session slot 4 processor 1".
     */
    String getSessionCommand() {
        String cmd = "";
        cmd = "session slot "+Descr.slotNo+" processor 1";
        return cmd;
    }

    /**
     * Runs on the verifyCredential thread. It checks login by entering the blade session, enters
     * again to check enable credentials and exits in a finally block. It then loads the admin VLAN
     * configuration and calls enableRunningConfig. Each failure shows a warning dialog.
     */
    public boolean verifyCredentialAndGetVLANDetails(DeliverProgressIf progress, EngineIf engine) {
        boolean loginok = false;
        boolean enableOk = false;
        ProgressIf progIf = engine.getProgressIf();
        try {
            // Works on a replica of the enabled CLI context's command service rather than on that
            // service itself.
            CmdSvc cmdSvc = _device._dc.getEnabledCliContext().getCmdSvc().replicate();
            loginok = cmdSvc.verifyCred_EnterBladeSession(getSessionCommand(), 
                            "csm-s", "ios-ssl");
            if(loginok) {
                progIf.info("Sessioning into the SSL: Slot "+Descr.slotNo);
                progIf.next();
                cmdSvc.enterBladeSession(getSessionCommand(), 
                    "csm-s", "ios-ssl");
                try {
                    progIf.info("Validating Enable Credentials for SSL: Slot "+Descr.slotNo);
                    progIf.next();
                    enableOk = cmdSvc.verifyCred_Enable("csm-s", 15);
                    progIf.info("Validated Credentials for SSL: Slot "+Descr.slotNo);
                    progIf.next();
                } finally {
                    cmdSvc.exitBladeSession();
                }
                progIf.info("Extracting SSL service module details.");
                // Reached after any successful login, whatever the enable result. Command delivery
                // reaches the progress display through the DeliveryProgress wrapper.
                _sslMod.getSSLAdminVlanConfig(progress);
                enableRunningConfig();
            } else {
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, engine.getMainFrame(),
                            "Invalid Credentials", "Failed credentials. Unable to login to SSL Service Module.");
            }
        } catch(AuthException authEx) {
            String msg = authEx.getMessage();
            // A refused connection gets its own message; every other authentication failure shows
            // the generic one.
            if(msg != null && msg.indexOf("Connection refused") != -1)
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, engine.getMainFrame(),
                            "Invalid Credentials", "Connection refused by remote host.");
            else
                UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, engine.getMainFrame(),
                            "Invalid Credentials", "Failed credentials. Unable to login to SSL Service Module.");
        } catch(CmdSvcException cmdEx) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, engine.getMainFrame(),
                            "Invalid Credentials", "Failed credentials. Unable to login to SSL Service Module.");
        } catch(Exception ex) {
            UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, engine.getMainFrame(),
                            "Invalid Credentials", "Failed credentials. Unable to login to SSL Service Module.");
        }
        // loginok only selects the branch; the value returned is the enable check result, which is
        // false after any exception.
        return enableOk;
    }

    /**
     * Delegates to the device's FrameCreator model.
     */
    public void enableRunningConfig() {
        FrameCreator frame = (FrameCreator)_device.getModel(FrameCreator.class);
        frame.enableRunningConfig();
    }

    /**
     * Background task started by showCredential. It sets up the progress display when an engine
     * exists, runs the verification and closes the display. It launches the manager when the check
     * passed and _launch is set.
     */
    class verifyCredential implements Runnable {
        public void run() {
            EngineIf engine = getEngineIf();
            ProgressIf progress = null;
            boolean loginok = false;
            if(engine != null) {
                engine.getProgressIf().clear();
                // Three steps match the three next() calls made after a successful login in
                // verifyCredentialAndGetVLANDetails.
                engine.getProgressIf().init(3L);
                engine.getProgressIf().setContent("Validating Credentials for the SSL service module\n and extracting details...");         
                engine.getProgressIf().start(true);
                engine.getProgressIf().info(
                    "Validating Login Credentials for SSL: Slot "+
                        Descr.slotNo+"...");
                progress = engine.getProgressIf();
            }
            try {
                // progress stays null when there is no engine; DeliveryProgress then ignores
                // delivery events.
                loginok = verifyCredentialAndGetVLANDetails(new DeliveryProgress(progress), engine);
            } catch(Exception ex) {
                Log.printStackTrace(ex);
            }
            if(engine != null && engine.getProgressIf() != null)
                engine.getProgressIf().exit();
            // loginok holds the enable check result returned above, not only the login result.
            if(loginok && _launch) {
                try {
                    launchBladeManager(_sslMod.is_ssldmExists(), _sslMod.get_adminIPAddress());
                } catch(Exception ex) {
                    UIDMessageDialog.showErrorDialog(UIDMessageDialog.WARNING, null,
                        "SSL Device Manager Launch Error", ex.getMessage());
                }
            }
        }
    }

    public void launchBladeManager(boolean ssldmExist, String adminIPAddr) throws DiceException {
        if(!ssldmExist)
            throw new DiceException("SSL Device Manager not installed on slot {0}", ""+Descr.slotNo);
        // get_adminVLAN must hold a decimal number; otherwise Integer.parseInt throws
        // NumberFormatException, which is not a DiceException.
        int admin = Integer.parseInt(_sslMod.get_adminVLAN());
        if(admin == 0)
            throw new DiceException("No admin VLAN defined on the SSL service module.");
        if(adminIPAddr == null || adminIPAddr.equals("0.0.0.0") || adminIPAddr.trim().length() == 0)
            throw new DiceException("No IP address is defined for Admin VLAN {0}", ""+admin);

        DAARepositoryIf repository = _device._dc.getDAARepository();
        String url = "";
        if(_sslMod.isHttpsEnabled())
            url = "https://"+adminIPAddr+"/flash/cv/"+_sslMod.getsslsmVersion()+"_K9.sgz";
        else if(_sslMod.isHttpEnabled())
            url = "http://"+adminIPAddr+"/flash/cv/"+_sslMod.getsslsmVersion()+"_K9.sgz";
        else
            throw new DiceException("SSL Device Manager can not be launched, since neither the "+ 
                                "HTTP server, nor the HTTPS server is enabled."); 
        if(Env.verbose)  Log.println("Url : "+url);            
        try {
            Launcher.launchDiceApp(url, "ssmmgrSlot"+Descr.slotNo, new String[] {
                    "-pkgs=ssmmgr", 
                    "-hostname="+adminIPAddr,
                    "-execMode=true",
                    DAA.mkArg("username", repository, "csm-s", DAAType.PRIMARY_USERNAME),
                    DAA.mkArg("loginpw", repository, "csm-s", DAAType.PRIMARY_PASSWORD),
                    DAA.mkArg("enableUsername", repository, "csm-s", DAAType.ENABLE_USERNAME),
                    DAA.mkArg("enablepw", repository, "csm-s", DAAType.ENABLE_PASSWORD)
                });
            // Waits on the launch under the same slot-based name passed to launchDiceApp.
            Launcher.waitForExecStatusVisible("ssmmgrSlot"+Descr.slotNo);
        }
        catch(Exception e) {
            e.printStackTrace();
            // Launch errors are rethrown as DiceException, keeping the original message when it is
            // non-blank and otherwise naming the address.
            if(e.getMessage() != null && e.getMessage().trim().length() != 0)
                throw new DiceException(e.getMessage());
            else
                throw new DiceException("Unable to launch SSL Device Manager with IP Address {0}", adminIPAddr);
        }
    }

}
