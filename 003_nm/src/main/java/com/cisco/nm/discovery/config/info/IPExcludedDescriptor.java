package com.cisco.nm.discovery.config.info;

import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * <p>
 * 
 * Class IPExcludedDescriptor.
 * </p>
 * 
 *
 */
public class IPExcludedDescriptor extends XMLClassDescriptorImpl {
    /**
     * Field nsPrefix
     */
    private java.lang.String nsPrefix;

    /**
     * Field nsURI
     */
    private java.lang.String nsURI;

    /**
     * Field xmlName
     */
    private java.lang.String xmlName;

    /**
     * Field identity
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;

    /**
     * <p>
     * 
     * Field ipRangeClass</p>
     */
    static java.lang.Class ipRangeClass;

    /**
     * <p>
     * 
     * Field ipExcludedClass</p>
     */
    static java.lang.Class ipExcludedClass;

    // ----------------/
    // - Constructors -/
    // ----------------/
    /**
     * Constructor
     */
    public IPExcludedDescriptor() {
        // Names the element IPExcluded and uses a sequence compositor with a single repeated
        // child, IPRange.
        super();
        xmlName = "IPExcluded";
        setCompositorAsSequence();

        // -- initialize element descriptors

        XMLFieldDescriptorImpl desc;
        org.exolab.castor.xml.FieldValidator fieldValidator;

        // -- _IPRangeList
        desc = new XMLFieldDescriptorImpl(
                ipRangeClass == null ? (ipRangeClass = loadClass("com.cisco.nm.discovery.config.info.IPRange"))
                        : ipRangeClass, "_IPRangeList", "IPRange", NodeType.Element);
        // The IPRange class is loaded once and cached in the static field. The getter returns a
        // fresh array copy of the ranges.
        desc.setHandler(new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                IPExcluded target = (IPExcluded) object;
                return target.getIPRange();
            }

            // Each unmarshalled IPRange is appended, so document order is kept. Failures,
            // including a wrong value type, become IllegalStateException with only the message
            // text.
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    IPExcluded target = (IPExcluded) object;
                    target.addIPRange((IPRange) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Gives the unmarshaller an empty IPRange to fill before setValue adds it.
            public Object newInstance(Object parent) {
                return new IPRange();
            }
        });
        // Multivalued, so every IPRange element lands in the same list.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // -- validation code for: _IPRangeList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero lets an IPExcluded element with no ranges validate.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } // -- com.cisco.nm.discovery.config.info.IPExcludedDescriptor()

    // -----------/
    // - Methods -/
    // -----------/
    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    } // -- org.exolab.castor.mapping.AccessMode getAccessMode()

    /**
     * Method getExtends.
     * 
     * @return the extended ClassDescriptor.
     */
    @Override
    public org.exolab.castor.mapping.ClassDescriptor getExtends() {
        return null;
    } // -- org.exolab.castor.mapping.ClassDescriptor getExtends()

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     *         identity.
     */
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // The identity field is never assigned, so this returns null.
        return identity;
    } // -- org.exolab.castor.mapping.FieldDescriptor getIdentity()

    /**
     * Method getJavaClass.
     * 
     * @return the Class that this descriptor describes.
     */
    @Override
    public java.lang.Class getJavaClass() {
        // Loads IPExcluded on the first call and reuses the cached Class afterwards.
        return ipExcludedClass == null ? (ipExcludedClass = loadClass("com.cisco.nm.discovery.config.info.IPExcluded"))
                : ipExcludedClass;
    } // -- java.lang.Class getJavaClass()

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     * 
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        // nsPrefix and nsURI stay null, so no namespace is written.
        return nsPrefix;
    } // -- java.lang.String getNameSpacePrefix()

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     *         unmarshaling as XML.
     * 
     */
    @Override
    public java.lang.String getNameSpaceURI() {
        return nsURI;
    } // -- java.lang.String getNameSpaceURI()

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by
     *         this ClassDescriptor.
     * 
     */
    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor is its own TypeValidator, so the constructor's field validators apply.
        return this;
    } // -- org.exolab.castor.xml.TypeValidator getValidator()

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     * 
     */
    @Override
    public java.lang.String getXMLName() {
        return xmlName;
    } // -- java.lang.String getXMLName()

    /**
     * <p>
     * 
     * Method loadClass.</p>
     * 
     * @param clazzName a {@link java.lang.String} object.
     * @return a {@link java.lang.Class} object.
     */
    static java.lang.Class loadClass(java.lang.String clazzName) {
        // A missing class is raised as NoClassDefFoundError, an Error that escapes callers
        // catching only Exception.
        try {
            return java.lang.Class.forName(clazzName);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    } // -- java.lang.Class loadClass(java.lang.String)

}
