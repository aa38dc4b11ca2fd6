/*
 * Gives the PKI feature static helpers that fetch models from a device, open a command service
 * connection, check user-entered command words, phrases, host addresses and URLs, and read or
 * write files. Every model getter goes through lookupModel, which asks the device for the model by
 * class and casts the result to the getter's return type. registerPKIModels puts the four PKI
 * models on a device, and the PKI getters then fetch them by class. Validators report a problem by
 * throwing DiceException with a message built around the caller's ID label. File writers ask the
 * user in a dialog before replacing an existing file unless told to overwrite, and wrap I/O
 * failures in DiceException.
 */
package com.cisco.nm.dice.pkgs.features.pki.dm;

import com.cisco.nm.dice.Device;
import com.cisco.nm.dice.DiceException;
import com.cisco.nm.dice.Env;
import com.cisco.nm.dice.ModelController;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.pkgs.base.FrameCreator;
import com.cisco.nm.dice.pkgs.base.dm.connect.CmdSvcFactory;
import com.cisco.nm.dice.pkgs.base.dm.connect.ConnectionModel;
import com.cisco.nm.dice.pkgs.features.Descr;
import com.cisco.nm.dice.pkgs.features.pki.dm.cert.CertificateModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.certmap.CertificateMapModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.keypair.KeyPairModel;
import com.cisco.nm.dice.pkgs.features.pki.dm.trustpoint.TrustpointModel;
import com.cisco.nm.dice.pkgs.features.pki.utils.URI;
import com.cisco.nm.lib.cmdsvc.CmdSvc;
import com.cisco.nm.uid.dapi.UIDMessageDialog;
import com.cisco.nm.uid.dapi.UIDProgressPanel;
import com.cisco.nm.util.IPAddress;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.DateFormatSymbols;
import java.text.MessageFormat;
import java.util.StringTokenizer;

/**
* This class provides helper functions to access other applicable data models 
* and construct data structures required by certain methods in a data model.
*/
public class DMHelper{

    /**
     * Reads the device held by the Descr singleton, the same device that the no-argument
     * getTrustpointDM uses.
     */
    public static Device getDevice(){
        return Descr.getInstance()._device;
    }
    public static TrustpointModel getTrustpointDM(){
        return getTrustpointDM(Descr.getInstance()._device);
    }
    
     /**
      * InetAddress.getByName resolves the host name or address text, so a name that cannot be
      * resolved ends here with UnknownHostException before any command service is built. The
      * factory gets a new progress panel plus the platform from Env.
      */
     public static CmdSvc createCmdSvc(String ipAddr, DAARepositoryIf daaRepository)
        throws UnknownHostException,Exception{
        CmdSvc cmdsvc = new CmdSvcFactory(new UIDProgressPanel()).create(
                        InetAddress.getByName(ipAddr), Env.platform, daaRepository);
        return cmdsvc;
    }
    /**
     * Like the other getters, returns the device's model for the class cast to ConnectionModel; a
     * model of another type under that class would fail the cast with ClassCastException.
     */
    public static  ConnectionModel getConnectionModel(Device device){
        return (ConnectionModel)lookupModel(device, ConnectionModel.class);

    }
        
    /**
     * Unlike the other helpers this is an instance method; it builds each of the four PKI models
     * from the same env and registers them on the env's device.
     */
    public void registerPKIModels(com.cisco.nm.dice.pkgs.features.pki.env.Env env){
        Device device = env.getDevice();
        device.registerModel(new KeyPairModel(env));
        device.registerModel(new CertificateModel(env));
        device.registerModel(new TrustpointModel(env));
        device.registerModel(new CertificateMapModel(env));
     }    
        
    public static FrameCreator getUIModel(Device device) {
        return (FrameCreator)lookupModel(device, FrameCreator.class);
       
    }
    
    public static CertificateModel getCertDM(Device device) {
        return (CertificateModel)lookupModel(device, CertificateModel.class);

    }
    
    public static CertificateMapModel getCertMapDM(Device device) {
        return (CertificateMapModel)lookupModel(device, CertificateMapModel.class);
    }

    public static TrustpointModel getTrustpointDM(Device device) {
        return (TrustpointModel)lookupModel(device, TrustpointModel.class);

    }
    
    public static KeyPairModel getKeyPairDM(Device device) {
        return (KeyPairModel)lookupModel(device, KeyPairModel.class);
    }
    
    /**
     * Single point through which every typed getter in this class fetches a model; the raw Class
     * lets any model type be passed.
     */
    public static ModelController lookupModel(Device device, Class cls){
        return device.getModel(cls);
    }
   
    /**
     * Trims before checking, so " abc " passes while "a b" or "ab?" fails, and null or
     * whitespace-only input returns false. Only the space character is tested, not other
     * whitespace.
     */
    public static boolean isValidCmdWord(String word){
        if ((word != null) && (!word.trim().equals(""))) {
            word = word.trim();
            return ((word.indexOf(" ") == -1) && (word.indexOf("?") == -1));
        } else {
            return false;
        }
    }
    
    /**
     * Same as isValidCmdWord except that inner spaces are allowed, so "set key name" is valid but
     * "name?" is not.
     */
    public static boolean isValidCmdPhrase(String phrase){
        if ((phrase != null) && (!phrase.trim().equals(""))) {
            phrase = phrase.trim();
            return (phrase.indexOf("?") == -1);
        } else {
            return false;
        }
    }
   
    /**
     * Validates a command phrase. ID is to identify the error so that
     * it will be easy to understand the cause of failure
     */
    public static void validateCmdPhrase(String phrase, String ID) throws DiceException{
        // Whitespace-only input counts as not specified; only a question mark makes a non-empty
        // phrase invalid.
        if ((phrase == null) || (phrase.trim().equals(""))){
            throw new DiceException("You have not specified a "+ID+".");
        }else if (phrase.indexOf("?") != -1){
            throw new DiceException("Invalid "+ID+". A "+ID+
                                  " cannot contain a question mark (?).");
        }
    }
  
    /**
     * Validates a command word, a string token that doesn't contain 
     * spaces. ID is to identify the error so that it will be easy to 
     * understand the cause of failure.
     */   
    public static void validateCmdWord(String word, String ID) throws DiceException{
        // No trimming here, unlike isValidCmdWord: "   " is reported as containing a blank space
        // rather than as not specified, and " abc" fails too. The checks run in order, so "a ?"
        // gets the blank-space message.
        if ((word == null) || (word.equals(""))){
            throw new DiceException("You have not specified a "+ID+".");
        }else if (word.indexOf(" ") != -1){
            throw new DiceException("Invalid "+ID+". A "+ID+
                                  " cannot contain a blank space.");
        }else if (word.indexOf("?") != -1){
            throw new DiceException("Invalid "+ID+". A "+ID+
                                  " cannot contain a question mark (?).");
        }
    }
    
    /**
     * Rejects null, the ALL_1S and WILD_ANY addresses, and any address in the inclusive range from
     * LOOP_BACK_START to LOOP_BACK_END.
     */
    public static void validateHostIPAddress(IPAddress addr, String ID) throws DiceException{
        if (addr == null)
            throw new DiceException(MessageFormat.format("Specify a valid {0}.", new String[] {ID}));
	
	if (addr.equals(IPAddress.ALL_1S) || addr.equals(IPAddress.WILD_ANY) ||
	    (addr.greaterThanOrEqual(IPAddress.LOOP_BACK_START) && 
	     addr.lessThanOrEqual(IPAddress.LOOP_BACK_END)))
	        throw new DiceException(MessageFormat.format("{0} is invalid.", new String[] {ID}));
    }
    
    /**
     * Validates a URI and checks that it uses the given protocol.
     */
    public static void validateURI(String uri, String protocolStr, String ID) throws DiceException {
        // The protocol is compared without case, so "HTTP" matches "http".
        try {
            URI u =  new URI(uri);
            if (!protocolStr.equalsIgnoreCase(u.protocol)) {
                throw new DiceException(MessageFormat.format("Protocol in the {0} URL must be {1}.", 
		    new String[] {ID, protocolStr}));
            }
        } catch (DiceException e) {
            // Rethrown on its own so the specific protocol message is not replaced by the generic
            // catch below.
            throw e;
        } catch (Exception e) {
            // Any other failure, such as one thrown while parsing the URI text, becomes a single
            // "URL is invalid" message.
            throw new DiceException(MessageFormat.format("{0} URL is invalid.", new String[] {ID}));
        }
    }
    
    /**
     * Defaults to asking the user before an existing file is replaced.
     */
    public static void saveToFile(String fileName, byte[] data, String ID)
    throws DiceException {
        saveToFile(fileName, data, ID, false);
    }
 
   /**
     *Saves to a file 
     */
    public static void saveToFile(String fileName, byte[] data, String ID, boolean doOverwrite)
    throws DiceException {
    
        try{
            // getFile either gets the user's consent to replace an existing file or creates the
            // file and any missing parent directories; a refusal ends the save with DiceException.
            File file = getFile(fileName, ID, doOverwrite);
            
            FileOutputStream fos = new FileOutputStream(file);
           
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                bos.write(data);
            } finally {
                // Closing in finally flushes the buffer and releases the file even when the write
                // fails.
                bos.close();
            }
        }catch(IOException e){
            throw new DiceException(MessageFormat.format("Failed to save the {0} to {1}. {2}", 
		          new String[] {ID, fileName, e.getMessage()}));
        }
    }
  
    public static void saveToFile(String fileName, String data, String ID)
    throws DiceException {
        saveToFile(fileName, data, ID, false);
    }
    
    /**
     * Works like the String-path overload but takes a File and shows only file.getName() in its
     * messages, not the full path.
     */
    public static void saveToFile(File file, String data, String ID, boolean doOverwrite)
    throws DiceException {
        String filename = file.getName();
        if (!doOverwrite && file.exists())
        {
            int resp = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
			null, "Warning", MessageFormat.format("File {0} already exists. Do you want to overwrite it?",
			new String[] {filename}));
            // Any answer other than yes, including closing the dialog, aborts the save.
            if (resp != UIDMessageDialog.YES_CLICKED)
            throw new DiceException(
              MessageFormat.format(
                "Failed to save the {0} to {1}. The file already exists.",
                new String[] { ID, filename }));
        }   
            try {
                // Prepares parent directories first; FileWriter then truncates the file if it
                // already existed.
                createFile(file);
                FileWriter writer = new FileWriter(file);
                try {
                    writer.write(data);
                } finally {
                    writer.close();
                }
            } catch (Exception e) {
                throw new DiceException(MessageFormat.format("Failed to save the {0} to {1}. {2}",
                    new String[] { ID, filename, e.getMessage() }));
            }

    }
    
    
    /**
     * createNewFile returns false without error when the file already exists, so calling this on
     * an existing file is harmless.
     */
    public static void createFile(File file) throws IOException {
        File directory = file.getParentFile();
        if (directory != null && !directory.exists())
            directory.mkdirs();
        file.createNewFile();
    
    }
    /**
     *Saves to a file 
     */
    public static void saveToFile(String fileName, String data, String ID, boolean doOverwrite)
    throws DiceException{
        // PrintWriter never throws IOException from write or close, so failures are caught only
        // through the checkError test below.
        try{
            File file = getFile(fileName, ID, doOverwrite);
            PrintWriter writer =
		new PrintWriter(new OutputStreamWriter(new FileOutputStream(file)));
            writer.write(data);
            writer.close();
            // close flushes first, so checkError also sees errors raised while flushing buffered
            // text.
            if (writer.checkError())
                throw new IOException("The data could not be written to the file.");
        }catch(IOException e){
            throw new DiceException(MessageFormat.format("Failed to save the {0} to {1}. {2}", 
		          new String[] {ID, fileName, e.getMessage()}));
        }
    }
    
    static File getFile(String fileName, String ID) throws IOException, DiceException {
        return getFile(fileName, ID, false);
    }
    
    /**
     * With doOverwrite false and an existing file, the user is asked; on yes the file is returned
     * as is. In every other case, including doOverwrite true, missing parent directories are made
     * and the file is created if absent.
     */
    static File getFile(String fileName, String ID, boolean doOverwrite) throws IOException, DiceException{
        File file = new File(fileName);
        if(!doOverwrite && file.exists() ){
            int resp = UIDMessageDialog.showErrorDialog(UIDMessageDialog.QUESTION,
			null, "Warning", MessageFormat.format("File {0} already exists. Do you want to overwrite it?",
			new String[] {fileName}));
            if (resp != UIDMessageDialog.YES_CLICKED)
            throw new DiceException(
              MessageFormat.format(
                "Failed to save the {0} to {1}. The file already exists.",
                new String[] { ID, fileName }));
        }else{
            File directory = file.getParentFile();
            if(directory != null && !directory.exists())
                directory.mkdirs();
                
            file.createNewFile();
            
        }   
                
       return file;
       
    }
    
    /**
     * Returns a buffered stream that the caller must close. A null or empty name, an open failure,
     * or an unreadable file each give a different DiceException naming ID.
     */
    public static InputStream getFileInputStream(String fileName, String ID)
    throws DiceException{
        InputStream in = null;
        FileInputStream fis = null;
        if((fileName != null) && (!fileName.equals(""))){
            
            File file = new File(fileName);
        
            try{
                fis = new FileInputStream(file);            
            }catch (FileNotFoundException e){
                throw new DiceException(
                MessageFormat.format("The {0} file does not exist.", 
			      new String[] { ID }));
            }
            if(file.canRead()){
                in = new BufferedInputStream(fis);
            }else{
                throw new DiceException(
                MessageFormat.format("Cannot read the file {0}. Please ensure that you have read permission.", 
			      new String[] { ID }));
            }
        }else{
           throw new DiceException(
           MessageFormat.format("Specify a valid {0} filename.", 
			 new String[] { ID }));
        
        }
        return in;
    
    }
    /**
    * Converts an InputStream to a byte array
    */
    public static byte[] toByteArray(InputStream is) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        BufferedInputStream bis = new BufferedInputStream(is);
        int size = 0;
        final byte[] buf = new byte[8192];
        while ((size = bis.read(buf)) > 0)
            bos.write(buf, 0, size);
        return bos.toByteArray();
    }
   /**
    *Returns the tokens in a string
    */ 
    public static String[] getTokens(String str, String delimit){ 
        // Each character of delimit is a separate delimiter and runs of delimiters yield no empty
        // tokens, so getTokens("a,,b", ",") returns {"a", "b"}; countTokens sizes the array
        // exactly.
        StringTokenizer st = new StringTokenizer(str, delimit);
        // Construct a String array.
        String[] tokens = new String[st.countTokens()];
        int idx = 0;
        // Copy the tokens into the array.
        while(st.hasMoreTokens()) {
            tokens[idx++] = st.nextToken();
        }
        return tokens;
    
    } 
    
    /**
     * Expects a non-empty word, since the first character is read without a length check. Words
     * starting with '!' or '"' are wrapped in double quotes with each inner '"' preceded by a
     * backslash: !ab becomes "!ab", and "x becomes "\"x". Other words are returned unchanged.
     */
    public static String escapeCmdWord(String cmdWord){
        char[] chars = cmdWord.toCharArray();

            if((chars[0] == '!') || (chars[0] == '"'))
            {
                StringBuffer sb = new StringBuffer();
                sb = sb.append('\"');//add the beginning double quote
                for( int idx = 0; idx < chars.length; idx++)
                {
                    //add escape character if double quote found
                    if(chars[idx] == '"')
                       sb = sb.append("\\");
                    sb = sb.append(chars[idx]);
		}  
                sb = sb.append('\"');//add the ending double quote
                return sb.toString();
            }
        return cmdWord;
    }

    public static DateFormatSymbols getDateFormatSymbols(){
        DateFormatSymbols dfs = new DateFormatSymbols();
        dfs.getShortMonths();
        // Fixed English abbreviations replace the locale's names, so dates formatted or parsed
        // with these symbols use Jan to Dec under any default locale; the thirteenth empty entry
        // fills the slot DateFormatSymbols keeps for a thirteenth month.
        dfs.setShortMonths(new String[] {"Jan", "Feb", "Mar", "Apr", "May", "Jun", 
                                         "Jul", "Aug", "Sep", "Oct", "Nov", "Dec", ""});
        return dfs;
    }
    
    
}//end of DMHelper
