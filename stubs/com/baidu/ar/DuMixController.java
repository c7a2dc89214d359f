/* Stand-in for Baidu DuMix AR (com.baidu.ar.DuMixController): the AR/beauty engine. Nothing is rendered here (no GL
 * engine is rebuilt). Its licence check always refuses, so setup reports failure; filter values and
 * cases are only kept. */
package com.baidu.ar;

import android.content.Context;

import com.baidu.ar.arrender.IGLRenderer;
import com.baidu.ar.arrender.Texture;
import com.baidu.ar.auth.IDuMixAuthCallback;
import com.baidu.ar.filter.FilterParam;

import java.util.HashMap;
import java.util.Map;

public class DuMixController {
    private final DefaultParams params;
    private final Map<FilterParam, Object> filters = new HashMap<>();
    private final ARProxyManager proxyManager = new ARProxyManager();
    private DuMixCallback callback;
    private String filterCase;
    private String caseId;

    private final IGLRenderer renderer = new IGLRenderer() {
        @Override
        public void render() {
        }

        @Override
        public void destroyTexture(Texture texture) {
        }
    };

    private DuMixController(DefaultParams params) {
        this.params = params;
    }

    public static DuMixController getInstance(Context context, DefaultParams params) {
        return new DuMixController(params);
    }

    /** The licence server is not reachable from here: every licence is refused. */
    public void checkAuth(byte[] license, IDuMixAuthCallback callback) {
        if (callback != null) {
            callback.onResult(false);
        }
    }

    public void setup(DuMixInput input, DuMixOutput output, DuMixCallback callback) {
        this.callback = callback;
        if (callback != null) {
            callback.onSetup(false, input, output);
        }
    }

    public IGLRenderer getGLRenderer() {
        return renderer;
    }

    public ARProxyManager getARProxyManager() {
        return proxyManager;
    }

    public void updateFilter(FilterParam param, float value) {
        filters.put(param, value);
    }

    public void updateFilter(FilterParam param, String value) {
        filters.put(param, value);
    }

    public void updateFilterCase(String path) {
        filterCase = path;
    }

    /**
     * Every case load is reported as failed through onCaseCreate(false, id, path), and only when
     * setup has left a callback, whereas the real engine loads the case and reports success for a
     * valid one.
     */
    public void loadCase(ARType type, String path, String id) {
        caseId = id;
        if (callback != null) {
            callback.onCaseCreate(false, id, path);
        }
    }

    public void clearCase() {
        if (caseId != null && callback != null) {
            callback.onCaseDestroy();
        }
        caseId = null;
    }

    public void release() {
        if (callback != null) {
            callback.onRelease();
        }
        callback = null;
        filters.clear();
    }
}
