/*
 * Identifies one object in a domain by its type, subtype and name. The constructor requires a type
 * that is not blank and starts subtype and name as empty strings; the setters trim what they
 * store. equals and hashCode both use all three fields, so list lookups and the diffs in
 * AbstractDomainModel treat separate instances with the same fields as one object.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

public class DomainObject implements Serializable {
    
    public String _domainObjectType;
    
    public String _domainSubObjectType;
    
    public String _domainObjectName;
    
    
    public DomainObject(String objtype) throws DiceException{
        // Empty defaults let equals and hashCode call methods on every field even when a setter is
        // never called.
        _domainObjectType = "";
        _domainSubObjectType = "";
        _domainObjectName = "";
        if (objtype == null || objtype.trim().length() == 0){
            throw new DiceException("Object Type missing.");
        }else {
            _domainObjectType = objtype.trim();
        }
        
    }
    
    public String getDomainSubObjectType(){
        return _domainSubObjectType;
    }
    
    public String getDomainObjectType(){
        return _domainObjectType;
    }
    public String getDomainObjectName(){
        return _domainObjectName;
    }
    
    public void setDomainSubObjectType(String subobj){
       _domainSubObjectType = subobj.trim();
    }
    
    public void setDomainObjectType(String obj){
        _domainObjectType = obj.trim();
    }
    
    public void setDomainObjectName(String objname){
        _domainObjectName = objname.trim();
    }
    
    public String toString(){
        return "Objecttype:"+_domainObjectType+" "+
               "Subtype:"+_domainSubObjectType+" "+
               "Name:"+_domainObjectName;
    }
    
    /**
     * Compares all three fields: ("Device","","r1") equals ("Device","","r1") but not
     * ("Device","Port","r1").
     */
    public boolean equals(DomainObject dob){
        if( _domainObjectType.equals(dob._domainObjectType) &&
            _domainSubObjectType.equals(dob._domainSubObjectType) &&
            _domainObjectName.equals(dob._domainObjectName) ){
                return true;
            }else {
                return false;
            }
    }
    
    /**
     * Needed because list methods such as contains and remove call equals(Object); without it they
     * would compare object identity.
     */
    public boolean equals(Object obj){
        if (!(obj instanceof DomainObject)){
            return false;
        }
        return equals((DomainObject) obj);
    }
    
    /**
     * Mixes the three fields in the same order that equals checks them, multiplying by 31 at each
     * step, so equal objects always get equal hashes.
     */
    public int hashCode(){
        int h = _domainObjectType.hashCode();
        h = 31 * h + _domainSubObjectType.hashCode();
        h = 31 * h + _domainObjectName.hashCode();
        return h;
    }
}
