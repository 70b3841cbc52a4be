package cn.com.jalvimex.biz.core.share;

/** What a share carries. */
public class UmengShareBean {
    private boolean single;
    private String imgUri;
    private String textContent;
    private String title;
    private String targetUrl;

    public static UmengShareBean getInstance() {
        return new UmengShareBean();
    }

    public UmengShareBean setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public UmengShareBean setImgUri(String imgUri) {
        this.imgUri = imgUri;
        return this;
    }

    public UmengShareBean setTextContent(String textContent) {
        this.textContent = textContent;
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
