/*
 * Extends JsResult with a confirm variant that carries the text entered at the prompt.
 */
package com.uc.webview.export;

import com.uc.webview.export.annotations.Api;

@Api
public interface JsPromptResult extends JsResult{

    @Override
    void cancel();

    @Override
    void confirm();

    void confirmWithText(String text);
}
