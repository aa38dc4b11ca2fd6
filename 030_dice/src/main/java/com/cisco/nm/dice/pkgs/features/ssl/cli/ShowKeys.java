/*
 * Turns the key table in a show response into Key objects added to the shared model. accept
 * buffers the whole response and keeps the text between a fixed offset past "Filename" and the
 * closing "</xml_show_result" tag. It hands that text to Scope's fixed-width table parser, whose
 * endRow callback builds at most one Key per row.
 */
package com.cisco.nm.dice.pkgs.features.ssl.cli;

import com.cisco.nm.dice.pkgs.features.ssl.dm.cert.Key;
import com.cisco.nm.dice.transport.CliResponseHandlerIf;
import com.cisco.nm.lib.scope.DefaultContentHandler;
import com.cisco.nm.lib.scope.Row;
import com.cisco.nm.lib.scope.Scope;
import com.cisco.nm.lib.scope.SerializedTableRegExpParserDef;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Populates the model with the keys listed in the show output.
 */
public class ShowKeys implements CliResponseHandlerIf, SerializedTableRegExpParserDef{
  transient CryptoCertificateModel _model; 
  public static final String _2 = "Subject://s(//S+)";
  public String _subject;

public ShowKeys(CryptoCertificateModel model) {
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
		System.out.println("Inputstr is:"+inputStr);
		// Skips the "Filename" header text by a fixed 54 characters; without "Filename" there is no
		// key table, so no key is added.
		if (inputStr.indexOf("Filename") < 0) return;
		inputStr = inputStr.substring(inputStr.indexOf("Filename")+54);
		// If the closing tag is absent, substring(0, -1) throws; the exception is printed and
		// rethrown by the outer catch, and no key is added.
		inputStr =inputStr.substring(0,inputStr.indexOf("</xml_show_result") );
		 
		 System.out.println("Trimmed Inputstr is:"+inputStr);
		 reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(inputStr.getBytes())));
	     
		 
         try{ 
         Scope.parseFixedWidthTableWithSimpleHeader(reader,new DefaultContentHandler()
			       { 
				        public void endRow(Row r)
				        {
				           // Separator rows, whose first cell is exactly eight dashes after
				           // trimming, are skipped.
				           if(r.getElement(0).trim().equals("--------"))
				        	return;
					      Key key = new Key();
					      
				          // A key is added only when the name, size and type cells are all
				          // non-blank. The cells are stored as returned, without trimming.
				          if(r.getElement(0).trim().length()!= 0 &&
				        	 r.getElement(1).trim().length()!= 0 &&
							 r.getElement(2).trim().length()!= 0){ 
						
					         key.setFileName(r.getElement(0));
				             key.setSize(r.getElement(1));
				             key.setType(r.getElement(2));
					  
				             _model.addKey(key);
				     
				             System.out.println(" NODE VALUE == "+r.getElement(0));
				             System.out.println(" NODE VALUE == "+r.getElement(1));
				             System.out.println(" NODE VALUE == "+r.getElement(2));
				          }
				        }
				         
			       });
         }catch(Exception e){ e.printStackTrace(); throw e;}
	}
		
	catch(Exception ex)
	{
		ex.printStackTrace();
		throw ex;
	}
	
}
}
