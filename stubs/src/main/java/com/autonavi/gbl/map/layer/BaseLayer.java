// Stand-in for the in-car map engine (com.autonavi.gbl): not the module's code.
package com.autonavi.gbl.map.layer;

import com.autonavi.gbl.map.layer.observer.ILayerClickObserver;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A layer of items keyed by id. Taps reach its click observers only while it is clickable.
 */
public class BaseLayer {
    private final long mId;
    private final Map<String, LayerItem> mItems = new LinkedHashMap<>();
    private final List<ILayerClickObserver> mClickObservers = new CopyOnWriteArrayList<>();
    private boolean mClickable;

    public BaseLayer(long id) {
        mId = id;
    }

    public long getId() {
        return mId;
    }

    public void addItem(LayerItem item) {
        mItems.put(item.getID(), item);
    }

    public LayerItem getItem(String id) {
        return mItems.get(id);
    }

    public Collection<LayerItem> getItems() {
        return mItems.values();
    }

    public void removeItem(String id) {
        mItems.remove(id);
    }

    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }

    public boolean isClickable() {
        return mClickable;
    }

    public void addClickObserver(ILayerClickObserver observer) {
        mClickObservers.add(observer);
    }

    /**
     * True when an observer handled the tap.
     */
    public boolean notifyClick(LayerItem item) {
        boolean handled = false;
        for (ILayerClickObserver observer : mClickObservers) {
            handled |= observer.onNotifyClick(this, item);
        }
        return handled;
    }
}
