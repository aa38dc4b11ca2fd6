/*
 * Checked exception that keeps its stack trace as a string, so chained traces travel as plain text
 * and printStackTrace prints that text. Causes are held in chainedException. A cause that is not
 * an InkraException is first wrapped by create, which copies the cause's printed trace. setUserMsg
 * attaches a facility, message key and parameters. userMessage renders them for this exception
 * alone, or for the first tagged exception in the chain and those below it. The facility itself is
 * transient and readObject rebuilds it from its stored class name.
 */
package com.cisco.nm.dcm.cs.platform.sys;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.Arrays;

/**
 *
 * Provides a standard implementation of an Inkra exception.  All Inkra
 * exceptions should extend this class directly, or provide a similar
 * implementation.
 */
public class InkraException extends Exception
  implements InkraMessageIf, Serializable
{

  static final long serialVersionUID = 1L;

  public InkraException()
  { 
    // The cast picks the String constructor; a bare null would match the InkraException, String
    // and Throwable overloads alike and would not compile.
    this((String)null);
  }

  public InkraException(final InkraException cause)
  {
    // The cause's toString becomes this exception's message, and a null cause gives a null
    // message.
    this(cause == null ? null : cause.toString(), cause);
  }

  public InkraException(String msg)
  {
    super(msg);
  }

  public InkraException(String msg, InkraException cause)
  {
    this(msg);
    this.chainedException = cause;
    // The trace is captured again here although the field initializer already did it; the
    // chained trace is then added to it.
    this.stackTraceString = generateStackTraceString(this);
    // Appends the cause's whole stored string, so in a chain ie3 -> ie2 -> ie1 the text of ie3
    // holds the marker twice, once per link.
    if (cause != null) this.stackTraceString += "---> chained: " + cause.stackTraceString;
  }

  public InkraException(final Throwable cause)
  {
    // The Throwable static type selects the (String, Throwable) constructor, so the message is
    // null and only the cause is recorded.
    this(null, cause);
  }

  public InkraException(String msg, Throwable cause)
  {
    // The cause is not passed to Throwable; getCause reports chainedException instead.
    super(msg);
    if (cause == null) return;

    if (cause instanceof InkraException)
    {
      this.chainedException = (InkraException)cause;
    }
    else
    {
      // A foreign cause is wrapped so the chain holds only InkraException objects; the wrapper's
      // message is the cause's toString and its stored trace is the cause's own printed trace.
      this.chainedException = InkraException.create(cause.toString(), cause);
    }

    // stackTraceString already holds this exception's trace from the field initializer, taken
    // before any cause was known.
    stackTraceString += "---> chained: ";
    stackTraceString += this.chainedException.stackTraceString;
  }

  public static InkraException create(Throwable e)
  {
    return create(e == null ? null : e.toString(), e);
  }

  public static InkraException create(String msg, Throwable e)
  {
    // e0 is not chained to e; only e's trace text replaces the one captured for e0, and a null e
    // returns e0 with its own trace.
    InkraException e0 = new InkraException(msg);
    if (e == null) return e0;

    if (e instanceof InkraException)
    {
      InkraException ie = (InkraException)e;
      e0.stackTraceString = ie.stackTraceString;
    }
    else
    {
      StringWriter s = new StringWriter();
      e.printStackTrace(new PrintWriter(s));
      e0.stackTraceString = s.toString();
    }

    return e0;
  }

  private void assignUserMsg(InkraException cause)
  {
    this.facility = cause.getFacility();
    this.facilityName = cause.facilityName;
    this.facilityClassName = cause.facilityClassName;
    this.userMsgID = cause.getUserMsgID();
    this.userMsgParams = cause.getUserMessageParams();
  }

  public static String generateStackTraceString(InkraException e)
  {
    StringWriter s = new StringWriter();
    PrintWriter p = new PrintWriter(s);
    e.generateStackTrace(p);
    return s.toString();
  }


  /**
   * Callers see the stored chainedException as the cause; for a foreign cause that is the wrapper
   * built by create.
   */
  public Throwable getCause()
  {
    return this.chainedException;
  }

  /**
   * Prints the stored trace text, chained traces included, rather than the live stack, while
   * holding the writer's monitor.
   */
  public void printStackTrace(PrintWriter s)
  {
    synchronized (s)
    {
      s.println(stackTraceString);
    }
  }

  public String getStackTraceString()
  {
    return stackTraceString;
  }

  public String userMessage(boolean forChain)
  {
    // With forChain false only this exception's own tagged text is returned, empty when it has no
    // facility.
    if (!forChain) return formatUserMessage().toString();

    StringBuffer sb = new StringBuffer();

    InkraException ie;
    // The chain is walked to the first exception carrying a facility; its text is followed by "::
    // " and the recursive result for its cause. In the demo, ie3 -> ie2 -> ie1 with only ie1
    // tagged gives "Test: forty-two - [hello, world]", because ie1 has no cause.
    for (ie = this; ie != null; ie = ie.chainedException)
    {
      if (ie.facility != null) break;
    }

    if (ie != null)
    {
      sb.append(ie.formatUserMessage());
      if (ie.chainedException != null)
      {
        // If nothing further down is tagged, the recursive call returns an empty string and leaves
        // a trailing ":: ".
        sb.append(":: ").append(ie.chainedException.userMessage(true));
      }
    }

    return sb.toString();
  }

  private StringBuffer formatUserMessage()
  {
    StringBuffer sb = new StringBuffer();
    if (this.facility == null) return sb;

    // Facility and key print through their toString, so this reads like "Test: forty-two"; a null
    // key prints as "null".
    sb.append(this.facility).append(": ").append(this.userMsgID + "");
    sb.append(" - ");
    // Arrays.asList gives the bracketed list form, for example [hello, world]; with null params
    // the text ends at " - ".
    if (this.userMsgParams != null)
      sb.append(Arrays.asList(this.userMsgParams));

    return sb;
  }

  /**
   * The facility must not be null, since its class and name are read here; they are kept as
   * strings because the facility field is not serialized and readObject rebuilds it from them.
   */
  public void setUserMsg(Facility facility,
                         Facility.FKey umid,
                         String[] umparams)
  {
    this.facility = facility;
    this.facilityClassName = facility.getClass().getName();
    this.facilityName = facility.getFacilityName();
    this.userMsgID = umid;
    this.userMsgParams = umparams;
  }

  public MessageSeverity getSeverity() { return MessageSeverity.ERROR; }
  public Facility getFacility() { return this.facility; }
  public Facility.FKey getUserMsgID() { return this.userMsgID; }
  public String[] getUserMessageParams() { return this.userMsgParams; }

  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    // Nothing to rebuild when setUserMsg was never called.
    if (this.facilityClassName == null) return;

    this.facility = null;
    try
    {
      // Needs an accessible no-argument constructor; any of the caught failures leaves facility
      // null and falls through to FacilityUnknown, which keeps the saved name so formatUserMessage
      // still prints it.
      this.facility = (Facility)Class.forName(this.facilityClassName).
                      newInstance();
    }
    catch (InstantiationException e0)          { }
    catch (IllegalAccessException e1)          { }
    catch (ClassNotFoundException e2)          { }
    catch (ClassCastException e3)              { }

    if (this.facility != null) return;

    this.facility = new FacilityUnknown(this.facilityName, 
                                        this.facilityClassName);
  }

  private void generateStackTrace(PrintWriter s)
  {
    // Calls Throwable's own printing, because the override above prints stackTraceString, which is
    // still null when the field initializer runs this.
    super.printStackTrace(s);
  }

  public static void main(String[] args)
    throws java.lang.Exception
  {
    // create an exception for features of message logging
    Exception e0 = new Exception("Java Exception");
    InkraException ie0 = new InkraException("Inkra Exception");
    InkraException ieX = new InkraException("wazzu", e0);
    System.out.println(ieX.getStackTraceString());
    ieX = new InkraException("wazzu", ie0);
    System.out.println(ieX.getStackTraceString());

    System.out.println("*************************");
    System.out.println("*************************");
    System.out.println("*************************");


    InkraException ie1 = new InkraException("the first");
    ie1.setUserMsg(FacilityTest.getInstance(), FacilityTest.FORTY_TWO, 
           new String[] {"hello", "world"});
    System.out.println(""+ie1);
    System.out.println("");
    System.out.println(ie1.getMessage());
    System.out.println(ie1.userMessage(true));
    
    System.out.println("****************");

    InkraException ie2 = new InkraException("the second", ie1);
    System.out.println(""+ie2);
    System.out.println("");
    System.out.println(ie2.getMessage());
    System.out.println(ie2.userMessage(true));
    
    System.out.println("****************");

    InkraException ie3 = new InkraException("the third", ie2);
    System.out.println(""+ie3);
    System.out.println("");
    System.out.println(ie3.getMessage());
    System.out.println(ie3.userMessage(true));
    
    System.out.println("****************");
    System.out.println("****************");
    System.out.println(ie3.getStackTraceString());

    System.out.println("****************");
    System.out.println("****************");
    System.out.println(ie3.userMessage(false));
    System.out.println("---");
    System.out.println(ie3.userMessage(true));

    System.out.println("****************");
    System.out.println("****************");
    ie3.setUserMsg(FacilityTest.getInstance(), FacilityTest.DUMMY, 
           new String[] {"bye bye"});
    System.out.println(ie3.userMessage(false));
    System.out.println("---");
    System.out.println(ie3.userMessage(true));

    System.out.println("****************");
    System.out.println("****************");

    // Round-trips ie3 through serialization to exercise readObject rebuilding the transient
    // facility from its class name.
    ByteArrayOutputStream os = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(os);
    out.writeObject(ie3);

    byte[] ba = os.toByteArray();
  
    ByteArrayInputStream is = new ByteArrayInputStream(ba);
    ObjectInputStream in = new ObjectInputStream(is);
    Object o = in.readObject();
    InkraException ie = (InkraException)o;

    System.out.println("ie: "+ie);
    System.out.println("ie: "+ie.getFacility());
    System.out.println("ie: "+ie.userMessage(false));
    System.out.println("---");
    System.out.println("ie: "+ie.userMessage(true));
    System.out.println("****************");
    System.out.println("****************");

    // A plain Throwable cause goes through the single-argument constructor, so getMessage returns
    // null.
    InkraException ie99 = new InkraException(new NullPointerException("wazzup"));
    System.out.println("ie99:" + ie99.getStackTraceString());
    System.out.println("---");
    System.out.println("ie99:" + ie99.getMessage());

  }

  private InkraException chainedException;

  /**
   * Runs right after the Throwable constructor in each constructor path, so every instance starts
   * with the trace of where it was made, with no cause yet.
   */
  private String stackTraceString = generateStackTraceString(this);

  /**
   * Not serialized; readObject rebuilds it from facilityClassName and facilityName.
   */
  private transient Facility facility;
  private String facilityClassName;
  private String facilityName;
  private Facility.FKey userMsgID;
  String[] userMsgParams;

}
