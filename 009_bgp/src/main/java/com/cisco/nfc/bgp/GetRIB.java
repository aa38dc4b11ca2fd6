package com.cisco.nfc.bgp;

import com.cisco.nfc.util.XMLUtil;

import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.Socket;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Main class that sends an XML BGP list command to the local
 * BGP service and prints the result to STDOUT.
 * Options:
 *   -h                 This message
 *   -x                 Output RIB in XML format
 *   -p <port>          Use <port> for sending commands to the BGP peer
 */
public class GetRIB {
  public static final int DEFAULT_PORT = 7777;
  public static final String xslFile = "GetRIB.xsl";

  public static void main(String[] args) {
    int optionPos = 0;
    String peerID = null;
    int port = DEFAULT_PORT;
    boolean format_xml = false;

    // Options must come before the peer argument; the loop stops at the first argument not
    // starting with "-". A bare "-" makes charAt(1) throw before the try block.
    while ((optionPos < args.length) && (args[optionPos].startsWith("-"))) {
      switch (args[optionPos].charAt(1)) {
        case 'h':
          System.out.println("Options:");
          System.out.println("\t-h\t\tThis message");
          System.out.println("\t-x\t\tOutput RIB in XML format");
          System.out.println("\t-p <port>\tUse <port> for sending commands to the BGP peer");

          System.exit(0);
          break;

        case 'p':
          // The port is the next argument; a missing or non-numeric value throws out of main,
          // since this runs before the try block.
          optionPos++;
          port = Integer.parseInt(args[optionPos]);
          break;

        case 'x':
          format_xml = true;
          break;

         default:
           break;
      }
      optionPos++;
    }

    try {
      // At most one positional argument is used, as the peer; without it the list command carries
      // no peer attribute.
      if ((args.length - optionPos) > 0) {
        peerID = args[optionPos];
      }

      Socket s = new Socket(InetAddress.getLocalHost(), port);

      PrintWriter out = new PrintWriter(s.getOutputStream(), true);
      InputStreamReader in = new InputStreamReader(s.getInputStream());

      // The peer string goes into the attribute unescaped, so a quote in it yields malformed XML.
      out.println("<bgp-command><list " + (peerID == null ? "" : "peer=\"" + peerID + "\"") + "/></bgp-command>");
      // Closing only the output half signals end of request while the response can still be read.
      s.shutdownOutput();
      String XMLresult = XMLUtil.readXMLTag("bgp-response", in);

      if (! format_xml) {
        // transform XML into nicely formatted output
        StringWriter output = new StringWriter();

        TransformerFactory tf = TransformerFactory.newInstance();
        // The stylesheet is loaded relative to this class's package on the classpath.
        Transformer t = tf.newTransformer(new StreamSource(GetRIB.class.getResourceAsStream(xslFile)));
        t.transform(new StreamSource(new StringReader(XMLresult)), new StreamResult(output));

        System.out.println(output.toString());
      }
      else {
        // output XML as is
        System.out.println(XMLresult);
      }

      // The socket is not closed when an exception occurs earlier.
      s.close();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
}
