/*
 * Holds the camera beauty settings for the Agora preprocessor in four lists of BeautyEffect
 * entries: beauty, makeup, filter and tune colour. Each list loads lazily from the "beauty"
 * SharedPreferences store, or from a bundled JSON asset when nothing is stored. The apply and
 * reset methods walk these lists and push each entry to the preprocessor taken from CameraManager,
 * choosing a whitening, smoothing, face mode, filter image or makeup directory call by the entry's
 * type number. The saved makeup and filter selections are shared state that limit those two groups
 * to one active entry. Makeup material is downloaded once as a zip and unpacked per makeup type,
 * which applyMakeup relies on.
 */
package vchat.common.beauty;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;
import com.kevin.core.app.KlCore;
import com.kevin.core.utils.GsonUtil;
import com.kevin.core.utils.MD5;
import com.kevin.core.utils.ZipUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import io.agora.capture.video.camera.CameraManager;
import io.agora.framework.modules.processors.IPreprocessor;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vchat.common.R;
import vchat.common.mvp.IExec;
import vchat.common.mvp.LocaleException;
import vchat.common.mvp.RxTools2Kt;
import vchat.common.widget.CommonToast;

/**
 * Singleton built through the holder idiom: the instance is created on the first getInstance call,
 * and JVM class initialization ensures only one instance is made.
 */
public class BeautyEffectManager {

    private static class InstanceHolder {
        private static final BeautyEffectManager instance = new BeautyEffectManager();
    }

    public static BeautyEffectManager getInstance() {
        return BeautyEffectManager.InstanceHolder.instance;
    }

    /**
     * Field initializers and the instance initializer block run before this body, so makeupDir is
     * already set here; mkdirs creates files/beauty/makeup on first use.
     */
    private BeautyEffectManager() {
        if (!makeupDir.exists()) {
            makeupDir.mkdirs();
        }
    }

    /**
     * One-time wipe guarded by has_clear_cache: the stored beauty and filter lists are blanked so
     * the next load falls back to the asset JSON, and once the flag is set later calls do nothing.
     * Tune colour and makeup keys are left as they are.
     */
    private void clearOldCache() {
        SPUtils prefs = getPrefs();
        boolean hasClear = prefs.getBoolean("has_clear_cache");
        if (!hasClear) {
            prefs.put("key_beauty_list", "");
            prefs.put("key_beauty_filter_list", "");
            prefs.put("has_clear_cache", true);
        }
    }

    private SPUtils getPrefs() {
        return SPUtils.getInstance("beauty");
    }

    /**
     * clearOldCache must run before the getters, because they read stored JSON only while their
     * list is empty, so an old stored list would otherwise load before the wipe. Until this runs
     * the lists are empty and every apply method pushes nothing.
     */
    public void loadAllLists() {
        clearOldCache();
        getBeautyList();
        getFilterList();
        getTuneColorList();
        getMakeupList();
    }

    /**
     * Only the first type 3 entry is reset and pushed; the loop stops there.
     */
    public void resetFaceEffect() {
        final IPreprocessor worker = CameraManager.getInstance().getPreprocessor();
        for (BeautyEffect effect : beautyList) {
            if (effect.getType() == 3) {
                effect.setValue(BeautyEffect.VALUE_NONE_FACE);
                applyEffect(effect, worker);
                break;
            }
        }
    }

    /**
     * Type 3 entries get the face sentinel and every other entry gets the beauty sentinel, each
     * pushed immediately; filter, makeup and tune colour lists are untouched.
     */
    public void resetAllBeauty() {
        final IPreprocessor worker = CameraManager.getInstance().getPreprocessor();
        for (BeautyEffect effect : beautyList) {
            if (effect.getType() == 3) {
                effect.setValue(BeautyEffect.VALUE_NONE_FACE);
            } else {
                effect.setValue(BeautyEffect.VALUE_NONE_BEAUTY);
            }
            applyEffect(effect, worker);
        }
    }

    /**
     * -1 matches no filter type, so applySelectedEffects applies no filter until a new selection
     * is saved.
     */
    public void resetFilter() {
        final IPreprocessor worker = CameraManager.getInstance().getPreprocessor();
        for (BeautyEffect effect : filterList) {
            effect.setValue(BeautyEffect.VALUE_NONE_BEAUTY);
            applyEffect(effect, worker);
        }
        selectedFilterType = -1;
        getPrefs().put("key_select_filter_type", selectedFilterType);
    }

    /**
     * Empty strings replace the makeup directory and type passed by applyMakeup, and the selection
     * is stored as -1 so no makeup matches later.
     */
    public void resetMakeup() {
        final IPreprocessor worker = CameraManager.getInstance().getPreprocessor();
        worker.setEffectOption("", "");
        selectedMakeupType = -1;
        getPrefs().put("key_select_makeup_type", selectedMakeupType);
    }

    /**
     * Every filter entry gets its recommended value and is pushed, unlike applySelectedEffects,
     * which pushes only the selected filter; selectedFilterType itself is not changed here.
     */
    public void reapplyAllEffects() {
        applyRecommendedValues(beautyList);
        resetMakeup();
        applyRecommendedValues(filterList);
        applyRecommendedValues(tuneColorList);
    }

    /**
     * An empty list counts as not loaded, so a stored empty JSON array is re-read on every call.
     */
    public List<BeautyEffect> getBeautyList() {
        if (beautyList == null || beautyList.size() == 0) {
            beautyList = loadEffectList("key_beauty_list", "beauty/beauty_list.json");
        }
        return beautyList;
    }

    /**
     * The saved filter selection is read only when the list is loaded, keeping the two in step.
     */
    public List<BeautyEffect> getFilterList() {
        if (filterList == null || filterList.size() == 0) {
            filterList = loadEffectList("key_beauty_filter_list", "beauty/filter_list.json");
            selectedFilterType = getPrefs().getInt("key_select_filter_type");
        }
        return filterList;
    }

    /**
     * Work runs through RxTools2Kt.exec; the three lists are stored as JSON with their current
     * values, plus both selections. The in-memory selection fields change only when fetchValueSync
     * runs, so the getters return the old values until then. Both callbacks ignore the outcome,
     * and makeupList is not saved.
     */
    public void saveSelection(final int selectedMakeup, final int selectedFilter) {
        RxTools2Kt.exec(new IExec<Boolean>() {
            @Override
            public Boolean fetchValueSync() throws Exception {
                saveList("key_beauty_list", beautyList);
                saveList("key_beauty_filter_list", filterList);
                saveList("key_tune_color_list", tuneColorList);

                getPrefs().put("key_select_makeup_type", selectedMakeup);
                getPrefs().put("key_select_filter_type", selectedFilter);

                selectedMakeupType = selectedMakeup;
                selectedFilterType = selectedFilter;
                return true;
            }

            @Override
            public void onGetValueSuccessful(Boolean b) {

            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        });
    }

    /**
     * All beauty and tune colour entries are pushed, but makeup and filter push only the entry
     * whose type equals the saved selection; with -1 neither group pushes anything.
     */
    public void applySelectedEffects() {
        final IPreprocessor worker = CameraManager.getInstance().getPreprocessor();
        for (BeautyEffect effect : beautyList) {
            applyEffect(effect, worker);
        }

        //美妆只选1个生效
        for (BeautyEffect makeup : makeupList) {
            if (makeup.getType() == selectedMakeupType) {
                applyEffect(makeup, worker);
                break;
            }
        }

        //滤镜只选1个生效
        for (BeautyEffect filter : filterList) {
            if (filter.getType() == selectedFilterType) {
                applyEffect(filter, worker);
                break;
            }
        }

        for (BeautyEffect tuneColor : tuneColorList) {
            applyEffect(tuneColor, worker);
        }
    }

    /**
     * A null effect or a missing preprocessor is ignored. Makeup entries go to applyMakeup and
     * then still reach the switch, while filters return after applyFilter. For example, type 4
     * with beauty value 0.5 calls setEyeEnlarge(0.5); type 3 passes getFaceType instead of the
     * float, and unlisted types make no call.
     */
    private void applyEffect(BeautyEffect effect, IPreprocessor worker) {
        if (effect == null || worker == null) {
            return;
        }

        if (effect.isMakeup()) {
            applyMakeup(effect, worker);
        }

        if (effect.isFilter()) {
            applyFilter(effect, worker);
            return;
        }

        float makeupValue = effect.getBeautyValue();
        switch (effect.getType()) {
            case 1:
                worker.setWhitening(makeupValue);
                break;
            case 2:
                worker.setSmoothness(makeupValue);
                break;
            case 3:
                worker.setMode(effect.getFaceType());
                break;
            case 4:
                worker.setEyeEnlarge(makeupValue);
                break;
            case 5:
                worker.setFaceSlim(makeupValue);
                break;
            case 6:
                worker.setFaceWidth(makeupValue);
                break;
            case 7:
                worker.setChinWidth(makeupValue);
                break;
            case 400:
                worker.setBrightness(effect.getBeautyValue());
                break;
            case 401:
                worker.setContrast(effect.getBeautyValue());
                break;
            case 402:
                worker.setSaturation(effect.getBeautyValue());
                break;
        }
    }

    /**
     * Fetches the current preprocessor on each call, so it follows whichever camera session is
     * active.
     */
    public void applySingleEffect(BeautyEffect effect) {
        IPreprocessor worker = CameraManager.getInstance().getPreprocessor();
        applyEffect(effect, worker);
    }

    public void applyTuneColors() {
        applyRecommendedValues(tuneColorList);
    }

    /**
     * Overwrites each entry's value with its recValue before pushing, so a later saveSelection
     * stores the recommended values.
     */
    private void applyRecommendedValues(List<BeautyEffect> list) {
        IPreprocessor worker = CameraManager.getInstance().getPreprocessor();
        for (BeautyEffect effect : list) {
            effect.setValue(effect.getRecValue());
            applyEffect(effect, worker);
        }
    }

    /**
     * Reads the whole asset in 512-byte chunks. Any exception, such as a missing asset, is printed
     * and an empty array is returned instead of null; both streams are closed in finally either
     * way.
     */
    public static byte[] readAssetBytes(Context context, String assetName) {
        byte[] bytes = new byte[0];

        InputStream fileInputStream = null;
        ByteArrayOutputStream arrayOutputStream = null;
        try {
            fileInputStream = context.getResources().getAssets().open(assetName);
            arrayOutputStream = new ByteArrayOutputStream();

            byte[] buffer = new byte[512];
            int len;
            while ((len = fileInputStream.read(buffer)) != -1) {
                arrayOutputStream.write(buffer, 0, len);
            }
            bytes = arrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeQuietly(arrayOutputStream);
            closeQuietly(fileInputStream);
        }
        return bytes;
    }

    /**
     * Returns an empty string when the asset is missing or empty, otherwise the bytes decoded as
     * UTF-8.
     */
    public static String readAssetText(Context context, String assetName) {
        byte[] data = readAssetBytes(context, assetName);
        if (data == null || data.length == 0) {
            return "";
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    /**
     * Null is ignored and a failed close is only printed, so callers in finally blocks never throw
     * from here.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
    }

    public int getSelectedFilterType() {
        return selectedFilterType;
    }

    public int getSelectedMakeupType() {
        return selectedMakeupType;
    }

    /**
     * Stored JSON wins, and the asset is read only when the key is missing or empty, which
     * clearOldCache forces once for two keys. The Gson result is cast unchecked to the list type.
     */
    private List<BeautyEffect> loadEffectList(String key, String defaultAssetName) {
        String json = getPrefs().getString(key);
        if (TextUtils.isEmpty(json)) {
            Context context = KlCore.getContext();
            json = readAssetText(context, defaultAssetName);
        }
        return (List<BeautyEffect>) GsonUtil.fromJson(json, new TypeToken<ArrayList<BeautyEffect>>() {
        }.getType());
    }

    /**
     * Serializes entries with their current values, which loadEffectList later prefers over the
     * asset defaults.
     */
    private void saveList(String key, List<BeautyEffect> list) {
        String json = GsonUtil.toJson(list);
        getPrefs().put(key, json);
    }

    /**
     * Loads the saved makeup selection together with the list, as getFilterList does for filters.
     */
    public List<BeautyEffect> getMakeupList() {
        if (makeupList == null || makeupList.size() == 0) {
            makeupList = loadEffectList("key_makeup_list", "beauty/makeup_list.json");
            selectedMakeupType = getPrefs().getInt("key_select_makeup_type");
        }
        return makeupList;
    }

    public List<BeautyEffect> getTuneColorList() {
        if (tuneColorList == null || tuneColorList.size() == 0) {
            tuneColorList = loadEffectList("key_tune_color_list", "beauty/tune_color_list.json");
        }
        return tuneColorList;
    }

    /**
     * Start empty rather than null so the loops in the apply methods run zero times before
     * loading.
     */
    private List<BeautyEffect> beautyList = new ArrayList<>();
    private List<BeautyEffect> makeupList = new ArrayList<>();
    private List<BeautyEffect> filterList = new ArrayList<>();
    private List<BeautyEffect> tuneColorList = new ArrayList<>();

    private final File makeupDir;
    /**
     * -1 means no selection, since no type in applySelectedEffects matches it.
     */
    private int selectedMakeupType = -1;
    private int selectedFilterType = -1;
    /**
     * Must be declared before the initializer block below, because initializers run in textual
     * order and makeupDir is built from this path.
     */
    private final String filesPath = KlCore.getContext().getFilesDir().getPath();
    {
        makeupDir = new File(filesPath, "/beauty/makeup");
    }

    /**
     * Skipped once key_makeup_resource_loaded is true, and that flag is set only after unzipping
     * succeeds, so a failed download is retried on the next call. The zip is named by the MD5 of
     * the download address, and any leftover file is deleted first so the download starts fresh.
     */
    public void downloadMakeupResources() {
        boolean isDownloaded = getPrefs().getBoolean("key_makeup_resource_loaded");
        if (isDownloaded) {
            return;
        }

        final File zipFile = new File(makeupDir, MD5.md5("https://assets.example/beauty/makeup_suit.zip"));
        if (zipFile.exists()) {
            zipFile.delete();
        }

        CommonToast.show("美妆素材更新中...");
        BaseDownloadTask task = FileDownloader.getImpl()
                .create("https://assets.example/beauty/makeup_suit.zip");

        task.setPath(zipFile.getAbsolutePath());
        // Only completion is handled; on a download error nothing is unpacked and the flag stays
        // false.
        task.setListener(new FileDownloadSampleListener() {
            @Override
            protected void completed(BaseDownloadTask task) {
                unzipMakeupResources(zipFile);
            }
        });
        task.start();
    }

    /**
     * The suit zip is extracted into makeupDir, then each makeup entry's path names an inner zip
     * extracted to makeupDir/<type>, the directory applyMakeup passes. For example, type 12 with
     * path a.zip unpacks makeupDir/a.zip into makeupDir/12. With makeupList not yet loaded no
     * inner archive is unpacked, yet the flag is still set on success.
     */
    private void unzipMakeupResources(final File zipFile) {
        RxTools2Kt.exec(new IExec<Boolean>() {
            @Override
            public Boolean fetchValueSync() throws Exception {
                // 美妆
                ZipUtil.unzip(zipFile, makeupDir);
                // 解压美妆素材
                for (BeautyEffect effect : makeupList) {
                    String zipPath = makeupDir + File.separator + effect.getPath();
                    ZipUtil.unzip(new File(zipPath), new File(makeupDir, File.separator + effect.getType()));
                }
                return true;
            }

            @Override
            public void onGetValueSuccessful(Boolean b) {
                CommonToast.show("美妆素材更新完成！");
                getPrefs().put("key_makeup_resource_loaded", true);
            }

            @Override
            public void onGetValueError(@NotNull LocaleException e) {

            }
        });
    }

    /**
     * For type 12 this passes ".../beauty/makeup/12" and "12", matching the directory created by
     * unzipMakeupResources.
     */
    private void applyMakeup(BeautyEffect effect, IPreprocessor worker) {
        worker.setEffectOption(makeupDir.getPath() + File.separator + effect.getType(), effect.getType() + "");
    }

    /**
     * Types 300 to 310 each map to a PNG under files/assets/arFilterInit, with the beauty value as
     * strength. Any other type leaves the path empty but still calls setEffectParameter with the
     * value.
     */
    private void applyFilter(BeautyEffect effect, IPreprocessor worker) {
        float filterValue = effect.getBeautyValue();
        String filterPath = "";
        switch (effect.getType()) {
            case 300:
                filterPath = filesPath + "/assets/arFilterInit/ziran.png";
                break;
            case 301:
                filterPath = filesPath + "/assets/arFilterInit/baixi.png";
                break;
            case 302:
                filterPath = filesPath + "/assets/arFilterInit/chaobai.png";
                break;
            case 303:
                filterPath = filesPath + "/assets/arFilterInit/jvziqishui.png";
                break;
            case 304:
                filterPath = filesPath + "/assets/arFilterInit/andiao.png";
                break;
            case 305:
                filterPath = filesPath + "/assets/arFilterInit/hutao.png";
                break;
            case 306:
                filterPath = filesPath + "/assets/arFilterInit/haijiao.png";
                break;
            case 307:
                filterPath = filesPath + "/assets/arFilterInit/weilan.png";
                break;
            case 308:
                filterPath = filesPath + "/assets/arFilterInit/caomei.png";
                break;
            case 309:
                filterPath = filesPath + "/assets/arFilterInit/baicha.png";
                break;
            case 310:
                filterPath = filesPath + "/assets/arFilterInit/weiguang.png";
                break;
        }
        worker.setEffectParameter(filterPath, filterValue);
    }

    /**
     * All makeup entries share one icon. A type 3 entry with a sub list gets the general face
     * icon, otherwise its value 0 to 5 picks the face style icon. An unknown type or value returns
     * 0, which is never a valid Android resource id.
     */
    public int getIconResId(BeautyEffect effect) {
        int resId = 0;
        if (effect.isMakeup()) {
            return R.mipmap.ic_makeup_common;
        }

        switch (effect.getType()) {
            case 1:
                resId = R.mipmap.ic_beauty_whiten;
                break;
            case 2:
                resId = R.mipmap.ic_beauty_smooth;
                break;
            case 3:
                if (effect.hasSubList()) {
                    resId = R.mipmap.ic_beauty_face;
                    break;
                }
                switch (effect.getValue()) {
                    case 0:
                        resId = R.mipmap.ic_beauty_default_face;
                        break;
                    case 1:
                        resId = R.mipmap.ic_beauty_natural_face;
                        break;
                    case 2:
                        resId = R.mipmap.ic_beauty_exquisite_face;
                        break;
                    case 3:
                        resId = R.mipmap.ic_beauty_fresh_face;
                        break;
                    case 4:
                        resId = R.mipmap.ic_beauty_male_face;
                        break;
                    case 5:
                        resId = R.mipmap.ic_beauty_baby_face;
                        break;
                }
                break;
            case 4:
                resId = R.mipmap.ic_beauty_bigeye;
                break;
            case 5:
                resId = R.mipmap.ic_beauty_thin_face;
                break;
            case 6:
                resId = R.mipmap.ic_beauty_face_width;
                break;
            case 7:
                resId = R.mipmap.ic_beauty_chin;
                break;
            case 300:
                resId = R.mipmap.ic_filter_natural;
                break;
            case 301:
                resId = R.mipmap.ic_filter_baixi;
                break;
            case 302:
                resId = R.mipmap.ic_filter_chaobai;
                break;
            case 303:
                resId = R.mipmap.ic_filter_jvziqishui;
                break;
            case 304:
                resId = R.mipmap.ic_filter_andiao;
                break;
            case 305:
                resId = R.mipmap.ic_filter_hutao;
                break;
            case 306:
                resId = R.mipmap.ic_filter_haijiao;
                break;
            case 307:
                resId = R.mipmap.ic_filter_weilan;
                break;
            case 308:
                resId = R.mipmap.ic_filter_caomei;
                break;
            case 309:
                resId = R.mipmap.ic_filter_baicha;
                break;
            case 310:
                resId = R.mipmap.ic_filter_weiguang;
                break;
            case 400:
                resId = R.mipmap.ic_beauty_brightness;
                break;
            case 401:
                resId = R.mipmap.ic_beauty_contrast;
                break;
            case 402:
                resId = R.mipmap.ic_beauty_saturation;
                break;
        }
        return resId;
    }
}
