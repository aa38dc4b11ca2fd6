package com.cisco.nm.uid.base;

import java.net.URL;

/**
This class specifies an ImageAndText value.
*/
public class ImgTxt
{
public URL _image;
public String _text;
/**
 * Draw a border if this flag is set to true.
 */
public boolean _border = false;
/**
 * disable the image.
 */
public boolean _disable = false;
/**
 * For animated image
 */
public boolean _isAnimated = false;

/**
Constructor.
@param image	Image to be drawn.
_text is set to null;
 */
public ImgTxt(
 URL image
)

{
	_image = image;
}

/**
Constructor.
@param text	String text to drawn where image is set to null.
 */
public ImgTxt(
 String text
)
{
	_text = text;
}

/**
Constructor.
@param image	Image to be drawn.
@param text	String text to drawn.

 */
public ImgTxt(
 URL image, 
 String text
)
{
	_image = image;
	_text = text;
}

public ImgTxt(
 URL image, 
 String text,
 boolean border
)
{
	_image = image;
	_text = text;
	_border = border;
}

public ImgTxt(
 URL image, 
 String text,
 boolean border,
 boolean disable
)
{
	_image = image;
	_text = text;
	_border = border;
	_disable = disable;
}

public ImgTxt(
 URL image, 
 String text,
 boolean border,
 boolean disable,
 boolean isAnimated)
{
	_image = image;
	_text = text;
	_border = border;
	_disable = disable;
	_isAnimated = isAnimated;
}

/**
 * Overrides the equals method of the Object class; compares the text only.
 */
public boolean equals(Object o)
{
   // Equality uses the text only; image and flags are ignored.
   if(o == null)
	{
	   return false;
	}
	else
	{
		// A non-ImgTxt argument throws ClassCastException here.
		String compareText = ((ImgTxt)o)._text;
		/**
		 * if both the text strings are null then return true.
		 */
		if(_text == null && compareText == null)
		{
			// Two null texts count as equal.
			return true;
		}
		// if this text is null and compare test is not null 
		// then both values not equal return false;
		else if (_text == null)
		{
		 	  return false;
		}
		return _text.equals(((ImgTxt)o)._text);
	}
}
}
