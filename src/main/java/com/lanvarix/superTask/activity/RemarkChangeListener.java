/*
 * When the task remark preference changes, broadcasts that task data changed so that a registered
 * task list can reload with the new setting.
 */
package com.lanvarix.superTask.activity;

import android.content.Intent;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;

final class RemarkChangeListener implements OnPreferenceChangeListener {
	final SettingActivity activity;
	
	RemarkChangeListener(final SettingActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		//发送广播 任务数据库已经更新
		activity.sendBroadcast(new Intent("org.lanvarix.superTask.TASK_DATABASE_UPDATED"));
		// Returning true lets the preference store the new value, which happens after the
		// broadcast has been sent.
		return true;
	}

}
