/*
 * Split pane with a left and a right child. The setters record the child and pass it to the
 * engine. Display, hide, engine assignment and label lookup recurse into whichever children are
 * set, and the divider can be set globally or per client type.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.Str;

import java.util.Hashtable;

/**
 * SplitPaneBD base class.
 */
public class  SplitPaneBD extends ComponentBD
{

	void toAscii(StringBuffer sb, String ind)
	{
		sb.append(ind + "<SplitPane id=" + _id + " label=" + Str.quoted(_label));
		if (_left != null) {
			sb.append(">\n");
			// Each side's dump is indented three more spaces and wrapped in left or right tags.
			String nind = ind + "   ";
			sb.append(nind + "<left>");
			_left.toAscii(sb, nind);
			sb.append(nind + "</left>");
		}
		if (_right != null) {
			sb.append(">\n");
			String nind = ind + "   ";
			sb.append(nind + "<right>");
			_right.toAscii(sb, nind);
			sb.append(nind + "</right>");
		}
		sb.append(ind + "</SplitPane>\n");
	}

	public void setResizeAllowed(boolean b)
	{
		_resizeAllowed = b;
	}


	public void setResizeWeight(double value)
	{
		_weight = value;
	}


	public void setLeft(ComponentBD e)
	{
		// prepareForAssign runs while _left still holds the old child, so it sees both the old and
		// the new component.
		prepareForAssign(_left, e);
		_left = e;
		getEngineIf().setSplitLeftContent(this, e);
	}


	public void setRight(ComponentBD e)
	{
		prepareForAssign(_right, e);
		_right = e;
		getEngineIf().setSplitRightContent(this, e);
	}


	public void g$onDisplay() throws Exception
	{
		if (_left != null) {
			_left.g$onDisplay();
		}
		if (_right != null) {
			_right.g$onDisplay();
		}
	}


	public void setEngineIf(EngineIf engine)
	{
	   if (_left != null) {
	      _left.setEngineIf(engine);
	   }
	   if (_right != null) {
	      _right.setEngineIf(engine);
	   }
	}


	public void setSplitDivider(int position)
	{
		_dividerLocation = position;		
		if (getEngineIf() != null) {			
		    getEngineIf().setSplitDivider(this,position);
		}
	}
	
	public void setSplitDivider(ClientType client, int position)
	{
       // The per-client map is created on first use. A client's newer position replaces its
       // earlier one, and the position is also sent to the engine.
       if( _clientSize == null ) {			
           _clientSize = new Hashtable();
       }
       _clientSize.put(client, new Integer(position));
       if (getEngineIf() != null) {
           getEngineIf().setSplitDivider(this,position);
       }
	}
	
	public int getSplitDivider()
	{
		// Reads the live position from the engine rather than the stored _dividerLocation.
		return getEngineIf().getSplitDivider(this);		
	}
	
	public void g$onHide() throws Exception
	{
		if (_left != null) {
			_left.g$onHide();
		}
		if (_right != null) {
			_right.g$onHide();
		}
	}

	//
	// find panel by label.
	//
	public ComponentBD getComponent(String label)
	{
		ComponentBD retComp = null;

		// The left subtree is searched first, and the right only when the left finds nothing, so a
		// label present on both sides returns the left match.
		retComp = (_left != null ? _left.getComponent(label) : null);

		if (retComp == null) {
			retComp = (_right != null ? _right.getComponent(label) : null);
		}

		return retComp;
	}

	//
	// the members
	//

	public ComponentBD _left;
	public ComponentBD _right;
	public Orientation _orientation;
	
	// divider location, -1 by default
	public int _dividerLocation = -1;
	
	/** allow resize between single sides */
	public boolean _resizeAllowed = true;
	
	/** resize weight between left and right */
	public double _weight = 0.;
}
