/*
 * Display operations that graph and component descriptors forward to a visual engine once one is
 * attached, keeping the drawn graph in step.
 */
package com.cisco.nm.uid.base.topo;

import java.awt.Color;

public interface EngineIf 
{
	public void setToolTip(LinkBD link, String s);
	public void setColor(LinkBD link, Color color);
	public void setArrow(LinkBD link, int i);
	public void setVisible(GraphComponentBD gbd, boolean b);
	public void setThickness(LinkBD link, int i);
	/**
	 * When an engine is attached, GraphBD.setLayoutType only forwards here and does not store the
	 * type.
	 */
	public void setLayoutType(int i);
	public void setSize(int width, int height);
	public void setInteractiveMode(boolean b);	
	public void addNode(NodeBD node);
	public void removeNode(NodeBD node);
	public void addLink(LinkBD link);
	public void removeLink(LinkBD link);
	public void selectLinks(String toolTip);
	public boolean selectLink(LinkBD linkPattern);
	public void highlightNodes(NodeBD[] nodes);
	public void hideToolBar();
	public void showToolBar();
	public void updateToolBar();
	public void setSilent(boolean b);
	public void setPopupMenu(NodeBD nodeBD);
	public void revalidateScrollBars();

}
