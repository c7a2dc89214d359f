/*
 * Gives setup tasks chainable setters: each method delegates to UCSubSetupTask and returns this,
 * cast to RETURN_TYPE, which the recursive generic bound ties to the concrete subclass. Attributes
 * handed in from a parent task become this task's params, and the init type is read back from
 * those attributes.
 */
package com.uc.webview.export.internal.setup;

import android.webkit.ValueCallback;

import com.uc.webview.export.annotations.Api;

import java.util.concurrent.ConcurrentHashMap;

/**
 * SetupTask设置相关接口的基类，由于SetupTask派生类众多，而且设置接口在各个派生类之间不具备通用性，但是均有相同的一个设置返回自己类型的能力，因此在BaseSetupTask中作此抽象
  <CALLBACK_TYPE> 是setCallback接口方法中CALLBACK_TYPE的类型
 <RETURN_TYPE> 是各个set接口方法返回类型，返回值的目的在于方便链式开发（即连续多个set方法）
 */
@Api
public class BaseSetupTask<RETURN_TYPE extends BaseSetupTask<RETURN_TYPE, CALLBACK_TYPE>, CALLBACK_TYPE extends BaseSetupTask<RETURN_TYPE, CALLBACK_TYPE>> extends UCSubSetupTask<RETURN_TYPE, CALLBACK_TYPE> {
    /**
     * 作为SetupTask的一部分使用的时候为了父SetupTask的参数能传递进来而设置的。
      @Param attrs attributes的集合，原意是父SetupTask的parameters, 不过这里拿parameters直接为attributes赋值
     @return 返回一个派生类引用，用于链式开发
      @see UCSubSetupTask#setAttributes(java.util.concurrent.ConcurrentHashMap)
     */
    @Override
    public RETURN_TYPE setAttributes(ConcurrentHashMap<String, Object> attrs) {
        // 这里设置的目的，则是来自于父SetupTask的参数传递，这里拿着parameters直接为attributes赋值
        setParams(attrs);
        // setParams calls super.setAttributes, so this override reaches UCSubSetupTask's version
        // and does not recurse back into itself.
        return (RETURN_TYPE) this;
    }

    /**
     * 设置SetupTask完成回调，可根据type类型区分派发什么样的回调，并在回调中将当前SetupTask返回，方便使用。
     * @param type 回调类型，同事件名
     * @param callback 回调接口，回调中拿到的当前SetupTask对象则是指定回调类型的
     * @return 返回当前SetupTask引用，链式开发
     */
    public final RETURN_TYPE setCallback(String type, ValueCallback<CALLBACK_TYPE> callback) {
        // 调用父类设置callback
        super.setCallback(type, callback);
        // The cast is unchecked; chaining works only when RETURN_TYPE is the class of this object.
        return (RETURN_TYPE)this;
    }

    /**
     * 设置参数attribute
     */
    public final RETURN_TYPE setParams(ConcurrentHashMap<String, Object> attributes) {
        // 调用父类方法设置参数
        super.setAttributes(attributes);
        return (RETURN_TYPE)this;
    }

    /**
     * 设置键值对属性到集合中
     */
    @Override
    public final RETURN_TYPE putAttribute(String key, Object value) {
        // 调用父类方法
        super.putAttribute(key, value);
        return (RETURN_TYPE)this;
    }

    /**
     * 取出当前的SetupTask参数中bo_init_type参数
     */
    public String getInitType() {
        // Returns null when the key is absent; a non-String value stored under this key throws
        // ClassCastException here.
        return (String) getAttribute("bo_init_type");
    }
}
