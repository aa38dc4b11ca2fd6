package com.cisco.nm.discovery.config.info;

import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * <p>
 * 
 * Class IPFilterDescriptor.
 * </p>
 * 
 *
 */
public class IPFilterDescriptor extends XMLClassDescriptorImpl {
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
     * Field ipIncludedClass</p>
     */
    static java.lang.Class ipIncludedClass;

    /**
     * <p>
     * 
     * Field ipExcludedClass</p>
     */
    static java.lang.Class ipExcludedClass;

    /**
     * <p>
     * 
     * Field ipFilterClass</p>
     */
    static java.lang.Class ipFilterClass;

    // ----------------/
    // - Constructors -/
    // ----------------/
    /**
     * Constructor
     */
    public IPFilterDescriptor() {
        // Names the element IPFilter. Enabled is an attribute and sits outside the element
        // sequence, while IPIncluded precedes IPExcluded.
        super();
        xmlName = "IPFilter";
        setCompositorAsSequence();

        // -- initialize attribute and element descriptors

        XMLFieldDescriptorImpl desc;
        org.exolab.castor.xml.FieldValidator fieldValidator;

        // -- _enabled
        desc = new XMLFieldDescriptorImpl(Boolean.TYPE, "_enabled", "Enabled", NodeType.Attribute);
        // Maps the optional primitive boolean to a Boolean object so that an absent value can be
        // represented as null.
        desc.setHandler(new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                IPFilter target = (IPFilter) object;
                // When the field was never set, this returns null so the marshaller leaves the
                // attribute out instead of writing false.
                if (!target.hasEnabled()) {
                    return null;
                }
                return (target.getEnabled() ? Boolean.TRUE : Boolean.FALSE);
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    IPFilter target = (IPFilter) object;
                    // if null, use delete method for optional
                    // primitives
                    if (value == null) {
                        // A null value returns the field to unset rather than forcing it to false.
                        target.deleteEnabled();
                        return;
                    }
                    // A value that is not a Boolean throws ClassCastException, which is rethrown
                    // below as IllegalStateException.
                    target.setEnabled(((Boolean) value).booleanValue());
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                // The attribute maps to a primitive, so there is no child object to create.
                return null;
            }
        });
        addFieldDescriptor(desc);

        // -- validation code for: _enabled
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // BooleanValidator checks the attribute value as a boolean.
        fieldValidator.setValidator(new org.exolab.castor.xml.validators.BooleanValidator());
        desc.setValidator(fieldValidator);
        // -- _IPIncluded
        desc = new XMLFieldDescriptorImpl(ipIncludedClass == null ? (ipIncludedClass = loadClass("com.cisco.nm.discovery.config.info.IPIncluded"))
                : ipIncludedClass, "_IPIncluded", "IPIncluded", NodeType.Element);
        // IPIncluded is a single optional child. The getter returns null when it is absent.
        desc.setHandler(new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                IPFilter target = (IPFilter) object;
                return target.getIPIncluded();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    IPFilter target = (IPFilter) object;
                    // Replaces any earlier value, so only the last IPIncluded element read is
                    // kept.
                    target.setIPIncluded((IPIncluded) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return new IPIncluded();
            }
        });
        // Single-valued, so this child does not collect into a list.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _IPIncluded
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No occurrence bounds are set here, so the FieldValidator defaults apply.
        desc.setValidator(fieldValidator);
        // -- _IPExcluded
        desc = new XMLFieldDescriptorImpl(ipExcludedClass == null ? (ipExcludedClass = loadClass("com.cisco.nm.discovery.config.info.IPExcluded"))
                : ipExcludedClass, "_IPExcluded", "IPExcluded", NodeType.Element);
        // IPExcluded follows the same single-child pattern as IPIncluded.
        desc.setHandler(new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                IPFilter target = (IPFilter) object;
                return target.getIPExcluded();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    IPFilter target = (IPFilter) object;
                    // Replaces any earlier value, so only the last IPExcluded element read is
                    // kept.
                    target.setIPExcluded((IPExcluded) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return new IPExcluded();
            }
        });
        // Single-valued, so this child holds a single IPExcluded.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);

        // -- validation code for: _IPExcluded
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
    } // -- com.cisco.nm.discovery.config.info.IPFilterDescriptor()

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
        // Loads IPFilter on the first call and returns the cached Class afterwards.
        return ipFilterClass == null ? (ipFilterClass = loadClass("com.cisco.nm.discovery.config.info.IPFilter"))
                : ipFilterClass;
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
        // The descriptor is its own TypeValidator, so the field validators above, including the
        // boolean check, run during validation.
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
        // A missing class is raised as NoClassDefFoundError, an Error that callers catching only
        // Exception will not stop.
        try {
            return java.lang.Class.forName(clazzName);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    } // -- java.lang.Class loadClass(java.lang.String)

}
