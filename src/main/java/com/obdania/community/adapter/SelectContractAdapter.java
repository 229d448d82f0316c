/*
 * Lists rental contracts in a drag-select RecyclerView, showing each contract's room, rent,
 * billing day and period, and highlighting the selected one. onCreateViewHolder records the
 * parent's Context in mContext, and onBindViewHolder later uses it for colors, so binding relies
 * on a holder having been created first. Binding a selected row also writes that contract into
 * CommunityApplication, so the app-wide selection is updated as a side effect of display. Taps go
 * to the SelectItemListener, and the add methods append to or insert into the same list the
 * adapter reads.
 */
package com.obdania.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.CommunityApplication;
import com.obdania.community.R;
import com.obdania.community.mode.beans.CommunityBean;
import com.obdania.community.mode.beans.ContractBean;
import com.obdania.community.mode.beans.HouseBean;
import com.obdania.community.mode.beans.UnitBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 房间列表适配器
 */

public class SelectContractAdapter extends DragSelectRecyclerViewAdapter<SelectContractAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this with its own list, held by reference, so the add methods
     * change the caller's list.
     */
    public List<ContractBean> mList = new ArrayList<>();
    /**
     * Always gives two decimal places: 1500 becomes 1500.00 and 1234.5 becomes 1234.50.
     */
    protected DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public SelectContractAdapter(List<ContractBean> mList) {
        this.mList = mList;
    }


    public interface SelectItemListener {
        /**
         * 合同点击事件
         *
         * @param position
         * @param defaultContract 被点击的合同对象
         */

        void selectOnclick(int position, ContractBean defaultContract);
    }

    /**
     * Optional; when it is null, row taps do nothing.
     */
    private SelectItemListener selectItemListener;


    public SelectItemListener getSelectItemListener() {
        return selectItemListener;
    }

    public void setSelectItemListener(SelectItemListener selectItemListener) {
        this.selectItemListener = selectItemListener;
    }

    /**
     * Looks up every child view once, when the row is created, so that binding only sets values.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View topSp;                 //假分割布局-头
        private TextView roomName;          //房间名称
        private TextView address;           //位置
        private TextView rent;              //月租金
        private TextView rentHint;          //月租金文字
        private TextView payRentDay;        //每月缴费日
        private TextView payRentDayHint;    //每月缴费日文字
        private TextView contractDate;      //合同期
        private TextView contractDateHint;  //合同期文字
        private ImageView selectIv;         //选中图标
        private View bootomSp;              //假分割布局-底
        private TextView stateTv;           //过期/退租标志
        private RelativeLayout selectContractItemRllayout;

        public ViewHolder(View itemView) {
            super(itemView);
            topSp = itemView.findViewById(R.id.top_sp);
            roomName = (TextView) itemView.findViewById(R.id.room_name);
            rent = (TextView) itemView.findViewById(R.id.rent);
            rentHint = (TextView) itemView.findViewById(R.id.rent_hint);
            payRentDay = (TextView) itemView.findViewById(R.id.pay_rent_day);
            payRentDayHint = (TextView) itemView.findViewById(R.id.pay_rent_day_hint);
            contractDate = (TextView) itemView.findViewById(R.id.contract_date);
            contractDateHint = (TextView) itemView.findViewById(R.id.contract_date_hint);
            selectIv = (ImageView) itemView.findViewById(R.id.select_iv);
            // Hidden here and again on every bind, although the selection branches below still set
            // its image resource.
            selectIv.setVisibility(View.GONE);//隐藏选择按钮
            bootomSp = itemView.findViewById(R.id.bootom_sp);
            stateTv = (TextView) itemView.findViewById(R.id.state_tv);
            selectContractItemRllayout = (RelativeLayout) itemView.findViewById(R.id.select_contract_item_rllayout);
            address = (TextView) itemView.findViewById(R.id.address);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved for the color lookups in onBindViewHolder.
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_contract_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ContractBean contractBean = mList.get(position);
        // The contract is stored as the row view's tag, so code that holds only the view can
        // recover it.
        holder.itemView.setTag(contractBean);
        // A new listener is set on each bind, capturing this bind's position and contract.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != selectItemListener) {
                    selectItemListener.selectOnclick(position, contractBean);
                }
            }
        });

        holder.topSp.setVisibility(View.GONE);
        //最后一条合同后面的分割不显示
        holder.bootomSp.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        //房间名称
        HouseBean houseBean = contractBean.getHouse();
        // The room name is the community, unit and house names joined with no separator. It is set
        // only when all three objects are present.
        if (houseBean != null) {
            UnitBean unitBean = houseBean.getUnit();
            if (unitBean != null) {
                CommunityBean communityBean = unitBean.getCommunity();
                if (communityBean != null) {
                    String adds = communityBean.getName() + unitBean.getName() + houseBean.getName();
                    holder.roomName.setText(adds);
                }
            }
        }

        //月租金
        if (contractBean.getRent() != null) {
            // A rent of 2000 shows as 2000.00元; a null rent shows the no_input string instead.
            holder.rent.setText(decimalFormat.format(contractBean.getRent()) + "元");
        } else {
            holder.rent.setText(R.string.no_input);
        }
        //每月缴费日
        holder.payRentDay.setText(contractBean.getBillingDay() + "号");
        //合同期
        holder.contractDate.setText(contractBean.getStartDate() + "至" + contractBean.getEndDate());
        //选中图标隐藏
        holder.selectIv.setVisibility(View.GONE);

        // A row counts as selected either through the drag-select state or when its case serial
        // matches, ignoring case, the one the application already holds.
        String appCaseSerial = CommunityApplication.getInstance().getCaseSerial();
        if (isIndexSelected(position) || appCaseSerial.equalsIgnoreCase(contractBean.getCaseSerial())) {//选中的合同单独处理
            holder.selectIv.setImageResource(R.drawable.room_radio_pressed);
            holder.address.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.roomName.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.rent.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.payRentDay.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.contractDate.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.rentHint.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.payRentDayHint.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.contractDateHint.setTextColor(mContext.getResources().getColor(R.color.orange));
            holder.selectContractItemRllayout.setBackgroundResource(R.drawable.select_contract_item_bg_normal);
            //记录选中的合同
            CommunityApplication.getInstance().setContractBean(contractBean, true);
            // Records the contract id and case serial alongside the bean. Because this runs on
            // every bind of a selected row, scrolling back to it writes the same values again.
            CommunityApplication.getInstance().setContractID(contractBean.getContractId());
            CommunityApplication.getInstance().setCaseSerial(contractBean.getCaseSerial());
        } else if (contractBean.getState() == 2) {
            // Unselected contracts in state 2 or 4 both get the pressed background and gray text;
            // this method does not restyle rows in any other state.
            holder.selectContractItemRllayout.setBackgroundResource(R.drawable.select_contract_item_bg_presse);
            holder.selectIv.setImageResource(R.drawable.room_radio_normal);
            holder.address.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.roomName.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.rent.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.payRentDay.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.contractDate.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.rentHint.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.payRentDayHint.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.contractDateHint.setTextColor(mContext.getResources().getColor(R.color.color_646464));
        } else if (contractBean.getState() == 4) {
            holder.address.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.selectContractItemRllayout.setBackgroundResource(R.drawable.select_contract_item_bg_presse);
            holder.selectIv.setImageResource(R.drawable.room_radio_normal);
            holder.roomName.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.rent.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.payRentDay.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.contractDate.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.rentHint.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.payRentDayHint.setTextColor(mContext.getResources().getColor(R.color.color_646464));
            holder.contractDateHint.setTextColor(mContext.getResources().getColor(R.color.color_646464));
        }
        /**
         * 合同期如果已到期 则提示为 已过期
         */
        if (contractBean.getState() == 2) {
            // For state 2, the expired label appears only when compareDate of today against the
            // end date, both as yyyy-MM-dd, returns 1. Otherwise the label is made INVISIBLE, so
            // it still takes up its space in the layout.
            if (RentDateUtils.compareDate(RentDateUtils.getCurrentTime("yyyy-MM-dd"), contractBean.getEndDate(), "yyyy-MM-dd") == 1) {
                holder.stateTv.setVisibility(View.VISIBLE);
                holder.stateTv.setText("已过期");
                holder.stateTv.setBackgroundResource(R.drawable.rectangle_orange_shape);
            } else {
                holder.stateTv.setVisibility(View.INVISIBLE);
            }
        } else if (contractBean.getState() == 4) {//退租
            // State 4 always shows the 已退租 label on a gray background, whatever the dates are.
            holder.stateTv.setVisibility(View.VISIBLE);
            holder.stateTv.setText("已退租");
            holder.stateTv.setBackgroundResource(R.drawable.rectangle_gray_shape);
        } else {
            // All other states hide the label but keep its space.
            holder.stateTv.setVisibility(View.INVISIBLE);

        }
    }

    public void add(ContractBean contractBeen) {
        // A null bean is ignored; a non-null bean is appended and the whole list is refreshed.
        if (contractBeen != null) {
            mList.add(contractBeen);
            notifyDataSetChanged();
        }
    }

    /**
     * Null is ignored. The bean is inserted at pos, and only that row is added to the view.
     */
    public void add(ContractBean contractBeen, int pos) {
        if (contractBeen != null) {
            // List.add throws IndexOutOfBoundsException when pos is below 0 or above the current
            // size.
            mList.add(pos, contractBeen);
            //只刷新指定位置
            notifyItemInserted(pos);
        }
    }

    /**
     * 添加更新
     *
     * @param contractBeens 合同集合数据源
     */
    public void addAll(List<ContractBean> contractBeens) {
        // A null collection is ignored; an empty one still triggers a full refresh.
        if (contractBeens != null) {
            mList.addAll(contractBeens);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero when the constructor was given a null list.
        return mList == null ? 0 : mList.size();
    }
}
