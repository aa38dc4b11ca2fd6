/*
 * Reads the MD5 password for CNS/XML requests from NFC config files, then parses command-line
 * flags, sends a fixed getApplicationStats request over RMI, and prints the reply. main calls
 * readConfigFile before parseCommandline, so a -p password given on the command line replaces any
 * value read from the files. invoke looks up the remote object named by rmiName, signs the request
 * with a digest built from the password, and prints the reply either raw or after an XSL transform
 * chosen by the flags.
 */
package com.cisco.nfc.collector.tools;

import com.cisco.nfc.collector.config.CNSXMLInterface;
import com.cisco.nfc.collector.config.RemoteCollectorConfiguration;
import com.cisco.nfc.util.CNSXMLUtil;
import com.cisco.nfc.util.XMLUtil;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.rmi.Naming;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

//
// Invoke the CNS/XML request command interface to
// retrieve statistics from CNC in XML format. 
// 
// A transform file is applied to the raw statistics to convert the XML to 
// other more readable output formats, such as tabular form.
//
class NFCStats {
    /**
     * Stays at this default only if neither config file yields a cns-xml-interface element and no
     * -p flag is given.
     */
    String md5Password = "password";
    /**
     * The digest in invoke is computed over this exact string, so any change to it also changes
     * the digest sent with it.
     */
    String msgData = 
      "<nfc xmlns=\"http://www.nfc.example/nfc\" version=\"2.0\"><getApplicationStats/></nfc>";

    // default RMI API name
    String rmiName = CNSXMLInterface.class.getName();

    /**
     * Both transform paths are built once, at construction, from the NFC_DIR system property,
     * falling back to the fixed install directory when it is unset.
     */
    final String portStatsTransformFile = System.getProperty("NFC_DIR", "/opt/CSCOnfc")+"/config/nfcstats-port.xsl";
    final String sourceStatsTransformFile = System.getProperty("NFC_DIR", "/opt/CSCOnfc") + "/config/nfcstats-src.xsl";

    // default to port output
    String xslFile = portStatsTransformFile;

    /**
     * When set, parseCommandline prints the masked password and the request body.
     */
    boolean verbose = false;

    // false to output untransformed XML
    boolean usingTransform = true;

    public NFCStats() {
    }

    // The config file can contain the MD5 password for CNS/XML
    // transactions (specifically needed for getApplicationStats).
    //
    private void readConfigFile() {
        // These defaults are used only when NFC_DIR is unset.
        String xmlfile = "/opt/CSCOnfc/config/nfc-config-predefined.xml";
        String cfgfile = "/opt/CSCOnfc/config/nfc-config.xml";

        String nfcdir = System.getProperty("NFC_DIR");
        if (nfcdir != null) {
            xmlfile = nfcdir + "/config/nfc-config-predefined.xml";
            cfgfile = nfcdir + "/config/nfc-config.xml";
        }

        // NFC_XMLCONFIG replaces only the user config path; the predefined file is still read from
        // the NFC_DIR-based location.
        String override = System.getProperty("NFC_XMLCONFIG");
        if (override != null)
            cfgfile = override;

        // The predefined file is read first, so a password found in the user config overwrites it.
        // A file without cns-xml-interface leaves md5Password unchanged.
        getValuesFromXMLFile(xmlfile);
        getValuesFromXMLFile(cfgfile);
    }

    private void getValuesFromXMLFile(String filename) {
        FileReader freader = null;
        try {
            freader = new FileReader(filename);
            InputSource isrc = new InputSource(freader);
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(isrc);
            Element docElem = doc.getDocumentElement();
            
            NodeList nl =  docElem.getElementsByTagName("cns-xml-interface");
            if (nl.getLength() > 0) {
                Element cnsxmlElem = (Element)nl.item(0);
                // Only the first cns-xml-interface element is used.
                md5Password = XMLUtil.getChildText(cnsxmlElem, "md5-password");
            }
        }
        catch (Exception e) {
            // A missing or unparsable file only prints a trace; md5Password keeps whatever value
            // it had, so the tool still runs.
            e.printStackTrace();
        }
        finally {
            if (freader != null) {
                try {
                    freader.close();
                }
                catch (IOException e) {
                }
            }
        }
    }

    private void parseCommandline(String[] args) {
        for (int i=0; i<args.length; i++) {
            // Arguments not starting with "-" are skipped without effect.
            if (args[i].startsWith("-")) {
                switch (args[i].charAt(1)) {
                case 'h':
                    // usage exits the process, so no flags after -h are handled.
                    usage();
                    continue;
                case 't':       // xsl file
                    // The next argument is consumed as the flag's value, and the loop skips past
                    // it.
                    xslFile = args[++i];
                    continue;
                case 'p':       // password
                    md5Password = args[++i];
                    continue;
                case 'v':
                    verbose = true;
                    continue;
                case 'r':       // RMI api name
                    rmiName = args[++i];
                    continue;
                // -P, -S and -t all set xslFile, so the last one wins: "-S -t my.xsl" uses my.xsl.
                // -x turns off the transform whatever xslFile holds.
                case 'P':       // default - port output
                    xslFile = portStatsTransformFile;
                    continue;
                case 'S':
                    xslFile = sourceStatsTransformFile;
                    continue;
                case 'x':
                    usingTransform = false;
                    continue;
                default:
                    // ignore it, skipping the following argument too
                    i++;
                    // For example, "-z foo -v" ignores both -z and foo, then sets verbose.
                    continue;
                }
            }
        }
        
        if (verbose) {
            // The password itself is never printed, only asterisks, or null when none is set.
            System.out.println("md5Password: " + (md5Password == null ? null : "********"));
            System.out.println("data: " + msgData);
        }
    }

    // stdout
    private void usage() {
        System.out.println("nfcstats [-h] [-v] [-P | -S | -t <transform-file> | -x] [-p <password>] [-r rmi-url]");
        System.out.println("   h                     this help message");
        System.out.println("   v                     verbose output");
        System.out.println("   P                     port statistics");
        System.out.println("   S                     source statistics");
        System.out.println("   t <transform-file>    specified transform file for formatting output");
        System.out.println("   x                     XML output format");
        System.out.println("   p <password>          message digest password for CNS/XML interface, default is pulled from NFC config file");
        System.out.println("   r rmi-url             NFC RMI config interface URL");
        System.exit(0);
    }

    public static void main(String [] args) {
        NFCStats stats = new NFCStats();
        stats.readConfigFile();
        stats.parseCommandline(args);
        stats.invoke();
    }

    /**
     * The remote object is looked up by rmiName, the request is signed and sent, and the reply is
     * printed to stdout.
     */
    public void invoke() {
        try {
            // Get XML interface remote object
            //
            RemoteCollectorConfiguration remoteCfg = (RemoteCollectorConfiguration) Naming.lookup(rmiName);
            
            // compute the message digest as specified by CNS/XML
            //
            byte[] digest = CNSXMLUtil.getDigest(md5Password, msgData);

            // invoke request command
            //
            String rawXML = remoteCfg.request(msgData, digest);
            
            // invoke an XSL transform on the retrieved statistics.
            //
            InputStream xslInputStream = null;
            // Only an IOException, such as a missing transform file, is reported here; transform
            // and other failures reach the outer catches.
            try {
		if (usingTransform) {
                    // The transform file is opened only when a transform is applied.
                    xslInputStream = new FileInputStream(xslFile);
                    StringReader srdr = new StringReader(rawXML);
                    StringWriter swriter = new StringWriter();
                    
                    Source xslSource = new StreamSource(xslInputStream);
                    Transformer xformer = TransformerFactory.
                                              newInstance().
                                              newTransformer(xslSource);
                                              
                    Source result = new StreamSource(srdr);
                    Result output = new StreamResult(swriter);

                    // The raw reply is the transform's input and the stylesheet comes from
                    // xslFile; the full result is buffered before printing.
                    xformer.transform(result, output);
                    System.out.println(swriter.toString());
		}
		
		// not using transform - output untransformed XML
		//
		else {
		    // Chosen by -x; the reply is printed exactly as returned.
		    System.out.println(rawXML);		
		}
            }
            catch (IOException ioe) {
                System.err.println("Error accessing transform file: "+ioe.toString());
            }
            finally {
                // The stream is non-null only when a transform was attempted and the file opened.
                if (xslInputStream != null) {
                    try {
                        xslInputStream.close();
                    }
                    catch (Exception e) {
                    }
                }
            }
        }

        catch (RuntimeException e) {
            // Runtime exceptions also print a stack trace; checked ones, such as lookup, remote or
            // transform errors, print only their message below.
            System.err.println("Error: " + e);
            e.printStackTrace();
        }
        catch (java.lang.Exception e) {
            System.err.println("Error: " + e);
        }
    }
}
