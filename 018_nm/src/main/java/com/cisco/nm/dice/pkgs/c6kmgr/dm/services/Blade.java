package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.dice.pkgs.features.containment.dm.ModuleStatusType;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.Interface;
import com.cisco.nm.dice.pkgs.features.interfaces.dm.PortMode;
import com.cisco.nm.dice.transport.CliContext;
import com.cisco.nm.dice.transport.DevID;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.lib.cmdsvc.Platform;
import com.cisco.nm.util.ProgressIf;

import java.io.Serializable;
import java.util.Vector;

/**
 * Service module in a chassis slot. The services link, extended services, CLI context and listener
 * lists are transient and must be restored after loading.
 */
public abstract class Blade implements Serializable, Comparable {

    protected Module _module;
    ServiceType _svcType;
    transient Services _svc;

    transient ExtendedServices _extSvc;
    private int _stateCount = 0;
    BladeState _state = BladeState.POPULATING;
    private BladeState _internalState = BladeState.POPULATING;
    private int _internalStateCount = 0;
    private int _maxCount = 0;
    
    //////////////////////////////////////////
    // The transient variable saved and used to get the config of
    //  the blade.
    //////////////////////////////////////////
    protected transient CliContext _bladeCC = null;
    
    DevID _uniqueID;
    /**
     * With SESSION_CLI_PROCESSOR, slot 4 gives "session slot 4 processor 1".
     */
    static final String SESSION_CLI = "session slot ";
    static final String SESSION_CLI_PROCESSOR = " processor 1";

    /**
     * A key only for blades that open a session and have an ID; otherwise null.
     */
    public String getDAAKey() {
        if (isSessionNeeded()) {
            return _uniqueID != null ? _uniqueID.getDAAKey() : null;
        }
        return null;
    }

    /**
     * By default the credentials are accepted.
     */
    public boolean checkCredential(CmdSvc cmdsvc, ProgressIf progIf) throws Exception {
        return true;
    }

    public String writeConfig(ProgressIf progIf) throws DiceException {
        return "";
    }

    /**
     * Null until constructBladeCC or constructItascaBladeCC has built the context.
     */
    public String getBladeRunningConfig() {
        if (_bladeCC == null) {
            return null;
        } else {
            return _bladeCC.getShowRunRawResponse();
        }
    }

    //-----------------------------------
    // Implements comparable interface
    //-----------------------------------
    public int compareTo(Object o) {
        // Orders by slot number; equal slots give 0 and non-Blade objects give -1.
        if (!(o instanceof Blade)) {
            return -1;
        }

        Blade b = (Blade) o;

        if (this.getSlotNumber() > b.getSlotNumber())
            return 1;
        else if (this.getSlotNumber() == b.getSlotNumber())
            return 0;
        else
            return -1;
    }

    public boolean checkCredential(CmdSvc cmdsvc) throws Exception {
        return true;
    }

    /**
     * Null by default.
     */
    public int[] getAllAssignedVlans() {
        return null;
    }

    public abstract int[] getAssignedVlans();


    public boolean isSessionNeeded() {
        return false;
    }

    public String getBladeName() {
        return "";
    }

    /**
     * Null when no session is needed.
     */
    public String getSessionCommand() {
        if (isSessionNeeded()) {
            return (SESSION_CLI + getModuleDetails()._slotNumber + SESSION_CLI_PROCESSOR);
        }
        else
            return null;
    }

    public void getBladeConfig() {}

    public BladeState getState() {
        return _state;
    }

    public void isVLANValidVLAN(int vID) throws DiceException {
    }

    public abstract void toPrint();

    public Module getModuleDetails() {
        return _module;
    }

    /**
     * Accessible only when the module is up and the blade is FULLYPOPULATED.
     */
    public boolean isAccessible() {
    	// First check if the blade is up.
    	if (!isUp()) {
    		return false;
    	}
		
		// Also check that the blade is fully populated.
		if (_state == BladeState.FULLYPOPULATED)
			return true;
		else
			return false;   	
    }
    
    public boolean isSupported() {
        return true;
    }

    public ModuleStatusType getBladeState() {
        return _module._status;
    }
    
    /**
     * No module counts as down; only the Ok and Up statuses count as up.
     */
    public boolean isUp() {
    	
    	 if (_module == null) {
    		 return false;
    	 }
    	 
    	// Check the status of the blade
    	 if ((_module._status != ModuleStatusType.Ok) && (_module._status != ModuleStatusType.Up)) {
    		 return false;
    	 }
    	 
    	 return true;
    }

    public String getUnSupportedReason() {
        return "Supported.";
    }

    public Services getServices() {
        return _svc;
    }

    public ExtendedServices getExtendedServices() {
        return _extSvc;
    }


    public ServiceType getSvcType() {
        return _svcType;
    }

    public void setSvcType(ServiceType svcType) {
        _svcType = svcType;
    }

    /**
     * -1 when no module is set.
     */
    public int getSlotNumber() {
        if (_module == null) {
            return -1;
        } else {
            return _module._slotNumber;
        }
    }

    public synchronized int updateStateCount(boolean increment) {
        return _stateCount;
    }

    /**
     * POPULATING is always accepted; other states only replace POPULATING or FULLYPOPULATED, so
     * any other state stays until it is reset to POPULATING.
     */
    public synchronized void setState(BladeState state) {
        if (state == BladeState.POPULATING) {
            _state = state;
        } else if ((_state == BladeState.POPULATING) || (_state == BladeState.FULLYPOPULATED)) {
            _state = state;
        }
    }

    public void postInit() throws Exception {
    }

    protected void generateDelivery(Blade oldBackup) {}

    /**
     * Reinitializes the transient fields.
     */
    protected void reinitializeTransients() {}

    /**
     * Reinitializes the transient fields.
     */
    protected void reinitializeTransients(Services newServices) {
 
    	// Only the services link is replaced; the CLI context and listeners are left as they are.
    	_svc = newServices;
    	
    }

    /**
     * Reinitializes the transient fields from the original blade.
     */
    protected void reinitializeTransients(Blade original, Services newServices) throws Exception {
        // With an original, its CLI context and change listeners are shared, not copied; the pop
        // listeners are not carried over.
        if (original != null) {
            _bladeCC = original._bladeCC;
            _bladeChangeListenerVec = original._bladeChangeListenerVec;
        }
        _svc = newServices;
    }


    /**
     * Reinitializes the transient fields from the original blade.
     */
    protected void reinitializeTransients(Blade original, ExtendedServices newServices) throws Exception {
        if (original != null) {
            _bladeCC = original._bladeCC;
            _bladeChangeListenerVec = original._bladeChangeListenerVec;
        }
        _extSvc = newServices;
    }


    /**
     * Recreates the listener lists.
     * @throws Exception
     */
    protected void postLoad() throws Exception {
        // Transient listener vectors are not restored by deserialization, so this must run before
        // any listener is added, removed or notified.
        initializeListeners();
    }

    void initializeListeners() {
        // Replaces both lists, dropping any listeners already registered.
        _bladeChangeListenerVec = new Vector();

        _bladePopListenerVec = new Vector();
    }

    /**
     * Built once; later calls reuse the context. Opens the blade session with getSessionCommand(),
     * then the enabled context.
     */
    void constructBladeCC(String title, Platform platform, String grammarDir) throws Exception {
        if (_bladeCC == null) {
            _bladeCC = _svc._device._dc.getEnabledCliContext()
                    .createContext_BladeSession(getSessionCommand(), _uniqueID, platform)
                    .createContext_Enabled(new Integer(15));
            _bladeCC._deliveryTitle = title;
            _bladeCC.setCliParserInfo(_module._swVersion, grammarDir);
        }
    }

    /**
     * Same as constructBladeCC, but through the extended services' device.
     */
    void constructItascaBladeCC(String title, Platform platform, String grammarDir) throws Exception {
        if (_bladeCC == null) {
            _bladeCC = _extSvc._device._dc.getEnabledCliContext()
                    .createContext_BladeSession(getSessionCommand(), _uniqueID, platform)
                    .createContext_Enabled(new Integer(15));
            _bladeCC._deliveryTitle = title;
            _bladeCC.setCliParserInfo(_module._swVersion, grammarDir);
        }
    }

    public boolean isBladeManagerExists() {
        return true;
    }

    public void launchBladeManager() throws DiceException {};

    void resetNonBladeVar(Blade oldBackup) {};

    /**
     * Initialized when the object is constructed, but not when it is deserialized.
     */
    private transient Vector _bladeChangeListenerVec = new Vector();

    public void addChangeListener(BladeChangeListener l) {
        _bladeChangeListenerVec.addElement(l);
    }

    public void removeChangeListener(BladeChangeListener l) {
        _bladeChangeListenerVec.remove(l);
    }

    public void notifyChange() {
        // Iterates over a copy, so a listener may add or remove listeners during the call.
        BladeChangeListener[] array = (BladeChangeListener[]) _bladeChangeListenerVec.toArray(new BladeChangeListener[0]);

        for (int i = 0; i < array.length; i++) {
            array[i].bladeChange(this);
        }

        // call the service notify change.
        if (_svc != null) {
            _svc.notifyChange();
        }
    }
    
    private transient Vector _bladePopListenerVec = new Vector();

    public void removePopListener(BladePopListener l) {
        _bladePopListenerVec.remove(l);
    }

    public void addPopListener(BladePopListener l) {
        _bladePopListenerVec.addElement(l);
    }

    public void notifyPopulated() {
        // Iterates over a copy, so a listener may remove itself while being notified.
        BladePopListener[] array = (BladePopListener[]) _bladePopListenerVec.toArray(new BladePopListener[0]);

        for (int i = 0; i < array.length; i++) {
            array[i].bladePopulated(this);
        }
    }
    
    /**
     * Checks if the given VLAN can be deleted from the blade/service.
     * @param vlan
     * @throws DiceException if validation fails
     * @throws DiceWarning when it has to be confirmed by the user
     */
    public void isVlanDeletable(int vlan) throws DiceException, DiceWarning {}
    
    /**
     * Checks if the given VLAN can have zero ports.
     * @param vlan the vlan number to be checked
     * @throws DiceException if validation fails
     */
    public void shouldVlanHaveNoPorts(int vlan) throws DiceException {}
    
    /**
     * Checks if the VLAN ports for the given VLAN can be changed 
     * @param vlan the vlan number to be checked
     * @throws DiceException if validation fails
     * @throws DiceWarning when it has to be confirmed by the user
     */
    public void isVlanPortChangeAllowed(int vlan) throws DiceException, DiceWarning {}
    
    /**
     * Checks if an IP address can be added to the given SVI
     * @param vlan the vlan number to be checked
     * @throws DiceException if validation fails
     * @throws DiceWarning when it has to be confirmed by the user
     */
    public void isIPAddressAssignableOnSVI(int vlan) throws DiceException, DiceWarning {}
    
    /**
     * Checks if an IP address can be added to the given routed port
     * @param routedPort the routed port to be checked
     * @throws DiceException if validation fails
     * @throws DiceWarning when it has to be confirmed by the user
     */
    public void isIPAddressAssignableOnRoutedPort(Interface routedPort) throws DiceException, DiceWarning {}
    
    /**
     * Checks if the mode of the given port can be changed.
     * @param port the port to be checked
     * @param mode the desired port mode
     * @throws DiceException if validation fails
     * @throws DiceWarning when it has to be confirmed by the user
     */
    public void isPortModeChangeOK(Interface port, PortMode mode) throws DiceException, DiceWarning {}
}
