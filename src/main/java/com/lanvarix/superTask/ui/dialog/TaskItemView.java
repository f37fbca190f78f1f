/*
 * Binds one task to a swipeable list row, turning swipes into task actions and taps into opening
 * the task's editor. Fling preferences read at construction decide which action, delete or
 * done/undone, each direction performs. prepareSwipe builds the ActionItems, handleSwipe shows the
 * matching label while dragging and fires at most once per armed swipe, and reset redraws the row
 * from the current TaskItem. setTaskItem must come before swipes and clicks, which read taskItem
 * without a null check.
 */
package com.lanvarix.superTask.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.activity.CronTaskNewActivity;
import com.lanvarix.superTask.activity.NormalTaskNewActivity;
import com.lanvarix.superTask.activity.PicTaskNewActivity;
import com.lanvarix.superTask.resource.model.TaskAction;
import com.lanvarix.superTask.resource.model.TaskItem;
import com.lanvarix.superTask.ui.list.SwipeItemView;
import com.lanvarix.superTask.util.AppUtils;
import com.lanvarix.superTask.util.FlingAction;
import com.lanvarix.superTask.util.PreferenceHelper;

/**
 * List row that reveals a label while swiped and runs the action configured for that direction
 * once the swipe passes fireThreshold.
 */
public final class TaskItemView extends SwipeItemView {
	private ActionItem leftAction;
	private ActionItem rightAction;

	private final TextView leftLabel;
	private final TextView rightLabel;
	/**
	 * Both are pixel values converted from dp; at density 2.0 they come to 100 and 300 pixels.
	 */
	private final int armThreshold;
	private final int fireThreshold;
	private final Drawable leftIcon;
	private final Drawable rightIcon;
	private final Drawable doneIcon;
	private TaskItem taskItem = null;
	/**
	 * True from arming in prepareSwipe until the action fires or reset runs, so one swipe cannot
	 * fire twice.
	 */
	private boolean swiped = false;
	/**
	 * These flags track label visibility so that setVisibility is called only when it actually
	 * changes.
	 */
	private boolean leftShown = false;
	private boolean rightShown = false;
	private Context context;
	Typeface typeface;
	private final TextView titleView;
	private final ImageView iconView;
	private final TextView remarkView;
	private boolean showRemark;

	/**
	 * Read once here, so a changed fling preference reaches only rows built afterwards.
	 */
	private final FlingAction leftPref;
	private final FlingAction rightPref;

	public TaskItemView(Context context, ListView listView) {
		super(context, listView);
		this.context = context;
		armThreshold = dpToPixels(context, 50f);
		fireThreshold = dpToPixels(context, 150f);

		// The indices 0, 1 and 2 below follow this attribute order; the array is recycled once the
		// drawables are read.
		TypedArray arr = context.obtainStyledAttributes(new int[] {
				R.attr.left_icon_scr, R.attr.right_icon_scr,
				R.attr.done_icon_scr });

		typeface = Typeface.createFromAsset(context.getAssets(),
				"HelveticaNeueLTPro-ThEx.otf");

		leftIcon = arr.getDrawable(0);
		rightIcon = arr.getDrawable(1);
		doneIcon = arr.getDrawable(2);
		arr.recycle();
		FrameLayout layout = (FrameLayout) View.inflate(context, R.layout.task_row, null);
		LinearLayout contentView = (LinearLayout) layout.findViewById(R.id.row_normalview);
		titleView = (TextView) layout.findViewById(R.id.task_title);
		iconView = (ImageView) layout.findViewById(R.id.task_icon);
		remarkView = (TextView) layout.findViewById(R.id.remark);
		
		leftLabel = (TextView) layout.findViewById(R.id.row_leftlabel);
		rightLabel = (TextView) layout.findViewById(R.id.row_rightlabel);

		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);

		leftPref = PreferenceHelper.pref_behaviour_fling_post_left(pref);
		rightPref = PreferenceHelper.pref_behaviour_fling_post_right(pref);
		super.setSwipeView(contentView);
		addView(layout);
	}

	@Override
	protected void prepareSwipe(int offset) {
		// The swipe is armed only when it starts within armThreshold of rest. Actions are rebuilt
		// each time so they follow the task's current state.
		if (armThreshold > Math.abs(offset)) {
			this.leftAction = buildAction(leftPref);
			this.rightAction = buildAction(rightPref);
			// Labels are crossed: a leftward swipe (negative offset) reveals rightLabel and fires
			// leftAction, so rightLabel carries leftAction's text and leftIcon, and leftLabel the
			// reverse.
			if (leftAction != null)
				rightLabel.setText(leftAction.labelRes);
			if (rightAction != null)
				leftLabel.setText(rightAction.labelRes);
			// Icons are set again on every arm, replacing any doneIcon left by an earlier firing.
			rightLabel.setCompoundDrawablesWithIntrinsicBounds(null, leftIcon,
					null, null);
			leftLabel.setCompoundDrawablesWithIntrinsicBounds(null, rightIcon,
					null, null);
			swiped = true;
		}

	}

	@Override
	protected void handleSwipe(int offset) {
		// With fireThreshold at 300: an armed offset of 320 runs rightAction and gives leftLabel
		// the doneIcon, an offset of -40 shows rightLabel and hides leftLabel, and an offset of 3
		// hides both.
		int distance = Math.abs(offset);
		if (swiped && distance > fireThreshold) {

			if (offset > 0) {
				TaskItem.onActionMenuItemSelected(taskItem, context,
						rightAction.action);
				leftLabel.setCompoundDrawablesWithIntrinsicBounds(null,
						doneIcon, null, null);
			} else {
				TaskItem.onActionMenuItemSelected(taskItem, context,
						leftAction.action);
				rightLabel.setCompoundDrawablesWithIntrinsicBounds(null,
						doneIcon, null, null);
			}
			// Disarm, so that further movement only updates labels and never repeats the action.
			swiped = false;
		} else if (distance > 5) {
			if (offset > 0) {
				if (!leftShown) {
					leftShown = true;
					leftLabel.setVisibility(View.VISIBLE);
				}
				if (rightShown) {
					rightShown = false;
					rightLabel.setVisibility(View.GONE);
				}
			} else {
				if (!rightShown) {
					rightShown = true;
					rightLabel.setVisibility(View.VISIBLE);
				}
				if (leftShown) {
					leftShown = false;
					leftLabel.setVisibility(View.GONE);
				}
			}
		} else {
			if (leftShown) {
				leftShown = false;
				leftLabel.setVisibility(View.GONE);
			}
			if (rightShown) {
				rightShown = false;
				rightLabel.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Maps a fling preference to this row's action. DONE toggles with the task, giving UNDONE when
	 * the state is 1, which reset draws struck through. Any other preference yields null, and that
	 * disables swiping in the matching direction through isLeftSwipeEnabled and
	 * isRightSwipeEnabled.
	 */
	private ActionItem buildAction(FlingAction flingAction) {
		ActionItem action = null;
		switch (flingAction) {
		case DELETE:
			action = new ActionItem(this, TaskAction.DELETE,
					R.string.menu_delete);
			break;
		case DONE:
			if (taskItem.getState() == 1)
				action = new ActionItem(this, TaskAction.UNDONE,
						R.string.menu_undone);
			else
				action = new ActionItem(this, TaskAction.DONE,
						R.string.menu_done);
			break;
		default:
			action = null;
			break;
		}
		return action;
	}

	/**
	 * Reflects the action built at the last armed prepareSwipe; both fields stay null until one
	 * has run.
	 */
	@Override
	protected boolean isLeftSwipeEnabled() {
		return leftAction != null;
	}

	@Override
	protected boolean isRightSwipeEnabled() {
		return rightAction != null;
	}

	/**
	 * Opens the editor activity for task type 0, 1 or 2, passing the list id, task id and state as
	 * extras; any other type opens nothing.
	 */
	@Override
	public void rrOnClick(int x, int y) {
		Bundle b = new Bundle();
		b.putLong("list_id", taskItem.getRefId());
		b.putLong("task_id", taskItem.getTaskId());
		b.putInt("task_state", taskItem.getState());
		Intent intent;
		switch (taskItem.getType()) {
		case 0:
			intent = new Intent(context, NormalTaskNewActivity.class);
			intent.putExtras(b);
			this.context.startActivity(intent);
			break;
		case 1:
			intent = new Intent(context, CronTaskNewActivity.class);
			intent.putExtras(b);
			this.context.startActivity(intent);
			break;
		case 2:
			intent = new Intent(context, PicTaskNewActivity.class);
			intent.putExtras(b);
			this.context.startActivity(intent);
			break;
		}

	}

	@Override
	public void rrOnLongClick() {
	}

	/**
	 * Scales dp by the display density and rounds to the nearest pixel; for example, 50dp at
	 * density 1.5 gives 75.
	 */
	public static int dpToPixels(Context context, final float dp) {
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dp, context.getResources().getDisplayMetrics()));
	}

	@Override
	public void reset() {
		// Swipe state and labels are cleared even without a task; the redraw below happens only
		// once taskItem is set.
		swiped = false;
		leftShown = rightShown = false;
		leftLabel.setVisibility(View.GONE);
		rightLabel.setVisibility(View.GONE);
		if(taskItem!=null){
			titleView.setText(taskItem.getTitle());
			AppUtils.processFontChange(context,titleView,typeface);
			// State 1 draws a grey, struck-through title and a selected icon; any other state
			// draws black text without the strike.
			if (taskItem.getState() == 1) {
				titleView.setTextColor(Color.parseColor("#ff999999"));
				// OR adds and AND-NOT removes only the strike-through bit, so the other paint
				// flags are kept.
				titleView.setPaintFlags(titleView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				applyIconState(true);
			} else {
				titleView.setTextColor(Color.BLACK);
				titleView.setPaintFlags(titleView.getPaintFlags() & (~ Paint.STRIKE_THRU_TEXT_FLAG));
				applyIconState(false);
			}
			// A null remark is shown as empty text, so no remark from an earlier bind is left on
			// screen.
			if (showRemark) {
				String mRemark = taskItem.getRemark();
				if (mRemark == null)
					mRemark = "";
				remarkView.setText(mRemark);
				remarkView.setVisibility(View.VISIBLE);
			} else
				remarkView.setVisibility(View.GONE);
		}
	}

	/**
	 * @Title: applyIconState
	 * @Description:根据任务类型和状态设置任务列表中任务的ICON
	 */
	private void applyIconState(boolean selected) {
		// The type picks the background drawable and selected switches to the done look; types
		// other than 0 to 2 leave the icon as it was.
		switch (taskItem.getType()) {
		case 0:
			AppUtils.setBackgroudDraw(iconView, context.getResources()
					.getDrawable(R.drawable.normal_icon));
			iconView.setSelected(selected);
			break;
		case 1:
			AppUtils.setBackgroudDraw(iconView, context.getResources()
					.getDrawable(R.drawable.cron_icon));
			iconView.setSelected(selected);
			break;
		case 2:
			AppUtils.setBackgroudDraw(iconView, context.getResources()
					.getDrawable(R.drawable.pic_icon));
			iconView.setSelected(selected);
			break;
		}
	}

	public TaskItem getTaskItem() {
		return taskItem;
	}

	public void setTaskItem(TaskItem taskItem) {
		this.taskItem = taskItem;
	}
	
	/**
	 * Read by reset, so this must be set before reset for the remark to show or hide.
	 */
	public void setShowRemarkPref(boolean showRemark) {
        this.showRemark  = showRemark;
    }

}
