/*
 * Opens app pages in WebActivity; recharge and task center prefer the unpacked local bundle when
 * its page file exists and otherwise fall back to URLs from ConfigManager. bean and h5Dir are
 * pushed in by LocalH5DownloadManager, and setH5Dir also hands the directory to Router. The
 * remaining openers build URLs from config alone; diamond recharge shows a dialog instead of a
 * page, and openUrl passes app-scheme links to SchemeManager.
 */
package vchat.common.manager;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.kevin.core.utils.BuildTypeUtil;
import com.kevin.core.utils.LogUtil;

import vchat.common.entity.LocalH5Bean;
import vchat.common.util.FileUtils;
import vchat.common.web.route.Router;
import vchat.common.web.view.WebActivity;
import vchat.common.widget.CommonToast;
import vchat.common.widget.dialog.recharge.RechargeDiamondsDialogManager;

public class LocalH5Provider {
    private LocalH5Bean bean;
    private String h5Dir;

    private static final class HOLDER {
        private static final LocalH5Provider instance = new LocalH5Provider();
    }

    public static LocalH5Provider getInstance() {
        return HOLDER.instance;
    }

    /**
     * Inserts parameters before the fragment so they stay in the query: "pay.html#/home" with
     * "?from=me" becomes "pay.html?from=me#/home"; without "#" they are simply appended.
     */
    private String appendSuffix(String url, String pramas) {
        if (url.contains("#")) {
            String[] splits = url.split("#");
            return splits[0] + pramas + "#" + splits[1];
        } else {
            url = url + pramas;
        }
        return url;
    }

    /**
     * Checks only the part before "#", because a fragment is not part of the file name; a null
     * path counts as missing.
     */
    private boolean isLocalFileExists(String h5Path) {
        if (h5Path != null) {
            if (!h5Path.contains("#")) {
                return FileUtils.isFileExists(h5Path);
            } else {
                String[] splits = h5Path.split("#");
                if (splits != null && splits.length > 0) {
                    return FileUtils.isFileExists(splits[0]);
                }
            }
        }
        return false;
    }

    /**
     * 打开充值页面
     */
    public void openRecharge(Context context, String title, String from) {
        // The local page is tried only when a bean, a directory and a recharge page name are all
        // present.
        if (bean != null && h5Dir != null && !TextUtils.isEmpty(bean.getRecharge())) {
            String h5Path = h5Dir + "/" + bean.getRecharge();
            if (isLocalFileExists(h5Path)) {
                // Here from is appended as given, so callers pass the whole suffix, e.g.
                // "?from=me", unlike openTaskCenter, which adds "?from=" itself.
                if (!TextUtils.isEmpty(from)) {
                    String noAppendUrl = bean.getRecharge();
                    noAppendUrl = appendSuffix(noAppendUrl, from);
                    h5Path = h5Dir + "/" + noAppendUrl;
                }
                WebActivity.startWithTitle(context, "file://" + h5Path, title,true);
                if (!BuildTypeUtil.isRelease()) {
                    CommonToast.show("加载的是本地h5");
                }
                return;
            }
        }
        // Reached when no local page applies or its file is missing.
        String url;
        if (TextUtils.isEmpty(from)) {
            url = ConfigManager.getInstance().getConfigInfo().h5.recharge;
        } else {
            url = ConfigManager.getInstance().getConfigInfo().h5.recharge + from;
        }

        if (!TextUtils.isEmpty(url)) {
            WebActivity.startWithTitle(context, url, title,true);
        }
    }

    public void setBean(LocalH5Bean bean) {
        this.bean = bean;
    }

    public void openGameCenter(Context context, String title, String from) {
        openGameCenterIfEnabled(context, title, from, false);
    }

    /**
     * Router gets the same directory, so the two stay in step whenever the download manager
     * publishes a bundle.
     */
    public void setH5Dir(String h5Dir) {
        this.h5Dir = h5Dir;
        Router.getInstance().setLocalH5Dir(h5Dir);
    }

    /**
     * Does nothing when the config flag is off; when on, it always uses the config URL and never
     * the local bundle.
     */
    public void openGameCenterIfEnabled(Context context, String title, String from, Boolean flagNonMain) {
        if (ConfigManager.getInstance().getConfigInfo().commonConfig.game_center_h5_enable) {
            LogUtil.v("robin_localh5", "游戏中心用的h5页面");
            String url;
            if (TextUtils.isEmpty(from)) {
                url = ConfigManager.getInstance().getConfigInfo().h5.gameCenter;
            } else {
                url = ConfigManager.getInstance().getConfigInfo().h5.gameCenter + "?from=" + from;
            }
            if (!TextUtils.isEmpty(url)) {
                WebActivity.startWithTitle(context, url, title,true);
            }
        }
    }

    /**
     * Config URL only; from is added as "?from=<from>".
     */
    public void openLottery(Context context, String title, String from) {
        String url;
        if (TextUtils.isEmpty(from)) {
            url = ConfigManager.getInstance().getConfigInfo().h5.lottery;
        } else {
            url = ConfigManager.getInstance().getConfigInfo().h5.lottery + "?from=" + from;
        }
        if (!TextUtils.isEmpty(url)) {
            WebActivity.startWithTitle(context, url, title,true);
        }
    }

    public void openDiamondsRecharge(Context context, String title, String from) {
        showRechargeDiamondsDialog(context, title, from, "other");
    }

    /**
     * Returns without a dialog unless the context is an AppCompatActivity; a leading "?from=" is
     * removed, so "?from=home" becomes "home" before it reaches the dialog manager.
     */
    public void showRechargeDiamondsDialog(Context context, String title, String from, String source) {


        if (!(context instanceof AppCompatActivity)) {
            return;
        }

        if (from.startsWith("?from=")) {
            from = from.substring(6);
        }

        RechargeDiamondsDialogManager manage = RechargeDiamondsDialogManager.Companion.getInstanceLazy();
        manage.showRechargeDialog(from, source);
    }


    public void openTaskCenter(Context context, String title, String from) {
        // Same local-first rule as openRecharge, using the task-center page name.
        if (bean != null && h5Dir != null && !TextUtils.isEmpty(bean.getTaskCenter())) {
            String h5Path = h5Dir + "/" + bean.getTaskCenter();
            if (isLocalFileExists(h5Path)) {
                if (!TextUtils.isEmpty(from)) {
                    String noAppendUrl = bean.getTaskCenter();
                    // e.g. page "task.html#/list" with from "me" gives "task.html?from=me#/list".
                    noAppendUrl = appendSuffix(noAppendUrl, "?from=" + from);
                    h5Path = h5Dir + "/" + noAppendUrl;
                }
                WebActivity.startWithTitle(context, "file://" + h5Path, title,true);
                if (!BuildTypeUtil.isRelease()) {
                    CommonToast.show("加载的是本地h5");
                }
                return;
            }
        }
        String url;
        if (TextUtils.isEmpty(from)) {
            url = ConfigManager.getInstance().getConfigInfo().h5.taskCenter;
        } else {
            url = ConfigManager.getInstance().getConfigInfo().h5.taskCenter + "?from=" + from;
        }

        if (!TextUtils.isEmpty(url)) {
            WebActivity.startWithTitle(context, url, title,true);
        }
    }

    public void openWalletOrWithdraw(Context context, String title, String from) {
        // A missing user or a non-MCN user gets the withdraw page, an MCN user the wallet page;
        // from is appended raw, and an empty configured URL opens nothing.
        if (UserManager.getInstance().getUserInfo() == null || !UserManager.getInstance().getUserInfo().isMcnUser()) {
            if (TextUtils.isEmpty(ConfigManager.getInstance().getConfigInfo().h5.withdraw)) return;
            WebActivity.startWithTitle(context, TextUtils.isEmpty(from) ?
                    ConfigManager.getInstance().getConfigInfo().h5.withdraw :
                    ConfigManager.getInstance().getConfigInfo().h5.withdraw+from, title,true);
        } else {
            if (TextUtils.isEmpty(ConfigManager.getInstance().getConfigInfo().h5.wallet)) return;
            WebActivity.startWithTitle(context, TextUtils.isEmpty(from) ?
                    ConfigManager.getInstance().getConfigInfo().h5.wallet :
                    ConfigManager.getInstance().getConfigInfo().h5.wallet+from, title,true);
        }
    }

    public void openVipRecharge(Context context, String title, String invitor_uid, String recipient_uid) {
        if (TextUtils.isEmpty(ConfigManager.getInstance().getConfigInfo().h5.vip_recharge_url)) return;

        String url = ConfigManager.getInstance().getConfigInfo().h5.vip_recharge_url;
        // Builds the query step by step: only recipient "B" gives "?recipient_uid=B"; inviter "A"
        // and recipient "B" give "?invitor_uid=A&recipient_uid=B".
        if (!TextUtils.isEmpty(invitor_uid)) {
            url += String.format("?invitor_uid=%s", invitor_uid);
        }
        if (!TextUtils.isEmpty(recipient_uid)) {
            url += String.format("%srecipient_uid=%s", TextUtils.isEmpty(invitor_uid) ? "?" : "&", recipient_uid);
        }
        WebActivity.startWithTitle(context, url, title,true);
    }

    public void openUrl(Context context, String url, String from){
        if (TextUtils.isEmpty(url))return;
        // 可由 SchemeManager 处理的链接交给它处理
        if (SchemeManager.getInstance().containsAppScheme(url)){
            SchemeManager.getInstance().openScheme(context, url);
            return;
        }
        if (TextUtils.isEmpty(from)){
            WebActivity.startWithTitle(context, url, "",true);
        }else {
            // "?from=" is appended without checking whether url already has a query.
            WebActivity.startWithTitle(context, url + "?from=" + from, "",true);
        }
    }
}
