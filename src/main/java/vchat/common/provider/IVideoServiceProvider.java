/*
 * Empty ARouter provider contract for a video service; it declares no methods of its own.
 */
package vchat.common.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IVideoServiceProvider extends IProvider {

}
