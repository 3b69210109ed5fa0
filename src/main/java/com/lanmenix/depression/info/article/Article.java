package com.lanmenix.depression.info.article;

/**
 * The stored rating of one article.
 */
public class Article {
    public String id;
    public float rating;
}
