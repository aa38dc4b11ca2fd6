package com.cisco.nm.uid.dapi;

import com.cisco.nm.util.ParameterizedException;

/**
 * Parameterized exception for UID.
 *
 * Uses a title field in addtion to the message.
 *
 */
public class UIDException extends ParameterizedException
 {

  public String _title;
  public ParameterizedException _paramEx = null;

  public UIDException()
   {
    super();
  }

  /**
   * Creates a new <code>UIDException</code> instance.
   *
   * @param msg the detail message.
   */
  public UIDException(String msg) {
    super(msg);
  }


  /**
   * This leaves the message null. The title and the wrapped ParameterizedException carry the
   * information, and _paramEx stays null for every other constructor.
   */
  public UIDException(String title, ParameterizedException paramEx) {
    _title = title;
    _paramEx = paramEx;
  }

  /**
   * Creates a new <code>UIDException</code> instance.
   *
   * @param msg the detail message.
   * @param arg0 the message parameters.
   */
  public UIDException(String msg, Object arg0) {
    // The argument is handed to the inherited setArgs after the message is set.
    super(msg);
    setArgs(arg0);
  }

  /**
   * Creates a new <code>UIDException</code> instance.
   *
   * @param msg the detail message.
   * @param arg0 the message parameters.
   * @param arg1 the message parameters.
   */
  public UIDException(String msg, Object arg0, Object arg1) {
    super(msg);
    setArgs(arg0, arg1);

  }

  /**
   * Creates a new <code>UIDException</code> instance.
   *
   * @param msg the detail message.
   * @param arg0 the message parameters.
   * @param arg1 the message parameters.
   * @param arg2 the message parameters.
   */
  public UIDException(String msg, Object arg0, Object arg1, Object arg2) {
    super(msg);
    setArgs(arg0, arg1, arg2);
  }

  /**
   * Sets the title of the UIDException.
   *
   * @param str the title String.
   *
   * @return UIDException
   */
  public UIDException setTitle(String str) {
    // Returns this so it can be chained, e.g. throw new UIDException(msg, arg).setTitle(t).
    _title = str;
    return this;
  }
}
