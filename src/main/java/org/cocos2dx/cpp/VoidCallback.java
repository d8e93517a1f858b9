/*
 * Passed to the dialogs, which call onSuccess from their buttons; onError carries an exception.
 */
package org.cocos2dx.cpp;

public interface VoidCallback
{
	void onSuccess();

	void onError(Exception e);
}
