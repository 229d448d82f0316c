package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * Tells the favorites list that an item changed on a details page. operation: 1 the item was
 * removed from the favorites, 2 it was changed. position is the item's position in the list it
 * was opened from, and targetType the kind of that list. Put in a Bundle, so it is Serializable;
 * a target that is set must be Serializable too.
 */
public class MyFavoritesRefreshBean implements Serializable {
    //操作
    private int operation;
    //列表位置
    private int position;
    //收藏类型
    private String targetType;
    //收藏对象
    private Object target;

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public Object getTarget() {
        return target;
    }

    public void setTarget(Object target) {
        this.target = target;
    }
}
