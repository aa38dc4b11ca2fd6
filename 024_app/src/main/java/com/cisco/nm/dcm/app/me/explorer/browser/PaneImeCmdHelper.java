/*
 * Lays out command help as indented rows on an absolute XY layout, one label per command with its
 * description beside it. initialize must run first to set where the description column starts
 * (helpX) and how wide it is; until then displayHelp does nothing. displayHelp walks a DataSet,
 * turning plain keys into rows and recursing into nested DataSets one GAPX step further right. y0
 * carries the next row's top across the whole walk and sets the preferred height.
 */
package com.cisco.nm.dcm.app.me.explorer.browser;

import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.util.HandleLabel;
import com.cisco.nm.dcm.cs.platform.util.DataSet;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Iterator;

import javax.swing.JPanel;

/**
 *	A panel to contain all command nodes within specified hierarchy level.
 */
public class PaneImeCmdHelper extends JPanel
{
	static final long serialVersionUID = 20050620123451L;

	/**
	 * Keys that begin with this marker hold a nested DataSet instead of help text.
	 */
	static String SUBKEY = "!@#$%^&*X";	// Specified key word for sub DataSet
	static int GAPX = 20;	// Hierarchy gap

	int y0 = 0;
	int helpX, helpW;
	boolean initialized = false;

	/* (non-Java-doc)
	 * @see java.awt.Component#getPreferredSize()
	 */
	public Dimension getPreferredSize()
	{
		// The height is the space used by rows placed so far plus 8 pixels below the last one.
		return new Dimension(helpX + helpW, y0+8);
	}
	
	void initialize(int helpX, int helpW)
	{
		this.helpX = helpX;
		this.helpW = helpW;
		initialized = true;
	}
	
	void displayHelp(DataSet dsHelp, int x0)
	{
		if(!initialized)
			return;

		try
		{
			if(dsHelp == null)
			{
				// A null set removes all rows but leaves y0 where it was.
				removeAll();
				return;
			}
			
			Iterator itr = dsHelp.keySet().iterator();
			while(itr.hasNext())
			{
				String subCmd = itr.next().toString();
				if(!subCmd.startsWith(SUBKEY))
				{
					String help = dsHelp.get(subCmd).toString();
					addNode(subCmd, help, x0);								
					y0 += HandleLabel.TEXTH;
				}
				else
				{
					DataSet subHelp = (DataSet)dsHelp.get(subCmd);
					// Nested rows share y0, so they follow directly under the rows already placed.
					displayHelp(subHelp, x0+GAPX);
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	public HandleLabel addNode(String cmd, String desc, int x0)
	{
		HandleLabel hl = new HandleLabel(null);	// leaf
		hl.getKeyLabel().setFont(new Font("Monospaced", Font.BOLD,	 12));
		// The key shrinks by the indent so that every description starts at helpX. For example,
		// with helpX 200 and x0 20 the key is 180 wide, and a total width of helpX+helpW-x0 ends
		// the row at helpX+helpW.
		hl.setKeyPreferredLength(helpX - x0);
		hl.setKeyText(cmd); 
		hl.setValueText(desc);
		hl.setHandleIcon(null);
		hl.setStartFrom(x0, y0);
		hl.setTotalSize(helpX + helpW - x0, HandleLabel.TEXTH);
		this.add(hl, new XYConstraints(
			hl.getStartFrom().x, hl.getStartFrom().y,
			hl.getTotalSize().width, hl.getTotalSize().height) );
		return hl;
	}

	XYLayout xYLayout1 = new XYLayout();

	public PaneImeCmdHelper()
	{
		try
		{
			jbInit();
		}	catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception
	{
		this.setOpaque(false);
		this.setLayout(xYLayout1);
	}
}
