/*
 * Thin forwarding layer: delete, create, listNode, notifyID, waitForAttach and attachedAlready
 * fetch doe.getObjectManager() on each call and pass arguments straight through, while
 * localAttachNotifyID goes to the DOE itself. Construction records the id, DOE and base, then logs
 * deprecation warnings with the constructing caller's stack trace when the doe.om.logDeprecated
 * system property is set. A static list is shared by all instances, read by getObjectManagers and
 * trimmed by finalize.
 */
package com.cisco.nm.dcm.cs.platform.doe.om;

import com.cisco.nm.dcm.cs.platform.doe.DOE;
import com.cisco.nm.dcm.cs.platform.log.Logger;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
   DEPRECATED!
*/
public class ObjectManager
{
    private String id;
    private DOE doe;
    private String base;
    /**
     * synchronizedList guards each single list call with the list's lock, so toArray in
     * getObjectManagers cannot interleave with the remove in finalize.
     */
    private static List omList = Collections.synchronizedList(new ArrayList());

    public static ObjectManager [] getObjectManagers()
    {
        // Passing a zero-length array lets toArray allocate one of the exact size with
        // ObjectManager element type, so the cast succeeds.
        return (ObjectManager []) omList.toArray(new ObjectManager[0]);
    }

    public ObjectManager(DOE doe, String id)
    {
        go(doe, id, null, null, null, null);
    }

    public ObjectManager(DOE doe, String id, String base, 
                         String rootType)
    {
        go(doe, id, base, null, null, rootType);
    }

    public void delete(String path) throws Exception
    {
        doe.getObjectManager().delete(path);
    }

    public void create(String path, String className, 
                       Object arg, Serializable userSecInfo)
        throws Exception
    {
        doe.getObjectManager().create(path, className, 
                                      arg, userSecInfo);
    }

    public String [] listNode(String path) throws Exception
    {
        return doe.getObjectManager().list(path);
    }

    public void notifyID(String id)
    {
        doe.getObjectManager().notifyID(id);
    }

    public void localAttachNotifyID(String id)
    {
        doe.setLocalAttachNotifyID(id);
    }

    public void attach(String toOM)
        throws IOException, ClassNotFoundException
    {
    }

    public void attach(String toOM, boolean force)
        throws IOException, ClassNotFoundException
    {

    }

    public void attach(String toOM, boolean force,
                       boolean noWait)
        throws IOException, ClassNotFoundException
    {

    }

    public void waitForAttach()
    {
        doe.getObjectManager().waitForAttach();
    }

    public boolean attachedAlready()
    {
        return doe.getObjectManager().attachedAlready();
    }

    public void detach()
        throws IOException, ClassNotFoundException
    {

    }

    public void stop()
    {
    }

    private void go(DOE doe, String id, String base, 
                    String className, Object arg,
                    String rootType)
    {
        this.id = id;
        this.doe = doe;
        this.base = base;
        // Boolean.getBoolean is true only when that system property equals true ignoring case, and
        // otherwise construction ends here without touching the DOE logger.
        if (!Boolean.getBoolean("doe.om.logDeprecated")) return;
        Logger logger = this.doe.logger();

        logger.warning("The class \"" 
                       + "com.inkra.mgmt.sys.om.ObjectManager"
                       + "\" has been deprecated (" + 0 + ")");
        logger.warning("   Please convert your code to using "
                       + "DOE.getObjectManager()");
        logger.warning("   Here is the stack trace for " 
                       + "your convenience");

        // Printing a fresh exception into a string captures the stack at construction time, which
        // shows the code that built this object.
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        (new Exception("dummy")).printStackTrace(pw);
        // Flushing before reading sw makes sure the PrintWriter's buffered output is included.
        pw.flush();

        logger.warning(sw.toString());
    }

    public void finalize()
    {
        omList.remove(this);
    }

    public String id()
    {
        return this.id;
    }
}
