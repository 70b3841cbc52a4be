package cn.com.jalvimex.biz.core.model.harvest;

import java.io.Serializable;

/**
 * 高亮字段
 */
public class HighLightBean implements Serializable {
}
