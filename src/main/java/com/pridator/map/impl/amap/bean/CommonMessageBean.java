/*
 * Mutable holder for a message's content, a preferred view index and optional toast text.
 */
package com.pridator.map.impl.amap.bean;

import androidx.annotation.Nullable;

public class CommonMessageBean {
    private String content;
    private int preferTvIndex;
    /**
     * Null when there is no toast text to show.
     */
    private @Nullable
    String toastInfo;

    public CommonMessageBean(String content, int preferTvIndex, @Nullable String toastInfo) {
        this.preferTvIndex = preferTvIndex;
        this.content = content;
        this.toastInfo = toastInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public @Nullable
    String getToastInfo() {
        return toastInfo;
    }

    public void setToastInfo(@Nullable String toastInfo) {
        this.toastInfo = toastInfo;
    }

    /**
     * getPreviewTvIndex and setPreviewTvIndex read and write the value the constructor stores as
     * preferTvIndex.
     */
    public int getPreviewTvIndex() {
        return preferTvIndex;
    }

    public void setPreviewTvIndex(int previewTvIndex) {
        this.preferTvIndex = previewTvIndex;
    }
}
