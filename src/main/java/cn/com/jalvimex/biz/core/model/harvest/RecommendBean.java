/*
 * Models one recommendation column: its title, image, color, style and ordering, plus the list of
 * RecommendElementBean items it shows and an optional link. All members are plain field accessors
 * with no checks. So recommend_nums is stored independently and is neither derived from nor
 * checked against the size of elements. Unlike its element type, this class does not implement
 * Serializable.
 */
package cn.com.jalvimex.biz.core.model.harvest;

import java.util.List;

/**
 * 推荐模型
 *
 */
public class RecommendBean {

    private String color_code;//颜色编码
    private String cover_url;//栏目图片
    /**
     * The setter keeps the given list itself, so later changes to that list are seen through
     * getElements; it is null until set.
     */
    private List<RecommendElementBean> elements;//栏目列表
    private String recommend_id;
    private String recommend_name;//栏目标题
    /**
     * Set on its own; nothing here keeps it equal to elements.size().
     */
    private int recommend_nums; // 栏目内元素个数
    private String sort_number;//顺序号
    /**
     * style and type are raw ints with no range check, defaulting to 0.
     */
    private int style;//推荐样式
    private int type;
    private String url; // 更多, 跳转至指定链接, 可选

    public String getColor_code() {
        return color_code;
    }

    public String getCover_url() {
        return cover_url;
    }

    public List<RecommendElementBean> getElements() {
        return elements;
    }

    public String getRecommend_id() {
        return recommend_id;
    }

    public String getRecommend_name() {
        return recommend_name;
    }

    public int getRecommend_nums() {
        return recommend_nums;
    }

    public String getSort_number() {
        return sort_number;
    }

    public int getStyle() {
        return style;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setColor_code(String color_code) {
        this.color_code = color_code;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setElements(List<RecommendElementBean> elements) {
        this.elements = elements;
    }

    public void setRecommend_id(String recommend_id) {
        this.recommend_id = recommend_id;
    }

    public void setRecommend_name(String recommend_name) {
        this.recommend_name = recommend_name;
    }

    public void setRecommend_nums(int recommend_nums) {
        this.recommend_nums = recommend_nums;
    }

    public void setSort_number(String sort_number) {
        this.sort_number = sort_number;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
