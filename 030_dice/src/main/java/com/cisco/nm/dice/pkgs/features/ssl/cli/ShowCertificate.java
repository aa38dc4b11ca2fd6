/*
 * Turns the text of a certificate listing into Certificate objects added to the shared
 * CryptoCertificateModel. accept buffers the response and keeps only the text after the "All
 * Certificate Files Loaded:" marker. split cuts that text into blocks, each closed by a "CA Cert:"
 * line. consume then maps each block to one Certificate, and certificates are added in block
 * order.
 */
package com.cisco.nm.dice.pkgs.features.ssl.cli;

import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Certificate;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;
import com.cisco.nm.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public class ShowCertificate implements CliResponseHandlerIf, SerializedTableRegExpParserDef{
 public transient CryptoCertificateModel _model;
 public static final String _2 = "Subject://s(//S+)";
 public String _subject;

public ShowCertificate(CryptoCertificateModel model) {
	_model = model;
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
		String  output = "";
		// The marker with its colon is 29 characters long, so the output starts right after it.
		// Without the marker the output stays empty and no certificate is added.
		if(inputStr.indexOf("All Certificate Files Loaded")!=-1){
		 output = inputStr.substring(inputStr.indexOf("All Certificate Files Loaded:")+29); 
		}
			
		Vector v = split(new ByteArrayInputStream(output.getBytes()));
	
		int size = v.size();
				
		for(int i=0;i<size;i++){
		
			InputStream bin = new ByteArrayInputStream(v.elementAt(i).toString().getBytes()); 
			Certificate cert = consume(bin);
			_model.addCertificate(cert);
			
		}
		
	}
	catch(Exception ex)
	{
		// Any failure is logged and passed on; certificates added before the failure stay in the model.
		Log.println("Caught exception in accept:" + ex);
		throw ex;
	}

	
}
/**
 * Labels are tested in the order shown, and a line goes to the first one it contains. Values keep
 * the space after the colon, so "Subject: CN=a" stores " CN=a"; a line without ": " is stored
 * whole.
 */
public Certificate consume(InputStream in)throws IOException{
	Certificate cert = new Certificate();
	
	String line;
	BufferedReader reader = new BufferedReader(new InputStreamReader(in));
	
	while ( (line = reader.readLine()) != null)
	{   Log.println("LINE == "+line);
		
		/*
		 * Subject
		 * Issuer
		 * Valid from
		 * Valid till
		 * CA
		 */
		
		if (line.indexOf("Subject:") != -1){		
			cert.setSubject(line.substring(line.indexOf(": ")+1));
			Log.println("Cert name == "+line.substring(0,line.indexOf(":")));
		}
		else if(line.indexOf("Issuer:") != -1){
			cert.setIssuer(line.substring(line.indexOf(": ")+1));
			
		}
		else if(line.indexOf("Not Before:") != -1){
			cert.setValidFrom(line.substring(line.indexOf(": ")+1));
			
		}
		else if(line.indexOf("Not After:") != -1){
			cert.setValidTill(line.substring(line.indexOf(": ")+1));
			
		}
		else if(line.indexOf("CA Cert:") != -1){
			// CA is only ever set to true here, for any CA line that lacks FALSE.
			if(line.indexOf("FALSE") == -1 ){
				cert.setCA(true);
			}
		
		}else{
			// any other "name:" line carries the certificate file name
			if(line.trim().length() != 0 &&
			line.trim().indexOf("xml_show_result")==-1 && line.trim().indexOf("exec_command")==-1 
			&& line.trim().indexOf("response_xml")==-1){
				
				// A colon at index 0 is ignored, and a later name line overwrites an earlier one.
				if(line.indexOf(":") > 0){
					
					cert.setfileName(line.substring(0,line.indexOf(":")));
										
					Log.println("Cert name == "+line.substring(0,line.indexOf(":")));
					
				}	
			}
		}
	}
	Log.println("LINE == "+line);
	
	return cert;
	
	
}
/**
 * Each block includes its closing "CA Cert:" line; lines after the last such line are dropped.
 */
public Vector split(InputStream in)throws IOException{
	Vector v = new Vector();
	
	String line;
	BufferedReader reader = new BufferedReader(new InputStreamReader(in));
	String buf = "";
	while((line = reader.readLine())!=null){
		buf += line+"\n";
		
		if(line.indexOf("CA Cert:")!=-1){
			
			v.addElement(new String(buf));
			
			System.out.println("BUFFER "+buf);
			
			
			buf = "";
		}
		
	}
	
	return v;
	
}
}
