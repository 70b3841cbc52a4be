/*
 * Describes a single book or album as a flat, Serializable set of fields covering pricing,
 * purchase and shelf state, chapter counts and links. Apart from getSort_number, every accessor
 * only reads or writes its own field. getSort_number reads two fields: when no ranking sort_number
 * has been set, it falls back to setmeal_rel_order, which has a setter but no getter of its own.
 * Unset strings and the nested read log stay null, ints default to 0 and booleans to false.
 */
package cn.com.jalvimex.biz.core.model.harvest;

import java.io.Serializable;

/**
 * 源书籍(专辑)模型
 *
 */
public class BookBean implements Serializable{
    private String apple_product_id;
    private String author;
    private String author_page;//作者主页链接
    /**
     * Held by reference; default Java serialization writes this nested object along with the book,
     * since the field is not transient.
     */
    private ReadLogBean book_read_log; // 阅读记录
    private int chapter_total;//章节总数
    /**
     * Kept as a raw int, so no accessor checks it against the codes listed here and any value is
     * stored as given.
     */
    private int content_type;//0-独立免费书籍(好越短篇)，树形目录（免费/付费书籍）
    private String cover_url;//书籍封面
    /**
     * Prices are kept as strings, so no arithmetic or formatting happens in this class; they come
     * back exactly as set.
     */
    private String del_price;//删除线价格
    private String first_chapter_id;//第一章ID
    private int free_chapters_count;//免费章节数
    /**
     * Raw int with no check against the listed codes; an unset bean reads 0.
     */
    private int payment_mode;//0-免费 1-好阅卷 2-好越周刊 3-单次购买
    private String price;//付费或订阅价格
    private String product_id;//苹果内购商品ID
    private String publisher;//出版社
    private String sort_number;//排序号(排行榜)
    private String summary;//内容介绍
    private String tag;//标签
    private String title;//书籍名
    private int type_id;//书籍类型ID
    private String type_name;//书籍类型名
    private String url;//书籍链接
    private boolean free; // 独立免费专辑
    private boolean finished; // 独立免费专辑-是否已完结
    /**
     * Only reachable through getSort_number, which returns it when sort_number is null.
     */
    private String setmeal_rel_order; // 绑定套餐内的排序号（仅专辑内返回）
    /**
     * A count held as a string, returned as set with no parsing.
     */
    private String total_count; // 分集专辑的总集数
    /**
     * These three flags are booleans that default to false until their setters run.
     */
    private boolean bind_set_meal; // - 1-是套餐绑定书籍，0-非套餐绑定书籍
    private boolean buy; //- 0-未购买该书籍章节，1-已购买该书籍章节
    private boolean add_bookshelf; //- 0-未加入书架，1-已加入书架


    public String getApple_product_id() {
        return apple_product_id;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_page() {
        return author_page;
    }

    public ReadLogBean getBook_read_log() {
        return book_read_log;
    }

    public int getChapter_total() {
        return chapter_total;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getCover_url() {
        return cover_url;
    }

    public String getDel_price() {
        return del_price;
    }

    public String getFirst_chapter_id() {
        return first_chapter_id;
    }

    public int getFree_chapters_count() {
        return free_chapters_count;
    }

    public int getPayment_mode() {
        return payment_mode;
    }

    public String getPrice() {
        return price;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getPublisher() {
        return publisher;
    }

    /**
     * Falls back to the set-meal order only on null. With sort_number null and setmeal_rel_order
     * "3", this returns "3". An empty sort_number "" is not null, so it is returned as is and
     * hides the fallback. If both are null, the result is null.
     */
    public String getSort_number() {
        return sort_number == null ? setmeal_rel_order : sort_number;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getTotal_count() {
        return total_count;
    }

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Boolean getters use the is prefix, so under bean naming these properties are add_bookshelf,
     * bind_set_meal, buy, finished and free.
     */
    public boolean isAdd_bookshelf() {
        return add_bookshelf;
    }

    public boolean isBind_set_meal() {
        return bind_set_meal;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isFree() {
        return free;
    }


    public void setAdd_bookshelf(boolean add_bookshelf) {
        this.add_bookshelf = add_bookshelf;
    }

    public void setApple_product_id(String apple_product_id) {
        this.apple_product_id = apple_product_id;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthor_page(String author_page) {
        this.author_page = author_page;
    }

    public void setBind_set_meal(boolean bind_set_meal) {
        this.bind_set_meal = bind_set_meal;
    }

    public void setBook_read_log(ReadLogBean book_read_log) {
        this.book_read_log = book_read_log;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setChapter_total(int chapter_total) {
        this.chapter_total = chapter_total;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setDel_price(String del_price) {
        this.del_price = del_price;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setFirst_chapter_id(String first_chapter_id) {
        this.first_chapter_id = first_chapter_id;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setFree_chapters_count(int free_chapters_count) {
        this.free_chapters_count = free_chapters_count;
    }

    public void setPayment_mode(int payment_mode) {
        this.payment_mode = payment_mode;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    /**
     * Setting this changes what getSort_number returns only while sort_number is still null.
     */
    public void setSetmeal_rel_order(String setmeal_rel_order) {
        this.setmeal_rel_order = setmeal_rel_order;
    }

    public void setSort_number(String sort_number) {
        this.sort_number = sort_number;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Public and written directly rather than through accessors. It starts false and, being
     * neither transient nor static, is included when the bean is Java-serialized.
     */
    public boolean clientChecked;
}
