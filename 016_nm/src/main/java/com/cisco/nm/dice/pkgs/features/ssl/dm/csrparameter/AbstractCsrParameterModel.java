/*
 * Keeps the current CSRParameter entries in a CSRParameters map keyed by name and, once a backup
 * model is attached, reports which entries are new, modified or deleted by comparing names against
 * the backup. Each report is a freshly built map, so changing it does not affect either model.
 * When no backup is set, all three reports come back empty.
 */
package com.cisco.nm.dice.pkgs.features.ssl.dm.csrparameter;

import com.cisco.nm.dice.AbstractModelController;

import java.io.Serializable;

public class AbstractCsrParameterModel extends AbstractModelController implements Serializable{
    
    /**
     * Transient, so it is null after deserialization and the three report methods then return
     * empty maps.
     */
    public transient  AbstractCsrParameterModel _backup;
    
    public CSRParameters _csrParameters = new CSRParameters();
    
    
    public void addCSRParameter(CSRParameter csr) {
        // Uses the entry's own _name as the key; a later entry with the same name replaces the
        // earlier one.
        _csrParameters.put(csr._name, csr);
    }
    
    public void removeCSRParameter(CSRParameter csr) {
        _csrParameters.remove(csr._name);
    }
    public void removeCSRParameter(String csr) {
        _csrParameters.remove(csr);
    }    
    public CSRParameter getCSRParameter(String name) {
        return _csrParameters.get(name); 
    }

    /**
     * Collects entries whose name the backup lacks; e.g. current {x,y} against backup {y} gives
     * {x}.
     */
    public CSRParameters getNewCSRParameters() {
       CSRParameters csrParams = new CSRParameters();
       if (_backup != null) {
           CSRParameter[] csrParam = _csrParameters.toArray();
           for (int i=0; i < csrParam.length; i++) {
                CSRParameter csr = csrParam[i];
                 if (! _backup._csrParameters.containsKey(csr._name))
                      csrParams.put(csr._name, csr); 
           }
       }
      return csrParams;  
    }
    
    /**
     * Matches on name only, so an entry present in both maps is reported even when none of its
     * fields changed; current {x,y} against backup {y,z} gives {y}.
     */
    public CSRParameters getModifiedCSRParameters() {
      CSRParameters csrParams = new CSRParameters();
      if (_backup != null) { 
           CSRParameter[] csrParam = _csrParameters.toArray();
           for (int i=0; i < csrParam.length; i++) {
                CSRParameter csr = csrParam[i]; 
                if (_backup._csrParameters.containsKey(csr._name))
                    csrParams.put(csr._name, csr);
           }
      }
      return csrParams;
    }
    
    /**
     * Iterates the backup, because a removed entry now exists only there; the example above gives
     * {z}.
     */
    public CSRParameters getDeletedCSRParameters() { 
         CSRParameters csrParams = new CSRParameters();
         if (_backup != null) {
              CSRParameter[] csrParam = _backup._csrParameters.toArray();
              for (int i=0; i < csrParam.length; i++) {
                 CSRParameter csr = csrParam[i];
                 if (! _csrParameters.containsKey(csr._name))
                      csrParams.put(csr._name, csr); 
              }
         }
         return csrParams;
    }
    
}
