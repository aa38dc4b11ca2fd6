/*
 * Resolves an abstract service object class to the concrete subclass for one device module type,
 * so callers get the class that matches the module they work with. A single lazily created
 * instance holds a two-level map, from base class to module type string to subclass. The
 * constructor fills the map, and later register calls can add to it. Callers either pass the type
 * directly, or pass a chassis address and slot, in which case getType reads the type from two
 * index tables before the map is consulted. Class names given as strings are first loaded with
 * Class.forName.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.rmo.server.services.index.IndexTableManager;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler.VCServiceObjectException;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.HttpParameterMap;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.HttpParameterMapBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.HttpParameterMapScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.HttpParameterMapTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InlineMatch;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InlineMatchBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InlineMatchScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InlineMatchTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.L7SlbInlineMatch;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Match;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.MatchBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.MatchScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.MatchTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Probe;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServerBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServerScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServerTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarmBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarmScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarmTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.SslProxyService;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.SslProxyServiceBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.SslProxyServiceScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.SslProxyServiceTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Sticky;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.StickyBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.StickyScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.StickyTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.TcpParameterMap;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.TcpParameterMapBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.TcpParameterMapScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.TcpParameterMapTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServerBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServerScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.VirtualServerTrinity;

import java.util.HashMap;

public class ServiceClassMapper {

    /**
     * The outer key is the base class and the inner key is the module type string, as returned by
     * getType or by the adapter's platform. A base class missing from the outer map is treated as
     * having no variants.
     */
    private final HashMap<Class, HashMap<String, Class>> mapper =
            new HashMap<Class, HashMap<String, Class>>();
    private static ServiceClassMapper instance;


    /**
     * Registers three variants, keyed "ACE2", "ACE1" and "ACE4710", for each of eleven base
     * classes. L7SlbInlineMatch reuses the InlineMatch subclasses, so both base classes resolve to
     * the same concrete class for a given type.
     */
    private ServiceClassMapper() {
        register(VirtualServer.class, "ACE2", VirtualServerBaikal.class);
        register(VirtualServer.class, "ACE1", VirtualServerTrinity.class);
        register(VirtualServer.class, "ACE4710", VirtualServerScimitar.class);

        register(RealServer.class, "ACE2", RealServerBaikal.class);
        register(RealServer.class, "ACE1", RealServerTrinity.class);
        register(RealServer.class, "ACE4710", RealServerScimitar.class);

        register(ServerFarm.class, "ACE2", ServerFarmBaikal.class);
        register(ServerFarm.class, "ACE1", ServerFarmTrinity.class);
        register(ServerFarm.class, "ACE4710", ServerFarmScimitar.class);

        register(Probe.class, "ACE2", ProbeBaikal .class);
        register(Probe.class, "ACE1", ProbeTrinity.class);
        register(Probe.class, "ACE4710", ProbeScimitar.class);

        register(SslProxyService.class, "ACE2", SslProxyServiceBaikal.class);
        register(SslProxyService.class, "ACE1", SslProxyServiceTrinity.class);
        register(SslProxyService.class, "ACE4710", SslProxyServiceScimitar.class);

        register(Match.class, "ACE2", MatchBaikal .class);
        register(Match.class, "ACE1", MatchTrinity.class);
        register(Match.class, "ACE4710", MatchScimitar.class);

        register(InlineMatch.class, "ACE2", InlineMatchBaikal .class);
        register(InlineMatch.class, "ACE1", InlineMatchTrinity.class);
        register(InlineMatch.class, "ACE4710", InlineMatchScimitar.class);

        register(L7SlbInlineMatch.class, "ACE2", InlineMatchBaikal .class);
        register(L7SlbInlineMatch.class, "ACE1", InlineMatchTrinity.class);
        register(L7SlbInlineMatch.class, "ACE4710", InlineMatchScimitar.class);

        register(HttpParameterMap.class, "ACE2", HttpParameterMapBaikal .class);
        register(HttpParameterMap.class, "ACE1", HttpParameterMapTrinity.class);
        register(HttpParameterMap.class, "ACE4710", HttpParameterMapScimitar.class);

        register(TcpParameterMap.class, "ACE2", TcpParameterMapBaikal .class);
        register(TcpParameterMap.class, "ACE1", TcpParameterMapTrinity.class);
        register(TcpParameterMap.class, "ACE4710", TcpParameterMapScimitar.class);

        register(Sticky.class, "ACE2", StickyBaikal .class);
        register(Sticky.class, "ACE1", StickyTrinity.class);
        register(Sticky.class, "ACE4710", StickyScimitar.class);
    }


    /**
     * Synchronized so that concurrent first calls build only one instance. Because the constructor
     * fills the map, a returned instance already holds every built-in registration.
     */
    public static synchronized ServiceClassMapper getInstance() {
        if (instance == null)
            instance = new ServiceClassMapper();
        return instance;
    }


    /**
     * Creates the inner map the first time a base class is seen. Registering the same base class
     * and type again replaces the earlier subclass.
     */
    public void register(Class superClass, String type, Class subClass) {
        HashMap<String, Class> m = this.mapper.get(superClass);
        if (m == null) {
            m = new HashMap<String, Class>();
            this.mapper.put(superClass, m);
        }
        m.put(type,  subClass);
    }


    /**
     * Loads the class by name and then resolves the module type from the device tables. A failure
     * in either step surfaces as a VCServiceObjectException.
     */
    public Class toClass(String className, String chassis_ip, String slot,
                    SecInfo secInfo)
        throws VCServiceObjectException
    {
        Class c = getClassByName(className);
        return toClass(c, chassis_ip, slot, secInfo);
    }


    /**
     * Turns the checked ClassNotFoundException into a VCServiceObjectException that carries the
     * class name, so callers handle only one exception type.
     */
    private Class getClassByName(String className)
        throws VCServiceObjectException
    {
        Class c = null;
        try {
            c = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new VCServiceObjectException("Internal Error: \"" +
                    className + "\" is not a class: " + e.getMessage());
        }
        return c;
    }


    /**
     * Runs two index queries on every call, because the type is looked up again each time rather
     * than kept.
     */
    public Class toClass(Class c, String chassis_ip, String slot, SecInfo secInfo)
        throws VCServiceObjectException
    {
        String type = getType(chassis_ip, slot, secInfo);
        return toClass(c, type);
    }


    public Class toClass(String className, String type)
        throws VCServiceObjectException
    {
        Class c = getClassByName(className);
        return toClass(c, type);
    }


    /**
     * There are three outcomes. A base class that was never registered comes back unchanged. A
     * registered base class with a known type gives its subclass, so (Probe.class, "ACE1") gives
     * ProbeTrinity.class. A registered base class with an unknown type gives null, because the
     * inner lookup misses.
     */
    public Class toClass(Class c, String type) {
        HashMap<String, Class> m = this.mapper.get(c);
        if (m != null) {
            c = m.get(type);
        }
        return c;
    }


    /**
     * Two chained lookups. The DeviceTable row whose IpAddress equals chassis_ip supplies its id,
     * and then the Servicemodule row with that chassis and the given slot supplies moduletype.
     * Only the first matching row of each query is read.
     */
    public String getType(String chassis_ip, String slot, SecInfo secInfo)
        throws VCServiceObjectException
    {
        IndexTableHelper ith = new IndexTableHelper(IndexTableManager.DeviceTable, secInfo);
        ith.load("IpAddress",  chassis_ip);

        String chassisId =  ith.getColumnAsString("id");

        ith = new IndexTableHelper("Servicemodule", secInfo);
        ith.load("chassis",  chassisId,  "slot",  slot);

        String type = ith.getColumnAsString("moduletype");
        // This is the only explicit failure here. The message names the module as chassis_ip/slot,
        // built from the two arguments.
        if (type == null) {
            String mod = String.format("%s/%s", chassis_ip, slot);
            throw new VCServiceObjectException("Cannot get type for module " + mod);
        }
        return type;
    }


}
