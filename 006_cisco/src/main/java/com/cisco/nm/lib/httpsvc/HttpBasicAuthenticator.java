/*
 * Supplies credentials for HTTP authentication challenges from a DAA repository keyed by the
 * requesting host. Before reading the primary username and password, it marks any valid user-given
 * values as FAILED in the repository, then returns whatever values the repository holds.
 * HttpSvcFactory installs a single instance as the process-wide default and swaps its repository
 * on each create call.
 */
package com.cisco.nm.lib.httpsvc;

import com.cisco.nm.dice.daa.DAA;
import com.cisco.nm.dice.daa.DAAOriginState;
import com.cisco.nm.dice.daa.DAARepositoryIf;
import com.cisco.nm.dice.daa.DAAType;
import com.cisco.nm.dice.daa.DAAUsageState;
import com.cisco.nm.util.Log;

import java.net.Authenticator;
import java.net.PasswordAuthentication;

public class HttpBasicAuthenticator extends Authenticator {

  /**
   * Replaced by setRepository on each factory call, so all connections use the repository passed
   * most recently.
   */
  private DAARepositoryIf _repository;

  HttpBasicAuthenticator(DAARepositoryIf repository) {
    _repository = repository;
  }

  public DAARepositoryIf getRepository() { return _repository; }
  public void setRepository(DAARepositoryIf repository) { 
    _repository = repository; 
  }

  /**
   * A null attribute value becomes an empty string, so the PasswordAuthentication is still built,
   * with empty fields.
   */
  private String repVal(DAAType dt) throws Exception {
    DAA daa = _repository.getAttr(getRequestingHost(), dt);
    return (daa._value == null) ? "" : daa._value;
  }

  /**
   * Only a valid attribute given by the user and carrying a usage state is marked FAILED;
   * attributes of any other origin are left unchanged.
   */
  private void resetDAA(DAAType dt) {
    DAA daa = _repository.getValidAttr(getRequestingHost(), dt);
    if (daa != null && 
        daa._originState == DAAOriginState.GIVEN_BY_USER &&
        daa._usageState != null)
    {
      _repository.setUsageState(daa, DAAUsageState.FAILED);
    }
  }

  /**
   * Returning null lets the connection go on without credentials.
   */
  protected PasswordAuthentication getPasswordAuthentication() {
     Log.println("getPasswordAuthentication for " + getRequestingHost());
     if (Env.debug) {
        Log.println("host     = " + getRequestingHost());
        Log.println("site     = " + getRequestingSite());
        Log.println("port     = " + getRequestingPort());
        Log.println("protocol = " + getRequestingProtocol());
        Log.println("prompt   = " + getRequestingPrompt());
        Log.println("scheme   = " + getRequestingScheme());
     }
     // Both resets come before the reads, so repVal sees the repository after the usage states
     // have changed.
     try {
       resetDAA(DAAType.PRIMARY_USERNAME);
       resetDAA(DAAType.PRIMARY_PASSWORD);
       return new PasswordAuthentication(
         repVal(DAAType.PRIMARY_USERNAME),
         repVal(DAAType.PRIMARY_PASSWORD).toCharArray());
     } catch (Exception ex) {
       ex.printStackTrace();
       return null;
     }
  }

}
