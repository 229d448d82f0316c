package com.obdania.community.mode.beans;

import java.io.Serializable;

/**
 * One entry of the user's favorites. The presenter builds it from the server JSON: targetType
 * names the kind (ARTICLE, HOUSE_LEASE, SHOP, PARTTIME, WALLPOST) and target holds the parsed
 * object of that kind (FullBean, SeeRentionBaseHouseBean, ShopBean, PartTimeDetailsBean or
 * DynamicsBean), so callers cast it after checking targetType.
 */
public class MyFavoritesBean implements Serializable {
    //收藏类型
    private String targetType;
    //收藏对象
    private Object target;
    /**
     * Boxed, so it is null when the server sent no createTime.
     */
    private Long createTime;
    //收藏ID
    private int like_id;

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

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getLike_id() {
        return like_id;
    }

    public void setLike_id(int like_id) {
        this.like_id = like_id;
    }
}
