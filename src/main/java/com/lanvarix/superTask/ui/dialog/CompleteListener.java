/*
 * Receives the Bundle of share parameters that ShareDialog builds.
 */
package com.lanvarix.superTask.ui.dialog;

import android.os.Bundle;

public interface CompleteListener {
	public void onComplete(Bundle params);
}
