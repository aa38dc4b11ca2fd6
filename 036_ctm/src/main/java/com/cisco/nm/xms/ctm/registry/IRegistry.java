/*
 * Contract for a serializable key-to-value store that CTMRegistryResponse carries to clients. It
 * offers entry lookup, changes and listing, and load and save, which may fail with CTMException.
 */
package com.cisco.nm.xms.ctm.registry;

import com.cisco.nm.xms.ctm.common.CTMException;

import java.io.Serializable;
import java.util.Enumeration;

public interface  IRegistry extends Serializable {
    public int      size();
    public Enumeration listAllEntries();
    public void    addEntry(Object key, Object val);
    public void    removeEntry(Object key);
    public Object  getEntry(Object key);
    public boolean contains(Object key);
    public boolean containsKey(Object key);
    public void    load() throws CTMException;
    public void    save() throws CTMException;
}
