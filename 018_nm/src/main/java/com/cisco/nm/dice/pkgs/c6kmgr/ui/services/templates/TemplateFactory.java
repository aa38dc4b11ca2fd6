/*
 * Maps eleven fixed nonlocalized template names to template classes and builds a new template
 * object for a name on request. The static block loads every class by name before the map can be
 * read; createTemplate then looks a name up and instantiates it reflectively. All state is static,
 * so every TemplateFactory gives the same results.
 */
package com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates;

import java.util.Hashtable;

/**
 * Factory class for the Template classes
 */
public class TemplateFactory {
    
        private static TemplateFactory                                                  _instance;
    /**
     * Equal to TemplateFactory.class; getInstance synchronizes on it.
     */
    private static Class _Class = new TemplateFactory().getClass();
    
    // Maps templates by nonlocalized name  
    public static final Hashtable _templateMap = new Hashtable();

	/**
	 * Each field holds the class loaded for one map key. During class initialization all are still
	 * null, so every ternary below takes its loadClass branch.
	 */
	static Class firewallInsideClass;
	static Class firewallInsideCsmClass;
	static Class firewallOutsideClass;
	static Class firewallOutsideCsmClass;
	static Class msfcCsmClass;
	static Class vpnOutsideClass;
	static Class vpnFirewallClass;
        static Class wirelessVpnClass;
        static Class wirelessFwsmClass;

	static Class fwsmWebVpnFwsmClass;
	static Class fwsmWebVpnClass;

    static {
        _templateMap.put("Firewall-Inside", firewallInsideClass == null ?
			 (firewallInsideClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.FirewallInside")) : firewallInsideClass );
        _templateMap.put("Firewall-Inside and CSM", firewallInsideCsmClass == null ?
			 (firewallInsideCsmClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.FirewallInside_CSM")) : firewallInsideCsmClass );
        _templateMap.put("Firewall-Outside", firewallOutsideClass == null ?
			 (firewallOutsideClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.FirewallOutside")) : firewallOutsideClass );
        _templateMap.put("Firewall-Outside and CSM", firewallOutsideCsmClass == null ?
			 (firewallOutsideCsmClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.FirewallOutside_CSM")) : firewallOutsideCsmClass );
        _templateMap.put("MSFC-CSM", msfcCsmClass == null ?
			 (msfcCsmClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.MSFC_CSM")) : msfcCsmClass );
	_templateMap.put("VPN-Outside", vpnOutsideClass == null ?
			 (vpnOutsideClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.VPNOutside")) : vpnOutsideClass );
        _templateMap.put("VPN-Firewall", vpnFirewallClass == null ?
			 (vpnFirewallClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.VPN_Firewall")) : vpnFirewallClass );
        _templateMap.put("Wireless-VPN", wirelessVpnClass == null ?
			 (wirelessVpnClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.Wireless_VPN")) : wirelessVpnClass );
        _templateMap.put("Wireless-Firewall", wirelessFwsmClass == null ?
			 (wirelessFwsmClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.Wireless_FWSM")) : wirelessFwsmClass );
        _templateMap.put("FWSM-WebVPN-FWSM", fwsmWebVpnFwsmClass == null ?
			 (fwsmWebVpnFwsmClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.FWSM_WebVPN_FWSM")) : fwsmWebVpnFwsmClass );
        _templateMap.put("FWSM-WebVPN", fwsmWebVpnClass == null ?
			 (fwsmWebVpnClass = loadClass("com.cisco.nm.dice.pkgs.c6kmgr.ui.services.templates.FWSM_WebVPN")) : fwsmWebVpnClass );
    }
    
    /**
     * Creates a Template from a nonlocalized string
     */
    public TemplateIf createTemplate(String templateType) {
        // For example, "MSFC-CSM" yields a new MSFC_CSM whose getServicePairs returns one
        // MSFC-to-CSM pair. An unknown name, or one differing in case, returns null. A null name
        // makes Hashtable.get throw NullPointerException outside the try.
        Class c  = (Class)_templateMap.get(templateType);
        try {
            if(c != null)
                return (TemplateIf)c.newInstance();
            else
                return null;
        }
        catch(Exception e) {
                
        }
        // Reached when newInstance fails, for instance on a class with no accessible no-argument
        // constructor; the exception is dropped.
        return null;
    }
    
    /**
     * Returns a TemplateFactory singleton
     */
    public static TemplateFactory getInstance() {
        if(_instance == null) {
            // The repeated null check stops a thread that waited on the lock from replacing an
            // instance another thread just made.
            synchronized(_Class) {
                if(_instance == null)
                    _instance = new TemplateFactory();
            }
        }
        return _instance;
    }

	static Class loadClass(String className) {
	    try {
	        return Class.forName(className);
	    } catch (ClassNotFoundException e) {
				// When thrown from the static block, this Error fails class initialization, so
				// later uses of TemplateFactory also fail with NoClassDefFoundError. The original
				// exception is kept as the cause.
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	    }
	}
}
