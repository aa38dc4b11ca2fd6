/*
 * Keeps the current CRL entries in a Crls map keyed by name and, when a backup copy of the model
 * has been attached, sorts them into new, modified and deleted sets by comparing names against
 * that backup. Each diff method builds and returns a fresh Crls map and leaves both models' maps
 * unchanged. Without a backup, all three diffs return empty maps.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.crl;

import com.cisco.nm.dice.AbstractModelController;

import java.io.Serializable;

public class AbstractCrlModel extends AbstractModelController implements Serializable{
    
    /**
     * Transient, so after serialization this is null and every diff method returns an empty map
     * until a backup is attached again.
     */
    public transient  AbstractCrlModel _backup;
    public Crls _crlParameters = new Crls();
    

  public void addCrl(Crl crl) {
        // Keyed by the entry's own name, so adding a second Crl with the same name silently
        // replaces the first.
        _crlParameters.put(crl._name, crl);
    }
    
    public void removeCrl(Crl crl) {
        _crlParameters.remove(crl._name);
    }
    
    public void removeCrl(String crl) {
        _crlParameters.remove(crl);
    }
    
    public Crl getCrl(String name) {
        return _crlParameters.get(name); 
    }

    public Crls getNewCrls() { 
       Crls crlParams = new Crls();
       if (_backup != null) {
           Crl[] crlParam = _crlParameters.toArray();
           for (int i=0; i < crlParam.length; i++) {
                Crl crl = crlParam[i];
                 if (! _backup._crlParameters.containsKey(crl._name))
                      crlParams.put(crl._name, crl); 
           }
       }
      return crlParams;  
    }
    
    /**
     * A name found in the backup counts as modified even when no field changed; e.g. current {a,b}
     * and backup {b,c} give new {a}, modified {b}, deleted {c}.
     */
    public Crls getModifiedCrls() {
      Crls crlParams = new Crls();
      if (_backup != null) { 
           Crl[] crlParam = _crlParameters.toArray();
           for (int i=0; i < crlParam.length; i++) {
                Crl crl = crlParam[i]; 
                if (_backup._crlParameters.containsKey(crl._name))
                    crlParams.put(crl._name, crl);
           }
      }
      return crlParams;
    }
    
    /**
     * Walks the backup rather than the current map, since deleted entries exist only there.
     */
    public Crls getDeletedCrls() { 
         Crls crlParams = new Crls();
         if (_backup != null) {
              Crl[] crlParam = _backup._crlParameters.toArray();
              for (int i=0; i < crlParam.length; i++) {
                 Crl crl = crlParam[i];
                 if (! _crlParameters.containsKey(crl._name))
                      crlParams.put(crl._name, crl); 
              }
         }
         return crlParams;
    }
    
}
