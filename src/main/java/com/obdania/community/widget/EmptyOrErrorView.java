/*
 * Shows a placeholder that holds either a loading indicator or an empty/error panel with an icon,
 * a description and a button. initView inflates the layout and caches those children. setMode
 * toggles between the indicator and the panel, and the getters let callers fill in the text and
 * icon or attach a click handler to the button. The setters replace only the cached references,
 * not the inflated children, so a later setMode toggles whichever views were supplied.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdania.community.R;
import com.wang.avi.AVLoadingIndicatorView;

public class EmptyOrErrorView extends RelativeLayout {
    private Context mContext;

    private Button button;

    public  static final int LODING_MODE=1;
    public static final int DISPLAY_MODE=2;
    /**
     * Only the field starts in loading mode. Visibility is not touched until setMode is called, so
     * the layout's defaults apply at first.
     */
    private int mode=LODING_MODE;
    private LinearLayout emptyErrorLayout;
    private AVLoadingIndicatorView indicatorView;
    private TextView emptyorerrordes;
    private ImageView emptyorerroricon;
    public EmptyOrErrorView(Context context) {
        super(context);
        this.mContext=context;
        initView();
    }

    public EmptyOrErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext=context;
        initView();
    }

    public EmptyOrErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        initView();

    }

    public int getMode() {
        return mode;
    }

    /**
     * Any value other than DISPLAY_MODE, for example 0 or 7, is treated as loading and shows the
     * indicator.
     */
    public void setMode(int mode) {
        this.mode = mode;
        if(mode==DISPLAY_MODE){
            indicatorView.setVisibility(GONE);
            emptyErrorLayout.setVisibility(VISIBLE);
        }else {
            indicatorView.setVisibility(VISIBLE);
            emptyErrorLayout.setVisibility(GONE);
        }
    }

    public Button getButton() {
        return button;
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE. The null check skips the call when the layout has
     * no button.
     */
    public void setButtonVisibility(int visibility) {
        if(null!=button)button.setVisibility(visibility);
    }

    public LinearLayout getEmptyErrorLayout() {
        return emptyErrorLayout;
    }

    /**
     * Replaces only the reference setMode uses. The originally inflated panel stays in the
     * hierarchy unchanged.
     */
    public void setEmptyErrorLayout(LinearLayout emptyErrorLayout) {
        this.emptyErrorLayout = emptyErrorLayout;
    }

    public AVLoadingIndicatorView getIndicatorView() {
        return indicatorView;
    }

    public void setIndicatorView(AVLoadingIndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    public TextView getEmptyorerrordes() {
        return emptyorerrordes;
    }

    public void setEmptyorerrordes(TextView emptyorerrordes) {
        this.emptyorerrordes = emptyorerrordes;
    }

    public ImageView getEmptyorerroricon() {
        return emptyorerroricon;
    }

    public void setEmptyorerroricon(ImageView emptyorerroricon) {
        this.emptyorerroricon = emptyorerroricon;
    }

    protected void initView(){
        View view=LayoutInflater.from(mContext).inflate(R.layout.empty_or_error_layout,this);
        emptyorerrordes=(TextView)view.findViewById(R.id.empty_or_error_des);
        emptyorerroricon=(ImageView)view.findViewById(R.id.empty_or_error_icon);
        indicatorView=(AVLoadingIndicatorView)view.findViewById(R.id.indicatorview);
        // The indicator color is set once at inflation. A replacement supplied through
        // setIndicatorView keeps its own color.
        indicatorView.setIndicatorColor(Color.parseColor("#cccccc"));
        emptyErrorLayout=(LinearLayout)view.findViewById(R.id.empty_error_layout);
        button=(Button)view.findViewById(R.id.button);
    }
}
