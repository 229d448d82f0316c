/*
 * Provides a two-tab bar built on a radio group: the inflated layout holds a left and a right
 * radio button, and checking one recolors both and notifies an optional TabBarListener. Each
 * constructor calls initView, which inflates the layout, registers the check listener on the
 * group, caches both buttons and loads the two text colors from resources. Callers supply the
 * listener through setTabBarListener and read or replace colors and views through the getters and
 * setters.
 */
package com.obdania.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obdania.baselibrary.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyWalletTabBar  extends AutoLinearLayout{
    private Context mContext;
    private RadioGroup tabbarRadiogroup;
    private RadioButton leftRadiobtn;
    private RadioButton rightRadiobtn;
    /**
     * May be null; the check listener then still recolors the buttons but notifies nobody.
     */
    private TabBarListener tabBarListener;
    private int normalTextColor;
    private int pressedTextColor;
    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public RadioGroup getTabbarRadiogroup() {
        return tabbarRadiogroup;
    }

    public void setTabbarRadiogroup(RadioGroup tabbarRadiogroup) {
        this.tabbarRadiogroup = tabbarRadiogroup;
    }

    public RadioButton getLeftRadiobtn() {
        return leftRadiobtn;
    }

    public void setLeftRadiobtn(RadioButton leftRadiobtn) {
        this.leftRadiobtn = leftRadiobtn;
    }

    public RadioButton getRightRadiobtn() {
        return rightRadiobtn;
    }

    public void setRightRadiobtn(RadioButton rightRadiobtn) {
        this.rightRadiobtn = rightRadiobtn;
    }

    public TabBarListener getTabBarListener() {
        return tabBarListener;
    }

    public void setTabBarListener(TabBarListener tabBarListener) {
        this.tabBarListener = tabBarListener;
    }

    public int getNormalTextColor() {
        return normalTextColor;
    }

    /**
     * Changing a color here does not repaint the buttons; the new value is used on the next check
     * change.
     */
    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public int getPressedTextColor() {
        return pressedTextColor;
    }

    public void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    public RadioGroup.OnCheckedChangeListener getTabbarRadiogroupListener() {
        return tabbarRadiogroupListener;
    }

    /**
     * Only the stored field changes; the radio group keeps whichever listener instance initView
     * registered.
     */
    public void setTabbarRadiogroupListener(RadioGroup.OnCheckedChangeListener tabbarRadiogroupListener) {
        this.tabbarRadiogroupListener = tabbarRadiogroupListener;
    }

    // 选中的按钮使用normalTextColor,另一个使用pressedTextColor
    private RadioGroup.OnCheckedChangeListener tabbarRadiogroupListener = new RadioGroup.OnCheckedChangeListener()
    {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId)
        {
            // The checked button gets normalTextColor and the other pressedTextColor; for example
            // checking the right button sets right to normal, left to pressed, then calls
            // setrightTab. An id matching neither button changes nothing.
            if(checkedId==R.id.my_wallt_left_radiobtn){
                leftRadiobtn.setTextColor(normalTextColor);
                rightRadiobtn.setTextColor(pressedTextColor);
                if(tabBarListener!=null){
                    tabBarListener.setLeftTab();
                }
            }else if(checkedId==R.id.my_wallt_right_radiobtn){
                rightRadiobtn.setTextColor(normalTextColor);
                leftRadiobtn.setTextColor(pressedTextColor);
                if(tabBarListener!=null){
                    tabBarListener.setrightTab();
                }
            }
        }
    };
    public MyWalletTabBar(Context context) {
        super(context);
        initView(context);
    }

    public MyWalletTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyWalletTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MyWalletTabBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Runs after field initializers, so tabbarRadiogroupListener is already non-null when
     * registered; the button and color fields it reads are assigned later in this method, which
     * works because the listener fires only on later check changes.
     */
    private void initView(Context context){
        mContext = context;
        LayoutInflater.from(mContext).inflate(R.layout.my_wallet_tab_bar_layout,
                this);
        tabbarRadiogroup = (RadioGroup) findViewById(R.id.tabbar_radiogroup);
        tabbarRadiogroup.setOnCheckedChangeListener(tabbarRadiogroupListener);
        leftRadiobtn = (RadioButton) findViewById(R.id.my_wallt_left_radiobtn);
        rightRadiobtn = (RadioButton) findViewById(R.id.my_wallt_right_radiobtn);
        // Colors are only loaded here, not applied, so the buttons keep their layout colors until
        // the first check change.
        normalTextColor = context.getResources().getColor(R.color.color_fc6923);
        pressedTextColor = context.getResources().getColor(R.color.color_909090);
    }

    /**
     * Callback for tab switches; setLeftTab or setrightTab is called once per check change to the
     * matching button, after the colors are updated.
     */
    public interface TabBarListener{
        public void setLeftTab();
        public void setrightTab();
    }
}
