package com.cisco.nm.pal.perl;

import com.cisco.nm.pal.run.ThreadLocalUtils;
import com.cisco.nm.util.XmlUtilities;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.LinkedList;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Converts DOM trees into the source text of a Perl anonymous sub that returns a nested hash, so
 * the result can be evaluated on the Perl side.
 */
public class XMLToPerlHash
{
    public static void main(String [] argv)
    {
        try
        {
            DocumentBuilderFactory theFactory = DocumentBuilderFactory.newInstance();
            theFactory.setIgnoringElementContentWhitespace(true);
            theFactory.setCoalescing(true);
            theFactory.setValidating(false);
            // don't resolve external entities
            theFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            theFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder theBuilder = theFactory.newDocumentBuilder();

            // With "-s" the second argument is parsed as inline XML and only one result is
            // printed; otherwise every argument is a file path. No arguments at all throws
            // ArrayIndexOutOfBoundsException, which the catch below reports.
            if (argv[0].equals("-s"))
            {
                // getBytes() uses the platform default charset, so non-ASCII XML in the argument
                // depends on the JVM's encoding.
                Document doc = theBuilder.parse(new ByteArrayInputStream(argv[1].getBytes()));
                System.out.println(toPerlHash(doc));
            }
            else
            {
                for (int fileIndex=0; fileIndex < argv.length; fileIndex++)
                {
                    Document doc = theBuilder.parse(new File(argv[fileIndex]));
                    // The "--" and "File:" lines separate results when several files are given.
                    System.out.println("--");
                    System.out.println("File: "+argv[fileIndex]);
                    System.out.println(toPerlHash(doc));
                }
            }
        }
        catch (Exception e)
        {
            System.err.println(e);
            e.printStackTrace(System.err);
        }
    }
    
    /**
     * Take the given properties and spit out a string containing the string representing the perl hash.
     * 
     * <p>
     * The root of the perl hash (i.e. the 'tree base') is determined by the rootTag parameter.
     * 
     * @throws RuntimeException
     */
    public static String toPerlHash(ThreadLocalUtils utils, String rootTag, Properties properties)
    {
        
        Document document = XmlUtilities.createDocument();
         
        Node rootNode = document.createElementNS(null, rootTag);
        document.appendChild(rootNode);

        // Properties iteration order is unspecified, so entry order in the generated hash may vary
        // between runs. Each key must be a legal XML element name or createElementNS throws.
        for (Map.Entry<Object, Object> entry: properties.entrySet())
        {
            Node entryNode = document.createElementNS(null, entry.getKey().toString());
            rootNode.appendChild(entryNode);

            Node textNode = document.createTextNode(entry.getValue().toString());
            entryNode.appendChild(textNode);
        }

        return toPerlHash(document);
    }

    
    
    /**
     * Take the given xml string and spit out a string containing the string representing the perl hash.
     * 
     * @throws RuntimeException
     */
    public static String toPerlHash(ThreadLocalUtils utils, String xmlStr)
    {
        Document doc = utils.getDocument(xmlStr);
        if (doc != null)
            return toPerlHash(doc);
        else
            return "";
    }
    
        
    /**
     * Take the given Document and spit out a string containing the string representing the perl hash.
     * <p> 
     * For example, a document with the structure
     * <pre>
     * <memory-stats>
     *  <process>tcp</process>
     *  <status>ok</status>
     *  <percent-used>12.4</percent-used>
     *  <number-used>1697868</number-used>
     *  <number-free>11976692</number-free>
     *  <number-total>13674560</number-total>
     * </memory-stats>
     *</pre>
     *     
     * would result in the following perl hash string:
     * <pre>
     * sub { return { 'memory-stats' => {
     *      'process' => 'tcp',
     *      'status' => 'ok',
     *      'percent-used' => '12.4',
     *      'number-used' => '1697868',
     *      'number-free' => '11976692',
     *      'number-total' => '13674560'
     *    } }; }
     * </pre>
     * 
     */
    public static String toPerlHash(Document doc)
    {
        StringBuffer buf = new StringBuffer();

        // Wrapping the hash in "sub { return { ... }; }" makes the output a single evaluable Perl
        // expression; a null document yields the empty wrapper "sub { return {  }; }".
        buf.append("sub { return { ");
        if (doc != null) {
            toHashFromElement(doc.getDocumentElement(), buf, false);
        }
        buf.append(" }; }");

        return buf.toString();
    }


    
    /**
     * Adds to string buf the string for the perl hash of a single element (and its corresponding list) in the xml document.
     * <p>
     * For instance, consider the example in the header which results in perl hash for 
     * <pre>
     * { 'memory-stats' => 
     *    { 'process' => 'tcp', 'status' => 'ok', 'percent-used' => '12.4', ... }
     * }
     * </pre>
     * 
     * Calling this method with a 'memory-stats' element results in the following string for inclusion in buf.
     * <pre>
     * 'memory-stats' => 
     *    { 'process' => 'tcp', 'status' => 'ok', 'percent-used' => '12.4', ... }
     * </pre>
     * 
     * Calling this method with a 'status' element would result in the string
     * <pre>
     * 'status' => 'ok'
     * </pre>
     * 
     */
    public static void toHashFromElement(Element ele, StringBuffer buf, boolean prependComma)
    {
        if ((buf == null) || (ele == null))
            return;

        String tagName = ele.getTagName();

        NodeList nl = ele.getChildNodes();

        if (prependComma) buf.append(",");

        buf.append("'");
        // Tag names are inserted without escaping, so they are assumed to contain no single quote.
        buf.append(tagName);
        buf.append("' => ");

        // An empty element maps to the empty Perl string, e.g. <status/> gives 'status' => ''.
        if (nl.getLength() == 0) {
            buf.append("''");
        } else if ((nl.getLength() == 1) && (nl.item(0).getNodeType() == Node.TEXT_NODE
                || nl.item(0).getNodeType() == Node.CDATA_SECTION_NODE)) {
            buf.append("'");
            String tmp = new String(((Text) nl.item(0)).getData());
            // Backslashes must be doubled before quotes are escaped; reversing the order would
            // double the backslash added for each quote. Example: a\'b becomes a\\\'b.
            tmp = tmp.replaceAll("\\\\", "\\\\\\\\");
            buf.append(tmp.replaceAll("'", "\\\\'"));
            buf.append("'");
        } else {
            // Any repeated child tag switches the whole list to an array of one-entry hashes,
            // because a Perl hash cannot hold duplicate keys; unique siblings keep the plain hash
            // form.
            if (nodeHasChildrenOfSameTagName(ele)) {
                outputNodeListInArrayOfHashes(nl, buf);
            } else {
                outputNodeListAsHashElements(nl, buf);
            }
        }
    }

    
    
    /**
     * Adds to buf a perl array with one perl hash per element of node list nl.  
     * 
     * <p>
     * For instance, given a node list of two 'port' elements for which toHashFromElement generates
     * <pre>
     *  'port' => { 'index' => '0', 'read-pkts' => '0', 'send-pkts' => '0' }
     *  'port' => { 'index' => '1', 'read-pkts' => '0', 'send-pkts' => '1569' }
     * </pre>
     *  
     * This method would add the following to buf:
     * <pre>
     * [ { 'port' => { 'index' => '0', 'read-pkts' => '0', 'send-pkts' => '0' } }, { 'port' => { 'index' => '1', 'read-pkts' => '0', 'send-pkts' => '1569' } } ]
     * </pre>
     */
    public static void outputNodeListInArrayOfHashes(NodeList nl, StringBuffer buf)
    {
        if ((buf == null) || (nl == null))
            return;
    
        // output list as array of hashes
        buf.append("[ ");
        boolean first = true;
        for (int nodeLoop = 0; nodeLoop < nl.getLength(); nodeLoop++) {
            // Whitespace text, comments and other non-element nodes are skipped, so "first" tracks
            // emitted elements rather than the loop index.
            if (nl.item(nodeLoop).getNodeType() != Node.ELEMENT_NODE)
                continue;
    
            if (first) first = false;
            else buf.append(", ");
    
            buf.append("{ ");
            toHashFromElement((Element) nl.item(nodeLoop), buf, false);
            buf.append(" }");
        }
        buf.append(" ]");
    }
    
    
    /**
     * Adds to buf a single perl hash with entries corresponding to the elements of node list nl.
     * 
     * <p>
     * For instance, for the child nodes of the 'memory-stats' element in the example of
     * toPerlHash(Document), this method would add the following to buf:
     * <pre>
     * { 'process' => 'tcp', 'status' => 'ok', 'percent-used' => '12.4', ... }
     * </pre>
     * 
     */
    public static void outputNodeListAsHashElements(NodeList nl, StringBuffer buf)
    {
        if ((buf == null) || (nl == null))
            return;
    
        buf.append("{ ");
        boolean first = true;
        // Same skipping rule as the array form; an element whose children are all non-element
        // nodes still produces "{  }".
        for (int nodeLoop = 0; nodeLoop < nl.getLength(); nodeLoop++) {
            if (nl.item(nodeLoop).getNodeType() != Node.ELEMENT_NODE)
                continue;
    
            if (first) first = false;
            else buf.append(", ");
    
            toHashFromElement((Element) nl.item(nodeLoop), buf, false);
        }
        buf.append(" }");
    }
    
    /**
     * Returns true if the node ele has children elements with the same element tag name; otherwise returns false.
     * <p>
     * For instance, the element
     * <pre>
     * <interfaces><if>a</if><if>b</if></interfaces>
     * </pre>
     * has two children named 'if', so toHashFromElement(ele, buf, false) outputs its children
     * as an array of hashes:
     * <pre>
     * 'interfaces' => [ { 'if' => 'a' }, { 'if' => 'b' } ]
     * </pre>
     *     
     */
    public static boolean nodeHasChildrenOfSameTagName(Node node)
    {
        if (node == null)
            return false;
    
        NodeList nl = node.getChildNodes();
        // A list lookup makes this quadratic in the number of children, which only matters for
        // very wide elements.
        LinkedList<String> tags = new LinkedList<String>();
    
        for (int nodeLoop = 0; nodeLoop < nl.getLength(); nodeLoop++) {
            Node child = nl.item(nodeLoop);
            if (child.getNodeType() != Node.ELEMENT_NODE)
                continue;
    
            String tagName = ((Element) child).getTagName();
            if (tags.contains(tagName))
                return true;
            tags.add(tagName);
        }
        return false;
    }
    
}
