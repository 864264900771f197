/*
 * A read-only clip description. Its id is what ClipMetaList.getClip matches against.
 */
package com.dormevio.zhiyue.android.model.meta.clip;

/**
 * A clip (column) of the app: its id, name, page url, template and column type.
 */
public class ClipMeta {
    private String id;
    private String name;
    private String url;
    private String template;
    /**
     * Has no default of its own, so it reads 0 when not filled.
     */
    private int columnType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getTemplate() {
        return template;
    }

    public int getColumnType() {
        return columnType;
    }
}
