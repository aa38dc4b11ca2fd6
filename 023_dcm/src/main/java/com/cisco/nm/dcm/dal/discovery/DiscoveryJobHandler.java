package com.cisco.nm.dcm.dal.discovery;

import com.cisco.nm.discovery.framework.DiscoveryManager;
import com.cisco.nm.discovery.framework.DiscoveryOperationException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The discovery jobs of this process: DiscoveryServer registers each engine it starts under the id
 * of its Discoveryjob row, and the adaptor files what the engine finds under the active job. One
 * discovery runs at a time, so the active job is the one added last and not deleted since.
 */
public class DiscoveryJobHandler {
    private static final Map jobs = new LinkedHashMap();
    private static Long activeJob = null;

    public static synchronized void addJob(Long jobid, DiscoveryManager manager) {
        jobs.put(jobid, manager);
        activeJob = jobid;
    }

    public static synchronized Long getActiveJob() {
        return activeJob;
    }

    /**
     * Stops the job's engine; an unknown id stops nothing. The job stays registered until the
     * adaptor's completion deletes it.
     */
    public static void stopJob(Long jobid) throws DiscoveryOperationException {
        DiscoveryManager manager;
        synchronized (DiscoveryJobHandler.class) {
            manager = (DiscoveryManager) jobs.get(jobid);
        }
        if (manager != null) {
            manager.stop(true);
        }
    }

    /**
     * Stops every engine still running and forgets all jobs; an engine that has already finished
     * is skipped.
     */
    public static void stopAllJobs() {
        List managers;
        synchronized (DiscoveryJobHandler.class) {
            managers = new ArrayList(jobs.values());
            jobs.clear();
            activeJob = null;
        }
        for (Iterator it = managers.iterator(); it.hasNext();) {
            try {
                ((DiscoveryManager) it.next()).stop(true);
            } catch (DiscoveryOperationException notRunning) {
                // finished on its own
            }
        }
    }

    public static synchronized void deleteJob(Long jobid) {
        jobs.remove(jobid);
        if (jobid != null && jobid.equals(activeJob)) {
            activeJob = null;
        }
    }
}
