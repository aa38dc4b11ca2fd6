package com.cisco.nm.bp.parser.engine.rules.schema;

import com.cisco.nm.util.XmlUtilities;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Represents an xml node in the text file parsing rule set, such as an element, group, iteration, etc.
 * Can be used to build a schema.
 */
public class SchemaElement extends SchemaLayer {
   /**
    * Null unless setType is called; when set, the element is written with a type attribute instead
    * of an inline complexType.
    */
   private String type;
   
   /** All sub-elements */
   private List<SchemaElement> elements = new ArrayList<SchemaElement>();

   /** Serialized list of the attributes set on the rule */
   private List<SchemaAttribute> schemaAttributes = new ArrayList<SchemaAttribute>();
   
   /** Indicates whether this element represents a group reference */
   private boolean isGroupReference;
   
   /**
    * Constructor
    * 
    * @param name
    * @param isGroupReference Indicates whether this element represents a group reference
    */
   public SchemaElement(String name, boolean isGroupReference) {
      super (name);
      
      this.isGroupReference = isGroupReference;
   }
   
   /**
    * Setter
    * @param type
    */
   public void setType(String type) {
      this.type = type;
   }
   
   /**
    * Getter
    * @return type
    */
   public String getType() {
      return type;
   }
   
   /**
    * Returns the matching sub-element, adding it if it doesn't exist yet
    * @param name
    * @return the found or created element
    */
   public SchemaElement getElement(String name) {
      // Looks up or creates a plain element, never a group reference.
      return getElement (name, false);
   }
   
   /**
    * Returns the matching sub-element, adding it if it doesn't exist yet
    * @param name
    * @param isGroupReference
    * @return the found or created element
    */
   public SchemaElement getElement(String name, boolean isGroupReference) {
      for (SchemaElement element : elements) {
         // A name alone does not identify a sub-element; a plain element and a group reference
         // with the same name are kept as two separate entries.
         if (element.getName().equals(name) && element.isGroupReference == isGroupReference) {
            return element;
         }
      }
      
      // No match, so the new child is appended, which fixes its position in the generated
      // xs:choice to first-request order.
      SchemaElement element = new SchemaElement (name, isGroupReference);
      
      elements.add (element);
      
      return element;
   }
   
   /**
    * Getter
    * @return list of elements
    */
   public List<SchemaElement> getElements() {
      return elements;
   }
   
   /**
    * Recursively constructs the schema from this element's sub-elements
    */
   public Document buildSchema() {
      // Builds a standalone xs:schema document whose root-level elements are this element's direct
      // children, each declared global.
      Document doc = XmlUtilities.createDocument();
      Element rootElement = (Element) doc.appendChild(doc.createElement("xs:schema"));
      rootElement.setAttribute("xmlns:xs", "http://www.w3.org/2001/XMLSchema");
      rootElement.setAttribute("elementFormDefault", "qualified");
      rootElement.setAttribute("attributeFormDefault", "unqualified");

      Element xsIncludeElement = (Element) rootElement.appendChild(doc.createElement("xs:include"));
      // Named types set through setType are expected to be defined in this included file.
      xsIncludeElement.setAttribute("schemaLocation", "baseTypes.xsd");
      
      Element resultElement = (Element) rootElement.appendChild(doc.createElement("xs:element"));
      resultElement.setAttribute("name", "result");
      resultElement.setAttribute("type", "resultType");
      
      for (SchemaElement element : elements) {
         // True marks each child as a top-level declaration so it joins the parserResult
         // substitution group.
         element.addToSchema(doc, rootElement, true);
      }
      
      return doc;
   }
   
   /**
    * Recursively adds the different parts of the schema, including sub-elements
    * @param doc
    * @param elementParent
    * @param isRoot
    */
   public void addToSchema(Document doc, Element elementParent, boolean isRoot) {
      // A group reference emits only xs:group ref; its type, children and attributes are never
      // written.
      if (isGroupReference) {
         Element xsGroup = (Element) elementParent.appendChild(doc.createElement("xs:group"));
         xsGroup.setAttribute("ref", getName());
         
      } else {
         Element xsElement = (Element) elementParent.appendChild(doc.createElement("xs:element"));
         xsElement.setAttribute("name", getName());
         if (isRoot) {
            xsElement.setAttribute("substitutionGroup", "parserResult");
         }

         // If this is a pre-defined type (i.e. baseTypes.xsd)
         if (type != null) {
            // A preset type wins over any children or attributes, which are then left out of the
            // schema.
            xsElement.setAttribute("type", type);
            
         } else {
            Element attributesParent;
         
            // If there are no children, then this element is complexContent restricting anyType, so any attributes
            // need to be added directly to xs:restriction for this element.
            if (elements.isEmpty()) {
               Element complexType = (Element) xsElement.appendChild(doc.createElement("xs:complexType"));
               Element complexContent = (Element) complexType.appendChild(doc.createElement("xs:complexContent"));
               Element restriction = (Element) complexContent.appendChild(doc.createElement("xs:restriction"));
               XmlUtilities.setAttributeValue(doc, restriction, "base", "xs:anyType");
               
               attributesParent = restriction;
            
            // Otherwise, simply add any attributes in to the complexType element
            } else {
               Element complexType = (Element) xsElement.appendChild(doc.createElement("xs:complexType"));
               Element choice = (Element) complexType.appendChild(doc.createElement("xs:choice"));
               // An unbounded choice with minOccurs 0 lets children appear in any order, any
               // number of times, or not at all.
               choice.setAttribute("minOccurs", "0");
               choice.setAttribute("maxOccurs", "unbounded");
   
               for (SchemaElement element : elements) {
                  element.addToSchema(doc, choice, false);
               }

               attributesParent = complexType;
            }
            
            // Attributes are merged through rationalizeAttributes before output, so repeated
            // attribute entries need not produce repeated xs:attribute declarations.
            for (SchemaAttribute attribute : SchemaAttribute.rationalizeAttributes(schemaAttributes)) {
               Element xsAttribute = (Element) attributesParent.appendChild(doc.createElement("xs:attribute"));
               xsAttribute.setAttribute("name", attribute.getName());
               xsAttribute.setAttribute("type", attribute.getType());
            }
         }
      }
   }
   
   /**
    * Getter
    * @return list of attributes
    */
   public List<SchemaAttribute> getAttributes() {
      return schemaAttributes;
   }
   
   /**
    * Getter indicating whether this element represents a group reference
    * @return isGroupReference
    */
   public boolean isGroupReference() {
      return isGroupReference;
   }
}
