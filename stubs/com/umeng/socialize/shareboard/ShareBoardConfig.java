/* Stand-in for UMeng's share and sign-in SDK (com.umeng.socialize), a service that is not rebuilt
 * here: looks of the share board; the stand-in's plain dialog ignores them. */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int BG_SHAPE_NONE = 0;

    private int menuItemBackgroundShape = BG_SHAPE_NONE;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }
}
