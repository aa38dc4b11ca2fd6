/*
 * Process-wide singleton holding the list of coverage runs and the registered listeners. Every
 * tree-node change and every change to the run list goes through notifyEventListeners. That method
 * calls each listener synchronously on the caller's thread while holding the store's lock.
 */
package com.cisco.nm.coverage;

import com.cisco.nm.packages.PackageRepository;

import java.util.ArrayList;
import java.util.List;

public class CoverageStore
{
    /**
     * Created on first use by getInstance.
     */
    private static CoverageStore instance = null;
    private List<CoverageRun> coverageRuns;
    private List<CoverageStoreListener> listeners;

    //---------------------------------------------------------------------------
    private CoverageStore()
    {
        coverageRuns = new ArrayList<CoverageRun>();
        listeners = new ArrayList<CoverageStoreListener>();
    }


    //---------------------------------------------------------------------------
    public static synchronized CoverageStore getInstance()
    {
        // This lazy initialization is synchronized on the class.
        if (instance == null)
        {
            instance = new CoverageStore();
        }
        return instance;
    }


    //---------------------------------------------------------------------------
    public synchronized List<CoverageRun> getCoverageRuns()
    {
        // Returns the store's own list object, so callers see later additions and removals.
        return coverageRuns;
    }
    

    //---------------------------------------------------------------------------
    public synchronized CoverageRun createNewCoverageRun(String name, CoverageRunPackageInformation information, PackageRepository packageRepository, List<String> packageList)
    {
        // The run's tree is built, and its nodes notify listeners, before the run is added to the
        // list and the store itself is announced.
        CoverageRun r = new CoverageRun(name);
        r.initialize(information, packageRepository, packageList);
        coverageRuns.add(r);
        notifyEventListeners(this);
        return r;
    }


    //---------------------------------------------------------------------------
    public synchronized void clear()
    {
        coverageRuns.clear();
        notifyEventListeners(this);
    }


    //---------------------------------------------------------------------------
    public synchronized void remove(CoverageRun run)
    {
        coverageRuns.remove(run);
        notifyEventListeners(this);
    }


    //---------------------------------------------------------------------------
    public synchronized void addEventListener(CoverageStoreListener listener)
    {
        listeners.add(listener);
    }


    //---------------------------------------------------------------------------
    public synchronized void removeEventListener(CoverageStoreListener listener)
    {
        listeners.remove(listener);
    }


    //---------------------------------------------------------------------------
    public synchronized void notifyEventListeners(Object object)
    {
        // Listeners are called in registration order; the argument is the node, the item or the
        // store that changed.
        for (CoverageStoreListener csl : listeners)
        {
            csl.storeUpdated(object);
        }
    }
}
