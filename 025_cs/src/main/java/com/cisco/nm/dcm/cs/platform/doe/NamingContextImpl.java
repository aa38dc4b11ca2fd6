package com.cisco.nm.dcm.cs.platform.doe;

import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.AlreadyBound;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.CannotProceed;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.InvalidName;
import com.cisco.nm.dcm.cs.platform.doe.NamingContextPackage.NotFound;
import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.log.Logger;
import com.cisco.nm.dcm.cs.platform.log.LoggingService;
import com.cisco.nm.dcm.cs.platform.system.Container;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * This class is the implementation of the server side of the
 * Naming Context CORBA interface.
 */
public class NamingContextImpl implements NamingContextOperations {

    /**
     * All NamingContexts within this tree of NamingContext's share the following
     * common data.
     */
    private static class CommonTreeData {
        OrbManager orbMgr;
        LoggingService logger;
        NamingServiceServer.Stats stats;
    }

    /**
     * should be called before any context is instantiated,
     * since each context reads the default logger id when it is constructed.
     * @param loggerId The loggerId
     */
    public static void defaultLoggerId(String loggerId) {
        defaultLoggerId = loggerId;
    }
    
    /**
     * Returns the default loggerId for instances of this class.
     *
     * @return String The defaultLoggerId
     */
    public static String defaultLoggerId() {
        return defaultLoggerId;
    }

    /**
     * constructor
     * @param orbMgr The OrbManager
     * @param stats The Stats object
     */
    public NamingContextImpl(OrbManager orbMgr, NamingServiceServer.Stats stats) {
        treeData  = new CommonTreeData();
        treeData.orbMgr   = orbMgr;
        treeData.logger   = Logger.getLogger(defaultLoggerId);
        treeData.stats    = stats;
    }

    /**
     * Binds given naming context to this context, but only in-memory, no persistency. 
     * If parent contexts do not exist on the path, create them
     * @param name The Name
     * @param ncObj The NamingContext
     * @param createMiddleNodes boolean
     * @exception InvalidName The InvalidName
     * @exception AlreadyBound The AlreadyBound
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     */    
    public void bindContext(String[] name, org.omg.CORBA.Object ncObj, boolean createMiddleNodes)
        throws // Resolving an invalid name
               // ---------------------------
               InvalidName,
               // binding an already bound cnc
               // ----------------------------
               AlreadyBound,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding bind fails
               // ---------------------
               CannotProceed {
        bindRebindContext(name, NamingContextHelper.narrow(ncObj), false, createMiddleNodes);
    }

    void bindContext(String[] name, NamingContext ncObj, boolean createMiddleNodes)
        throws // Resolving an invalid name
               // ---------------------------
               InvalidName,
               // binding an already bound cnc
               // ----------------------------
               AlreadyBound,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding bind fails
               // ---------------------
               CannotProceed {
        bindRebindContext(name, ncObj, false, createMiddleNodes);
    }

    /**
     * Binds given naming context to this context, but only in-memory, no persistency.
     * If an object is already bound with the given name for this context,
     * rebind succeeds (overwrites the existing binding)
     * If parent contexts do not exist on the path, create them
     * @param name The Name
     * @param ncObj The NamingContext
     * @param createMiddleNodes boolean
     * @exception InvalidName The InvalidName
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     */        
    public void rebindContext(String[] name, org.omg.CORBA.Object ncObj, boolean createMiddleNodes)
        throws InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding bind fails
               // ---------------------
               CannotProceed {
        try {
            bindRebindContext(name, NamingContextHelper.narrow(ncObj), true, createMiddleNodes);
        } catch (AlreadyBound ex) {
            // cannot happen
            ex.printStackTrace();
        }
    }

    void rebindContext(String[] name, NamingContext ncObj, boolean createMiddleNodes)
        throws InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding bind fails
               // ---------------------
               CannotProceed {
        try {
            bindRebindContext(name, ncObj, true, createMiddleNodes);
        } catch (AlreadyBound ex) {
            // cannot happen
            ex.printStackTrace();
        }
    }

    /**
     * Creates a new context and binds it to this context.
     * @param name The Name
     * @param createMiddleNodes boolean
     * @exception InvalidName The InvalidName
     * @exception AlreadyBound The AlreadyBound
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     */        
    public void addContext(String[] name, boolean createMiddleNodes)
        throws InvalidName,
               // binding an already bound cnc
               // ----------------------------
               AlreadyBound,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding bind fails
               // ---------------------
               CannotProceed {
        bindRebindContext(name, null, false, createMiddleNodes);
    }
    
    public void rebindCorbaObj(String[] name, org.omg.CORBA.Object obj, boolean createMiddleNodes)
        throws InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding bind fails
               // ---------------------
               CannotProceed {
        try {
            bindRebindCorbaObj(name, obj, true, createMiddleNodes);
        } catch (AlreadyBound ex) {
            // cannot happen
            ex.printStackTrace();
        }        
    }
    
    /**
     * Binds a CORBA object to a name in this context
     * if an object is already bound with the given name
     * for this context, binding fails.  It is needed to
     * unbind first and then bind.
     * @param name The Name
     * @param obj The CORBA Object
     * @param createMiddleNodes boolean
     * @exception AlreadyBound The AlreadyBound
     * @exception InvalidName The InvalidName
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     */        
    public void bindCorbaObj(String[] name, org.omg.CORBA.Object obj, boolean createMiddleNodes)
        throws // binding an already bound object
               // ---------------------------------
               AlreadyBound,
               InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding bind fails
               // ---------------------
               CannotProceed {
        bindRebindCorbaObj(name, obj, false, createMiddleNodes);
    }

    // the classes that createLocalObj's argument and security info are made of
    private static final ObjectInputFilter ARG_CLASSES = ObjectInputFilter.Config.createFilter("com.cisco.**;java.**;!*");

    private static Object deSerialize(byte[] data) {
        if (data == null) return null;
        try {
            ByteArrayInputStream is = new ByteArrayInputStream(data);
            ObjectInputStream in = new ObjectInputStream(is);
            in.setObjectInputFilter(ARG_CLASSES);
            Object o = in.readObject();
            return o;
        } catch (Exception  ex) {
            ex.printStackTrace();
            throw new IllegalArgumentException("could not deserialize data: " + ex);
        }
    }
    

    /**
     * assign a local object in-memory to this context and all its
     * parent contexts, no persistency.
     * @param name The Name of the local object
     * @exception InvalidName The InvalidName
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     */       
    public void assignBase(String[] name)
        throws InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding bind fails
               // ---------------------
               CannotProceed {
    	
        if (name.length == 0) {
            //  -------------------
            // end of name reached
            //  -------------------
            // bind the local object
            if (localObj != null)
                // object already assigned
                return;
            localObj = new OMDummyObject();
            return;
        }
        //  ------------------------------------
        // find next naming context in hierarchy
        //  ------------------------------------
        NamingContextOperations nc = getNextNC(name);

        //  ------------------------
        // forward request to child
        //  ------------------------
        String[] rest = getRestName(name);
        nc.assignBase(rest);

        if (localObj != null)
            // object already assigned
            return;
        localObj = new OMDummyObject();
    }

    /**
     * Creates a local object in-memory and binds it to this context.
     * If parent contexts do not exist on the path, create them.
     * @param name The Name of local object
     * @param className The class Name
     * @param arg The argument
     * @param createMiddleNodes boolean
     * @param path String
     * @param userSecInfo byte[]
     * @exception AlreadyBound The AlreadyBound
     * @exception InvalidName The InvalidName
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     */        
    public void createLocalObj(String[] name, String className, byte[] arg,
                               boolean createMiddleNodes, String path,
                               byte[] userSecInfo)
        throws AlreadyBound,
               InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding bind fails
               // ---------------------
               CannotProceed {

        if (treeData.logger.isLogEnabled(Level.Verbose)) {
            treeData.logger.verbose("NamingContextImpl::createLocalObject: " +
                                    "binding "
                                    + print(name) 
                                    + " : createMiddleNodes :" 
                                    + createMiddleNodes
                                    + " : className:"
                                    + className
                                    + "argument : "
                                    + arg);
        }
        
        if (name.length > 0 && localObj == null && !laxCreateLocal) {
            if (treeData.logger.isLogEnabled(Level.Debug) ) {
                treeData.logger.debug("NamingContextImpl.createLocalObject: NotFound:" 
                                      + path + " " + print(name));
            }
            throw new NotFound("path does not exist");
        }
        if (name.length > 0 && localObj == null && laxCreateLocal) {
            localObj = new OMDummyObject();
        }
        if (name.length == 0) synchronized (this) {
            //  -------------------
            // end of name reached
            //  -------------------
            // bind the local object
            if (localObj != null && !(localObj instanceof OMDummyObject)) { 
                if (treeData.logger.isLogEnabled(Level.Debug) ) {
                    treeData.logger.debug("NamingContextImpl::createLocalObject: AlreadyBound");
                }
                throw new AlreadyBound();
            }
            Object previous = localObj;
            try {
                DOE_UserSecurityTable.putUserData(deSerialize(userSecInfo));
                if (localObj != null) {
                    treeData.stats.deltaDeleteLocalObjectCount(1);
                }
                localObj = new OMDummyObject();
                localObj = createLocalObject(className, path, deSerialize(arg));
                treeData.stats.deltaCreateLocalObjectCount(1);
                return;
            }
            catch (Exception ex) {
                localObj = previous;
                treeData.logger .warning("NamingContextImpl: bindLocal Object: " +
                                         "could not create local object " + ex);
                throw new CannotProceed(ex + "");
            }
        }

        InternalBinding ib;
        synchronized (bindings) { 
             //  -------------------------------------------
             // lookup next path element to find child or root of child (ib==null)
             //  -------------------------------------------
             CIPString lookup  = new CIPString(name[0]);
             ib = (InternalBinding)bindings.get(lookup);

             if (ib == null) {
                 if (!createMiddleNodes && name.length>1) { 
                      if (treeData.logger.isLogEnabled(Level.Debug) ) {
                          treeData.logger.debug("NamingContextImpl::createLocalObject : " +
                                                "Not Found " + name[0]);
                      }
                      throw new NotFound();
                  }
                  //  ---------------
                  // create middle nodes as necessary
                  //  ---------------
                  ib = bindNewImmediateContext(lookup);
             }
        }
        
        //  ----------------
        // forward to child
        //  ----------------
        String[] rest = new String[name.length-1];
        System.arraycopy(name, 1, rest, 0, rest.length);
        NamingContextOperations nc = ib.getNamingContext();
        if (treeData.logger.isLogEnabled(Level.Verbose)) {
            treeData.logger.verbose("NamingContextImpl::createLocalObject: " +
                                    "Forwarding to child");
        }
        nc.createLocalObj(rest, className, arg, createMiddleNodes, path, userSecInfo);
    }
    /**
     * resolve a corba obj reference
     * @param name The Name of corbalObject
     * @exception InvalidName The InvalidName
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     * @return org.omg.CORBA.Object
     */    
    public org.omg.CORBA.Object resolveCorbaObj(String[] name)
        throws // invalid name
               // ------------
               InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding resolve fails
               // ------------------------
               CannotProceed {
        
        if (treeData.logger.isLogEnabled(Level.Verbose)) {
            treeData.logger.verbose("NamingContextImpl: resolving :" + print(name));
        }
        if (name.length == 0) {
            if (corbaObj == null) {
                if (treeData.logger.isLogEnabled(Level.Debug)) {
                    treeData.logger.debug("Node does not have a corba object");
                }
                throw new NotFound("Node does not have a corba object");
            }
            return corbaObj;
        }
        CIPString lookup  = new CIPString(name[0]);
        InternalBinding ib = (InternalBinding)bindings.get(lookup);
        if (ib == null) {
            if (treeData.logger.isLogEnabled(Level.Debug)) {
                treeData.logger.debug("NamingContextImpl::Resolve : " +
                                      "MissingNode" + name[0]);
            }
            throw new NotFound("Missing node:"+ name[0]);
        }
        
        String[] rest = new String[name.length-1];
        System.arraycopy(name, 1, rest, 0, rest.length);
        NamingContextOperations nc = ib.getNamingContext();
        if (treeData.logger.isLogEnabled(Level.Verbose)) {
            treeData.logger.verbose("NamingContextImpl:: resolve " +
                                    ":Forwarding the request to child " + name[0]);
        }
        return nc.resolveCorbaObj(rest);
    }
    /**
     * resolve a naming context relative to this one
     * @param name The relative Name
     * @exception InvalidName The InvalidName
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     * @return org.omg.CORBA.Object
     */        
    public org.omg.CORBA.Object resolveContext(String[] name)
        throws // invalid name
               // ------------
               InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding resolve fails
               // ------------------------
               CannotProceed {

        if (treeData.logger.isLogEnabled(Level.Verbose)) {
            treeData.logger.verbose("NamingContextImpl::resolveContext :" +
                                    " Resolving "+print(name));
        }
        if (name.length==0) {
            //  -----------
            // invalid name
            //  -----------
            if (treeData.logger.isLogEnabled(Level.Verbose)) {
                treeData.logger.verbose("NamingContextImpl:: resolveContext: " +
                                        "InvalidName(name length is 0)");
            }
            throw new InvalidName();
        }
        CIPString lookup  = new CIPString(name[0]);
        InternalBinding ib = (InternalBinding)bindings.get(lookup);
        if (ib == null) {
            if (treeData.logger.isLogEnabled(Level.Verbose)) {
                treeData.logger.verbose("NamingContextImpl:: resolveContext: " +
                                        "Not Found :" +":" +name[0]);
            }
            throw new NotFound();
        }

        if (name.length==1) {
            NamingContextOperations nc = ib.getNamingContext();
            try {
                return (org.omg.CORBA.Object)nc;
            }
            catch (Exception e) {
                System.out.println("XXXXXXXXXXXXXXXXXXXXXXX");
                e.printStackTrace();
                throw new CannotProceed(e+"");
            }
        }
        //  ----------------
        // forward to child
        //  ----------------
        String[] rest = new String[name.length-1];
        System.arraycopy(name, 1, rest, 0, rest.length);
        NamingContextOperations nc = ib.getNamingContext();

        if (treeData.logger.isLogEnabled(Level.Verbose)) {
            treeData.logger.verbose("NamingContextImpl:: resolveContext: " +
                                   "Forward to child ");
        }
        return nc.resolveContext(rest);
    }

    /**
     * checks if a relative context exists in this context
     * @param name The relative Name
     * @exception InvalidName The InvalidName
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     */        
    public void checkContext(String[] name)
        throws // invalid name
               // ------------
               InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding resolve fails
               // ------------------------
               CannotProceed {

        if (treeData.logger.isLogEnabled(Level.Verbose)) {
            treeData.logger.verbose("NamingContextImpl::existsContext : " +
                                   "Checking" + print(name));
        }
        if (name.length==0) {
            //  -----------
            // invalid name
            //  -----------
            if (treeData.logger.isLogEnabled(Level.Verbose)) {
                treeData.logger.verbose("NamingContextImpl:: existsContext: " +
                                        "InvalidName(name length is 0)");
            }
            throw new InvalidName();
        }
        CIPString lookup  = new CIPString(name[0]);
        InternalBinding ib = (InternalBinding)bindings.get(lookup);
        if (ib == null) {
            if (treeData.logger.isLogEnabled(Level.Verbose)) {
                treeData.logger.verbose("NamingContextImpl:: existsContext: " +
                                        "Not Found :" +":" +name[0]);
            }
            throw new NotFound();
        }

        if (name.length==1) {
            return;
        }
        //  ----------------
        // forward to child
        //  ----------------
        String[] rest = new String[name.length-1];
        System.arraycopy(name, 1, rest, 0, rest.length);
        NamingContextOperations nc = ib.getNamingContext();

        if (treeData.logger.isLogEnabled(Level.Verbose)) {
            treeData.logger.verbose("NamingContextImpl:: resolveContext: " +
                                   "Forward to child ");
        }
        nc.checkContext(rest);
    }

    /**
     * lists local objects below (including) a relative context in this
     * context
     * @param name The relative Name
     * @return String[]
     */    
    public String[] listLocal(String[] name)
        throws InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding list fails
               // ---------------------
               CannotProceed {
        return listLocalObjs(name);
    }

    /**
     * list contexts below (including) a relative context in this context
     * @param name The relative Name
     * @return String[]
     */        
    public String[] listContexts(String[] name)
        throws InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding list fails
               // ---------------------
               CannotProceed {

        if (name.length==0)
            return listChildrenWithCorbaObject();
        return getNextNC(name).listContexts(getRestName(name));
    }


    /**
     * lists all contextes below (including) a relative context in this
     * context containing / having along the path to it a local object
     * @param name The relative Name
     * @return String[]
     */    
    public String[] listLocalObjs(String[] name)
        throws InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding list fails
               // ---------------------
               CannotProceed {

        if (name.length==0) {
            String[] r=listChildrenWithLocalObject();
            return r;
        }
        return getNextNC(name).listLocalObjs(getRestName(name));
    }

    /**
     * lists all contextes below (including) a relative context in this
     * context
     * @param name The relative Name
     * @return String[]
     */    
    public String[] listCorbaObjs(String[] name)
        throws InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding list fails
               // ---------------------
               CannotProceed {
        
        // should give us all those CorbaObjs which are not immediate child contexts
        // also since our children are only named contexts
        // we give them all.
        if (name.length==0)
            return listAllChildren();
        
        // recursive call, dont check
        return getNextNC(name).listCorbaObjs(getRestName(name));
    }

    //   ---- utility routines -----

    private NamingContextOperations getNextNC(String[] name)
        throws NotFound {
        // calculate the key of the given next path element
        // and check if a naming context exists for the next path element
        // return the reference of the next naming context
        CIPString lookup  = new CIPString(name[0]);
        InternalBinding ib = (InternalBinding)bindings.get(lookup);
        if (ib == null) throw new NotFound();
        NamingContextOperations nc = ib.getNamingContext();

        return nc;
    }

    private String[] getRestName(String[] name) {
        String[] rest = new String[name.length -1];
        System.arraycopy(name, 1, rest, 0, rest.length);
        return rest;
    }

    // return all immediate children that have a CORBA object bound
    private String[] listChildrenWithCorbaObject() {
        Set entrySet = bindings.entrySet();
        Vector bindingList = new Vector();

        Iterator itr = new Vector(entrySet).iterator();
        int i=0;
        while(itr.hasNext()) {
            Map.Entry entry = (Map.Entry)itr.next();
            InternalBinding ib = (InternalBinding) entry.getValue();
            String[] s = new String[1];
            s[0] = ((CIPString)entry.getKey()).stringValue();
            try {
                if (resolveCorbaObj(s) != null) bindingList.add(s[0]);
            } catch (Exception e) {
                treeData.logger.warning("listChildrenWithCorbaObject: " + s[0] + ": " + e);
            }
        }

        return (String[])bindingList.toArray(new String[0]);
    }
     // return all children having CORBA objs (should skip the immediate
     // named contexts, but this causes a performance bottleneck. for now
     // we give them all)
     private String[] listAllChildren() {
         Set entrySet = bindings.entrySet();
         Vector bindingList = new Vector();

         Iterator itr = new Vector(entrySet).iterator();
         int i=0;
         while(itr.hasNext()) {
             Map.Entry entry = (Map.Entry)itr.next();
             InternalBinding ib = (InternalBinding) entry.getValue();
             String str=((CIPString)entry.getKey()).stringValue();
             bindingList.add(str);
         }

    return (String[])bindingList.toArray(new String[0]);
    }

    private String[] listChildrenWithLocalObject() {
        Set entrySet = bindings.entrySet();
        Vector localObjectChildren = new Vector();
        Iterator itr = new Vector(entrySet).iterator();
        int i=0;
        while(itr.hasNext()) {
            Map.Entry entry = (Map.Entry)itr.next();
            InternalBinding ib = (InternalBinding) entry.getValue();
            String[] s = new String[1];
            s[0] = ((CIPString)entry.getKey()).stringValue();
            try {
                if (hasLocalObj(s)) localObjectChildren.add(s[0]);
           } catch (Exception e) {
                // should never happen
               treeData.logger.warning("listChildrenWithLocalObject: " + s[0] + ": " + e);
            }
        }
         return (String[])localObjectChildren.toArray(new String[0]);
    }
    
    private boolean hasAtLeastOneChildWithLocalObject() {
        Set entrySet = bindings.entrySet();
        Iterator itr = entrySet.iterator();
        int i=0;
        while(itr.hasNext()) {
             Map.Entry entry = (Map.Entry)itr.next();
             InternalBinding ib = (InternalBinding) entry.getValue();
             String[] s = new String[1];
             s[0] = ((CIPString)entry.getKey()).stringValue();
             try {
                 if (hasLocalObj(s)) return true;
             } catch (Exception e) {
                 // should never happen
                 treeData.logger.warning("hasAtLeastOneChildWithLocalObject: " + s[0] + ": " + e);
             }
         }
         return false;
     }

    private void bindRebindContext(String[] name, NamingContext ncObj, boolean rebind,
               boolean createMiddleNodes) throws InvalidName, AlreadyBound,
               NotFound, CannotProceed {

        if (treeData.logger.isLogEnabled(Level.Verbose)) {
            treeData.logger.verbose("NamingContextImpl:: BindRebindContext " +
                                    ": binding "
                                    + print(name) + "; rebind : " + rebind +
                                    " :createMiddleNodes :" 
                                    + createMiddleNodes);
        }

        if (name.length == 0) {
            // name to be ended in a naming context
            // ------------------------------------

            if (treeData.logger.isLogEnabled(Level.Verbose) ) {
                treeData.logger.verbose("NamingContextImpl:: BindRebindContext"
                                        +":InvalidName");
            }
            throw new InvalidName();
        }


        InternalBinding ib;
        synchronized (bindings) { 
            //  -------------------------------------------
            // lookup next path element to find child or root of child (ib==null)
            //  -------------------------------------------
            CIPString lookup  = new CIPString(name[0]);
            ib = (InternalBinding)bindings.get(lookup);
            
            if (name.length==1) {
                //  ------------------------------
                // bind to immediate parent here
                //  ------------------------------
                if (ib != null) {
                    if (!rebind) {
                        if (treeData.logger.isLogEnabled(Level.Verbose) ) {
                            treeData.logger.verbose("NamingContextImpl::BindRebindContext:"
                                                    +"Alreadybound");
                        }
                        throw new AlreadyBound();
                    }
                    ib.setNamingContext(ncObj);
                    treeData.stats.deltaBindContextCount(1);
                    treeData.stats.deltaUnbindContextCount(1);
                    
                    return;
                }
                ib=new InternalBinding(ncObj);
                bindings.put(lookup, ib);
                if (treeData.logger.isLogEnabled(Level.Verbose) ) {
                    treeData.logger.verbose("NamingContextImpl::BindRebindContext:"
                                            +"Bound Successfully");
                }
                treeData.stats.deltaBindContextCount(1);
                return;
            }
            
            if (ib == null) {
                if (!createMiddleNodes) {
                    if (treeData.logger.isLogEnabled(Level.Verbose) ) {
                        treeData.logger.verbose("NamingContextImpl:: BindRebindContext:"
                                                +"NotFound " + name[0]);
                    }
                    throw new NotFound();
                }
                ib = bindNewImmediateContext(lookup);
            }
        } // synchronized
    
        //  ----------------
        // forward to child
        //  ----------------
        String[] rest = new String[name.length-1];
        System.arraycopy(name, 1, rest, 0, rest.length);
        NamingContextOperations nc = ib.getNamingContext();

        if (treeData.logger.isLogEnabled(Level.Verbose)) {
            treeData.logger.verbose("NamingContextImpl:: BindRebindContext:"+
                                   "Forwarding to child");
        }
        if (rebind)
            nc.rebindContext(rest, ncObj, createMiddleNodes);
        else
            nc.bindContext(rest, ncObj, createMiddleNodes);
    }

    private InternalBinding bindNewImmediateContext(CIPString name) {
        InternalBinding ib=new InternalBinding(null);
        bindings.put(name, ib);
        return ib;
    }

    /**
     * deletes the local object at the given relative name
     * @param name The Name of local object
     * @exception InvalidName The InvalidName
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     */        
    public void deleteLocalObj(String[] name)
        throws // invalid name
               // ------------
               InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding delete fails
               // ---------------------
               CannotProceed {

        if (name.length==0) {
            //  -------------------
            // end of name reached
            //  -------------------
            // delete the local object
            if (hasAtLeastOneChildWithLocalObject()) {
                throw new CannotProceed("Path not empty");
            }
                
            if (localObj == null)
                // object not bound
                throw new NotFound();
            localObj=null;
            treeData.stats.deltaDeleteLocalObjectCount(1);
            return;
        }
        //  ------------------------------
        // forward to find parent node here
        //  ------------------------------
        InternalBinding ib = getInternalBinding(name[0]);
        ib.getNamingContext().deleteLocalObj(getRestName(name));
    }

    /**
     * returns the local object at the given relative name
     * @param name The Name of local Object
     * @exception InvalidName The InvalidName
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     * @return Object
     */        
    public Object getLocalObj(String[] name)
        throws // invalid name
               // ------------
               InvalidName,
               // object not found
               // ------------
               NotFound,
               // context does not exist
               // ------------------------
               CannotProceed {

        if (name.length==0) {
            //  -------------------
            // end of name reached
            //  -------------------
            // return the local object
            synchronized (this) {
                if (localObj == null)
                    // object not bound
                    throw new NotFound("no local object");
                if (localObj instanceof OMDummyObject) {
                    throw new NotFound("no local object");
                }
                return localObj;
            }
        }

        InternalBinding ib;
        //  ----------------------------------------
        // try lookup first path element in hierarchy
        //  ----------------------------------------
        ib = getInternalBinding(name[0]);

        NamingContextImpl nci = ib.getNamingContextImpl();
        if (nci == null) {
            throw new CannotProceed("object is not local");
        }
        
        //  ------------------------
        // forward request to child
        //  ------------------------
        return nci.getLocalObj(getRestName(name));
    }

    /**
     * checks if a local Object exists
     * @param name The relative Name;
     * @exception InvalidName The InvalidName
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     * @return boolean
     */        
    public boolean hasLocalObj(String[] name)
        throws // invalid name
               // ------------
               InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding resolve fails
               // ------------------------
               CannotProceed {
        
        if (name.length==0) {
            //  -------------------
            // end of name reached
            //  -------------------
            // return the existence of the local object
            if (!hasLocalObj()) {
                return false;
            }
            return true;
        }
        //  ----------------------------------------
        // try to lookup first path element in hierarchy
        //  ----------------------------------------
        InternalBinding ib;
        ib = getInternalBinding(name[0]);
        
        //  ------------------------
        // forward request to child
        //  ------------------------
        return ib.getNamingContext().hasLocalObj(getRestName(name));
    }

    private static boolean omDummyObjectEquivalentToNull =
        Boolean.getBoolean("doe.om.dummyObjectEquivalentToNull");
    
    private boolean hasLocalObj() {
        if (localObj == null) {
            return false;
        }
        if (localObj instanceof OMDummyObject && omDummyObjectEquivalentToNull) {
            //if hasLocalObj() is used in observed stack the dummy object will appear
            //for implementation objects which it must not
            return false;
        }
        //either we dont care about the dummy object or we dont have one
        return true;
    }

    /**
     * The unbindCorbaObj routine
     * @param name The Name
     * @exception InvalidName The InvalidName
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     */        
    public void unbindCorbaObj(String[] name)
        throws // invalid name
               // ------------
               InvalidName,
               // forwarding lookup fails
               // ------------------------
               NotFound,
               // forwarding delete fails
               // ---------------------
               CannotProceed {

        if (name.length==0) {
            //  -------------------
            // end of name reached
            //  -------------------
            // delete the CORBA object
            if (corbaObj == null)
                // object not bound
                throw new NotFound();
            corbaObj = null;
            return;
        }
        //  ------------------------------
        // forward to find parent node here
        //  ------------------------------
        InternalBinding ib =getInternalBinding(name[0]);
        ib.getNamingContext().unbindCorbaObj(getRestName(name));
    }

    /**
     * removes a relative naming context in this context
     * @param name The Name
     * @exception InvalidName The InvalidName
     * @exception NotFound The NotFound
     * @exception CannotProceed The CannotProceed
     */        
    public void unbindContext(String[] name)
        throws // invalid name
               // ------------
               InvalidName,
               // missing name component
               // ----------------------
               NotFound,
               // forwarding delete fails
               // ---------------------
               CannotProceed {

        if (name.length == 0) throw new InvalidName();
        InternalBinding ib = getInternalBinding(name[0]);
        
        if (name.length==1) {
            bindings.remove(new CIPString(name[0]));
            return;
        }
        
        ib.getNamingContext().unbindContext( getRestName(name) );
        return;
    }

    private InternalBinding getInternalBinding(String name) throws NotFound
    {
        CIPString lookup  = new CIPString(name);
        InternalBinding ib = (InternalBinding)bindings.get(lookup);
        if (ib == null) {
            if (treeData.logger.isLogEnabled(Level.Verbose)) {
                treeData.logger.verbose("NamingContextImpl: NotFound " + name);
            }
            throw new NotFound("Missing node:"+ name);
        }
        return ib;
    }
    
    
    private void bindRebindCorbaObj(String[] name, org.omg.CORBA.Object obj,
            boolean rebind, boolean createMiddleNodes) throws AlreadyBound,
            InvalidName, NotFound, CannotProceed {
        if (treeData.logger.isLogEnabled(Level.Verbose)) {
            treeData.logger.verbose("NamingContextImpl:: BindRebind : " +
                                   "binding "
                                   + print(name) 
                                   + "; rebind : " 
                                   + rebind 
                                   + " :createMiddleNodes :"
                                   + createMiddleNodes);
        }
        
        if (name.length == 0) {
            //  ---------------------
            // end of name is reached
            //  ---------------------
            if (corbaObj != null && !rebind) {
                if (treeData.logger.isLogEnabled(Level.Debug)) {
                    treeData.logger.debug("NamingContextImpl:: " +
                                          "BindRebind: AlreadyBound");
                }
                throw new AlreadyBound();
            }
            if (corbaObj != null)
                treeData.stats.deltaUnbindCorbaObjectCount(1);
            treeData.stats.deltaBindCorbaObjectCount(1);
            corbaObj=obj;
            return;
        }
        InternalBinding ib;
        synchronized (bindings) {
            //  --------------------------------------------
            // lookup next path element to find child or root of child (ib==null)
            //  --------------------------------------------
            CIPString lookup  = new CIPString(name[0]);
            ib = (InternalBinding)bindings.get(lookup);
            
            if (ib == null) {
                if (!createMiddleNodes && name.length > 1) {
                    if (treeData.logger.isLogEnabled(Level.Debug)) {
                        treeData.logger.debug("NamingContextImpl::" +
                                              " BindRebind: Not Found " + name[0]);
                    }
                    throw new NotFound();
                }
                ib = bindNewImmediateContext(lookup);
            }
        }
        //  ----------------
        // forward to child
        //  ----------------
        String[] rest = new String[name.length -1];
        System.arraycopy(name, 1, rest, 0, rest.length);
        NamingContextOperations nc = ib.getNamingContext();
        if (treeData.logger.isLogEnabled(Level.Verbose)) {
            treeData.logger.verbose("NamingContextImpl:: BindRebind:" + 
                                   "Forwarding to child");
        }
        if (rebind) nc.rebindCorbaObj(rest, obj, createMiddleNodes);
        else nc.bindCorbaObj(rest, obj, createMiddleNodes);
    }

    private Object createLocalObject(String className, String path, Object arg) throws Exception {
        Object obj = null;

        if (!className.startsWith("com.cisco."))
            throw new Exception("class \"" + className + "\" is not one of the server's own");
        Class c = Class.forName(className);
        Constructor[] ctors = c.getConstructors();
        Object[] args = { path, arg };
        Constructor ctor = null;
        Exception lastEx = null;

        for (int i = 0; i < ctors.length; i++) {
            Class[] paramTypes = ctors[i].getParameterTypes();
            if (paramTypes.length == 2 && paramTypes[0] == String.class) {
                //invoke CTOR
                try {
                    obj = ctors[i].newInstance(args);
                    break;
                } catch (InvocationTargetException ex) {
                    String nl = System.getProperty("line.separator");
                    treeData.logger.warning("createLocalObject: InvocationTargetException: " +
                                    className + " " + path + " " + arg + nl +
                                    ex.getTargetException() + nl + toString(ex.getTargetException()));

                    try {
                        throw ex.getTargetException();
                    } catch (OutOfMemoryError exoom) {
                        Container.getInstance()
                            .halt("DOE ran out of memory on creating " +
                                  "local object: " + className + " " + path);
                    } catch (Throwable exother) {
                    }
                    lastEx=ex;
                } catch (Exception ex) {
                    lastEx = ex;
                }
            }
        }
        if (obj == null) {
            if (lastEx == null) throw new Exception("no suitable CTOR found for class \"" +
                                                    className + "\"");
            throw new Exception("could not create class \"" +
                                className + "\": " + lastEx);
        }
        return obj;
    }

    private static String toString(Throwable e) {
        StringWriter sw = new StringWriter();
        PrintWriter  pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }
    
    /**
     * joins the name components with "/" for logging
     * @param list The String Array
     * @return String
     */        
    private static String print(String[] list) {
        if (list == null) return null;

        StringBuffer out = new StringBuffer();
        for (int i=0; i<list.length; i++) {out.append(list[i]);
            if (i<list.length-1) out.append("/");
        }
        return out.toString();
    }

    private class InternalBinding {

        InternalBinding(NamingContextOperations namingContext) {
            setNamingContext(namingContext);
        }

        void setNamingContext(NamingContextOperations namingContext) {
            nc = namingContext;
            nci = null;
            if (nc == null) {
                try {
                    NamingContextImpl nci = new NamingContextImpl(treeData.orbMgr,
                                                                  treeData.stats);
                    nc = (NamingContextOperations)treeData.orbMgr.activate(NamingContext.class, nci);
                    this.nci = nci;
                } catch (OrbManager.Exception e) {
                    throw new Error(""+e);
                }
            }
        }

        NamingContextOperations getNamingContext() {
            return nc;
        }

        NamingContextImpl getNamingContextImpl() {
            return nci;
        }
        
        private NamingContextOperations nc  = null;
        private NamingContextImpl       nci = null;
    } // InternalBinding

    public NamingServiceServer.Stats getStats() {
        return treeData.stats;
    }

    private static String defaultLoggerId = "";
    private CommonTreeData  treeData;
    private Hashtable       bindings    = new Hashtable();
    private org.omg.CORBA.Object corbaObj;
    private Object localObj;

    private static boolean laxCreateLocal =
        Boolean.getBoolean("doe.laxCreateLocal");
}
