/*
 * Builds one message-center entry by inflating message_center_item_view into this LinearLayout. It
 * keeps the icon, label and red-dot views so callers can fill them through the getters. Each
 * constructor stores the context before calling initView, which needs it to inflate.
 */
package com.obdania.community.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdania.community.R;

public class MessageCenterItemView extends LinearLayout {
	private ImageView messageiv;
	private TextView labletv;
	private Context mContext;
	private TextView reddot;
	public TextView getReddot() {
		return reddot;
	}

	public ImageView getMessageiv() {
		return messageiv;
	}
	public TextView getLabletv() {
		return labletv;
	}

	public MessageCenterItemView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public MessageCenterItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	public MessageCenterItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView();

	}

	private void initView() {
		// The root is this and attachment is on, so the returned view is this and the lookups
		// search this entry's own children.
		View view=LayoutInflater.from(mContext).inflate(R.layout.message_center_item_view, this);
		labletv = (TextView) view.findViewById(R.id.lable_tv);
		messageiv = (ImageView) view.findViewById(R.id.message_iv);
		reddot = (TextView) view.findViewById(R.id.red_dot);
	}
}
