/*
 * Routes service-object configuration between two management objects: the VC RMO passed to the
 * constructor, which the base class handles, and a companion service RMO looked up by name. init
 * binds each service-object class to a handler. sendReq, flushConfig and the table getters choose
 * where to go from a qualifier, which getQualifier derives from whether a table name is in
 * serviceTableSet. Commit exits config on the service RMO, flushes it, then exits config on the VC
 * RMO. Abort tries both RMOs and always clears the transaction state.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.services.handler;

import com.cisco.nm.dcm.cs.framework.mgmtbase.ModelUtil;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.sys.cfgmgr.events.ConfigEvent;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.frmwk.ServiceHandler;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Actionlist;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.DerivedVirtualServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.DummyServiceObject;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.GenericParameterMapBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.GlobalRealServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.HttpParameterMap;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.HttpParameterMapBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.HttpParameterMapScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.HttpParameterMapTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Inspect;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectHttpRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.InspectSipRule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Match;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.OptParameterMap;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Probe;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeExpectAddress;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeHeaders;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeSnmpoidBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ProbeTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServer;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServerBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServerScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RealServerTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.RtspParameterMapBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Rule;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarm;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarmBaikal;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarmScimitar;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.ServerFarmTrinity;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.SipParameterMap;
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
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.Vlan;
import com.cisco.nm.dcm.rmo.server.virtualcontext.services.objs.WebOptimization;

import java.util.HashSet;

public class VCRmoAdapter
    extends ServiceRmoAdapter
    implements VCServiceConstants
{
    /**
     * Qualifier that sends a request to both RMOs; getQualifier returns it for a null table name.
     */
    static String QUALIFIER_VC = "vc";
    /**
     * Qualifier that sends a request to the service RMO only; getQualifier returns it for names in
     * serviceTableSet.
     */
    static String QUALIFIER_SERVICE = "service";

    /**
     * Stays null when the lookup throws, because the constructor only prints that exception.
     */
    RMOBase serviceRmo = null;
    public VCRmoAdapter(RMOBase rmo)
    {
        super(rmo);
        try
        {
            // The name is the VC RMO's id plus "/service", so an id of "ctx1" looks up
            // "ctx1/service".
            serviceRmo =
                (RMOBase)NamingServices.getInstance().lookup(rmo.getId()
                                                             + "/" +
                                                             "service");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Registers the generic ServiceHandler for each class in the array first, then the specialised
     * handlers. ServerFarm, its three variants and DerivedVirtualServer appear in both steps, with
     * the specialised registration made last.
     */
    protected void init()
    {
        addServiceType(DummyServiceObject.class.getName(),
                       new DummyServiceHandler());

        // Each class here is keyed by its fully qualified name and gets its own ServiceHandler
        // instance.
        Class[] classes =
            {VirtualServer.class, ServerFarm.class, RealServer.class,
            GlobalRealServer.class, Sticky.class, Probe.class, Rule.class,
            Match.class,
            HttpParameterMap.class,
            SipParameterMap.class,
            TcpParameterMap.class,
            SslProxyService.class, Vlan.class,
            ProbeExpectAddress.class, ProbeHeaders.class,
            RealServerBaikal.class, RealServerTrinity.class,
            RealServerScimitar.class,
            ServerFarmBaikal.class, ServerFarmTrinity.class,
            ServerFarmScimitar.class, DerivedVirtualServer.class,
            ProbeBaikal.class, ProbeTrinity.class, ProbeScimitar.class,
            ProbeSnmpoidBaikal.class,
            SslProxyServiceBaikal.class,
            SslProxyServiceTrinity.class,
            SslProxyServiceScimitar.class,
            HttpParameterMapBaikal.class,
            HttpParameterMapTrinity.class,
            HttpParameterMapScimitar.class,
            TcpParameterMapBaikal.class,
            TcpParameterMapTrinity.class,
            TcpParameterMapScimitar.class,
            GenericParameterMapBaikal.class,
            RtspParameterMapBaikal.class,
            WebOptimization.class,
            StickyBaikal.class,
            StickyTrinity.class,
            StickyScimitar.class,
            OptParameterMap.class
            };

        for (Class c : classes)
        {
            addServiceType(c.getName(), new ServiceHandler());
        }

        // The three inspect classes each get a separate InspectHandler instance rather than one
        // shared instance.
        addServiceType(Inspect.class.getName(), new InspectHandler());
        addServiceType(InspectHttpRule.class.getName(), new InspectHandler());
        addServiceType(InspectSipRule.class.getName(), new InspectHandler());
        addServiceType(ServerFarm.class.getName(), new ServerFarmHandler());
        addServiceType(DerivedVirtualServer.class.getName(),
                       new DerivedVirtualServerHandler());
        addServiceType(ServerFarmTrinity.class.getName(),
                       new ServerFarmHandler());
        addServiceType(ServerFarmBaikal.class.getName(),
                       new ServerFarmHandler());
        addServiceType(ServerFarmScimitar.class.getName(),
                       new ServerFarmHandler());
        addServiceType(VirtualServerTrinity.class.getName(),
                       new VirtualServerTrinityHandler());
        addServiceType(VirtualServerBaikal.class.getName(),
                       new VirtualServerBaikalHandler());
        addServiceType(VirtualServerScimitar.class.getName(),
                       new VirtualServerScimitarHandler());
        addServiceType(WebOptimization.class.getName(),
                       new WebOptimizationHandler());
        addServiceType(Actionlist.class.getName(),
                       new ActionListHandler());
    }

    /**
     * Any command not handled elsewhere ends here, and the exception message carries the command
     * text.
     */
    protected void processCustomMgmtCmd(MgmtCommandEvent.Request req, MgmtCommandEvent.Response resp) throws VCServiceObjectException
    {
        throw new VCServiceObjectException("Unknown VC service request command: " +
                                           req.getCommand());
    }

    // "vc" goes to both the service RMO and the VC RMO, "service" only to the service RMO, null only to the VC RMO.
    protected DataSet sendReq(String cmd, String arg, DataSet ds, String qualifier) throws VCServiceObjectException {
        // With "vc", both requests are sent and the value returned is the VC RMO's result, so the
        // service RMO's data set is overwritten. Any other non-null string matches neither branch,
        // so nothing is sent and null is returned.
        DataSet retDs = null;

        if (QUALIFIER_VC.equals(qualifier) || QUALIFIER_SERVICE.equals(qualifier)) {
            MgmtCommandEvent.Request req = new MgmtCommandEvent.Request(cmd, arg, null, ds);
            // Copying the transaction id and config flag makes the service RMO's request part of
            // the same transaction as the VC side.
            if (transId != null) {
                req.setTransactionId(transId);
            }
            if (commitConfig) {
                // When commitConfig is set, the request is flagged with config flag 1.
                req.setConfigFlag(1);
            }
            MgmtCommandEvent.Response resp = serviceRmo.mgmtCommandHandler(req, theRmo.getUserSecInfo());
            // An error reported inside the response is rethrown with the original as its cause.
            // Because of this, a "vc" request that fails on the service side never reaches the VC
            // RMO.
            if (resp.getException() != null) {
                throw new VCServiceObjectException(resp.getException().getMessage(), resp.getException());
            }
            retDs = resp.getAttrSet();
        }

        if (qualifier == null || QUALIFIER_VC.equals(qualifier)) {
            // The base class is given a null qualifier, so it treats the call as VC-only.
            retDs = super.sendReq(cmd, arg, ds, null);
        }

        return retDs;
    }


    /**
     * Inside a nested transaction (transId set and configLevel above 0), a commit only lowers the
     * level and sends nothing. For example, a level of 2 becomes 1. Only the outermost commit
     * sends the config-exit requests.
     */
    public void commitConfig() throws VCServiceObjectException
    {
        if (transId != null && configLevel > 0) {
            logActivity("Commit nested config transaction at " + configLevel);
            --configLevel;
        } else {
            try {
                logActivity("Commit config transaction for RMOVCService.");
                // The order is: service RMO exits config, then its changes are flushed, then the
                // VC RMO exits. If a service step throws, the VC exit is skipped and the error is
                // wrapped and rethrown.
                sendReq("config-exit", null, null, QUALIFIER_SERVICE);
                flushConfig(QUALIFIER_SERVICE);

                logActivity("Commit config transaction for RMOVC.");
                sendReq("config-exit", null, null, null);
            } catch (Exception ex) {
                warning("Error in committing service object config change: " + ex);
                throw new VCServiceObjectException(ex.getMessage(), ex);
            }
        }
        // Reached only when no exception was thrown, so a failed commit leaves commitConfig
        // unchanged.
        commitConfig = false;
    }

    /**
     * Does nothing unless a transaction is open. Each abort sits in its own try block, so a
     * failure on the service RMO is logged at info level and the VC abort still runs.
     */
    public void abortConfig()
    {
        if (transId == null) {
            return;
        }

        try {
            try {
                logActivity("Abort config transaction for RMOVCService.");
                sendReq("abort", null, null, QUALIFIER_SERVICE);
            } catch (Exception ex) {
                info(ex.getMessage());
            }

            try {
                logActivity("Abort config transaction for RMOVC.");
                sendReq("abort", null, null, null);
            } catch (Exception ex) {
                info(ex.getMessage());
            }
        } finally {
            // The finally block clears the transaction id, nesting level and commit flag even if a
            // logging call throws.
            transId = null;
            configLevel= 0;
            commitConfig = false;
        }
    }

    /**
     * Only the "service" qualifier is handled here. Every other value, including null and "vc",
     * goes to the base class unchanged.
     */
    public void flushConfig(String qualifier) throws VCServiceObjectException
    {
        if (!QUALIFIER_SERVICE.equals(qualifier)) {
            super.flushConfig(qualifier);
            return;
        }

        try {
            // Flushes by sending the service RMO a ConfigEvent request built from its own id and
            // the constant 10, using its own security info rather than the VC RMO's.
            serviceRmo.sendConfigEvent(new ConfigEvent.Request(serviceRmo.getId(),
                                            10),
                                   serviceRmo.getUserSecInfo());
        } catch (Exception ex) {
            warning("Error in flushing service object config change: " + ex);
            throw new VCServiceObjectException(ex.getMessage(), ex);
        }
    }

    /**
     * For a service table, a read-only operation reads the service RMO's current data. Otherwise
     * it builds the pending configuration with ModelUtil.showNewConfig and returns that table. If
     * the data set or the table is missing it returns null, with no fallback to the base class.
     */
    public DataTable getTable(String tableName)
    {
        if (serviceTableSet.contains(tableName)) {
            if (isReadOnlyOp()) {
                return (DataTable) (serviceRmo.getMgmtData().getCurrentData(tableName));
            } else {
                DataSet ds = ModelUtil.showNewConfig(null, serviceRmo.getMgmtData());
                if (ds != null && ds.getTableObject(tableName) != null) {
                    return (ds.getTableObject(tableName));
                }
            }
            return null;
        } else {
            return super.getTable(tableName);
        }
    }

    /**
     * Service tables are read from the service RMO's committed data; all other tables come from
     * the base class.
     */
    public DataTable getCurrentTable(String tableName)
    {
        if (serviceTableSet.contains(tableName)) {
            return (DataTable) (serviceRmo.getMgmtData().getCurrentData(tableName));
        } else {
            return super.getCurrentTable(tableName);
        }
    }

    /**
     * Service tables are read from the service RMO's pending (new) data; all other tables come
     * from the base class.
     */
    public DataTable getNewTable(String tableName)
    {
        if (serviceTableSet.contains(tableName)) {
            return (DataTable) (serviceRmo.getMgmtData().getNewData(tableName));
        } else {
            return super.getNewTable(tableName);
        }
    }

    /**
     * A null name maps to "vc", meaning both RMOs. A name in serviceTableSet maps to "service";
     * for example, "Probe" reaches only the service RMO. Any other name, such as "Vlan", maps to
     * null, meaning the VC RMO only.
     */
    protected String getQualifier(String tableName)
    {
        if (tableName == null) {
            return QUALIFIER_VC;
        }
        if (serviceTableSet.contains(tableName)) {
            return QUALIFIER_SERVICE;
        }
        return null;
    }

    /**
     * The set is static, so every adapter instance shares it. Lookups compare exact strings, so
     * "probe" in lower case would not match and would be routed to the VC RMO.
     */
    static HashSet<String> serviceTableSet = new HashSet<String>();
    static {
        serviceTableSet.add("Accesslist");
        serviceTableSet.add("Globalrealserver");
        serviceTableSet.add("Serverfarm");
        serviceTableSet.add("Probe");
        serviceTableSet.add("Sticky");
        serviceTableSet.add("Connectionparametermap");
        serviceTableSet.add("Httpparametermap");
        serviceTableSet.add("Optimizationparametermap");
        serviceTableSet.add("Classmap");
        serviceTableSet.add("Policymap");
        serviceTableSet.add("Sslparametermapcipherlist");
        serviceTableSet.add("Sslkeylist");
        serviceTableSet.add("Sslcertificatelist");
        serviceTableSet.add("Sslchaingroupparams");
        serviceTableSet.add("Sslcsrparams");
        serviceTableSet.add("Sslproxyservice");
        serviceTableSet.add("Actionlist");
        serviceTableSet.add("Sipparametermap");
        serviceTableSet.add("Rtspparametermap");
        serviceTableSet.add("Genericparametermap");
    }

}
