package com.cisco.nm.uid.base;

/**
link label.
 */
public class LinkLabelBD
  extends LabelBD
{

/**
The link value.
 */
public String _linkText;

/**
The link action.
 */
public Action _action;

/**
Set link text.
@param	linkText		New link text.
 */
public
void setLinkText(
String linkText
)
{
	_linkText = linkText;
}

/**
Set link action.
@param	action		New link action.
 */
public
void setAction(
 Action action
)
{
	_action = action;
}

/**
Run the link action, if any, then m$action().
@exception Exception	Error raised by the action.
 */
public
void i$action() throws Exception
{
	// The configured action runs first; if it throws, m$action is skipped.
	if (_action != null)
		_action.doAction();

	m$action();
}

protected void m$action() throws Exception
{
	// do nothing.
}
}
