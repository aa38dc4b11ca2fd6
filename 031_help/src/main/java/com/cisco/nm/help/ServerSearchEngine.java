package com.cisco.nm.help;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Vector;

/**
 * This class searches the help search files and writes
 * the search page and its results as HTML.
 *
 */
public class ServerSearchEngine {
    private String MAPDIR;
    public String SCHDIR;
    private String HLPDIR;
    private String ALL = "All";
    private static final String UNKNOWN = "Unknown";
    private String[] oldMapfiles; // to hold a list of the old mapping files.
    private long[] sizeOldMapfiles; // last modification times of oldMapfiles
    private static final String SERVLET = "/CSCOnm/servlet/com.cisco.nm.help.PostSearch?PATH="; 

    Vector results = new Vector();

    // sorted package names, with the "All" entry first.
    Vector _packageNames = new Vector();
    // contains vectors, each the pkg name followed by all the file names.
    Vector _packages; 
    private String _installPath = "";
    
    /**
     * a plain
     * constructor for ServerSearchEngine
     */
    public ServerSearchEngine() {
    }

    /**
     * Constructor for ServerSearchEngine, it takes as
     * it's input the install root that is used to sets the install
     * paths to help/mappingfiles/ and help/search/
     */
    public ServerSearchEngine(String installPath) {
	_installPath = installPath;
	setInstallPath(_installPath);
    }

    /** 
     * method used to set the locations of help/mappingfiles/ and
     * help/search/ This assumes that installPath/help/ is the location
     * of help.
     */
    public void setInstallPath(String installPath) {
	MAPDIR = new String(installPath + "/help/mappingfiles/");
	SCHDIR = new String(installPath + "/help/search/");
	HLPDIR = new String(installPath + "/help/");

    }


    /**
     * method that prints the results once a search has been
     * done.
     * @param out the PrintWriter pointer used to output the
     * data.
     */
    public void printResults(PrintWriter out) {

	
	out.println("<TABLE width=\"100%\" BORDER=\"0\" CELLPADDING=\"0\" CELLSPACING=\"3\">");
	for (int i = 0; i < results.size(); i++) {
	    String pkg;
	    String path;
	    String title;
	    String text;
	    String entry = (String)results.elementAt(i);

	    // Each entry has the form "PACKAGE=pkg PATH=p TITLE=t TEXT=x", built in findAll and
	    // findAny. The keys must appear in this order, and the "- 1" drops the single space before
	    // the next key. For "PACKAGE=Net PATH=/net/a.html TITLE=A TEXT=b", pkg is "Net" and path
	    // is "/net/a.html".
	    pkg = entry.substring(entry.indexOf("PACKAGE=") + 8, entry.indexOf("PATH=") - 1);
	    path = entry.substring(entry.indexOf("PATH=") + 5, entry.indexOf("TITLE=") - 1);
	    title = entry.substring(entry.indexOf("TITLE=") + 6, entry.indexOf("TEXT=") - 1);
	    text = entry.substring(entry.indexOf("TEXT=") + 5);


	    
	    out.println("<TR VALIGN=TOP>");
	    out.println("<TD WIDTH=\"390\"><B>");

	    if (pkg.equals(UNKNOWN)){
      		out.println("<A HREF=/help" + path + ">" + title + "</a></B>");
	    } else {
		// A help directory with its own index.html is opened through the servlet in the top frame.
		// Otherwise the page is linked directly under /help.
		File f = new File(HLPDIR + path.substring(0, path.lastIndexOf("/")) + "/index.html");
		if (f.exists()) { 
		    out.println("<A TARGET=\"_top\" HREF=\"" + SERVLET + path + "\">" + title + "</a></B>");
		} else {
		    out.println("<A HREF=/help" + path + ">" + title + "</a></B>");
		}
	    }
	    
	    out.println("<FONT SIZE=-1>");
	    // Only the first 200 characters of the text are shown for each hit.
	    if (text.length() > 200) {
		out.println(text.substring(0, 200));
	    } else {
		out.println(text);
	    }
	    out.println("</FONT>");
	    out.println("<BR>");

	    out.println("</TD><TD WIDTH=94 BGCOLOR=#CCCCFF>");
	    out.println("<TABLE ALIGN=RIGHT BORDER=0 CELLPADDING=3 CELLSPACING=0 WIDTH=100%>");
	    out.println("<TR><TD>");
	    out.println("<FONT SIZE=-1><B>In: </B>  <B>");


	    if (pkg.equals("Unknown")) {
		out.println(pkg + "</B>");
	    } else {
		File f = new File(HLPDIR + path.substring(0, path.lastIndexOf("/")) + "/index.html");
		if (f.exists()) {
		    // The package name links to the index.html of the hit's directory only when that file
		    // exists.
		    out.println("<A TARGET=\"_top\" HREF=\"/help" + path.substring(0, path.lastIndexOf("/")) + "/index.html\">" + pkg + "</a></B>");
		} else {
		    out.println(pkg + "</B>");
		}
	    }

	    out.println("</B></FONT><BR><BR></TD></TR></TABLE></TD></TR>");

	    out.println("");

	}
	out.println("</TABLE>");
	out.println("</body></html>");


    }

    /**
     * printHtmlTemplate print search template file used
     * as the results page. One that expects to have the
     * results processes otherwise resulting in a blank page.
     */
    public void printHtmlTemplate(PrintWriter out, String group, String text) throws IOException {
	String line;
        BufferedReader in = new BufferedReader(new FileReader(SCHDIR + "SearchTemplate.html"));


	
	while ((line = in.readLine()) != null) {


	    // Marker lines in the template are replaced by generated HTML, and every other line is
	    // copied through unchanged.
	    if(line.startsWith("<CISCO_LISTTAGS>")) {

		// _packages must already be filled by getSearchPackages, and the "All" entry comes first.
		for(int i = 0; i < _packages.size(); i++) {
		    Vector pkgVector = (Vector)_packages.elementAt(i);
		    String pkgName = (String)pkgVector.elementAt(0);

		    if (pkgName.equals(group)) {

			out.println("<option value=\"" + pkgName +"\"  SELECTED> " + pkgName + " </option>");
		    } else {
			out.println("<option value=\"" + pkgName +"\"> " + pkgName + " </option>");
		    }
		}


	    } else if (line.startsWith("<CISCO_RES_TEXT>")) {
		if (text.equals("")) {
		    out.println("<B>Results for:</B>");
		} else {

		    Vector vText = parseText(text);
		    
		    out.print("<B>Results for: ");
       		    for (int i = 0; i < vText.size(); i++) {
			String word = (String)vText.elementAt(i);
			// The user's words are escaped because they are written back into the page and into an
			// attribute value.
			out.print(escapeHtml(word) + " ");
		    }
		    
		    out.println("</B>");
		}


	    } else if (line.startsWith("<CISCO_NUM_HITS>")) {
		out.println("<B>" + String.valueOf(results.size()) + " Matches</B>");
	    } else if (line.startsWith("<CISCO_USERTEXT>")) {
		
		if (text.equals("")) {
		    out.println("VALUE=\"\"");
		} else {
		    Vector vText = parseText(text);
		    out.print("VALUE=\"");
		    for (int i = 0; i < vText.size(); i++) {
			String word = (String)vText.elementAt(i);
			out.print(escapeHtml(word) + " ");
		    }
		    out.println("\"");
		}


	    } else {
		out.println(line);
	    }
	}
	in.close();

	return;

    }

    /**
     * escapes the user's search words before they are written
     * into the HTML page.
     */
    static String escapeHtml(String s) {
	StringBuffer sb = new StringBuffer();
	for (int i = 0; i < s.length(); i++) {
	    char c = s.charAt(i);
	    switch (c) {
	    case '&': sb.append("&amp;"); break;
	    case '<': sb.append("&lt;"); break;
	    case '>': sb.append("&gt;"); break;
	    case '"': sb.append("&quot;"); break;
	    case '\'': sb.append("&#39;"); break;
	    default: sb.append(c);
	    }
	}
	return sb.toString();
    }


        /**
         * it populates the vector list, _packages.
         * _packages contain vectors, elements of which
         * are the package names and the names of the search files,
         * taken from the SEARCH entries of the .hlp mapping files.
         */
        public void getSearchPackages() throws IOException {
	    
            String line = null;
	    _packages = new Vector();
	
	    File f = new File(MAPDIR);

	    String[] mapfiles = f.list();
	    
	    for (int i = 0; i < mapfiles.length; i++) {
		// Only .hlp files are read as mapping files.
		if (mapfiles[i].endsWith(".hlp")) {
		    BufferedReader in = new BufferedReader(new FileReader(MAPDIR + mapfiles[i]));
		    
		    while ((line = in.readLine()) != null) {
			// "SEARCHALL" also matches this prefix; its label is the "All" entry added below.
			if (line.startsWith("SEARCH") && !line.startsWith("SEARCHALL")) {
			    Vector list = new Vector();
			    int b = 0;
			    int e = 0;
			    
			    // This collects every double-quoted string on the line. For SEARCH "Net" "a.sch"
			    // "b.sch", the list is [Net, a.sch, b.sch]. The first element is the package name
			    // and the rest are search file names. An unmatched final quote ends the scan
			    // without adding anything.
			    while ((b = line.indexOf('\"', e + 1)) != -1) {
				b++;
				if ((e = line.indexOf('\"', b)) > 0) {
				    list.addElement(line.substring(b, e));
				} else {
				    e = b;
				}
			    }

			    if(list.size() > 0) {
				String pkgName = (String)list.elementAt(0);
				int j;
				for (j = 0; j < _packages.size(); j++) {
				    Vector existing = (Vector)_packages.elementAt(j);
				    String existingName = (String)existing.elementAt(0);
				    existingName = existingName.toLowerCase();
				    // This is an insertion sort on the lowercased package name. An equal name is
				    // inserted before the existing one, so duplicates are kept side by side.
				    if(existingName.compareTo(pkgName.toLowerCase()) >= 0) {
					_packages.insertElementAt(list, j);
					break;
				    }
				}
				if (j == _packages.size()) {
				    _packages.addElement(list);
				}
			    }
			}
		    }			
		    in.close();
		}
	    }
	    
	    Vector list = new Vector();
	    list.addElement(ALL);
	    // "All" is added after sorting, so it stays first and carries no file names.
	    _packages.insertElementAt(list, 0);
	    
	}


    /**
     * to parse the strings search key words
     * for later reference.
     */
    private Vector parseText(String text) {

       Vector vText = new Vector();

       
       // A '+' from form encoding counts as a space. Trimming after each cut collapses runs of
       // spaces. For "net++ip", the terms are [net, ip]. Empty text yields one empty term, which
       // every line contains.
       text = text.replace('+',' ');
       text = text.trim();

       int i;
       while( (i = text.indexOf(" ")) > -1) {
	   vText.addElement(text.substring(0, i));
	   text = text.substring(i);
	   text = text.trim();
       }
       vText.addElement(text.substring(0));

       
       return vText;

    }

    /**
     * gets a list of search files to be access
     * based on the group that has been selected
     * by the user.
     */
    private String[] getSchFiles(String group) {
	String[] schlist = null;

	if (!group.equals(ALL)) {
	    for(int i = 0; i < _packages.size(); i++) {
		Vector pkgVector = (Vector)_packages.elementAt(i);
		if (group.equals((String)pkgVector.elementAt(0))) {
		    int count = 0;
		    // The array is sized for all listed files but filled only with those that exist in
		    // SCHDIR. Unused trailing slots stay null, and callers stop at the first null. A group
		    // that matches no package yields an empty list.
		    schlist = new String[pkgVector.size() - 1];
		    for(int j = 1; j < pkgVector.size(); j++) {
                        String fileName = (String) pkgVector.elementAt(j);
                        File f = new File(SCHDIR + fileName);
                        if (f.exists()) {
                            schlist[count] = fileName;
                            ++count;
                        }
		    }
		    break;
		}
	    }
	    
	} else {
	    // With "All", every file in the search directory is returned. Non-.sch names are filtered
	    // out by the callers.
	    File f = new File(SCHDIR);
       	    schlist = f.list();
	}
	return (schlist == null) ? new String[0] : schlist;
    }
    
    /**
     * method that finds the key words in the search files,
     * all keywords.
     * @param text the key words being asked to use
     * @param group the group that is being asked to
     * search in, All if everything.  
     */
    public void findAll(String text, String group) throws IOException {
	String[] schlist;
	String line = null;
	String searchLine = null;

	text = text.toLowerCase();

	Vector vText = parseText(text);
	
        results.removeAllElements();
	
	schlist = getSchFiles(group);
	

	// The loop stops at the first null slot left by getSchFiles.
	for (int i = 0; (i < schlist.length) && (schlist[i] != null); i++) {
	    if (schlist[i].endsWith(".sch")) {
		String pkg = "Unknown";

		// Only the first file of each package is compared, and the last matching package wins.
		// Files that match no package are labelled "Unknown", which printResults links directly.
		for (int k = 0; k < _packages.size(); k++) {
		    Vector pkgVector = (Vector)_packages.elementAt(k);
		    if (pkgVector.size() > 1 ) {
			String fileName = (String)pkgVector.elementAt(1);
			if (fileName.equals(schlist[i])) {
			    pkg = (String)pkgVector.elementAt(0);
			}
		    }
		}
		    
		BufferedReader in = new BufferedReader(new FileReader(SCHDIR + schlist[i]));
		    
		while ((line = in.readLine()) != null) {
		    if (line.indexOf("PATH=") > -1 && line.indexOf("TITLE=") > -1 
			&& line.indexOf("TEXT=") > -1) {
			// The title and text are matched, but the path is not. This is a case-insensitive
			// substring test, since both sides are lowercased.
			searchLine = line.substring(line.indexOf("TITLE=") + 6, line.indexOf("TEXT="));
			searchLine = searchLine + line.substring(line.indexOf("TEXT=") + 5);
			searchLine = searchLine.toLowerCase();
			int j;
			    
			// Every term must occur. The loop ends with j equal to the size only when no term was
			// missing.
			for (j = 0; j < vText.size(); j++) {
			    String term = (String)vText.elementAt(j);
			    if (searchLine.indexOf(term) == -1) {
				break;
			    }
			}

			if (j == vText.size()) {
			    // The package is prefixed so that printResults can split the entry back apart.
			    results.addElement("PACKAGE=" + pkg + " " + line);
			}
		    }
		}
		in.close();
	    }
	}
    }

    /**
     * method that finds the key words in the search files,
     * any keyword.
     * @param text the key words being asked to use
     * @param group the group that is being asked to
     * search in, All if everything.  
     */
    public void findAny(String text, String group) throws IOException {
	String[] schlist;
	String line = null;
	String searchLine = null;

	text = text.toLowerCase();

	Vector vText = parseText(text);
	
        results.removeAllElements();
	
	schlist = getSchFiles(group);
	

	for (int i = 0; (i < schlist.length) && (schlist[i] != null); i++) {
	    if (schlist[i].endsWith(".sch")) {
		String pkg = "Unknown";

		for (int k = 0; k < _packages.size(); k++) {
		    Vector pkgVector = (Vector)_packages.elementAt(k);
		    if (pkgVector.size() > 1 ) {
			String fileName = (String)pkgVector.elementAt(1);
			if (fileName.equals(schlist[i])) {
			    pkg = (String)pkgVector.elementAt(0);
			}
		    }
		}
		    
		BufferedReader in = new BufferedReader(new FileReader(SCHDIR + schlist[i]));
		int b = 0;
		
		while ((line = in.readLine()) != null) {
		    if (line.indexOf("PATH=") > -1 && line.indexOf("TITLE=") > -1 
			&& line.indexOf("TEXT=") > -1) {
			searchLine = line.substring(line.indexOf("TITLE=") + 6, line.indexOf("TEXT="));
			searchLine = searchLine + line.substring(line.indexOf("TEXT=") + 5);
			searchLine = searchLine.toLowerCase();
			    
			for (int j = 0; j < vText.size(); j++) {
			    String term = (String)vText.elementAt(j);
			    if (searchLine.indexOf(term) > -1) {
			    	// The loop breaks after the first matching term so that a line is added at
			    	// most once.
			    	results.addElement("PACKAGE=" + pkg + " " + line);
				break;
			    }
			}
		    }
		}
			
		in.close();
	    }
	}
    }

        /**
         * method that prints the the list of packages that have search files
         * based on the output stream and which package should be
         * highlighted.
         * @param out output stream
         * @param group package name to be highlighted as default.
         */
        public void printSearchPackageNames(PrintWriter out, String group) {
	    String line;
		try	{
		    BufferedReader in = new BufferedReader(new FileReader(SCHDIR + "SearchTemplate.html"));
	    
		    while ((line = in.readLine()) != null) {


			// This writes the empty search page. It uses _packageNames from getSearchPackageNames,
			// and the user text field is always empty. A missing template produces no output.
			if(line.startsWith("<CISCO_LISTTAGS>")) {
			
			    for(int i = 0; i < _packageNames.size(); i++) {
				String name = (String)_packageNames.elementAt(i);
			     
				if (name.equals(group)) {
				    out.println("<option value=\"" + name +"\"  SELECTED> " + name + " </option>");
				} else {
				    out.println("<option value=\"" + name +"\"> " + name + " </option>");
				}
			    }


			} else if (line.startsWith("<CISCO_USERTEXT>")) {
			    out.println("VALUE=\"\"");
			} else {
			    out.println(line);
			}
		    }
		    in.close();
		    
		    out.println("</body></html>");


           } catch (FileNotFoundException e) { 
	   } catch (IOException e) {}

           return;
}

        /**
         * it populates the vector list, _packageNames.
         * _packageNames will contain an entry for each
         * package name, without any reference to a file.
         */
        public void getSearchPackageNames() throws IOException {
	    // The first call records the mapping file list and modification times, and later reads use
	    // that list.
	    if (oldMapfiles == null) 
		checkMappingFiles();

	    String line = null;


	    _packageNames.removeAllElements();

	
	
	    for (int i = 0; i < oldMapfiles.length; i++) {
		if (oldMapfiles[i].endsWith(".hlp")) {
		    BufferedReader in = new BufferedReader(new FileReader(MAPDIR + oldMapfiles[i]));
		    
		    while ((line = in.readLine()) != null) {
			// "SEARCHALL" must be tested before "SEARCH", because the shorter prefix matches both.
			// Its quoted value renames the "All" entry.
			if (line.startsWith("SEARCHALL")) {
			    int b = 0;
			    int e = 0;
			    
			    b = line.indexOf('\"', e + 1);
			    b++;
			    if ((e = line.indexOf('\"', b)) > 0) {
				ALL = new String(line.substring(b, e));
			    }
			} else if (line.startsWith("SEARCH")) {
			    int b = 0;
			    int e = 0;
			    
			    // Only the first quoted string, the package name, is kept here. The file names are
			    // ignored.
			    if ((b = line.indexOf('\"')) > -1 && (e = line.indexOf('\"', b+1)) > -1) {
				String pk = line.substring(b+1, e);
				int j;
				for (j = 0; j < _packageNames.size(); j++) {
				    String name = (String)_packageNames.elementAt(j);
				    name = name.toLowerCase();
				    if(name.compareTo(pk.toLowerCase()) >= 0) {
					_packageNames.insertElementAt(pk, j);
					break;
				    }
				}
				if (j == _packageNames.size()) {
				    _packageNames.addElement(pk);
				}
			    } else {
				// A SEARCH line without a quoted name stops reading the rest of this file.
				break;
			    }
			}
		    }			
		    in.close();
		}
	    }
	    // The possibly renamed "All" label is always placed first.
	    _packageNames.insertElementAt(ALL, 0);
	}

	/**
	 * This returns 1 when the mapping directory differs from the recorded state and the record was
	 * refreshed, and 0 when nothing changed. A change in the number of files is detected without
	 * comparing names.
	 */
	public int checkMappingFiles() throws IOException {
	    File f = new File(MAPDIR);
	    String[] newmapfiles = f.list();
	    
	    if (oldMapfiles == null || oldMapfiles.length > newmapfiles.length || oldMapfiles.length < newmapfiles.length) {
		oldMapfiles = newmapfiles;
		sizeOldMapfiles = new long[oldMapfiles.length];
		for(int size = 0; size < oldMapfiles.length; size++) {
		    // The trailing slash is removed from MAPDIR because the directory and the file name
		    // are passed to File separately.
		    f = new File(MAPDIR.substring(0, MAPDIR.length() - 1), oldMapfiles[size]);
		    sizeOldMapfiles[size] = f.lastModified();
		}
		return 1;
	    }

        // Each recorded file must still exist with the same name and the same modification time.
        // Otherwise the whole record is replaced.
        for (int i = 0; i < oldMapfiles.length; i++) {
	    boolean nomatch = true;
	    for (int j = 0; j < newmapfiles.length; j++) {
		f = new File(MAPDIR.substring(0, MAPDIR.length() - 1), newmapfiles[j]);
		if (f.lastModified() == sizeOldMapfiles[i] &&
		    oldMapfiles[i].compareTo(newmapfiles[j]) == 0) {
		    nomatch = false;
		    break;
		}
	    }
	    
	    if (nomatch) {
	     // changed here so get new modification times of the mapping files to check against later
	     oldMapfiles = newmapfiles;
	     for (int size = 0; size < oldMapfiles.length; size++) {
                 f = new File(MAPDIR.substring(0, MAPDIR.length() - 1), oldMapfiles[size]);
                 sizeOldMapfiles[size] = f.lastModified();
	     }    
	     return 1;
	    }
	}
	return 0;
    }
}
