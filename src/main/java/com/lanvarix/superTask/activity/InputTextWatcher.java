/*
 * Swaps TaskListDetailActivity's add and clear buttons as the input text changes, so exactly one
 * of them is shown.
 */
package com.lanvarix.superTask.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class InputTextWatcher implements TextWatcher {
    final TaskListDetailActivity activity;

    InputTextWatcher(TaskListDetailActivity taskListDetailActivity) {
        activity = taskListDetailActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        // Trimming makes whitespace-only text count as empty, which keeps the add button visible;
        // for example, "  " shows add and " a" shows clear.
        if (editable.toString().trim().length() > 0) {
            // GONE hides the view without keeping its space.
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.addButton.setVisibility(View.GONE);
        } else {
            activity.clearButton.setVisibility(View.GONE);
            activity.addButton.setVisibility(View.VISIBLE);
        }
    }
}
