package com.cisco.nm.xms.ogs.client.osapplet;

import java.util.StringTokenizer;
import java.util.Vector;

public class XmlUtil
{
	/**
	 * Each element node is a Vector of EL_SIZE slots, indexed by the EL_* constants below.
	 * xCreate() fills the slots, and every accessor reads them by position.
	 */
	protected static final int EL_SIZE = 6;

	/**
	 * Holds the owning (source) element Vector, or null for an unbound node or a root.
	 */
	protected static final int EL_SRC = 0;

	/**
	 * Holds a Vector of child elements in document order, or null while the node has no children.
	 */
	protected static final int EL_DST = 1;

	/**
	 * Roots of a tree keep this slot null, and xGetRootSrc() relies on that to find them.
	 */
	protected static final int EL_NAME = 2;

	protected static final int EL_VALUE = 3;

	protected static final int EL_CACHE = 4;

	/**
	 * Holds a Boolean. xInvalidate() clears it up the source chain, and xValidate() tests and sets
	 * it.
	 */
	protected static final int EL_VALID = 5;

	/**
	 * A pointer is a chain of PTR_SIZE Vectors, one per step, linked through PTR_DST.
	 */
	protected static final int PTR_SIZE = 5;
	
	protected static final int PTR_SRC = 0;

	protected static final int PTR_DST = 1;

	protected static final int PTR_NAME = 2;

	/**
	 * Holds an Integer position, 1-based, or null when the step names no position.
	 */
	protected static final int PTR_IDX = 3;

	/**
	 * Any non-null value here marks a short "#/1/..." child sequence. The lookups then walk from
	 * the root by position only.
	 */
	protected static final int PTR_CHILDSEQ = 4;

	private XmlUtil()
   {}

   /*
    * Given a vector destination node (element), calculate the a long-representation number 
    * given the XPointer notation. For example, xToNumber(/1/3/2) will be 1320; 
    * xToNumber(/1/3/4/1/9) will be 134190.
    *
    * Warning: This method is only meant for converting an element vector representing 
    *          a node in an xtree that has only one root to a long value. If the node
    *          is rooted at an XTree with multiple root elements, it will NOT return
    *          the correct result.
    */

	protected static long xToNumber(Vector e)
   {
      try
      {
         // The string looks like "#/1/3/2". For the root alone it is "#xpointer(/)", which fails
         // the parse below and yields 0.
         String s = xToXPointer(e).toString();

         // Drops the leading "#/", so "#/1/3/2" becomes "1/3/2".
         s = s.substring(2);

         long rc = 0l;

         StringTokenizer st = new StringTokenizer(s, "/");

         // For three tokens pow starts at 1000, so 1,3,2 gives 1000+300+20 = 1320. A position of
         // 10 or more spills into the next digit.
         long pow = (long) Math.pow(10d, (double) st.countTokens());

         while (st.hasMoreElements())
         {
            String ex = st.nextToken();

            long tmp = (long) ( Integer.parseInt(ex));

            rc = rc + pow * tmp;

            pow = pow / 10;
         }

         return rc;
      }

      catch (Exception ex)
      {
         // Any parse or traversal failure maps to 0.
         return 0l;
      }
   }

   /*
    * creates a pointer structure from an xpointer string
    */

	public static Vector initPointer(String xptr)
	{
		try
		{
			return xFromXPointer(xptr);
		}
		catch (Exception ex)
		{
			// Wraps the checked exception so that public callers need no throws clause.
			throw new RuntimeException(ex.toString());
		}
	}

   /*
    * Create a vector representing the destination node of an XTree.
    * The calling function will determine whether this node has any
    * parents by using xBind().
    */

	protected static Vector xCreate()
	{
		// Slots start as null, which means no source, no children, no name, no value and no cache.
		Vector rc = new Vector(EL_SIZE);

		// reserve space for name, src and dst

		rc.setSize(EL_SIZE);

		// invalidate

		rc.setElementAt(Boolean.FALSE, EL_VALID);

		// vector of references

		return rc;
	}

   /*
    * Create a vector representing the destination node of an XTree,
    * set the name
    */

	protected static Vector xCreate(String name)
	{
		Vector rc = xCreate();

		rc.setElementAt(name, EL_NAME);

		return rc;
	}

   /*
    * Create a vector representing the destination node of an XTree,
    * set the name and value
    */

	protected static Vector xCreate(String name, String value)
	{
		Vector rc = xCreate(name);

		rc.setElementAt(value, EL_VALUE);

		return rc;
	}

   /*
    * Create xPointer
    */

	protected static Vector xCreatePointer() throws Exception
	{
		Vector e = new Vector(PTR_SIZE);

		// reserve space for name, term and dst

		e.setSize(PTR_SIZE);

		return e;
	}

   /*
    * Get (one) source node of an element. It represents source node
    * and the element is one of its destination node
    */

	protected static Vector xGetSrc(Vector e) throws Exception
	{
		// Null means the node is unbound or is a root.
		return ( ( Vector) e.elementAt(EL_SRC));
	}

	/*
	 * Return the root node of an nXtree by looking up the source node and
	 * return when there is no parent. Note that all the root nodes will not 
	 * have a name. All other descendants must have a xGetName(ve) not null.
	 * 
	 * Return null if the topmost node reached still has a name.
	 */

	protected static Vector xGetRootSrc(Vector ve) throws Exception
	{
		Vector rc = ve;

		// Climbs while the node is named and has a source. Returning to the start node means the
		// source links form a cycle.
		while (xGetName(rc) != null && xGetSrc(rc) != null)
		{
			rc = xGetSrc(rc);

			// Only a cycle through the start node is caught here. A cycle higher up the chain
			// would keep this loop running.
			if (rc == ve) throw new Exception("cyclic error in xml document");
		}

		if (xGetName(rc) == null)
		{
			return rc; // found root of this xTree
		}
		else
		{
			return null; // element is not part of any xTree
		}
	}

   /*
    * Get the destination node of an element at the given (1-based) position
    */

	protected static Vector xGetDst(Vector e, int idx) throws Exception
	{
		Vector res = xGetDsts(e);

		if (res == null) return null;

		// Positions are 1-based. Zero, negative or too-large values give null instead of an
		// exception.
		if (idx <= 0 || idx > res.size()) return null;

		return ( ( Vector) res.elementAt(idx - 1));
	}

   /*
    * get the destination node of an element whose name and index/position
    * are specified
    */

	protected static Vector xGetDst(Vector e, String name, int idx) throws Exception
	{
		Vector res = xGetDsts(e);

		if (res == null) return null;

		// j counts only the children whose name matches, so idx selects the idx-th same-named
		// child.
		int j = 1;

		for (int i = 0; i < res.size(); i++)
		{
			Vector ve = ( ( Vector) res.elementAt(i));

			String xnm = xGetName(ve);

			if (xnm.equals(name))
			{
				if (j == idx) return ve;

				j++;
			}
		}

		return null;
	}

   /*
    * get an array of destination nodes of an element
    */

	protected static Vector xGetDsts(Vector e) throws Exception
	{
		// A null element gives null, which lets the lookups pass a missing child straight through.
		if (e == null) return null;

		return ( ( Vector) e.elementAt(EL_DST));
	}

   /*
    * return the name of a destination node
    */

	protected static String xGetName(Vector e) throws Exception
	{
		return ( ( String) e.elementAt(EL_NAME));
	}

   /*
    * set the name of a destination node
    */

	protected static void xSetName(Vector e, String s) throws Exception
	{
		e.setElementAt(s, EL_NAME);

		// A change of name makes this node and all its sources stale.
		xInvalidate(e);
	}

   /*
    * return the value of a destination node
    */

	protected static String xGetValue(Vector e) throws Exception
	{
		return ( ( String) e.elementAt(EL_VALUE));
	}

   /*
    * set the value of a destination node
    */

	protected static void xSetValue(Vector e, String s) throws Exception
	{
		e.setElementAt(s, EL_VALUE);

		xInvalidate(e);
	}

	/**
	 * The cache slot is opaque here. Nothing in this class sets it except xClone(), which copies
	 * it.
	 */
	protected static Object xGetCache(Vector e) throws Exception
	{
		Object cache = e.elementAt(EL_CACHE);

		return cache;
	}

	protected static void xSetCache(Vector e, Object cache) throws Exception
	{
		e.setElementAt(cache, EL_CACHE);
	}

   /*
    * invalidate an element node and its source nodes
    */

	protected static void xInvalidate(Vector e) throws Exception
	{
		// Walks up the source links and clears the valid flag on every ancestor. It stops on
		// returning to e, so a cycle through e does not loop forever.
		Vector xn = e;

		while (xn != null)
		{
			xn.setElementAt(Boolean.FALSE, EL_VALID);

			xn = xGetSrc(xn);

			if (xn == e) break;
		}
	}

	/**
	 * Test-and-set: returns the previous state and always leaves the node marked valid. A first
	 * call after invalidation returns false, and the next returns true.
	 */
	protected static boolean xValidate(Vector e) throws Exception
	{
		Boolean b = ( ( Boolean) e.elementAt(EL_VALID));

		if (!b.booleanValue())
		{
			e.setElementAt(Boolean.TRUE, EL_VALID);

			return false;
		}

		return true;
	}

   /*
    * Create a vector representing the destination node(element) 
    * from an XPointer string
    */
	protected static Vector xFromXPointer(String xptr) throws Exception
	{
		// The head of the pointer chain. The long form reassigns ptr while building, so xn2 keeps
		// the head.
		Vector ptr = xCreatePointer();
		Vector xn2 = ptr;

		// Short form: "#/1/3/2" gives a head with index 1 followed by steps with indexes 3 and 2.
		// Only PTR_DST links are set here, not PTR_SRC.
		if (xptr.startsWith("#/1"))
		{

			// short term xpointer: '#/1/3/2/1'

			ptr.setElementAt(new Integer(1), PTR_IDX);

			// The content does not matter. Non-null marks this chain as a child sequence for the
			// lookups.
			ptr.setElementAt(new Object(), PTR_CHILDSEQ);

			// Index 4 is the first character after "#/1/". Each '/' closes one number, and the
			// last character closes the final one.
			int iStart = 4, iEnd = xptr.length();

			for (int i = iStart; i < iEnd; i++)
			{
				char c = xptr.charAt(i);

				if (c == '/')
				{
					Vector xn = xCreatePointer();

					xn.setElementAt(new Integer(xptr.substring(iStart, i)), PTR_IDX);
					xn2.setElementAt(xn, PTR_DST);

					xn2 = xn;
					iStart = i + 1;
				}
				else if (i == iEnd - 1)
				{
					Vector xn = xCreatePointer();

					// A trailing '/' never reaches this branch, so "#/1/3/" ends after the step
					// for 3.
					xn.setElementAt(new Integer(xptr.substring(iStart, i + 1)), PTR_IDX);
					xn2.setElementAt(xn, PTR_DST);
				}
			}

			return ptr;
		}
		else if (xptr.startsWith("#xpointer("))
		{

			// long xpointer: '#xpointer(/foo[3]/bar)'

			int i, iStart = 10, ptrStart = iStart;

			for (i = iStart; i < xptr.length(); i++)
			{
				char c = xptr.charAt(i);

				switch (c)
				{
					case ')':
					{
						// iStart != ptrStart means name characters have been seen since the last
						// delimiter. A name already set by '[' is kept.
						if (ptr.elementAt(PTR_NAME) == null && iStart != ptrStart)
						{
							ptr.setElementAt(xptr.substring(ptrStart, iStart), PTR_NAME);
						}

						break;
					}
					case '/':
					{
						if (ptr.elementAt(PTR_NAME) == null && iStart != ptrStart)
						{
							ptr.setElementAt(xptr.substring(ptrStart, iStart), PTR_NAME);
						}

						iStart = i + 1;
						ptrStart = iStart;

						// A step is only started when more characters follow. For "/foo[3]/bar)"
						// this builds head -> foo(idx 3) -> bar.
						if (i < xptr.length() - 1)
						{
							Vector xn = xCreatePointer();

							ptr.setElementAt(xn, PTR_DST);

							xn.setElementAt(ptr, PTR_SRC);

							ptr = xn;
						}
						break;
					}
					case '[':
					{
						// The name is everything since the last '/', e.g. "foo" in "foo[3]".
						ptr.setElementAt(xptr.substring(ptrStart, iStart), PTR_NAME);

						iStart = i + 1;
						ptrStart = iStart;
						break;
					}
					case ']':
					{
						// iStart was advanced past each digit by the default case, so this parses
						// the text between '[' and ']'.
						ptr.setElementAt(new Integer(xptr.substring(ptrStart, iStart)), PTR_IDX);

						break;
					}
					default:
					{
						// Extends the pending token by one character. Names and index digits are
						// both collected this way.
						iStart = i + 1;

						break;
					}
				}
			}

			return xn2;
		}
		else
		{
			// Anything not starting with "#/1" or "#xpointer(" is rejected.
			throw new Exception("illegal or unsupported xpointer");
		}
	}

   /*
    * create the xpointer string from an element
    */

	protected static StringBuffer xToXPointer(Vector e) throws Exception
	{
		StringBuffer sb = new StringBuffer();

		Vector xptr = e;

		while (true)
		{
			Vector src = xGetSrc(xptr);

			if (src == null)
			{
				// The root itself has no position to print.
				if (xptr == e) return new StringBuffer("#xpointer(/)");

				sb.insert(0, "#");

				break;
			}
			else
			{
				Vector v = xGetDsts(src);

				// The position comes from identity (==) within the source's child list, 1-based.
				// For the second child of the first child of the root this gives "#/1/2".
				for (int i = 0; i < v.size(); i++)
				{
					if (xptr == v.elementAt(i))
					{
						sb.insert(0, "/" + (i + 1));

						break;
					}
				}

				xptr = src;
			}
		}

		return sb;
  }

   /*
    * get the destination XNnode based on some conditions from one element
    */

	protected static Vector xLookup(Vector e, Vector xptr) throws Exception
	{
		if (e == null) return null;

		if (xptr == null) return e;

		// Child sequences ignore names and resolve by position from the root of e's tree.
		if (xptr.elementAt(PTR_CHILDSEQ) != null)
		{
			Vector e2 = xGetRootSrc(e);

			return xLookupChildSeqFromRoot(e2, xptr);
		}

		String ptrName = ( ( String) xptr.elementAt(PTR_NAME));

		if (ptrName == null)
		{

			// go to root

			Vector r = xGetRootSrc(e);

			// A nameless step ("/" at the start of a long pointer) restarts from the root, then
			// follows the remaining steps.
			Vector nextPtr = ( ( Vector) xptr.elementAt(PTR_DST));

			return xLookup(r, nextPtr);

		}
		else if ("..".equals(ptrName))
		{

			// go to parent, not to destination

			Vector r = xGetSrc(e);

			Vector nextPtr = ( ( Vector) xptr.elementAt(PTR_DST));

			return xLookup(r, nextPtr);
		}

		Vector result = null;

		if (xptr.elementAt(PTR_IDX) == null)
		{
			Vector v = xGetDsts(e);

			if (v != null)
			{

				// without index, uniquely matches node name or '*', has next node

				for (int i = 0; i < v.size(); i++)
				{
					Vector x2 = ( ( Vector) v.elementAt(i));

					String xnm = xGetName(x2);

					// Without an index, every matching child is tried in order, and the first one
					// whose remaining path resolves wins. So a later sibling can match when an
					// earlier one has no such descendant.
					if ("*".equals(ptrName) || ptrName.equals(xnm))
					{
						result = xLookup(x2, ( ( Vector) xptr.elementAt(PTR_DST)));

						if (result != null) break;
					}
				}
			}
		}
		else
		{

			// with node index, having next node. Node index for a specific node.

			int idx = ( ( Integer) xptr.elementAt(PTR_IDX)).intValue();

			if ("*".equals(ptrName))
			{
				result = xLookup(xGetDst(e, idx), ( ( Vector) xptr.elementAt(PTR_DST)));
			}
			else
			{
				result = xLookup(xGetDst(e, ptrName, idx), ( ( Vector) xptr.elementAt(PTR_DST)));
			}
		}

		return result;
	}

   /*
    * lookup child sequence from root element
    */

	private static Vector xLookupChildSeqFromRoot(Vector e, Vector ptr) throws Exception
	{
		if (e == null) return null;

		if (ptr == null) return e;

		// Every step of a child sequence is expected to carry an index. A step without one fails
		// the Integer cast.
		int idx = ( ( Integer) ptr.elementAt(PTR_IDX)).intValue();

		return xLookupChildSeqFromRoot(xGetDst(e, idx), ( ( Vector) ptr.elementAt(PTR_DST)));
	}

   /*
    * Same as xLookup(), but creates element on demand.
    */

	protected static Vector xLookupBind(Vector e, Vector xptr, Vector xat) throws Exception
	{
		if (e == null) return null;

		if (xptr == null) return e;

		// Child sequences are never created on demand. A missing target is an error, not a bind.
		if (xptr.elementAt(PTR_CHILDSEQ) != null)
		{
			Vector e2 = xGetRootSrc(e);

			Vector rc = xLookupChildSeqFromRoot(e2, xptr);

			if (rc == null)
				throw new Exception("can not bind a child sequence.");
			else
				return rc;
		}

		String ptrName = ( ( String) xptr.elementAt(PTR_NAME));

		if (ptrName == null)
		{

			Vector r = xGetRootSrc(e);

			Vector nextPtr = ( ( Vector) xptr.elementAt(PTR_DST));

			// xat is walked in step with xptr. It names where each new node is inserted, and it
			// must be at least as long as xptr.
			Vector nextAt = ( ( Vector) xat.elementAt(PTR_DST));

			return xLookupBind(r, nextPtr, nextAt);

		}
		else if ("..".equals(ptrName))
		{

			Vector r = xGetSrc(e);

			Vector nextPtr = ( ( Vector) xptr.elementAt(PTR_DST));

			Vector nextAt = ( ( Vector) xat.elementAt(PTR_DST));

			return xLookupBind(r, nextPtr, nextAt);

		}

		Vector result = null;

		Vector nextPtr = ( ( Vector) xptr.elementAt(PTR_DST));

		Vector nextAt = ( ( Vector) xat.elementAt(PTR_DST));

		if (xptr.elementAt(PTR_IDX) == null)
		{
			Vector v = xGetDsts(e);

			if (v != null)
			{
				for (int i = 0; i < v.size(); i++)
				{
					Vector x2 = ( ( Vector) v.elementAt(i));

					String xnm = xGetName(x2);

					if ("*".equals(ptrName) || ptrName.equals(xnm))
					{
						result = xLookupBind(x2, nextPtr, nextAt);

						if (result != null) break;
					}
				}
			}
		}
		else
		{
			int idx = ( ( Integer) xptr.elementAt(PTR_IDX)).intValue();

			if ("*".equals(ptrName))
			{
				result = xLookupBind(xGetDst(e, idx), nextPtr, nextAt);
			}
			else
			{
				result = xLookupBind(xGetDst(e, ptrName, idx), nextPtr, nextAt);
			}
		}

		// Nothing matched at this level. The rest of the path is created under e from this step
		// onward.
		if (result == null) return xBindPointer(e, xptr, xat);

		return result;
	}

   /*
    * get all destination nodes from an element
    */

	protected static Vector xLookupAll(Vector e, Vector xptr, Vector result) throws Exception
	{
		if (e == null) return result;

		if (xptr == null)
		{
			// The result is only allocated on the first hit, so no match at all returns the
			// caller's (possibly null) vector unchanged.
			if (result == null) result = new Vector(2);

			result.addElement(e);

			return result;
		}

		if (xptr.elementAt(PTR_CHILDSEQ) != null)
		{
			Vector e2 = xGetRootSrc(e);

			Vector rc = xLookupChildSeqFromRoot(e2, xptr);

			if (rc != null)
			{
				// A child sequence hit replaces any vector passed in, and a miss returns null
				// rather than the caller's vector.
				result = new Vector(1);

				result.addElement(rc);

				return result;
			}
			else
			{
				return null;
			}
		}

		String ptrName = ( ( String) xptr.elementAt(PTR_NAME));

		if (ptrName == null)
		{
			Vector r = xGetRootSrc(e);

			Vector nextPtr = ( ( Vector) xptr.elementAt(PTR_DST));

			return xLookupAll(r, nextPtr, result);

		}
		else if ("..".equals(ptrName))
		{

			Vector r = xGetSrc(e);

			Vector nextPtr = ( ( Vector) xptr.elementAt(PTR_DST));

			return xLookupAll(r, nextPtr, result);
		}

		if (xptr.elementAt(PTR_IDX) == null)
		{
			Vector v = xGetDsts(e);

			if (v != null)
			{
				for (int i = 0; i < v.size(); i++)
				{
					Vector x2 = ( ( Vector) v.elementAt(i));

					String xnm = xGetName(x2);

					// Unlike xLookup(), every matching child is followed and all hits are
					// collected.
					if ("*".equals(ptrName) || ptrName.equals(xnm))
					{
						result = xLookupAll(x2, ( ( Vector) xptr.elementAt(PTR_DST)), result);
					}
				}
			}
		}
		else
		{
			int idx = ( ( Integer) xptr.elementAt(PTR_IDX)).intValue();

			if ("*".equals(ptrName))
			{
				result = xLookupAll(xGetDst(e, idx), ( ( Vector) xptr.elementAt(PTR_DST)), result);
			}
			else
			{
				result = xLookupAll(xGetDst(e, ptrName, idx), ( ( Vector) xptr.elementAt(PTR_DST)), result);
			}
		}

		return result;
	}

   /*
    * bind a destination vector node (element) to the source vector node (element)
    */

	protected static void xBind(Vector srcEl, Vector dstEl) throws Exception
	{
		// Appends as the last child. The child list is created on the first bind.
		dstEl.setElementAt(srcEl, EL_SRC); //bind the source and destination nodes all together
		if (xGetDsts(srcEl) == null) srcEl.setElementAt(new Vector(2), EL_DST); //if srcEl is the lowest node, dest node must be null
		xGetDsts(srcEl).addElement(dstEl);
		xInvalidate(srcEl);
	}

   /*
    * bind the destination and the source at some specified idx of srcNode
    */
	protected static void xBindAtIdx(Vector srcEl, Vector dstEl, int idx) throws Exception
	{
		Vector dsts = xGetDsts(srcEl);
		// Positions outside 1..size, or a source with no children, fall back to appending.
		if (dsts == null || idx <= 0 || idx > dsts.size())
			xBind(srcEl, dstEl); // no usable position, append the destination
		else
		{
			dstEl.setElementAt(srcEl, EL_SRC);
			// Inserts before the current idx-th child. idx 1 makes dstEl the first child.
			xGetDsts(srcEl).insertElementAt(dstEl, idx - 1); 
			// positions are 1-based
		}
	   xInvalidate(srcEl);
   }

   /*
    * bind the destination element based on the specified srcNode and dstNode
    */
	
   protected static void xBind(Vector srcEl, Vector dstEl, Vector atDst) throws Exception
   {
      String atName = ( ( String) atDst.elementAt(PTR_NAME));
      Integer atIdxInt = ( ( Integer) atDst.elementAt(PTR_IDX));

      // With no name or "*" and an index, the index is a plain child position.
      if ((atName==null || "*".equals(atName)) && atIdxInt!=null)
      {
         int atIdx = atIdxInt.intValue();
         xBindAtIdx(srcEl, dstEl, atIdx); 
      // This is when either atName is null or equals to "*",
      // plus atIdxInt not equals to null
      }
      else if (atName != null)
      {
         // With a name, the new node goes before the atIdx-th child of that name (the first one by
         // default). If none exists, it is appended.
         int atIdx = 1;
         if (atIdxInt != null) atIdx = atIdxInt.intValue();

         Vector srcDst = xGetDst(srcEl, atName, atIdx);

         if (srcDst != null)
         {
            Vector v = xGetDsts(srcEl);
            for (int i = 0; i < v.size(); i++)
            {
               if (srcDst == ( ( Vector) v.elementAt(i)))
               {
                  xBindAtIdx(srcEl, dstEl, i + 1);
                  return;
               }
            }
         }
         else
         {
         	xBind(srcEl, dstEl); 
         }
      }
      else
      // atName is null and atIdxInt is null
      {
      	xBind(srcEl, dstEl); 
      }
   }

   /*
    * create an element and bind it
    */

	protected static Vector xBindPointer(Vector e, Vector xptr, Vector at) throws Exception
	{
		// The new node takes only the step's name. Its index is used to place it, not stored on
		// it.
		Vector newEl = xCreate( ( String) xptr.elementAt(PTR_NAME));

		xBind(e, newEl, at);

		Vector nextPtr = ( ( Vector) xptr.elementAt(PTR_DST));

		if (nextPtr != null)
		{
			Vector nextAt = ( ( Vector) at.elementAt(PTR_DST));

			return xBindPointer(newEl, nextPtr, nextAt);

		}
		else
		{
			return newEl;
		}
	}

   /*
    * Unbind this node(element) from its source node
    */

	protected static void xUnbind(Vector dst) throws Exception
	{
		Vector el = xGetSrc(dst);
		if (el == null) return; // no binding

		// The source link is cleared before removal from the source's child list, which is
		// searched by identity.
		dst.setElementAt(null, EL_SRC);

		Vector v = xGetDsts(el);
      // Only the first identical entry is removed.
      for (int i = 0; i < v.size(); i++)
      {
         if( v.elementAt(i)==dst )
         {
            v.removeElementAt(i);
            break;
         }
      }

		xInvalidate(el);
	}

   /*
    * clone a node to the destination node from its souce. That is, 
    * the destination would be a replicate of its source.
    */

	protected static void xClone(Vector src, Vector dst) throws Exception
	{
		for (int i = 0; i < src.size(); i++)
		{
			// Name, value, cache and valid flag are copied by reference. Fresh child nodes are
			// built below, so dst never shares child lists with src.
			if (i == EL_SRC || i == EL_DST) continue; // copy name, value, cache and validity

			dst.setElementAt(src.elementAt(i), i);
		}

		Vector v = xGetDsts(src);

		if (v != null)
		{
			for (int i = 0; i < v.size(); i++)
			{
				// Each clone child is bound before it is filled, so its source link exists during
				// the recursive copy.
				Vector dstAt = xCreate();

				xBind(dst, dstAt); // Record the new node in the list of destinations

				xClone((Vector) v.elementAt(i), dstAt); //clone from the create nodes, recursively

			}
		}

		xInvalidate(dst);
	}

	// ###########################################
	// ####### From XML to Java object ##########
	// ###########################################

   /*
    * parse an xml string to the vector representing the element.
    *
    * After parsing a certain xml document, the specified parent element
    * should have some child elements accordingly. Existing children of
    * the element are unbound first.
    *
    * Comments, processing instructions, doctype declarations and CDATA
    * sections are recognized.
    *
    * If the specified node has no source node, a child node is created
    * and the parsing continues on it.
    *
    * Returns the position after the parsed element.
    */
	protected static int xFromXML(Vector xn, String xml, int i1) throws Exception
	{
		// Existing children are dropped first. Reverse order keeps the remaining indexes stable
		// while xUnbind() removes entries.
		if (xGetDsts(xn) != null)
		{
			Vector v = xGetDsts(xn);

			for (int i = v.size() - 1; i >= 0; i--)
			{
				Vector dst = ( ( Vector) v.elementAt(i));

				xUnbind(dst);
			}
		}

		// An unbound node is treated as a nameless root. Parsing continues in a new child, so the
		// parsed element is never itself a root.
		if (xGetSrc(xn) == null)
		{
			// such that each start element must have a parent
			Vector child = xCreate();

			xBind(xn, child);

			return xFromXML(child, xml, i1);
		}

		int ue3, ue4, ue5, ue6, i2 = 0, idx = 0; // temporary pointers for string parsing

		int i3;

		int i4 = i1; // start of the parsed text, used in error messages

		// scan while documents still contains any tags
		
		boolean b1 = true;
				
    	while (b1)
       {
       	try
          {
    	      // Skips any text before the next '<'. Text outside elements is ignored.
    	      i1 = forwardToChar(xml, i1, '<');
             i2 = i1;

          }
 
          catch (Exception ex)
          {
          	throw new Exception("'<' not found in starting tag: " +
             						    xml.substring(i4));
          }
         
          // A declaration, comment or processing instruction before the element is skipped, and
          // the loop looks for the next '<'.
          switch (xml.charAt(i2+1))
          {   		// at begining of tag
          	case '?':
             {   // skip processing instruction
                try
                {
                	i1 = forwardToString(xml, i2+2, "?>");
                	i1 += 2;
             	}
   
               catch (Exception ex)
               {
                  throw new Exception("'>' not found in processing instruction:\n" + xml.substring(i4));
               }
               break;
            }
            case '!':
            {   // skip dtd or comment
               if (xml.regionMatches(i2+2, "DOCTYPE", 0, 7))
               { // dtd
            	 boolean b2 = true;
                  // i2 + 9 is just past "<!DOCTYPE".
                  ue6 = i2 + 9;
                  try
                  {
                     while (b2)
                     {
                        // Quoted literals and a bracketed internal subset are skipped whole, so a
                        // '>' inside them does not end the declaration.
                        ue6 = forwardToChars(xml, ue6, ">['\"");
                        switch (xml.charAt(ue6))
                        {
                           case '"':
                           {
                              ue6++;
                              ue6 = forwardToChar(xml, ue6, '"');
                              ue6++;
                              break;
                           }
                           case '\'':
                           {
                              ue6++;
                              ue6 = forwardToChar(xml, ue6, '\'');
                              ue6++;
                              break;
                           }
                           case '[':
                           {
                              ue6 = forwardToChar(xml, ue6, ']');
                              ue6++;
                              break;
                           }
                           case '>':
                           {
                              b2 = false;
                              ue6++;
                              break;
                           }
                        }
                     }
                  }
                  catch (Exception ex)
                  {
                     throw new Exception("error while parsing doctype declaration: " + xml.substring(i4));
                  }
               	i1 = ue6;
               }
               else
               { // comment
                  try
                  {
                  	// Any "<!" other than DOCTYPE is assumed to be a comment and skipped to "-->".
                  	i1 = forwardToString(xml, i2+2, "-->");
                  	i1 += 3;
               	}

                  catch (Exception ex)
                  {
                     throw new Exception("error while parsing comment: " + xml.substring(i4));
                  }
               }
              	break;
            }
            default:
            {   // progress with element
               i3 = i1 = i2;
               // The element name ends at the first whitespace or '>'.
               i1 = forwardToCharOrWS(xml, 1 + i3, '>');
               // For "<a/>" the scan stops on '>'. Stepping back keeps the '/' out of the name and
               // lets the attribute scan below see it.
               if (xml.charAt(i1 - 1) == '/') i1--;
               xSetName(xn, xml.substring(1 + i3, i1));
               {
               	boolean b3 = true;
               	while (b3)
               	{
                  // Attributes are skipped, not stored. Quoted values are jumped over, so a '/' or
                  // '>' inside quotes does not end the tag.
                  i1 = forwardToChars(xml, i1, "/>\"'");
                  switch (xml.charAt(i1))
                  {
                     case '"':
                     {
                        i1++;
                        i1 = forwardToChar(xml, i1, '"');
                        i1++;
                        break;
                     }
                     case '\'':
                     {
                        i1++;
                        i1 = forwardToChar(xml, i1, '\'');
                        i1++;
                        break;
                     }
                     case '/':
                     {
                        // Empty-element tag: returns the position just after "/>". No value or
                        // children are set.
                        return i1 + 2;
                     }
                     case '>':
                     {
                        i1++;
                        b3=false;
                        break;
                     }
                  }
               }
            	}
            	
            	StringBuffer buffer = null;
               i3 = i1;
               b1=true;
               
            	
            	while (b1)
            	{
            		// find next tag/start of element/move pointer in string
                    i1 = forwardToNonWS(xml, i3);
                    
                    switch (xml.charAt(i1))
                    {
                    	// character or entity reference
                    	case '&': 
                    	{
                    		if (buffer == null) buffer = new StringBuffer();
                    		
                    		ue3 = i1;
                    		i1 = forwardToChar(xml, ue3, ';');
                    		i1++;
                    		
                    		// xDereference() throws on an unknown entity, so the whole parse
                    		// fails.
                    		char c = xDereference(xml, ue3, i1);
                    		buffer.append(c);
                    		break;
                    	}
                    	// markup inside the element
                    	case '<':
                    	{
                    		switch (xml.charAt(i1+1))
                    		{
                    			case '!':
                    	   {
                    				switch (xml.charAt(i1+2))
                    				{
                    					case '-':
                         		{
                            		// "<!-" not followed by a second '-' is skipped up to the next
                            		// '>'.
                            		if (xml.charAt(i1 + 3) != '-')
                            		{
                               		i1 = forwardToString(xml, i1+1, ">");
                              		i1++;
                           		}
                            		else
                            		{
                            			i1 = forwardToString(xml, i1+1, "-->");
                            			i1 += 3;
                            		}
                            		break;
                         		}
                         		//case of [CDATA[
                         		case '[':
                         		{
                            		if (xml.regionMatches(i1+3, "CDATA[", 0, 6))
                            		{ // cdata
                               		if (buffer == null) buffer = new StringBuffer();
                               		// i1 + 9 is the first character after "<![CDATA[". The section
                               		// content is appended verbatim, without entity decoding.
                               		ue5 = i1+9;
                               		ue6 = forwardToString(xml, i1+9, "]]>");
                               		i1 = forwardToString(xml, i1+1, "]]>");
                              		i1 += 3;
                              		buffer.append(xml.substring(ue5, ue6));
                              		// Overrides the value computed two lines up, so the position
                              		// just past "]]>" is what is used.
                              		i1 = ue6 + 3;
                            		}
                            		else
                            		{
                            			i1 = forwardToString(xml, i1+1, ">");
                              		i1++;
                            		}
                            		break;
                         		}
                         		default:
                         		{ // skip declaration
                            		i1 = forwardToString(xml, i1+1, ">");
                              	i1++;
                            		break;
                         		}
                    				}
                    				break;
                    			}
                          case '?':
                          {
                              i1 = forwardToString(xml, i1+2, "?>");
                              
                              i1 += 2;
                              break;
                          }
								  case '/':
								  {
								  		b1 = false;
								  		// Remembers where "</" starts so the end tag can be
								  		// checked below.
								  		idx = i1;
                         	break;
								  }
								  default:	// child element: bind a new node and parse it recursively
								  {
                           Vector xn2 = xCreate();
                           xBind(xn, xn2);
                           // The recursive call returns the position after the child's end tag.
                           i1 = xFromXML(xn2, xml, i1);
                           break;
                        }		
                    		}
                    		break;
                        
                    	}
                    	// character data up to the next markup or reference
                    	default:
                    	{
                    		if(buffer==null) buffer= new StringBuffer();
                    		i1 = forwardToChars(xml, i1, "<&");
                    		buffer.append(xml.substring(i3, i1));
                    	}
                    }
               	i3 = i1;
                } 
              
            // Text from several runs, CDATA sections and references is joined into one value. An
            // element with no character content keeps a null value.
            if (buffer != null)
            	xSetValue(xn, buffer.toString());
          
            ue3 = idx;         
            ue4 = forwardToChar(xml, ue3, '>');
            // ue5 is the first character of the end-tag name, and it runs until whitespace or '>'.
            ue5 = ue3+2;
            ue6 = forwardToWS(xml, ue3+1, ue4);
            
            try
            {
            	// The end-tag name must be the whole start-tag name, not only a prefix of it.
            	if (xGetName(xn).length() != ue6 - ue5 || !xGetName(xn).regionMatches(0, xml, ue5, ue6 - ue5))
            	{
                throw new Exception();
               }
            }
              
            catch (Exception ex)
            {
            	// The parse fails on a mismatched end tag, e.g. <a>...</b>.
            	throw new Exception("element type mismatch, end-tag <" + xml.substring(ue5, ue6) +
                     							 "> must match start-tag <"+xGetName(xn)+">.");
            }
               
            idx = ue4;
            // Returns the position just after the end tag's '>'.
            idx++;
            return idx;
    	   }
      }
      }
   return i1;
	}
   
   /*
    * return the character for the reference between the specified start
    * and end positions (numeric or predefined entity)
    */
   
   private static char xDereference(String str, int i1, int idx)
                             throws Exception
   {
      try
      {
         if (str.startsWith("&#x", i1))	//check for hex value
         {
         	// Text between "&#x" and ';' is parsed as hex. The int is cast to char, so code points
         	// above 0xFFFF are truncated.
         	int ch = Integer.parseInt(str.substring(i1 + 3, idx - 1), 16);

            return (char) ch;	//return char
         }
         else if (str.startsWith("&#", i1)) //check for decimal value
         {
         	int ch = Integer.parseInt(str.substring(i1 + 2, idx - 1));

            return (char) ch;	//return char
         }
         else if (str.regionMatches(i1+1, "lt", 0, 2)) //check for '<'
         {
         	return '<';
         }
         else if (str.regionMatches(i1+1, "gt", 0, 2)) //check for '>'
         {
         	return '>';
         }
         else if (str.regionMatches(i1+1, "amp", 0, 3))//check for '&'
         {
         	return '&';
         }
         else if (str.regionMatches(i1+1, "apos", 0, 4))//check for '\''
         {
         	return '\'';
         }
         else if (str.regionMatches(i1+1, "quot", 0, 4))//check for '"'
         {
         	return '"';
         }
      }
      catch (Exception ex)
      {}
      // Parse failures and unknown names both end here with the same message.
      throw new Exception("illegal character reference: " + str.substring(i1, idx));
   }

   // *******************************************
	// ******* From Java object to XML **********
	// *******************************************

	/*
	 * serialize an element tree to xml
	 */
	public static String xToXML(Vector e) throws Exception
	{
		return xToXML(e, new StringBuffer(), 0).toString();
	}

	/*
	 * serialize an element tree to the buffer, indenting nested elements by level
	 */
	public static StringBuffer xToXML(Vector e, StringBuffer sb, int level) throws Exception
	{
		// A null element writes nothing.
		if(e==null) return sb;
		Vector v2 = xGetDsts(e);
		String name = xGetName(e);
		if(name!=null)
		{
			for (int i = 0; i < level; i++) sb.append(" ");
			// An element with no children and no value is written as a self-closing tag.
			if(v2==null && xGetValue(e)==null)
			{
				sb.append("<");
				sb.append(xGetName(e));
				sb.append("/>");
				sb.append('\n');
				return sb;
			}
			else
			{
				sb.append("<");
				sb.append(xGetName(e));
				sb.append(">");
				// When children exist, any value is not written. Only the children are written.
				if(v2!=null)
				{
					sb.append("\n");
				}
			}
		}
		else
		{
			// A nameless root writes no tag of its own, so its children start at the caller's
			// indent level.
			--level;
		}
		if (v2 != null)
		{
			for (int i = 0; i < v2.size(); i++)
			{
    			Vector child = (Vector) v2.elementAt(i);
				xToXML(child, sb, level + 1);
			}
		}
		else if(xGetValue(e)!=null)
		{
			sb.append(xEncode(xGetValue(e)));
		}
		if(name!=null)
		{
			// A value-only element closes on the same line. One with children gets the closing tag
			// indented.
			if(xGetValue(e)==null)
			{
				for (int i = 0; i < level; i++) sb.append(" ");
			}
			sb.append("</");
			sb.append(xGetName(e));
			sb.append(">");
			sb.append('\n');
		}
		return sb;
	}

	// ************************************************
	// ****** Encode entities ************************
	// ************************************************


	private static String xEncode(String s) throws Exception
	{
		// First pass: if no special character occurs, the original string is returned without
		// copying.
		boolean f = false;

		for (int i = 0; i < s.length(); i++)
		{
			switch (s.charAt(i))
			{
				case '\'':
				case '"':
				case '<':
				case '>':
				case '&':
				{
					f = true;

					break;
				}
			}
		}

		if (f)
		{
			StringBuffer sb = new StringBuffer();

			for (int i = 0; i < s.length(); i++)
			{
				char b = s.charAt(i);

				switch (b)
				{
					case '<':
					case '>':
					case '&':
					case '"':
					case '\'':
					{
						// Special characters become hex references, e.g. '<' becomes "&#x3c;",
						// which xDereference() reads back.
						sb.append("&#x");

						int ch = ( ( int) s.charAt(i)) & 0xffff;

						sb.append(Integer.toHexString(ch));

						sb.append(";");
						break;
					}
					default:
					{
						sb.append(b);
					}
				}
			}

			return sb.toString();
		}
		else
		{
			return s;
		}
	}

	// ***************************************************************************************************
	// ********* Tokenize *******************************************************************************
	// ***************************************************************************************************

	// return the i1 of the first occurrence of the character in substring

	private static int forwardToChar(String str, int i1, char ch)
                             throws Exception
   {
   	int n = str.indexOf(ch, i1);
   	if (n == -1)
      {
      	throw new Exception("could not find '" + ch + " in " +
                             								str.substring(i1));
      }
   	return n; // return n (integer value) which is the i1 of char found in substring
   }

   // return the i1 of the first occurrence of the character or a whitespace in substring

   private static int forwardToCharOrWS(String str, int i1, char ch) throws Exception
   {
   	try
      {
      	int n = i1;
        	while (str.charAt(n) != ch && !isWhiteSpace(str.charAt(n))) n++;

        	return n;
      }

      catch (Exception ex)
      {
         throw new Exception("could not find '" + ch + "' or white space" +
                             " in " + str.substring(i1));
      }
   }

   // return i1 of the first occurrence of the any character in ch in substring

   private static int forwardToChars(String str, int i1, String ch) throws Exception
   {
   	try
      {
      	int n = i1;
      	int c2 = ch.length();
        	// Loops until a match or the end of the string. The index exception at the end is
        	// turned into the message below.
        	do
         {

        		char c1 = str.charAt(n);

        		for (int i = 0; i < c2; i++)
           {
           	if (c1 == ch.charAt(i)) return n;
           }

        		n++;
        	}

        	while (true);
      }

      catch (Exception ex)
      {
         throw new Exception("could not find any of '" + ch + "'" + " in " +
                             str.substring(i1));
      }
   }

   // return i1 of the first occurrence of the first string in substring

   private static int forwardToString(String str, int i1, String ch) throws Exception
   {
   	int n = str.indexOf(ch, i1);
   	if (n == -1)
      {
      	throw new Exception("could not find \"" + ch + "\"" + " in " +
                             								str.substring(i1));
      }
   	return n;
	}

   // return i1 of (first) whiteSpace in substring, or i2 if there is none

   private static int forwardToWS(String str, int i1, int i2)	throws Exception
   {
   	try
      {
      	int n;
      	// Returns i2 when there is no whitespace in [i1, i2).
      	for (n = i1; n < i2; n++)
         {
         	if (isWhiteSpace(str.charAt(n)))
            {
            	return n;
            }
         }
      	return n;
      }
      catch(Exception ex)
      {
      	throw new Exception("could not find white space in " +
                             str.substring(i1, i2));
      }
   }

   // return i1 of (first) non-whiteSpace in substring

   private static int forwardToNonWS(String str, int i1)throws Exception
   {
  		try
      {
      	int l = i1;
      	// Running off the end means only whitespace remains, which is reported as an error.
      	while (isWhiteSpace(str.charAt(l)))
         {
         	l++;
         }
         return l;
      }
      catch (Exception ex)
      {
         throw new Exception("could not find non white space in " +
                             				 str.substring(i1));
      }
   }

   // check if the char p1 is whiteSpace

   private static boolean isWhiteSpace(char p1)
   {
      // Only tab, newline, carriage return and space count as whitespace here.
      switch (p1)
      {
         case '\t':
         case '\n':
         case '\r':
         case ' ':
            return true;
         default:
            return false;
      }
   }
	/*
	*	Returns a value indicating what the relationship is between the supplied nodes
	*
	*	@param	n1	the first node to compare.  This may be a leaf or branch node.
	*	@param n2	the second node to compare.  This may be a leaf or branch node.
	* 
	*	@return -1 if n1 is contained by n2.
	* 				1 if n2 is contained by n1.
	*					0 if n1 and n2 have no relationship
	*					2 if the nodes are the same
	*
	*	e.g. if n1 = #/1 and n2 = #/1/1/1, it will return 1
	*
	*/
	static int related(Vector n1, Vector n2)
	{
		try
		{
			String s1 = xToXPointer(n1).toString();
			String s2 = xToXPointer(n2).toString();

			if(s1.equals(s2))
				return 2;

		   // The trailing '/' keeps "#/1/10" from counting as inside "#/1/1".
		   if(s1.startsWith(new StringBuffer().append(s2).append('/').toString()))
		   	return -1;

		   if(s2.startsWith(new StringBuffer().append(s1).append('/').toString()))
		   	return 1;
		}
		catch(Exception ex)
		{
			// Any failure is treated as "no relationship".
			ex.printStackTrace();
		}

	  	return 0;
	}

	/*
	*	Searches the supplied node for a parent.
	*
	* 	@param	node	the child node that is being examined for a parent.
	*
	*	@return a parent node on this tree, or null if no parent exists.
	*
	*/

	static Vector getParent(Vector node)throws Exception
	{
		Vector has = xGetSrc(node);

		if(has==null)
		{
			return null;
		}

		// Returns the source of the node's source, i.e. two levels up, or null when the node has a
		// source but no grandsource.
		return xGetSrc(has);
	}
	/*
	*	Used to compare the relative position of two nodes on an XTree.
	* 	this call should only be used when communicating a relationship across a tree,
	*  not upon nodes within the same tree.
	*
	*	Compares the first differing position of both xpointers: returns 1 if n1's
	*	position is greater, -1 if n2's position is greater, and 0 otherwise
	*/
	static int compareRelative(Vector n1, Vector n2)
	{
		try
		{
			String s1 = xToXPointer(n1).toString();
			String s2 = xToXPointer(n2).toString();

			byte [] b1 = s1.getBytes();
			byte [] b2 = s2.getBytes();

			boolean b1Shorter = b1.length<b2.length;

			int min = Math.min(b1.length, b2.length);

			boolean stopAtSlash = false;

			int i;

			// Finds the first differing character. If one pointer is an ancestor of the other, or
			// the same, the result is 0.
			for(i = 0; i < min; i++)
			{
				if(b1[i]!=b2[i])
					break;
			}

			if(i==min && (b1.length==b2.length || (b1Shorter ? b2[i] : b1[i])=='/'))
				return 0;  //they are the same

			// The positions are compared whole, from the '/' before the first difference.
			i = s1.lastIndexOf('/', i-1) + 1;
			s1 = s1.substring(i);
			s2 = s2.substring(i);

			// Compares the position segments starting where the pointers diverge. "#/1/12" against
			// "#/1/3" compares 12 with 3 and returns 1.
			int ind1 = s1.indexOf('/');

			if(ind1==-1)
				ind1 = s1.length();

			int ind2 = s2.indexOf('/');

			if(ind2==-1)
				ind2 = s2.length();

			String r1 = s1.substring(0, ind1);
			String r2 = s2.substring(0, ind2);

			int int1 = Integer.parseInt(r1);
			int int2 = Integer.parseInt(r2);

			if(int1>int2)
				return 1;

			if(int2>int1)
				return -1;

			return 0;
		}
		catch(Exception ex)
		{
			// A non-numeric segment, e.g. the "xpointer" form, gives 0.
			return 0;
		}
	}
	/*
	*	Used to compare the two leaf or branch nodes by their position in the tree.
	*
	* 	@param n1 the first node that is being examined for equality
	*	@param n2 the second node that is being examined for equality
	*
	*	@return a value indicating what the relationship by progressive tree
	*	position is between two nodes.   returns -1 if n1 comes before n2,
	*							return 0 if n1 is equal n2, and
	** 						return 1 if n1 comes after n2
	*
	*/
	static int compare(Vector n1, Vector n2)
	{
		try
		{
			int rc;

			// The same grandparent, as returned by getParent(), ranks by the xToNumber() position
			// values.
			if(getParent(n1)==getParent(n2))
			{
				if(xToNumber(n1)>xToNumber(n2))
					rc = 1;
				else if(xToNumber(n1)<xToNumber(n2))
					rc = -1;
				else     // should really never happen
					rc = 0;

				return rc;
			}

			int r = related(n1, n2);  //related tests to see if one of the nodes is contained in the other

			// A contained node sorts after its container: n1 inside n2 gives 1.
			if(r==2)
				rc = 0;
			else if(r==-1)
				rc = 1;
			else if(r==1)
				rc = -1;
			else  // not related, these nodes are from different parent trees
			{
				Vector p1 = getTopAncestor(n1);
				Vector p2 = getTopAncestor(n2);

				// Unrelated nodes are first ordered by their top ancestors. Only on a tie do their
				// own pointers decide.
				rc = compare(p1, p2); //compare parent trees

				if(rc==0) // same parents
					rc = compareRelative(n1, n2);
			}

			return rc;
		}
		catch(Exception ex)
		{
			// Errors are printed and the nodes are treated as equal.
			ex.printStackTrace();
		}

		return 0;
	}

	/*
	*	Gets the ancestor with no parents or if a parent is a branch node,
	* 	it'll keep searching up the tree until appropriate parent is found
	*
	*	@param	node the node that is being examined
	*
	*/

	static Vector getTopAncestor(Vector node)throws Exception
	{
		Vector p = getParent(node);

		if(p==null)
			return node;

		// Keeps climbing while the node two levels up is named "b". It stops at the first one with
		// another name.
		if(isBranchNode(p))
			return getTopAncestor(p);

		return node;
	}

	/*
	*	Determines if this is a leaf node
	*
	*	@param node the node that is being examined
	*
	*	@return true if this is a leaf node, false if not
	*
	*/
	static boolean isLeafNode(Vector node)
	{
		if(node==null)
			return false;

		try
		{
			// A null name throws inside the try and yields false.
			if(xGetName(node).equals("l"))
				return true;

			return false;
		}
		catch(Exception ex)
		{}

		return false;
	}
	/*
	*	Determines if this is a branch node
	*
	*	@param node the node that is being examined
	*
	*	@return true if this is a branch node, false if not
	*
	*
	*/
	static boolean isBranchNode(Vector node)
	{
		if(node==null)
			return false;

		try
		{
			if(xGetName(node).equals("b"))
				return true;
			else
				return false;
		}
		catch(Exception ex)
		{}

		return false;
	}

}
