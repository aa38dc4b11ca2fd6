/*
 * Static entry point that loads the environment properties when the class initializes and builds
 * DeviceManagerImpl instances. setCmdLineArgs should run before createDeviceManager, because the
 * stored argument array is read during manager construction.
 */
package com.cisco.nm.dice.api;

import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.PkgDescr;
import com.cisco.nm.dice.Version;
import com.cisco.nm.dice.daa.DAARepositoryIf;

public class DiceFactory {

    static {
        // Runs once, when the class initializes, before any factory method can be called.
        Env.instance().load("/env.properties");
    }
    
    static String[] _Args = null;
    
    
    public static DeviceManager createDeviceManager(DiceEnv diceEnv,
                                                    DAARepositoryIf credentialRepository) throws Exception{
        System.out.println(Version.getInitMsg());
        return new DeviceManagerImpl(diceEnv, credentialRepository, null);
    }

    public static DeviceManager createDeviceManager(DiceEnv diceEnv, 
                                                        DAARepositoryIf credentialRepository, PkgDescr[] pds) throws Exception{
        System.out.println(Version.getInitMsg());
        return new DeviceManagerImpl(diceEnv, credentialRepository, pds);
    }
    
    /**
     * Loads the environment from command line arguments.
     * @param args String[]
     */
    public static String[] setCmdLineArgs(String[] args) {
        try {
            // Env gets a clone, so the caller's own array is not the one passed in; the returned
            // array is kept in _Args for later package registration.
            return _Args = Env.instance().load(args.clone());
        }
        catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so any Throwable, checked ones included, propagates unwrapped
        // while the call site can write throw rethrow(t).
        throw (T) thrown;
    }

}
