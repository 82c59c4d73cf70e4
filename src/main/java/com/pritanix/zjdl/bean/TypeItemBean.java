/*
 * One choice of a selectable type list, an id with a display name.
 */
package com.pritanix.zjdl.bean;

/**
 * Description: 类型条目 (付款方式, 码头, 煤种)
 * Cached as JSON through TypeListBean, so it keeps a no-arg constructor for Gson.
 */
public class TypeItemBean {
    private String id;
    private String name;

    public TypeItemBean() {
    }

    /**
     * Builds an entry in code from an id and a name.
     */
    public TypeItemBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The pay type spinner's ArrayAdapter shows toString(), so it gives the name.
     */
    @Override
    public String toString() {
        return name;
    }
}
