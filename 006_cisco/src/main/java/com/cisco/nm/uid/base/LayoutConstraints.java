/*
 * GridBagConstraints with chaining setters: each setter assigns one public field and returns this,
 * so calls can be strung together. The constructor sets defaults of two-pixel insets, a NORTHWEST
 * anchor and a one-cell span. Anchor and fill take wrapper types, and their getValue() result is
 * the int that gets stored.
 */
package com.cisco.nm.uid.base;

import java.awt.GridBagConstraints;
import java.awt.Insets;

public class LayoutConstraints extends GridBagConstraints {
	
public LayoutConstraints(){
		super();
		// A fresh Insets for each instance, so constraints objects never share one mutable Insets
		// by default.
		insets = new Insets(2,2,2,2);	
		anchor = AnchorType.NORTHWEST.getValue();		
		gridheight = 1;
		gridwidth = 1;	
}

public LayoutConstraints setGridx(int v) 
{
	gridx = v;
	return this;
}

public LayoutConstraints setGridxRelative() 
{
	gridx = GridBagConstraints.RELATIVE;
	return this;
}

public LayoutConstraints setGridy(int v) 
{
	gridy = v;
	return this;
}

public LayoutConstraints setGridyRelative() 
{
	gridy = GridBagConstraints.RELATIVE;
	return this;
}

public LayoutConstraints setGridwidth(int v) 
{
	gridwidth = v;
	return this;
}

/**
 * REMAINDER makes the component the last one in its row.
 */
public LayoutConstraints setGridwidthRemainder() 
{
	gridwidth = GridBagConstraints.REMAINDER;
	return this;
}

/**
 * RELATIVE makes the component next to last in its row.
 */
public LayoutConstraints setGridwidthRelative() 
{
	gridwidth = GridBagConstraints.RELATIVE;
	return this;
}

public LayoutConstraints setGridheight(int v) 
{
	gridheight = v;
	return this;
}

public LayoutConstraints setGridheightRemainder() 
{
	gridheight = GridBagConstraints.REMAINDER;
	return this;
}

public LayoutConstraints setGridheightRelative() 
{
	gridheight = GridBagConstraints.RELATIVE;
	return this;
}

public LayoutConstraints setWeightx(double v) 
{
	weightx = v;
	return this;
}

public LayoutConstraints setWeighty(double v) 
{
	weighty = v;
	return this;
}

public LayoutConstraints setAnchor(AnchorType v) 
{
	anchor = v.getValue();
	return this;
}

public LayoutConstraints setFill(FillType v) 
{
	fill = v.getValue();
	return this;
}

public LayoutConstraints setInsets(int top,int left,int bottom,int right) 
{
	insets = new Insets(top,left,bottom,right);
	return this;
}

/**
 * Keeps the given object itself, so later changes to it show up here.
 */
public LayoutConstraints setInsets(Insets inset) 
{
	insets = inset;
	return this;
}

public LayoutConstraints setIpadx(int v) 
{
	ipadx = v;
	return this;
}

public LayoutConstraints setIpady(int v) 
{
	ipady = v;
	return this;
}

/**
 * Lists position, span, fill, insets, weights and anchor as name=value pairs; ipadx and ipady are
 * left out.
 */
public String toString() 
{	
	StringBuffer sb = new StringBuffer();	
    sb.append("Gridx =" + gridx + "; ");
    sb.append("Gridy =" + gridy + "; ");
    sb.append("GridHeight =" + gridheight + "; ");
    sb.append("GridWidth =" + gridwidth + "; ");
	sb.append("Fill =" + fill + "; ");
    sb.append("insets =" + insets + "; ");
    sb.append("weightx =" + weightx + "; ");
	sb.append("weighty =" + weighty + "; ");
	sb.append("anchor =" + anchor + "; ");
    return sb.toString();
}
	
}
