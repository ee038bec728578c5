/*
 * Callback that receives the new checked state of a checkbox or radio widget.
 */
package com.evrirel.ui;

/**
 * AudiCheckbox 狀態監聽
 */
public interface OnAudiCheckedChangeListener {

    void onAudiCheckedChange(boolean isChecked);
}
