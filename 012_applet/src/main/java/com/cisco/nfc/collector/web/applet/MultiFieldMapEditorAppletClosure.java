/*
 * Declares an empty package-private class with no members or behaviour.
 */
package com.cisco.nfc.collector.web.applet;

class MultiFieldMapEditorAppletClosure {}
