package com.pritavel.imagesnquotes.model;

/**
 * One item of a content list. Each screen fills the fields its JSON has: url for a GIF, image and
 * text for a template, text for a quote, name and content for a warm message.
 */
public class Message {

    public String url;
    public String text;
    public String image;
    public String name;
    public String content;
}
