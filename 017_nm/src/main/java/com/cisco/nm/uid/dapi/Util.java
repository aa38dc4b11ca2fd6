/*
 * Server-side code uses these helpers to drive browser dialogs by sending small HTML pages as
 * partial responses, plus a few string helpers and a colour-name table. Each dialog method finds
 * the calling thread's BaseThreadData in BaseThreadPool.threadDataBots, or that of the request
 * thread when the caller is an AppThread. It then builds a page whose onload script calls a
 * function in the parent frame and submits a hidden form carrying Action=DONE and the thread name.
 * Confirm and input boxes read their answer as the retValue parameter of the request held by the
 * object sendPartialResponse returns.
 */
package com.cisco.nm.uid.dapi;

import com.cisco.nm.uid.base.DialogBD;
import com.cisco.nm.uid.engine.BaseThreadData;
import com.cisco.nm.uid.engine.BaseThreadPool;
import com.cisco.nm.uid.engine.Engine;
import com.cisco.nm.uid.engine.UidThreadData;

import java.awt.Color;
import java.util.Hashtable;

import javax.servlet.ServletRequest;

// Utility functions


public class Util 
{
  /**
   * Fills the static gcolor table, so it stays empty until a Util is constructed; repeated
   * construction just overwrites the same keys. getRGB includes the alpha byte, so opaque colours
   * give negative keys, e.g. Color.black maps from "-16777216" (0xFF000000).
   */
  public Util() {
  // key is the RGB value of a color as a string, value is that color's name
  gcolor.put(String.valueOf(Color.cyan.getRGB()),
			new String("cyan"));
	gcolor.put(String.valueOf(Color.red.getRGB()),
			new String("red"));
	gcolor.put(String.valueOf(Color.black.getRGB()),
			new String("black"));
	gcolor.put(String.valueOf(Color.darkGray.getRGB()),
			new String("darkGray"));
	gcolor.put(String.valueOf(Color.gray.getRGB()),
			new String("gray"));
	gcolor.put(String.valueOf(Color.green.getRGB()),
			new String("green"));
	gcolor.put(String.valueOf(Color.lightGray.getRGB()),
			new String("lightGray"));
	gcolor.put(String.valueOf(Color.magenta.getRGB()),
			new String("magenta"));
	gcolor.put(String.valueOf(Color.orange.getRGB()),
			new String("orange"));
	gcolor.put(String.valueOf(Color.pink.getRGB()),
			new String("pink"));
	gcolor.put(String.valueOf(Color.white.getRGB()),
			new String("white"));
	gcolor.put(String.valueOf(Color.yellow.getRGB()),
			new String("yellow"));
  gcolor.put(String.valueOf(Color.blue.getRGB()),
	new String("blue"));	
  }

  public static void showStatus(String status)
  {
  }

  /**
   * Routes errors through showMessageBox with the fixed title "Error Message" and type 0, so
   * errors appear as the same alert page.
   */
  public static void showError(String status)
  {
    showMessageBox("Error Message", status,0);
  }

  public static void showMessageBox(String title, Object message, int type)
  {
    BaseThreadData data = null;
    String threadName = Thread.currentThread().getName();
    // Data is keyed by Thread object; a worker AppThread has no entry of its own, which the
    // fallback below handles.
    data = (BaseThreadData)BaseThreadPool.threadDataBots.get(Thread.currentThread());
    // When the current thread has no entry, an AppThread borrows its request thread's data and
    // name, so the form's ThreadId names the thread that owns the data.
    if ( data == null ) {
      AppThread appThread = null;
      if ( Thread.currentThread() instanceof AppThread ) {
        appThread = (AppThread)Thread.currentThread();
      }
      if ( appThread != null ) {
         data = (BaseThreadData)BaseThreadPool.threadDataBots.get(appThread.getRequestThread());
         threadName =  appThread.getRequestThread().getName();
      }  
   }

   StringBuffer sb = new StringBuffer();
   // The message is escaped before being embedded in a single-quoted JavaScript literal below.
   message = escapeJs(String.valueOf(message));

   sb.append("<html>");
   sb.append("<head>");
   sb.append("<script language=\"JavaScript1.2\">");
   sb.append(" function doIt() {");
   // UidThreadData pages are shown inside a frameset, so the alert function is reached through
   // parent.mainFrame; other callers expose it directly on parent.
   if (data instanceof UidThreadData) {
      sb.append("     parent.mainFrame.showAlert('"+message+"');");
   } else {
      sb.append("     parent.showAlert('"+message+"');");
   }
   // The form is submitted only after showAlert returns, which sends DONE back once the alert has
   // been dealt with.
   sb.append("     document.respForm.submit();");
   sb.append(" }");
   sb.append("</script>");
   sb.append("</head>");
   sb.append("<body onload=\"doIt()\">");
   if (data instanceof UidThreadData) {
      sb.append("<form name=\"respForm\" action=\"uidActionScr.do\">");
   } else {
      sb.append("<form name=\"respForm\" action=\""+appFormTarget+"\">");
   }
   sb.append("<INPUT type=hidden name=Action value=DONE>");
   sb.append("<INPUT type=hidden name=ThreadId value="+threadName+">");
   sb.append("</form>");
   sb.append("</body>");
   sb.append("</html>");

   // Requires that one of the lookups found data; otherwise data is null here and this call throws
   // NullPointerException.
   data = data.sendPartialResponse(sb);
  }

  /**
   * Returns 0 when the browser's showConfirm answers true and 1 otherwise, using the same thread
   * lookup and form scheme as showMessageBox.
   */
  public static int showConfirmBox(String title, Object message, int option, int type)
  {
    BaseThreadData data = null;
    String threadName = Thread.currentThread().getName();
    data = (BaseThreadData)BaseThreadPool.threadDataBots.get(Thread.currentThread());
    if ( data == null ) {
      AppThread appThread = null;
      if ( Thread.currentThread() instanceof AppThread ) {
        appThread = (AppThread)Thread.currentThread();
      }
      if ( appThread != null ) {
         data = (BaseThreadData)BaseThreadPool.threadDataBots.get(appThread.getRequestThread());
         threadName =  appThread.getRequestThread().getName();
      }
    }

    StringBuffer sb = new StringBuffer();
    message = escapeJs(String.valueOf(message));

    sb.append("<html>\n");
    sb.append("<head>\n");
    sb.append("<script language=\"JavaScript1.2\">\n");
    sb.append(" function doConfirm() {\n");
    if (data instanceof UidThreadData) {
      sb.append("     if (parent.mainFrame.showConfirm('"+message+"')) {");
    } else {
      sb.append("     if (parent.showConfirm('"+message+"')) {\n");
    }
    sb.append("         document.respForm.retValue.value=0;\n");
    sb.append("     } else {\n");
    sb.append("         document.respForm.retValue.value=1;\n");
    sb.append("     }\n");
    sb.append("     document.respForm.submit();\n");
    sb.append(" }\n");
    sb.append("</script>\n");
    sb.append("</head>\n");
    sb.append("<body onload=\"doConfirm()\">\n");
    if (data instanceof UidThreadData) {
      sb.append("<form name=\"respForm\" action=\"uidActionScr.do\">");
    } else {
      sb.append("<form name=\"respForm\" action=\""+appFormTarget+"\">");
    }
    sb.append("<INPUT type=hidden name=Action value=DONE>\n");
    sb.append("<INPUT type=hidden name=ThreadId value="+threadName+">\n");
    // Starts at 0 so the field holds a number even before doConfirm overwrites it.
    sb.append("<INPUT type=hidden name=retValue value=0>\n");
    sb.append("</form>\n");
    sb.append("</body>\n");
    sb.append("</html>\n");

    data = data.sendPartialResponse(sb);

    String retVal = ((ServletRequest)data._request).getParameter("retValue");
    // Parses the submitted value, e.g. "1" after a cancelled confirm gives 1; a missing or
    // non-numeric value makes the Integer constructor throw NumberFormatException.
    return (new Integer(retVal)).intValue();
  }

  /**
   * Returns whatever string the form posted as retValue, with no conversion, after the browser's
   * showPrompt sets it.
   */
  public static String showInputBox(String title, Object message)
  {
    BaseThreadData data = null;
    String threadName = Thread.currentThread().getName();
    data = (BaseThreadData)BaseThreadPool.threadDataBots.get(Thread.currentThread());
    if ( data == null ) {
      AppThread appThread = null;
      if ( Thread.currentThread() instanceof AppThread ) {
        appThread = (AppThread)Thread.currentThread();
      }
      if ( appThread != null ) {
         data = (BaseThreadData)BaseThreadPool.threadDataBots.get(appThread.getRequestThread());
         threadName =  appThread.getRequestThread().getName();
      }
    }    

    StringBuffer sb = new StringBuffer();
    // escape the message so it can sit inside a quoted JavaScript string
    message = escapeJs(String.valueOf(message));
    sb.append("<html>");
    sb.append("<head>");
    sb.append("<script language=\"JavaScript1.2\">");
    sb.append(" function doPrompt() {");
    if (data instanceof UidThreadData) {
      sb.append("     var retVal = parent.mainFrame.showPrompt('"+message+"',0);");
    } else {
      sb.append("     var retVal = parent.showPrompt('"+message+"',0);");
    }
    // The prompt's result is copied into the hidden field so it travels back with the submitted
    // form.
    sb.append("     document.respForm.retValue.value=retVal;");
    sb.append("     document.respForm.submit();");
    sb.append(" }");
    sb.append("</script>");
    sb.append("</head>");
    sb.append("<body onload=\"doPrompt()\">");
    if (data instanceof UidThreadData) {
      sb.append("<form name=\"respForm\" action=\"uidActionScr.do\">");
    } else {
      sb.append("<form name=\"respForm\" action=\""+appFormTarget+"\">");
    }
    sb.append("<INPUT type=hidden name=Action value=DONE>");
    sb.append("<INPUT type=hidden name=ThreadId value="+threadName+">");
    sb.append("<INPUT type=hidden name=retValue value=0>");
    sb.append("</form>");
    sb.append("</body>");
    sb.append("</html>");

    data = data.sendPartialResponse(sb);

    String retVal = ((ServletRequest)data._request).getParameter("retValue");
    return retVal;
  }

  /**
   * Asks the browser to focus and print parent.mainFrame; unlike the other dialogs it always
   * targets mainFrame regardless of the data type.
   */
  public static void printDialog()
  {
    BaseThreadData data = null;
    String threadName = Thread.currentThread().getName();
    data = (BaseThreadData)BaseThreadPool.threadDataBots.get(Thread.currentThread());
    if ( data == null ) {
      AppThread appThread = null;
      if ( Thread.currentThread() instanceof AppThread ) {
        appThread = (AppThread)Thread.currentThread();
      }
      if ( appThread != null ) {
         data = (BaseThreadData)BaseThreadPool.threadDataBots.get(appThread.getRequestThread());
         threadName =  appThread.getRequestThread().getName();
      }
    }

    StringBuffer sb = new StringBuffer();
    sb.append("<html>");
    sb.append("<head>");
    sb.append("<script language=\"JavaScript1.2\">");
    sb.append(" function doPrint() {");
    sb.append("     parent.mainFrame.focus();");
    sb.append("     parent.mainFrame.window.print();");
    sb.append(" }");
    sb.append("</script>");
    sb.append("</head>");
    sb.append("<body onload=\"doPrint()\">");
    if (data instanceof UidThreadData) {
      sb.append("<form name=\"respForm\" action=\"uidActionScr.do\">");
    } else {
      sb.append("<form name=\"respForm\" action=\""+appFormTarget+"\">");
    }
    sb.append("<INPUT type=hidden name=Action value=DONE>");
    sb.append("<INPUT type=hidden name=ThreadId value="+threadName+">");
    sb.append("<INPUT type=hidden name=retValue value=0>");
    sb.append("</form>");
    sb.append("</body>");
    sb.append("</html>");

    // The retValue parameter is read after the round trip but its value is discarded.
    data = data.sendPartialResponse(sb);

    ((ServletRequest)data._request).getParameter("retValue");
  }

  /**
   * Hands the dialog to Engine.setDialogBD and returns its integer result unchanged.
   */
  public static int registerUIDInstance(DialogBD dialog)
  {
    int n = Engine.setDialogBD(dialog);
    return n;
  }

  public static void launchTelnet(String device)
  {
    BaseThreadData data = null;
    String threadName = Thread.currentThread().getName();
    data = (BaseThreadData)BaseThreadPool.threadDataBots.get(Thread.currentThread());
    if ( data == null ) {
      AppThread appThread = null;
      if ( Thread.currentThread() instanceof AppThread ) {
        appThread = (AppThread)Thread.currentThread();
      }
      if ( appThread != null ) {
         data = (BaseThreadData)BaseThreadPool.threadDataBots.get(appThread.getRequestThread());
         threadName =  appThread.getRequestThread().getName();
      }
    }    

    StringBuffer sb = new StringBuffer();
    sb.append("<html>\n");
    sb.append("<head>\n");
    sb.append("<script language=\"JavaScript1.2\">\n");
    sb.append(" function doIt() {\n");
    // The device is escaped because it sits inside a double-quoted JavaScript literal.
    sb.append("   var uri = \"telnet://" + escapeJs(device) + "\";" + "\n");
    sb.append("window.open(uri,\"_blank\",\"toolbar=no,status=no,resizable=yes,scrollbars=yes\");\n");
    sb.append("   document.respForm.submit();\n");
    sb.append(" }\n");
    sb.append("</script>\n");
    sb.append("</head>\n");
    sb.append("<body onload=\"doIt()\">\n");
    if (data instanceof UidThreadData) {
      sb.append("<form name=\"respForm\" action=\"uidActionScr.do\">\n");
    } else {
      sb.append("<form name=\"respForm\" action=\""+appFormTarget+"\">" + "\n");
    }
    sb.append("<INPUT type=hidden name=Action value=DONE>\n");
    sb.append("<INPUT type=hidden name=ThreadId value="+threadName+">" + "\n");
    sb.append("<INPUT type=hidden name=retValue value=0>\n");
    sb.append("</form>\n");
    sb.append("</body>\n");
    sb.append("</html>\n");

    data = data.sendPartialResponse(sb);
  }

  /**
   * Opens uri in a named browser window through the same round-trip page scheme as the other
   * dialogs.
   */
  public static void openURL(String uri, String winName)
  {
    BaseThreadData data = null;
    String threadName = Thread.currentThread().getName();
    data = (BaseThreadData)BaseThreadPool.threadDataBots.get(Thread.currentThread());
    if ( data == null ) {
      AppThread appThread = null;
      if ( Thread.currentThread() instanceof AppThread ) {
        appThread = (AppThread)Thread.currentThread();
      }
      if ( appThread != null ) {
         data = (BaseThreadData)BaseThreadPool.threadDataBots.get(appThread.getRequestThread());
         threadName =  appThread.getRequestThread().getName();
      }
    }    

    StringBuffer sb = new StringBuffer();
    // Spaces in the window name become underscores, e.g. "Device View" becomes "Device_View"; a
    // null winName throws NullPointerException here.
    winName = winName.replace(' ', '_');
    sb.append("<html>\n");
    sb.append("<head>\n");
    // Loads js/Controller.js into the generated page before the inline script runs.
    sb.append("<script language=\"JavaScript1.2\" src=\"js/Controller.js\"></script>\n");
    sb.append("<script language=\"JavaScript1.2\">\n");
    sb.append(" function doIt() {\n");
    // Both the URI and window name are escaped, since they are placed inside single- and
    // double-quoted JavaScript literals respectively.
    sb.append("window.open('" + escapeJs(uri) + "',\"" + escapeJs(winName) + "\",\"toolbar=no,status=no,resizable=yes,scrollbars=yes\");" + "\n");
    sb.append("   document.respForm.submit();\n");
    sb.append(" }\r\n");
    sb.append("</script>\n");
    sb.append("</head>\n");
    sb.append("<body onload=\"doIt()\">\n");
    if (data instanceof UidThreadData) {
      sb.append("<form name=\"respForm\" action=\"uidActionScr.do\">\n");
    } else {
      sb.append("<form name=\"respForm\" action=\""+appFormTarget+"\">" + "\n");
    }
    sb.append("<INPUT type=hidden name=Action value=DONE>\n");
    sb.append("<INPUT type=hidden name=ThreadId value="+threadName+">" + "\n");
    sb.append("<INPUT type=hidden name=retValue value=0>\n");
    sb.append("</form>\n");
    sb.append("</body>\n");
    sb.append("</html>\n");

    data = data.sendPartialResponse(sb);
  }

  public static void creationPanel(DialogBD dialog)
  {
  }

  /**
   * Returns the index of the first non-whitespace character at or after pos, e.g. ("  ab", 0)
   * gives 2; an all-whitespace tail returns s.length(), and pos at or past the end is returned
   * unchanged.
   */
  public static int skipWhitespace(String s, int pos)
  {
    int len = s.length();
    while ((pos < len) && Character.isWhitespace(s.charAt(pos)))
      pos++;
    return pos;
  }

  /**
   * Passes the full length as maxLen so every occurrence in s is replaced.
   */
  public static String replace(String s, char old, String rep)
  {
    return replace(s, old, rep, s.length());
  }
  /**
   * Replaces all occurrences of the given character with a character sequence.
   *
   * The new sequence is inserted within the supplied string wherever the
   * given character is found.
   *
   * @param s The original string.
   * @param old The character to replace.
   * @param rep A character sequence to take the place of the old character.
   * @param maxLen Maximum number of characters in the input string to convert.
   */
  public static String replace(String s, char old, String rep, int maxLen)
  {
    char[] myCharArray = s.toCharArray();
    StringBuffer sb = new StringBuffer();
    for(int counter = 0;counter < myCharArray.length;counter++) {
       // Once maxLen characters have been scanned, the remainder is copied unconverted; e.g.
       // replace("a-b-c", '-', "+", 2) yields "a+" then "b-c", giving "a+b-c". A maxLen of 0
       // returns s unchanged, and an empty s yields "".
       if(counter >= maxLen) {
         sb.append(s.substring(maxLen));
         break;
       }
       if(myCharArray[counter] == old) {
         sb.append(rep);
       } else {
         sb.append(myCharArray[counter]);
       }
    }
    return sb.toString();
  }

  /**
   * Makes a string safe to embed in a JavaScript string literal inside an HTML script block; e.g.
   * "it's" becomes "it\'s". A null argument becomes the text "null" via String.valueOf.
   */
  private static String escapeJs(String s)
  {
    String str = String.valueOf(s);
    StringBuffer sb = new StringBuffer(str.length());
    for (int i = 0; i < str.length(); i++) {
      char c = str.charAt(i);
      switch (c) {
        case '\\': sb.append("\\\\"); break;
        case '"': sb.append("\\\""); break;
        case '\'': sb.append("\\'"); break;
        case '\n': sb.append("\\n"); break;
        case '\r': sb.append("\\r"); break;
        // Angle brackets become hex escapes so text such as "</script>" cannot end the surrounding
        // script element early.
        case '<': sb.append("\\x3C"); break;
        case '>': sb.append("\\x3E"); break;
        // U+2028 and U+2029 are line terminators in older JavaScript, so a raw one would break the
        // string literal.
        case '\u2028': sb.append("\\u2028"); break;
        case '\u2029': sb.append("\\u2029"); break;
        default: sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Form action used for callers whose data is not UidThreadData; while it is null, string
   * concatenation writes action="null" into the page.
   */
  public static String appFormTarget = null;

  /**
   * Static map from getRGB() decimal strings to colour names, shared by every Util instance and
   * filled by the constructor.
   */
  public static Hashtable gcolor = new Hashtable();
}
