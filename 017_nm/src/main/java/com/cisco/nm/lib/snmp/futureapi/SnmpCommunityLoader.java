/*
 * Builds the community table from a text file in which each line is one entry with fields
 * separated by ':'. The one-argument loadCommunities calls the two-argument one with decrypt off.
 * That method clears the table, splits each line into a vector of fields, and builds either an
 * SNMPv3 entry or a shorter plain entry from it, decrypting chosen fields first when asked. Errors
 * on single lines are collected rather than stopping the load. The default community is added in
 * the finally block even if the file cannot be read, and any collected errors are thrown together
 * at the end.
 */
package com.cisco.nm.lib.snmp.futureapi;

import com.cisco.nm.cmf.dbservice.DBEncrypt;
import com.cisco.nm.lib.snmp.lib.Snmpv3Param;
import com.cisco.nm.xms.security.crypto.InvalidKeyException;
import com.cisco.nm.xms.security.util.Base64FormatException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.StreamTokenizer;
import java.util.Vector;

/**
 *  Load SNMP community information from a file and initialize the
 *  <code>SnmpCommunity</code> table.
 */
class SnmpCommunityLoader {

   public static final Class _Class = SnmpCommunityLoader.class;

   /**
    * Field count of an SNMPv3 line; such a line is only taken as SNMPv3 when field 23, the last,
    * equals "v3".
    */
   static int _lenSNMPv3Cred = 24;

   /**
    * Callers pass st.lineno()-1 because at an end-of-line token the tokenizer has already counted
    * past the line just parsed, giving entries such as "lineno 5 :: Ignoring invalid entry.".
    */
   static void AddError(Vector errorsList, int lineno, String errString) {
        errorsList.addElement("lineno "+  lineno +" :: " + errString);
   }


    /**
     * Read SNMP community information from a file and initialize 
     * the <code>SnmpCommunity</code> table. Fields of an entry are
     * separated by ':'.
     * @param filename The filename to read in
     * @throws SnmpInvalidCommunityException
     */
    public static synchronized void loadCommunities (String filename) throws SnmpCommunity.SnmpInvalidCommunityException, Exception 
    {
        loadCommunities (filename, false);
    }           
         

    /**
     * Read SNMP community information from a file and initialize 
     * the <code>SnmpCommunity</code> table. Fields of an entry are
     * separated by ':'. The default community is always added.
     * @param filename The filename to read in
     * @param decrypt boolean to indicate whether to decrypt the file entries or not.
     * @throws SnmpInvalidCommunityException
     */
    public static synchronized void loadCommunities (String filename, boolean decrypt) throws SnmpCommunity.SnmpInvalidCommunityException, Exception 
    {
    // The table is emptied before the file is opened, so entries from an earlier load are gone
    // even when this load fails.
    SnmpCommunity.clear();

    FileInputStream  fin   = null;

    // Per-line error texts, gathered so one bad line does not keep the other lines from loading.
    Vector errorEntries = new Vector();
	
	//use this key to decrypt (placeholder, set the real key)
	byte[] key={0, 0, 0, 0, 0, 0, 0, 0};

    try 
	{
        fin = new FileInputStream (filename);

        StreamTokenizer st = new StreamTokenizer (fin);

        // treat spaces, digits and punctuation other than ':' as word characters
        st.ordinaryChars(' ','9');
        // Each ordinaryChars/wordChars pair drops a range's default role (digits would otherwise
        // be parsed as numbers) and makes it part of words, so a value like an IP address comes
        // back as one TT_WORD; the ranges leave out ':' (between '9' and ';'), which stays the
        // only field separator.
        st.wordChars(' ','9');
        st.ordinaryChars(';','@');
        st.wordChars(';','@');
        st.ordinaryChars('[','`');
        st.wordChars('[','`');
        st.ordinaryChars('{','~');
        st.wordChars('{','~');
        // End-of-line tokens mark the end of one entry.
        st.eolIsSignificant(true);
        st.slashSlashComments(true);
        st.slashStarComments(true);

		String word = null;
        // Fields of the current line in order; a null element stands for an empty field.
        Vector aSICommunity = new Vector();
		boolean eof = false;
		
        while (!eof) {
			
			st.nextToken();
			switch (st.ttype) 
			{
            // At a separator, word holds the text since the last ':' or null if there was none, so
            // "a::b" yields "a", null, and then "b" at end of line.
            case ':':
                
				// an empty field is stored as null
				aSICommunity.addElement(word);
				word = null;
				break;
				
		    case StreamTokenizer.TT_WORD:
				word = new String (st.sval);		
				
				// a line starting with '#' is a comment
				if (aSICommunity.size() == 0 && (word.charAt(0) == '#')) {
					// eat the full line.
					while (st.ttype != StreamTokenizer.TT_EOL && st.ttype != StreamTokenizer.TT_EOF) {
						st.nextToken();
					}
					word = null;
				}
			     break;
				
			    // Falling into the EOL case lets a last line with no trailing newline still be
			    // parsed.
			    case StreamTokenizer.TT_EOF:   
				eof = true;     
				// fall through here to go on through the next case (EOL)
			    	
			    case StreamTokenizer.TT_EOL: 
			    	    
			    // parse the vector values properly and 
                // construct the objects.
			    if (word != null) {
					aSICommunity.addElement(word);
					word = null;   
                }   
                        
			    if ( (aSICommunity.size() == _lenSNMPv3Cred) && ("v3".equals(aSICommunity.elementAt(_lenSNMPv3Cred-1)))) 
                {
                       // Fields 1, 3 and 4 (read) and 12, 14 and 15 (write) must be present;
                       // fields 2 and 13 may be empty. A skipped row is only printed and is not
                       // added to errorEntries, so it raises no exception.
                       if((aSICommunity.elementAt(1) ==  null)
                        || (aSICommunity.elementAt(3) ==  null) 
                        || (aSICommunity.elementAt(4) ==  null) 
                        || (aSICommunity.elementAt(12) ==  null)
                        || (aSICommunity.elementAt(14) ==  null) 
                        || (aSICommunity.elementAt(15) ==  null))
                    {
                          System.out.println("Skipping the row as SNMPv3 credential entries are incomplete ");
                    }
                        else{
                            try {
                        
                            // The eight credential fields are decrypted in place, so the
                            // constructors below read the plain values; null fields stay null.
                            if(decrypt) {
                                aSICommunity.setElementAt(aSICommunity.elementAt(1) != null ? DBEncrypt.decryptUserInfo((String)aSICommunity.elementAt(1), key):null,1) ;
                                aSICommunity.setElementAt(aSICommunity.elementAt(2) != null ? DBEncrypt.decryptUserInfo((String)aSICommunity.elementAt(2), key):null,2) ;
                                aSICommunity.setElementAt(aSICommunity.elementAt(3) != null ? DBEncrypt.decryptUserInfo((String)aSICommunity.elementAt(3), key):null,3) ;
                                aSICommunity.setElementAt(aSICommunity.elementAt(4) != null ? DBEncrypt.decryptUserInfo((String)aSICommunity.elementAt(4), key):null,4);
                                aSICommunity.setElementAt(aSICommunity.elementAt(12) != null ? DBEncrypt.decryptUserInfo((String)aSICommunity.elementAt(12), key):null,12) ;
                                aSICommunity.setElementAt(aSICommunity.elementAt(13) != null ? DBEncrypt.decryptUserInfo((String)aSICommunity.elementAt(13), key):null,13);
                                aSICommunity.setElementAt(aSICommunity.elementAt(14) != null ? DBEncrypt.decryptUserInfo((String)aSICommunity.elementAt(14), key):null,14) ;
                                aSICommunity.setElementAt(aSICommunity.elementAt(15) != null ? DBEncrypt.decryptUserInfo((String)aSICommunity.elementAt(15), key):null,15);
                            }                        
                            Snmpv3Param rdParam = null;
                            Snmpv3Param wrParam = null;
                            try {
                                
                                 // Fields 1 to 4 form the read parameters and fields 12 to 15 the
                                 // write ones; an empty field 2 or 13 becomes 2. A non-numeric
                                 // value there throws NumberFormatException, which is printed,
                                 // rethrown and then recorded by the outer catch.
                                 rdParam = new Snmpv3Param((String) aSICommunity.elementAt(1),
                                                          aSICommunity.elementAt(2) != null ? Integer.parseInt((String) aSICommunity.elementAt(2)):2,
                                                          (String) aSICommunity.elementAt(3),
                                                          (String) aSICommunity.elementAt(4),
                                              null, null, null, null);
                                 
                                 wrParam = new Snmpv3Param((String) aSICommunity.elementAt(12),
                                                           aSICommunity.elementAt(13) != null ? Integer.parseInt((String) aSICommunity.elementAt(13)):2,
                                                           (String) aSICommunity.elementAt(14),
                                                           (String) aSICommunity.elementAt(15),
                                              null, null, null, null);
                                 
                            }catch (Exception snmpe){
                                snmpe.printStackTrace();
                                throw snmpe;
                            }
                        // Field 0 and fields 8 and 9 complete the entry; the other fields of a v3
                        // line are not read here.
                        SnmpCommunity sic = new SnmpCommunity(
                                (String) aSICommunity.elementAt(0),
                                rdParam,wrParam,
                            			(String) aSICommunity.elementAt(8),
                            			(String) aSICommunity.elementAt(9));

				    	SnmpCommunity.addToTree(sic);

                            } catch (InvalidKeyException ike) {
                                AddError(errorEntries, st.lineno()-1, "Invalid Key While Decrypting"); 
                            }
                            catch (Base64FormatException be) {
                                AddError(errorEntries, st.lineno()-1, "Invalid Base64Format while Decrypting"); 
                            }
                            catch(Exception e){
                                AddError(errorEntries, st.lineno()-1, e.getMessage());
                            }
                        }  
                }
				else if (aSICommunity.size() > 7) {
                    try {
                    if(decrypt) {
                        aSICommunity.setElementAt(DBEncrypt.decryptUserInfo((String) aSICommunity.elementAt(1), key),1);
                        aSICommunity.setElementAt(DBEncrypt.decryptUserInfo((String) aSICommunity.elementAt(7), key),7);
                    }
				    	SnmpCommunity sic = new SnmpCommunity(
                                (String) aSICommunity.elementAt(0),
                                (String) aSICommunity.elementAt(1),
                                (String) aSICommunity.elementAt(7),
                                (String) aSICommunity.elementAt(3),
                                (String) aSICommunity.elementAt(4));
				    	SnmpCommunity.addToTree(sic);
                    } catch (InvalidKeyException ike) {
                         AddError(errorEntries, st.lineno()-1, "Invalid Key While Decrypting"); 
                    }
                    catch (Base64FormatException be) {
                        AddError(errorEntries, st.lineno()-1, "Invalid Base64Format while Decrypting"); 
                    }
                    catch(Exception e){
                        	AddError(errorEntries, st.lineno()-1, e.getMessage());
                    }
				}
				else if(!aSICommunity.isEmpty())
				{		
	                AddError(errorEntries, st.lineno()-1, "Ignoring invalid entry.");
				}
				// A fresh vector is needed because elements of the old one were overwritten in
				// place by decryption.
				aSICommunity = new Vector();
                word= null;
			    break;
			    
			    default:      
				break;          	    
			}
		}
    } 
    catch (FileNotFoundException fnfe) 
	{
        // The caller gets a plain Exception carrying the file name; the finally block still adds
        // the default community.
        String msg = "ERROR:Cannot open community data file " + filename;
        System.err.println (msg);
        throw new Exception(msg);
    } 
	catch (IOException ioe) 
	{
        String msg = "ERROR:Loading community file: " + ioe.getMessage();
        System.err.println (msg);
        throw new Exception(msg);
    } finally 
	{
        if (fin != null) 
		{
            try 
			{
                // Errors while closing are ignored so they cannot hide the load result.
                fin.close();
            } catch (Exception e) 
			{
            }
        }
        // always add the default SnmpCommunity to table.
        SnmpCommunity.addDefault ();
    }
    
    // This runs after the default has been added, so the table holds every entry that did load
    // even when this exception is thrown.
    if(!errorEntries.isEmpty())
	{
		// Initial capacity assumes about 50 characters per error line.
		StringBuffer errMsgs = new StringBuffer(errorEntries.size()*50);
		errMsgs.append("ERROR:The following SNMP community entries could not be loaded :\n");
	    for (int i=0;i<errorEntries.size() ; i++) {
				errMsgs.append("\t").append(errorEntries.elementAt(i).toString()).append("\n");
	    }     
	    throw new SnmpCommunity.SnmpInvalidCommunityException(errMsgs.toString());
    }
  }
}
