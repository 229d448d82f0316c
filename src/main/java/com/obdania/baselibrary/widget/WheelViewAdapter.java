package com.obdania.baselibrary.widget;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */ 
public interface WheelViewAdapter {
	// Get items count
	/**
	 * 获取条目数量
	 * @return
	 */
    int getItemsCount();
    
    // Get a View that displays the data at the specified position in the data set
    /**
     * 获取条目视图
     * @param index
     * @param convertView
     * @param parent
     * @return
     */
    View getItem(int index, View convertView, ViewGroup parent);

    // Get a View that displays an empty wheel view 
    /**
     * 获取空条目视图
     * @param convertView
     * @param parent
     * @return
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    // Register an observer that is called when changes happen to the data used by this adapter
    /**
     * 注册观察器
     * @param observer
     */
    void registerDataSetObserver(DataSetObserver observer);

    // Unregister an observer that has previously been registered with this
    // adapter via registerDataSetObserver(DataSetObserver)
    /**
     * 解除观察
     * @param observer
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
