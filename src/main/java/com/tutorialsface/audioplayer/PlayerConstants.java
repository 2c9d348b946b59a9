/*
 * Static fields that live for the whole process, so values written on one screen stay visible to
 * the screens opened after it; tests must reset them between runs.
 */
package com.tutorialsface.audioplayer;

/**
 * State shared between the category grid and the screens it opens.
 */
public class PlayerConstants {
	// "free" or "paid"; nothing in the app pays, so it starts free
	public static String StAtUs = "free";
	public static int subtabposition;
	public static String categoryId;
	public static String videosubtype;
	public static String tabName;
	public static int tabposition;
}
