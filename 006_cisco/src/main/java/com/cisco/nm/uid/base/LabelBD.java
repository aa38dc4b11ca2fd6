package com.cisco.nm.uid.base;

import java.net.URL;
import java.util.Hashtable;

public class LabelBD
  extends ComponentBD
{

public HAlign _halign;
public String _text;
public URL _image;

/**
 * Sample string giving the width of the label, and a map from
 * client type to a client specific sample string.
 */
public String _sampleString;
public Hashtable _clientSize;

public String _toolTip;

public FieldOptionSet _options = new FieldOptionSet();

public void setText(
String text
)
{
	_text = text;
	// Only a text change notifies the engine; setImage and setWidth do not.
	getEngineIf().notifyChange(new UIDEvent(this, UIDEvent.VALUE_CHANGE_EVENT));
}

public void setImage(
URL image
)
{
	_image = image;
}

public void setWidth(
 String sample
)
{
	_sampleString = sample;
}

public void setWidth(
 ClientType client,
 String sample
)
{
	// A null sample is ignored; the table is created on the first non-null sample.
	if (sample != null)
	{
		if (_clientSize == null)
			_clientSize = new Hashtable();	
	
		_clientSize.put(client, sample);
	}

}


/**
Create a label.
@param		text			Text value of the label.
@param		image			Image of the label.
@return						The label.
 */
public static
LabelBD create(
 String text,
 URL image
)
{
	// The factories set fields directly, so no change event fires.
	LabelBD f = new LabelBD();
	f._text = text;
	f._image = image;
	return f;
}

/**
Create a label.
@param		text			Text value of the label.
@return						The label.
 */
public static
LabelBD create(
 String text
)
{
	LabelBD f = new LabelBD();
	f._text = text;
	return f;
}
}
