package com.cisco.nm.pal.client;

import com.cisco.nm.workflow.client.XDEPALFunctionRunnerFactory;

/**
 * Factory for getting the interface to the PAL component.
 */
public class PALFactory extends XDEPALFunctionRunnerFactory {
    /**
     * This allows this class to get a single instance of the PAL's function
     * runner. That interface allows PAL functions, such as executing a Rule or
     * calling a handler, to be executed.
     * 
     * @return an implementation of the PAL FunctionRunner interface
     */
    public synchronized static PAL getInstance() throws PALException {
        // Returns null, not an exception, when the factory instance is of another kind.
        if (!(getFunctionFactoryInstance() instanceof XDEPALFactoryInstance))
            return null;
        XDEPALFactoryInstance xdePALFactoryInstance = (XDEPALFactoryInstance) getFunctionFactoryInstance();
        return xdePALFactoryInstance.pal;
    }

    public static void initialize(String palHome) {
        // The properties path is relative to palHome.
        initialize(palHome, "conf/pal.properties");
    }
}
