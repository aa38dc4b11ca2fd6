package com.cisco.nm.lib.snmp.lib;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Contains a list of SnmpVars that form a varbind list in a SNMP
 * request. Varbinds will not contain nested Sequences of SnmpVars.
 *
 * @see SnmpVar
 *
 */
public class SnmpVarbindList implements Serializable {
    /**
     * The actual list of SnmpVars
     */
    Vector _list;

    /**
     * Creates a varbind list with an initial size of five entries.
     */
    public SnmpVarbindList() {
        // Capacity starts at five and grows by five; the list itself starts empty.
        init(5,5);
    }

    /**
     * Creates a varbind list with the specified initial size
     * @param size - The initial size of the list.
     */
    public SnmpVarbindList(int size) {
        // size is only the starting capacity, and the list starts empty. A negative size makes the
        // Vector constructor throw IllegalArgumentException.
        init(size,5);
    }
    
    /**
     * Creates a varbind list and appends a single SnmpVar with
     * the specified oid.
     * @param oid - The Object Identifier to be used to create
     * 				the SnmpVar that will be added to the VarbindList
     */
    public SnmpVarbindList(String oid) throws SnmpException {
        init(5,5);
        // init must run first, because _list is null until it does.
        addVariable(oid);
    }

    /**
     * Creates a varbind list and appends a single SnmpVar with the
     * specified oid and instance (cardinal instance).
     *
     * @param oid - The oid to be used in creating a single SnmpVar.
     * @param instance - The single sub identifier instance to be appended to the
     *              SnmpVar.
     */
    public SnmpVarbindList(String oid, int instance) throws SnmpException {
        this(oid);
        // addInstance appends to every varbind in the list, which here is only the one just
        // created.
        addInstance(instance);
    }

    /**
     * Creates a varbind list and appends a single SnmpVar with the
     * specified oid and two instances (cardinal instances).
     *
     * @param oid - The oid to be used in creating a single SnmpVar.
     * @param instance1 - The single sub identifier instance to be appended to the
     *              SnmpVar.
     * @param instance2 - Another single sub identifier instance to be appended 
     * to the SnmpVar.
     */
    public SnmpVarbindList(String oid, int instance1, int instance2) 
         throws SnmpException {
        this(oid);
        // Order matters: instance1 is appended before instance2 on the same oid.
        addInstance(instance1).addInstance(instance2);
    }

    /**
     * Creates a varbind list and appends a single SnmpVar with the
     * specified oid and additional instance.
     * @param oid - The object Identifier used in creating the SnmpVars
     * @param instance - The string instance that will be appended after the oid
     *              in the variable Binding in the SnmpVarbindList.
     */
    public SnmpVarbindList(String oid, String instance) throws SnmpException {
        this(oid);
        addInstance(instance);
    }

    /**
     * Creates a varbind list and appends a set of SnmpVars to the list.
     * @param oids - The set of oids to be used to create SnmpVars 
     *               which will then be added to the VarbindList
     */
    public SnmpVarbindList(String[] oids) throws SnmpException {
        // The capacity equals the oid count, so filling never grows the Vector. An empty array
        // gives an empty list, and a null array throws NullPointerException at oids.length.
        init(oids.length,5);
        addVariable(oids);
    }

    /**
     * Creates a varbind list and appends a single SnmpVar for each oid 
     * specified along with the specified instance added to the oid.
     * @param oids - The oids to be used in creating the SnmpVars.
     * @param instance - The single sub identifier instance that will be appended
     *              after each oid in the variable Binding.
     */
    public SnmpVarbindList(String[] oids, int instance) throws SnmpException {
        this(oids);
        // Every oid in the array receives the same instance.
        addInstance(instance);
    }

    /**
     * Creates a varbind list and appends a single SnmpVar for each oid
     * specified along with the specified instances appended to each
     * oid.
     * @param oids - The oids to be used in creating the SnmpVars.
     * @param instance1 - The single sub identifier instance that will be appended
     *              after each oid in the variable Binding.
     * @param instance2 - The second single sub identifier instance that will be 
     *				 appended after each oid in the variable Binding.
     */
    public SnmpVarbindList(String[] oids, int instance1, int instance2) 
               throws SnmpException {
        this(oids);
        addInstance(instance1).addInstance(instance2);
    }

    /**
     * Creates a varbind list and appends a single SnmpVar for each oid
     * specified along with the string instance added to each oid.
     *
     * @param oids - The oids to be used in creating the SnmpVars.
     * @param instance - The string instance that will be
     *              appended after each oid in the variable Binding.
     */
    public SnmpVarbindList(String[] oids, String instance) 
         throws SnmpException {
        this(oids);
        addInstance(instance);
    }

    /**
     * Constructs a new SnmpVarbindList and populates it with the elements in
     * the SnmpVarbindList argument
     * @param vbl The varbindlist used to populate the SnmpVarbindList object.
     */
    public SnmpVarbindList(SnmpVarbindList vbl) {
        // Vector.clone is shallow, so both lists hold the same SnmpVar objects. The new list
        // starts without a timestamp.
        _list = (Vector)vbl._list.clone();
    }

    /**
     * Returns the varbindlist size value.
     *
     */
    public int size() {
        return _list.size();
    }

    /**
     * Tests the value of the list to determine if it is empty.
     */
    public boolean isEmpty() {
        return _list.isEmpty();
    }

    /**
     * Removes all of the elements from the underlying Vector.
     */
    public void clear() {
        // The timestamp is kept; only the varbinds are removed.
        _list.removeAllElements();
    }

    /**
     * Used to iterate over the list.
     */
    public Enumeration elements() {
        return _list.elements();
    }

    /**
     * This method allows for the concatenation of two varbind lists together.
     * @param varbinds The varbinds elements that will be added to the 
     * current list
     *
     * @return SnmpVarbindList to allow for chaining.
     */
    public final SnmpVarbindList concat(Enumeration varbinds) {
        while (varbinds.hasMoreElements()) {
            // Elements are appended as given, with no type check. Anything that is not an SnmpVar
            // makes the later casts in this class throw ClassCastException.
            _list.addElement(varbinds.nextElement());
        }
        return this;
    }

    /**
     * This method sets the timestamp of a varbind list.
     * @param ts The timestamp of the request
     *
     * @see SnmpVarbindList#getTimestamp
     */
    public void setTimestamp(Timestamp ts) {
        _timestamp = ts;
    }

    /**
     * This method returns the timestamp of a varbind list.
     *
     * @return Timestamp - Will return null if no timestamp was set.
     *
     * @see SnmpVarbindList#setTimestamp
     * @see SnmpVarbindList#getSysUpTime
     */
    public Timestamp getTimestamp() {
        return _timestamp;
    }

    /**
     * This method returns the sysUpTime held by the timestamp.
     *
     * @return The sysUpTime value, or 0 if there is no timestamp.
     *
     * @see SnmpVarbindList#getTimestamp
     */
    public long getSysUpTime() {
        // A missing timestamp and a zero uptime both read as 0.
        return _timestamp != null ?_timestamp.getSysUpTime() : 0;
    }

    /**
     * This method gets the SnmpVar at the indexed array postion.
     *
     * @param index The position indicator for the SnmpVar that should be
     * returned.
     * @return SnmpVar The snmpVar in the queried position.
     */
    public final SnmpVar getSnmpVarAt(int index) {
        // Like every ...At accessor here, an index outside 0..size()-1 throws
        // ArrayIndexOutOfBoundsException from Vector.elementAt.
        return (SnmpVar)_list.elementAt(index);
    }

    /**
     * This method gets the SnmpValue at the indexed array postion.
     *
     * @param index The position indicator for the SnmpValue that should be
     * returned.
     * @return SnmpValue The snmpValue in the queried position.
     */
    public final SnmpValue getSnmpValueAt(int index) {
        return ((SnmpVar)_list.elementAt(index)).getSnmpValue();
    }

    /**
     * This method tests whether the SnmpVar at the given index
     * carries a varbind exception.
     *
     * @param index The position indicator for the SnmpVarBind to be tested
     * 		  for an error.
     *
     * @return true if the varbind has an exception, otherwise false.
     */
    public boolean hasVbExceptionAt(int index) {
        return ((SnmpVar)_list.elementAt(index)).hasVbException();
    }

    /**
     * This method determines whether the given variable has an unspecified value.
     * @param index The position indicator for the SnmpVarBind to be tested.
     *
     * @return True if the value is unspecified, otherwise false.
     */
    public boolean unspecifiedValueAt(int index) {
        return ((SnmpVar)_list.elementAt(index)).unspecifiedValue();
    }

    /**
     * Gets the SnmpInteger32 value at the queried location.
     *
     * @param index The position indicator to acquire the variable.
     * @return SnmpInteger32 - The value stored in the variable.
     * @exception SnmpValueException - If the value cannot be returned
     * as this type.
     */
    public SnmpInteger32 getInteger32At(int index) throws SnmpValueException {
        return ((SnmpVar)_list.elementAt(index)).getInteger32();
    }

    /**
     * Gets the SnmpCounter32 value at the queried location.
     *
     * @param index The position indicator to acquire the variable.
     * @return SnmpCounter32 - The value stored in the variable.
     * @exception SnmpValueException - If the value cannot be returned
     * as this type.
     */
    public SnmpCounter32 getCounter32At(int index) throws SnmpValueException {
        return ((SnmpVar)_list.elementAt(index)).getCounter32();
    }

    /**
     * Gets the SnmpGauge32 value at the queried location.
     * @param index The position indicator to acquire the variable.
     * @return SnmpGauge32 - The value stored in the variable.
     * @exception SnmpValueException - If the value cannot be returned
     * as this type.
     */
    public SnmpGauge32 getGauge32At(int index) throws SnmpValueException {
        return ((SnmpVar)_list.elementAt(index)).getGauge32();
    }

    /**
     * Gets the SnmpTimeTicks value at the queried location.
     * @param index The position indicator to acquire the variable.
     * @return SnmpTimeTicks - The value stored in the variable.
     * @exception SnmpValueException - If the value cannot be returned
     * as this type.
     */
    public SnmpTimeTicks getTimeTicksAt(int index) throws SnmpValueException {
        return ((SnmpVar)_list.elementAt(index)).getTimeTicks();
    }

    /**
     * Gets the SnmpOctet value at the queried location.
     * @param index - The position indicator to acquire the variable.
     * @return SnmpOctet - The value stored in the variable.
     * @exception SnmpValueException - If the value cannot be returned
     * as this type.
     */
    public SnmpOctet getOctetAt(int index) throws SnmpValueException {
        return ((SnmpVar)_list.elementAt(index)).getOctet();
    }

    /**
     * Gets the SnmpIpAddress value at the queried location.
     * @param index - The position indicator to acquire the variable.
     * @return SnmpIpAddress - The value stored in the variable.
     * @exception SnmpValueException - If the value cannot be returned
     * as this type.
     */
    public SnmpIpAddress getIpAddressAt(int index) throws SnmpValueException {
        return ((SnmpVar)_list.elementAt(index)).getIpAddress();
    }

    /**
     * Allows the caller to get the SnmpOid value that is stored in
     * the requested element.
     * @param index The vector index for the SnmpVar that should contain a
     *				SnmpOid element.
     * @return SnmpOid The oid that is stored in the requested element.
     * @exception SnmpValueException - If the value of within the element
     * cannot be returned as an SnmpOid object.
     */
    public SnmpOid getSnmpOidAt(int index) throws SnmpValueException {
        return ((SnmpVar)_list.elementAt(index)).getSnmpOid();
    }

    /**
     * Gets the integer value stored at the indicated array location.
     * @param index The position indicator for the SnmpValue that should 
     * be retrieved.
     * @return int - The integer value stored in the requested location.
     * @exception SnmpValueException - If the SnmpValue cannot be 
     * converted to an integer.
     */
    public int getIntegerValueAt(int index) throws SnmpValueException {
        return ((SnmpVar)_list.elementAt(index)).getIntegerValue();
    }

    /**
     * Gets the long value stored at the indicated array location.
     * @param index The position indicator for the SnmpValue that should 
     * be retrieved.
     * @return The long value stored in the requested location.
     * @exception SnmpValueException - If the SnmpValue cannot be 
     * converted to a long.
     */
    public long getLongValueAt(int index) throws SnmpValueException {
        return ((SnmpVar)_list.elementAt(index)).getLongValue();
    }

    /**
     * Obtains the string value of the requested stored location.
     * @param index The position indicator for the SnmpValue that should 
     * be retrieved.
     * @return The string valued object stored in the requested location.
     * @exception SnmpValueException - If the SnmpValue cannot be 
     * converted to a String object.
     */
    public String getStringValueAt(int index) throws SnmpValueException {
        return ((SnmpVar)_list.elementAt(index)).getStringValue();
    }

    /**
     * Replaces the SnmpVar at the given position of the SnmpVarbindList.
     * @param svb SnmpVar that will be stored in the VarbindList.
     * @param index The position of the SnmpVar to be replaced.
     */
    public void replaceVariable(SnmpVar svb, int index) {
        // This replaces an existing slot and never appends, so index must be below size().
        _list.setElementAt(svb,index);
    }

    /**
     * Allows the addition of a list of SnmpVars to the SnmpVarbindList that is 
     * being used to hold the objects to be included on an active PDU.
     * @param oids The string of oids that will used to create the SnmpVars.  
     *             Since all instances are unknown, the oid will be use as is.
     * @return SnmpVarbindList - The SnmpVarbindList specified for
     * 		  chaining of method calls.
     */
    public SnmpVarbindList addVariable(String[] oids) throws SnmpException {
        // Oids are added in array order. If one SnmpVar constructor throws, the varbinds created
        // before it stay in the list.
        int end = oids.length;
        for (int ii = 0; ii < end; ++ii) {
            SnmpVar var = new SnmpVar(oids[ii]);
            _list.addElement(var);
        }
        return this;
    }

    /**
     * Allows the addition of an SnmpVar to the SnmpVarbindList that is 
     * being used to hold the objects to be included on an active PDU.
     * @param svb The SnmpVar that will be appended to the list.
     * @return SnmpVarbindList - The SnmpVarbindList specified for
     * 		  chaining of method calls.
     */
    public SnmpVarbindList addVariable(SnmpVar svb) {
        _list.addElement(svb);
        return this;
    }

    /**
     * Allows the addition of an SnmpVar to the SnmpVarbindList that is 
     * being used to hold the objects to be included on an active PDU.
     * @param oid - The oid that will be used to construct the SnmpVar
     * 				that should be added to the VarbindList.  Since
     *              all instances are unknown, the oid will be used as is.
     * @return SnmpVarbindList - The SnmpVarbindList specified for
     * 		  chaining of method calls.
     */
    public SnmpVarbindList addVariable(String oid) throws SnmpException {
        return addVariable(new SnmpVar(oid));
    }

    /**
     * Allows the addition of an SnmpVar with a value to the SnmpVarbindList
     * that is being used to hold the objects to be included on an active PDU.
     * @param oid - The oid that will be used to construct the SnmpVar 
     *				that should be added to the VarbindList.
     * @param value - The SnmpValue that will be incorporated into 
     *                the SnmpVar that will be added to the VarbindList.
     * @return SnmpVarbindList - The SnmpVarbindList specified for
     * 		  chaining of method calls.
     */
    public SnmpVarbindList addVariable(String oid, SnmpValue value) 
                throws SnmpException {
        return addVariable(new SnmpVar(oid, value));
    }
    
    /**
     * Allows the addition of a list of SnmpVars to the SnmpVarbindList that is 
     * being used to hold the objects to be included on an active PDU.
     * @param oids The string of oids that will used to create the SnmpVars.
     * @param inst The instance appended to each newly added oid, if not null.
     * @return SnmpVarbindList - The SnmpVarbindList specified for
     * 		  chaining of method calls.
     */
    public SnmpVarbindList addVariable(String[] oids, String inst)
                throws SnmpException {
        // pos marks the first varbind this call adds, so inst reaches only the new ones. For
        // example, with 2 existing varbinds and 3 oids, positions 2 to 4 get the instance and 0
        // and 1 stay unchanged.
        int pos = _list.size();
        addVariable(oids);
        if (inst != null) {
            int len = _list.size();
            for (; pos < len; ++pos) {
                ((SnmpVar)_list.elementAt(pos)).getOid().addToOid(inst);
            }
        }
        return this;
    }
        

    /**
     * This method adds the instance built by the SnmpIndex object to
     * every varbind.
     * @param idx - The SnmpIndex object to be added to the Varbind list.
     * @return SnmpVarbindList - The SnmpVarbindList specified for
     * 		  chaining of method calls.
     */
    public SnmpVarbindList addInstance(SnmpIndex idx) throws SnmpIndexException {
        // The index is built once, and that same SnmpOid is concatenated onto every varbind. A
        // failing buildIndex leaves every oid unchanged.
        SnmpOid inst = idx.buildIndex();
        int len = _list.size();
        for (int ii = 0; ii < len; ++ii) {
            ((SnmpVar)_list.elementAt(ii)).getOid().concat(inst);
        }
        return this;
    }

    /**
     * This method adds a particular instance to the end of each
     * object previously stored in the SnmpVarbindList.
     * @param str - The instance that should be added to the oid 
     *              where each oid in the list will have the 
     *              string concatenated to the end of the object.
     * @return SnmpVarbindList - The specified SnmpVarbindList for chaining
     */
    public SnmpVarbindList addInstance(String str) {
        // This affects only the varbinds already in the list; varbinds added later do not get the
        // instance.
        int len = _list.size();
        for (int ii = 0; ii < len; ++ii) {
            ((SnmpVar)_list.elementAt(ii)).getOid().addToOid(str);
        }
        return this;
    }

    /**
     * This method adds a particular instance to the end of each
     * object previously stored in the SnmpVarbindList.
     * @param index - The instance that should be added to the oid 
     *					  in binary form.
     * @return SnmpVarbindList - The specified SnmpVarbindList for 
     *							 chaining.
     */
    public SnmpVarbindList addInstance(int index) {
        int len = _list.size();
        for (int ii = 0; ii < len; ++ii) {
            ((SnmpVar)_list.elementAt(ii)).getOid().addToOid(index);
        }
        return this;
    }

    /**
     * This method adds the list of sub id values to the end of the
     * object names.
     * @param subids The ID list to be added on to the end of each Snmp
     * 				object.
     * @param start The position indicator of the first element in 
     * 			the array to be placed onto the object list.
     * @param addSize Passed on to each oid along with the sub ids.
     * @return SnmpVarbindList - The specified SnmpVarbindList for chaining
     */
    public SnmpVarbindList addInstance
             (int[] subids, int start, boolean addSize) {
        int len = _list.size();
        for (int ii = 0; ii < len; ++ii) {
            ((SnmpVar)_list.elementAt(ii)).getOid()
                         .addToOid(subids, start, addSize);
        }
        return this;
    }
     
    /**
     * Appends the ascii string to the oid of each object in the list.
     * @param str - The ascii string that should be appended to the oid.
     * @param addsize - Passed on to each oid along with the string.
     * @return SnmpVarbindList The specified SnmpVarbindList for chaining.
     */
    public SnmpVarbindList addAsciiStringInstance(String str, boolean addsize) {
        int len = _list.size();
        for (int ii = 0; ii < len; ++ii) {
            ((SnmpVar)_list.elementAt(ii)).getOid().addAsciiString(str, addsize);
        }
        return this;
    }
     
    /**
     * @param bytes Byte array which will be appended to the 
     * 				oid value of each object in the Varbindlist.
     * @param size Passed on to each oid along with the bytes.
     * @param addSize Passed on to each oid along with the bytes.
     * @return SnmpVarbindList - The specified SnmpVarbindList for chaining
     */
    public SnmpVarbindList addByteArrayInstance
                        (byte[] bytes, int size, boolean addSize) {
        int len = _list.size();
        for (int ii = 0; ii < len; ++ii) {
            ((SnmpVar)_list.elementAt(ii)).getOid().addByteArray(bytes, size, addSize);
        }
        return this;
    }

    /**
     * This method is used to split a SnmpVarbindList in two.
     * The elements from the specified position on are moved into
     * a new SnmpVarbindList that is returned.
     *
     * @param pos The position at which the split will occur.
     *
     * @return SnmpVarbindList - The objects after the specified position
     *                           in the original object, or an empty list
     *                           if the position lies beyond the end.
     */
    public SnmpVarbindList splitAt(int pos) {
        int len = _list.size();
        // A position past the end leaves this list untouched and returns an empty list.
        if (pos > len) {
            return new SnmpVarbindList();
        }
        // For example, with 5 varbinds and pos 2 the new list gets elements 2, 3 and 4 in order,
        // and this list keeps 0 and 1. With pos equal to size the result is empty and this list is
        // unchanged.
        SnmpVarbindList newSV = new SnmpVarbindList(len - pos);
        Vector v = newSV._list;
        for (int ii = pos; ii < len; ++ii) {
            v.addElement(_list.elementAt(ii));
        }
        // The truncation must come after the copy, because setSize to a smaller size discards the
        // tail.
        _list.setSize(pos);
        return newSV;
    }

    /**
     * This method returns the position of the indexed object in the list
     * containing the oid specified.  If the object oid cannot be found
     * within the array, -1 will be returned.
     *
     * @param sov The SnmpVar containing the oid to be compared against 
	 *            the set of oids within the VarbindList.
     * @param beg The lower bound of the range within the VarbindList
	 *			  to be searched for the oid.
     * @param end The upper bound of the range within the VarbindList
     * 			  to be searched.
     *
     * @return int The position within the VarbindList at which the oid
     * 				is found.
     * @return -1 If the oid is not contained within the VarbindList.
     *
     * @see SnmpVarbindList#indexOfOid(SnmpVar sov)
     * @see SnmpVarbindList#indexOfOid(SnmpOid searchOid)
     */
    public int indexOfOid(SnmpVar sov, int beg, int end) {

        // beg is inclusive and end is exclusive, and the first match in that range wins.
        SnmpOid searchOid = sov.getOid();
        for (int ii = beg; ii < end; ++ii) {
            if (searchOid.equals(((SnmpVar)_list.elementAt(ii)).getOid())) {
                return ii;
            }
        }
        return -1;
    }

    public int indexOfOid(SnmpVar sov) {
        // Searches the whole list.
        return indexOfOid(sov,0,size() );
    }

    /**
     * This method returns the position of the indexed object in the list
     * containing the oid specified.  If the object oid cannot be found
     * within the array, -1 will be returned.
     *
     * @param searchOid The VarbindList will be searched against this 
     *					oid value for comparisons.
     *
     * @return int The position within the VarbindList at which the oid
     * 				is found.
     * @return -1 If the oid is not contained within the VarbindList.
     *
     * @see SnmpVarbindList#indexOfOid(SnmpVar sov, int beg, int end)
     * @see SnmpVarbindList#indexOfOid(SnmpVar sov)
     */
    public int indexOfOid(SnmpOid searchOid) {
        int len = _list.size();
        for (int ii = 0; ii < len; ++ii) {
            if (searchOid.equals(((SnmpVar)_list.elementAt(ii)).getOid())) {
                return ii;
            }
        }
        return -1;
    }

    /**
     * This method searches the list of varbinds and determines
     * whether any of them reports a varbind exception.
     *
     * @return boolean False if any varbind has an exception,
     * 				otherwise true.
     *
     * @see SnmpVar#hasVbException
     * @see SnmpVarbindList#checkForUnspecifiedValue
     */
    public boolean checkForValidValues() {
        // Scans from the end; the direction does not change the result.
        for (int ii = _list.size()-1; ii >= 0; --ii) {
            if (((SnmpVar)_list.elementAt(ii)).hasVbException()) {
                return false;
            }
        }
        return true;
    }

    /**
     * This method cycles through the list of varbinds and determines
     * if any of them has an unspecified value.
     *
     * @return boolean True if any varbind has an unspecified value,
     * 		   otherwise false.
     *
     * @see SnmpVar#unspecifiedValue
     * @see SnmpVarbindList#checkForValidValues
     */
    public boolean checkForUnspecifiedValue() {
        for (int ii = _list.size()-1; ii >= 0; --ii) {
            if (((SnmpVar)_list.elementAt(ii)).unspecifiedValue()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clones the list together with the values of each SnmpVar.
     *
     * @return The result of cloneWithValue.
     */
    public Object clone( ) {
        // Unlike the copy constructor, this gives each entry its own cloned SnmpVar, and the
        // timestamp reference is carried over.
        return cloneWithValue();
    }


    /**
     * Builds a new list with the same timestamp reference and a valueless clone of each SnmpVar,
     * in the same order.
     */
    public SnmpVarbindList cloneWithoutValue() {
        int len = _list.size();
        SnmpVarbindList newSV = new SnmpVarbindList(len);
        newSV.setTimestamp(getTimestamp());
        for (int ii = 0; ii < len; ++ii) {
            // Each SnmpVar is cloned, so changes to the new list's entries do not touch this
            // list's entries.
            newSV.addVariable((SnmpVar)
                             ((SnmpVar)_list.elementAt(ii)).cloneWithoutValue());
        }
        return newSV;
    }

    /**
     * This method creates a new cloned bindlist and returns it to the
     * caller.
     */
    public SnmpVarbindList cloneWithValue() {
        int len = _list.size();
        SnmpVarbindList newSV = new SnmpVarbindList(len);
        newSV.setTimestamp(getTimestamp());
        for (int ii = 0; ii < len; ++ii) {
            newSV.addVariable((SnmpVar)((SnmpVar)_list.elementAt(ii)).clone());
        }
        return newSV;
    }

    /**
     * Encodes every SnmpVar of the list together with its value.
     *
     * @param out The SnmpOutputStream to be used in the construction of
     * 			  an asn.1 SnmpVarbindList object.
     * @exception SnmpException - If conversion fails.
     */
    public void encodeWithValue(SnmpOutputStream out) throws SnmpException{
        int len = _list.size();
        // Varbinds are written in list order. If one fails, the ones before it have already been
        // written to out.
        for ( int ii = 0; ii < len; ++ii) {
            ((SnmpVar)_list.elementAt(ii)).encodeWithValue(out);
        }
    }

    /**
     * This method works like the previous one with the exception
     * that each SnmpVar is encoded with a null value.
     */
    public void encodeWithNull(SnmpOutputStream out) throws SnmpException {
        int len = _list.size();
        for ( int ii = 0; ii < len; ++ii) {
            ((SnmpVar)_list.elementAt(ii)).encodeWithNull(out);
        }
    }

    /**
     * This routine converts the oids to a string.
     */
    public String oidListToString() {
        // 300 is only the starting capacity of the buffer; it grows as needed.
        StringBuffer buf = new StringBuffer(300);
        int len = size();
        for (int ii = 0; ii < len; ++ii) {
            ((SnmpVar)_list.elementAt(ii)).getOid()
                         .toString(buf).append("\n");
        }
        return buf.toString();
    }

    /**
     * This method converts the values of all Snmp Variables into a
     * string representation.
     */
    public String valueToString() {
        return valueToString(new StringBuffer(300)).toString();
    }

    public StringBuffer valueToString(StringBuffer buf) {
        int len = size();
        for (int ii = 0; ii < len; ++ii) {
            SnmpValue val = ((SnmpVar)_list.elementAt(ii)).getSnmpValue();
            // A null value prints as "NULL". Every entry, including the last, is followed by ", ",
            // so two values 1 and 2 give "1, 2, ".
            if (val == null) {
                buf.append("NULL");
            } else {
                buf.append(val.toString());
            }
            buf.append(", ");
        }
        return buf;
    }

    /**
     * This method converts all of the Snmp Variables into a
     * string representation.
     */
    public StringBuffer toString(StringBuffer buf) {
        int len = size();
        for (int ii = 0; ii < len; ++ii) {
            // Each varbind is written on its own line, ending with a newline.
            buf.append(_list.elementAt(ii).toString()).append("\n");
        }
        return buf;
    }

    public String toString() {
        return toString(new StringBuffer(300)).toString();
    }

    /**
     * incr is the fixed growth step. With (5,5), the capacity goes 5, 10, 15 as elements are
     * added.
     */
    protected void init(int size,int incr) {
        _list = new Vector(size,incr);
    }

    /**
     * The checked ClassNotFoundException is turned into an error so this can run inside a static
     * field initializer.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException ex) {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
         }
     }

    /**
     * Timestamp value
     */
    Timestamp _timestamp;

    /**
     * cachedClass is declared later and has no initializer, so it is still null here. _Class
     * therefore always comes from classForName, and that result is also stored in cachedClass.
     */
    public static final Class _Class =
        SnmpVarbindList.cachedClass == null ?
        (SnmpVarbindList.cachedClass = classForName("com.cisco.nm.lib.snmp.lib.SnmpVarbindList")) :
            SnmpVarbindList.cachedClass;

    static Class cachedClass;
}
