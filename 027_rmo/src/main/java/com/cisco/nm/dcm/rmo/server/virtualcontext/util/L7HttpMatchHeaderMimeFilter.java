/*
 * Supplies a fixed list of HTTP MIME type strings to whatever invokes this ModelProxy, without
 * looking at the request. Each entry is written as type, one backslash and subtype, because "\\"
 * in a Java literal is a single backslash character. The entries ending in an asterisk stand for
 * every subtype of that top-level type.
 */
package com.cisco.nm.dcm.rmo.server.virtualcontext.util;

import com.cisco.nm.dcm.cs.framework.util.model.ModelProxy;
import com.cisco.nm.dcm.cs.framework.util.model.UtilModelException;
import com.cisco.nm.dcm.rmo.server.virtualcontext.VCServiceConstants;

public class L7HttpMatchHeaderMimeFilter extends ModelProxy implements VCServiceConstants{

    /**
     * Public and mutable, and getInfo hands out this same array, so any change a caller makes to
     * it shows up in every later result.
     */
    public String[] L7_HTTP_MIME_Types = {
        "application\\msexcel",
        "application\\mspowerpoint",
        "application\\msword",
        "application\\octet-stream",
        "application\\pdf",
        "application\\postscript",
        "application\\x-gzip",
        "application\\x-java-archive",
        "applicaiton\\x-java-vm",
        "application\\x-messenger",
        "application\\zip",
        "audio\\*",
        "audio\\basic",
        "audio\\midi",
        "audio\\mpeg",
        "audio\\x-adpcm",
        "audio\\x-aiff",
        "audio\\x-ogg",
        "audio\\x-wav",
        "image\\*",
        "image\\gif",
        "image\\jpeg",
        "image\\png",
        "image\\tiff",
        "image\\x-3ds",
        "image\\x-bitmap",
        "image\\x-niff",
        "image\\x-portable-bitmap",
        "image\\x-portable-grepmap",
        "image\\x-xpm",
        "text\\*",
        "text\\css",
        "text\\html",
        "text\\plain",
        "text\\richtext",
        "text\\sgml",
        "text\\xmcd",
        "text\\xml",
        "video\\*",
        "video\\flc",
        "video\\mpeg",
        "video\\quicktime",
        "video\\sgi",
        "video\\x-fli"
	};

	/**
	 * The input argument is ignored, so every call returns the same array whatever row or device
	 * is asked about.
	 */
	@Override
	public Object getInfo(Object inputData) throws UtilModelException.ProxyExecException {
		return L7_HTTP_MIME_Types;
	}

}
