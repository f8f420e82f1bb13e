/*
 * Callback with no arguments, run when a prompt dialog is dismissed.
 */
package com.alneto.motwonhomeyh.interfaze;

public interface PromptDialogDismissListener {
    void onDismiss();
}
