/*
 * Describes a button component with an option bit mask, a form-validation flag and an empty
 * g$action hook. Three shared standard buttons, named apply, cancel and help, are built once when
 * the class is initialized.
 */
package com.cisco.nm.uid.base;

// Button
public class ButtonBD extends ComponentBD  {
  public String getKindName() { return "Button"; }
  static {
    STDBUTTON_apply  = newStdButton("apply");
    STDBUTTON_cancel = newStdButton("cancel");
    STDBUTTON_help   = newStdButton("help");
  }
  
  // OPTION--------------------------------------
  public boolean _validateForm = true;

  /**
   * This bit mask is tested against the OPTION_ constants, for example (_option & OPTION_noBorder)
   * != 0.
   */
  public long _option;

  public static final long OPTION_noBorder = 1 << 0;
  // --------------------------------------------

  public static final ButtonBD STDBUTTON_apply;
  public static final ButtonBD STDBUTTON_cancel;
  public static final ButtonBD STDBUTTON_help;

  /**
   * This sets only the name. The label stays null, so equals compares such a button by id and name
   * alone.
   */
  private static ButtonBD newStdButton(String name) {
    ButtonBD b = new ButtonBD();
    b._name = name;
    return b;
  }

  public void g$action() throws Exception {
  }

                                                                  /**
                                                                   * This is resolved once, when ButtonBD is
                                                                   * initialized, after the standard buttons exist.
                                                                   */
                                                                  public static final Class _Class = ButtonBD.cachedClass == null ? cachedClass = loadClass("com.cisco.nm.uid.base.ButtonBD") : ButtonBD.cachedClass;
                                                                  static Class cachedClass;

                                                                  static Class loadClass(String className) {
                                                                      try {
                                                                          return Class.forName(className);
                                                                      }
                                                                      catch (ClassNotFoundException e) {
                                                                          throw new NoClassDefFoundError(e.getMessage());
                                                                      }
                                                                  }
}
