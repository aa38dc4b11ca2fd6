/*
 * Declares abstract tree lookups: a Map of branches by int type, the branch names of a tree, and
 * the leaves of a branch.
 */
package com.cisco.nm.dcm.app.appbase.interfaces;

public abstract class TreeControlIfc extends ObjectProviderIfc
{
    abstract public java.util.Map getTreeBranches(int branchtype) throws Exception;
    abstract public String[] getBranches(String treename) throws Exception;
    abstract public String[] getLeaves(String branchname, boolean addbranches) throws Exception;
}
