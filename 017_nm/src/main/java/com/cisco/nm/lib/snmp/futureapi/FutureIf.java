package com.cisco.nm.lib.snmp.futureapi;

/**
 * <b>FutureIf</b> interface contains the abstracted methods for a <b>Future</b><br> 
 */
public interface FutureIf {

  /**
   * <i>UNDEFINED_VALUE</i>
   * The value used internadd as equivadant to null<br>
   * Case by case for Objects might be a super set of this.<br>
   * @see FutureIf
   */
  public static final String UNDEFINED_VALUE =  new String("UndefinedValue");

  
  /**
   * <i>ERROR_VALUE</i>
   * The default error string<br>
   * Case by case for Objects might be a super set of this.<br>
   * @see FutureIf
   */
  public static final String ERROR_VALUE = new String("ErrorValue");
  
  /**
   * Returns the value of this <i>FutureIf</i><br>
   * Case by case for Objects might return a super set of this something<br>
   * like null or an empty string.<br>
   * <I> This would also capture exceptions happened on SnmpActor
   * which should be well handled may be thru another interface method.
   * FIXME </I>
   * @return The value of this <i>FutureIf</i>.
   */
  public Object value() throws Exception;
  
  /**
   * Returns false if valueChange return true or value is implicitly called
   * for this <i>FutureIf</i>, until valueChange is called again.
   * <i>This can be defined more clearly but at higher abstraction
   * this holds good.
   * @return whether the value of this <i>FutureIf</i> has been changed since 
   * last call by value().
   */
  public boolean inProgress();
  
  /**
   * Sets the value of this <i>FutureIf</i>. Please note that implicitly
   * calling value for a future once it is set is allowed since it would
   * not block. But if the future is cancelled then it would throw Exception.
   * On setting also it would notify its waiters and subscribers.
   */
  public void setValue(Object val);
}
