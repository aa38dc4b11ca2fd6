package com.cisco.nm.lib.snmp.lib;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class represents the indexes present in a SnmpOid.
 * This list consists of type of all the indexes in a SnmpOid.
 * This information is necessary only to convert an Oid to
 * the index values and also to build SnmpOid from its index value.
 * This information can be obtained from the table MIB from the
 * information regarding the format of SnmpOid components fields.
 * Here, lengths are mentioned for the octet/string values and
 * OID's. The length that does not have a fixed certain length may
 * have a special constant value SnmpIndexInfo.VARIABLE.
 *
 * There may exist one special index called the implied index.
 * This is nothing but an Octet or an Oid that which occupies the
 * remaing sub-identifiers which do not have any length mentioned
 * at the beginning.
 */

public class SnmpIndexList implements Cloneable, SnmpDataTypeEnums {
    /**
     * @exclude
     */
    public final static Class _Class = loadClass("com.cisco.nm.lib.snmp.lib.SnmpIndexList");

    /**
     * The Vector that contains all the elements of this indexlist.
     */
    protected  Vector _indexList;

    /**
     * Indicates if this index has an Implied index.
     */
    private boolean _implied;

    /**
     * Creates a SnmpIndexList with default properties.
     */
    public SnmpIndexList() {
        _indexList = new Vector(4);
    }

    /**
     * Returns the enumeration object the indexlist.
     */
    public Enumeration elements() {
        return _indexList.elements();
    }

    /**
     * Returns the number of indexes in this list.
     */
    final public int size() {
        return _indexList.size();
    }

    /**
     * Removes all the indexes and their properties in the list.
     */
    public void clear() {
        _indexList.removeAllElements();
        _implied = false;
    }

    /**
     * IndicateIf the list has Implied index.
     */
    public boolean hasImpliedIndex() {
        return _implied;
    }

    /**
     * @param   info
     *
     * @exception   SnmpIndexException
     */
    public void addImpliedIndex(SnmpIndexInfo info) throws SnmpIndexException {
        if (_implied) {
            throw new SnmpIndexException("Already has Implied index.");
        }

        switch(info.getType()) {
        case snmpdtObjid:
        case snmpdtOctet:
        case snmpdtNsap:
            _indexList.addElement(info);
            _implied = true;
            break;
        default :
            throw new SnmpIndexException("Illegal datatype for Implied index.");
        }
    }

    /**
     * @param   info
     *
     * @exception   SnmpIndexException
     */
    public void addIndex(SnmpIndexInfo info) throws SnmpIndexException {
        if (_implied) {
            throw new SnmpIndexException("Cannot add indexes beyond implied index");
        }
        _indexList.addElement(info);
    }

    /**
     * @param   info
     * @param   pos
     *
     * @exception   SnmpIndexException
     */
    public void insertIndex(SnmpIndexInfo info, int pos) throws SnmpIndexException {
        if (pos == size() && _implied) {
            throw new SnmpIndexException("Cannot insert indexes beyond implied index");
        }
        _indexList.insertElementAt(info, pos);
    }

    /**
     * @param   pos
     */
    public SnmpIndexInfo getIndexInfoAt(int pos) {
        return (SnmpIndexInfo)_indexList.elementAt(pos);
    }

    /**
     * @param   pos
     */
    public void removeIndexInfoAt(int pos) {
        if (pos == (size()-1)) {
            _implied = false;
        }
        _indexList.removeElementAt(pos);
    }

    /**
     * @exclude
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
};
