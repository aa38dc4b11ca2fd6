package com.cisco.nm.xms.ogs.client.osapplet;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Static helpers that model XML elements and XPointer-style pointers as plain Vectors. Element
 * slots are indexed by the EL_* constants and pointer slots by the PTR_* constants. All element
 * parent/child links are kept through EL_SRC and EL_DST.
 */
public class XmlUtil {
	/*
	 * Class that represents an element.
	 * 
	 * NOTE: since elements are only used in circunstances where the
	 * parsing impact is low and where there is a great deal of
	 * customization, then for convenience elements has been implemented
	 * as a vector. Java classes could have been used instead and while
	 * this would provide stronger typing in the code, it would make the
	 * source less readible and much more verbose. Programers not willing
	 * to work with vectors can always write thin java class wrappers
	 * around these functions (note that functions are declared 'static',
	 * this effectively allows multiple inheritance needed in java.
	 */
	
	/* elements */
	protected static final int EL_SIZE    = 6;
	/**
	 * Slot indices into an element Vector, which always holds EL_SIZE slots. An element with a
	 * null name is a document node; xGetRootSrc, xToXML and xFromXML rely on that.
	 */
	protected static final int EL_SRC     = 0;
	protected static final int EL_DST     = 1;
	protected static final int EL_NAME    = 2;
	protected static final int EL_VALUE   = 3;
	protected static final int EL_CACHE   = 4;
	protected static final int EL_VALID   = 5;
	
	private XmlUtil() {}

	/**
	 * Encodes an element's child-sequence path as a single number. Each index is weighted by a
	 * descending power of ten. Example: path "#/1/2/3" gives 3 tokens, ic starts at 1000, so val =
	 * 1*1000 + 2*100 + 3*10 = 1230.
	 */
	protected static long xToNumber(Vector pointer) {
		long val = 0;
		try {
			StringBuffer xptr = xToXPointer(pointer);
			// Drops the leading "#/". For the document node itself, xToXPointer returns
			// "#xpointer(/)", and the parse below fails. The result is then 0.
			String idxes = xptr.toString().substring(2);  // ignore "#/"
			StringTokenizer strtok = new StringTokenizer(idxes,"/");
			long ic = (long)Math.pow(10,strtok.countTokens());
			while (strtok.hasMoreElements()) {
				val = (long) Integer.parseInt(strtok.nextToken())*ic + val;
				ic = ic/10;
			}
		} catch (Exception ex) {
			// Any failure, including a non-numeric token, yields 0. The caller therefore sees no
			// error.
			return 0;
		}
		return val;
	}

	/*
	 * initialise pointer
	 */
	public static Vector initPointer(String s) {
		try {
			// Checked exceptions from parsing are rethrown unchecked, so callers of this public
			// entry need no throws clause.
			return xFromXPointer(s);
		} catch (Exception ex) {
			throw new RuntimeException(ex.toString());
		}
	}
	
	/*
	 * create and initialize an uninstantiated element 
	 */
	protected static Vector xCreate() {
		Vector el = new Vector(EL_SIZE);
		// setSize fills all six slots with null, so every getter below can call elementAt without
		// an index error. Only EL_VALID starts non-null.
		el.setSize(6);
		el.setElementAt(Boolean.FALSE, EL_VALID);
		return el;
	}

	/*
	 * create and initialize an element with a name
	 */
	protected static Vector xCreate(String n) {
		Vector el = xCreate();
		el.setElementAt(n, EL_NAME);
		return el;
	}

	/*
	 * create and initialize an element with a name and value
	 */
	protected static Vector xCreate(String n, String v) {
		Vector el = xCreate(n);
		el.setElementAt(v, EL_VALUE);
		return el;
	}

	/*
	 * create and initialize an uninstantiated pointer.
	 */
	protected static Vector xCreatePointer() throws Exception {
		// All PTR_* slots start as null. Null means "not specified" throughout the lookup and bind
		// code.
		Vector el = new Vector(PTR_SIZE);
		el.setSize(PTR_SIZE);
		return el;
	}

	/*
	 * return element source or null if none.
	 */
	protected static Vector xGetSrc(Vector el) throws Exception {
		return (Vector) el.elementAt(EL_SRC);
	}

	/*
	 * return element root source.
	 */
	protected static Vector xGetRootSrc(Vector el) throws Exception {
		// Climbs source links while the current element has a name. The walk stops at the first
		// unnamed node, which is the document node. If the climb returns to the starting element,
		// an exception is thrown instead of looping forever.
		Vector nel = el;
		while (true) {
			if (xGetName(nel) != null && xGetSrc(nel) != null) {
				nel = xGetSrc(nel);
				if (nel == el)
					throw new Exception("cyclic error in xml document");
			} else
				break;
		}
		// Returns null when the topmost reachable element is named. That means the element is not
		// attached under a document node.
		if (xGetName(nel) == null)
			return nel;
		else
			return null;
	}

	/*
	 * return element destination by index
	 */
	protected static Vector xGetDst(Vector el, int idx) throws Exception {
		Vector dsts = null;
		
		// Indices are 1-based. 0, negative or past-the-end values give null rather than an
		// exception.
		if ((dsts = xGetDsts(el)) != null && idx > 0 && idx <= dsts.size()) {
			/* get indexed element */
			return (Vector) dsts.elementAt(idx-1);
		} else
			return null;
	}

	/*
	 * return element destination by name
	 */
	protected static Vector xGetDst(Vector el, String n, int idx) throws Exception {
		Vector dsts = null;

		if ((dsts = xGetDsts(el)) != null) {
			int cnt = 1;
			int ec = 0;
			Vector nel = null;
			
			/* search for element with matching name */
			for (ec = 0; ec < dsts.size(); ec++) {
				nel = (Vector) dsts.elementAt(ec);
				if (xGetName(nel).equals(n)) {
					if (cnt == idx)
						return nel;
					else
						cnt++;
				}
			}
		}
		return null;
	}
	
	/*
	 * return element destinations or null if none.
	 */
	protected static Vector xGetDsts(Vector el) throws Exception {
		if (el == null)
			return null;
		else
			return (Vector) el.elementAt(EL_DST);
	}

	/*
	 * returns element name
	 */
	protected static String xGetName(Vector el) throws Exception {
		return (String) el.elementAt(EL_NAME);
	}

	/*
	 * sets element name
	 */
	protected static void xSetName(Vector el, String s) throws Exception {
		el.setElementAt(s, EL_NAME);
		xInvalidate(el);
	}
	
	/*
	 * returns element value
	 */
	protected static String xGetValue(Vector el) throws Exception {
		return (String) el.elementAt(EL_VALUE);
	}

	/*
	 * sets element value
	 */
	protected static void xSetValue(Vector el, String s) throws Exception {
		el.setElementAt(s, EL_VALUE);
		xInvalidate(el);
	}

	/*
	 * set/get element cache
	 */
	protected static Object xGetCache(Vector el) throws Exception {
		return el.elementAt(EL_CACHE);
	}
	protected static void xSetCache(Vector el, Object c) throws Exception {
		el.setElementAt(c, EL_CACHE);
	}

	/*
	 * invalidates cache chain
	 */
	protected static void xInvalidate(Vector el) throws Exception {
		Vector src = el;
		// Stops either at the top of the source chain or when the chain leads back to el.
		while (true) {
			if (src == null)
				break;
			src.setElementAt(Boolean.FALSE, EL_VALID);
			if ((src = xGetSrc(src)) == el)
				break;
		}
	}

	/*
	 * validates element (returns true if element has been
	 * previously validated)
	 */
	protected static boolean xValidate(Vector el) throws Exception {
		// Works as test-and-set. The first call after invalidation returns false and marks the
		// element valid; later calls return true until xInvalidate resets it.
		if (!((Boolean)el.elementAt(EL_VALID)).booleanValue()) {
			el.setElementAt(Boolean.TRUE, EL_VALID);
			return false;
		} else
			return true;
	}
	
	/*
	 * 
     * PARSING DEFINITIONS:
     *
     * Definitions of pointers have been put here to simplify code.
     *
     * PTR_SRC     source pointer
     * PTR_DST     destination pointer
     * PTR_NAME    element name
     * PTR_IDX     element index
     * PTR_CHILDSEQ    is child sequence
	 * 
	 */
	
	/* pointer */
	protected static final int PTR_SIZE    = 5;
	/**
	 * Slot indices into a pointer Vector, which always holds PTR_SIZE slots. PTR_CHILDSEQ is only
	 * tested for null/non-null, so any object works as the marker.
	 */
	protected static final int PTR_SRC     = 0;
	protected static final int PTR_DST     = 1;
	protected static final int PTR_NAME    = 2;
	protected static final int PTR_IDX     = 3;
	protected static final int PTR_CHILDSEQ    = 4;

	/*
	 * create pointer from xpointer reference. Returns a vector of the following
	 * parts:
	 *
	 *     PTR_SRC   - back reference to source pointer
	 *     PTR_DST   - pointer to a destination vector chain
	 *     PTR_NAME  - pattern matching name
	 *     PTR_IDX   - pattern matching index
	 *     PTR_CHILDSEQ - is child sequence
	 *
	 * supported forms:
	 *
	 *   child sequence
	 *
	 *     '#/1'('/'index)*
	 *
	 *   element pointer
	 *
	 *     '#xpointer(' ('/' name? ('['index']')?)* ')'
	 */
	protected static Vector xFromXPointer(String s) throws Exception {
		Vector root = xCreatePointer();
		Vector pointer = root;
		Vector temp = null;
		
		/* child sequences pointers */
		if (s.startsWith("#/1")) {
			/* create object pointer */
			pointer.setElementAt(new Integer(1),PTR_IDX);
			pointer.setElementAt(new Object(),PTR_CHILDSEQ);
			// Position 4 is just past "#/1/". Parsing starts at the first index after the leading
			// 1.
			int p = 4;
			int length = s.length();
			
			for (int i=p; i<length; i++) {
				if (s.charAt(i) == '/') {
					temp = xCreatePointer();
					temp.setElementAt(new Integer(s.substring(p,i)),PTR_IDX);
					pointer.setElementAt(temp,PTR_DST);
					pointer = temp;
					p = i+1;
				} else if (i == length-1) {
					temp = xCreatePointer();
					temp.setElementAt(new Integer(s.substring(p,i+1)),PTR_IDX);
					pointer.setElementAt(temp,PTR_DST);
				}
			}
		} else
		/* xpointers pointers */
		if (s.startsWith("#xpointer(")) { // xpointer(child::node())
			// Position 10 is just past "#xpointer(". npos marks the start of the current name or
			// index. p marks one past its last ordinary character.
			int p = 10, s_len = s.length();
			int npos = p;
			/* create object pointer */
			for (int i=npos; i<s_len; i++) {
				switch (s.charAt(i)) {
				// The text before '[' is the name. npos and p are then reset so the digits that
				// follow can be cut out at ']'. Example: "/a[2]" sets name "a", then index 2.
				case '[':
					pointer.setElementAt(s.substring(npos,p),PTR_NAME);
					npos = i+1;
					p = i+1;
					break;
				case ']':
					pointer.setElementAt(new Integer(s.substring(npos,p)),PTR_IDX);
					break;
				case '/':
					// The name is only set if no "[...]" already set it and some text was seen. A
					// leading "/" therefore leaves the head pointer unnamed, which lookups treat
					// as "move to root".
					if (pointer.elementAt(PTR_NAME) == null && p != npos) {
						pointer.setElementAt(s.substring(npos,p),PTR_NAME);
					}
					/* prepare for new child sequence pointer */
					npos = i+1;
					p = npos;
					/* create new pointer if not end of pointer */
					if (i < s.length()-1) {
						temp = xCreatePointer();
						pointer.setElementAt(temp,PTR_DST);
						temp.setElementAt(pointer,PTR_SRC);
						pointer = temp;
					}
					break;
				case ')': // end of pointer
					// Catches a final name that has no '/' or '[' after it, as in "/a/b)".
					if (pointer.elementAt(PTR_NAME) == null && p != npos) {
						pointer.setElementAt(s.substring(npos,p),PTR_NAME);
					}
					break;
				default: // regular character
					p = i+1;
				}
			}
		} else
			throw new Exception("illegal or unsupported xpointer");
		return root;
	}

	/*
	 * return pointer to vector element
	 */
	protected static StringBuffer xToXPointer(Vector pointer) throws Exception {
		// Builds a child-sequence path by walking up source links and prepending each element's
		// 1-based position among its source's destinations. Example: the third child of the first
		// child of the document node gives "#/1/3".
		Vector el = pointer;
		Vector src = null;
		StringBuffer tmp = new StringBuffer();
		StringBuffer xpointer = tmp;
		
		/* extract later element by parent */
		while (true) {
			Vector srcdsts;
			src = xGetSrc(pointer);
			if (src == null)
				break;	
			
			/* check element index */
			srcdsts = xGetDsts(src);
			for (int i=0; i<srcdsts.size(); i++) {
				/* there are destinations at least i*/
				if (pointer == srcdsts.elementAt(i)) {
					xpointer.insert(0,(new StringBuffer("/")).append(i+1).toString());
					break;
				}
			}
			
			/* iterate */
			pointer = src; 
		}

		/* return root query */
		if (pointer == el)
			return (new StringBuffer("#xpointer(/)"));
		/* return object pointer */
		else {
			xpointer.insert(0,"#");
			return xpointer;
		}
	}

	/*
	 * searches an element from pointer without creating branches in the
	 * xml tree.
	 */
	protected static Vector xLookup(Vector pointer, Vector lps) throws Exception {
		String n;
		
		// A null pointer means a step found nothing. A null lps means the pattern is used up, and
		// the current element is the match.
		if (pointer == null)
			return null;
		else if (lps == null)
			return pointer;
		else {
			/* process child sequence from root */
			if (lps.elementAt(PTR_CHILDSEQ) != null) {
				// A child-sequence pattern is always resolved from the document node, whatever
				// element the lookup started at.
				return xLookupChildSeqFromRoot(xGetRootSrc(pointer),lps);
			}
			/* normal xpointer processing */
			n = (String) lps.elementAt(PTR_NAME);
			if (n == null)
				/* move to root */
				return xLookup(xGetRootSrc(pointer),(Vector)lps.elementAt(PTR_DST));
			else if ("..".equals(n)) {
				/* source get process */
				return xLookup(xGetSrc(pointer),(Vector)lps.elementAt(PTR_DST));
			} else {
				/* processing name and index */
				Vector dsts = null;
				Vector res = null;
				// Indexed steps try exactly one candidate. Unindexed steps try every matching
				// child in order and return the first full match, backtracking on failure.
				if (lps.elementAt(PTR_IDX) != null) {
					/* indexed dst pattern */
					int idx = ((Integer)lps.elementAt(PTR_IDX)).intValue();
					if ("*".equals(n)) {
						res = xLookup(xGetDst(pointer,idx),(Vector)lps.elementAt(PTR_DST));
					} else {
						res = xLookup(xGetDst(pointer,n,idx),(Vector)lps.elementAt(PTR_DST));
					}
					return res;
				} else if ((dsts = xGetDsts(pointer)) != null) {
					for (int i=0; i<dsts.size(); i++) {
						Vector ne = (Vector) dsts.elementAt(i);
						String nn = xGetName(ne);
						/* adjacent name pattern matching */
						if ("*".equals(n) || n.equals(nn)) {
							/* search for match */
							res = xLookup(ne,(Vector) lps.elementAt(PTR_DST));
							if (res != null)
								return res;
						}
					}
				}
				return res;
			}
		}
	}

	/**
	 * Follows the pointer chain's indices one level at a time from r. A missing index at any level
	 * gives null.
	 */
	private static Vector xLookupChildSeqFromRoot(Vector r, Vector lps) throws Exception {
		if (r==null)
			return null;
		else if (lps == null)
			return r;
		else
			return xLookupChildSeqFromRoot(xGetDst(r,((Integer)lps.elementAt(PTR_IDX)).intValue()),
					(Vector)lps.elementAt(PTR_DST));
	}

	/*
	 * Search for matching node using pointer, if match not found new
	 * branches are created to match pointer. In the series of checks
	 * we follow the following order:
	 * 
	 *   1 check for continuation. If 'n' is null we are trying 
	 *   to support ROOT queries ('/')
	 *   2 check for destination. If 'n' equals two dots we
	 *   are looking for source
	 * 
	 * Otherwise the current destination list is searched. For an
	 * indexed search only the indexed destination is tried; for a
	 * non-indexed search each matching destination is tried until
	 * one of them matches.
	 */
	protected static Vector xLookupBind(Vector pointer, Vector lps, Vector src) throws Exception {
		// src is walked in step with lps, so xBindPointer receives the matching part of the
		// original pattern when a branch must be created.
		String n;
		
		if (pointer == null)
			return null;
		else if (lps == null)
			return pointer;
		else {
			/* process child sequence from root */
			if (lps.elementAt(PTR_CHILDSEQ) != null) {
				Vector r = xLookupChildSeqFromRoot(xGetRootSrc(pointer),lps);
				if (r == null)
					throw new Exception("can not bind a child sequence.");
				else
					return r;
			}
			/* normal xpointer processing */
			n = (String) lps.elementAt(PTR_NAME);
			// src must be the same pointer chain as lps, or at least as long. Its PTR_DST is read
			// at each step, and a shorter chain would fail with a null dereference.
			if (n == null)
				/* move to root */
				return xLookupBind(xGetRootSrc(pointer),(Vector)lps.elementAt(PTR_DST),
						(Vector)src.elementAt(PTR_DST));
			else if ("..".equals(n)) {
				/* source get process */
				return xLookupBind(xGetSrc(pointer),(Vector)lps.elementAt(PTR_DST),
						(Vector)src.elementAt(PTR_DST));
			} else {
				/* processing name and index */
				Vector dsts = null;
				Vector res = null;
				Vector lp = (Vector)lps.elementAt(PTR_DST);
				Vector sp = (Vector)src.elementAt(PTR_DST);
				if (lps.elementAt(PTR_IDX) == null) {
					if ((dsts = xGetDsts(pointer)) != null) {
						for (int i=0; i<dsts.size(); i++) {
							Vector cur = (Vector) dsts.elementAt(i);
							String nn = xGetName(cur);
							if ("*".equals(n) || n.equals(nn)) {
								res = xLookupBind(cur,lp,sp);
								if (res != null)
									break;
							}
						}
					}
				} else {
					int idx = ((Integer)lps.elementAt(PTR_IDX)).intValue();
					if ("*".equals(n)) {
						res = xLookupBind(xGetDst(pointer,idx),lp,sp);
					} else {
						res = xLookupBind(xGetDst(pointer,n,idx),lp,sp);
					}
				} 
				// If no existing branch matched at this level, the remaining pattern is created as
				// new elements under the current element.
				if (res == null)
					return xBindPointer(pointer,lps,src);
				else
					return res;
			}
		}
	}

	/**
	 * Collect all destinations matching pointer and add them
	 * to the given chain vector. The chain vector is created
	 * on the first match if none was given, so null is
	 * returned when nothing matched. A child sequence pointer
	 * returns a new vector holding its single destination.
	 */
	protected static Vector xLookupAll(Vector pointer, Vector lps, Vector chain) throws Exception {
		// Unlike xLookup, this does not stop at the first match. Every match found is appended to
		// chain, which is created lazily so that no match gives null.
		String n;
		Vector res = chain;
	
		if (pointer == null) {
			return res;
		} else if (lps == null) {
			/* create vector on the first occurence of non-null */
			if (res == null)
				res = new Vector(2);
			/* add pointer destination vector to chain (uninitalized) */
			res.addElement(pointer);
			return res;
		} else {
			/* process child sequence from root */
			if (lps.elementAt(PTR_CHILDSEQ) != null) {
				// A child sequence always yields a fresh one-element vector. Any chain passed in
				// is not extended.
				Vector r = xLookupChildSeqFromRoot(xGetRootSrc(pointer),lps);
				if (r != null) {
					res = new Vector(1);
					res.addElement(r);
					return res;
				} else 
					return null;
			}
			/* normal xpointer processing */
			n = (String) lps.elementAt(PTR_NAME);
			if (n == null) {
				res = xLookupAll(xGetRootSrc(pointer),(Vector)lps.elementAt(PTR_DST),res);
				return res;
			} else if ("..".equals(n)) /* move to source */
				return xLookupAll(xGetSrc(pointer),(Vector)lps.elementAt(PTR_DST),res);
			else if (lps.elementAt(PTR_IDX) == null) {
				Vector dsts = null;
				if ((dsts = xGetDsts(pointer)) != null) {
					/* search all matching nodes */
					for (int i=0; i<dsts.size(); i++) {
						Vector cur = (Vector) dsts.elementAt(i);
						String nn = xGetName(cur);
						if ("*".equals(n) || n.equals(nn)) {
							res = xLookupAll(cur,(Vector) lps.elementAt(PTR_DST),res);
						}
					}
				}
				return res;
			} else {
				int idx = ((Integer)lps.elementAt(PTR_IDX)).intValue();
				if ("*".equals(n)) {
					res = xLookupAll(xGetDst(pointer,idx),(Vector)lps.elementAt(PTR_DST),res);
				} else {
					res = xLookupAll(xGetDst(pointer,n,idx),(Vector)lps.elementAt(PTR_DST),res);
				}
				return res;
			}
		}
	
	}

	/*
	 * binds element to the end of the destinations of pointer.
	 */
	protected static void xBind(Vector pointer, Vector el) throws Exception {
		/* bind element to pointer dest and root source */
		el.setElementAt(pointer,EL_SRC);
		if (xGetDsts(pointer) == null)
			pointer.setElementAt(new Vector(2),EL_DST);
		xGetDsts(pointer).addElement(el);
		xInvalidate(pointer);
	}

	/*
	 * bind vector element to pointer at given index. The following index
	 * specifications are used:
	 *
	 *   not set        attach to end (default)
	 *   0              attach to end (same as above)
	 *   1              attach to first element
	 *   n              bind to nth position. If only n-1 there are, will
	 *                  be binded to last
	 *   -1             bind to end (like 0)
	 *  
	 */
	protected static void xBindAtIdx(Vector pointer, Vector el, int idx) throws Exception {
		Vector dsts = null;
		
		// Inserting at idx-1 shifts the current occupant and later children one place down.
		// Out-of-range or non-positive indices fall back to appending.
		if ((dsts = xGetDsts(pointer)) != null && idx > 0 && idx <= dsts.size()) {
			/* attach to adequate location */
			el.setElementAt(pointer,EL_SRC);
			xGetDsts(pointer).insertElementAt(el,idx-1);
		} else
			/* bind el to end */
			xBind(pointer,el);
		xInvalidate(pointer);
	}

	/*
	 * binds element to pointer matching the following pattern:
	 * 
	 *   '/'[child-seq-index]*ElementName'['index']'?
	 * 
	 * and assuming pointer is the root element of the document.
	 * For root multiple destinations pointer should specify indices.
	 * Only non-null values of pointer will be taken into account.
	 */
	protected static void xBind(Vector pointer, Vector el, Vector child) throws Exception {
		String n = (String)child.elementAt(PTR_NAME);
		if ((n == null || "*".equals(n)) && child.elementAt(PTR_IDX) != null) {
			int idx = 0;
			/* search index to bind */
			if ((idx = ((Integer)child.elementAt(PTR_IDX)).intValue()) == 0)
				/* default to end of all kinds */
				idx = -1;
			xBindAtIdx(pointer,el,idx);
		} else if (n == null) {
			/* no name and no index, bind to end */
			xBind(pointer,el);
		} else {
			/* Bind element to pointer (multiple occurences
			* of 'n' cause unpredictable 'n's positioning and
			* thus they should be discouraged or reliance should
			* be made on them being attached to end) */
			Vector cel = xGetDst(pointer,n,(child.elementAt(PTR_IDX)==null)?1:((Integer)child.elementAt(PTR_IDX)).intValue());
			if (cel == null)
				xBind(pointer,el);
			else {
				/* get index of current destination */
				Vector dsts = xGetDsts(pointer);
				for (int i=0; i<dsts.size(); i++) {
					if (cel == dsts.elementAt(i)) {
						/* attach element at the position
						* of current destination */
						xBindAtIdx(pointer,el,i+1);
						break;
					}
				}
			}
		}
		return;
	}
	
	/*
	 * binds a pointer to this element. Note that a null
	 * pointer or not specified values are ignored returning
	 * the element to bind (series of pointer to's).
	 */
	protected static Vector xBindPointer(Vector el, Vector pointer, Vector source) throws Exception {
		// Creates one element per remaining pointer step, each named from that step. The deepest
		// created element is returned, as in a chain of pointer-to's.
		Vector cel = xCreate((String) pointer.elementAt(PTR_NAME));
		/* bind element to new pointer destination */
		xBind(el,cel,source);
		Vector cpointer = (Vector) pointer.elementAt(PTR_DST);
		if (cpointer != null)
			return xBindPointer(cel,cpointer,(Vector)source.elementAt(PTR_DST));
		else
			return cel;
	}

	/*
	 * Removes element from vector.
	 */
	protected static void xUnbind(Vector el) throws Exception {
		Vector s = xGetSrc(el);
		if (s == null)
			/* element is no attachhed */
			return;
		else {
			el.setElementAt(null,EL_SRC);
			Vector dsts = xGetDsts(s);
			// Only the first identical reference is removed. Comparison is by identity, not
			// equals.
			for (int i=0; i<dsts.size(); i++) {
				if (dsts.elementAt(i) == el) {
					dsts.removeElementAt(i);
					break;
				}
			}
			xInvalidate(s);
		}
	}

	/*
	 * Clones given element into cel. Data values and special attributes
	 * are copied to the clone.
	 */
	protected static void xClone(Vector el, Vector cel) throws Exception {
		// Every slot except the two link slots is copied by reference, so name, value, cache and
		// the valid flag are shared with the original.
		Vector dsts = null;
	
		/* first copy all the attributes */
		for (int i=0; i<el.size(); i++)
			/* copy all elements except vector */
			if (i != EL_SRC && i != EL_DST)
				cel.setElementAt(el.elementAt(i),i);
		/* recursively create all the elements (creating a new vector
		* for copy permited by disconnecting destination from source */
		if ((dsts = xGetDsts(el)) != null) {
			// Each child is bound first and filled after. Recursion therefore copies a whole
			// subtree with fresh link vectors, and the clone never shares children with el.
			for (int i=0; i<dsts.size(); i++) {
				/* create unbound element */
				Vector nel = xCreate();
				/* bind element to clone */
				xBind(cel,nel);
				/* recursively copy subelements */
				xClone((Vector)dsts.elementAt(i),nel);
			}
		}
		xInvalidate(cel);
	}

	/*************************************************************
     * XML parsing elements
	 ************************************************************/

	/*
	 * parses the xml text in s starting at position p into element el
	 * and returns the position following the parsed element.
	 */
	protected static int xFromXML( Vector el, String s, int p) throws Exception {
		/* state definitions */
		boolean creating = true;
		int sp = p;
		int sval;
		Vector cel = null;

		/*
		 * safeguard mechanism to set an uinstantiated element
		 * to an instantiated one.
		 */
		if (xGetDsts(el) != null) {
			// Existing children are removed first so parsing replaces rather than adds to them.
			Vector dsts = xGetDsts(el);
			/* unbinding removes the element from dsts, so walk backwards */
			for (int i=dsts.size()-1; i>=0; i--)
				xUnbind((Vector) dsts.elementAt(i));  // silently unbind
		}
		/*
		 * element is no bound to document root so that an instantiation
		 * process of that element can take place by binding it to a
		 * temporary uninstantiated element.
		 */
		if (xGetSrc(el) == null) {
			// An element with no source is treated as a document node. The parsed element goes
			// into a fresh child, and el keeps its null name.
			Vector rel = xCreate();
			xBind(el,rel);
			return xFromXML(rel,s,p);
		}
		while (creating) {
			/* element */
			try {
				sval = forwardToChar(s,p,'<');
			} catch (Exception ex) {
				throw new Exception((new StringBuffer("'<' not found in starting tag: ")).append(s.substring(sp)).toString());
			}
			switch (s.charAt(sval+1)) {
			case '!': {  // comment section
				/* dtd declaration or comment */
				if (s.regionMatches(sval+2,"DOCTYPE",0,7)) {
					/*
					* dtd declaration (must be scanned for "[" or
					* ">" characters. If an inner element is founder
					* then the entire element must be searched for
					* the ">" char.
					*/
					boolean outside = true;
					// Skips "<!DOCTYPE". Quoted strings and an internal "[...]" subset are stepped
					// over whole, so a '>' inside them does not end the declaration.
					int tp = sval+9;
					try {
						while (outside) {
							/* search for start of an inner tag */
							tp = forwardToChars(s,tp,">['\"");
							switch (s.charAt(tp)) {
							case '>': {  // document end
								outside = false;
								tp++;  // adjust for '<' design
							} break;
							case '[': {  // inner declaration
									/* search for end or inner elements */
									tp = forwardToChar(s,tp,']');
									tp++;  // adjust for inner end
								} break;
							case '\"': {  // not a valid tag
									/* check for end quote */
									tp = forwardToChar(s,tp+1,'\"');
									tp++;  // adjust quote
								} break;
							case '\'': {  // not a valid tag
									/* check for end quote */
									tp = forwardToChar(s,tp+1,'\'');
									tp++;  // adjust quote
								} break;
							}
						}
					} catch (Exception ex) {
						throw new Exception((new StringBuffer("error while parsing doctype declaration: ")).append(s.substring(sp)).toString());
					}
					
					p = tp;  // update position
				} else {
					/* ignore comments */
					try {
						p = forwardToString(s,sval+2,"-->") + 3;  // adjust -->
					} catch (Exception ex) {
						throw new Exception((new StringBuffer("error while parsing comment: ")).append(s.substring(sp)).toString());
					}
				}
			} break;
			case '?': { // processing instruction
				/* ignore processing instructions */
				try {
					p = forwardToString(s,sval+2,"?>") + 2;
				} catch (Exception ex) {
					throw new Exception((new StringBuffer("'>' not found in processing instruction:\n")).append(s.substring(sp)).toString());
				}
			} break;
			default: {  // element
				/* attempt to forward to forst WS or '>'
				* taking into account that element could
				* be empty */
				int cnp = forwardToCharOrWS(s,sval+1,'>');
				// Handles "<name/>" with no space, so the '/' is not taken into the name.
				if (s.charAt(cnp-1) == '/')
					cnp--;
				/* extract element name */
				xSetName(el,s.substring(sval+1,cnp));  // first nc must exist
				boolean stag = true;
				p = cnp;
				/*
				* search for configuration parameters
				* or end of element by moving to first
				* non-white space char and exploring.
				*/
				while (stag) {
					// Attribute text is skipped, not stored. Quoted values are jumped over so a
					// '/' or '>' inside quotes does not end the tag.
					p = forwardToChars(s,p,"/>\"'");
					switch (s.charAt(p)) {
					case '/':  // short tag end
						// Index p is the '/' of "/>", so p+2 is just past the tag.
						return p+2;  // adjust '>'
					case '>': {  // long tag end
						/* start tag parsing, initializing
						* string buffer lazyly to decrease number
						* of objects allocated. This may incurr
						* in a performance penalty, but it will
						* only be at the penalty of elements with
						* no configuration parameters. */
						StringBuffer sbuf = null;
						/* mark start of long tag configuration */
						/* parse elements or values */
						boolean element = true;
						p++;  // adjust '>'
						// value marks where the current text run starts. It is advanced after
						// every token so that only raw text is appended as value.
						int value = p;  // mark possible value
						while (element) {
							p = forwardToNonWS(s,p);
							switch (s.charAt(p)) {
							case '<':  // element or tag-end
								switch (s.charAt(p+1)) {
								case '/':  // tag-end
									element = false;  // break out of loop
									break;
								case '!': // comment or cdata
									switch (s.charAt(p+2)) {
									case '[':  // cdata
										/* start with cdata */
										if (s.regionMatches(p+3,"CDATA[",0,6)) {
											if (sbuf == null)
												sbuf = new StringBuffer();
											// p+9 is just past "<![CDATA[". The section content is
											// copied verbatim without entity decoding.
											int cs = p+9;
											int ce = forwardToString(s,p+9,"]]>");
											/* simple cdata sections */
											sbuf.append(s.substring(cs,ce));
											p = ce + 3;
										} else {
											/* ignore dtd declarations */
											p = forwardToString(s,p+1,">") + 1;
										}
										break;
									case '-':  // comment
										if (s.charAt(p+3) == '-') {
											/* attempt to forward to comment end */
											p = forwardToString(s,p+1,"-->") + 3;
										} else {
											p = forwardToString(s,p+1,">") + 1;
										}
										break;
									default:  // ignore dtd stuff since it is not required
										p = forwardToString(s,p+1,">") + 1;
									}
									break;
								case '?':  // processing instructions
									/* ignore processing instructions */
									p = forwardToString(s,p+2,"?>") + 2;
									break;
								default:  // child element processing
									/* allocate vector and bind to element */
									cel = xCreate();
									/* bind element to el, the parsing
									* method and functions above will 
									* validate for index numbers. */
									xBind(el,cel);
									/* recursively create branch by trying to
									* feed the element with as much strings as
									* possible. */
									p = xFromXML(cel,s,p);
								}
								break;
							case '&':  // character reference
								if (sbuf == null)
									sbuf = new StringBuffer();
								/* forward to end of entity */
								int entity = p;
								p = forwardToChar(s,entity,';') + 1;  // adjust ';'
								/* add dereferenced character */
								sbuf.append(xDereference(s,entity,p));
								break;
							default: {  // possible value
									if (sbuf == null)
										sbuf = new StringBuffer();
									/* attempt to forward to '<' or '&' to
									* check that string is a real value */
									p = forwardToChars(s,p,"<&");
									sbuf.append(s.substring(value,p));
									break;
								}
							}
							value = p;
						}
						// Leading whitespace before each token is skipped by forwardToNonWS. An
						// element holding only children and whitespace keeps a null value.
						if (sbuf != null)
							xSetValue(el,sbuf.toString());
						/* search for closing tag name as per standard
						* quick verification */
						int cpend = forwardToChar(s,p,'>');
						// p is at "</". The end-tag name runs from p+2 to the first whitespace or
						// the closing '>'. Its text must match the start-tag name or parsing
						// fails.
						int cpnwcp = p+2;  // == '</'
						int cpnp = forwardToWS(s,p+1,cpend);  // find wsp
						/* check that end of pointer has same tagname */
						try {
							if (xGetName(el).length() != cpnp-cpnwcp || !xGetName(el).regionMatches(0,s,cpnwcp,cpnp-cpnwcp)) {
								throw new Exception();  // should not be tag mismatch
							}
						} catch (Exception ex) {
							throw new Exception((new StringBuffer("element type mismatch, end-tag <")).append(s.substring(cpnwcp,cpnp)).append("> must match start-tag <").append(xGetName(el)).append(">.").toString());
						}
						p = cpend + 1;  // adjust tag size '>'
						stag = false;  // end of start tag handling
						creating = false;  // break out of loop
					} break;
					case '\'': {  // character let by quote
							/* forward to closing quote character */
							p = forwardToChar(s,p+1,'\'');
							p++;  // adjust quote
						} break;
					case '\"': {  // character let by quote
							/* forward to closing quote character */
							p = forwardToChar(s,p+1,'\"');
							p++;  // adjust quote
						} break;
					}
				}
			}
			}
		}
		/* return new position */
		return p;
	}

	/**
	 * Decodes one reference spanning s[xr, xre), where xre is just past ';'. Example: "&#x41;"
	 * parses "41" as hex, giving 'A'. Unknown names and bad numbers both end in the same
	 * exception.
	 */
	private static char xDereference(String s, int xr, int xre) throws Exception {
		try {
			if (s.startsWith("&#x",xr))  // character hex reference
				return (char) Integer.parseInt(s.substring(xr+3,xre-1),16);
			else if (s.startsWith("&#",xr))  // character reference 
				return (char) Integer.parseInt(s.substring(xr+2,xre-1));
			else if (s.regionMatches(xr+1,"lt",0,2))  // field quote
				return (char) '<';
			else if (s.regionMatches(xr+1,"gt",0,2))  // field quote
				return (char) '>';
			else if (s.regionMatches(xr+1,"amp",0,3))  // field quote
				return (char) '&';
			else if (s.regionMatches(xr+1,"apos",0,4))  // field quote
				return (char) '\'';
			else if (s.regionMatches(xr+1,"quot",0,4))  // field quote
				return (char) '\"';
		} catch(Exception ex) {}
		throw new Exception((new StringBuffer("illegal character reference: ")).append(s.substring(xr,xre)).toString());
	}

	/*
	 * transform element into a xml string
	 */
	public static String xToXML(Vector root) throws Exception {
		return (xToXML(root,new StringBuffer(),0)).toString();
	}

	/**
	 * Writes one element per line, indented one space per level. A document node writes only its
	 * children, and those children stay at the caller's level.
	 */
	public static StringBuffer xToXML(Vector el, StringBuffer sbuf, int level) throws Exception {
		if (el == null)
			return sbuf;
		Vector dsts = xGetDsts(el);
		if (xGetName(el) != null) {
			/* create start-tag element */
			for (int i=0; i<level; i++)
				sbuf.append(" ");
			// An element with neither children nor value is written as an empty tag.
			if (dsts == null && xGetValue(el) == null) {
				sbuf.append("<");
				sbuf.append(xGetName(el));
				sbuf.append("/>\n");
				return sbuf;
			} else {
				sbuf.append("<");
				sbuf.append(xGetName(el));
				sbuf.append(">");
				if (dsts != null)
					sbuf.append("\n");
			}
		} else {
			/* document element, do not add start and end section
			* and decrement level counter. */
			level--;
		}
		/* manage elements */
		if (dsts != null) {
			for (int i=0; i<dsts.size(); i++)
				xToXML((Vector)dsts.elementAt(i),sbuf,level+1);
		} else if (xGetValue(el) != null) {
			sbuf.append(xEncode(xGetValue(el)));
		}
		if (xGetName(el) != null) {
			// Only elements without a value get an indented end tag on its own line. Text values
			// keep the end tag right after the value.
			if (xGetValue(el) == null)
				for (int i=0; i<level; i++)
					sbuf.append(" ");
			sbuf.append("</");
			sbuf.append(xGetName(el));
			sbuf.append(">");
			sbuf.append('\n');
		}
		return sbuf;
	}

	/**
	 * The first pass avoids building a new string when none of the five markup characters occur.
	 * Only in that case is the input returned unchanged.
	 */
	private static String xEncode(String s) throws Exception {
		boolean old = false;
		/* search for illegal xml characters */
		for (int i=0; i<s.length(); i++) {
			switch (s.charAt(i)) {
			case '<':
			case '>':
			case '\'':
			case '\"':
			case '&':
				old = true;
			}
		}
		if (old) {
			StringBuffer sbuf = new StringBuffer();
			for (int i=0; i<s.length(); i++) {
				switch (s.charAt(i)) {
				case '<':
				case '>':
				case '\'':
				case '\"':
				case '&':
					/* append character id */
					sbuf.append("&#x");
					// Masking with 0xFFFF yields the char's code as non-negative hex digits.
					sbuf.append(Integer.toHexString(s.charAt(i)&0xFFFF));
					sbuf.append(";");
					break;
				default:
					sbuf.append(s.charAt(i));
				}
			}
			return sbuf.toString();
		} else
			return s;
	}
	
	/*************************************************************
	 * XML parsing elements
	 ************************************************************/

	/* 
	 * parser helper functions, dont create a separate
	 * pointer type but use exceptions (for java
	 * compatibility).
	 */
	private static int forwardToChar(String s, int sp, char c) throws Exception {
		int p = s.indexOf(c,sp);
		if (p == -1)
			throw new Exception((new StringBuffer("could not find '")).append(c).append(" in ").append(s.substring(sp)).toString());
		else
			return p;
	}
	
	/**
	 * Running off the end of s raises StringIndexOutOfBoundsException. It is rethrown as a parse
	 * error naming the searched text.
	 */
	private static int forwardToCharOrWS(String s, int sp, char c) throws Exception {
		try {
			int p = sp;  // search position
			while (true) {
				char sc = s.charAt(p);
				if (sc == c || isWhiteSpace(sc))
					return p;	
				p++;
			}
		} catch (Exception ex) {
			throw new Exception((new StringBuffer("could not find '")).append(c).append("' or white space").append(" in ").append(s.substring(sp)).toString());
		}
	}
	
	private static int forwardToChars(String s, int sp, String c) throws Exception {
		try {
			int p = sp;  // search position
			int clen = c.length();
			while (true) {
				char sc = s.charAt(p);
				for (int i=0; i<clen; i++)
					if (sc == c.charAt(i))
						return p;
				p++;
			}
		} catch (Exception ex) {
			throw new Exception((new StringBuffer("could not find any of '")).append(c).append("'").append(" in ").append(s.substring(sp)).toString());
		}
	}
	
	private static int forwardToString(String s, int sp, String c) throws Exception {
		int p = s.indexOf(c,sp);
		if (p == -1)
			throw new Exception((new StringBuffer("could not find \"")).append(c).append("\"").append(" in ").append(s.substring(sp)).toString());
		else
			return p;
	}
	
	/**
	 * Never reads at or past length. If no whitespace comes first, length is returned.
	 */
	private static int forwardToWS(String s, int sp, int length) throws Exception {
		try {
			int p = sp;
			while (p < length && !isWhiteSpace(s.charAt(p))) {
				p++;
			}
			return p;
		} catch (Exception ex) {
			throw new Exception((new StringBuffer("could not find white space in ").append(s.substring(sp,length))).toString());
		}
	}

	private static int forwardToNonWS(String s, int sp) throws Exception {
		try {
			int p = sp;
			while (isWhiteSpace(s.charAt(p))) {
				p++;
			}
			return p;
		} catch (Exception ex) {
			throw new Exception((new StringBuffer("could not find non white space in ").append(s.substring(sp))).toString());
		}
	}
	
	/**
	 * Only space, tab, newline and carriage return count as whitespace.
	 */
	private static boolean isWhiteSpace(char c) {
		switch (c) {
			case '\n':
			case '\t':
			case '\r':
			case ' ':
			return true;
			default:
			return false;
		}
	}
	
	
	/*****************************************************
	 * Misc routines
	 ****************************************************/
	static int related(Vector el1, Vector el2) {
        StringBuffer xpObj1=null;
        StringBuffer xpObj2=null;
        try {
        	xpObj1 = xToXPointer(el1);
        	String idxes1 = xpObj1.toString();
        	xpObj2 = xToXPointer(el2);
        	String idxes2 = xpObj2.toString();
        	if (idxes1.equals(idxes2))  // same element
        		return 2;
        	else if (idxes1.startsWith(idxes2+'/'))  // el2 is ancestor of el1
        		return -1;
        	else if (idxes2.startsWith(idxes1+'/'))  // el1 is ancestor of el2
        		return  1;
        } catch (Exception e) {
        	e.printStackTrace();
        }        	
		return 0;  // unrelated
	}
	
	/**
	 * Returns the source of the source, so one intermediate level is skipped.
	 */
	static  Vector getParent(Vector el) throws Exception {
		Vector parent = xGetSrc(el);
		if (parent == null)
			return null;
		else
			return xGetSrc(parent);  // parent of src
	}
	
	/**
	 * Orders two paths by the first index where they differ. Example: "#/1/12" vs "#/1/3" share
	 * "#/1/", then 12 > 3 gives 1. The same path, or a path and its ancestor, give 0.
	 */
	static int compareRelative(Vector el1, Vector el2) {
        StringBuffer xpObj1=null;
        StringBuffer xpObj2=null;
        try {
        	xpObj1 = xToXPointer(el1);
        	String idxes1 = xpObj1.toString();
        	xpObj2 = xToXPointer(el2);
        	String idxes2 = xpObj2.toString();
        	// Bytes are compared from the default charset encoding. Path strings contain only '#',
        	// '/' and digits.
        	byte[] a = idxes1.getBytes();
        	byte[] b = idxes2.getBytes();

        	int p = 0;
        	/* search for first differing index */
        	for (int i=0, len = Math.min(a.length, b.length); i < len; i++) {
        		if (a[i] == b[i])
        			p++;
        		else
        			break;
        	}
        	/* strings are equal */
        	if (p == Math.min(a.length, b.length) && (a.length == b.length || (a.length > p ? a[p] : b[p]) == '/'))
        		return 0;
        	else {
        		p = idxes1.lastIndexOf('/', p-1) + 1;
        		idxes1 = idxes1.substring(p);
        		idxes2 = idxes2.substring(p);

        		p = idxes1.indexOf('/');
        		if (p == -1)
        			p = idxes1.length();

        		int q = idxes2.indexOf('/');
        		if (q == -1)
        			q = idxes2.length();
                
        		String strnumber1 = idxes1.substring(0,p);
        		String strnumber2 = idxes2.substring(0,q);

        		int e1 = Integer.parseInt(strnumber1);
        		int e2 = Integer.parseInt(strnumber2);
	            
        		if (e1 > e2)  
        			return 1;
        		else if(e2 > e1)
        			return -1;
        		else
	                return 0;
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        	return 0; // safeguard
        }        	
	}
	
	static int compare(Vector el1, Vector el2) {
		try {
			// Elements with the same parent are ordered by xToNumber. Otherwise ancestry decides.
			// Unrelated elements are ordered by their top ancestors, then by path.
			if (getParent(el1) == getParent(el2)) {
				int ans=0;
				if (xToNumber(el1) > xToNumber(el2))
					ans = 1;
				else if (xToNumber(el1) < xToNumber(el2))
					ans = -1;
				else
					ans = 0;
				return ans;
			} else {
				int related = related(el1,el2);
				if (related == 2) // same element
					return 0;
				else if (related == -1) // el2 is ancestor of el1
					return 1;
				else if (related == 1) // el1 is ancestor of el2
					return -1;
				else {
				    int gt = compare(getTopAncestor(el1),getTopAncestor(el2));
	                if (gt == 0) 
	                    return compareRelative(el1, el2);
		            else
		                return gt;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
        	return 0; // safeguard
		}        	
	}
	
	/**
	 * Climbs through parents while each parent is named "b". The result is the highest element
	 * reached that way.
	 */
	static  Vector getTopAncestor(Vector el) throws Exception {
		Vector parent = getParent(el);
		if (parent == null)
			return el;
		else if (isBranchNode(parent))
			return getTopAncestor(parent);
		else
			return el;		
	}
	
	/**
	 * True only for an element named exactly "l". A null name gives false through the caught
	 * exception.
	 */
	static boolean isLeafNode(Vector el) {
		if (el == null)
			return false;
		else
			try {
				if (xGetName(el).equals("l"))
					return true;
				else
					return false;
			} catch (Exception e) {
				return false;
			}			
	}

	static boolean isBranchNode(Vector el) {
		if (el == null)
			return false;
		else
			try {
				if (xGetName(el).equals("b"))
					return true;
				else
					return false;
			} catch (Exception e) {
				return false;
			}			
	}

	
}
