/*
 * Callbacks a screen implements to receive the loaded job list or a load failure.
 */
package com.obdania.community.Joker.View.Viewimpl;

import com.obdania.community.Joker.model.entiy.simple_list;

import java.util.List;

public interface JobhomeView {
   void Jobhomeview(List<simple_list> list);
   void JobhomeFail();
}
