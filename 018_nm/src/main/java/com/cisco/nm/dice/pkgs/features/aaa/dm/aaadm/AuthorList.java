/*
 * Holds one network authorization list: a validated name, a type and four ordered method slots,
 * each holding either a plain method or a "cache " or "group " prefixed server string. Names go
 * through AuthorListCollection.validateName on construction and on rename, while the other setters
 * store values as given. equals compares field by field, and isSupported flags lists that use an
 * entry of unsupported_methods. The model reference and _backup are transient, so after
 * deserialization reinitializeTransients must put the model back.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.util.Log;

import java.io.Serializable;

public class AuthorList implements Serializable {

    public transient AuthorList _backup;
    transient AAAModel _model;

    public static final String TYPE = "network";
    public static final String NONE = "none";

    String _name;
    String _type;
    String _method1;
    String _method2;
    String _method3;
    String _method4;

    /**
     * Gives type "network" and all four slots "none", a combination validateMethods rejects for
     * having no method, so processCmdValues fills slots afterwards.
     */
    public AuthorList(String name) throws DiceException {
        this(name, TYPE, NONE, NONE, NONE, NONE);
    }

    public AuthorList(String name, String type, String method1, String method2, String method3, String method4)
        throws DiceException {
        this._type="network";
        this._method1="none";
        this._method2="none";
        this._method3="none";
        this._method4="none";

        // The name is checked before any caller value is stored, so a bad name throws and no
        // object is returned.
        AuthorListCollection.validateName(name);
        this._name = name;
        this._type = type;
        this._method1 = method1;
        this._method2 = method2;
        this._method3 = method3;
        this._method4 = method4;
    }


    public String getName()    {   return _name;   }

    public String getType()    {   return _type;   }

    public String getMethod1() {  return _method1;   }

    public String getMethod2() {  return _method2;   }

    public String getMethod3() {  return _method3;   }

    public String getMethod4() {  return _method4;   }

    public void setName(String val)throws DiceException {
        AuthorListCollection.validateName(val);
        this._name = val;
    }
    public void setType(String val) {   this._type = val; }

    public void setMethod1(String val) {  this._method1 = val; }

    public void setMethod2(String val) {  this._method2 = val; }

    public void setMethod3(String val) {  this._method3 = val; }

    public void setMethod4(String val) {  this._method4 = val; }


    /**
     * AuthorListCollection looks entries up by position (0 for "none", 1 for "local", 2 for
     * "if-authenticated"), so the order must be kept.
     */
    public static String methods[] = {
            NONE, "local", "if-authenticated", "group radius",
            "cache radius"
        };

    public static String unsupported_methods[] = {
        "group tacacs+", "cache tacacs+"
    };

    public void printAuthorList() {
        Log.println("*********************************");
        Log.println("Name: "+_name);
        Log.println("Type: "+_type);
        Log.println("Method1: "+_method1);
        Log.println("Method2: "+_method2);
        Log.println("Method3: "+_method3);
        Log.println("Method4: "+_method4);
        Log.println("*********************************");

    }

    /**
     * Name and type are compared by calling equals on this object's fields, while each method slot
     * also treats two nulls as equal; e.g. lists that differ only in method3 ("local" vs "none")
     * are unequal, so generateDelivery sends that list again.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        } else {
            AuthorList al = (AuthorList) obj;
            if (!_name.equals(al.getName())) {
                return false;
            }
            if (!_type.equals(al.getType())) {
                return false;
            }
            if ((_method1 == null && al.getMethod1() != null) || (_method1 != null &&
                                                                  !_method1.equals(al.getMethod1()))) {
                return false;
            }
            if ((_method2 == null && al.getMethod2() != null) || (_method2 != null &&
                                                                  !_method2.equals(al.getMethod2()))) {
                return false;
            }
            if ((_method3 == null && al.getMethod3() != null) || (_method3 != null &&
                                                                  !_method3.equals(al.getMethod3()))) {
                return false;
            }
            if ((_method4 == null && al.getMethod4() != null) || (_method4 != null &&
                                                                  !_method4.equals(al.getMethod4()))) {
                return false;
            }

            return true;
        }
    }

    public void setModel(AAAModel model) {
        this._model = model;
    }

    // Reinitialize transient data members on restore
    public void reinitializeTransients(AAAModel model) {
        this._model = model;
    }

    /**
     * Gives false when any slot exactly matches either unsupported string, e.g. method2 "group
     * tacacs+"; a list using only "group radius" and "none" gives true, and any case or spacing
     * difference also counts as supported.
     */
    public boolean isSupported() {
        return !(_method1.equals(unsupported_methods[0]) ||
                  _method1.equals(unsupported_methods[1]) ||
                  _method2.equals(unsupported_methods[0]) ||
                  _method2.equals(unsupported_methods[1]) ||
                  _method3.equals(unsupported_methods[0]) ||
                  _method3.equals(unsupported_methods[1]) ||
                  _method4.equals(unsupported_methods[0]) ||
                  _method4.equals(unsupported_methods[1]));
    }

}
