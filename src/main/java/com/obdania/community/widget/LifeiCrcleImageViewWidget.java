/*
 * Shows a list of image paths in a grid whose column count and cell size depend on how many images
 * there are, and opens a photo viewer on tap. After construction, callers pass the paths to
 * setData. It picks the sizes, builds an adapter that loads each path through Glide, and sets the
 * click handler. The chosen width and height are kept in fields that the adapter reads each time a
 * cell is bound.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obdania.community.R;
import com.obdania.community.activity.ViewPhotosActivity;
import com.obdania.community.config.ApiConfig;
import com.pacific.adapter.Adapter;
import com.pacific.adapter.AdapterHelper;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

/**
 * @description 圈子看到的新的 图片显示来源GridView
 *
 */
public class LifeiCrcleImageViewWidget extends AutoLinearLayout{
	private NoScrollGridView mNoScrollGridView;
	private Context mContext;
	private LifeiCrcleImageViewOnItemClickListener mLifeiCrcleImageViewOnItemClickListener;
	public LifeiCrcleImageViewOnItemClickListener getmLifeiCrcleImageViewOnItemClickListener() {
		return mLifeiCrcleImageViewOnItemClickListener;
	}
	public void setmLifeiCrcleImageViewOnItemClickListener(
			LifeiCrcleImageViewOnItemClickListener mLifeiCrcleImageViewOnItemClickListener) {
		this.mLifeiCrcleImageViewOnItemClickListener = mLifeiCrcleImageViewOnItemClickListener;
	}

	/**
	 * Grid columns and cell size in pixels, as chosen by setData. When setData gets a null or
	 * empty list, they keep their earlier values, which are zero before the first call.
	 */
	private int mNumColumns;
	private int width;
	public LifeiCrcleImageViewWidget(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public LifeiCrcleImageViewWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	public LifeiCrcleImageViewWidget(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView();
	}

	public LifeiCrcleImageViewWidget(Context context, AttributeSet attrs,
			int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		mContext = context;
		initView();
	}
	private int height;
	private Adapter<String> adapter;
	private void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.lifei_crcle_image_view_widget_layout, this);
		mNoScrollGridView = (NoScrollGridView) findViewById(R.id.mNoScrollGridView);
		
	}
	public void setData(List<String> srcString) {
		// Worked example at density 2.0: one image fills the width and is 500 px tall. Two or four
		// images use 340 px squares in two columns, so four form a 2x2 block. Three, or five and
		// more, use 224 px squares in three columns.
		if(srcString!=null&&srcString.size()>0){
			if(srcString.size()==1){
				// MATCH_PARENT is the constant -1, and that same value is also passed to
				// ApiConfig.getFile as the width.
				width = LayoutParams.MATCH_PARENT;
				height=(int) (250*mContext.getResources().getDisplayMetrics().density);
				mNumColumns=1;
			}else if(srcString.size()==2){
				width = (int) (170*mContext.getResources().getDisplayMetrics().density);
				height=width;
				mNumColumns = 2;
			}else if(srcString.size()==3){
				width = (int) (112*mContext.getResources().getDisplayMetrics().density);
				height=width;
				mNumColumns = 3;
			}else if(srcString.size()==4){
				width = (int) (170*mContext.getResources().getDisplayMetrics().density);
				height=width;
				mNumColumns = 2;
			}else{
				width = (int) (112*mContext.getResources().getDisplayMetrics().density);
				height=width;
				mNumColumns = 3;
			}
		}
		// A new adapter is built on every call and replaces the old one. It is built even when the
		// list is null or empty.
		adapter = new Adapter<String>(mContext, srcString,
				new int[] { R.layout.lifei_crcle_image_view_widget_item_layout }) {

			@Override
			protected void convert(AdapterHelper helper, String item) {
				ImageView imageView = (ImageView) helper
						.getView(R.id.image_src);
				imageView.setLayoutParams(new AutoRelativeLayout.LayoutParams(width,height));
				// Using the application context means the request does not follow the lifecycle of
				// the hosting screen.
				Glide.with(context.getApplicationContext())
					.load(ApiConfig.getFile(item,true, width, height))							
					.centerCrop()
					.crossFade()
					.into(imageView);
			}
		};
		mNoScrollGridView.setNumColumns(mNumColumns);		
		mNoScrollGridView.setAdapter(adapter);
		mNoScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				String item = (String) parent.getAdapter().getItem(position);
				if(mLifeiCrcleImageViewOnItemClickListener!=null){
					mLifeiCrcleImageViewOnItemClickListener.OnItemClickListener(item, position);
				}
				// Runs on every tap, after the optional listener. It passes all paths held by the
				// adapter together with the tapped position.
				ViewPhotosActivity.toViewPhotosActivity(mContext, adapter.getAll(), position,false);
			}
		});
	}
	/**
	 * Told which path and grid position were tapped, just before the photo viewer opens.
	 */
	public interface LifeiCrcleImageViewOnItemClickListener{
		public void OnItemClickListener(String item,int poistion);
	}
}
