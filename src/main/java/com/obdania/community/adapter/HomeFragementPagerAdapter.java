/*
 * Builds one HomeContentFragement per article category and uses the category as the page title.
 * When a FullBean is supplied, the page whose index equals its viewpagePos also receives that
 * bean. Before that page is created, setListPos records where the matching article sits in that
 * category's list. The article list is kept by reference from the constructor.
 */
package com.obdania.community.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obdania.community.activity.fragment.HomeContentFragement;
import com.obdania.community.mode.beans.ArticleBean;
import com.obdania.community.mode.beans.FullBean;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class HomeFragementPagerAdapter extends FragmentPagerAdapter{
    protected List<ArticleBean> articleBeanList = new ArrayList<>();

    private FullBean mFullBean;

    public HomeFragementPagerAdapter(FragmentManager fm, List<ArticleBean> fragments) {
        super(fm);
        this.articleBeanList = fragments;
    }
    public HomeFragementPagerAdapter(FragmentManager fm, List<ArticleBean> fragments,FullBean FullBean) {
        super(fm);
        this.articleBeanList = fragments;
        this.mFullBean = FullBean;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        ArticleBean articleBean = articleBeanList.get(position);
        return articleBean.getCategory();
    }



    @Override
    public int getCount() {
        KLog.d("position","-----TITLES.length-->"+articleBeanList.size());
        return articleBeanList.size();
    }

    @Override
    public Fragment getItem(int position) {
        KLog.d("position","------->"+ position +"------>");
        Fragment fragement;
        // Example: with viewpagePos 2 and articleId 7, if category 2's list holds article 7 at
        // index 3, setListPos(3) runs before the fragment is created. If several entries match,
        // the last index wins; if none match, listPos keeps its previous value.
        if (mFullBean!=null && mFullBean.getViewpagePos() == position) {
            KLog.d("position","------->"+ position +"------>"+mFullBean.getViewpagePos());
            ArticleBean articleBean = articleBeanList.get(position);
            List<FullBean> fullBeens = articleBean.getList();
            for (int i = 0;i<fullBeens.size();i++){
                FullBean fullBean = fullBeens.get(i);
                if (fullBean.getArticleId() == mFullBean.getArticleId())
                mFullBean.setListPos(i);
            }

            fragement = HomeContentFragement.newInstance(articleBeanList.get(position),mFullBean);

        } else
            fragement = HomeContentFragement.newInstance(articleBeanList.get(position));
        return fragement;
    }
}
