/*
 * Computes and caches, per workflow, the importer level and the list of function sets that its
 * imports resolve to. Both are built by asking the workflow's package to resolve each import name.
 * Workflows whose imports are exactly "XDE" and "system" share one level held in a static field.
 * Instance methods lock the cache, and clear forces the next call to rebuild.
 */
package com.cisco.nm.workflow.definition;

import com.cisco.nm.expression.function.FunctionRegistrySet;
import com.cisco.nm.expression.js.packageimport.XdeImporterLevel;
import com.cisco.nm.util.collections.SmallList;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Workflow Import Cache class maintains references to the imported
 * statics and symbol levels for a given workflow.  It does not recalculate
 * them until it is cleared.
 */
public class WorkflowImportCache {
    // Level shared by all workflows that import only XDE and system
    private static volatile XdeImporterLevel xdeSystemLevel;

    private Workflow workflow;
    private XdeImporterLevel topLevel = null;
    private SmallList<FunctionRegistrySet> cachedImportedSets;

    public WorkflowImportCache(Workflow workflow) {
        this.workflow = workflow;
    }

    /**
     * After the first call, the cached level is returned until clear is called.
     */
    public synchronized XdeImporterLevel getLevel() {
        if (topLevel != null) return topLevel;

        // The shared path needs exactly two imports, both "XDE" and "system"; any other set gets
        // its own level.
        if (workflow.getImports().size() == 2 && workflow.getImports().contains("XDE") && workflow.getImports().contains("system")) {
            if (xdeSystemLevel == null) {
                // Double-checked locking on the class lets only one instance build the shared
                // level; the volatile field makes the finished level visible to other threads.
                synchronized ( WorkflowImportCache.class ) {
                    if (xdeSystemLevel == null) {
                        calculateLevel();
                        xdeSystemLevel = topLevel;
                        return topLevel;
                    }
                }
            }
            // The cached reference to the shared level stays valid after clear, because clear does
            // not reset the static field.
            topLevel = xdeSystemLevel;
            return topLevel;
        }

        calculateLevel();
        return topLevel;
    }

    private void calculateLevel() {
        // Each call builds a new level from scratch, so earlier imports never leak into it.
        topLevel = new XdeImporterLevel(true);
        for (String importName : workflow.getImports()) {
            List<FunctionRegistrySet> localyImportedSets = new LinkedList<FunctionRegistrySet>();
            // Function sets are added only when resolveFileImports returns true; otherwise that
            // import contributes nothing.
            if (workflow.getPackage().resolveFileImports(importName, localyImportedSets)) {
                for (FunctionRegistrySet importedSet : localyImportedSets) {
                    topLevel.importXdeFunctionSet(importedSet);
                }
            }
        }
    }

    public synchronized List<FunctionRegistrySet> getImportedSets() {
        if (cachedImportedSets != null) return cachedImportedSets;
        List<FunctionRegistrySet> importedSets = new ArrayList<FunctionRegistrySet>();
        for (String importName : workflow.getImports()) {
            List<FunctionRegistrySet> localyImportedSets = new ArrayList<FunctionRegistrySet>();
            if (workflow.getPackage().resolveFileImports(importName, localyImportedSets)) {
                importedSets.addAll(localyImportedSets);
            }
        }
        // The result is kept until clear, so later calls return the same list.
        cachedImportedSets = new SmallList<FunctionRegistrySet>(importedSets);
        return cachedImportedSets;
    }

    /**
     * The static shared level is left in place; only this workflow's own caches are dropped.
     */
    public synchronized void clear() {
        cachedImportedSets = null;
        topLevel = null;
    }
}
