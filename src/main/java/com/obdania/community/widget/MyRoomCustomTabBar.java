/*
 * Builds a three-button radio tab bar from a layout and recolors the buttons when the checked
 * button changes. Every constructor runs initView, which reads the two colors, inflates into this
 * view, binds the buttons, the group and the red_dot text view through the generated binding
 * class, and then attaches the group listener. The listener reads the color fields and the
 * optional CustomTabBarListener each time it fires, so a new color or listener set through the
 * setters applies from the next check change on. loadFragment and setCheckedView are separate
 * helpers that do not touch the tab state.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdania.community.R;

public class MyRoomCustomTabBar extends LinearLayout {
    @BindView(R.id.left_radiobtn)
    RadioButton leftRadiobtn;
    @BindView(R.id.middle_radiobtn)
    RadioButton middleRadiobtn;
    @BindView(R.id.right_radiobtn)
    RadioButton rightRadiobtn;
    @BindView(R.id.red_dot)
    TextView redDot;

    /**
     * Text color for the two unchecked buttons. It is applied only when the checked id changes, so
     * changing it later does not recolor buttons already drawn.
     */
    private int normalTextColor;
    private int pressedTextColor;



    public RadioGroup getTabbarRadiogroup() {
        return tabbarRadiogroup;
    }

    public void setTabbarRadiogroup(RadioGroup tabbarRadiogroup) {
        this.tabbarRadiogroup = tabbarRadiogroup;
    }

    @BindView(R.id.tabbar_radiogroup)
    RadioGroup tabbarRadiogroup;

    public TextView getRedDot() {
        return redDot;
    }

    public void setRedDot(TextView redDot) {
        this.redDot = redDot;
    }

    private CustomTabBarListener customTabBarListener;

    public CustomTabBarListener getCustomTabBarListener() {
        return customTabBarListener;
    }

    public RadioButton getMiddleRadiobtn() {
        return middleRadiobtn;
    }

    public void setMiddleRadiobtn(RadioButton middleRadiobtn) {
        this.middleRadiobtn = middleRadiobtn;
    }

    public RadioButton getRightRadiobtn() {
        return rightRadiobtn;
    }

    public void setRightRadiobtn(RadioButton rightRadiobtn) {
        this.rightRadiobtn = rightRadiobtn;
    }

    public RadioButton getLeftRadiobtn() {
        return leftRadiobtn;
    }

    public void setLeftRadiobtn(RadioButton leftRadiobtn) {
        this.leftRadiobtn = leftRadiobtn;
    }

    public int getPressedTextColor() {
        return pressedTextColor;
    }

    public void setPressedTextColor(int pressedTextColor) {
        this.pressedTextColor = pressedTextColor;
    }

    public int getNormalTextColor() {

        return normalTextColor;
    }

    public void setNormalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
    }

    public void setCustomTabBarListener(CustomTabBarListener customTabBarListener) {
        this.customTabBarListener = customTabBarListener;
    }

    public MyRoomCustomTabBar(Context context) {
        super(context);
        initView(context);

    }

    public MyRoomCustomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MyRoomCustomTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Nothing is recolored here, so the buttons keep their layout colors until the first check
     * change.
     */
    private void initView(Context context) {
        normalTextColor = context.getResources().getColor(R.color.color_293140);
        pressedTextColor = context.getResources().getColor(R.color.colorPrimary);

        // Inflating with this as root attaches the layout and returns this view, so bind targets
        // this class and its generated binding fills the annotated fields; a missing id makes that
        // binding fail.
        View view = LayoutInflater.from(context).inflate(R.layout.my_room_custom_tabbar_layout, this);
        ButterKnife.bind(view);

        // The listener field is already set here, because field initializers run before the
        // constructor body calls initView.
        tabbarRadiogroup.setOnCheckedChangeListener(tabbarRadiogroupListener);
    }


    /**
     * For the checked id, this paints that button with the pressed color and the other two with
     * the normal color, then notifies the listener if one is set. An id outside the three buttons,
     * such as -1 after clearCheck, changes nothing.
     */
    private RadioGroup.OnCheckedChangeListener tabbarRadiogroupListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.left_radiobtn:

                    leftRadiobtn.setTextColor(pressedTextColor);
                    rightRadiobtn.setTextColor(normalTextColor);
                    middleRadiobtn.setTextColor(normalTextColor);
                    if(customTabBarListener!=null)
                    customTabBarListener.setLeftTab();
                    break;

                case R.id.right_radiobtn:
                    rightRadiobtn.setTextColor(pressedTextColor);
                    leftRadiobtn.setTextColor(normalTextColor);
                    middleRadiobtn.setTextColor(normalTextColor);
                    if(customTabBarListener!=null)
                    customTabBarListener.setrightTab();
                    break;

                case R.id.middle_radiobtn:
                    middleRadiobtn.setTextColor(pressedTextColor);
                    leftRadiobtn.setTextColor(normalTextColor);
                    rightRadiobtn.setTextColor(normalTextColor);
                    if(customTabBarListener!=null)
                    customTabBarListener.setMiddleTab();
                    break;
            }

        }
    };

    /**
     * Makes the first view visible and removes the other two from layout with GONE; the argument
     * order decides which view is shown.
     */
    public void setCheckedView(View view1, View view2, View view3) {
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
    }

    /**
     * 加载Framgent
     * 根据传递的fragment加载不同的fragment
     */
    public void loadFragment(AppCompatActivity activity, int layoutid, Fragment fragment) {

        // Each call adds the fragment to the container with the given id without removing earlier
        // ones. commit only schedules the transaction, so the fragment appears once the activity's
        // pending transactions run.
        FragmentManager fragmrentManager = activity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmrentManager.beginTransaction();
        beginTransaction.add(layoutid, fragment);
        beginTransaction.commit();
    }

    /**
     * Receives one call per check change, matching the button that became checked; when no
     * listener is set, the call is skipped.
     */
    public interface CustomTabBarListener {
        void setLeftTab();

        void setrightTab();

        void setMiddleTab();
    }
}
