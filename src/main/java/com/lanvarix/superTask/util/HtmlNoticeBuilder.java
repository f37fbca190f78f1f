/*
 * Builds a self-contained HTML page with one table of tasks, each row showing a title and, for
 * completed tasks, a close time and a star. Callers get an instance from create, may replace the
 * task list, CSS text and full-license flag through chained setters, then call build. The style
 * defaults to a string resource and the list to empty; build never reads the flag.
 */
package com.lanvarix.superTask.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.lanvarix.superTask.R;
import com.lanvarix.superTask.resource.model.TaskItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class HtmlNoticeBuilder {

	public static HtmlNoticeBuilder create(Context context) {
		return new HtmlNoticeBuilder(context);
	}

	private final Context context;

	private String style;

	private boolean showFullLicenseText;

	private List<TaskItem> notices;

	private HtmlNoticeBuilder(Context context) {
		this.context = context;
		// setup defaults
		this.style = context.getResources().getString(R.string.notice_default_style);
		this.showFullLicenseText = false;
		this.notices = new ArrayList<TaskItem>();
	}

	public final HtmlNoticeBuilder setNotice(List<TaskItem> notices) {
		// Keeps the caller's list by reference; passing null makes build throw.
		this.notices = notices;

		return this;
	}

	public final HtmlNoticeBuilder setStyle(String style) {
		this.style = style;

		return this;
	}

	public final HtmlNoticeBuilder setShowFullLicenseText(boolean showFullLicenseText) {
		this.showFullLicenseText = showFullLicenseText;

		return this;
	}

	public final String build() {
		StringBuilder html = new StringBuilder(1500);

		html.append("<!DOCTYPE html><html><head>").append("<style type=\"text/css\">").append(style).append("</style>")
				.append("</head><body>");

		html.append("<table>\n" + "\t<tr>\n" + "\t\t<th>任务</th>\n" + "\t\t<th>完成时间</th>\n" + "\t\t<th>完成状态</th>\n"
				+ "\t</tr>");

		// Checked after the head is appended, but the partial buffer is dropped along with the
		// exception, so no half page is returned.
		if (notices == null) {
			throw new IllegalStateException("no notice(s) set");
		}

		for (TaskItem item : notices) {
			// state 1: task completed
			if (item.getState() == 1) {
				// Date treats getClosed as epoch milliseconds; String.valueOf runs before
				// encoding, so a null title prints as the text null.
				html.append(
						"\t<tr>\n" + "\t\t<td>" + TextUtils.htmlEncode(String.valueOf(item.getTitle())) + "</td>\n" + "\t\t<td>"
								+ DateFormat.format("yyyy-MM-dd kk:mm:ss", new Date(item.getClosed())) + "</td>\n"
								+ "\t\t<td>" + "★" + "</td>\n" + "\t</tr>");
			} else {
				// Any other state keeps the title but leaves the time and status cells blank.
				html.append(
						"\t<tr>\n" + "\t\t<td>" + TextUtils.htmlEncode(String.valueOf(item.getTitle())) + "</td>\n" + "\t\t<td>" + "" + "</td>\n"
								+ "\t\t<td>" + "" + "</td>\n" + "\t</tr>");
			}
		}
		html.append("</table>");
		html.append("</body></html>");

		return html.toString();
	}

}
