/*
 * Static helpers for the package. They load .properties files from the classpath root or from
 * <user.dir>/conf with per-name caching, check input strings by length and character range, build
 * time-based request, message and file ids, and strip whitespace. They also convert to and from
 * Base64, compute MD5, splice text into a USER_MODIFIABLE_COMMENT element, and look up localized
 * error messages. readPropertyFile also reconfigures log4j and replaces the JVM system properties
 * with each file it loads, so the order of loads decides which values later code sees.
 */
package com.cisco.nm.clm.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import org.apache.log4j.PropertyConfigurator;

/**
 * The locations of these properties files have to be encoded in this code.
 */
public class ClmUtils {

    private static final int max_string_length = 64;

    private static final int max_license_length = 256;

    /**
     * Per-file caches. null means not yet loaded, and a failed load leaves the field null so the
     * next request reads the file again.
     */
    private static Properties m_props;

    private static Properties m_log_props;

    private static Properties m_telnet_props;

    private static Properties m_version_props;

    private static Properties m_device_type_props;

    private static Properties m_telnet_ssh_err_msgs;

    private static Properties m_device_prmpts_props;

    private static Properties m_ios_msg_props;

    private static boolean DEBUG = false; // enable/disable debug feature of ClmUtils.

    private static String module = "com.cisco.nm.clm.common";

    private static String delimiter = "|";

    /**
     * Passes only a non-null string of 1 to max_length characters in which every char code lies
     * between 21 and 122 ('z') inclusive. "router1" passes, while "", "a{b" ('{' is 123) and any
     * non-ASCII text fail.
     */
    private static boolean isValidInputString(String input, int max_length) {
        final int low_bound = 33;
        final int high_bound = 'z';
        final int min_length = 1;

        if (input == null || input.length() < min_length || input.length() > max_length) {
            return false;
        }

        for (int i = 0; i < input.length(); i++) {
            int ch = input.charAt(i);
            if (ch < 21 || ch > high_bound) {
                return false;
            }
        }
        return true;
    }

    /**
     * Loads Clm.properties on first use. A failed load returns null and is tried again on the next
     * call.
     */
    public static Properties getProperties() {
        if (m_props == null) {
            m_props = readPropertyFile("Clm.properties");
        }
        return m_props;
    }

    /**
     * Returns a cached object only for five known names, and only when that field is already set.
     * Otherwise it reads the file afresh on each call and keeps no copy. Unlike readPropertyFile,
     * it adds no system-property defaults and leaves log4j and the system properties alone.
     * Returns null when the file is found neither on the classpath nor under conf, or when it
     * fails to load.
     */
    public static Properties readLocalPropertyFile(String fileName) {
        if (fileName.equals("ClmDeviceType.properties") && m_device_type_props != null) {
            return m_device_type_props;
        } else if (fileName.equals("telnetSSH/ErrorMsgs.properties") && m_telnet_ssh_err_msgs != null) {
            return m_telnet_ssh_err_msgs;
        } else if (fileName.equals("telnetSSH/DevicePrompts.properties") && m_device_prmpts_props != null) {
            return m_device_prmpts_props;
        } else if (fileName.equals("telnetSSH/TelnetSSHv2.properties") && m_telnet_props != null) {
            return m_telnet_props;
        } else if (fileName.equals("telnetSSH/IOSMsg.properties") && m_ios_msg_props != null) {
            return m_ios_msg_props;
        }

        Properties _props = new Properties();
        InputStream _is = _props.getClass().getResourceAsStream("/" + fileName);
        if (_is == null) {
            // Fallback path. For example, user.dir /opt/app with Clm.properties gives
            // /opt/app/conf/Clm.properties.
            String propfile = System.getProperty("user.dir") + "/conf/" + fileName;
            try {
                _is = new FileInputStream(propfile);
            } catch (FileNotFoundException e) {
                System.err.println("ClmUtils: readLocalPropertyFile() - cannot find: " + propfile);
            }
        }

        if (_is != null) {
            try {
                _props.load(_is);
                _is.close();
            } catch (Exception ex) {
                System.err.println("ClmUtils - readLocalPropertyFile() failed:" + ex);
                try { _is.close(); } catch (Exception ignore) { }
                ex.printStackTrace(System.err);
                return null;
            }

            return _props;
        } else {
            System.err.println("ClmUtils: readLocalPropertyFile() - Cannot find " + fileName);
            return null;
        }
    }

    /**
     * Caches four known names; any other name is read on every call. Each successful load, cached
     * name or not, also feeds log4j and the system properties. A cache hit returns early and skips
     * those steps.
     */
    public static Properties readPropertyFile(String fileName) {
        if (fileName.equals("Clm.properties")) {
            if (m_props != null) {
                return m_props;
            }
        } else if (fileName.equals("ClmLogs.properties")) {
            if (m_log_props != null) {
                return m_log_props;
            }
        } else if (fileName.equals("telnetSSH/TelnetSSHv2.properties")) {
            if (m_telnet_props != null) {
                return m_telnet_props;
            }
        } else if (fileName.equals("agentVersions.properties")) {
            if (m_version_props != null) {
                return m_version_props;
            }
        }

        // The system properties serve as defaults, so lookups on the result fall back to them for
        // keys the file lacks.
        Properties _props = new Properties(System.getProperties());
        InputStream _is = _props.getClass().getResourceAsStream("/" + fileName);
        if (_is == null) {
            String propfile = System.getProperty("user.dir") + "/conf/" + fileName;
            try {
                _is = new FileInputStream(propfile);
            } catch (FileNotFoundException e) {
                System.err.println("ClmUtils: readLocalPropertyFile() - cannot find: " + propfile);
            }
        }

        if (_is != null) {
            try {
                _props.load(_is);
                _is.close();

                // update the log4j configuration
                PropertyConfigurator.configure(_props);

                // overwrite any key-value pair in the system property with the
                // same key-value pair in the configuration file.
                _props.putAll(System.getProperties());
                // After putAll, a key defined both in the file and in the system properties
                // carries the system value. setProperties then installs the merged set JVM-wide,
                // so the file's other keys become visible to every later System.getProperty.
                System.setProperties(_props);

                if (fileName.equals("Clm.properties")) {
                    m_props = _props;
                } else if (fileName.equals("ClmLogs.properties")) {
                    m_log_props = _props;
                } else if (fileName.equals("telnetSSH/TelnetSSHv2.properties")) {
                    m_telnet_props = _props;
                } else if (fileName.equals("agentVersions.properties")) {
                    m_version_props = _props;
                }

            } catch (Exception ex) {
                System.err.println("ClmUtils - readPropertyFile() failed:" + ex);
                try { _is.close(); } catch (Exception ignore) { }
                ex.printStackTrace(System.err);
                return null;
            }

            return _props;
        } else {
            System.err.println("ClmUtils: readPropertyFile() - Cannot find " + fileName);
            return null;
        }
    }

    public static boolean isValidLicenseString(String input) {
        return isValidInputString(input, max_license_length);
    }

    public static boolean isValidString(String input) {
        return isValidInputString(input, max_string_length);
    }

    /**
     * The id is "reqId-" plus epoch millis plus a random 0–99, with no separator: millis 1234 and
     * random 7 give reqId-12347. Calls made in the same millisecond differ only by that random
     * part.
     */
    public synchronized static String genReqId() {

        Date _date = new Date();
        long _time = _date.getTime();
        String req = Long.toString(_time);

        return "reqId-" + req + String.valueOf((int)(Math.random() * 100));
    }

    /**
     * Same scheme as genReqId, with the prefix messageId-.
     */
    public synchronized static String genMessageId() {
        Date _date = new Date();
        long _time = _date.getTime();
        String req = Long.toString(_time);
        return "messageId-" + req + String.valueOf((int)(Math.random() * 100));
    }

    /**
     * The name is fileId-[hostname-]<millis><random 0–99>, and then each listed character becomes
     * 'v'. Hostname a:b, millis 1234 and random 5 give fileId-avb-12345. A null hostname drops the
     * host part and its dash.
     */
    public synchronized static String genFileName(String hostname) {
        /**
         * Windows restricts file name, so below are not allowed
         *  : / * ? " < > | \
         */
        char[] invalidCharSetForWin = {':', '/', '*', '?', '"', '<', '>', '|', '\\'};
        char replaceChar = 'v';

        Date _date = new Date();
        long _time = _date.getTime();
        String req = Long.toString(_time);
        String filename = null;
        if (hostname == null) {
            filename = "fileId-" + req + String.valueOf((int)(Math.random() * 100));
        } else {
            filename = "fileId-" + hostname + "-" + req + String.valueOf((int)(Math.random() * 100));
        }

        for (int i = 0; i < invalidCharSetForWin.length; i++) {
            filename = filename.replace(invalidCharSetForWin[i], replaceChar);
        }
        return filename;
    }

    /**
     * Removes every newline, carriage return, space and tab anywhere in the text, not only at the
     * ends, by splitting on each in turn and rejoining. " a b\tc\r\n" becomes "abc". null and ""
     * are returned unchanged.
     */
    public static String trimString(String msg) {
        if (msg == null || msg.equals(""))
            return msg;
        String _str = msg.trim();
        String[] _tmp = _str.split("\n");
        String new_str = "";
        for (int i = 0; i < _tmp.length; i++) {
            new_str += _tmp[i];
        }
        _tmp = new_str.split("\r");
        new_str = "";
        for (int i = 0; i < _tmp.length; i++) {
            new_str += _tmp[i];
        }
        _tmp = new_str.split(" ");
        new_str = "";
        for (int i = 0; i < _tmp.length; i++) {
            new_str += _tmp[i];

        }
        _tmp = new_str.split("\t");
        new_str = "";
        for (int i = 0; i < _tmp.length; i++) {
            new_str += _tmp[i];
        }
        return new_str;
    }

    /**
     * The tokenizer yields the bundle base name ClmErrorMessages, and the key is the code in
     * decimal, so 42 looks up "42" for the default locale. A missing bundle or key is printed and
     * null is returned.
     */
    public static String getErrMsg(int errCode) {
        String pMsgID = Integer.toString(errCode);
        StringTokenizer st = new StringTokenizer("ClmErrorMessages.properties", ".");
        String resourceBundleName = st.nextToken();
        ResourceBundle bundle = null;
        Locale currentLocale = Locale.getDefault();
        String pMsg;
        try {
            bundle = ResourceBundle.getBundle(resourceBundleName, currentLocale);
            pMsg = bundle.getString(pMsgID);
        } catch (Exception exp) {
            exp.printStackTrace();
            pMsg = null;
        }

        return pMsg;
    }

    /**
     * Uses the platform default charset. Lines "a" and "b" give "a\nb\n" when noline is false and
     * "ab" when it is true. Exceptions are printed and the text read so far is returned, which is
     * "" for a missing file.
     */
    public static String readLocalFile(String fileName, boolean noline) {
        /**
         * read one local file, optionally without line breaks
         */
        String inXML = "";
        try {
            File f = new File(fileName);
            FileInputStream fis = new FileInputStream(f);
            InputStream sin = fis;
            // InputStreamReader available to set the character encoding used
            // to decode bytes into characters.
            BufferedReader in = new BufferedReader(new InputStreamReader(sin));
            String inputLine;
            while ((inputLine = in.readLine()) != null) {
                if (false == noline) {
                    inXML += inputLine + "\n";
                } else {
                    inXML += inputLine;
                }
            }
            in.close();
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return inXML;
    }

    public static String readLocalFile(String fileName) {
        // overload function for readLocalFile(String fileName, boolean noline)
        return readLocalFile(fileName, false);
    }

    /**
     * Uses the platform default charset here and in decode, so both ends need the same charset for
     * non-ASCII text to round-trip. null maps to null.
     */
    public static String encode(String certXml) {
        if (null == certXml)
            return null;
        String outStr = Base64.encodeBytes(certXml.getBytes());
        return outStr;
    }

    public static String decode(String inStr) {
        if (null == inStr)
            return null;
        byte[] outStrBytes = Base64.decode(inStr);
        String outStr = new String(outStrBytes);
        return outStr;
    }

    /**
     * An element that is not an IDStatusItem throws ClassCastException; null elements stay null.
     */
    public static IDStatusItem[] getIDStatusItemsFromObjects(Object[] objs) {
        // convenient method
        if (objs == null)
            return null;

        IDStatusItem[] items = new IDStatusItem[objs.length];
        for (int i = 0; i < objs.length; i++) {
            items[i] = (IDStatusItem)objs[i];
        }
        return items;
    }

    /*****************************************************
     * USE THIS FUNCTION TO SET COMMENTS
     ****************************************************/
    public static String writeComment(String lineXml, String comment) {
        if (lineXml == null) {
            return null;
        }
        String beginComment = "<USER_MODIFIABLE_COMMENT";
        String endComment = "</"; // USER_MODIFIABLE_COMMENT>";
        int startTagBegin, startTagEnd, endTagBegin;

        StringBuffer holder = new StringBuffer(4096);
        holder.append(lineXml);

        startTagBegin = lineXml.indexOf(beginComment);
        startTagEnd = lineXml.indexOf(">", startTagBegin);
        endTagBegin = lineXml.indexOf(endComment, startTagEnd);
        holder.replace(startTagEnd + 1, endTagBegin, comment);
        return holder.toString();
    }

    /**
     * Returns the span writeComment would replace, so the example there yields new and an empty
     * element yields "".
     */
    public static String readComment(String lineXml) {
        if (lineXml == null) {
            return null;
        }
        String comment = null;
        String beginComment = "<USER_MODIFIABLE_COMMENT";
        String endComment = "</"; // USER_MODIFIABLE_COMMENT>";
        int startTagBegin, startTagEnd, endTagBegin;

        startTagBegin = lineXml.indexOf(beginComment);
        startTagEnd = lineXml.indexOf(">", startTagBegin);
        endTagBegin = lineXml.indexOf(endComment, startTagEnd);
        comment = lineXml.substring(startTagEnd + 1, endTagBegin);

        return comment;
    }

    /**
     * Hex-encodes the MD5 of the string's default-charset bytes. Integer.toHexString adds no
     * leading zero, so byte 0x0a contributes "a", not "0a", and the result can be shorter than 32
     * characters. Any digest compared with these must be built the same way. null input, or no MD5
     * provider, gives null.
     */
    public static String getMD5Digest(String input) {
        if (input == null)
            return null;
        byte[] inputBytes = input.getBytes();
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(inputBytes);
            byte[] messageDigest = md5.digest();

            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(Integer.toHexString(0xFF & messageDigest[i]));
            return hexString.toString();
        } catch (NoSuchAlgorithmException ex) {
            System.err.println("ClmUtils: getMD5Digest failed.");
            ex.printStackTrace();
        }
        return null;

    }

    public static void writeDeviceAuthentication(String filename, DeviceAuthentication[] dev_info) {
    }

    public static DeviceAuthentication[] readDeviceAuthentication(String filename) {
        return null;

    }

    /**
     * The boolean from File.delete is dropped and exceptions are swallowed, so the caller cannot
     * tell whether the file was removed.
     */
    public static void deleteFile(String fileName) {
        try {
            File f = new File(fileName);
            f.delete();
        } catch (Exception ex) {
        }
    }

    /**
     * Rounds to two decimals, then caps at 100. 12.346 becomes Math.round(1234.6) = 1235, so
     * 12.35; 150 gives 100.0. Negative values are not clamped.
     */
    public static double roundPercentage(double per) {
        double new_per = (double)((int)Math.round(per * 100)) / 100;
        if (new_per <= 100.0)
            return new_per;
        else
            return 100.0;
    }
}
