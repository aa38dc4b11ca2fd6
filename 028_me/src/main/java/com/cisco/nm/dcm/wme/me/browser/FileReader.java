/*
 * Serves files to the browser pages in three ways. progressRead streams a whole file as text into
 * a writer. limitedRead returns at most WebMadeye.viewFileLimit bytes from the end of a file as a
 * string. The two download methods send a file from disk or from the web application's resources
 * as an attachment, both through doDownload. Errors are logged and turned into a message string or
 * an HTTP 404 instead of being thrown. Bytes become text through the platform default charset.
 */
package com.cisco.nm.dcm.wme.me.browser;

import com.cisco.nm.dcm.cs.platform.log.Level;
import com.cisco.nm.dcm.cs.platform.net.webmadeye.WebMadeye;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;
import com.cisco.nm.dcm.wme.me.WmadEye;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintWriter;

import javax.servlet.ServletContext;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

public class FileReader
{
    final String myId = "FileReader";

    public void progressRead(String fname, PrintWriter pw)
    {
        FileInputStream is = null;
        try
        {
            WmadEye.log(Level.Info, myId, "progressRead() - fname="+fname);

            is = new FileInputStream(new File(fname));
            final int MAX_COUNT = 1000;
            byte [] buf = new byte[MAX_COUNT];
            int count = 0;

            // Copies in 1000-byte chunks and flushes after each one, so the client sees output as
            // it arrives. read returns -1 at end of file, which ends the loop.
            while((count=is.read(buf)) > 0)
            {
                pw.write(new String(buf, 0, count));
                pw.flush();
            }

            is.close();
        }
        catch(Throwable ex)
        {
            WmadEye.log(Level.Error, myId, "limitedRead() ex: " + Converter.stackTraceToString(ex, 800));

            try { if(is != null) is.close(); }
            catch(Throwable ex2) { }
        }
    }
    
    public String limitedRead(String fname)
    {
        String str = "";
        try
        {
            WmadEye.log(Level.Info, myId, "limitedRead() - fname="+fname);

            FileInputStream is = new FileInputStream(new File(fname));
            int MAX_FETCH_SIZE = WebMadeye.viewFileLimit;
            // The buffer holds the smaller of the available count and the limit. For a 5000-byte
            // file with a limit of 2000, the code skips 3000 bytes and reads the last 2000.
            byte[] buf = new byte[ is.available() > MAX_FETCH_SIZE ? MAX_FETCH_SIZE : is.available() ];

            // keep only the tail of large files
            if(is.available() > MAX_FETCH_SIZE)
                is.skip( is.available() - MAX_FETCH_SIZE );
            is.read(buf);
            is.close();

            str = new String(buf);
        }
        catch(Throwable ex)
        {
            WmadEye.log(Level.Error, myId, "limitedRead() ex: " + Converter.stackTraceToString(ex, 800));
            return "File \"" + fname + "\" could not be read";
        }

        // A zero-length file yields a message saying it is empty, and a failure to read returns a
        // message naming the file.
        return str.length() < 1 ? "File \"" + fname + "\" is empty" : str;
    }

    public void downloadFile(String fname, HttpServletResponse res)
    {
        try
        {
            FileInputStream is = new FileInputStream(new File(fname));
            // The name the browser sees comes from getLastStrPart with "/" as separator. A file
            // that cannot be opened is answered with 404.
            doDownload(StringUtil.getLastStrPart(fname, "/"), is, res);
        }
        catch(Throwable ex)
        {
            WmadEye.log(Level.Error, myId, "downloadFile() ex: " + Converter.stackTraceToString(ex, 800));
            try { res.sendError(HttpServletResponse.SC_NOT_FOUND); }
            catch(Throwable ex2) { }
        }
    }
    
    public void downloadWarFile(String fname, ServletContext cnt, HttpServletResponse res)
    {
        // fname here is a resource path inside the web application. When the resource is absent,
        // getResourceAsStream returns null, the read in doDownload throws, and the client gets
        // 404.
        InputStream is = cnt.getResourceAsStream(fname);
        doDownload(StringUtil.getLastStrPart(fname, "/"), is, res);
    }

    /**
     * Takes ownership of the stream passed in and closes it on both success and failure.
     */
    private void doDownload(String fname, InputStream is, HttpServletResponse res)
    {
        try
        {
            WmadEye.log(Level.Info, myId, "doDownload() - fname="+fname);

            // This should send the file to browser
            res.setContentType("application/octet-stream");
            // The headers are set before the output stream is obtained and written, because they
            // cannot change once the response is committed.
            res.setHeader("Content-Disposition","attachment; filename=\""+fname+"\"");

            ServletOutputStream sos = res.getOutputStream();

            final int MAX_COUNT = 1000;
            byte [] buf = new byte[MAX_COUNT];
            int count = 0;

            while((count=is.read(buf)) > 0)
                sos.write(buf, 0, count);

            is.close();
            sos.close();
        }
        catch(Throwable ex)
        {
            WmadEye.log(Level.Error, myId, "doDownload() ex: " + Converter.stackTraceToString(ex, 800));
            try { is.close(); }
            catch(Throwable ex2) { }
            // sendError can itself fail if output was already committed, and that failure is
            // ignored.
            try { res.sendError(HttpServletResponse.SC_NOT_FOUND); }
            catch(Throwable ex2) { }
        }
    }
}
