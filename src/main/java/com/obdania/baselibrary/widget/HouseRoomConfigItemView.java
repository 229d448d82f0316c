/*
 * Shows twelve room-amenity check boxes, each with a label, and keeps a list of the amenity codes
 * whose boxes are checked. The codes in stringArray link the two sides. setStringList stores a
 * caller's list, and setCheckValuse then checks or unchecks each box by whether its code is in
 * that list, and can hide the absent ones. One change listener on every box adds or removes that
 * box's code in the same list and then notifies the optional callback. setClickableAll can lock
 * the boxes against user taps.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.baselibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋配置基本布局
 *  AIRCON 空调
    ROBE 衣柜
    BED 床
    SOFA 沙发
    WATER-HEATER 热水器
    FRIDGES 冰箱
    INTERNET 宽带
    WASHER 洗衣机
    DRESSER 梳妆台
    BLINDS 窗帘
    TV 电视
    DESK 办公桌
 */

public class HouseRoomConfigItemView extends LinearLayout {

    /**
     * Context from the constructor; initView uses it to inflate the layout, so it is assigned
     * before initView runs.
     */
    protected Context mContext;
    private LinearLayout haveRoomConfigLayout;
    private CheckBox airConditionerCheck;
    private CheckBox wardrobeCheck;
    private CheckBox bedCheck;
    private CheckBox sofaCheck;
    private CheckBox heaterCheck;
    private CheckBox iceboxCheck;
    private CheckBox wifiCheck;
    private CheckBox washerCheck;
    private CheckBox dresserCheck;
    private CheckBox windowCurtainsCheck;
    private CheckBox tvCheck;
    private CheckBox deskCheck;
    private String[] nameArray = {"空调", "衣柜", "床", "沙发", "热水器", "冰箱", "宽带", "洗衣机", "梳妆台", "窗帘", "电视", "办公桌",};
    private int[] intArray = {R.drawable.air_conditioner_presed, R.drawable.wardrobe_pressed, R.drawable.bed_pressed, R.drawable.sofa_pressed, R.drawable.heater_pressed, R.drawable.icebox_pressed, R.drawable.wifi_pressed, R.drawable.washer_pressed, R.drawable.dresser_pressed, R.drawable.window_curtains_pressed, R.drawable.tv_pressed, R.drawable.desk_pressed};
    /**
     * Labels beside each box; setCheckValuse hides a label together with its box, so each label
     * must pair with the matching check box.
     */
    private TextView airConditionerTv, wardrobeTv, bedTv, sofoTv, heaterTv, iceboxTv, wifiTv, washerTv, dresserTv, windowCurtainsTv, tvTv, deskTv;
    /**
     * Amenity codes stored in stringList. setCheckValuse and the change listener both use this
     * index order to pair a code with its box: index 2 "BED" goes with bedCheck and index 11
     * "DESK" with deskCheck. Reordering the array without changing both methods would mismatch
     * boxes and codes.
     */
    private String[] stringArray = {"AIRCON", "ROBE", "BED", "SOFA", "WATER-HEATER", "FRIDGES", "INTERNET", "WASHER", "DRESSER", "BLINDS", "TV", "DESK"};
    private LinearLayout haveroomconfiglayout;

    public boolean isGoneCheek() {
        return isGoneCheek;
    }

    /**
     * Only read inside setCheckValuse, so it must be set before setStringList to take effect;
     * changing it later shows or hides nothing until setCheckValuse runs again.
     */
    public void setGoneCheek(boolean goneCheek) {
        isGoneCheek = goneCheek;
    }


    /**
     * Returns the live list that the change listener edits, not a snapshot, so the caller sees
     * later toggles and the listener sees any change the caller makes.
     */
    public List<String> getStringList() {
        return stringList;
    }

    /**
     * Keeps the caller's list object itself, then syncs the boxes to it. Because setCheckValuse
     * calls setChecked, the listener can fire during this call and invoke the callback once per
     * box whose state actually changes.
     */
    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
        setCheckValuse();
    }

    /**
     * Selected amenity codes; starts empty so the listener can add to it before any setStringList
     * call. Codes the listener adds are unique because each add is guarded by indexOf.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * When true, setCheckValuse hides the box and label of every amenity missing from the list
     * instead of only unchecking it.
     */
    private boolean isGoneCheek = false;

    /**
     * 设置选择回调
     * @param checkCallback
     */
    public void setCheckCallback(HouseRoomConfigItemViewCallback checkCallback) {
        this.checkCallback = checkCallback;
    }

    /**
     * Optional; while null, toggles still update stringList but notify no one.
     */
    private HouseRoomConfigItemViewCallback checkCallback;

    /**
     * Called after every checked-state change of any box, whether from a tap or from
     * setCheckValuse. It carries no arguments, so receivers read getStringList for the new
     * selection.
     */
    public interface HouseRoomConfigItemViewCallback {
        void itemChecked();
    }


    /**
     * Each constructor sets mContext before calling initView because inflation reads it. Field
     * initializers such as the listener and the empty list have already run when the constructor
     * body executes, so initView can register the listener.
     */
    public HouseRoomConfigItemView(Context context) {
        super(context);
        mContext = context;
        initView();
    }


    public HouseRoomConfigItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();

    }

    public HouseRoomConfigItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }


    /**
     * Inflates the layout directly into this view and binds each box and label by id, attaching
     * the one shared listener to all twelve boxes. Every id must exist in the layout, since a
     * missing check box would make findViewById return null and the listener registration fail.
     * The sofa label uses the id sofo_tv.
     */
    protected void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.house_room_config_item_layout, this);
        haveRoomConfigLayout = (LinearLayout) findViewById(R.id.have_room_config_layout);
        bedCheck = (CheckBox) findViewById(R.id.bed_check);
        bedCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        bedTv = (TextView) findViewById(R.id.bed_tv);
        wardrobeCheck = (CheckBox) findViewById(R.id.wardrobe_check);
        wardrobeCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        wardrobeTv = (TextView) findViewById(R.id.wardrobe_tv);
        dresserCheck = (CheckBox) findViewById(R.id.dresser_check);
        dresserCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        dresserTv = (TextView) findViewById(R.id.dresser_tv);
        windowCurtainsCheck = (CheckBox) findViewById(R.id.window_curtains_check);
        windowCurtainsCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        windowCurtainsTv = (TextView) findViewById(R.id.window_curtains_tv);
        airConditionerCheck = (CheckBox) findViewById(R.id.air_conditioner_check);
        airConditionerCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        airConditionerTv = (TextView) findViewById(R.id.air_conditioner_tv);
        heaterCheck = (CheckBox) findViewById(R.id.heater_check);
        heaterCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        heaterTv = (TextView) findViewById(R.id.heater_tv);
        iceboxCheck = (CheckBox) findViewById(R.id.icebox_check);
        iceboxCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        iceboxTv = (TextView) findViewById(R.id.icebox_tv);
        washerCheck = (CheckBox) findViewById(R.id.washer_check);
        washerCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        washerTv = (TextView) findViewById(R.id.washer_tv);
        tvCheck = (CheckBox) findViewById(R.id.tv_check);
        tvCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        tvTv = (TextView) findViewById(R.id.tv_tv);
        wifiCheck = (CheckBox) findViewById(R.id.wifi_check);
        wifiCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        wifiTv = (TextView) findViewById(R.id.wifi_tv);
        deskCheck = (CheckBox) findViewById(R.id.desk_check);
        deskCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        deskTv = (TextView) findViewById(R.id.desk_tv);
        sofaCheck = (CheckBox) findViewById(R.id.sofa_check);
        sofaCheck.setOnCheckedChangeListener(onCheckedChangeListener);
        sofoTv = (TextView) findViewById(R.id.sofo_tv);


    }

    /**
     * Checks each box whose code is in stringList and unchecks the rest; with isGoneCheek set,
     * unchecked boxes and their labels are also set GONE. For example, with the list ["BED", "TV"]
     * and isGoneCheek true, only the bed and TV pairs stay shown and checked while the other ten
     * disappear. Nothing here sets a view back to VISIBLE, so hidden pairs stay hidden on later
     * calls.
     */
    public void setCheckValuse() {
        // A null or empty list leaves every box in its previous state; nothing is unchecked or
        // hidden.
        if (stringList != null && stringList.size() > 0) {
            String airconditioner = stringArray[0];
            // Lookup uses String equality, so codes must match stringArray exactly, including case
            // and the hyphen in WATER-HEATER.
            if (stringList.indexOf(airconditioner) != -1) {
                // If the box was unchecked, this fires its listener, which finds the code already
                // present, so it adds nothing and only fires the callback.
                airConditionerCheck.setChecked(true);
            } else {
                // Unchecking a box that was checked makes the listener try to remove this code,
                // which is already absent, so the list is unchanged.
                airConditionerCheck.setChecked(false);
                if (isGoneCheek) {
                    airConditionerCheck.setVisibility(GONE);
                    airConditionerTv.setVisibility(GONE);
                }
            }

            String wardrobe = stringArray[1];
            if (stringList.indexOf(wardrobe) != -1) {
                wardrobeCheck.setChecked(true);
            } else {
                wardrobeCheck.setChecked(false);
                if (isGoneCheek) {
                    wardrobeCheck.setVisibility(GONE);
                    wardrobeTv.setVisibility(GONE);
                }
            }
            String bed = stringArray[2];
            if (stringList.indexOf(bed) != -1) {
                bedCheck.setChecked(true);
            } else {
                bedCheck.setChecked(false);
                if (isGoneCheek) {
                    bedCheck.setVisibility(GONE);
                    bedTv.setVisibility(GONE);
                }
            }

            String sofa = stringArray[3];
            if (stringList.indexOf(sofa) != -1) {
                sofaCheck.setChecked(true);
            } else {
                sofaCheck.setChecked(false);
                if (isGoneCheek) {
                    sofaCheck.setVisibility(GONE);
                    sofoTv.setVisibility(GONE);
                }
            }
            String heater = stringArray[4];
            if (stringList.indexOf(heater) != -1) {
                heaterCheck.setChecked(true);
            } else {
                heaterCheck.setChecked(false);
                if (isGoneCheek) {
                    heaterCheck.setVisibility(GONE);
                    heaterTv.setVisibility(GONE);
                }
            }
            String icebox = stringArray[5];
            if (stringList.indexOf(icebox) != -1) {
                iceboxCheck.setChecked(true);
            } else {
                iceboxCheck.setChecked(false);
                if (isGoneCheek) {
                    iceboxCheck.setVisibility(GONE);
                    iceboxTv.setVisibility(GONE);
                }
            }
            String wifi = stringArray[6];
            if (stringList.indexOf(wifi) != -1) {
                wifiCheck.setChecked(true);
            } else {
                wifiCheck.setChecked(false);
                if (isGoneCheek) {
                    wifiCheck.setVisibility(GONE);
                    wifiTv.setVisibility(GONE);
                }
            }
            String washer = stringArray[7];
            if (stringList.indexOf(washer) != -1) {
                washerCheck.setChecked(true);
            } else {
                washerCheck.setChecked(false);
                if (isGoneCheek) {
                    washerCheck.setVisibility(GONE);
                    washerTv.setVisibility(GONE);
                }
            }

            String dresser = stringArray[8];
            if (stringList.indexOf(dresser) != -1) {
                dresserCheck.setChecked(true);
            } else {
                dresserCheck.setChecked(false);
                if (isGoneCheek) {
                    dresserCheck.setVisibility(GONE);
                    dresserTv.setVisibility(GONE);
                }
            }
            String window_curtains = stringArray[9];
            if (stringList.indexOf(window_curtains) != -1) {
                windowCurtainsCheck.setChecked(true);
            } else {
                windowCurtainsCheck.setChecked(false);
                if (isGoneCheek) {
                    windowCurtainsCheck.setVisibility(GONE);
                    windowCurtainsTv.setVisibility(GONE);
                }
            }
            String tvtvs = stringArray[10];
            if (stringList.indexOf(tvtvs) != -1) {
                tvCheck.setChecked(true);
            } else {
                tvCheck.setChecked(false);
                if (isGoneCheek) {
                    tvCheck.setVisibility(GONE);
                    tvTv.setVisibility(GONE);
                }
            }
            String desk = stringArray[11];
            if (stringList.indexOf(desk) != -1) {
                deskCheck.setChecked(true);
            } else {
                deskCheck.setChecked(false);
                if (isGoneCheek) {
                    deskCheck.setVisibility(GONE);
                    deskTv.setVisibility(GONE);
                }
            }
        }
    }


    /**
     * Shared by all twelve boxes; it branches on the view id to find the matching code and keeps
     * stringList in step with the box. For instance, tapping an unchecked bed box while the list
     * is ["TV"] gives ["TV", "BED"], and tapping it again gives ["TV"]. The callback fires after
     * the branch, even for an id that matches none.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            int i = buttonView.getId();
            if (i == R.id.air_conditioner_check) {
                String airconditioner = stringArray[0];
                if (isChecked) {
                    // The box already holds this state, so setChecked changes nothing and does not
                    // fire the listener again; there is no recursion.
                    airConditionerCheck.setChecked(true);
                    // The indexOf guard keeps a code from being added twice when a state is
                    // reapplied, for example by setCheckValuse.
                    if (stringList.indexOf(airconditioner) == -1) {
                        stringList.add(airconditioner);
                    }
                } else {
                    airConditionerCheck.setChecked(false);
                    if (stringList.indexOf(airconditioner) != -1) {
                        // remove(Object) drops only the first equal entry, so a caller list
                        // holding the same code twice still keeps one copy afterwards.
                        stringList.remove(airconditioner);
                    }
                }
            } else if (i == R.id.wardrobe_check) {
                String wardrobe = stringArray[1];
                if (isChecked) {
                    wardrobeCheck.setChecked(true);
                    if (stringList.indexOf(wardrobe) == -1) {
                        stringList.add(wardrobe);
                    }
                } else {
                    wardrobeCheck.setChecked(false);
                    if (stringList.indexOf(wardrobe) != -1) {
                        stringList.remove(wardrobe);
                    }
                }
            } else if (i == R.id.bed_check) {
                String bed = stringArray[2];
                if (isChecked) {
                    bedCheck.setChecked(true);
                    if (stringList.indexOf(bed) == -1) {
                        stringList.add(bed);
                    }
                } else {
                    bedCheck.setChecked(false);
                    if (stringList.indexOf(bed) != -1) {
                        stringList.remove(bed);
                    }
                }
            } else if (i == R.id.sofa_check) {
                String sofa = stringArray[3];
                if (isChecked) {
                    sofaCheck.setChecked(true);
                    if (stringList.indexOf(sofa) == -1) {
                        stringList.add(sofa);
                    }
                } else {
                    sofaCheck.setChecked(false);
                    if (stringList.indexOf(sofa) != -1) {
                        stringList.remove(sofa);
                    }
                }
            } else if (i == R.id.heater_check) {
                String heater = stringArray[4];
                if (isChecked) {
                    heaterCheck.setChecked(true);
                    if (stringList.indexOf(heater) == -1) {
                        stringList.add(heater);
                    }
                } else {
                    heaterCheck.setChecked(false);
                    if (stringList.indexOf(heater) != -1) {
                        stringList.remove(heater);
                    }
                }
            } else if (i == R.id.icebox_check) {
                String icebox = stringArray[5];
                if (isChecked) {
                    iceboxCheck.setChecked(true);
                    if (stringList.indexOf(icebox) == -1) {
                        stringList.add(icebox);
                    }
                } else {
                    iceboxCheck.setChecked(false);
                    if (stringList.indexOf(icebox) != -1) {
                        stringList.remove(icebox);
                    }
                }
            } else if (i == R.id.wifi_check) {
                String wifi = stringArray[6];
                Log.d("dlhwifi", wifi);
                if (isChecked) {
                    wifiCheck.setChecked(true);
                    if (stringList.indexOf(wifi) == -1) {
                        stringList.add(wifi);
                    }
                } else {
                    wifiCheck.setChecked(false);
                    if (stringList.indexOf(wifi) != -1) {
                        stringList.remove(wifi);
                    }
                }
            } else if (i == R.id.washer_check) {
                String washer = stringArray[7];
                if (isChecked) {
                    washerCheck.setChecked(true);
                    if (stringList.indexOf(washer) == -1) {
                        stringList.add(washer);
                    }
                } else {
                    washerCheck.setChecked(false);
                    if (stringList.indexOf(washer) != -1) {
                        stringList.remove(washer);
                    }
                }
            } else if (i == R.id.dresser_check) {
                String dresser = stringArray[8];
                if (isChecked) {
                    dresserCheck.setChecked(true);
                    if (stringList.indexOf(dresser) == -1) {
                        stringList.add(dresser);
                    }
                } else {
                    dresserCheck.setChecked(false);
                    if (stringList.indexOf(dresser) != -1) {
                        stringList.remove(dresser);
                    }
                }
            } else if (i == R.id.window_curtains_check) {
                String window_curtains = stringArray[9];
                if (isChecked) {
                    windowCurtainsCheck.setChecked(true);
                    if (stringList.indexOf(window_curtains) == -1) {
                        stringList.add(window_curtains);
                    }
                } else {
                    windowCurtainsCheck.setChecked(false);
                    if (stringList.indexOf(window_curtains) != -1) {
                        stringList.remove(window_curtains);
                    }
                }
            } else if (i == R.id.tv_check) {
                String tvtvs = stringArray[10];
                if (isChecked) {
                    tvCheck.setChecked(true);
                    if (stringList.indexOf(tvtvs) == -1) {
                        stringList.add(tvtvs);
                    }
                } else {
                    tvCheck.setChecked(false);
                    if (stringList.indexOf(tvtvs) != -1) {
                        stringList.remove(tvtvs);
                    }
                }
            } else if (i == R.id.desk_check) {
                String desk = stringArray[11];
                if (isChecked) {
                    deskCheck.setChecked(true);
                    if (stringList.indexOf(desk) == -1) {
                        stringList.add(desk);
                    }
                } else {
                    deskCheck.setChecked(false);
                    if (stringList.indexOf(desk) != -1) {
                        stringList.remove(desk);
                    }
                }
            }
            // Runs after stringList has been updated, so the callback can read the new selection.
            if (checkCallback != null) {
                checkCallback.itemChecked();
            }
        }
    };

    /**
     * Turns user tapping on or off for all twelve boxes. It changes neither checked state nor
     * visibility, and setCheckValuse can still check and uncheck boxes while they are not
     * clickable.
     */
    public void setClickableAll(boolean canuse) {
        airConditionerCheck.setClickable(canuse);
        tvCheck.setClickable(canuse);
        bedCheck.setClickable(canuse);
        sofaCheck.setClickable(canuse);
        heaterCheck.setClickable(canuse);
        iceboxCheck.setClickable(canuse);
        wifiCheck.setClickable(canuse);
        washerCheck.setClickable(canuse);
        wardrobeCheck.setClickable(canuse);
        windowCurtainsCheck.setClickable(canuse);
        dresserCheck.setClickable(canuse);
        deskCheck.setClickable(canuse);

    }


}
