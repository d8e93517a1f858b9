package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the Cocos2d-x engine's activity. The engine (its GL view and native side) is not
 * part of this project: this keeps only the running activity in me, which the game's Java code
 * reads.
 */
public class Cocos2dxActivity extends Activity
{
	public static Cocos2dxActivity me;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		me = this;
	}
}
