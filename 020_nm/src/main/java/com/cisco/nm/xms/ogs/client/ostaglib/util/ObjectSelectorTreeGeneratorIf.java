/*
 * Declares the contract between the applet page builder and a pluggable tree generator. The
 * generator receives selector attributes, returns tree entry text for a requested group key, may
 * return user filter entries, and supplies one string for each applet parameter.
 * AppletCodeGenerator loads an implementation by class name and calls setTreeAttribute once. It
 * then calls getTreeEntries and every parameter getter while writing the applet tag.
 */
package com.cisco.nm.xms.ogs.client.ostaglib.util;

import com.cisco.nm.xms.ogs.client.uii.ObjectSelectorSession;

import javax.servlet.http.HttpServletRequest;

/**
 * For every parameter getter, a null or empty return means the parameter is either left out or
 * replaced by a built-in default. Which of the two happens depends on the parameter.
 */
public interface ObjectSelectorTreeGeneratorIf {

    // ----------- new added functions for the basic tree generator
    public void setTreeAttribute(TreeAttributes requirement);

    /**
     * The attributes carry the request, the group key to expand (the root is "/") and the selector
     * flags. AppletCodeGenerator treats a null return as an empty entry list.
     */
    public String getTreeEntries(TreeAttributes requirement);

    public String[] getUserFilterEntries(HttpServletRequest request);

    /**
     * Same as the single-argument form, but it also gets the selector's session state for filters
     * that depend on it.
     */
    public String[] getUserFilterEntries(HttpServletRequest request, ObjectSelectorSession osSession);

    /*
     * Applet Parameter generator functions. the subclass of the new tree generators can override them
     */
    public String getAppletParameterImages();

    public String getAppletParameterImageFile();

    public String getAppletParameterToolTipFile();

    public String getAppletParameterToolTipLineContinue();

    public String getAppletParameterToolTipWidth();

    public String getAppletParameterBkgColor();

    public String getAppletParameterBkgColorSelect();

    public String getAppletParameterBkgColorHover();

    public String getAppletParameterTabOpenColor();

    public String getAppletParameterTabCloseColor();

    public String getAppletParameterFontName();

    public String getAppletParameterFontSize();

    public String getAppletParameterPadding();

    public String getAppletParameterServletOnSelect();

    public String getAppletParameterServletOnUnSelect();

    public String getAppletParameterOnSelect();

    public String getAppletParameterOnUnSelect();

    public String getAppletParameterOnCachingExpand();

    public String getAppletParameterSelectAllChild();

    public String getAppletParameterUnSelectAllChild();

    public String getAppletParameterSelectAncestors();

    public String getAppletParameterUnSelectAncestors();

    public String getAppletParameterTabs();

    public String getAppletParameterCheckWhenLabelClick();

    public String getAppletParameterOnHighLight();

    public String getAppletParameterDisable();

    public String getAppletParameterSort();

    public String getAppletParameterXml();

    public String getAppletParameterXmlSource();

    public String getAppletParameterDynamicGetOnCheck();

    public String getAppletParameterDeDuplicate();

    public String getAppletParameterNumberOfSelectedLeaves();
}
