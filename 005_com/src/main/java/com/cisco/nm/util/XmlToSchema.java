/*
 * Builds an XML Schema from a sample DOM element by walking its element tree and declaring one
 * xs:element per element name, then prints the generated schema document to text and compiles it
 * through XmlUtilities. Elements that have child elements get an xs:complexType whose unbounded
 * xs:choice holds their children's declarations. Any exception is printed and the method returns
 * null.
 */
package com.cisco.nm.util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.validation.Schema;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/*
 * This only can generate schema from a given XML snippet but not vice versa.
 */
public class XmlToSchema {

  public static Schema sampleSchemaFromXml(Element root) {
    Schema schema = null;
    try {
      Document doc = XmlUtilities.createDocument();
      Element rootElement = (Element) doc.appendChild(doc
          .createElement("xs:schema"));
      // The xs prefix is bound by a plain attribute so that the printed schema text carries the
      // namespace declaration the schema compiler needs.
      rootElement.setAttribute("xmlns:xs", "http://www.w3.org/2001/XMLSchema");
      addToSchema(doc, rootElement, root);
      String schemaString = XmlUtilities.prettyPrint(doc);
      schema = XmlUtilities.createSchema(schemaString);
    } catch (Exception ex) {
      System.out.println(ex.getMessage() + ":" + ex.getClass().getName());
      ex.printStackTrace();
    }

    return schema;
  }

  private static void addToSchema(Document doc, Element schemaElement,
      Element xmlElement) {
    if (xmlElement == null) {
      return;
    }

    // Children are read from the sample element, so only element children shape the schema; text
    // and attributes are not described.
    List<Element> children = XmlUtilities.getChildElements(xmlElement);
    Element sElement = (Element) schemaElement.appendChild(doc
        .createElement("xs:element"));
    sElement.setAttribute("name", xmlElement.getNodeName());
    // An element with no child elements gets a bare xs:element carrying only its name.
    if (children.size() > 0) {
      Element cElement = (Element) sElement.appendChild(doc
          .createElement("xs:complexType"));

      // Each distinct child name is placed once under a repeatable xs:choice in document order,
      // so two <a> siblings yield one xs:element entry.
      Element chElement = (Element) cElement.appendChild(doc
          .createElement("xs:choice"));
      chElement.setAttribute("maxOccurs", "unbounded");
      Set<String> seenNames = new HashSet<String>();
      for (Element child : children) {
        // Set.add returns false for a repeated name, so only the first sibling of each name is
        // recursed into and the children of later same-named siblings are never examined.
        if (seenNames.add(child.getNodeName())) {
          addToSchema(doc, chElement, child);
        }
      }
    }
  }
}
