/*
 * Maps JavaScript calls from the offers page to task objects. Only category 102 is accepted, and
 * within it function ids 0, 1 and 3 give UserInfoTask, PointsTask and CanShowAdTask. Any other
 * category or id returns null.
 */
package net.youmi.android.offers.reward.task;

import net.youmi.android.offers.reward.task.impl.CanShowAdTask;
import net.youmi.android.offers.reward.task.impl.PointsTask;
import net.youmi.android.offers.reward.task.impl.UserInfoTask;
import net.youmi.android.platform.browser.JsTaskFactory;
import net.youmi.android.platform.browser.task.JsTask;

/**
 * H5应用任务工厂
 */
public final class TaskFactory extends JsTaskFactory
{

	@Override
	public final JsTask createTask(int category, int funcId)
	{
		JsTask task = null;
		if (this.isSupportedType(category))
		{
			switch (funcId)
			{
				case 0:
					task = new UserInfoTask();
					break;
				case 1:
					task = new PointsTask();
					break;
				case 3:
					task = new CanShowAdTask();
					break;
				// Id 2 and any unknown id fall through to null, leaving the caller to handle the
				// unsupported call.
				default:
					break;
			}
		}
		return task;
	}

	@Override
	public final boolean isSupportedType(int category)
	{
		return category == 102;
	}

}
