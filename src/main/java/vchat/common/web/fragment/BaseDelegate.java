/*
 * Fragment base that builds its view from a subclass-supplied layout, either a layout resource id
 * or a ready View, and hands that view to initView before returning it.
 */
package vchat.common.web.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseDelegate extends Fragment
{
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = null;
        // getLayout() is called up to three times here, so an implementation must return the same
        // object on each call; any other type throws ClassCastException.
        if (getLayout() instanceof Integer) {
            view = inflater.inflate((int) getLayout(), container, false);
        } else if (getLayout() instanceof View) {
            view = (View) getLayout();
        } else {
            throw new ClassCastException("type of setLayout() must be int or View!");
        }

        initView(savedInstanceState, view);

        return view;
    }

    /**
     * 初始化视图
     */
    public abstract void initView(@Nullable Bundle savedInstanceState, @NonNull View view);

    /**
     * 获取布局
     *
     * @return 必须是int资源id或View
     */
    public abstract Object getLayout();
}
