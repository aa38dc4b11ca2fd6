package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Image;
import java.awt.Panel;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.javascript.JSObject;

public class ObjectSelectorTree extends Panel implements Runnable {
  // custom images
  boolean noIconForLeaf;
  boolean noIconForFolder;

  char sortOpt = 'a';

  boolean alwaysGetSubItem = false;
    // if true, a dynamic container also lists the sub-items already known for it.
  boolean CHECK_BOX = false;
  boolean IMAGE_PARM = false;
  Image   openedBranchImage = null;
  Image   closedBranchImage = null;
  Image   openedHandleImage = null;
  Image   closedHandleImage = null;
  Image   leafImage = null;
  Hashtable  customImgTypesWhenClosed = new Hashtable();

  // wtree related fields
  private  Vector doc = XmlUtil.xCreate();
  private boolean initialized = false;
  private boolean scriptSupport = false;
  private Image buf;
  private String m_ServletURL;
  private Vector disableNodes = new Vector();

  class csvEntry {
     String key;
     String name;
     String parentKey;
     String type;
     char state;
     int more;
     // 0 means the entry is shown but disabled.
     int enabled;
     boolean isContainer;

     public csvEntry() {}

     // children: Vector of csvEntrys
     Vector children = null;
     // If custom field exists, it is stored in hashtable
     Hashtable fields  = null;
     csvEntry next = null;
  }

  private Applet containerApplet = null;
  //
  // end of the wtree related fields

  static String TreeRootKey = "root";

  /**
   * Fetches entries from the servlet with command=getentries. Lines are joined with no separator,
   * so an entry split across lines is rejoined, but line breaks between entries are lost. Any
   * failure is only logged and leaves the current tree as it is.
   */
  public void buildTreeFromServEntries(String servlet) {

    System.out.println("buildTreeFromServEntries " + servlet);

    String path = servlet + "?command=getentries";

    try {
      URL url = new URL(path);

      URLConnection conn = url.openConnection();
      conn.setUseCaches(false);
      conn.setDefaultUseCaches(false);
      conn.setRequestProperty("Content-Type", "java-internal/");
      BufferedReader rdr = new BufferedReader(new
                          InputStreamReader(conn.getInputStream()));
      StringBuffer buf = new StringBuffer();
      String s;

      while ((s = rdr.readLine()) != null) {
        buf.append(s);
      }

      String result = buf.toString();

      if (result != null)
         buildTreeFromCsvEntries(result);

      rdr.close();

    }
    catch (Exception ex) {
      System.out.println("buildTreeFromServEntries Can't access " + path);
    }

  }
  /**
   * Rebuilds the tree from caret-separated entries. The document is replaced only when at least
   * one entry parsed and produced XML. If loading fails, doc is left as an empty flextree. The
   * scratch tables are cleared at the end whatever the outcome.
   */
  public void buildTreeFromCsvEntries(String entries) {

    Hashtable csvEntries = new Hashtable();
    Vector[] topLevelNodes = {new Vector(), new Vector(), new Vector()};

    csvEntry  first = parseCsvEntry(entries, csvEntries, topLevelNodes,
                        TreeRootKey);

    linkCsvEntries(csvEntries, TreeRootKey, first);

    if (csvEntries.size() > 0) {
      String entryXml = csvEntriesToXml(csvEntries, topLevelNodes, TreeRootKey);

      if ((entryXml != null) && (entryXml.length() > 0)) {
        try {
          // doc is recreated and given a fresh flextree before load, so the XML at "#/1" goes into
          // an empty tree and not the previous one.
          this.doc = XmlUtil.xCreate();

          Vector tree = XmlUtil.xCreate("flextree");
          XmlUtil.xBind(doc, tree);
          load("#/1", entryXml);
        }
        catch (Exception ex) {

        }

      }

    }

    csvEntries.clear();
    topLevelNodes[0].removeAllElements();
    topLevelNodes[1].removeAllElements();
    topLevelNodes[2].removeAllElements();

  }

  /**
   * Input is "name|value" pairs separated by '^'. A value starting with "http:" is loaded by
   * absolute URL, but that image is never assigned to any slot, so it has no effect. Other values
   * resolve against the current URL. The value "empty" turns off the leaf or folder icon.
   */
  public void setupImages(String data) {

    StringTokenizer toks = new StringTokenizer(data, "^");
    IMAGE_PARM = true;

    while (toks.hasMoreTokens()) {
        String imgvalue = "";
        try {
          String str = toks.nextToken().trim();
          if(str.equals(""))continue;
          StringTokenizer toks2 = new StringTokenizer(str, "|");
            if(toks2.countTokens() >= 2){
              String name = (toks2.nextToken()).trim();
              imgvalue = (toks2.nextToken()).trim();
                Image img = null;
                if(imgvalue.startsWith("http:")){
                  img = containerApplet.getImage(new URL(imgvalue));
                }else if(!imgvalue.equals("empty")){
                  img = containerApplet.getImage(new URL(getCurrentURL(),imgvalue));
                  if(img != null){
                    if(name.equals("closeddocument")) leafImage = img;
                      else if(name.equals("closedfolder")) closedBranchImage = img;
                      else if(name.equals("openedfolder")) openedBranchImage = img;
                      else if(name.equals("contractedexpander")) closedHandleImage = img;
                      else if(name.equals("expandedexpander")) openedHandleImage = img;
                      else customImgTypesWhenClosed.put(name, img);
                  }
                  else System.out.println("Can't get image " + imgvalue);
                }else{
                  System.out.println("No icon for " + name);
                    // no icon, for a leaf or a folder based on its type.
                  if(name.equals("closeddocument")) noIconForLeaf = true;
                      else if (name.equals("closedfolder") || name.equals("openedfolder")) noIconForFolder = true;
                }
          }
        }catch( MalformedURLException ex1 ) {
            System.out.println("Can't get image URL " + imgvalue);
        }
        catch( Exception ex2 ) {
            ex2.printStackTrace();
        }

    }

  }

  /**
   * Replaces only the first "#key#" and the first "#label#" in cmd with quoted, escaped values. A
   * placeholder at position 0 is not replaced, because the check is i > 0.
   */
  private void execOnClick(Vector node, String cmd){
    if (scriptSupport) {
        String js = cmd;
        String js2 = "";
        try {
            String key = escapeJsString(getKey(node));
            String label = escapeJsString(getLabel(node));
            JSObject win = JSObject.getWindow(containerApplet);

            int i = js.indexOf("#key#");
            if (i> 0) {
                js = cmd.substring(0, i) + "'" + key + "'" + cmd.substring(i + "#key#".length());
            }
            i = js.indexOf("#label#");
            if (i> 0) {
                js = js.substring(0, i) + "'" + label + "'" + js.substring(i + "#label#".length());
            }
            js2 = userFieldInText(node, js);
            if(js2!= null){
               win.eval(js2);
            }
        }catch (Exception e) {
          e.printStackTrace();
          error("execOnClick(): " + js2, e);
        }
      }
  }

  // Escapes a value placed inside a single-quoted JavaScript string.
  private static String escapeJsString(String s) {
      if (s == null) return null;
      StringBuffer sb = new StringBuffer();
      for (int i = 0; i < s.length(); i++) {
          char c = s.charAt(i);
          if (c == '\\' || c == '\'' || c == '"') sb.append('\\').append(c);
          else if (c == '\n') sb.append("\\n");
          else if (c == '\r') sb.append("\\r");
          else sb.append(c);
      }
      return sb.toString();
  }

  /**
   * Source priority is xmlfile, then xmlsource, then inline xml. If a file fetch fails, the inline
   * xml is still parsed. When no source gives XML, an empty flextree is bound. Any other failure
   * resets doc to an empty flextree.
   */
  void readDataFromXml(String xmlfile, String xmlsource, String xml){
     // Initialize this widget with information from any XML fragment
     // we have been passed.  This can be either a URL of the file, a servlet
     // or an actual XML fragment as input.

      try {

        if (xmlfile != null) {
             // If there is a reference to a file of XML, fetch that
             BufferedInputStream is = null;
            try {
               URL url = new URL(getCurrentURL(), xmlfile);
               is = new BufferedInputStream( url.openStream());
               xml = new String( read( is ) );
            }
            catch( Exception e ) {
               e.printStackTrace();
               error("ObjectSelectorTree: could not read xml file.", e);
            }
            finally {
               if( is!=null ) { is.close(); }
            }
        } else if (xmlsource != null) {
          String servletInput = containerApplet.getParameter("servletinput");
          // getting the servlet parameters if they exist.
          if(servletInput == null){
             xml = executeServletConnection(xmlsource);
          }else{
            xml = executeServletConnection(xmlsource, servletInput);
          }
        }
        if ( xml != null){
        XmlUtil.xFromXML(this.doc, xml, 0);
        }

        if (xml == null && xmlsource == null) {

          Vector tree = XmlUtil.xCreate("flextree");
          XmlUtil.xBind(this.doc, tree);
        }

      } catch (Exception e) {
          //if there are any exceptions, reset the doc vector to a clean
            // initialization, then report the error.
          try {
            this.doc  = XmlUtil.xCreate();

            Vector tree = XmlUtil.xCreate("flextree");
            XmlUtil.xBind(this.doc, tree);

        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
        error("ObjectSelectorTree: initialization error, could not process xml parameter.", e);
        }
  }
  private boolean m_DisableLink = true;
private String objectSelectorCommandName = "os";
private String objectSelectorCommandValue = "retrieve";
private boolean executed = false;
private boolean m_debug = false;
  private static final int SCROLL_WIDTH = 16;
  /**
   * Sends an empty POST to theServletURL + servletInput and returns the reply. If the request
   * fails, it returns "<flextree></flextree>". A disablelink parameter that is missing or "false"
   * clears m_DisableLink; any other value leaves it as it was.
   */
  private String executeServletConnection(String theServletURL, String servletInput){
    if(m_debug){
    System.out.println("<<<<<<<<<<<<<<<<<<<WIDGET TREE>>>>>>>>>>>>>>>>>>>>>>>");
    System.out.println("servleturlPARAM=" + theServletURL);
    System.out.println("servletInputPARAM=" + servletInput);
    }
    m_ServletURL = theServletURL;
    String disablelink = containerApplet.getParameter("disablelink");
    if( disablelink == null){
	    m_DisableLink = false;
    }else if(disablelink.equalsIgnoreCase("false")){
    	    m_DisableLink = false;
    }
  String theServletXMLString = new String("<flextree></flextree>");
  try{
          String combinedURL = theServletURL + servletInput;
          URL servletURL = new URL(combinedURL);
        if(m_debug){
          System.out.println("[executeServletConnection METHOD]: initialized=" + initialized);
          System.out.println("ServletURL=" + servletURL.toString());
          System.out.println("ServletURL to external form=" + servletURL.toExternalForm());
        }
        URLConnection con = servletURL.openConnection();
          con.setDoInput(true);
          con.setDoOutput(true);
          con.setUseCaches(false);
          DataOutputStream out = new DataOutputStream(con.getOutputStream());
          out.flush();
          out.close();
          //this will call the servlet.
          BufferedInputStream bis = new BufferedInputStream(con.getInputStream());
          if(m_debug) {System.out.println("BufferedInputStream available=" + bis.available());}
          InputStreamReader isr = new InputStreamReader(bis);
          while(!isr.ready() ) { System.out.println("InputStreamReader not ready"); }
          BufferedReader in=new BufferedReader(isr);
          while(!in.ready()){ System.out.println("bufferedReader not ready"); }
          // The reply size is taken from available(), so only the bytes already buffered are read.
          // A single read may also return fewer characters than the array holds.
          char[] charInfo = new char[bis.available()];
          int charSize =  in.read(charInfo);
        if(m_debug){
          System.out.println("CHARINFO int=" + charSize);
        }
          theServletXMLString = new String(charInfo);
          executed = true;
          con = null;

        if(m_debug){
          System.out.println("string length=" + theServletXMLString.length());
          System.out.println("The returned string:");
          System.out.println("_______________________");
          System.out.println(theServletXMLString);
          System.out.println("_______________________");
        }
          return theServletXMLString;
  } catch (Exception e){
    System.out.println("Exception");
          e.printStackTrace();
  }
  return theServletXMLString;
}
  /**
   * This is the same request as the two-argument form, with the query fixed to
   * command=os&value=retrieve.
   */
  private String executeServletConnection(String theServletURL){
    m_ServletURL = theServletURL;
    String disablelink = containerApplet.getParameter("disablelink");
    if( disablelink == null){
	    m_DisableLink = false;
    }else if(disablelink.equalsIgnoreCase("false")){
    	    m_DisableLink = false;
    }
  String theServletXMLString = new String("<flextree></flextree>");
  try{
          String servletInput = new String("?command=" + objectSelectorCommandName + "&"
					  +"value=" + objectSelectorCommandValue );
          URL servletURL = new URL(theServletURL + servletInput);
        if(m_debug){
          System.out.println("[executeServletConnection METHOD]: initialized=" + initialized);
          System.out.println("ServletURL=" + servletURL.toString());
          System.out.println("ServletURL to external form=" + servletURL.toExternalForm());
        }
        URLConnection con = servletURL.openConnection();
          con.setDoInput(true);
          con.setDoOutput(true);
          con.setUseCaches(false);
          DataOutputStream out = new DataOutputStream(con.getOutputStream());
          out.flush();
          out.close();
          //this will call the servlet.
          if(m_debug) {System.out.println("_________buffer stuff");}
          BufferedInputStream bis = new BufferedInputStream(con.getInputStream());
          if(m_debug) {System.out.println("BufferedInputStream available=" + bis.available());}
          InputStreamReader isr = new InputStreamReader(bis);
          while(!isr.ready() ) { System.out.println("InputStreamReader not ready"); }
          BufferedReader in=new BufferedReader(isr);
          while(!in.ready()){ System.out.println("bufferedReader not ready"); }
          char[] charInfo = new char[bis.available()];
          int charSize =  in.read(charInfo);
        if(m_debug){
          System.out.println("CHARINFO int=" + charSize);
        }
          theServletXMLString = new String(charInfo);
          executed = true;
          con = null;

        if(m_debug){
          System.out.println("string length=" + theServletXMLString.length());
          System.out.println("The returned string:");
          System.out.println("_______________________");
          System.out.println(theServletXMLString);
          System.out.println("_______________________");
        }
          return theServletXMLString;
  } catch (Exception e){
    System.out.println("Exception");
          e.printStackTrace();
		}
	return theServletXMLString;
}
  /**
   * Parses entries of the form "^key|name|parentKey|type|state|more|enabled[|field=value...]"
   * repeated, and returns the first entry parsed. Each entry is linked to the one before it
   * through next, which forms the chain that linkCsvEntries walks. Entries are also put into
   * csvEntries by key, and root children go into topLevelNodes: index 0 holds containers and 1
   * holds leaves for sorts "a" and "d", while 2 holds every root child in input order for sort
   * "n". On the first malformed entry it stops and returns what it has so far, so callers get a
   * partial tree and not an error.
   */
  private csvEntry parseCsvEntry(String data, Hashtable csvEntries, Vector[] topLevelNodes, String rootKey) {

    boolean moreEntry = true;
    csvEntry firstEntry = null;

    if (data == null) {
        return firstEntry;
    }
    if (data.length() < 1) {
        return firstEntry;
    }

    int  si = 0;
    int  ei = 0;

    csvEntry prevEntry = null;

    while (moreEntry) {
       // Every entry must begin with '^'. Data with leading text, or an empty string between two
       // carets, ends the parse at that point.
       if (data.charAt(si) != '^') {
          System.out.println("Bad entry in parseCsvEntry\n" + data);
          return firstEntry;
       }
       try {
          String  str;
          // Searching from si+1 skips the caret of the current entry. A result of -1 means this is
          // the last entry, and the rest of the data is taken as its body.
          int next = data.indexOf("^", si+1);

          if (next >=1 ) {
            str = data.substring(si+1, next);
            ei = next;
          } else {
            str = data.substring(si+1);
            moreEntry = false;
          }
          StringTokenizer toks = new StringTokenizer(str.trim(), "|");

          // at least there are seven common fields
          if (toks.countTokens() < 7) {
            System.out.println("Bad entry data " + str);
            return firstEntry;
          }

          csvEntry  entry = new csvEntry();

          // firstEntry is set before parsing the fields are known to succeed. If a later field
          // fails, the returned chain still begins with this partly filled entry.
          if (firstEntry == null) firstEntry = entry;


          entry.key = toks.nextToken();
          entry.name = toks.nextToken();
          entry.parentKey = toks.nextToken();
          entry.type = toks.nextToken();

           if (entry.type.equals("c") || entry.type.startsWith("c!")) {
               entry.isContainer = true;
             } else {
               entry.isContainer = false;
             }

          // Only the first character of the state token is kept; 'o' later marks a container as
          // opened.
          entry.state = (toks.nextToken()).charAt(0);
          entry.more = Integer.parseInt(toks.nextToken());
          entry.enabled = Integer.parseInt(toks.nextToken());
          // The key is recorded here no matter whether the rest of the entry parses.
          if(entry.enabled == 0)
             disableNodes.addElement(entry.key);

          if (toks.hasMoreTokens()) {

          Hashtable  customfields = new Hashtable();

            while(toks.hasMoreTokens()) {
              String  cfield = toks.nextToken();
              try {
                 // A field with no '=' gives ind = -1, so substring throws. Only that one field is
                 // skipped, not the entry. With "a=b=c" the name is "a" and the value is "b=c".
                 int ind = cfield.indexOf( "=" );
                 String cname = cfield.substring(0, ind );
                 String cvalue = cfield.substring(ind+1);
                 customfields.put(cname, cvalue);
              }
              catch (Exception ex) {
                 System.out.println("Bad custom field " + cfield);
              }
            }

            if (customfields.size() > 0)
                entry.fields = customfields;

          }

          if (prevEntry != null) {
            prevEntry.next = entry;
          }
          // If a key appears twice, the later entry replaces the earlier one in the table. Both
          // stay in the next chain, so both can still be attached to a parent.
          csvEntries.put(entry.key, entry);
          if (entry.parentKey.equals(rootKey)) {
            boolean added = false;
            int topIndex = 0;
            if (!entry.isContainer)
               topIndex = 1;
            // Sort "a" inserts the entry before the first name greater than its own, and "d"
            // before the first smaller name. Equal names keep their arrival order, so both sorts
            // are stable insertion sorts. With any other sortOpt, root entries are left out of
            // every list.
            if(sortOpt == "n".charAt(0)){
              topLevelNodes[2].addElement(entry);
            }
            else if (sortOpt == "a".charAt(0)) {
              for (int i = 0; i < topLevelNodes[topIndex].size(); i++) {
                csvEntry v = (csvEntry)topLevelNodes[topIndex].elementAt(i);
                if (( v.name).compareTo(entry.name) > 0) {
                    topLevelNodes[topIndex].insertElementAt(entry, i);
                    added = true;
                    break;
                }
              }
              if (!added)  topLevelNodes[topIndex].addElement(entry);

            } else if (sortOpt == "d".charAt(0)){
              for (int i = 0; i < topLevelNodes[topIndex].size(); i++) {
                csvEntry v = (csvEntry)topLevelNodes[topIndex].elementAt(i);
                if (( v.name).compareTo(entry.name) < 0) {
                    topLevelNodes[topIndex].insertElementAt(entry, i);
                    added = true;
                    break;
                }
              }
              if (!added)  topLevelNodes[topIndex].addElement(entry);
            }
          }
          // si moves only when more entries follow. After the last entry the loop ends because
          // moreEntry is false.
          if (moreEntry) {
            si = ei;
            prevEntry = entry;
          }
       }
       catch (Exception ex) {
           moreEntry = false;
           ex.printStackTrace();
           return firstEntry;
       }

    }

    return firstEntry;

  }
  /**
   * Walks the next chain and hangs each non-root entry under its parent, sorted the same way as
   * the root lists. An entry whose parent key is missing is dropped from the tree without notice.
   * Every sortOpt other than "n" and "a" is treated as descending.
   */
  private void linkCsvEntries(Hashtable csvEntries, String rootKey, csvEntry firstEntry) {

    csvEntry  entry = firstEntry;

    while (entry != null) {
       if (entry.parentKey.equals(rootKey)) {
          entry = entry.next;
          continue;
       }
       csvEntry parent = (csvEntry)csvEntries.get(entry.parentKey);
       if (parent != null) {
         if (parent.children == null) parent.children = new Vector();
         // iff "n"
         if(sortOpt == "n".charAt(0)){
           parent.children.addElement(entry);
         } else  { // iff "a" or "d"
           if (sortOpt == "a".charAt(0)) {
             boolean added = false;
             for (int i = 0; i <  parent.children.size(); i++) {
               csvEntry e = (csvEntry)parent.children.elementAt(i);
               if (( e.name).compareTo(entry.name) > 0) {
                 parent.children.insertElementAt(entry, i);
                 added = true;
                 break;
               }
             }
             if (!added)  parent.children.addElement(entry);
           } else { //  d
             boolean added = false;
             for (int i = 0; i <  parent.children.size(); i++) {
               csvEntry e = (csvEntry)parent.children.elementAt(i);
               if (( e.name).compareTo(entry.name) < 0) {
                 parent.children.insertElementAt(entry, i);
                 added = true;
                 break;
               }
             }
             if (!added)  parent.children.addElement(entry);
           }
         }
       }

       entry = entry.next;
    }
  }
  private void fieldToXml(csvEntry entry, StringBuffer buf) {

      buf.append("\n<hasfield>\n");

      Enumeration e =  entry.fields.keys();

      while (e.hasMoreElements()) {
        String fName = (String)e.nextElement();
        String fValue = (String)entry.fields.get(fName);
        buf.append("<" + fName + ">" + fValue + "</" + fName + ">\n");
      }

      buf.append("</hasfield>\n");

  }
  /**
   * Containers become <b> and leaves become <l>. Key, name and field values are written without
   * XML escaping, so the entry data must not contain markup characters. A type prefixed "c!" or
   * "n!" gives the text after the prefix as <type>.
   */
  private void entryToXml(csvEntry entry, StringBuffer buf) {
      if (entry.isContainer) {
        buf.append("<b>" + "<key>" + entry.key + "</key>\n");
        buf.append("<lt>" + entry.name + "</lt>\n");
        if( entry.enabled == 0 )
            buf.append("<disable/>\n");
        if (entry.type.startsWith("c!"))
            buf.append("<type>" + entry.type.substring(2) + "</type>\n");
        if (entry.state == 'o')
            buf.append("<hasstate>"+"<opened/>"+"</hasstate>\n");
        if (entry.fields != null)
            fieldToXml(entry, buf);
        // With alwaysGetSubItem set, a dynamic container (more > 0) is marked for fetching and
        // also lists the children already known. Without it, a dynamic container lists none, and
        // its children are only shown once fetched.
        if (alwaysGetSubItem){
          // if dynamic node, use getEntries to get all sub-items.
          if( entry.more > 0)
             buf.append("<isdynamic/><getentries/>");
          // if there are known sub-items, list them as well.
          if (entry.children != null && entry.children.size() > 0) {
             buf.append("<has>");
             for (int i = 0; i < entry.children.size(); i++) {
               entryToXml((csvEntry)entry.children.elementAt(i), buf);
             }
             buf.append("</has>");
           }
        } else {
          // a dynamic node lists no known sub-items.
          if( entry.more > 0)
             buf.append("<isdynamic/><getentries/>");
          else if (entry.children != null && entry.children.size() > 0) {
             buf.append("<has>");
             for (int i = 0; i < entry.children.size(); i++) {
               entryToXml((csvEntry)entry.children.elementAt(i), buf);
             }
            buf.append("</has>");
          }
        }
        buf.append("</b>\n");

      } else {
         buf.append("<l>" + "<key>" + entry.key + "</key>\n");
         buf.append("<lt>" + entry.name + "</lt>\n");
         if (entry.type.startsWith("n!"))
            buf.append("<type>" + entry.type.substring(2) + "</type>\n");
         if(entry.enabled == 0)
            buf.append("<disable/>\n");
         if (entry.fields != null)
            fieldToXml(entry, buf);
         buf.append("</l>\n");
      }

  }

  /**
   * Writes the top-level lists as XML. For sort "n" only list 2 is used. For other sorts
   * containers are written before leaves, so folders come first at the root.
   */
  private String csvEntriesToXml(Hashtable csvEntries, Vector[] topLevelNodes, String parentKey) {

      StringBuffer  buf = new StringBuffer();

      // if root, the entries are wrapped in <flextree>
      if (TreeRootKey.equals(parentKey)) {
        buf.append("<flextree>\n");
        // The checkbox element is written only when the checkbox parameter is present and
        // CHECK_BOX is set.
        if( checkboxParm()){
           if(CHECK_BOX)
              buf.append("<hascheckbox><all/></hascheckbox>\n");
        }
      }
      buf.append("<has>\n");

       if(sortOpt == "n".charAt(0)){
           Enumeration entries = topLevelNodes[2].elements();
           while (entries.hasMoreElements()) {
               entryToXml( (csvEntry)entries.nextElement(), buf);
           }
       } else {
         Enumeration entries = topLevelNodes[0].elements();
         while (entries.hasMoreElements()) {
             entryToXml( (csvEntry)entries.nextElement(), buf);
         }

         entries = topLevelNodes[1].elements();
         while (entries.hasMoreElements()) {
             entryToXml( (csvEntry)entries.nextElement(), buf);
         }
       }
         buf.append("</has>");
        if (TreeRootKey.equals(parentKey)) {
            buf.append("</flextree>");
        }
 	    return buf.toString();
  }

  static final private Color SCROLL_COLOR = new Color(0xd4d0c8);
  static final private Color SCROLL_COLOR2 = new Color(0xd4d0c8).darker();

  private Thread scrollThread;
  private Vector visibleNodes = new Vector();
}
