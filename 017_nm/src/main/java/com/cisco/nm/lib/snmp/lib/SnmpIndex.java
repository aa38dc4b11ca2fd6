package com.cisco.nm.lib.snmp.lib;

import java.util.Enumeration;
import java.util.Vector;

/**
 * This class represents the

Row
 * contained within a Table in a SNMP MIB.
 * It is composed of a collection of values representing the

Row index.
 * This object need not reference a

Row in a SNMP MIB.
 * This can be used just by the SNMP client to represent the

Row index
 * in an abstract Table.
 *
 * The IndexList represents the indexes of the

Row. The Indexlist consists
 * of SnmpIndexInfo objects containing the type of the index objects.
 */

public class SnmpIndex implements SnmpDataTypeEnums {
    /**
     * @exclude
     */
    public final static Class _Class = loadClass("com.cisco.nm.lib.snmp.lib.SnmpIndex");

    /**
     * Indicates if debug output is required.
     * To enable debug output, setDebug to True.
     */
    protected boolean _debug = false;

    /**
     * The indexlist represents the indexes for the Row.
     */
    protected SnmpIndexList _indexList;

    /**
     * The Represents the list of index values.
     */
    protected Vector _valueList;

    /**
     * Constructs a SnmpIndex object with an empty IndexList.
     */
    public SnmpIndex() {
        _indexList = new SnmpIndexList();
        _valueList = new Vector(_indexList.size());
    }

    /**
     * Constructs a SnmpIndex object with the initialized indexList.
     * @param   l   SnmpIndexList containing the index types.
     */
    public SnmpIndex(SnmpIndexList l) {
        _indexList = l;
        _valueList = new Vector(_indexList.size());
    }

    /**
     * Returns the value at index i as an object.
     */
    final public Object elementAt(int i) {
        return _valueList.elementAt(i);
    }

    /**
     * Returns the value at index i as an SnmpValue object.
     */
    final public SnmpValue getValueAt(int i) {
        return (SnmpValue)_valueList.elementAt(i);
    }

    /**
     * Appends an index value to the value list of this object.
     */
    final public void addValue(SnmpValue value) {
        _valueList.addElement(value);
    }

    /**
     * Gets the index list associated with this object.
     *
     * @return The indexlist
     */
    public SnmpIndexList getIndexList() {
        return _indexList;
    }

    /**
     * Sets the IndexList for this index object.
     *
     * @param   l   A SnmpIndexList value.
     */
    public void setIndexList(SnmpIndexList l) {
        _indexList = l;
        _valueList.removeAllElements();
    }

    /**
     * Returns the number of indexes in this indexlist.
     */
    final public int size() {
        return _indexList.size();
    }

    /**
     * Returns the number of indexes in this value list.
     */
    final public int valueSize() {
        return _valueList.size();
    }

    /**
     * Identifies the indexes in the SnmpOid and assigns to the index values
     * in this object. This method parses the whole Oid for the index values.
     *
     * @param   oid         The oid containing the index values
     * @param   startOid    The oid whose length gives the position from where the index starts in the Oid
     */

    public void parseIndex(SnmpOid oid, SnmpOid startOid) throws SnmpIndexException {

        if (_debug) {
            System.err.println("Parsing index in oid : " + oid + " StartLen = " +
                               startOid.getLength());
        }
        parseIndex(oid.getOidDots(), startOid.getLength(), oid.getLength());
    }

    /**
     * Identifies the indexes in the SnmpOid and assigns to the index values
     * in this object. This method parses the whole Oid for the index values.
     *
     * @param   oid         The oid containing the index values
     * @param   startLen    This gives the position from where the index starts in the Oid
     */

    public void parseIndex(SnmpOid oid, int startLen) throws SnmpIndexException {

        if (_debug) {
            System.err.println("Parsing index in oid : " + oid + " StartLen = " +
                               startLen);
        }
        parseIndex(oid.getOidDots(), startLen, oid.getLength());
    }

    /**
     * Parses indexes from the oidDots specified. This method
     * assigns the index values in the valuelist
     *
     * @param       oidDots   The oidDots containing the index
     * @param       startLen  The position in the oidDots from where the
     *                                      indexes start
     * @param       endLen    the position in the oidDots to which  indexes
     *                                      end
     */

    public void parseIndex(int[] oidDots, int startLen, int endLen) throws SnmpIndexException {
            if (_debug) {
                System.err.println("Parsing index : Strtlen = " + startLen + " End len = " +
                                   endLen);
            }
            _valueList.removeAllElements();
            SnmpValue tmpval = null;
            int index = -1;

            try {
                int pos = startLen;
                // Implied field is declared only for Octet string and Oid
                for(Enumeration e = _indexList.elements();
                    e.hasMoreElements(); ) {
                    index++;
                    if (pos >= endLen) {
                        throw new SnmpIndexException("Index out of bounds at position = " +
                                                     pos + ", at index = " + index);
                    }
                    SnmpIndexInfo indexinfo = (SnmpIndexInfo)e.nextElement();

                    switch(indexinfo.getType()) {
                    case snmpdtInteger32:

                        tmpval = new SnmpInteger32(oidDots[pos++]);
                        break;

                    case snmpdtCounter32:

                        tmpval = new SnmpCounter32(oidDots[pos++]);
                        break;

                    case snmpdtGauge32:

                        tmpval = new SnmpGauge32(oidDots[pos++]);
                        break;

                    case snmpdtTimeTicks:

                        tmpval = new SnmpTimeTicks(oidDots[pos++]);
                        break;

                    case snmpdtIpAddress:

                        tmpval = new SnmpIpAddress(oidDots, pos);
                        pos += 4; // ipaddres is of fixed length 4
                        break;

                    case snmpdtOctet:
                    case snmpdtNsap:
                    {
                        int length;

                        if (!e.hasMoreElements() && _indexList.hasImpliedIndex()) {// It is a variable length string or oid

                            length = endLen - pos;
                        }
                        else {
                            if (indexinfo.hasFixedLength()) {// It is a FixedLength string
                                length = indexinfo.getLength();
                            }
                            else {
                                length = oidDots[pos++];
                            }
                        }

                        if ((pos + length) > endLen) {
                            throw new SnmpIndexException("Index ranges beyond oid length at index position = " +
                                                         pos + ", at index = " + index);
                        }

                        tmpval = new SnmpOctet(oidDots, pos, length);
                        pos += length;
                    }
                    break;
                    case snmpdtObjid:
                    {
                        int length;

                        if (!e.hasMoreElements() && _indexList.hasImpliedIndex()) {// It is a variable length string or oid

                            length = endLen - pos;
                        }
                        else {
                            if (indexinfo.hasFixedLength()) {// It is a FixedLength string
                                length = indexinfo.getLength();
                            }
                            else {
                                length = oidDots[pos++];
                            }
                        }

                        if ((pos + length) > endLen) {
                            throw new SnmpIndexException("Index ranges beyond oid length at index position = " +
                                                         pos + ", at index = " + index);
                        }
                        tmpval = new SnmpOid(oidDots, pos, length);
                        pos += length;
                    }
                    break;
                    default:
                        throw new SnmpIndexException("Unknown data type..." +
                                                     indexinfo.getType() + ", at index = " + index);
                    } // end of switch
                    if (_debug) {
                        System.err.println("Adding Index value = " + tmpval + ", Next Index Pos = " + pos);
                    }
                    _valueList.addElement(tmpval);
                } // end for

            }
            catch (SnmpIndexException ex) {
                      throw ex;
            }
    }

    /**
     * Builds an SnmpOid for the components of the index.
     * This uses the indexinfo for identifying the SnmpOid for the index.
     *
     * @return  The SnmpOid corresponding to this Index object.
     */
    public SnmpOid buildIndex() throws SnmpIndexException {
        SnmpOid oid = new SnmpOid();
        buildIndex(oid);
        return oid;
    }

    /**
     * Builds an SnmpOid for the components of the index.
     * This uses the indexinfo for identifying the SnmpOid for the index.
     *
     * @param   oid   The SnmpOid to which the index components are appended.
     */
    public void buildIndex(SnmpOid oid) throws SnmpIndexException {
            SnmpIndexInfo indexinfo;
            SnmpValue       val;
            int             index = -1;
            try {
                Enumeration e = _indexList.elements();
                Enumeration ve = _valueList.elements();

                while(e.hasMoreElements() && ve.hasMoreElements()) {
                    index++;
                    indexinfo = (SnmpIndexInfo)e.nextElement();
                    val = (SnmpValue)ve.nextElement();
                    switch(indexinfo.getType()) {
                    case snmpdtInteger32:
                    case snmpdtCounter32:
                    case snmpdtGauge32:
                    case snmpdtTimeTicks:
                        oid.addToOid((val.getIntValue()));
                        break;
                    case snmpdtOctet:
                    case snmpdtNsap:
                        if ((!e.hasMoreElements()// It is a variable length string or oid
                            && _indexList.hasImpliedIndex())
                            || indexinfo.hasFixedLength())
                        {
                            oid.addByteArray(val.getOctetValue(), val.getLength(),true);
                        }
                        else {
                            oid.addByteArray(val.getOctetValue(), val.getLength(),false);
                        }
                        break;
                    case snmpdtObjid:
                        if ((!e.hasMoreElements()// It is a variable length string or oid
                            && _indexList.hasImpliedIndex())
                            || indexinfo.hasFixedLength())
                        {
                            oid.concat((SnmpOid)val);
                        }
                        else {
                            oid.addToOid((val.getLength()));
                            oid.concat((SnmpOid)val);

                        }
                        break;
                    case snmpdtIpAddress:
                        oid.addByteArray(val.getOctetValue(), 4,true);
                        break;
                    default:
                        throw new SnmpIndexException("Unknown data type..." +
                                                     indexinfo.getType() + ", at index = " + index);
                    }
                    if (_debug) {
                        System.err.println("Built Index value = " + val + ", at Index Pos = " + index);
                    }
                }
            }
            catch (SnmpIndexException ex) {
                throw ex;
            }
            catch (SnmpValueException ex) {
                throw new SnmpIndexException(ex.getMessage());
            }
    }

    /**
     * Sets the debug flag for this object. To enable debug output, setDebug to True.
     * @param   val   Set to True to enable debug output, set to False (the
     *         default) to disable debug output.
     */
    public void setDebug(boolean val) {
        _debug = val;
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
