package cn.com.jalvimex.biz.core.model;

/**
 * A marker, no members.
 */
public interface SkipScoreInterface {
}
