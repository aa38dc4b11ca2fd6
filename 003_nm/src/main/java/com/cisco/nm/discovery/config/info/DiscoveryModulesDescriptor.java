package com.cisco.nm.discovery.config.info;

import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * <p>
 * 
 * Class DiscoveryModulesDescriptor.
 * </p>
 * 
 *
 */
public class DiscoveryModulesDescriptor extends XMLClassDescriptorImpl {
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
     * Field moduleClass</p>
     */
    static java.lang.Class moduleClass;

    /**
     * <p>
     * 
     * Field orderClass</p>
     */
    static java.lang.Class orderClass;

    /**
     * <p>
     * 
     * Field discoveryModulesClass</p>
     */
    static java.lang.Class discoveryModulesClass;

    // ----------------/
    // - Constructors -/
    // ----------------/
    /**
     * Constructor
     */
    public DiscoveryModulesDescriptor() {
        // Names the element DiscoveryModules and sets a sequence compositor, so child elements are
        // expected in the order their descriptors are added below: Module elements first, then
        // Order elements.
        super();
        xmlName = "DiscoveryModules";
        setCompositorAsSequence();

        // -- initialize element descriptors

        XMLFieldDescriptorImpl desc;
        org.exolab.castor.xml.FieldValidator fieldValidator;

        // -- _moduleList
        desc = new XMLFieldDescriptorImpl(
                moduleClass == null ? (moduleClass = loadClass("com.cisco.nm.discovery.config.info.Module"))
                        : moduleClass, "_moduleList", "Module", NodeType.Element);
        // The Module class is loaded on first use and cached in the static field for later
        // instances. The getter hands back the whole list through getModule(), and the setter adds
        // one Module at a time.
        desc.setHandler(new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                DiscoveryModules target = (DiscoveryModules) object;
                return target.getModule();
            }

            // Each unmarshalled Module element is appended rather than replacing the list, so
            // document order is kept. Any failure, such as a ClassCastException from a value of
            // the wrong type, is rethrown as IllegalStateException carrying only the message text,
            // without the original cause.
            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    DiscoveryModules target = (DiscoveryModules) object;
                    target.addModule((Module) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            // Gives the unmarshaller an empty Module to fill before setValue adds it.
            public Object newInstance(Object parent) {
                return new Module();
            }
        });
        // Multivalued, so repeated Module elements all map into one list.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // -- validation code for: _moduleList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // A minimum of zero means a document with no Module elements still validates.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
        // -- _orderList
        desc = new XMLFieldDescriptorImpl(
                orderClass == null ? (orderClass = loadClass("com.cisco.nm.discovery.config.info.Order")) : orderClass,
                "_orderList", "Order", NodeType.Element);
        // The same pattern applies to Order. Because this descriptor is added after Module's,
        // Order elements follow Module elements in the sequence.
        desc.setHandler(new XMLFieldHandler() {
            public Object getValue(Object object) throws IllegalStateException {
                DiscoveryModules target = (DiscoveryModules) object;
                return target.getOrder();
            }

            public void setValue(Object object, Object value) throws IllegalStateException, IllegalArgumentException {
                try {
                    DiscoveryModules target = (DiscoveryModules) object;
                    target.addOrder((Order) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            public Object newInstance(Object parent) {
                return new Order();
            }
        });
        desc.setMultivalued(true);
        addFieldDescriptor(desc);

        // -- validation code for: _orderList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // Order elements are optional as well.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    } // -- com.cisco.nm.discovery.config.info.DiscoveryModulesDescriptor()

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
        // The identity field is never assigned, so this always returns null.
        return identity;
    } // -- org.exolab.castor.mapping.FieldDescriptor getIdentity()

    /**
     * Method getJavaClass.
     * 
     * @return the Class that this descriptor describes.
     */
    @Override
    public java.lang.Class getJavaClass() {
        // Loads the described class on the first call and returns the cached Class after that.
        return discoveryModulesClass == null ? (discoveryModulesClass = loadClass(
                "com.cisco.nm.discovery.config.info.DiscoveryModules")) : discoveryModulesClass;
    } // -- java.lang.Class getJavaClass()

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     * 
     */
    @Override
    public java.lang.String getNameSpacePrefix() {
        // nsPrefix and nsURI are never assigned, so both getters return null and the element
        // carries no namespace.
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
        // The descriptor serves as its own TypeValidator, so validation runs the field validators
        // registered in the constructor.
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
        // A missing class becomes NoClassDefFoundError. Because that is an Error, callers catching
        // only Exception will not stop it.
        try {
            return java.lang.Class.forName(clazzName);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    } // -- java.lang.Class loadClass(java.lang.String)

}
