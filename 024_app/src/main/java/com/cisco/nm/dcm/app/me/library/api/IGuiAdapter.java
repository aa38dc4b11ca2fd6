/*
 * Adapter through which views reach the hosting GUI: it looks up named GUI objects, changes an
 * element, shows messages and writes to the status bar. The integer constants name icon kinds,
 * message destinations, dialog button results and display modes. The string constants name GUI
 * elements to pass to getGuiObject and changeGui.
 */
package com.cisco.nm.dcm.app.me.library.api;

import javax.swing.Icon;

public interface IGuiAdapter
{
    static final int ERROR=0;
    static final int INFORMATION=1;
    static final int WARNING=2;
    static final int QUESTION=3;
    static final int QUESTION2=203;
    
    static final int MB_MAINBOARD = 1;       // text on MainPane
    static final int MB_STATUS = 2;          // text on StatusBar
    static final int MB_2NDBOARD = 3;   
    static final int MB_3RDBOARD = 4;   
    
    /**
     * OK and YES are both 0, so a result compared with either constant matches the same value;
     * CANCEL is 2 and NO is 1.
     */
    static final int OK = 0;
    static final int CANCEL = 2;
    static final int YES = 0;
    static final int NO = 1;    
    
    static final int MESSAGEBOX=0;
    static final int MSGBOARD=1;
    static final int MSGBOXBORAD=2;
    
    static final String MAINFRAME="main frame";
    static final String MAINPANE="main pane";
    static final String TOOLBAR="toolbar";
    static final String MENUBAR="menu bar";
    static final String CAPTION="caption";
    static final String MDIBUTTON="MDI button";
    static final String REFRESH="refresh";
    
    public Object getGuiObject(String name, Object objClass);
	public boolean changeGui(String elementName, Object data);
    public int showMsg(int nIcon, int nType, String strMsg, String strTitle);
    public void writeStatusBar(int nFieldOrdinal, String strMsg, Icon icon);
}
