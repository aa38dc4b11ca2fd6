package com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmdevice;

import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.cli.TelnetHandler;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmachine.fsm;
import com.cisco.nm.cvw.devpkgs.Cat6000.pkgs.EmBlade.fsmstates.fsmState;

import java.io.Serializable;

/**
 * <code>fsmdevice</code> is the derived class of <code>fsm</code>.
 */
public class fsmdevice extends fsm implements Serializable {
    String ipaddress;

    /**
     * fsmdevice() constructor returns object of fsmdevice class
     */

    public fsmdevice() {
        // The device has an empty address. It has no states until a subclass adds them.
        super(new TelnetHandler(""));
        ipaddress = "";
    }

    /**
     * fsmdevice(String ipaddress) constructor is called with IP address as
     * argument and returns object of fsmdevice class.
     * 
     * @param ipaddress
     *                IP address of the device
     */
    public fsmdevice(String ipaddress) {
        // The telnet handler for the address is created before any state is added. Subclasses
        // drive it through the inherited fsm.
        super(new TelnetHandler(ipaddress));
        this.ipaddress = ipaddress;
    }

    /**
     * addfsmState(String fsmStatename, fsmState _fsmstate) method is called
     * with _fsmstate of type fsmState and fsmStatename of type String to add
     * a new State facilitated with addState method inturned from fsm parent
     * class.
     * 
     * @param fsmStatename
     *                name of the fsmState to be added
     * @param _fsmstate
     *                state to be added
     */
    public void addfsmState(String fsmStatename, fsmState _fsmstate) {
        // The state is registered under the given name. The transition lookups by name in
        // subclasses depend on that name matching.
        addState(fsmStatename, _fsmstate);
    }

    /**
     * delfsmState(String fsmStatename) is method called with fsmStatename of
     * type String; it does nothing here.
     * 
     * 
     * @param fsmStatename
     *                name of the fsmState for deletion
     */
    public void delfsmState(String fsmStatename) {
    }

    /**
     * createFSMStates() method
     * 
     */
    public void createFSMStates() {
    }

    /**
     * addFSMTransitions() method
     * 
     */
    public void addFSMTransitions() {
    }

    /**
     * executeFSM() method expected to execute the Finite State Machine
     * 
     * @throws Exception
     */
    public void executeFSM() throws Exception {
    }

    /**
     * init() method expected to initialize the Finite State Machine
     * 
     */
    public void init() {
    }
}
