/*
 * Creates, reloads, deletes and clones model objects addressed by slash-separated node ids,
 * working through NamingServices. Creation reserves the name first, builds the object by class
 * name and initializes it with the reserved entry's parent key, deregistering the name if any
 * later step fails. Deletion walks a subtree twice, first calling onPrepareDelete on every node
 * and then onDelete followed by deregistration, always handling a node's children before the node.
 * Cloning creates the destination and then copies configuration down the source's children.
 */
package com.cisco.nm.dcm.cs.framework.ns;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.ModelObject;
import com.cisco.nm.dcm.cs.framework.base.SecInfo;
import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.util.model.MgmtTreeUtil;
import com.cisco.nm.dcm.cs.platform.util.ObjectUtil;
import com.cisco.nm.dcm.cs.platform.util.StackTrace;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Hashtable;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

public class RMOFactory extends SysNodeBase {
    Hashtable objectInstanceCount = new Hashtable();
    static RMOFactory instance = null;

    public RMOFactory() {
        super(RMOFactory.class.getName());
        initCircularBuffer("rmo-factory", 200);
    }

    public static RMOFactory getInstance() {
        if (instance == null) instance = new RMOFactory();
        return instance;
    }
    public static ModelObject reload(String className, String nodeId, Long dbKey)
        throws NamingException, ModelException {
        return getInstance().reloadObject(className, nodeId, dbKey);
    }
    public ModelObject reloadObject(String className, String nodeId, Long dbKey)
        throws NamingException, ModelException {
        try {
	    logActivity("Try to reload object <" + nodeId + "> with class name="
                + className);
            // Failures in reload are only logged, so an object built from the class but not loaded
            // is still returned.
            ModelObject obj = (ModelObject) ObjectUtil.
                createLocalObject(className, nodeId, null);
            try {
                obj.reload(dbKey);
            } catch (Exception ex) {
               warning("Error in loading RMO config for " + nodeId +
		       ": " + StackTrace.asString(ex));
            }
	    logActivity("Done reload object <" + nodeId + ">.");
            return obj;
        } catch (OutOfMemoryError oomEx) {
            throw new ModelException.InternalError("Out of memory in creating model object: "
                        + nodeId, oomEx);
        } catch (Exception ex) {
            throw new ModelException.InternalError("Error in creating model object: "
                        + nodeId, ex);
        }
    }
    public static void create(String className, String nodeId, String arg, SecInfo secInfo)
        throws NamingException, ModelException {
        getInstance().createObject(className, nodeId, arg, secInfo);
    }
    public void createObject(String className, String nodeId, String arg, SecInfo secInfo)
        throws NamingException, ModelException {
	boolean nameReserved = false;
        try {
	    logActivity("Try to create object <" + nodeId + "> with class name="
                + className);
	    NameEntry entry = NamingServices.getInstance().reserve(nodeId);
	    // The flag is set only after reserve succeeds, so a failed reserve does not deregister a
	    // name this call never claimed.
	    nameReserved = true;
            ModelObject obj = (ModelObject) ObjectUtil.
                createLocalObject(className, nodeId, arg);
	    // The new object is initialized with the parent key of the entry just reserved.
	    obj.init(entry.getParentKey(), secInfo);
	    logActivity("Done create object <" + nodeId + ">.");
        } catch (OutOfMemoryError oomEx) {
	    // Rolls back the reservation so a failed create leaves no bound name behind.
	    if (nameReserved)  NamingServices.getInstance().deregister(nodeId);
            throw new ModelException.InternalError("Out of memory in creating model object: "
                        + nodeId, oomEx);
        } catch (Exception ex) {
	    if (nameReserved)  NamingServices.getInstance().deregister(nodeId);
            throw new ModelException.InternalError("Error in creating model object: "
                        + nodeId, ex);
        }
    }

    public static void delete(String nodeId, SecInfo secInfo)
	    throws NamingException, ModelException {
	getInstance().deleteObject(nodeId, secInfo);
    }
    public void deleteObject(String nodeId, SecInfo secInfo)
	    throws NamingException, ModelException {
	deleteObject(nodeId, secInfo, null);
    }
    public void deleteObject(String nodeId, SecInfo secInfo, Comparator comparator)
	    throws NamingException, ModelException {
	logActivity("Going to delete object " + nodeId);
	// The prepare pass finishes over the whole subtree before any onDelete runs: for "a" with
	// child "b", the order is prepare b, prepare a, then delete b, deregister b, delete a,
	// deregister a.
	deleteObject(nodeId, secInfo, true, comparator);
	deleteObject(nodeId, secInfo, false, comparator);
	logActivity("Done deleting object " + nodeId);
    }
    private void deleteObject(String nodeId, 
	    SecInfo secInfo, 
	    boolean prepare, Comparator comparator)
	    throws NamingException, ModelException {
	try {
	    String[] children = NamingServices.getInstance().
		listChildren(nodeId, secInfo);
	    // Only the top call sorts; recursive calls pass a null comparator, so deeper levels keep
	    // listChildren order.
	    if (comparator != null && children != null) {
		Arrays.sort(children, comparator);
		System.out.println("Sorted children to delete: " +
			Arrays.asList(children));
	    }
	    if (children != null && children.length > 0) {
		if (isDebugEnabled()) 
		    debug("Object to delete has children: " +
			    Arrays.asList(children));
		for (int i=0; i<children.length; i++) {
		    // Children are deleted before their parent, each at parent id plus "/" plus the child
		    // name.
		    deleteObject(nodeId + "/" + children[i],
			    secInfo, prepare, null);
		}
	    }

	    ModelObject obj = NamingServices.getInstance().lookup(nodeId);
	    if (prepare) {
		obj.onPrepareDelete();
	    } else {
		// Called back first, then deregistered in this module
		obj.onDelete(secInfo);
	    }
	    if (isDebugEnabled()) 
		debug("Done " + (prepare ? "prepare" : "") 
			+ " deletion for <" + nodeId + ">.");
	} catch (NameNotFoundException ex) {
	    // Errors are logged rather than thrown, so siblings and the parent still proceed.
	    warning("Name does not exist: " + MgmtTreeUtil.getLeafId(nodeId));
	} catch (Exception ex) {
	    warning("Error in deleting model object "  + nodeId 
		    + ": " + ex);
	}

	try {
	    // This runs even when the block above failed, so in the second pass a node whose onDelete
	    // threw is still deregistered if its name remains bound.
	    if (!prepare) {
		// Deregister after the delete callback has been called.
		if (NamingServices.getInstance().exists(nodeId)) {
		    NamingServices.getInstance().deregister(nodeId);
		}
	    }
	} catch (NamingException ex) {
	    // Deregistration failures are only logged as a warning.
	    warning("Failed to deregister with naming service for " 
		    + nodeId + ": " + ex.getMessage());
	}
    }

    public void cloneObject(String srcId, String dstId, 
	    	String targetClassName, SecInfo secInfo)
	    throws NamingException, ModelException {
	logActivity("Clone object from <" + srcId + "> to <"
		+ dstId + ">." );
	ModelObject srcObj = NamingServices.getInstance().
	    	lookup(srcId);
	String cn = targetClassName;
	// Without a target class, the destination gets the source's runtime class.
	if (cn == null) cn = srcObj.getClass().getName();
	createObject(cn, dstId, null, secInfo);
	// Only the top object is created here, so each destination child must already be registered by
	// the time it is looked up below, for example by its parent's dupConfig.
	dupObjectConfig(srcId, dstId, secInfo);
	logActivity("Doen clone object.");
    }
    public void dupObjectConfig(String srcId, String dstId, SecInfo secInfo)
	    throws NamingException, ModelException {
	ModelObject srcObj = NamingServices.getInstance().
	    	lookup(srcId);
	ModelObject dstObj = NamingServices.getInstance().
	    	lookup(dstId);
	dstObj.dupConfig(srcObj, secInfo);
	String[] children = NamingServices.getInstance().
		listChildren(srcId, secInfo);
	// Leaf nodes return here, so postDupConfig is called only on nodes that have children.
	if (children == null || children.length == 0) return;
	debug("Clone listed all children: " + Arrays.asList(children));
	for (int i=0; i<children.length; i++) {
	    String childSrcId = srcId + "/" + children[i];
	    String childDstId = dstId + "/" + children[i];
	    dupObjectConfig(childSrcId, childDstId, secInfo);
	}
	// Runs after every descendant has been copied.
	dstObj.postDupConfig(srcObj, secInfo);
    }
}
