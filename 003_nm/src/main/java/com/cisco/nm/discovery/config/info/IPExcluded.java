package com.cisco.nm.discovery.config.info;

import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * <p>
 * 
 * Class IPExcluded.</p>
 * 
 *
 */
public class IPExcluded implements java.io.Serializable {
    /**
     * Field _IPRangeList
     */
    private java.util.Vector _IPRangeList;

    // ----------------/
    // - Constructors -/
    // ----------------/
    /**
     * Constructor IPExcluded
     */
    public IPExcluded() {
        // The list starts empty and never null, so the count and array getters work before any
        // range is added.
        super();
        _IPRangeList = new Vector();
    }

    // -----------/
    // - Methods -/
    // -----------/
    /**
     * 
     * 
     * @param vIPRange a {@link com.cisco.nm.discovery.config.info.IPRange}
     *            object.
     * @throws java.lang.IndexOutOfBoundsException if any.
     */
    public void addIPRange(final com.cisco.nm.discovery.config.info.IPRange vIPRange)
            throws java.lang.IndexOutOfBoundsException {
        // Appends at the end, after all existing ranges.
        _IPRangeList.addElement(vIPRange);
    } // -- void addIPRange(com.cisco.nm.discovery.config.info.IPRange)

    /**
     * 
     * 
     * @param index a int.
     * @param vIPRange a {@link com.cisco.nm.discovery.config.info.IPRange}
     *            object.
     * @throws java.lang.IndexOutOfBoundsException if any.
     */
    public void addIPRange(final int index, final com.cisco.nm.discovery.config.info.IPRange vIPRange)
            throws java.lang.IndexOutOfBoundsException {
        // Later ranges shift up by one. The index must lie between zero and the current size, or
        // Vector throws ArrayIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException.
        _IPRangeList.insertElementAt(vIPRange, index);
    } // -- void addIPRange(int, com.cisco.nm.discovery.config.info.IPRange)

    /**
     * Method enumerateIPRange.
     * 
     * @return an Enumeration over all
     *         {@link com.cisco.nm.discovery.config.info.IPRange} elements
     */
    public java.util.Enumeration enumerateIPRange() {
        // The enumeration reads the live list, not a snapshot.
        return _IPRangeList.elements();
    } // -- java.util.Enumeration enumerateIPRange()

    /**
     * Method getIPRange.
     * 
     * @param index a int.
     * @return the value of the
     *         {@link com.cisco.nm.discovery.config.info.IPRange} at the given index
     * @throws java.lang.IndexOutOfBoundsException if any.
     */
    public com.cisco.nm.discovery.config.info.IPRange getIPRange(final int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index > _IPRangeList.size())) {
            throw new IndexOutOfBoundsException();
        }

        // The cast relies on the list holding only IPRange values, which the typed add and set
        // methods ensure.
        return (com.cisco.nm.discovery.config.info.IPRange) _IPRangeList.elementAt(index);
    } // -- com.cisco.nm.discovery.config.info.IPRange getIPRange(int)

    /**
     * Method getIPRange.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public com.cisco.nm.discovery.config.info.IPRange[] getIPRange() {
        // Copies into a new array, so changing the array leaves the list untouched, though the
        // IPRange objects themselves are shared. An empty list yields a zero-length array, not
        // null.
        final int size = _IPRangeList.size();
        final com.cisco.nm.discovery.config.info.IPRange[] mArray = new com.cisco.nm.discovery.config.info.IPRange[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.cisco.nm.discovery.config.info.IPRange) _IPRangeList.elementAt(index);
        }
        return mArray;
    } // -- com.cisco.nm.discovery.config.info.IPRange[] getIPRange()

    /**
     * Method getIPRangeCount.
     * 
     * @return the size of this collection
     */
    public int getIPRangeCount() {
        return _IPRangeList.size();
    } // -- int getIPRangeCount()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     *         schema
     */
    public boolean isValid() {
        // Only ValidationException is turned into false. Any other exception from validate still
        // propagates.
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * 
     * 
     * @param out a {@link java.io.Writer} object.
     * @throws org.exolab.castor.xml.MarshalException if any.
     * @throws org.exolab.castor.xml.ValidationException if any.
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Writes this object as XML to the given writer. Validation failures surface as
        // ValidationException.
        Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * 
     * 
     * @param handler a {@link org.xml.sax.ContentHandler} object.
     * @throws java.io.IOException if any.
     * @throws org.exolab.castor.xml.MarshalException if any.
     * @throws org.exolab.castor.xml.ValidationException if any.
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Method removeAllIPRange.
     */
    public void removeAllIPRange() {
        _IPRangeList.removeAllElements();
    } // -- void removeAllIPRange()

    /**
     * Method removeIPRange.
     * 
     * @param index a int.
     * @return the element removed from the collection
     */
    public com.cisco.nm.discovery.config.info.IPRange removeIPRange(final int index) {
        // The element is read before it is removed so it can be returned. An index outside zero to
        // size minus one throws before the list changes.
        final java.lang.Object obj = _IPRangeList.elementAt(index);
        _IPRangeList.removeElementAt(index);
        return (com.cisco.nm.discovery.config.info.IPRange) obj;
    } // -- com.cisco.nm.discovery.config.info.IPRange removeIPRange(int)

    /**
     * 
     * 
     * @param index a int.
     * @param vIPRange a {@link com.cisco.nm.discovery.config.info.IPRange}
     *            object.
     * @throws java.lang.IndexOutOfBoundsException if any.
     */
    public void setIPRange(final int index, final com.cisco.nm.discovery.config.info.IPRange vIPRange)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index > _IPRangeList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _IPRangeList.setElementAt(vIPRange, index);
    } // -- void setIPRange(int, com.cisco.nm.discovery.config.info.IPRange)

    /**
     * 
     * 
     * @param IPRangeArray an array of
     *            {@link com.cisco.nm.discovery.config.info.IPRange}
     *            objects.
     */
    public void setIPRange(final com.cisco.nm.discovery.config.info.IPRange[] IPRangeArray) {
        // -- copy array
        _IPRangeList.removeAllElements();
        // The list is cleared first, so an empty array leaves it empty. A null array throws
        // NullPointerException after the clear, which also leaves the list empty. Elements are
        // added one by one, so later changes to the array do not reach the list.
        for (int i = 0; i < IPRangeArray.length; i++) {
            _IPRangeList.addElement(IPRangeArray[i]);
        }
    } // -- void setIPRange(com.cisco.nm.discovery.config.info.IPRange[])

    /**
     * Method unmarshal.
     * 
     * @param reader a {@link java.io.Reader} object.
     * @return the unmarshaled
     *         com.cisco.nm.discovery.config.info.IPExcluded
     * @throws org.exolab.castor.xml.MarshalException if object is
     *             null or if any SAXException is thrown during
     *             marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the
     *             schema
     */
    public static com.cisco.nm.discovery.config.info.IPExcluded unmarshal(final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new IPExcluded from the reader rather than filling this instance.
        return (com.cisco.nm.discovery.config.info.IPExcluded) Unmarshaller.unmarshal(
                com.cisco.nm.discovery.config.info.IPExcluded.class, reader);
    } // -- com.cisco.nm.discovery.config.info.IPExcluded unmarshal(java.io.Reader)

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     *             object is an invalid instance according to the
     *             schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is created on every call.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

}
