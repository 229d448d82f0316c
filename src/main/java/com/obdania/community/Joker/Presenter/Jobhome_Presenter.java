/*
 * Connects a JobhomeView to a Jobhome_Model. loadJobhome passes the request body to the model with
 * this presenter as the listener. The model's onSuccess list is forwarded to Jobhomeview.
 * onFailure calls JobhomeFail and drops the Throwable, so the view never sees the cause.
 */
package com.obdania.community.Joker.Presenter;

import com.obdania.community.Joker.View.Viewimpl.JobhomeView;
import com.obdania.community.Joker.model.entiy.simple_list;
import com.obdania.community.Joker.model.entiyimpl.Jobhome_Model;
import com.obdania.community.Joker.model.entiyimpl.OnLoadDataListListener;

import java.util.List;

import okhttp3.RequestBody;

public class Jobhome_Presenter implements OnLoadDataListListener<List<simple_list>>{
    JobhomeView homepageView;
    Jobhome_Model homemodel;
    public Jobhome_Presenter(JobhomeView jobhomeView) {
        this.homepageView=jobhomeView;
        homemodel=new Jobhome_Model();
    }
   public void loadJobhome(RequestBody Requestbody){
       homemodel.JobHome(Requestbody,this);
    }
    @Override
    public void onSuccess(List<simple_list> simple_lists) {
        homepageView.Jobhomeview(simple_lists);
    }

    @Override
    public void onFailure(Throwable e) {
        homepageView.JobhomeFail();
    }
}
