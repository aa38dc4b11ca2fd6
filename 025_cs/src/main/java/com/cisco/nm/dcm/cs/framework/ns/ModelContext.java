package com.cisco.nm.dcm.cs.framework.ns;

import com.cisco.nm.dcm.cs.framework.base.ModelException;
import com.cisco.nm.dcm.cs.framework.base.ModelObject;
import com.cisco.nm.dcm.cs.framework.base.SysNodeBase;
import com.cisco.nm.dcm.cs.framework.persist.rmo.RmoEntryPO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * The tree of model object names, "/" being the root: each name holds a NameEntry, reserved
 * first and then bound to its object; an object restored from the store is loaded on its first
 * lookup. A name can be reserved only under an existing parent.
 */
class ModelContext extends SysNodeBase {

    private final Map<String, NameEntry> entries = new TreeMap<String, NameEntry>();

    ModelContext() {
        super("/NamingService");
        entries.put("/", new NameEntry("/"));
    }

    private static String parentOf(String name) {
        int idx = name.lastIndexOf('/');
        return idx <= 0 ? "/" : name.substring(0, idx);
    }

    private static String leafOf(String name) {
        return name.substring(name.lastIndexOf('/') + 1);
    }

    private NameEntry entry(String name) throws NameNotFoundException {
        NameEntry e = entries.get(name);
        if (e == null)
            throw new NameNotFoundException(name);
        return e;
    }

    /** Restores the entry of a name from its stored row. */
    synchronized void update(String name, RmoEntryPO po) {
        NameEntry e = entries.get(name);
        if (e == null) {
            e = new NameEntry(leafOf(name));
            entries.put(name, e);
        }
        e.update(po);
        NsUtil.putNodeId(e.getPrimaryKey(), "/".equals(name) ? "" : name);
    }

    synchronized NameEntry reserve(String name) throws NamingException {
        NameEntry known = entries.get(name);
        // The root stands from the start, unbound, so that the server can create its object.
        if ("/".equals(name) && known.className == null)
            return known;
        if (known != null)
            throw new NameAlreadyBoundException(name);
        NameEntry parent = entry(parentOf(name));
        NameEntry e = new NameEntry(leafOf(name));
        e.setParentKey(parent.getPrimaryKey());
        entries.put(name, e);
        return e;
    }

    /** Binds the object to its reserved name, or to a new name under an existing parent. */
    synchronized void bind(String name, ModelObject obj) throws NamingException {
        NameEntry e = entries.get(name);
        if (e == null)
            e = reserve(name);
        else if (e.isLoaded() && e.obj != obj)
            throw new NameAlreadyBoundException(name);
        e.setObj(obj);
        NsUtil.putNodeId(e.getPrimaryKey(), name);
    }

    synchronized void unbind(String name) throws NamingException {
        NameEntry e = entries.remove(name);
        if (e == null)
            throw new NameNotFoundException(name);
        NsUtil.removeNodeId(e.getPrimaryKey());
    }

    /** The object of the name, loaded from the store on its first lookup. */
    Object lookup(String name) throws NamingException {
        NameEntry e;
        synchronized (this) {
            e = entry(name);
        }
        try {
            e.loadObject(name);
        } catch (ModelException ex) {
            NamingException ne = new NamingException("Cannot load " + name + ": " + ex.getMessage());
            ne.setRootCause(ex);
            throw ne;
        }
        return e.obj;
    }

    synchronized boolean exists(String name) {
        return entries.containsKey(name);
    }

    /** Moves the name, and every name below it, to the new name. */
    synchronized void rename(String oldName, String newName) throws NamingException {
        entry(oldName);
        if (entries.containsKey(newName))
            throw new NameAlreadyBoundException(newName);
        NameEntry parent = entry(parentOf(newName));
        ArrayList<String> moved = new ArrayList<String>();
        for (String name : entries.keySet())
            if (name.equals(oldName) || name.startsWith(oldName + "/"))
                moved.add(name);
        for (String name : moved) {
            NameEntry e = entries.remove(name);
            String to = newName + name.substring(oldName.length());
            if (name.equals(oldName)) {
                e.setName(leafOf(newName));
                e.setParentKey(parent.getPrimaryKey());
            }
            entries.put(to, e);
            NsUtil.putNodeId(e.getPrimaryKey(), to);
        }
    }

    /** The names, within the node, of the node's children. */
    synchronized String[] listChildren(String name) throws NamingException {
        entry(name);
        String prefix = "/".equals(name) ? "/" : name + "/";
        ArrayList<String> children = new ArrayList<String>();
        for (String child : entries.keySet())
            if (child.startsWith(prefix) && child.length() > prefix.length()
                && child.indexOf('/', prefix.length()) < 0)
                children.add(child.substring(prefix.length()));
        return children.toArray(new String[children.size()]);
    }

    /** One line per name at and below the node. */
    synchronized String dump(String name) {
        StringBuffer sb = new StringBuffer();
        for (Iterator<Map.Entry<String, NameEntry>> it = entries.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, NameEntry> e = it.next();
            if ("/".equals(name) || e.getKey().equals(name) || e.getKey().startsWith(name + "/"))
                sb.append(e.getKey()).append(": ").append(e.getValue()).append('\n');
        }
        return sb.toString();
    }
}
