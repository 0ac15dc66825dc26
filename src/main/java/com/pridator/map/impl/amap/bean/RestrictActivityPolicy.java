/*
 * Decides whether a registered activity class may be started, refusing it while another registered
 * launch is pending or a registered instance is alive. Callers register class names, call
 * notifyOnStartActivity before starting, and forward onCreate and onDestroy. On creation a name
 * moves from the starting set to the active map, and on destruction it leaves the map.
 * Unregistered classes are ignored by every notification and always allowed.
 */
package com.pridator.map.impl.amap.bean;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 记录受限Activity的启动、创建、销毁情况，判断是否允许再次启动
 */
public class RestrictActivityPolicy {

    private HashSet<String> restrictActivitySet = new HashSet<>();
    private HashSet<String> restrictStartingActivitySet = new HashSet<>();
    /**
     * Weak references let an instance whose onDestroy was never reported stop blocking once it is
     * garbage collected.
     */
    private HashMap<String, WeakReference<? extends Activity>> restrictActiveActivityMap = new HashMap<>();

    public RestrictActivityPolicy() {
    }

    /**
     * 需要检测的sdk指定的Activity
     */
    public void addRestrictActivityInfo(String actFullClassName) {
        if (TextUtils.isEmpty(actFullClassName)) {
            return;
        }
        restrictActivitySet.add(actFullClassName);
    }

    /**
     * 是否允许启动Activity。
     */
    public boolean canStartActivity(Class<? extends Activity> target) {
        String fullClassName = getFullClassName(target);
        if (!restrictActivitySet.contains(fullClassName)) {
            return true;
        }

        // The check spans every registered class, not just target: a pending launch of any of them
        // refuses this one.
        if (restrictStartingActivitySet.size() != 0) {
            return false;
        }

        int size = restrictActiveActivityMap.size();
        if (size > 0) {
            for (Map.Entry<String, WeakReference<? extends Activity>> entry :
                    restrictActiveActivityMap.entrySet()) {
                WeakReference<? extends Activity> activityRef = entry.getValue();
                // Only entries whose referent has been collected count as gone; a live instance of
                // any registered class refuses the launch.
                boolean isCollected = activityRef != null && activityRef.get() == null;
                if (!isCollected) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 在 startActivity 前通知
     */
    public void notifyOnStartActivity(Class<? extends Activity> target) {
        String fullClassName = getFullClassName(target);
        if (restrictActivitySet.contains(fullClassName)) {
            restrictStartingActivitySet.add(fullClassName);
        }
    }

    public void notifyActivityOnCreated(Activity activity) {
        String fullClassName = getFullClassName(activity);
        if (!restrictActivitySet.contains(fullClassName)) {
            return;
        }
        restrictActiveActivityMap.put(fullClassName, new WeakReference<>(activity));
        restrictStartingActivitySet.remove(fullClassName);
    }

    public void notifyActivityOnDestroyed(Activity activity) {
        String fullClassName = getFullClassName(activity);
        if (!restrictActivitySet.contains(fullClassName)) {
            return;
        }
        restrictActiveActivityMap.remove(fullClassName);
    }

    /**
     * A null argument yields "", which addRestrictActivityInfo never stores, so a null target is
     * always allowed. Classes without a canonical name, such as anonymous ones, yield null.
     */
    public static String getFullClassName(Object obj) {
        if (obj == null) {
            return "";
        }
        if (obj instanceof Class) {
            Class cls = (Class) obj;
            return cls.getCanonicalName();
        } else {
            return obj.getClass().getCanonicalName();
        }
    }
}
