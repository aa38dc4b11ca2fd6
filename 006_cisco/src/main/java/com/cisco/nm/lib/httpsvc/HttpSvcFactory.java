/*
 * Creates HTTP services and keeps one shared authenticator pointing at the latest repository.
 */
package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.util.Log;

import java.net.Authenticator;

public class HttpSvcFactory {

  private static HttpBasicAuthenticator _Authenticator;

  public static HttpSvc create(HttpParams httpParams,
                               DAARepositoryIf repository) 
    throws Exception 
  {
    // The first call installs the authenticator as the JVM default; later calls only repoint it,
    // so services created earlier also authenticate from the newest repository.
    if (_Authenticator == null) {
      _Authenticator = new HttpBasicAuthenticator(repository);
      Authenticator.setDefault(_Authenticator);
    } else {
      _Authenticator.setRepository(repository);
    }
    if (Env.verbose) {
       Log.println(httpParams.toString());
    }
    return new HttpSvcImpl(httpParams, repository);
  }
}
