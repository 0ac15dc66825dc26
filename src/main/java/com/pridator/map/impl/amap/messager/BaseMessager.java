package com.pridator.map.impl.amap.messager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pridator.map.impl.amap.bean.CommonMessageBean;
import com.pridator.map.impl.amap.observer.ICommonMessageObserver;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A queue on the main looper: each message sent here reaches dealMessage there. Text messages go
 * to the registered ICommonMessageObservers instead.
 */
public abstract class BaseMessager extends Handler {
    private final List<ICommonMessageObserver> mCommonMessageObservers = new CopyOnWriteArrayList<>();

    protected BaseMessager() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        dealMessage(msg);
    }

    protected abstract void dealMessage(Message msg);

    public Message newMessage(int what) {
        return obtainMessage(what);
    }

    public void addCommonMessageObserver(ICommonMessageObserver observer) {
        mCommonMessageObservers.add(observer);
    }

    public void removeCommonMessageObserver(ICommonMessageObserver observer) {
        mCommonMessageObservers.remove(observer);
    }

    /**
     * The text, the index of the text view it prefers and a toast (content and toast may be null)
     * reach each common-message observer on the main looper.
     */
    public void sendCommonMessage(String content, int index, String toast) {
        CommonMessageBean bean = new CommonMessageBean(content, index, toast);
        post(() -> {
            for (ICommonMessageObserver observer : mCommonMessageObservers) {
                observer.onGetNewMessage(bean);
            }
        });
    }

    /**
     * Drops every message and task still queued.
     */
    public void clearAllMessages() {
        removeCallbacksAndMessages(null);
    }
}
