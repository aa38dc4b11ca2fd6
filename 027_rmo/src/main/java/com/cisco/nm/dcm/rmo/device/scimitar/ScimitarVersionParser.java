/*
 * Parses the XML text of a show version reply into a map with up to three entries. These are the
 * command element's text attribute as status, and the text of the ver_system and ver_system_image
 * elements. XmlApp's doParse calls back attribute, startElement, charData and endElement, and the
 * fields tag and data carry the current element and its latest text between those calls. Every
 * callback also prints a trace line to standard output.
 */
package com.cisco.nm.dcm.rmo.device.scimitar;

import com.cisco.nm.dcm.cs.framework.util.model.XmlApp;
import com.cisco.nm.dcm.cs.platform.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.LinkedList;

public class ScimitarVersionParser extends XmlApp {
    
    private HashMap<String, String> versionMap = new HashMap<String, String>();
    
    private LinkedList<String> stack = new LinkedList<String>();
    private String tag = null;
    private String data = null;
    
    public static String VER_STATUS        = "status";
    public static String VER_SYSTEM        = "ver_system";
    public static String VER_SYSTEM_IMAGE  = "ver_system_image";
    
    /** Creates a new instance of ScimitarVersionParser */
    public ScimitarVersionParser () {
        
    }
    
    public HashMap<String, String> parse (String str) throws Exception {
        
        // A fresh map is made per call, so a reused parser carries no values from an earlier
        // reply; the callbacks fill this same map, which is then returned.
        versionMap = new HashMap<String, String>();
        
        try {
            doParse(new ByteArrayInputStream(str.getBytes()));
            log("The input string is well-formed.");
        } catch (Exception e) {
            log("The parser failed to check show context string.");
            throw (e);
        }
        
        return versionMap;
    }
    
    public void attribute(String name, String value, boolean flag) {
        log("attribute name=" + name + ", value=" + value);
        
        // The attribute is matched against the most recently started element, so only a text
        // attribute on a command element sets the status.
        if ("command".equals(tag) && "text".equals(name))
            versionMap.put(VER_STATUS, new String(value));
    }
    
    public void startElement (String name) {
        tag = name;
        // data is reset on every start, so an element with no text ends with an empty value
        // instead of text left from an earlier element.
        data = "";
        log("start " + tag);
        stack.add(tag);
    }
      
    public void endElement (String name) {
        log("end " + name);
        if (VER_SYSTEM.equals(name))
            versionMap.put(VER_SYSTEM, new String(data));
        else if (VER_SYSTEM_IMAGE.equals(name))
            versionMap.put(VER_SYSTEM_IMAGE, new String(data));
        stack.removeLast();
    }
    
    public void charData (char[] ch, int start, int length) {
        // Each call replaces data instead of appending to it, so if the parser splits an element's
        // text into chunks, only the last chunk is kept.
        data = new String(ch, start, length);
        if (data != null && data.length() > 0)
            log(data);
    }
    
    /**
     * Reads a reply from a fixed local file path and prints the parsed map.
     */
    public static void main (String args[]) {
        ScimitarVersionParser p = new ScimitarVersionParser();
        try {
            String fn = "c:/cisco-dev/showVer.txt";
            byte[] blob = FileUtil.readFromFileByteArray(fn);
            String str = new String(blob);
            HashMap m = p.parse(str);
            System.out.println ("map=" + m);
        } catch (Exception ex) {            
            ex.printStackTrace();
        }
    }
        
    public void log (String s) {
        System.out.println(s);
    }
}
