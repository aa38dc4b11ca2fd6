/*
 * Talks to one device over HTTP or HTTPS, or replays stored responses instead. send lets the
 * personality wrap the command, then dispatches on the configured method. post resolves its target
 * against getBaseURL and, in PLAYBACK mode, streams a stored response. Otherwise it opens a
 * connection, writes the body and copies the response to the caller's stream, also recording it in
 * RECORD mode. Offline paths come from host, protocol, method, URL path and request text, so
 * recording and playback use the same names.
 */
package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.util.ForkingInputStream;
import com.cisco.nm.util.IOUtil;
import com.cisco.nm.util.Log;
import com.cisco.nm.util.Str;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class HttpSvcImpl implements HttpSvc {

  HttpParams _params;
  String _deviceId;
  DAARepositoryIf _repository;

  HttpSvcImpl() { }

  /**
   * p and its base URL must be non-null, because the device id is taken from the URL's host.
   */
  HttpSvcImpl(HttpParams p, DAARepositoryIf repository) {
     _params = p;
     _deviceId = _params._baseURL.getHost();
     _repository = repository;
  }

  public void close() throws Exception { }

  /**
   * Rebuilds the URL from the host alone, so the base URL's own protocol and port are ignored once
   * a base directory is set.
   */
  public URL getBaseURL() {
     if (_params == null) return null;
     if (_params._urlBaseDir == null) return _params._baseURL;
     try {
       String whichProtocol="https";
       String useHttp = System.getProperty("useHTTP");

       // Any value of useHTTP other than "false", in any case, switches to plain HTTP.
       if (  (useHttp) != null ) {
           if ( !useHttp.equalsIgnoreCase("false") ) {
               whichProtocol = "http";
       }
       }

       int httpPort = 443;
       String usePortNumberStr = System.getProperty(_deviceId +".httpPortNumber");
       if ( usePortNumberStr != null) {
           try {
               httpPort=Integer.parseInt(usePortNumberStr);
           } catch  (Exception ex) {
               httpPort = 443;
           }
       }
       return new URL(whichProtocol, _deviceId, httpPort, _params._urlBaseDir);

     } catch (Exception ex) { ex.printStackTrace(); return null; }
  }

  /**
   * Reports the base URL's protocol, which can differ from the one getBaseURL actually uses.
   */
  public String getProtocol() { 
    return (_params == null || _params._baseURL == null) 
       ? null 
       : _params._baseURL.getProtocol();
  }

  private String getOfflinePath(URL url, String method, String request) {
    // construct path string from url
    request = Str.fsEscaped(request.replace(' ', '_'));
    if (_params._isHttpOfflineRepository) {
       request = Str.ecmaEscaped(request);
    }
    return (_params._offlineRepository + 
            (new StringBuffer()
             .append("/")
             .append(url.getHost())
             .append("/").append(url.getProtocol())
             .append("/").append(method)
             .append("/").append(url.getPath())
             .append("/").append(request))
            .toString()
            .replaceAll("/+", "/")
            );
  }

  /**
   * Opens the stored response from the same path that recording writes, as a URL stream or a local
   * file.
   */
  private InputStream getPlaybackSource(URL url, String method, String request)
    throws Exception 
  {
     String path = getOfflinePath(url, method, request);
     if (Env.verbose) {
        Log.println(new StringBuffer()
                    .append("playing back from ")
                    .append(path)
                    .toString());
     }
     return _params._isHttpOfflineRepository
       ? (new URL(path)).openStream()
       : new FileInputStream(path);
  }

  public void get(String relSpec, OutputStream out) throws Exception {
     /* TODO */
     throw new Exception("not yet implemented");
  }

  /**
   * A null relSpec targets the base URL itself; otherwise relSpec is resolved against it.
   */
  public void post(String relSpec, byte[] request, OutputStream out) 
     throws Exception
  {
    URL url = (relSpec == null) ? getBaseURL() : new URL(getBaseURL(), relSpec);
    // Playback never opens a connection; the request text only picks the stored file.
    if (_params._offlineMode == OfflineMode.PLAYBACK) {
       IOUtil.pumpBytes(getPlaybackSource(url, "post", new String(request)), out);
    } else {
      HttpURLConnection conn = (HttpURLConnection)url.openConnection();
      // Custom SSL settings are applied only when the connection is HTTPS and the setting is not
      // null; otherwise the JVM defaults stay.
      if (conn instanceof HttpsURLConnection) {
        if (_params._sslSocketFactory != null) ((HttpsURLConnection)conn).setSSLSocketFactory(_params._sslSocketFactory);
        if (_params._hostnameVerifier != null) ((HttpsURLConnection)conn).setHostnameVerifier(_params._hostnameVerifier);
      }
      conn.setRequestProperty("Content-Length", String.valueOf(request.length));
      conn.setRequestMethod("POST");
      conn.setDoOutput(true);
      conn.setDoInput(true);
      if (Env.verbose) {
         Log.println(new StringBuffer()
                     .append("requesting ").append(url)
                     .append(" POST ").append(Str.quoted(new String(request)))
                     .toString());
      }
      OutputStream os = conn.getOutputStream();
      os.write(request);
      // Reading the response code completes the request after the body has been written.
      int code = conn.getResponseCode();
      if (Env.verbose) {
         Log.println(new StringBuffer().append("code = ").append(code).toString());
      }
      InputStream inp = conn.getInputStream();
      // The response is wrapped together with a file at the playback path, creating its
      // directories first, so a later PLAYBACK run can read what was recorded here.
      if (_params._offlineMode == OfflineMode.RECORD) {
        String fn = getOfflinePath(url, "post", new String(request));
        if (Env.verbose) {
           Log.println(new StringBuffer()
                        .append("recording as ")
                        .append(fn)
                        .toString());
        }
        inp = new ForkingInputStream(inp,
                                     new FileOutputStream(IOUtil.mkDirsFor( new File(fn))));
      }
      IOUtil.pumpBytes(inp, out);
    }
  }

  public HttpMethod getSendMethod() { return (_params == null) ? null : _params._sendMethod; }

  /**
   * A null method raises an exception before the personality is asked to wrap the request.
   */
  public void send(String req, OutputStream out) throws Exception {
     HttpMethod m = getSendMethod();
     if (m != null) {
       req = _params._personality.encapsulateRequest(req);
       switch (m.getValue()) {
         case HttpMethod.GET_Val: get(req, out); break;
         // POST goes to the base URL, with the wrapped request encoded in the platform's default
         // charset.
         case HttpMethod.POST_Val: post(null, req.getBytes(), out); break;
         default: throw new HttpSvcException("send method \""+m+"\" not supported");
       }
     } else throw new HttpSvcException("send method not set");
  }

  /**
   * Shows the URL that getBaseURL computes, which is null if building it failed.
   */
  public String toString() { return "HttpSvc(" + getBaseURL() + ")"; }

}
