/*
 * Builds a tree of objects from an XML document by reflection: each element names a class, each
 * attribute sets a public field or a one-String setter on that object, and non-blank text becomes
 * its content. A constructor given a file name parses it from disk, or else from the classpath,
 * validating against a sibling .xsd when one exists. It then checks that the root tag equals the
 * simple class name and calls upload, which recurses into child elements and hands each new child
 * to the inherited add, setLevel and setParent. toXML writes the same tree back out as indented
 * XML from public fields, content and children, and print dumps it one line per object.
 */
package com.cisco.vnm.parser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XmlOpaque extends HierNode 
{
    /**
     * Being public, it is filled by a "name" attribute and written back by toXML like any other
     * public field; getName and getFullName turn null into an empty string.
     */
    public String name = null;
    /**
     * Holds the Document after parseFile, but upload then replaces it with the node it reads, so
     * after the file constructor getNode returns the root element.
     */
    private Node node = null;
    /**
     * Non-blank text of the node, one trimmed line per text node; stays empty when the node has
     * none.
     */
    private String content = "";
    /**
     * Protected, so toXML, which reads only public fields, never writes it as an attribute.
     */
    protected Logger logger = null; 
    
    /* Local utility functions */
    // Replaces a trailing ".xml" with the given extension, otherwise appends it
    private String impressExtension(String s, String ext) 
    {
        // A missing leading dot is added, e.g. ext "xsd" gives ".xsd".
        String iext = new String((ext.startsWith(".")?"":".") +ext); 
        // The test ignores case and the replacement drops the last four characters, e.g.
        // "conf/Net.XML" with "xsd" gives "conf/Net.xsd", while "Net" with "dtd" gives "Net.dtd".
        if (s.toLowerCase().matches(".*\\.xml$")) 
            return s.replaceAll("....$", iext);
        else 
            return new String(s+iext);
    };
    
    // Escapes characters that are not allowed as-is in attribute values or text
    static String escapeXml(String s) 
    {
        // & is replaced first so the ampersands of the later entities are not escaped twice;
        // double quotes are left alone because toXML quotes attribute values with single quotes.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;");
    };
    
    /**
     * Only logs, never rethrows, so when error() returns normally the parser goes on after a
     * validation error; severity picks the log level.
     */
    private class XmlOpaqueErrorHandler implements ErrorHandler 
    {
        
        String formatMessage(SAXParseException error, String msgType) 
        {
            return new String("Parsing " + (error.getSystemId()) + ": " + msgType
            								  + " at line " + (error.getLineNumber())
            								  + ", col " + (error.getColumnNumber())
            								  + ": " + error.getMessage());
        }
        
        public void error(SAXParseException error) 
        {
            logger.severe(formatMessage(error, "ERROR"));
        };
        
        public void fatalError(SAXParseException error) 
        {
            logger.severe(formatMessage(error, "FATAL"));
        };
        
        public void warning(SAXParseException error) 
        {
            logger.info(formatMessage(error, "WARNING"));
        };
    }
    
    /**
     * Resolves every external entity to the given local DTD file,
     * or leaves resolution to the parser when that file is missing.
     */
    private class DtdResolver implements EntityResolver 
    {
        private String dtdName = null;
        private FileInputStream inp = null;
        public DtdResolver(String dtdName) 
        {
            this.dtdName = dtdName;
        };
        
        /**
         * Both ids are ignored, so any external entity the document names is served from this one
         * DTD; each call opens a new stream and keeps only the latest in inp.
         */
        public InputSource resolveEntity(String publicId, String systemId)
        	throws SAXException 
        {
            try 
            {
                inp = new FileInputStream(dtdName);
                return new InputSource(inp);
            }
            catch(FileNotFoundException e) {}
            return null;
        }
        
        public void finalize() throws Throwable 
        {
            inp.close();
            super.finalize();
        }
    }
    
    /**
     * Parse an xml file, or a classpath resource of the same name, and return its document.
     * A schema with the same base name and extension .xsd is used for validation if present.
     * @param xmlName   full or relative path of the file to parse
     * @param resolver  resolver for external entities
     */
    private Document parseFile(String xmlName, EntityResolver resolver) throws Exception 
    {
        logger.info("Parsing file " + xmlName);
        
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        File schema = null;
        try
        {
         schema = new File(impressExtension(xmlName, "xsd"));
        }
        catch (Exception e)
        {
        }
        // Validation is switched on only when a sibling .xsd exists, e.g. "Net.xml" looks for
        // "Net.xsd"; otherwise the document is parsed unvalidated.
        if (schema.exists())
        {
          logger.info("Using schema: " + schema.toURI());
          dbf.setValidating(true);
          // JAXP schema validation needs namespace awareness, and ignoring element-content
          // whitespace only takes effect while validating.
          dbf.setNamespaceAware(true);
          dbf.setIgnoringElementContentWhitespace(true);
  		  // These two JAXP properties select W3C XML Schema as the language and give the validator
  		  // the .xsd by its URI.
  		  dbf.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaLanguage", 
                           "http://www.w3.org/2001/XMLSchema");
          dbf.setAttribute("http://java.sun.com/xml/jaxp/properties/schemaSource", new InputSource(schema.toURI().toString()) );
        }
       
        DocumentBuilder db = null;
        try 
        {
            db = dbf.newDocumentBuilder();
            db.setEntityResolver(resolver);
            db.setErrorHandler(new XmlOpaqueErrorHandler());
            Document doc = null;     
            try
            {
                // Only FileNotFoundException is swallowed, letting the classpath lookup below try
                // the same name; parse errors go to the outer catch.
                doc = db.parse(new File(xmlName));
            }
            catch (FileNotFoundException e)
            {
            }    
            if (null == doc) 
            {                
                // The leading slash makes the name absolute on the classpath rather than relative
                // to this class's package.
                InputStream inputStream = XmlOpaque.class.getResourceAsStream("/" + xmlName);
                if (inputStream != null) 
                {
                    doc = db.parse(inputStream);
                } 
                else 
                {
                    throw new FileNotFoundException(xmlName + " not found."); 
                }
            }
            node = doc;
            return doc;
        }
        catch(Exception e) 
        {
            // Every failure, a missing file included, is logged and rethrown with the file name in
            // the message and the original as cause.
            logger.severe("XmlOpaque.parseFile Error: " + e.getMessage());
            throw new Exception("Failed to upload " + xmlName, e);
        }
    };
    
    /**
     * Subclass no-arg constructors can reach this one, which is what upload relies on when it
     * creates children with newInstance.
     */
    protected XmlOpaque() 
    {
        logger = Logger.getLogger("XmlOpaque");
    }
	
    public XmlOpaque(String xmlName) throws Exception 
    {
        logger = Logger.getLogger("XmlOpaque");
        String getPackage = this.getClass().getPackage().getName();         
        // Simple class name, e.g. com.cisco.vnm.parser.Port gives "Port"; it serves as the default
        // file name and as the required root tag.
        String className = this.getClass().getName().substring(getPackage.length() + 1);
        logger.fine("Constructing XmlOpaque " + className + " of package " + getPackage);
        
        if(xmlName == null) 
        {
            xmlName = className;            
        }
        // The DTD is looked for beside the file: "Port" and "Port.xml" both give "Port.dtd".
        String dtdName = impressExtension(xmlName, "dtd");
        DtdResolver resolver = new DtdResolver(dtdName);  
        Document doc = parseFile(xmlName, resolver);
        Element docElement = doc.getDocumentElement();
        // The root tag must match the simple class name exactly, so each file maps to one
        // subclass.
        if(!className.equals(docElement.getTagName())) 
        {
            throw new Exception("DocumentElement " +
            	docElement.getTagName() + " mismatch with class " +
            	className);
        }
        // The class's own package becomes the default for child element names.
        upload(getPackage, docElement);
    };
    
    /**
     * Builds from an already parsed element, skipping the file lookup and the root-tag check.
     */
    public XmlOpaque(Element element) 
    {
        logger = Logger.getLogger("XmlOpaque");
        String getPackage = this.getClass().getPackage().getName();
        upload(getPackage, element);
    };
    
    public Node getNode() 
    {
        return node;
    };
    
    /**
     * @return Returns the name, or an empty string when none is set.
     */
    public String getName() 
    {
        return name == null ? "" : name;
    };
    
    public String getFullName() 
    {
        // Joins the names of all ancestors with "/", e.g. a root named "net" with child "r1" gives
        // "net/r1", and an unnamed root gives "/r1". The cast assumes every parent is an
        // XmlOpaque.
        XmlOpaque parentXml = (XmlOpaque)getParent();
        if(parentXml == null) return getName();
        else return parentXml.getFullName() + "/" + getName();        
    };
    
    private void setAttr(Field field, String value) 
    {
        try 
        {
            String fType = field.getType().getName();
            // Non-primitive fields receive the string itself, so only fields that can hold a
            // String accept it; other types fail and are logged below.
            if(!field.getType().isPrimitive()) {
                field.set(this, value);
            } else /* Primitive */ {
                // Boolean.valueOf gives true only for "true" in any case; char takes the first
                // character; numeric parse errors land in the catch and are logged.
                if(fType.equals("boolean"))       field.setBoolean(this, Boolean.valueOf(value).booleanValue());
                else if(fType.equals("byte"))     field.setByte(this, Byte.parseByte(value));
                else if(fType.equals("char"))     field.setChar(this, value.toCharArray()[0]);
                else if(fType.equals("short"))    field.setShort(this, Short.parseShort(value));
                else if(fType.equals("int"))      field.setInt(this, Integer.parseInt(value));
                else if(fType.equals("long"))     field.setLong(this, Long.parseLong(value));
                else if(fType.equals("float"))    field.setFloat(this, Float.parseFloat(value));
                else if(fType.equals("double"))   field.setDouble(this, Double.parseDouble(value));
                else {
                    logger.info("Can not set value of " + field.getName() + " on " + getClass().getName() +
 			" because of attribute type " + fType);
                }
            }
        } catch (Exception e) {
            logger.severe("Failed direct setting " + field.getName() + " on " + getClass().getName() +
 		" to " + value + " Error: " + e);
        }
    };
    
    /**
     * field is null when called from setAttr(String), so the log falls back to the method name;
     * exceptions from the setter are printed and logged, not propagated.
     */
    private void setAttr(Method method, Field field, String value) 
    {
        try 
        {
            Object[] args = new Object[1];
            args[0] = value;
            method.invoke(this, args);
        } catch (Exception e) {
            e.printStackTrace();
            logger.severe("Failed setting " + (field != null ? field.getName() : method.getName()) + " on " + getClass().getName() +
                " to " + value + " using method " + method.getName() + " Error: " + e);
        }
    };
    
    /**
     * A public field of that exact name, own or inherited, wins; otherwise a public
     * set<Name>(String) is tried, e.g. "mtu" looks for setMtu; if neither exists the value is
     * logged and dropped.
     */
    public void setAttr(String fName, String value) 
    {
        logger.fine("Setting " + fName + "=" + value + " on " + getClass().getName());
        Field field = null;
        try 
        {
            field = getClass().getField(fName);
        } catch (Exception e) {
            logger.fine("No public attribute " + fName);
            Method method = null;
            String capsName = fName.substring(0,1).toUpperCase() + fName.substring(1);
            String setterName = "set" + capsName;
            try 
            {
                Class[] params = new Class[1];
                params[0] = Class.forName("java.lang.String");
                method = getClass().getMethod(setterName, params);
            } catch(Exception e1) {
                logger.fine("No method " + setterName);
                logger.info("Can not set " + fName + "=" + value + " on " + getClass().getName());;
                return;
            }
            setAttr(method, field, value);
            return;
        }
        setAttr(field, value);
    };
    
    /**
     * Fills this object from a DOM node: attributes set fields, child elements
     * become child objects and text becomes the content.
     * @param packagePrefix package of the classes for child elements without a package
     * @param node1   node to read
     */
    public void upload(String packagePrefix, Node node1) 
    {
        StringBuffer bf = new StringBuffer();
        // allows the node to be set after construction
        this.node = node1;
        logger.finer("Currently on " + getClass().getName());
        NamedNodeMap atts = node.getAttributes();
        
        // All attributes are applied before any child is built; a "package" attribute (any case)
        // is not stored but replaces the prefix for this element's children and is passed on to
        // their descendants.
        if(atts != null) 
        {
            for(int i=0; i<atts.getLength(); i++) 
            {
                String attName = atts.item(i).getNodeName();
                if (attName.equalsIgnoreCase("package")) 
                {
                    packagePrefix = atts.item(i).getNodeValue();
                    logger.fine("Package set to " + packagePrefix);               
                } else {
                    setAttr(attName, atts.item(i).getNodeValue());
                }
            }
        }
        NodeList kids = node.getChildNodes();
        for(int i=0; i<kids.getLength(); i++) 
        {
            Node kid = kids.item(i);
            logger.finer("Descendant " + kid.getNodeName() + " of type " + kid.getNodeType());
            // Handle sub elements, but ignore comments
            if(kid.getNodeType() == Node.ELEMENT_NODE) 
            {
                XmlOpaque sub = null;            
                String kidName = kid.getNodeName();
                // Names without a dot get the prefix, e.g. "com.cisco.vnm.parser" and element
                // "Port" give "com.cisco.vnm.parser.Port"; dotted names are taken as full class
                // names.
                if(kidName.indexOf(".") < 0) 
                {
                    kidName = packagePrefix + "." + kidName;
                }
                try 
                {
                    // The class needs an accessible no-arg constructor and must extend XmlOpaque;
                    // otherwise the error is printed and logged and that element's whole subtree
                    // is skipped.
                    sub = (XmlOpaque) Class.forName(kidName).newInstance();
                    // The child is filled before add so its name attribute is already set when
                    // passed in; level and parent come only afterwards, so they are not yet set
                    // during its own upload.
                    sub.upload(packagePrefix, kid);
                    add(sub, sub.getName());
                    sub.setLevel(getLevel() + 1);
                    sub.setParent(this);
                } 
                catch(Exception e) 
                {
                    e.printStackTrace();
                    logger.severe("Not found class " + kidName + " Error:" + e);                 
                }
            } 
            else if(kid.getNodeType() == Node.TEXT_NODE) 
            {
                String val = kid.getNodeValue();
                //Get the number of tokens in the stream
                StringTokenizer st = new StringTokenizer(val);
                int tokCount = st.countTokens();
                if (tokCount > 0) 
                {
                    // E.g. text " a b " and then "c" around a child element give content "a
                    // b\nc\n".
                    bf.append(val.trim()).append("\n");
                }
            }
        }
        // Content is replaced only when text was found, so a node without text keeps any earlier
        // value.
        if (bf.length() > 0) 
        {
            content = bf.toString();
        }
    };
    
    /**
     * Get attached XmlOpaque object by it's class name.
     * @param className the attached class's name
     * @return return attached XmlOpaque attr
     */
    public XmlOpaque getByClass(String className) 
    {
        Vector attachedVector = toVector();
        if(attachedVector == null)  return null;
        for(int i=0; i<attachedVector.size(); i++) 
        {
            XmlOpaque attr = (XmlOpaque)attachedVector.elementAt(i);
            // Matches the exact fully qualified class name, not subclasses, and returns the first
            // such child in toVector order.
            if(className.equals(attr.getClass().getName())) 
            {
                return attr;
            }
        }
        return null;
    };
    
    public String getContent() 
    {
        return content;
    };
    
    public void setContent(String c) 
    {
        content = c;
    };

    /**
     * Using an indentation parameter to each level of
     * XmlOpaque.
     */
    public void toXML(PrintWriter os, String indent) 
    {
        String getPackage = this.getClass().getPackage().getName();         
        String className = this.getClass().getName().substring(getPackage.length() + 1);
        StringBuffer sb = new StringBuffer(indent).append("<").append(className);
        // getFields returns public fields, inherited ones included, so every public instance field
        // becomes an attribute; static fields are skipped below.
        Field attr[] = getClass().getFields();
        for(int i=0; i < Array.getLength(attr); i++) 
        {
            if(!Modifier.isStatic(attr[i].getModifiers())) 
            {
                try 
                {                    
                    Object val = attr[i].get(this);
                    // Null values and empty strings are left out, while primitives always print,
                    // e.g. an int 0 is written as '0'.
                    if(val != null) 
                    {
                        String strVal = val.toString();
                        if(strVal != null && strVal.length() > 0) 
                        {
                            String aName = attr[i].getName();
                            // E.g. a field _type is written as attribute type.
                            if(aName.startsWith("_")) 
                            {
                                aName = aName.substring(1);
                            }
                            sb.append(" ").append(aName).append("='").append(escapeXml(strVal)).append("'");
                        }
                    }
                } 
                catch(Exception e) 
                {
                }
            }
        }
        // Content is written trimmed on one line, one space deeper than the tag, and children one
        // space deeper still; an element with neither children nor content is self-closed.
        boolean hasContent = content != null && content.trim().length() > 0;
        if(size() > 0 || hasContent) 
        {
            os.println(sb.append(">").toString());
            if (hasContent) 
            {
                os.println(indent + " " + escapeXml(content.trim()));
            }
            Iterator iter = valueIterator();
            if (iter != null) 
            {
                while (iter.hasNext()) 
                {
                    ((XmlOpaque)iter.next()).toXML(os, indent + " ");
                }
            }
            os.println(indent + "</" + className + ">");
        } 
        else 
        {
            os.println(sb.append("/>").toString());
        }        
    };
        
    /**
     * Prints this object and its descendants, one line each.
     */
    public void print(int level) 
    {
        // Writes to System.out rather than the logger, walking children depth-first with level+1.
        System.out.println("Level " + level + " " + getName() + " of class " + this.getClass().getName());
        Iterator iter = valueIterator();
        if (iter == null) 
            return;
        while (iter.hasNext()) 
        {
            ((XmlOpaque)iter.next()).print(level+1);
        }
    };
    
    public static void main(String argv[]) 
    {
        try 
        {
            // The class here is XmlOpaque itself, so the file's root tag must be XmlOpaque; the
            // exit status is 1 on any failure and 0 otherwise.
            XmlOpaque opaque = new XmlOpaque(argv[0]);
            opaque.print(0);
        } 
        catch(Exception e) 
        {
            e.printStackTrace();
            System.exit(1);
        }
        System.exit(0);
    }

}
