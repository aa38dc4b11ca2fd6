/*
 * Receives a POST body whose bytes before the first '&' name a destination file and whose
 * remaining bytes become that file's content, then replies with the byte count written as decimal
 * text. The name is resolved canonically and must lie under the process's working folder. Any
 * failure replies with a fixed message instead.
 */
package com.cisco.nm.xms.ctm.server;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FileUpload extends HttpServlet
{
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
	{
		OutputStream out=response.getOutputStream();
        try{
		BufferedInputStream buf = new BufferedInputStream(request.getInputStream());

        String fileName="";
		boolean flag=true;
        int value=0;
		int fileSize=0;

        // the destination file name precedes the first '&', the file content follows it
        value=buf.read();
        while(flag)
        {
			if(value==-1)
				throw new IOException("end of stream before file name separator");
			if(((char)value)=='&')
               flag=false;
			else
			{
				// Each byte is cast to a char on its own, so the name is decoded one byte per
				// character; for body "a.txt&hello", fileName becomes "a.txt".
				fileName=fileName+(char)value;
				value=buf.read();
				continue;
			}
			if(((char)value)=='&')
				flag=false;
        }

        // the file is kept inside the server's working folder
        File file=new File(fileName).getCanonicalFile();
        // The canonical form resolves ".." and links before the prefix test, so a name such as
        // "../x" is rejected.
        if(!file.toPath().startsWith(new File("").getCanonicalFile().toPath()))
            throw new IOException("destination outside the server's working folder");
        FileOutputStream fileOut=new FileOutputStream(file);
        try{
        byte buffer[]=new byte[1024];
		value=buf.read(buffer);

        while(value != -1)
        {
			fileOut.write(buffer,0,value);
			// fileSize adds the count each read actually returned, so "a.txt&hello" replies "5".
			fileSize +=value;
			value=buf.read(buffer);
        }
        }
        finally{
		fileOut.close();
        }
	   	out.write(Integer.toString(fileSize).getBytes());
	}
	catch(Exception ex)
	{
		// Reached on any exception, including a missing separator or a name outside the working
		// folder.
		String outputString = "destination file not found ";
		out.write(outputString.getBytes());
	}
		out.close();
	}
}
