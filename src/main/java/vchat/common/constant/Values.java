package vchat.common.constant;

import android.text.TextUtils;

import com.kevin.core.app.KlCore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import vchat.common.R;
import vchat.common.im.bean.DisplayConversation;

public class Values {

     /**
      * 会话的类型值
      */
     public static final int PRIVATE_CONVERSATION_TYPE   = DisplayConversation.DisplayConversationType.PRIVATE.getValue();
     public static final int SYSTEM_CONVERSATION_TYPE    = DisplayConversation.DisplayConversationType.SYSTEM.getValue();

     /**
      * Where uploaded media is served from, taken from the setting "faceme.oss.bucket" (a system
      * property) or else from the string resource oss_bucket_url, and the folder of images in it.
      */
     public static final String OSS_BUCKET_SETTING = "faceme.oss.bucket";
     public static final String RESOURCE_IMAGE = "image";

     public static String ossBucketUrl() {
          String url = System.getProperty(OSS_BUCKET_SETTING);
          return TextUtils.isEmpty(url) ? KlCore.getContext().getString(R.string.oss_bucket_url) : url;
     }

     /**
      * 群组选择联系人的类型：新建，添加，删除
      */
     @Target(ElementType.PARAMETER)
     public @interface GroupChooseContactType {
          /**
           * Values for a parameter marked with this annotation. Nothing checks arguments against
           * them at compile time.
           */
          int CHOOSE_TYPE_CREATE   = 1;
          int CHOOSE_TYPE_ADD      = 2;
          int CHOOSE_TYPE_DEL      = 3;
     }

     /**
      * This is a source-only marker, so it is not visible through reflection at run time.
      */
     @Retention(RetentionPolicy.SOURCE)
     public @interface AutoShowTools {}
}
