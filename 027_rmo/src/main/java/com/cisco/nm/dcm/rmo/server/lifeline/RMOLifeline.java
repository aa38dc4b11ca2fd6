/*
 * Runs lifeline generators and answers lifeline commands for one managed runtime object. On init
 * and reload, `initialize` first pushes the current data set into the shared `LlAttributes`. It
 * then registers the generators the platform `LifelineRegistrar` has discovered, followed by any
 * user rows of the "generator" table that the platform has not registered. Config changes go
 * through the inner handler, which hands each row of a copy of the new generator table to
 * `LlRegistrar.configGenerator`. Custom commands are dispatched by exact string in `onCommand`,
 * which reads the caller's user from the static instance set by the constructor.
 */
package com.cisco.nm.dcm.rmo.server.lifeline;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.GenericRMOCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.framework.mgmtbase.events.MgmtCommandEvent;
import com.cisco.nm.dcm.cs.platform.config.ConfigEntries;
import com.cisco.nm.dcm.cs.platform.lifeline.LifelineRegistrar;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.PropertyManager;

import java.util.Iterator;
import java.util.Properties;

public class RMOLifeline extends RMOBase
{
    private static final String myId = "RMOLifeline";
    public static final String LL_TYPE = "Standalone Lifeline";

    /**
     * Set by the constructor to the most recently built instance; `getRmoLifeline` returns it, and
     * `onCommand` reads the user from its security info.
     */
    private static RMOLifeline me = null;

    /**
     * Created once per instance and handed out unchanged by `getCollector`.
     */
    private LlCollector collector = new LlCollector();

    /**
     * Holds the type string passed to the constructor; empty until the constructor assigns it.
     */
    private String myType = "";

    public class LifelineCmdHandler extends GenericRMOCmdHandler
    {
        public void execConfig(ConfigEntries changedConfig)
                                throws MgmtException
        {
            try {
                // Works from the new data set being applied, not the current one.
                DataSet      dsNew = RMOLifeline.this.getMgmtData().getNewDataSet();
                DataTable    dtNew = dsNew.getTableObject("generator");
                // A missing or empty generator table means nothing to configure, and the method
                // returns without error.
                if (dtNew == null  ||  dtNew.size() < 1) {
                    return;
                }
                // work on a copy of the new generator table
                dtNew = (DataTable)dtNew.clone();
                // Each row index of the copy is passed along with the whole table, so
                // `configGenerator` reads that row itself.
                Iterator   itr = dtNew.getRowIndexes().iterator();
                while (itr.hasNext()) {
                    LlRegistrar.configGenerator(dtNew, (String) itr.next());
                }
            }
            catch (Throwable th) {
                // Any failure, errors included, is rethrown as a command execution exception
                // carrying the original cause.
                throw new MgmtException.CmdExecException(th.getMessage(), th);
            }
        }

        @Override
        public void processCustomMgmtCmd(
                                MgmtCommandEvent.Request   req,
                                MgmtCommandEvent.Response  resp)
                                throws MgmtException
        {
            // In config mode custom commands are ignored and the response is left as it came in.
            if (RMOLifeline.this.getMgmtData().inConfigMode()) {
                return;
            }
            boolean status = false;
            try {
                // The RMO lock is released for the duration of the command; `status` records
                // whether a release happened, so the finally block reacquires the lock only in
                // that case.
                status = releaseRmoLock();
                resp.setAttrSet(RMOLifeline.this.onCommand(req.getCommand(),
                                          req.getArg(),
                                          req.getAttrSet()));
            } catch (Exception ex) {
                // Exceptions from `onCommand` are returned inside the response rather than thrown
                // to the caller.
                resp.setException(ex);
            } finally {
                if (status) {
                    acquireRmoLock();
                }
            }
        }

        public LifelineCmdHandler(RMOBase rmo)
        {
            super(rmo);
        }
    }

    public boolean isSticky()
    {
        return true;
    }

    public MgmtCmdHandler getClassCmdHandler()
    {
        // Each call builds a new handler bound to this RMO.
        return new LifelineCmdHandler(this);
    }

    @Override
    public void init(Long parentKey,
                        SecInfo  secInfo)
                        throws ModelException
    {
        info("RMOLifeline -  init() ........");
        super.init(parentKey, secInfo);

        // Runs after the base init, so it sees the data set that init loaded.
        initialize(getMgmtData().getCurrentDataSet());
    }

    /**
     * post init method
     *
     * @throws com.cisco.nm.dcm.cs.framework.base.ModelException
     */
    protected void postInit() throws ModelException {
        try {
            DataSet  ds = getMgmtData().getCurrentDataSet();
            // Defaults are filled in only when `package-path` is absent; if it is present,
            // `script-path` and `max-single-file-size` are not filled from properties either.
            if (ds != null  &&  ds.get("package-path") == null) {
                Properties        props = PropertyManager.getInstance().getProperties();
                String            value = props.getProperty(
                                            "cisco.lifeline.package.dir");
                if (value != null) {
                    ds.put("package-path", value);
                }
                // `value` is reused for each property, and a key is set only when its property
                // exists, so a missing property leaves that key unset.
                if ((value = props.getProperty("cisco.lifeline.cmd.script.dir")) != null) {
                    ds.put("script-path", value);
                }
                if ((value = props.getProperty("cisco.lifeline.max.single.file.size")) != null) {
                    ds.put("max-single-file-size", value);
                }
            }
        }
        catch (Throwable th) {
            // Any failure is rethrown as a `ModelException` with the original cause.
            throw new ModelException(th.getMessage(), th);
        }
    }

    @Override
    public void reload(Long primaryKey)
                        throws ModelException
    {
        info("RMOLifeline -  reload() ........");
        super.reload(primaryKey);

        initialize(getMgmtData().getCurrentDataSet());
    }

    /**
     * @return RMOLifeline
     */
    static RMOLifeline getRmoLifeline() {
        // Returns null until a constructor has run.
        return me;
    }

    /**
     * @return lifeline type
     */
    public String getLifelineType() {
        return myType;
    }

    /**
     * get LlCollector object
     *
     * @return LlCollector
     */
    protected LlCollector getCollector() {
        return collector;
    }

    /**
     * get LlAttributes object
     *
     * @return LlAttributes
     */
    protected LlAttributes getAttr() {
        return LlAttributes.getInstance();
    }

    protected void initialize(DataSet ds)
                        throws ModelException
    {
        try {
            // Attributes are set before any generator is added.
            getAttr().setAttributes(ds);
            DataTable   dt = ds.getTableObject("generator");

            // add discovered lower layer generators
            String[]    lowerLayerGens =
                            LifelineRegistrar.getInstance().getGeneratorList();
            // A null list from the registrar skips discovered generators; the null check is part
            // of the loop condition.
            for (int i = 0; lowerLayerGens != null  &&  i < lowerLayerGens.length; i++) {
                // Discovered generators are added with the flag `true`, while user rows are added
                // with `false` plus their table and row index.
                LlRegistrar.addGenerator(
                    LifelineRegistrar.getInstance().getGenerator(lowerLayerGens[i]), true);
            }

            // add user configured generators
            if (dt == null) {
                return;
            }
            for (Iterator itr = dt.getRowIndexes().iterator(); itr.hasNext();) {
                String rIdx = (String) itr.next();
                // A row whose index the platform already has registered is skipped, so a
                // discovered generator is not added again from configuration.
                if (!LifelineRegistrar.getInstance().isRegistered(rIdx)) {
                        LlRegistrar.addGenerator(null, false, dt, rIdx);
                }

            }
        }
        catch (Throwable th) {
            throw new ModelException(th.getMessage(), th);
        }
    }

    protected DataSet onCommand(String  cmd,
                                String  arg,
                                DataSet dsArg)
                                throws Exception
    {
        // Commands match by exact string; an unknown command returns null, and so does "reset
        // lifeline" after resetting.
        if ("show lifeline-packages".equals(cmd)) {
            return LlManager.getInstance().showPackages();
        }
        else if ("create lifeline".equals(cmd)) {
            // The package is created under the user from the static instance's security info, not
            // from the request.
            return LlManager.getInstance().createLifeline(arg,
                RMOLifeline.getRmoLifeline().getUserSecInfo().getUser());
        }
        else if ("delete lifeline".equals(cmd)) {
            return LlManager.getInstance().deletePackage(arg);
        }
        else if ("reset lifeline".equals(cmd)) {
            LlManager.getInstance().reset();
        }
        else if ("show registered-generators".equals(cmd)) {
            return LlRegistrar.showRegisteredGenerators();
        }
        else if ("copy-file".equals(cmd)  ||  "copy-folder".equals(cmd)) {
            // "copy-file" and "copy-folder" return a one-entry data set keyed by the command name.
            DataSet ds = new DataSet();
            ds.put(cmd, LlManager.getInstance().pickupFileOrDir(arg, cmd));
            return ds;
        }
        else if ("me-proxy".equals(cmd)) {
            return MeProxy.chores(arg, dsArg);
        }
        else if ("DCM thread-dump".equals(cmd)) {
            return GeneratorUtil.top(arg);
        }
        else if ("DCM process-info".equals(cmd)) {
            return GeneratorUtil.processInfo(arg);
        }
        else if ("db-usage".equals(cmd)) {
            return GeneratorUtil.dbUsage(arg);
        }
        else if ("cpu".equals(cmd)) {
            return GeneratorUtil.cpu(arg);
        }
        return null;
    }

    /**
     * RMOLifeline
     * @param id
     * @param type
     * @throws java.lang.Exception
     */
    public RMOLifeline(String id, String type)
                            throws Exception
    {
        super(id, type);
        // Each construction overwrites the static instance, so `getRmoLifeline` returns the last
        // one built.
        me     = this;
        me.myType  = type;
    }
}
