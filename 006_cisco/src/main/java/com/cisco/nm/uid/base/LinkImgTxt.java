package com.cisco.nm.uid.base;

import java.net.URL;

/**
Image and text value that acts as a link.
*/
public class LinkImgTxt extends ImgTxt
{
/**
 * The tool tip of the link.
 */
public String _toolTip;

/**
 * Overloaded constructors of Parent Class.
 */
public LinkImgTxt(URL image)
{
	super(image);
}

public LinkImgTxt(
 URL image, 
 String text,
 String toolTip
)
{
	super(image, text);
	_toolTip = toolTip;

}

public LinkImgTxt(
 String text,
 String toolTip
)
{
	super(text);
	_toolTip = toolTip;
}

public LinkImgTxt(String text)
{
	super(text);
}

public LinkImgTxt(URL image, String text)
{
	super(image, text);
}

/**
For the Action.
Specific to the link functionality.
@exception Exception	Error raised by the action.
 */
public void i$action() throws Exception
{

	// Delegates to m$action, which does nothing here; subclasses override it to act.
	m$action();
}

protected void m$action() throws Exception
{
}
}
