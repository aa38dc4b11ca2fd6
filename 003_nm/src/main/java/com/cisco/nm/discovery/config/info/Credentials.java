package com.cisco.nm.discovery.config.info;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Credentials element: holds lists of SNMP, AUS, Telnet and TACACS credentials.
 * 
 */
public class Credentials implements java.io.Serializable {
	
	
	
	
	//----------------/
	//- Member Vars -/
	//----------------/
	
    /**
     * Field _snmpCredentialList
     */
    private java.util.Vector _snmpCredentialList;

    /**
     * Field _ausCredentialList
     */
    private java.util.Vector _ausCredentialList;
    
    /**
     * Field _telnetCredentialList
     */
    private java.util.Vector _telnetCredentialList;
    
    /**
     * Field _tacAcsCredentialList
     */
    private java.util.Vector _tacAcsCredentialList;
	
	
	//----------------/
	//- Constructors -/
	//----------------/

    public Credentials() {
        super();
        // All four lists are created here, so the getters, counts and enumerations never meet a
        // null list. An empty list counts 0 and gives a zero-length array.
        _snmpCredentialList = new java.util.Vector();
        _ausCredentialList = new java.util.Vector();
        _telnetCredentialList = new java.util.Vector();
        _tacAcsCredentialList = new java.util.Vector();
    } //-- com.cisco.nm.discovery.config.info.Credentials()
 
	
	//-----------/
	//- Methods -/
	//-----------/

    /**
     * Method addAusCredential
     * 
     * @param vAusCredential
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAusCredential(com.cisco.nm.discovery.config.info.AusCredential vAusCredential) 
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Vector accepts null, so a null credential is stored, counted and
        // later returned as null.
        _ausCredentialList.addElement(vAusCredential);
    } //-- void addAusCredential(com.cisco.nm.discovery.config.info.AusCredential) 

    /**
     * Method addAusCredential
     * 
     * @param index
     * @param vAusCredential
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addAusCredential(int index, com.cisco.nm.discovery.config.info.AusCredential vAusCredential) 
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserts at index and shifts the element there, and all after it, up by one. Valid
        // indexes run from 0 to size inclusive. Any other index makes Vector throw
        // ArrayIndexOutOfBoundsException, a subclass of the declared exception.
        _ausCredentialList.insertElementAt(vAusCredential, index);
    } //-- void addAusCredential(int, com.cisco.nm.discovery.config.info.AusCredential) 

    /**
     * Method addSnmpCredential
     * 
     * @param vSnmpCredential
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addSnmpCredential(com.cisco.nm.discovery.config.info.SnmpCredential vSnmpCredential) 
        throws java.lang.IndexOutOfBoundsException
    {
        _snmpCredentialList.addElement(vSnmpCredential);
    } //-- void addSnmpCredential(com.cisco.nm.discovery.config.info.SnmpCredential) 

    /**
     * Method addSnmpCredential
     * 
     * @param index
     * @param vSnmpCredential
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addSnmpCredential(int index, com.cisco.nm.discovery.config.info.SnmpCredential vSnmpCredential) 
        throws java.lang.IndexOutOfBoundsException
    {
        // Same insert rules as addAusCredential(int, ...): 0 to size inclusive, with later
        // elements shifted up.
        _snmpCredentialList.insertElementAt(vSnmpCredential, index);
    } //-- void addSnmpCredential(int, com.cisco.nm.discovery.config.info.SnmpCredential) 
    
    public void addTacAcsCredential(com.cisco.nm.discovery.config.info.TacAcsCredential vTacCredential) 
        throws java.lang.IndexOutOfBoundsException
    {
        _tacAcsCredentialList.addElement(vTacCredential);
    } //-- void addTacAcsCredential(com.cisco.nm.discovery.config.info.TacAcsCredential) 

    public void addTacAcsCredential(int index, com.cisco.nm.discovery.config.info.TacAcsCredential vTacAcsCredential) 
        throws java.lang.IndexOutOfBoundsException
    {
        // Same insert rules as the other indexed add methods.
        _tacAcsCredentialList.insertElementAt(vTacAcsCredential, index);
    } //-- void addTacAcsCredential(int, com.cisco.nm.discovery.config.info.TacAcsCredential) 
    
    public void addTelnetCredential(com.cisco.nm.discovery.config.info.TelnetCredential vTelnetCredential) 
        throws java.lang.IndexOutOfBoundsException
    {
        _telnetCredentialList.addElement(vTelnetCredential);
    } //-- void addTelnetCredential(com.cisco.nm.discovery.config.info.TelnetCredential) 

    public void addTelnetCredential(int index, com.cisco.nm.discovery.config.info.TelnetCredential vTelnetCredential) 
        throws java.lang.IndexOutOfBoundsException
    {
        // Same insert rules as the other indexed add methods.
        _telnetCredentialList.insertElementAt(vTelnetCredential, index);
    } //-- void addTelnetCredential(int, com.cisco.nm.discovery.config.info.TelnetCredential)
    
    /**
     * Method enumerateAusCredential
     * 
     * @return an Enumeration over all com.cisco.nm.discovery.config.info.AusCredential
     * elements
     */
    public java.util.Enumeration enumerateAusCredential() 
    {
        // The enumeration reads the live list, not a copy. Adding or removing credentials while
        // enumerating changes what it yields.
        return _ausCredentialList.elements();
    } //-- java.util.Enumeration enumerateAusCredential() 

    /**
     * Method enumerateSnmpCredential
     * 
     * @return an Enumeration over all
     * com.cisco.nm.discovery.config.info.SnmpCredential elements
     */
    public java.util.Enumeration enumerateSnmpCredential() 
    {
        return _snmpCredentialList.elements();
    } //-- java.util.Enumeration enumerateSnmpCredential() 
    
    public java.util.Enumeration enumerateTacAcsCredential() 
    {
        return _tacAcsCredentialList.elements();
    } //-- java.util.Enumeration enumerateTacAcsCredential() 
    
    public java.util.Enumeration enumerateTelnetCredential() 
    {
        return _telnetCredentialList.elements();
    } //-- java.util.Enumeration enumerateTelnetCredential() 

    /**
     * Method getAusCredential
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.cisco.nm.discovery.config.info.AusCredential getAusCredential(int index) 
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _ausCredentialList.size())) {
            // Negative indexes are refused here, before elementAt is reached.
            throw new IndexOutOfBoundsException();
        }

        return (com.cisco.nm.discovery.config.info.AusCredential) _ausCredentialList.elementAt(index);
    } //-- com.cisco.nm.discovery.config.info.AusCredential getAusCredential(int) 

    /**
     * Method getAusCredential
     */
    public com.cisco.nm.discovery.config.info.AusCredential[] getAusCredential() 
    {
        int size = _ausCredentialList.size();
        // The copy is sized once from the count taken above. For an empty list it is a zero-length
        // array, never null.
        com.cisco.nm.discovery.config.info.AusCredential[] mArray = new com.cisco.nm.discovery.config.info.AusCredential[size];

        for (int index = 0; index < size; index++) {
            // Only the slots are copied. Replacing entries in the returned array leaves the list
            // alone, but the credential objects themselves are shared with it.
            mArray[index] = (com.cisco.nm.discovery.config.info.AusCredential) _ausCredentialList.elementAt(index);
        }
        return mArray;
    } //-- com.cisco.nm.discovery.config.info.AusCredential[] getAusCredential() 

    /**
     * Method getAusCredentialCount
     * 
     * @return the size of this collection
     */
    public int getAusCredentialCount() 
    {
        return _ausCredentialList.size();
    } //-- int getAusCredentialCount() 

    /**
     * Method getSnmpCredential
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public com.cisco.nm.discovery.config.info.SnmpCredential getSnmpCredential(int index) 
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _snmpCredentialList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (com.cisco.nm.discovery.config.info.SnmpCredential) _snmpCredentialList.elementAt(index);
    } //-- com.cisco.nm.discovery.config.info.SnmpCredential getSnmpCredential(int) 

    /**
     * Method getSnmpCredential
     */
    public com.cisco.nm.discovery.config.info.SnmpCredential[] getSnmpCredential() 
    {
        int size = _snmpCredentialList.size();
        com.cisco.nm.discovery.config.info.SnmpCredential[] mArray = new com.cisco.nm.discovery.config.info.SnmpCredential[size];

        for (int index = 0; index < size; index++) {
            mArray[index] = (com.cisco.nm.discovery.config.info.SnmpCredential) _snmpCredentialList.elementAt(index);
        }
        return mArray;
    } //-- com.cisco.nm.discovery.config.info.SnmpCredential[] getSnmpCredential() 

    /**
     * Method getSnmpCredentialCount
     * 
     * @return the size of this collection
     */
    public int getSnmpCredentialCount() 
    {
        return _snmpCredentialList.size();
    } //-- int getSnmpCredentialCount() 
    
    /**
     * Method getTacAcsCredentialCount
     * 
     * @return the size of this collection
     */
    public int getTacAcsCredentialCount() 
    {
        return _tacAcsCredentialList.size();
    } //-- int getTacAcsCredentialCount()
    
    /**
     * Method getTelnetCredentialCount
     * 
     * @return the size of this collection
     */
    public int getTelnetCredentialCount() 
    {
        return _telnetCredentialList.size();
    } //-- int getTelnetCredentialCount() 
    
    public com.cisco.nm.discovery.config.info.TacAcsCredential getTacAcsCredential(int index) 
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if ((index < 0) || (index > _tacAcsCredentialList.size())) {
			throw new IndexOutOfBoundsException();
		}

	    return (com.cisco.nm.discovery.config.info.TacAcsCredential) _tacAcsCredentialList.elementAt(index);
	} //-- com.cisco.nm.discovery.config.info.TacAcsCredential getTacAcsCredential(int) 

	public com.cisco.nm.discovery.config.info.TacAcsCredential[] getTacAcsCredential() 
	{
		int size = _tacAcsCredentialList.size();
		com.cisco.nm.discovery.config.info.TacAcsCredential[] mArray = new com.cisco.nm.discovery.config.info.TacAcsCredential[size];

		for (int index = 0; index < size; index++) {
			mArray[index] = (com.cisco.nm.discovery.config.info.TacAcsCredential) _tacAcsCredentialList.elementAt(index);
		}
		return mArray;
	} //-- com.cisco.nm.discovery.config.info.TacAcsCredential[] getTacAcsCredential() 
	
    public com.cisco.nm.discovery.config.info.TelnetCredential getTelnetCredential(int index) 
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if ((index < 0) || (index > _telnetCredentialList.size())) {
			throw new IndexOutOfBoundsException();
		}

	    return (com.cisco.nm.discovery.config.info.TelnetCredential) _telnetCredentialList.elementAt(index);
	} //-- com.cisco.nm.discovery.config.info.TelnetCredential getTelnetCredential(int) 

	public com.cisco.nm.discovery.config.info.TelnetCredential[] getTelnetCredential() 
	{
		int size = _telnetCredentialList.size();
		com.cisco.nm.discovery.config.info.TelnetCredential[] mArray = new com.cisco.nm.discovery.config.info.TelnetCredential[size];

		for (int index = 0; index < size; index++) {
			mArray[index] = (com.cisco.nm.discovery.config.info.TelnetCredential) _telnetCredentialList.elementAt(index);
		}
		return mArray;
	} //-- com.cisco.nm.discovery.config.info.TelnetCredential[] getTelnetCredential() 

    /**
     * Method isValid
     */
    public boolean isValid() 
    {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // The reason for the failure is dropped. Call validate directly to see which rule
            // failed.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out) 
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor writes the lists in the sequence set up by CredentialsDescriptor: SNMP, AUS,
        // Telnet, then TACACS.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler) 
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllAusCredential() 
    {
        // Empties the list in place. Enumerations already taken from it see no further elements.
        _ausCredentialList.removeAllElements();
    } //-- void removeAllAusCredential() 

    public void removeAllSnmpCredential() 
    {
        _snmpCredentialList.removeAllElements();
    } //-- void removeAllSnmpCredential() 
    
    public void removeAllTacAcsCredential() 
    {
        _tacAcsCredentialList.removeAllElements();
    } //-- void removeAllTacAcsCredential() 
    
    public void removeAllTelnetCredential() 
    {
        _telnetCredentialList.removeAllElements();
    } //-- void removeAllTelnetCredential() 

    /**
     * Method removeAusCredential
     * 
     * @param index
     */
    public com.cisco.nm.discovery.config.info.AusCredential removeAusCredential(int index) 
    {
        // elementAt runs first, so an out-of-range index throws before anything is removed, and
        // the list stays unchanged.
        java.lang.Object obj = _ausCredentialList.elementAt(index);
        // Later elements shift down by one. An index taken before this call now points one past
        // its element for everything after it.
        _ausCredentialList.removeElementAt(index);
        return (com.cisco.nm.discovery.config.info.AusCredential) obj;
    } //-- com.cisco.nm.discovery.config.info.AusCredential removeAusCredential(int) 

    /**
     * Method removeSnmpCredential
     * 
     * @param index
     */
    public com.cisco.nm.discovery.config.info.SnmpCredential removeSnmpCredential(int index) 
    {
        java.lang.Object obj = _snmpCredentialList.elementAt(index);
        _snmpCredentialList.removeElementAt(index);
        return (com.cisco.nm.discovery.config.info.SnmpCredential) obj;
    } //-- com.cisco.nm.discovery.config.info.SnmpCredential removeSnmpCredential(int) 
    
    public com.cisco.nm.discovery.config.info.TacAcsCredential removeTacAcsCredential(int index) 
    {
        java.lang.Object obj = _tacAcsCredentialList.elementAt(index);
        _tacAcsCredentialList.removeElementAt(index);
        return (com.cisco.nm.discovery.config.info.TacAcsCredential) obj;
    } //-- com.cisco.nm.discovery.config.info.TacAcsCredential removeTacAcsCredential(int) 
    
    public com.cisco.nm.discovery.config.info.TelnetCredential removeTelnetCredential(int index) 
    {
        java.lang.Object obj = _telnetCredentialList.elementAt(index);
        _telnetCredentialList.removeElementAt(index);
        return (com.cisco.nm.discovery.config.info.TelnetCredential) obj;
    } //-- com.cisco.nm.discovery.config.info.TelnetCredential removeTelnetCredential(int)

    /**
     * Method setAusCredential
     * 
     * @param index
     * @param vAusCredential
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setAusCredential(int index, com.cisco.nm.discovery.config.info.AusCredential vAusCredential) 
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _ausCredentialList.size())) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces in place. The size and the positions of the other elements stay as they were.
        _ausCredentialList.setElementAt(vAusCredential, index);
    } //-- void setAusCredential(int, com.cisco.nm.discovery.config.info.AusCredential) 

    /**
     * Method setAusCredential
     * 
     * @param ausCredentialArray
     */
    public void setAusCredential(com.cisco.nm.discovery.config.info.AusCredential[] ausCredentialArray) 
    {
        //-- copy array
        _ausCredentialList.removeAllElements();
        // The list was already cleared above. A null array therefore throws NullPointerException
        // and leaves this list empty rather than unchanged.
        for (int i = 0; i < ausCredentialArray.length; i++) {
            // Elements are added in array order, and null entries are kept.
            _ausCredentialList.addElement(ausCredentialArray[i]);
        }
    } //-- void setAusCredential(com.cisco.nm.discovery.config.info.AusCredential[]) 

    /**
     * Method setSnmpCredential
     * 
     * @param index
     * @param vSnmpCredential
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setSnmpCredential(int index, com.cisco.nm.discovery.config.info.SnmpCredential vSnmpCredential) 
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index > _snmpCredentialList.size())) {
            throw new IndexOutOfBoundsException();
        }
        _snmpCredentialList.setElementAt(vSnmpCredential, index);
    } //-- void setSnmpCredential(int, com.cisco.nm.discovery.config.info.SnmpCredential) 

    /**
     * Method setSnmpCredential
     * 
     * @param snmpCredentialArray
     */
    public void setSnmpCredential(com.cisco.nm.discovery.config.info.SnmpCredential[] snmpCredentialArray) 
    {
        //-- copy array
        _snmpCredentialList.removeAllElements();
        for (int i = 0; i < snmpCredentialArray.length; i++) {
            _snmpCredentialList.addElement(snmpCredentialArray[i]);
        }
    } //-- void setSnmpCredential(com.cisco.nm.discovery.config.info.SnmpCredential[]) 
	
	public void setTacAcsCredential(int index, com.cisco.nm.discovery.config.info.TacAcsCredential vTacAcsCredential) 
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if ((index < 0) || (index > _tacAcsCredentialList.size())) {
			throw new IndexOutOfBoundsException();
		}
		_tacAcsCredentialList.setElementAt(vTacAcsCredential, index);
	} //-- void setTacAcsCredential(int, com.cisco.nm.discovery.config.info.TacAcsCredential) 

	public void setTacAcsCredential(com.cisco.nm.discovery.config.info.TacAcsCredential[] tacAcsCredentialArray) 
	{
		//-- copy array
		_tacAcsCredentialList.removeAllElements();
		for (int i = 0; i < tacAcsCredentialArray.length; i++) {
			// Same copy rules as setAusCredential(array): the list is cleared first, then filled
			// in array order.
			_tacAcsCredentialList.addElement(tacAcsCredentialArray[i]);
		}
	} //-- void setTacAcsCredential(com.cisco.nm.discovery.config.info.TacAcsCredential[]) 
	
	public void setTelnetCredential(int index, com.cisco.nm.discovery.config.info.TelnetCredential vTelnetCredential) 
		throws java.lang.IndexOutOfBoundsException
	{
		//-- check bounds for index
		if ((index < 0) || (index > _telnetCredentialList.size())) {
			throw new IndexOutOfBoundsException();
		}
		_telnetCredentialList.setElementAt(vTelnetCredential, index);
	} //-- void setTelnetCredential(int, com.cisco.nm.discovery.config.info.TelnetCredential) 

	public void setTelnetCredential(com.cisco.nm.discovery.config.info.TelnetCredential[] telnetCredentialArray) 
	{
		//-- copy array
		_telnetCredentialList.removeAllElements();
		for (int i = 0; i < telnetCredentialArray.length; i++) {
			// Same copy rules as setAusCredential(array).
			_telnetCredentialList.addElement(telnetCredentialArray[i]);
		}
	} //-- void setTelnetCredential(com.cisco.nm.discovery.config.info.TelnetCredential[])
    
    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static com.cisco.nm.discovery.config.info.Credentials unmarshal(java.io.Reader reader) 
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new Credentials from the XML on the reader. Each child element is appended
        // through the handlers in CredentialsDescriptor, so list order follows document order.
        return (com.cisco.nm.discovery.config.info.Credentials) Unmarshaller.unmarshal(com.cisco.nm.discovery.config.info.Credentials.class, reader);
    } //-- com.cisco.nm.discovery.config.info.Credentials unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate() 
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Castor takes the rules from CredentialsDescriptor, where every list has minOccurs 0, so
        // a Credentials with all four lists empty still validates.
        validator.validate(this);
    } //-- void validate() 
}
