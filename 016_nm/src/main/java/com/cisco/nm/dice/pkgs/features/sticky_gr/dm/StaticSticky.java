package com.cisco.nm.dice.pkgs.features.sticky_gr.dm;

import com.cisco.nm.util.IPAddress;

import java.io.Serializable;

/**
 * Static sticky object.
 */
public class StaticSticky implements Serializable {
  /**
   * Constructor.
   */
  public StaticSticky(
          String value,
          IPAddress srcIp,
          IPAddress dstIp,
          String sessionId,
          String rsName, int port, int seqnumber) {
    // This constructor never sets the static id, so it stays the empty string.
    _value = value;
    _srcIp = srcIp;
    _dstIp = dstIp;
    _sessionId = sessionId;
    _rsName = rsName;
    _port = port;
    _seqnumber = seqnumber;
  }

  /**
   * public constructor.
   * @param staticId unique identifier
   */
  public StaticSticky(String staticId) {
      // Only the id is set; port and sequence number stay -1, strings stay empty and both
      // addresses stay null.
      _staticId = staticId;
  }
  /**
   * _srcIp getter.
   * @return IPAddress
   */
  public IPAddress getSourceIP() {
    return _srcIp;
  }

  /**
   * _dstIp getter.
   * @return IPAddress
   */
  public IPAddress getDestinationIP() {
    return _dstIp;
  }

  /**
   * _value getter.
   * @return String
   */
  public String getStickyValue() {
    return _value;
  }


  /**
   * _sessionId getter.
   * @return String
   */
  public String getSessionId() {
    return _sessionId;
  }

  /**
   * _rsName getter.
   * @return String
   */
  public String getRsName() {
    return _rsName;
  }

  /**
   * _port getter.
   * @return int
   */
  public int getPort() {
    return _port;
  }

  /**
   * _staticId getter.
   * @return String
   */
  public String getStaticId() {
     return _staticId;
  }

  /**
   * _seqnumber getter.
   * @return int
   */
  public int getSeqnumber() {
    return _seqnumber;
  }

  /**
   * _srcIp setter.
   * @param srcIp IPAddress
   */
  public void setSourceIP(IPAddress srcIp) {
    _srcIp = srcIp;
  }

  /**
   * _dstIp setter.
   * @param dstIp IPAddress
   */
  public void setDestinationIP(IPAddress dstIp) {
    _dstIp = dstIp;
  }

  /**
   * _value setter.
   * @param value String
   */
  public void setStickyValue(String value) {
    _value = value;
  }


  /**
   * _sessionId setter.
   * @param sessionId String
   */
  public void setSessionId(String sessionId) {
    _sessionId = sessionId;
  }

  /**
   * _rsName setter.
   * @param rsName String
   */
  public void setRsName(String rsName) {
    _rsName = rsName;
  }

  /**
   * _port setter.
   * @param port int
   */
  public void setPort(int port) {
    _port = port;
  }

  /**
   * _staticId setter.
   * @param id String
   */
  public void setStaticId(String id) {
     _staticId = id;
  }

  /**
   * _seqnumber setter.
   * @param seqnumber int
   */
  public void setSeqnumber(int seqnumber) {
    _seqnumber = seqnumber;
  }


  /**
   * These defaults are applied before either constructor body runs, so constructor assignments
   * override them. An object built from an id alone reports -1 from getPort and getSeqnumber.
   */
  String _value = "";
  IPAddress _srcIp = null;
  IPAddress _dstIp = null;
  String _sessionId = "";
  String _rsName = "";
  int _port = -1;
  String _staticId = "";
  int _seqnumber = -1;
};
