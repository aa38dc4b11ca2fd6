/*
 * Maps transport type names to provider classes and builds a new provider instance by reflection
 * on each request. The singleton's constructor fills the map once, and the CLIHandlerMgmt flags it
 * reads at that moment decide which class backs the plain "telnet", "ssh2" and "raw" names.
 * registerTransportProvider can add or replace entries later, and getTransportProvider looks up a
 * name, finds the class's public zero-argument constructor and invokes it. Each failure step
 * raises a CliException with ERROR_TRANSPORT_PROVIDER that carries the caller's device id.
 */
package com.cisco.nm.pal.cli.transport;

import com.cisco.nm.pal.cli.CliException;
import com.cisco.nm.pal.cli.CliException.CliErrorCode;
import com.cisco.nm.pal.cli.transport.raw.CliTransportProviderAsyncRaw;
import com.cisco.nm.pal.cli.transport.raw.CliTransportProviderRaw;
import com.cisco.nm.pal.cli.transport.simdevice.CliTransportProviderSimulatedDevice;
import com.cisco.nm.pal.cli.transport.ssh1.CliTransportProviderSSH1;
import com.cisco.nm.pal.cli.transport.ssh2.CliTransportProviderAsyncSSH2;
import com.cisco.nm.pal.cli.transport.ssh2.CliTransportProviderSSH2;
import com.cisco.nm.pal.cli.transport.ssh2.CliTransportProviderSSH2Old;
import com.cisco.nm.pal.cli.transport.telnet.CliTransportProviderAsyncTelnet;
import com.cisco.nm.pal.cli.transport.telnet.CliTransportProviderTelnet;
import com.cisco.nm.pal.customhandler.cli.CLIHandlerMgmt;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public class CliTransportProviderFactory {
    
    /**
     * Created eagerly when the class loads, so the constructor's flag checks run once; a flag
     * changed afterwards does not remap the plain names.
     */
    private static CliTransportProviderFactory instance = new CliTransportProviderFactory();
    
    public static CliTransportProviderFactory instance() { return instance; }
    
    /**
     * Each class stored here needs a public zero-argument constructor, because
     * getTransportProvider uses getConstructor(), which finds only public ones.
     */
    private HashMap<String, Class<? extends CliTransportProviderAsync>> providers =
        new HashMap<String, Class<? extends CliTransportProviderAsync>>();
    
    private CliTransportProviderFactory() {
        providers.put("telnetasync", CliTransportProviderAsyncTelnet.class);
        providers.put("telnetsync", CliTransportProviderTelnet.class);
        
        // With NIO enabled the plain "telnet" name resolves to the async class, otherwise to the
        // synchronous one; "telnetasync" and "telnetsync" always pin one of them.
        if( CLIHandlerMgmt.instance().getUseNIO())
            providers.put("telnet", CliTransportProviderAsyncTelnet.class);
        else
            providers.put("telnet", CliTransportProviderTelnet.class);
        
        // For the plain "ssh2" name, async SSH turned off selects the old SSH2 class whatever the
        // NIO flag says; with async SSH on, NIO picks the async class and no NIO picks the sync
        // class.
        providers.put("ssh2async", CliTransportProviderAsyncSSH2.class);
        providers.put("ssh2sync", CliTransportProviderSSH2.class);
        
        //The old SSH2 transport provider is the default when async SSH is turned off.
        if( !CLIHandlerMgmt.instance().getAsyncSSH())
            providers.put("ssh2", CliTransportProviderSSH2Old.class);
        else
            if (CLIHandlerMgmt.instance().getUseNIO())
                providers.put("ssh2", CliTransportProviderAsyncSSH2.class);
            else
                providers.put("ssh2", CliTransportProviderSSH2.class);
        
        providers.put("ssh1", CliTransportProviderSSH1.class);
        providers.put("rawasync", CliTransportProviderAsyncRaw.class);
        providers.put("rawsync", CliTransportProviderRaw.class);
        // Same NIO choice as for telnet, applied to the plain "raw" name.
        if( CLIHandlerMgmt.instance().getUseNIO())
            providers.put("raw", CliTransportProviderAsyncRaw.class);
        else
            providers.put("raw", CliTransportProviderRaw.class);
            
        providers.put("test", CliTransportProviderTestSync.class);
        providers.put("testasync", CliTransportProviderTestAsync.class);
        // Keyed by the NAME constants so the type names used by tests match these entries.
        providers.put(CliTransportProviderConcurrentTest.NAME, CliTransportProviderConcurrentTest.class);
        providers.put(CliTransportProviderConcurrentUpdatableTest.NAME, CliTransportProviderConcurrentUpdatableTest.class);
        providers.put("simulated_device", CliTransportProviderSimulatedDevice.class);
    }
    
    /**
     * put overwrites any existing entry, so this can also replace a built-in name such as "telnet"
     * for all later lookups.
     */
    public void registerTransportProvider(String typeName, Class<? extends CliTransportProviderAsync> transportProviderClass) {
        providers.put(typeName, transportProviderClass);
    }
    
    @Deprecated
    public CliTransportProviderAsync getTransportProvider(String providerName) throws CliException {
        // The placeholder device id only shows up in exception messages.
        return getTransportProvider(providerName, "NoneProvided");
    }
    
    public CliTransportProviderAsync getTransportProvider(String providerName, String deviceId) throws CliException {
        Class<? extends CliTransportProviderAsync> providerClass = providers.get(providerName);
        // An unknown name fails here before any reflection is attempted.
        if (providerClass == null) {
            throw new CliException(CliErrorCode.ERROR_TRANSPORT_PROVIDER, deviceId, "Failed to find transport type : " + providerName);
        }
        Constructor<? extends CliTransportProviderAsync> constructor = null;
        try {
            // A class without a public no-argument constructor throws NoSuchMethodException, which
            // is wrapped with the class name and kept as the cause.
            constructor = providerClass.getConstructor();
        } catch (Exception ex) {
            throw new CliException(CliErrorCode.ERROR_TRANSPORT_PROVIDER, deviceId, "Failed to get zero argument constructor for transport type : " + providerName + ".  Class : "
                    + providerClass.getCanonicalName() + ".  Exception : " + ex.getMessage(), ex);
        }
        if (constructor == null) {
            throw new CliException(CliErrorCode.ERROR_TRANSPORT_PROVIDER, deviceId, "Failed to get zero argument constructor for transport type : " + providerName + ".  Class : "
                    + providerClass.getCanonicalName());
        }
        
        CliTransportProviderAsync result = null;
        
        try {
        
            // No instance is cached, so every call returns a fresh provider; an exception thrown
            // by the constructor arrives wrapped in InvocationTargetException and is caught below.
            result = constructor.newInstance();
        
        } catch (Exception ex) {
            throw new CliException(CliErrorCode.ERROR_TRANSPORT_PROVIDER, deviceId, "Failed to call constructor for transport type : " + providerName + ".  Class : "
                    + providerClass.getCanonicalName() + ".  Exception : " + ex.getMessage(), ex);
        }
        
        if (result == null) {
            throw new CliException(CliErrorCode.ERROR_TRANSPORT_PROVIDER, deviceId, "Failed to call constructor for transport type : " + providerName + ".  Class : "
                    + providerClass.getCanonicalName());
        }
        
        return result;
    }
}
