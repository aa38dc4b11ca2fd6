/*
 * Stores IPv4 address patterns with one octet per tree level, and finds the data of the first
 * pattern that covers a given address. Each node holds an inclusive octet range. Siblings at one
 * level form a linked list kept in isBefore order, and a node's child list covers the next octet,
 * so 172.[25-28].*.* becomes four nested nodes with the data on the fourth. addIpAddr builds these
 * paths, findMatch walks them depth first (children before siblings), and printTree lists data in
 * that same order. construct_vector needs update() to have numbered the data nodes first, and then
 * uses the static mflag to resume each search after the last hit.
 */
package com.cisco.nm.lib.snmp.util;

import com.cisco.nm.lib.snmp.lib.IPv4Address;
import com.cisco.nm.lib.snmp.lib.SnmpMain;

import java.util.StringTokenizer;
import java.util.Vector;

public class IPSubidTree {

    /**
     * Head of the top-octet sibling list; null while the tree is empty.
     */
    IPSubid _root;
    public void clear() {
        _root = null;
    }

    public void printTree(String pref) {
        if (_root != null)
            _root.printTree(pref);
    }

    public void printTree( Vector vect ) {
        if (_root != null)
            _root.printTree( vect );
    }

    /**
     * Converts the dotted string to an int and searches from the root at shift 24, so the top byte
     * is matched first and each level moves 8 bits down. Returns null for an empty tree, when no
     * pattern covers the address, or when parsing throws; the exception is printed, not rethrown.
     */
    public Object findMatch ( String  ipaddr ) {
	try {
    	    if (_root != null) {
    	    	int iipaddr = IPv4Address.stringToIP( ipaddr );
    	    	return _root.findMatch( iipaddr, 24 );
    	    }
	} catch ( Exception ex ) {
	    ex.printStackTrace();
	}
	return null;
 }

    /**
     * Restarts the shared counter so data nodes get ccflag 0, 1, 2, ... in the depth-first order
     * that findMatch uses. It must run after the last addIpAddr and before construct_vector,
     * because nodes added later keep ccflag 0.
     */
    public void update() {
        if (_root != null) {
            IPSubid.ctflag = 0;
            _root.update();
        }
    }

    /**
     * Collects every match for ipaddr whose pattern string equals that of the first match, as a
     * Vector of two-element Vectors [data, pattern]. The search starts at shift smask-8, so smask
     * 32 begins at the top byte like findMatch. Returns null if the tree is empty, and a Vector
     * holding one null if nothing matched. The lock is on this tree only, while mflag is static
     * and shared by all trees.
     */
    public synchronized Object construct_vector( String ipaddr, int smask )
    {
        Object obj = null, found=null;
    	int ip=0, incflag = 0;

        Vector Mvect = null;
	try {
    	    if (_root != null) {
	    	    ip = IPv4Address.stringToIP( ipaddr );
        	    Mvect = new Vector( 1, 1);
        	    Vector vect;
            IPSubid.mflag = -1;
        	    while (true) {

                // Example with two covering leaves numbered 0 and 1 by update(): the first pass
                // sends flag 0, gets leaf 0 and sets mflag to 0; the next pass sees incflag ==
                // mflag, raises it to 1, asks for ccflag >= 1 and gets leaf 1; the third pass asks
                // for 2, finds nothing, and the loop ends.
                if (incflag == IPSubid.mflag)
                incflag++;
                IPSubid.mflag = incflag;
        		found = _root.findMatch_mstr( ip, (smask-8), IPSubid.mflag);

		        if (found != null) {

                    vect = (Vector)found;
                    obj = vect.get(1);
                    if(found != null) {

                        vect = null;
		                String Matchstr = (String)obj;

	        	        // A later hit is kept only while its pattern string equals the first kept
	        	        // one, ignoring case, and the first differing hit ends the loop. A first
	        	        // hit with a null pattern is not kept, and the search moves past it.
	        	        if( Mvect.size() >= 1 )
		                {
		                    vect= (Vector)Mvect.get(0);
		                    obj = vect.get(1);
		                    String Mstr = (String)obj;
		                    if( Mstr !=null && (Mstr.compareToIgnoreCase(Matchstr) == 0) )
		                        Mvect.add( Mvect.size(), found );
		                    else
		                        break;
		                }
                		else if ( Mvect.size() == 0 && Matchstr != null ) {
                            Mvect.add( Mvect.size(), found );
		                }
		            }
		            incflag =  IPSubid.mflag;
                }

		        if ( found == null )
        	        break;
	        }
	        // When nothing matched, callers get a Vector with a single null element, not an empty
	        // one.
	        if( Mvect.size() == 0 ) {
	            Vector vect1 = null;
		        Mvect.add( 0, (Object)vect1);
	        }
            return Mvect;
        }
	} catch ( Exception ex ) {
	    ex.printStackTrace();
	}
	return Mvect;
    }

    public void addIpAddr( String ip, Object data ) {

        addIpAddr( ip, data, 0);
    }

    /**
     * Builds or reuses one node per octet: the first goes in the top-level sibling list, the next
     * two are added via addChild, and the fourth is a leaf that carries the data. The pattern must
     * give four tokens; with fewer, nextToken throws NoSuchElementException.
     */
    public void addIpAddr( String ip, Object data, int snmpVersion ) {

        IPSubid node, nnode1, nnode2;
        // Dots, spaces and brackets are all delimiters, so "172.[25-28].[30-60].*" and
        // "172.25-28.30-60.*" both give the tokens 172, 25-28, 30-60 and *.
        StringTokenizer st = new StringTokenizer(ip, ". []");
        node = new IPSubid (st.nextToken());
        if (_root == null)
            _root = node;
        else {
            // A first octet whose range equals the root's reuses the root. One that isBefore the
            // root becomes the new root, with the old root as its sibling. Any other goes to
            // addSibling, which returns the existing node if that range is already present.
            if (node.equals(_root))
                node =_root;
            else if (node.isBefore(_root)) {
                nnode1 = _root;
                _root = node;
                _root.setSibling(nnode1);
            }
            else {
                node = _root.addSibling (_root, node);
            }
        }

        nnode1 = node.addChild (new IPSubid (st.nextToken()));
        nnode2 = nnode1.addChild (new IPSubid (st.nextToken()));

        // In multiple-community mode the leaf also keeps the full pattern string and gets cflag 1.
        // That lets addChild and addSibling keep several leaves with the same range.
        if( !SnmpMain.isMultipleCommunity() )
        {
            nnode2.addChild (new IPSubid (st.nextToken(), data, snmpVersion ));
        }
        else
            nnode2.addChild (new IPSubid (st.nextToken(), data, ip, snmpVersion));

    }

        /**
         * args[0] is the address to look up, and args[1] onward are patterns, each stored with its
         * own text as data, so the printed match is the pattern that won.
         */
        public static void main (String[] args) {
        IPSubidTree ist = new IPSubidTree ();
                 for ( int i = 1; i< args.length; i++ )
                        ist.addIpAddr (args[i], args[i] );

                 ist.printTree ("");
        System.err.println( args[0] + "  matches " + ist.findMatch(args[0]));
        }


    /**
     * Inserts a fixed set of overlapping patterns, dumping the tree after each insert, then looks
     * up args[0].
     */
    public static void xxmain (String[] args) {
        IPSubidTree ist = new IPSubidTree ();

        ist.addIpAddr( "172.20.*.*", "172.20.*.*" );
        System.err.println ("Tree dump after 172.20.*.*");
        ist.printTree ("");
        ist.addIpAddr( "172.[25-28].[30-60].*", "172.[25-28].[30-60].*" );
        System.err.println ("Tree dump after 172.25-28.30-60.*");
        ist.printTree ("");
        ist.addIpAddr( "*.*.*.*", "*.*.*.*" );
        System.err.println ("Tree dump after *.*.*.*");
        ist.printTree ("");
        ist.addIpAddr( "172.60-80.30-60.*", "172.60-80.30-60.*" );
        System.err.println ("Tree dump after 172.60-80.30-60.*");
        ist.printTree ("");
        ist.addIpAddr( "192.80.90.5", "192.80.90.5" );
        System.err.println ("Tree dump after 192.80.90.5");
        ist.printTree ("");
        ist.addIpAddr( "192.20.30.5", "192.20.30.5" );
        System.err.println ("Tree dump after 192.20.30.5");
        ist.printTree ("");

        ist.addIpAddr( "192.20-40.30-60.*", "192.20-40.30-60.*" );
        System.err.println ("Tree dump after 192.20-40.30-60.*");
        ist.printTree ("");
        ist.addIpAddr( "172.20-40.30-60.*", "172.20-40.30-60.*" );
        System.err.println ("Tree dump after 172.20-40.30-60.*");
        ist.printTree ("");
        ist.addIpAddr( "172.20-30.30-60.*", "172.20-30.30-60.*" );
        System.err.println ("Tree dump after 172.20-30.30-60.*");
        ist.printTree ("");
        ist.addIpAddr( "172.20.4.9", "172.20.4.9" );
        System.err.println ("Tree dump after 172.4.9");
        ist.printTree ("");
        System.err.println ("****** Eval Sequence Begin *********");
        ist.printTree ("");
        System.err.println ("****** Eval Sequence End *********");

        System.err.println( args[0] + "  matches " + ist.findMatch(args[0]));

    }

/**
 * One tree node: an inclusive octet range _l.._h, a link to the next range at the same level, and
 * a link to the first range of the next octet. Only leaves built with data get _data and _version,
 * and in multiple-community mode also _ipaddr.
 */
static final class IPSubid {
    int _l, _h;
    IPSubid _sibling, _child;
    Object _data;
    /**
     * Set to 1 only by the constructor that records the pattern string; addChild and addSibling
     * check it.
     */
    int cflag = 0;
    /**
     * Ordinal given by update() in depth-first order, compared against the flag in findMatch_mstr.
     */
    int ccflag = 0;
    /**
     * Static: holds the ccflag of the last hit in findMatch_mstr, read back by construct_vector.
     */
    static int mflag = 0;
    /**
     * Static counter that update() uses to hand out ccflag values.
     */
    static int ctflag = 0;
    int _version;
    String _ipaddr;

    IPSubid (String val, Object data, int snmpVersion) {
        this(val);
        _data = data;
        _version = snmpVersion;
    }

    IPSubid (String val, Object data, String ip, int snmpVersion) {
       this(val);
       _data = data;
       _ipaddr = ip;
       cflag = 1;
       _version = snmpVersion;
    }

    /**
     * Parses one token: "*" is 0-255, "a-b" is a to b, and anything else is a single value, e.g.
     * "30-60" gives _l 30 and _h 60. A non-numeric part throws NumberFormatException.
     */
    IPSubid (String st) {
        if (st.equals("*"))
            init(0, 255);
        else {

    	    int ind= st.indexOf("-");
            if (ind < 0){
        		_l = Integer.parseInt (st);
        		_h = _l;
    	    }
    	    else{
        		_l = Integer.parseInt (st.substring (0, ind));
        		_h = Integer.parseInt (st.substring (ind+1));
    	    }
        }
    }


    IPSubid () {
        init (0,255);
    }

    IPSubid (int value) {
        init (value, value);
    }

    IPSubid (int low, int high) {
        init (low, high);
    }

    void init (int low, int high) {
        _l = low;
        _h = high;
    }

    public String toString () {
        if (_data == null)
            return "[" + _l + "-" + _h + "]";
        if (_l == _h)
            return "[" + _l + ", " + _data + "]";
        return "[" + _l + "-" + _h + ", " + _data + "]";
    }

    public Object findMatch (int key, int byte_num ) {
        int keyval = ((key >> byte_num) & 0xFF);

        if ((_l <= keyval) && (keyval <= _h)) {
            if (_child == null)
                return _data;

            Object dataval = _child.findMatch (key, byte_num - 8 );
            if (dataval != null)
                return dataval;
        }

        if (_sibling != null)
            return _sibling.findMatch (key, byte_num );

         return null;
    }


    /**
     * Same walk as findMatch, but a covering leaf returns a new Vector [data, _ipaddr] and stores
     * its ccflag in mflag. With flag 0 the first covering leaf wins. Otherwise the leaf and the
     * siblings after it are scanned while they still cover the octet, and the first with ccflag >=
     * flag is returned. If none qualifies, null goes back up and the parent level tries its next
     * sibling.
     */
    public Object findMatch_mstr (int key, int byte_num, int flag ) {
        int keyval = ((key >> byte_num) & 0xFF);

        if ((_l <= keyval) && (keyval <= _h)) {
            if (_child == null) {
                IPSubid local = this;
                if (flag == 0) {
                    mflag = local.ccflag;
                    Vector Mvect = new Vector( 1, 1);
                    Mvect.add( Mvect.size(), local._data );
                    Mvect.add( Mvect.size(), (Object)local._ipaddr );
                    return Mvect;
                }

                for(;local!=null;local=local._sibling){
                    if(local!=null&& (local._l <= keyval )&&(keyval <= local._h)) {

                        if(local.ccflag >= flag){
                mflag = local.ccflag;

                            Vector Mvect = new Vector( 1, 1);
                            Mvect.add( Mvect.size(), local._data );
                            Mvect.add( Mvect.size(), (Object) local._ipaddr );
                            return Mvect;
                        }
                    }

                    else return null;

                }
         if(local==null)
                    return null;

            }//if child ends
            Object dataval = _child.findMatch_mstr (key, byte_num - 8, flag );
            if (dataval != null)
                return dataval;
        }

        if (_sibling != null) {
            return _sibling.findMatch_mstr (key, byte_num, flag );
        }
         return null;
    }


    /**
     * Prints each data value indented one tab per level of depth, children before siblings. In
     * multiple-community mode it returns at the first node that has data, before visiting that
     * node's child or sibling.
     */
    public void printTree (String st) {
        if (_data != null) {
            if (SnmpMain.isMultipleCommunity()) return;
            else System.err.println (st + _data);
        }
        if (_child != null)
            _child.printTree (st + "\t");
        if (_sibling != null)
            _sibling.printTree (st);
    }

    /**
     * Appends data in the same depth-first order in which findMatch tries patterns.
     */
    public void printTree (Vector vect) {
        if (_data != null)
            vect.add (_data);
        if (_child != null)
            _child.printTree (vect);
        if (_sibling != null)
            _sibling.printTree (vect);
    }

    /**
     * Only nodes with data use up a number; intermediate nodes keep ccflag 0.
     */
    public void update() {
        if (_data != null)
            ccflag=ctflag++;
        if (_child != null)
            _child.update();
        if (_sibling != null)
            _sibling.update();
    }


    boolean includes (int val) {
        if ((_l <= val) && (val <= _h))
            return true;
        return false;
    }

    /**
     * True when this range lies wholly below another's or inside it, equal ranges included.
     * Example: 25-28 is before 20-40 and before 30-50, but 50-60 is not before 20-40. A narrower
     * range therefore sits ahead of the range that encloses it, and lookups try it first.
     */
    boolean isBefore (IPSubid another) {
        if (_h < another._l)
            return true;
        if ((_l >=another._l) && (_h <= another._h))
            return true;
        return false;
    }

    /**
     * Walks the sibling list from this node, with parent as the previous sibling, and inserts node
     * ahead of the first sibling it isBefore, or at the end. Returns the node that now holds that
     * range, which is the existing one when the range was already present.
     */
    IPSubid addSibling (IPSubid parent, IPSubid node) {

        if ((_l == node._l) && ( _h == node._h)) {
                IPSubid tmp = this, lastNode=null;
                IPSubid tmpNextSib = null;
                 // A multiple-community leaf with an equal range is kept as a separate sibling.
                 // The walk skips same-range siblings, stopping early when node is version 3 and
                 // the sibling is not, and node is linked in after the last one skipped, so
                 // version 3 entries come ahead of other versions for that range.
                 if( SnmpMain.isMultipleCommunity() && node.cflag == 1) {

                while ((tmp != null)&& ( tmp._h == node._h ) && ( tmp._l == node._l) && ( !(node._version == 3 && tmp._version != 3) )  )
                {
                    lastNode = tmp;
                     tmp = tmp._sibling;
                 }

                 if( lastNode != null )
                 {
                     if(tmp == null)     {
                            lastNode.setSibling( node );
                     }
                 else   {
                     tmpNextSib = lastNode._sibling;
                           node.setSibling( tmpNextSib );
                           lastNode.setSibling( node );
                 }
                 }
                     else if( node._version == 3 && tmp._version != 3 )
                    {
                        // Here the first same-range node is not version 3 while node is, so the
                        // two swap data and version, and node is linked right after this one. This
                        // node keeps its place in the list but now carries the version 3 data.
                        Object cdata   = tmp._data;

                        int    version = tmp._version;
                        tmpNextSib     = tmp._sibling;

                        tmp._data      = node._data;
                        tmp._version = node._version;
                        tmp.setSibling( node );

                        node._data = cdata;
                        node._version = version;

                        node.setSibling( tmpNextSib );

                    }

                }//multicommunity
                else if( node._version == 3 && _version != 3)
                {
                    // In every other case a duplicate range keeps a single node. Its data is
                    // replaced only when version 3 data arrives over a non-3 entry; any other
                    // duplicate is dropped.
                    this._data = node._data;
                    this._version = node._version;
                }
            return this;
        }

        // Callers check isBefore against the first node before calling, because with parent equal
        // to this the splice here would make node and this point at each other.
        if (node.isBefore( this )) {
            if (parent != null)
                parent._sibling = node;
            node._sibling = this;
            return node;
        }
        if (_sibling != null)
            return _sibling.addSibling (this, node);
        _sibling = node;
        return node;
    }

    /**
     * Adds node to the child list in isBefore order and returns the node for that range, so
     * addIpAddr can continue one level down from it. Only the first child is compared here; equal
     * ranges further along are found by addSibling.
     */
    IPSubid addChild (IPSubid node) {
        if (_child == null) {
            _child = node;
            return node;
        }

        if (_child._l == node._l && _child._h == node._h ) {
            // Multiple-community leaves with the same range as the first child are ordered as in
            // addSibling, and intermediate nodes (cflag 0) just reuse the existing child.
            if(SnmpMain.isMultipleCommunity()) {
                if(node.cflag == 1) {
                    IPSubid tmp = this._child,lastNode=null;
                    IPSubid tmpNextSib = null;
                    while ((tmp != null) && ( tmp._h == node._h ) && ( tmp._l == node._l) && ( !(node._version == 3 && tmp._version != 3) ) )
                    {
                lastNode = tmp;
                        tmp=tmp._sibling;

                 }

                 if( lastNode != null )
                 {
                        if(tmp == null) {
                            lastNode.setSibling( node );
                        }
                    else   {
                        tmpNextSib = lastNode._sibling;
                        node.setSibling( tmpNextSib );
                        lastNode.setSibling( node );
                    }

                 }
                    else if( node._version == 3 && this._child._version != 3 )
                    {
                        Object cdata       = _child._data;
                        int    version     = _child._version;
                        tmpNextSib         = this._child._sibling;

                        this._child._data      = node._data;
                        this._child._version = node._version;
                        this._child.setSibling( node );

                        node._data        = cdata;
                        node._version = version;

                        node.setSibling( tmpNextSib );

                    }
                }

            }
            else if( node._version == 3 && _child._version != 3)
            {
                _child._data = node._data;
                _child._version = node._version;
            }
            return _child;
        }
      // A node that isBefore the first child becomes the new head of the list; this case is
      // handled here because addSibling cannot replace the head.
      if (node.isBefore (_child)) {
            node._sibling = _child;
            _child = node;
            return _child;
        }
        return _child.addSibling (_child, node);
    }

    void setSibling (IPSubid ip) {
        _sibling = ip;
    }

    IPSubid sibling () {
        return _sibling;
    }

    IPSubid child () {
        return _child;
    }

    void data (Object data) {
        _data = data;
    }

    public Object data () {
        return _data;
    }
    /**
     * Compares only the range, not data or links. Its IPSubid parameter makes it an overload, not
     * an override of Object.equals.
     */
    public boolean equals (IPSubid comp) {
        if ((comp._l == _l) && (comp._h == _h))
            return true;
        return false;
    }

}


}
