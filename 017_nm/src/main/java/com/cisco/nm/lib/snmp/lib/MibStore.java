/*
 * Keeps a process-wide, two-way map between SNMP MIB variable names and dotted OIDs, with a type
 * code and an optional enumeration list for each entry. A static initializer creates the single
 * store and seeds it with six system-group variables. Further entries come from text files or
 * streams, which MibStoreLoader parses on background threads that write straight into the shared
 * static name and OID tables. The lookups nameToOid, oidToName and enumToStr block while any
 * loader is running: _ActiveLoaders counts the running loaders, and loadComplete releases the
 * waiting lookups with notifyAll. The static helpers route every call through whatever object
 * setInstance last installed.
 */
package com.cisco.nm.lib.snmp.lib;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StreamTokenizer;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

/**
 *******************************************************************************************<BR><CODE>
 *
 *  MibStore.java
 *
 *  Implements the MibNameToOidIf interface. <p>
 *
 *******************************************************************************************
 */
public class MibStore implements MibNameToOidIf, SnmpDataTypeEnums {
  /**
   * Caches the Class object for this type in the static field declared further down, resolving it
   * by name only when that field is still null.
   */
  public static final Class _Class = (com.cisco.nm.lib.snmp.lib.MibStore.class$com$cisco$nm$lib$snmp$lib$MibStore == null ? (com.cisco.nm.lib.snmp.lib.MibStore.class$com$cisco$nm$lib$snmp$lib$MibStore = classForName("com.cisco.nm.lib.snmp.lib.MibStore")) : com.cisco.nm.lib.snmp.lib.MibStore.class$com$cisco$nm$lib$snmp$lib$MibStore);

  /**
   * Every static helper forwards to this object; replacing it changes where lookups go, but the
   * tables already loaded stay in the static fields below.
   */
  public static MibNameToOidIf _Instance = null;
  /**
   * Maps a name to its String[] entry: [0] name, [1] OID as written, [2] type code, and, for
   * loader entries, [3] an enumeration list such as "1:up,2:down,". The entry is shared by every
   * instance and loader thread.
   */
  private static Hashtable _Varset = new Hashtable();
  /**
   * Maps an OID, stored without its leading dot, back to its name.
   */
  private static Hashtable _Oid2Name = new Hashtable();
  /**
   * The count is raised in loadMibFile/loadMibStream and lowered in loadComplete, both under this
   * object's monitor; lookups read it unlocked first only as a quick check.
   */
  volatile int _ActiveLoaders = 0;

    // This is a minimum set of initial defaults for mibs being loaded.
    //
    // FORMAT:
    // [Name = 0][OID = 1][Type(I=Int,C=Counter,G=Gague,T=Timeticks,S=String,O=OID,IP=IpAddress] [Enumerations]
    static String[][] _DefaultVarList = { { "sysDescr",    ".1.3.6.1.2.1.1.1", "S"},
                                          { "sysObjectID", ".1.3.6.1.2.1.1.2", "O"},
                                          { "sysUpTime",   ".1.3.6.1.2.1.1.3", "T"},
                                          { "sysContact",  ".1.3.6.1.2.1.1.4", "S"},
                                          { "sysName",     ".1.3.6.1.2.1.1.5", "S"},
                                          { "sysLocation", ".1.3.6.1.2.1.1.6", "S"},
                                        };
  
  static {
      // If seeding fails, the stack trace is printed and the JVM exits with status 9.
      try {
          _Instance = new MibStore();
          ((MibStore)_Instance).loadMib(_DefaultVarList);
      }
      catch (Exception ex) {
          ex.printStackTrace();
          System.err.println("Unable to load Initial minimum mibs.");
          System.exit(9);
      }
  }
  
  public static MibNameToOidIf Instance() {
    // The static initializer creates the instance and loads some
    // default MIB variables.
    return _Instance;
  }
  /**
   * Later static calls go to the given object, while _Varset and _Oid2Name keep their contents.
   */
  public static void setInstance(MibNameToOidIf instance) {
    _Instance = instance;
  }

  /**
   * Does not wait for running loaders, so entries still being added may or may not appear.
   */
  public static Enumeration mibElements() {
    return _Varset.elements();
  }

  /**
   * Input starting with a dot or a digit is taken as an OID already. For "sysName.0", the part
   * before the first dot resolves to ".1.3.6.1.2.1.1.5" and ".0" is appended, giving
   * ".1.3.6.1.2.1.1.5.0". An empty name makes charAt(0) throw StringIndexOutOfBoundsException.
   */
  public static String resolveNameToOid(String varname) throws SnmpException {
    if (varname.startsWith(".") || Character.isDigit(varname.charAt(0))) {
        // Already converted. Just return it.
        return varname;
    }
    int ix = varname.indexOf('.');
    if (ix > 0) {
        // We might have an instance.
        // Resolve the name before the first dot and keep the rest,
        // starting at the dot, as the instance suffix.
        varname = new StringBuffer()
                            .append(_Instance.nameToOid(varname.substring(0, ix)))
                            .append(varname.substring(ix))
                            .toString();
        
        return varname;
    }
    return  _Instance.nameToOid(varname);
  }

  /**
   * Strips one leading dot, returns non-numeric input unchanged, and sends dotted numeric strings
   * to oidToName, whose table keys carry no leading dot. A bare number such as "5" comes back as
   * is.
   */
  public static String resolveOidToName(String oid) {
    // If and Oid begins with ".", we have to snip it off!
    if (oid.charAt(0) == '.') oid = oid.substring(1);

    // A trailing digit might be an instance.
    // It could also be an integer-enumerated string.
    // If it does not start with a digit, it is not an oid; return as is.
    if (! Character.isDigit(oid.charAt(0)) ) {
        return oid;
    }
    int ix = oid.lastIndexOf('.');
    if (ix >= 0) {
        //
        // Try to resolve at least the first part.  If there is a trailing instance, it
        // will be added.
        //
        return _Instance.oidToName(oid);
    }
    return oid;
  }

  // Methods of MibNameToOidIf implementation
  public String nameToOid(String varname) throws SnmpException {
    // The loop re-checks under the lock because wait can return before the last loader finishes;
    // interrupts are swallowed, so the caller keeps waiting.
    if (_ActiveLoaders != 0) {
        synchronized (this) {
            while (_ActiveLoaders != 0) {
                try { wait(); }
                catch (Exception ex) {}
            }
        }
    }

    // Only exact names match, so callers must strip any instance suffix first, as resolveNameToOid
    // does.
    String[] varinf = (String[])_Varset.get(varname);
    if (varinf != null) {
      return varinf[1];
    }
    throw new SnmpException("Variable name < "+varname+" > not found in Oid repository", 
	    		    172);
  }

  /**
   * Expects the OID without its leading dot. For "1.3.6.1.2.1.1.5.0", the exact lookup misses,
   * ".0" is moved to the trailer, the prefix "1.3.6.1.2.1.1.5" hits "sysName", and the result is
   * "sysName.0".
   */
  public String oidToName(String dottedoid) {
    if (_ActiveLoaders != 0) {
        synchronized (this) {
            while (_ActiveLoaders != 0) {
                try { wait(); }
                catch (Exception ex) {}
            }
        }
    }

    String ret = (String)_Oid2Name.get(dottedoid);
    if (ret != null) return ret;
    // Chop off the last INTEGER (assuming it to be an instance) and check to see
    // if the PREFIX is found in the repository.
    // If found, pass it back and add the INSTANCE to the NAME.
    String trailer = "", given = dottedoid;
    // Each pass moves one more arc into the trailer, so the longest known prefix wins; once no dot
    // is left, the original OID is returned with a dot in front.
    while (true) {
        int ix = dottedoid.lastIndexOf('.');
        if (ix < 0) {
            // No prefix matched, so the result is the whole OID with its dot.
            return new StringBuffer( "." ).append( given ).toString();
        }
        // Prepending keeps the arcs in their original order, so ".1" then ".2.0" builds ".1.2.0".
        trailer = new StringBuffer(dottedoid.substring(ix)).append(trailer).toString();
        dottedoid = dottedoid.substring(0, ix);
        ret = (String)_Oid2Name.get(dottedoid);
        if (ret != null) {
            return new StringBuffer(ret).append(trailer).toString();
        }
    }
  }

  /**
   * Default entries have only three elements and return null here, as do loader entries without a
   * parsed list. With the list "1:up,2:down," and the value 2, the token "1:up" fails to match and
   * "2:down" yields "down". The trailing comma yields no empty token.
   */
  public String enumToStr(String varname, SnmpInteger32 enumval) throws SnmpException, Exception {
    if (_ActiveLoaders != 0) {
        synchronized (this) {
            while (_ActiveLoaders != 0) {
                try { wait(); }
                catch (Exception ex) {}
            }
        }
    }

    String[] varinf = (String[])_Varset.get(varname);
    if (varinf == null) {
        throw new SnmpException("Variable name < "+varname+" > not found in Oid repository", 
        		    172);
    }
    String enumlist = varinf.length > 3 ? varinf[3] : null;
    if (enumlist == null) return null;
    
    StringTokenizer token = new StringTokenizer(enumlist, ",");
    while (token.hasMoreTokens()) {
        // Fetch the next token.  It has the format "11:name" or "11:"
        String tok = token.nextToken();
        
        // Separate value from name.
        int cc = tok.indexOf(':');
        // A token without a colon, such as a name that lacked a number when the list was parsed,
        // ends the search with null. A non-numeric value part makes parseInt throw
        // NumberFormatException.
        if (cc == -1) {
            return null;
        }
        String testval = tok.substring(0, cc); // get the value.
           
        if (enumval.getIntValue() == Integer.parseInt(testval)) {
            return tok.substring(cc+1);
        }
    }
    return null;
  }

  public static String nameAndValToStr(String varname, SnmpInteger32 enumval) throws SnmpException, Exception {
    return _Instance.enumToStr(varname, enumval);
  }
  /**
   * Resolves the OID, then drops any instance suffix after the first dot: ".1.3.6.1.2.1.1.5.0"
   * gives "sysName.0", then "sysName". An unresolved OID comes back starting with ".", so it is
   * passed whole and enumToStr throws SnmpException.
   */
  public static String oidAndValToStr(String dottedoid, SnmpInteger32 enumval) throws SnmpException, Exception {
    String tmpName = MibStore.resolveOidToName(dottedoid);
    int ix = tmpName.indexOf('.');
    if (ix > 0) tmpName = tmpName.substring(0, ix);
    return _Instance.enumToStr(tmpName, enumval);
  }
  /**
   * Returns as soon as the loader thread starts, before the file has been parsed.
   */
  public static void loadMib(String path, String filename) throws Exception {
    _Instance.loadMibFile(path,filename);
  }
  /**
   * The loader constructor opens the file first, so a missing file throws here before the counter
   * is raised. The counter is raised before the thread starts, so lookups made right after this
   * call wait for the load.
   */
  public void loadMibFile(String path, String filename) throws Exception {
    MibStoreLoader mib = new MibStoreLoader(this, path, filename, _Varset, _Oid2Name);
    synchronized (this) { _ActiveLoaders++; }
    new Thread(mib).start();
  }
  /**
   * The loader closes the given stream when it finishes.
   */
  public void loadMibStream(InputStream is) throws Exception {
    MibStoreLoader mib = new MibStoreLoader(this, is, _Varset, _Oid2Name);
    synchronized (this) { _ActiveLoaders++; }
    new Thread(mib).start();
  }
  /**
   * Called from the loader's finally block, so the count drops even when parsing fails; notifyAll
   * wakes every waiting lookup.
   */
  private synchronized void loadComplete(Runnable loader) {
    _ActiveLoaders--;
    notifyAll();
  }

  /**
   * Runs synchronously and leaves _ActiveLoaders alone. The first entry for a name wins: later
   * duplicates are skipped along with their OID mapping.
   */
  public void loadMib(String[][] varlist) {
    for (int i=0; i<varlist.length; i++) {
        if (_Varset.get(varlist[i][0]) == null) {
          // Put the variable info in the hash table, reference it by NAME.
          _Varset.put(varlist[i][0], varlist[i]);
          // Reverse lookup: OID to NAME.
          _Oid2Name.put(varlist[i][1].substring(varlist[i][1].startsWith(".") ? 1 : 0), varlist[i][0]);
        }
    }
  }

  // Utility methods
  public static String mapTypeToName(int type) {
        return SnmpDebug.smiTypeToString(type);
  }
  /**
   * Returns -1 for null and for any code not listed, including the "??" placeholder the loader
   * stores when a line has no type.
   */
  public static int mapNameToType(String typestr) {
    if (typestr == null) return -1;
    
    if (typestr.equals("I"))	return snmpdtInteger;
    if (typestr.equals("C"))	return snmpdtCounter;
    if (typestr.equals("G"))	return snmpdtGauge;
    if (typestr.equals("T"))	return snmpdtTimeTicks;
    if (typestr.equals("S"))	return snmpdtOctet;
    if (typestr.equals("O"))	return snmpdtObjid;
    if (typestr.equals("IP"))	return snmpdtIpAddress;
    
    return -1;
  }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError so that it can be called
     * from static field initializers.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    static Class class$com$cisco$nm$lib$snmp$lib$MibStore;
    
    /**
     * Parses one MIB text source on its own thread, putting entries directly into the store's
     * shared tables, and reports back through loadComplete when done.
     */
    static class MibStoreLoader implements Runnable {
      public static final Class _Class = (com.cisco.nm.lib.snmp.lib.MibStore.MibStoreLoader.class$com$cisco$nm$lib$snmp$lib$MibStore$MibStoreLoader == null ? (com.cisco.nm.lib.snmp.lib.MibStore.MibStoreLoader.class$com$cisco$nm$lib$snmp$lib$MibStore$MibStoreLoader = classForName("com.cisco.nm.lib.snmp.lib.MibStore$MibStoreLoader")) : com.cisco.nm.lib.snmp.lib.MibStore.MibStoreLoader.class$com$cisco$nm$lib$snmp$lib$MibStore$MibStoreLoader);
    
        InputStream _input;
        Hashtable _tbl;
        Hashtable _oid;
        MibStore _mibstore;
    
        /**
         * Opens the file eagerly, so FileNotFoundException reaches the caller of loadMibFile
         * instead of the thread.
         */
        public MibStoreLoader(MibStore store, String path, String filename, Hashtable tbl, Hashtable oid) throws Exception {
            try {
                File f = new File(path, filename);
                FileInputStream fs = new FileInputStream(f);
                _input = new BufferedInputStream(fs);
                _tbl = tbl;
                _oid = oid;
                _mibstore = store;
            }
            catch (Exception ex) {
                throw ex;
            }
        }
    
        public MibStoreLoader(MibStore store, InputStream is, Hashtable tbl, Hashtable oid) {
            _input = is;
            _tbl = tbl;
            _oid = oid;
            _mibstore = store;
        }
    
    
        /**
         * Each definition line reads: name, OID, optional type code, then optionally a word, one
         * more token and a parenthesized list such as "( 1 up 2 down )", which becomes
         * "1:up,2:down,". Blank lines and stray newlines match no case and are passed over.
         */
        public void run() {
            InputStream is = _input;
            Hashtable tbl = _tbl;
            Hashtable oid = _oid;
            try {
                BufferedReader fr = new BufferedReader(new InputStreamReader(is));
                StreamTokenizer st = new StreamTokenizer(fr);
                // Every byte becomes a word character; control characters, space and the double
                // quote then separate words, so digits and dotted OIDs come back as words rather
                // than numbers.
                st.resetSyntax();
                st.wordChars(0, 0xFF);
                st.whitespaceChars(0,32);
                st.whitespaceChars(34,34);
                st.commentChar('/');
                // Single-quoted text comes back as a quote token rather than a word, so the switch
                // below ignores it.
                st.quoteChar('\'');
                // Parentheses and braces become single-character tokens whose values equal the TT_
                // constants at the bottom.
                st.ordinaryChar(TT_LPAREN);
                st.ordinaryChar(TT_RPAREN);
                st.ordinaryChar(TT_LBRACE);
                st.ordinaryChar(TT_RBRACE);
                st.commentChar('#');
                st.slashStarComments(true);
                st.slashSlashComments(true);
                // Newlines come back as token 10, which the parser uses to find where each
                // definition ends.
                st.eolIsSignificant(true);
    
                boolean complete;
                // Placeholder type for lines without one.
                String typestr = "??";
                int t = st.nextToken();
                
                while (t != StreamTokenizer.TT_EOF) {
                    switch (t) {
                        // Both skips run to the first closing token of that kind or to end of
                        // input, whichever comes first.
                        case TT_LPAREN:
                            skip(st, TT_RPAREN);
                            break;
                        case TT_LBRACE:
                            skip(st, TT_RBRACE);
                            break;
                        case StreamTokenizer.TT_WORD:
                            // Four slots, so enumToStr always finds slot 3, which stays null
                            // unless a list is parsed.
                            String[] varinf = new String[4];
                            varinf[0] = st.sval;
                            complete = false;
                            t = st.nextToken();
        
                            if (t == StreamTokenizer.TT_WORD) {
                                varinf[1] = st.sval; // oid value.
                                t = st.nextToken();
        
                                // Next one might be the type
                                if (t == StreamTokenizer.TT_WORD) {
                                    // Yes, we have a type.
                                    varinf[2] = st.sval;
                                }
                                else {
                                    // no, we don't, so use the default type placeholder.
                                    // put back the last token so we can look for
                                    // new lines.
                                    varinf[2] = typestr;
                                    // Pushing back lets the nextToken call below see the newline
                                    // or parenthesis again.
                                    st.pushBack();
                                }
                                t = st.nextToken();
        
                                // A further word means enumerated integers may follow:
                                // skip the token after it and look for the opening (.
                                if (t == StreamTokenizer.TT_WORD) {
                                    // The token after the extra word is read and discarded
                                    // unchecked.
                                    st.nextToken();
    
                                    // Marks that this branch handles the rest of the line, so the
                                    // skip to newline below is bypassed.
                                    complete = true;
    
                                    // All enumerated integers are surrounded by ().
                                    t = st.nextToken();
                                    if (t == TT_LPAREN) {
                                        StringBuffer sb = new StringBuffer(8192);
                                        boolean invalid = false;
                                        // End of input inside the list is neither a word nor a
                                        // newline, so it ends the loop through the invalid branch.
                                        while ((t = st.nextToken()) != TT_RPAREN) {
                                            if (t == StreamTokenizer.TT_WORD) {
                                                sb.append(st.sval);
    
                                                // Collect nbr:
                                                try {
                                                    // A numeric word gets ':' and any other word gets
                                                    // ',', so "1 up 2 down" builds "1:up,2:down,".
                                                    Integer.parseInt(st.sval);
                                                    sb.append(':');
                                                }
                                                // Collect: name,
                                                catch (NumberFormatException n) {
                                                    sb.append(','); // Insert a common final delimeter.
                                                }
                                            }
                                            else if (t == 10) {
                                                // Need to continue if newline;
                                            }
                                            else {
                                                // Any other token, such as a brace, quote or end of
                                                // input, abandons the list; it is pushed back for
                                                // the main loop, and the entry is still stored
                                                // without a list.
                                                invalid = true;
                                                break;
                                            }
                                        }
                                        if (!invalid) {
                                            varinf[3] = new String(sb);
                                        }
                                        else {
                                            st.pushBack();
                                        }
                                    }
                                    else {
                                        // We did not have the open ( for integers,
                                        // so put the token back.
                                        st.pushBack();
                                    }
                                }
                                else if (t == 10) complete = true;
                                
                                // Unlike loadMib(String[][]), put replaces an earlier entry with
                                // the same name. The OID key drops one leading dot to match the
                                // keys oidToName looks up.
                                tbl.put(varinf[0], varinf);
                                oid.put(varinf[1].substring(varinf[1].startsWith(".") ? 1 : 0), varinf[0]);
                            }
                            else {
                                // The pushed-back token is read again by the skip below; if it is
                                // the newline itself, the skip stops there.
                                st.pushBack();
                                System.err.println("Incomplete line: "+st.lineno()+
                                                   " Ignoring MibVariable = "+varinf[0]);
                            }
                            // Skip the rest of the line unless it was consumed.
                            if (!complete) {
                                skip(st, 10);
                            }
                            break;
                    }
                    t = st.nextToken();
                }
            }
            catch (Exception ex) {
                // Entries stored before the error stay in the tables.
                ex.printStackTrace();
            }
            finally {
                try {
                    // Closes the input, including a stream handed in by the caller.
                    is.close();
                }
                catch (Exception e) {}
                // Always runs, so lookups waiting on _ActiveLoaders are released even after a
                // failure.
                _mibstore.loadComplete(this);
            }
        }
    
    
        // Utility methods to look for exceptional conditions.
        public void skip(StreamTokenizer st, int desired) throws Exception {
            // On end of input the token is pushed back, so the caller's next nextToken also
            // reports TT_EOF and the main loop stops.
            try {
                while (true) {
                    int g = st.nextToken();
                    if (g == desired || g == StreamTokenizer.TT_EOF) {
                        if (g == StreamTokenizer.TT_EOF) st.pushBack();
                        break;
                    }
                }
            }
            catch (Exception ex) {
                throw ex;
            }
        }
    
        static Class class$com$cisco$nm$lib$snmp$lib$MibStore$MibStoreLoader;
    }
    /**
     * Character codes used both to mark these characters as single-character tokens and as switch
     * labels, since nextToken returns the character itself for them.
     */
    final static int TT_LBRACE = '{';
    final static int TT_RBRACE = '}';
    final static int TT_LPAREN = '(';
    final static int TT_RPAREN = ')';
}
