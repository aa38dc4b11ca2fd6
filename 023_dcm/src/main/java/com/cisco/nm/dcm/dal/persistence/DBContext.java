/*
 * Stores objects in a two-level map keyed first by type and then by name, with "global" as the
 * type when none is given, and reserves the name "root" for one root element whose type is
 * remembered separately.
 */
package com.cisco.nm.dcm.dal.persistence;

import com.cisco.nm.dcm.domain.Virtualcontext;

import java.util.HashMap;
import java.util.Map;

public class DBContext
{
    /**
     * Maps each type to an inner Map of name to object; a map handed to setMap must have the same
     * shape.
     */
    Map typeMap = null;
    
    String rootElementType = null;
    
    static final String ROOT_INSTANCE_NAME = "root";
    static final String GLOBAL_TYPE = "global";
    
    Virtualcontext virtualContext = null;
    
    public DBContext() {
        typeMap = new HashMap();   
    }
    
    public Virtualcontext getVirtualContext() {
        return virtualContext;
    }
    
    public void setVirtualContext(Virtualcontext vc) {
        virtualContext = vc;
    }
    
    public Object get(String type, String name) {
        Map instanceMap = (Map)typeMap.get(type);
        if (instanceMap == null) {
            return null;
        }
        return instanceMap.get(name);        
    }
    
    public Map getMap() {
        return typeMap;
    }
    
    public void setMap(Map map) {
        typeMap = map;
    }
    
    public Object get(String name) {
        return get(GLOBAL_TYPE, name);
    }
    
    /**
     * Creates the inner map on first use. For example, put("Blade","b1",x) makes get("Blade","b1")
     * return x, while get("b1") searches "global" and returns null. A repeated name overwrites the
     * earlier object.
     */
    public void put(String type, String name, Object object) {
        Map instanceMap = (Map)typeMap.get(type);
        if (instanceMap == null) {
            instanceMap = new HashMap();
        }
        instanceMap.put(name,object);
        typeMap.put(type, instanceMap);
    }

    public void put(String name, Object object) {
        put(GLOBAL_TYPE, name, object);
    }
    
    public Object remove(String type, String name) {
        Map instanceMap = (Map)typeMap.get(type);
        if (instanceMap == null) {
            return null;
        }
        return instanceMap.remove(name);        
    }
    
    public Object remove(String name) {
        return remove (GLOBAL_TYPE, name);
    }
    
    /**
     * Installs a fresh map, so a map returned earlier by getMap keeps its entries; the virtual
     * context is left unchanged.
     */
    public void clear() {
        typeMap = new HashMap();     
        rootElementType = null;
    }
    
    public String getRootElementType() {
        return rootElementType;
    }
    
    public Object getRootElement() {
        return get(rootElementType, ROOT_INSTANCE_NAME);
    }
    
    public void setRootElement(String type, Object object) {
        rootElementType = type;
        put(type, ROOT_INSTANCE_NAME, object);
    }
    
    public void clearRootElement() {
        remove(rootElementType, ROOT_INSTANCE_NAME);
        rootElementType = null;
    }
}
