/*
 * Runs a small loopback HTTP-style server on its own thread, bound to a free port chosen by the
 * OS, that serves entries of the SgzReader archive and answers a line-based control protocol. The
 * constructor starts the accept loop at once, and each accepted connection gets its own handler
 * thread. At most MAX_THREAD_COUNT handlers run at a time, counted in _threadCount under the
 * instance lock. A handler reads request lines until a blank line or end of stream: a "GET /name"
 * line is remembered and served once the headers end, while an absolute-URL GET or an X-prefixed
 * command is answered at once and closes the connection. The X commands read and update
 * LoaderHandle entries in the executor's _loaderHandleTab and are the requests LoadeeHandle sends;
 * kill() closes the listening socket, which ends the accept loop.
 */
package com.cisco.nm.dice.loader;

import com.cisco.nm.util.Str;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.Hashtable;
import java.util.StringTokenizer;

public class Httpd extends Thread
{
    static final boolean        DEBUG  = false ;

    /**
     * Archive that GET requests are served from; its _ctx also receives the log lines.
     */
    SgzReader                   _sgzReader ;
    ServerSocket                _socket ;
    /**
     * Compared with each caller's address to filter connections, and used by
     * JPClassLoader.enableHttpd to build the server's base URL.
     */
    String                      _localhostAddress ;
    /**
     * Number of handler threads currently running; incremented before a handler starts and
     * decremented when it finishes, both under the lock on this Httpd.
     */
    int                         _threadCount = 0 ;

    static final int            MAX_THREAD_COUNT = 5 ;
    static final String         SERVER_VERSION   = "SGZHTTPD 1.0" ;

    Httpd(SgzReader sgzReader)
    throws IOException
    {
        _sgzReader = sgzReader ;
        // Port 0 lets the OS pick a free port, 50 is the accept backlog, and
        // InetAddress.getByName(null) gives the loopback address, so the socket only listens
        // locally.
        _socket = new ServerSocket (0, 50, InetAddress.getByName(null)) ;
        _localhostAddress = "127.0.0.1" ;
        // Started last so every field is set before run() reads them; the server accepts
        // connections as soon as the constructor returns.
        start () ;
    }

    void
    kill ()
    {
        try
        {
            // Closing the socket makes the blocked accept() in run() throw, which leaves the loop
            // and ends the thread.
            _socket.close() ;
        }
        catch (Exception ex)
        {
            ex.printStackTrace() ;
        }
    }

    public void
    run ()
    {
        try
        {
            // The loop has no normal exit; any exception from accept(), such as after kill(),
            // falls to the silent catch and ends the thread.
            for (;;) // until socket is closed
            {
                final Socket isock = _socket.accept() ;
                String remoteAddress = isock.getInetAddress().getHostAddress() ;

                if (!Loader._Verbose && !remoteAddress.equals(_localhostAddress))
                {
                    isock.close() ;
                }
                else if (_threadCount >= MAX_THREAD_COUNT)
                {
                    try
                    {
                        // With MAX_THREAD_COUNT (5) handlers busy, the caller gets a 503 reply at
                        // once instead of waiting; write errors are ignored because the socket is
                        // closed either way.
                        OutputStream os = isock.getOutputStream() ;
                        os.write(("HTTP/1.0 503 Service unavailable\r\n"
                                + "Server: " + SERVER_VERSION + "\r\n"
                                + "Connection: close\r\n\r\n"
                                + "Server overloaded. Plase try again later.\r\n").getBytes()) ;
                        os.close() ;
                    }
                    catch (IOException ex)
                    {
                    }
                    isock.close() ;
                }
                else
                {
                    // Counted on the accept thread before the handler starts, so the limit check
                    // for the next connection already includes this one.
                    synchronized (this)
                    {
                        _threadCount++ ;
                    }
                    new Thread("Httpd")
                    {
                        public void
                        run()
                        {
                            handleRequest(isock) ;
                            synchronized (Httpd.this)
                            {
                                // Runs once handleRequest returns, freeing a slot for another
                                // connection.
                                _threadCount-- ;
                            }
                        }
                    }.start() ;
                }
            }
        }
        catch (Exception ex)
        {
        }
    }

    void
    send(OutputStream os, String s)
    throws Exception
    {
        // Logs the quoted text to standard output, then writes and flushes so the bytes leave
        // immediately.
        System.out.println("sending " + Str.quoted(s)) ;
        os.write(s.getBytes()) ;
        os.flush() ;
    }

    void
    handleRequest(Socket dnSock)
    {
        try
        {
            String s ;
            InputStream dnInp = dnSock.getInputStream() ;
            BufferedReader rdr = new BufferedReader(new InputStreamReader(dnInp)) ;
            // Path from the last "GET /" line seen; stays null when the request has none, and then
            // the socket is just closed.
            String name = null ;
            for (;;)
            {
                s = rdr.readLine() ;
                // A blank line ends the header block and null marks end of stream; either stops
                // reading.
                if (s == null || s.length() < 1) break ;

                int p ;
                if (s.startsWith("GET /") && (p = s.lastIndexOf(" HTTP/")) > -1)
                {
                    if (Loader._Verbose) _sgzReader._ctx.println("Httpd: " + s) ;
                    // Keeps the text between "GET /" and the last " HTTP/": "GET /img/a.gif?x=1
                    // HTTP/1.0" gives "img/a.gif?x=1". Serving waits until the headers end.
                    name = s.substring(5, p) ;
                }
                else if ((s.startsWith("GET http://") || s.startsWith("GET https://")) && (p = s.lastIndexOf(" HTTP/")) > -1)
                {
                    URL url = new URL(s.substring(4, p)) ;

                    SgzApplet.toFront() ;

                    InputStream upInp = url.openConnection().getInputStream() ;
                    // Copies only the body bytes the URL connection yields; this server writes no
                    // status line or headers before them.
                    pumpThrough(upInp, dnSock.getOutputStream()) ;
                    dnSock.close() ;
                    upInp.close() ;
                    return ;
                }
                else if (s.startsWith("XARGS "))
                {
                    StringTokenizer st = new StringTokenizer(s, " ");
                    st.nextToken() ;
                    // Expects "XARGS <target> <port>". A missing token, a non-numeric port or an
                    // unknown target (lh is then null) throws, and the catch block sends the 404
                    // reply.
                    String sgzTarget = st.nextToken() ;
                    int port = Integer.parseInt(st.nextToken()) ;
                    LoaderHandle lh = (LoaderHandle)JPClassLoader.executor()._loaderHandleTab.get(sgzTarget) ;
                    // Records the port the caller listens on in the target's LoaderHandle.
                    lh._loadeePort = port ;
                    OutputStream dnOut = dnSock.getOutputStream() ;
                    dnOut.write((Str.ecmaMarshalled(lh._args) + "\r\n").getBytes()) ;
                    dnOut.flush() ;
                    dnSock.close() ;
                    // Cleared after the reply, so the stored arguments are handed out once.
                    lh._args = null ;
                    return ;
                }
                else if (s.startsWith("XEXEC "))
                {
                    StringTokenizer st = new StringTokenizer(s, " ");
                    st.nextToken() ;
                    String sgzTarget = st.nextToken() ;
                    // Only the third space-separated token is taken as the marshalled argument
                    // list.
                    String xargs = st.nextToken() ;

                    JPClassLoader.executor().exec(sgzTarget, Str.ecmaUnmarshalled(xargs)) ;

                    OutputStream dnOut = dnSock.getOutputStream() ;
                    dnOut.write("OK\r\n".getBytes()) ;
                    dnOut.flush() ;
                    dnSock.close() ;
                    return ;
                }
                else if (s.startsWith("XSDOC "))
                {
                    StringTokenizer st = new StringTokenizer(s, " ");
                    st.nextToken() ;
                    String url ;
                    url = Str.ecmaUnescaped(st.nextToken()) ;
                    String target ;
                    // The window target is optional and defaults to "_blank".
                    target = st.hasMoreTokens() ? Str.ecmaUnescaped(st.nextToken()) : "_blank" ;
                    String rsp = "OK" ;
                    try
                    {
                        Loader._MainLoader.getAppletContext().showDocument(new URL(url), target) ;
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace() ;
                        // A failing showDocument call is reported as ERROR rather than as the 404
                        // reply.
                        rsp = "ERROR" ;
                    }
                    OutputStream dnOut = dnSock.getOutputStream() ;
                    dnOut.write((rsp + "\r\n").getBytes()) ;
                    dnOut.flush() ;
                    dnSock.close() ;
                    return ;
                }
                else if (s.startsWith("XGETXSTAT "))
                {
                    StringTokenizer st = new StringTokenizer(s, " ");
                    st.nextToken() ;
                    String sgzTarget ;
                    sgzTarget = Str.ecmaUnescaped(st.nextToken()) ;
                    // Stays 0 when the target is unknown or the lookup throws, so both cases read
                    // as status 0.
                    int execStatus = 0 ;
                    try
                    {
                        LoaderHandle lh = (LoaderHandle)JPClassLoader.executor()._loaderHandleTab.get(sgzTarget) ;
                        if (lh != null) execStatus = lh._execStatus ;
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace() ;
                    }
                    OutputStream dnOut = dnSock.getOutputStream() ;
                    dnOut.write((execStatus + "\r\n").getBytes()) ;
                    dnOut.flush() ;
                    dnSock.close() ;
                    return ;
                }
                else if (s.startsWith("XSETXSTAT "))
                {
                    StringTokenizer st = new StringTokenizer(s, " ");
                    st.nextToken() ;
                    String sgzTarget = Str.ecmaUnescaped(st.nextToken()) ;
                    int execStatus = Integer.parseInt(st.nextToken()) ;
                    String rsp = "OK" ;
                    try
                    {
                        LoaderHandle lh = (LoaderHandle)JPClassLoader.executor()._loaderHandleTab.get(sgzTarget) ;
                        // An unknown target changes nothing but still gets OK; only an exception
                        // during the lookup yields ERROR.
                        if (lh != null) lh._execStatus = execStatus ;
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace() ;
                        rsp = "ERROR" ;
                    }
                    OutputStream dnOut = dnSock.getOutputStream() ;
                    dnOut.write((rsp + "\r\n").getBytes()) ;
                    dnOut.flush() ;
                    dnSock.close() ;
                    return ;
                }
            }

            // Reached only after a blank line or end of stream, since proxy requests and X
            // commands return earlier.
            if (name != null)
            {
                // strip the query part of the request
                int p = name.indexOf('?') ;
                // The query is dropped before lookup, so "img/a.gif?x=1" becomes "img/a.gif".
                if (p > -1) name = name.substring(0, p) ;

                byte[] data = _sgzReader.getEntryBytes(name) ;
                // A missing entry is logged here. data.length below then throws, so the request
                // ends in the catch block's 404 reply and no 200 header is written.
                if (data == null) _sgzReader._ctx.println("Httpd: no such entry " + name) ;
                OutputStream dnOut = dnSock.getOutputStream() ;
                // The header is built in full before writing, so Content-Length equals the entry's
                // byte count and the body follows in one write.
                dnOut.write(("HTTP/1.0 200 OK\r\n"
                           + "Server: " + SERVER_VERSION + "\r\n"
                           + "Content-Type: " + getContentType(name) + "\r\n"
                           + "Content-Length: " + data.length + "\r\n"
                           + "Connection: Keep-Alive\r\n\r\n").getBytes()) ;
                dnOut.write(data) ;

                dnOut.flush() ;
            }
            dnSock.close() ;
        }
        catch (Exception ex)
        {
            // Any exception above, from parsing a command to writing the reply, lands here. If the
            // socket is already closed, the 404 write fails and is only printed.
            try
            {
                OutputStream os = dnSock.getOutputStream() ;
                os.write(("HTTP/1.0 404 Not Found\r\n"
                        + "Server: " + SERVER_VERSION + "\r\n"
                        + "Connection: close\r\n\r\n").getBytes()) ;
                os.close() ;
                dnSock.close() ;
            }
            catch (Exception eex)
            {
                eex.printStackTrace() ;
            }
        }
    }

    static void
    pumpThrough(InputStream inp, OutputStream out)
    {
        // Copies in 4096-byte chunks until read returns -1. Exceptions stop the copy silently, and
        // neither stream is closed, so callers close them.
        byte buf[] = new byte[4096] ;
        try
        {
            int len ;
            while ((len = inp.read(buf)) >= 0)
            {
                out.write(buf, 0, len) ;
            }
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Maps a file extension to its MIME type; filled once by the static block below.
     */
    private final static Hashtable _ContentTypeMap = new Hashtable() ;
    static
    {
        _ContentTypeMap.put("class", "application/octet-stream") ;
        _ContentTypeMap.put("css", "text/css") ;
        _ContentTypeMap.put("gif", "image/gif") ;
        _ContentTypeMap.put("htm", "text/html") ;
        _ContentTypeMap.put("html", "text/html") ;
        _ContentTypeMap.put("jpg", "image/jpeg") ;
    }
    private String
    getContentType(String name)
    {
        // Uses the text after the last dot, matched case-sensitively: "a.gif" gives image/gif,
        // while "a.GIF", "x.tar.gz" and names with no dot get application/octet-stream.
        int p = name.lastIndexOf('.') ;
        if (p > -1)
        {
            Object o = _ContentTypeMap.get(name.substring(p + 1)) ;
            if (o != null) return (String)o ;
        }
        return "application/octet-stream" ;
    }

}
