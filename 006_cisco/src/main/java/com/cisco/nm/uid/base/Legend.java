package com.cisco.nm.uid.base;

import java.net.URL;

/**
Legend container class.
 */
public class Legend
{
/**
The legend symbol.
 */
public URL _symbol;

/**
The legend label.
 */
public String _label;

/**
The legend text.
 */
public String _text;

/**
Layout Constraints for the symbol, label, text triples.
 */
public LayoutConstraints _layoutConstraints;
}
