/*
 * Holds the current domains keyed by name and compares them against the backup model in _backup to
 * work out what changed. The domain-level methods compare the two collections by name only. The
 * object-level methods compare one domain's object list with the list of the backup domain that
 * has the same name, using DomainObject equality. _backup must be assigned before any of these
 * methods is called, since each of them reads it.
 */
package com.cisco.nm.dice.pkgs.itascamgr.dm.rbac.domain.dm;

import com.cisco.nm.dice.AbstractModelController;

public class AbstractDomainModel extends AbstractModelController {

    /**
     * Snapshot that the diff methods compare against; it is transient, so Java serialization of
     * this model leaves it out.
     */
    public transient AbstractDomainModel _backup;

    public DomainCollection _domainCollection;
    
    public AbstractDomainModel() {
        _domainCollection = new DomainCollection();
    }
    
    public Domain getDomain(String domainName){
        return _domainCollection.get(domainName);
    }

    public void  clear(){
        _domainCollection.clear();
    }
    
    /**
     * Returns current domains whose names are absent from the backup: with current {A,B} and
     * backup {B,C} the result is {A}.
     */
    public DomainCollection getNewDomains(){
        DomainCollection dcoll = new DomainCollection();
        Domain[] domains = _domainCollection.toArray();
        for (int i = 0; i < domains.length; i++) {
            Domain domain = domains[i];
            if (!_backup._domainCollection.containsKey(domain._domainName)){
                dcoll.put(domain._domainName, domain);
            }
        }
        return dcoll;
    }


    
    /**
     * Returns every current domain whose name also exists in the backup, without comparing their
     * contents: with current {A,B} and backup {B,C} the result is {B}.
     */
    public DomainCollection getModifiedDomains(){
        DomainCollection dcoll = new DomainCollection();
        Domain[] domains = _domainCollection.toArray();
        for (int i = 0; i < domains.length; i++) {
            Domain domain = domains[i];
            if (_backup._domainCollection.containsKey(domain._domainName)){
                dcoll.put(domain._domainName, domain);
            }
        }
        return dcoll;
    }


    
    /**
     * Walks the backup rather than the current collection, so it finds names that are gone: with
     * current {A,B} and backup {B,C} the result is {C}.
     */
    public DomainCollection getDeletedDomains(){
        DomainCollection dcoll = new DomainCollection();
        Domain[] domains = _backup._domainCollection.toArray();
        for (int i = 0; i < domains.length; i++) {
            Domain domain = domains[i];
            if (!_domainCollection.containsKey(domain._domainName)){
                dcoll.put(domain._domainName, domain);
            }
        }
        return dcoll;
    }
    
    /**
     * Returns the domain's objects that have no equal object in the backup domain of the same
     * name; when the backup has no such domain, the domain's own list is returned rather than a
     * copy, so changing the result changes the domain.
     */
    public DomainObjects getNewDomainObjects(Domain domain){
        boolean found;
        DomainObjects dobjs = new DomainObjects();
        Domain backupdomain = _backup._domainCollection.get(domain._domainName);
        DomainObjects newdomobjcts = domain.getDomainObjects();
        if (backupdomain == null){ // no backup found
            return newdomobjcts; // everything is new
        }
        DomainObjects bakdomobjcts = backupdomain.getDomainObjects();
        
        DomainObject[] newdomarray = newdomobjcts.toArray();
        for(int i=0;i<newdomarray.length;i++){
            DomainObject dobject = newdomarray[i];
            
        }
        DomainObject[] bakdomarray = bakdomobjcts.toArray();
        for(int i=0;i<bakdomarray.length;i++){
            DomainObject dobject = bakdomarray[i];
            
        }
        // Compares every current object with every backup object; a current object that appears
        // twice and is missing from the backup is added twice.
        for(int i=0;i<newdomarray.length;i++){
            DomainObject dobject = newdomarray[i];
            found = false;
            for(int j=0;j<bakdomarray.length;j++){
                if(bakdomarray[j].equals(dobject)){
                    found = true;
                }
            }
            if (!found){
                dobjs.add(dobject);
            }
        }
        return dobjs;
    }

    /**
     * Mirror of getNewDomainObjects: returns backup objects with no equal in the current domain,
     * and an empty list when the backup lacks the domain.
     */
    public DomainObjects getDeletedDomainObjects(Domain domain){
        boolean found;
        DomainObjects dobjs = new DomainObjects();
        Domain backupdomain = _backup._domainCollection.get(domain._domainName);
        DomainObjects newdomobjcts = domain.getDomainObjects();
        if (backupdomain == null){ // no backup found
            return dobjs; 
        }
        DomainObjects bakdomobjcts = backupdomain.getDomainObjects();
        
        DomainObject[] bakdomarray = bakdomobjcts.toArray();
        DomainObject[] newdomarray = newdomobjcts.toArray();
        for(int i=0;i<bakdomarray.length;i++){
            DomainObject dobject = bakdomarray[i];
            found=false;
            for (int j=0;j<newdomarray.length;j++){
                if (newdomarray[j].equals(dobject)) {
                    found=true;
                }
            }
            if (!found){
                dobjs.add(dobject);
            }
        }
        return dobjs;
    }

}
