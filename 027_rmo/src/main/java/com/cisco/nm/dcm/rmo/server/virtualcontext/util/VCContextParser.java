/*
 * Turns the XML response of a show-context command into a map from context name to a two-element
 * array of context id and configuration count. parseShowContextResponse scans the text line by
 * line with substring matches on tag strings, moving through states: the status line first, then
 * optionally the context count, then one block per context. startElement, charData and endElement
 * form an event-driven path over the same fields, collecting text between tags and filling the map
 * when a context element closes. Both paths write the shared instance fields, so interleaving them
 * on one instance mixes their partial values.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.platform.util.FileUtil;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.util.HashMap;

public class VCContextParser {
    /**
     * Stays null until the first named context is recorded, so callers get null rather than an
     * empty map when nothing was found.
     */
    private HashMap<String, Integer[]> contextMap = null;
    private String vcName = null;
    private String vcId = null;
    private String vcConfigCount = null;
    private String data = null;

    /**
     * With allContext true, everything up to the ctx_count line is skipped after the status line;
     * with false, context blocks are looked for right after the status line.
     */
    public HashMap<String, Integer[]> parseShowContextResponse(String xml,
        boolean allContext) {
        // Resets the result so this call does not return entries from an earlier parse.
        contextMap = null;
        String[] lines = StringUtil.passArguments(xml);

        boolean contextFlag = false;
        boolean foundStatus = false;
        boolean foundContextCount = false;
        for (String line : lines) {
            // Lines before the status line are ignored.
            if(!foundStatus) {
                if(line.indexOf(TAG_STATUS_CODE)>=0) {
                    // A status line without the success marker stops parsing at once, so the
                    // method returns null.
                    if(line.indexOf(STATUS_SUCCESS)<0) {
                        System.out.println("parseShowContextResponse: status is not successful: "+line);
                        break;
                    }
                    foundStatus = true;
                }
            }
            else if(allContext && !foundContextCount) {
                if(line.indexOf(TAG_CONTEXT_COUNT)>=0)
                    foundContextCount = true;
            }
            else {
                // An opening context tag clears the three fields so values from the previous block
                // do not carry into this one.
                if (line.indexOf(TAG_CONTEXT) >= 0) {
                    contextFlag = true;
                    vcName = null;
                    vcId = null;
                    vcConfigCount = null;
                } else if (contextFlag) {
                    if (line.indexOf(TAG_NAME) >= 0) {
                        // The value runs from just after the opening tag to the next '<', which
                        // assumes the tag starts the line, e.g. "<name>Admin</name>" has '<' at
                        // index 11, giving substring(6, 11) = "Admin".
                        int p = line.indexOf('<', TAG_NAME.length());
                        vcName = line.substring(TAG_NAME.length(), p);
                    } else if (line.indexOf(TAG_ID) >= 0) {
                        int p = line.indexOf('<', TAG_ID.length());
                        vcId = line.substring(TAG_ID.length(), p);
                    } else if (line.indexOf(TAG_CONFIG_COUNT) >= 0) {
                        int p = line.indexOf('<', TAG_CONFIG_COUNT.length());
                        vcConfigCount = line.substring(TAG_CONFIG_COUNT.length(), p);
                    } else if (line.indexOf(TAG_CONTEXT_END) >= 0) {
                        // A block with no name is dropped, while one with a name but a missing id
                        // or config count is stored with a null value.
                        if (vcName != null) {
                            if(contextMap==null)
                                contextMap = new HashMap<String, Integer[]>();
                            // Integer.valueOf throws NumberFormatException when the id or count
                            // text is not a decimal integer, which aborts the whole parse.
                            if(vcId != null && vcConfigCount != null)
                                contextMap.put(vcName, new Integer[] {
                                    Integer.valueOf(vcId), Integer.valueOf(vcConfigCount) });
                            else
                                contextMap.put(vcName, null);
                        }
                        // Lines after the closing tag are ignored until the next opening context
                        // tag.
                        contextFlag = false;
                    }
                }
            }
        }

        return contextMap;
    }

    /**
     * localName is compared with the bracketed tag strings, e.g. "<name>". A context start clears
     * the collected fields, and a value element start clears the text buffer so that only that
     * element's text is captured.
     */
    public void startElement(String localName) {
        if (TAG_CONTEXT.equals(localName)) {
            vcName = null;
            vcId = null;
            vcConfigCount = null;
        } else if (TAG_NAME.equals(localName) || TAG_ID.equals(localName)
            || TAG_CONFIG_COUNT.equals(localName)) {
            data = null;
        }
    }

    public void endElement(String localName) {
        // endElement creates contextMap on first use if no earlier parse has created it.
        if (TAG_CONTEXT.equals(localName)) {
            // Unlike the line parser, a context missing any of name, id or config count is skipped
            // entirely rather than stored with null.
            if (vcName != null && vcId != null && vcConfigCount != null) {
                if (contextMap == null)
                    contextMap = new HashMap<String, Integer[]>();
                contextMap.put(vcName, new Integer[] { Integer.valueOf(vcId),
                    Integer.valueOf(vcConfigCount) });
            }
        } else if (TAG_NAME.equals(localName)) {
            // The field keeps its earlier value when the element had no text.
            if (data != null) {
                vcName = data;
            }
        } else if (TAG_ID.equals(localName)) {
            if (data != null) {
                vcId = data;
            }
        } else if (TAG_CONFIG_COUNT.equals(localName)) {
            if (data != null) {
                vcConfigCount = data;
            }
        }
        // The buffer is cleared after every end tag, so text between elements does not leak into
        // the next value.
        data = null;
    }

    public void charData(char[] text, int start, int length) {
        // Character data delivered in several chunks is joined into one value.
        if (data == null) {
            data = new String(text, start, length);
        } else {
            data += new String(text, start, length);
        }
    }

    public void log(String text) {
        System.out.println(text);
    }

    /**
     * Reads a saved response file, parses it in all-context mode and prints the map; exceptions
     * are printed, not rethrown.
     */
    public static void main(String[] args) {
        VCContextParser p = new VCContextParser();

        try {
            String fn = "c:/cisco-dev/anm1.2/show-context-wrong.txt";
            byte[] blob = FileUtil.readFromFileByteArray(fn);
            // Bytes are decoded with the platform default charset.
            String str = new String(blob);

            HashMap m = p.parseShowContextResponse(str, true);
            System.out.println("map=" + m);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Tag strings include the angle brackets and are matched as substrings of each line.
     * TAG_STATUS_CODE leaves off the closing bracket so it matches a status tag that carries
     * attributes.
     */
    static String TAG_CONTEXT = "<ctx_context>";
    static String TAG_CONTEXT_END = "</ctx_context>";
    static String TAG_NAME = "<name>";
    static String TAG_ID = "<id>";
    static String TAG_CONFIG_COUNT = "<ctx_config_count>";
    static String TAG_STATUS_CODE = "<status code";
    static String STATUS_SUCCESS = "XML_CMD_SUCCESS";
    static String STATUS_FAILURE = "XML_CMD_FAILURE";
    static String TAG_CONTEXT_COUNT = "<ctx_count>";
}
