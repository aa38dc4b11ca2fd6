package com.cisco.nm.dcm.app.me.explorer;

/**
 * Keywords used in persistence file.
 * Not every keyword needs to exist in persistence file for it to function.
 */
public interface GuiProfile {
	/** {@value}: args passed from command line when starting program. */
	String INIT_ARGS     = "init.args"     ;
	/** {@value}: true if program runs as SDI app */  
	String RUNAS_SDI     = "run.as.sdi"    ;
	/** {@value}: maximum MDI clients allowed to be open simultaneously */ 
	String MAX_MDI_CLIENTS = "max.mdi.clients"    ;
	/** {@value}: program name */  
	String PROGRAM       = "program"       ;
	/** {@value}: login name */ 
	String USERNAME      = "user.mame"     ;
	/** {@value}: name of host to contact for ServMgr */ 
	String HOSTNAME      = "host.mame"     ;
	/** {@value}: workstation IP address as entered by user */ 
	String LOCALIP       = "local.ip"     ;
	/** {@value}: size of last window we were at */ 
    String WINDOW_SIZE   = "window.size"   ;
	/** {@value}: look and feel */ 
	String LOOK_N_FEEL   = "l&f"           ;
	/** {@value}: width  of last main window we were at */ 
	String WIDTH         = "width"         ;
	/** {@value}: height of last main window we were at */	 
	String HEIGHT        = "height"        ;
	/** {@value}: upper corner's X-offset of last main window we were at */	 
	String LOC_X         = "loc.X"         ;
	/** {@value}: upper corner's Y-offset of last main window we were at */ 
	String LOC_Y         = "loc.Y"         ;
	/** {@value}: dock position */
	String DOCK_STYLE    = "dock.style"    ;
	/** {@value}: dock width */
	String DOCK_WIDTH    = "dock.width"    ;
	/** {@value}: window was maximized the last time we were at */ 
	String MAXIMIZED     = "maximized"     ;
	/** {@value}: listing of MDI clients saved on exit */ 
	String MDICLIENT     = "mdiclient"     ;
	/** {@value}: start maximized */ 
	String WS_STARTMAX    = "start.maximized"    ;
	/** {@value}: Workstation working offline or online */ 
    String ONLINE        = "online"       ;
	/** {@value}: palette visibility */
    String SHOW_PALETTE  = "show.palette"  ;
	/** {@value}: palette position */
    String PALETTE_POS   = "palette.osition"    ;
	/** {@value}: background colour */
    String CLR_BACKGRND  = "color.bkgrnd"  ;
	/** {@value}: foreground colour */
    String CLR_FOREGRND  = "color.frgrnd"  ;
	/** {@value}: stores persistent grid colour */
    String CLR_GRID      = "color..grid"   ;
	/** {@value}: stripe 1 colour */ 
    String CLR_STRIPE1   = "color.stripe.1";
	/** {@value}: stripe 2 colour */
    String CLR_STRIPE2   = "color.stripe.2";
	/** {@value}: stores  text colour */
    String CLR_TEXT      = "color.text"    ;
	/** {@value}: stores  text font */
    String FONT          = "font"          ;

}
