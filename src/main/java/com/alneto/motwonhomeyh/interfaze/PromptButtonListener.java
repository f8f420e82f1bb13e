/*
 * Click callback that receives the PromptButton pressed, so one listener can serve several
 * buttons.
 */
package com.alneto.motwonhomeyh.interfaze;

import com.alneto.motwonhomeyh.view.PromptButton;

public interface PromptButtonListener {
    void onClick(PromptButton promptButton);
}
