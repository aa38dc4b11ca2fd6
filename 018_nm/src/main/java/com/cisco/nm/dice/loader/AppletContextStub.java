package com.cisco.nm.dice.loader;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

// ---------------- AppletContextStub ----------------
// the context of the loader when it runs exec'ed, without a
// browser: documents are shown by the loader that exec'ed it.

class AppletContextStub implements AppletContext
{
	private Hashtable _streamTab = new Hashtable();

	public AudioClip getAudioClip(URL url)
		{ return Applet.newAudioClip(url); }

	public Image getImage(URL url)
		{ return Toolkit.getDefaultToolkit().getImage(url); }

	public Applet getApplet(String name)
	{
		Loader ldr = Loader._MainLoader;
		return (ldr != null && name != null && name.equals(ldr.getParameter("name")))
			? ldr : null;
	}

	public Enumeration getApplets()
	{
		Vector v = new Vector();
		if (Loader._MainLoader != null)
			v.addElement(Loader._MainLoader);
		return v.elements();
	}

	public void showDocument(URL url)
		{ showDocument(url, "_self"); }

	// passed on to the loader that exec'ed this one, which
	// has the browser; without one there is nowhere to show it.
	public void showDocument(URL url, String target)
	{
		if (Loader._LoadeeHandle != null)
			Loader._LoadeeHandle.requestShowDocument(url.toString(), target);
		else
			System.out.println("showDocument " + url + " " + target);
	}

	public void showStatus(String status)
		{ System.out.println(status); }

	public void setStream(String key, InputStream stream)
	{
		if (stream == null)
			_streamTab.remove(key);
		else
			_streamTab.put(key, stream);
	}

	public InputStream getStream(String key)
		{ return (InputStream)_streamTab.get(key); }

	public Iterator getStreamKeys()
		{ return _streamTab.keySet().iterator(); }
};
