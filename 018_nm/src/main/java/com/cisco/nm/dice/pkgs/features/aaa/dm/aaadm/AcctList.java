/*
 * Holds one accounting method list: its name, type, notice mode, four method names and a broadcast
 * flag, with the model link kept as transient state. Both constructors run
 * AcctListCollection.validateList before any field is set, so invalid values throw DiceException
 * and no object is created. Among the setters, only setName validates its value. equals and
 * hashCode cover the same fields, so equal lists hash alike, and reinitializeTransients restores
 * the model link after deserialization.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.util.Log;

import java.io.Serializable;

/**
 * AcctList Class
 *
 */
public class AcctList implements Serializable {
    String _name;
    /**
     * These field defaults match the values the one-argument constructor passes, and every
     * constructor overwrites them.
     */
    String _type = "network";
    String _notice = "none";
    String _method1 = "none";
    String _method2 = "none";
    String _method3 = "none";
    String _method4 = "none";
    boolean _broadcast = false;

    /**
     * Transient, and reinitializeTransients does not restore it.
     */
    public transient AcctList _backup ;

    transient AAAModel _model;

    public static final String TYPE                = "network";
    public static final String NONE                = "none";

    /**
     * Defaults are type network, notice none, all four methods none and broadcast off.
     */
    public AcctList(String name) throws DiceException {
        this(name, TYPE, NONE, NONE, NONE, NONE, NONE, false);
    }

    /**
     * Validation receives the notice as a flag telling whether it is none, not as the string
     * itself.
     */
    public AcctList(String name, String type, String notice, String method1,
                  String method2, String method3, String method4,
                  boolean broadcast) throws DiceException {

        // validate before constructing
        AcctListCollection.validateList(name, type, NONE.equals(notice),
                                        broadcast, method1, method2, method3, method4);

        _name         = name;
        _type         = type;
        _notice       = notice;
        _method1      = method1;
        _method2      = method2;
        _method3      = method3;
        _method4      = method4;
        _broadcast    = broadcast;
    }

    public String getName() {
        return _name;
    }

    public String getType() {
        return _type;
    }

    public String getNotice() {
        return _notice;
    }

    public static String methods[] = {"none", "radius"};

    /**
     * The index order here defines getIntNotice's result: start-stop is 0, stop-only is 1 and none
     * is 2.
     */
    public static String notice[] = {"start-stop", "stop-only","none"};

    /**
     * Linear search of notice; an unknown or null value falls back to the last index, which is 2
     * for none. Example: stop-only returns 1 and foo returns 2.
     */
    public int getIntNotice() {
        for(int i=0;i < notice.length; i++) {
                if (notice[i].equals(_notice)) return i;
        }
        return notice.length - 1;
    }

    public String getMethod1() {
        return _method1;
    }

    public String getMethod2() {
        return _method2;
    }

    public String getMethod3() {
        return _method3;
    }

    public String getMethod4() {
        return _method4;
    }

    public boolean getBroadcast() {
        return _broadcast;
    }

    /**
     * An invalid name throws before _name changes.
     */
    public void setName(String val) throws DiceException {
        AcctListCollection.validateName(val);
        _name = val;
    }

    /**
     * Unlike the constructor, this and the remaining setters store values without validation.
     */
    public void setType(String val) {
        _type = val;
    }

    public void setNotice(String val) {
        _notice = val;
    }

    public void setMethod1(String val) {
        _method1 = val;
    }

    public void setMethod2(String val) {
        _method2 = val;
    }

    public void setMethod3(String val) {
        _method3 = val;
    }

    public void setMethod4(String val) {
        _method4 = val;
    }


    public void setBroadcast(boolean val) {
        _broadcast = val;
    }


    /**
     * Print the contents of this object
     */
     public void printAcctList() {
         Log.println("*********************************");
         Log.println("Name: " + _name);
         Log.println("Type: " + _type);
         Log.println("Notice: " + _notice);
         Log.println("Method1: " + _method1);
         Log.println("Method2: " + _method2);
         Log.println("Method3: " + _method3);
         Log.println("Method4: " + _method4);
         Log.println("Broadcast: " + _broadcast);
         Log.println("*********************************");
     }

    /**
     * Override of Object.equals
     *
     * @Param Object o object to check against
     * @return True if the two objects are the same
     */
    public boolean equals(Object obj) {
        // The same instance short-circuits to true; null or a different runtime class gives false,
        // so a subclass instance never equals an AcctList.
        if (this == obj) {
            return true;
        }
        if ( (obj == null) || (getClass() != obj.getClass()) ) {
            return false;
        }
        AcctList al = (AcctList)obj;
        // Name and type are compared directly, so they must be non-null here; notice and the four
        // methods are compared null-safely, where null equals only null.
        if (! _name.equals(al.getName())) {
            return false;
        }
        if (! _type.equals(al.getType())) {
            return false;
        }
        if (_broadcast != al.getBroadcast()) {
            return false;
        }
        if ( _notice == null && al.getNotice() != null) {
            return false;
        }
        if ( _notice != null && ! _notice.equals(al.getNotice()) ) {
            return false;
        }
        if ( _method1 == null && al.getMethod1() != null) {
            return false;
        }
        if ( _method1 != null && ! _method1.equals(al.getMethod1()) ) {
            return false;
        }
        if ( _method2 == null && al.getMethod2() != null) {
            return false;
        }
        if ( _method2 != null && ! _method2.equals(al.getMethod2()) ) {
            return false;
        }
        if ( _method3 == null && al.getMethod3() != null) {
            return false;
        }
        if ( _method3 != null && ! _method3.equals(al.getMethod3()) ) {
            return false;
        }
        if ( _method4 == null && al.getMethod4() != null) {
            return false;
        }
        if ( _method4 != null && ! _method4.equals(al.getMethod4()) ) {
            return false;
        }
        return true;
    }

    /**
     * Override of Object.hashCode, consistent with equals
     *
     * @return hash code built from the fields compared by equals
     */
    public int hashCode() {
        // Combines the fields that equals compares using the usual multiply-by-31 scheme, so equal
        // lists give equal hashes; hashOf maps null to 0, and broadcast contributes 1 or 0.
        int h = hashOf(_name);
        h = 31 * h + hashOf(_type);
        h = 31 * h + (_broadcast ? 1 : 0);
        h = 31 * h + hashOf(_notice);
        h = 31 * h + hashOf(_method1);
        h = 31 * h + hashOf(_method2);
        h = 31 * h + hashOf(_method3);
        h = 31 * h + hashOf(_method4);
        return h;
    }

    private static int hashOf(String s) {
        return (s == null) ? 0 : s.hashCode();
    }
    /**
     * Stores the model reference only; this class raises no change notices itself.
     */
    public void setModel(AAAModel model)
    {
      _model = model;
    }

   /**
    * Restores the transient model link after deserialization; _backup stays null.
    */
   public void reinitializeTransients(AAAModel model){
	_model = model;
    }
}
