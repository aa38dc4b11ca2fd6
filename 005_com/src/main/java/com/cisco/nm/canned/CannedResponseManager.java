package com.cisco.nm.canned;

import com.cisco.nm.util.XmlUtilities;
import com.cisco.nm.util.config.JmxMgmt;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * This class manages the storing of CannedResponses in the filesystem.  It also manages the retrieval of them, 
 * which includes figuring out which of the potentially matching possibilities is the "correct" one based on
 * the arguments in play.
 */
public class CannedResponseManager {
	private static final Logger logger = Logger.getLogger("XDE.clitransport");

	/**
	 * Lazy creation is not synchronized, so two threads may each build an instance at first use.
	 */
	private static CannedResponseManager instance;
	
	public static CannedResponseManager getInstance() {
		if (instance == null) {
			instance = new CannedResponseManager();
		}
		
		return instance;
	}
	
	private CannedResponseManager() {}
	
	public String getCannedResponse(String function, String[] arguments) throws CannedResponseException {
	   return getCannedResponse(function, arguments, true);
	}
	
	/**
	 * With autoGenerate false, a missing match throws instead of writing a placeholder file.
	 */
	public String getCannedResponse(String function, String[] arguments, boolean autoGenerate) throws CannedResponseException {
		// First, the specific directory...
		File cannedResponseFunctionDir = cannedResponseDirForFunction(function);
		
		// Loop over all the files to find the one with a matching set of arguments
		// If one does not exist, create one and use it
		return retrieveFromFile(cannedResponseFunctionDir, function, arguments, autoGenerate).getResponse();
	}

   private File cannedResponseDirForFunction(String function) throws CannedResponseException {
      // The root directory is read on every call, so a changed management setting takes effect at
      // once.
      CannedResponseMgmt cannedResponseMgmt = (CannedResponseMgmt) JmxMgmt.getBeanByName(CannedResponseMgmt.class.getCanonicalName());
		String cannedResponseRootString = cannedResponseMgmt.getCannedResponseRoot();
		if (cannedResponseRootString == null) {
			throw new CannedResponseException("Canned response root dir is null");
      } else if (cannedResponseRootString.isEmpty()) {
         throw new CannedResponseException("Canned response root dir is empty");
      }
      File cannedResponseRoot = new File (cannedResponseRootString);
      if (!cannedResponseRoot.exists()) {
         throw new CannedResponseException("Canned response root dir does not exist");
      }
		if (!cannedResponseRoot.isDirectory()) {
			throw new CannedResponseException("Canned response root dir is not a directory");
		}
		
		File cannedResponseFunctionDir = new File(cannedResponseRoot, function);
		// If the cli function's directory doesn't yet exist, create it
		if (!cannedResponseFunctionDir.exists() && !cannedResponseFunctionDir.mkdir()) {
			throw new CannedResponseException("Unable to create canned response function subdirectory " + function);
		}
		
		return cannedResponseFunctionDir;
	}
	
	/**
	 * Loops over all files in the specified directory to attempt to find a matching set of arguments.
	 * This is done by looping over the files by integer filename, e.g. cannedResponse_1.xml, cannedResponse_2.xml, ...
	 */
	private CannedResponse retrieveFromFile(File cannedResponseFunctionDir, String function, String[] arguments, boolean autoGenerate) throws CannedResponseException {
		// Files are numbered from 1 without gaps; the first missing number ends the search, so
		// files after a gap are never read.
		int index = 1;
		File file;
		while (true) {
			file = new File(cannedResponseFunctionDir, cannedResponseFilename(index));
			
			// If this is the first file that doesn't exist, break out of the loop -- we didn't find a match
			if (!file.exists()) {
				break;
			}
			
			// Otherwise, load the file, parse it and see if it matches
			try {
				CannedResponse existingCannedResponse = cannedResponseFromFile(file);
				
				if (existingCannedResponse.matchesArgs(arguments)) {
					return existingCannedResponse;
				}
			} catch (Exception e) {
				// If there's a problem parsing the file, simply note the error in the log file.  The user will want to 
				// fix the cannedResponse file and then continue on with his regularly scheduled program
				logger.warn("Unable to parse cannedResponse from file " + file + ": " + e.getMessage(), e);
			}
			
			index++;
		}

		StringBuffer argumentsString = new StringBuffer();
		for (int argIndex = 0; argIndex < arguments.length; argIndex++) {
			argumentsString.append("\"").append(arguments[argIndex]).append("\"");
			if (argIndex < arguments.length-1) {
				argumentsString.append(", ");
			}
		}
		
		if (!autoGenerate) {
   		throw new CannedResponseException("No canned response found for function \"" + function + "\" / arguments: " + argumentsString);
		} else {
		   // OK, if we get to here, then it is time to *create* a cannedResponse...
		   String autoGeneratedResponse = "Auto-generated canned response -- to change this, please edit the file " + file.getAbsolutePath();
		   CannedResponse newCannedResponse = new CannedResponse(arguments, autoGeneratedResponse);
		   cannedResponseToFile (newCannedResponse, file);
		   
		   return newCannedResponse;
		}
	}
	
	/**
	 * Stores the provided cannedResponse to the given file
	 * @param cannedResponse
	 * @param file
	 * @throws CannedResponseException
	 */
	private void cannedResponseToFile(CannedResponse cannedResponse, File file) throws CannedResponseException {
	   FileOutputStream fos = null;
	   
	   try {
         fos = new FileOutputStream(file);
         
         // Written with the platform default charset, as the reader also decodes with it.
         fos.write(XmlUtilities.toFlatXmlString(cannedResponse.toXml()).getBytes());
      } catch (IOException ioe) {
         throw new CannedResponseException("Unable to write canned response to file: " + ioe.getMessage(), ioe);
      } finally {
         try {
            if (fos != null) {
               fos.close();
            }
         } catch (IOException ioe) {
            
         }
      }
	}
	
	private String cannedResponseFilename(int index) {
		return "cannedResponse_" + index + ".xml";
	}

	/**
	 * Utility method that parses a file into a cannedResponse
	 * @param cannedResponseFile
	 * @return CannedResponse object parsed from the file
	 * @throws CannedResponseException
	 */
	private CannedResponse cannedResponseFromFile(File cannedResponseFile) throws CannedResponseException {
		BufferedInputStream bais;

		try {
			bais = new BufferedInputStream(new FileInputStream(cannedResponseFile));
		} catch (FileNotFoundException fnfe) {
			throw new CannedResponseException("Problem loading canned response file: " + fnfe.getMessage(), fnfe);
		}
		
		// Sized from the file length, which limits files to Integer.MAX_VALUE bytes.
		byte [] bytes = new byte [(int) cannedResponseFile.length()];
		try {
			try {
				// One read call is assumed to fill the whole buffer.
				bais.read(bytes);
			} finally {
				bais.close();
			}
		} catch (IOException ioe) {
			throw new CannedResponseException("IOException while reading from canned response file " + cannedResponseFile + ": " + ioe.getMessage(), ioe);
		}

		// Carriage returns are stripped so files edited with Windows line endings give the same
		// text.
		return new CannedResponse (new String (bytes).replace("\r", ""));
	}
	
	/**
	 * Writes the given response for the function's arguments, overwriting any existing file with matching arguments
	 */
	public void writeCannedResponseToFile(String function, String [] arguments, String response) throws CannedResponseException {
		File cannedResponseFunctionDir = cannedResponseDirForFunction(function);
		
		int index = 1;
		File file;
		while (true) {
			file = new File(cannedResponseFunctionDir, cannedResponseFilename(index));
			
			if (!file.exists()) {
				break;
			}
			
			CannedResponse existingCannedResponse = cannedResponseFromFile(file);
			if (existingCannedResponse.matchesArgs(arguments)) {
				break;
			}
			
			index++;
		}
		
		CannedResponse cannedResponse = new CannedResponse(arguments, response);
		// Either overwrites the matching file or writes to the first unused number.
		cannedResponseToFile (cannedResponse, file);
	}
}
