package com.cisco.nm.discovery.config.info;

/**
 * Class MACADDRESSDescriptor.
 */
public class MACADDRESSDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String nsPrefix;
    private java.lang.String nsURI;
    private java.lang.String xmlName;
    /**
     * Never assigned in this class, so getIdentity always returns null; nsPrefix and nsURI
     * likewise stay null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;
    static java.lang.Class macClass;
    static java.lang.Class macAddressClass;

      //----------------/
     //- Constructors -/
    //----------------/

    public MACADDRESSDescriptor() {
        super();
        xmlName = "MACADDRESS";
        
          //-- set grouping compositor
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.xml.XMLFieldHandler              handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _MACList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(macClass == null ? (macClass = classForName("com.cisco.nm.discovery.config.info.MAC")) : macClass, "_MACList", "MAC", org.exolab.castor.xml.NodeType.Element);
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                MACADDRESS target = (MACADDRESS) object;
                return target.getMAC();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    MACADDRESS target = (MACADDRESS) object;
                    // Called once for each MAC element read, so the list keeps document order.
                    target.addMAC( (MAC) value);
                } catch (java.lang.Exception ex) {
                    // Any failure, including a value that is not a MAC, is rethrown as
                    // IllegalStateException carrying only the original exception's text.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new MAC();
            }
        } );
        desc.setHandler(handler);
        // Multivalued: each occurrence goes through setValue on its own instead of replacing a
        // single value.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        
        
        //-- validation code for: _MACList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // With a minimum of zero, a MACADDRESS without any MAC child still validates.
            fieldValidator.setMinOccurs(0);
        }
        desc.setValidator(fieldValidator);
    }

      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }

    /**
     * Method getExtends.
     * 
     * @return the extended ClassDescriptor
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this
     * descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return macAddressClass == null ? (macAddressClass = classForName("com.cisco.nm.discovery.config.info.MACADDRESS")) : macAddressClass;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        return nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor itself serves as the type validator for MACADDRESS.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return xmlName;
    }

    /**
     * Loads the named class, turning a missing class into a
     * NoClassDefFoundError.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            // Turns the checked exception into an Error so callers need no throws clause.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
