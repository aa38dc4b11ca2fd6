/*
 * Reads a file listing table and, for each KEY row, sets the exportable flag of the key with that
 * name already held in the model's _absCryptoModel. A row must have five space-separated tokens:
 * the name first, the export answer fourth and the type fifth. Keys must be added to the model
 * beforehand, because names it does not return are skipped.
 */
package com.cisco.nm.dice.pkgs.features.ssl.cli;

import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Key;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * Each line of the show files command output is parsed.
 * For keys, the key details are updated for export notion.
 */
public class ShowFiles implements CliResponseHandlerIf, SerializedTableRegExpParserDef{
    transient CryptoCertificateModel _model;

public ShowFiles(CryptoCertificateModel model){
  _model=model;
}
/**
 * @see com.cisco.nm.dice.transport.CliResponseHandlerIf#accept(InputStream)
 */
public void accept(InputStream in) throws Exception {
	try
	{
		String line;
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		String inputStr = "";
		
		while ( (line = reader.readLine()) != null)
		{   
			inputStr += ("\n" + line);
	
		}
		// With no "Filename" in the input, substring(-1) throws, and the catch below logs the
		// error and returns, leaving the model unchanged.
		inputStr = inputStr.substring(inputStr.indexOf("Filename"));
		 Log.println("Trimmed show files input is =="+inputStr);
		 
		 reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(inputStr.getBytes())));

		 // skip the table header
		 String str = reader.readLine();
		 // Together with the read above, this drops three lines, the first being the "Filename"
		 // line itself, since the trimmed text starts there.
		 str = reader.readLine();
		 str = reader.readLine();
		
		 while((line=reader.readLine())!=null){

			if(line.indexOf("xml_show_result")==-1 &&
				   line.indexOf("exec_command")==-1 && 
				   line.indexOf("response_xml")==-1)
			  {			   
			    StringTokenizer st = new StringTokenizer(line," ");
			
			    // Rows with any other token count are ignored. For example, "a b c Yes KEY" marks
			    // key "a" exportable, and any fourth token other than exactly "Yes" clears the
			    // flag.
			    if(st.countTokens()==5){
        
				 String rVal[] = new String[st.countTokens()];
	
				for(int i=0;i<rVal.length;i++){
			       rVal[i]= st.nextToken();
			       Log.println("rVal[i] is:"+rVal[i]);
				}
		    	String fileType = rVal[4];
		    	Log.println("fileType is:"+fileType);
		    	if(fileType != null && fileType.trim().equals("KEY")){
		    	   Key key  = _model._absCryptoModel.getKey((rVal[0]));
		    	   Log.println("The key we just got from abscryptomodel is:"+key);
		    	   if(key!=null){
		     	   if(rVal[3].trim().equals("Yes")){
					  key.setExportable(true);
				   }
				   else{
					  key.setExportable(false);
				   }
		    	  }
		    	}
		    	else if(!fileType.trim().equals("CERT") && !fileType.trim().equals("NONE")){
		    	   // stop at the first unknown file type
		    	   return;
		    	}
		    	
			   }
			}
			
			
		}
	}
		
	catch(Exception ex)
	{
		// Errors are swallowed here, so flags set before the failure stay set.
		Log.println("CAguth exception in accept of showfiles:" + ex);
		return;
	}
	
}
}
