/*
 * Holds one ImgTxt value for a field and calls notifyChange only when a set replaces it with an
 * unequal value; both create helpers set the alias before the value.
 */
package com.cisco.nm.uid.base;

import com.cisco.nm.util.Helper;

import java.net.URL;

public class  ImgTxtFieldBD
  extends FieldBD
{
public ImgTxt  _value;

public ImgTxt setVal(
 ImgTxt         v
)
{
	ImgTxt
	ov = _value;

	_value = v;

	if (! Helper.areEqual(v, ov))
	{
		notifyChange();
	}

	return ov;
}

public ImgTxt getVal()
{
	return  _value;
}

public
String getStringVal()
{
	// A null value reads as an empty string rather than null.
	return  _value == null ? "" : _value.toString();
}

public static
ImgTxtFieldBD create(
 String alias, 
 URL image,
 String text
)
{
	ImgTxtFieldBD f = new ImgTxtFieldBD();
	f.setAlias(alias);
	f.setVal(new ImgTxt(image, text));
	return f;
}

public static
ImgTxtFieldBD create(
 String alias, 
 ImgTxt imgTxt
)
{
	ImgTxtFieldBD f = new ImgTxtFieldBD();
	f.setAlias(alias);
	f.setVal(imgTxt);
	return f;
}
}
