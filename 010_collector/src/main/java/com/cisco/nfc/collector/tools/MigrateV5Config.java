package com.cisco.nfc.collector.tools;

import com.cisco.nfc.util.XMLUtil;

import java.io.BufferedInputStream;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Attr;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;

// This is a Quick 'n Dirty tool for people upgrading from NFC version 5.x.
//
public class MigrateV5Config {

    /**
     * Reads the old config from stdin or from the one named file and writes the converted document
     * to stdout. All notices go to stderr, so redirecting stdout captures clean XML.
     */
    public static void main(String[] args) {
        if (args.length > 1) {
            System.err.println("usage: java "+MigrateV5Config.class.getName()+" [nfc-config-file]");
            System.exit(1);
        }

        InputStream istream = null;

        try {
            // Read the config file either from stdin or the given filename.
            //
            // Let the SAXParseException propagate to the catch below
            // if there's an XML error, and print the error at
            // that point.  This hard-exit leaves no chance for
            // subsequent writing to System.out and confusing the issue.
            //
            if (args.length == 0) {
                istream = System.in;
            }
            else {
                File f = new File(args[0]);

                // Make sure the file is a regular file that can be
                // both read and written.
                //
                if (!f.canRead() || !f.canWrite() || !f.isFile()) {
                    System.err.println("access error or not a file: "+args[0]);
                    System.exit(1);
                }
                
                istream = new BufferedInputStream(new FileInputStream(f));
            }
            
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            // The input is parsed in full before anything is written. A parse error therefore
            // exits with status 1 and stdout stays empty.
            Document doc = documentBuilder.parse(istream);

            NodeList nl;
            
            // Convert global settings:
            //
            // * ipaddress-output-format was removed
            //   (action=user must reconfigure)
            // * disk-usage-threshold and disk-usage-clear-threshold
            //   were replaced with disk-usage-monitor entries
            //   (action=show old values for reference)
            // * is-output-header-xml was deleted and replaced with
            //   output-format
            //   (action=convert appropriately)
            //
            nl = doc.getElementsByTagName("global");
            // Only the first <global> element, and the first match of each setting inside it, are
            // converted. Later duplicates are left unchanged.
            if (nl.getLength() > 0) {
                Element globalElem = (Element)nl.item(0);
                
                nl = globalElem.getElementsByTagName("ipaddress-output-format");
                if (nl.getLength() > 0) {
                    // removeChild assumes the setting is a direct child of <global>.
                    // getElementsByTagName also finds deeper descendants, and for those the call
                    // throws and the run ends in the general catch.
                    globalElem.removeChild(nl.item(0));
                    System.err.println("[REQUIRED] The global setting ipaddress-output-format was removed");
                    System.err.println("and must now be configured on individual key builders as needed.");
                    System.err.println("Refer to the NFC User's Guide for details about updating this.");
                    System.err.println();
                }

                nl = globalElem.getElementsByTagName("disk-usage-threshold");
                if (nl.getLength() > 0) {
                    Node n = nl.item(0); 
                    String val = XMLUtil.getNodeText(n,false);
                    globalElem.removeChild(n);
                    System.err.println("The global setting disk-usage-threshold ("+val+") was removed.");
                    System.err.println("Update the default settings in disk-usage-monitor as needed.");
                    System.err.println();
                }
                
                nl = globalElem.getElementsByTagName("disk-usage-clear-threshold");
                if (nl.getLength() > 0) {
                    Node n = nl.item(0); 
                    String val = XMLUtil.getNodeText(n,false);
                    globalElem.removeChild(n);
                    System.err.println("The global setting disk-usage-clear-threshold ("+val+") was removed.");
                    System.err.println("Update default settings in disk-usage-monitor as needed.");
                    System.err.println();
                }

                nl = globalElem.getElementsByTagName("is-output-header-xml");
                if (nl.getLength() > 0) {
                    Node n = nl.item(0); 
                    String val = XMLUtil.getNodeText(n,false);
                    
                    Element newNode = doc.createElement("output-format");
                    // Only the exact text "true" maps to "mixed". Anything else, including "TRUE"
                    // or an empty value, becomes "csv-only".
                    if (val.equals("true"))
                        val = "mixed";
                    else
                        val = "csv-only";
                        
                    newNode.appendChild(doc.createTextNode( val ));
                    globalElem.replaceChild(newNode, n);
                    System.err.println("The global setting is-output-header-xml was replaced with");
                    System.err.println("the new equivalent setting output-format ("+val+").");
                    System.err.println();
                }
            }
            
            // Check for obsolete output-postprocessors.
            //
            // * add_as_path, add_community, add_next_hop, dnslookup
            //   are now obsolete output-postprocessors, replaced by
            //   equivalent key builders
            //   (action=show deprecation info)
            //
            nl = doc.getElementsByTagName("output-postprocessor");
            if (nl.getLength() > 0) {
                String obsolete[] = { "add_as_path.sh", "add_next_hop.sh",
                                      "add_community.sh", "dnslookup.sh" };
                    
                for (int i=0; i<nl.getLength(); i++) {
                    Node n = nl.item(i);
                    String val = XMLUtil.getNodeText(n,false);
                    
                    for (int j=0; j<obsolete.length; j++) {
                        // A substring match, so a full path such as "/bin/dnslookup.sh" also
                        // counts. The break reports each postprocessor at most once.
                        if (val.indexOf(obsolete[j]) >= 0) {
                            try {
                                //
                                // No real clean way to do this because we just
                                // have the node here and we've lost the context.
                                // We happen to know that we found the
                                // <output-postprocessor> Node by searching the
                                // document, and this is where we get a hard
                                // dependency on the layout of the tree ...
                                //
                                
                                Node aggregatorNode = n.getParentNode().
                                                        getParentNode().
                                                        getParentNode().
                                                        getParentNode();
                                
                                // Cast the Node to an Element so we have
                                // getAttribute().  NPE if Node is null.
                                //
                                String aggr_name = 
                                    ((Element)aggregatorNode).getAttribute("id");
                                // getAttribute returns "" when there is no id attribute, so the
                                // length test is how a missing id is detected.
                                if (aggr_name.length()==0)
                                    aggr_name = "(unknown)";
                                    
                                System.err.println("[REQUIRED] The output-postprocessor "+val);
                                System.err.println("for aggregator "+aggr_name+" is now obsolete,");
                                System.err.println("and has an equivalent key builder implementation in this release.");
                                System.err.println("Refer to the NFC User's Guide for details about updating this.");
                                System.err.println();
                            }
                            catch (Exception e) { 
                                System.err.println("(An unexpected XML error occurred when searching for an obsolete output-postprocessor.)");
                                System.err.println();
                            }
                            
                            break;
                        }
                    }
                }
            }
        
            //
            // field-info
            //
            // * This now has much different config params.
            //
            // In the case of this tag, we're going to comment out the
            // existing stuff in the output file (instead of deleting it) and
            // let the user figure out how to fix.  
            //
            // I also tried to write to System.err in as-clear terms as I 
            // could what is put into the file and why.
            //
            nl = doc.getElementsByTagName("field-info");
            // Only the first field-info element is commented out; any others are kept in the
            // output unchanged.
            if (nl.getLength() > 0) {
                OutputFormat outputFormat = new OutputFormat(doc);
                outputFormat.setIndenting(true);
                outputFormat.setLineWidth(0);
                outputFormat.setPreserveSpace(true);
                outputFormat.setOmitXMLDeclaration(true);
                // Comments inside field-info are left out of its serialized form, because a
                // comment nested in a comment would be invalid. Text that itself contains "--"
                // would still break the comment node.
                outputFormat.setOmitComments(true);

                StringWriter sw = new StringWriter();
                XMLSerializer os = new XMLSerializer(sw, outputFormat);

                // Re-serialize this element into something we can
                // print to the file in a block of comments.
                //
                Element elem = (Element) nl.item(0);
                os.serialize(elem);
                sw.flush();

                String fieldInfoAsComment = sw.getBuffer().toString();
                Comment comment = doc.createComment(fieldInfoAsComment);

                // swap field-info node out, replace with comment node.
                //
                Node parentNode = elem.getParentNode();
                parentNode.replaceChild(comment, elem);

                System.err.println("[REQUIRED] This configuration contains user defined field-info settings");
                System.err.println("that must be updated, because the format of field-info is changed");
                System.err.println("in this release.  The existing user defined field-info has");
                System.err.println("been commented out.  Refer to the NFC User's Guide for details");
                System.err.println("about updating this to the new field-info format.");
                System.err.println();
            } // <field-info>

            //
            // * listener-packet-pool-size is removed; the default can be
            //   updated in the nfcmem file.
            //
            nl = doc.getElementsByTagName("default-flow-reader");
            if (nl.getLength() > 0) {
                Element elem = (Element) nl.item(0);
                Attr attr = elem.getAttributeNode("listener-packet-pool-size");
                if (attr != null) {
                    elem.removeAttributeNode(attr);
                    System.err.println("The default-flow-reader setting listener-packet-pool-size ("+attr.getValue()+") was removed.");
                    System.err.println("The default setting will now be used, but it can be updated in the file");
                    System.err.println(System.getProperty("NFC_DIR", "/opt/CSCOnfc")+"/config/nfcmem as needed.");
                    System.err.println();
                }
            }

            // mapped-value-filter-condition renamed
            // string-filter-condition
            //
            nl = doc.getElementsByTagName("mapped-value-filter-condition");
            if (nl.getLength() > 0) {
                // getElementsByTagName returns a live list, and replacing each element removes it
                // from that list. The elements are copied into an array first so that none are
                // skipped.
                Element [] elems = new Element[nl.getLength()];

                // save list of nodes to rename because 
                // their list order is going to change!
                //
                for (int i=0; i<nl.getLength(); i++) {
                    elems[i] = (Element) nl.item(i);
                }
                
                for(int i=0; i<elems.length; i++) {
                    renameElement(elems[i], "string-filter-condition");
                }
                
                System.err.println("Renamed mapped-value-filter-condition to string-filter-condition.");
                System.err.println();
            }

            // Output doc to stdout.
            OutputFormat outputFormat = new OutputFormat(doc);
            outputFormat.setIndenting(true);
            outputFormat.setLineWidth(0);
            outputFormat.setPreserveSpace(true);
            
            // Uses the encoding named in the XML declaration, which need not match the encoding
            // of the input file.
            Writer xmlOut = new BufferedWriter(new OutputStreamWriter(System.out, outputFormat.getEncoding()));

            XMLSerializer os = new XMLSerializer(xmlOut, outputFormat);
            os.serialize(doc);
            xmlOut.flush();
        }
        catch (SAXParseException e) {
            System.err.println("XML error on line "+e.getLineNumber()+" in input: "+e.toString());
            System.exit(1);
        }
        catch (Exception e) {
            System.err.println("Error: " + e);
            e.printStackTrace();
            System.exit(1);
        }
        
        // Reached only on success. Every error path has already exited with status 1.
        System.exit(0);
    }
    
    // Replace the element with a copy under a new name.
    // Returns the replacement.
    //
    private static Element renameElement(Element elem, String newName) {
        Document doc = elem.getOwnerDocument();
        Element newElem = doc.createElement(newName);

        // Attributes
        NamedNodeMap map = elem.getAttributes();
        for (int j=0; j<map.getLength(); j++) {
            Attr a = (Attr) map.item(j);
            newElem.setAttribute(a.getName(), a.getValue());
        }

        // Child nodes
        NodeList children = elem.getChildNodes();
        for (int j=0; j<children.getLength(); j++) {
            // Children are deep-cloned before they are appended. Appending the originals would
            // move them out of elem and shrink the list being walked.
            Node newNode = children.item(j).cloneNode(true);
            newElem.appendChild(newNode);
        }

        // replace the original in its parent's list of child nodes.
        Node parent = elem.getParentNode();
        parent.replaceChild(newElem, elem);
        return newElem;
    }

}
