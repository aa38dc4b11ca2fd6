/*
 * One launch request: archives, target, arguments, applet class and parent loader, printed as
 * applet@archives(target).
 */
package com.cisco.nm.dice.loader;

class
LoaderOp
{

String _dynarchives;
String _sgzTarget;
String _args[];
String _dynapplet;
ClassLoader _parentLoader;

public
String toString()
{
 return _dynapplet + "@" + _dynarchives + "(" + _sgzTarget + ")";
}
}
