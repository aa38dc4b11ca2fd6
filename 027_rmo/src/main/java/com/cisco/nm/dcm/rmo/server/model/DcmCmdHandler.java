/*
 * Handles commands for the DCM runtime object. `processMgmtReq` serves five high-availability
 * admin commands through the `Admin` singleton and passes every other command to the generic
 * handler. The show, create and delete methods deal only with templates under /dcm/template, and
 * check the word count and the first word before calling naming services or the RMO factory with
 * the RMO's user security info. `execConfig` prints the changed configuration and applies nothing.
 * Admin failures reach the caller inside the response rather than as thrown exceptions.
 */
package com.cisco.nm.dcm.rmo.server.model;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.framework.model.RMONode;
import com.cisco.nm.dcm.cs.framework.ns.NamingServices;
import com.cisco.nm.dcm.cs.framework.ns.RMOFactory;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.ha.ng.Admin;
import com.cisco.nm.dcm.cs.platform.ha.ng.AdminException;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;
import com.cisco.nm.dcm.cs.platform.util.Utils;

import java.util.Map;

import javax.naming.NamingException;

/**
 *
 * DcmCmdHandlers entry point for command processing
 */
public class DcmCmdHandler extends GenericRMOCmdHandler {
	public DcmCmdHandler(RMOBase rmo) {
		super(rmo);
	}

    protected DataSet onCmdShow(MgmtCommandEvent.Request req)
                throws MgmtException,
                       NamingException
    {
        // The argument string is split into words; only the single word "template" is accepted,
        // and anything else, including extra words, throws `InvalidCmdException`.
        String[]  args = Utils.splitStr(req.getArg());
        if (args.length == 1  &&  "template".equals(args[0])) {
            String[]  tmplNames =
                NamingServices.getInstance().listChildren("/dcm/template", theRmo.getUserSecInfo());
            // Having no templates yields null rather than an empty data set.
            if (tmplNames == null  ||  tmplNames.length == 0) {
                return null;
            }
            DataSet   ds = new DataSet();
            for (int i = 0; i < tmplNames.length; i++) {
                // Template names become keys with null values.
                ds.put(tmplNames[i], null);
            }
            return ds;
        }
        throw new MgmtException.InvalidCmdException("Invalid command argument: " + req.getArg());
    }

    protected void onCmdCreate(MgmtCommandEvent.Request req)
                throws MgmtException,
                       NamingException,
                       ModelException
    {
        String[]  args = Utils.splitStr(req.getArg());
        // Expects exactly three words; for example "template vc web" creates an `RMONode` at
        // /dcm/template/web with "vc" as its argument.
        if (args.length == 3  &&  "template".equals(args[0])) {
            if ("vc".equals(args[1])) {
                RMOFactory.create(RMONode.class.getName(), "/dcm/template/" + args[2],
                                  args[1], theRmo.getUserSecInfo());
            } else {
                // "vc" is the only building block type accepted here.
                throw new MgmtException.InvalidCmdException("Unsupported Building Block type " + args[1]);
            }
        } else {
            throw new MgmtException.InvalidCmdException("Invalid command argument: " + req.getArg());
        }
    }

    protected void onCmdDelete(MgmtCommandEvent.Request req)
                throws MgmtException,
                       NamingException,
                       ModelException
    {
        String[]  args = Utils.splitStr(req.getArg());
        // Expects two words; for example "template web" deletes /dcm/template/web.
        if (args.length == 2  &&  "template".equals(args[0])) {
            RMOFactory.delete("/dcm/template/" + args[1], theRmo.getUserSecInfo());
        } else {
            throw new MgmtException.InvalidCmdException("Invalid command argument: " + req.getArg());
        }
    }

    /**
     * CRUD operations are routed here.
     * Prints the changed configuration.
     */
    public void execConfig(ConfigEntries changedConfig)
                            throws MgmtException {
        // The changed entries are only printed to standard output; nothing is applied.
        System.out.println("\n---Dcm:execConfig: applying config changes---");
        System.out.println(changedConfig.toString(true));
        System.out.println("---------------------------------------------\n");
    }

    /**
     * Handles the HA admin commands; any other command is passed to the
     * generic handler.
     */
    @Override
    public MgmtCommandEvent.Response processMgmtReq(MgmtCommandEvent.Request req) {
        String command = req.getCommand();
        // A single response is built up front and carries a message, data or an exception,
        // depending on the outcome.
        MgmtCommandEvent.Response resp = new MgmtCommandEvent.Response(command);

        try {
            if (command.equals("failover")) {
                Admin admin = Admin.getInstance();
                try {
                    // If the failover fails, the exception goes into the response and is returned
                    // at once, so no success message is set.
                    admin.failOver();
                } catch (AdminException e) {
                    resp.setException(e);
                    return resp;
                }
                resp.setUserMessage("Failover initiated - expect to temporarily lose connection to IME");
                return resp;
            }
            else if (command.equals("sync-db")) {
                Admin admin = Admin.getInstance();
                try {
                    admin.syncDB();
                } catch (AdminException e) {
                    resp.setException(e);
                    return resp;
                }
                resp.setUserMessage("Synchronization of Databases successful");
                return resp;
            }
            else if (command.equals("verify-db-connectivity")) {
                Admin admin = Admin.getInstance();
                try {
                    admin.verifyDBConnectivity();
                } catch (AdminException e) {
                    resp.setException(e);
                    return resp;
                }
                resp.setUserMessage("Connectivity to Databases verified");
                return resp;
            }
            else if (command.equals("show-cluster")) {
                Admin admin = Admin.getInstance();
                // Each cluster entry is copied into the RMO's current management data before the
                // reply is built; `showCluster` is called twice, once for the update and once for
                // the returned data set.
                for (Map.Entry<String, String> e : admin.showCluster().entrySet()) {
                    theRmo.getMgmtData().setCurrentData(e.getKey(), e.getValue());
                }

                DataSet ds = new DataSet();
                ds.putAll(admin.showCluster());
                resp.setAttrSet(ds);
                return resp;
            }
            else if (command.equals("show-replication-status")) {
                Admin admin = Admin.getInstance();
                String s = admin.getReplicationStatus();

                DataSet ds = new DataSet();
                // The replication status string is returned as the only key, with a null value.
                ds.put(s, null);
                resp.setAttrSet(ds);
                return resp;
            }

            // else process it accordingly
            return super.processMgmtReq(req);

        } catch (AdminException e) {
            // An `AdminException` not caught above, for example from `showCluster` or
            // `getReplicationStatus`, is logged and returned in the response.
            warning("HA Admin operation failure: " + command + " with arg " + req.getArg() + ": " + e.getMessage());
            resp.setException(e);
        } catch (Exception unknownError) {
            warning("Failed in handling command: " + command + " with arg " + req.getArg() + ": " + unknownError.getMessage());
            warning(StackTrace.asString(unknownError));
            // Any other exception, including one from the generic handler, has its stack trace
            // logged and is wrapped as a software error with the original as cause.
            resp.setException(new Exception("software error: "+ unknownError.getMessage(), unknownError));
        }

        // return exception in resp
        return resp;
    }
}
