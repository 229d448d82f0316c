/*
 * Binds a list of user messages to swipeable RecyclerView rows and sends taps to a ClickListener
 * according to one mode flag. The constructor or setList supplies mList, which getItemCount,
 * getItem and onBindViewHolder read by position. With mode false, a content tap calls onClick and
 * the delete button removes the row after calling onDeleteClick. With mode true, the checkbox is
 * shown, a content tap calls onSelectClick, and the checkbox image follows the base class's
 * isIndexSelected.
 */
package com.obdania.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obdania.baselibrary.dragselectrecyclerview.DragSelectRecyclerViewAdapter;
import com.obdania.baselibrary.utils.RentDateUtils;
import com.obdania.community.R;
import com.obdania.community.mode.beans.UserMessageBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;

public class UserMessageAdapter
  extends DragSelectRecyclerViewAdapter<UserMessageAdapter.ViewHolder>
{
  /**
   * Optional: every callback is skipped while it is null, but a delete tap still removes the row.
   */
  private ClickListener clickListener;
  public ArrayList<UserMessageBean> mList;
  private Context context;
  /**
   * Static, so it is shared by every instance of this adapter; false is normal mode and true is
   * selection mode. The content click handler reads it at tap time, but checkbox visibility and
   * the delete handler are set only during binding, so rows must be rebound after a change.
   */
  private static boolean mode = false;
  
  public ClickListener getClickListener() {
    return clickListener;
  }

  public void setClickListener(ClickListener clickListener) {
    this.clickListener = clickListener;
  }

  
  public boolean isMode() {
    return mode;
  }

  public void setMode(boolean mode) {
    UserMessageAdapter.mode = mode;
  }

  protected UserMessageAdapter() {}
  
  public UserMessageAdapter(Context context, ArrayList<UserMessageBean> data)
  {
    this.context = context;
    mList = data;
  }
  
  public Object getItem(int index) {
    return mList.get(index);
  }
  
  @Override
  public UserMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.user_message_edit_item_layout, parent, false);
    UserMessageAdapter.ViewHolder vh = new UserMessageAdapter.ViewHolder(v);
    return vh;
  }
  
  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position)
  {
    super.onBindViewHolder(holder, position);
    final UserMessageBean userMessageBean = (UserMessageBean)getItem(position);
    holder.itemView.setTag(getItem(position));
    holder.message_title.setText(userMessageBean.getTitle());
    holder.message_content.setText(userMessageBean.getContent());
     // An empty or null icon URL loads the default drawable directly. Otherwise that same drawable
     // is the placeholder and the error image. Both paths decode at 120x120, center-cropped, so a
     // recycled row does not keep an earlier message's icon.
     if(!TextUtils.isEmpty(userMessageBean.getIcon())){
       Glide.with(context).load(userMessageBean.getIcon()).asBitmap().dontAnimate().centerCrop().override(120,120)
               .placeholder(R.drawable.user_msg_default).error(R.drawable.user_msg_default).into(holder.iv_icon);
     }else {
       Glide.with(context).load(R.drawable.user_msg_default).asBitmap().dontAnimate().centerCrop().override(120,120)
               .placeholder(R.drawable.user_msg_default).error(R.drawable.user_msg_default).into(holder.iv_icon);
     }
    // send time is in seconds
    holder.message_time.setText(RentDateUtils.formatDate( userMessageBean.getSendTime() * 1000L));
    // A positive read time or the read flag hides the dot, so only a message with readTime 0 and
    // isRead false shows it.
    if (userMessageBean.getReadTime() > 0 || userMessageBean.isRead())
    {
      holder.red_dot.setVisibility(View.GONE);
    } else
    {
      holder.red_dot.setVisibility(View.VISIBLE);
    }
    
    // Rebuilt on every bind, capturing this bind's position and bean, while mode is checked only
    // when the tap happens.
    holder.contentLayout.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        if (!mode){
          if (clickListener != null)
          {
            clickListener.onClick(position, userMessageBean);
          }
        } else {
          if(clickListener != null)
          {
            clickListener.onSelectClick(position,userMessageBean);
          }
        }
      }
    });
    if (!mode){
      holder.checkbox.setVisibility(View.GONE);
      holder.btnDelete.setOnClickListener(new View.OnClickListener()
      {
          @Override
          public void onClick(View v)
          {
            if (clickListener != null)
            {
              clickListener.onDeleteClick(position, userMessageBean);
            }
            ((SwipeMenuLayout)holder.itemView).quickClose();
            // Removes the first element equal to this row's bean, looked up before the list
            // shrinks. Then the full notify rebinds every row so later rows get their new
            // positions.
            mList.remove(getItem(position));
            notifyDataSetChanged();
          }
        });
    }else {
      holder.checkbox.setVisibility(View.VISIBLE);
      if (isIndexSelected(position))
      {
        holder.checkbox.setImageResource(R.drawable.checked);
      }else
      {
        holder.checkbox.setImageResource(R.drawable.unchecked);
      }
    }
  }
  
  
  
  @Override
  public int getItemCount()
  {
    return mList != null ? mList.size() : 0;
  }
  
  public void setList(ArrayList<UserMessageBean> list)
  {
    mList = list;
    notifyDataSetChanged();
  }
  
  public ArrayList<UserMessageBean> getList() {
    return mList;
  }
  
  /**
   * Copies the array into a new ArrayList of the same size, in order, then defers to the list
   * overload; a null array throws at list.length.
   */
  public void setList(UserMessageBean[] list)
  {
    ArrayList<UserMessageBean> arrayList = new ArrayList<>(list.length);
    UserMessageBean[] items = list;int count = list.length;
    for (int i = 0; i < count; i++) { UserMessageBean t = items[i];
      arrayList.add(t);
    }
    setList(arrayList);
  }
  
  public static class ViewHolder
    extends RecyclerView.ViewHolder
  {
    public final ImageView iv_icon;
    public final LinearLayout contentLayout;
    public final TextView message_title;
    public final TextView message_time;
    public final TextView message_content;
    public final TextView red_dot;
    public final Button btnDelete;
    public final SwipeMenuLayout swipe_menu_layout;
    public final ImageView checkbox;
    
    public ViewHolder(View itemView) {
      super(itemView);
      swipe_menu_layout = ((SwipeMenuLayout)itemView.findViewById(R.id.swipe_menu_layout));
      checkbox = ((ImageView)itemView.findViewById(R.id.checkbox));
      iv_icon = ((ImageView)itemView.findViewById(R.id.user_msg_iv));
      red_dot = ((TextView)itemView.findViewById(R.id.red_dot));
      message_title = ((TextView)itemView.findViewById(R.id.message_title));
      message_time = ((TextView)itemView.findViewById(R.id.message_time));
      message_content = ((TextView)itemView.findViewById(R.id.message_content));
      contentLayout = ((LinearLayout)itemView.findViewById(R.id.content));
      btnDelete = ((Button)itemView.findViewById(R.id.btnDelete));
    }
  }
  
  /**
   * onDeleteClick runs before the adapter removes the row itself, so the bean is still in mList
   * during the callback.
   */
  public interface ClickListener
  {
    void onSelectClick(int position, UserMessageBean userMessageBean);
    void onClick(int position, UserMessageBean userMessageBean);
    void onDeleteClick(int position, UserMessageBean userMessageBean);
  }
}
