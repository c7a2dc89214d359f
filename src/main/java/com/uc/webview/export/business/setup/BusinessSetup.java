package com.uc.webview.export.business.setup;

import com.uc.webview.export.business.FlagSet;
import com.uc.webview.export.internal.setup.LoadDexJob;
import com.uc.webview.export.internal.setup.LoadTask;
import com.uc.webview.export.internal.utility.ThreadPoolHelper;
import com.uc.webview.export.utility.SetupTask;

/**
 * A business-layer setup (decompress and optimize a core, BusinessWrapper.createDecompressTask):
 * it keeps the state flags of the load it runs, passes the load's end on to its own callbacks,
 * and optimizes the core's dex on the SDK's pool.
 */
public class BusinessSetup extends SetupTask<BusinessSetup, BusinessSetup> {
    public static final String TAG = "BusinessSetup";

    public final FlagSet flags = new FlagSet();

    public static FlagSet flagSet(BusinessSetup setup) {
        return setup.flags;
    }

    public static Object getValue(BusinessSetup setup, String key) {
        return setup.getAttribute(key);
    }

    /** The load ended (die or exception): the setup takes its exception and finishes. */
    public static void handleResult(BusinessSetup setup, LoadTask task) {
        if (task.getTaskException() != null) setup.setTaskException(task.getTaskException());
        setup.finish();
    }

    /** The load reached its "setup" event: the setup's own "setup" callback is told. */
    public static void onLoadFinished(BusinessSetup setup, LoadTask task) {
        setup.dispatchEvent("setup");
    }

    public static void startOdex(String dexPath, String odexPath) {
        ThreadPoolHelper.execute(new LoadDexJob(dexPath, odexPath, null));
    }
}
