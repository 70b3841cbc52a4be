/*
 * Holds the four home page sections as lists that are exposed only through getters; with no
 * setters or constructor, any field not set from outside stays null.
 */
package com.bravanix.widget.bean;

import cn.com.jalvimex.biz.core.model.harvest.BookBean;
import cn.com.jalvimex.biz.core.model.harvest.RecommendBean;
import cn.com.jalvimex.biz.core.model.harvest.RecommendElementBean;

import java.util.List;

/**
 * 首页数据
 */
public class HomeData {

    private List<RecommendBean> focus_list;//焦点图
    private List<RecommendElementBean> emphasis_recommend_list;//重点推荐
    private List<BookBean> bookshelf_list;//我的书架
    private List<RecommendBean> recommend_list;//推荐栏目

    /**
     * Each getter returns the stored list itself, so changes a caller makes to it show up here.
     */
    public List<RecommendBean> getFocus_list() {
        return focus_list;
    }

    public List<RecommendElementBean> getEmphasis_recommend_list() {
        return emphasis_recommend_list;
    }

    public List<BookBean> getBookshelf_list() {
        return bookshelf_list;
    }

    public List<RecommendBean> getRecommend_list() {
        return recommend_list;
    }
}
