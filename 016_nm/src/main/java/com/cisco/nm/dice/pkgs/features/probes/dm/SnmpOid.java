/*
 * Holds one SNMP object identifier with optional max, threshold and weight settings, where -1
 * means unset, and turns the set ones into CLI sub-commands. getDeletedVars compares this object
 * with another and records in delVars the settings this one lacks. generateSubCmd reads delVars
 * when asked to delete. delVars must therefore be filled first, by getDeletedVars or setDelVars,
 * or a delete adds nothing. The static equals compares two tables of these by key.
 */
package com.cisco.nm.dice.pkgs.features.probes.dm;

import com.cisco.nm.util.Log;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

public class SnmpOid implements Serializable {

    public HashMap delVars=null;
    
    public String _oid="";
    public long _max=-1;
    public long _threshold=-1;
    public int _weight=-1;

    
    /**
     * Compares field by field. Because the parameter is SnmpOid, this overloads rather than
     * overrides Object.equals, and a null argument throws NullPointerException.
     */
    public boolean equals(SnmpOid b) {
      return (this._oid.equals(b._oid) &&
              this._max == b._max &&
              this._threshold == b._threshold &&
              this._weight == b._weight
              );
    }

    /**
     * Two nulls are equal and one null is not. Otherwise the tables match when their sizes agree
     * and every key of tbl1 maps in tbl2 to an equal SnmpOid; with equal sizes, this means the key
     * sets are the same. Keys are cast to String.
     */
    public static boolean equals(Hashtable tbl1, Hashtable tbl2) { 
      if ((tbl1==null) || (tbl2 == null)) {
        if (tbl1 != tbl2)
          return false;
        else 
          return true;
      }

      if (tbl1.size() != tbl2.size())
        return false;

      for (Enumeration e =tbl1.keys(); e.hasMoreElements() ;) {

        String oidName = (String)e.nextElement();
        SnmpOid oid1 = (SnmpOid)tbl1.get(oidName);
        SnmpOid oid2 = (SnmpOid)tbl2.get(oidName);
        if (oid2 == null) 
            return false;
        
        if (!oid1.equals(oid2)) 
            return false;  
        
      }
      return true;
    }
    
    //return a list of vars that this oid doesn't have defined but b has them defined
    public HashMap getDeletedVars(SnmpOid b) {
      // Replaces any earlier delVars, so generateSubCmd sees only the latest comparison; a null b
      // leaves the map empty.
      delVars = new HashMap();
      
      if (b==null)
          return delVars;
      
      // E.g. a _max of -1 here and 500 in b records "_max"; a value of 0 counts as set in this
      // check.
      if (_max==-1 && b._max!=-1)
          delVars.put("_max", "_max");
            
      if (_threshold==-1 && b._threshold!=-1) 
          delVars.put("_threshold", "_threshold");
      
      if (_weight==-1 && b._weight!=-1 )
          delVars.put("_weight", "_weight");
      
      return delVars;
    }

    // action 1 adds, action 2 deletes only the vars recorded in delVars
    protected void generateSubCmd(ConfigValues subCvs, int action) {
      // Only values above zero produce a command, so 0 and -1 are both skipped. Action 1 adds
      // every such command; action 2 adds one only when its name is in delVars; any other action
      // adds none. Each command carries the action. For example, a _max of 500 yields a "type"
      // command with absolute, max and LOAD-MAX-VALUE "500".
      try {
        if (_max >0) {
          CmdValues subCmd = new CmdValues("type");
          subCmd.addValue("absolute", "absolute");
          subCmd.addValue("max", "max");
          subCmd.addValue("LOAD-MAX-VALUE", new Long(_max).toString());
          subCmd.setAction(action);
 
          if ( ((action==2) && (delVars!=null) && (delVars.get("_max")!=null)) 
              || (action==1)
              ) 
            
              subCvs.addCmdValues(subCmd);
        }
        
        if (_threshold>0) {
          CmdValues subCmd = new CmdValues("threshold");
          subCmd.addValue("LOAD-THRESHOLD", new Long(_threshold).toString());
          subCmd.setAction(action);
          
          if (((action==2) && (delVars!=null) && (delVars.get("_threshold")!=null)) 
                 || (action==1)
                 ) 
          
              subCvs.addCmdValues(subCmd);
        }
        
        if (_weight >0) {
          CmdValues subCmd = new CmdValues("weight");
          subCmd.addValue("LOAD-WEIGHT", new Integer(_weight).toString());
          subCmd.setAction(action);
 
          if ( (((action==2) && (delVars!=null) && (delVars.get("_weight")!=null) )) 
              || (action==1)
              ) 
          
              subCvs.addCmdValues(subCmd);
        }
      }
      catch (Exception e) { 
          // Commands added before the exception stay in subCvs; the error is only logged.
          Log.println("Error: exception in generateSubCmd OID "  +e); 
      }
    }

    public long get_max() {
        return _max;
    }

    public void set_max(long _max) {
        this._max = _max;
    }

    public String get_oid() {
        return _oid;
    }

    public void set_oid(String _oid) {
        this._oid = _oid;
    }

    public long get_threshold() {
        return _threshold;
    }

    public void set_threshold(long _threshold) {
        this._threshold = _threshold;
    }

    public int get_weight() {
        return _weight;
    }

    public void set_weight(int _weight) {
        this._weight = _weight;
    }

    public HashMap getDelVars() {
        return delVars;
    }

    public void setDelVars(HashMap delVars) {
        this.delVars = delVars;
    }
}
