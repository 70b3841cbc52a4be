/*
 * Holds one page of the recommend list: the elements, a has_more flag and the list's name. The
 * adapter reads it to decide the footer state.
 */
package com.bravanix.home.bean;

import cn.com.jalvimex.biz.core.model.harvest.RecommendElementBean;

import java.util.List;

public class RecommendListData {


    /**
     * Defaults to false when never set, and false means the adapter treats the page as the last
     * one.
     */
    private boolean has_more;
    /**
     * May be null, and the adapter treats null the same as an empty page.
     */
    private List<RecommendElementBean> elements;
    private String recommend_name;

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public List<RecommendElementBean> getElements() {
        return elements;
    }

    public void setElements(List<RecommendElementBean> elements) {
        this.elements = elements;
    }

    public String getRecommend_name() {
        return recommend_name;
    }

    public void setRecommend_name(String recommend_name) {
        this.recommend_name = recommend_name;
    }
}
