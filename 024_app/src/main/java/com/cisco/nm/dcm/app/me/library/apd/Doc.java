package com.cisco.nm.dcm.app.me.library.apd;

import com.cisco.nm.dcm.app.me.library.guiobj.tree.ScrollableTree;
import com.cisco.nm.dcm.cs.framework.metadata.MDMObject;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

/**
 * Bundle describing one tree node being edited: the tree, node data, and its schema and data set.
 */
public class Doc{
    public ScrollableTree tree = null;            //tree who's doc it is
    public NodeData nd = null;              //It keeps:
                                        //meta data of schemas
                                        //data from tables if any
                                        //note
                                        //qualifier id if any
    public MDMObject md = null;             //relative meta data object for nd
    public DataSet ds = null;               //relative data set if any for nd
    public Object ob = null;                //object stored to edit
    public String toString(){
        // tree may be null; the remaining fields print as "null" through string concatenation.
        return "tree = " + (tree == null ? "null" : (tree.getTreeType()))
             + "\n" + "node data = " + nd
             + "\n" + "meta data = " + md
             + "\n" + "data set = " + ds;
    }
}
