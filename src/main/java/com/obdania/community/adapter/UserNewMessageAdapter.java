/*
 * Turns a list of UserMessageBean items into rows of a drag-select RecyclerView, with one inflated
 * row layout per item. onBindViewHolder parses each message's type string as an integer and uses
 * it to decide which row sections are visible and what their labels say. It then fills those
 * sections from the contract, checkout, bill, repair and request data on the message's ext bean.
 * The helpers setAddressTenantName, setRepair and setMassNotice write the address, name and date
 * views that several types share. A static mode flag switches rows between plain clicks and
 * selection, and setList swaps the backing list and redraws every row.
 */
package com.obdania.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdania.baselibrary.bean.ManagerBean;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.R;
import com.obdania.community.mode.beans.BaseUserMessageExtBean;
import com.obdania.community.mode.beans.BillManageBean;
import com.obdania.community.mode.beans.CheckoutBean;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.ContractUser;
import com.obdania.community.mode.beans.HouseBean;
import com.obdania.community.mode.beans.RepairBean;
import com.obdania.community.mode.beans.UnitBean;
import com.obdania.community.mode.beans.UserBean;
import com.obdania.community.mode.beans.UserMessageBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class UserNewMessageAdapter extends DragSelectRecyclerViewAdapter<UserNewMessageAdapter.ViewHolder> {
    /**
     * Formats money to exactly two decimals, so a rent of 1234.5 is shown as "1234.50" after the
     * "¥ " prefix.
     */
    protected DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Static, so one value is shared by every instance of this adapter and stays set until
     * changed; it decides both the click callback and the checkbox visibility.
     */
    private static boolean mode = false;
    private Context context;
    /**
     * The backing list read by getItem and getItemCount; it is held by reference, so changes made
     * directly to it appear only after a notify call such as the one in setList.
     */
    public ArrayList<UserMessageBean> mList;
    /**
     * Optional; the click handler checks it for null, so rows can be clicked with no effect until
     * a listener is set.
     */
    private ClickListener clickListener;

    protected UserNewMessageAdapter() {
    }

    /**
     * The list is kept as passed, not copied; context is used later for string resources and for
     * the Glide avatar loads.
     */
    public UserNewMessageAdapter(Context context, ArrayList<UserMessageBean> data) {
        this.context = context;
        this.mList = data;
    }

    public ClickListener getClickListener() {
        return clickListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public boolean isMode() {
        return mode;
    }

    /**
     * Assigns the shared static flag, so the change applies to all instances; rows show the new
     * mode only after they are rebound, for example through notifyDataSetChanged.
     */
    public void setMode(boolean mode) {
        this.mode = mode;
    }

    /**
     * Returns Object, so onBindViewHolder casts the result back to UserMessageBean; an index
     * outside the list throws IndexOutOfBoundsException from ArrayList.get.
     */
    public Object getItem(int index) {
        return mList.get(index);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params are still applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_new_message_adapter_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final UserNewMessageAdapter.ViewHolder holder, final int position) {
        // The base adapter's binding runs first, before this method overwrites the row's own
        // views.
        super.onBindViewHolder(holder, position);
        final UserMessageBean userMessageBean = (UserMessageBean) getItem(position);
        // The bound message is stored as the row view's tag, so code that only holds the view can
        // read the message back.
        holder.itemView.setTag(getItem(position));
        // A null ext skips every type-specific branch and falls through to the plain-content
        // layout at the end.
        BaseUserMessageExtBean baseUserMessageExtBean = userMessageBean.getExt();

        if (baseUserMessageExtBean != null) {
            ContractBean contractBean = baseUserMessageExtBean.getContract();
            CheckoutBean checkoutBean = baseUserMessageExtBean.getCheckout();
            BillManageBean billBean = baseUserMessageExtBean.getBill();
            RepairBean repairBean = baseUserMessageExtBean.getMaintainRequest();
            baseUserMessageExtBean.getComment();
            // Rows are recycled, so every section is made visible first and each type branch below
            // hides what it does not use; without this reset, a section hidden for one message
            // type would stay hidden when the holder is reused for another.
            holder.userMesAddressLayout.setVisibility(View.VISIBLE);
            holder.userMesTenantnameLayout.setVisibility(View.VISIBLE);
            holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
            holder.addressNameDateLayout.setVisibility(View.VISIBLE);
            holder.seeDetailsLayout.setVisibility(View.VISIBLE);
            holder.userMessageTypeTitle.setVisibility(View.VISIBLE);
            holder.dottedLine.setVisibility(View.VISIBLE);
            // The type string is parsed again for each comparison, and a type that is not a
            // decimal integer makes Integer.parseInt throw NumberFormatException out of this
            // method. Types 401 and 402 show only the content text and the details section.
            if (Integer.parseInt(userMessageBean.getType()) == 401 || Integer.parseInt(userMessageBean.getType()) == 401 || Integer.parseInt(userMessageBean.getType()) == 402 || Integer.parseInt(userMessageBean.getType()) == 402) {
                holder.userMesAddressLayout.setVisibility(View.GONE);
                holder.userMesTenantnameLayout.setVisibility(View.GONE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.GONE);
                holder.dottedLine.setVisibility(View.GONE);
                holder.addressNameDateLayout.setVisibility(View.GONE);
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.messageDateMoneyTv.setVisibility(View.GONE);
                holder.messageContent.setText(userMessageBean.getContent());
                holder.messageContent.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setVisibility(View.GONE);
            } else if (Integer.parseInt(userMessageBean.getType()) == 206) {
                // This branch labels the name row as the manager and uses the date row for a
                // contact phone instead of lease dates.
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setVisibility(View.GONE);
                holder.dottedLine.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);

                holder.userMesTenantnameLayout.setVisibility(View.VISIBLE);
                holder.userMesTenantnameHint.setText("管理者：");
                holder.userMesAddressHint.setText("房屋地址：");
                holder.userMesBeginEndTimeHint.setText("联系电话：");
                holder.messageContent.setVisibility(View.VISIBLE);
                holder.messageDateMoneyTv.setVisibility(View.GONE);

                // isAdmin true takes the name from the house's manager. Order matters here:
                // setAddressTenantName writes the contract dates into the date row, and
                // setMassNotice, called next, replaces that text with the sender's mobile number
                // or hides the row.
                setAddressTenantName(contractBean, holder,true);

                //群发公告
                setMassNotice(holder, userMessageBean);

            } else if (Integer.parseInt(userMessageBean.getType()) == 202 || Integer.parseInt(userMessageBean.getType()) == 207) {
                // Types 202 and 207 hide the content text and show the contract end date as the
                // headline value under the type title.
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setVisibility(View.VISIBLE);
                holder.dottedLine.setVisibility(View.VISIBLE);
                holder.userMesTenantnameLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);

                holder.userMesTenantnameHint.setText(context.getString(R.string.base_lessee));
                holder.userMesAddressHint.setText("房屋地址：");
                holder.userMesBeginEndTimeHint.setText("租约起止：");
                holder.messageContent.setVisibility(View.GONE);
                holder.messageDateMoneyTv.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setText("到期日");

                // The headline date and the address block are filled only when a contract is
                // present.
                if (contractBean != null) {
                    setAddressTenantName(contractBean, holder,false);
                    holder.messageDateMoneyTv.setText(contractBean.getEndDate());
                }
            } else if (Integer.parseInt(userMessageBean.getType()) == 203 || Integer.parseInt(userMessageBean.getType()) == 208 || Integer.parseInt(userMessageBean.getType()) == 210) {
                // Types 203, 208 and 210 use the same lease layout as the end-date branch, but the
                // headline shows the checkout's vacate date.
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setVisibility(View.VISIBLE);
                holder.dottedLine.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);

                holder.userMesTenantnameLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);
                holder.userMesTenantnameHint.setText(context.getString(R.string.base_lessee));
                holder.userMesAddressHint.setText("房屋地址：");
                holder.userMesBeginEndTimeHint.setText("租约起止：");
                holder.messageContent.setVisibility(View.GONE);
                holder.messageDateMoneyTv.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setText("搬离日");
                // The contract may be null here, and setAddressTenantName then changes none of the
                // address, name or date views.
                setAddressTenantName(contractBean, holder,false);
                // The vacate date is written only when it is non-empty. Otherwise the amount field
                // is cleared.
                if (checkoutBean != null && !TextUtils.isEmpty(checkoutBean.getVacateDate())) {
                    holder.messageDateMoneyTv.setText(checkoutBean.getVacateDate());
                } else {
                    holder.messageDateMoneyTv.setText("");
                }
            } else if (Integer.parseInt(userMessageBean.getType()) == 217) {
                // Type 217 hides the type title and the headline value, and shows the content
                // together with the lease details.
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMesTenantnameLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);
                holder.userMesTenantnameHint.setText(context.getString(R.string.base_lessee));
                holder.userMesAddressHint.setText("房屋地址：");
                holder.userMesBeginEndTimeHint.setText("租约起止：");

                // When the ext carries a request, its note goes on its own line before the
                // content. A note "X" with content "Y" gives "拒绝原因：X\nY", and a null note is
                // concatenated as the text null.
                if (baseUserMessageExtBean.getRequest() == null) {
                    holder.messageContent.setText(userMessageBean.getContent());
                } else {
                    holder.messageContent.setText("拒绝原因：" + baseUserMessageExtBean.getRequest().getNote() + "\n" + userMessageBean.getContent());
                }

                holder.dottedLine.setVisibility(View.VISIBLE);
                holder.messageContent.setVisibility(View.VISIBLE);
                holder.userMesAddressLayout.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setVisibility(View.GONE);
                holder.messageDateMoneyTv.setVisibility(View.GONE);


                setAddressTenantName(contractBean, holder,false);
            } else if (Integer.parseInt(userMessageBean.getType()) == 219 || Integer.parseInt(userMessageBean.getType()) == 221 || Integer.parseInt(userMessageBean.getType()) == 222) {
                // Types 219, 221 and 222 show only content and the details section; unlike the
                // 401/402 branch, they leave addressNameDateLayout visible from the reset.
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMesTenantnameLayout.setVisibility(View.GONE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.GONE);
                holder.messageContent.setText(userMessageBean.getContent());

                holder.dottedLine.setVisibility(View.GONE);
                holder.messageContent.setVisibility(View.VISIBLE);
                holder.userMesAddressLayout.setVisibility(View.GONE);
                holder.userMessageTypeTitle.setVisibility(View.GONE);
                holder.messageDateMoneyTv.setVisibility(View.GONE);
            } else if (Integer.parseInt(userMessageBean.getType()) == 204 || Integer.parseInt(userMessageBean.getType()) == 209 || Integer.parseInt(userMessageBean.getType()) == 205) {
                // Types 204, 209 and 205 show the monthly rent as the headline; a null rent shows
                // the no_input string resource instead of an amount.
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setVisibility(View.VISIBLE);
                holder.userMesTenantnameLayout.setVisibility(View.VISIBLE);
                holder.dottedLine.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);

                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);
                holder.userMesTenantnameHint.setText(context.getString(R.string.base_lessee));
                holder.userMesAddressHint.setText("房屋地址：");
                holder.userMesBeginEndTimeHint.setText("租约起止：");
                holder.messageContent.setVisibility(View.GONE);
                holder.messageDateMoneyTv.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setText("月租金");

                if (contractBean != null) {
                    if (contractBean.getRent() != null) {
                        // decimalFormat rounds to two places, so a rent of 2999.999 is shown as "¥
                        // 3000.00".
                        holder.messageDateMoneyTv.setText("¥ " + decimalFormat.format(contractBean.getRent()));
                    } else {
                        holder.messageDateMoneyTv.setText(R.string.no_input);
                    }
                    setAddressTenantName(contractBean, holder,false);
                }
            } else if (Integer.parseInt(userMessageBean.getType()) == 301 || Integer.parseInt(userMessageBean.getType()) == 302 || Integer.parseInt(userMessageBean.getType()) == 303 || Integer.parseInt(userMessageBean.getType()) == 304) {
                // Types 301 to 304 show the bill total as the headline, and the date row shows the
                // bill's own period.
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setVisibility(View.VISIBLE);
                holder.dottedLine.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);
                holder.userMesTenantnameLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);

                holder.userMesTenantnameHint.setText(context.getString(R.string.base_lessee));
                holder.userMesAddressHint.setText("房屋地址：");
                holder.userMesBeginEndTimeHint.setText("租金账期：");

                holder.messageContent.setVisibility(View.GONE);
                holder.messageDateMoneyTv.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setText("账单金额");
                if (billBean != null) {
                    holder.messageDateMoneyTv.setText("¥ " + decimalFormat.format(billBean.getCostTotal()));
                }
                setAddressTenantName(contractBean, holder,false);
                // This runs after setAddressTenantName, so the bill period replaces the contract
                // dates that call wrote. If either bill date is empty, the row is blanked and does
                // not fall back to the contract dates.
                if (billBean != null && !TextUtils.isEmpty(billBean.getStartDate()) && !TextUtils.isEmpty(billBean.getEndDate())) {
                    holder.userMesBeginEndTime.setText(billBean.getStartDate() + " 至 " + billBean.getEndDate());
                } else {
                    holder.userMesBeginEndTime.setText("");
                }
            } else if (Integer.parseInt(userMessageBean.getType()) == 211) {
                // Type 211 hides the details section and the name row, and relabels the address
                // and date rows for the repair room and contact phone that setRepair fills.
                holder.seeDetailsLayout.setVisibility(View.GONE);
                holder.dottedLine.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);
                holder.userMesTenantnameHint.setText(context.getString(R.string.base_lessee));
                holder.userMesAddressHint.setText("报修房号：");
                holder.userMesBeginEndTimeHint.setText("联系电话：");
                holder.userMesTenantnameLayout.setVisibility(View.GONE);
                holder.userMessageTypeTitle.setVisibility(View.GONE);
                holder.messageContent.setText(userMessageBean.getContent());
                holder.messageContent.setVisibility(View.VISIBLE);
                holder.messageDateMoneyTv.setVisibility(View.GONE);
                setRepair(contractBean, repairBean, holder);
            } else if (Integer.parseInt(userMessageBean.getType()) == 411 || Integer.parseInt(userMessageBean.getType()) == 410 || Integer.parseInt(userMessageBean.getType()) == 404 || Integer.parseInt(userMessageBean.getType()) == 406 || Integer.parseInt(userMessageBean.getType()) == 407 || Integer.parseInt(userMessageBean.getType()) == 408 || Integer.parseInt(userMessageBean.getType()) == 409 || Integer.parseInt(userMessageBean.getType()) == 412 || Integer.parseInt(userMessageBean.getType()) == 413) {
                // These 400-range types get the same visibility set as the 401/402 branch: content
                // and the details section only.
                holder.userMesAddressLayout.setVisibility(View.GONE);
                holder.userMesTenantnameLayout.setVisibility(View.GONE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.GONE);
                holder.dottedLine.setVisibility(View.GONE);
                holder.addressNameDateLayout.setVisibility(View.GONE);
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMessageTypeTitle.setVisibility(View.GONE);
                holder.messageContent.setText(userMessageBean.getContent());
                holder.messageContent.setVisibility(View.VISIBLE);
                holder.messageDateMoneyTv.setVisibility(View.GONE);
            } else if (Integer.parseInt(userMessageBean.getType()) == 419 || Integer.parseInt(userMessageBean.getType()) == 417 || Integer.parseInt(userMessageBean.getType()) == 414 || Integer.parseInt(userMessageBean.getType()) == 415 || Integer.parseInt(userMessageBean.getType()) == 416 || Integer.parseInt(userMessageBean.getType()) == 418) {
                // Types 414 to 419 show the content and a deadline row. Types 419, 417 and 414
                // start with that row and its hint hidden, and 414 also hides the whole address
                // block; the contract check below can make the row visible again while the hint
                // stays hidden.
                holder.seeDetailsLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);
                holder.userMesBeginEndTime.setVisibility(View.VISIBLE);
                holder.userMesAddressLayout.setVisibility(View.GONE);
                holder.userMesTenantnameLayout.setVisibility(View.GONE);
                holder.addressNameDateLayout.setVisibility(View.VISIBLE);

                holder.userMesBeginEndTimeHint.setText("截止日期：");
                holder.userMessageTypeTitle.setVisibility(View.GONE);
                holder.messageContent.setText(userMessageBean.getContent());
                holder.messageContent.setVisibility(View.VISIBLE);
                holder.messageDateMoneyTv.setVisibility(View.GONE);

                if (Integer.parseInt(userMessageBean.getType()) == 419 || Integer.parseInt(userMessageBean.getType()) == 417 || Integer.parseInt(userMessageBean.getType()) == 414) {
                    holder.userMesBeginEndTimeLayout.setVisibility(View.GONE);
                    holder.userMesBeginEndTimeHint.setVisibility(View.GONE);
                    if (Integer.parseInt(userMessageBean.getType()) == 414) {
                        holder.addressNameDateLayout.setVisibility(View.GONE);
                    }
                } else {
                    holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                    holder.userMesBeginEndTimeHint.setVisibility(View.VISIBLE);
                }
                // Any exception in the contract block is printed, and the row keeps whatever
                // visibility was set before the failure.
                try {
                    if (contractBean != null) {
                        // Only a positive creation time shows the deadline row; a zero or negative
                        // time, or a missing contract, hides both that row and the dotted line.
                        if (contractBean.getCreateTime() > 0) {
                            if (Integer.parseInt(userMessageBean.getType()) == 414) {
                                holder.dottedLine.setVisibility(View.GONE);
                            } else {
                                holder.dottedLine.setVisibility(View.VISIBLE);
                            }
                            holder.userMesBeginEndTimeLayout.setVisibility(View.VISIBLE);
                            //租约创建的3天后 时间本地秒数
                            final long threeDay = contractBean.getCreateTime() + 259200;
                            // 259200 is 3 × 86400 seconds, so a createTime of 1000 becomes 260200;
                            // that value is passed to the formatter in the same unit.
                            holder.userMesBeginEndTime.setText(RentDateUtils.formatyyyyMMddHHmmTime(threeDay));
                        } else {
                            holder.dottedLine.setVisibility(View.GONE);
                            holder.userMesBeginEndTimeLayout.setVisibility(View.GONE);
                        }
                    } else {
                        holder.dottedLine.setVisibility(View.GONE);
                        holder.userMesBeginEndTimeLayout.setVisibility(View.GONE);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                // Any other type code falls back to showing the content alone, with the details
                // section hidden.
                holder.userMesAddressLayout.setVisibility(View.GONE);
                holder.userMesTenantnameLayout.setVisibility(View.GONE);
                holder.userMesBeginEndTimeLayout.setVisibility(View.GONE);
                holder.dottedLine.setVisibility(View.GONE);
                holder.addressNameDateLayout.setVisibility(View.GONE);
                holder.seeDetailsLayout.setVisibility(View.GONE);
                holder.userMessageTypeTitle.setVisibility(View.GONE);
                holder.messageContent.setText(userMessageBean.getContent());
                holder.messageContent.setVisibility(View.VISIBLE);
                holder.messageDateMoneyTv.setVisibility(View.GONE);
            }
        } else {
            // Uses the same plain layout as the unknown-type fallback, for messages that carry no
            // ext.
            holder.userMesAddressLayout.setVisibility(View.GONE);
            holder.userMesTenantnameLayout.setVisibility(View.GONE);
            holder.userMesBeginEndTimeLayout.setVisibility(View.GONE);
            holder.dottedLine.setVisibility(View.GONE);
            holder.addressNameDateLayout.setVisibility(View.GONE);
            holder.seeDetailsLayout.setVisibility(View.GONE);
            holder.userMessageTypeTitle.setVisibility(View.GONE);
            holder.messageContent.setText(userMessageBean.getContent());
            holder.messageContent.setVisibility(View.VISIBLE);
            holder.messageDateMoneyTv.setVisibility(View.GONE);

        }

        //标题
        if (!TextUtils.isEmpty(userMessageBean.getTitle())) {
            // The title is blanked explicitly, so a recycled row never keeps the previous
            // message's title.
            holder.messageTitle.setText(userMessageBean.getTitle());
        } else {
            holder.messageTitle.setText("");
        }

        //头像
        if (!TextUtils.isEmpty(userMessageBean.getIcon())) {
            // The icon URL is decoded as a 120 × 120 bitmap with center crop and no animation, and
            // the default drawable covers both loading and failure.
            Glide.with(context)
                    .load(userMessageBean.getIcon())
                    .asBitmap()
                    .dontAnimate()
                    .centerCrop()
                    .override(120, 120)
                    .placeholder(R.drawable.user_msg_default)
                    .error(R.drawable.user_msg_default)
                    .into(holder.userMsgIv);
        } else {
            // With no icon, the default drawable is still loaded through Glide rather than set
            // directly. This replaces any request Glide still has pending for this recycled
            // ImageView, which could otherwise finish later and show the old icon.
            Glide.with(context)
                    .load(R.drawable.user_msg_default)
                    .asBitmap()
                    .dontAnimate()
                    .centerCrop()
                    .override(120, 120)
                    .placeholder(R.drawable.user_msg_default)
                    .error(R.drawable.user_msg_default)
                    .into(holder.userMsgIv);
        }
        // sendTime is treated as seconds; multiplying by 1000L converts it to milliseconds in long
        // arithmetic, so values such as 1,700,000,000 do not exceed the range.
        holder.timeTv.setText(RentDateUtils.getAMORPM(userMessageBean.getSendTime() * 1000L));

        holder.dateTv.setText
                (RentDateUtils.formatDate(userMessageBean.getSendTime() * 1000L));

        // The dot is shown only when both markers say unread: readTime is zero or less and isRead
        // is false.
        if (userMessageBean.getReadTime() <= 0 && !userMessageBean.isRead()) {
            holder.redDot.setVisibility(View.VISIBLE);
        } else {
            holder.redDot.setVisibility(View.GONE);
        }

        // Each bind sets a new listener that replaces the previous item's, capturing this bind's
        // position and message. The listener reads mode when the click happens, not when the row
        // is bound.
        holder.parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //非编辑模式
                if (!mode) {
                    if (clickListener != null) {
                        clickListener.onClick(position, userMessageBean);
                    }
                } else {
                    if (clickListener != null) {
                        clickListener.onSelectClick(position, userMessageBean);
                    }
                }

            }
        });

        // Checkbox visibility follows the static mode, and the checked image depends on
        // isIndexSelected, inherited from the drag-select base adapter.
        if (!mode) {
            holder.checkbox.setVisibility(View.GONE);
        } else {
            holder.checkbox.setVisibility(View.VISIBLE);
            if (isIndexSelected(position)) {
                holder.checkbox.setImageResource(R.drawable.checked);
            } else {
                holder.checkbox.setImageResource(R.drawable.unchecked);
            }

        }
    }

    /**
     * Writes the shared address, name and date views from a contract; a null contract leaves all
     * three unchanged. The address is set only when the house, unit and community are all present,
     * giving "C U H" for community C, unit U and house H.
     */
    private void setAddressTenantName(ContractBean contractBean, ViewHolder holder,boolean isAdmin) {
        if (contractBean != null) {
            HouseBean houseBaen = contractBean.getHouse();

            if (houseBaen != null) {
                UnitBean units = houseBaen.getUnit();
                if (units != null) {
                    CommunityBean communityBean = units.getCommunity();
                    if (communityBean != null) {
                        holder.userMesAddress.setText(communityBean.getName() + " " + units.getName() + " " + houseBaen.getName());
                    }
                }
            }

            // isAdmin picks where the name comes from: the house's manager when true, the
            // contract's bUser when false. In both cases a missing or empty name blanks and hides
            // the name text view.
            if(isAdmin){
                ManagerBean managerBean = houseBaen != null ? houseBaen.getManager() : null;
                if (managerBean != null && !TextUtils.isEmpty(managerBean.getFullname())) {
                    holder.userMesTenantname.setVisibility(View.VISIBLE);
                    holder.userMesTenantname.setText(managerBean.getFullname());
                } else {
                    holder.userMesTenantname.setText("");
                    holder.userMesTenantname.setVisibility(View.GONE);
                }
            }else {
                ContractUser contractUser = contractBean.getbUser();
                if (contractUser != null && !TextUtils.isEmpty(contractUser.getFullname())) {
                    holder.userMesTenantname.setVisibility(View.VISIBLE);
                    holder.userMesTenantname.setText(contractUser.getFullname());
                } else {
                    holder.userMesTenantname.setText("");
                    holder.userMesTenantname.setVisibility(View.GONE);
                }
            }

            // Both dates must be non-empty to be joined, as in "S 至 E" for start S and end E;
            // otherwise the date row is blanked.
            if (!TextUtils.isEmpty(contractBean.getStartDate()) && !TextUtils.isEmpty(contractBean.getEndDate())) {
                holder.userMesBeginEndTime.setText(contractBean.getStartDate() + " 至 " + contractBean.getEndDate());
            } else {
                holder.userMesBeginEndTime.setText("");
            }
        }
    }

    /**
     * Fills the address and contact phone for repair messages. Unlike setAddressTenantName, the
     * address falls back step by step: community C, unit U and house H give "C U H", no community
     * gives "U H", and an empty unit name or a missing unit gives "H".
     */
    private void setRepair(ContractBean contractBean, RepairBean repairBean, ViewHolder holder) {
        if (contractBean != null) {
            HouseBean houseBaen = contractBean.getHouse();
            if (houseBaen != null) {
                UnitBean units = houseBaen.getUnit();
                if (units != null) {
                    CommunityBean communityBean = units.getCommunity();
                    if (communityBean != null) {
                        holder.userMesAddress.setText(communityBean.getName() + " " + units.getName() + " " + houseBaen.getName());
                    } else {
                        if (!TextUtils.isEmpty(units.getName())) {
                            holder.userMesAddress.setText(units.getName() + " " + houseBaen.getName());
                        } else {
                            holder.userMesAddress.setText(houseBaen.getName());
                        }
                    }
                } else {
                    holder.userMesAddress.setText(houseBaen.getName());
                }
            }
        }
        // The contact is written only when a repair bean exists; an empty contact blanks the row.
        if (repairBean != null) {
            if (!TextUtils.isEmpty(repairBean.getContact())) {
                holder.userMesBeginEndTime.setText(repairBean.getContact());
            } else {
                holder.userMesBeginEndTime.setText("");
            }
        }
    }

    //群发公告
    private void setMassNotice(final ViewHolder holder, UserMessageBean userMessageBean) {
        // Content longer than 60 characters is cut to its first 58 plus "...", so a 75-character
        // text becomes 61 characters. Exactly 60 characters are kept whole, and null becomes
        // empty.
        String content = userMessageBean.getContent();
        if (content != null) {
            if (content.length() > 60) {
                content = content.substring(0, 58) + "...";
            }
        } else {
            content = "";
        }
        holder.messageContent.setText(content);
        // The sender's mobile number replaces the date-row text; with no sender, the whole date
        // row, its hint and its value are hidden.
        UserBean userBean = userMessageBean.getSender();
        if (userBean != null) {
            String name = userBean.getMobile();
            holder.userMesBeginEndTime.setText(name);
        } else {
            holder.userMesBeginEndTimeLayout.setVisibility(View.GONE);
            holder.userMesBeginEndTimeHint.setVisibility(View.GONE);
            holder.userMesBeginEndTime.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both yield 0.
        return (mList != null && mList.size() != 0) ? mList.size() : 0;
    }

    /**
     * Replaces the list reference and redraws every row, with no diffing.
     */
    public void setList(ArrayList<UserMessageBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public ArrayList<UserMessageBean> getList() {
        return this.mList;
    }

    /**
     * Copies the array elements in order into a new ArrayList before delegating. A null array
     * throws NullPointerException at list.length.
     */
    public void setList(UserMessageBean[] list) {
        ArrayList<UserMessageBean> arrayList = new ArrayList<>(list.length);
        for (UserMessageBean t : list) {
            arrayList.add(t);
        }
        this.setList(arrayList);
    }

    /**
     * Looks up every row view once when the holder is created, so each bind reuses the references.
     * The casts expect the layout's ids to have these view types; a mismatch throws
     * ClassCastException when the holder is built.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout parentLayout;
        private TextView timeTv;
        private ImageView checkbox;
        private TextView dateTv;
        private TextView redDot;
        private ImageView userMsgIv;
        private TextView messageTitle;
        private TextView userMessageTypeTitle;
        private TextView messageContent;
        private View dottedLine;
        private LinearLayout userMesAddressLayout;
        private TextView userMesAddressHint;
        private TextView userMesAddress;
        private LinearLayout userMesTenantnameLayout;
        private TextView userMesTenantnameHint;
        private TextView userMesTenantname;
        private LinearLayout userMesBeginEndTimeLayout;
        private TextView userMesBeginEndTimeHint;
        private TextView userMesBeginEndTime;
        private LinearLayout seeDetailsLayout;
        private View solidLine;
        private TextView seeDetailsTv;
        private LinearLayout addressNameDateLayout;
        private TextView messageDateMoneyTv;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            parentLayout = (LinearLayout) itemView.findViewById(R.id.parent_layout);
            timeTv = (TextView) itemView.findViewById(R.id.time_tv);
            checkbox = (ImageView) itemView.findViewById(R.id.checkbox);
            dateTv = (TextView) itemView.findViewById(R.id.date_tv);
            redDot = (TextView) itemView.findViewById(R.id.red_dot);
            userMsgIv = (ImageView) itemView.findViewById(R.id.user_msg_iv);
            messageTitle = (TextView) itemView.findViewById(R.id.message_title);
            userMessageTypeTitle = (TextView) itemView.findViewById(R.id.user_message_type_title);
            messageContent = (TextView) itemView.findViewById(R.id.message_content);
            dottedLine = itemView.findViewById(R.id.dotted_line);
            userMesAddressLayout = (LinearLayout) itemView.findViewById(R.id.user_mes_address_layout);
            userMesAddressHint = (TextView) itemView.findViewById(R.id.user_mes_address_hint);
            userMesAddress = (TextView) itemView.findViewById(R.id.user_mes_address);
            userMesTenantnameLayout = (LinearLayout) itemView.findViewById(R.id.user_mes_tenantname_layout);
            userMesTenantnameHint = (TextView) itemView.findViewById(R.id.user_mes_tenantname_hint);
            userMesTenantname = (TextView) itemView.findViewById(R.id.user_mes_tenantname);
            userMesBeginEndTimeLayout = (LinearLayout) itemView.findViewById(R.id.user_mes_begin_end_time_layout);
            userMesBeginEndTimeHint = (TextView) itemView.findViewById(R.id.user_mes_begin_end_time_hint);
            userMesBeginEndTime = (TextView) itemView.findViewById(R.id.user_mes_begin_end_time);
            seeDetailsLayout = (LinearLayout) itemView.findViewById(R.id.see_details_layout);
            solidLine = itemView.findViewById(R.id.solid_line);
            seeDetailsTv = (TextView) itemView.findViewById(R.id.see_details_tv);
            addressNameDateLayout = (LinearLayout) itemView.findViewById(R.id.address_name_date_layout);
            messageDateMoneyTv = (TextView) itemView.findViewById(R.id.message_date_money_tv);
        }

    }

    /**
     * Row clicks call onClick outside selection mode and onSelectClick inside it, with the bound
     * position and message.
     */
    public interface ClickListener {

        void onDeleteClick(int position, UserMessageBean userMessageBean);

        void onClick(int position, UserMessageBean userMessageBean);

        void onSelectClick(int position, UserMessageBean userMessageBean);
    }

}
