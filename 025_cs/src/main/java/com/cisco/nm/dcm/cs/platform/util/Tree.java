/*
 * Stores objects in a hierarchy of named nodes addressed by slash-separated paths, much like a
 * directory tree. Each node holds an optional object, a link to its parent and a Hashtable of
 * children keyed by one path component. The public methods split a path string into components and
 * pass the array to private recursive versions, which walk down one component per level. The
 * private versions throw exceptions without a message, and the public wrappers rethrow them
 * carrying the full path. All paths are resolved relative to the node the method is called on.
 */
package com.cisco.nm.dcm.cs.platform.util;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

/**
a de-facto tree implementation is a hierarchical object store 
similar in structure to a directory in an operating system.
Contains the basic methods of traversing the tree.
operates as an incremental tree.
*/
public class Tree
{
    /**
     * StringTokenizer drops empty tokens, so "/a/b", "a/b/" and "a//b" all resolve to the same two
     * components, and "/" or "" means the node itself.
     */
    public static final String DELIM = "/";

    /**
    * create a node with given entity object
    * @param obj Object
    * @param parent the parent node
    */
    public Tree(Object obj, Tree parent)
    {
        nodeObject = obj;
        this.parent = parent;
        // Hashtable accepts no null keys or values; the keys are path components, which are never
        // empty after splitting.
        children = new Hashtable();
    }
    public Tree(Tree parent)
    {
        this( null, parent );
    }
    public Tree()
    {
        this( null, null );
    }

    /**
     * These exception classes are inner (non-static), so an instance can only be created through
     * an enclosing Tree instance.
     */
    public class AlreadyExist extends Exception
    {
        public AlreadyExist( String msg )
        {
            super( msg );
        }
        public AlreadyExist() {}
    }

    public class NotFound extends Exception
    {
        public NotFound( String msg )
        {
            super( msg );
        }
        public NotFound() {}
    }

    public class InvalidName extends Exception
    {
        public InvalidName( String msg )
        {
            super( msg );
        }
        public InvalidName() {}
    }

    public String toString()
    {
        // A node with no object prints as "null".
        return "" + nodeObject;
    }
    public Object nodeObject()
    {
        return nodeObject;
    }

    public Tree parent()
    {
        return parent;
    }

    /*
    * insertNode creates a tree node @ path name  with the entity object. 
    * Missing parent nodes are created when createMiddleNodes is true.
    * @param name String Unix-like /d1/d2/f format
    * @param obj  the data object
    * @return reference to tree node
    */
    public Tree insertNode( String name, Object obj,
                            boolean createMiddleNodes, boolean forceInsert )
    throws InvalidName, AlreadyExist, NotFound
    {
        // A null or slash-only name gives an empty array, so the insert stores obj on this node
        // itself.
        String [] n = split( name, DELIM );
        try 
        {
            return insertNode( n, obj, createMiddleNodes, forceInsert );
        }
        catch (InvalidName ex) 
        {
            // The recursive call throws with no message; the catch gives the caller the whole path
            // instead.
            throw new InvalidName( name );
        }
        catch (AlreadyExist ex) 
        {
            throw new AlreadyExist( name );
        }
        catch (NotFound ex) 
        {
            throw new NotFound( name );
        }
    }

    public Tree lookup( String name )
    throws InvalidName, NotFound
    {
        String [] n = split( name, DELIM );
        try 
        {
            // A null or empty name returns this node.
            return lookup( n );
        }
        catch (InvalidName ex) 
        {
            throw new InvalidName( name );
        }
        catch (NotFound ex) 
        {
            throw new NotFound( name );
        }
    }

    public Tree remove( String name )
    throws InvalidName, NotFound
    {
        String [] n = split( name, DELIM );
        try 
        {
            // If only the last component is missing, remove returns null instead of throwing;
            // NotFound comes only from a missing intermediate node, and an empty path gives
            // InvalidName.
            return remove( n );
        }
        catch (InvalidName ex) 
        {
            throw new InvalidName( name );
        }
        catch (NotFound ex) 
        {
            throw new NotFound( name );
        }
    }

    public void rename( String oldName, String newName )
    throws InvalidName, NotFound, AlreadyExist
    {
        String [] oldStr = split( oldName, DELIM );
        String [] newStr = split( newName, DELIM );
        // Only the last component may change: both paths need the same depth and identical leading
        // parts, so "a/b/c" to "a/b/d" is allowed, but "a/b" to "x/b" fails with "no common
        // parent".
        if( oldStr.length == 0 || oldStr.length != newStr.length )
            throw new InvalidName( "Cannot rename " + oldName + " to " + newName );
        for( int i = 0; i< oldStr.length- 1; i++ )
        {
            if( ! oldStr[ i ].equals( newStr[ i ] ) )
                throw new InvalidName( "Cannot rename " + oldName + " to " + newName
                + ": no common parent" );
        }
        try
        {
            Tree node = lookup( oldName );
            String on = oldStr[ oldStr.length - 1 ];
            String nn = newStr[ newStr.length - 1 ];
            // The clash check runs before anything is removed, so a failed rename leaves the tree
            // unchanged; a rename to the same name also hits this check and throws AlreadyExist.
            if( node.parent.children.containsKey( nn ) )
                throw new AlreadyExist( "New name already exists: " + nn );
            // The same Tree object is put back under the new key, so its object and whole subtree
            // move with it.
            node.parent.children.remove( on );
            node.parent.children.put( nn, node );
        }
        catch (InvalidName ex)
        {
            throw new InvalidName( oldName );
        }
        catch (NotFound ex)
        {
            throw new NotFound( oldName );
        }
    }
    
    public Tree[] listChildrenTree( String name )
    throws NotFound
    {
        // The name is not checked for validity here; the only failure is NotFound for a missing
        // component.
        String [] n = split( name, DELIM );
        return list( n );
    }
    
    
    public String[] listChildrenName( String name )
    throws NotFound, InvalidName
    {
        Tree node = lookup( name );
        if( node.children == null || node.children.size() == 0 )
            return new String[0];
        int n = node.children.size();
        // The order of the names follows Hashtable iteration and is not sorted.
        return (String[]) node.children.keySet().toArray(new String[n]);
    }
    
    public Vector listAllChildren( String name )
    throws NotFound
    {
        String [] n = split( name, DELIM );
        Vector v = new Vector();
        // Collects the named node's own object and then its descendants' objects, depth first,
        // skipping nulls.
        listSubTreeNodes( n, v );
        return v;
    }
    
    /**
     * Walks depth first, printing each child's full path built from the parent prefix, followed by
     * its object in quotes; every call, leaf calls included, ends with a newline.
     */
    public void print( String parent )
    {
        Iterator it = children.entrySet().iterator();
        while( it.hasNext() )
        {
            Map.Entry e = (Map.Entry) it.next();
            Tree t = (Tree) e.getValue();
            System.out.print( " " + parent + "/" + e.getKey() + ":\" " 
            + t.nodeObject() + "\"" );
            t.print( parent + "/" + e.getKey() );
        }
        System.out.println();
    }
    
    private static String[] split( String s, String delim )
    {
        if( s == null )
            return new String[0];
        // A null delimiter makes StringTokenizer split on whitespace instead.
        StringTokenizer st = ( delim == null )
            ? new StringTokenizer( s )
            : new StringTokenizer( s, delim );
        String[] result = new String[st.countTokens()];
        for(int i = 0 ;i < result.length; i++)
            result[i]  = st.nextToken();
        return result;
    }
    
    private Tree insertNode( String[] name, Object obj, 
                             boolean createMiddleNodes, boolean forceInsert )
    throws InvalidName, AlreadyExist, NotFound
    {
        if(name.length == 0)
        {
            // An empty path replaces this node's object whatever forceInsert says.
            this.nodeObject = obj;
            return this;
        }
        Tree child = (Tree) children.get(name[0]);
        if(name.length == 1)
        {
            if( child != null )
            {
                // An existing leaf causes AlreadyExist unless forceInsert is set; a forced insert
                // replaces only the object and keeps the node's children.
                if( !forceInsert )
                    throw new AlreadyExist();
                child.nodeObject = obj;
                return child;
            }
            child = new Tree( obj, this );
            children.put(name[0], child);
            return child;
        }
        if( child == null )
        {
            // For example, insertNode("a/b/c", x, true, false) on an empty tree creates "a" and
            // "b" with null objects and "c" holding x; with createMiddleNodes false it throws
            // NotFound.
            if( ! createMiddleNodes )
                throw new NotFound();
            child = new Tree( this );
            children.put(name[0], child);
        }
        // The remaining components are copied into a shorter array for the next level down.
        String[] rest = new String[name.length - 1];
        System.arraycopy(name, 1, rest, 0, rest.length);
        return child.insertNode(rest, obj, createMiddleNodes, forceInsert);
    }
  
    private Tree lookup( String[] name )
    throws InvalidName, NotFound
    {
        if(name.length == 0)
            return this;
        Tree child = (Tree) children.get(name[0]);
        if(child != null)
        {
            if(name.length == 1)
                return child;
            String[] rest = new String[name.length - 1];
            System.arraycopy(name, 1, rest, 0, rest.length);
            return child.lookup(rest);
        }
        else
        {
            throw new NotFound();
        }
    }
  
    private Tree remove( String[] name )
    throws InvalidName, NotFound
    {
        if(name.length == 0)
            throw new InvalidName();
        // The detached node keeps its subtree; null is returned when no such child exists.
        if(name.length == 1)
            return (Tree) children.remove(name[0]);
        Tree child = (Tree) children.get(name[0]);
        if(child != null)
        {
            String[] rest = new String[name.length - 1];
            System.arraycopy(name, 1, rest, 0, rest.length);
            return child.remove(rest);
        }
        else
        {
            throw new NotFound();
        }
    }
    
    /**
     * Pre-order: a node's object is added before the objects of its children.
     */
    private void listSubTreeNodes( Vector listVec )
    {
        // add nodeObject to listVec if it's not null 
        if( nodeObject != null )
            listVec.addElement( nodeObject );
        Tree[] t = listChildren();
        for(int i = 0; i < t.length; i++)
            t[i].listSubTreeNodes( listVec );
    }
    
    private void listSubTreeNodes( String[] name, Vector listVec )
    throws NotFound
    {
        if( name == null || name.length == 0)
        {
            listSubTreeNodes( listVec );
            return;
        }
        Tree child = (Tree) children.get( name[0] );
        if( child != null )
        {
            String[] rest = new String[name.length - 1];
            System.arraycopy( name, 1, rest, 0, rest.length );
            child.listSubTreeNodes( rest, listVec );
            return;
        }
        else
        {
            throw new NotFound();
        }
    }

    private Tree[] list(String[] name)
    throws NotFound
    {
        // An empty path lists this node's direct children.
        if(name.length == 0)
            return listChildren();
        Tree child = (Tree) children.get(name[0]);
        if(child != null)
        {
            String[] rest = new String[name.length - 1];
            System.arraycopy(name, 1, rest, 0, rest.length);
            return child.list(rest);
        }
        else
            throw new NotFound();
    }   
    
    private Tree[] listChildren()
    {
        // The array is sized from the current child count; its order follows Hashtable iteration.
        Tree[] list = new Tree[children.size()];
        int i = 0;
        Iterator it = children.entrySet().iterator();
        while( it.hasNext() )
        {
            Map.Entry e = (Map.Entry) it.next();
            list[i++] = (Tree) e.getValue();
        }
        return list;
    }
    
// data members
    private Hashtable children;
    /**
     * Null for roots and for intermediate nodes created by insertNode; listSubTreeNodes skips
     * nulls.
     */
    private Object nodeObject;
    /**
     * Null only for a root; rename reaches the renamed node's siblings through this link.
     */
    private Tree parent;
};
