/*
 * Builds blade objects for a module by looking up the module's model string in a shared table of
 * blade classes and calling each class's two-argument constructor through reflection. The static
 * initializer fills the table once, when the class is loaded. It resolves each class name through
 * classForName and caches the resolved Class objects in the static fields, so one resolved class
 * is reused for several models. The two getSpecificBlade overloads differ only in the first
 * constructor parameter type, Services or ExtendedServices. Both return a complete array or null.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.dm.services;

import com.cisco.nm.dice.pkgs.c6kmgr.Descr;
import com.cisco.nm.dice.pkgs.features.containment.dm.Module;
import com.cisco.nm.util.Log;

import java.lang.reflect.Constructor;
import java.util.Hashtable;

public final class ServiceMapper
{

    // Instantiates every blade class registered for the module's model; null if none or on failure.
    public static final Blade[] getSpecificBlade(Module module, Services gsmService)
    {
            // The key is module._model. A model that is not in the table, or that maps to an empty
            // array, yields null and no blades. Hashtable.get throws NullPointerException if
            // _model is null.
            Class klazz[] = (Class[])_svcMap.get(module._model);
        if(klazz == null || klazz.length == 0)
            return null;
        // There is one slot per registered class, in table order. For example, "WS-X6066-SLB-S-K9"
        // maps to two classes, so the array is {C6KCSM instance, C6KSSL instance}.
        Blade service[] = new Blade[klazz.length];
        for(int i = 0; i < klazz.length; i++)
            try
            {
                Class param[];
                Constructor constructor;
                Object parameters[];
                // getConstructor finds only a public constructor whose parameters are exactly
                // (Services, Module) in that order. A blade class without one fails with
                // NoSuchMethodException, and the catch below handles it.
                param = new Class[] {
                    servicesClass != null ? servicesClass : (servicesClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.Services")), moduleClass != null ? moduleClass : (moduleClass = classForName("com.cisco.nm.dice.pkgs.features.containment.dm.Module"))
                };
                constructor = klazz[i].getConstructor(param);
                parameters = (new Object[] {
                    gsmService, module
                });
                // The cast throws ClassCastException when the registered class is not a Blade, and
                // that is caught like any reflective failure.
                service[i] = (Blade)constructor.newInstance(parameters);
            }
            catch(Exception exception)
            {
                // Details are logged only when Descr.service is set. Otherwise the failure is
                // silent and only the null return signals it.
                if(Descr.service)
                {
                    Log.println("Exception : Blade cannot be instantiated");
                    exception.printStackTrace();

                }
                // Returning here throws away blades already built for earlier classes, so callers
                // see all blades or none.
                return null;
            }
        return service;
    }

    /**
     * The static type of the gsmService argument chooses this overload at compile time. A
     * reference declared as Services reaches the other method.
     */
    public static final Blade[] getSpecificBlade(Module module, ExtendedServices gsmService)
    {
            Class klazz[] = (Class[])_svcMap.get(module._model);
        if(klazz == null || klazz.length == 0)
            return null;
        Blade service[] = new Blade[klazz.length];
        for(int i = 0; i < klazz.length; i++)
            try
            {
                Class param[];
                Constructor constructor;
                Object parameters[];
                // Each blade class must offer a public (ExtendedServices, Module) constructor. A
                // class that only has the (Services, Module) form fails lookup here, and the
                // method returns null.
                param = new Class[] {
                    extendedServicesClass != null ? extendedServicesClass : (extendedServicesClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.ExtendedServices")), moduleClass != null ? moduleClass : (moduleClass = classForName("com.cisco.nm.dice.pkgs.features.containment.dm.Module"))
                };
                constructor = klazz[i].getConstructor(param);
                parameters = (new Object[] {
                    gsmService, module
                });
                service[i] = (Blade)constructor.newInstance(parameters);
            }
            catch(Exception exception)
            {
                if(Descr.service)
                {
                    Log.println("Exception : Blade cannot be instantiated");
                    exception.printStackTrace();

                }
                return null;
            }
        return service;
    }

    /**
     * Class.forName loads and initializes the named class. The checked ClassNotFoundException is
     * rethrown as the unchecked NoClassDefFoundError with the original as its cause, so the method
     * can be used inside field expressions and the static initializer. A missing blade class
     * therefore makes initialization of ServiceMapper itself fail.
     */
    static Class classForName(String s)
    {
        Class class1;
        try
        {
            class1 = Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            Throwable throwable = new NoClassDefFoundError();
            throwable = throwable.initCause(classnotfoundexception);
            throw (NoClassDefFoundError)throwable;
        }
        return class1;
    }

    /**
     * Maps each model String to a Class[] of blade types. It is public and mutable, so entries put
     * in by other code are picked up by the next getSpecificBlade call.
     */
    public static final Hashtable _svcMap = new Hashtable();

    /**
     * These are lazily filled caches, null until first resolved. The same field serves several
     * models, for example msfcClass for both MSFC entries.
     */
    static Class fwsmClass;
    static Class msfcClass;
    static Class vpnClass;
    static Class sslClass;
    static Class csmClass;
    static Class idsClass;
    static Class namClass;
    static Class wlsmClass;
    static Class webVpnClass;
    static Class itascaClass;
    static Class servicesClass;
    static Class moduleClass;
    static Class extendedServicesClass;

    // Module model name -> blade classes handling that module.
    static 
    {
        _svcMap.put("WS-SVC-FWM-1", new Class[] {
            fwsmClass != null ? fwsmClass : (fwsmClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KFWSM"))
        });
        _svcMap.put("WS-F6K-MSFC2", new Class[] {
            msfcClass != null ? msfcClass : (msfcClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC"))
        });
        // This model reuses the MSFC blade class already resolved for the previous entry.
        _svcMap.put("WS-SUP720", new Class[] {
            msfcClass != null ? msfcClass : (msfcClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KMSFC"))
        });
        _svcMap.put("WS-SVC-IPSEC-1", new Class[] {
            vpnClass != null ? vpnClass : (vpnClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KVPN"))
        });
        _svcMap.put("WS-SVC-SSL-1", new Class[] {
            sslClass != null ? sslClass : (sslClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL"))
        });
        _svcMap.put("WS-X6066-SLB-APC", new Class[] {
            csmClass != null ? csmClass : (csmClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM"))
        });
        // Two blade classes are registered here, so a module of this model produces two blades,
        // CSM first and then SSL.
        _svcMap.put("WS-X6066-SLB-S-K9", new Class[] {
            csmClass != null ? csmClass : (csmClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KCSM")), sslClass != null ? sslClass : (sslClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KSSL"))
        });
        _svcMap.put("WS-SVC-IDSM-2", new Class[] {
            idsClass != null ? idsClass : (idsClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KIDS"))
        });
        _svcMap.put("WS-SVC-NAM-2", new Class[] {
            namClass != null ? namClass : (namClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM"))
        });
        // Both NAM model strings share one cached class.
        _svcMap.put("WS-SVC-NAM-1", new Class[] {
            namClass != null ? namClass : (namClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KNAM"))
        });
        _svcMap.put("WS-SVC-WLAN-1-K9", new Class[] {
            wlsmClass != null ? wlsmClass : (wlsmClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWLSM"))
        });
        _svcMap.put("WS-SVC-WEBVPN-K9", new Class[] {
            webVpnClass != null ? webVpnClass : (webVpnClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KWebVPN"))
        });
        // Three model strings, this one and the next two, all map to the same C6KItasca class.
        _svcMap.put("ACE10-6500-K9", new Class[] {
            itascaClass != null ? itascaClass : (itascaClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KItasca"))
        });
        _svcMap.put("ACE20-MOD-K9", new Class[] {
            itascaClass != null ? itascaClass : (itascaClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KItasca"))
        });
        _svcMap.put("WS-SVC-NTS10-1-K9", new Class[] {
            itascaClass != null ? itascaClass : (itascaClass = classForName("com.cisco.nm.dice.pkgs.c6kmgr.dm.services.C6KItasca"))
        });
    }
}
