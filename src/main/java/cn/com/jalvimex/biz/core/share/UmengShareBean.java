/*
 * A fluent builder whose setSingle, setImgUri and setTextContent take values and drop them, so
 * only the title and the target URL are kept.
 */
package cn.com.jalvimex.biz.core.share;

/** What a share carries; the system share sheet takes only the title and the link. */
public class UmengShareBean {
    private String title;
    private String targetUrl;

    /**
     * Returns a new bean on each call, not a shared one, so two shares cannot overwrite each
     * other's title.
     */
    public static UmengShareBean getInstance() {
        return new UmengShareBean();
    }

    public UmengShareBean setSingle(boolean single) {
        return this;
    }

    public UmengShareBean setImgUri(String imgUri) {
        return this;
    }

    public UmengShareBean setTextContent(String textContent) {
        return this;
    }

    public UmengShareBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public UmengShareBean setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }
}
