/*
 * Serializes a DOM node tree to XML text by recursing over nodes, with a switch on node type that
 * appends to one shared StringBuilder. In pretty mode each depth level adds four spaces of
 * indentation. Elements containing any non-text child get a newline after the opening tag and an
 * indented closing tag, while whitespace-only text is dropped. Node types without a case produce
 * no output. A document node is prefixed with an XML declaration that names UTF-8.
 */
package com.cisco.nm.util;

import org.apache.commons.lang.StringEscapeUtils;
import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

public class XmlToString {
  /**
   * Writes four spaces per level, so indent 2 appends eight spaces.
   */
  private static void addIndent(StringBuilder builder, int indent) {
    for (int i = 0; i < indent; i++)
      builder.append("    ");
  }

  private static void asString(Node node, StringBuilder builder, int indent,
      boolean pretty) {
    if (node == null) {
      return;
    }

    switch (node.getNodeType()) {
    case Node.ELEMENT_NODE: {
      Element element = (Element) node;
      if (pretty)
        addIndent(builder, indent);
      builder.append("<").append(element.getNodeName());
      NamedNodeMap attributes = element.getAttributes();
      for (int i = 0; i < attributes.getLength(); i++) {
        // Each attribute goes through the ATTRIBUTE_NODE case, which adds its own leading space.
        asString(attributes.item(i), builder, indent, pretty);
      }
      // An element with no child nodes at all is self-closed, for example <a x="1"/>.
      if (element.getFirstChild() == null) {
        builder.append("/>");
      } else {
        builder.append(">");

        // In compact mode this stays false, so no newline is added after the opening tag and no
        // indentation before the closing tag.
        boolean nonText = false;
        if (pretty) {
          for (Node child = element.getFirstChild(); child != null; child = child
              .getNextSibling()) {
            // For example, <b>hi</b> stays on one line, while <a><b/></a> breaks after <a> so <b/>
            // starts its own indented line.
            if (child.getNodeType() != Node.TEXT_NODE
                && child.getNodeType() != Node.CDATA_SECTION_NODE) {
              nonText = true;
              break;
            }
          }
          if (nonText)
            builder.append("\n");
        }

        for (Node child = element.getFirstChild(); child != null; child = child
            .getNextSibling()) {
          asString(child, builder, indent + 1, pretty);
        }

        // The closing tag is indented only when a newline followed the opening tag, which lines it
        // up with the opening tag.
        if (nonText) {
          addIndent(builder, indent);
        }

        builder.append("</").append(element.getNodeName()).append(">");
      }

      if (pretty)
        builder.append("\n");

    }
      break;
    case Node.ATTRIBUTE_NODE: {
      Attr attr = (Attr) node;
      // Attribute values are XML-escaped, so only entities that plain XML defines are produced.
      String txt = StringEscapeUtils.escapeXml(attr.getValue());
      builder.append(" ").append(attr.getName()).append("=\"").append(txt)
          .append("\"");
    }
      break;
    case Node.TEXT_NODE: {
      Text text = (Text) node;
      String txt = StringEscapeUtils.escapeXml(text.getNodeValue());
      if (pretty) {
        // Blank text is dropped because pretty mode supplies its own line breaks and indentation;
        // non-blank text keeps its original whitespace.
        if (txt.trim().length() > 0)
          builder.append(txt);
      } else
        builder.append(txt);
    }
      break;
    case Node.CDATA_SECTION_NODE: {
      CDATASection text = (CDATASection) node;
      String txt = text.getNodeValue();
      // A literal "]]>" is split across two sections, so "a]]>b" becomes
      // <![CDATA[a]]]]><![CDATA[>b]]>.
      txt = txt.replaceAll("]]>", "]]]]><![CDATA[>");
      builder.append("<![CDATA[").append(txt).append("]]>");
    }

      break;
    case Node.PROCESSING_INSTRUCTION_NODE: {
      ProcessingInstruction instruction = (ProcessingInstruction) node;
      builder.append("<?").append(instruction.getTarget());
      String data = instruction.getData();
      if (data != null && data.length() > 0)
        builder.append(" ").append(data);
      builder.append("?>");
    }

      break;
    case Node.COMMENT_NODE: {
      Comment comment = (Comment) node;
      if (pretty)
        addIndent(builder, indent);
      // Comment text is written without escaping.
      builder.append("<!--").append(comment.getNodeValue()).append("-->");
      if (pretty)
        builder.append("\n");
    }

      break;
    case Node.DOCUMENT_NODE: {
      // No newline follows the declaration, even in pretty mode.
      builder.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
      for (Node child = node.getFirstChild(); child != null; child = child
          .getNextSibling()) {
        // Children keep the document's indent, so the root element starts at depth 0.
        asString(child, builder, indent, pretty);
      }
    }

      break;
    default:
    }
  }

  /**
   * Generate string formatted document from Node
   * 
   * @param node
   *          can be a Document, Element, Text or other DOM node
   * @param pretty
   *          pretty print format
   * @return the string format
   */
  public static String toString(Node node, boolean pretty) {
    StringBuilder builder = new StringBuilder();
    // Serialization starts at depth 0.
    asString(node, builder, 0, pretty);
    return builder.toString();
  }

}
