/*
 * Holds one module's settings as a plain object that Castor turns to and from XML: a name, display
 * name, class name, two booleans with set-flags, and five ordered lists of dependencies, IP
 * ranges, params, seed devices and technology strings. Each list lives in its own Vector created
 * in the constructor, and every list gets the same family of methods for appending, inserting,
 * indexed reading, whole-array copying, replacing, removing and counting. The static unmarshal
 * builds an instance from a Reader, the two marshal methods write one out, and validate and
 * isValid run Castor's Validator over whatever state the object holds at that moment.
 */
package com.cisco.nm.discovery.config.info;

import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class Module implements java.io.Serializable {

    private java.lang.String _name;

    private java.lang.String _displayName;

    /**
     * Primitive, so it reads false until set; _has_enabled is what tells that default apart from
     * an explicit false.
     */
    private boolean _enabled;

    /**
     * keeps track of state for field: _enabled
     */
    private boolean _has_enabled;

    /**
     * Also defaults to false; check _has_selected to know whether the value was ever given.
     */
    private boolean _selected;

    /**
     * keeps track of state for field: _selected
     */
    private boolean _has_selected;

    private java.lang.String _className;

    /**
     * Raw Vector, so the element type is kept only by the typed add and set methods, and the typed
     * getters cast on the way out.
     */
    private java.util.Vector _seedDeviceList;

    private java.util.Vector _paramList;

    private java.util.Vector _dependenciesList;

    private java.util.Vector _IPRangeList;

    /**
     * Unlike the other four lists, this one holds plain strings rather than element objects.
     */
    private java.util.Vector _technologyList;

    /**
     * Creates all five lists up front, so no accessor needs a null check on a list; the three
     * string fields start null and both flags start false.
     */
    public Module() {
        super();
        _seedDeviceList = new Vector();
        _paramList = new Vector();
        _dependenciesList = new Vector();
        _IPRangeList = new Vector();
        _technologyList = new Vector();
    }

    /**
     * Appends at the end; duplicates and null are stored as given, since Vector accepts both.
     */
    public void addDependencies(Dependencies vDependencies)
    throws java.lang.IndexOutOfBoundsException {
        _dependenciesList.addElement(vDependencies);
    }

    /**
     * Inserts before the element now at index, shifting later ones up: with [a, b], index 1 gives
     * [a, x, b]. An index above the size makes Vector throw ArrayIndexOutOfBoundsException, which
     * is an IndexOutOfBoundsException.
     */
    public void addDependencies(int index, Dependencies vDependencies)
    throws java.lang.IndexOutOfBoundsException {
        _dependenciesList.insertElementAt(vDependencies, index);
    }

    public void addIPRange(IPRange vIPRange)
    throws java.lang.IndexOutOfBoundsException {
        _IPRangeList.addElement(vIPRange);
    }

    public void addIPRange(int index, IPRange vIPRange)
    throws java.lang.IndexOutOfBoundsException {
        _IPRangeList.insertElementAt(vIPRange, index);
    }

    public void addParam(Param vParam)
    throws java.lang.IndexOutOfBoundsException {
        _paramList.addElement(vParam);
    }

    public void addParam(int index, Param vParam)
    throws java.lang.IndexOutOfBoundsException {
        _paramList.insertElementAt(vParam, index);
    }

    public void addSeedDevice(SeedDevice vSeedDevice)
    throws java.lang.IndexOutOfBoundsException {
        _seedDeviceList.addElement(vSeedDevice);
    }

    public void addSeedDevice(int index, SeedDevice vSeedDevice)
    throws java.lang.IndexOutOfBoundsException {
        _seedDeviceList.insertElementAt(vSeedDevice, index);
    }

    public void addTechnology(java.lang.String vTechnology)
    throws java.lang.IndexOutOfBoundsException {
        _technologyList.addElement(vTechnology);
    }

    public void addTechnology(int index, java.lang.String vTechnology)
    throws java.lang.IndexOutOfBoundsException {
        _technologyList.insertElementAt(vTechnology, index);
    }

    /**
     * Returns an enumeration backed by the list itself, not a snapshot, so adds or removals made
     * while enumerating show through.
     */
    public java.util.Enumeration enumerateDependencies() {
        return _dependenciesList.elements();
    }

    public java.util.Enumeration enumerateIPRange() {
        return _IPRangeList.elements();
    }

    public java.util.Enumeration enumerateParam() {
        return _paramList.elements();
    }

    public java.util.Enumeration enumerateSeedDevice() {
        return _seedDeviceList.elements();
    }

    public java.util.Enumeration enumerateTechnology() {
        return _technologyList.elements();
    }

    public java.lang.String getClassName() {
        return _className;
    }

    public Dependencies getDependencies(int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _dependenciesList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (Dependencies)_dependenciesList.elementAt(index);
    }

    /**
     * Copies the list into a new array sized to the current count; an empty list gives a
     * zero-length array, and changing the array leaves the list alone, though the element objects
     * themselves are shared.
     */
    public Dependencies[] getDependencies() {
        int size = _dependenciesList.size();
        Dependencies[] mArray = new Dependencies[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Dependencies)_dependenciesList.elementAt(index);
        }
        return mArray;
    }

    public int getDependenciesCount() {
        return _dependenciesList.size();
    }

    public java.lang.String getDisplayName() {
        return _displayName;
    }

    public boolean getEnabled() {
        return _enabled;
    }

    public IPRange getIPRange(int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _IPRangeList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (IPRange)_IPRangeList.elementAt(index);
    }

    public IPRange[] getIPRange() {
        int size = _IPRangeList.size();
        IPRange[] mArray = new IPRange[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (IPRange)_IPRangeList.elementAt(index);
        }
        return mArray;
    }

    public int getIPRangeCount() {
        return _IPRangeList.size();
    }

    public java.lang.String getName() {
        return _name;
    }

    public Param getParam(int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _paramList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (Param)_paramList.elementAt(index);
    }

    public Param[] getParam() {
        int size = _paramList.size();
        Param[] mArray = new Param[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (Param)_paramList.elementAt(index);
        }
        return mArray;
    }

    public int getParamCount() {
        return _paramList.size();
    }

    public SeedDevice getSeedDevice(int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _seedDeviceList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (SeedDevice)_seedDeviceList.elementAt(index);
    }

    public SeedDevice[] getSeedDevice() {
        int size = _seedDeviceList.size();
        SeedDevice[] mArray = new SeedDevice[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (SeedDevice)_seedDeviceList.elementAt(index);
        }
        return mArray;
    }

    public int getSeedDeviceCount() {
        return _seedDeviceList.size();
    }

    public boolean getSelected() {
        return _selected;
    }

    public java.lang.String getTechnology(int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _technologyList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (java.lang.String)_technologyList.elementAt(index);
    }

    /**
     * Builds a fresh String array on each call, so callers may sort or edit it without touching
     * the stored list.
     */
    public java.lang.String[] getTechnology() {
        int size = _technologyList.size();
        java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (java.lang.String)_technologyList
                    .elementAt(index);
        }
        return mArray;
    }

    public int getTechnologyCount() {
        return _technologyList.size();
    }

    /**
     * True once setEnabled has been called, even with false; nothing in this class clears it
     * again.
     */
    public boolean hasEnabled() {
        return _has_enabled;
    }

    /**
     * Same meaning as hasEnabled, for the selected flag.
     */
    public boolean hasSelected() {
        return _has_selected;
    }

    /**
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        // Runs the full validate and turns only a ValidationException into false; any other
        // exception still escapes to the caller.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     *             to the schema
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Hands this whole object to Castor's static Marshaller, which writes it as XML text to
        // the writer.
        Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException
     *             if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     *             to the schema
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Same as the writer form, but emits SAX events to the given handler instead of text.
        Marshaller.marshal(this, handler);
    }

    /**
     * Empties the list in place; the Vector object itself is kept, so enumerations taken earlier
     * still point at it and now see no elements.
     */
    public void removeAllDependencies() {
        _dependenciesList.removeAllElements();
    }

    public void removeAllIPRange() {
        _IPRangeList.removeAllElements();
    }

    public void removeAllParam() {
        _paramList.removeAllElements();
    }

    public void removeAllSeedDevice() {
        _seedDeviceList.removeAllElements();
    }

    public void removeAllTechnology() {
        _technologyList.removeAllElements();
    }

    /**
     * Reads the element before removing it so it can be returned; Vector checks the index and
     * throws ArrayIndexOutOfBoundsException for negatives or values at or past the size, leaving
     * the list unchanged.
     */
    public Dependencies removeDependencies(int index) {
        java.lang.Object obj = _dependenciesList.elementAt(index);
        _dependenciesList.removeElementAt(index);
        return (Dependencies)obj;
    }

    public IPRange removeIPRange(int index) {
        java.lang.Object obj = _IPRangeList.elementAt(index);
        _IPRangeList.removeElementAt(index);
        return (IPRange)obj;
    }

    public Param removeParam(int index) {
        java.lang.Object obj = _paramList.elementAt(index);
        _paramList.removeElementAt(index);
        return (Param)obj;
    }

    public SeedDevice removeSeedDevice(int index) {
        java.lang.Object obj = _seedDeviceList.elementAt(index);
        _seedDeviceList.removeElementAt(index);
        return (SeedDevice)obj;
    }

    public java.lang.String removeTechnology(int index) {
        java.lang.Object obj = _technologyList.elementAt(index);
        _technologyList.removeElementAt(index);
        return (java.lang.String)obj;
    }

    public void setClassName(java.lang.String _className) {
        this._className = _className;
    }

    public void setDependencies(int index, Dependencies vDependencies)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _dependenciesList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the element in place, so unlike the indexed add this never shifts later
        // elements or grows the list.
        _dependenciesList.setElementAt(vDependencies, index);
    }

    /**
     * Replaces the whole list with the array's contents in the array's order; entries are copied
     * one by one, so later changes to the array do not reach the list. A null array throws
     * NullPointerException after the list has already been emptied.
     */
    public void setDependencies(Dependencies[] dependenciesArray) {
        // -- copy array
        _dependenciesList.removeAllElements();
        for (int i = 0; i < dependenciesArray.length; i++) {
            _dependenciesList.addElement(dependenciesArray[i]);
        }
    }

    public void setDisplayName(java.lang.String _displayName) {
        this._displayName = _displayName;
    }

    /**
     * Raises the set-flag along with the value, so hasEnabled can tell false-by-default from
     * false-by-choice.
     */
    public void setEnabled(boolean _enabled) {
        this._enabled = _enabled;
        _has_enabled = true;
    }

    public void setIPRange(int index, IPRange vIPRange)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _IPRangeList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _IPRangeList.setElementAt(vIPRange, index);
    }

    /**
     * Works like the other array setters: clear first, then append in the array's order.
     */
    public void setIPRange(IPRange[] IPRangeArray) {
        // -- copy array
        _IPRangeList.removeAllElements();
        for (int i = 0; i < IPRangeArray.length; i++) {
            _IPRangeList.addElement(IPRangeArray[i]);
        }
    }

    public void setName(java.lang.String _name) {
        this._name = _name;
    }

    public void setParam(int index, Param vParam)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _paramList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _paramList.setElementAt(vParam, index);
    }

    public void setParam(Param[] paramArray) {
        // -- copy array
        _paramList.removeAllElements();
        for (int i = 0; i < paramArray.length; i++) {
            _paramList.addElement(paramArray[i]);
        }
    }

    public void setSeedDevice(int index, SeedDevice vSeedDevice)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _seedDeviceList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _seedDeviceList.setElementAt(vSeedDevice, index);
    }

    public void setSeedDevice(SeedDevice[] seedDeviceArray) {
        // -- copy array
        _seedDeviceList.removeAllElements();
        for (int i = 0; i < seedDeviceArray.length; i++) {
            _seedDeviceList.addElement(seedDeviceArray[i]);
        }
    }

    /**
     * Same pattern as setEnabled: stores the value and raises _has_selected, which then stays
     * raised.
     */
    public void setSelected(boolean _selected) {
        this._selected = _selected;
        _has_selected = true;
    }

    public void setTechnology(int index, java.lang.String vTechnology)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > _technologyList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _technologyList.setElementAt(vTechnology, index);
    }

    /**
     * Same copy-in as the other array setters; null entries in the array are stored as null
     * strings.
     */
    public void setTechnology(java.lang.String[] technologyArray) {
        // -- copy array
        _technologyList.removeAllElements();
        for (int i = 0; i < technologyArray.length; i++) {
            _technologyList.addElement(technologyArray[i]);
        }
    }

    /**
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     *             to the schema
     * @return Module
     */
    public static com.cisco.nm.discovery.config.info.Module unmarshal(
            java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Static factory: Castor builds a new object from the reader's XML for the given class and
        // the result is cast back to Module.
        return (com.cisco.nm.discovery.config.info.Module)Unmarshaller
                .unmarshal(
                        com.cisco.nm.discovery.config.info.Module.class,
                        reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     *             to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is made on each call and checks this object's current state, throwing
        // ValidationException when it does not pass.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
