/*
 * Connection settings for HttpSvcImpl, built with chained setters. The personality fixes the URL
 * base directory and send method, and the offline settings decide whether responses are recorded,
 * played back from files, or played back from a web location. Optional SSL factory and verifier
 * apply only to HTTPS connections made by post.
 */
package com.cisco.nm.lib.httpsvc;

import java.net.URL;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class HttpParams {
 public URL _baseURL;
 public String _urlBaseDir;
 public HttpMethod _sendMethod;
 /**
  * Default personality set here does not fill _urlBaseDir or _sendMethod; only setPersonality
  * copies them.
  */
 public HttpPersonality _personality = new DefaultHttpPersonality();
 public String _offlineRepository;
 public OfflineMode _offlineMode;
 boolean _isHttpOfflineRepository;
 // for https to the device alone; null keeps the process's defaults
 public SSLSocketFactory _sslSocketFactory;
 public HostnameVerifier _hostnameVerifier;

 public HttpParams setBaseURL(URL u) { _baseURL = u; return this; }
 public HttpParams setSSL(SSLSocketFactory f, HostnameVerifier v) { _sslSocketFactory = f; _hostnameVerifier = v; return this; }
 /**
  * A null personality leaves the previous base directory and send method in place.
  */
 public HttpParams setPersonality(HttpPersonality p) {
    _personality = p;
    if (_personality != null) {
      _urlBaseDir = _personality.getURLBaseDir();
      _sendMethod = _personality.getSendMethod();
    }
    return this;
 }
 public HttpParams setOfflineMode(OfflineMode m, String offlineRepository) {
   _offlineMode = m;
   _offlineRepository = (offlineRepository == null) ? "." : offlineRepository;
   _isHttpOfflineRepository = 
      _offlineRepository.startsWith("http://") ||
      _offlineRepository.startsWith("https://");
   return this;
 }
 /**
  * RECORD wins if both flags are true; with neither, the mode is null and post talks to the
  * device.
  */
 public HttpParams setOfflineMode(boolean record, boolean playback, String offlineRepository) {
   return setOfflineMode( record ? OfflineMode.RECORD : (playback ? OfflineMode.PLAYBACK : null),
                          offlineRepository );
 }
 /**
  * Lists only some fields; the base directory and SSL settings are left out.
  */
 public String toString() {
   StringBuffer sb = new StringBuffer();
   sb.append("HttpParams{\n");
   sb.append("   _baseURL           = "+_baseURL+"\n");
   sb.append("   _sendMethod        = "+_sendMethod+"\n");
   sb.append("   _personality       = "+_personality+"\n");
   sb.append("   _offlineRepository = "+_offlineRepository+"\n");
   sb.append("   _offlineMode       = "+_offlineMode+"\n");
   sb.append("}");
   return sb.toString();
 }
}
