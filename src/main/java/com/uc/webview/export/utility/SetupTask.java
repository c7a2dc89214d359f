package com.uc.webview.export.utility;

import com.uc.webview.export.annotations.Api;
import com.uc.webview.export.internal.setup.BaseSetupTask;

/**
 * A setup task as the app holds it (UCCore.getSetupTask, BusinessWrapper.createTask): set its
 * attributes and callbacks, then start it.
 */
@Api
public class SetupTask<RETURN_TYPE extends SetupTask<RETURN_TYPE, CALLBACK_TYPE>, CALLBACK_TYPE extends SetupTask<RETURN_TYPE, CALLBACK_TYPE>> extends BaseSetupTask<RETURN_TYPE, CALLBACK_TYPE> {
}
