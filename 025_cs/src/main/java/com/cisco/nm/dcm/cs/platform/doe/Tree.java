/*
 * Keeps a hierarchy of named nodes, each holding an arbitrary element, addressed by
 * slash-separated paths such as "/foo/bar". Every node lives in two structures: the flat map from
 * full path to node, used for all lookups, and its parent's child list, used by list and by
 * unmapping, so create and delete must update both. A parent is found by cutting the path at its
 * last slash, so parents must exist before their children. Each public method locks the tree.
 */
package com.cisco.nm.dcm.cs.platform.doe;

public class Tree {
    /**
     * Class used to signal error occurs
     */
    static class TreeException extends Exception {
        public TreeException(String mesg) {
            super(mesg);
        }
        public TreeException(String mesg, String arg) {
            super(mesg + ": " + arg);
        }
        public TreeException(String mesg, String arg0, String arg1) {
            super(mesg + ": " + arg0 + ": " + arg1);
        }
    }

    public Tree(boolean caseSensitive) {
	// The flag goes to the path map, which does all lookups; the root sits under "/" with a null
	// element, so getParent on a top-level path returns null.
	map = new NodeHashtable(caseSensitive);
	root = new Node("/", null);
	map.put("/", root);
    }

    public synchronized void create(String path, Object element, boolean force) throws TreeException {
        Node n = map.get(path);
        // With force the existing node and the map entries below it are removed first, and the
        // parent lookup then runs on the tree after that removal; forcing "/" still fails because
        // the root cannot be deleted.
        if ( n != null ) {
            if (!force) 
                throw new TreeException("Name is already being used. Choose a different name.");
            else
                delete(path, true);
        }
        Node pNode = parentNode(path);
        if (pNode == null)
            throw new TreeException("parent path does not exist", path);
        String nName = nodeName(path);
        // A trailing slash leaves an empty last segment, so "/foo/" is rejected here even when
        // "/foo" exists.
        if (nName == null)
            throw new TreeException("invalid path", path);
        n = new Node(nName, element);
        pNode.addChild(n);
        map.put(path, n);
	n.setParent(pNode);
    }

    public synchronized void create(String path, Object element) throws TreeException {
        create(path, element, false);
    }

    public synchronized void replace(String path, Object element) throws TreeException {
        Node n = map.get(path);
        if ( n == null )
            throw new TreeException("non-existent path", path);
        else
            n.element(element);
    }

    public synchronized Object delete(String path) throws TreeException {
        Node n = map.get(path);
        if ( n == null )
            throw new TreeException("non-existent path", path);
        if ( n == root )
            throw new TreeException("root path cannot be deleted", path);
        if ( n.numChildren() > 0 )
            throw new TreeException("path not empty", path);
        
        n = map.remove(path);
        if ( n == null )
            throw new TreeException("non-existent path", path);
	cut(n);
        return n.element();
    }

    /**
     * With force, the map entries of the node's children are removed along with its own.
     */
    public synchronized Object delete(String path, boolean force) throws TreeException {
        Node n = map.get(path);
        if ( n == null )
            throw new TreeException("non-existent path", path);
        if ( n == root )
            throw new TreeException("root path cannot be deleted", path);
        if ( (n.numChildren() > 0) && (!force) )
            throw new TreeException("path not empty", path);
        // Runs before the node's own entry is removed and does nothing on a leaf; descendants stay
        // attached to the cut node but can no longer be found by path.
        unmapChildren(path, n);
        
        n = map.remove(path);
        if ( n == null )
            throw new TreeException("non-existent path", path);
	cut(n);
        return n.element();
    }

    public synchronized String[] list(String path) throws TreeException {
        Node n = map.get(path);
        if ( n == null )
            throw new TreeException("non-existent path", path);
        int numChildren = n.numChildren();
        String array[] = new String[numChildren];
        for (int i = 0; i < numChildren; i++)
            array[i] = ((Node)n.children().elementAt(i)).name();
        return array;
    }

    public synchronized Object get(String path) throws TreeException {
        Node n = map.get(path);
        if ( n == null )
            throw new TreeException("non-existent path", path);
        return n.element();
    }

    public synchronized Object getParent(String path) throws TreeException {
        Node n = parentNode(path);
        if ( n == null )
            throw new TreeException("parent path does not exist", path);
        return n.element();
    }

    /**
     * find the name of the node
     * @param  path path of the node
     * @return name of the node
     */
    private String nodeName(String path) {
	// For "/foo/bar" the name is "bar"; a path without a slash or ending in one yields null.
	int idx = path.lastIndexOf('/');
	if (idx == - 1)
	    return null;
        String s = path.substring(idx + 1);
        if ( s.equals("") )
            return null;
        else
            return s;
    }
    
    /**
     * get parent of the node
     * @param  path path of the node
     * @return parent of the node
     */

    private Node parentNode(String path) {
	int idx = path.lastIndexOf('/');
	if (idx == -1)
	    return null;
        // For "/foo/bar" idx is 4 and the prefix is "/foo"; for "/foo" idx is 0, the prefix is
        // empty and the root "/" is looked up instead.
        String s = path.substring(0, idx);
        if ( s.equals("") ){
            s = "/";
	}
	return map.get(s);
    }

    private Node root() { return root; }
    private void cut(Node node) {
	node.getParent().removeChild(node);
    }

    private void unmapChildren(String path, Node node) {
	for (int i = 0; i < node.numChildren(); i++) {
	    Node c = (Node)node.children().elementAt(i);
	    // A child's key is its parent's key plus "/" plus its name; deeper entries are removed
	    // before shallower ones.
	    String p = path + "/" + c.name();
	    unmapChildren(p, c);
	    map.remove(p);
	}
    }
    
    private NodeHashtable map;
    private Node root;

    public static void main(String args[]) throws TreeException {
            Tree tree = new Tree(true);
            tree.create("/foo", null);
        String[] vs = tree.list("/");
        for (int i = 0; i < vs.length; i++)
          System.out.print(vs[i] + " ");
        System.out.println("");
        
        tree.create("/foo/bar", null);
        tree.create("/foo/zulu", null);
        tree.create("/foo/twaddle", null);
        
        vs = tree.list("/foo");
        for (int i = 0; i < vs.length; i++)
          System.out.print(vs[i] + " ");
        System.out.println("");
 
        tree.delete("/foo/zulu");
        vs = tree.list("/foo");
        for (int i = 0; i < vs.length; i++)
          System.out.print(vs[i] + " ");
        System.out.println("");
        
        // "/foo" still holds bar and twaddle here, so this call throws TreeException with "path
        // not empty".
        tree.delete("/foo");
    }
}
