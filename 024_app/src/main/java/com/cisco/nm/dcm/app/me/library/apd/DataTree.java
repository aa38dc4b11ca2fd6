/*
 * Lays out a vertical list of key/value rows in a white panel with absolute XYLayout positions,
 * and draws a dotted guide line down their left side. addNode appends each HandleLabel below the
 * previous row and records it in vecNodes. Rows holding a non-simple value get this panel as
 * owner. Open and close commands reach onCommand, which inserts or removes that row's GUI
 * component and shifts every later row, and its open component, by the component's height.
 */
package com.cisco.nm.dcm.app.me.library.apd;

import com.cisco.nm.dcm.app.me.library.api.IOnCommand;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYConstraints;
import com.cisco.nm.dcm.app.me.library.guiobj.border.XYLayout;
import com.cisco.nm.dcm.app.me.util.HandleLabel;
import com.cisco.nm.dcm.cs.platform.util.Converter;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class DataTree extends JPanel implements IOnCommand {
	static final long serialVersionUID = 20050620123451L;
	
	/**
	 * Margins: GAPX fixes the x of every row and of the guide line; GAPY fixes the y of the first
	 * row and the top of the line.
	 */
	public static int GAPX = 5;
	public static int GAPY = 5;
	
    /**
     * Rows in top-to-bottom display order; painting, appending and both shift loops find
     * neighbours through this order, so it must match the on-screen layout.
     */
    public Vector<HandleLabel> vecNodes = new Vector<HandleLabel>(); 

	XYLayout xYLayout1 = new XYLayout();
	JLabel gSample = new JLabel();

	public void paintComponent(Graphics g){
		super.paintComponent(g);
		if (vecNodes.size() < 1){
			return;
		}

		try{
			// The line ends at the vertical middle of the last row; e.g. rows starting at 5,
			// 5+TEXTH and 5+2*TEXTH give a line from 5 to 5+2.5*TEXTH at x = GAPX+4 = 9.
			HandleLabel last = vecNodes.lastElement();
			int yL = last.getStartFrom().y + HandleLabel.TEXTH/2;
			Graphics2D g2 = (Graphics2D)g;
			Stroke stroke = g2.getStroke();
			// The dash pattern {1,1} draws one pixel on and one off; the previous stroke is
			// restored so later painting with this Graphics is not dotted.
			g2.setStroke(new BasicStroke(1, BasicStroke.CAP_BUTT,
				BasicStroke.JOIN_BEVEL, 0f, new float[] {1, 1}, 0));
			g2.setColor(Color.gray);
			g2.drawLine(GAPX + 4, GAPY, GAPX + 4, yL);
			g2.setStroke(stroke);
		} catch(Exception e){
			e.printStackTrace();
		}		
	}
	public HandleLabel addNode(String key, Object value, int maxKeyLen, int maxValueLen){
		HandleLabel hl = new HandleLabel(null);
		int y0;
		
		// The first row sits at GAPY; each later row starts one TEXTH below the previous row's
		// start y.
		if (vecNodes.size() < 1){
			//First tree node
			y0 = GAPY;
		} else {
			HandleLabel last = vecNodes.lastElement();
			y0 = last.getStartFrom().y + HandleLabel.TEXTH;
		}

		int W = GAPX + HandleLabel.HANDLEW + maxKeyLen + maxValueLen;

		hl.setKeyPreferredLength(maxKeyLen);
		// Null, String and Boolean values are shown inline as text with no handle icon, null as
		// the word "null". Any other value is stored as data with this panel as owner, and only
		// such rows are toggled by expandAllDtNodes.
		if (value == null ||
			value instanceof String ||
			value instanceof Boolean){	
			hl.setHandleIcon(HandleLabel.iconNone);
			hl.setKeyText(key);
			hl.setValueText(value == null?"null": value.toString() );
		} else {
			hl.setKeyText(key);
			hl.setOwner(this); 
			hl.setData(value);
		}
		hl.setStartFrom(GAPX, y0);
		hl.setTotalSize(W, HandleLabel.TEXTH);
        vecNodes.add(hl);                
        add(hl, new XYConstraints(hl.getStartFrom().x, hl.getStartFrom().y, 
            hl.getTotalSize().width, hl.getTotalSize().height));
		return hl;
	}

	public void removeAllNodes(){
		removeAll();
        vecNodes.clear();
	}

    
    public void onHandleOpen(String name, HandleLabel hl){
        try {
            Component gComp = hl.getGuiComponent();
            if (gComp == null) return;
            Dimension tsize = gComp.getPreferredSize();
            
            // The component's height is capped at 80 text rows, and this capped height is also the
            // distance every later row is pushed down.
            int tableH = tsize.height > 80 * HandleLabel.TEXTH?
                    80 * HandleLabel.TEXTH : tsize.height; 
                    
            hl.setTotalSize(tsize.width, HandleLabel.TEXTH + tableH);
            add(gComp, new XYConstraints(hl.getStartFrom().x + HandleLabel.TEXTW, 
                    hl.getStartFrom().y + HandleLabel.TEXTH, tsize.width, tableH));
            Rectangle visibleRect = hl.getBounds();
            
            // Snapshot taken after gComp is added, so a later row's component is moved only if it
            // is already in the panel.
            Vector vecComp = Converter.objectArrayToVector(getComponents());
            // The start index is computed once from the opened row, so reusing hl inside the loop
            // does not change it.
            for (int v = vecNodes.indexOf(hl)+1; v < vecNodes.size(); v++){   
                hl = vecNodes.get(v);
                Point pt = hl.getStartFrom();
                hl.setStartFrom(pt.x, pt.y + tableH);
                moveComponentDown(hl, tableH);
                if (hl.getGuiComponent() != null &&
                    vecComp.contains(hl.getGuiComponent())){
                    moveComponentDown(hl.getGuiComponent(), tableH);
                }                
            }
            visibleRect.x = 0;
            visibleRect.width = 50;
            
            scrollRectToVisible(visibleRect);        
            validate();
            repaint();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    
    /**
     * Positions live only in the XYConstraints given when a component is added, so a move is a
     * remove and re-add with y shifted by DH; a negative DH moves the component up.
     */
    public void moveComponentDown(Component comp, int DH){
        Rectangle rect = comp.getBounds();
        remove(comp);
        add(comp, new XYConstraints(rect.x, rect.y + DH, 
           rect.width, rect.height));
    }
    
    public void onHandleClose(String name, HandleLabel hl){
        try {
            if (hl == null) return;
            if (hl.getGuiComponent() == null) return;
            remove(hl.getGuiComponent());
            
            Dimension size = hl.getTotalSize();
            // The shift is the height added on open; e.g. a total height of 5*TEXTH moves every
            // later row up by 4*TEXTH.
            int tableH = hl.getTotalSize().height - HandleLabel.TEXTH;
            hl.setTotalSize(size.width, HandleLabel.TEXTH);
            Rectangle visibleRect = hl.getBounds();
            
            Vector vecComp = Converter.objectArrayToVector(getComponents());
            for (int v = vecNodes.indexOf(hl)+1; v < vecNodes.size(); v++){   
                hl = vecNodes.get(v);
                Point pt = hl.getStartFrom();
                hl.setStartFrom(pt.x, pt.y - tableH);
                moveComponentDown(hl, -tableH);
                if (hl.getGuiComponent() != null &&
                    vecComp.contains(hl.getGuiComponent())){
                    moveComponentDown(hl.getGuiComponent(), -tableH);
                }                
            }
            scrollRectToVisible(visibleRect);
            validate();
            repaint();
        } catch (Exception e){
            e.printStackTrace();
        }        
    }
    
    /**
     * Walking from last to first means any shift that onHandleOpen or onHandleClose makes falls
     * only on rows already visited. Only rows with an owner whose open state differs from expand
     * are clicked.
     */
    public void expandAllDtNodes(boolean expand){
        Converter.objectArrayToVector(getComponents());
        for (int v = vecNodes.size()-1; v >= 0; v--){   
            HandleLabel hl = vecNodes.get(v);
            if (hl.owner != null){
                if (expand && !hl.isHandleOpen() ||
                    !expand && hl.isHandleOpen() ){
                    hl.onHandleClicked();                    
                
                }
            }
        }        
    }

    /**
     * Other commands are ignored.
     */
    public void onCommand(String cmd, String sData, Object oData){
        if ("HandleOpen".equals(cmd)){
            onHandleOpen(sData, (HandleLabel)oData);
        } else if ("HandleClose".equals(cmd)){
            onHandleClose(sData, (HandleLabel)oData);
        }
    }
    public DataTree() {
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        this.setBackground(Color.white);
        this.setLayout(xYLayout1);
    }
}
