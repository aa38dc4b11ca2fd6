package com.cisco.nm.xms.ctm.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class FileDownload extends HttpServlet
{
public void doPost(HttpServletRequest request, HttpServletResponse response)
throws ServletException,IOException
{
String SourceFile=request.getParameter("SourceFile");
OutputStream out = response.getOutputStream();

byte[] tmp;
String symbol;
InputStream fileRead = null;
int size=0;

try{
	fileRead = new FileInputStream(SourceFile);
	size = fileRead.available();
	symbol = Integer.toString(size);
	symbol = symbol+"&"; 
	out.write(symbol.getBytes());

	while (size>=1024)
	{
		tmp = new byte[1024];
		fileRead.read(tmp);
		size= fileRead.available();
		out.write(tmp);
		
	}
	if(size<1024)
	{
		tmp = new byte[size];
		fileRead.read(tmp);
		out.write(tmp);
	}

}
catch(Exception ex)
{
 out.write(ex.toString().getBytes());
}
finally
{
 if(fileRead != null) fileRead.close();
}
out.close();

}

}
