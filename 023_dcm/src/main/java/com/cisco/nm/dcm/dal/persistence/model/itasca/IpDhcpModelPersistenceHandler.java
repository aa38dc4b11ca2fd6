/*
 * Moves IP DHCP relay settings between the in-memory model and persisted POJOs in two passes.
 * preSave turns each model entry into an Ipdhcp POJO holding the relay-enable flag and the relay
 * information policy. It stores that POJO in the persister's context under PARAMETERMAP, keyed by
 * the entry's name. save then fetches those POJOs by the same key, attaches each to the context's
 * Virtualcontext, and adds one IpdhcpServer child per relay server, so preSave must run first.
 * load walks the Virtualcontext's Ipdhcp set and rebuilds model entries, relay servers included,
 * while logit carries diagnostics gated by dolog.
 */
package com.cisco.nm.dcm.dal.persistence.model.itasca;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.dal.persistence.BasePersistenceHandler;
import com.cisco.nm.dcm.dal.persistence.DBSession;
import com.cisco.nm.dcm.dal.persistence.Persister;
import com.cisco.nm.dcm.domain.Ipdhcp;
import com.cisco.nm.dcm.domain.IpdhcpServer;
import com.cisco.nm.dcm.domain.Virtualcontext;
import com.cisco.nm.dice.api.DiceContainer;
import com.cisco.nm.dice.pkgs.features.ipdhcp.dm.AbstractIpDhcpModel;
import com.cisco.nm.dice.pkgs.features.ipdhcp.dm.IpDhcp;
import com.cisco.nm.dice.pkgs.features.ipdhcp.dm.IpDhcps;
import com.cisco.nm.dice.pkgs.features.ipdhcp.dm.IpDhcpsValuesIterator;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

public class IpDhcpModelPersistenceHandler extends BasePersistenceHandler implements ItascaIntf
{
    static Logger logger = Logger.getLogger(IpDhcpModelPersistenceHandler.class);

    /**
     * Fixed once in the constructor, so a later change of log level neither turns it on nor off
     * for this instance.
     */
    private boolean dolog = false; // logging is off unless debug is enabled or ZDOTDIR is set
    /**
     * Message kinds understood by logit; when ZDOTDIR is unset, any other value is neither logged
     * as error nor as debug.
     */
    private static final int LOG_DEBUG = 0;
    private static final int LOG_ERROR = 1;

    // Constructor
    public IpDhcpModelPersistenceHandler(DiceContainer dc, Persister persister)
    {
        super(dc, persister);

        // set flag for logging
        if (logger.isLogEnabled(Level.Debug) || System.getenv("ZDOTDIR") != null)
            dolog = true;
    }

    @Override
    public void preSave() throws Exception
    {
        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = persist preSave()");
        // Unlike preLoad, the pre-save step does real work here: it creates the POJOs that save
        // links later.
        preSaveIpDhcp();
    }

    @Override
    public void save() throws Exception
    {
        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = persist save()");
        saveIpDhcp();
    }

    @Override
    public void postSave() throws Exception
    {
        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = persist postSave()");
        postSaveIpDhcp();
    }

    @Override
    public void preLoad() throws Exception
    {
    }

    @Override
    public void load() throws Exception
    {
        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = persist load()");
        loadIpDhcp();
    }

    // Class specific pre-save functioning
    public void preSaveIpDhcp()
    {
        // With no session, no POJOs are created, which leaves save with nothing to find in the
        // context.
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            if (dolog)
                logit(LOG_ERROR, "IPDHCP = preSaveIpDhcp() fails"
                        + "because cannot find the parent session");
            return;
        }

        try {
            if (dc == null && dolog)
                logit(LOG_ERROR, "IPDHCP = error while creating IpDhcp Model: dice container is null");

            AbstractIpDhcpModel _absModel = dc
                    .getDataModel(AbstractIpDhcpModel.class);
            if (_absModel != null) {
                if (dolog)
                    logit(LOG_DEBUG, "IPDHCP = going to populate the IpDhcp in the DB");
                IpDhcps dms = _absModel._IpDhcps;
                if (dms != null) {
                    populateIpDhcpsPOJO(dms);
                } // if dms
            } // if _absModel
            else if (dolog) {
                logit(LOG_DEBUG, "IPDHCP = IpDhcp Model is null here");
            }
        } // try
        catch (Exception ex) {
            // This message is written whether or not dolog is set. The exception is rethrown
            // wrapped in a RuntimeException, so the save sequence stops here.
            logit(LOG_ERROR, "IPDHCP = Error while creating IpDhcp Model " + ex);
            ex.printStackTrace();
            throw new RuntimeException(ex);
        } // catch
        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = done preSave for IpDhcp");
    }

    // DM -> POJO

    private void populateIpDhcpsPOJO(IpDhcps dms)
    {
        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = persist populateIpDhcpsPOJO()");
        // Null model entries are skipped; each remaining entry produces one POJO.
        IpDhcpsValuesIterator e = dms.valuesIterator();
        while (e.hasNext()) {
            IpDhcp dm = e.next();
            if (dm == null) {
                continue;
            }
            populateIpDhcpPOJO(dm);
        } // while
    }

    private void populateIpDhcpPOJO(IpDhcp dm)
    {
        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = persist populateIpDhcpPOJO('" + dm.getName() + "')");
        // Each call creates a fresh POJO. Because it is stored under "" + name, a repeated name
        // replaces the earlier POJO, and a null name becomes the key "null".
        Ipdhcp pojo = new Ipdhcp();
        // Get the parsed value for relay enable
        Boolean b = dm.getRelayEnable();
        pojo.setRelayenable(b ? Boolean.TRUE : Boolean.FALSE);
        // Get the parsed value for relay information policy
        String val = dm.getRelayInformationPolicy();
        // A null policy leaves the POJO field unset rather than writing null into it.
        if (val != null) {
            pojo.setRelayinformationpolicy(val);
        }
        // set POJO into DBContext, keyed by the model's name
        this.persister.getContext().put(PARAMETERMAP, "" + dm.getName(), pojo);
    }

    // save function
    public void saveIpDhcp() throws Exception
    {
        // Same session guard as preSave; without a session nothing is linked.
        DBSession session = persister.getCurrentSession();
        if (session == null) {
            if (dolog)
                logit(LOG_ERROR, "IPDHCP = saveIpDhcp() fails because cannot find the parent session");
            return;
        }

        try {
            AbstractIpDhcpModel _absModel = dc
                    .getDataModel(AbstractIpDhcpModel.class);
            if (_absModel != null) {
                if (dolog)
                    logit(LOG_DEBUG, "IPDHCP = going to link the IpDhcp in the DB");
                IpDhcps dms = _absModel._IpDhcps;
                if (dms != null) {
                    IpDhcpsValuesIterator it = dms.valuesIterator();
                    while (it.hasNext()) {
                        IpDhcp dm = it.next();
                        if (dm == null) {
                            continue;
                        }
                        // Looks up the POJO that preSave stored under the same "" + name key. A
                        // miss ends the whole save, so entries that come after it in the iteration
                        // are not linked.
                        Ipdhcp pojo = (Ipdhcp) this.persister.getContext().get(PARAMETERMAP,
                                "" + dm.getName());
                        if (pojo == null) {
                            if (dolog)
                                logit(LOG_ERROR, "IPDHCP = can not find IpDhcp for:" + dm.getName());
                            return;
                        }
                        // Set the vcid into pojo
                        Virtualcontext vc = this.persister.getContext().getVirtualContext();
                        // Fetched for each entry; a missing Virtualcontext also ends the save at
                        // this point.
                        if (vc == null) {
                            if (dolog)
                                logit(LOG_ERROR, "IPDHCP = can not get Virtualcontext" + " from DBContext");
                            return;
                        }
                        // Creates the set lazily so the first Ipdhcp has a set to join.
                        if (vc.getIpdhcps() == null) {
                            vc.setIpdhcps(new HashSet<Ipdhcp>());
                        }
                        if (dolog)
                            logit(LOG_DEBUG, "IPDHCP = Before add pojo into Virtual Context for: "
                                    + dm.getName());
                        // The link goes both ways: the POJO joins the Virtualcontext's set and
                        // then points back to it.
                        vc.getIpdhcps().add(pojo);
                        // Set the vc
                        pojo.setVcid(vc);
                        // Each relay server string becomes its own IpdhcpServer child, e.g. a
                        // vector of two addresses yields two children under this POJO.
                        Vector vec = dm.getRelayServer();
                        if (vec != null) {
                            Enumeration e = vec.elements();
                            while (e != null && e.hasMoreElements()) {
                                // Vector elements are cast to String, so the model's relay server
                                // list is expected to hold only strings.
                                String val = (String) e.nextElement();
                                populate_IpdhcpServer_pojo(pojo, val);
                            }
                        } // if vec
                    }
                }
            } // if _absModel
            else if (dolog) {
                logit(LOG_DEBUG, "IPDHCP = IpDhcp Model is null here");
            }
        }
        catch (Exception ex) {
            // Here the original exception is rethrown unchanged, unlike preSave, which wraps it.
            if (dolog)
                logit(LOG_ERROR, "IPDHCP = error while linking IpDhcp Model " + ex);
            ex.printStackTrace();
            throw ex;
        } // catch

        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = done save for IpDhcp");
    }

    private void populate_IpdhcpServer_pojo(Ipdhcp pojo, String server)
    {
        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = inside populate_IpdhcpServer_pojo");
        // The child points to its parent and sits in the parent's set, the same two-way link used
        // between Ipdhcp and Virtualcontext.
        IpdhcpServer pojo_vec = new IpdhcpServer();
        pojo_vec.setIpdhcpid(pojo); // Set the parent
        pojo_vec.setRelayserver(server); // set the relay server
        // Creates the server set lazily on the first relay server for this POJO.
        if (pojo.getIpdhcpServers() == null)
            pojo.setIpdhcpServers(new HashSet<IpdhcpServer>());
        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = before add server '" + server + "' into Ipdhcp.");
        pojo.getIpdhcpServers().add(pojo_vec);
    }

    // Class specific post-save function

    private void postSaveIpDhcp() throws Exception
    {
        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = inside postSaveIpDhcp() do nothing.");
    }

    // POJO -> DM

    private void loadIpDhcp()
    {
        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = persist loadIpDhcp()");
        AbstractIpDhcpModel _absModel = dc
                .getDataModel(AbstractIpDhcpModel.class);
        IpDhcp dm = null;
        // Load reads only the Virtualcontext's set; the PARAMETERMAP entries written by preSave
        // are not used here.
        Virtualcontext vc = this.persister.getContext().getVirtualContext();
        if (vc == null) {
            if (dolog)
                logit(LOG_ERROR, "IPDHCP = can not get Virtualcontext from DBContext");
            return;
        }

        Set pojoset = vc.getIpdhcps();
        if (pojoset == null) {
            if (dolog)
                logit(LOG_ERROR, "IPDHCP = there is no Ipdhcp pojoset in VC POJO.");
            return;
        }
        // Copies the set into an array so the loop walks a fixed snapshot of it.
        Object[] pojoarray = pojoset.toArray();
        if (pojoarray == null) {
            if (dolog)
                logit(LOG_ERROR, "IPDHCP = Ipdhcp pojoset.toArray() is null");
            return;
        }
        for (int i = 0; i < pojoarray.length; i++) {
            Object obj = pojoarray[i];
            if (obj == null) {
                continue;
            }
            Ipdhcp pojo = (Ipdhcp) obj;
            if (pojo == null) {
                continue;
            }

            dm = load_IpDhcp(pojo);
            // Rebuilt entries go into the model map under their name, so a later POJO with the
            // same name replaces an earlier one.
            if (dm != null) {
                _absModel._IpDhcps.put(dm.getName(), dm);
            }
        } // for

    }

    /**
     * Local method for load class specific functioning
     */
    private IpDhcp load_IpDhcp(Ipdhcp pojo)
    {
        if (dolog)
            logit(LOG_DEBUG, "IPDHCP = persist load_IpDhcp()");
        // Any field that is null in the POJO keeps whatever value the new model object starts
        // with.
        IpDhcp dm = new IpDhcp();
        // Set the relay enable
        Boolean b = pojo.isRelayenable();
        if (b != null) {
            dm.setRelayEnable(b);
        } // if b
        // Set the relay information policy
        String val = pojo.getRelayinformationpolicy();
        if (val != null) {
            dm.setRelayInformationPolicy(val);
        } // if val
        // Load its relay servers
        Set valset = pojo.getIpdhcpServers();
        if (valset != null) {
            Object[] vallist = valset.toArray();
            if (vallist != null) {
                for (int j = 0; j < vallist.length; j++) {
                    Object obj = vallist[j];
                    if (obj == null) {
                        continue;
                    }
                    IpdhcpServer pojo_vec = (IpdhcpServer) obj;
                    if (pojo_vec == null) {
                        continue;
                    }
                    String server = pojo_vec.getRelayserver();
                    // Null or empty server strings are skipped, so they do not come back as relay
                    // servers.
                    if (server == null || server.length() == 0) {
                        continue;
                    }
                    dm.addRelayServer(server);
                }
            } // if vallist != null
        }
        return dm;
    }

    // Local logging function: prints to stdout when ZDOTDIR is set, otherwise uses the logger
    private void logit(int type, String msg)
    {
        // Checked on every call: with ZDOTDIR set, every message, error or debug, goes to standard
        // output instead of the logger.
        if (System.getenv("ZDOTDIR") == null) {

            if (type == LOG_ERROR)
                logger.error(msg);
            if (type == LOG_DEBUG)
                logger.debug(msg);
        } else {
            System.out.println(msg);
        }
    }

} // IpDhcpModelPersistenceHandler
