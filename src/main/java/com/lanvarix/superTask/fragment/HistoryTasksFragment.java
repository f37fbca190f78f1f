/*
 * Dialog fragment that shows a history list's title and tasks through LicenseDialog. newInstance
 * packs both into the arguments. onCreate restores them from saved state when it exists and
 * otherwise from the arguments. onSaveInstanceState writes them back so they survive recreation.
 */
package com.lanvarix.superTask.fragment;

import android.app.Dialog;
import android.content.ContentResolver;
import android.os.Bundle;

import com.actionbarsherlock.app.SherlockDialogFragment;
import com.lanvarix.superTask.resource.model.TaskItem;
import com.lanvarix.superTask.ui.dialog.LicenseDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HistoryTasksFragment extends SherlockDialogFragment {

    private ContentResolver resolver;
    private String title;
    private List<TaskItem> tasks;

    /**
     * tasks must be a Serializable list such as ArrayList, or the cast throws ClassCastException.
     */
    public static HistoryTasksFragment newInstance(String title, List<TaskItem> tasks) {
        HistoryTasksFragment historyTasksFragment = new HistoryTasksFragment();
        Bundle args = new Bundle();
        args.putString("list_title", title);
        args.putSerializable("tasks", (Serializable) tasks);
        historyTasksFragment.setArguments(args);
        return historyTasksFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resolver = getActivity().getContentResolver();
        // Starts as an empty list so it is non-null when neither bundle is present; a bundle that
        // lacks the key still yields null.
        tasks = new ArrayList<TaskItem>();
        if (savedInstanceState != null) {
            // The saved-state keys "title_text" and "task_list" differ from the argument keys
            // "list_title" and "tasks", and each pair must match the code that writes it.
            title = savedInstanceState.getString("title_text");
            tasks = (List<TaskItem>) savedInstanceState.getSerializable("task_list");
        } else if (getArguments() != null) {
            tasks = (List<TaskItem>) getArguments().getSerializable("tasks");
            title = getArguments().getString("list_title");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("title_text", title);
        savedInstanceState.putSerializable("task_list", (Serializable) tasks);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built from the title and tasks restored in onCreate, which runs before
        // this method.
        LicenseDialog licenseDialog = new LicenseDialog(getActivity(), title, tasks);
        return licenseDialog.create();
    }
}
