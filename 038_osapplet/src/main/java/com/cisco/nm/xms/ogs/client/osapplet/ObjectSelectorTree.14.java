/*
 * Builds and refreshes a tree panel for an applet from two kinds of input. One is XML, read from a
 * file next to the page, from a servlet response or from text passed in. The other is a string of
 * '^'-led entries with '|'-separated fields, fetched from a servlet or passed in. parseCsvEntry
 * turns entry strings into csvEntry records, keyed in a table, and sorts the direct children of a
 * requested parent into two lists; the result is converted to XML text and parsed into the shared
 * doc vector, either replacing the whole tree or one branch's "has" child. setupImages,
 * readDataFromXml and the servlet readers call methods on containerApplet, so it must be non-null
 * before they run.
 */
package com.cisco.nm.xms.ogs.client.osapplet;

import java.applet.Applet;
import java.awt.Image;
import java.awt.Panel;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import netscape.javascript.JSObject;

public class ObjectSelectorTree extends Panel implements Runnable
{
    /**
     * Order used when children are added to the node lists: 'n' keeps arrival order, 'a' sorts
     * ascending by name, 'd' descending; any other value leaves the lists empty, because
     * parseCsvEntry has no branch for it.
     */
    char sortOpt = 'a';

    /**
     * Set to true by setupImages as soon as getImage returns a non-null image for any entry.
     */
    boolean IMAGE_PARM = false;
    Image openedBranchImage;
    Image closedBranchImage;
    Image openedHandleImage;
    Image closedHandleImage;
    Image leafImage;

    /**
     * Images for entry types other than the five known names, keyed by the exact type text given
     * to setupImages.
     */
    Hashtable customImgTypesWhenClosed = new Hashtable();

    /**
     * Pointer expressions for XmlUtil.xLookup: the first selects a node's "has" child, the second
     * everything under that child.
     */
    private static final Vector pHas = XmlUtil.initPointer("#xpointer(has)");
    private static final Vector pNodes = XmlUtil.initPointer("#xpointer(has/*)");

    /**
     * Root of the tree document; buildTreeFromCsvEntries replaces it, and readDataFromXml resets
     * it after a failed read.
     */
    private Vector doc = XmlUtil.xCreate();


     private boolean initialized = false;
     /**
      * execOnClick runs no script unless this is true.
      */
     private boolean scriptSupport = false;
     private String m_ServletURL;
     /**
      * Starts true; each servlet reader sets it to false when the "disablelink" applet parameter
      * is missing or equals "false" in any case, and leaves it unchanged otherwise.
      */
     private boolean m_DisableLink = true;

     /**
      * Command name and value put into the query string by the one-argument
      * executeServletConnection.
      */
     private String objectSelectorCommandName = "os";
     private String objectSelectorCommandValue = "retrieve";
     
    //attribute identifies if the servlet is executed or not
    private boolean executed = false;
    private boolean m_debug = false;
    /**
     * Keys of parsed entries whose enabled field is 0; parseCsvEntry only ever appends to it.
     */
    private Vector disableNodes = new Vector();
    private Applet containerApplet;

    /**
     * One parsed entry; the fields arrive in the order key|name|parentKey|type|state|more|enabled,
     * followed by optional name=value pairs that end up in fields, and next links the entries in
     * input order.
     */
    class csvEntry  {
      String key;
      String name;
      String parentKey;
      String type;
      char state;
      int more;
      int enabled;
      boolean isContainer;
      Vector children;
      Hashtable fields;
      csvEntry next;

      public csvEntry() {}
    }

    /**
     * Parent key that marks top-level entries when the whole tree is built.
     */
    static String TreeRootKey = "root";
    /**
     * Rebuilds one branch: only entries whose parent key equals the branch's key become its
     * children, and the XML made from them fills a new "has" child. If cBranchChecked returns 4
     * for the branch, the new children go to grayOutCheckParent. Exceptions are printed and the
     * branch keeps whatever state it had reached.
     */
    private void buildSubTreeFromCsvEntries(Vector branch, String csvent) {

      try {

      Hashtable hashOfCsvEntries = new Hashtable();
      // Slot 0 collects container entries, slot 1 all other entries; both hold only direct
      // children of the given key.
      Vector[] csvNodeList = new Vector[2];
      csvNodeList[0] = new Vector();
      csvNodeList[1] = new Vector();
      
      csvEntry anEntry = parseCsvEntry(csvent, hashOfCsvEntries, csvNodeList, getKey(branch));
      linkCsvEntries(hashOfCsvEntries, getKey(branch), anEntry);
      if (hashOfCsvEntries.size() > 0) {
        String str = csvEntriesToXml(hashOfCsvEntries, csvNodeList, getKey(branch));
        if (str != null && str.length() > 0) {
          try {
            // Any previous "has" child is unbound before a new one is bound, so the branch takes
            // the parsed children in its place.
            Vector container = XmlUtil.xLookup(branch, pHas);
            if (container != null) {
              XmlUtil.xUnbind(container);
            }
            int no = 0;
            container = XmlUtil.xCreate("has");
            XmlUtil.xBind(branch, container);
            XmlUtil.xFromXML(container, str, no);
            if (cBranchChecked(branch) == 4) {
              Vector kids = XmlUtil.xLookup(branch, pNodes);
              if (kids != null) {
                grayOutCheckParent(kids);
              }
            }
  
          }
          catch (Exception ex) {
             ex.printStackTrace();
          }
        }
      }
      
      // The table and lists are local, so clearing them here only drops their references.
      hashOfCsvEntries.clear();
      csvNodeList[0].removeAllElements();
      csvNodeList[1].removeAllElements();

    }
    catch (Exception ex) {
      ex.printStackTrace();

      }

    }

    public void buildTreeFromServEntries(String servletUrl) {
      System.out.println("buildTreeFromServEntries " + servletUrl);
      String servletParamsLookup = "?command=getentries";
      // String.valueOf turns a null servletUrl into the text "null" rather than throwing.
      String finalURL = new StringBuffer(String.valueOf(servletUrl)).append(servletParamsLookup).toString();
      try {
        URL url = new URL(finalURL); 
			  URLConnection connection = url.openConnection();
		    connection.setUseCaches(false);
		    connection.setDefaultUseCaches(false);
		    connection.setRequestProperty ("Content-Type","java-internal/");
		   	BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        try {
        StringBuffer sb = new StringBuffer();
        String inputLine;
        while ((inputLine = br.readLine()) != null) 
          sb.append(inputLine);
        String csvEntry = sb.toString();
        if (csvEntry != null)
          buildTreeFromCsvEntries(csvEntry);
        } finally {
        br.close();
        }
      }
      catch(Exception ex) {
        System.out.println("buildTreeFromServEntries Can't access " + finalURL);
      }
    }
        
    /**
     * Builds the whole tree, with "root" as the parent key of top-level entries. When the entries
     * give non-empty XML, doc is replaced by a fresh document holding a "flextree" element, and
     * the XML is handed to load with the id "#/1". If no entries parse, doc is left as it was, and
     * exceptions during the build are dropped silently.
     */
    public void buildTreeFromCsvEntries(String csvent) {

      
      Hashtable hashOfCsvEntries = new Hashtable();
      Vector[] csvNodeList = new Vector[2];
      csvNodeList[0] = new Vector();
      csvNodeList[1] = new Vector();
      
      csvEntry anEntry = parseCsvEntry(csvent, hashOfCsvEntries, csvNodeList, TreeRootKey);
      linkCsvEntries(hashOfCsvEntries, TreeRootKey, anEntry);
      if (hashOfCsvEntries.size() > 0) {
        String str = csvEntriesToXml(hashOfCsvEntries, csvNodeList, TreeRootKey);
        if (str != null && str.length() > 0) {
          try {
            doc = XmlUtil.xCreate();
            Vector container = XmlUtil.xCreate("flextree");
            XmlUtil.xBind(doc, container);
            // parse xml and build Tree
            String id = "#/1";
            load(id, str);
          }
          catch (Exception ex) {
          }
        }
      }
      
      hashOfCsvEntries.clear();
      csvNodeList[0].removeAllElements();
      csvNodeList[1].removeAllElements();
    }

    /**
     * Loads the images given as "^type|url" entries; unknown types are kept as custom images.
     */
    public void setupImages(String imgType)
    {
      StringTokenizer st = new StringTokenizer(imgType, String.valueOf('^'));
      String url = "";
      while (st.hasMoreTokens()) {
        try {
          String strToken = st.nextToken().trim();
          // Empty tokens come from blank text between two '^' signs.
          if (strToken.equals("")) 
            continue;
          StringTokenizer elemImgTok = new StringTokenizer(strToken, "|");
          // Tokens without both a type and a URL are skipped.
          if (elemImgTok.countTokens() < 2) 
            continue;
          String imgElement = elemImgTok.nextToken().trim(); //ElementType
          url = elemImgTok.nextToken().trim(); //ImageURL
          System.out.println("Image type " + imgElement + " -> " + url);
          Image imgLoadedSuccess = null;
          if (url.startsWith("http:")) {
             imgLoadedSuccess = containerApplet.getImage(new URL(url)); 
          }
          else
             imgLoadedSuccess = containerApplet.getImage(new URL(containerApplet.getDocumentBase(), url));
          if (imgLoadedSuccess == null) {
            System.out.println("Can't get image " + url);
          }
          else {
            IMAGE_PARM = true;
            if (imgElement.equals("closeddocument")) leafImage = imgLoadedSuccess;
            else if (imgElement.equals("closedfolder")) closedBranchImage = imgLoadedSuccess;
            else if (imgElement.equals("openedfolder")) openedBranchImage = imgLoadedSuccess;
            else if (imgElement.equals("contractedexpander")) closedHandleImage = imgLoadedSuccess;
            else if (imgElement.equals("expandedexpander")) openedHandleImage = imgLoadedSuccess;
            else customImgTypesWhenClosed.put(imgElement, imgLoadedSuccess);

          }
        } catch (MalformedURLException ex) {
            System.out.println("Can't get image URL " + url);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
      }
    }

    /**
     * Evaluates the given script in the browser window after replacing
     * #key#, #label# and the user fields with the node's values.
     */
    private void execOnClick(Vector d, String json)
    {
        // The first "#key#" and the first "#label#" are replaced by the node's quoted values;
        // userFieldInText then fills the user fields. For example, "show(#key#)" with key a'b
        // becomes "show('a\'b')".
        if (scriptSupport) {
          String command = json;
          String script = "";
          try {
            // quotes and backslashes are escaped so the values stay inside the script's string literals
            String key = String.valueOf(getKey(d)).replace("\\", "\\\\").replace("'", "\\'");
            String label = String.valueOf(getLabel(d)).replace("\\", "\\\\").replace("'", "\\'");
            JSObject window = JSObject.getWindow (containerApplet);
            int keyIdx = command.indexOf("#key#");
            if (keyIdx > 0) {
              command = json.substring(0, keyIdx) + "'" + key + "'" + json.substring(keyIdx + "#key#".length());
            }
            int labelIdx = command.indexOf("#label#");
            if (labelIdx > 0) {
              command = command.substring(0, labelIdx) + "'" + label + "'" + command.substring(labelIdx + "#label#".length());
            }
            script = userFieldInText(d, command);
            // A null result from userFieldInText cancels the call without running any script.
            if (script == null) return;
            window.eval (script);
          }
          catch (Exception exception) {
            exception.printStackTrace();
            // script is still empty if the failure came before substitution finished.
            error("execOnClick(): " + script, exception);
          }
        }
    }

    /**
     * Reads the tree document from an xml file, from the servlet, or from the given xml text.
     */
    void readDataFromXml(String xmlurl, String  servleturlPARAM, String servleturlINPUT)
    {
        // Sources are tried in order: xmlurl, resolved against the document base; then the
        // servlet, where the "servletinput" parameter picks the two-argument reader; otherwise the
        // text in servleturlINPUT is used. The result is parsed into the existing doc. Any
        // exception resets doc to an empty "flextree" document and reports the error.
        try {
         String var = servleturlINPUT;
         if(xmlurl != null) {
         FilterInputStream in = null;
         try {
            URL url = new URL(containerApplet.getDocumentBase(), xmlurl);
            in = new BufferedInputStream( url.openStream() );
            // read consumes the stream, which the finally block closes even when reading fails.
            char data[] = read(in);
            var = new String(data);
             }
        finally {
            if(in != null)
                in.close();
            }
          }
        else if(servleturlPARAM != null) {
            String servletInput = containerApplet.getParameter("servletinput");            
            // Without a "servletinput" parameter, the fixed command query is used.
            if (servletInput == null)
            var = executeServletConnection(servleturlPARAM);
            else
            var  = executeServletConnection(servleturlPARAM, servletInput);
            }
            
        if (var != null) {
        XmlUtil.xFromXML(doc, var, 0); //that is where the processing happens
        }
        //-----no data at all: show an empty tree-----------------------------------------
        if ( (var == null) && (servleturlPARAM == null)) {
              Vector container = XmlUtil.xCreate("flextree");
              XmlUtil.xBind(doc, container);
            }
        }
        catch(Exception exception) {
            try {
            doc = XmlUtil.xCreate();
            Vector container = XmlUtil.xCreate("flextree");
            XmlUtil.xBind(doc, container);
            }
            catch(Exception e){
                e.printStackTrace();
            }
            error("ObjectSelectorTree: initialization error, could not process xml parameter." ,  exception);
        }
    }

   private String  executeServletConnection(String servletURL, String servletInput) 
   {
     if (m_debug) {
		System.out.println("<<<<<<<<<<<<<<<<<<<WIDGET TREE>>>>>>>>>>>>>>>>>>>>>>>");
		System.out.println("servleturlPARAM=" +  servletURL);
		System.out.println("servletInputPARAM=" +  servletInput);
		}
		m_ServletURL = servletURL;
		String disablelink = containerApplet.getParameter("disablelink");
		if (disablelink == null) m_DisableLink = false;
		else if (disablelink.equalsIgnoreCase("false")) m_DisableLink = false;
        // Default result, returned when the request or the read fails.
        String characterInfo = new String("<flextree></flextree>");
        DataOutputStream out = null;
        try{
            // the servlet input is appended to the servlet url
            String fullQuery = new StringBuffer(String.valueOf(servletURL)).append(servletInput).toString();
            URL u = new URL(fullQuery);
			if (m_debug) {
			System.out.println("[executeServletConnection METHOD]: initialized=" + initialized );
            System.out.println("ServletURL="+u.toString());
            System.out.println("ServletURL to external form="+u.toExternalForm());
			}
			URLConnection uc = u.openConnection();
			
			uc.setDoInput(true);
            uc.setDoOutput(true);
			uc.setUseCaches(false);
            // Opening the output stream and closing it empty sends the request with no body; for
            // an HTTP connection this makes the request a POST.
            out = new DataOutputStream(uc.getOutputStream());
            out.flush(); 
            out.close();
          
            BufferedInputStream in = new BufferedInputStream(uc.getInputStream());
			if (m_debug) 
            System.out.println("BufferedInputStream available="+in.available());
            InputStreamReader r = new InputStreamReader(in);
            try {
			BufferedReader br = new BufferedReader(r);
            // The whole response is read until the end of the stream.
            StringBuffer sb = new StringBuffer();
            // Reading one character at a time keeps the response's line breaks, unlike
            // buildTreeFromServEntries.
            int c;
            while ((c = br.read()) != -1)
              sb.append((char) c);
            int CHARINFO = sb.length();
			if (m_debug) 
            System.out.println("CHARINFO int="+CHARINFO);
            characterInfo = sb.toString();
            // Set only after the whole response has been read without error.
            executed = true;
            //the returned string:
			if (m_debug) {
            System.out.println("string length="+characterInfo.length());
            System.out.println("The returned string:");
            System.out.println("_______________________");
            System.out.println(characterInfo);
            System.out.println("_______________________");
			}
            return characterInfo;
            } finally {
              in.close();
            }
                        
        }catch(Exception b4t) {System.out.println("Exception");
                              b4t.printStackTrace();
                              return characterInfo;
        }
    }


// the query string is "?command="+objectSelectorCommandName+"&value="+objectSelectorCommandValue

   private String  executeServletConnection(String servleturl) 
{     
		// Like the two-argument reader, but the query is built from the command fields; with the
		// defaults it becomes "?command=os&value=retrieve".
		m_ServletURL = servleturl;
		String disablelink = containerApplet.getParameter("disablelink");
		if (disablelink == null) m_DisableLink = false;
		else if (disablelink.equalsIgnoreCase("false")) m_DisableLink = false;
        //the servlet command and the servlet command value go into the query string:
        String query = null;
        String characterInfo = new String("<flextree></flextree>");
        DataOutputStream out = null;
        URL u = null;
        try{
            query = new String("?command="+objectSelectorCommandName+"&value="+objectSelectorCommandValue);           	
            String fullQuery = new StringBuffer(String.valueOf(servleturl)).append(query).toString();
            u = new URL(fullQuery);
			if (m_debug) {
			System.out.println("[executeServletConnection METHOD]: initialized=" + initialized );
            System.out.println("ServletURL="+u.toString());
            System.out.println("ServletURL to external form="+u.toExternalForm());
			}
			URLConnection uc = u.openConnection();
			
			uc.setDoInput(true);
            uc.setDoOutput(true);
			uc.setUseCaches(false);
            out = new DataOutputStream(uc.getOutputStream());
            out.flush(); 
            out.close();
			if (m_debug) 
		    System.out.println("_________buffer stuff");
			
            BufferedInputStream in = new BufferedInputStream(uc.getInputStream());
			if (m_debug) 
            System.out.println("BufferedInputStream available="+in.available());
            InputStreamReader r = new InputStreamReader(in);
            try {
			BufferedReader br = new BufferedReader(r);
            StringBuffer sb = new StringBuffer();
            int c;
            while ((c = br.read()) != -1)
              sb.append((char) c);
            int CHARINFO = sb.length();
			if (m_debug) 
            System.out.println("CHARINFO int="+CHARINFO);
            characterInfo = sb.toString();
            executed = true;
            //the returned string:
			if (m_debug) {
            System.out.println("string length="+characterInfo.length());
            System.out.println("The returned string:");
            System.out.println("_______________________");
            System.out.println(characterInfo);
            System.out.println("_______________________");
			}
            return characterInfo;
            } finally {
              in.close();
            }
                        
        }catch(Exception b4t) {System.out.println("Exception");
                              b4t.printStackTrace();
                              return characterInfo;
        }
    }

    /**
     * Walks the string entry by entry: it must start with '^', and each entry runs up to the next
     * '^'. Every entry goes into the table and the next chain, and only direct children of key go
     * into the sorted lists. The first entry is returned; a bad entry stops the walk, but the
     * entries parsed before it stay in the table, the lists and disableNodes. An empty or null
     * string returns null.
     */
    private csvEntry parseCsvEntry(String csves, Hashtable hashOfCsvEntries, Vector[] csvNodeList, String key) {
    	int nextIdx = 0;
        char terminator = '^';
        boolean moreEntries = true;
        int terIdx = 0;
        int beginIdx = 0;
        csvEntry lastEntryParsed = null;
        csvEntry firstEntry = null;
        StringTokenizer myTokenizer = null;
        csvEntry newCsvEntry = null;      
        String entryString = null;
        
        if (csves == null) return (firstEntry);
        if (csves.length() < 1) return(firstEntry);

        while (moreEntries) {
          // beginIdx always points at a '^' when the walk is in step, so any other character means
          // the input is malformed.
          if (csves.charAt(beginIdx) != terminator) {
             System.out.println("Bad entry in parseCsvEntry\n" + csves);
             return(firstEntry);
          }
          try {
            // indexOf returns -1 when no further '^' exists, so the last entry runs to the end of
            // the string.
            terIdx = csves.indexOf(String.valueOf(terminator), beginIdx + 1);
            if (terIdx >= 1) {
               nextIdx = terIdx;
               entryString = csves.substring(beginIdx + 1, terIdx);
            }
            else {
              entryString = csves.substring(beginIdx + 1); 
              moreEntries = false;
            }

            //Tokenize the input entry
            myTokenizer = new StringTokenizer(entryString.trim(), "|");
            // Example: "k2|Port|k1|p|x|0|0|color=red" has 8 tokens; it is not a container, it is
            // disabled, and its fields hold color=red.
            if (myTokenizer.countTokens() < 7) {
               System.out.println("Bad entry data " + entryString);
               return(firstEntry);
            }

            newCsvEntry = new csvEntry();
            if (firstEntry == null) firstEntry = newCsvEntry;
            newCsvEntry.key = myTokenizer.nextToken(); 
            newCsvEntry.name = myTokenizer.nextToken();
            newCsvEntry.parentKey = myTokenizer.nextToken();
            newCsvEntry.type = myTokenizer.nextToken();
            // A type of exactly "c", or one starting with "c!", marks a container.
            if (newCsvEntry.type.equals("c") || newCsvEntry.type.startsWith("c!"))
               newCsvEntry.isContainer = true;
            else
               newCsvEntry.isContainer = false;

            // Only the first character of the state token is kept; a non-numeric more or enabled
            // value throws and ends the walk through the outer catch.
            newCsvEntry.state = myTokenizer.nextToken().charAt(0);
            newCsvEntry.more = Integer.parseInt(myTokenizer.nextToken());
            newCsvEntry.enabled = Integer.parseInt(myTokenizer.nextToken());
            if (newCsvEntry.enabled == 0) disableNodes.addElement(newCsvEntry.key);
            if (myTokenizer.hasMoreTokens()) {
              Hashtable hashOfFields = new Hashtable();
              String fieldExpr;
              while (myTokenizer.hasMoreTokens()) {
                fieldExpr= myTokenizer.nextToken();
                try {
                  // A field with no '=' gives -1 here, substring then throws, and the field is
                  // skipped; "a=b=c" splits at the first '=' into a and "b=c".
                  int eqIdx = fieldExpr.indexOf("=");
                  hashOfFields.put(fieldExpr.substring(0,eqIdx), fieldExpr.substring(eqIdx+1));
                }
                catch(Exception ex) {
                  System.out.println("Bad custom field " + fieldExpr);
                }
              }
              if (hashOfFields.size() > 0) newCsvEntry.fields = hashOfFields;
            }
            
            if (lastEntryParsed != null) lastEntryParsed.next = newCsvEntry;
            // A duplicate key replaces the earlier entry in the table, though both stay in the
            // next chain and can both appear in the lists.
            hashOfCsvEntries.put(newCsvEntry.key, newCsvEntry);
            if (newCsvEntry.parentKey.equals(key)) {
              boolean inserted = false;
              int idx = 0;
              if (!newCsvEntry.isContainer) idx = 1;
              //insert into sorted list
			  if (sortOpt == "n".charAt(0)) 
				csvNodeList[idx].addElement(newCsvEntry);
			  else if (sortOpt == "a".charAt(0)) {
				// Insertion sort: the new entry goes before the first entry with a greater name,
				// so equal names keep arrival order. compareTo is case-sensitive: with [Alpha,
				// beta], adding "Beta" inserts at index 1, giving [Alpha, Beta, beta].
				for (int j = 0 ;  j < csvNodeList[idx].size() ; j++) {
				  if(((csvEntry) csvNodeList[idx].elementAt(j)).name.compareTo(newCsvEntry.name)>0) {
					csvNodeList[idx].insertElementAt(newCsvEntry, j);
					inserted = true;
					break;
					}
				  }
				  if (inserted == false) csvNodeList[idx].addElement(newCsvEntry);
				}
			  else if (sortOpt == "d".charAt(0)) {
				// Descending mirror: the new entry goes before the first entry with a smaller
				// name.
				for (int j = 0 ; j  < csvNodeList[idx].size() ; j++) {
				  if(((csvEntry) csvNodeList[idx].elementAt(j)).name.compareTo(newCsvEntry.name)<0) {
					csvNodeList[idx].insertElementAt(newCsvEntry, j);
					inserted = true;
					break;
				  }
				}
				if (inserted == false) csvNodeList[idx].addElement(newCsvEntry);
			  }
            }
 
            if (moreEntries) {
              // The next pass starts at the '^' that ended this entry, which is what the check at
              // the top of the loop expects.
              beginIdx = nextIdx;
              lastEntryParsed = newCsvEntry;
            }  
          }
          catch(Exception ex) {
            ex.printStackTrace();
            return(firstEntry);
          }
        }
        return(firstEntry);
    }

    private void linkCsvEntries(Hashtable table_unused_placeholder_do_not_use, String parentKey, csvEntry ent) {
    }

}
