/*
 * Carries one item inside a recommendation column, where a single flat class covers books,
 * articles, videos, live sessions, courses, albums and author entries. The inline notes mark which
 * fields each kind fills, and fields a kind does not use simply stay at their defaults. The class
 * is Serializable, and apart from getFirstListPic every method only reads or writes one field.
 * getFirstListPic is the one derived value: it picks the first picture from list_pics and turns a
 * missing or empty list into an empty string rather than null.
 */
package cn.com.jalvimex.biz.core.model.harvest;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐模型
 *
 */
public class RecommendElementBean implements Serializable {

    private boolean add_bookshelf; // 书籍需返回
    private String apple_product_id; // 书籍需返回
    /**
     * Stored as an int rather than a boolean, so values other than the 1 and 0 noted here are kept
     * as given.
     */
    private int attach_audio; // 文章需返回 1=有，0=无
    private int attach_video; // 文章需返回 1=有，0=无
    private String author; // 书籍需返回
    private String author_page; // 书籍需返回
    private boolean bind_set_meal; // 书籍，判断该书是否套餐绑定 后控定制需返回
    /**
     * A second purchase flag, has_buyed, is kept as an int; the two are set separately and nothing
     * here keeps them consistent.
     */
    private boolean buy; // 当课程类型为“jiuxueke”(旧学课)或“daonao”(倒脑课)时返回 是否购买
    private int chapter_total; // 书籍需返回
    /**
     * A count carried as a string, returned exactly as set with no parsing.
     */
    private String comment_count_general; // 直播、课程支持评论,评论类文章支持该字段 评论总数
    private String content; // 文章需返回
    private int content_type; // 0-独立免费书籍 树形目录 书籍需返回
    private String cover_url; // 标题位置不应大于2行，图片左右排列
    /**
     * A long, unlike the string time fields published_time and timeline; this class does not fix
     * its unit.
     */
    private long created_at; // id 文章 直播 课程需返回  | 书籍不需返回
    private String url; // 主入口|文章|动态|书籍需返回
    private String del_price; // 书籍需返回
    /**
     * Stored separately from video_url; neither field is derived from the other.
     */
    private String encrypted_video_url; // 文章需返回 加密视频链接
    private boolean finished; // 书籍需返回
    private boolean free;  // 书籍需返回
    private int free_chapters_count;  // 书籍需返回
    private int has_buyed;//当课程类型为“jiuxueke”(旧学课)或“daonao”(倒脑课)时返回 是否购买
    /**
     * Nested object held by reference; default serialization of this bean includes it, since the
     * field is not transient.
     */
    private HighLightBean highlight_fields; // 主入口|文章|动态|视频|音频|本场直播|返回
    private String identity;
    private String instructor; // 直播、课程需要返回 后候选返回
    /**
     * Read by getFirstListPic, which uses only index 0; the setter keeps the caller's list, so
     * later edits to it change that result.
     */
    private List<String> list_pics; // 样式11平台返回
    private int list_style; // 独立模块返回
    private String list_title;// 独立模块返回
    private int payment_mode; // 书籍、直播需返回
    private String price; // 套餐需返回 ，直播，专辑需返回
    private String product_id; // 书籍需返回
    private String published_time; // 作者界面的文章需返回
    private String publisher; // 书籍需返回
    private boolean reserved; // 直播
    /**
     * Unlike in BookBean, the getter returns this field directly with no fallback, so a null here
     * stays null.
     */
    private String sort_number; //- 书籍需返回  | 样式6平台，免费共读元素需返回
    private String source; // 文章需返回
    /**
     * No check enforces this here; summary is null until setSummary runs.
     */
    private String summary; // 说明 |文章 |分集专辑 |书籍 |视频 |音频 |直播 |课程 |动态 都必须返回
    private String tag; // 书籍需返回
    private String timeline;// 文章需返回 文章发布时间
    private String title; // 主入口|文章|动态|视频|音频|本场直播|返回
    private String total_count; // 分集专辑需返回
    private int type_id; // 套餐需返回
    private String type_name; // 套餐需返回 ，直播，专辑需返回
    /**
     * Plain int with no unit or range enforced by this class.
     */
    private int video_duration; // 样式11平台返回
    private String video_url; // 文章需返回 视频播放链接
    private String writer_name; // 书籍需返回
    private String writings; // 作者界面元素需返回

    public String getApple_product_id() {
        return apple_product_id;
    }

    public int getAttach_audio() {
        return attach_audio;
    }

    public int getAttach_video() {
        return attach_video;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthor_page() {
        return author_page;
    }

    public int getChapter_total() {
        return chapter_total;
    }

    public String getComment_count_general() {
        return comment_count_general;
    }

    public String getContent() {
        return content;
    }

    public int getContent_type() {
        return content_type;
    }

    public String getCover_url() {
        return cover_url;
    }

    public long getCreated_at() {
        return created_at;
    }

    public String getDel_price() {
        return del_price;
    }

    public String getEncrypted_video_url() {
        return encrypted_video_url;
    }

    public int getFree_chapters_count() {
        return free_chapters_count;
    }

    public int getHas_buyed() {
        return has_buyed;
    }

    public HighLightBean getHighlight_fields() {
        return highlight_fields;
    }

    public String getIdentity() {
        return identity;
    }

    public String getInstructor() {
        return instructor;
    }

    public List<String> getList_pics() {
        return list_pics;
    }

    public int getList_style() {
        return list_style;
    }

    public String getList_title() {
        return list_title;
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

    public String getPublished_time() {
        return published_time;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getSort_number() {
        return sort_number;
    }

    public String getSource() {
        return source;
    }

    public String getSummary() {
        return summary;
    }

    public String getTag() {
        return tag;
    }

    public String getTimeline() {
        return timeline;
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

    public int getVideo_duration() {
        return video_duration;
    }

    public String getVideo_url() {
        return video_url;
    }

    public String getWriter_name() {
        return writer_name;
    }

    public String getWritings() {
        return writings;
    }
    /**
     * Checks for both null and empty before get(0), so an unset list or [] returns "" instead of
     * throwing. For ["a.jpg", "b.jpg"] it returns "a.jpg". A null first element is returned as
     * null.
     */
    public String getFirstListPic(){
        if (list_pics != null && !list_pics.isEmpty()){
            return list_pics.get(0);
        }else {
            return "";
        }
    }

    /**
     * Boolean properties use the is prefix, so under bean naming they are add_bookshelf,
     * bind_set_meal, buy, finished, free and reserved, all false until set.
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

    public boolean isReserved() {
        return reserved;
    }

    public void setAdd_bookshelf(boolean add_bookshelf) {
        this.add_bookshelf = add_bookshelf;
    }

    public void setApple_product_id(String apple_product_id) {
        this.apple_product_id = apple_product_id;
    }

    public void setAttach_audio(int attach_audio) {
        this.attach_audio = attach_audio;
    }

    public void setAttach_video(int attach_video) {
        this.attach_video = attach_video;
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

    /**
     * Sets only the boolean flag; has_buyed is left unchanged.
     */
    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public void setChapter_total(int chapter_total) {
        this.chapter_total = chapter_total;
    }

    public void setComment_count_general(String comment_count_general) {
        this.comment_count_general = comment_count_general;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDel_price(String del_price) {
        this.del_price = del_price;
    }

    public void setEncrypted_video_url(String encrypted_video_url) {
        this.encrypted_video_url = encrypted_video_url;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setFree_chapters_count(int free_chapters_count) {
        this.free_chapters_count = free_chapters_count;
    }

    /**
     * Takes any int and stores it as given; it does not update buy.
     */
    public void setHas_buyed(int has_buyed) {
        this.has_buyed = has_buyed;
    }

    public void setHighlight_fields(HighLightBean highlight_fields) {
        this.highlight_fields = highlight_fields;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setInstructor(String instructor) {
        this.instructor = instructor;
    }

    /**
     * Stores the reference as given, with no copy; passing null makes getFirstListPic return "".
     */
    public void setList_pics(List<String> list_pics) {
        this.list_pics = list_pics;
    }

    public void setList_style(int list_style) {
        this.list_style = list_style;
    }

    public void setList_title(String list_title) {
        this.list_title = list_title;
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

    public void setPublished_time(String published_time) {
        this.published_time = published_time;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public void setReserved(boolean reserved) {
        this.reserved = reserved;
    }

    public void setSort_number(String sort_number) {
        this.sort_number = sort_number;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTimeline(String timeline) {
        this.timeline = timeline;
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

    public void setVideo_duration(int video_duration) {
        this.video_duration = video_duration;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public void setWriter_name(String writer_name) {
        this.writer_name = writer_name;
    }

    public void setWritings(String writings) {
        this.writings = writings;
    }
}
