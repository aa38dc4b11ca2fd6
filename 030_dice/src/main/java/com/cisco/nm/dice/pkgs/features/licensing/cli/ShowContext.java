/*
 * Reads a CLI response and sets the model's doLicensingParsing flag when the output contains
 * "<name>Admin</name>".
 */
package com.cisco.nm.dice.pkgs.features.licensing.cli;

import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ShowContext implements CliResponseHandlerIf{
	transient LicensingModel _model;
	public ShowContext(LicensingModel model) {
		_model = model;
	}

/**
	 * accept's a inputstream for processing.
	 *
	 * @param in The InputStream that will be used.
	 */
public void accept(InputStream in) throws Exception{
		try{
			BufferedReader br = new BufferedReader(new InputStreamReader(in));
			String line;
			String inputStr = "";
			while ( (line = br.readLine() ) != null)
			{
				// Each line is joined with a leading newline, so the text starts with one; the
				// check below is a plain substring search.
				inputStr += "\n"+line;
			}
			Log.println("In showcontext of licensing model OUTPUT =="+inputStr);
			if(inputStr.indexOf("<name>Admin</name>") != -1)
				_model.doLicensingParsing = true;
		}
		catch(Exception ex){
			// Exceptions are logged and swallowed, so the flag keeps its earlier value.
			Log.println ("-------> Exception !!!!!");
			ex.printStackTrace();
		}

	}
}
