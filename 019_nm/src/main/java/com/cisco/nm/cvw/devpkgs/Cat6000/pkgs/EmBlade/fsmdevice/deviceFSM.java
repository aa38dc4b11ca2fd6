package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmdevice;

import com.cisco.nm.cvw.devapi.TimedOutException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.cli.ConnectionFailureException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.cli.CvCliUserProf;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credData;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.credDataModel.credInfo;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmstates.FailedStateException;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmstates.fsmState;
import com.cisco.nm.cvw.guiservice.CmdLineOpts;
import com.cisco.nm.cvw.interfaces.CvException;
import com.cisco.nm.cvw.msglog.LogMsg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <code>deviceFSM</code> is the derived class from fsmdevice
 */
public class deviceFSM extends fsmdevice implements Serializable {

    String ipaddress;
    credInfo usercred = new credInfo();

    String execprompt = "";
    String configprompt = "";
    String enableprompt = "";
    int priviligelevel = -1;

    /**
     * Sets the exec prompt with the parameter 'execprompt'
     * 
     * @param execprompt
     *                exec prompt has to be set with the parameter
     *                'execprompt'
     */
    public void setexecPrompt(String execprompt) {
        this.execprompt = execprompt;
    }

    /**
     * Returns the Exec Prompt
     * 
     * @return execprompt
     */
    public String getexecPrompt() {
        return execprompt;
    }

    /**
     * Returns the Enable Prompt
     * 
     * @return enableprompt
     */
    public String getenablePrompt() {
        return enableprompt;
    }

    /**
     * Returns the Config Prompt
     * 
     * @return configprompt
     */
    public String getconfigPrompt() {
        return configprompt;
    }

    /**
     * Returns the Priviege Level of the CLI prompt
     * 
     * @return priviligeLevel
     */
    public int getprivilegelevel() {
        return priviligelevel;
    }

    /**
     * Returns the Privilege of the CLI prompt 'prompt'
     * 
     * @param prompt
     *                CLI prompt whose privilege level is returned
     * @return privilege level, or -1 if it could not be determined
     */
    public int getprivilege(String prompt) {
        BufferedReader lines;
        String line = null;
        String s = null;
        String lastline = null;

        try {
            // Paging is turned off first so the "sh privi" output is not split by a more-prompt.
            // Both outputs are drained fully so the next command starts from a clean read.
            lines = device.sendCommand("term length 0\r", prompt);
            while ((line = lines.readLine()) != null) {
                lastline = s;
                s = line;
            }
            lines = device.sendCommand("sh privi\r", prompt);
            while ((line = lines.readLine()) != null) {
                lastline = s;
                s = line;
            }
        } catch (Exception e) {
            // Any send or read failure is reported as level -1 instead of being thrown.
            return -1;
        }

        // lastline trails one line behind s, so it is the line before the final line read from "sh
        // privi". The level is taken from the last whitespace-separated token of that line.
        StringTokenizer st = new StringTokenizer(lastline);
        // This stays "-1" when the line has no tokens, so parsing then yields the same -1 that
        // means "unknown".
        String lasttoken = "-1";
        while (st.hasMoreTokens()) {
            lasttoken = st.nextToken();
        }

        int level = -1;

        try {
            level = Integer.parseInt(lasttoken);
            if (CmdLineOpts.traceLog) {
                LogMsg.trace(this, "Privilige Level is"
                        + level);
            }
            return level;
        } catch (Exception e) {
            return -1;
        }

    }

    /**
     * Updates the Enable Prompt from the CLI prompt 'expectPrompt'
     * 
     * @param expectPrompt
     *                CLI Prompt from which the enable prompt is updated
     * @return Enable Prompt
     */
    public String updateEnablePrompt(String expectPrompt) throws IOException,
            Exception {
        BufferedReader blines = null;
        String s = null;
        String line = null;
        String recv;

        int retries;
        String expect[] = null;

        // An empty caller prompt is left out of the expect list rather than matched as "".
        // Otherwise every read would match at once.
        if (expectPrompt.equals(""))
            expect = new String[2];
        else {
            expect = new String[3];
            expect[2] = expectPrompt;
        }
        expect[0] = "(enable)";
        expect[1] = "#";

        // There are two attempts. A timeout or error on the last attempt becomes
        // FailedStateException, and earlier failures simply loop again. A successful pass breaks
        // out of the loop, and s holds what that pass read.
        for (retries = 2; retries != 0; retries--) {
            try {
                recv = "";
                blines = device.sendCommand("\r", expect);
                recv = device.readLastLine(blines, true);
                s = recv;
                // A bare "(enable)" or "#" means the prompt came without the device name. One more
                // CR is sent, and the last line of that reply becomes the result.
                if (s.equals("(enable)") || s.equals("#")) {
                    // Prompt came without a device name; send another CR
                    blines = device.sendCommand("\r", new String[] {
                            "(enable)", "#" });
                    while ((line = blines.readLine()) != null) {
                        s = line;
                    }
                }
                break;
            } catch (TimedOutException e) {
                if (retries - 1 == 0) {
                    if (CmdLineOpts.traceLog) {
                        LogMsg.trace(this, " In"
                                + " Unable to find retrying enable prompt");
                    }
                    throw new FailedStateException(
                            "* Please check the Enable details."
                                    + "\nUnable to connect to the device");
                }
                continue;
            } catch (Exception e) {
                if (retries - 1 == 0) {
                    if (CmdLineOpts.traceLog) {
                        LogMsg.trace(this, " In"
                                + " Unable to find enable prompt");
                    }
                    throw new FailedStateException(
                            "**Please check the Enable details."
                                    + "\nUnable to connect to the device");
                }
                continue;
            }
        }

        return s;
    }

    /**
     * Updates Exec prompt
     * 
     * @return Exec Prompt
     */
    public String updateExecPrompt() throws IOException, Exception {
        BufferedReader blines = null;
        String s = "";
        String line = "";
        String expect[] = null;

        // While no exec prompt is known yet, only ">" is expected. Afterwards the stored prompt is
        // also accepted.
        if (execprompt.equals(""))
            expect = new String[1];
        else {
            expect = new String[2];
            expect[1] = execprompt;
        }
        expect[0] = ">";

        int retries = 2;
        while (retries != 0) {
            try {
                blines = device.sendCommand("\r", expect);
                s = device.readLastLine(blines, true);

                // The match is a substring test, so any received line that contains ">" or the
                // stored prompt counts as the exec prompt.
                boolean matchfound = false;
                for (int i = 0; i < expect.length; i++) {
                    if (s.indexOf(expect[i]) != -1) {
                        matchfound = true;
                    }
                }

                if (matchfound) {
                    return s;
                }
                // Retry expecting the line actually received
                expect[0] = s;
                s = "";
                retries--;
            } catch (TimedOutException e) {
                retries--;
                // After a timeout, s is usually still "" from the previous pass, so the previous
                // pattern is kept for the retry when s is empty.
                if (!s.equals("")) {
                    expect[0] = s;
                }
                s = "";
                if (retries == 0) {
                    if (CmdLineOpts.traceLog) {
                        LogMsg.trace(this,
                                "In Unable to find timedout exec prompt");
                    }
                    throw new FailedStateException("***Please check the login"
                            + " details.\nUnable to connect to the device");
                }
            } catch (ConnectionFailureException ex) {
                throw ex;
            } catch (Exception e) {
                retries--;
                if (!s.equals("")) {
                    expect[0] = s;
                }
                s = "";
                if (retries == 0) {
                    if (CmdLineOpts.traceLog) {
                        LogMsg.trace(this, "In Unable to find exec prompt");
                    }
                    throw new FailedStateException("****Please check the login"
                            + " details.\nUnable to connect to the device");
                }
            }
        }
        // This is reached only after both attempts missed without throwing, and it returns "".
        return s;
    }

    /**
     * Updates Config Prompt
     * 
     * @return Config Prompt
     */
    public String updateConfigPrompt() throws IOException, Exception {
        BufferedReader blines = null;
        String s = null;
        String line = null;
        String expect = "(config)#";
        String st = null;

        // to get device config prompt name
        blines = device.sendCommand("configure terminal\r", expect);
        while ((line = blines.readLine()) != null) {
            s = line;
        }
        // This returns the session to enable mode, so later commands that expect the enable prompt
        // still match. Its output is read to the end and not used.
        blines = device.sendCommand("end\r", enableprompt);
        while ((line = blines.readLine()) != null) {
            st = line;
        }

        // The prompt name is the text before "(config)#" on the last line read after "configure
        // terminal". For example, "sw1(config)#" yields "sw1". The following "end" must wait for
        // the enable prompt, so enableprompt has to be set before this method is called.
        return s.substring(0, s.indexOf(expect));
    }

    /**
     * The class
     * <code>deviceFSM(String IPAddress,credInfo usercredinfo)</code>
     * constructor is called with IPAddress and usercredinfo as arguments to
     * return the object of 'deviceFSM' class and with IPAddress being invoked
     * with <code> fsmdevice </code> constructor.
     * 
     * 
     * @param cred
     *                cred parameter holds the details like Login
     *                (username, password) and Enable details (Enable username
     *                and password) to sign into the device.
     * @param IPAddress
     *                Ipaddress parameter is of type String
     */
    public deviceFSM(String IPAddress, credInfo cred) throws Exception {
        super(IPAddress);
        ipaddress = IPAddress;
        this.usercred = cred;

    }

    /**
     * The class <code>deviceFSM(String)</code> is the constructor with
     * ipaddress as argument, returns the object of 'deviceFSM' class and being
     * invoked with <code> fsmdevice(String ipaddress) </code> constructor to
     * instantiate IPAdress object
     * 
     * @param ipaddress
     *                IP address of the device
     */
    public deviceFSM(String ipaddress) {
        super(ipaddress);
    }

    /**
     * Executes the device FSM. Where it inturn invokes the Initialization of
     * the Finite State Machine 'fsm' by calling the method init(service,
     * slot_no) along with the parameters service and slot number and tries to
     * sign into the device with Login details (username, password and enable
     * name) provided in credInfo.This Class would inturn call the method
     * deviceFSM.loginToDevice(); where most of the sign in process starts.
     * Again, it invokes the updateExecPrompt() method to update the Execution
     * Prompt. Once Login to Device (using loginToDevice() function) and
     * updation for Execution Prompt (using updateExecPrompt() function) are
     * performed successfully, the Privilege Level is set to 1.
     * 
     * If the Privilege Level is 15 then Enable Prompt is set to
     * Exec prompt name else invoke the
     * 
     * fromUserModeToEnableMode() followed by updateEnablePrompt() function to
     * update Enable Prompt.
     * 
     * @param service
     *                service name like SUP or FWSM or STE has to be
     *                initialized and is of String datatype
     * @param slot_no
     *                slot_no is the slot number
     * @throws Exception
     */
    public void executeFSM(String service, String slot_no) throws Exception {
        // The states and transitions must exist before connect and login run the machine. An
        // unknown service name builds no states at all.
        init(service, slot_no);
        String expect;

        /*
         * If device service is SUP, then call connect() method
         */
        if (service.equals("SUP")) {
            device.connect();
        }

        try {
            loginToDevice();

        } catch (Exception e) {
            if (service.equals("SUP")) {
                try {
                    execprompt = updateExecPrompt();
                } catch (Exception ex) {
                    if (ex instanceof FailedStateException) {
                        throw ex;
                    } else if (ex instanceof ConnectionFailureException) {
                        throw ex;
                    } else if (execprompt == null
                            || execprompt.equals("")) {
                        throw e;
                    }
                }
            } else {
                throw e;
            }
        }
        // The exec prompt is read again even after a successful login. An empty result becomes
        // FailedStateException so that a later step never works with an empty prompt.
        try {
            execprompt = updateExecPrompt();

            if (execprompt == null || execprompt.equals("")) {
                if (CmdLineOpts.traceLog) {
                    LogMsg.trace(this, "Out Unable to find exec prompt");
                }
                FailedStateException fse = new FailedStateException(
                        "!!!!Please check the login details."
                                + "\nUnable to connect to the device");
                throw fse;
            }
        } catch (Exception ex) {
            if (ex instanceof FailedStateException) {
                throw ex;
            } else if (ex instanceof ConnectionFailureException) {
                throw ex;
            } else if (execprompt == null || execprompt.equals("")) {
                throw ex;
            }
        }

        // The level is fixed at 1 here rather than read from the device with getprivilege, so the
        // enable step below is the one that runs.
        priviligelevel = 1;

        if (priviligelevel == 15) {
            enableprompt = execprompt;
        } else {
            try {
                fromUserModeToEnableMode();
            } catch (Exception e) {
                if (CmdLineOpts.traceLog) {
                    LogMsg.trace(this, "fromUserModeToEnableMode()"
                            + " Exception");
                }
                throw e;
            }
            // update EnablePrompt
            try {
                // execprompt is passed as an extra expected pattern, so a device that stays at the
                // user prompt still ends the read instead of timing out.
                enableprompt = updateEnablePrompt(execprompt);

                if (enableprompt == null || enableprompt.equals("")) {
                    if (CmdLineOpts.traceLog) {
                        LogMsg.trace(this, "Out Unable to find"
                                + " enable prompt");
                    }
                    FailedStateException fse = new FailedStateException(
                            "!*Please check the enable details."
                                    + "\nUnable to connect to the device");
                    throw fse;
                }
            } catch (Exception e) {
                throw e;
            }
        }
        // The enable prompt is stored per IP address as the "enableprompt" preference.
        expect = enableprompt;
        CvCliUserProf.updatePreferences(ipaddress, "enableprompt", expect);
    }

    /**
     * Adds new transitions to the State machine
     * 
     * @param expect
     *                CLI Prompt
     */
    public void addNewTransition(String expect) {
        // An empty prompt is ignored, because a transition on "" would match any output. Each
        // login state gets a direct jump to ExecState, and the enable-password state gets a direct
        // jump to PrivExecState.
        if (!expect.equals("")) {
            fsmState initState = getState("InitState");
            initState.addTransition(expect, "ExecState");

            fsmState usernameState = getState("UsernameState");
            usernameState.addTransition(expect, "ExecState");

            fsmState userPwdState = getState("UserPwdState");
            userPwdState.addTransition(expect, "ExecState");

            fsmState enablePwdState = getState("EnablePwdState");
            enablePwdState.addTransition(expect, "PrivExecState");
        }
    }

    /**
     * Invokes the Finite State Machine 'fsm' Initialization with service Name
     * 'serv' and Slot Number 'slot'
     * 
     * @param serv
     *                service name
     * @param slot
     *                Slot Number
     */
    public void init(String serv, String slot) {
        // The supervisor starts with a bare CR. The other services start with "session <slot>",
        // which opens the module from the supervisor.
        String SessionCmd = "\r";
        if (serv.equals("SUP")) {
            createDeviceFSMStates(SessionCmd, slot);
            addDeviceFSMTransitions();
        } else if (serv.equals("FWSM")) {
            SessionCmd = "session " + slot;
            createFwsmFSMStates(SessionCmd, slot);
            addDeviceFSMTransitions();
        } else if (serv.equals("STE")) {
            SessionCmd = "session " + slot;
            createSteFSMStates(SessionCmd, slot);
            addDeviceFSMTransitions();
        } else if (serv.equals("MSFC")) {
            SessionCmd = "session " + slot;
            createMsfcFSMStates(SessionCmd, slot);
            addDeviceFSMTransitions();
        }
    }

    /**
     * Adds device FSM Transitions
     */
    public void addFSMTransitions() {
        addDeviceFSMTransitions();
    }

    /**
     * Adds device FSM Transitions
     */
    public void createFSMStates() {
        // This only adds transitions. States come from the create methods called by init, and
        // getState on a missing state is not guarded here.
        addDeviceFSMTransitions();
    }

    /**
     * Creates device FSM States. Input parameters are slot number ('slot') and
     * Session Command ('sessCmd') and takes default values if Username, Userpwd
     * or Enablepwd does not exists in the instantiated 'credInfo' object
     * 
     * @param sessCmd
     *                Session Command
     * @param slot
     *                Slot Number
     */
    public void createDeviceFSMStates(String sessCmd, String slot) {
        // A CR is the default for each credential, so a prompt for a value that has no entry is
        // answered with an empty line.
        String userName = "\r";
        String userPwd = "\r";
        String enablePwd = "\r";

        Vector cr = new Vector();
        cr = usercred.returnLoginDB();
        credData crdata = new credData();
        // Every entry whose slot matches is applied in order, so for each non-empty field the last
        // matching entry wins. Null or empty fields leave the earlier value in place.
        for (int i = 0; i < cr.size(); i++) {
            crdata = usercred.getCredObject(i);
            if (slot.equals(crdata.slotNo)) {
                if (crdata.userName != null && crdata.userName.length() > 0) {
                    userName = crdata.userName;
                }
                if (crdata.passwd != null && crdata.passwd.length() > 0) {
                    userPwd = crdata.passwd;
                }
                if (crdata.enPasswd != null && crdata.enPasswd.length() > 0) {
                    enablePwd = crdata.enPasswd;
                }
            }
        }

        // The supervisor opens with a CR. The module variants send sessCmd here, and that is the
        // only difference between the four create methods.
        addfsmState("InitState", new fsmState("InitState", "\r", false));

        addfsmState("UsernameState", new fsmState("UsernameState", userName,
                "Please check the Login details.", false));

        addfsmState("UserPwdState", new fsmState("UserPwdState", userPwd,
                "Please check the Login details.", false));

        addfsmState("EnablePwdState", new fsmState("EnablePwdState",
                enablePwd, "Please check the Enable details.", false));

        // Both for UsernameState with no Enablepwd
        addfsmState("ExecState", new fsmState("ExecState", "enable",
                "Please check the Enable details.", true));

        // Final State Of FSM
        addfsmState("PrivExecState", new fsmState("PrivExecState", "", "", true,
                true));

        // Failure State of FSM
        addfsmState("FailedState", new fsmState("FailedState", "",
                "Please check the Login/Enable details.", true, false));
        // TimeoutState gets no transitions in addDeviceFSMTransitions.
        addfsmState("TimeoutState", new fsmState("TimeoutState", "", "", false,
                false));
    }

    /**
     * Creates FWSM FSM States. Input parameters are slot number ('slot') and
     * Session Command ('sessCmd') and takes default values if Username, Userpwd
     * or Enablepwd does not exists in the instantiated 'credInfo' object
     * 
     * @param sessCmd
     *                Session Command
     * @param slot
     *                Slot Number
     */
    public void createFwsmFSMStates(String sessCmd, String slot) {
        // The defaults, the credential lookup and the states match createDeviceFSMStates, except
        // that InitState sends sessCmd.
        String userName = "\r";
        String userPwd = "\r";
        String enablePwd = "\r";

        Vector cr = new Vector();
        cr = usercred.returnLoginDB();
        credData crdata = new credData();
        for (int i = 0; i < cr.size(); i++) {
            crdata = usercred.getCredObject(i);
            if (slot.equals(crdata.slotNo)) {
                if (crdata.userName != null && crdata.userName.length() > 0) {
                    userName = crdata.userName;
                }
                if (crdata.passwd != null && crdata.passwd.length() > 0) {
                    userPwd = crdata.passwd;
                }
                if (crdata.enPasswd != null && crdata.enPasswd.length() > 0) {
                    enablePwd = crdata.enPasswd;
                }
            }
        }

        addfsmState("InitState", new fsmState("InitState", sessCmd, false));

        addfsmState("UsernameState", new fsmState("UsernameState", userName,
                "Please check the Login details.", false));

        addfsmState("UserPwdState", new fsmState("UserPwdState", userPwd,
                "Please check the Login details.", false));

        addfsmState("EnablePwdState", new fsmState("EnablePwdState",
                enablePwd, "Please check the Enable details.", false));

        // Both for UsernameState with no Enablepwd
        addfsmState("ExecState", new fsmState("ExecState", "enable",
                "Please check the Enable details.", true));

        // Final State Of FSM
        addfsmState("PrivExecState", new fsmState("PrivExecState", "", "", true,
                true));

        // Failure State of FSM
        addfsmState("FailedState", new fsmState("FailedState", "",
                "Please check the Login/Enable details.", true, false));
        addfsmState("TimeoutState", new fsmState("TimeoutState", "", "", false,
                false));
    }

    /**
     * Creates MSFC FSM States. Input parameters are slot number ('slot') and
     * Session Command ('sessCmd'). Also, takes default
     * values if Username, Userpwd or Enablepwd does not exists in the
     * instantiated 'credInfo' object
     * 
     * @param sessCmd
     *                Session Command
     * @param slot
     *                Slot Number
     */
    public void createMsfcFSMStates(String sessCmd, String slot) {
        // This matches createFwsmFSMStates, with the same defaults, lookup and states.
        String userName = "\r";
        String userPwd = "\r";
        String enablePwd = "\r";

        Vector cr = new Vector();
        cr = usercred.returnLoginDB();
        credData crdata = new credData();
        for (int i = 0; i < cr.size(); i++) {
            crdata = usercred.getCredObject(i);
            if (slot.equals(crdata.slotNo)) {
                if (crdata.userName != null && crdata.userName.length() > 0) {
                    userName = crdata.userName;
                }
                if (crdata.passwd != null && crdata.passwd.length() > 0) {
                    userPwd = crdata.passwd;
                }
                if (crdata.enPasswd != null && crdata.enPasswd.length() > 0) {
                    enablePwd = crdata.enPasswd;
                }
            }
        }

        addfsmState("InitState", new fsmState("InitState", sessCmd, false));

        addfsmState("UsernameState", new fsmState("UsernameState", userName,
                "Please check the Login details.", false));

        addfsmState("UserPwdState", new fsmState("UserPwdState", userPwd,
                "Please check the Login details.", false));

        addfsmState("EnablePwdState", new fsmState("EnablePwdState",
                enablePwd, "Please check the Enable details.", false));

        // Both for UsernameState with no Enablepwd
        addfsmState("ExecState", new fsmState("ExecState", "enable",
                "Please check the Enable details.", true));

        // Final State Of FSM
        addfsmState("PrivExecState", new fsmState("PrivExecState", "", "", true,
                true));

        // Failure State of FSM
        addfsmState("FailedState", new fsmState("FailedState", "",
                "Please check the Login/Enable details.", true, false));
        addfsmState("TimeoutState", new fsmState("TimeoutState", "", "", false,
                false));
    }

    /**
     * Creates STE FSM States. Input parameters are slot number ('slot') and
     * Session Command ('sessCmd') and takes default values if Username, Userpwd
     * or Enablepwd does not exists in the instantiated 'credInfo' object
     * 
     * @param sessCmd
     *                Session Command
     * @param slot
     *                Slot Number
     */
    public void createSteFSMStates(String sessCmd, String slot) {
        // This matches createFwsmFSMStates, with the same defaults, lookup and states.
        String userName = "\r";
        String userPwd = "\r";
        String enablePwd = "\r";

        Vector cr = new Vector();
        cr = usercred.returnLoginDB();
        credData crdata = new credData();
        for (int i = 0; i < cr.size(); i++) {
            crdata = usercred.getCredObject(i);
            if (slot.equals(crdata.slotNo)) {
                if (crdata.userName != null && crdata.userName.length() > 0) {
                    userName = crdata.userName;
                }
                if (crdata.passwd != null && crdata.passwd.length() > 0) {
                    userPwd = crdata.passwd;
                }
                if (crdata.enPasswd != null && crdata.enPasswd.length() > 0) {
                    enablePwd = crdata.enPasswd;
                }
            }
        }

        addfsmState("InitState", new fsmState("InitState", sessCmd, false));

        addfsmState("UsernameState", new fsmState("UsernameState", userName,
                "Please check the Login details.", false));

        addfsmState("UserPwdState", new fsmState("UserPwdState", userPwd,
                "Please check the Login details.", false));

        addfsmState("EnablePwdState", new fsmState("EnablePwdState",
                enablePwd, "Please check the Enable details.", false));

        // Both for UsernameState with no Enablepwd
        addfsmState("ExecState", new fsmState("ExecState", "enable",
                "Please check the Enable details.", true));

        // Final State Of FSM
        addfsmState("PrivExecState", new fsmState("PrivExecState", "", "", true,
                true));

        // Failure State of FSM
        addfsmState("FailedState", new fsmState("FailedState", "",
                "Please check the Login/Enable details.", true, false));
        addfsmState("TimeoutState", new fsmState("TimeoutState", "", "", false,
                false));
    }

    /**
     * Adds transitions for State Machine
     */
    public void addDeviceFSMTransitions() {
        // InitState
        fsmState initState = getState("InitState");
        // The patterns are substrings of device output. "Username: " with its trailing space is
        // matched only from InitState, while the other states use "Username:".
        initState.addTransition("login:", "UsernameState");
        initState.addTransition("Username: ", "UsernameState");
        initState.addTransition("username: ", "UsernameState");
        initState.addTransition("Password:", "UserPwdState");
        initState.addTransition("password:", "UserPwdState");
        initState.addTransition("passwd:", "UserPwdState");
        initState.addTransition(">", "ExecState");
        initState.addTransition("Password required", "FailedState");
        initState.addTransition("% Bad passwords", "FailedState");
        initState.addTransition("% Access denied", "FailedState");

        // UsernameState
        fsmState usernameState = getState("UsernameState");
        usernameState.addTransition(">", "ExecState");
        usernameState.addTransition("(enable)", "PrivExecState");
        usernameState.addTransition("#", "PrivExecState");
        usernameState.addTransition("Password:", "UserPwdState");

        usernameState.addTransition("Username:", "UsernameState");
        usernameState.addTransition("username:", "UsernameState");
        usernameState.addTransition("% Access denied", "FailedState");
        // "% " catches any other error line that begins with a percent sign. The more specific "%
        // " patterns are registered before it.
        usernameState.addTransition("% ", "FailedState");

        // UserPwdState
        fsmState userPwdState = getState("UserPwdState");
        userPwdState.addTransition(">", "ExecState");
        userPwdState.addTransition("Password:", "UserPwdState");
        userPwdState.addTransition("password:", "UserPwdState");
        userPwdState.addTransition("passwd:", "UserPwdState");
        userPwdState.addTransition("(enable)", "PrivExecState");
        userPwdState.addTransition("#", "PrivExecState");
        userPwdState.addTransition("Username:", "FailedState");
        userPwdState.addTransition("username:", "FailedState");
        userPwdState.addTransition("Username:", "UsernameState");
        userPwdState.addTransition("username:", "UsernameState");
        userPwdState.addTransition("Password required", "FailedState");
        userPwdState.addTransition("% Bad passwords", "FailedState");
        userPwdState.addTransition("% Access denied", "FailedState");
        userPwdState.addTransition("% ", "FailedState");

        // EnablePwdState
        fsmState enablePwdState = getState("EnablePwdState");
        enablePwdState.addTransition("(enable)", "PrivExecState");
        enablePwdState.addTransition("#", "PrivExecState");
        enablePwdState.addTransition("Password:", "EnablePwdState");
        enablePwdState.addTransition("password:", "EnablePwdState");
        enablePwdState.addTransition("passwd:", "EnablePwdState");
        enablePwdState.addTransition("% Bad secrets", "FailedState");
        // A second enable-password prompt stays in this state, and the configured enable password
        // is sent again.
        enablePwdState.addTransition("% ", "FailedState");

        // ExecState
        fsmState execState = getState("ExecState");
        execState.addTransition("Password:", "EnablePwdState");
        execState.addTransition("password:", "EnablePwdState");
        execState.addTransition("passwd:", "EnablePwdState");
        execState.addTransition("(enable)", "PrivExecState");
        execState.addTransition("#", "PrivExecState");
        // ">" loops back to ExecState, so "enable" is sent again at a user prompt.
        execState.addTransition(">", "ExecState");
        execState.addTransition("No password set", "FailedState");
        execState.addTransition("% Access denied", "FailedState");
        execState.addTransition("% Bad secrets", "FailedState");
        execState.addTransition("% ", "FailedState");
    }

    /**
     * <code>loginToDevice</code>, called by public void
     * <code>executeFSM</code> through inturn <code>run</code> method of
     * class extended <code>fsm</code> will activate the state Changes from
     * 'InitState' to 'ExecState' and thus facilitates the process of signing
     * into the device.
     * 
     * @return result of <code>run</code>
     */
    public boolean loginToDevice() throws CvException, Exception {
        // This runs the machine from InitState until it reaches ExecState, or PrivExecState when
        // the device lands in enable mode directly.
        return run("InitState", "ExecState");
    }

    /**
     * <code>fromUserModeToEnableMode</code>, called by public void
     * <code>executeFSM</code> through inturn <code>run</code> method of
     * class extended <code>fsm</code> will activate the state Changes from
     * 'ExecState' to 'PrivExecState' and thus facilitates the process of
     * updating the ExecState to PrivExecState for the device.
     * 
     * @return result of <code>run</code>
     */
    public boolean fromUserModeToEnableMode() throws CvException, Exception {
        // ExecState sends "enable", and the machine runs until PrivExecState or a failure state.
        return run("ExecState", "PrivExecState");
    }

    /**
     * Returns <code>show run</code> on the device service 'service'
     * 
     * @return vec_shrun. It returns the Vector Object Value for 'show run'
     */
    public Vector sendshowrun(String service) throws IOException,
            TimedOutException, Exception {
        Vector vec_shrun = new Vector();
        try {
            BufferedReader lines = null;
            String line = "";
            String tmp = "";

            // No Paging
            if (service.equals("SUP")) {
                // Paging and session logging are turned off so the full output arrives without
                // more-prompts or interleaved log lines. Two lines are read to consume the echo
                // and the prompt.
                lines = device.sendCommand("set length 0\r",
                        new String[] { "(enable)" });
                tmp = lines.readLine();
                tmp = lines.readLine();

                lines = device.sendCommand("set logging session disable\r",
                        new String[] { "(enable)" });
                tmp = lines.readLine();
                tmp = lines.readLine();
            } else if (service.equals("FWSM")) {
                lines = device.sendCommand("pager lines 0\r", new String[] {
                        "(enable)", "#" });
                tmp = lines.readLine();
                tmp = lines.readLine();
            } else {
                lines = device.sendCommand("term length 0\r", new String[] {
                        "(enable)", "#" });
                tmp = lines.readLine();
                tmp = lines.readLine();
            }

            // For Supervisor
            if (service.equals("SUP")) {
                // Session logging is disabled a second time on the supervisor, with its reply
                // consumed the same way.
                lines = device.sendCommand("set logging session disable\r",
                        new String[] { "(enable)" });
                tmp = lines.readLine();
                tmp = lines.readLine();
            }

            // The read stops at "end", which is the last line of a running configuration.
            if (service.equals("STE")) {
                // STE
                lines = device.sendCommand("sh running-config brief\r",
                        new String[] { "end" });
            } else {
                lines = device.sendCommand("sh running\r",
                        new String[] { "end" });
            }

            // The first line is the command echo, and it is skipped.
            tmp = lines.readLine();

            while ((line = lines.readLine()) != null) {
                // Blank lines are dropped, so the vector holds only non-empty configuration lines.
                if (line.length() != 0) {
                    vec_shrun.addElement(line);
                }

            }

            // Modules other than SUP and FWSM are left with "exit" so the supervisor's "(enable)"
            // prompt is current again.
            if ((!service.equals("SUP")) && (!service.equals("FWSM"))) {
                lines = device.sendCommand("exit\r", new String[] { "(enable)" });
                tmp = lines.readLine();
                tmp = lines.readLine();

            }
            return vec_shrun;
        } catch (Exception e) {
            if (e instanceof IOException)
                throw e;
            if (e instanceof TimedOutException) {
                throw e;
            }
            throw e;
        }
    }

    /**
     * 
     * This function returns exec 'show vlan' at the device.
     * 
     * @return vec_shvlan. Vector Object values for 'show vlan'
     */
    public Vector getShowVlan() throws IOException, TimedOutException,
            Exception {
        Vector vec_shvlan = new Vector();

        try {
            BufferedReader lines = null;
            String line = "";
            String tmp = "";

            // This is supervisor-only. It uses the supervisor's "set" commands and expects
            // "(enable)".
            lines = device.sendCommand("set length 0\r",
                    new String[] { "(enable)" });
            tmp = lines.readLine();
            tmp = lines.readLine();

            lines = device.sendCommand("set logging session disable\r",
                    new String[] { "(enable)" });
            tmp = lines.readLine();
            tmp = lines.readLine();
            lines = device.sendCommand("sh vlan\r", new String[] { "(enable)" });

            // The first line, the command echo, is skipped. Later lines are kept, including blank
            // lines and the prompt line.
            tmp = lines.readLine();
            while ((line = lines.readLine()) != null) {
                vec_shvlan.addElement(line);
            }

            return vec_shvlan;
        } catch (Exception e) {
            if (e instanceof IOException)
                throw e;
            if (e instanceof TimedOutException) {
                throw e;
            }
            throw e;
        }
    }

    /**
     * 
     * This function returns exec 'show vlan' on FWSM.
     * 
     * @return String. String Values for 'show vlan'
     */
    public String getFWShowVlan() throws IOException, TimedOutException,
            Exception {
        String shvlan = "";
        try {
            BufferedReader lines = null;
            String line = "";
            String tmp = "";

            lines = device.sendCommand("sh vlan\r", new String[] { "#" });

            tmp = lines.readLine();
            while ((line = lines.readLine()) != null) {
                // keep the last non-blank line before the prompt
                if (line.indexOf("#") == -1 && line.length() > 0) {
                    shvlan = line;
                }
                if (line.indexOf("#") != -1) {
                    // End of read
                    break;
                }
            }

            // This leaves the module session so the supervisor prompt is current for the next
            // command.
            lines = device.sendCommand("exit\r", new String[] { "(enable)" });
            tmp = lines.readLine();
            tmp = lines.readLine();
            return shvlan;
        } catch (Exception e) {
            if (e instanceof IOException)
                throw e;
            if (e instanceof TimedOutException) {
                throw e;
            }
            throw e;
        }
    }
}
