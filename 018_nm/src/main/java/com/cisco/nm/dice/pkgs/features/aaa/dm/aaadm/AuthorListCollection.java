/*
 * Keeps network authorization lists in a name-keyed Hashtable, fills it from parsed CLI commands,
 * and turns the difference from a backup copy into add and delete commands. processCmdValues maps
 * one "aaa" authorization command to an AuthorList and stores it through addAuthorList, and
 * generateDeliveryCmd does the reverse mapping when generateDelivery emits changes. Each add or
 * remove calls notifyChange, which reaches the AAAModel only once setModel or
 * reinitializeTransients has supplied one. Static validators enforce the naming and method-order
 * rules.
 */
package com.cisco.nm.dice.pkgs.features.aaa.dm.aaadm;

import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.pkgs.features.aaa.dm.AAAModel;
import com.cisco.nm.xms.cliparser.CmdValues;
import com.cisco.nm.xms.cliparser.ConfigValues;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class AuthorListCollection
    implements Serializable {


    public transient AuthorListCollection _backup;
    transient AAAModel _model;

    public static final String CACHE = "cache ";
    public static final String GROUP = "group ";

    /**
     * Created lazily by the first addAuthorList, so it stays null while nothing has been added;
     * getAuthorLists can return null and generateDelivery allows for that.
     */
    Hashtable authorLists = null;

    public AuthorListCollection() {

    }

    /**
     * Handles only commands named "aaa" that carry both "authorization" and "network" keys and
     * ignores all others. Each slot N takes methodN verbatim, else cacheN or groupN with its
     * prefix added, else keeps "none"; e.g. group1="radius" and method2="local" give "group
     * radius", "local", "none", "none". The AuthorList constructor throws on a bad name, and the
     * methods are not passed through validateMethods here.
     */
    public void processCmdValues(CmdValues cv) throws Exception {
        if (cv.getCmdName().equals("aaa")) {
            if (cv.containsKey("authorization") && cv.containsKey("network")) {
                AuthorList al = new AuthorList(cv.getValue("name"));
                if (cv.getValue("method1") != null) {
                    al.setMethod1(cv.getValue("method1"));
                } else if (cv.getValue("cache1") != null) {
                    al.setMethod1(CACHE + cv.getValue("cache1"));
                } else if (cv.getValue("group1") != null) {
                    al.setMethod1(GROUP + cv.getValue("group1"));
                }
                if (cv.getValue("method2") != null) {
                    al.setMethod2(cv.getValue("method2"));
                } else if (cv.getValue("cache2") != null) {
                    al.setMethod2(CACHE + cv.getValue("cache2"));
                } else if (cv.getValue("group2") != null) {
                    al.setMethod2(GROUP + cv.getValue("group2"));
                }
                if (cv.getValue("method3") != null) {
                    al.setMethod3(cv.getValue("method3"));
                } else if (cv.getValue("cache3") != null) {
                    al.setMethod3(CACHE + cv.getValue("cache3"));
                } else if (cv.getValue("group3") != null) {
                    al.setMethod3(GROUP + cv.getValue("group3"));
                }
                if (cv.getValue("method4") != null) {
                    al.setMethod4(cv.getValue("method4"));
                } else if (cv.getValue("cache4") != null) {
                    al.setMethod4(CACHE + cv.getValue("cache4"));
                } else if (cv.getValue("group4") != null) {
                    al.setMethod4(GROUP + cv.getValue("group4"));
                }

                addAuthorList(al);
            }
        }
    }


    /**
     * A list with the same name replaces the earlier entry, and the list takes this collection's
     * model, which may still be null.
     */
    public void addAuthorList(AuthorList authorList) {

        if (authorList == null) {
            return;
        }
        if (authorLists == null) {
            authorLists = new Hashtable();
        }
        authorLists.put(authorList.getName(), authorList);
        // Set model for authorList
        authorList.setModel(_model);
        notifyChange();
    }

    /**
     * The key is taken from getName at removal time, so it must still equal the name the list had
     * when it was added.
     */
    public void removeAuthorList(AuthorList authorList) {
        if (authorList == null) {
            return;
        }
        authorLists.remove(authorList.getName());
        notifyChange();
    }

    public Hashtable getAuthorLists() {
        return authorLists;
    }

    /**
     * Diffs this collection against backup and appends commands to cv: lists that are new or
     * changed since the backup become adds, and lists found only in the backup become deletes;
     * with no backup table every current list is an add. E.g. backup {A, B} and current {A', C},
     * where A' is unequal to A, give delete B, then add A' and C; a changed list gets only an add,
     * with no delete first.
     */
    public void generateDelivery(AuthorListCollection backup, ConfigValues cv) {

        Vector newAuthorList = new Vector();
        Vector deletedAuthorList = new Vector();

        if ((backup != null) && (backup.getAuthorLists() != null)) {
            // A null current table is treated as empty, so every backup list is reported as
            // deleted.
            Hashtable current = (authorLists != null) ? authorLists : new Hashtable();
            Enumeration e = current.elements();
            while (e.hasMoreElements()) {
                AuthorList authorList = (AuthorList) e.nextElement();
                AuthorList bauthorList = (AuthorList) backup.getAuthorLists().get(authorList.
                    getName());
                if (bauthorList == null) {
                    newAuthorList.addElement(authorList);
                } else if (bauthorList.getName().equals(authorList.getName())) {
                    if (!bauthorList.equals(authorList)) {
                        newAuthorList.addElement(authorList);
                    }
                }
            }
            Enumeration e1 = backup.getAuthorLists().elements();
            while (e1.hasMoreElements()) {
                AuthorList bauthorList = (AuthorList) e1.nextElement();
                AuthorList authorList = (AuthorList) current.get(bauthorList.
                    getName());
                if (authorList == null) {
                    deletedAuthorList.addElement(bauthorList);
                }
            }
        } else {
            if ((authorLists != null) && (authorLists.size() > 0)) {
                Enumeration e = authorLists.elements();
                while (e.hasMoreElements()) {
                    AuthorList authorList = (AuthorList) e.nextElement();
                    newAuthorList.addElement(authorList);
                }
            }
        }

        // All deletes (action 2) are appended to cv before any add (action 1); within each group
        // the order follows Hashtable enumeration.
        if (deletedAuthorList.size() > 0) {
            for (int i = 0; i < deletedAuthorList.size(); i++) {
                AuthorList authorList = (AuthorList) deletedAuthorList.elementAt(i);
                // action 2: delete
                generateDeliveryCmd(cv, authorList, 2);
            }
        }

        if (newAuthorList.size() > 0) {

            for (int i = 0; i < newAuthorList.size(); i++) {
                AuthorList authorList = (AuthorList) newAuthorList.elementAt(i);
                // action 1: add
                generateDeliveryCmd(cv, authorList, 1);
            }
        }


        newAuthorList.removeAllElements();
        deletedAuthorList.removeAllElements();
        newAuthorList = null;
        deletedAuthorList = null;
    }


    /**
     * Reverses processCmdValues: a slot beginning "cache " or "group " is split back into cacheN
     * or groupN with the prefix stripped, and any other value goes out as methodN.
     */
    private void generateDeliveryCmd(ConfigValues cv, AuthorList authorList, int action) {
        CmdValues cmd = new CmdValues("aaa");
        cmd.addValue("authorization", "authorization");
        cmd.addValue("network", authorList.getType());
        cmd.addValue("name", authorList.getName());

        String m1 = authorList.getMethod1();
        String m2 = authorList.getMethod2();
        String m3 = authorList.getMethod3();
        String m4 = authorList.getMethod4();

        if (m1.startsWith(CACHE)) {
            cmd.addValue("cache1", m1.substring(CACHE.length()));
        } else if (m1.startsWith(GROUP)) {
            cmd.addValue("group1", m1.substring(GROUP.length()));
        } else {
            cmd.addValue("method1", m1);
        }
        if (m2.startsWith(CACHE)) {
            cmd.addValue("cache2", m2.substring(CACHE.length()));
        } else if (m2.startsWith(GROUP)) {
            cmd.addValue("group2", m2.substring(GROUP.length()));
        } else if (!m1.equals(AuthorList.methods[0])) {
            cmd.addValue("method2", m2);
        }
        if (m3.startsWith(CACHE)) {
            cmd.addValue("cache3", m3.substring(CACHE.length()));
        } else if (m3.startsWith(GROUP)) {
            cmd.addValue("group3", m3.substring(GROUP.length()));
        } else if (!m2.equals(AuthorList.methods[0])) {
            cmd.addValue("method3", m3);
        }
        if (m4.startsWith(CACHE)) {
            cmd.addValue("cache4", m4.substring(CACHE.length()));
        } else if (m4.startsWith(GROUP)) {
            cmd.addValue("group4", m4.substring(GROUP.length()));
        } else if (!m3.equals(AuthorList.methods[0])) {
            cmd.addValue("method4", m4);
        }
        // action is 1 for an add and 2 for a delete, as passed by generateDelivery.
        cmd.setAction(action);
        cv.addCmdValues(cmd);
    }


    //Validation routines
    public static void validateList(String name, String type, String method1, String method2, String method3, String method4)
        throws DiceException {
        // Name rules run first, so a bad name is reported before any method problem.
        validateName(name);
        validateMethods(method1, method2, method3, method4);
    }

    /**
     * Rejects an empty name, any space and any '?', and the messages fill their {0} placeholder
     * with the name or with "?".
     */
    public static void validateName(String name) throws DiceException {
        if (name.length() == 0) {
            throw new DiceException(
                "You have not entered a name for the authorization list.");
        }
        if (name.indexOf(' ') != -1) {
            throw new DiceException(
                "{0} contains space(s). \nAn authorization list name cannot contain spaces. Enter another name for the authorization list.",
                name);
        }
        if (name.indexOf('?') != -1) {
            throw new DiceException(
                "Invalid name. A name cannot contain {0}. Enter another name.",
                "?");
        }
    }

    /**
     * Returns nothing: it throws when a list is stored under exactly this key and returns normally
     * otherwise, including when no table exists yet.
     */
    public void doesAuthorListExist(String name) throws DiceException {
        if ((getAuthorLists() != null) && (getAuthorLists().get(name) != null)) {
            throw new DiceException(
                    "An authorization list with the name {0} already exists. You must use a unique name.",
                    name);
        }
    }


    /**
     * Slots are compared as exact strings, and a null slot counts as not "none". In order the
     * rules are: at least one slot is not "none"; once a slot is "none" every later slot is too;
     * "local" and "if-authenticated" each appear at most once. E.g. "local", "none", "group
     * radius", "none" fails the second rule, while "group radius", "group radius", "none", "none"
     * passes because only those two methods are limited.
     */
    public static void validateMethods(String method1, String method2, String method3, String method4)
        throws DiceException {

        boolean m1 = AuthorList.NONE.equals(method1);
        boolean m2 = AuthorList.NONE.equals(method2);
        boolean m3 = AuthorList.NONE.equals(method3);
        boolean m4 = AuthorList.NONE.equals(method4);


        if (m1 && m2 && m3 && m4) {
            throw new DiceException("Specify one authorization method.");
        }

        // Each disjunct pairs a "none" slot with some later slot that is not "none".
        if ((m1 && (!m2 || !m3 || !m4)) || (m2 && (!m3 || !m4)) || (m3 && (!m4))) {
            throw new DiceException(
                "Specify \"none\" as one of the last methods of authorization. When a method is set is set to \"none\" all methods after it also must be set to \"none\".");
        }

        m1 = AuthorList.methods[1].equals(method1);
        m2 = AuthorList.methods[1].equals(method2);
        m3 = AuthorList.methods[1].equals(method3);
        m4 = AuthorList.methods[1].equals(method4);

        // Same pairwise pattern, now flagging any two slots that both hold "local"; the next block
        // does the same for "if-authenticated".
        if ((m1 && (m2 || m3 || m4)) || (m2 && (m3 || m4)) || (m3 && (m4))) {
            throw new DiceException(
                "You can choose \"local\" only once in the list of methods you have selected for an authorization list.");
        }

        m1 = AuthorList.methods[2].equals(method1);
        m2 = AuthorList.methods[2].equals(method2);
        m3 = AuthorList.methods[2].equals(method3);
        m4 = AuthorList.methods[2].equals(method4);

        if ((m1 && (m2 || m3 || m4)) || (m2 && (m3 || m4)) || (m3 && (m4))) {
            throw new DiceException(
                "You can choose \"if-authenticated\" only once in the list of methods you have selected for an authorization list.");
        }

    }

    public void setModel(AAAModel model) {
        this._model = model;
    }

    /**
     * Does nothing while no model is set, e.g. before setModel is called, or after deserialization
     * until reinitializeTransients runs.
     */
    public void notifyChange() {
        if (_model != null) {
            _model.notifyChange();
        }
    }

    // Reinitialize transient data members on restore
    public void reinitializeTransients(AAAModel model) {
        this._model = model;
        if (authorLists == null) {
            return;
        }
        // Each stored list gets the model back as well, because its own _model is transient too;
        // the _backup fields are not restored here.
        Enumeration e = authorLists.elements();
        while (e.hasMoreElements()) {
            AuthorList authorList = (AuthorList) e.nextElement();
            authorList.reinitializeTransients(model);
        }
    }
}
