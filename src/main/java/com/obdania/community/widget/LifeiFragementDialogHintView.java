package com.obdania.community.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obdania.community.R;
import com.obdania.community.config.SystemPreferences;
import com.obdania.community.utils.DensityUtil;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * @description 第一次进入左邻看的提醒
 *
 */
public class LifeiFragementDialogHintView extends Dialog{

	private ImageView hintLifei1Iv;
	private ImageView hintLifei2Iv;
	private ImageView hintLifei3Iv;
	private ImageView hintLifei4Iv;
	private Context mContext;
	/**
	 * Shared by getInit callers that pass the same context. It keeps the context of the call that created it.
	 */
	protected static LifeiFragementDialogHintView dialogHintView;
	public LifeiFragementDialogHintView(Context context) {
		super(context);
		mContext = context;
		initView();
	}
	public LifeiFragementDialogHintView(Context context, int theme) {
		super(context, theme);
		mContext = context;
		initView();
	}
	protected LifeiFragementDialogHintView(Context context,
			boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		mContext = context;
		initView();
	}
	/**
	 * Creates the dialog with the full-screen theme on the first call and whenever the context differs.
	 * Calls with the same context return the same instance. The public constructors do not apply this theme.
	 */
	public static LifeiFragementDialogHintView getInit(Context context){
		if(dialogHintView==null || dialogHintView.mContext != context){
			dialogHintView = new LifeiFragementDialogHintView(context, R.style.theme_fullScreen);
		}
		return dialogHintView;
		
	}
	private void initView() {
		setContentView(R.layout.lifei_fragement_dialog_hint_view_layout);
		// Back and outside touches do not close the dialog. Tapping the fourth image is the only
		// path in this class that dismisses it.
		setCancelable(false);
		hintLifei1Iv = (ImageView) findViewById(R.id.hint_lifei_1_iv);
		hintLifei1Iv.setOnClickListener(onClickListener);
		hintLifei2Iv = (ImageView) findViewById(R.id.hint_lifei_2_iv);
		hintLifei2Iv.setOnClickListener(onClickListener);
		hintLifei3Iv = (ImageView) findViewById(R.id.hint_lifei_3_iv);
		hintLifei3Iv.setOnClickListener(onClickListener);
		hintLifei4Iv = (ImageView) findViewById(R.id.hint_lifei_4_iv);
		hintLifei4Iv.setOnClickListener(onClickListener);
		contentLayout = (AutoRelativeLayout) findViewById(R.id.content_layout);
		// Sized in pixels to the full screen as reported by DensityUtil.
		contentLayout.setLayoutParams(new FrameLayout.LayoutParams(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight()));
	}
	private AutoRelativeLayout contentLayout;
	int flage=0;
	// Steps through the four hint images; the last one marks the hint as seen and closes the dialog
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			int id = v.getId();
			switch (id) {
			case R.id.hint_lifei_1_iv:
				hintLifei1Iv.setVisibility(View.GONE);
				hintLifei2Iv.setVisibility(View.VISIBLE);
				hintLifei3Iv.setVisibility(View.GONE);
				hintLifei4Iv.setVisibility(View.GONE);
			
				break;
			case R.id.hint_lifei_2_iv:
				hintLifei1Iv.setVisibility(View.GONE);
				hintLifei2Iv.setVisibility(View.GONE);
				hintLifei3Iv.setVisibility(View.VISIBLE);
				hintLifei4Iv.setVisibility(View.GONE);
				break;
			case R.id.hint_lifei_3_iv:
				hintLifei1Iv.setVisibility(View.GONE);
				hintLifei2Iv.setVisibility(View.GONE);
				hintLifei3Iv.setVisibility(View.GONE);
				hintLifei4Iv.setVisibility(View.VISIBLE);
				break;
			case R.id.hint_lifei_4_iv:
				// Shows the first image again so the shared instance starts at step one if it is
				// shown once more.
				hintLifei1Iv.setVisibility(View.VISIBLE);
				hintLifei2Iv.setVisibility(View.GONE);
				hintLifei3Iv.setVisibility(View.GONE);
				hintLifei4Iv.setVisibility(View.GONE);
				// Stored before dismiss, under key "lifei".
				SystemPreferences.save("lifei", "lifei");
				dismiss();
				break;

			default:
				break;
			}
			
		}
	};
	
}
