/*
 * Castor XML class descriptor that tells the marshaller and unmarshaller how Credentials maps to
 * and from XML. The constructor registers four element field descriptors in order, one per
 * credential list: SnmpCredential, AusCredential, TelnetCredential and TacAcsCredential. Each one
 * has an anonymous handler. On write, the handler reads the whole list through the Credentials
 * array getter. On read, it creates an empty child and then appends each parsed child through the
 * matching add method. The descriptor also acts as its own type validator, so validating a
 * Credentials instance checks the minOccurs rules set here.
 */
package com.cisco.nm.discovery.config.info;

/**
 * Class CredentialsDescriptor.
 */
public class CredentialsDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


	
     
	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	/**
	 * Field identity.
	 */
	private org.exolab.castor.xml.XMLFieldDescriptor identity;

	/**
	 * Field xmlName.
	 */
	private java.lang.String xmlName;

	/**
	 * Field nsPrefix.
	 */
	private java.lang.String nsPrefix;

	/**
	 * Field nsURI.
	 */
	private java.lang.String nsURI;


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method getAccessMode.
	 * 
	 * @return AccessMode
	 */
	public org.exolab.castor.mapping.AccessMode getAccessMode() {
		// Returns null, so this descriptor declares no access mode of its own.
		return null;
	}

	/**
	 * Method getExtends.
	 * 
	 * @return ClassDescriptor
	 */
	public org.exolab.castor.mapping.ClassDescriptor getExtends() {
		// Returns null because Credentials has no mapped parent class whose descriptor would be
		// inherited.
		return null;
	}

	/**
	 * Method getIdentity.
	 * 
	 * @return FieldDescriptor
	 */
	public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
		// The identity field is never assigned in this class, so this returns null and Credentials
		// has no identity field.
		return identity;
	}

	/**
	 * Method getJavaClass.
	 * 
	 * @return Class
	 */
	public java.lang.Class getJavaClass() {
		return com.cisco.nm.discovery.config.info.Credentials.class;
	}

	/**
	 * Method getNameSpacePrefix.
	 * 
	 * @return String
	 */
	public java.lang.String getNameSpacePrefix() {
		// nsPrefix and nsURI are never assigned here, so both getters return null and the
		// Credentials element is not bound to a namespace.
		return nsPrefix;
	}

	/**
	 * Method getNameSpaceURI.
	 * 
	 * @return String
	 */
	public java.lang.String getNameSpaceURI() {
		return nsURI;
	}

	/**
	 * Method getValidator.
	 * 
	 * @return TypeValidator
	 */
	public org.exolab.castor.xml.TypeValidator getValidator() {
		// Returning the descriptor itself means validation runs through the field validators
		// attached to each registered field descriptor.
		return this;
	}

	/**
	 * Method getXMLName.
	 * 
	 * @return String
	 */
	public java.lang.String getXMLName() {
		return xmlName;
	}

	//-- com.cisco.nm.discovery.config.info.CredentialsDescriptor()
	public CredentialsDescriptor() {
		super();
		// The element name matched when reading XML and written when marshalling.
		xmlName = "Credentials";
		// A sequence compositor expects the child elements in the order the descriptors are added
		// below: SNMP, AUS, Telnet, then TACACS.
		setCompositorAsSequence();
		org.exolab.castor.xml.util.XMLFieldDescriptorImpl temp = null;
		org.exolab.castor.xml.FieldValidator fieldValidator = null;
		

		
		
		{ //-- local scope

			org.exolab.castor.xml.XMLFieldHandler handler = null;
			org.exolab.castor.xml.FieldValidator fieldValidator2 = null;

			//-- initialize element descriptors

			//-- _snmpCredentialList
			temp=new org.exolab.castor.xml.util.XMLFieldDescriptorImpl
				(com.cisco.nm.discovery.config.info.SnmpCredential.class, "_snmpCredentialList", "SnmpCredential", org.exolab.castor.xml.NodeType.Element);
			// getValue returns a freshly built array from getSnmpCredential(), so the marshaller
			// writes one SnmpCredential element per entry. With an empty list it writes none.
			handler = new org.exolab.castor.xml.XMLFieldHandler() {
					public java.lang.Object getValue( java.lang.Object object ) 
						throws java.lang.IllegalStateException
					{
						com.cisco.nm.discovery.config.info.Credentials node = (com.cisco.nm.discovery.config.info.Credentials) object;
						return node.getSnmpCredential();
					}
					public void setValue( java.lang.Object object, java.lang.Object value) 
						throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
					{
						try {
							com.cisco.nm.discovery.config.info.Credentials node = (com.cisco.nm.discovery.config.info.Credentials) object;
							// setValue runs once per parsed child element, so appending rebuilds
							// the list in document order. Any failure is rethrown as an
							// IllegalStateException that keeps only the original exception's
							// toString text.
							node.addSnmpCredential( (com.cisco.nm.discovery.config.info.SnmpCredential) value);
						} catch (java.lang.Exception ex) {
							throw new IllegalStateException(ex.toString());
						}
					}
					// The unmarshaller calls this to get an empty SnmpCredential, fills it from
					// the element's content, and then passes it to setValue.
					public java.lang.Object newInstance( java.lang.Object parent ) {
						return new com.cisco.nm.discovery.config.info.SnmpCredential();
					}
				};
			temp.setHandler(handler);
			// Marks the field as repeatable, so every SnmpCredential element is collected rather
			// than only the last one.
			temp.setMultivalued(true);
			addFieldDescriptor(temp);

			fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
			// A minimum of zero lets a Credentials element with no SnmpCredential children pass
			// validation. No maximum is set.
			fieldValidator2.setMinOccurs(0);
			temp.setValidator(fieldValidator2);
			//-- _ausCredentialList
			temp=new org.exolab.castor.xml.util.XMLFieldDescriptorImpl
				(com.cisco.nm.discovery.config.info.AusCredential.class, "_ausCredentialList", "AusCredential", org.exolab.castor.xml.NodeType.Element);
			handler = new org.exolab.castor.xml.XMLFieldHandler() {
					public java.lang.Object getValue( java.lang.Object object ) 
						throws java.lang.IllegalStateException
					{
						com.cisco.nm.discovery.config.info.Credentials node = (com.cisco.nm.discovery.config.info.Credentials) object;
						return node.getAusCredential();
					}
					public void setValue( java.lang.Object object, java.lang.Object value) 
						throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
					{
						try {
							com.cisco.nm.discovery.config.info.Credentials node = (com.cisco.nm.discovery.config.info.Credentials) object;
							// Appends each parsed AusCredential in document order, mirroring the
							// SNMP handler above.
							node.addAusCredential( (com.cisco.nm.discovery.config.info.AusCredential) value);
						} catch (java.lang.Exception ex) {
							throw new IllegalStateException(ex.toString());
						}
					}
					public java.lang.Object newInstance( java.lang.Object parent ) {
						return new com.cisco.nm.discovery.config.info.AusCredential();
					}
				};
			temp.setHandler(handler);
			temp.setMultivalued(true);
			// Registration order matters under the sequence compositor: AusCredential elements are
			// expected after all SnmpCredential elements.
			addFieldDescriptor(temp);

			fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
			fieldValidator2.setMinOccurs(0);
			temp.setValidator(fieldValidator2);
			//-- _telnetCredentialList
			temp=new org.exolab.castor.xml.util.XMLFieldDescriptorImpl
				(com.cisco.nm.discovery.config.info.TelnetCredential.class, "_telnetCredentialList", "TelnetCredential", org.exolab.castor.xml.NodeType.Element);
			handler = new org.exolab.castor.xml.XMLFieldHandler() {
					public java.lang.Object getValue( java.lang.Object object ) 
						throws java.lang.IllegalStateException
					{
						com.cisco.nm.discovery.config.info.Credentials node = (com.cisco.nm.discovery.config.info.Credentials) object;
						return node.getTelnetCredential();
					}
					// The parameters carry other names but play the same roles as in the handlers
					// above: the Credentials parent first, then the parsed child.
					public void setValue( java.lang.Object objectTo, java.lang.Object objectFrom) 
						throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
					{
						try {
							com.cisco.nm.discovery.config.info.Credentials node = (com.cisco.nm.discovery.config.info.Credentials) objectTo;
							node.addTelnetCredential( (com.cisco.nm.discovery.config.info.TelnetCredential) objectFrom  );
						} catch (java.lang.Exception ex) {
							throw new IllegalStateException(ex.toString());
						}
					}
					public java.lang.Object newInstance( java.lang.Object parent ) {
						return new com.cisco.nm.discovery.config.info.TelnetCredential();
					}
				};
			temp.setHandler(handler);
			temp.setMultivalued(true);
			addFieldDescriptor(temp);

			fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
			// Zero minimum, as for the other lists, so Telnet credentials are optional.
			fieldValidator2.setMinOccurs(0);
			temp.setValidator(fieldValidator2);
			//-- _tacAcsCredentialList
			temp=new org.exolab.castor.xml.util.XMLFieldDescriptorImpl
				(com.cisco.nm.discovery.config.info.TacAcsCredential.class, "_tacAcsCredentialList", "TacAcsCredential", org.exolab.castor.xml.NodeType.Element);
			handler = new org.exolab.castor.xml.XMLFieldHandler() {
					public java.lang.Object getValue( java.lang.Object object ) 
						throws java.lang.IllegalStateException
					{
						com.cisco.nm.discovery.config.info.Credentials node = (com.cisco.nm.discovery.config.info.Credentials) object;
						return node.getTacAcsCredential();
					}
					public void setValue( java.lang.Object objectTo, java.lang.Object objectFrom) 
						throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
					{
						try {
							com.cisco.nm.discovery.config.info.Credentials node = (com.cisco.nm.discovery.config.info.Credentials) objectTo;
							// Each TacAcsCredential is appended through addTacAcsCredential, which
							// adds it to the end of the list.
							node.addTacAcsCredential( (com.cisco.nm.discovery.config.info.TacAcsCredential) objectFrom  );
						} catch (java.lang.Exception ex) {
							throw new IllegalStateException(ex.toString());
						}
					}
					public java.lang.Object newInstance( java.lang.Object parent ) {
						return new com.cisco.nm.discovery.config.info.TacAcsCredential();
					}
				};
			temp.setHandler(handler);
			temp.setMultivalued(true);
			addFieldDescriptor(temp);

			fieldValidator2 = new org.exolab.castor.xml.FieldValidator();
			// Makes the last list optional as well, so an empty Credentials element validates.
			fieldValidator2.setMinOccurs(0);
			temp.setValidator(fieldValidator2);
		} //-- local scope
	}
	
}
