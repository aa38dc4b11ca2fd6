/*
 * Shows a node's data as text in a Swing text area, with filter, find, copy, save and log-body
 * commands. onRefresh first calls finalCleanup to stop any running load, then turns the node's
 * data object into text: byte arrays become events or strings, data sets and tables go through
 * Converter, and streams or files are read line by line on a background thread. That thread and
 * finalCleanup share isRunning and stopNow, so a new refresh waits for the old load to end. All
 * text passes through append, which trims the document when it grows past MAXDOCSIZE and can cut
 * log lines down to timestamp and body.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.apd.NodeData;
import com.cisco.nm.dcm.app.me.library.guiobj.control.ITextArea;
import com.cisco.nm.dcm.app.me.library.guiobj.mouse.MouseActions;
import com.cisco.nm.dcm.app.me.util.Util;
import com.cisco.nm.dcm.app.me.util.VUtil;
import com.cisco.nm.dcm.cs.platform.util.Converter;
import com.cisco.nm.dcm.cs.platform.util.DataSet;
import com.cisco.nm.dcm.cs.platform.util.DataTable;
import com.cisco.nm.dcm.cs.platform.util.StringUtil;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.text.Caret;

public class TextViewer extends ITextArea implements IDataView
{
	static final long 	serialVersionUID = 20050620123451L;

	/**
	 * Offset where the next search starts; a left mouse press moves it to the caret.
	 */
	protected int findPos = -1;
	/**
	 * Set while the reader thread loads text; stopNow asks that thread to quit after its current
	 * line.
	 */
	protected boolean isRunning = false;
	protected boolean stopNow = false;
	protected boolean autoScroll = false;
	/**
	 * Zero or less means the document length is not limited.
	 */
	protected int MAXDOCSIZE = 0;
	protected EventSucker es = null;
	protected boolean isLogAndBodyOnly = false;
	protected Vector<String> vecMenuItems = new Vector<String>();

	//=======================================================================================================================IDataView

	public boolean initialize(String strData, Object objData)
	{
		// Returning early on later calls keeps the menu items from being added twice.
		if (isInitialized()) return true;
		super.initialize(strData,objData);

		if (vecMenuItems!=null){
			vecMenuItems.add("Filter");
			vecMenuItems.add("Find");
			vecMenuItems.add("Find Next");
			vecMenuItems.add("Select All");
			vecMenuItems.add("Copy");
			vecMenuItems.add("View Log Detail Only or All");
			vecMenuItems.add("Save As...");
		}

		initialized		= true;
		FrameText.setPaneOfFocus(this,null,null);

		onRefresh(null);

		return initialized;
	}
	/**
	 * Notify to refresh such as when user select a sub node on the tree
	 */
	public boolean onRefresh(Object newData)
	{
		try
		{
			// Stops any running stream load and empties the text before the new data is shown.
			finalCleanup();

			if (newData instanceof NodeData) setNodeData((NodeData)newData);

			NodeData nd = getNodeData();
			if (nd.getDataObj()!=null)
			{
				Object obj = nd.getDataObj();

				if (obj instanceof byte[])
				{
					// Byte arrays from event-icon nodes are decoded as binary events; other byte
					// arrays become a string in the platform default charset.
					if (PaneMList.iconEvent.equals(nd.getIcon()))
						obj = EventSucker.convertBinaryEvents((byte[])obj,"Text Layout");
					else
					{
						if (obj instanceof byte[]) obj = new String((byte[])obj);
					}
				}
				else if (obj instanceof java.io.InputStream )
				{
					// Stream and file sources return here without select(0,0), since their text
					// arrives later from the reader thread.
					return fetchFromStream((java.io.InputStream)obj,nd.getEditMode());
				}
				else if (obj instanceof java.io.File )
				{
					return fetchFromStream(new java.io.FileInputStream((java.io.File)obj),nd.getEditMode());
				}
				else if (obj instanceof DataSet )
				{
					obj = Converter.dataSetToString((DataSet) obj);
				}
				else if (obj instanceof DataTable )
				{
					obj = Converter.dataTableToString((DataTable) obj);
				}

				// If a conversion gave null, the raw object's own string is shown instead.
				append(obj!=null ? obj.toString(): nd.getDataObj().toString());
				select(0,0);
			}

			validate(); repaint();

			return true;
		}
		catch(Exception ex){ ex.printStackTrace(); }
		return false;
	}
	public boolean finalCleanup()
	{
		if (!isInitialized()) return true;

		// Blocks the caller, checking every 200 ms, until the reader thread clears isRunning; an
		// event parser, if set, is also told to stop.
		stopNow = true ; while (isRunning)
		{
			if (es!=null) es.stopParsing();
			Util.sleep(200);
		}
		es = null;
		setText("") ;
		// Cleared only after the thread has ended, so the next load is not cut short.
		stopNow = false;

		return true;
	}
	/**
	 * Append a string at the end
	 */
	public void append(String msg)
	{
		//auto delete top 30% of MAXDOCSIZE
		if (MAXDOCSIZE>0 && getDocument().getLength()>MAXDOCSIZE) try
		{
			// For example, a limit of 100000 removes the first 30000 characters before appending;
			// a failed removal is ignored.
			getDocument().remove(0,(int)(0.3*MAXDOCSIZE));
		} catch (Throwable t){}

		// Messages of 10 characters or fewer are appended whole even in log-body mode.
		if (isLogAndBodyOnly && msg!=null && msg.length()>10){
			super.append(getLogBody(msg));
		}
		else{
			super.append(msg);
		}

		if (autoScroll) setCaretPosition(getDocument().getLength());
	}
	final int NO_SEP = 18;
	final int NO_TMS = 5;
	final int LEN_SEP = "; ".length();
	/**
	 * Steps through 18 "; " separators and returns the field between the fifth and sixth
	 * separators, with its "; ", followed by everything after the eighteenth; for "f0; f1; …; f19"
	 * this gives "f5; f18; f19". A line with fewer separators comes back unchanged.
	 */
	private String getLogBody(String msg)
	{
		int pos = 0;
		String timestamp = "";
		for (int i=0; i<NO_SEP; i++){
			int pos0 = pos;
			pos = msg.indexOf("; ", pos+LEN_SEP);
			if (pos<0){
				return msg;
			}
			if (i==NO_TMS){
				timestamp = msg.substring(pos0+LEN_SEP, pos+LEN_SEP);
			}
		}
		return timestamp+msg.substring(pos+2);
	}
	/**
	 * Return the graphic component
	 */
	public javax.swing.JComponent myView() { return this; }
	/**
	 * Return a new object of this type
	 */
	public JComponent cloneView()
	{
		return new TextViewer();
	}
	/**
	 * Return a string vector of commands which relevant to this GUI component
	 */
	public Vector getRelaventMenuItems()
	{
		// Returns the field itself, so changes made by the caller alter this viewer's menu.
		return vecMenuItems;
	}
	/**
	 * Execute a command, it may come from the menu or from keyboard shortcut
	 */
    public void onCommand(String cmd, String strData, Object objData)
	{
		if ("Copy".equals(cmd)){
			copy();
		}
		else if ("Paste".equals(cmd)){
			paste();
		}
		else if ("Select All".equals(cmd)){
			selectAll();
		}
		else if ("Filter".equals(cmd)){
			onFilter();
		}
		else if ("Find".equals(cmd)){
			onFind();
		}
		else if ("Find Next".equals(cmd)){
			// Reuses the search text and case choice kept statically in DlgFindText by the last
			// find dialog.
			findText(DlgFindText.theText,"Search Case Sensitive".equals(DlgFindText.careCase));
		}
		else if ("View Log Detail Only or All".equals(cmd)){
			toggleLogBodyOrAll();
		}
		else if ("Save As...".equals(cmd)){
			// Saves the text as it now stands, including any filter result, under the node's name.
			NodeData nd = new NodeData();
			nd.setDataObj(getText());
			NodeLibrary.onSave(getNodeData().getName(),nd,true);
		}
		else if ("Text Layout".equals(cmd)){
			append(strData);
		}
	}
	/**
	 * Notify when user clicks left mouse button
	 */
	public void onLBtnClicked(Point pt)
	{
	}
	/**
	 * Notify when user clicks right mouse button
	 */
	public void onRBtnClicked(Point pt)
	{
	}
	public void setAutoScroll(boolean auto)
	{
		autoScroll = auto;
	}
	public boolean getAutoScroll()
	{
		return autoScroll;
	}
	public int getMaxTextSize()
	{
		return MAXDOCSIZE;
	}
	public void setMaxTextSize(int max)
	{
		MAXDOCSIZE = max;
	}
	void onFind()
	{
		// Only one find dialog at a time is opened.
		if (DlgFindText.dlgMyself!=null) return;

		DlgFindText dlg = new DlgFindText();

		dlg.initialize(this,null);
		dlg.setLocationRelativeTo(VUtil.getMainFrame());
        dlg.show();
	}
	void onFilter()
	{
		DlgTextFilter dlg = new DlgTextFilter();

		dlg.initialize();
		dlg.setLocationRelativeTo(VUtil.getMainFrame());
        dlg.show();

		// Cancel, null or empty text leaves the content as it is.
		if (!dlg.isOK || dlg.theText==null) return;

		if (dlg.theText.length()>0)
			doFiltering(dlg.theText,dlg.careCase,dlg.include);
	}
	/**
	 * Re-reads the current text line by line and rebuilds it with only matching lines when include
	 * is true, or only non-matching ones otherwise. Lines go back through append, so log-body
	 * trimming and the size limit apply again; an error stops the rebuild part way.
	 */
	protected void doFiltering(String theText, boolean careCase, boolean include)
	{
		try
		{
			if (careCase==false) theText = theText.toLowerCase();

			BufferedReader br = new BufferedReader(new StringReader(getText()));
			setText("");

			String str = null; while ((str=br.readLine())!=null)
			{
				if (careCase==false)
				{
					if (str.toLowerCase().indexOf(theText)>=0)
					{
						if (include) append(str+"\n");
					}
					else
					{
						if (include==false) append(str+"\n");
					}
				}
				else
				{
					if (str.indexOf(theText)>=0)
					{
						if (include) append(str+"\n");
					}
					else
					{
						if (include==false) append(str+"\n");
					}
				}
			}
			br.close();
		}
		catch(Throwable t){}
	}
	/**
	 * Searches from findPos, selects the first hit and leaves findPos just past it, so repeated
	 * calls walk through the matches. With no hit it marks the end, reports it and sets findPos to
	 * 0, so the next call starts again from the top.
	 */
	public void findText(String what, boolean caseSensitive)
	{
		try
		{
			if (what==null || what.length()<1) return;

			{
				int nextPos = -1;
				int SEGBLOCK = 10000;
				int segFr = findPos<0 ?0: findPos;
				int docLen = getDocument().getLength();
				int segTo;
				findPos = -1;

				// Reads the document in blocks of SEGBLOCK characters rather than copying it
				// whole.
				for (; segFr < docLen; segFr = segTo) //scan segment by segment
				{
					segTo = segFr+SEGBLOCK; if (segTo>docLen) segTo = docLen;

					String text = getDocument().getText(segFr,segTo-segFr);
					if (!caseSensitive)
					{
						text = text.toLowerCase();
						what = what.toLowerCase();
					}

					if ((nextPos = text.indexOf(what))>=0)
					{
						findPos = segFr + nextPos; break;
					}
					findPos = -1;
				}

				//scroll to findCur line
				Rectangle r = modelToView(findPos<0 ? docLen: findPos);
				scrollRectToVisible(r);

				// With no hit, the selection collapses at the last character.
				select(findPos<0 ? docLen-1: findPos,findPos<0 ? docLen-1: findPos+what.length());
				Caret caret = getCaret();
				caret.setSelectionVisible(true);

				//write statusbar the cursor location
				if (findPos>=0) writeStatusbarCurAt();
			}

			if (findPos>=0)
			{
				findPos += what.length();
			}
			else
			{
				findPos = 0;
				Util.getGA().showMsg(1,0,"Reached end of file",null);
			}
		}
		catch (Throwable th){ th.printStackTrace(); }
	}
	/**
	 * Turns log-body mode on only for nodes whose model id, with separators changed to '/',
	 * contains "/log/" or "/dev"; otherwise it stays off. Only a real change asks the enclosing
	 * PaneListAndData to refresh, which reloads the text so append applies the new mode.
	 */
	public void toggleLogBodyOrAll()
	{
		Component frame = SwingUtilities.getAncestorOfClass(FrameText.class,this);
		if ( !(frame instanceof FrameText)) return;

		((FrameText)frame).toggleButtonPressed("View Log Detail Only or All");

		boolean previousState = isLogAndBodyOnly;
		isLogAndBodyOnly = !isLogAndBodyOnly;
		if (isLogAndBodyOnly)
		{
			String nodeId = getNodeData().getModelNodeId();
			nodeId = StringUtil.replaceString(nodeId, File.separator, "/");
			if (nodeId.indexOf("/log/") < 0 && nodeId.indexOf("/dev")<0){
				isLogAndBodyOnly = false;
			}
		}

		if (isLogAndBodyOnly != previousState){
			Component paneList = SwingUtilities.getAncestorOfClass(PaneListAndData.class, this);
			if ( paneList instanceof PaneListAndData){
				((PaneListAndData)paneList).onCommand("Refresh", null, getNodeData().clone());
			}
		}
	}
	public void setRelativeMenuItems(Vector<String> vec)
	{
		vecMenuItems = vec;
	}
	public void writeStatusbarCurAt()
	{
		int caretAt = getCaretPosition();
		try
		{
			int rowAt = getLineOfOffset(caretAt);
			int colAt = caretAt - getLineStartOffset(rowAt);
			VUtil.getMainFrame().writeCursorLocation(rowAt+1,colAt+1);
		}
		catch (Throwable t){}
	}
	protected void processKeyEvent(KeyEvent e)
	{
		super.processKeyEvent(e);
		// Updates the status bar after the superclass has moved the caret.
		if (e.getID()==KeyEvent.KEY_PRESSED) writeStatusbarCurAt();
	}
	//============================================================================================================Stream Reader
	private boolean fetchFromStream(java.io.InputStream is, byte type)
	{
		setText("");

		if (type== 1)
			fetchBinaryEvent(is);
		else
			fetchText(is);

		return true;
	}
	private void fetchBinaryEvent(java.io.InputStream is)
	{
	}
	/**
	 * Appends each line from a reader thread until the stream ends or stopNow is set, then reports
	 * the line count.
	 */
	private void fetchText(final java.io.InputStream is)
	{
		Thread th = new Thread()
		{
			public void run()
			{
				try
				{
					isRunning = true;
					BufferedReader br = new BufferedReader(new InputStreamReader(is));
					String str; int count = 0;
					while (stopNow==false && (str=br.readLine())!=null)
					{
						append(str+"\n"); count++;
					}
					br.close();

					validate(); repaint();
					isRunning = false;
					VUtil.writeStatusBar1("Total lines: " + count);
				}
				catch(Exception ex){ try { is.close(); } catch (Exception e) {} isRunning = false; ex.printStackTrace(); }
			}
		};
		th.setName("ME.TextFetcher");
		// Set before start so a finalCleanup called at once still waits for the thread.
		isRunning = true;
		th.start();
	}
	public TextViewer() { try { jbInit(); } catch (Exception e) { e.printStackTrace(); } }
	private void jbInit() throws Exception
	{
		setAutoscrolls(true);
		setBorder(BorderFactory.createEmptyBorder(0,4,0,0));
		setEditable(true);

		addMouseListener(new MouseActions(){
			public void mousePressed(MouseEvent e)
			{
				// Only the left button moves the search start to the click point and clears the
				// selection.
				if (e.getButton()!=MouseEvent.BUTTON1) return;

				findPos = getCaretPosition();
				setSelectionStart(findPos);
				setSelectionEnd(findPos);

				writeStatusbarCurAt();
			}
			public void mouseReleased(MouseEvent e)
			{
				// A release marks this viewer as the pane in focus.
				FrameText.setPaneOfFocus(TextViewer.this,e,null);
			}
		});
	}
}
