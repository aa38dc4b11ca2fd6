/*
 * Pairs a cipher algorithm, resolved from its name, with a priority; an unknown name leaves
 * _cipher null, and getCipherLabel then throws.
 */
package com.cisco.nm.dice.pkgs.features.parametermaps.dm;

import java.io.Serializable;

public class CipherSuite implements Serializable
{
  public CipherSuiteAlgorithm _cipher;
  public int _priority = 1;

  public CipherSuite(String ciphername, int priority) {
        this._cipher = CipherSuiteAlgorithm.lookupEnum(ciphername);
        this._priority = priority ;
  }
  public String getCipherLabel() { return _cipher.getLabel(); }
  public int getPriority() { return _priority;}
}
