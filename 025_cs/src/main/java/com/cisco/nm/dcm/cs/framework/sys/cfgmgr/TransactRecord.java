package com.cisco.nm.dcm.cs.framework.sys.cfgmgr;

import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.persist.dao.RmoDao;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Vector;

/**
 * TransactRecord class stores transaction record.
 *
 */
public class TransactRecord implements Serializable, Cloneable {
    String transId = null;
    String ownerId = null;
    Scope scope = null;
    long startTime = 0; // in milliseconds
    /**
     * -1 means the record never expires; any other value is added to startTime, so 0 expires right
     * after creation.
     */
    int expireTime = -1; // in milliseconds
    String description = null;
    SecInfo secInfo;
    /**
     * False whenever a node list or subtree list was given, even if the lists hold one entry.
     */
    boolean singleNodeTransact = true; // Flag to indicate this is a single-node transact
    int nestLevel = 0; // Nested transaction level
    transient RmoDao dao = null; // Persistent handler
    HashSet<String> updatedClasses = null; // Updated class names
    
    /**
     * The given Vectors become the scope directly, so addScope later changes the caller's lists
     * too.
     */
    TransactRecord(String tid, String nodeId, Vector nlist, Vector subtrees) {
        transId = tid;
        ownerId = nodeId;

        // With no lists, the scope holds just the owner node, so single-node and list forms share
        // one Scope model.
        if ( nlist == null && subtrees == null) {
            Vector vec = new Vector();
            vec.add(nodeId);
            scope = new Scope(vec, null);
        }
        else {
            scope = new Scope(nlist, subtrees);
            singleNodeTransact = false;
        }

        startTime = System.currentTimeMillis();
        
        updatedClasses = new HashSet();
    }

    TransactRecord(String tid, String nodeId) {
        this(tid, nodeId, null, null);
    }

    /**
     * Closes the DAO if it is still open when the record is collected; code should call
     * closeRmoDao itself rather than rely on this.
     */
    @Override
    protected void finalize() {
        closeRmoDao();
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getTransactionId() {
        return transId;
    }

    public void setTransactionId(String tid) {
        transId = tid;
    }

    public String getDescription() {
        StringBuffer buf = new StringBuffer("TransactRecord: ");
        if ( description != null ) {
            buf.append(description);
        }
        else
            buf.append("Empty transaction");
        if ( secInfo != null ) {
            buf.append(", user=" + secInfo.getSignature());
        }

        return buf.toString();
    }

    public void setDescription(String desc) {
        this.description = desc;
    }

    public SecInfo getSecInfo() {
        return secInfo;
    }

    public void setSecInfo(SecInfo secInfo) {
        this.secInfo = secInfo;
    }

    public RmoDao getRmoDao() {
        return dao;
    }

    public void setRmoDao(RmoDao aDao) {
        dao = aDao;
    }

    public void closeRmoDao() {
        if ( dao != null )
            dao.close();
        dao = null;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public void incNestLevel() {
        nestLevel += 1;
    }
    public void decNestLevel() {
        nestLevel -= 1;
    }
    public int getNestLevel() {
        return nestLevel;
    }

    public boolean inScope(String nodeId) {
        // The owner always counts as in scope, even when the given lists leave it out.
        if ( ownerId.equals(nodeId) )
            return true;
        else
            return scope.nodeInScope(nodeId);
    }

    /**
     * Add the given nlist and subtrees to the current transaction scope
     */
    public void addScope(Vector nlist, Vector subtrees) {
        // A node already covered, listed directly or under a subtree, is not added again.
        if ( nlist != null && nlist.size() > 0 ) {
            for ( int i = 0; i < nlist.size(); ++i ) {
                if ( ! scope.nodeInScope((String) nlist.get(i)) )
                    scope.addNode((String) nlist.get(i));
            }
        }

        if ( subtrees != null && subtrees.size() > 0 ) {
            for ( int i = 0; i < subtrees.size(); ++i ) {
                // A subtree that sits under one already held is skipped; a wider subtree is added
                // next to the narrower one.
                if ( ! scope.subtreeInScope((String) subtrees.get(i)) )
                    scope.addSubtree((String) subtrees.get(i));
            }
        }
    }

    /**
     * Check to see if the given nlist and subtrees is in the current transaction scope
     */
    public boolean inScope(Vector nlist, Vector subtrees) {
        // Null or empty lists add no requirement, so a request with both empty counts as in scope.
        boolean inScope = true;

        if ( nlist != null && nlist.size() > 0 ) {
            for ( int i = 0; i < nlist.size(); ++i ) {
                if ( ! scope.nodeInScope((String) nlist.get(i)) ) {
                    inScope = false;
                    break;
                }
            }
        }

        if ( inScope && subtrees != null && subtrees.size() > 0 ) {
            for ( int i = 0; i < subtrees.size(); ++i ) {
                if ( ! scope.subtreeInScope((String) subtrees.get(i)) ) {
                    inScope = false;
                    break;
                }
            }
        }

        return inScope;
    }

    /**
     * Check if a given node is in conflict with the current transaction scope.
     * The given nodeId is in conflict if it has a common node with the current transaction scope.
     */
    public boolean existsScopeConflict(String nodeId) {
        return scope.nodeConflict(nodeId);
    }

    /**
     * Check if a given node ID and subtree list is in conflict with
     * the current transaction scope.
     * The given nodeId is in conflict if it has a common node with the current transaction scope.
     */
    public boolean existsScopeConflict(Vector nlist, Vector subtrees) {
        // Nodes are tested with nodeConflict and subtrees with scopeConflict, which also finds
        // held nodes or subtrees lying under the given subtree.
        boolean inScope = false;

        if ( nlist != null && nlist.size() > 0 ) {
            for ( int i = 0; i < nlist.size(); ++i ) {
                if ( scope.nodeConflict((String) nlist.get(i)) ) {
                    inScope = true;
                    break;
                }
            }
        }

        if ( ! inScope && subtrees != null && subtrees.size() > 0 ) {
            for ( int i = 0; i < subtrees.size(); ++i ) {
                if ( scope.scopeConflict((String) subtrees.get(i)) ) {
                    inScope = true;
                    break;
                }
            }
        }

        return inScope;
    }

    public boolean isSingleNodeTransact() {
        return singleNodeTransact;
    }

    public boolean isConfigTransact() {
        // Config transactions are known only by a description starting with "config"; that is how
        // they are told apart for force removal and blocking.
        return description != null && description.startsWith("config");
    }

    /**
     * Return true if the given time has passed the transaction expire time.
     */
    public boolean hasExpired(long now) {
        // Strictly after: with startTime 1000 and expireTime 500, time 1500 is still live and 1501
        // has expired.
        if ( expireTime == -1 )
            return false;
        else
            return now > startTime + expireTime;
    }

    /**
     * Return true if the expire time has passed for the transaction.
     */
    public boolean hasExpired() {
        if ( expireTime == -1 )
            return false;
        else {
            long now = System.currentTimeMillis();
            return now > startTime + expireTime;
        }
    }

    public HashSet<String> getUpdatedClasses() {
        return updatedClasses;
    }

    public void addUpdatedClass(String cn) {
        // The contains check just keeps the HashSet semantics explicit; add alone would skip
        // duplicates anyway.
        if ( !updatedClasses.contains(cn) )
            updatedClasses.add(cn);
    }
    public void resetUpdateClasses() {
        updatedClasses.clear();
    }

    @Override
    public String toString() {
        StringBuffer buf = new StringBuffer(getDescription());
        buf.append(", ownerId=" + ownerId);
        buf.append(", Scope=" + scope);

        return buf.toString();
    }

    static class Scope implements Serializable {
        Vector nodeList = null;    // List of node IDs
        Vector subtreeList = null; // List of node subtree IDs

        public Scope(Vector nlist, Vector subtrees) {
            this.nodeList = nlist;
            this.subtreeList = subtrees;
        }

        /**
         * Check if the given nodeId is in scope.  A nodeId is in scope
         * if it is equal to a nodeId or subtree Id in the scope lists,
         * or lies under a subtree Id
         */
        public boolean nodeInScope(String nodeId) {
            boolean inScope = false;

            // First see if nodeId is in the node list
            if ( nodeList != null && nodeList.contains(nodeId) ) {
                inScope = true;
            }

            // See if the nodeId is in or belongs to the subtree list
            if ( ! inScope && subtreeList != null ) {
                for ( int i = 0; i < subtreeList.size(); ++i ) {
                    String subtree = (String) subtreeList.get(i);
                    // The "/" suffix makes the prefix test match path segments: subtree "a/b"
                    // covers "a/b/c" but not "a/bc".
                    String subtreeStart = subtree + "/";
                    if ( nodeId.equals(subtree) || nodeId.startsWith(subtreeStart) ) {
                        inScope = true;
                        break;
                    }
                }
            }

            return inScope;
        }

        /**
         * Check if the given subtreeId is in scope.  A subtreeId is in scope
         * if it is equal to or lies under a subtree Id from the Scope.
         */
        public boolean subtreeInScope(String subtreeId) {
            boolean inScope = false;

            // See if the subtreeId is covered by a subtree in the list
            if ( subtreeList != null ) {
                for ( int i = 0; i < subtreeList.size(); ++i ) {
                    String subtree = (String) subtreeList.get(i);
                    String subtreeStart = subtree + "/";
                    // Only subtrees can cover a subtree; a matching entry in the node list does
                    // not count.
                    if ( subtreeId.equals(subtree) || subtreeId.startsWith(subtreeStart) ) {
                        inScope = true;
                        break;
                    }
                }
            }

            return inScope;
        }

        /**
         * Check if a subtreeId is in conflict with this Scope.  A subtreeId is
         * in conflict with this Scope, if one of the following is true:
         * 1. the given subtree is equal or crosses any nodeId in the Scope node list.
         * 2. the given subtree is equal or crosses any subtreeId in the Scope
         */
        public boolean scopeConflict(String subtreeId) {
            boolean inScope = false;
            String subtreeStart = subtreeId + "/";

            // First see if the subtreeId has a node ID included in the Scope
            if ( nodeList != null ) {
                for ( int i = 0; i < nodeList.size(); ++i ) {
                    String nodeId = (String) nodeList.get(i);
                    // Conflict goes both ways: a node equal to or under the given subtree
                    // conflicts.
                    if ( subtreeId.equals(nodeId) || nodeId.startsWith(subtreeStart) ) {
                        inScope = true;
                        break;
                    }
                }
            }

            // Also check to see if it crosses any subtreeId in the Scope
            if ( ! inScope && subtreeList != null ) {
                for ( int i = 0; i < subtreeList.size(); ++i ) {
                    String subtree = (String) subtreeList.get(i);
                    String subtreeTwo = subtree + "/";
                    // Overlap in either direction counts: the given subtree is under a held one,
                    // or a held one is under it. For example "a" and "a/b" conflict both ways.
                    if ( subtreeId.equals(subtree) || subtreeId.startsWith(subtreeTwo) ||
                         subtree.startsWith(subtreeStart) ) {
                        inScope = true;
                        break;
                    }
                }
            }

            return inScope;
        }

        /**
         * Check if the given nodeId is in conflict with the current scope.  A nodeId is
         * in conflict if it is equal to a nodeId or subtree Id in the scope lists,
         * or lies under a subtree Id
         */
        public boolean nodeConflict(String nodeId) {
            // Same test as nodeInScope; a held node lying under the given node does not count as a
            // conflict.
            boolean inScope = false;

            // First see if nodeId is in the node list
            if ( nodeList != null && nodeList.contains(nodeId) ) {
                inScope = true;
            }

            // See if the nodeId is in or belongs to the subtree list
            if ( ! inScope && subtreeList != null ) {
                for ( int i = 0; i < subtreeList.size(); ++i ) {
                    String subtree = (String) subtreeList.get(i);
                    String subtreeStart = subtree + "/";
                    if ( nodeId.equals(subtree) || nodeId.startsWith(subtreeStart) ) {
                        inScope = true;
                        break;
                    }
                }
            }

            return inScope;
        }

        public void addNode(String nodeId) {
            if ( nodeList == null )
                nodeList = new Vector();
            nodeList.add(nodeId);
        }

        public void addSubtree(String subtreeId) {
            if ( subtreeList == null )
                subtreeList = new Vector();
            subtreeList.add(subtreeId);
        }

        @Override
        public String toString() {
            StringBuffer buf = new StringBuffer();
            buf.append("NodeList=" + nodeList);
            buf.append(", SubtreeList=" + subtreeList);

            return buf.toString();
        }
    }
}
