/*
 * A named holder for a DomainObjects list whose name is checked and trimmed when it is built. The
 * methods that add, remove or look up objects pass straight to that list, which matches objects by
 * their DomainObject field equality.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.dice.DiceException;

import java.io.Serializable;

public class Domain implements Serializable {
    
    public String _domainName;
    public DomainObjects _domainObjects;
    
    /**
     * Constructor 
     */
    public Domain(String dName) throws DiceException {
        _domainObjects = new DomainObjects();
        // The name is trimmed before the checks, so a name of only spaces is rejected as missing,
        // and length is measured after trimming: a 63-character name is accepted and a
        // 64-character name is rejected.
        if (dName == null || dName.trim().length() == 0){        
            throw new DiceException ("Domain name missing.");
        } else {
            _domainName = dName.trim();
            if (_domainName.length() >= 64){
                throw new DiceException("Domain name too long. Cannot exceed 64 characters.");
            }                                              
        } 

    }
    
    /**
     * getDomainName
     */
    public String getDomainName(){
        return _domainName;
    }
    
    /**
     * setDomainObjects
     */
    public void setDomainObjects(DomainObjects dobjs){
        // Stores the given list itself, so the caller and this domain share one list.
        _domainObjects = dobjs;
    }
    
    /**
     * Adds a single domain object.
     */    
    public boolean setDomainObject(DomainObject dobj){
        // Appends without a duplicate check, so the same object can be added twice.
        return _domainObjects.add(dobj);
    }
    
    
    
    /**
     * getDomainObjects
     */
    public DomainObjects getDomainObjects(){
        return _domainObjects;
    }
    
    
    /**
     * deleteDomainObject
     */    
    public boolean deleteDomainObject(DomainObject dobj){
       // Removes only the first object whose three fields equal those of dobj.
       return _domainObjects.remove(dobj);
    }
    
    
    /**
     * containsDomainObject
     */    
    public boolean containsDomainObject(DomainObject dobj){
       return _domainObjects.contains(dobj);
    }
  
    
}
