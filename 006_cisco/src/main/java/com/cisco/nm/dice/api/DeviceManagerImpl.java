/*
 * Owns a set of DICE containers that share one Engine, one credential repository and one
 * environment. The constructor wires the engine and registers packages, and the create methods
 * build containers through newDiceContainer. Each container later reports back through
 * diceContainerClosed, which destructs its device, drops it from the set and notifies the
 * environment. close() walks a copy of the set and closes each container, then tells the
 * environment the manager is closed. Creation, per-container close and manager close are
 * synchronized on this manager.
 */
package com.cisco.nm.dice.api;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.Engine;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.Launcher;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.UidEngineDeferrals;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.SimpleRepository;
import com.cisco.nm.uid.base.ConfiguratorRegistry;
import com.cisco.nm.uid.base.UIDConfigurator;
import com.cisco.nm.uid.base.UIDFrameConfigurator;
import com.cisco.nm.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JFrame;

class DeviceManagerImpl implements DeviceManager {
    DiceEnv _diceEnv;
    DAARepositoryIf _credentialRepository;
    Engine _diceEngine;
    /**
     * Live containers; membership ends when diceContainerClosed runs, so getNofDiceContainers
     * counts containers not yet closed.
     */
    Set _diceContainerSet = new HashSet();
    /**
     * Shared frame configurator and configurator registry; headless containers hold this very
     * object, so later changes here reach them too.
     */
    UidEngineDeferrals _uidEngineDeferrals = new UidEngineDeferrals();
    /**
     * Set once and never cleared, so a second close() returns at once.
     */
    private boolean _isClosing;

    DeviceManagerImpl(DiceEnv diceEnv,
        DAARepositoryIf credentialRepository,
        PkgDescr[] pds)
    {
        // Launcher._DiceEnv is static, so the most recently constructed manager decides its value
        // for the whole process.
        Launcher._DiceEnv = _diceEnv = diceEnv;
        _credentialRepository = credentialRepository;
        _diceEngine = new Engine();
        _diceEngine._diceEnv = _diceEnv;
        _diceEngine._daaRepository = _credentialRepository;

        // Only a SimpleRepository gets preloaded from Env.initDAA; a load failure is printed and
        // construction goes on with the repository as it is.
        if (credentialRepository instanceof SimpleRepository) {
            if (Env.initDAA != null) {
                try {
                    ((SimpleRepository) credentialRepository)
                        .loadExternalRepr(Env.initDAA);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        // Explicit descriptors take precedence; Env.pkgsArr is consulted only when pds is null,
        // and DiceFactory._Args is passed along either way (null unless setCmdLineArgs ran first).
        if (pds != null) {
            for (int i = 0; i < pds.length; ++i) {
                _diceEngine.registerPkgByDescr(pds[i],  DiceFactory._Args);
            }           
        }
        else if (Env.pkgsArr != null) {
            for (int i = 0; i < Env.pkgsArr.length; ++i) {
                try{            
                    _diceEngine.registerPkgByName(Env.pkgsArr[i],  DiceFactory._Args);
                }catch (Exception ex) {
                    // A package name that fails to register is logged and skipped, so the
                    // remaining names still register.
                    Log.printStackTrace(ex);
                }
            }
        }
    }
    
    public DiceContainer createDiceContainer()  throws Exception {
        if (Env.traceAPI) {
            Log.println("creating new DICE container");
        }
        return createDiceContainer(null);
    }

    public DiceContainer createDiceContainer(JFrame frameToSet)  throws Exception {
        if (Env.traceAPI) {
            Log.println("creating new DICE container with preferred frame");
        }
        DiceContainerImpl dci =  newDiceContainer(false);
        // Runs after createModels, so model creation sees the manager's shared deferrals and only
        // later use sees the object clone returns for this frame; createDiceContainer() reaches
        // here with a null frame.
        dci._diceDevice._uidEngineDeferrals = _uidEngineDeferrals.clone(frameToSet);
        return dci;
    }

    public DiceContainer createHeadlessDiceContainer()  throws Exception {
        if (Env.traceAPI) {
            Log.println("creating new headless DICE container");
        }
        return newDiceContainer(true);         
    }

    /**
     * The container joins the set before createModels runs. If createModels throws, the container
     * is removed from the set and its device is destructed.
     */
    private synchronized DiceContainerImpl newDiceContainer(boolean headless) throws Exception {
        DiceContainerImpl dci = 
            new DiceContainerImpl(this, new Device(_diceEngine));
        dci._diceDevice._api = dci;
        dci._diceDevice._uidEngineDeferrals = _uidEngineDeferrals;
        dci._diceDevice._isHeadless = headless;
        _diceContainerSet.add(dci);
        try {
            _diceEngine.createModels(dci._diceDevice);
        }
        catch (Exception ex) {
            _diceContainerSet.remove(dci);
            dci._diceDevice.destruct();
            throw ex;
        }
        return dci;
    }

    /**
     * Called back from DiceContainerImpl.close after the device's own close; when reached from
     * close() below, the monitor is reentered on the same thread.
     */
    synchronized void diceContainerClosed(DiceContainerImpl dci) {
        dci._diceDevice.destruct();
        _diceContainerSet.remove(dci);
        _diceEnv.diceContainerClosed(this, dci);
    }

    public synchronized void close()  {
        if (_isClosing) {
            return;
        }
        if (Env.traceAPI) {
            Log.println("closing");
        }
        _isClosing = true;
        // closing a container removes it from the set, so iterate over a copy
        for (Iterator it = new ArrayList(_diceContainerSet).iterator(); it.hasNext();) {
            DiceContainerImpl dci = (DiceContainerImpl) it.next();
            dci.close();
        }
        _diceEnv.deviceManagerClosed(this);
        if (Env.traceAPI) {
            Log.println("closed");
        }
    }

    public DiceContainer[] getDiceContainers() {
        return (DiceContainer[]) _diceContainerSet
            .toArray(new DiceContainer[_diceContainerSet.size()]);        
    }

    public int getNofDiceContainers() {
        return _diceContainerSet.size();
    }

    public void setFrameConfigurator(UIDFrameConfigurator cfgr) {
        _uidEngineDeferrals._frameCfgr = cfgr;
    }

    public void registerConfigurator(Class componentBDClass, UIDConfigurator cfgr) {
        // The registry is created lazily on the first registration, so it stays null until a
        // configurator is registered.
        if (_uidEngineDeferrals._configuratorRegistry == null) {
            _uidEngineDeferrals._configuratorRegistry = new ConfiguratorRegistry();
        }
        _uidEngineDeferrals._configuratorRegistry.register(componentBDClass, cfgr);
    }
}
