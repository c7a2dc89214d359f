/*
 * Login-screen helpers for a phone number field and the consent text. One pair of methods saves
 * and loads the last phone number: it is AES-encrypted in SPUtils under "key_telephone" and kept
 * in a static in-memory cache. Text watchers format input as "xxx xxxx xxxx" and switch the text
 * size depending on whether the field is empty. setProtocolLinks builds the consent line whose two
 * links open URLs from ConfigManager, or start the config service when a URL is missing.
 */
package vchat.account.login.eddielogin;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.kevin.core.app.KlCore;

import vchat.account.login.utils.KeyboardUtil;
import vchat.account.login.view.widget.span.Spans;
import vchat.common.R;
import vchat.common.helper.config.ConfigServiceHandler;
import vchat.common.manager.ConfigManager;
import vchat.common.util.AESUtils;
import vchat.common.web.WebUtil;

public class HolderUtil {

    static void initConfig(Context context) {
        initConfigService(context);
    }

    /**
     * A null editText makes this do nothing. With no saved number the field keeps its text, but
     * the cursor still moves to its end and the keyboard still follows showKeyboard.
     */
    public static void fillSavedPhone(
            Context context, EditText editText, boolean showKeyboard) {
        String savedPhone = getSavedPhone(context);
        if (editText != null) {
            if (!TextUtils.isEmpty(savedPhone)) {
                editText.setText(savedPhone);
            }
            Editable savedText = editText.getText();
            if (savedText != null && savedText.length() > 0) {
                editText.setSelection(savedText.length());
            }
            if (showKeyboard) {
                editText.requestFocus();
                KeyboardUtil.showSoftKeyboard(editText);
            }
        }
    }

    public static void addTextSizeWatcher(final EditText textView, final int normalSize, final int filledSize) {
        // beforeTextChanged resets the size on every edit, then onTextChanged picks filledSize for
        // non-empty text and normalSize once the field is cleared.
        textView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (textView != null) {
                    textView.setTextSize(normalSize);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (textView != null) {
                    if (TextUtils.isEmpty(charSequence)) {
                        textView.setTextSize(normalSize);
                    } else {
                        textView.setTextSize(filledSize);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Process-wide cache of the last saved or decrypted number. It is set before encryption, so a
     * failed encryption still leaves the number available to getSavedPhone until the process ends.
     */
    private static String cachedPhone = "";

    public static void addPhoneFormatter(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.i("before-Phone", s + "-" + start + "-" + after + "-" + count);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("Phone", s + "-" + start + "-" + before + "-" + count);
                String content_byte = s.toString();
                if (content_byte.length() == 0) {
                    return;
                }
                String formatStr_byte = formatPhone(content_byte);
                Log.i("PhoneContent", formatStr_byte + "------" + content_byte);
                // setText here runs this watcher again; on that pass the text is already
                // formatted, so formatPhone returns it unchanged and the recursion stops.
                if (!formatStr_byte.equals(content_byte)) {
                    editText.setText(formatStr_byte);
                    // Moves the cursor to the end, because setText would otherwise reset it.
                    editText.setSelection(formatStr_byte.length()); // 设置光标的位置
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.i("after-Phone", s.toString());
            }
        });
    }

    // Formats a phone number as "xxx xxxx xxxx", keeping at most 11 digits
    public static String formatPhone(String str) {
        // Existing spaces are removed first, so formatting an already formatted string gives the
        // same result. For example, "138 1234 5678" becomes "13812345678" and then "138 1234 5678"
        // again, "13812" becomes "138 12", "123" is returned as is, and a 12-digit input loses its
        // last digit.
        str = str.replace(" ", "");
        int length = str.length();
        if (length > 3) {
            if (length <= 7) {
                str = str.substring(0, 3).concat(" ").concat(str.substring(3));
            } else if (length <= 11) {
                str = str.substring(0, 3).concat(" ").concat(str.substring(3, 7)).concat(" ").concat(str.substring(7));
            } else {
                str = str.substring(0, 3).concat(" ").concat(str.substring(3, 7)).concat(" ").concat(str.substring(7, 11));
            }
        }
        return str;
    }

    /**
     * Failures from encryption or storage are swallowed; nothing is written then, but the cache
     * above is already set.
     */
    public static void savePhone(Context context, String phone) {
        if (context == null) {
            return;
        }
        try {
            cachedPhone = phone;
            String encryptPhone = AESUtils.encrypt("YOUR_AES_KEY_16B", phone);

            SPUtils.getInstance().put("key_telephone", encryptPhone);
        } catch (Throwable e) {

        }

    }

    /**
     * Returns "" for a null context, when nothing is stored, or when decryption throws; in the
     * last case the cache stays as it was, so each call tries decryption again.
     */
    public static String getSavedPhone(Context context) {
        if (context == null) {
            return "";
        }

        if (!TextUtils.isEmpty(cachedPhone)) {
            return cachedPhone;
        }

        String encryptPhone = SPUtils.getInstance().getString("key_telephone", "");
        if (TextUtils.isEmpty(encryptPhone)) {
            return "";
        }
        try {
            cachedPhone = AESUtils.decrypt("YOUR_AES_KEY_16B", encryptPhone);

            return cachedPhone;
        } catch (Throwable e) {

        }

        return "";

    }

    /**
     * Builds the text "我已同意「<app name>用户协议」和「隐私政策」", calling setClickSpan just after each
     * bracketed title is appended; the page argument is not read.
     */
    public static void setProtocolLinks(final Activity context, TextView textView, final String page) {
        final String appName = KlCore.getApplication().getResources().getString(R.string.app_name_launcher);
        Spans.Builder builder = Spans.builder();
        builder.append("我已同意");
        builder.append("「" + appName + "用户协议」");
        builder.setClickSpan(textView, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("HolderUtil", "onClick: --->widget-->" + widget.getClass().getSimpleName());

                // Needs a non-empty h5.protocol URL in the cached config; otherwise the tap starts
                // the config service and opens nothing.
                if (ConfigManager.getInstance().getConfigInfo().h5 != null &&
                        !TextUtils.isEmpty(ConfigManager.getInstance().getConfigInfo().h5.protocol)) {

                    WebUtil.openUrl(context,
                            context.getString(vchat.account.R.string.common_user_agreement),
                            ConfigManager.getInstance().getConfigInfo().h5.protocol);
                } else {
                    initConfig(context);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keep the surrounding text style: no link color or underline
            }
        });
        builder.append("和");
        builder.append("「隐私政策」");
        builder.setClickSpan(textView, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.e("HolderUtil", "onClick: --->widget-->" + widget.getClass().getSimpleName());

                // Same rule for the privacy policy, using h5.policy: an empty or missing value
                // starts the config service instead of opening a page.
                if (ConfigManager.getInstance().getConfigInfo().h5 != null &&
                        !TextUtils.isEmpty(ConfigManager.getInstance().getConfigInfo().h5.policy)) {

                    WebUtil.openUrl(context,
                            context.getString(vchat.account.R.string.common_user_privacy_policy),
                            ConfigManager.getInstance().getConfigInfo().h5.policy);
                } else {
                    initConfig(context);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keep the surrounding text style: no link color or underline
            }
        });

        textView.setText(builder.build());
    }

    private static void initConfigService(Context context) {
        ConfigServiceHandler.start(context);
    }
}
