/*
 * Holds one process-wide DiscoveryCryptoIf chosen by class name. initialize loads the named class
 * by reflection, or the default name when passed null, and getDiscoveryCryptoIf returns that
 * instance, which stays null until initialize succeeds, so callers must call initialize first.
 */
package com.cisco.nm.discovery.security;

import com.cisco.nm.discovery.exception.DiscoveryException;
import com.cisco.nm.discovery.util.TestLog;

public class DiscoveryCrypto {
    
    private static DiscoveryCryptoIf cryptoIf;
    static String cryptoImplPath = "com.cisco.nm.discovery.security.DefaultCryptoImpl";
    
    public static void initialize( String className) throws DiscoveryException {
        
        if (null != className ) cryptoImplPath = className;
        try {
            cryptoIf = (DiscoveryCryptoIf) Class.forName(cryptoImplPath).newInstance();
        }
        catch(Exception ex) {
            TestLog.log("Error instantiating DiscoveryCryptoIf implementation, class = " + cryptoImplPath );
            throw new DiscoveryException(ex, "Error instantiating DiscoveryCryptoIf , class = " + cryptoImplPath );
        }
    }
    
    public static DiscoveryCryptoIf getDiscoveryCryptoIf()
    {
        return cryptoIf;
    }
}
