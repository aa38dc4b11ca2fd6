/*
 * Adds a BGP attribute as a new column to a flow-record output file that has either a text header
 * or an XML header. main works in two passes. First it maps the file read-only, finds the
 * destination address column (and the source column when the attribute is AS-PATH), and collects
 * every distinct address in those columns. It then sends one lookup for all the addresses to a BGP
 * peer service on the local host and keeps one returned value per address. A second read writes
 * every record, with its value added, into a temporary file that is then copied over the input,
 * and a .backup of the input is kept until that copy succeeds.
 */
package com.cisco.nfc.bgp;

import com.cisco.nfc.util.XMLUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xml.serialize.DOMSerializer;
import org.apache.xml.serialize.OutputFormat;
import org.apache.xml.serialize.XMLSerializer;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class NFCOutputProcessor {
   public static final int DEFAULT_PORT = 7777;
   /**
    * Default column names tried for the source address when no -s key is given; a column whose
    * name equals any of them is selected.
    */
   static final String[] SRC_ADDRS = {"srcaddr","IPV4_SRC_ADDR","IPV6_SRC_ADDR"};
   /**
    * Default column names tried for the destination address when no -d key is given, matched the
    * same way as the source names.
    */
   static final String[] DST_ADDRS = {"dstaddr","IPV4_DST_ADDR","IPV6_DST_ADDR"};
   /**
    * Set from -s and -d; when non-null each replaces its default list instead of adding to it.
    */
   static String srcKey = null;
   static String dstKey = null;
   /**
    * Maps attribute names to their type codes as strings; main falls back to the argument itself
    * for names not listed here.
    */
   static Map attrNames = new HashMap();
   /**
    * -q hides error elements from the peer's reply, and -v prints runtime parameters and
    * per-record AS-PATH misses.
    */
   static boolean quietMode = false;
   static boolean debug = false;
   
   // initialize some BGP attribute names
   static {
      attrNames.put("origin","1");
      attrNames.put("as-path","2");
      attrNames.put("bgp-next-hop","3");
      attrNames.put("med","4");
      attrNames.put("local-pref","5");
      attrNames.put("atomic-aggregate","6");
      attrNames.put("aggregator","7");
      attrNames.put("community","8");
      attrNames.put("originator-id","9");
      attrNames.put("cluster-list","10");
   }
   
   /**
    * Expects options, then the output file, then the attribute name or code; fewer than two
    * positional arguments prints usage and exits with status 1. Later failures are mostly printed
    * as stack traces, and only a missing column or a refused connection exits with status 1.
    */
   public static void main(String[] p1) {
      String peerIP = null;
      PeerConnection peer = null;
      Set destAddrs = new HashSet();
      int port = DEFAULT_PORT;
      int argIndex = 0;
      int i = 0;

      // process command line options
      for(argIndex = 0; argIndex < p1.length && p1[argIndex].startsWith("-"); argIndex++) {
         // Only the second character of each option is examined, so "-nx" acts as "-n". Options
         // that take a value consume the next argument, unknown letters are ignored, and the loop
         // stops at the first argument not starting with '-'.
         switch(p1[argIndex].charAt(1)) {
            case 'n':
               argIndex++;
               peerIP = p1[argIndex];
               break;
            case 'p':
               argIndex++;
               port = Integer.parseInt(p1[argIndex]);
               break;
            case 'q':
               quietMode = true;
               break;
            case 's':
               argIndex++;
               srcKey = p1[argIndex];
               break;
            case 'd':
               argIndex++;
               dstKey = p1[argIndex];
               break;
            case 'v':
               debug = true;
               break;
         }
      }
      if(p1.length-argIndex < 2) {
         NFCOutputProcessor.usage();
         System.exit(1);
      }
      File nfcFile = new File(p1[argIndex]);
      String attrNameStr = p1[argIndex+1];
      // normalize attribute type strings to numberic strings
      String attrTypeCodeStr = (String)attrNames.get(attrNameStr);
      // Unlisted names are used verbatim as the code, so "local-pref" gives "5" while "16" stays
      // "16".
      if(attrTypeCodeStr == null) attrTypeCodeStr = attrNameStr;
      // AS-PATH mode, chosen by name or by code 2, also needs the source column so that the
      // source's path can be put in front of the destination's.
      boolean asPath = attrNameStr.equals("as-path") || attrTypeCodeStr.equals("2");

      if(debug) {
         System.out.println("Runtime parameters:");
         System.out.println("  port: " + port);
         System.out.println("  src key: " +
                            (srcKey != null ? srcKey : "{"+SRC_ADDRS[0]+","+SRC_ADDRS[1]+","+SRC_ADDRS[2]+"}"));
         System.out.println("  dst key: " +
                            (dstKey != null ? dstKey : "{"+DST_ADDRS[0]+","+DST_ADDRS[1]+","+DST_ADDRS[2]+"}"));
         System.out.println("  asPath: " + asPath);
         System.out.println("  NFC file: " + nfcFile.getAbsolutePath());
         System.out.println("  bgp attr name: " + attrNameStr);
         System.out.println("  bgp attr id: " + attrTypeCodeStr);
      }

      // 1st pass: get the destination (and source if AS-PATH) attribute from the file
      try {
         FileInputStream fis = null;
         FileChannel fc = null;
         ByteBuffer buf = null;
         int srcAddrColumn = -1;
         int dstAddrColumn = -1; 
         int currentColumn = 0;
         char delimiter = '|';
         char header = 0;
         CharSequence cs = null;

         boolean xml = false;
         Document doc = null;
         
         fis = new FileInputStream(nfcFile);
         // The whole file is mapped in one chunk, so map throws for files larger than
         // Integer.MAX_VALUE bytes; every byte is later cast straight to a char.
         fc = fis.getChannel();
            
         // map the whole file in one chunk
         buf = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size()); 

         // check to see if it's xml
         header = (char)buf.get();
         // Leading whitespace is skipped and the first other byte decides the format: '<' means an
         // XML header, anything else means the text layout. An empty or all-whitespace file makes
         // get throw BufferUnderflowException, which the outer catch prints.
         while(Character.isWhitespace(header)) {
            header = (char)buf.get();
         }
         if(header == '<') xml = true;
         
         // Rewinds so that either header parser starts at the first byte.
         buf.position(0);

         if(xml) {
            StringBuffer xmlBuf = new StringBuffer();
            // find the end of the header tag so we can read it as an XML document
            while(buf.hasRemaining()) {
               xmlBuf.append((char)buf.get());
               // The closing tag is exactly 20 characters long, so after each byte the last 20
               // collected characters are compared with it, and the buffer stops just after the
               // tag.
               if(xmlBuf.length()>20 && xmlBuf.substring(xmlBuf.length()-20).equals("</nfc-output-header>")) {
                  break;  // found end of header tag
               }
                  
            }
            // Moves past the rest of the tag's line so that the buffer sits at the first record.
            skipPast(buf,'\n');  // the records start on the next line
            // parse the header as XML (it's all it contains)
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // External general and parameter entities are turned off before the header is parsed.
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(new InputSource(new StringReader(xmlBuf.toString())));
            String delim = XMLUtil.getChildText(doc.getDocumentElement(),"delimiter"); 
            // Only the first character of a non-blank <delimiter> is used; otherwise '|' stays.
            if(delim != null && delim.trim().length() > 0) delimiter = delim.charAt(0);
            String sourceIP = XMLUtil.getChildText(doc.getDocumentElement(),"source"); 
            // A -n argument takes precedence over the header's <source> element.
            if(peerIP == null) peerIP = sourceIP;
            // find the destination address and source address if we need to form a AS-PATH
            // we do not have to match up with delimter or anything else
            NodeList aggrSchemes = doc.getDocumentElement().getElementsByTagName("aggregation-scheme");
            if(aggrSchemes != null && aggrSchemes.getLength() > 0) {
               Element aggrScheme = (Element)aggrSchemes.item(0);
               NodeList keys = aggrScheme.getElementsByTagName("key");
               for(i=0; i<keys.getLength(); i++) {
                  Element childKey = (Element)keys.item(i);
                  String keyReg = childKey.getAttribute("name");
                  if(asPath) {
                     if(srcKey != null) {
                        if(keyReg.equals(srcKey)) {
                           srcAddrColumn = i;
                        }
                     } else {
                        for(int j=0; j < SRC_ADDRS.length; ++j) {
                           if(keyReg.equals(SRC_ADDRS[j])) {
                              srcAddrColumn = i;
                           }
                        }
                     }
                  }
                  if(dstKey != null) {
                     if(keyReg.equals(dstKey)) {
                        dstAddrColumn = i;
                     }
                  } else {
                     for(int j=0; j < DST_ADDRS.length; ++j) {
                        if(keyReg.equals(DST_ADDRS[j])) {
                           dstAddrColumn = i;
                        }
                     }
                  }
                  // only keep looking if we are an AS-PATH and we havent found a src and a dest
                  if((asPath && srcAddrColumn >= 0 && dstAddrColumn >= 0) ||
                     (!asPath && dstAddrColumn >= 0)) {
                     break;
                  }
               }
            }
         } else {
            // text format
            StringBuffer peerBuf = new StringBuffer();
            // skip next delim after filename
            buf.position(7);  
            // In the text layout, reading starts at byte offset 7. The characters up to the first
            // '|' or ',' become the peer address, and that terminating character becomes the
            // delimiter for every later line.
            char c = (char)buf.get();
            while(c != '|' && c != ',') {
               peerBuf.append(c);
               c = (char)buf.get();
            }

            delimiter = c;

            if(peerIP == null) peerIP = peerBuf.toString();         

            // skip to the attribute line
            skipPast(buf,'\n');
            // The column names are on the second line, and everything up to its first space is
            // skipped before the first name is read.
            skipPast(buf,' ');
            // find the source and destination address or source AS and destination AS columns (in that order)
            cs = getField(buf,delimiter);
            // The loop ends at a match, or with cs set to null after the last name on the
            // column-name line.
            while(cs != null) {
              if(asPath) {
                 if(srcKey != null) {
                    if(cs.toString().equals(srcKey)) {
                       srcAddrColumn = currentColumn;
                    }
                 } else {
                    for(i=0; i < SRC_ADDRS.length; ++i) {
                       if(cs.toString().equals(SRC_ADDRS[i])) {
                          srcAddrColumn = currentColumn;
                       }
                    }
                 }
              }
                     
              if (dstKey != null) {
                if(cs.toString().equals(dstKey)) {
                  dstAddrColumn = currentColumn;
                }
              } else {
                for(i=0; i<DST_ADDRS.length; ++i) {
                  if(cs.toString().equals(DST_ADDRS[i])) {
                    dstAddrColumn = currentColumn;
                  }
                }
              }
              // only keep looking if we are an AS-PATH and we havent found a src or a dest
              if((asPath && srcAddrColumn >= 0 && dstAddrColumn >= 0) || 
                 (!asPath && dstAddrColumn >= 0)) {
                 break;
              }
              // getField leaves a newline in the buffer, so peeking at the next byte shows whether
              // the name line has ended; the end of the line or of the file sets cs to null.
              cs = (!buf.hasRemaining() || buf.get(buf.position()) == '\n') ? null : getField(buf,delimiter);
              currentColumn++;
            }
            // we should get to the end of line & bail out
            // and dstAddrColumn is not found yet
            if (cs == null) {
              System.err.println("Address column not found");
              System.exit(1);
            }  
            // The break leaves the rest of the name line unread, so this moves to the first
            // record.
            skipPast(buf,'\n');  // flush rest of line
         }
         
         // In the text layout, any missing destination column has already stopped the run above,
         // so in practice this check catches a missing destination key in the XML header.
         if(dstAddrColumn == -1) {
            System.err.println("Destination address column not found");
            System.exit(1);
         }
         
         if(debug) {
            System.out.println("  srcAddrColumn: " + srcAddrColumn);
            System.out.println("  dstAddrColumn: " + dstAddrColumn);
            System.out.println("  peerAddress: " + peerIP);
            System.out.println("  delimiter: " + delimiter);
         }
         // get distinct set of attribute values (all destination addresses)
         while(buf.hasRemaining()) {
           // Each iteration reads one record. For example, with source column 0 and destination
           // column 2, no delimiters are skipped, getToken reads field 0 and consumes its
           // delimiter, startColumn becomes 1, one more delimiter is skipped, and getField reads
           // field 2. Without a source column, srcAddrColumn is -1, so dstAddrColumn delimiters
           // are skipped and only the destination field is read.
           if (asPath && srcAddrColumn!= -1) {
             for(int k=0; k<Math.min(srcAddrColumn,dstAddrColumn); ++k) {
               skipPast(buf,delimiter);
             }
             cs = getToken(buf,delimiter);
             // Source and destination addresses go into one set, because the peer is asked for the
             // same attribute for each address.
             destAddrs.add(cs.toString());
           }
           int startColumn = 0;
           if (asPath && srcAddrColumn != -1) {
             startColumn = Math.min(srcAddrColumn,dstAddrColumn) + 1;
           }
           for(int k=startColumn; k<Math.max(srcAddrColumn,dstAddrColumn); ++k) {
             skipPast(buf,delimiter);
           }
           // now at the position of the destination or source address
           cs = getField(buf,delimiter);
           destAddrs.add(cs.toString());
           // Consumes the rest of the record, including the newline that getField left.
           skipPast(buf,'\n');
         }
         fc.close();
      
         // get the attribute values from the peer
         StringBuffer lookupCmdBuf = new StringBuffer("<bgp-command><lookup peer=\"");
         lookupCmdBuf.append(peerIP).append("\">");
         for (Iterator iterator=destAddrs.iterator(); iterator.hasNext();) {
            String addr = iterator.next().toString();
            lookupCmdBuf.append("<route address=\"").append(addr).append("\" attr=\"").append(attrTypeCodeStr).append("\"/>");
         }
         lookupCmdBuf.append("</lookup></bgp-command>");
         String lookupCmd = lookupCmdBuf.toString();
         Socket s = null;
         Map destAttrs = new HashMap();
         PrintWriter writer = null;
         InputStreamReader br = null;
         Document responseDoc = null;
         try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            DocumentBuilder db = dbf.newDocumentBuilder();
   
            // connect to peer at the localhost on specified port
            s = new Socket(InetAddress.getLocalHost(),port);
            // The peer service is always reached on the local host; -p only picks the port.
            writer = new PrintWriter(s.getOutputStream(), true);
            br = new InputStreamReader(s.getInputStream());
   
            // send the lookup command
            writer.println(lookupCmd);
            // Half-closing the socket's output marks the end of the request, while the input side
            // stays open for the reply.
            s.shutdownOutput();
   
            // get the response from the peer
            String xmlResponse = XMLUtil.readXMLTag("bgp-response", br);
            // The text that XMLUtil.readXMLTag returns for the bgp-response tag is parsed as the
            // response document.
            responseDoc = db.parse(new InputSource(new StringReader(xmlResponse)));

            NodeList responseNodes = responseDoc.getDocumentElement().getChildNodes();
            // Every child of the response root is cast to Element. Unless -q is set, <error>
            // children are printed; every other child maps its prefix attribute, or its address
            // attribute when prefix is empty, to its value attribute.
            for(i=0; i<responseNodes.getLength(); i++) {
               Element e = (Element)responseNodes.item(i);
               if(e.getNodeName().equals("error")) {
                  if(!quietMode) {
                     System.err.println("Error: " + XMLUtil.getNodeText(e));
                  }
               } else {
                  String address = e.getAttribute("prefix").trim();
                  if(address == null || address.length() == 0) {
                     address = e.getAttribute("address").trim();
                  }
                  String attr = e.getAttribute("value").trim();
                  destAttrs.put(address,attr);
               }
            }
         } catch(ConnectException cex) {
            // Only a refused connection exits here; other I/O errors reach the outer catch, after
            // the finally block has closed the socket and streams.
            System.err.println("Could not connect to NFC BGP Peer");
            System.exit(1);
         } finally {
            if(s != null)
               try { s.close(); } catch(Throwable th) {}
            if(writer != null)
               try { writer.close(); } catch(Throwable th) {}
            if(br != null)
               try { br.close(); } catch(Throwable th) {}
         }
         // write out attribute values into temporary file
         BufferedReader inputReader = null;
         PrintWriter outputWriter = null;
         try {
            String inputFileName = nfcFile.getName();
            // The rewritten file goes into the JVM temp directory under the input's own name, so
            // FileWriter truncates any file of that name already there.
            File outputFile = new File(System.getProperty("java.io.tmpdir"),inputFileName);
            inputReader = new BufferedReader(new FileReader(nfcFile));
            outputWriter = new PrintWriter(new FileWriter(outputFile));
            String nfcFileLine = null;
            String destAddr = null;
            String value = null;
            StringBuffer valueBuf = null;
            int firstNewIndex = 0;

            // copy to output file
            
            if(xml) {
               if(doc != null) {
                  NodeList aggrSchemes = doc.getDocumentElement().getElementsByTagName("aggregation-scheme");
                  if(aggrSchemes != null && aggrSchemes.getLength() > 0) {
                     Element childAggrScheme = (Element)aggrSchemes.item(0);
                     NodeList keys = childAggrScheme.getElementsByTagName("key");
                     // firstNewIndex is the number of existing keys, so the new value becomes that
                     // column in every record. insertBefore with the last key's next sibling puts
                     // the new <key> right after it, or appends it when that sibling is null.
                     firstNewIndex = keys.getLength();
                     Node refChild = keys.item(firstNewIndex-1).getNextSibling();
                     Element attrKey = doc.createElement("key");
                     attrKey.setAttribute("name",attrNameStr);
                     attrKey.setAttribute("type","string");
                     childAggrScheme.insertBefore(attrKey,refChild);
                  }
               }
               // make XMLSerializer and serialize the document
               OutputFormat format = new OutputFormat(doc);     //Serialize DOM
               format.setIndenting(true);
               StringWriter strWriter = new StringWriter();
               XMLSerializer xmlSerial = new XMLSerializer(strWriter,format);
               DOMSerializer domSer = xmlSerial.asDOMSerializer();
               domSer.serialize(doc.getDocumentElement());
               String newHeader = strWriter.toString();
               outputWriter.print(newHeader);
               // advance output file to skip header
               int numLines = newHeader.split("\n").length;
               for(i=0; i<numLines-1; i++) {
                  nfcFileLine = inputReader.readLine();
               }
            } else {
               // In the text layout, the first line is copied unchanged and the column-name line
               // gets the attribute name as one extra column.
               String headerLine = inputReader.readLine();
               outputWriter.println(headerLine);
               String headerDef = inputReader.readLine();
               outputWriter.println(headerDef+delimiter+attrNameStr);
            }
            
            // process the rest of the file
            while((nfcFileLine = inputReader.readLine()) != null) {
               // The delimiter is wrapped in a character class so that '|' matches literally
               // instead of acting as regex alternation. String.split drops trailing empty fields,
               // which is why column indexes are checked against aData.length.
               String aData[] = nfcFileLine.split("["+delimiter+"]");
               destAddr = null;
               if (aData.length > dstAddrColumn) {
                 destAddr = aData[dstAddrColumn];
               }
               if(destAddr != null) {
                  String pathStr = (String)destAttrs.get(destAddr);
                  // "-1" marks an address for which the peer returned no value.
                  value = pathStr!=null?pathStr:"-1";
                  // For AS-PATH, the source's path string, passed through
                  // ASPathPathAttribute.reverse(), is put in front. With reversed source path S
                  // and destination value "300 400" the result is S, a space, then "300 400". With
                  // no destination value it is S alone, and an empty S leaves the value unchanged.
                  if (asPath && srcAddrColumn!=-1) {
                    String srcAddr = aData.length > srcAddrColumn ? aData[srcAddrColumn] : null;
                    if (srcAddr != null) {
                      String srcPathStr = (String)destAttrs.get(srcAddr);
                      if (srcPathStr != null) {
                        // generate destination AS-PATH by Strings
                        ASPathPathAttribute srcASPathPathAttr =
                            new ASPathPathAttribute(srcPathStr);
                        String srcASPathStr = srcASPathPathAttr.reverse().toString().trim();
                        if (value.equals("-1") && srcASPathStr.length() > 0) {
                          value = srcASPathStr;
                        } else {
                          if (srcASPathStr.length() > 0) {
                            value = srcASPathStr + " " + value;
                          } else {
                          	if(debug) {
                          		System.out.println("src AS-Path string is null or zero-length for " + srcAddr);
                          	}
                         }
                        }
                      } else {
                      	if(debug) {
                      		System.out.println("No AS-Path found for " + srcAddr);
                      	}
                      }
                    }
                  }
                  // XML records splice the value in at firstNewIndex. With delimiter '|', fields
                  // [a,b,c] and firstNewIndex 2 give a|b|V|c, while firstNewIndex 3 gives a|b|c|V
                  // with no trailing delimiter.
                  if(xml) {
                     valueBuf = new StringBuffer(nfcFileLine.length()+value.length()+2);
                     for(i=0; i<firstNewIndex; i++) {
                        valueBuf.append(aData[i]).append(delimiter);
                     }
                     valueBuf.append(value);
                     if(firstNewIndex < aData.length) {
                        valueBuf.append(delimiter);
                     }
                     for(i=firstNewIndex; i<aData.length; i++) {
                        valueBuf.append(aData[i]);
                        if(i<aData.length-1) valueBuf.append(delimiter);
                     }
                     outputWriter.println(valueBuf.toString());
                  } else {
                     outputWriter.println(nfcFileLine+delimiter+value);
                  }
               } else {
                  // Lines too short to contain the destination column are copied without a value.
                  outputWriter.println(nfcFileLine);
               }
            }
            // Both streams are closed and set to null before the copy, so that the output is
            // complete on disk and the finally block does not close them again.
            inputReader.close();
            inputReader = null;
            outputWriter.close();
            outputWriter = null;
            
            // replace the input file and write the temp file to the
            // location of the original input file
            File backupFile = new File(nfcFile.getAbsolutePath()+".backup");
            if(!nfcFile.renameTo(backupFile)) {
               System.err.println("Could not backup " + nfcFile);
            }
            Process p;
            try {
               p = Runtime.getRuntime().exec(new String[]{"cp", outputFile.getAbsolutePath(), nfcFile.getAbsolutePath()});
            } catch(IOException ioe) {
               if(backupFile.exists()) {
                  backupFile.renameTo(nfcFile);
               }
               throw ioe;
            }
            p.waitFor();
            // A zero exit value from cp counts as success.
            if(p.exitValue() == 0) {
               // remove work files
               backupFile.delete();
               outputFile.delete();
            } else {
               if(backupFile.exists()) {
                  backupFile.renameTo(nfcFile);
               }
               // On a failed copy, the temp file is kept and its path is reported so the output is
               // not lost.
               System.err.println("Could not write " + nfcFile + ". Output left in " + outputFile);
            }
         } catch(Exception ex) {
            // Failures while rewriting are printed, and main then returns normally.
            ex.printStackTrace();
         } finally {
            if(outputWriter != null)
               try { outputWriter.close(); } catch(Throwable th) {} 
            if(inputReader != null)
               try { inputReader.close(); } catch(Throwable th) {}
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }
   
   /**
    * Prints the command syntax and the attribute names to standard error; main exits after calling
    * it.
    */
   static void usage() {
      System.err.println("java com.cisco.nfc.bgp.NFCOutputProcessor [-n <bgp peer>] [-p <port>] [-q] [-s <src address key name>] [-d <dst address key name>] <output file> <attr>");
      System.err.println("  -n <bgp peer>\tThe IP address of the peer which sent routes and attributes for <output file>");
      System.err.println("  -p <port>\tUse <port> for BGP peer command port when doing attribute lookups");
      System.err.println("  -q\t\tQuiet mode - do not output error messages from attribute lookup requests");
      System.err.println("  -s <src address key name> Column header to override defaults for looking up BGP attributes to the source of a flow (AS-PATH only)");
      System.err.println("  -d <dst address key name> Column header to override defaults for looking up BGP attributes to the destination of a flow");
      System.err.println("  <attr> can be one of:");
      System.err.println("origin, as-path, bgp-next-hop, med, local-pref, atomic-aggregate, aggregator, community, originator-id, cluster-list,");
      System.err.println("or the numeric value of an attribute's type code.");
   }
   
   /**
    * Collects characters up to the next delim, which is consumed but not returned. It does not
    * stop at line ends, and at the end of the buffer it returns whatever it has collected.
    */
   static String getToken(ByteBuffer buf, char delim) {
      StringBuffer fname = new StringBuffer();
      try {
         char cc = (char)buf.get();
         while(cc != delim) {
            fname.append(cc);
            cc = (char)buf.get();
         }
      } catch(BufferUnderflowException ex) {}
      return fname.toString();
   }

   /**
    * Like getToken, but also stops at the end of the line; the line end is left in the buffer and
    * a trailing carriage return is dropped.
    */
   private static String getField(ByteBuffer buf, char delim) {
      StringBuffer field = new StringBuffer();
      while(buf.hasRemaining()) {
         char cc = (char)buf.get();
         if(cc == '\n') {
            buf.position(buf.position()-1);
            break;
         }
         if(cc == delim) break;
         field.append(cc);
      }
      if(field.length() > 0 && field.charAt(field.length()-1) == '\r') field.setLength(field.length()-1);
      return field.toString();
   }

   /**
    * Consumes bytes up to and including the first key; if key never appears, the buffer is left
    * exhausted and the underflow is swallowed, which ends callers' hasRemaining loops.
    */
   static void skipPast(ByteBuffer buf, char key) {
      try {
         char cc = (char)buf.get();
         while(cc != key) {
            cc = (char)buf.get();
         }
      } catch(BufferUnderflowException ex) {}
   }
}
