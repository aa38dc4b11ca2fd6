package com.cisco.nfc.util;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;
import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLUtil {
	static Logger logger = Logger.getLogger(XMLUtil.class);

	public static String encode(String s) {
		int len = s.length();
		boolean safe = true;
		for (int i = 0; safe && i < len; i++) {
			char ch = s.charAt(i);
			switch (ch) {
			case '<':
			case '>':
			case '&':
			case '"':
			case '\'':
			safe = false;
			}
		}
		// When nothing needs escaping, the same string instance is returned with no copy.
		if (safe) return s;

		// The capacity leaves room for a couple of entity expansions, and the buffer grows if more
		// are needed.
		StringBuffer sb = new StringBuffer(len + 2 * 6);
		for (int i = 0; i < len; i++) {
			char ch = s.charAt(i);
			switch (ch) {
			case '<':
			sb.append("&lt;");
			break;
			case '>':
			sb.append("&gt;");
			break;
			case '&':
			sb.append("&amp;");
			break;
			case '"':
			sb.append("&quot;");
			break;
			case '\'':
			sb.append("&apos;");
			break;
			default:
			sb.append(ch);
			}
		}
		return sb.toString();
	}

	public static String getNodeText(Node node) throws DOMException {
		return getNodeText(node, true);
	}

	public static String getNodeText(Node node, boolean substituteVars) throws DOMException {
		String str = null;
		// normalize merges adjacent text nodes, so the first text child holds the whole run of
		// text. CDATA sections are not TEXT_NODE and are skipped. The result is null when there is
		// no text child.
		node.normalize();
		NodeList nl = node.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node cNode = nl.item(i);
			if (cNode.getNodeType() == Node.TEXT_NODE) {
				str = cNode.getNodeValue();
				break;
			}
		}
		if (substituteVars && str != null) {
			//Replace any system properties in the format ${VARNAME} with their values.
			str = replaceVars(str);
		}
		return str;
	}
	
	public static String getAttributeText(Node node, String attrName) {
		String str =  null;
		Node attrNode = node.getAttributes().getNamedItem(attrName);
		if(attrNode != null) {
			// Attribute values always get ${} substitution. There is no flag for that here.
			str = replaceVars(attrNode.getNodeValue());
		}
		return str;
	}
	
	public static void setNodeText(Node node, String text) throws DOMException {
		Node textNode = null;
		// Only the first text child is overwritten, and a new text node is appended if there is
		// none.
		node.normalize();
		NodeList nl = node.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node cNode = nl.item(i);
			if (cNode.getNodeType() == Node.TEXT_NODE) {
				textNode = cNode;
				break;
			}
		}
		if (textNode != null) {
			textNode.setNodeValue(text);
		} else {
			node.appendChild(node.getOwnerDocument().createTextNode(text));
		}
	}

	public static String getChildText(Node node, String name)
			throws DOMException {
		return getChildText(node, name, true);
	}

	public static String getChildText(Node node, String name, boolean substituteVars)
			throws DOMException {
		NodeList nl = node.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node cNode = nl.item(i);
			if (cNode.getNodeName().equals(name)) {
				return getNodeText(cNode, substituteVars);
			}
		}
		return null;
	}

	public static String[] getAllChildText(Node node, String nodeName)
			throws DOMException {
		return getAllChildText(node, nodeName, true);
	}
	
	/**
	 * Children with no text are left out. The result is null, not an empty array, when nothing is
	 * found.
	 */
	public static String[] getAllChildText(Node node, String nodeName, boolean substituteVars)
			throws DOMException {
		List lText = new ArrayList();
		String text = null;
		NodeList nl = node.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node cNode = nl.item(i);
			if (cNode.getNodeName().equals(nodeName)) {
				text = getNodeText(cNode, substituteVars);
				if (text != null) {
					lText.add(text);
				}
			}
		}
		if (lText.size() == 0) {
			return null;
		}
		return (String[]) lText.toArray(new String[lText.size()]);

	}

	/**
	 * Unlike getChildText, which stops at the first match, this updates every direct child with
	 * that name.
	 */
	public static void setChildText(Node node, String name, String text)
			throws DOMException {
		NodeList nl = node.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node cNode = nl.item(i);
			if (cNode.getNodeName().equals(name)) {
				setNodeText(cNode, text);
			}
		}
	}

	/**
	 * If several children match, the last element's value is returned. getAttribute gives ""
	 * rather than null when the attribute is absent, so null means no matching element.
	 */
	public static String getChildAttr(Node node, String name, String attrName)
			throws DOMException {
		String attrValue = null;
		NodeList nl = node.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node cNode = nl.item(i);
			if (cNode.getNodeName().equals(name)) {
				if (cNode.getNodeType() == Node.ELEMENT_NODE) {
					attrValue = ((Element) cNode).getAttribute(attrName);
				}
			}
		}
		return attrValue;
	}

	public static void setChildAttr(Node node, String name, String attrName,
			String attrValue) throws DOMException {
		NodeList nl = node.getChildNodes();
		for (int i = 0; i < nl.getLength(); i++) {
			Node cNode = nl.item(i);
			if (cNode.getNodeName().equals(name)) {
				if (cNode.getNodeType() == Node.ELEMENT_NODE) {
					((Element) cNode).setAttribute(attrName, attrValue);
				}
			}
		}
	}

	/**
	 * Matches any descendant, not only a direct child. item(0) is null when nothing matches.
	 */
	public static Node getFirstElementByTagName(Element e, String tagName) {
		Node n = null;
		NodeList nodes = e.getElementsByTagName(tagName);
		if (nodes != null) {
			n = nodes.item(0);
		}
		return n;
	}

	/**
	 * This method removes all child nodes of the node passed in, and recursively
	 * of its descendants, that are XML text nodes that contain only white space.
	 * 
	 * @param node
	 */
	public static void purgeEmptyTextNodes(Node node) {
		// Nodes are collected first and removed afterwards, because the child NodeList is live and
		// removing during the loop would shift the indices and skip nodes.
		List toBeRemoved = new ArrayList();
		NodeList children = node.getChildNodes();
		int nChildren = children.getLength();
		for (int i = 0; i < nChildren; i++) {
			Node child = children.item(i);
			// Only text nodes that trim to nothing are removed. Other children, including
			// non-empty text nodes, are recursed into.
			if (child.getNodeType() == Node.TEXT_NODE
					&& child.getNodeValue().trim().length() == 0) {
				toBeRemoved.add(child);
			} else {
				purgeEmptyTextNodes(child);
			}
		}

		// Remove nodes
		for (Iterator i = toBeRemoved.iterator(); i.hasNext();) {
			Node n = (Node) i.next();
			node.removeChild(n);
		}
	}
	
	
	/**
	 * convert the given node to a string (XML)
	 * input param is the node, return its string repsentation
	 * @param Node
	 * @return XML as string for the Node passed in
	 */ 
	public static String nodeToString(Node node) {
        // Text and attribute values are written as they are, without escaping. Node types not
        // handled here print to standard output and add nothing to the result.
        StringBuffer strBuf = new StringBuffer();
        switch (node.getNodeType()) {
          case Node.DOCUMENT_NODE:
			       // Output the xml header
				   Document document = (Document)node;
                   Element root = document.getDocumentElement();

                   strBuf.append("<?xml version=\"1.0\"?>\n");
                   strBuf.append(nodeToString(root));
                   break;

          case Node.ELEMENT_NODE:
                   // Recurse for child elements
                   Element e = (Element)node;
                   strBuf.append('<');
                   strBuf.append(e.getTagName());

                   // Are there any attributes?
                   NamedNodeMap nnm = e.getAttributes();
                   for (int i = 0; i < nnm.getLength(); i++) {
                       strBuf.append(nodeToString(nnm.item(i)));
                   }

                   NodeList nl2 = node.getChildNodes();
                   // Elements with no children are written in the short "<name/>" form.
                   if (nl2.getLength() == 0) {
                       strBuf.append("/>\n");
                       break;
                   }
                   else {
                       strBuf.append('>');
                   }

                   // Output children
                   for (int j = 0; j < nl2.getLength(); j++) {
                       strBuf.append(nodeToString(nl2.item(j)));
                   }
                   // Write closing tag
                   strBuf.append("</");
                   strBuf.append(e.getTagName());
                   strBuf.append(">\n");
                   break;

          case Node.TEXT_NODE:
                   Text tx = (Text)node;
                   strBuf.append(tx.getData());
                   break;

          case Node.ATTRIBUTE_NODE:
                   // Output attribute
                   Attr at = (Attr)node;
                   strBuf.append(' ');
                   strBuf.append(at.getName());
                   strBuf.append("=\"");
                   strBuf.append(at.getValue());
                   strBuf.append('"');
                   break;
          default:
                   System.out.println("Not implemented");
        }
        return strBuf.toString();
    }
  
	 /**
     * This method serialize the given DOM node and its attributes and all its descendants into an XML document.
     * It would recursively serialize each child elements and the attributes and add its space indentation format.
     * 
     * @param node The DOM node to serialize.
     * @param indent The number of space indent for the DOM node
     * @return XML document as string.
     */
    public static String serializeNode(Node node, int indent)
    {
        // Each nesting level adds two spaces of indent.
        StringBuffer imageHtml = new StringBuffer();
        
        for (int space=0;space<indent;space++) {
            imageHtml.append(" ");
        }
        
        if (node.getNodeType() == Node.ELEMENT_NODE) {
            
            imageHtml.append("<").append(node.getNodeName());
            
            NamedNodeMap attributes = node.getAttributes();
            
            for (int j=0;j<attributes.getLength();j++) {
                Node nodeAttr = attributes.item(j);
            
                imageHtml.append(" ").append(nodeAttr.getNodeName()).append("=\"").append(nodeAttr.getNodeValue()).append("\"");
                
            }
            
            //Node.normalize() will merges all adjacent CDATA sections and Text nodes 
            //making it easy to perform search on Text nodes.
            node.normalize();
            
            NodeList childList = node.getChildNodes();
            
            if (childList.getLength()==0) {
                imageHtml.append("/>");
                imageHtml.append(System.getProperty("line.separator"));
                
            } else if (childList.getLength()==1 && childList.item(0).getNodeType()==Node.TEXT_NODE) {
                imageHtml.append(">").append(childList.item(0).getNodeValue());
                imageHtml.append("</").append(node.getNodeName()).append(">");
                imageHtml.append(System.getProperty("line.separator"));
            
            } else {
                imageHtml.append(">").append(System.getProperty("line.separator"));
                for (int i=0;i<childList.getLength();i++) {
                    Node nodeChild = childList.item(i);
                    imageHtml.append(serializeNode(nodeChild,indent+2));
                    
                }
            
                for (int space=0;space<indent;space++) {
                   imageHtml.append(" ");
                }
                
                imageHtml.append("</").append(node.getNodeName()).append(">");
                imageHtml.append(System.getProperty("line.separator"));
            }
            
        } else if (node.getNodeType()==Node.COMMENT_NODE) {
        	imageHtml.append("<!-- ").append(node.getNodeValue()).append(" -->");
            imageHtml.append(System.getProperty("line.separator"));
        }
        
        
        return imageHtml.toString();
    }

    /**
	* Read from the given reader until the open and close tags have been found
	*/
	public static String readXMLTag(String tagName, Reader rdr) throws IOException {
		if(tagName == null || rdr == null) {
			return null;
		}
		//The max length you could possibly have with both open and close tags
		int maxLen = tagName.length() + 2; //"<" openTag ">"
		maxLen = 2 * maxLen; //openTag closeTag
		maxLen++; //"\n"

		//The length of the short form, that has no close tag in it.
		int shortLen = tagName.length() + 3; // "<" tagName "/>"

		//The characters required to close a tag.
		String closeTag = "</" + tagName + ">";

		StringBuffer val = new StringBuffer();
		int b = 0;
		// On end of input the characters read so far are returned, even if no complete tag was
		// seen.
		while((b = rdr.read()) != -1) {
			char c = (char) b;
			//Add the character
			val.append(c);
			//See if this new character completes either the short or long form
			//of the tag.
			if((val.length() == shortLen && val.toString().equals("<" + tagName + "/>"))
					|| val.length() > maxLen && val.lastIndexOf(closeTag) != -1) {
				//The form is completely read in, so stop.
				break;
			}
		}
		return val.toString();
	}


	/**
	 * Replaces all found system properties delimited with ${}
	 * @param softwareBase
	 * @return
	 */
	public static String replaceVars(String softwareBase) {
		int openIndex = 0;
		int closeIndex = 0;
		String propName;
		String propValue;
		
		StringBuffer sb = new StringBuffer(softwareBase);
		// Each "${name}" is replaced by the system property of that name, and an unset property
		// becomes empty. For example "${a}/x" with a="/opt" gives "/opt/x". The name may not be
		// empty: "${}" passes "" to System.getProperty, which throws IllegalArgumentException.
		openIndex = sb.indexOf("${");
		while(openIndex != -1) {
			//Get the close position of the variable
			closeIndex = sb.indexOf("}",openIndex);
			if(closeIndex != -1) {
				//If there is an open and close index, see if it is a system property vars
				propName = sb.substring(openIndex + 2,closeIndex);
				propValue = System.getProperty(propName);
				if(propValue == null) {
					//Unset properties are replaced with an empty string
					propValue = "";
				}
				sb.replace(openIndex,closeIndex + 1,propValue);
				//Get the next index starting from after what we just replaced.
				openIndex = sb.indexOf("${",openIndex + propValue.length());
			} else {
				//There is no closing tag, so this is done no matter what
				openIndex = -1;
			}
		}
		return sb.toString();
	}
	  /**
	   * Holds a fixed snapshot. Unlike DOM NodeLists, it does not update when the tree changes.
	   */
	  public static class ArrayListBackedNodeList extends ArrayList implements NodeList {

		public int getLength() { 
		  return super.size(); 
		}
		public Node item(int idx) { 
		  return (Node) super.get(idx); 
		}
	  }
	  
	  
	  /**
	   * Only direct element children are matched, unlike getElementsByTagName, which searches all
	   * descendants.
	   */
	  public static NodeList shallowGetElementsByTagName(Element node, String tagName) {
		ArrayListBackedNodeList result = new ArrayListBackedNodeList();
		NodeList list = node.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
		  Node n = list.item(i);
		  if ((n instanceof Element) && (n.getNodeName().equals(tagName))) {
			result.add(n);
		  }
		}
		return result; 
	  }

	  /**
	   * Collects the value of the given attribute from each child element of the
	   * first direct child of the root node named parentTag.
	   *
	   * If the parentTag is NULL, the child elements of the root node itself are
	   * used.
	   *
	   * @param rootNode <code>Element</code> to parse child elements for
	   * @param parentTag An optional parent tag to use, if NULL the root node is searched 
	   * @param childrenTag The name of the attribute to read from each child element
	   * @return A <code>List</code> of the attribute values.
	   */
	  public static List getChildrenAttr(Element rootNode, String parentTag, String childrenTag) {
		List results = new ArrayList();
		
		// This is the node who's children we will look at.
		Node startNode = null;
		if (parentTag != null) {
		  NodeList tmpList = shallowGetElementsByTagName(rootNode, parentTag);
		  if ((tmpList != null) && (tmpList.getLength() > 0)) {
			// Only the first direct child named parentTag is used.
			startNode = tmpList.item(0).getFirstChild();
		  }
		} else {
		  startNode = rootNode.getFirstChild();
		}
		
		// Loop through the children nodes and grab the attribute values into a list.
		Node childNode = startNode;
		while (childNode != null) {
		  while ((childNode != null) && (childNode.getNodeType() != Node.ELEMENT_NODE)) {
			// Skip any non-element nodes.
			childNode = childNode.getNextSibling();
		  }
	  
		  if (childNode != null) {
			// Grab the current value.
			String txtValue = ((Element)childNode).getAttribute(childrenTag);
			if (txtValue != null) {
			  results.add(txtValue);
			}
			childNode = childNode.getNextSibling();
		  }
		}
		return results; 
	  }
	  	  
	  /**
	   * Method to merge the user-specified content with the default configuration content
	   * @param defaultConfigSource InputSource representing the default configuration file
	   * included with the product
	   * @param userConfigSource InputSource representing the user-specified configuration file
	   * @return the merged Document
	   * @throws DOMException
	   * @throws SAXException
	   * @throws IOException
	   * @throws ParserConfigurationException
	   */
	  public static Document merge(InputSource defaultConfigSource, InputSource userConfigSource) throws DOMException, SAXException, IOException, ParserConfigurationException {
			Document defaultDoc = null;
			Document userDoc = null;
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Do not resolve external entities in the parsed configuration files
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document newDoc = db.newDocument();
			
			// Create the main nfc-config root element
			Element nfcRootElem = newDoc.createElement("nfc-config");
			nfcRootElem.setAttribute("xmlns", "http://www.vendor.example/nfc");
			newDoc.appendChild(nfcRootElem);
			
			// Parse the input files
			defaultDoc = db.parse(defaultConfigSource);
			userDoc = db.parse(userConfigSource);
			
			// Ensure that the documents don't contain and empty text nodes.  This can 
			// occur when the xml is laid out in an easy to read format (indentation)
			// and can cause errors when iterating through the document manually.
			purgeEmptyTextNodes(defaultDoc.getDocumentElement());
			purgeEmptyTextNodes(userDoc.getDocumentElement());

			Element elem = null;
			
			// Global Features
			elem = mergeGroups(newDoc, "global", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}
			
			// Field Information - Create a parent element
			Element fieldInfoElem = newDoc.createElement("field-info");
			// Fields
			elem = mergeGroups(newDoc, "field-info/fields", defaultDoc, userDoc);
			if(elem != null) {
				fieldInfoElem.appendChild(elem);
			}
			
			// Option Data Scope Fields
			elem = mergeGroups(newDoc, "field-info/option-data-scope-fields", defaultDoc, userDoc);
			if(elem != null) {
				fieldInfoElem.appendChild(elem);
			}			
			// field-info is always appended, even when neither of its subgroups produced an
			// element.
			nfcRootElem.appendChild(fieldInfoElem);
			
			// Fixed Flow Packet Types
			elem = mergeGroups(newDoc, "fixed-flow-packet-types", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}
			
			// Flow Interpreters
			elem = addGroup(newDoc, "flow-interpreters", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}			
			
			// Keybuilders
			elem = mergeGroups(newDoc, "key-builders", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}					
			
			// Option Data Maps
			elem = mergeGroups(newDoc, "option-data-map", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}			
			
			// Value Builders
			elem = mergeGroups(newDoc, "value-builders", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}			
			
			// Filters
			elem = mergeGroups(newDoc, "filters", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}						
			
			// Aggregations
			elem = mergeGroups(newDoc, "aggregation-schemes", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}						
			
			// Binary Output Mapping Information
			elem = addGroup(newDoc, "binary-output-mapping-info", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}				
			
			// Aggregators
			elem = mergeGroups(newDoc, "aggregators", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}							

			// NDE Source Groups
			elem = mergeGroups(newDoc, "nde-source-groups", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}						
		    
			// NDE Source Access Lists
			elem = addGroup(newDoc, "nde-source-access-list", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}						

			// Flow Readers
			elem = addGroup(newDoc, "flow-readers", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}			
			
			// Option Data Listeners
			elem = mergeGroups(newDoc, "option-data-listeners", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}				
		    
			// CNS XML Interface
			elem = addGroup(newDoc, "cns-xml-interface", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}					
			
			// EventService
			elem = mergeGroups(newDoc, "event-service", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}							
				    
			// DiskUsage Monitor
			elem = addGroup(newDoc, "disk-usage-monitor", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}						
			
			// Memory Monitor
			elem = addGroup(newDoc, "memory-monitor", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}				    
		    
			// Packet Log
			elem = addGroup(newDoc, "packet-log", defaultDoc, userDoc);
			if(elem != null) {
				nfcRootElem.appendChild(elem);
			}				    
		    
			return newDoc;
	  }
	  
	  /**
	   * Builds one group element from both documents. Default children come first, keyed by their
	   * "id" attribute, or by their element name when there is no id. A user child with the same
	   * key replaces that default child in place and keeps its position. Any other user child is
	   * appended after the defaults.
	   */
	  private static Element mergeGroups(Document newDoc, String group,  Document defaultDoc, Document userDoc) throws DOMException {
		  if (logger.isDebugEnabled()) {
			  logger.debug("Merging " + group + " element");
		  }
		  
		  Element newElem = null;
		  Element defaultRoot = null;
		  Element userRoot = null;
		  NodeList defaultNodes = null;
		  NodeList userNodes = null;
		  
		  // Get the root nodes
		  if(defaultDoc != null) {
				defaultRoot = defaultDoc.getDocumentElement();
		  }
		  if(userDoc != null) {
				userRoot = userDoc.getDocumentElement();
		  }		  	  
		  
		  // Get the corresponding sections from the xml docs
		  String fullGroup = group;
		  if(defaultRoot != null && group.indexOf("/") != -1) {
			  // Get the parent element and the group name
		      NodeList nodes = defaultRoot.getElementsByTagName(group.substring(0, group.indexOf("/")));
			  group = group.substring(group.indexOf("/") + 1);
		      if(nodes != null && nodes.getLength() > 0) {
		    	  defaultNodes = ((Element)(nodes.item(0))).getElementsByTagName(group);
			  }
		  } else if(defaultRoot != null) {
			  // getElementsByTagName searches all descendants, not only direct children, and
			  // item(0) below is the first match in document order.
			  defaultNodes = defaultRoot.getElementsByTagName(group);
		  }
		  if(userRoot != null && fullGroup.indexOf("/") != -1) {
			  // Get the parent element and the group name
		      NodeList nodes = userRoot.getElementsByTagName(fullGroup.substring(0, fullGroup.indexOf("/")));
			  group = fullGroup.substring(fullGroup.indexOf("/") + 1);
		      if(nodes != null && nodes.getLength() > 0) {
		    	  userNodes = ((Element)(nodes.item(0))).getElementsByTagName(group);
			  }
		  } else if(userRoot != null) {
			  userNodes = userRoot.getElementsByTagName(group);
		  }		  
		  
		  if(defaultNodes != null && defaultNodes.getLength() > 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("Predefined doc has a " + group + " element");
				logger.debug(serializeNode(defaultNodes.item(0), 2));
			}
		    // Only the first matching element is used, and its children replace the list. Any
		    // later elements with the same name are ignored.
		    defaultNodes = defaultNodes.item(0).getChildNodes(); // assume there is only one
			if (logger.isDebugEnabled()) {
				logger.debug(group + " element in predefined doc has " + defaultNodes.getLength() + " children");
			}
		  }
		  if(userNodes != null && userNodes.getLength() > 0) {
			if (logger.isDebugEnabled()) {
				logger.debug("User doc has a " + group + " element");
				logger.debug(serializeNode(userNodes.item(0), 2));
			}
		    userNodes = userNodes.item(0).getChildNodes(); // assume there is only one
			if (logger.isDebugEnabled()) {
				logger.debug(group + " element in user doc has " + userNodes.getLength() + " children");
			}
		  }

		  // If neither document has any content for the group, null is returned and the caller
		  // adds nothing.
		  if((defaultNodes != null && defaultNodes.getLength() > 0)
				  || (userNodes != null && userNodes.getLength() > 0)) {
			  newElem = newDoc.createElement(group);
		  } else {
			  // The group does not exist in either the dft or the user-specified file
			  return newElem;
		  }
		  
		  // Iterate through the group section for each of the default and user-specified 
		  // content.  Append all default content not included in the user-specified 
		  // file followed by the user-specified content to the Document to output.
		  
		  Map defaultItems = new HashMap();
		  
		  if(defaultNodes != null && defaultNodes.getLength() > 0) {
			  Node n = defaultNodes.item(0);
			  // Loop through each of the children of the already existing element
			  while(n != null) {
				  // Find the next Node that is an Element
				  while(n != null && n.getNodeType() != Node.ELEMENT_NODE) {
					  n = n.getNextSibling();
				  }
				  if(n != null) {
					  Element origElem = (Element)n;

					  // Try to fetch the "id" attribute from the Element.  If it doesn't
					  // exist, default to the name of the node.
					  String id = origElem.getAttribute("id");
					  if(id == null || id.trim().length() == 0) {
						  id = origElem.getNodeName();
					  }

					  // Import the node from the original doc into the new Element
					  Node newNode = newDoc.importNode(origElem, true);
					  // When default children share a key, the map keeps only the last one, so a
					  // user item with that key replaces only that last one.
					  defaultItems.put(id, newNode);
					  newElem.appendChild(newNode);

					  // Move on to the next sibling node
					  n = n.getNextSibling();
				  }
			  }
		  }
		  // Loop through the user-specified items
		  if(userNodes != null && userNodes.getLength() > 0) {
			  Node n = userNodes.item(0);
			  // Loop through each of the children of the already existing element
			  while(n != null) {
				  // Find the next Node that is an Element
				  while(n != null && n.getNodeType() != Node.ELEMENT_NODE) {
					  n = n.getNextSibling();
				  }
				  if(n != null) {
					  Element origElem = (Element)n;

					  // Try to fetch the "id" attribute from the Element.  If it doesn't
					  // exist, default to the name of the node.
					  String id = origElem.getAttribute("id");
					  if(id == null || id.trim().length() == 0) {
						  id = origElem.getNodeName();
					  }

					  // Import the node from the original doc into the new Element
					  Node newNode = newDoc.importNode(origElem, true);
					  Node replacedNode = (Node) defaultItems.remove(id);
					  if(replacedNode != null) {
						  newElem.replaceChild(newNode, replacedNode);
					  } else {
						  newElem.appendChild(newNode);
					  }
					  // Move on to the next sibling node
					  n = n.getNextSibling();
				  }
			  }
		  }
		  return newElem;
	  }
		
	  /**
	   * Unlike mergeGroups, there is no item-level merge here. The user's whole section, if
	   * present, is used in place of the default one.
	   */
	  private static Element addGroup(Document newDoc, String group, Document defaultDoc, Document userDoc) throws DOMException {
		  Element newElem = null;
		  NodeList defaultNodes = null;
		  NodeList userNodes = null;
		  
		  // Get the corresponding sections from the xml docs
		  if(defaultDoc != null) {
		      defaultNodes = defaultDoc.getDocumentElement().getElementsByTagName(group);
		  }
		  if(userDoc != null) {
		      userNodes = userDoc.getDocumentElement().getElementsByTagName(group);
		  }
		  
		  if(userNodes != null && userNodes.getLength() > 0) {
			  newElem = (Element) newDoc.importNode(userNodes.item(0), true);
		  } else if(defaultNodes != null && defaultNodes.getLength() > 0) {
			  newElem = (Element) newDoc.importNode(defaultNodes.item(0), true);
		  }
		  return newElem;
	  }	  
	  
	  /**
	   * Returns the first direct child with that node name, of any node type, or null.
	   */
	  public static Node getFirstChild(Node node, String name) {
		    NodeList nl = node.getChildNodes();
		    for (int i = 0; i < nl.getLength(); i++) {
		      Node cNode = nl.item(i);
		      if (cNode.getNodeName().equals(name)) {
		        return cNode;
		      }
		    }
		    return null;		  
	  }
}
