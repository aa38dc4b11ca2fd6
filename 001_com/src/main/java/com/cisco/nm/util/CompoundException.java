package com.cisco.nm.util;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Compound exception: an exception that can internally hold a chain of other
 * exceptions.
 */
public class CompoundException extends Exception {
  /**
   * Sub-exceptions are kept in the order they were added.
   */
  Vector _subExceptionVec = new Vector();
  /**
   * Kept apart from the Throwable message because getMessage is overridden to append sub-messages.
   * toXml needs the bare text.
   */
  String _compoundMsg;

  // ---------------------------------------------------------------------------

  /** Default constructor. */
  public CompoundException() {
  }

  // ---------------------------------------------------------------------------

  /**
   * Constructor that allows caller to set the message string.
   * 
   * @param msg
   *          message string
   */
  public CompoundException(String msg) {
    super(msg);
    _compoundMsg = msg;
  }

  // ---------------------------------------------------------------------------

  /**
   * Constructor that initialized with one exception to (chain) subsequent ones.
   * 
   * @param ex
   *          exception
   */
  public CompoundException(Exception ex) {
    // No message is passed to super here, so super.getMessage() is null and only the
    // sub-exceptions show.
    _compoundMsg = ex.getMessage();
    add(ex);
  }

  // ---------------------------------------------------------------------------

  /**
   * Constructor that allows caller to set the message string and initialize the
   * chain with one sub-exception.
   * 
   * @param msg
   *          compound message
   * @param ex
   *          first sub-exception.
   */
  public CompoundException(String msg, Exception ex) {
    super(msg);
    _compoundMsg = msg;
    add(ex);
  }

  // ---------------------------------------------------------------------------

  /**
   * Appends an exception to the chain.
   * 
   * @param ex
   *          exception to append
   * @return this compound exception (for re-use)
   */
  public CompoundException add(Exception ex) {
    _subExceptionVec.addElement(ex);
    // Returns this, so calls can be chained, e.g. ce.add(a).add(b).
    return this;
  }

  // ---------------------------------------------------------------------------

  /**
   * Gets all exceptions in the chain.
   * 
   * @return array of exceptions
   */
  public Exception[] getSubExceptions() {
    // A new array is built on each call, so changing it leaves the chain as it is.
    Exception[] exs = new Exception[_subExceptionVec.size()];
    _subExceptionVec.copyInto(exs);
    return exs;
  }

  // ---------------------------------------------------------------------------

  /**
   * Returns the exception description as it is in the current locale.
   * 
   * @return locale specific message string
   */
  public String getLocalizedMessage() {
    StringBuffer sb = new StringBuffer();

    String s = super.getMessage();
    if (s != null)
      sb.append(s);

    for (Enumeration e = _subExceptionVec.elements(); e.hasMoreElements();) {
      // Each sub-message goes on its own line. With no own message the result starts with "\n".
      sb.append("\n" + ((Exception) e.nextElement()).getLocalizedMessage());
    }

    return sb.toString();
  }

  // ---------------------------------------------------------------------------

  /**
   * returns the detail message string of this exception.
   * 
   * @return message string
   */
  public String getMessage() {
    StringBuffer sb = new StringBuffer();

    String s = super.getMessage();
    if (s != null)
      sb.append(s + "\n");

    for (Enumeration e = _subExceptionVec.elements(); e.hasMoreElements();) {
      Exception ex = (Exception) e.nextElement();
      // A sub-exception without a message is shown by its toString. "A" with subs "b" and a bare
      // IOException gives "A\nb\njava.io.IOException".
      if ((s = ex.getMessage()) == null)
        s = ex.toString();
      sb.append(s + "\n");
    }

    // trim removes the trailing newline and the result is "" when there is nothing to show.
    return sb.toString().trim();
  }

  // ---------------------------------------------------------------------------

  /** Overrides Exception.printStackTrace(). */
  public void printStackTrace() {
    // This exception's own trace comes first, then each sub-exception's in chain order.
    super.printStackTrace(System.err);

    for (Enumeration e = _subExceptionVec.elements(); e.hasMoreElements();) {
      ((Exception) e.nextElement()).printStackTrace();
    }
  }

  // ---------------------------------------------------------------------------

  /**
   * Overloads Exception.printStackTrace()
   * 
   * @param s
   *          stream to send output to
   */
  public void printStackTrace(PrintStream s) {
    super.printStackTrace(s);

    for (Enumeration e = _subExceptionVec.elements(); e.hasMoreElements();) {
      ((Exception) e.nextElement()).printStackTrace(s);
    }
  }

  // ---------------------------------------------------------------------------

  /**
   * Overloads Exception.printStackTrace()
   * 
   * @param s
   *          stream to send output to
   */
  public void printStackTrace(PrintWriter s) {
    super.printStackTrace(s);

    for (Enumeration e = _subExceptionVec.elements(); e.hasMoreElements();) {
      ((Exception) e.nextElement()).printStackTrace(s);
    }
  }

  // ---------------------------------------------------------------------------

  /**
   * Gets number of exceptions in the chain.
   * 
   * @return number of exceptions in the chain
   */
  public int size() {
    return _subExceptionVec.size();
  }

  // ---------------------------------------------------------------------------

  private static void toXml(StringBuffer sb, String ind, Exception exc) {
    // Each nesting level adds "|   " of indent to the stack lines and child elements.
    String nind = ind + "|   ";
    String cn = exc.getClass().getName();
    // For a compound exception the bare message is used, so its sub-messages are not repeated in
    // the attribute.
    String msg = exc instanceof CompoundException ? ((CompoundException) exc)._compoundMsg
        : exc.getMessage();

    sb.append(ind);
    sb.append("<");
    sb.append(cn);
    if (msg != null) {
      sb.append(" message=");
      sb.append(Str.quoted(msg));
    }
    sb.append(">\n");

    StackTraceElement[] stes = exc.getStackTrace();
    if (stes != null) {
      for (int i = 0; i < stes.length; i++) {
        sb.append(nind);
        sb.append("at ");
        sb.append(stes[i]);
        sb.append("\n");
      }
    }

    // Recursion goes down nested compound exceptions to any depth.
    if (exc instanceof CompoundException) {
      for (Enumeration e = ((CompoundException) exc)._subExceptionVec.elements(); e
          .hasMoreElements();) {
        toXml(sb, nind, (Exception) e.nextElement());
      }
    }

    sb.append(ind);
    sb.append("</");
    sb.append(cn);
    sb.append(">\n");
  }

  // ---------------------------------------------------------------------------

  /**
   * Gets this exception in XML format.
   * 
   * @return exception and chain in XML format
   */
  public String toXml() {
    StringBuffer sb = new StringBuffer();
    toXml(sb, "", this);
    return sb.toString();
  }

  // ---------------------------------------------------------------------------
}
