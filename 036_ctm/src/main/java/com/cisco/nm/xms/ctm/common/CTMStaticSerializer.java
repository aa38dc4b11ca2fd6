package com.cisco.nm.xms.ctm.common;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.log4j.Category;

/**
 *  A class for registering the CTMSerializers defined 
 *  in the property file. The property 
 *  files can be specifed to the location of the file or 
 *  else it defaults to getting the static serializer from
 *  ctm_static_serializer.txt in the config path
 *
 */

public class CTMStaticSerializer{

	static Category cat = Category.getInstance("CTM.common");
	final static String strComment="#";
	/**
	 * StringTokenizer treats "##" as a set of delimiter characters, so any single '#' splits a
	 * line and fields cannot contain '#'.
	 */
	final static String strSeparator="##";

    /**
	 *
	 *  Registers the Soap SOAP Serializers
	 *  @param strFileName property file name to read from
	 *  @exception CTMException
	 *
	 */

	public static void registerSoapSerializers(String strFileName)
															throws CTMException{
		// The marshaller is checked before the file is read, so its absence fails even for an
		// empty file.
		IMarshal im =CTMUtils.getIMarshalImpl();

		if(im ==null){
			cat.debug ("Cannot find/invoke IMarshal Interface");
			throw new CTMException (-1,
									-101,
									"Cannot find/invoke IMarshal Interface");

		}

		Vector ctmSerializers = GetCTMSerializers(strFileName);
		// Null means the default file was absent; nothing is registered and no error is raised.
		if(ctmSerializers==null) return;
		int total= ctmSerializers.size ();
		for(int i=0;i <total;i++){
            // If register throws, entries registered before the failing one stay registered.
            im.register((CTMSerializer)ctmSerializers.elementAt(i));
		}

	}
	/**
	 *
	 *  Gets the CTM serializers  defined in the property
	 *  As a vector of CTMSerializers . If the FileName
	 *  is not specifed defaults to ctm_static_serializer.txt
	 *  in the config path
	 *
	 *  @param strFileName property file to read from
	 *
	 *
	 */

	private static Vector GetCTMSerializers(String strFileName)
													throws CTMException{
		Vector result = null;
		BufferedReader br = null;
		boolean bdefault=false;
		// Only the default file may be missing quietly; a missing file named by the caller throws
		// CTMException.
		if(strFileName ==null){
			strFileName= new StringBuffer().append(CTMConfig.GetConfigPath
				()).append("ctm_static_serializer.txt").toString();
			bdefault=true;
		}
		cat.debug ("Static Serializer file : "+strFileName);
		String strLine = null;
		try{
			br = new BufferedReader(new FileReader(strFileName));
		}catch(FileNotFoundException fex){
			if(bdefault){
				cat.debug ("Cannot find the default Serializer file : "
														+strFileName);
				return null;
			}else{
				throw new CTMException (-1,
					-101,"File not Found :"+strFileName,fex);
			}
		}
		int lineNumber=0;

		if(br !=null){
			try{
				result = new Vector();
				strLine = br.readLine();
				while(strLine !=null){
					// Every line read is counted, comments and blanks included, so the logged
					// number matches the file.
					lineNumber++;
					CTMSerializer ctmSer=null;
					strLine = strLine.trim();
					if(strLine.startsWith(strComment)){ // Ignore the comment lines
						strLine = br.readLine();
						continue;
					}
					if(strLine.length()== 0){ // Ignore the empty lines
						strLine = br.readLine();
						continue;
					}
					// A malformed line is logged and skipped; it does not fail the whole file.
					ctmSer=GetSerializer(strLine);
					if(ctmSer !=null)
						result.addElement(ctmSer);
					else{
						cat.debug ("Check line number "+
								lineNumber+" : "+strLine);
					}
					strLine = br.readLine();
				}
				return result;
			}catch(IOException ex){
			throw new CTMException (-1,
						-101,
						"I/O Exception while reading the file : "+strFileName,ex);
			}finally{
				try{
					br.close();
				}catch(IOException cex){
					cat.debug ("Cannot close the file : "+strFileName);
				}
			}
		}else{
			throw new CTMException (-1,
					-101,
					"Cannot read static serializer :"+strFileName);
		}
	}


    /**
	 *
	 *  Gets the CTMSerializer from the line
	 *	Doesn't check for the correctness of the
	 *  entries , assumes that You would configure
	 *  it properly.
	 *
	 *	@param line line string to read the CTMSerializer.
	 *
	 */

	private static CTMSerializer GetSerializer(String line){
		// Example line "urn:ns##Local##com.x.Bean" gives namespace "urn:ns", local part "Local",
		// bean "com.x.Bean".
		StringTokenizer tokenizer = new StringTokenizer(line,strSeparator);
		// If the number of tokens doesn't equal to three 
		// Return null
		int tokenCount = tokenizer.countTokens();
		if(tokenCount!=3){
			return null;
		}

	   	CTMSerializer ctmSer= new CTMSerializer();
		ctmSer.setNamespace(tokenizer.nextToken());
		ctmSer.setLocalPart(tokenizer.nextToken());
		ctmSer.setBeanName(tokenizer.nextToken());
		return ctmSer;
	}


}
