package com.cisco.nm.uid.base;

import com.cisco.nm.util.Str;

/**
Column of <code>ImgTxt</code> values.
*/
public class ImgTxtColumnBD
  extends ColumnBD
{

//@{ All	methods	are	public.
//      Refer to the parent class, ColumnBD, for details.

public ImgTxt
appVal(
 ImgTxt val
)
{
	return (ImgTxt) baseAppVal(val);
}

public ImgTxt
addVal(
 int					row,
 ImgTxt					val
)
{
	return (ImgTxt) baseAddVal(row, val);
}

public ImgTxt
removeVal(
 int					row
)
{
	return (ImgTxt) baseRemoveVal(row);
}

public ImgTxt
setVal(
 int					row,
 ImgTxt					val
)
{
	if (row >= _valueVec.size())
	{
		_valueVec.setSize(row + 1);
	}

	return (ImgTxt) _valueVec.set(row, val);
}

public ImgTxt
getVal(
 int					row
)
{
	return (ImgTxt) _valueVec.elementAt(row);
}

public
String getStringVal(
 int					row
)
{
	// No image gives the quoted text, no text gives the URL, and with both the quoted text and the
	// URL are joined by "|".
	ImgTxt it = getVal(row);

	if (it == null)
	{
		return null;
	}
	else if (it._image == null)
	{
		return Str.quoted(it._text);
	}
	else if (it._text == null)
	{
		return it._image.toString();
	}
	else
	{
		return Str.quoted(it._text) + "|" + it._image;
	}
}
//@}
/**
Implementation of equals() to use a particular column.
 */
protected
boolean
equals( 
 Object		o1,
 Object		o2
)
{
	// Both elements and the text of the first must be non-null.
	return ((ImgTxt)o1)._text.equals(((ImgTxt)o2)._text);
}
/**
Compare two table elements of this column by their text.
@param	o1		An element from this column.
@param	o2		An element from another column.
@return			<code>true</code>
					if the first element is less than the other element,
				<code>false</code>
					otherwise.
 */
protected boolean isLess(
 Object o1,
 Object o2
)
{
	// Null elements sort first; the texts are then compared in String order.
	if (o1 == null)
	{
		return true;
	}

	if (o2 == null)
	{
		return false;
	}

	if (((ImgTxt)o1)._text == null)
	{
		return true;
	}

	if (((ImgTxt)o2)._text == null)
	{
		return false;
	}

	return ((ImgTxt)o1)._text.compareTo(((ImgTxt)o2)._text) < 0;
}
}
