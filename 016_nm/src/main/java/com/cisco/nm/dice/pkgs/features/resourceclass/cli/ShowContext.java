/*
 * Reads the whole show context response into one string and sets the model's isAdminContext flag
 * when the string contains <name>Admin</name>. It serves as the response handler for the show
 * context request sent from the resource-class model's init. Read errors are printed and leave the
 * flag unchanged.
 */
package com.cisco.nm.dice.pkgs.features.resourceclass.cli;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShowContext implements CliResponseHandlerIf{
		
  transient ResourceClassModel _model;
  
	public ShowContext(ResourceClassModel model){
		_model = model;
	}
	
	public void accept(InputStream in) throws Exception{
		
		try {
			String inputStr = "";
			BufferedReader br = new BufferedReader( new InputStreamReader(in) );
			String line;
			while( (line = br.readLine() ) != null ){
				inputStr = inputStr + "\n" + line;
			}
			if( inputStr.indexOf("<name>Admin</name>") != -1)
				_model.isAdminContext = true;
			
		} catch(Exception ex){
			Log.println("-------> Exception !!!!!" );
			ex.printStackTrace();
		}
		
		
		
	}
	

}
