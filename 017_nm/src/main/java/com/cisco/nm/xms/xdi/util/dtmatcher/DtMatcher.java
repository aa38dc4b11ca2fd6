/*
 * Builds a trie from dotted OID patterns for device types and answers which device types match a
 * given SNMP OID. add parses each pattern into integer ids and appends the type to the plain list
 * of the end node, or to its wildcard list when the pattern ends in "*". closure then spreads the
 * wildcard types down the trie, orders each list by precedence and compacts the edges. All add
 * calls must come before closure, which then rejects add, and lookup depends on closure for
 * wildcard matching.
 */
package com.cisco.nm.xms.xdi.util.dtmatcher;

import com.cisco.nm.lib.snmp.lib.SnmpOid;
import com.cisco.nm.xms.xdi.DevType;

import java.util.StringTokenizer;

public class DtMatcher {

    /**
     * Once closed, add() is rejected.
     */
    private boolean _isClosed;
    private Trie _trie;

    public DtMatcher() {
	super();
	this._isClosed = false;
	this._trie = new Trie();
    }
    
    public void add(DevType dt, String[] oids) throws Exception {
	if (this._isClosed) {
	    throw new Exception("DtMatcher already closed");
	}

	// A null array adds nothing, but a null or empty pattern inside the array is an error.
	if (oids == null) return;

	for (int i = 0; i < oids.length; i++) {
	    String oid = oids[i];
	    if (oid == null || oid.length() < 1) {
		throw new Exception(dt + " has empty OID pattern");
	    }

	    StringTokenizer st = new StringTokenizer(oid, ".");
	    int[] ids = new int[st.countTokens()];
	    int idsCount = 0;

	    for (;;) {
		if (!st.hasMoreTokens()) {
		    DtElem e = _trie.add(ids, idsCount)._dtList.app(dt);
		    e._oidLen = idsCount;
		    break;
		}

		String s = st.nextToken();
		// Example: "1.3.*" stores ids {1,3} and appends to the wildcard list of node 1.3 with
		// _oidLen 2, while "*" alone uses the root.
		if (s.equals("*")) {
		    if (st.hasMoreTokens()) {
			throw new Exception(dt + " has non-trailing wildcard in OID pattern \"" + oid + "\"");
		    }
		    DtElem e = _trie.add(ids, idsCount)._wildcardedDtList.app(dt);
		    e._oidLen = idsCount;
		    break;
		}
		
		try {
		    ids[idsCount++] = Integer.parseInt(s);
		} catch (Exception ex) {
		    throw new Exception(dt + " has invalid ID in OID pattern \"" + oid + "\"");
		}
	    }
	}
    }

    public void closure() {
	/**  Give each leaf node that lies at or beneath a node with
	 *   wildcarded devtypes a single wildcard child.
	 */
	this._trie._root.visitNodeAndChildren(new NodeVisitorIf() {
		public void visit(Node node) {
		    // Only non-wildcard leaves get the "*" child, so keys longer than the pattern still
		    // reach a node that holds the wildcard types.
		    if ((node instanceof AnyNode) || !node._edges.isLeaf()) {
			return;
		    }

		    // if leaf, check if node or any ancestor has non-empty wildcardedDtList;
		    // if so, make this a wildcard node.
		    boolean foundWildcard = false;
		    for (Node iNode = node; iNode != null; iNode = iNode._parent) {
			if ((iNode._wildcardedDtList != null) && (iNode._wildcardedDtList._length > 0)) {
			    foundWildcard = true;
			    break;
			}
		    }
		    if (foundWildcard) {
			node._firstChild = new AnyNode(node);
			node._edges = new AnyNodeEdges(node._firstChild);
		    }
		}
	    });
	
	/**  Copy each wildcarded devtype of a node into the dtlist of that node
	 *   and all its descendants, marked as wildcarded.
	 */
	this._trie._root.visitNodeAndChildren(new NodeVisitorIf() {
		public void visit(Node node) {
		    for (DtElem e = node._wildcardedDtList._head; e != null; e = e._next) {
			final DtElem e0 = e;
			node.visitNodeAndChildren(new NodeVisitorIf() {
				public void visit(Node node) {
				    // The copies carry the pattern length and the wildcard flag that
				    // hasPrecedenceOver uses. The suffix flag lets Trie.get stop at this node when
				    // a child is missing.
				    DtElem e1 = node._dtList.app(e0._type);
				    e1._oidLen = e0._oidLen;
				    e1._isWildcarded = true;
				    node._hasWildcardSuffix = true;
				}
			    });
		    }
	
		    // Nulling here relies on the preorder walk: descendants still hold their own lists
		    // when they are visited, and this list is not read again.
		    node._wildcardedDtList = null;
		    
		    /**  order the dtlist by precedence.
		     */
		    node._dtList = node._dtList.sort();
		}
	    });

	this._trie._root.visitNodeAndChildren(new NodeVisitorIf() { 
		public void visit(Node node) {
		    node._dtList.sort();
		}
	    });

	this._trie.optimizeEdges();

	this._isClosed = true;
    }

    public DtList lookup(SnmpOid key) {

	Node node = this._trie.get(key);

	return node == null ? DtList.EMPTYLIST : node._dtList;

    }

    public String toString() {
	final StringBuffer sb = new StringBuffer();
	
	this._trie._root.visitNodeAndChildren(new NodeVisitorIf() {
		public void visit(Node node) {
		    sb.append(node.getKey());
		    sb.append(" -->\n");
		    for (DtElem e = node._dtList._head; e != null; e = e._next) {
			sb.append("   ");
			sb.append(e);
			sb.append("\n");
		    }
		}
	    });

	return sb.toString();
    }
}
