package com.lanvarix.superTask.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear button or the add button, never both, depending on the input.
 */
final class InputTextWatcher implements TextWatcher {
    final TaskListDetailActivity activity;

    InputTextWatcher(TaskListDetailActivity taskListDetailActivity) {
        activity = taskListDetailActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {}

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        // Text made only of whitespace counts as empty.
        if (editable.toString().trim().length() > 0) {
            // 0 makes the view visible and 8 hides it without keeping its space.
            activity.clearButton.setVisibility(0);
            activity.addButton.setVisibility(8);
        } else {
            activity.clearButton.setVisibility(8);
            activity.addButton.setVisibility(0);
        }
    }
}
