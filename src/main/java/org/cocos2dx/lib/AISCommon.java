package org.cocos2dx.lib;

/**
 * Values that the game's native side reads.
 */
public class AISCommon
{
	/**
	 * 1 when the user allows personalized ads, 0 when not.
	 */
	public static int UserNPAResponse;
}
