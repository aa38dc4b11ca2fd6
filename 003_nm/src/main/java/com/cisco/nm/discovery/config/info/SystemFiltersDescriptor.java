/*
 * Tells Castor how a SystemFilters object maps to and from an XML element named SystemFilters. The
 * constructor registers six child-element field descriptors in sequence order: SysOIDFilter,
 * IPFilter, IfFilter, SysLocationFilter, DNSDomainFilter and MACADDRESS. Each descriptor carries
 * an anonymous handler that reads and writes its field only through the matching SystemFilters
 * getter and setter, and creates an empty child object when unmarshalling reaches that element.
 * The namespace and identity fields are never assigned, so their accessors return null.
 */
package com.cisco.nm.discovery.config.info;

import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

/**
 * Extends Castor's generic class descriptor, so field lookup and validation come from the base
 * class, and this subclass only supplies the SystemFilters-specific field list and names.
 */
public class SystemFiltersDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String nsPrefix;

    /**
     * Never assigned anywhere here, so getNameSpaceURI returns null.
     */
    private java.lang.String nsURI;

    /**
     * Element name used for the root of a SystemFilters document. It must stay equal to the tag in
     * existing XML, or unmarshalling will not match it.
     */
    private java.lang.String xmlName;

    /**
     * Stays null, so SystemFilters has no identity field for Castor to key or resolve references
     * on.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public SystemFiltersDescriptor() {
        // The base constructor runs first so the field list exists before addFieldDescriptor is
        // called below.
        super();
        xmlName = "SystemFilters";

        //- set grouping compositor
        setCompositorAsSequence();
        // These three locals are reused for each of the six fields. Every block reassigns them
        // before use, so no descriptor shares another's handler or validator.
        XMLFieldDescriptorImpl                              temp1     = null;
        org.exolab.castor.xml.FieldValidator                temp2     = null;
        org.exolab.castor.xml.XMLFieldHandler               temp3     = null;

        //-- _sysOIDFilter
        temp1 = new XMLFieldDescriptorImpl(SysOIDFilter.class,
                                                        "_sysOIDFilter",
                                                        "SysOIDFilter",
                                                        org.exolab.castor.xml.NodeType.Element);
        // The handler is the only bridge between Castor and the private _sysOIDFilter field.
        // Castor calls getValue when marshalling and setValue when unmarshalling.
        temp3 = new XMLFieldHandler() {
          public Object getValue( Object object )
            throws IllegalStateException
          {
              // The cast assumes Castor passes only SystemFilters instances here. Any other type
              // would throw ClassCastException.
              SystemFilters target = (SystemFilters) object;
              return target.getSysOIDFilter();
          } //-- Object getValue( Object )

          public void setValue( Object object, Object value)
            throws IllegalStateException, IllegalArgumentException
          {
              // Any failure in the cast or setter, such as a value of the wrong type, is rethrown
              // as IllegalStateException carrying only the original exception's toString text.
              try {
                  SystemFilters target = (SystemFilters) object;
                  target.setSysOIDFilter( (SysOIDFilter) value);
               } catch (Exception ex) {
                  throw new IllegalStateException(ex.toString());
               }
          } //-- setValue(Object, Object)
          // Called during unmarshalling to get a fresh SysOIDFilter, which Castor then fills from
          // the element's content before handing it to setValue.
          public Object newInstance( Object parent ) {
              return new SysOIDFilter();
          } //-- newInstance(Object)
        };
        // The descriptor cannot reach the field until the handler is attached, so this must happen
        // before the descriptor is used.
        temp1.setHandler( temp3 );
        // Single-valued means at most one SysOIDFilter element is mapped, and a repeated element
        // goes through the same setter rather than into a list.
        temp1.setMultivalued( false );
        // Registration order fixes the element order under the sequence compositor. Moving a block
        // changes the order expected in the XML.
        addFieldDescriptor(temp1);

        //-- validation code for: _sysOIDFilter
        temp2 = new org.exolab.castor.xml.FieldValidator();
        // No occurrence limits are set on this validator here, so the six child elements get no
        // extra checks from this code.
        temp1.setValidator(temp2);
        //-- _IPFilter
        temp1 = new XMLFieldDescriptorImpl(IPFilter.class,
                                                        "_IPFilter",
                                                        "IPFilter",
                                                        org.exolab.castor.xml.NodeType.Element);
        // Same pattern as the first handler, but for _IPFilter, which is the second element in the
        // sequence.
        temp3 = new XMLFieldHandler() {
          public Object getValue( Object object )
            throws IllegalStateException
          {
              SystemFilters target = (SystemFilters) object;
              return target.getIPFilter();
          } //-- Object getValue( Object )

          public void setValue( Object object, Object value)
            throws IllegalStateException, IllegalArgumentException
          {
              try {
                  SystemFilters target = (SystemFilters) object;
                  target.setIPFilter( (IPFilter) value);
               } catch (Exception ex) {
                  // As above, a bad value type surfaces as IllegalStateException rather than
                  // ClassCastException.
                  throw new IllegalStateException(ex.toString());
               }
          } //-- setValue(Object, Object)
          public Object newInstance( Object parent ) {
              return new IPFilter();
          } //-- newInstance(Object)
        };
        temp1.setHandler( temp3 );
        temp1.setMultivalued( false );
        addFieldDescriptor(temp1);

        //-- validation code for: _IPFilter
        temp2 = new org.exolab.castor.xml.FieldValidator();
        temp1.setValidator(temp2);
        //-- _ifFilter
        temp1 = new XMLFieldDescriptorImpl(IfFilter.class,
                                                        "_ifFilter",
                                                        "IfFilter",
                                                        org.exolab.castor.xml.NodeType.Element);
        // Handler for _ifFilter, the third element. Its XML name is IfFilter with a capital I,
        // while the Java field starts lowercase.
        temp3 = new XMLFieldHandler() {
          public Object getValue( Object object )
            throws IllegalStateException
          {
              SystemFilters target = (SystemFilters) object;
              return target.getIfFilter();
          } //-- Object getValue( Object )

          public void setValue( Object object, Object value)
            throws IllegalStateException, IllegalArgumentException
          {
              try {
                  SystemFilters target = (SystemFilters) object;
                  target.setIfFilter( (IfFilter) value);
               } catch (Exception ex) {
                  throw new IllegalStateException(ex.toString());
               }
          } //-- setValue(Object, Object)
          public Object newInstance( Object parent ) {
              return new IfFilter();
          } //-- newInstance(Object)
        };
        temp1.setHandler( temp3 );
        temp1.setMultivalued( false );
        addFieldDescriptor(temp1);

        //-- validation code for: _ifFilter
        temp2 = new org.exolab.castor.xml.FieldValidator();
        temp1.setValidator(temp2);
        //-- _sysLocationFilter
        temp1 = new XMLFieldDescriptorImpl(SysLocationFilter.class,
                                                        "_sysLocationFilter",
                                                        "SysLocationFilter",
                                                        org.exolab.castor.xml.NodeType.Element);
        // Handler for _sysLocationFilter, the fourth element in the sequence.
        temp3 = new XMLFieldHandler() {
          public Object getValue( Object object )
            throws IllegalStateException
          {
              SystemFilters target = (SystemFilters) object;
              return target.getSysLocationFilter();
          } //-- Object getValue( Object )

          public void setValue( Object object, Object value)
            throws IllegalStateException, IllegalArgumentException
          {
              try {
                  SystemFilters target = (SystemFilters) object;
                  target.setSysLocationFilter( (SysLocationFilter) value);
               } catch (Exception ex) {
                  throw new IllegalStateException(ex.toString());
               }
          } //-- setValue(Object, Object)
          public Object newInstance( Object parent ) {
              return new SysLocationFilter();
          } //-- newInstance(Object)
        };
        temp1.setHandler( temp3 );
        temp1.setMultivalued( false );
        addFieldDescriptor(temp1);

        //-- validation code for: _sysLocationFilter
        temp2 = new org.exolab.castor.xml.FieldValidator();
        temp1.setValidator(temp2);
        //-- _DNSDomainFilter
        temp1 = new XMLFieldDescriptorImpl(DNSDomainFilter.class,
                                                        "_DNSDomainFilter",
                                                        "DNSDomainFilter",
                                                        org.exolab.castor.xml.NodeType.Element);
        // Handler for _DNSDomainFilter, the fifth element.
        temp3 = new XMLFieldHandler() {
          public Object getValue( Object object )
            throws IllegalStateException
          {
              SystemFilters target = (SystemFilters) object;
              return target.getDNSDomainFilter();
          } //-- Object getValue( Object )

          public void setValue( Object object, Object value)
            throws IllegalStateException, IllegalArgumentException
          {
              try {
                  SystemFilters target = (SystemFilters) object;
                  target.setDNSDomainFilter( (DNSDomainFilter) value);
               } catch (Exception ex) {
                  throw new IllegalStateException(ex.toString());
               }
          } //-- setValue(Object, Object)
          public Object newInstance( Object parent ) {
              return new DNSDomainFilter();
          } //-- newInstance(Object)
        };
        temp1.setHandler( temp3 );
        temp1.setMultivalued( false );
        addFieldDescriptor(temp1);

        //-- validation code for: _DNSDomainFilter
        temp2 = new org.exolab.castor.xml.FieldValidator();
        temp1.setValidator(temp2);
        //-- _MACADDRESS
        temp1 = new XMLFieldDescriptorImpl(MACADDRESS.class,
                                                        "_MACADDRESS",
                                                        "MACADDRESS",
                                                        org.exolab.castor.xml.NodeType.Element);
        // Handler for _MACADDRESS, the last of the six elements, so it must come after
        // DNSDomainFilter in the XML.
        temp3 = new XMLFieldHandler() {
          public Object getValue( Object object )
            throws IllegalStateException
          {
              SystemFilters target = (SystemFilters) object;
              return target.getMACADDRESS();
          } //-- Object getValue( Object )

          public void setValue( Object object, Object value)
            throws IllegalStateException, IllegalArgumentException
          {
              try {
                  SystemFilters target = (SystemFilters) object;
                  target.setMACADDRESS( (MACADDRESS) value);
               } catch (Exception ex) {
                  throw new IllegalStateException(ex.toString());
               }
          } //-- setValue(Object, Object)
          public Object newInstance( Object parent ) {
              return new MACADDRESS();
          } //-- newInstance(Object)
        };
        temp1.setHandler( temp3 );
        temp1.setMultivalued( false );
        // This is the final registration, so the descriptor knows exactly six fields once the
        // constructor returns.
        addFieldDescriptor(temp1);

        //-- validation code for: _MACADDRESS
        temp2 = new org.exolab.castor.xml.FieldValidator();
        temp1.setValidator(temp2);
    } //-- com.cisco.nm.discovery.config.info.SystemFiltersDescriptor()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Returning null leaves the access mode to Castor's default.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    /**
     * Method getExtends
     */
    public org.exolab.castor.mapping.ClassDescriptor getExtends()
    {
        // Null means SystemFilters has no parent descriptor, so the six fields registered in the
        // constructor are the whole mapping.
        return null;
    } //-- org.exolab.castor.mapping.ClassDescriptor getExtends() 

    /**
     * Method getIdentity
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // Always null, because identity is never set.
        return identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    /**
     * Method getJavaClass
     */
    public java.lang.Class getJavaClass()
    {
        // Links this descriptor to SystemFilters. Unmarshaller.unmarshal(SystemFilters.class,
        // reader) in the bean relies on this pairing.
        return com.cisco.nm.discovery.config.info.SystemFilters.class;
    } //-- java.lang.Class getJavaClass() 

    /**
     * Method getNameSpacePrefix
     */
    public java.lang.String getNameSpacePrefix()
    {
        // Null, since nsPrefix is never assigned.
        return nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    /**
     * Method getNameSpaceURI
     */
    public java.lang.String getNameSpaceURI()
    {
        // Null, since nsURI is never assigned.
        return nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    /**
     * Method getValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // The descriptor serves as its own type validator, so SystemFilters.validate runs through
        // the field validators attached in the constructor.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    /**
     * Method getXMLName
     */
    public java.lang.String getXMLName()
    {
        // Returns "SystemFilters", which was set once in the constructor.
        return xmlName;
    } //-- java.lang.String getXMLName() 

}
