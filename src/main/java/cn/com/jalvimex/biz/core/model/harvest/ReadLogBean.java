package cn.com.jalvimex.biz.core.model.harvest;

import java.io.Serializable;

/**
 * 阅读记录
 */
public class ReadLogBean implements Serializable {
}
