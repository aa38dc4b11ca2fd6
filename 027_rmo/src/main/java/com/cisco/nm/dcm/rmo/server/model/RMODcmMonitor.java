/*
 * Sticky monitoring node that owns a DcmStatsCollector. The collector is rebuilt from the node's
 * "polling-interval" setting on every init or reload, and started at once when "polling-stats"
 * reads "enable". The nested command handler maps start, stop, interval and poll requests onto
 * that collector through the owning node, and turns collector exceptions into command-execution
 * errors. A poll takes the collector's current data, keeps only the entries whose names match a
 * requested StatObject, and wraps them in one DcmPollResults. The handler reaches the collector
 * through the node's field, so initDcmStatsCollection must run before any handler command.
 */
package com.cisco.nm.dcm.rmo.server.model;

import com.cisco.nm.dcm.cs.ems.erl.poller.PollResults;
import com.cisco.nm.dcm.cs.ems.erl.poller.StatObject;
import com.cisco.nm.dcm.cs.ems.exception.DcmEmsException;
import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtCmdHandler;
import com.cisco.nm.dcm.cs.framework.mgmtbase.MgmtException;
import com.cisco.nm.dcm.cs.framework.mgmtbase.RMOBase;
import com.cisco.nm.dcm.cs.platform.monitor.api.MonitorData;
import com.cisco.nm.dcm.rmo.server.monitor.MonitorUtil;
import com.cisco.nm.dcm.rmo.server.monitor.RMOMonitorBase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

/**
 * RMO to implement monitoring of DCM stats.
 */
public class RMODcmMonitor extends RMOMonitorBase {

    /**
     * Replaced on each init and reload; handler commands read it through the owning node, so it
     * must be set before they run.
     */
    protected DcmStatsCollector dcmStatsColl = null;

    public RMODcmMonitor(String name, String anId) {
        super(name, anId);
    }

    /**
     * Define as sticky node.
     */
    public boolean isSticky() {
        return true;
    }
    
    /**
     * Getting class specific Command Handler.
     */
    protected MgmtCmdHandler getClassCmdHandler() {
        return new DcmMonitorCmdHandler(this);
    }
    
    /**
     * Both init and reload end by rebuilding the collector, so the settings currently stored in
     * mgmt data take effect.
     */
    public void init(Long anId, SecInfo sec) throws ModelException {
        super.init(anId, sec);
        initDcmStatsCollection();
    }

    public void reload(Long anId) throws ModelException {
        super.reload(anId);
        initDcmStatsCollection();
    }

    /**
     * Both settings are read as strings from the node's current mgmt data; the casts expect string
     * values under these keys.
     */
    private void initDcmStatsCollection() {
        String statsEnable =
            (String)getMgmtData().getCurrentData("polling-stats");
        String interval =
            (String)getMgmtData().getCurrentData("polling-interval");
        // The old collector is stopped before it is replaced, so a reload does not leave the
        // previous one polling next to the new one.
        if (dcmStatsColl != null) {
            dcmStatsColl.stop();
        }
        // The new collector is only created here, with the interval converted by MonitorUtil;
        // polling starts only through the enabled branch below.
        dcmStatsColl = new DcmStatsCollector(MonitorUtil.intervalStrToInt(interval));
        // start polling on startup if enabled
        if ("enable".equalsIgnoreCase(statsEnable)) {
            // The literal-first, case-insensitive check means "Enable" also starts polling, and a
            // missing setting simply skips the start.
            try {
                info("Start DCM stats collection.");
                ((DcmMonitorCmdHandler)cmdHandler).doStartPolling();
            } catch (MgmtException.CmdExecException ex) {
                // A start failure is only logged, so init or reload still completes, with the
                // collector left stopped.
                warning(ex.getMessage());
            }
        }
    }

    public static class DcmMonitorCmdHandler extends RMOMonitorBase.MonitorCmdHandler {

        public DcmMonitorCmdHandler(RMOBase rmo) {
            super(rmo);
        }
        
        protected void doStartPolling() throws MgmtException.CmdExecException {
            // Any exception from start is rethrown as a command error that carries only the
            // message.
            try {
                ((RMODcmMonitor)theRmo).dcmStatsColl.start();
            } catch (Exception ex) {
                throw new MgmtException.CmdExecException(ex.getMessage());
            }
        }

        protected void doStopPolling() {
            ((RMODcmMonitor)theRmo).dcmStatsColl.stop();
        }

        protected void setPollingInterval(int interval)
                throws MgmtException.CmdExecException {
            try {
                ((RMODcmMonitor)theRmo).dcmStatsColl.setCollectionPeriod(interval);
            } catch (Exception ex) {
                throw new MgmtException.CmdExecException(ex.getMessage());
            }
        }

        protected PollResults[] pollMonitorData(ArrayList map)
                throws MgmtException.CmdExecException {
            try {
                // The collector returns all of its data; the loop below then filters it against
                // the requested StatObjects.
                MonitorData[] md =
                    ((RMODcmMonitor)theRmo).dcmStatsColl.collecting(false);
                Vector<MonitorData> vec = new Vector<MonitorData>();
                for (MonitorData md1 : md) {
                    // For each collected entry, the requested objects are scanned by name, and the
                    // break stops at the first match. Duplicate requests therefore add no entry
                    // twice, and the output follows the collector's order. Example: the collector
                    // gives [cpu, mem, disk] and the request asks for [disk, cpu], so the result
                    // is [cpu, disk].
                    for (Iterator it = map.iterator(); it.hasNext();) {
                        StatObject so = (StatObject)it.next();
                        if (so.getName().equals(md1.getName())) {
                            vec.add(md1);
                            break;
                        }
                    }
                }
                // All matches go into one result object, returned as a one-element array; when
                // nothing matches, it holds an empty array.
                DcmPollResults dpr = new DcmPollResults();
                dpr.setMonitorData(vec.toArray(new MonitorData[vec.size()]));
                return new DcmPollResults[]{dpr};
            } catch (UnsupportedOperationException ex) {
                // An UnsupportedOperationException is reported as an unsupported platform, while
                // an IOException below keeps its cause.
                throw new MgmtException.CmdExecException(
                    "The platform is not supported for collecting IME system stats.");
            } catch (IOException ex) {
                throw new MgmtException.CmdExecException(
                    "Error in collecting IME system stats.", ex);
            }
        }
    }

    /**
     * Holder with fixed answers: status 0, poller type 1, no IP address, and getResult returns
     * this object itself for any requestId.
     */
    public static class DcmPollResults implements PollResults {
        static final long serialVersionUID = 20051016123456L;

        MonitorData[] mdata = null;

        public void setMonitorData(MonitorData[] _mdata) {
            mdata = _mdata;
        }

        public int getPollingStatus() {
            return 0;
        }

        public Object getResult(String requestId) {
            return this;
        }

        public String getIpAddress() {
            return null;
        }

        public MonitorData[] getMonitorData() throws DcmEmsException {
            return mdata;
        }

        public int getPollerType() {
            return 1;
        }

    }
}
