/*
 * Accepts XML configuration and monitoring requests over Java RMI. It authenticates each request
 * by comparing a caller-supplied digest with one computed from the stored password and the request
 * text, then answers with an XML document. init and update read a password and an RMI name from a
 * configuration node, remove any earlier binding through shutdown, and then export and bind a new
 * RMIListener under that name. The listener's request method passes authenticated text to
 * handleRequests. That method parses the text with one shared schema-validating builder and
 * dispatches each top-level element by its name to the shared Configuration, to the SequenceInfo
 * counters, or to two properties files under the NFC_DIR directory.
 */
package com.cisco.nfc.collector.config;

import com.cisco.nfc.collector.SequenceInfo;
import com.cisco.nfc.collector.aggbuf.AggFieldType;
import com.cisco.nfc.collector.builder.KeyBuilder;
import com.cisco.nfc.collector.builder.ValueBuilder;
import com.cisco.nfc.collector.logging.NFCLogger;
import com.cisco.nfc.util.CNSXMLUtil;
import com.cisco.nfc.util.XMLUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Lifecycle is init once, then any number of update calls, then pleaseStop. Until update has bound
 * a listener, no remote request can reach handleRequests.
 */
public class CNSXMLInterface implements Configurable {
    
    private final NFCLogger logger = 
        (NFCLogger) NFCLogger.getLogger(CNSXMLInterface.class);
    /**
     * Shared configuration model, assigned by init. Every add, modify, remove, list and get branch
     * reads or changes it, so no request may be handled before init has run.
     */
    private Configuration config;
    /**
     * Key for the digest check on every incoming request. update replaces it, which is how a
     * successful setPassword can take effect once the configuration pushes the new value back
     * through update.
     */
    private String md5Password;
    /**
     * Kept so that shutdown unbinds the name the current listener was bound under. update calls
     * shutdown before reading the new name, so a renamed binding still removes the old one.
     */
    private String rmiName;
    /**
     * Built once in the constructor and reused for every parse and for creating response
     * documents. handleRequests is synchronized on this object, so two callers never use it at the
     * same time.
     */
    private DocumentBuilder builder;
    /**
     * Null whenever no listener is exported. shutdown tests this to decide whether there is
     * anything to unbind.
     */
    private RMIListener rmiListener = null;
    
    /**
     * Constructor sets up the schema-validating document builder
     * used to parse requests.
     */
    public CNSXMLInterface() {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            // Schema validation through the JAXP schemaLanguage attribute below only takes effect
            // with namespace awareness and validation both turned on.
            factory.setNamespaceAware(true);
            factory.setIgnoringComments(true);
            factory.setIgnoringElementContentWhitespace(true);
            // Validation is against the XSD named by the schemaSource attribute. With the
            // schemaLanguage attribute set, any DTD in the request is not used as the grammar.
            factory.setValidating(true);
            // External general and parameter entities and external DTD loading are turned off, so
            // parsing request text never reads outside resources.
            factory.setFeature(
                    "http://xml.org/sax/features/external-general-entities",
                    false);
            factory.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities",
                    false);
            factory.setFeature(
                    "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false);
            factory.setXIncludeAware(false);
            factory.setExpandEntityReferences(false);

            factory.setAttribute(
                    "http://java.sun.com/xml/jaxp/properties/schemaLanguage",
                    "http://www.w3.org/2001/XMLSchema");
            // The schema path is built from the NFC_DIR system property. If the property is unset,
            // string concatenation produces a path beginning with the text null, and the schema
            // cannot be found.
            File schemaFile = new File(System.getProperty("NFC_DIR")
                    + "/config/nfc-methods.xsd");
            factory.setAttribute(
                    "http://java.sun.com/xml/jaxp/properties/schemaSource",
                    new InputSource(schemaFile.toURI().toString()));

            builder = factory.newDocumentBuilder();
            // Parse and validation problems are reported to XMLErrorHandler instead of the
            // parser's default handler.
            builder.setErrorHandler(new XMLErrorHandler());
            
        } catch (Exception e) {
            logger.error("cnsxml.document.builder.exception",e);
            // Any setup failure is fatal. Rethrowing it as a RuntimeException means no instance
            // can exist with a null builder.
            throw new RuntimeException("Cannot initialize CNSXMLInterface",e);
        }
    }
    
    /**
     * Removes the name binding first, then force-unexports the listener, which lets the export end
     * even while calls are still in progress. Every error is only logged, so update can go on when
     * the name was never bound. If unbind throws, the unexport is skipped and the field keeps the
     * old listener until update overwrites it.
     */
    private void shutdown() {
        try {
            if (this.rmiListener != null) {
                logger.debug("debug","unbinding " + this.rmiName);
                Naming.unbind(this.rmiName);
                UnicastRemoteObject.unexportObject(this.rmiListener, true);
                this.rmiListener = null;
            }
        } catch(Throwable t) {
            logger.debug("debug","Naming.unbind: " + t);
        }
    }
    
	public void init(Node config, Configuration configuration) throws ConfigurationException {
	    // The configuration must be assigned before update binds the listener, because a remote
	    // request can arrive as soon as the rebind completes and handleRequests dereferences
	    // config.
	    this.config = configuration;
        update(config);
	}
        
    /**
     * Reads the password and RMI name from the given node and
     * rebinds the RMI listener.
     */
	public void update(Node configNode) throws ConfigurationException {
        // This runs before the new values are read, so the old rmiName is the one that gets
        // unbound. If reading then fails, the collector is left with no RMI binding at all.
        shutdown();
	    try {
            // A failure to read either value is wrapped in a ConfigurationException, keeping the
            // cause.
            this.md5Password = XMLUtil.getChildText(configNode, "md5-password");
            this.rmiName = XMLUtil.getAttributeText(configNode, "collector-rmi-name");
        } catch(Throwable t) {
            throw new ConfigurationException(t);
        }
        logger.debug("debug","binding to collector RMI name=" + this.rmiName);
        
        try {
            // Constructing the listener exports it at once on an anonymous port. rebind then
            // replaces whatever was bound under the name. A failure reaches the caller as a
            // ConfigurationException that carries only the exception's text.
            this.rmiListener = new RMIListener();
            Naming.rebind(this.rmiName, this.rmiListener);
		} catch (Exception e) {
			throw new ConfigurationException(e.toString());
		}
	}

    /** destroy does nothing; the RMI binding is removed by shutdown.
     */
	public void destroy() {
	}

    /**
     * expose the functionality of managing config through XML interface.
     */
    private class RMIListener extends UnicastRemoteObject implements RemoteCollectorConfiguration {
        public RMIListener() throws RemoteException{
            super();  // export object onto random port
        }

        /**
         * Synchronized on the listener instance, so calls arriving through RMI are handled one at
         * a time. The digest is checked before any parsing. Arrays.equals fails the check for a
         * null or wrong-length digest, so an unauthenticated caller gets an exception and the
         * configuration is not touched. A null return value means handleRequests returned null.
         */
        public synchronized String request(String requestXML, byte[] digest) {
            String responseXML = null;
            try {
                if(!Arrays.equals(digest, CNSXMLUtil.getDigest(md5Password, requestXML))) {
                    throw new IllegalArgumentException("authentication error: invalid message digest");
                }
                if (logger.isDebugEnabled())
                    logger.debug("debug","RMI XML request: " + requestXML);
                Node responseNode = handleRequests(requestXML);
                if(responseNode!=null)
                    responseXML = CNSXMLUtil.serialize(responseNode);
            } catch (Throwable t){
                // Only runtime exceptions are logged with a stack trace. Checked ones, such as SAX
                // validation or IO errors from parsing, are logged by message alone. Both kinds
                // reach the remote caller wrapped in an IllegalArgumentException.
                if (t instanceof RuntimeException)
                    logger.error("debug","Error processing CNXSML request: " 
                            + t + " request=" + requestXML,t);
                else
                    logger.error("debug","Error processing CNXSML request: " 
                            + t + " request=" + requestXML);
                throw new IllegalArgumentException(t);
            }
            if (logger.isDebugEnabled())
                logger.debug("debug","RMIListener: response=" + responseXML);
            return responseXML;
        }
    }
	
	/**
	 * Builds one nfc response root and, for each element child of the request root, appends a
	 * child named after the request with Response added. Dispatch goes by name: prefixes add,
	 * modify, remove, list and get, with setNDESourceAccessList grouped with modify, then the
	 * exact set names. Changes made for earlier elements stay in place if a later element throws.
	 * An unrecognized name still gets an empty response element. A null return discards every
	 * response built so far.
	 */
	protected synchronized Node handleRequests(String requestXml) 
            throws SAXException, IOException {

		// The response elements below are created without a namespace. Only the root is in the
		// namespace, and its xmlns and version attributes are set explicitly.
		Node response = builder.newDocument().createElementNS(
				"http://www.cisco.com/nfc", "nfc");
        ((Element) response).setAttribute("xmlns", "http://www.cisco.com/nfc");
        ((Element) response).setAttribute("version", "2.0");
		InputSource is = new InputSource(new StringReader(requestXml));
        // The request is checked against the schema here. SAXException and IOException propagate
        // to request, and no element of the request has been handled yet when they do.
        Document requestDoc = builder.parse(is);
		// remove empty top level children
		XMLUtil.purgeEmptyTextNodes(requestDoc.getDocumentElement());
		NodeList nfc = requestDoc.getDocumentElement().getChildNodes();
        for(int i = 0; i < nfc.getLength(); i++) {
			Node requestNode = nfc.item(i);
			if (requestNode.getNodeType() != Node.ELEMENT_NODE) {
				// skip text nodes for example
				continue;
			}
			// These names are refused before prefix dispatch, so getBGPPeer never reaches the get
			// branch and setREConf never reaches a set branch. The exception aborts the whole
			// request, but elements earlier in the same request have already changed the
			// configuration.
			if (requestNode.getNodeName().equals("startCollector")
                    || requestNode.getNodeName().equals("stopCollector")
                    || requestNode.getNodeName().equals("listCollectors")
                    || requestNode.getNodeName().equals("getBGPPeer")
                    || requestNode.getNodeName().equals("setBGPPeer")
                    || requestNode.getNodeName().equals("getREConf")
                    || requestNode.getNodeName().equals("setREConf")) {
				throw new IllegalArgumentException("invalid monitor request: "
                        + requestNode.getNodeName());
            }

			// For example, addFilter produces an addFilterResponse element, and
			// getApplicationStats produces getApplicationStatsResponse.
			Node responseNode = response.getOwnerDocument().createElement(
					requestNode.getNodeName() + "Response");

			// The payload is taken as the request's first child. If that child is not an element,
			// the cast throws ClassCastException. That exception is outside the
			// ConfigurationException catch and aborts the whole request.
			if (requestNode.getNodeName().startsWith("add")) {
				try {
					Element configElement = (Element) requestNode.getFirstChild();
					if (!configElement.getNodeName().equals("field")
                        && !configElement.getNodeName().equals("group")
                        && !requestNode.getNodeName().endsWith("KeyBuilder")
                        && !requestNode.getNodeName().endsWith("ValueBuilder")
                        && configElement.getNodeName().equals("nde-source-group-list")) {
                    }
                    // On success the status is SET_RESPONSE and carries the payload's tag and id,
                    // so a filter element with id f1 reports filter and f1.
                    config.add(configElement);
					CNSXMLUtil.prepareResponseElement(responseNode, "SET_RESPONSE",
						configElement.getNodeName(),
						configElement.getAttribute("id"), null, null);
				} catch (ConfigurationException ce) {
                    logger.error("cnsxml.request.add.configerror",ce.toString(),ce);
					Element configElement = (Element) requestNode.getFirstChild();
					CNSXMLUtil.prepareResponseElement(responseNode, "SET_ERROR",
						configElement.getNodeName(), configElement.getAttribute("id"),
                        null, ce.toString());
				}

			} else if (requestNode.getNodeName().startsWith("modify") 
                || requestNode.getNodeName().equals("setNDESourceAccessList")) {
				try {
					Element configElement = (Element) requestNode.getFirstChild();
					String elemID = configElement.getAttribute("id");
					String elemName = configElement.getNodeName();
					// The access list is reported on success without element name or id. The error
					// path below still reports both from the payload.
					if(requestNode.getNodeName().equals("setNDESourceAccessList")) {
						elemID = null;
						elemName = null;
                    }
					if (!configElement.getNodeName().equals("aggregator")) {
					}
					// The payload's tag and id tell the configuration what to replace. The
					// response mirrors them, for example aggregator and a1.
					config.update(configElement);
					CNSXMLUtil.prepareResponseElement(responseNode, "SET_RESPONSE", elemName,
						elemID, null, null);
				} catch (ConfigurationException ce) {
                    // As with add, only a ConfigurationException becomes a per-element SET_ERROR.
                    // Any other exception aborts the request.
                    logger.error("cnsxml.request.modify.configerror",ce.toString(),ce);
					Element configElement = (Element) requestNode.getFirstChild();
					CNSXMLUtil.prepareResponseElement(responseNode, "SET_ERROR",
						configElement.getNodeName(), configElement.getAttribute("id"),
                        null, ce.toString());
				}
			} else if (requestNode.getNodeName().startsWith("remove")) {
				try {
					Element configElement = (Element) requestNode.getFirstChild();
					if (!configElement.getNodeName().equals("field")
                        && !configElement.getNodeName().equals("group")
                        && !requestNode.getNodeName().endsWith("KeyBuilder")
                        && !requestNode.getNodeName().endsWith("ValueBuilder")
                        && configElement.getNodeName().equals("nde-source-access-list")) {
                    }
                    // Removal is keyed by the payload element. The response echoes its tag and id
                    // so the caller can match the result to what it asked for.
                    config.remove(configElement);
					CNSXMLUtil.prepareResponseElement(responseNode, "SET_RESPONSE",
						configElement.getNodeName(), configElement.getAttribute("id"),
                        null, null);
				} catch (ConfigurationException ce) {
                    logger.error("cnsxml.request.remove.configerror",ce.toString(),ce);
					Element configElement = (Element) requestNode.getFirstChild();
					CNSXMLUtil.prepareResponseElement(responseNode, "SET_ERROR",
						configElement.getNodeName(), configElement.getAttribute("id"),
                            null, ce.toString());
				}

			} else if (requestNode.getNodeName().startsWith("list")) {
				String childTagName = null;
				// Only the filter, aggregator and aggregation-scheme cases fill idIter and
				// childTagName. Every other case appends its children directly and leaves idIter
				// null, so the shared loop at the end adds nothing more.
				Iterator idIter = null;
				CNSXMLUtil.prepareResponseElement(responseNode, "GET_RESPONSE", null, null,
					null, null);
				if (requestNode.getNodeName().endsWith("Filters")) {
					childTagName = "filter";
					// Ids come from the live map keys, so their order is the map's iteration
					// order, not the order in the document.
					idIter = config.getFilters().keySet().iterator();
				} else if (requestNode.getNodeName().endsWith("Aggregators")) {
					childTagName = "aggregator";
					idIter = config.getAggregators().keySet().iterator();
				} else if (requestNode.getNodeName().endsWith("AggregationSchemes")) {
					childTagName = "aggregation-scheme";
					idIter = config.getAggregationSchemeMap().keySet().iterator();
				} else if (requestNode.getNodeName().endsWith("NDESourceGroups")) {
					// Only the first nde-source-groups element directly under the root is read.
					// Each of its element children becomes a group carrying only the id attribute.
					childTagName = "group";
					Element docElem = config.getDocument().getDocumentElement();
					NodeList ndesgList = XMLUtil.shallowGetElementsByTagName(docElem,
							"nde-source-groups");
					if (ndesgList != null && ndesgList.getLength() > 0) {
						Node ndesgNode = ndesgList.item(0);
						NodeList groups = ndesgNode.getChildNodes();
						if (groups != null) {
							for (int j = 0; j < groups.getLength(); j++) {
								Node child = groups.item(j);
								if (child.getNodeType() == Node.ELEMENT_NODE) {
                                    Element groupElem = responseNode.getOwnerDocument().createElement(childTagName);
                                    groupElem.setAttribute("id", ((Element) child).getAttribute("id"));
                                    responseNode.appendChild(groupElem);
                                }
                            }
                        }
                    }
                } else if (requestNode.getNodeName().endsWith("KeyBuilders")) {
	                Element docElem = config.getDocument().getDocumentElement();
	                // Ids come from the document's key-builders section, and the details come from
	                // the live builder map. An id found in the document but missing from the map
	                // produces a key-builder element with only its id.
	                List<String> keyBuilderList = XMLUtil.getChildrenAttr(docElem,"key-builders","id");
                    for(String key : keyBuilderList) {
                        Element keyBuilderElem = responseNode.getOwnerDocument().createElement("key-builder");
                        keyBuilderElem.setAttribute("id",key);
                        KeyBuilder kb = (KeyBuilder)config.getKeyBuilderMap().get(key);
                        if(kb!=null) {
                            keyBuilderElem.setAttribute("name",kb.getName());
                            keyBuilderElem.setAttribute("type",AggFieldType.toString(kb.getType()));
                        }
                        responseNode.appendChild(keyBuilderElem);
                    }
				} else if (requestNode.getNodeName().endsWith("ValueBuilders")) {
	                Element docElem = config.getDocument().getDocumentElement();
	                List<String> keyBuilderList = XMLUtil.getChildrenAttr(docElem,"value-builders","id");
                    for(String key : keyBuilderList) {
                        Element elem = responseNode.getOwnerDocument().createElement("value-builder");
                        elem.setAttribute("id",key);
                        // As with key builders, the live map supplies name and type. The usage
                        // attribute is added only when the builder reports one.
                        ValueBuilder vb = (ValueBuilder)config.getValueBuilderMap().get(key);
                        if(vb!=null) {
                            elem.setAttribute("name",vb.getName());
                            elem.setAttribute("type",AggFieldType.toString(vb.getType()));
                            String usage = vb.getUsage();
                            if(usage!=null)
                                elem.setAttribute("usage",usage);
                        }
                        responseNode.appendChild(elem);
                    }
				} else if(requestNode.getNodeName().endsWith("Collectors")) {
                    // Returning here discards the responses already built for earlier elements in
                    // this request, so the remote caller receives null.
                    return null; // not implemented by collector
				} else if (requestNode.getNodeName().endsWith("NDESources")) {
					childTagName = "ndeSource";
					// Lists sources from the SequenceInfo singleton's map, one element per source
					// key. Its id is the device's IP address text, so a device seen with several
					// source keys appears once for each key.
					for(Map.Entry sklumItem : (Set<Map.Entry>)
                            SequenceInfo.instance().getSourceKeyToSourceInfoMap().entrySet()) {
						Element elem = responseNode.getOwnerDocument().createElement(childTagName);
						elem.setAttribute("id",((SequenceInfo.SourceKey) sklumItem.getKey())
                                .getDeviceAddress().getHostAddress());
						responseNode.appendChild(elem);
					}
				} else if (requestNode.getNodeName().endsWith("Fields")) {
                    Document doc = config.getDocument();
                    if(doc != null) {
                        Element docElem = doc.getDocumentElement();
                        NodeList filInfo = XMLUtil.shallowGetElementsByTagName(docElem, "field-info"); // get fields tag
                        if(filInfo!=null && filInfo.getLength()>0) { // use only the first one
                            Node fi = filInfo.item(0);
                            // The first child of field-info is taken as the field list, and below
                            // the last child as the scope list. The order of those two children
                            // therefore decides what is reported as fields and what as scopes.
                            NodeList fslist = fi.getFirstChild().getChildNodes(); //field-list children
                            if(fslist!=null && fslist.getLength()>0) {
                                for(int j=0 ;j<fslist.getLength(); j++) { // loop all fields
                                    if(fslist.item(j).getNodeType() == Node.ELEMENT_NODE) {
                                        // create response element and set attributes
                                        Element elem = responseNode.getOwnerDocument().createElement("field");
                                        elem.setAttribute("id",((Element)fslist.item(j)).getAttribute("id"));
                                        elem.setAttribute("name",((Element)fslist.item(j)).getAttribute("name"));
                                        // getElementsByTagName searches all descendants, so alias
                                        // elements nested at any depth inside the field are
                                        // reported.
                                        NodeList alist = ((Element)fslist.item(j)).getElementsByTagName("alias");
                                        for(int k=0; k<alist.getLength(); k++) {
                                            Element ae = (Element)alist.item(k);
                                            Element aelem = responseNode.getOwnerDocument().createElement("alias");
                                            aelem.setAttribute("name",ae.getAttribute("name"));
                                            elem.appendChild(aelem);
                                        }
                                        responseNode.appendChild(elem);
                                    }
                                }
                            }
                            NodeList dftlist = fi.getLastChild().getChildNodes(); //scope-list/option-data-scope tags
                            if(dftlist!=null && dftlist.getLength()>0) {
                                for(int j=0; j<dftlist.getLength(); j++){ // loop all scopes
                                    if(dftlist.item(j).getNodeType() == Node.ELEMENT_NODE) {
                                        // create response element and set attributes
                                        Element elem = responseNode.getOwnerDocument().createElement("scope");
                                        elem.setAttribute("id",((Element)dftlist.item(j)).getAttribute("id"));
                                        elem.setAttribute("name",((Element)dftlist.item(j)).getAttribute("name"));
                                        responseNode.appendChild(elem);
                                    }
                                }
                            }
                        }
                    }
				} else if (requestNode.getNodeName().endsWith("FlowReaders")) {
					Document doc = config.getDocument();
					if (doc != null) {
						Element docElem = doc.getDocumentElement();
						// The first flow-readers element at any depth is used. If there is none,
						// item(0) is null and the next line throws a NullPointerException that
						// aborts the request.
						Element flowReaders = (Element)docElem.getElementsByTagName("flow-readers").item(0);
						NodeList frChildren = flowReaders.getChildNodes();
						for (int j = 0; j < frChildren.getLength(); j++) {
							if (frChildren.item(j) instanceof Element) {
								Element child = (Element)frChildren.item(j);
								// Each reader is copied as an empty element with the same tag
								// name, carrying only its protocol attribute.
								Element elem = responseNode.getOwnerDocument().createElement(child.getNodeName());
								elem.setAttribute("protocol",child.getAttribute("protocol"));
								responseNode.appendChild(elem);
							}
						}
					}
					
				}

				// Shared output step for the three map-backed kinds. For example, filters f1 and
				// f2 become two filter elements with ids f1 and f2.
				if (idIter != null) {
					while (idIter.hasNext()) {
						Element elem = response.getOwnerDocument().createElement(childTagName);
						elem.setAttribute("id", idIter.next().toString());
						responseNode.appendChild(elem);
					}
				}

			} else if (requestNode.getNodeName().startsWith("get")) {
				// A get request may have no child element. elemID then stays null, which only
				// works for the branches that do not look up a section.
				Element configElement = (Element) requestNode.getFirstChild();
				String elemID = null;
				if (configElement != null) {
					elemID = configElement.getAttribute("id");
                }
				// find the element in configuration
				Document doc = config.getDocument();
				// By default sections are searched among the root's children. getField can replace
				// this list with the children of field-info.
				NodeList docElements = doc.getDocumentElement().getChildNodes();
				String sectionName = null;
				Node section = null;
				Element desiredElem = null;
				if (requestNode.getNodeName().equals("getFilter")) {
					sectionName = "filters";
				} else if (requestNode.getNodeName().equals("getAggregator")) {
					sectionName = "aggregators";
				} else if (requestNode.getNodeName().equals("getAggregationScheme")) {
					sectionName = "aggregation-schemes";
				} else if (requestNode.getNodeName().equals("getNDESourceGroup")) {
					sectionName = "nde-source-groups";
				} else if (requestNode.getNodeName().equals("getKeyBuilder")) {
					sectionName = "key-builders";
				} else if (requestNode.getNodeName().equals("getValueBuilder")) {
					sectionName = "value-builders";
				} else if (requestNode.getNodeName().equals("getField")) {
					// Skips a single leading non-element node to reach the payload. A field
					// payload selects the fields section and a scope payload selects
					// option-data-scope-fields.
					Node child = requestNode.getFirstChild();
					if (child.getNodeType() != Node.ELEMENT_NODE) {
						child = child.getNextSibling();
					} // Make sure we don't get a '#text node'
					if (child != null && child.getNodeName().equals("field")) {
						sectionName = "fields";
					} else if (child != null && child.getNodeName().equals("scope")) {
						sectionName = "option-data-scope-fields";
                    }
                    if(sectionName!=null) { // find the section element
    					NodeList docFieldsElements = doc.getDocumentElement()
                            .getElementsByTagName("field-info");
                        // The first field-info element at any depth is used. If none exists, the
                        // search stays on the root's children and the section is usually not
                        // found.
                        if(docFieldsElements!=null && docFieldsElements.getLength()>0) {
        					docElements = docFieldsElements.item(0).getChildNodes();
                        }
                    }
				} else if (requestNode.getNodeName().equals("getNDESourceAccessList")) {
					// The first access list directly under the root is deep-copied into the
					// response. sectionName stays null, so the id lookup below is skipped.
					Element docElem = doc.getDocumentElement();
					NodeList accList = XMLUtil.shallowGetElementsByTagName(
							docElem, "nde-source-access-list");
					if (accList != null && accList.getLength() > 0) {
						CNSXMLUtil.prepareResponseElement(responseNode, "GET_RESPONSE",
								null, null, null, null);
						responseNode.appendChild(responseNode.getOwnerDocument()
								.importNode(accList.item(0), true));
					} else {
						CNSXMLUtil.prepareResponseElement(responseNode, "GET_ERROR",
								null, null, null, "No access list defined");
                    }
				} else if (requestNode.getNodeName().equals("getCollectorConfiguration")) {
					CNSXMLUtil.prepareResponseElement(responseNode, "GET_RESPONSE", null, null,
						null, null);
					Node localNode =
						responseNode.getOwnerDocument().createElement("collector-configuration");
					// Copies the children of the first global element among the root's children
					// into collector-configuration. If there is no global element, the status is
					// GET_RESPONSE and no child is added.
					for (int j = 0; j < docElements.getLength(); j++) {
						Node child = docElements.item(j);
						if (child.getNodeName().equals("global")) {
							NodeList childKids = child.getChildNodes();
							for (int k = 0; k < childKids.getLength(); k++) {
								localNode.appendChild(responseNode.getOwnerDocument()
									.importNode(childKids.item(k), true));
                            }
							responseNode.appendChild(localNode);
							break;
						}
					}
				} else if (requestNode.getNodeName().equals("getHealthMonitorConfiguration")) {
					// Values are read from the two properties files, not from the configuration
					// document. The health-monitor file is read first, then the SNMP file.
					CNSXMLUtil.prepareResponseElement(responseNode, "GET_RESPONSE", null, null,
						null, null);
					Node localNode =
						responseNode.getOwnerDocument().createElement("health-monitor-configuration");
					Element snmpPortNode =
						responseNode.getOwnerDocument().createElement("snmp-port");
					Element snmpReadCommunityNode =
						responseNode.getOwnerDocument().createElement("snmp-read-community");
					Element snmpWriteCommunityNode =
						responseNode.getOwnerDocument().createElement("snmp-write-community");
                    Element snmpTrapCommunityNode =
                        responseNode.getOwnerDocument().createElement("snmp-trap-community");
					Element ver = 
						responseNode.getOwnerDocument().createElement("snmp-version");
					Element packetsPerSecThresholdNode =
						responseNode.getOwnerDocument().createElement("packets-per-sec-threshold");
					Element flowsPerAggrThresholdNode =
						responseNode.getOwnerDocument().createElement("flows-per-aggr-threshold");
					Element uniqueRecordsThresholdNode =
						responseNode.getOwnerDocument().createElement("unique-records-threshold");
					Element diskThresholdNode =
						responseNode.getOwnerDocument().createElement("disk-threshold");
					Element cpuThresholdNode =
						responseNode.getOwnerDocument().createElement("cpu-threshold");
					Element memoryThresholdNode =
						responseNode.getOwnerDocument().createElement("memory-threshold");

                    //get current values from files
                    FileInputStream in = null;
                    // Both property sets start out empty. If a file is missing or unreadable, the
                    // error is only logged and every value below falls back to its default.
                    Properties snmpProperties = new Properties();
                    Properties healthMonitorProperties = new Properties();
                    try {
                        String basePath = System.getProperty("NFC_DIR");
                        in = new FileInputStream(basePath + "/config/healthmonitor.properties"); 
                        healthMonitorProperties = new Properties();
                        healthMonitorProperties.load(in);
                        in.close();
                        in = new FileInputStream(basePath + "/config/nfcsnmpd.properties"); 
                        snmpProperties = new Properties();
                        snmpProperties.load(in);
                    }
                    catch (Exception ex) {
                        logger.debug("cnsxml.processing.exception", ex);
                    } finally {
                        // The first stream is closed inside the try, so only the SNMP stream can
                        // still be open when this runs. An IOException from this close leaves the
                        // method.
                        if(in!=null) in.close();
                    }

                    // Each getProperty default applies only when the key is absent. For example, a
                    // file without snmp.port reports 161, and one without threshold.alert.cpu
                    // reports 85.
                    XMLUtil.setNodeText(snmpPortNode, snmpProperties.getProperty("snmp.port","161"));
					XMLUtil.setNodeText(ver, snmpProperties.getProperty("snmp.version", "2c"));
					XMLUtil.setNodeText(snmpReadCommunityNode, 
                            snmpProperties.getProperty("snmp.community.read", "public"));
					XMLUtil.setNodeText(snmpWriteCommunityNode,  
                            snmpProperties.getProperty("snmp.community.write", "public"));
					XMLUtil.setNodeText(snmpTrapCommunityNode,  
                            snmpProperties.getProperty("snmp.community.trap", "public"));
					XMLUtil.setNodeText(packetsPerSecThresholdNode,  
                            healthMonitorProperties.getProperty("threshold.alert.packetspersec", "1000"));
					XMLUtil.setNodeText(flowsPerAggrThresholdNode,  
                            healthMonitorProperties.getProperty("threshold.alert.flows", "1000"));
					XMLUtil.setNodeText(uniqueRecordsThresholdNode,  
                            healthMonitorProperties.getProperty("threshold.alert.uniquerecords", "1000"));
					XMLUtil.setNodeText(diskThresholdNode,  
                            healthMonitorProperties.getProperty("threshold.alert.disk", "85"));
					XMLUtil.setNodeText(cpuThresholdNode,  
                            healthMonitorProperties.getProperty("threshold.alert.cpu", "85"));
					XMLUtil.setNodeText(memoryThresholdNode,  
                            healthMonitorProperties.getProperty("threshold.alert.memory", "85"));
					// Children are appended in this fixed order whether their values came from the
					// files or from defaults.
					localNode.appendChild(snmpPortNode);
					localNode.appendChild(ver);
					localNode.appendChild(snmpReadCommunityNode);
					localNode.appendChild(snmpWriteCommunityNode);
					localNode.appendChild(snmpTrapCommunityNode);
					localNode.appendChild(packetsPerSecThresholdNode);
					localNode.appendChild(flowsPerAggrThresholdNode);
					localNode.appendChild(uniqueRecordsThresholdNode);
					localNode.appendChild(diskThresholdNode);
					localNode.appendChild(cpuThresholdNode);
					localNode.appendChild(memoryThresholdNode);
					responseNode.appendChild(localNode);
				} else if (requestNode.getNodeName().equals("getApplicationStats")) {
					// Counts come from the snapshot that current() returns. The source list for
					// listNDESources, by contrast, reads the singleton's map directly.
					SequenceInfo sequenceInfo = SequenceInfo.instance().current();
					Map portKeyToCountsMap = sequenceInfo.getPortKeyToCountsMap();
					CNSXMLUtil.prepareResponseElement(responseNode, "GET_RESPONSE", null, null,
						null, null);
					// One port-stats element is produced per port key. Its children hold the port
					// key's text and the received, missed, recovered and packets counts.
					for (Map.Entry stat : (Set<Map.Entry>) portKeyToCountsMap.entrySet()) {
						Node localNode =
							responseNode.getOwnerDocument().createElement("port-stats");
						Element portNode =
							responseNode.getOwnerDocument().createElement("port");
						Element receivedNode =
							responseNode.getOwnerDocument().createElement("received");
						Element missedNode =
							responseNode.getOwnerDocument().createElement("missed");
						Element recoveredNode =
							responseNode.getOwnerDocument().createElement("recovered");
						Element packetsNode =
							responseNode.getOwnerDocument().createElement("packets");
						XMLUtil.setNodeText(portNode, stat.getKey().toString());
						XMLUtil.setNodeText(receivedNode,
							String.valueOf(((SequenceInfo.Counts) stat.getValue()).getReceived()));
						XMLUtil.setNodeText(missedNode,
							String.valueOf(((SequenceInfo.Counts) stat.getValue()).getMissed()));
						XMLUtil.setNodeText(recoveredNode,
							String.valueOf(((SequenceInfo.Counts) stat.getValue()).getRecovered()));
						XMLUtil.setNodeText(packetsNode,
							String.valueOf(((SequenceInfo.Counts) stat.getValue()).getPackets()));
						localNode.appendChild(portNode);
						localNode.appendChild(receivedNode);
						localNode.appendChild(missedNode);
						localNode.appendChild(recoveredNode);
						localNode.appendChild(packetsNode);
						responseNode.appendChild(localNode);
					}
					Map sourceKeyToSourceInfoMap = 
						sequenceInfo.getSourceKeyToSourceInfoMap();
					// One source-stats element is produced per source key, combining key fields
					// such as address, port, source id and NDE version with the per-source
					// sequence, uptime and counts.
					for (Map.Entry stat : (Set<Map.Entry>) sourceKeyToSourceInfoMap.entrySet()) {
						Node localNode =
							responseNode.getOwnerDocument().createElement("source-stats");
						Element deviceAddressNode =
							responseNode.getOwnerDocument().createElement("device-address");
						Element portNode =
							responseNode.getOwnerDocument().createElement("port");
						Element sourceIdNode =
							responseNode.getOwnerDocument().createElement("source-id");
						Element ndeVersionNode =
							responseNode.getOwnerDocument().createElement("nde-version");
						Element routerAggregationNode = null;
						Element sequenceNode =
							responseNode.getOwnerDocument().createElement("sequence");
						Element sysUptimeNode =
							responseNode.getOwnerDocument().createElement("sys-uptime-utc");
						Element receivedNode =
							responseNode.getOwnerDocument().createElement("received");
						Element missedNode =
							responseNode.getOwnerDocument().createElement("missed");
						Element recoveredNode =
							responseNode.getOwnerDocument().createElement("recovered");
						Element packetsNode =
							responseNode.getOwnerDocument().createElement("packets");
						SequenceInfo.SourceKey sourceKey = (SequenceInfo.SourceKey) stat.getKey();
						XMLUtil.setNodeText(deviceAddressNode,
							sourceKey.getDeviceAddress().getHostAddress());
						XMLUtil.setNodeText(portNode, sourceKey.getPortProtocolString());
						XMLUtil.setNodeText(sourceIdNode, String.valueOf(sourceKey.getSourceID()));
						XMLUtil.setNodeText(ndeVersionNode, String.valueOf(sourceKey.getNDEVersion()));
						// router-aggregation is emitted only for NDE version 8 sources. It is
						// placed right after nde-version and before sequence.
						if (sourceKey.getNDEVersion() == 8) {
							routerAggregationNode = responseNode.getOwnerDocument().createElement("router-aggregation");
							XMLUtil.setNodeText(routerAggregationNode, String.valueOf(sourceKey.getRouterAggregation()));
						}
						SequenceInfo.SourceInfo sourceInfo = (SequenceInfo.SourceInfo) stat.getValue();
						XMLUtil.setNodeText(sequenceNode, String.valueOf(sourceInfo.getSequence()));
						XMLUtil.setNodeText(sysUptimeNode, String.valueOf(sourceInfo.getSysUptimeUTC()));
						XMLUtil.setNodeText(receivedNode, String.valueOf(sourceInfo.getCounts().getReceived()));
						XMLUtil.setNodeText(missedNode, String.valueOf(sourceInfo.getCounts().getMissed()));
						XMLUtil.setNodeText(recoveredNode, String.valueOf(sourceInfo.getCounts().getRecovered()));
						XMLUtil.setNodeText(packetsNode, String.valueOf(sourceInfo.getCounts().getPackets()));
						localNode.appendChild(deviceAddressNode);
						localNode.appendChild(portNode);
						localNode.appendChild(sourceIdNode);
						localNode.appendChild(ndeVersionNode);
						if(routerAggregationNode != null)
							localNode.appendChild(routerAggregationNode);
						localNode.appendChild(sequenceNode);
						localNode.appendChild(sysUptimeNode);
						localNode.appendChild(receivedNode);
						localNode.appendChild(missedNode);
						localNode.appendChild(recoveredNode);
						localNode.appendChild(packetsNode);
						responseNode.appendChild(localNode);
					}
                }

				// The section is found by exact tag name among docElements, and only the first
				// match is used.
				if (sectionName != null) {
					for (int j = 0; j < docElements.getLength(); j++) {
						Node docChild = docElements.item(j);
						if (docChild.getNodeName().equals(sectionName)) {
							section = docChild;
							break;
						}
					}
				}

				if (section != null) {
					NodeList children = section.getChildNodes();
					for (int j = 0; j < children.getLength(); j++) {
						Node child = children.item(j);
						if (child.getNodeType() == Node.ELEMENT_NODE) {
							Element elem = (Element) child;
							if (elem.getAttribute("id") != null) {
								// A request that names a section must carry a child element.
								// Otherwise elemID is null here and this call throws a
								// NullPointerException.
								if (elemID.equals(elem.getAttribute("id"))) {
									desiredElem = elem;
                                    break;
                                }
                            }
						}
                    }
                }

				// A found element is deep-copied into the response document. For example, a
				// getFilter request for an id that is not present reports GET_ERROR with the
				// message filter ID not found.
				if (desiredElem != null) {
					CNSXMLUtil.prepareResponseElement(responseNode, "GET_RESPONSE", null, null,
						null, null);
					responseNode.appendChild(responseNode.getOwnerDocument().importNode(
						desiredElem, true));
				} else if (sectionName != null) {
					CNSXMLUtil.prepareResponseElement(responseNode, "GET_ERROR",
						configElement.getNodeName(), elemID, null,
						configElement.getNodeName() + " ID not found");
				}

			} else if (requestNode.getNodeName().equals("startCollector")) {
				return null;
			} else if (requestNode.getNodeName().equals("stopCollector")) {
				return null;
			} else if (requestNode.getNodeName().equals("setCollectorConfiguration")) {
				try {
					// Children are moved, not copied, because appendChild detaches each node from
					// the payload. The loop ends once the payload has no children left. The new
					// global element wraps them for config.update.
					Document doc = requestNode.getOwnerDocument();
					Element localNode = doc.createElement("global");
					while (requestNode.getFirstChild().hasChildNodes()) {
						Node child = requestNode.getFirstChild().getFirstChild();
						localNode.appendChild(child);
					}
					config.update(localNode);
					CNSXMLUtil.prepareResponseElement(responseNode, "SET_RESPONSE", null, null,
						null, null);
				} catch (Exception ex) {
					logger.debug("cnsxml.processing.exception", ex);
					CNSXMLUtil.prepareResponseElement(responseNode, "SET_ERROR", null, null, null,
						ex.toString() == null ? ex.toString()
							: ex.toString());
				}
			} else if (requestNode.getNodeName().equals("setHealthMonitorConfiguration")) {
				FileOutputStream out = null;
                FileInputStream in = null;
                FileOutputStream outSnmp = null;
                FileInputStream inSnmp = null;
				try {
					// Both properties files must already exist. If either one is missing, the load
					// throws and the request answers SET_ERROR without writing anything.
					Node localNode = requestNode.getFirstChild();
					String basePath = System.getProperty("NFC_DIR");

                    //Load up the current health monitor values
	                in = new FileInputStream(basePath + "/config/healthmonitor.properties");
	                Properties healthMonitorProperties = new Properties();
	                healthMonitorProperties.load(in);
                    in.close();
                    
                    //Load up the current snmp values
					inSnmp = new FileInputStream(basePath + "/config/nfcsnmpd.properties");
					Properties snmpProperties = new Properties();
					snmpProperties.load(inSnmp);
					// These four keys are set only to their current value or a default, so they
					// are written out even when the file did not contain them.
					snmpProperties.setProperty("trap.targets", 
					    snmpProperties.getProperty("trap.targets", "127.0.0.1/162"));
					snmpProperties.setProperty("system.name", 
	                        snmpProperties.getProperty("system.name", "Cisco Netflow Collector"));
					snmpProperties.setProperty("system.location", 
	                        snmpProperties.getProperty("system.location", "unknown"));
					snmpProperties.setProperty("system.contact", 
	                        snmpProperties.getProperty("system.contact", "unknown"));
                    inSnmp.close();
                    
					// props falls back to the loaded values as defaults. Only the keys set on it
					// directly are later copied by putAll, and those overwrite the matching keys
					// in healthMonitorProperties.
					Properties props = new Properties(healthMonitorProperties);
	                
					snmpProperties.setProperty("snmp.port", 
                            XMLUtil.getChildText(localNode, "snmp-port", false));
					snmpProperties.setProperty("snmp.version",
                            XMLUtil.getChildText(localNode, "snmp-version", false));
					snmpProperties.setProperty("snmp.community.read",
                            XMLUtil.getChildText(localNode, "snmp-read-community", false));
					snmpProperties.setProperty("snmp.community.write",
                            XMLUtil.getChildText(localNode, "snmp-write-community", false));
					snmpProperties.setProperty("snmp.community.trap",
                            XMLUtil.getChildText(localNode, "snmp-trap-community", false));

					// The SNMP file is written before the health-monitor file. A failure after
					// this point leaves the new SNMP values saved and the thresholds unchanged.
					outSnmp = new FileOutputStream(basePath + "/config/nfcsnmpd.properties");
                    snmpProperties.store(outSnmp, "SNMP Daemon Parameters");
                    outSnmp.close();

					// The alert thresholds come from the request. Each clear threshold keeps its
					// stored value or takes a default, for example threshold.clear.flows becomes
					// 15000 when absent.
					props.setProperty("threshold.alert.packetspersec", 
                            XMLUtil.getChildText(localNode, "packets-per-sec-threshold", false));
                    props.setProperty("threshold.clear.packetspersec", 
                            healthMonitorProperties.getProperty("threshold.clear.packetspersec", "2000"));
					props.setProperty("threshold.alert.flows", 
                            XMLUtil.getChildText(localNode, "flows-per-aggr-threshold", false));
                    props.setProperty("threshold.clear.flows", 
                            healthMonitorProperties.getProperty("threshold.clear.flows", "15000"));
					props.setProperty("threshold.alert.uniquerecords", 
                            XMLUtil.getChildText(localNode, "unique-records-threshold", false));
                    props.setProperty("threshold.clear.uniquerecords", 
                            healthMonitorProperties.getProperty("threshold.clear.uniquerecords", "200000"));
					props.setProperty("threshold.alert.disk", 
                            XMLUtil.getChildText(localNode, "disk-threshold", false));
                    props.setProperty("threshold.clear.disk", 
                            healthMonitorProperties.getProperty("threshold.clear.disk", "85"));
					props.setProperty("threshold.alert.cpu", 
                            XMLUtil.getChildText(localNode, "cpu-threshold", false));
                    props.setProperty("threshold.clear.cpu", 
                            healthMonitorProperties.getProperty("threshold.clear.cpu", "85"));
					props.setProperty("threshold.alert.memory", 
                            XMLUtil.getChildText(localNode, "memory-threshold", false));
                    props.setProperty("threshold.clear.memory", 
                            healthMonitorProperties.getProperty("threshold.clear.memory", "85"));
				
					out = new FileOutputStream(basePath + "/config/healthmonitor.properties");
                    // Keys in the file that this request does not set are kept, because only
                    // props' own entries are copied over the loaded values.
                    healthMonitorProperties.putAll(props);
					healthMonitorProperties.store(out, "Health Monitor Parameters");
                    out.close();

					CNSXMLUtil.prepareResponseElement(responseNode, "SET_RESPONSE", null, null, null,
						null);
				} catch (Exception ex) {
					logger.debug("cnsxml.processing.exception", ex);
					CNSXMLUtil.prepareResponseElement(responseNode, "SET_ERROR", null, null, null,
						ex.toString() == null ? ex.toString()
						: ex.toString());
                } finally {
                    // Streams already closed in the try are closed again here. Any IOException
                    // from these closes is ignored, so it cannot replace the status that was set.
                    try {
                        if(outSnmp!=null) outSnmp.close();
                        if(inSnmp!=null) inSnmp.close();
                        if(in!=null) in.close();
                        if(out!=null) out.close();
                    } catch (IOException ioex) {
                    }
                }
			} else if (requestNode.getNodeName().equals("setPassword")) {
				try {
					// The new password is the text of the request's first child.
					String pw = XMLUtil.getNodeText(requestNode.getFirstChild());
					Document doc = config.getDocument();
					
					// find the cns-xml-interface element
					NodeList ccList = doc.getDocumentElement().
					        getElementsByTagName("cns-xml-interface");
                    
					Node ccn = null;
                    // The password is written into the first cns-xml-interface element anywhere in
                    // the configuration document, and that element is then passed to
                    // config.update. If no such element exists, nothing changes but the status is
                    // still SET_RESPONSE.
                    if(ccList.getLength() > 0) {
                        ccn = ccList.item(0);
                        XMLUtil.setChildText(ccn,"md5-password",pw);
                        config.update(ccn);
                    }
                    
					CNSXMLUtil.prepareResponseElement(
                            responseNode, "SET_RESPONSE", null, null, null, null);

				} catch (Exception ex) {
					// Any failure, including one from config.update, is reported as SET_ERROR with
					// the exception text.
					CNSXMLUtil.prepareResponseElement(
                            responseNode, "SET_ERROR", null, null, null, ex.toString());
				}
        
			}

            // Every request element that reaches this point adds exactly one response child, in
            // request order, even when no status was set on it.
            response.appendChild(responseNode);
		}
		return response;
	}
        
	/**
	 * Removes the RMI binding.
	 */
	public void pleaseStop() {
	    logger.debug("trace","pleaseStop called");
	    // Uses the same shutdown as update. Afterwards no new remote requests arrive, while the
	    // configuration, the password and the builder remain in place.
	    shutdown();
	    logger.debug("trace","pleaseStop returning");
	}
}
